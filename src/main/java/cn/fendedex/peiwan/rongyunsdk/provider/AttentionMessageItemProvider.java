/*
 * Renders AttentionMessage items in the RongCloud conversation view with the shared
 * item_message_guanfang layout and ViewHolderGuangFang. newView inflates the row and stores the
 * holder and the inflating Context as view tags, and bindView and onItemClick read those tags
 * back, so they depend on newView having prepared the view. The first inflated title's colors are
 * cached so that bindView can put them back when a message carries no color. Without that, a view
 * once bound with a custom color would keep it. A click opens MeActivity with ACTION_FAN.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.user.MeActivity;
import cn.fendedex.peiwan.rongyunsdk.message.AttentionMessage;
import cn.fendedex.peiwan.rongyunsdk.provider.viewholder.ViewHolderGuangFang;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 关注消息
 */
@ProviderTag(messageContent = AttentionMessage.class, showPortrait = false, showSummaryWithName = false)
public class AttentionMessageItemProvider extends IContainerItemProvider.MessageProvider<AttentionMessage> {

    /**
     * Taken from the first view this provider inflates and then shared by all later views. It
     * stays null until newView has run once.
     */
    private ColorStateList defaultTitleColors;

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_guanfang, group, false);
        ViewHolderGuangFang holde = new ViewHolderGuangFang(view);
        if (defaultTitleColors == null) {
            defaultTitleColors = holde.tvTitle.getTextColors();
        }
        // The holder tag spares bindView a lookup of child views. The context tag is what
        // onItemClick uses to start an activity.
        view.setTag(R.id.tagHolder, holde);
        view.setTag(R.id.tagContext, context);
        return view;
    }

    @Override
    public void bindView(View view, int i, AttentionMessage message, UIMessage uiMessage) {
        ViewHolderGuangFang holder = (ViewHolderGuangFang) view.getTag(R.id.tagHolder);
        holder.tvTitle.setText(message.getTitle());
        String titleColor = message.getTitleColor();
        // The color arrives without '#', so "FF6600" becomes "#FF6600". A value Color.parseColor
        // cannot read throws. When the color is empty, the layout's default title color is restored.
        if(!TextUtils.isEmpty(titleColor)) {
            holder.tvTitle.setTextColor(Color.parseColor("#" + titleColor));
        } else if (defaultTitleColors != null) {
            holder.tvTitle.setTextColor(defaultTitleColors);
        }
        // The subtitle is the R.string.attention format filled with the sender's nickname. It is
        // read through the application instance rather than the view's context.
        holder.tvSubTitle.setText(PwApplication.getInstance().getResources().getString(R.string.attention, message.getNickName()));
    }

    @Override
    public Spannable getContentSummary(AttentionMessage message) {
        // The summary is the title alone, which matches showSummaryWithName = false on the tag.
        return new SpannableString(message.getTitle());
    }

    @Override
    public void onItemClick(View view, int position, AttentionMessage message, UIMessage uiMessage) {
        Object o = view.getTag(R.id.tagContext);
        // A view without a context tag only logs the tap, and nothing opens.
        if(o != null) {
            final Context context = (Context) o;
            MeActivity.openActivity(context, MeActivity.ACTION_FAN);
        }else{
            Log.v("tag", "context null");
        }
    }


}
