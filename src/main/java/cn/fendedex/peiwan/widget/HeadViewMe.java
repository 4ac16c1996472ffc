/*
 * Shows the header of the user's own page from a HomeMeZiliaoData: avatar, nickname, an entry-type
 * badge, description, two comma-separated tag lists, an order count and an optional voice clip.
 * The constructor inflates and binds the layout, then setData fills the views and hides any part
 * whose value is empty. A click on the voice row goes to a HeadViewMeListener set through
 * setHeadViewListener; the field is read at click time, so it may be set before or after setData.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.HomeMeZiliaoData;
import cn.fendedex.peiwan.util.DeviceUtils;

import com.facebook.drawee.view.SimpleDraweeView;

public class HeadViewMe extends FrameLayout {

    @Bind(R.id.ivHead)
    SimpleDraweeView ivHead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivType)
    ImageView ivType;
    @Bind(R.id.tvOrderCount)
    TextView tvOrderCount;
    @Bind(R.id.flowLayout)
    FlowLayout flowLayout;
    @Bind(R.id.tvDesc)
    TextView tvDesc;
    @Bind(R.id.layoutGexing)
    LinearLayout layoutGexing;
    @Bind(R.id.layoutshengyin)
    LinearLayout layoutshengyin;
    @Bind(R.id.flowLayoutShengyin)
    FlowLayout flowLayoutShengyin;
    @Bind(R.id.layoutVoiceRoot)
    LinearLayout layoutVoiceRoot;
    @Bind(R.id.layoutVoice)
    LinearLayout layoutVoice;
    @Bind(R.id.ivVoiceAnimation)
    ImageView ivVoiceAnimation;
    @Bind(R.id.tvVoiceTime)
    TextView tvVoiceTime;
    /**
     * Null until setHeadViewListener is called; voice clicks are ignored while it is null.
     */
    HeadViewMeListener headViewListener;

    public HeadViewMe(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.layout_me_head, this));
    }

    public void setData(HomeMeZiliaoData data) {
        if (data != null) {
            String headIco = data.getHeadIco();
            // An empty avatar URI skips the call, so the image from an earlier call or the layout
            // default stays.
            if (!TextUtils.isEmpty(headIco)) {
                ivHead.setImageURI(headIco);
            }
            this.tvName.setText(data.getNickName());

            // Entry type 1 shows the bm drawable, 2 shows bs, and any other value hides the badge.
            int type = data.getEntryType();
            if (type == 1) {
                ivType.setImageResource(R.drawable.bm);
                ivType.setVisibility(VISIBLE);
            } else if (type == 2) {
                ivType.setImageResource(R.drawable.bs);
                ivType.setVisibility(VISIBLE);
            } else {
                ivType.setVisibility(GONE);
            }

            String name = data.getDescription();
            if (TextUtils.isEmpty(name)) {
                tvDesc.setVisibility(GONE);
            } else {
                tvDesc.setVisibility(VISIBLE);
                tvDesc.setText(name);
            }
            // This one params object, with an 8dp right and 6dp top margin, is handed to every tag
            // in both flow layouts.
            MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT);
            params.rightMargin = DeviceUtils.dipToPx(8);
            params.topMargin = DeviceUtils.dipToPx(6);

            String label = data.getLabel();
            if (!TextUtils.isEmpty(label)) {
                // Splitting drops trailing empty pieces: "a,b" gives two tags, "a,,b" gives three
                // with an empty middle one, and "," gives an empty array, which hides the row.
                String[] labelArray = label.split(",");
                if (labelArray != null && labelArray.length > 0) {
                    setLabel(flowLayout, labelArray, params);
                    layoutGexing.setVisibility(VISIBLE);
                } else {
                    layoutGexing.setVisibility(GONE);
                }
            } else {
                layoutGexing.setVisibility(GONE);
            }

            String voiceLabel = data.getVoiceLabel();
            if (!TextUtils.isEmpty(voiceLabel)) {
                String[] labelArray = voiceLabel.split(",");
                if (labelArray != null && labelArray.length > 0) {
                    setLabel(flowLayoutShengyin, labelArray, params);
                    layoutshengyin.setVisibility(VISIBLE);
                } else {
                    layoutshengyin.setVisibility(GONE);
                }
            } else {
                layoutshengyin.setVisibility(GONE);
            }

            // The order count is formatted into the orderCountMe string resource and set on every
            // call, with no empty check.
            this.tvOrderCount.setText(getResources().getString(R.string.orderCountMe, data.getOrderCount()));

            final String voice = data.getVoice();
            if (TextUtils.isEmpty(voice)) {
                layoutVoiceRoot.setVisibility(GONE);
            } else {
                layoutVoiceRoot.setVisibility(VISIBLE);
                // The voice length is formatted into the seconds string resource.
                tvVoiceTime.setText(getResources().getString(R.string.seconds, data.getVoiceLength()));
                // Each call replaces the click listener, which captures this call's voice string;
                // when a later call has no voice, the old listener stays but its row is hidden.
                layoutVoice.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (headViewListener != null) {
                            headViewListener.clickVoice(ivVoiceAnimation, tvVoiceTime, voice);
                        }
                    }
                });
            }
        }
    }

    /**
     * Clears the container first so calling setData again replaces the tags instead of adding to
     * them, then adds one 10sp TextView per piece, in array order, with the tag background and
     * text color.
     */
    private void setLabel(FlowLayout layoutLabels, String[] labelArray, MarginLayoutParams params) {
        layoutLabels.removeAllViews();
        for (int i = 0; i < labelArray.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setBackgroundResource(R.drawable.home_page_tag);
            tv.setTextSize(10f);
            tv.setText(labelArray[i]);
            tv.setTextColor(getResources().getColor(R.color.color_19c8a9));
            layoutLabels.addView(tv, params);
        }
    }

    public void setHeadViewListener(HeadViewMeListener headViewListener) {
        this.headViewListener = headViewListener;
    }

    /**
     * Called with the animation image, the duration text view and the voice string captured by the
     * last setData call that had a voice.
     */
    public interface HeadViewMeListener {
        void clickVoice(ImageView ivVoice, TextView tvVoice, String url);
    }
}
