/*
 * Shows the user's usable coupons in a pull-to-refresh list. initView wires the refresh layout and
 * an adapter over the shared datas list, then loads page 1 with a loading indicator. A refresh
 * resets to page 1 and reloads without the indicator. Each successful reply replaces the contents
 * of datas, and the empty view is updated after both success and failure.
 */
package cn.fendedex.peiwan.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.my.adapter.DiscountAdapter;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.user.Discount;
import cn.fendedex.peiwan.http.vo.model.user.ListDiscount;
import cn.fendedex.peiwan.http.vo.param.GetListParam;
import cn.fendedex.peiwan.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyDiscountCouponListActivity extends BaseActivity implements OnTaskResultListener, OnRefreshLoadmoreListener {

    @Bind(R.id.emptyView)
    EmptyView emptyView;
    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private DiscountAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<Discount> datas = new ArrayList<>();

    /**
     * Requests start at page 1 with ten items per page.
     */
    private int page = 1, pageSize = 10;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MyDiscountCouponListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_coupon_list);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        //smartLayout
        smartLayout.setOnRefreshLoadmoreListener(this);
        smartLayout.setEnableAutoLoadmore(false);
        // Load-more is switched off, so only the first load and pull-to-refresh fetch data.
        smartLayout.setEnableLoadmore(false);
        // recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiscountAdapter(this, datas);
        recyclerView.setAdapter(adapter);

        getData(true);
    }

    private void getData(boolean showLoading) {
        GetListParam param = new GetListParam();
        param.setPage(page);
        param.setPageSize(pageSize);
        // Passing the activity as the second argument shows a loading view, while null skips it
        // for refreshes. The refresh layout is handed over as well.
        PeiwanHttpService httpService = new PeiwanHttpService(this, showLoading ? MyDiscountCouponListActivity.this : null, smartLayout);
        // This request carries no action id, so onProcessData recognises the reply by its type.
        httpService.startPeiwanHead("GetUsableCoupons", param, ListDiscount.class);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getData(false);
    }

    @Override
    public void onProcessData(int action, Object data, Object... obj) throws Exception {
        // ListDiscount is treated as a list of Discount items, and any other reply type is
        // ignored.
        if (data instanceof ListDiscount) {
            datas.clear();
            ListDiscount list = (ListDiscount)data;
            if (list.size() > 0) {
                datas.addAll(list);
            }
            adapter.notifyDataSetChanged();
            // The empty view gets the same list and decides from it whether to show.
            emptyView.notifyDataSetChanged(datas);
        }
    }

    @Override
    public void onException(int action, Exception e, Object... obj) {
        // On failure the previous contents stay in place and the empty view is refreshed against
        // them.
        emptyView.notifyDataSetChanged(datas);
    }
}
