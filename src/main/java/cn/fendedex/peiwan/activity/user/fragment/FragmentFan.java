/*
 * Shows a paged list of fans fetched with the "FansPagingList" request, with pull-to-refresh and
 * load-more. getData builds a request from the page and pageSize fields and hands it to
 * PeiwanHttpService, which reports back through onProcessData or onException on this fragment.
 * onProcessData clears the shared datas list on page 1, appends the new rows, and either advances
 * page or turns load-more off. The first fetch starts in onCreateView when the fragment is already
 * visible, or through the lazy loadData hook; refresh and load-more both go through getData again.
 */
package cn.fendedex.peiwan.activity.user.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.user.adapter.FanAdapter;
import cn.fendedex.peiwan.fragment.BaseLazyFragment;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.fans.Fans;
import cn.fendedex.peiwan.http.vo.model.fans.FansList;
import cn.fendedex.peiwan.http.vo.param.GetListParam;
import cn.fendedex.peiwan.util.ActUtils;
import cn.fendedex.peiwan.widget.EmptyView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝
 */

public class FragmentFan extends BaseLazyFragment implements OnTaskResultListener, OnRefreshLoadmoreListener {
    @Bind(R.id.emptyView)EmptyView emptyView;
    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private FanAdapter adapter;
    /**
     * Backing list handed to FanAdapter. It is only cleared and refilled in place, never replaced,
     * so the adapter always sees the current rows.
     */
    List<Fans> datas = new ArrayList<>();
    /**
     * Next page to request, starting at 1. onRefresh resets it, and onProcessData advances it only
     * after a full page arrives.
     */
    private int page = 1;
    private int pageSize = 10;

    public static FragmentFan getInstance(){
        return new FragmentFan();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fan, null);
        ButterKnife.bind(this, view);
        initView();

        // If the fragment is already visible when its view is built, the first page is fetched now
        // and the base class's loadOnce flag is set.
        if (getUserVisibleHint()) {
            getData();
            loadOnce = true;
        }

        return view;
    }

    private void initView(){
        smartLayout.setOnRefreshLoadmoreListener(this);
        // Lets the refresh layout ask for the next page by itself when the list is scrolled to the
        // end.
        smartLayout.setEnableAutoLoadmore(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FanAdapter(getActivity(), datas);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped fan's home page, passing the uid cast to int and the entry
                // type.
                ActUtils.openHomePageOther(getActivity(), (int)datas.get(position).getUid() ,datas.get(position).getEntryType());
            }
        });
        // Marks the views as ready through the flag kept by BaseLazyFragment.
        initView = true;
    }

    private void getData(){
        GetListParam param = new GetListParam();
        param.setPage(page);
        param.setPageSize(pageSize);

        // The refresh layout is passed with the listener; the reply arrives in onProcessData or,
        // on failure, in onException.
        new PeiwanHttpService(this, smartLayout)
                .startPeiwanHead("FansPagingList", param, FansList.class);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Load-more may have been switched off after a short last page, so a refresh turns it back
        // on before asking for page 1 again.
        smartLayout.setEnableLoadmore(true);
        page = 1;
        getData();
    }

    @Override
    public void onProcessData(int resultTag, Object result, Object... parameters) throws Exception {
        // A null result leaves the rows, page and load-more state as they are, and does not touch
        // the views.
        if(result == null){
            return ;
        }

        // Page 1 means a first load or a refresh, so the old rows are dropped before the new ones
        // are added.
        if (page == 1) {
            datas.clear();
        }
        FansList fansList = (FansList)result;
        if (fansList.getList() != null && fansList.getList().size() > 0) {
            datas.addAll(fansList.getList());
            // Only a full page means more may follow. With pageSize 10, a page of 10 moves page to
            // 2, while a page of 7 or an empty page turns load-more off.
            if (fansList.getList().size() == pageSize) {
                page ++;
            } else {
                smartLayout.setEnableLoadmore(false);
            }
        } else {
            smartLayout.setEnableLoadmore(false);
        }

        // The adapter redraws from datas, and the empty view decides from the same list whether to
        // show.
        adapter.notifyDataSetChanged();
        emptyView.notifyDataSetChanged(datas);
    }

    @Override
    public void onException(int resultTag, Exception exception, Object... parameters) {
        // On failure the existing rows stay; only the empty view is updated from them.
        emptyView.notifyDataSetChanged(datas);
    }

    /**
     * Lazy-load hook; fetches whatever page the page field currently holds.
     */
    @Override
    protected final void loadData() {
        getData();
    }
    
}
