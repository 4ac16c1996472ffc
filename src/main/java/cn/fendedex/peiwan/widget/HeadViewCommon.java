/*
 * Shows a user's profile header from a User: nickname, sex, birthday, constellation, interests and
 * occupation. Construction inflates the layout into this frame and binds the fields. setData then
 * fills the text views and hides each optional row whose value is empty, so it needs that binding
 * first and can be called again to refresh.
 */
package cn.fendedex.peiwan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.user.User;

/**
 * 个人资料头部：昵称、性别、生日、星座、爱好、职业
 */
public class HeadViewCommon extends FrameLayout {

    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvSex)
    TextView tvSex;
    @Bind(R.id.tvBirthDay)
    TextView tvBirthDay;
    @Bind(R.id.tvXingzuo)
    TextView tvXingzuo;
    @Bind(R.id.tvHobits)
    TextView tvHobits;
    @Bind(R.id.tvWork)
    TextView tvWork;
    @Bind(R.id.layoutBirthday)
    LinearLayout layoutBirthday;
    @Bind(R.id.layoutXingzuo)
    LinearLayout layoutXingzuo;
    @Bind(R.id.layoutHobit)
    LinearLayout layoutHobit;
    @Bind(R.id.layoutWork)
    LinearLayout layoutWork;

    /**
     * The only constructor takes attributes, so the view is meant to be created from an XML
     * layout; binding happens here, before any setData call can reach the fields.
     */
    public HeadViewCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * A null user leaves every view as it was, including rows shown by an earlier call.
     */
    public void setData(User user) {
        if (user != null) {
            this.tvUserName.setText(user.getNickName());
            // Only a sex value of 1 shows "男"; 0 or any other number shows "女".
            this.tvSex.setText((user.getSex() == 1 ? "男" : "女"));
            String birthday = user.getBirthday();
            if (!TextUtils.isEmpty(birthday)) {
                // Strips the literal suffix " 00:00:00", so a value with a zero time shows the
                // date part only; a value with any other time, or with no time, is shown
                // unchanged.
                String splits = birthday.replace(" 00:00:00", "");
                this.tvBirthDay.setText(splits);
                layoutBirthday.setVisibility(View.VISIBLE);
            } else {
                layoutBirthday.setVisibility(View.GONE);
            }

            // Constellation, interest and occupation follow one rule: null or empty hides the
            // whole row; otherwise the text is set and the row is made visible again, undoing a
            // GONE from an earlier call.
            String xingzuo = user.getConstellation();
            if (TextUtils.isEmpty(xingzuo)) {
                layoutXingzuo.setVisibility(View.GONE);
            } else {
                this.tvXingzuo.setText(xingzuo);
                layoutXingzuo.setVisibility(View.VISIBLE);
            }

            String interest = user.getInterest();
            if (TextUtils.isEmpty(interest)) {
                layoutHobit.setVisibility(View.GONE);
            } else {
                this.tvHobits.setText(interest);
                layoutHobit.setVisibility(View.VISIBLE);
            }

            String occupation = user.getOccupation();
            if (TextUtils.isEmpty(occupation)) {
                layoutWork.setVisibility(View.GONE);
            } else {
                tvWork.setText(occupation);
                layoutWork.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initView() {
        // inflate with this as root attaches the layout's children to this frame and returns this,
        // so the ids are then found among its own children.
        ButterKnife.bind(this, inflate(getContext(), R.layout.layout_head_common, this));
    }
}
