// Replaces RongCloud IMKit's io.rong.imkit.widget.adapter.MessageListAdapter: working replacement.
// A row (ViewHolder.layoutItem) holds the sender's portrait (left for others, right for the user;
// only when the provider's @ProviderTag shows portraits) and the view of the provider registered for
// the message's content class, which binds it and handles taps.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.RongUtils;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class MessageListAdapter extends BaseAdapter<UIMessage> {

    public static class ViewHolder {
        public View layoutItem;
        AsyncImageView leftPortrait;
        AsyncImageView rightPortrait;
        FrameLayout contentBlock;
        View contentView;
        IContainerItemProvider.MessageProvider provider;
    }

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        ViewHolder holder = new ViewHolder();
        LinearLayout row = new LinearLayout(context);
        int size = RongUtils.dip2px(40);
        int gap = RongUtils.dip2px(8);
        holder.leftPortrait = new AsyncImageView(context);
        holder.rightPortrait = new AsyncImageView(context);
        holder.contentBlock = new FrameLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(gap, 0, gap, 0);
        row.addView(holder.leftPortrait, new LinearLayout.LayoutParams(size, size));
        row.addView(holder.contentBlock, params);
        row.addView(holder.rightPortrait, new LinearLayout.LayoutParams(size, size));
        row.setPadding(gap, gap / 2, gap, gap / 2);
        holder.layoutItem = row;
        row.setTag(holder);
        return row;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindView(View v, final int position, final UIMessage data) {
        final ViewHolder holder = (ViewHolder) v.getTag();
        final MessageContent content = data.getContent();
        final IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageProvider(content.getClass());
        if (holder.provider != provider) {
            holder.contentBlock.removeAllViews();
            holder.contentView = provider.newView(mContext, holder.contentBlock);
            holder.contentBlock.addView(holder.contentView);
            holder.provider = provider;
        }
        final RongIM.ConversationBehaviorListener listener = RongIM.getInstance().getConversationBehaviorListener();
        boolean mine = data.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId());
        ((LinearLayout) holder.layoutItem).setGravity(mine ? Gravity.END : Gravity.START);
        holder.leftPortrait.setVisibility(View.GONE);
        holder.rightPortrait.setVisibility(View.GONE);
        if (provider.getClass().getAnnotation(ProviderTag.class).showPortrait()) {
            AsyncImageView portrait = mine ? holder.rightPortrait : holder.leftPortrait;
            final UserInfo info = RongIM.getInstance().getUserInfo(data.getSenderUserId());
            portrait.setVisibility(View.VISIBLE);
            portrait.setImageURI(info == null ? null : info.getPortraitUri());
            portrait.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onUserPortraitClick(mContext, data.getMessage().getConversationType(), info);
                }
            });
            portrait.setOnLongClickListener(view -> listener != null
                    && listener.onUserPortraitLongClick(mContext, data.getMessage().getConversationType(), info));
        }
        provider.bindView(holder.contentView, position, content, data);
        holder.contentView.setOnClickListener(view -> {
            if (listener == null || !listener.onMessageClick(mContext, view, data.getMessage())) {
                provider.onItemClick(view, position, content, data);
            }
        });
        holder.contentView.setOnLongClickListener(view -> listener != null
                && listener.onMessageLongClick(mContext, view, data.getMessage()));
    }
}
