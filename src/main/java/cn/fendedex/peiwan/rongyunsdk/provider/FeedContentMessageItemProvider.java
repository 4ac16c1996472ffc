/*
 * Renders FeedContentMessage items with a plain title and subtitle in the shared official layout.
 * Unlike the Attention and Enter providers, it leaves the title color untouched. newView stores
 * the holder and the context as tags for bindView and onItemClick. A click opens the user's
 * dynamic page through ActUtils.openHomePageMeDynamic, passing the user's uid and entry type. It
 * does this only when the message carries a user and the view has a context tag.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.dynamic.object.User;
import cn.fendedex.peiwan.rongyunsdk.message.FeedContentMessage;
import cn.fendedex.peiwan.rongyunsdk.provider.viewholder.ViewHolderGuangFang;
import cn.fendedex.peiwan.util.ActUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 动态页内容消息
 */
@ProviderTag(messageContent = FeedContentMessage.class, showPortrait = false, showSummaryWithName = false)
public class FeedContentMessageItemProvider extends IContainerItemProvider.MessageProvider<FeedContentMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_guanfang, group, false);
        ViewHolderGuangFang holde = new ViewHolderGuangFang(view);
        view.setTag(R.id.tagHolder, holde);
        view.setTag(R.id.tagContext, context);
        return view;
    }

    @Override
    public void bindView(View view, int i, FeedContentMessage message, UIMessage uiMessage) {
        ViewHolderGuangFang holder = (ViewHolderGuangFang) view.getTag(R.id.tagHolder);
        holder.tvTitle.setText(message.getTitle());
        // The subtitle text is taken directly from the message, with no fallback.
        holder.tvSubTitle.setText(message.getSubTitle());

        // The uid and entry type are only logged here, when the message carries a user.
        User user = message.getUser();
        if (user != null) {
            int uid = user.getUid();
            int entryType = user.getEntryType();
            Log.v("tag", "uid:" + uid);
            Log.v("tag", "entryType:" + entryType);
        }
    }

    @Override
    public Spannable getContentSummary(FeedContentMessage message) {
        // The list summary shows only the title.
        return new SpannableString(message.getTitle());
    }

    @Override
    public void onItemClick(View view, int position, FeedContentMessage message, UIMessage uiMessage) {
        // A message without a user makes the click a no-op, and so does a view without a context
        // tag.
        User user = message.getUser();
        if(user != null) {
            Object o = view.getTag(R.id.tagContext);
            if(o != null) {
                final Context context = (Context) o;
                // The uid and entry type come straight from the message's User. The last argument
                // is passed as the constant 1.
                ActUtils.openHomePageMeDynamic(context, user.getUid(), user.getEntryType(), 1);
            }
        }
    }


}
