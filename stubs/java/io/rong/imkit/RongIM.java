// Replaces RongCloud IMKit's io.rong.imkit.RongIM: working replacement. The kit's entry point: keeps
// the message item providers, the user info (provider + cache), the listeners the app registers and
// the unread-count observers, sends through the app's OnSendMessageListener and opens conversations
// through rong://<package>/conversation/<type>?targetId=..&title=..
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIM {

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        /** False lets the kit open the conversation. */
        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        /** False lets the message's provider handle the click (onItemClick). */
        boolean onMessageClick(Context context, View view, Message message);

        /** False lets the kit open the link. */
        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface OnSendMessageListener {
        /** Returning null stops the message. */
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public interface UserInfoProvider {
        /** May return null and hand the info in later through refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }

    /**
     * The stub names only NOT_CONNECTED, while the kit's enum names more send errors, such as
     * being blocked or not being in the group.
     */
    public enum SentMessageErrorCode {
        /** The client is not connected. */
        NOT_CONNECTED
    }

    private static final RongIM instance = new RongIM();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> providers = new HashMap<>();
    private static final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private static final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();
    private static final Runnable unreadWatcher = RongIM::countUnread;

    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static ConversationListBehaviorListener conversationListBehaviorListener;
    private static ConversationBehaviorListener conversationBehaviorListener;
    private static OnSendMessageListener sendMessageListener;

    public static void init(Context context) {
        RongIMClient.init(context);
        // Only the text provider is registered here, while the kit's init registers built-in
        // providers for images, voice and other content. Content of any other class has no
        // provider, so ConversationFragment leaves it out and getContentSummary gives "".
        instance.registerMessageTemplate(new TextMessageItemProvider());
        RongIMClient.addChangeWatcher(unreadWatcher);
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    /** With {@code isCacheUserInfo} the provider's answers are kept, so it is asked once per user. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    public ConversationBehaviorListener getConversationBehaviorListener() {
        return conversationBehaviorListener;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /** Registers the provider for the content class its @ProviderTag names. */
    public void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        providers.put(tag.messageContent(), provider);
    }

    /** Null when no provider is registered for the class. */
    public IContainerItemProvider.MessageProvider getMessageProvider(Class<? extends MessageContent> type) {
        return providers.get(type);
    }

    /** The provider's summary of the content ("" without a provider). */
    @SuppressWarnings("unchecked")
    public CharSequence getContentSummary(MessageContent content) {
        IContainerItemProvider.MessageProvider provider = providers.get(content.getClass());
        return provider == null ? "" : provider.getContentSummary(content);
    }

    /** The cached info, else the provider's answer (null while it is being fetched). */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userInfoCache.get(userId);
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                userInfoCache.put(userId, info);
            }
        }
        return info;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
        RongIMClient.notifyWatchers();
    }

    /**
     * Sends {@code content} to the conversation through the app's OnSendMessageListener; true when
     * it was sent.
     */
    public boolean sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        // The stub sends at once and answers with a boolean, while the kit sends asynchronously
        // and answers through callbacks. A failed send here still reaches onSent, marked FAILED
        // and with NOT_CONNECTED.
        Message message = Message.obtain(targetId, type, content);
        if (sendMessageListener != null) {
            message = sendMessageListener.onSend(message);
            if (message == null) {
                return false;
            }
        }
        Message sent = RongIMClient.getInstance().sendMessage(message);
        if (sent == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
        }
        if (sendMessageListener != null) {
            sendMessageListener.onSent(sent != null ? sent : message, sent != null ? null : SentMessageErrorCode.NOT_CONNECTED);
        }
        return sent != null;
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    /** Starts the app's conversation activity: ACTION_VIEW on rong://<package>/conversation/<type>?targetId=..&title=.. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The observer hears the unread total of those types now and after every change. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... conversationTypes) {
        unreadObservers.put(observer, conversationTypes);
        countUnread();
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
    }

    private static void countUnread() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry
                : new LinkedHashMap<>(unreadObservers).entrySet()) {
            final IUnReadMessageObserver observer = entry.getKey();
            RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> conversations) {
                    int count = 0;
                    for (Conversation conversation : conversations) {
                        count += conversation.getUnreadMessageCount();
                    }
                    observer.onCountChanged(count);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    observer.onCountChanged(0);
                }
            }, entry.getValue());
        }
    }
}
