/*
 * Popup menu of actions for one order, shown below an anchor view. The constructor inflates the
 * layout and sets up a PopOrderAdapter over popBeanList with the order id, state and seller id. It
 * also passes the popup itself to the adapter, so a tapped entry can close it. show rebuilds the
 * entries from system settings and its arguments, measures the content, places it and dims the
 * activity to half alpha. Any dismissal sets the alpha back to full.
 */
package cn.fendedex.peiwan.activity.order.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.order.pop.adapter.PopOrderAdapter;
import cn.fendedex.peiwan.activity.order.pop.object.PopBean;
import cn.fendedex.peiwan.util.DeviceUtils;
import cn.fendedex.peiwan.util.SysDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单操作菜单弹窗(帮助、退款、投诉、联系客服)
 */

public class MyPopwind extends PopupWindow {

    /**
     * Shared by reference with the adapter. show clears and refills it, and the adapter sees the
     * change after notifyDataSetChanged.
     */
    private List<PopBean> popBeanList = new ArrayList<>();
    private RecyclerView recyclerView;
    private PopOrderAdapter adapter;
    Activity activity;
    private int viewWidth;
    /**
     * 订单id
     */
    private String oid;
    /**
     * 订单状态
     */
    private int oState;
    /**
     * 卖家id
     */
    private String sellerId;

    public MyPopwind(Activity activity, String oid, int oState, String sellerId) {
        this.activity = activity;
        this.oid = oid;
        this.oState = oState;
        this.sellerId = sellerId;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_order, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.popStyle);
        // A non-null background together with outside touchable lets a tap outside the popup close
        // it.
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));
        setFocusable(true);
        setOutsideTouchable(true);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        adapter = new PopOrderAdapter(activity, popBeanList);
        adapter.setOid(oid);
        adapter.setoState(oState);
        adapter.setSellerId(sellerId);
        adapter.setMyPopwind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // Undoes the 0.5 alpha that show sets, no matter what closed the popup.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (activity != null) {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.alpha = 1f;
                    activity.getWindow().setAttributes(lp);
                }
            }
        });
    }

    /**
     * Help appears only when HELP_URL is set, and customer service only when CS_WX_CODE is set.
     * Complaint appears whenever isCanComplain is true. Refund also needs orderState 0 and an
     * empty refundReason. For example, isCanComplain true, orderState 1 and both settings set give
     * help, complaint and service. The list may end up empty.
     */
    public void show(View anchor, boolean isCanComplain, int orderState, String refundReason) {
        popBeanList.clear();
        if (!TextUtils.isEmpty(SysDataUtils.getSysDataString("HELP_URL"))) {
            popBeanList.add(new PopBean(0, "帮助"));
        }
        if (isCanComplain) {
            if (orderState == 0 && TextUtils.isEmpty(refundReason))
                popBeanList.add(new PopBean(1, "退款"));
            popBeanList.add(new PopBean(2, "投诉"));
        }
        if (!TextUtils.isEmpty(SysDataUtils.getSysDataString("CS_WX_CODE"))) {
            popBeanList.add(new PopBean(3, "联系客服"));
        }
        adapter.notifyDataSetChanged();

        // The x offset is the screen width minus viewWidth, measured with the entries just built.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The popup width is WRAP_CONTENT and is not known before showing, so the content is
        // measured unconstrained to get its natural width.
        getContentView().measure(spec, spec);
        viewWidth = getContentView().getMeasuredWidth();
        // The offset is counted from the anchor's left edge. For example, a 1080 px screen and a
        // 300 px menu give 780, which puts the menu's right edge at the screen edge when the
        // anchor starts at x 0.
        showAsDropDown(anchor, DeviceUtils.getScreenWidth() - viewWidth, 0);
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
        }
    }


}
