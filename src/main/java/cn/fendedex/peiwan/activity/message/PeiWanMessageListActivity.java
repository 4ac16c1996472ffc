/*
 * Lists system messages from the SYSTEM conversation with target "1", ten per page, storing whole
 * Message objects with no filtering. oldMessageId is the paging cursor: -1 loads from the newest
 * message and makes the callback replace the list. After each non-empty page the cursor moves to
 * the page's last message for the next load-more. Refresh resets the cursor. Every result stops
 * the active indicator, hides the loading view and updates the empty view.
 */
package cn.fendedex.peiwan.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.message.adapter.PeiwanMessageAdapter;
import cn.fendedex.peiwan.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class PeiWanMessageListActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @Bind(R.id.emptyView)
    EmptyView emptyView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    PeiwanMessageAdapter peiwanMessageAdapter;
    /**
     * The adapter shares this list, so pages are appended in place and then announced.
     */
    List<Message> datas = new ArrayList<>();

    /**
     * -1 means fetch from the newest message and clear the list when the page arrives.
     */
    int oldMessageId = -1;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, PeiWanMessageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_peiwan_message_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        smartLayout.setOnRefreshLoadmoreListener(this);
        smartLayout.setEnableAutoLoadmore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        peiwanMessageAdapter = new PeiwanMessageAdapter(this, datas);
        recyclerView.setAdapter(peiwanMessageAdapter);
        getData(true);
    }

    private void getData(boolean isShowLoading) {
        if (isShowLoading)
            showLoading();
        // This call has no object-name argument, so messages of every type in the conversation
        // come back.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.SYSTEM, "1", oldMessageId, 10, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {

                // The clear waits for the reply, so a refresh keeps old rows visible until new
                // ones replace them.
                if (oldMessageId == -1)
                    datas.clear();

                // An empty page means nothing older remains, so load-more is switched off until
                // the next refresh turns it back on.
                if (messages == null || messages.size() <= 0) {
                    Log.v("tag", "onSuccess:没有数据了");
                    //不允许上拉加载
                    smartLayout.setEnableLoadmore(false);
                    peiwanMessageAdapter.notifyDataSetChanged();
                } else {
                    // If a page's last message has id 41, the next load-more passes 41 as the
                    // cursor.
                    oldMessageId = messages.get(messages.size() - 1).getMessageId();
                    datas.addAll(messages);
                    peiwanMessageAdapter.notifyDataSetChanged();
                }
                finishState();
                destroyLoading();
                emptyView.notifyDataSetChanged(datas);
            }

            // The cursor and list stay unchanged on error, so the next pull retries the same page.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.v("tag", "onError");
                finishState();
                destroyLoading();
                emptyView.notifyDataSetChanged(datas);
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Re-enables load-more in case an earlier empty page switched it off.
        smartLayout.setEnableLoadmore(true);
        oldMessageId = -1;
        getData(false);
    }

    /**
     * Closes whichever indicator is running; when no refresh is in progress, the load-more
     * indicator is the one closed.
     */
    final void finishState() {
        if (smartLayout.isRefreshing())
            smartLayout.finishRefresh();
        else
            smartLayout.finishLoadmore();
    }
}
