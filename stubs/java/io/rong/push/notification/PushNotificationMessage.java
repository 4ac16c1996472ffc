// Replaces RongCloud Push's io.rong.push.notification.PushNotificationMessage: working replacement.
// What a push for a message carries: sender, conversation and the text to show.
package io.rong.push.notification;

public class PushNotificationMessage {

    private final String senderId;
    final String targetId;
    /** Conversation type name as in rong:// URIs, e.g. "private". */
    final String conversationType;
    final String pushContent;

    PushNotificationMessage(String senderId, String targetId, String conversationType, String pushContent) {
        this.senderId = senderId;
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.pushContent = pushContent;
    }

    public String getSenderId() {
        return senderId;
    }
}
