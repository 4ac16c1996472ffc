/*
 * Follow button with a follower count for one user. setData stores the user id and two callbacks,
 * hides the follow icon when the id equals the stored logged-in uid, and asks the server whether
 * that user is already followed. The view starts disabled and is enabled only when that answer
 * arrives. A click passes a login check and a self-check, then sends a follow-or-cancel request.
 * On success it flips the local follow state, adjusts mCount and notifies attentionCancelListener.
 * The count is never fetched here; callers supply it through setAttentionCount.
 */
package cn.fendedex.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.param.IdStringParam;
import cn.fendedex.peiwan.mtasdk.MtaUtils;
import cn.fendedex.peiwan.util.LoginUtils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.httputil.listener.AttentionOrCancelListener;
import cn.fendedex.peiwan.util.httputil.listener.GetIsAttentionListener;

public class AttentionHomeView extends FrameLayout {
    @Bind(R.id.tvAttentionCount)
    TextView tvAttentionCount;
    @Bind(R.id.ivAttention)
    ImageView ivAttention;

    IsAttentionListener isAttentionListener;
    AttentionCancelListener attentionCancelListener;

    public AttentionHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * mUid is the user being shown, mIsAttention whether the current user follows them, and mCount
     * the displayed follower count; the server callback and the click handler both write these.
     */
    int mUid;
    boolean mIsAttention;
    int mCount;

    public void setData(int uid, IsAttentionListener isAttentionListener, AttentionCancelListener attentionCancelListener) {
        this.mUid = uid;
        this.isAttentionListener = isAttentionListener;

        this.attentionCancelListener = attentionCancelListener;

        // On the user's own page there is no icon, and the click handler also returns early for
        // this uid.
        if (FendedexAppPrefs.getUid() == uid) {
            ivAttention.setVisibility(GONE);
        } else {
            ivAttention.setVisibility(VISIBLE);
        }

        getIsAttention();
    }

    public void setAttentionCount(int count) {
        this.mCount = count;
        // Concatenating with "" makes the int text; passing a bare int to setText would be read as
        // a string resource id.
        tvAttentionCount.setText("" + count);
    }

    public void setIsAttention(boolean isAttention) {
        this.mIsAttention = isAttention;
        ivAttention.setSelected(mIsAttention);
    }

    public interface IsAttentionListener {
        public void isAttention(boolean isAttention);
    }

    public interface AttentionCancelListener {
        public void success(boolean isAttention);
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_page_attention, this);
        ButterKnife.bind(this, view);

        // Stays disabled until getIsAttention succeeds, so a click cannot toggle from the default
        // false state before the real state is known.
        setEnabled(false);

        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.loginCheck())
                    return;
                if (mUid == FendedexAppPrefs.getUid())
                    return;

                IdStringParam param = new IdStringParam();
                param.setId(mUid + "");
                MtaUtils.statisticsEvent(getContext(), MtaUtils.EVENT_PAGE_ATTENTION, null);
                HttpUtils.attentionOrCancel(param, new AttentionOrCancelListener() {
                    @Override
                    public void onSuccess() {
                        // The toggle assumes mIsAttention matches the server. For example, if the
                        // user is followed and the count is 5, a success makes it unfollowed and
                        // shows 4. A count of 0 is never lowered below 0.
                        mIsAttention = !mIsAttention;
                        if (mIsAttention) {
                            mCount++;
                        } else if (mCount > 0) {
                            mCount--;
                        }
                        ivAttention.setSelected(mIsAttention);
                        tvAttentionCount.setText("" + mCount);

                        if (attentionCancelListener != null)
                            attentionCancelListener.success(mIsAttention);
                    }
                });

            }
        });
    }

    private void getIsAttention() {
        IdStringParam param = new IdStringParam();
        param.setId(mUid + "");
        HttpUtils.getIsAttention(param, new GetIsAttentionListener() {
            @Override
            public void onSuccess(Boolean isAttention) {
                // The server answer overwrites any local state before the view is enabled;
                // isAttentionListener then receives the same value.
                mIsAttention = isAttention;
                AttentionHomeView.this.setEnabled(true);
                AttentionHomeView.this.setIsAttention(mIsAttention);

                if (isAttentionListener != null)
                    isAttentionListener.isAttention(mIsAttention);
            }
        });
    }


}
