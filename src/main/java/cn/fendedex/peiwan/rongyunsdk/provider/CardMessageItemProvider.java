/*
 * Renders CardMessage items as a profile card showing avatar, nickname, entry badge, up to two
 * game names, order count, starting price and an optional voice clip. newView stores the holder
 * and the inflating Context as view tags. bindView fills the holder, and both the voice listener
 * and onItemClick read the context tag. The voice clip plays only when that context is a
 * ConversationActivity. A click on the card opens the user's home page through ActUtils.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.rongyunsdk.activity.ConversationActivity;
import cn.fendedex.peiwan.rongyunsdk.message.CardMessage;
import cn.fendedex.peiwan.util.ActUtils;
import cn.fendedex.peiwan.util.PriceUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.List;

/**
 * 名片消息
 */
@ProviderTag(messageContent = CardMessage.class, showProgress = false, showPortrait = false, showSummaryWithName = false)
public class CardMessageItemProvider extends IContainerItemProvider.MessageProvider<CardMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied. The
        // other providers pass group with attachToRoot false.
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_message, null);
        ViewHolderCard holde = new ViewHolderCard(view);
        view.setTag(R.id.tagHolder, holde);
        view.setTag(R.id.tagContext, context);
        return view;
    }

    @Override
    public void bindView(final View view, int i, final CardMessage message, UIMessage uiMessage) {
        final ViewHolderCard holder = (ViewHolderCard) view.getTag(R.id.tagHolder);
        // The banner URI is loaded into the avatar view. The nickname goes into tvName.
        holder.ivHead.setImageURI(message.getBanner());
        holder.tvName.setText(message.getNickName());
        // Entry type 1 and 2 each pick a badge. Any other value clears the image.
        int entryType = message.getEntryType();
        if(entryType == 1) {
            holder.ivEntryType.setImageResource(R.drawable.bm);
        }else if(entryType == 2) {
            holder.ivEntryType.setImageResource(R.drawable.bs);
        }else {
            holder.ivEntryType.setImageDrawable(null);
        }
        // The order count is inserted into the R.string.orderCount_2 format.
        holder.tvOrderCount.setText(PwApplication.getInstance().getResources().getString(R.string.orderCount_2, message.getOrderCount()));
        List<String> gameNames = message.getGameNames();
        // At most two game names are shown, and names after the second are ignored. With exactly
        // one name, tvGame2 is hidden.
        if(gameNames != null && gameNames.size() > 0) {
            // tvGame2 is hidden before the loop so that a view that earlier showed two games does
            // not keep the second one. tvGame1 is made visible again in the same way. For ["A",
            // "B", "C"], tvGame1 shows "A", tvGame2 shows "B", and the loop breaks at k = 2.
            holder.tvGame2.setVisibility(View.GONE);
            for(int k = 0; k < gameNames.size(); k++) {
                if(k == 0) {
                    holder.tvGame1.setVisibility(View.VISIBLE);
                    holder.tvGame1.setText(gameNames.get(0));
                }else if(k == 1){
                    holder.tvGame2.setVisibility(View.VISIBLE);
                    holder.tvGame2.setText(gameNames.get(1));
                }else{
                    break;
                }
            }
        }else{
            holder.tvGame1.setVisibility(View.GONE);
            holder.tvGame2.setVisibility(View.GONE);
        }
        // The minimum price is narrowed to float for PriceUtils. The result is wrapped with a "￥"
        // prefix and a "起" suffix.
        holder.tvPrice.setText("￥" + PriceUtils.getPriceStr((float) message.getMinPrice()) + "起");
        String voiceUrl = message.getVoice();
        if(TextUtils.isEmpty(voiceUrl)) {
            holder.layoutVoice.setVisibility(View.GONE);
        }else{
            holder.layoutVoice.setVisibility(View.VISIBLE);
            // The length is shown with an "s" suffix, so 12 becomes "12s".
            holder.tvVoiceTime.setText(message.getVoiceLength() + "s");
            // Each bind sets a new listener that replaces the one before. The listener captures
            // this bind's view, message and holder, so the tap plays the current message's clip
            // and animates its own icon.
            holder.layoutVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object o = view.getTag(R.id.tagContext);
                    // Only a ConversationActivity can play the clip. With any other context the
                    // tap is ignored.
                    if(o != null && o instanceof ConversationActivity) {
                        ConversationActivity activity = (ConversationActivity) o;
                        activity.playVoice(message.getVoice(), holder.ivVoiceAnimation);
                    }
                }
            });
        }
    }

    @Override
    public Spannable getContentSummary(CardMessage message) {
        String title = message.getTitle();
        // An empty or null title falls back to the fixed "推荐名片" text.
        if(TextUtils.isEmpty(title)) {
            title = "推荐名片";
        }
        return new SpannableString(title);
    }

    @Override
    public void onItemClick(View view, int position, CardMessage message, UIMessage uiMessage) {
        // Any exception here is printed and swallowed, including a failed cast of the tag, so a
        // click never crashes the list.
        try {
            Object o = view.getTag(R.id.tagContext);
            if(o != null) {
                final Context context = (Context) o;
                // The uid is narrowed to int, which is the type ActUtils.openHomePageDashen takes.
                ActUtils.openHomePageDashen(context, (int) message.getUid());
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The fields are package-private so the generated $$ViewBinder can assign them. They are set
     * only once the constructor has run.
     */
    class ViewHolderCard {
        @Bind(R.id.ivHead)
        SimpleDraweeView ivHead;
        @Bind(R.id.ivEnterType)
        ImageView ivEntryType;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvGame1)
        TextView tvGame1;
        @Bind(R.id.tvGame2)
        TextView tvGame2;
        @Bind(R.id.tvOrderCount)
        TextView tvOrderCount;
        @Bind(R.id.tvPrice)
        TextView tvPrice;

        @Bind(R.id.layoutVoice)
        LinearLayout layoutVoice;
        @Bind(R.id.tvVoiceTime)
        TextView tvVoiceTime;
        @Bind(R.id.ivVoiceAnimation)
        ImageView ivVoiceAnimation;
        

        public ViewHolderCard(View view) {
            // Fills every @Bind field from view. A missing id fails here, at inflation time,
            // rather than later in bindView.
            ButterKnife.bind(this, view);
        }
    }
}
