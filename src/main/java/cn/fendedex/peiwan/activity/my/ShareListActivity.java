/*
 * Shows a paged list of ShareModel items from the FansPagingList request, ten per page, with
 * pull-to-refresh and load-more. initView makes the first request with the dialog flag set, and
 * refresh and load-more request without it. Each reply reaches onProcessData, which clears the
 * list on page 1, appends the items, moves page forward after a full page and updates the empty
 * view.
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
import cn.fendedex.peiwan.activity.my.adapter.ShareAdapter;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.user.ListShare;
import cn.fendedex.peiwan.http.vo.model.user.ShareModel;
import cn.fendedex.peiwan.http.vo.param.GetListParam;
import cn.fendedex.peiwan.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShareListActivity extends BaseActivity implements OnTaskResultListener, OnRefreshLoadmoreListener {

    @Bind(R.id.emptyView)
    EmptyView emptyView;
    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private ShareAdapter adapter;
    private List<ShareModel> datas = new ArrayList<>();
    /**
     * The next page to request. It is reset to 1 on refresh and raised only after a full page.
     */
    private int page = 1;
    /**
     * A reply of exactly 10 items counts as full and lets load-more ask for the next page.
     */
    private int pageSize = 10;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ShareListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        smartLayout.setOnRefreshLoadmoreListener(this);
        smartLayout.setEnableAutoLoadmore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShareAdapter(this, datas);
        recyclerView.setAdapter(adapter);
        // The list is loaded once here and not on resume, so afterwards it changes only through
        // refresh or load-more.
        getData(true);
    }

    private void getData(boolean isShowDialog) {
        GetListParam param = new GetListParam();
        param.setPage(page);
        param.setPageSize(pageSize);
        // Passes this activity as the listener, and as the second argument only when isShowDialog
        // is true.
        new PeiwanHttpService(this, isShowDialog ? this : null, smartLayout).startPeiwanHead("FansPagingList",
                param, ListShare.class);
    }

    /**
     * Asks for the page that the last full reply moved page to.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Turns load-more back on, since a short page may have turned it off.
        smartLayout.setEnableLoadmore(true);
        page = 1;
        getData(false);
    }

    @Override
    public void onProcessData(int api, Object data, Object... object) throws Exception {
        if (data != null) {
            // Only page 1 clears, so a refresh replaces the list and later pages append. With 25
            // items, pages 1 and 2 give 10 each and page becomes 3; page 3 then gives 5 and turns
            // load-more off.
            if (page == 1) {
                datas.clear();
            }
            ListShare listShare = (ListShare) data;
            // An empty or missing list keeps the page and turns load-more off.
            if (listShare.getList() != null && listShare.getList().size() > 0) {
                datas.addAll(listShare.getList());
//                页面是否完全加载完了
                if (listShare.getList().size() == pageSize) {
                    page++;
                } else {
                    smartLayout.setEnableLoadmore(false);
                }
            } else {
                smartLayout.setEnableLoadmore(false);
            }
            adapter.notifyDataSetChanged();
            // Gets the whole list after each reply, so the empty view can follow how many items
            // are shown.
            emptyView.notifyDataSetChanged(datas);
        }
    }

    /**
     * On failure the list is left as it is and the empty view is updated from the current items;
     * no message is shown.
     */
    @Override
    public void onException(int api, Exception e, Object... object) {
        emptyView.notifyDataSetChanged(datas);
    }
}
