/*
 * Runs background refresh jobs in an IntentService, choosing the job by the int "action" extra
 * that the static startService helpers set. Four of the jobs fetch data from the server: user
 * info, sysconfig, the game menu and sys data. Each stores its result in FendedexAppPrefs, and
 * several post EventBus events so that screens can reload. The fifth job searches the RongIM
 * private chat with a target user for order messages and changes the received status of the one
 * that matches the given order and state. Network results arrive in callbacks after onHandleIntent
 * has returned, so they use instance fields that outlive the intent.
 */
package cn.fendedex.peiwan.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.activity.event.EnterEditInfo;
import cn.fendedex.peiwan.activity.event.SysDataRefresh;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.HashMapModel;
import cn.fendedex.peiwan.http.vo.model.SysconfigModel;
import cn.fendedex.peiwan.http.vo.model.sys.GameMenuList;
import cn.fendedex.peiwan.http.vo.model.user.User;
import cn.fendedex.peiwan.rongyunsdk.message.OrderMessage;
import cn.fendedex.peiwan.service.object.OrderOperation;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.httputil.listener.GetSysConfigListener;
import cn.fendedex.peiwan.util.httputil.listener.GetSysDataListener;
import cn.fendedex.peiwan.util.httputil.listener.GetUserInfoListener;

