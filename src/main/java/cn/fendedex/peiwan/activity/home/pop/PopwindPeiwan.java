/*
 * Right-aligned drop-down popup listing caller-supplied GameMenu entries in a vertical list,
 * dimming the host activity while shown. PopMainadapter renders the entries, forwards a tap to the
 * caller's listener and dismisses this popup. show measures the content to place it and sets
 * window alpha to 0.5; the dismiss listener restores 1.0.
 */
package cn.fendedex.peiwan.activity.home.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.home.pop.adapter.PopMainadapter;
import cn.fendedex.peiwan.http.vo.model.sys.GameMenu;
import cn.fendedex.peiwan.util.DeviceUtils;

import java.util.List;

public class PopwindPeiwan extends PopupWindow {

    private RecyclerView recyclerView;
    private PopMainadapter adapter;
    Activity activity;
    private PopMainadapter.PopMainadapterListner popMainadapterListner;
    private List<GameMenu> popBeanList;
    private int viewWidth;

    public PopwindPeiwan(Activity activity, List<GameMenu> popBeanList, PopMainadapter.PopMainadapterListner popMainadapterListner) {
        this.activity = activity;
        this.popMainadapterListner = popMainadapterListner;
        // Kept by reference and handed to the adapter as is; a null list shows as an empty popup.
        this.popBeanList = popBeanList;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_peiwan, null);
        setContentView(contentView);
        viewWidth = contentView.getWidth();
        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置动画
        this.setAnimationStyle(R.style.popStyle);
        // 设置背景颜色
        this.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));
        // 设置可以获取焦点
        this.setFocusable(true);
        // 设置可以触摸弹出框以外的区域
        this.setOutsideTouchable(true);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        adapter = new PopMainadapter(activity, popBeanList);
        adapter.setPopwindPeiwan(this);
        adapter.setPopMainadapterListner(popMainadapterListner);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // popwindowdissmiss监听事件
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming from show on every dismissal, whether it comes from an
                // item tap or an outside touch.
                if (activity != null) {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    activity.getWindow().setAttributes(lp);
                }
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void show(View view) {
        // The content view has not been laid out at this point, so it is measured with no size
        // limit to get its natural width.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        getContentView().measure(unspecified, unspecified);
        viewWidth = getContentView().getMeasuredWidth();
        // The x offset is relative to the anchor's left edge. With an anchor at x=0, a 1080-pixel
        // screen and a 300-pixel popup, the offset is 780, so the popup's right edge meets the
        // screen's right edge.
        this.showAsDropDown(view, DeviceUtils.getScreenWidth() - viewWidth, 0);
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
        }
    }
}
