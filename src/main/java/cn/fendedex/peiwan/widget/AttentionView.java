/*
 * Follow prompt for one user. setData asks the server whether the given uid is already followed
 * and makes the prompt visible only when it is not. tvIgnore hides the prompt. tvAttention sends a
 * follow request; on success it hides the prompt and posts an AttentionEvent on the default
 * EventBus.
 */
package cn.fendedex.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.event.AttentionEvent;
import cn.fendedex.peiwan.http.vo.param.IdStringParam;
import cn.fendedex.peiwan.rongyunsdk.constant.SystemUser;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.httputil.listener.AttentionOrCancelListener;
import cn.fendedex.peiwan.util.httputil.listener.GetIsAttentionListener;

import de.greenrobot.event.EventBus;

public class AttentionView extends FrameLayout {
    public AttentionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Request for the current uid. It is null for a system user or before setData runs, and
     * onClick then only hides the view.
     */
    private IdStringParam param;

    public void setData(String uid) {
        // System users get no request, and param is set to null, so a follow tap only hides the
        // prompt.
        if (SystemUser.isSystemUser(uid)) {
            param = null;
            return;
        }
        param = new IdStringParam();
        param.setId(uid);

        HttpUtils.getIsAttention(param, new GetIsAttentionListener() {
            @Override
            public void onSuccess(Boolean isAttention) {
                // A followed user leaves visibility untouched; this callback only ever shows the
                // view.
                if (!isAttention) {
                    AttentionView.this.setVisibility(VISIBLE);
                }
            }
        });
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_attention, this);
        ButterKnife.bind(this, view);

    }

    @OnClick({R.id.tvIgnore, R.id.tvAttention})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvIgnore:
                setVisibility(GONE);
                break;
            case R.id.tvAttention:
                if (param == null) {
                    setVisibility(GONE);
                    return;
                }
                // The same param built in setData is reused, so the request targets the uid passed
                // last.
                HttpUtils.attentionOrCancel(param, new AttentionOrCancelListener() {
                    @Override
                    public void onSuccess() {
                        // Hiding waits for the success callback, so the prompt stays up until that
                        // callback arrives.
                        setVisibility(GONE);
                        EventBus.getDefault().post(new AttentionEvent());
                    }
                });

                break;
        }
    }
}
