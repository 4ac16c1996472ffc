/*
 * Shows one paged feed list inside a refresh layout. The type argument picks which of two service
 * names getData requests. Each request asks for the current page with pageSize items.
 * onProcessData replaces the list when page is 1 and appends to it otherwise. Pull-to-refresh
 * resets page to 1, while load-more requests the current page. The first load runs in onCreateView
 * when the fragment is already visible, or through loadData behind a login check. After every
 * success or failure the empty view is refreshed from list.
 */
package cn.fendedex.peiwan.activity.dynamic.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.dynamic.adapter.DynamicAdapter;
import cn.fendedex.peiwan.activity.dynamic.object.Dynamic;
import cn.fendedex.peiwan.activity.dynamic.object.DynamicList;
import cn.fendedex.peiwan.fragment.BaseLazyFragment;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.param.GetListParam;
import cn.fendedex.peiwan.util.LoginUtils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentDynamicList extends BaseLazyFragment implements OnTaskResultListener, OnRefreshLoadmoreListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @Bind(R.id.emptyView)
    EmptyView emptyView;

    private View rootView;
    private DynamicAdapter adapter;
    /**
     * Passed to the adapter in initView; onProcessData changes it in place and then notifies the
     * adapter.
     */
    private List<Dynamic> list = new ArrayList<>();
    private String serviceName;

    /**
     * The next page to request, starting at 1; it advances only after a full page arrives.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Type 0 selects one service name; any other value selects the other.
     */
    public static FragmentDynamicList getInstance(int type) {
        FragmentDynamicList f = new FragmentDynamicList();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is built only once. Later calls detach it from its old parent, because adding a
        // view that still has a parent throws, and they skip binding and loading.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dynamic_list, null);
            ButterKnife.bind(this, rootView);

            Bundle bundle = getArguments();
            if (bundle != null) {
                int type = bundle.getInt("type");
                if(type == 0) {
                    serviceName = "FeedContentListForTJ";
                } else {
                    serviceName = "FeedContentListForGZ";
                }
            }
            initView();
            // When the fragment is already visible, loads at once and sets the inherited loadOnce
            // flag.
            if(getUserVisibleHint()) {
                getData(true);
                loadOnce = true;
                Log.v("tag","getUserVisibleHint");
            }

        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            Log.v("tag","onCreateView不创建:");
        }
        return rootView;
    }

    private void initView() {
        smartLayout.setOnRefreshLoadmoreListener(this);
        smartLayout.setEnableAutoLoadmore(true);
        adapter = new DynamicAdapter(getActivity(), list, true);
        adapter.setmFragment(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        initView = true;
    }

    private void getData(boolean showWaitingDialog) {
        GetListParam param = new GetListParam();
        param.setPage(page);
        param.setPageSize(pageSize);
        // Passes this fragment as the result listener, so replies come back through onProcessData
        // or onException.
        PeiwanHttpService httpService = new PeiwanHttpService(this, smartLayout);
        httpService.startPeiwanHead(serviceName, param, DynamicList.class);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        getData(false);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Turns load-more back on, since an earlier short or empty page may have switched it off.
        smartLayout.setEnableLoadmore(true);
        // With page back at 1, onProcessData clears the list before adding the first page.
        page = 1;
        getData(false);
    }

    @Override
    protected final void loadData() {
        if(LoginUtils.loginCheck()) getData(false);
    }

    @Override
    public void onProcessData(int action, Object object, Object... params) throws Exception {
        DynamicList dynamicList = (DynamicList)object;
        // The list is cleared even when the result is null, so a refresh that returns nothing
        // empties it.
        if(page == 1) list.clear();
        if(dynamicList != null){
            List<Dynamic> tempList = dynamicList.list;
            if(tempList != null && tempList.size() > 0) {
                list.addAll(tempList);
                // Example: 10 items move page from 1 to 2, while 7 items keep page and turn
                // load-more off. A null or empty page adds nothing, keeps page and turns load-more off.
                if(tempList.size() == pageSize) {
                    page++;
                } else {
                    smartLayout.setEnableLoadmore(false);
                }
            } else {
                smartLayout.setEnableLoadmore(false);
            }
        }
        adapter.notifyDataSetChanged();
        emptyView.notifyDataSetChanged(list);
    }

    @Override
    public void onException(int action, Exception e, Object... params) {
        // On failure the list keeps its old items, page stays the same, and the exception's
        // message is shown as a toast.
        emptyView.notifyDataSetChanged(list);
        FendedexAppToast.toast(e.getMessage());
    }
}
