/*
 * Shows a user's profile header: avatar, nickname, an entry type badge, description, two tag
 * groups, an optional voice clip, a price and an order count. initView inflates layout_other_head
 * into this view and looks up every child. setData(User) fills most of them, while setPrice and
 * setUserTotal fill the price and order count on their own, in any order. Taps on the voice row go
 * to the HeadViewListener. Because that listener is read only when a tap happens,
 * setHeadViewListener may be called before or after setData.
 */
package cn.fendedex.peiwan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.PageData;
import cn.fendedex.peiwan.http.vo.model.order.SellerInfo;
import cn.fendedex.peiwan.http.vo.model.user.User;
import cn.fendedex.peiwan.util.DeviceUtils;
import cn.fendedex.peiwan.util.PriceUtils;

import com.facebook.drawee.view.SimpleDraweeView;

public class HeadView extends FrameLayout {
    /**
     * Null until setHeadViewListener runs; voice taps are ignored while it is null.
     */
    HeadViewListener listener;
    private SimpleDraweeView ivHead;
    private TextView tvName;
    private TextView tvPrice;
    private ImageView ivType;
    private TextView tvOrderCount;
    private FlowLayout flowLayout;
    private LinearLayout layoutVoice;
    /**
     * voiceAnimation and voiceTime are handed to the listener on each voice tap, so the listener
     * can change them.
     */
    ImageView voiceAnimation;
    TextView voiceTime;
    private TextView tvDesc;
    private LinearLayout layoutGexing;
    private LinearLayout layoutshengyin;
    private FlowLayout flowLayoutVoice;

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.layout_other_head, this);
        ivHead = (SimpleDraweeView) view.findViewById(R.id.ivHead);
        tvName = (TextView) view.findViewById(R.id.tvName);
        tvPrice = (TextView) view.findViewById(R.id.tvPrice);
        ivType = (ImageView) view.findViewById(R.id.ivType);
        tvOrderCount = (TextView) view.findViewById(R.id.tvOrderCount);
        flowLayout = (FlowLayout) view.findViewById(R.id.flowLayout);
        layoutVoice = (LinearLayout) view.findViewById(R.id.layoutVoice);
        voiceAnimation = (ImageView) view.findViewById(R.id.ivVoiceAnimation);
        voiceTime = (TextView) view.findViewById(R.id.tvVoiceTime);
        tvDesc = (TextView) view.findViewById(R.id.tvDesc);
        layoutGexing = (LinearLayout) view.findViewById(R.id.layoutGexing);
        layoutshengyin = (LinearLayout) view.findViewById(R.id.layoutshengyin);
        flowLayoutVoice = (FlowLayout) view.findViewById(R.id.flowLayoutShengyin);
    }

    public void setData(PageData pageData) {
    }

    public void setData(User user) {
        // A null user leaves the header unchanged. An empty head icon keeps whatever image was set
        // before rather than clearing it.
        if (user != null) {
            String headIco = user.getHeadIco();
            if (!TextUtils.isEmpty(headIco)) {
                ivHead.setImageURI(headIco);
            }
            tvName.setText(user.getNickName());
            int entryType = user.getEntryType();
            // Entry type 1 shows the bm drawable and 2 shows the bs drawable; any other value
            // hides the badge.
            if (entryType == 1) {
                ivType.setImageResource(R.drawable.bm);
                ivType.setVisibility(VISIBLE);
            } else if (entryType == 2) {
                ivType.setImageResource(R.drawable.bs);
                ivType.setVisibility(VISIBLE);
            } else {
                ivType.setVisibility(GONE);
            }
            String description = user.getDescription();
            if (TextUtils.isEmpty(description)) {
                tvDesc.setVisibility(GONE);
            } else {
                tvDesc.setVisibility(VISIBLE);
                tvDesc.setText(description);
            }
            // One params object with an 8dp right and 6dp top margin, converted to pixels by
            // DeviceUtils, is passed for every tag in both groups. So all tags get the same
            // spacing.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = DeviceUtils.dipToPx(8);
            lp.topMargin = DeviceUtils.dipToPx(6);
            String label = user.getLabel();
            if (!TextUtils.isEmpty(label)) {
                // String.split drops trailing empty strings. A label of ",," therefore yields an
                // empty array and hides the group, while "a,,b" yields three entries, one of them
                // an empty tag.
                String[] strings = label.split(",");
                if (strings != null && strings.length > 0) {
                    setLabel(flowLayout, strings, lp);
                    layoutGexing.setVisibility(VISIBLE);
                } else {
                    layoutGexing.setVisibility(GONE);
                }
            } else {
                layoutGexing.setVisibility(GONE);
            }
            String voiceLabel = user.getVoiceLabel();
            if (!TextUtils.isEmpty(voiceLabel)) {
                String[] strings = voiceLabel.split(",");
                if (strings != null && strings.length > 0) {
                    setLabel(flowLayoutVoice, strings, lp);
                    layoutshengyin.setVisibility(VISIBLE);
                } else {
                    layoutshengyin.setVisibility(GONE);
                }
            } else {
                layoutshengyin.setVisibility(GONE);
            }
            // voice is captured by the click handler, so each tap reports the clip from the
            // setData call that installed that handler.
            final String voice = user.getVoice();
            if (TextUtils.isEmpty(voice)) {
                layoutVoice.setVisibility(GONE);
            } else {
                layoutVoice.setVisibility(VISIBLE);
                voiceTime.setText(getResources().getString(R.string.seconds, user.getVoiceLength()));
                layoutVoice.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.clickVoice(voiceAnimation, voiceTime, voice);
                        }
                    }
                });
            }
        }
    }

    public void setPrice(float minPrice) {
        // Passes 0 as the color argument to PriceUtils.setPrice, with the same 起 suffix the game
        // views use.
        tvPrice.setText(PriceUtils.setPrice(0, minPrice, "起"));
    }

    public void setUserTotal(SellerInfo sellerInfo) {
        // sellerInfo must not be null. Its order count is the format argument of the orderCount
        // string resource.
        tvOrderCount.setText(getResources().getString(R.string.orderCount, sellerInfo.getOrderCount()));
    }

    /**
     * Removes the group's earlier tags first, so repeated setData calls replace tags rather than
     * append them. Each string becomes a 10sp text view with the home_page_tag background and the
     * color_19c8a9 text color.
     */
    private void setLabel(FlowLayout flowLayout, String[] strings, ViewGroup.MarginLayoutParams lp) {
        flowLayout.removeAllViews();
        for (int i = 0; i < strings.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setBackgroundResource(R.drawable.home_page_tag);
            textView.setTextSize(10);
            textView.setText(strings[i]);
            textView.setTextColor(getResources().getColor(R.color.color_19c8a9));
            flowLayout.addView(textView, lp);
        }
    }

    public void setHeadViewListener(HeadViewListener headViewListener) {
        this.listener = headViewListener;
    }

    public interface HeadViewListener {
        /**
         * 语音
         */
        public void clickVoice(ImageView imageView, TextView textView, String voice);
    }
}
