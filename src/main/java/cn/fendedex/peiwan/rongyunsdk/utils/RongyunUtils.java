/*
 * Wraps the RongCloud IM library for the app. initSDK sets it up once, registering custom message
 * types with their item providers, a user info provider and event listeners, and connect then
 * opens the session with a token. After a successful connect, app flags decide whether the
 * conversations with target ids "0" and "10" are kept, and "0" is pinned when it is missing. The
 * other static helpers forward to RongIM or RongIMClient to remove, pin and open conversations,
 * refresh cached user info, watch unread counts and read history, and they mostly only log
 * asynchronous results. initSDK must run before the other calls, since they use
 * RongIM.getInstance().
 */
package cn.fendedex.peiwan.rongyunsdk.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.http.vo.model.user.User;
import cn.fendedex.peiwan.rongyunsdk.listener.RongyunConnectListener;
import cn.fendedex.peiwan.rongyunsdk.listener.RongyunConnectionStatusListener;
import cn.fendedex.peiwan.rongyunsdk.listener.RongyunConversationBehaviorListener;
import cn.fendedex.peiwan.rongyunsdk.listener.RongyunConversationListBehaviorListener;
import cn.fendedex.peiwan.rongyunsdk.listener.RongyunHistoryMessagesListener;
import cn.fendedex.peiwan.rongyunsdk.listener.RongyunReceiveMessageListener;
import cn.fendedex.peiwan.rongyunsdk.listener.RongyunSendMessageListener;
import cn.fendedex.peiwan.rongyunsdk.message.AttentionMessage;
import cn.fendedex.peiwan.rongyunsdk.message.CardMessage;
import cn.fendedex.peiwan.rongyunsdk.message.EnterMessage;
import cn.fendedex.peiwan.rongyunsdk.message.FeedContentMessage;
import cn.fendedex.peiwan.rongyunsdk.message.FeedMessage;
import cn.fendedex.peiwan.rongyunsdk.message.OrderMessage;
import cn.fendedex.peiwan.rongyunsdk.message.SysMessage;
import cn.fendedex.peiwan.rongyunsdk.provider.AttentionMessageItemProvider;
import cn.fendedex.peiwan.rongyunsdk.provider.CardMessageItemProvider;
import cn.fendedex.peiwan.rongyunsdk.provider.EnterMessageItemProvider;
import cn.fendedex.peiwan.rongyunsdk.provider.FeedContentMessageItemProvider;
import cn.fendedex.peiwan.rongyunsdk.provider.FeedMessageItemProvider;
import cn.fendedex.peiwan.rongyunsdk.provider.OrderMessageItemProvider;
import cn.fendedex.peiwan.rongyunsdk.provider.SysMessageItemProvider;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.httputil.listener.GetUserInfoListener;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class RongyunUtils {

    /**
     * Order matters here: RongIM.init comes first because setUserInfoProvider and the getInstance
     * calls below use the initialised library.
     */
    public static void initSDK() {
        //初始化融云
        RongIM.init(PwApplication.getContext());
        setUserInfoProvider();

        //注册自定义消息
        try {
            // Each custom content class registered here is paired below with an item provider that
            // renders it, such as SysMessageItemProvider for SysMessage. An
            // AnnotationNotFoundException from any registration skips the rest of this try block,
            // but the listeners after it are still set.
            RongIMClient.registerMessageType(OrderMessage.class);
            RongIMClient.registerMessageType(AttentionMessage.class);
            RongIMClient.registerMessageType(EnterMessage.class);
            RongIMClient.registerMessageType(FeedMessage.class);
            RongIMClient.registerMessageType(SysMessage.class);
            RongIMClient.registerMessageType(CardMessage.class);
            RongIMClient.registerMessageType(FeedContentMessage.class);

            //注册自定义消息模版
            RongIM.getInstance().registerMessageTemplate(new AttentionMessageItemProvider());
            RongIM.getInstance().registerMessageTemplate(new EnterMessageItemProvider());
            RongIM.getInstance().registerMessageTemplate(new FeedMessageItemProvider());
            RongIM.getInstance().registerMessageTemplate(new OrderMessageItemProvider());
            RongIM.getInstance().registerMessageTemplate(new SysMessageItemProvider());
            RongIM.getInstance().registerMessageTemplate(new CardMessageItemProvider());
            RongIM.getInstance().registerMessageTemplate(new FeedContentMessageItemProvider());
        } catch (AnnotationNotFoundException e) {
            e.printStackTrace();
        }

        RongIM.setOnReceiveMessageListener(new RongyunReceiveMessageListener());
        //连接状态监听
        RongIM.setConnectionStatusListener(new RongyunConnectionStatusListener());
        //会话列表监听
        RongIM.setConversationListBehaviorListener(new RongyunConversationListBehaviorListener());
        //会话界面监听
        RongIM.setConversationBehaviorListener(new RongyunConversationBehaviorListener());
        //消息发送监听
        RongIM.getInstance().setSendMessageListener(new RongyunSendMessageListener());
    }

    /**
     * Connects only when the application's package name equals what PwApplication.getPackageName
     * returns for the context. Otherwise no connection is attempted and the listener is never
     * called back. The listener may be null, since every callback checks it.
     */
    public static void connect(String token, final RongyunConnectListener listener) {
        //连接融云
        if (PwApplication.getContext().getApplicationInfo().packageName.equals(PwApplication.getPackageName(PwApplication.getContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    //Token 错误
                    Log.d("tag", "rongyun-onTokenIncorrect");
                    if (listener != null) listener.onTokenIncorrect();
                }

                @Override
                public void onSuccess(String userid) {
                    // The caller's listener hears of success before the conversation visibility
                    // rules below run.
                    if (listener != null) {
                        listener.onSuccess(userid);
                    }
                    //区分状态, 系统会话显隐
                    if (SysDataUtils.isTrue("APP_CTRL_IS_SHOW_CLIENT")) {
                        // When APP_CTRL_IS_SHOW_CLIENT is true, the conversation with target "0"
                        // is created and pinned if it is missing, and otherwise it is removed.
                        // Target "10" is removed only when APP_CTRL_IS_SHOW_XBTJ is false and is
                        // otherwise left as it is.
                        createServiceConversion("0");
                    } else {
                        removeConversation(Conversation.ConversationType.PRIVATE, "0");
                    }
                    if (!SysDataUtils.isTrue("APP_CTRL_IS_SHOW_XBTJ")) {
                        removeConversation(Conversation.ConversationType.PRIVATE, "10");
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("tag", "rongyun-onError" + errorCode);
                    if (listener != null) {
                        listener.onError(errorCode);
                    }
                }
            });
        }
    }

    /**
     * 创建陪玩官方会话item
     */
    public static void createServiceConversion(final String sysUserId) {
        // A null or empty id returns without any lookup.
        if (TextUtils.isEmpty(sysUserId)) {
            return;
        }

        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, sysUserId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // Only a missing conversation (a null result) is passed to setMessageTop, and an
                // existing one is left untouched. A failed lookup is only logged.
                if (conversation == null) {//没有添加
                    Log.v("tag", "消息列表没有该会话item");
                    setMessageTop(Conversation.ConversationType.PRIVATE, sysUserId);
                } else {//有
                    Log.v("tag", "消息列表有该会话item");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Log.v("tag", "消息列表获取该会话item失败");
            }
        });
    }

    public static void removeConversation(Conversation.ConversationType type, final String targetId) {
        // Removal runs asynchronously. The outcome is only logged with the target id and nothing
        // is reported to the caller.
        RongIM.getInstance().removeConversation(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Log.v("tag", "删除会话成功:" + targetId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.v("tag", "删除会话失败:" + targetId);
            }
        });
    }

    public static void disconnect() {
        // Does nothing when RongIM.getInstance() returns null.
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().disconnect();
        }
    }

    public static void logout() {
        // Does nothing when RongIM.getInstance() returns null.
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().logout();
        }
    }

    private static void setUserInfoProvider() {
        // The true argument lets the library cache the user info it gets from this provider.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {

            @Override
            public UserInfo getUserInfo(String s) {
                // Target ids "2" and "1" get a fixed local name and avatar that are returned at
                // once. Any other id returns null right away and starts an HTTP lookup. When that
                // succeeds, refreshUserInfoCache hands the fetched uid, nickname and avatar to the
                // library, so the name and portrait appear once the response arrives rather than
                // from this call.
                UserInfo userInfo = null;
                if ("2".equals(s)) {//订单消息
                    userInfo = new UserInfo(s, "订单消息", Uri.parse("http://images.example/app_manager/order_message?x-oss-process=style/origin"));
                } else if ("1".equals(s)) {//系统消息
                    userInfo = new UserInfo(s, "系统消息", Uri.parse("http://images.example/app_manager/system_message?x-oss-process=style/origin"));
                } else {
                    HttpUtils.getUserInfo(s, new GetUserInfoListener() {
                        @Override
                        public void onSuccess(User user) {
                            refreshUserInfoCache(new UserInfo(user.getUid(), user.getNickName(), Uri.parse(user.getHeadIco())));
                            Log.v("tag", "获取用户信息给融云");
                        }
                    });
                }
                return userInfo;
            }
        }, true);
    }

    /**
     * 刷新融云会话用户头像与昵称，这样， 在会话列表与会话页面，就可以显示对应的更新后的头像和昵称
     */
    public static void refreshUserInfoCache(UserInfo userInfo) {
        // A null UserInfo is ignored rather than passed to the library.
        if (userInfo != null) {
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
    }

    /**
     * 消息置顶
     */
    public static void setMessageTop(Conversation.ConversationType type, String targetId) {
        // Pins the conversation (the true argument) asynchronously, and success or failure is only
        // logged.
        RongIM.getInstance().setConversationToTop(type, targetId, true, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Log.v("tag", "消息置顶onSuccess");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.v("tag", "消息置顶onError");
            }
        });
    }

    public static void openPrivateChat(Context context, String yrId, String name) {
        // When no RongIM instance exists, the chat is not opened and a toast is shown instead.
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().startPrivateChat(context, yrId, name);
        } else {
            FendedexAppToast.toast("服务异常...");
        }
    }

    public static void addUnReadMessageCountChangedObserver(IUnReadMessageObserver iUnReadMessageObserver) {
        // The observer gets unread counts for private and system conversations only. Pass the same
        // instance to removeUnReadMessageCountChangedObserver to stop it.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(iUnReadMessageObserver, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM);
    }

    public static void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver iUnReadMessageObserver) {
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(iUnReadMessageObserver);
    }

    public static void getHistoryMessages(String targetId, int count, final RongyunHistoryMessagesListener listener) {
        // Reads private-conversation history limited to the RC:TxtMsg object name. It forwards
        // either the list or the error code to the listener when the listener is not null.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, "RC:TxtMsg", count, 1, new RongIMClient.ResultCallback<List<Message>>() {

            @Override
            public void onSuccess(List<Message> messages) {
                if (listener != null) {
                    listener.onSuccessHistoryMessages(messages);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (listener != null) {
                    listener.onErrorHistoryMessages(e);
                }
            }
        });
    }

    /**
     * 将drawable资源id转换成Uri
     */
    public static Uri getUriFromDrawableRes(int resId) {
        Resources resources = PwApplication.getInstance().getResources();
        String path = ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + resources.getResourcePackageName(resId)
                + "/" + resources.getResourceTypeName(resId)
                + "/" + resources.getResourceEntryName(resId);
        return Uri.parse(path);
    }

}
