/*
 * Screen that pages through the comments on one dynamic, identified by the id passed through
 * openActivity, and posts new comments or replies. getData requests one page of FeedCommentList
 * using page and pageSize, and onProcessData appends it; a pull-to-refresh resets to page 1.
 * Tapping a comment toggles reply mode by storing its id and position, and sendComment then posts
 * through addCommentRequest with that id as the parent. Both responses arrive in onProcessData:
 * the add-comment action code marks a post result, and any other code is handled as a list page.
 */
package cn.fendedex.peiwan.activity.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.dynamic.adapter.DynamicCommentAdapter;
import cn.fendedex.peiwan.activity.dynamic.object.Comment;
import cn.fendedex.peiwan.activity.dynamic.object.CommentList;
import cn.fendedex.peiwan.activity.dynamic.object.request.CommentAddParam;
import cn.fendedex.peiwan.activity.dynamic.object.request.GetListStringIdParam;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.util.LoginUtils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区- -评论
 */
public class DynamicCommentsActivity extends BaseActivity implements OnTaskResultListener, OnRefreshLoadmoreListener {
    @Bind(R.id.tvCommentCount)
    TextView tvCommentCount;
    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyView)
    EmptyView emptyView;
    @Bind(R.id.editComment)
    EditText editComment;
    private DynamicCommentAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and appended in place and never
     * reassigned, so the adapter always sees the current data.
     */
    private List<Comment> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it advances only after a full page arrives.
     */
    private int page = 1;
    private int pageSize = 10;
    private String mDynamicId;

    public static void openActivity(Context context, String dynamicId) {
        Intent intent = new Intent(context, DynamicCommentsActivity.class);
        // The id is sent as a string extra under "dynamicId" and read back in onCreate; a missing
        // extra leaves mDynamicId null, and that null goes into both requests.
        intent.putExtra("dynamicId", dynamicId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_comments);
        ButterKnife.bind(this);
        mDynamicId = getIntent().getStringExtra("dynamicId");
        Log.v("tag", "ooo");
        initView();
        getData();
    }

    private void initView() {
        // The activity itself handles both refresh and load-more, and both end in getData.
        smartLayout.setOnRefreshLoadmoreListener(this);
        smartLayout.setEnableAutoLoadmore(true);
        adapter = new DynamicCommentAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DynamicCommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Comment comment, int position) {

                // Tapping the comment already chosen cancels reply mode, and tapping any other
                // comment makes it the reply target; position -1 means no target.
                if (mCommentsPosition == position) {
                    mCommentsPosition = -1;
                    mCommentsId = -1;
                    editComment.setHint(R.string.pinglun);
                } else {
                    mCommentsPosition = position;

                    mCommentsId = comment.getCommentId();
                    // A comment with no author puts an empty name into the reply hint.
                    editComment.setHint(getString(R.string.pinglun_2, comment.getCreateBy() != null ? comment.getCreateBy().nickName : ""));


                }
            }
        });
    }


    @OnClick({R.id.ivClose,R.id.tvSend,R.id.viewClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.tvSend:
                sendComment();
                break;
            case R.id.viewClose:
                finish();
                break;
        }
    }

    private void sendComment() {
        String content = editComment.getText().toString().trim();
        // Whitespace-only input is rejected before the login check, so no request is sent.
        if (TextUtils.isEmpty(content)) {
            FendedexAppToast.toast("说点什么吧...");
            return;
        }
        // When loginCheck fails, the method stops here and the typed text stays in the box.
        if (!LoginUtils.loginCheck())
            return;

        addCommentRequest(content);

    }


    private void getData() {
        GetListStringIdParam param = new GetListStringIdParam();
        param.setId(mDynamicId);
        param.setPage(page);
        param.setPageSize(pageSize);
        PeiwanHttpService httpService = new PeiwanHttpService(this, smartLayout);
        httpService.startPeiwanHead("FeedCommentList", param, CommentList.class);
    }


    /**
     * Action code that marks the add-comment response in onProcessData; list requests are sent
     * without it.
     */
    private final int ACTION_COMMENT_ADD = 1002; //评论 添加

    @Override
    public void onProcessData(int m, Object object, Object... params) throws Exception {
        destroyLoading();
        if (m == ACTION_COMMENT_ADD) {

            // A post clears reply mode and the input, then reloads from page 1 so the new comment
            // shows; load-more is re-enabled because an earlier short page may have turned it off.
            mCommentsPosition = -1;
            mCommentsId = -1;
            editComment.setText("");
            editComment.setHint(R.string.pinglun);
            smartLayout.setEnableLoadmore(true);
            page = 1;
            getData();
            // The String response of FeedCommentAdd is shown as a toast.
            FendedexAppToast.toast(object.toString());

        } else {
            CommentList commentList = (CommentList) object;
            // The clear runs before the null check, so a null response to a page-1 request leaves
            // the list empty.
            if (page == 1)
                list.clear();
            if (commentList != null) {
                tvCommentCount.setText(getString(R.string.commentSize, commentList.getTotalCount()));
                List<Comment> comments = commentList.list;
                if (comments != null && comments.size() > 0) {
                    list.addAll(comments);
                    // A full page means more may exist, so the counter advances; a short page
                    // turns load-more off. With pageSize 10, 10 items move to page 2 and 7 items
                    // stop loading. An empty page keeps the page and turns load-more off.
                    if (comments.size() >= pageSize) {
                        page++;
                    } else {
                        smartLayout.setEnableLoadmore(false);
                    }
                } else {
                    smartLayout.setEnableLoadmore(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
        // Runs after both kinds of response, so the empty view reflects the list after each one.
        emptyView.notifyDataSetChanged(list);

    }

    @Override
    public void onException(int m, Exception e, Object... params) {
        destroyLoading();
        // On failure the list is kept as it was; only the loading indicator and the empty view are
        // updated.
        emptyView.notifyDataSetChanged(list);

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Requests the page left by the last full response, so a failed load retries the same
        // page.
        getData();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        smartLayout.setEnableLoadmore(true);
        page = 1;
        getData();
    }

    /**
     * Id of the chosen reply target; it is used only while mCommentsPosition is 0 or more.
     */
    long mCommentsId;
    int mCommentsPosition = -1;

    private void addCommentRequest(String content) {
        showLoading("请稍等...");
        CommentAddParam param = new CommentAddParam();
        param.setContent(content);
        param.setId(mDynamicId);
        // pid is set only in reply mode; otherwise it is left unset and the comment goes to the
        // dynamic itself.
        if (mCommentsPosition >= 0)
            param.setPid(mCommentsId);
        // showLoading above is closed by destroyLoading in whichever callback answers.
        PeiwanHttpService httpService = new PeiwanHttpService(this);
        httpService.startPeiwanHead(ACTION_COMMENT_ADD, "FeedCommentAdd", param, String.class);
    }
}
