// Replaces RongCloud IMKit's io.rong.imkit.model.UIConversation: working replacement. A conversation
// as a conversation-list row shows it.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class UIConversation {

    private final Conversation conversation;

    public UIConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    /** Sender of the newest message. */
    public String getConversationSenderId() {
        return conversation.getSenderUserId();
    }

    /** Content of the newest message, null when there is none. */
    public MessageContent getMessageContent() {
        return conversation.getLatestMessage();
    }

    public boolean isTop() {
        return conversation.isTop();
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    public long getUIConversationTime() {
        return conversation.getSentTime();
    }
}
