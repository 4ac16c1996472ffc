/*
 * Shows one paged list of seller orders for the list type passed to getInstance. The view is
 * inflated and bound once, and the adapter is built over the shared datas list. getData asks the
 * server for page number page, and the reply arrives in onProcessData. There the reply replaces
 * the list on page 1 or is appended, page moves forward on full pages, and load-more is switched
 * off on short ones. Refresh resets page to 1 and load-more asks for the current page. Failures
 * arrive in onException.
 */
package cn.fendedex.peiwan.activity.order.fragment;

import android.app.Activity;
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
import cn.fendedex.peiwan.activity.order.adapter.OrderListSellerAdapter;
import cn.fendedex.peiwan.fragment.BaseLazyFragment;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.order.Order;
import cn.fendedex.peiwan.http.vo.model.order.OrderList;
import cn.fendedex.peiwan.http.vo.param.GetOrderSellerListParam;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家订单列表
 */

public class FragmentOrderSeller extends BaseLazyFragment implements OnTaskResultListener, OnRefreshLoadmoreListener {

    /**
     * Kept across onCreateView calls, so inflation, binding and adapter setup happen once per
     * fragment instance.
     */
    private View rootView;
    private Activity activity;
    private List<Order> datas = new ArrayList<>();
    private OrderListSellerAdapter adapter;
    /**
     * page is the next page to request and starts at 1. pageSize is sent to the server and is also
     * the row count onProcessData treats as a full page. orderState is read from the arguments and
     * sent as the list type.
     */
    private int page = 1, pageSize = 10, orderState;

    @Bind(R.id.emptyView)
    EmptyView emptyView;
    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Puts orderState in the fragment arguments rather than in a field, so the value is still
     * there when the system recreates the fragment.
     */
    public static FragmentOrderSeller getInstance(int orderState) {
        FragmentOrderSeller fragment = new FragmentOrderSeller();
        Bundle bundle = new Bundle();
        bundle.putInt("orderState", orderState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and binds. Later calls reuse rootView, which must first be
        // detached from its old parent, because Android refuses to add a view that already has a
        // parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_order_seller_list, null);
            ButterKnife.bind(this, rootView);
            Bundle bundle = getArguments();
            if (bundle != null) {
                orderState = bundle.getInt("orderState");
            }
            initView();
            // When the fragment is already visible as its view is made, the first page is
            // requested right here.
            if (getUserVisibleHint()) {
                getData(true);
                loadOnce = true;
                Log.v("tag", "getUserVisibleHint");
            }
            Log.v("tag", "onCreateView创建:" + orderState);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            Log.v("tag", "onCreateView不创建:" + orderState);
        }
        return rootView;
    }

    /**
     * The adapter holds the same datas list that onProcessData fills, so new rows appear after
     * notifyDataSetChanged. register is paired with unregister in onDestroy.
     */
    private void initView() {
        smartLayout.setOnRefreshLoadmoreListener(this);
        smartLayout.setEnableAutoLoadmore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderListSellerAdapter(getActivity(), datas, orderState);
        adapter.register();
        recyclerView.setAdapter(adapter);
        initView = true;
    }

    /**
     * smartLayout goes to the service together with this listener. The result reaches
     * onProcessData and an error reaches onException.
     */
    private void getData(boolean isRefresh) {
        GetOrderSellerListParam param = new GetOrderSellerListParam();
        param.setPage(page);
        param.setPageSize(pageSize);
        param.setListType(orderState);
        new PeiwanHttpService(this, smartLayout).startPeiwanHead("OrderPagingListForSeller", param, OrderList.class);
    }

    @Override
    protected final void loadData() {
        getData(false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        getData(false);
    }

    /**
     * A short page may have switched load-more off earlier, so it is turned back on. page returns
     * to 1, so the next result replaces the whole list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        smartLayout.setEnableLoadmore(true);
        page = 1;
        getData(false);
    }

    @Override
    public void onProcessData(int what, Object obj, Object... param) throws Exception {
        // A null result leaves the list, page and views unchanged.
        if (obj != null) {
            // For example, after a refresh page is 1. A reply of 10 rows clears the list, adds 10
            // rows and sets page to 2, so the next load-more requests page 2.
            if (page == 1) datas.clear();
            OrderList data = (OrderList) obj;
            if (data.getList() != null && data.getList().size() > 0) {
                datas.addAll(data.getList());
                // A full page means more may follow. A short one, for example 7 rows of 10, is the
                // end, so load-more is switched off and page stays put. An empty page also
                // switches load-more off.
                if (data.getList().size() == pageSize) {
                    page++;
                } else {
                    smartLayout.setEnableLoadmore(false);
                }
            } else {
                smartLayout.setEnableLoadmore(false);
            }
            adapter.notifyDataSetChanged();
            emptyView.notifyDataSetChanged(datas);
        }
    }

    @Override
    public void onException(int what, Exception e, Object... param) {
        FendedexAppToast.toast(e.getMessage());
        emptyView.notifyDataSetChanged(datas);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is only created in initView, so it may still be null if the view was never
        // built.
        if (adapter != null) {
            adapter.unregister();
        }
    }
}
