// Replaces RongCloud IMKit's io.rong.imkit.RongExtension (the conversation input bar): working
// replacement, built in code: a text field (child 0) and a send button (child 1). Send sends a
// TextMessage to the conversation named by the hosting activity's rong:// URI.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.Locale;

public class RongExtension extends LinearLayout {

    private final EditText input;

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void send() {
        String text = input.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Uri data = ((Activity) context).getIntent().getData();
        Conversation.ConversationType type = Conversation.ConversationType.valueOf(data.getLastPathSegment().toUpperCase(Locale.US));
        if (RongIM.getInstance().sendMessage(type, data.getQueryParameter("targetId"), TextMessage.obtain(text))) {
            input.setText("");
        }
    }
}
