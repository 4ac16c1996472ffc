/*
 * Shows a topic's header and a paged list of dynamics posted under it. onCreate reads the topic id
 * from the launching intent, then initView wires the refresh layout and adapter and starts two
 * requests. getHeadData copies Topic fields into a placeholder Dynamic kept first in datas.
 * getData fetches one page of DynamicList, and the results arrive in this activity's
 * onProcessData. The page field holds the next page to request: it advances after each full page
 * and resets to 1 on pull-to-refresh.
 */
package cn.fendedex.peiwan.activity.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.dynamic.adapter.TopicListAdapter;
import cn.fendedex.peiwan.activity.dynamic.object.Dynamic;
import cn.fendedex.peiwan.activity.dynamic.object.DynamicList;
import cn.fendedex.peiwan.activity.dynamic.object.Topic;
import cn.fendedex.peiwan.activity.dynamic.object.request.GetListStringIdParam;
import cn.fendedex.peiwan.dialog.DialogShare;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.param.IdStringParam;
import cn.fendedex.peiwan.util.LoginUtils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.EmptyView;
import cn.fendedex.peiwan.widget.TitleBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/***
 * 话题详情
 */
public class TopicListActivity extends BaseActivity
        implements OnTaskResultListener, OnRefreshLoadmoreListener {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyView)
    EmptyView emptyView;

    TopicListAdapter adapter;

    /**
     * Set once in onCreate from the "topicId" extra, and sent as the id in both the TopicGet and
     * FeedContentListByTopicId requests.
     */
    private String mTopicId;
    /**
     * Null until TopicGet returns a result. The publish button and onRefresh both check it before
     * relying on the header.
     */
    Topic mTopic;
    /**
     * Header row kept at index 0 of datas; getHeadData fills it in place instead of adding a new
     * item.
     */
    Dynamic mDynamic;   // 占位

    /**
     * The list handed to TopicListAdapter; every change to it here is followed by
     * adapter.notifyDataSetChanged.
     */
    private List<Dynamic> datas = new ArrayList<Dynamic>();
    /**
     * Next page number to request. onProcessData advances it only after a full page, and onRefresh
     * resets it to 1.
     */
    private int page = 1;  //当前页
    private int pageSize = 10;

    /**
     * The extra key "topicId" must match the key that onCreate reads back.
     */
    public static void openActivity(Context context, String topicId) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);
        // Must run after setContentView so the bound views exist, and before initView, which uses
        // them.
        ButterKnife.bind(this);

        mTopicId = getIntent().getStringExtra("topicId");

        initView();
    }

    private void initView() {
        // This activity receives both refresh and load-more callbacks; auto load-more fetches the
        // next page as the list nears its end.
        smartLayout.setOnRefreshLoadmoreListener(this);
        smartLayout.setEnableAutoLoadmore(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TopicListAdapter(this, datas);
        recyclerView.setAdapter(adapter);

        //占位
        mDynamic = new Dynamic();
        // The placeholder goes in before any request, so the rows of the first page are appended
        // after it and the header stays at position 0.
        datas.add(mDynamic);

        // The two requests run independently, and either response may arrive first.
        getHeadData();
        getData(true);
    }

    @OnClick({R.id.tvShare, R.id.tvPublish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShare:
                DialogShare dialog = new DialogShare(this);
                dialog.show();
                break;
            case R.id.tvPublish:
                // Publishing needs a logged-in user and a loaded topic; if TopicGet has not
                // returned yet, the tap does nothing.
                if (LoginUtils.loginCheck()) {
                    if(mTopic != null) {
                        DynamicPublishActivity.openActivity(this, mTopic);
                    }
                }
                break;
        }
    }

    private void getHeadData() {
        IdStringParam param = new IdStringParam();
        param.setId(mTopicId);
        // Uses its own listener so the Topic result never reaches this activity's onProcessData,
        // which casts every result to DynamicList.
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int whatApi, Object result, Object... params) throws Exception {
                if(result != null) {
                    Topic topic = (Topic) result;
                    mTopic = topic;
                    titleBar.setTitle(getString(R.string.topic_name, topic.getTopicName()));

                    // The header row reuses Dynamic fields: the creator head goes into videoImage,
                    // the nickname into title and the description into text.
                    mDynamic.videoImage = mTopic.getCreatorHead();
                    mDynamic.title = topic.getCreatorNickName();
                    mDynamic.text = topic.getDescription();
                    adapter.notifyDataSetChanged();
                }
            }

            // Header failures are ignored, so mTopic stays null and the next pull-to-refresh
            // retries TopicGet.
            @Override
            public void onException(int whatApi, Exception e, Object... params) {

            }
        }).startPeiwanHead("TopicGet", param, Topic.class);
    }

    private void getData(boolean showLoading) {
        GetListStringIdParam param = new GetListStringIdParam();
        param.setId(mTopicId);
        param.setPage(page);
        param.setPageSize(pageSize);
        // The request sends the current page and pageSize; the result is handled in this
        // activity's onProcessData or onException.
        new PeiwanHttpService(this, showLoading ? this : null, smartLayout).startPeiwanHead("FeedContentListByTopicId", param, DynamicList.class);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Re-enables load-more, which a short page may have turned off, and restarts from page 1
        // so that onProcessData replaces the list.
        smartLayout.setEnableLoadmore(true);
        page = 1;
        // The header is fetched again only if it never loaded.
        if(mTopic == null) {
            getHeadData();
        }
        getData(false);
    }

    @Override
    public void onProcessData(int whatApi, Object result, Object... params) throws Exception {
        // The loading indicator is closed on success here and on failure in onException.
        destroyLoading();
        if (result != null) {
            // A page 1 response replaces the old rows, and the placeholder is put back first so
            // the header survives a refresh.
            if (page == 1) {
                datas.clear();
                datas.add(mDynamic);
            }
            if (result != null) {
                DynamicList dynamicList = ((DynamicList) result);
                if (dynamicList.list != null && dynamicList.list.size() > 0) {
                    datas.addAll(dynamicList.list);
                    // With pageSize 10, a page of 10 moves page from 1 to 2. A page of 7 leaves
                    // page unchanged and stops load-more. An empty page stops load-more too.
                    if(dynamicList.list.size() >= pageSize) {
                        page++;
                    }
                    else {
                        smartLayout.setEnableLoadmore(false);
                    }
                }
                else {
                    smartLayout.setEnableLoadmore(false);
                }
            }
            adapter.notifyDataSetChanged();
            // The whole list is passed to emptyView, placeholder included.
            emptyView.notifyDataSetChanged(datas);
        }
    }

    @Override
    public void onException(int whatApi, Exception e, Object... params) {
        destroyLoading();
        // On failure the current rows stay as they are, and the exception message is shown as a
        // toast.
        emptyView.notifyDataSetChanged(datas);
        FendedexAppToast.toast(e.getMessage());
    }
}
