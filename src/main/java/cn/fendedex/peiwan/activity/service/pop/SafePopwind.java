/*
 * Popup with two choices that dims its activity while shown and restores full opacity when
 * dismissed. The constructor inflates the layout, measures it and wires the two text items.
 * showAsDropDown places the popup and lowers the window alpha, and the dismiss listener sets it
 * back to 1. A tap on either item reports a type code and the item's text to the registered
 * SafePopwindOnitemClick, then closes the popup.
 */
package cn.fendedex.peiwan.activity.service.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.util.DeviceUtils;

/**
 * 安心赔弹出框
 *
 */
public class SafePopwind extends PopupWindow implements android.view.View.OnClickListener {

    private TextView tvTuikuan;
    private TextView tvTousu;
    private TextView tvOther;

    private int viewWidth;
    private SafePopwindOnitemClick safePopwindOnitemClick;
    Activity activity;

    public SafePopwind(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_safe, null);

        setContentView(view);
        // Measuring with UNSPECIFIED gives the content's natural width, kept in viewWidth for the
        // horizontal offset in showAsDropDown.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        viewWidth = view.getMeasuredWidth();

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));

        setFocusable(true);
        setOutsideTouchable(true);


        tvTuikuan = (TextView) view.findViewById(R.id.tvTuikuan);
        tvTousu = (TextView) view.findViewById(R.id.tvTousu);


        tvTuikuan.setOnClickListener(this);
        tvTousu.setOnClickListener(this);

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Resets alpha to 1.0 on every dismissal, whether it comes from an item tap or an
                // outside touch, undoing the 0.5 set in showAsDropDown.
                if ( activity != null ) {
                    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                    params.alpha = 1.0f;
                    activity.getWindow().setAttributes(params);
                }
            }
        });
    }

    @Override
    public void showAsDropDown(View parent) {
        // The x offset is the screen width minus the content width; for a 1080 px screen and 400
        // px of content, the popup shifts 680 px right of the anchor.
        showAsDropDown(parent, DeviceUtils.getScreenWidth() - viewWidth, 0);

        // 设置背景颜色变暗
        if ( activity != null ) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 0.5f;
            activity.getWindow().setAttributes(params);
        }
    }

    public interface SafePopwindOnitemClick {
        /**
         * @param itemType
         *            ,1为退款，2为投诉
         */
        public void itemClickListner(int itemType, String itemText);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tvTousu:
                click(2, tvTousu.getText().toString());
                break;
            case R.id.tvTuikuan:
                click(1, tvTuikuan.getText().toString());
                break;
        }
        // Dismissal follows any click here, after the callback runs for a matched item.
        dismiss();
    }

    private void click(int type, String text) {

        // With no listener registered, taps still close the popup but report nothing.
        if (safePopwindOnitemClick != null) {
            safePopwindOnitemClick.itemClickListner(type, text);
        }
    }


    public void setSafePopwindOnitemClick(SafePopwindOnitemClick safePopwindOnitemClick) {
        this.safePopwindOnitemClick = safePopwindOnitemClick;
    }


}