import de.greenrobot.event.EventBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class PeiwanService extends IntentService {

    public static final int ACTION_GET_USERINFO = 1;
    public static final int ACTION_GET_SYSCONFIG = 2;
    public static final int ACTION_GET_GAMETYPE = 3;
    public static final int ACTION_GET_SYSDATA = 4;
    public static final int ACTION_ORDER_OPERATION = 5;

    /**
     * Set from the intent just before updateOrderMessageState runs; a later intent for the same
     * instance overwrites it.
     */
    OrderOperation orderOperation;
    /**
     * Counts sysconfig retries. It is set only in the constructor and never reset, so a service
     * instance retries at most once in total, not once per call.
     */
    int retryCount;

    public PeiwanService() {
        super("PeiwanService");
        retryCount = 0;
    }

    public static void startService(int action) {
        Intent i = new Intent(PwApplication.getContext(), PeiwanService.class);
        i.putExtra("action", action);
        PwApplication.getContext().startService(i);
    }

    public static void startService(int action, OrderOperation orderOperation) {
        Intent i = new Intent(PwApplication.getContext(), PeiwanService.class);
        i.putExtra("action", action);
        i.putExtra("orderOperation", orderOperation);
        PwApplication.getContext().startService(i);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // A missing extra gives 0, which matches no case, so the intent does nothing.
            int action = intent.getIntExtra("action", 0);
            switch (action) {
                case ACTION_GET_USERINFO:
                    updateUserInfo();
                    break;
                case ACTION_GET_SYSCONFIG:
                    updateSysconfig();
                    break;
                case ACTION_GET_GAMETYPE:
                    getGameMenu();
                    break;
                case ACTION_GET_SYSDATA:
                    updateSysData();
                    break;
                case ACTION_ORDER_OPERATION:
                    orderOperation = (OrderOperation) intent.getSerializableExtra("orderOperation");
                    updateOrderMessageState();
                    break;
            }
        }
    }

    /**
     * 更新userinfo
     */
    private void updateUserInfo() {
        // The uid is turned into its decimal string for the request. The stored user info is
        // replaced only on success.
        HttpUtils.getUserInfo(FendedexAppPrefs.getUid() + "", new GetUserInfoListener() {
            @Override
            public void onSuccess(User user) {
                FendedexAppPrefs.setUserInfo(user);
                //用于第一次进入的完善资料提醒
                if (user.isRemind())
                    EventBus.getDefault().post(new EnterEditInfo());
            }
        });
    }

    /**
     * 更新sysconfig，失败时重试一次
     */
    final void updateSysconfig() {
        HttpUtils.getSysConfig(new GetSysConfigListener() {
            @Override
            public void onSuccess(SysconfigModel sysconfigModel) {
                FendedexAppPrefs.setGames(sysconfigModel.getGames());
            }

            @Override
            public void onFail() {
                // On the first failure retryCount goes from 0 to 1 and the request runs again. On
                // a second failure the count is 1, so there is no further retry.
                if (retryCount <= 0) {
                    retryCount++;
                    updateSysconfig();
                }
            }
        });
    }

    /**
     * 获取陪玩游戏种类
     */
    private void getGameMenu() {
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int taskId, Object data, Object... params)
                    throws Exception {
                // A null or unexpected response is dropped silently, and no refresh event is
                // posted.
                if (data == null || !(data instanceof GameMenuList)) {
                    return;
                }
                GameMenuList temp = (GameMenuList) data;
                // An empty menu does not overwrite the cached one, but the refresh event below is
                // still posted.
                if (temp.size() > 0)
                    FendedexAppPrefs.setGameMenu(temp);
                EventBus.getDefault().post(new SysDataRefresh());
            }

            @Override
            public void onException(int taskId, Exception e, Object... params) {
            }
        }).startPeiwanHead("SysConfigGameList", new BaseParam(),
                GameMenuList.class);
    }

    /***
     * 获取系统参数
     */
    private void updateSysData() {
        // These are the names of the system parameters requested in one call; the whole returned
        // map is stored, then SysDataRefresh is posted.
        List<String> keyList = new ArrayList<>();
        keyList.add("CS_WX_CODE");
        keyList.add("CS_WX_NO");
        keyList.add("GAME_PRICES");
        keyList.add("FAQ_URL");
        keyList.add("HELP_URL");
        keyList.add("SHARE_URL");
        keyList.add("ORDER_TIP");
        keyList.add("HELP_SUBMIT_URL");
        keyList.add("ORDER_FEE_TIP");
        keyList.add("TERMS_URL");
        keyList.add("GAME_PRICE_MIN");
        keyList.add("GAME_PRICE_MAX");
        keyList.add("ORDER_RECOMMEND_FEE_TIP");
        keyList.add("ENTRY_TIP");
        keyList.add("ORDER_TIP_BS");
        keyList.add("ORDER_RECOMMEND_GUIDE");
        keyList.add("APP_CTRL_IS_SHOW_RECO");
        keyList.add("APP_CTRL_IS_SHOW_XBTJ");
        keyList.add("APP_CTRL_IS_SHOW_CLIENT");
        keyList.add("APP_CTRL_IS_SHOW_SHARE");
        keyList.add("TAKE_MONEY_TIP");
        HttpUtils.getSysData(keyList, new GetSysDataListener() {
            @Override
            public void onSuccess(HashMapModel hashMapModel) {
                FendedexAppPrefs.setSysData(hashMapModel);
                EventBus.getDefault().post(new SysDataRefresh());
            }
        });
    }

    /**
     * 查找匹配的订单消息并更新其接收状态
     */
    private void updateOrderMessageState() {
        // A final local copy keeps the callback bound to this operation even if a later intent
        // replaces the field before the search returns.
        final OrderOperation operation = orderOperation;
        RongIMClient.getInstance().searchMessages(Conversation.ConversationType.PRIVATE, operation.targetId, "Order:Msg", 0, 0L, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {


            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                Log.v("tag", "搜索订单消息成功");
                try {
                    if (messages != null && messages.size() > 0) {
                        Log.v("tag", "搜索订单消息有数据");
                        int count = messages.size();
                        for (int i = 0; i < count; i++) {
                            io.rong.imlib.model.Message item = messages.get(i);
                            MessageContent content = item.getContent();
                            if (content instanceof OrderMessage) {
                                Log.v("tag", "属于订单消息");
                                OrderMessage orderMessage = (OrderMessage) content;
                                long order = orderMessage.getOid();
                                int status = orderMessage.getStatus();
                                // The long order id is compared as a string with operation.oid,
                                // and the status must equal oidState. Only the first message that
                                // matches is updated, because of the break.
                                if (String.valueOf(order).equals(operation.oid) && status == operation.oidState) {
                                    Log.v("tag", "改变消息状态");
                                    Message.ReceivedStatus receivedStatus = item.getReceivedStatus();
                                    receivedStatus.setDownload();
                                    // A null callback means the result of the status update is not
                                    // observed.
                                    RongIMClient.getInstance().setMessageReceivedStatus(item.getMessageId(), receivedStatus, null);
                                    break;
                                }
                            }
                        }

                    } else {
                        Log.v("tag", "搜索订单消息没有数据");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.v("tag", "搜索订单消息失败:" + errorCode.getMessage());
            }
        });

    }
}
