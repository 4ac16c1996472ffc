// Replaces RongCloud IMLib's io.rong.imlib.RongIMClient: working replacement. The IM client of this
// process: connects one user with a token ImHub knows, decodes messages through the registered
// types, reads and changes that user's conversations in ImHub, and calls the app's listeners.
// Callbacks run on the caller's thread; listeners and change watchers run on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import io.rong.push.notification.PushMessageReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, CONNECTING, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        /** Called on the main thread for each message that reaches the connected user. */
        boolean onReceived(Message message, int left);
    }

    public enum ErrorCode {
        IPC_DISCONNECT(-2, "IPC is not connected");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    private static final RongIMClient instance = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private static final List<Runnable> watchers = new CopyOnWriteArrayList<>();

    private static Context context;
    /** The user of this process: set by connect, kept by disconnect, cleared by logout. */
    private static String userId;
    private static ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageListener receiveMessageListener;

    static {
        types.put(TextMessage.class.getAnnotation(MessageTag.class).value(), TextMessage.class);
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new AnnotationNotFoundException(type.getName() + " has no @MessageTag");
        }
        synchronized (types) {
            types.put(tag.value(), type);
        }
    }

    /** The @MessageTag flag of a registered object name; unknown names count as ISCOUNTED. */
    static int flagOf(String objectName) {
        synchronized (types) {
            Class<? extends MessageContent> type = types.get(objectName);
            return type == null ? MessageTag.ISCOUNTED : type.getAnnotation(MessageTag.class).flag();
        }
    }

    /** Decodes through the registered type's (byte[]) constructor; null for an unknown name. */
    public static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (types) {
            type = types.get(objectName);
        }
        if (type == null) {
            return null;
        }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + objectName, e);
        }
    }

    public static RongIMClient connect(String token, ConnectCallback callback) {
        String user = ImHub.userOf(token);
        if (user == null) {
            callback.onTokenIncorrect();
            return instance;
        }
        userId = user;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        callback.onSuccess(user);
        notifyWatchers();
        return instance;
    }

    /** Leaves the server; messages for the user now arrive as push notifications. */
    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /** Leaves the server and forgets the user: no pushes, no data. */
    public void logout() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        userId = null;
        notifyWatchers();
    }

    private static void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(newStatus);
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return userId;
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, null, oldestMessageId, count, callback);
    }

    /**
     * Up to {@code count} messages older than {@code oldestMessageId} (-1: from the newest), newest
     * first; with {@code objectName} only messages of that type.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName,
                                   int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        if (userId == null) {
            callback.onError(ErrorCode.IPC_DISCONNECT);
            return;
        }
        List<Message> result = new ArrayList<>();
        for (Message message : ImHub.messages(userId, type, targetId)) {
            if (result.size() >= count) {
                break;
            }
            if ((oldestMessageId <= 0 || message.getMessageId() < oldestMessageId)
                    && (objectName == null || objectName.equals(message.getObjectName()))) {
                result.add(message);
            }
        }
        callback.onSuccess(result);
    }

    /**
     * Messages whose searchable words contain {@code keyword}, newest first: at most {@code count}
     * (0: all), sent before {@code beginTime} (0: from the newest).
     */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count,
                               long beginTime, ResultCallback<List<Message>> callback) {
        if (userId == null) {
            callback.onError(ErrorCode.IPC_DISCONNECT);
            return;
        }
        List<Message> result = new ArrayList<>();
        for (Message message : ImHub.messages(userId, type, targetId)) {
            if (count > 0 && result.size() >= count) {
                break;
            }
            List<String> words = message.getContent() == null ? null : message.getContent().getSearchableWord();
            if ((beginTime <= 0 || message.getSentTime() < beginTime) && words != null) {
                for (String word : words) {
                    if (word != null && word.contains(keyword)) {
                        result.add(message);
                        break;
                    }
                }
            }
        }
        callback.onSuccess(result);
    }

    /** Saves the status into the stored message; the callback (may be null) gets whether it was found. */
    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus,
                                         ResultCallback<Boolean> callback) {
        if (userId == null) {
            if (callback != null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
            }
            return;
        }
        boolean found = ImHub.setReceivedStatus(userId, messageId, receivedStatus);
        if (found) {
            notifyWatchers();
        }
        if (callback != null) {
            callback.onSuccess(found);
        }
    }

    /** The conversation, or null when the user has none with the target. */
    public void getConversation(Conversation.ConversationType type, String targetId,
                                ResultCallback<Conversation> callback) {
        if (userId == null) {
            callback.onError(ErrorCode.IPC_DISCONNECT);
            return;
        }
        callback.onSuccess(ImHub.conversation(userId, type, targetId));
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... conversationTypes) {
        if (userId == null) {
            callback.onError(ErrorCode.IPC_DISCONNECT);
            return;
        }
        callback.onSuccess(ImHub.conversations(userId, Arrays.asList(conversationTypes)));
    }

    /** The callback may be null. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        if (userId == null) {
            if (callback != null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
            }
            return;
        }
        if (ImHub.clearUnread(userId, type, targetId)) {
            notifyWatchers();
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (userId == null) {
            callback.onError(ErrorCode.IPC_DISCONNECT);
            return;
        }
        boolean removed = ImHub.remove(userId, type, targetId);
        notifyWatchers();
        callback.onSuccess(removed);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        if (userId == null) {
            callback.onError(ErrorCode.IPC_DISCONNECT);
            return;
        }
        ImHub.setTop(userId, type, targetId, isTop);
        notifyWatchers();
        callback.onSuccess(true);
    }

    /** Sends to the message's target as the connected user; the stored copy, or null when not connected. */
    public Message sendMessage(Message message) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return null;
        }
        MessageContent content = message.getContent();
        return ImHub.post(message.getConversationType(), userId, message.getTargetId(),
                content.getClass().getAnnotation(MessageTag.class).value(), content.encode());
    }

    /** Runs {@code watcher} on the main thread after every change of the user's data. */
    public static void addChangeWatcher(Runnable watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

    public static void removeChangeWatcher(Runnable watcher) {
        watchers.remove(watcher);
    }

    public static void notifyWatchers() {
        runOnMain(() -> {
            for (Runnable watcher : watchers) {
                watcher.run();
            }
        });
    }

    /** ImHub changed {@code owner}'s data; {@code received} is a message that reached them. */
    static void storeChanged(final String owner, final Message received) {
        runOnMain(() -> {
            if (!owner.equals(userId)) {
                return;
            }
            if (received != null) {
                if (status == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                    if (receiveMessageListener != null) {
                        receiveMessageListener.onReceived(received, 0);
                    }
                } else {
                    push(received);
                }
            }
            for (Runnable watcher : watchers) {
                watcher.run();
            }
        });
    }

    /** What the push service does for a user who is not connected: a MESSAGE_ARRIVED broadcast. */
    private static void push(Message message) {
        MessageContent content = message.getContent();
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_ARRIVED)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_SENDER_ID, message.getSenderUserId())
                .putExtra(PushMessageReceiver.EXTRA_TARGET_ID, message.getTargetId())
                .putExtra(PushMessageReceiver.EXTRA_CONVERSATION_TYPE, message.getConversationType().getName())
                .putExtra(PushMessageReceiver.EXTRA_PUSH_CONTENT,
                        content == null ? "" : RongIM.getInstance().getContentSummary(content).toString()));
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
