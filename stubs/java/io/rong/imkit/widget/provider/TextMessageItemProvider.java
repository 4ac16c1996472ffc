// Replaces RongCloud IMKit's io.rong.imkit.widget.provider.TextMessageItemProvider: working
// replacement, built in code: a text bubble. Tapping a bubble that is a web link goes to the
// conversation behaviour listener, else opens the link.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.RongUtils;
import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView view = new TextView(context);
        int padding = RongUtils.dip2px(10);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(15);
        view.setTextColor(Color.BLACK);
        return view;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        TextView view = (TextView) v;
        view.setText(content.getContent());
        boolean mine = message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId());
        view.setBackgroundColor(mine ? 0xFFA8E27B : Color.WHITE);
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
        String text = content.getContent().trim();
        if (!Patterns.WEB_URL.matcher(text).matches()) {
            return;
        }
        RongIM.ConversationBehaviorListener listener = RongIM.getInstance().getConversationBehaviorListener();
        if (listener == null || !listener.onMessageLinkClick(view.getContext(), text)) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URLUtil.guessUrl(text))));
        }
    }
}
