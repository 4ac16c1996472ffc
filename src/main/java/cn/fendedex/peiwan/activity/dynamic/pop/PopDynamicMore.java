/*
 * Popup menu offering a report action. show() dims the host activity's window to half opacity and
 * opens the popup under the anchor view. The dismiss listener restores full opacity, so every
 * dismissal, whether from tapping the report entry or touching outside, undoes the dimming. Clicks
 * reach the caller only through the listener set with setMoreListener.
 */
package cn.fendedex.peiwan.activity.dynamic.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.util.DeviceUtils;
import cn.fendedex.peiwan.util.LoginUtils;

public class PopDynamicMore extends PopupWindow {

    Activity activity;

    private TextView tvReport;


    private int viewWidth;


    PopDynamicMoreListener moreListener;

    public PopDynamicMore(Activity activity) {
        this.activity = activity;

        initView();
    }

    private void initView() {


        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.pop_dynamic_more, null);
        setContentView(view);

        // 设置宽度
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置高度
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        viewWidth = view.getWidth();

        // A non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        this.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        tvReport = (TextView) view.findViewById(R.id.tvReport);

        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked first, so loginCheck() runs only when a listener exists;
                // report fires only if both pass, and the popup is dismissed either way.
                if (moreListener != null && LoginUtils.loginCheck()) {
                    moreListener.report();
                }
                dismiss();
            }
        });

        this.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (activity != null) {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.alpha = 1f;// 1.0表示完全不透明
                    activity.getWindow().setAttributes(lp);
                }

            }
        });
    }


    public void show(View view) {

        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;// 1.0表示完全不透明
            activity.getWindow().setAttributes(lp);
        }

        int[] location = new int[2];

        view.getLocationInWindow(location);

        // The y coordinate is the anchor's top in the window plus its height, so the popup opens
        // just below the anchor.
        this.showAtLocation(view, Gravity.NO_GRAVITY, DeviceUtils.getScreenWidth() - viewWidth, location[1] + view.getHeight());
    }

    /**
     * If this is never called, tapping the report entry only dismisses the popup.
     */
    public void setMoreListener(PopDynamicMoreListener listener) {
        this.moreListener = listener;
    }

    /**
     * 点击事件接口
     */
    public interface PopDynamicMoreListener {
        void report();
    }
}
