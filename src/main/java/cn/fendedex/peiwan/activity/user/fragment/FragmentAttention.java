/*
 * Fragment showing a paged, pull-to-refresh list of attention entries. getData sends an
 * AttentionPagingList request for the current page. onProcessData appends the result to datas,
 * advances page when a full page arrives, and turns load-more off when a short or empty page
 * arrives. Refresh resets page to 1 and re-enables load-more, so the next result replaces the list
 * instead of extending it. Tapping a row opens that user's home page using the entry's uid and
 * entry type.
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
import cn.fendedex.peiwan.activity.user.adapter.AttentionAdapter;
import cn.fendedex.peiwan.fragment.BaseLazyFragment;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.fans.Attention;
import cn.fendedex.peiwan.http.vo.model.fans.AttentionList;
import cn.fendedex.peiwan.http.vo.param.GetListParam;
import cn.fendedex.peiwan.util.ActUtils;
import cn.fendedex.peiwan.widget.EmptyView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentAttention extends BaseLazyFragment implements OnTaskResultListener, OnRefreshLoadmoreListener {

    @Bind(R.id.emptyView)
    EmptyView emptyView;
    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private AttentionAdapter adapter;

    List<Attention> datas = new ArrayList<>();
    private int page = 1;
    /**
     * A page counts as full only when it returns exactly this many items; see onProcessData.
     */
    private int pageSize = 10;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_attention, null);
        ButterKnife.bind(this, rootView);

        initView();
        // Loads at once only if the fragment is already visible when its view is created;
        // otherwise no request is made here.
        if (getUserVisibleHint()) {
            getData();
            loadOnce = true;
        }
        return rootView;
    }

    private void initView(){
        smartLayout.setOnRefreshLoadmoreListener(this);
        smartLayout.setEnableAutoLoadmore(true);

        //界面
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AttentionAdapter(datas);
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // i indexes datas directly, and the uid is cast to int for
                // ActUtils.openHomePageOther.
                ActUtils.openHomePageOther(getActivity(), (int)datas.get(i).getUid(),datas.get(i).getEntryType());
            }
        });
        initView= true;
    }


    private void getData() {

        GetListParam param = new GetListParam();
        param.setPage(page);
        param.setPageSize(pageSize);


        // The fragment passes itself as the result listener, so the reply arrives in onProcessData
        // or onException.
        new PeiwanHttpService(this, smartLayout).startPeiwanHead("AttentionPagingList", param, AttentionList.class);

    }

    public static FragmentAttention getInstance() {
        FragmentAttention fragmentAttention = new FragmentAttention();
        return fragmentAttention;
    }


    @Override
    public void onProcessData(int code, Object result, Object... params) throws Exception {

        if( result != null){

            // On page 1 the old rows are dropped before the new ones are added, so a refresh
            // replaces the list.
            if(page == 1){
                datas.clear();
            }


            AttentionList list = (AttentionList) result;


            // An empty page leaves page as it was and turns load-more off until the next refresh.
            if(list.getList() != null && list.getList().size() > 0){


                datas.addAll(list.getList());
                // Example: with pageSize 10, a reply of 10 items moves page from 1 to 2 for the
                // next load-more; a reply of 7 items keeps page at 1 and stops further load-more.
                if(list.getList().size() == pageSize){
                    page++;
                }else {
                    smartLayout.setEnableLoadmore(false);
                }



            }else {
                smartLayout.setEnableLoadmore(false);
            }

            adapter.notifyDataSetChanged();

            // The empty view is checked against the whole accumulated list, not just the page that
            // just arrived.
            emptyView.notifyDataSetChanged(datas);

        }
    }

    @Override
    public void onException(int code, Exception e, Object... params) {
        // A failed request leaves datas and page unchanged; only the empty view is refreshed
        // against what is already shown.
        emptyView.notifyDataSetChanged(datas);
    }

    @Override
    protected void loadData() {
        getData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        smartLayout.setEnableLoadmore(true);
        page = 1;
        getData();
    }
}
