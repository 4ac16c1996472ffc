/*
 * Shows the user's fans in a paged list. Page 1 loads once when the screen is created; after that,
 * loads run only on pull-to-refresh or load-more. Each reply arrives in onProcessData, which
 * replaces or extends datas, advances page and updates the adapter and empty view. The page
 * counter and the load-more switch on smartLayout are the state shared between these paths.
 */
package cn.fendedex.peiwan.activity.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.fans.adapter.FansListAdapter;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.fans.Fans;
import cn.fendedex.peiwan.http.vo.model.fans.FansList;
import cn.fendedex.peiwan.http.vo.param.GetListParam;
import cn.fendedex.peiwan.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyFansListActivity extends BaseActivity implements OnTaskResultListener, OnRefreshLoadmoreListener {

    @Bind(R.id.emptyView)
    EmptyView emptyView;
    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<Fans> datas = new ArrayList<>();
    private FansListAdapter adapter;
    /**
     * page names the next page to fetch; it moves on only after a reply fills all pageSize slots.
     */
    private int page = 1, pageSize = 20;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, MyFansListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        smartLayout.setOnRefreshLoadmoreListener(this);
        smartLayout.setEnableAutoLoadmore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansListAdapter(this, datas);
        recyclerView.setAdapter(adapter);
        // The only load with showLoading true runs once here, so returning to this screen does not
        // refetch.
        getData(true);
    }


    private void getData(boolean showLoading) {
        GetListParam param = new GetListParam();
        param.setPage(page);
        param.setPageSize(pageSize);
        PeiwanHttpService service = new PeiwanHttpService(this, showLoading ? this : null, smartLayout);
        service.startPeiwanHead("FansPagingList", param, FansList.class);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Load-more is switched back on because a previous short or empty page may have disabled
        // it.
        smartLayout.setEnableLoadmore(true);
        page = 1;
        getData(false);
    }

    @Override
    public void onProcessData(int requestId, Object result, Object... params) throws Exception {
        if (result != null) {
            // A page-1 reply replaces the list; any later page is appended to it.
            if (page == 1) {
                datas.clear();
            }
            FansList data = (FansList) result;
            // An empty page adds nothing, leaves page unchanged and turns load-more off.
            if (data.getList() != null && data.getList().size() > 0) {
                datas.addAll(data.getList());
                // With pageSize 20, replies of 20, 20 and 5 items leave 45 entries, page at 3 and
                // load-more off.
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
    public void onException(int requestId, Exception e, Object... params) {
        // A failed request leaves datas as it was; the empty view is still refreshed from it.
        emptyView.notifyDataSetChanged(datas);
    }
}
