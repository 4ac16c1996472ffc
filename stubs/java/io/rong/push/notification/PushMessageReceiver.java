// Replaces RongCloud Push's io.rong.push.notification.PushMessageReceiver: working replacement.
// RongIMClient broadcasts MESSAGE_ARRIVED for a message that reaches the user while not connected;
// unless the subclass handles it, a notification is shown whose tap broadcasts MESSAGE_CLICKED;
// unless the subclass handles that, the conversation opens through its rong:// URI with isFromPush=true.
package io.rong.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String EXTRA_SENDER_ID = "senderId";
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_CONVERSATION_TYPE = "conversationType";
    public static final String EXTRA_PUSH_CONTENT = "pushContent";

    private static final String CHANNEL = "rc_notification";

    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = new PushNotificationMessage(intent.getStringExtra(EXTRA_SENDER_ID),
                intent.getStringExtra(EXTRA_TARGET_ID), intent.getStringExtra(EXTRA_CONVERSATION_TYPE),
                intent.getStringExtra(EXTRA_PUSH_CONTENT));
        if (ACTION_ARRIVED.equals(intent.getAction())) {
            if (!onNotificationMessageArrived(context, message)) {
                showNotification(context, intent, message);
            }
        } else if (ACTION_CLICKED.equals(intent.getAction())) {
            if (!onNotificationMessageClicked(context, message)) {
                openConversation(context, message);
            }
        }
    }

    private void showNotification(Context context, Intent intent, PushNotificationMessage message) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "IM", NotificationManager.IMPORTANCE_DEFAULT));
        int id = message.targetId.hashCode();
        PendingIntent click = PendingIntent.getBroadcast(context, id, new Intent(intent).setAction(ACTION_CLICKED),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(senderName(message))
                .setContentText(message.pushContent)
                .setContentIntent(click)
                .setAutoCancel(true)
                .build());
    }

    private void openConversation(Context context, PushNotificationMessage message) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(message.conversationType)
                .appendQueryParameter("targetId", message.targetId)
                .appendQueryParameter("title", senderName(message))
                .appendQueryParameter("isFromPush", "true").build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static String senderName(PushNotificationMessage message) {
        UserInfo info = RongIM.getInstance().getUserInfo(message.getSenderId());
        return info != null && info.getName() != null ? info.getName() : message.getSenderId();
    }
}
