/*
 * Shows the buyer's orders in a paged list with pull-to-refresh and load-more. initView builds an
 * OrderListAdapter over the shared datas list, registers it and requests page 1. Each result
 * reaches onProcessData, which replaces or appends orders, moves page on after a full page of 10
 * and switches load-more off otherwise, then refreshes both the list and emptyView. The register
 * call in initView is paired with unregister in onDestroy.
 */
package cn.fendedex.peiwan.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.order.adapter.OrderListAdapter;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.order.Order;
import cn.fendedex.peiwan.http.vo.model.order.OrderList;
import cn.fendedex.peiwan.http.vo.param.GetListParam;
import cn.fendedex.peiwan.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends BaseActivity
        implements OnTaskResultListener, OnRefreshLoadmoreListener {


    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyView)
    EmptyView emptyView;
    private List<Order> datas = new ArrayList<>();
    private OrderListAdapter adapter;
    private int page = 1;
    /**
     * A page counts as full only when exactly this many orders arrive, and that decides whether
     * page advances.
     */
    private int pageSize = 10;

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyOrderListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        smartLayout.setOnRefreshLoadmoreListener(this);
        smartLayout.setEnableAutoLoadmore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderListAdapter(this, datas);
        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // activity's life.
        adapter.register();
        recyclerView.setAdapter(adapter);
        getData(true);
    }

    private void getData(boolean b) {
        GetListParam getListParam = new GetListParam();
        getListParam.setPage(page);
        getListParam.setPageSize(pageSize);
        // The activity is passed as the second argument only on the first load; refresh and
        // load-more pass null.
        new PeiwanHttpService(this, b ? this : null, smartLayout).startPeiwanHead("OrderPagingListForBuyer", getListParam, OrderList.class);
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Re-enables load-more that a short page may have disabled, then restarts from page 1 so
        // the next result clears the list.
        smartLayout.setEnableLoadmore(true);
        page = 1;
        getData(false);
    }

    @Override
    public void onProcessData(int method, Object result, Object... objs) throws Exception {
        if (result != null) {
            if (page == 1) {
                datas.clear();
            }
            OrderList orders = (OrderList) result;
            if (orders.getList() != null && orders.getList().size() > 0) {
                datas.addAll(orders.getList());
                // With pageSize 10, 10 orders move page from 1 to 2, and 4 orders switch load-more
                // off. An empty list also switches load-more off.
                if (orders.getList().size() == pageSize) {
                    page++;
                } else {
                    smartLayout.setEnableLoadmore(false);
                }
            } else {
                smartLayout.setEnableLoadmore(false);
            }
            adapter.notifyDataSetChanged();
            // emptyView receives the same list the adapter shows, after that list has been
            // updated.
            emptyView.notifyDataSetChanged(datas);
        }
    }

    @Override
    public void onException(int method, Exception e, Object... objs) {
        // On failure the list is left unchanged and emptyView is still given it, so it sees an
        // empty list if the first load fails.
        emptyView.notifyDataSetChanged(datas);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is only set in initView, so the check covers a destroy before initView ran.
        if (adapter != null) {
            adapter.unregister();
        }
    }
}
