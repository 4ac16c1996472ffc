/*
 * Shows one order's details for either side of the trade, loaded by the id passed as the intent
 * extra "oid". Every onResume requests the order from a URL the subclass supplies. On success the
 * model is stored, bindData fills the shared views, and then the subclass hooks onOrderLoaded and
 * bindButtons run before the scroll view is revealed. isSeller decides which level labels appear
 * and how the title-bar popup opens. The popup is cleared on every load and built again on the
 * next tap.
 */
package cn.fendedex.peiwan.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.order.pop.MyPopwind;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.CustomModel;
import cn.fendedex.peiwan.http.vo.model.order.OrderDetailModel;
import cn.fendedex.peiwan.http.vo.param.order.OrderDetailParam;
import cn.fendedex.peiwan.util.OrderUtils;
import cn.fendedex.peiwan.util.PriceUtils;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.Utils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.OrderStateView;
import cn.fendedex.peiwan.widget.TitleBar;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public abstract class OrderDetailBaseActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Bind(R.id.orderStateView)
    OrderStateView orderStateView;

    @Bind(R.id.tvOrderNum)
    TextView tvOrderNum;
    @Bind(R.id.ivGameIcon)
    SimpleDraweeView ivGameIcon;
    @Bind(R.id.tvGameName)
    TextView tvGameName;

    @Bind(R.id.tvGameLevel)
    TextView tvGameLevel;

    @Bind(R.id.tvGameArea)
    TextView tvGameArea;
    @Bind(R.id.tvGamelevelWanjia)
    TextView tvGamelevelWanjia;

    @Bind(R.id.tvGameCount)
    TextView tvGameCount;
    @Bind(R.id.tvGamePrice)
    TextView tvGamePrice;
    @Bind(R.id.tvOrderPrice)
    TextView tvOrderPrice;

    @Bind(R.id.tvOrderCreateTime)
    TextView tvOrderCreateTime;

    @Bind(R.id.tvTip)
    TextView tvTip;
    /**
     * Set in bindData from system data chosen by order type; an empty value hides tvTip.
     */
    private String tip;

    //是否第一次
    private boolean firstShowDialog = true;

    @Bind(R.id.frameContent)
    FrameLayout frameContent;
    @Bind(R.id.frameButton)
    FrameLayout frameButton;
    @Bind(R.id.layoutContent)
    LinearLayout layoutContent;

    private String orderId;
    /**
     * Stays null until the first successful response, so onClick and the popup can only use it
     * after a load.
     */
    OrderDetailModel orderDetailModel;


    public FrameLayout getFrameButton() {
        return frameButton;
    }

    public FrameLayout getFrameContent() {
        return frameContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_base);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The content stays hidden until data arrives, so a missing or failed first load leaves an
     * empty screen rather than stale views. A missing "oid" shows a toast and finishes the screen.
     */
    private void initView() {
        scrollView.setVisibility(View.GONE);
        orderId = getIntent().getStringExtra("oid");
        if (TextUtils.isEmpty(orderId)) {
            FendedexAppToast.toast("订单id为空");
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen shows the order's current
        // status.
        getOrderDetail();
    }

    @OnClick(R.id.ivNumberCopy)
    public void onClick() {
        if (orderDetailModel != null)
            Utils.copy(orderDetailModel.getOrderNo());
    }

    private void getOrderDetail() {
        OrderDetailParam param = new OrderDetailParam();
        param.id = orderId;
        if (firstShowDialog) {
            showLoading();
            firstShowDialog = false;
        }
        // Returns asynchronously; the listener dismisses the loading dialog in both the success
        // and the failure path.
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int requestId, Object returnValue, Object... obj) throws Exception {
                // 取消虚拟进度条
                destroyLoading();

                // A null result dismisses the loader but binds nothing, so on the first load the
                // scroll view stays hidden.
                if (returnValue != null) {
                    orderDetailModel = (OrderDetailModel) returnValue;

                    // Shared fields are bound first, so the subclass hooks run against views that
                    // are already filled. The scroll view is shown last.
                    bindData();
                    onOrderLoaded(orderDetailModel);
                    // 底部按钮
                    bindButtons(orderDetailModel, getFrameButton());
                    scrollView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onException(int requestId, Exception exception, Object... obj) {
                // 取消虚拟进度条
                destroyLoading();

                // A failure leaves the previously bound data in place; on the first load the
                // screen stays hidden.
                FendedexAppToast.toast(exception.getMessage());
            }
        }).startPeiwanHead(getRequestUrl(),
                param, OrderDetailModel.class);
    }

    // 订单详情请求地址
    abstract String getRequestUrl();

    /**
     * Subclass hook called after the shared views are bound, with the same model that bindData
     * used.
     */
    abstract void onOrderLoaded(OrderDetailModel detail);

    // 底部按钮
    abstract void bindButtons(OrderDetailModel detail, FrameLayout frame);


    /**
     * Controls the status view, which level labels appear, and the flag passed to the popup.
     */
    abstract boolean isSeller();

    // 绑定订单详情数据
    final void bindData() {

        // 状态
        refreshOrderState(orderDetailModel);
        // 订单号
        tvOrderNum.setText(orderDetailModel.getOrderNo());
        // 游戏图标
        String gameIco = orderDetailModel.getGameIco();
        ivGameIcon.setImageURI(gameIco);
        // 游戏名称
        tvGameName.setText(orderDetailModel.getGameName() + "-"
                + OrderUtils.getOrderType(orderDetailModel.getOrderType()));
        // 大区
        tvGameArea.setText(getString(R.string.order_area, orderDetailModel.getArea()));
        // The seller sees their own level and the buyer's level on a second line. The buyer sees
        // only their own level, and the second line is hidden.
        if (isSeller()) {
            // 大神游戏等级
            tvGameLevel.setText(getString(R.string.dashen_level, orderDetailModel.getLevel()));
            tvGamelevelWanjia.setVisibility(View.VISIBLE);
            // 玩家游戏等级
            tvGamelevelWanjia.setText(getString(R.string.dashen_level_you, orderDetailModel.getBuyerLevel()));
        } else {
            // 玩家游戏等级
            tvGameLevel.setText(getString(R.string.wanjia_level, orderDetailModel.getBuyerLevel()));
            tvGamelevelWanjia.setVisibility(View.GONE);
        }


        // 单价
        if (orderDetailModel.getUnit() == 1) {
            // Unit 1 and unit 2 each use their own string resource with the price as a float. Any
            // other unit shows the plain price followed by "元".
            tvGamePrice.setText(getString(R.string.orderpricetime2, (float) PriceUtils.getPrice(orderDetailModel.getPrice())));
        } else if (orderDetailModel.getUnit() == 2) {
            tvGamePrice.setText(getString(R.string.orderpriceju2, (float) PriceUtils.getPrice(orderDetailModel.getPrice())));
        } else {
            tvGamePrice.setText(PriceUtils.getPrice(orderDetailModel.getPrice()) + "元");
        }

        // 购买数量
        tvGameCount.setText("x" + orderDetailModel.getAmount());
        // 订单总价
        tvOrderPrice.setText(PriceUtils.setPriceHasZero(getResources().getColor(R.color.color_333333),
                orderDetailModel.getTotalMoney(), ""));
        // 订单创建时间
        tvOrderCreateTime.setText(orderDetailModel.getCreateAt());
        // 订单提示说明
        if (orderDetailModel.getOrderType() == 1) {
            // Order type 1 uses ORDER_TIP; every other type uses ORDER_TIP_BS.
            tip = SysDataUtils.getSysDataString("ORDER_TIP");
        } else {
            tip = SysDataUtils.getSysDataString("ORDER_TIP_BS");
        }
        if (TextUtils.isEmpty(tip)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(tip);
        }
        // popWindow
        popWindow = null;
        // popWindow was cleared just above, so the next tap builds the popup from the newly loaded
        // model. The listener is replaced on each load.
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightIconClick(ImageView view) {
                // The popup is built on the first tap after each load, from the id, status and
                // seller of the model loaded at that moment. Each tap does pass
                // the current isTurn and reqRefundAt to show().
                if (popWindow == null) {
                    popWindow = new MyPopwind(OrderDetailBaseActivity.this, orderDetailModel.getId(), orderDetailModel.getStatus(), "" + orderDetailModel.getSeller());
                }
                // The two branches differ only in the boolean that tells the popup whether the
                // seller is viewing.
                if (isSeller()) {
                    popWindow.show(titleBar, true,
                            orderDetailModel.getIsTurn(), orderDetailModel.getReqRefundAt());
                } else {
                    popWindow.show(titleBar, false,
                            orderDetailModel.getIsTurn(), orderDetailModel.getReqRefundAt());
                }
            }
        });

        List<CustomModel> ext = orderDetailModel.getExt();
        // Old rows are removed only when the new list is non-empty. With an empty or null list the
        // layout is just hidden. For example, two entries produce two inflated key/value rows.
        if (ext != null && ext.size() > 0) {
            layoutContent.removeAllViews();
            for (int i = 0; i < ext.size(); i++) {
                CustomModel child = ext.get(i);
                // The row is inflated with attachToRoot false so it takes layoutContent's layout
                // params but is added explicitly below.
                View v = LayoutInflater.from(this).inflate(R.layout.view_order_item, layoutContent, false);
                TextView tvKey = (TextView) v.findViewById(R.id.tvKey);
                TextView tvValue = (TextView) v.findViewById(R.id.tvValue);
                tvKey.setText(child.getKey());
                tvValue.setText(child.getValue());
                layoutContent.addView(v);
            }
            layoutContent.setVisibility(View.VISIBLE);
        } else {
            layoutContent.setVisibility(View.GONE);
        }
    }

    /**
     * Built lazily in the title-bar listener and reset to null by every bindData.
     */
    MyPopwind popWindow;

    /**
     * Public so the status view can be refreshed from a model outside bindData; detail must not be
     * null.
     */
    public void refreshOrderState(OrderDetailModel detail) {
        orderStateView.setData(detail.getStatus(), isSeller());
    }
}
