/*
 * Shows order notifications from the SYSTEM conversation with target "2", filtered to the
 * "Order:Msg" object name, loading ten history messages per page. oldMessageId is the paging
 * cursor. At -1 a request starts from the newest message and the callback replaces the list; after
 * each non-empty page it moves to the last message received, so load-more continues from there.
 * Only OrderMessage contents are kept, each stamped with its received time. Refresh resets the
 * cursor. Every result, success or error, stops the refresh or load-more indicator, hides the
 * loading view and updates the empty view.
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
import cn.fendedex.peiwan.activity.message.adapter.OrderMessageAdapter;
import cn.fendedex.peiwan.rongyunsdk.message.OrderMessage;
import cn.fendedex.peiwan.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageListActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @Bind(R.id.emptyView)
    EmptyView emptyView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    OrderMessageAdapter orderMessageAdapter;
    /**
     * The adapter is built on this same list, so rows are added in place and then announced with
     * notifyDataSetChanged.
     */
    List<OrderMessage> datas = new ArrayList<>();

    /**
     * -1 means no cursor yet: fetch from the newest message and clear the list when the page
     * arrives.
     */
    int oldMessageId = -1;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, OrderMessageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_message_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        smartLayout.setOnRefreshLoadmoreListener(this);
        smartLayout.setEnableAutoLoadmore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderMessageAdapter = new OrderMessageAdapter(this, datas);
        recyclerView.setAdapter(orderMessageAdapter);
        // Only this first load shows the loading view; refresh and load-more rely on the layout's
        // own indicator.
        getData(true);
    }

    private void getData(boolean isShowLoading) {
        if (isShowLoading)
            showLoading();
        // Arguments are conversation type, target id, object name, the cursor, and a page size of
        // 10.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.SYSTEM, "2", "Order:Msg", oldMessageId, 10, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {

                // The list is cleared here rather than in onRefresh, so old rows stay on screen
                // until the new first page arrives.
                if (oldMessageId == -1)
                    datas.clear();

                // An empty page means nothing older remains, so load-more is switched off until
                // the next refresh turns it back on.
                if (messages == null || messages.size() <= 0) {
                    Log.v("tag", "onSuccess:没有数据了");
                    //不允许上拉加载
                    smartLayout.setEnableLoadmore(false);
                    orderMessageAdapter.notifyDataSetChanged();
                } else {
                    // The cursor comes from the raw page, before filtering: if a page's last
                    // message has id 41, the next load-more passes 41.
                    oldMessageId = messages.get(messages.size() - 1).getMessageId();

                    for (int i = 0; i < messages.size(); i++) {
                        Message message = messages.get(i);
                        long receivedTime = message.getReceivedTime();
                        MessageContent content = message.getContent();
                        // Other content types are skipped, so a page of 10 can add fewer than 10
                        // rows while the cursor still moves past them.
                        if (content instanceof OrderMessage) {
                            OrderMessage orderMessage = (OrderMessage) content;
                            orderMessage.setReceivedTime(receivedTime);
                            datas.add(orderMessage);
                        }
                    }
                    orderMessageAdapter.notifyDataSetChanged();
                }
                finishState();
                destroyLoading();
                emptyView.notifyDataSetChanged(datas);
            }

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
        // This undoes the load-more switch-off made after an empty page.
        smartLayout.setEnableLoadmore(true);
        oldMessageId = -1;
        smartLayout.setEnableLoadmore(true);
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
