// Replaces RongCloud IMLib's io.rong.imlib.model.Message: working replacement. One stored message of
// one user; its content is decoded from the object name and bytes through the registered types.
package io.rong.imlib.model;

import io.rong.imlib.RongIMClient;

public class Message {

    public static class ReceivedStatus {

        private static final int DOWNLOADED = 4;

        private int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }

        public boolean isDownload() {
            return (flag & DOWNLOADED) == DOWNLOADED;
        }

        public void setDownload() {
            flag |= DOWNLOADED;
        }
    }

    /**
     * Only two states here, where IMLib's SentStatus also has values such as SENDING, RECEIVED and
     * READ.
     */
    public enum SentStatus {
        SENT, FAILED
    }

    private final int messageId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final String objectName;
    private final byte[] data;
    private final long time;
    private ReceivedStatus receivedStatus;
    private SentStatus sentStatus = SentStatus.SENT;
    private MessageContent content;

    public Message(int messageId, Conversation.ConversationType conversationType, String targetId, String senderUserId,
                   String objectName, byte[] data, long time, int receivedFlag) {
        this.messageId = messageId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.objectName = objectName;
        this.data = data;
        this.time = time;
        this.receivedStatus = new ReceivedStatus(receivedFlag);
    }

    /** A message to send: not stored yet, so it has no id. */
    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message(0, type, targetId, RongIMClient.getInstance().getCurrentUserId(), null, null,
                System.currentTimeMillis(), 0);
        message.content = content;
        return message;
    }

    /** A copy with its own received status, as a read from storage gives. */
    public Message copy() {
        Message message = new Message(messageId, conversationType, targetId, senderUserId, objectName, data, time,
                receivedStatus.getFlag());
        message.sentStatus = sentStatus;
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getObjectName() {
        return objectName;
    }

    public long getSentTime() {
        return time;
    }

    /**
     * Gives the same timestamp as getSentTime in this stub, unlike IMLib's Message, which keeps
     * the sent time and the received time apart.
     */
    public long getReceivedTime() {
        return time;
    }

    /** Null when the object name is not a registered type. */
    public MessageContent getContent() {
        if (content == null && data != null) {
            content = RongIMClient.decode(objectName, data);
        }
        return content;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }
}
