// Replaces the RongCloud IM server that io.rong.imlib talks to: working replacement. An in-memory IM
// server shared by the JVM: it knows the tokens the app's server replacement issued and holds every
// user's conversations. A message A sends to B is stored in A's conversation with B and in B's
// conversation with A (one the server delivers from A, only in B's); RongIMClient hears of every
// change that concerns the user of this process.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImHub {

    /** The system users whose messages land in SYSTEM conversations (official "1", orders "2"). */
    private static final String SYSTEM_OFFICIAL = "1";
    private static final String SYSTEM_ORDER = "2";

    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, Map<String, Conv>> users = new HashMap<>();
    private static int lastMessageId;

    private static final class Conv {
        final ConversationType type;
        final String targetId;
        /** Oldest first. */
        final List<Message> messages = new ArrayList<>();
        boolean listed;
        boolean top;
        int unread;
        long time;

        Conv(ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        Conversation snapshot() {
            Message latest = messages.isEmpty() ? null : messages.get(messages.size() - 1).copy();
            return new Conversation(type, targetId, top, unread, latest, time);
        }
    }

    private ImHub() {
    }

    /** Makes {@code token} connect as {@code userId}. */
    public static synchronized void registerToken(String token, String userId) {
        tokens.put(token, userId);
    }

    /**
     * Sends a message from {@code fromUserId} to {@code toUserId}: {@code objectName} is the
     * {@code @MessageTag} value of a registered message class, {@code content} the bytes its (byte[])
     * constructor decodes. Messages of the system users "1" and "2" go into SYSTEM conversations,
     * all others into PRIVATE ones. Only the receiver gets it, as from the server's publish API.
     */
    public static void deliver(String fromUserId, String toUserId, String objectName, byte[] content) {
        boolean system = SYSTEM_OFFICIAL.equals(fromUserId) || SYSTEM_ORDER.equals(fromUserId);
        post(system ? ConversationType.SYSTEM : ConversationType.PRIVATE, fromUserId, toUserId, objectName, content, false);
    }

    static synchronized String userOf(String token) {
        return tokens.get(token);
    }

    /** Stores the message on both sides and returns the sender's copy. */
    static Message post(ConversationType type, String from, String to, String objectName, byte[] content) {
        return post(type, from, to, objectName, content, true);
    }

    private static Message post(ConversationType type, String from, String to, String objectName, byte[] content,
                                boolean senderCopy) {
        int flag = RongIMClient.flagOf(objectName);
        Message sent;
        Message received;
        synchronized (ImHub.class) {
            long now = System.currentTimeMillis();
            sent = store(from, type, to, from, objectName, content, now, senderCopy ? flag : 0, false);
            received = store(to, type, from, from, objectName, content, now, flag,
                    (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED);
        }
        RongIMClient.storeChanged(from, null);
        RongIMClient.storeChanged(to, received);
        return sent;
    }

    private static Message store(String owner, ConversationType type, String targetId, String sender,
                                 String objectName, byte[] content, long time, int flag, boolean counted) {
        Message message = new Message(++lastMessageId, type, targetId, sender, objectName, content, time, 0);
        if ((flag & MessageTag.ISPERSISTED) == MessageTag.ISPERSISTED) {
            Conv conv = conv(owner, type, targetId);
            conv.messages.add(message);
            conv.listed = true;
            conv.time = time;
            if (counted) {
                conv.unread++;
            }
        }
        return message.copy();
    }

    private static Conv conv(String owner, ConversationType type, String targetId) {
        Map<String, Conv> convs = users.get(owner);
        if (convs == null) {
            convs = new HashMap<>();
            users.put(owner, convs);
        }
        Conv conv = convs.get(type.name() + "/" + targetId);
        if (conv == null) {
            conv = new Conv(type, targetId);
            convs.put(type.name() + "/" + targetId, conv);
        }
        return conv;
    }

    /** Copies of the conversation's messages, newest first. */
    static synchronized List<Message> messages(String owner, ConversationType type, String targetId) {
        List<Message> result = new ArrayList<>();
        List<Message> stored = conv(owner, type, targetId).messages;
        for (int i = stored.size() - 1; i >= 0; i--) {
            result.add(stored.get(i).copy());
        }
        return result;
    }

    static synchronized boolean setReceivedStatus(String owner, int messageId, Message.ReceivedStatus status) {
        Map<String, Conv> convs = users.get(owner);
        if (convs != null) {
            for (Conv conv : convs.values()) {
                for (Message message : conv.messages) {
                    if (message.getMessageId() == messageId) {
                        message.setReceivedStatus(new Message.ReceivedStatus(status.getFlag()));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Null when the user has no such conversation in the list. */
    static synchronized Conversation conversation(String owner, ConversationType type, String targetId) {
        Conv conv = conv(owner, type, targetId);
        return conv.listed ? conv.snapshot() : null;
    }

    /** The listed conversations of the given types: pinned first, then the newest first. */
    static synchronized List<Conversation> conversations(String owner, List<ConversationType> types) {
        List<Conv> found = new ArrayList<>();
        Map<String, Conv> convs = users.get(owner);
        if (convs != null) {
            for (Conv conv : convs.values()) {
                if (conv.listed && types.contains(conv.type)) {
                    found.add(conv);
                }
            }
        }
        found.sort((a, b) -> a.top != b.top ? (a.top ? -1 : 1) : Long.compare(b.time, a.time));
        List<Conversation> result = new ArrayList<>();
        for (Conv conv : found) {
            result.add(conv.snapshot());
        }
        return result;
    }

    /** True when there was something unread. */
    static synchronized boolean clearUnread(String owner, ConversationType type, String targetId) {
        Conv conv = conv(owner, type, targetId);
        boolean changed = conv.unread > 0;
        conv.unread = 0;
        return changed;
    }

    /** Takes the conversation out of the list; its messages stay. True when it was listed. */
    static synchronized boolean remove(String owner, ConversationType type, String targetId) {
        Conv conv = conv(owner, type, targetId);
        boolean listed = conv.listed;
        conv.listed = false;
        conv.top = false;
        conv.unread = 0;
        return listed;
    }

    /** Pins or unpins the conversation, putting it into the list (empty if need be). */
    static synchronized void setTop(String owner, ConversationType type, String targetId, boolean top) {
        Conv conv = conv(owner, type, targetId);
        if (!conv.listed) {
            conv.listed = true;
            conv.time = System.currentTimeMillis();
        }
        conv.top = top;
    }
}
