// Replaces RongCloud IMLib's io.rong.imlib.model.Conversation: working replacement. A snapshot of one
// conversation of the connected user, as ImHub holds it.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE(1, "private"), SYSTEM(6, "system");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        /** The name used in rong:// URIs, e.g. "private". */
        public String getName() {
            return name;
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final boolean top;
    private final int unreadMessageCount;
    private final Message latestMessage;
    private final long time;

    public Conversation(ConversationType conversationType, String targetId, boolean top, int unreadMessageCount,
                        Message latestMessage, long time) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.top = top;
        this.unreadMessageCount = unreadMessageCount;
        this.latestMessage = latestMessage;
        this.time = time;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isTop() {
        return top;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /** Content of the newest message, null for a conversation without messages. */
    public MessageContent getLatestMessage() {
        return latestMessage == null ? null : latestMessage.getContent();
    }

    public String getSenderUserId() {
        return latestMessage == null ? null : latestMessage.getSenderUserId();
    }

    /** Time of the newest message, or of the creation for a conversation without messages. */
    public long getSentTime() {
        return time;
    }
}
