// Replaces RongCloud IMKit's io.rong.imkit.widget.adapter.ConversationListAdapter: working
// replacement. A row (ViewHolder.layout) shows the target's portrait and name (RongIM user info),
// the summary of the newest message (its provider's getContentSummary), the time and the unread count.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utilities.RongUtils;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.UserInfo;

public class ConversationListAdapter extends BaseAdapter<UIConversation> {

    public static class ViewHolder {
        public View layout;
        AsyncImageView portrait;
        TextView title;
        TextView content;
        TextView time;
        TextView unread;
    }

    public ConversationListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        ViewHolder holder = new ViewHolder();
        int gap = RongUtils.dip2px(12);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(gap, gap, gap, gap);
        holder.portrait = new AsyncImageView(context);
        row.addView(holder.portrait, new LinearLayout.LayoutParams(RongUtils.dip2px(48), RongUtils.dip2px(48)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        holder.title = new TextView(context);
        holder.title.setTextSize(16);
        holder.title.setTextColor(Color.BLACK);
        holder.content = new TextView(context);
        holder.content.setSingleLine();
        holder.content.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(holder.title);
        texts.addView(holder.content);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        textParams.setMargins(gap, 0, gap, 0);
        row.addView(texts, textParams);

        LinearLayout side = new LinearLayout(context);
        side.setOrientation(LinearLayout.VERTICAL);
        side.setGravity(Gravity.END);
        holder.time = new TextView(context);
        holder.unread = new TextView(context);
        holder.unread.setTextColor(Color.WHITE);
        holder.unread.setBackgroundColor(Color.RED);
        holder.unread.setPadding(gap / 2, 0, gap / 2, 0);
        side.addView(holder.time);
        side.addView(holder.unread);
        row.addView(side);

        holder.layout = row;
        row.setTag(holder);
        return row;
    }

    @Override
    protected void bindView(View v, int position, final UIConversation data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        UserInfo info = RongIM.getInstance().getUserInfo(data.getConversationTargetId());
        holder.title.setText(info != null ? info.getName() : data.getConversationTargetId());
        holder.portrait.setImageURI(info != null ? info.getPortraitUri() : null);
        holder.content.setText(data.getMessageContent() == null ? ""
                : RongIM.getInstance().getContentSummary(data.getMessageContent()));
        holder.time.setText(DateFormat.format("MM-dd HH:mm", data.getUIConversationTime()));
        int unread = data.getUnReadMessageCount();
        holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        holder.layout.setBackgroundColor(data.isTop() ? 0xFFF2F2F2 : Color.WHITE);

        final RongIM.ConversationListBehaviorListener listener = RongIM.getInstance().getConversationListBehaviorListener();
        holder.portrait.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConversationPortraitClick(mContext, data.getConversationType(), data.getConversationTargetId());
            }
        });
        holder.portrait.setOnLongClickListener(view -> listener != null
                && listener.onConversationPortraitLongClick(mContext, data.getConversationType(), data.getConversationTargetId()));
    }
}
