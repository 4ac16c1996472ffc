/*
 * Renders SysMessage items in the chat view without a portrait. newView inflates the layout and
 * stores its view holder as the view's tag, and bindView reads that tag back to fill in the title,
 * the title colour and an HTML subtitle. getContentSummary uses the title as the conversation
 * summary.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.rongyunsdk.message.SysMessage;
import cn.fendedex.peiwan.rongyunsdk.provider.viewholder.ViewHolderGuangFang;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = SysMessage.class, showPortrait = false, showSummaryWithName = false)
public class SysMessageItemProvider extends IContainerItemProvider.MessageProvider<SysMessage> {

    /**
     * Title text colours taken from the first inflated view, then shared by every view this
     * provider binds.
     */
    private ColorStateList defaultTitleColors;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_guanfang, viewGroup, false);
        ViewHolderGuangFang holder = new ViewHolderGuangFang(view);
        // Captured only on the first inflation, before any bindView call can change the colour.
        if (defaultTitleColors == null) {
            defaultTitleColors = holder.tvTitle.getTextColors();
        }
        view.setTag(holder);
        return view;
    }

    /**
     * 该方法用于绑定数据到视图上。
     */
    @Override
    public void bindView(View view, int i, SysMessage sysMessage, UIMessage uiMessage) {
        ViewHolderGuangFang holder = (ViewHolderGuangFang) view.getTag();

        String title = sysMessage.getTitle();
        if(!TextUtils.isEmpty(title)) {
            holder.tvTitle.setText(title);
        }

        String titleColor = sysMessage.getTitleColor();
        if(!TextUtils.isEmpty(titleColor)) {
            // The colour string is stored without the leading hash, so a value like ff3300 is
            // parsed as #ff3300. With no colour, the saved default is restored, because a recycled
            // view may still carry the colour of an earlier message.
            holder.tvTitle.setTextColor(Color.parseColor("#" + titleColor));
        } else if (defaultTitleColors != null) {
            holder.tvTitle.setTextColor(defaultTitleColors);
        }

        String subTitle = sysMessage.getSubTitle();
        if(!TextUtils.isEmpty(subTitle)) {
            // The subtitle is treated as HTML, so any markup in it shows as styled text.
            holder.tvSubTitle.setText(Html.fromHtml(subTitle));
        }


        // The detail view is always hidden for this message type.
        holder.tvDetail.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int i, SysMessage sysMessage, UIMessage uiMessage) {

    }

    /**
     * 消息体的显示摘要。
     */
    @Override
    public Spannable getContentSummary(SysMessage sysMessage) {
        return new SpannableString(sysMessage.getTitle());
    }


}
