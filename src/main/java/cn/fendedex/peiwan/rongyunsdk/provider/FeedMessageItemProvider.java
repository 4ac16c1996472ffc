/*
 * Renders FeedMessage notifications in the shared official layout. The layout shows the title in
 * an optional color and the feed text as the subtitle. A click opens the home page of the
 * message's idol with its entry type, but only for a positive idolId. The context used for the
 * click comes from the tag set in newView.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.rongyunsdk.message.FeedMessage;
import cn.fendedex.peiwan.rongyunsdk.provider.viewholder.ViewHolderGuangFang;
import cn.fendedex.peiwan.util.ActUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 动态通知
 */

@ProviderTag(messageContent = FeedMessage.class, showPortrait = false, showSummaryWithName = false)
public class FeedMessageItemProvider extends IContainerItemProvider.MessageProvider<FeedMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_guanfang, group, false);
        ViewHolderGuangFang holde = new ViewHolderGuangFang(view);
        view.setTag(R.id.tagHolder, holde);
        view.setTag(R.id.tagContext, context);
        return view;
    }

    @Override
    public void bindView(View view, int i, FeedMessage message, UIMessage uiMessage) {
        ViewHolderGuangFang holder = (ViewHolderGuangFang) view.getTag(R.id.tagHolder);
        holder.tvTitle.setText(message.getTitle());
        String titleColor = message.getTitleColor();
        // The color comes without '#' and is parsed with Color.parseColor. When it is empty, the
        // view's current text color is left as it is.
        if(!TextUtils.isEmpty(titleColor)) {
            holder.tvTitle.setTextColor(Color.parseColor("#" + titleColor));
        }

        // The subtitle line shows the message's feed text.
        holder.tvSubTitle.setText(message.getFeedText());
    }

    @Override
    public Spannable getContentSummary(FeedMessage message) {
        return new SpannableString(message.getTitle());
    }

    @Override
    public void onItemClick(View view, int position, FeedMessage message, UIMessage uiMessage) {
        Object o = view.getTag(R.id.tagContext);
        if(o != null) {
            final Context context = (Context) o;
            long idolId = message.getIdolId();
            // An idolId of zero or less opens nothing. A positive id is narrowed to int for
            // ActUtils.openHomePage.
            if(idolId > 0) {
                ActUtils.openHomePage(context, (int) idolId, message.getEntryType());
            }
        }
    }
}
