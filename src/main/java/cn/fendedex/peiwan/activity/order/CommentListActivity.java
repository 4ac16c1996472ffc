/*
 * Lists the comments for one user id, with a header of totals on top. openActivity passes the id
 * as the "uid" extra; onCreate reads it and closes the screen when it is 0, and otherwise initView
 * sets up the list, asks for the totals header and loads page 1. Each page result arrives in
 * onProcessData, which fills the datas list shared with the adapter, advances page after a full
 * page and switches load-more off after a short or empty one. onRefresh resets page to 1 so the
 * next result replaces the list.
 */
package cn.fendedex.peiwan.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.order.adapter.CommentAdapter;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.Comment;
import cn.fendedex.peiwan.http.vo.model.order.CommentList;
import cn.fendedex.peiwan.http.vo.model.order.CommentTotal;
import cn.fendedex.peiwan.http.vo.param.order.CommentTotalParam;
import cn.fendedex.peiwan.http.vo.param.order.GetCommentParam;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 大家说列表页
 */

public class CommentListActivity extends BaseActivity
        implements OnTaskResultListener, OnRefreshLoadmoreListener {


    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Passed to CommentAdapter, so changes made here show after notifyDataSetChanged.
     */
    private List<Comment> datas = new ArrayList<>();
    CommentAdapter commentAdapter;
    /**
     * Next page to request; it starts at 1 and is only raised after a full page arrives.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * 0 marks a missing id, and onCreate finishes the activity in that case.
     */
    private long uid = 0;


    public static void openActivity(Activity activity,long id) {
        Intent intent = new Intent(activity, CommentListActivity.class);
        intent.putExtra("uid",id);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);
        this.uid = getIntent().getLongExtra("uid", 0);
        // getLongExtra returns the default 0 when the extra is absent, so a launch without
        // openActivity ends here with a toast.
        if(uid == 0){
            FendedexAppToast.toast("App崩溃了...");
            finish();
        }else {
            initView();
        }
    }

    private void initView() {
        smartLayout.setOnRefreshLoadmoreListener(this);
        smartLayout.setEnableAutoLoadmore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(datas);
        recyclerView.setAdapter(commentAdapter);
        getHeadData();
        getData(true);
    }

    private void getHeadData() {
        CommentTotalParam commentTotalParam = new CommentTotalParam();
        // The totals request takes the id as a string, while GetCommentParam takes the long
        // directly.
        commentTotalParam.id = "" + uid;
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int method, Object result, Object... objs) throws Exception {
                // A null result leaves the list without a header; failures reach the empty
                // onException below and are ignored.
                if(result != null){
                    CommentTotal commentTotal = (CommentTotal) result;
                    View headerView = LayoutInflater.from(CommentListActivity.this).inflate(R.layout.item_dajiashuo, null);
                    ((TextView)headerView.findViewById(R.id.tvTitle)).setText(getString(R.string.commentSize,commentTotal.getCount()));
                    TextView txt_zhunshi = (TextView)headerView.findViewById(R.id.txt_zhunshi);
                    TextView txt_shengyinhaoting = (TextView)headerView.findViewById(R.id.txt_shengyinhaoting);
                    TextView txt_jishuhao = (TextView)headerView.findViewById(R.id.txt_jishuhao);
                    TextView txt_taiduhao = (TextView)headerView.findViewById(R.id.txt_taiduhao);
                    txt_zhunshi.setText(getString(R.string.OnTime,commentTotal.getOnTime()));//准时
                    txt_shengyinhaoting.setText(getString(R.string.GoodVoice,commentTotal.getGoodVoice()));//声音
                    txt_jishuhao.setText(getString(R.string.HighLevel,commentTotal.getHighLevel()));//技术好
                    txt_taiduhao.setText(getString(R.string.GoodAttitude,commentTotal.getGoodAttitude()));//态度
                    // The header is inflated with a null parent and added to the adapter, so it
                    // sits above the comment rows.
                    commentAdapter.addHeaderView(headerView);
                }
            }

            @Override
            public void onException(int method, Exception e, Object... objs) {

            }
        }).startPeiwanHead("CommentTotalGet", commentTotalParam, CommentTotal.class);
    }





    /**
     * b is true only for the first load from initView. In that case the activity itself is passed
     * as the second argument, and null otherwise. Results come back to onProcessData through the
     * first argument.
     */
    private void getData(boolean b) {
        GetCommentParam getCommentParam = new GetCommentParam();
        getCommentParam.id = uid;
        getCommentParam.setPage(page);
        getCommentParam.setPageSize(pageSize);
        new PeiwanHttpService(this, b ? this : null, smartLayout).startPeiwanHead("OrderCommentPagingList", getCommentParam, CommentList.class);
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A short page may have switched load-more off, so it is enabled again before reloading
        // from page 1.
        smartLayout.setEnableLoadmore(true);
        page = 1;
        getData(false);
    }

    @Override
    public void onProcessData(int method, Object result, Object... objs) throws Exception {
        if (result != null) {
            // Only a page-1 result clears the list, so a refresh replaces the data while load-more
            // results append.
            if (page == 1) {
                datas.clear();
            }
            CommentList comments = (CommentList) result;
            if (comments.getList() != null && comments.getList().size() > 0) {
                datas.addAll(comments.getList());
                // A full page means more may follow. With pageSize 20, 20 items move page from 1
                // to 2, and 7 items or an empty list switch load-more off.
                if (comments.getList().size() == pageSize) {
                    page++;
                } else {
                    smartLayout.setEnableLoadmore(false);
                }
            } else {
                smartLayout.setEnableLoadmore(false);
            }
            // Runs for any non-null result, including an empty one, so a cleared list is redrawn
            // empty.
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onException(int method, Exception e, Object... objs) {

    }
}
