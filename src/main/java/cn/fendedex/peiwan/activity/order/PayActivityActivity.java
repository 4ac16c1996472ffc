/*
 * Lets the user pay for one order by combining account balance, at most one coupon and either
 * Alipay (pay way 7) or a Wechat channel (pay way 11). onCreate reads the order from the intent
 * and may request the balance and the usable coupons. Those replies arrive later and fill balance
 * and the coupon rows. Every selection change goes through calculatePrice, which splits totalMoney
 * into couponsDeduction, mAccountMoney and mPayMoney and may reset mPayway. pay() copies that
 * split into the order, sends OrderCreate, and lets the returned pay way choose: finish at once,
 * Alipay via mHandler, or Wechat via listener. Failed or cancelled channel payments call tuikuan.
 */
package cn.fendedex.peiwan.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.pwd.SettingPayPwdActivity;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.PayModel;
import cn.fendedex.peiwan.http.vo.model.user.Discount;
import cn.fendedex.peiwan.http.vo.model.user.ListDiscount;
import cn.fendedex.peiwan.http.vo.model.user.Quota;
import cn.fendedex.peiwan.http.vo.param.order.OrderCreateParam;
import cn.fendedex.peiwan.http.vo.param.order.OrderOperationParam;
import cn.fendedex.peiwan.mtasdk.MtaUtils;
import cn.fendedex.peiwan.rongyunsdk.utils.RongyunUtils;
import cn.fendedex.peiwan.service.AlipayService;
import cn.fendedex.peiwan.service.WeixinPayService;
import cn.fendedex.peiwan.util.OrderUtils;
import cn.fendedex.peiwan.util.PriceUtils;
import cn.fendedex.peiwan.util.codec.MD5;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.TitleBar;

import com.ipaynow.wechatpay.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.wechatpay.plugin.manager.route.impl.ReceivePayResult;

/**
 * 选择支付方式
 */

public class PayActivityActivity extends BaseActivity {
    /**
     * Views bound by ButterKnife.bind in onCreate; each id must exist in activity_pay_activity,
     * including the two layouts bound further down.
     */
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tvGameName)
    TextView tvGameName;
    @Bind(R.id.tvGameArea)
    TextView tvGameArea;
    @Bind(R.id.tvGameType)
    TextView tvGameType;
    @Bind(R.id.tvGamePrice)
    TextView tvGamePrice;
    @Bind(R.id.tvGameCount)
    TextView tvGameCount;
    @Bind(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @Bind(R.id.relayuerPay)
    RelativeLayout relayuerPay;
    @Bind(R.id.tvYuer)
    TextView tvYuer;
    @Bind(R.id.ivYuer)
    ImageView ivYuer;
    @Bind(R.id.relaPwd)
    RelativeLayout relaPwd;
    @Bind(R.id.edPwd)
    EditText edPwd;
    @Bind(R.id.tvOrderPriceNeed)
    TextView tvOrderPriceNeed;
    @Bind(R.id.ivzfb)
    ImageView ivzfb;
    @Bind(R.id.ivwx)
    ImageView ivwx;
    @Bind(R.id.relawxPay)
    RelativeLayout relawxPay;

    /**
     * Deserialized from the intent; pay() writes the payment split, pay way, coupon and hashed
     * password into it before sending it.
     */
    OrderCreateParam orderParam;
    /**
     * Last OrderCreate reply; tuikuan reads its oid, and it is cleared when the request fails.
     */
    PayModel payModel;

    //是否使用 --- 余额和优惠券
    private boolean useBalance, useCoupons;
      /* 优惠券金额*/
    float couponsDeduction;
    /* 优惠券id*/
    long couponsId;
    // 0:用户余额， 7：支付宝，11：微信
    private int mPayway;
    // 本次余额支付的金额
    private float mAccountMoney;
    // 第三方支付的金额
    private float mPayMoney;

    /**
     * Starts this screen for a result. The extra keys must match the ones read in onCreate.
     * RESULT_OK is set by a balance payment and by the Alipay 9000 and Wechat "00" callbacks.
     */
    public static void openActivity(Activity activity, OrderCreateParam param, boolean useBalance, boolean useCoupons, int requestCode) {
        Intent intent = new Intent(activity, PayActivityActivity.class);
        intent.putExtra("orderCreateParam", param);
        intent.putExtra("useBalance", useBalance);
        intent.putExtra("useCoupons", useCoupons);
        // The result reaches the caller's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_activity);
        ButterKnife.bind(this);
        // Null when the extra is missing; that case shows an error toast and finishes before
        // anything reads orderParam.
        orderParam = (OrderCreateParam) getIntent().getSerializableExtra("orderCreateParam");
        useBalance = getIntent().getBooleanExtra("useBalance", false);
        useCoupons = getIntent().getBooleanExtra("useCoupons", false);
        if (orderParam == null) {
            FendedexAppToast.toast(getString(R.string.toast_error));
            finish();
        } else {
            // Both requests are asynchronous, so bindData below runs while balance is still 0 and
            // the coupon list is still empty.
            if (useBalance) {
                getYuer();
            }
            if (useCoupons) {
                getDiscount();
            }
            bindData();
        }

    }

    /**
     * 账户余额
     */
    private void getYuer() {
        // Caps the usable balance at the order total: quota 5000 on a 3000 order gives balance
        // 3000, and quota 2000 gives 2000. A zero or negative quota, or a reply of another type,
        // leaves balance at 0 and does not make the balance row visible.
        PeiwanHttpService httpService = new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int requestCode, Object result, Object... params) throws Exception {
                if (result instanceof Quota) {
                    float total = ((Quota) result).getTotal();
                    if (total > 0) {
                        if (total > orderParam.totalMoney) {
                            balance = orderParam.totalMoney;
                        } else {
                            balance = total;
                        }
                        tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(balance)));
                        relayuerPay.setVisibility(View.VISIBLE);
                    }

                }
            }

            // Errors are ignored, so balance stays 0 and the later calculations treat the account
            // as empty.
            @Override
            public void onException(int requestCode, Exception e, Object... params) {

            }
        });
        httpService.startPeiwanHead("QuotaGet", new BaseParam(), Quota.class);
    }

    /**
     * Usable balance, never above orderParam.totalMoney because of the cap in getYuer; 0 until
     * QuotaGet succeeds.
     */
    float balance;

    /**
     * Coupons from GetUsableCoupons; set to null when that request fails.
     */
    ListDiscount discounts;
    @Bind(R.id.layoutDiscountRoot)
    LinearLayout layoutDiscountRoot;
    @Bind(R.id.layoutDiscount)
    LinearLayout layoutDiscount;

    /**
     * Success and failure both end in setDiscount, so a failed request hides the coupon section
     * and zeroes the coupon values.
     */
    private void getDiscount() {
        PeiwanHttpService httpService = new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int requestCode, Object result, Object... params) throws Exception {

                discounts = (ListDiscount) result;
                setDiscount();
            }

            @Override
            public void onException(int requestCode, Exception e, Object... params) {
                discounts = null;
                setDiscount();
            }
        });
        httpService.startPeiwanHead("GetUsableCoupons", new BaseParam(), ListDiscount.class);
    }

    /**
     * Rebuilds the coupon rows from scratch on each call, one inflated row per coupon, each with
     * its own click handler.
     */
    final void setDiscount() {
        layoutDiscount.removeAllViews();
        if (discounts != null && discounts.size() > 0) {
            layoutDiscountRoot.setVisibility(View.VISIBLE);
            for (int i = 0; i < discounts.size(); i++) {
                final Discount discount = discounts.get(i);
                // Inflated with attachToRoot false so the row can be added explicitly at the end
                // of the loop.
                View view = LayoutInflater.from(this).inflate(R.layout.layout_item_discount, layoutDiscount, false);
                TextView tvDiscount = (TextView) view.findViewById(R.id.tvDiscount);
                TextView tvDate = (TextView) view.findViewById(R.id.tvDate);
                TextView tvNum = (TextView) view.findViewById(R.id.tvNum);
                tvDiscount.setText(discount.getTitle());
                tvDate.setText(getString(R.string.discount_daoqi, discount.getExpiresAt()));
                tvNum.setText(getString(R.string.discount_number, discount.getCode()));
                // Captured by this row's listener so the handler can mark its own indicator
                // without looking it up again.
                final ImageView ivSrc = (ImageView) view.findViewById(R.id.ivSrc);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //检查最低消费
                        if (orderParam.totalMoney < discount.getMinimum()) {
                            FendedexAppToast.toast("最低消费" + PriceUtils.getPriceStr(discount.getMinimum()) + "元才能使用该劵");
                            return;
                        }
                        // The old state is saved before everything is cleared, so tapping the
                        // selected coupon again turns it off; at most one coupon is selected at a
                        // time.
                        final boolean wasSelected = discount.isSelected();
                        for (int i = 0; i < discounts.size(); i++) {
                            discounts.get(i).setSelected(false);

                        }
                        // Clears every row's indicator, including this row's, before the new state
                        // is applied.
                        for (int i = 0; i < layoutDiscount.getChildCount(); i++) {
                            layoutDiscount.getChildAt(i).findViewById(R.id.ivSrc).setSelected(false);
                        }
                        discount.setSelected(!wasSelected);
                        if (discount.isSelected()) {
                            ivSrc.setSelected(true);
                            // couponsDeduction and couponsId are read by calculatePrice and sent
                            // by pay().
                            couponsDeduction = discount.getDeductions();
                            couponsId = discount.getId();
                        } else {
                            ivSrc.setSelected(false);
                            couponsDeduction = 0;
                            couponsId = 0;

                        }
                        calculatePrice();
                    }
                });
                layoutDiscount.addView(view);
            }
        } else {
            // With no coupons the values return to 0, so pay() sends no coupon.
            layoutDiscountRoot.setVisibility(View.GONE);
            couponsDeduction = 0;
            couponsId = 0;
        }
    }

    /**
     * 账户余额 +优惠券 +微信 支付比,  票劵>余额。。。。
     * 余额的情况
     * 1、 票劵  >=  订单价格 。  无需支付
     * 2、票劵+余额>=订单价格   不足使用余额
     * 3、 优惠券 +余额+ 其他<=订单
     */
    final void calculatePrice() {
        // Branches first on whether a positive coupon is chosen, then on the balance toggle, then
        // on whether Alipay or Wechat is selected. Each branch sets mAccountMoney and mPayMoney.
        // When no channel will charge anything, mPayway goes back to 0.
        if (couponsDeduction > 0) {
            //优惠券金额》= 订单
            if (couponsDeduction >= orderParam.totalMoney) {
                mPayway = 0;
                mAccountMoney = 0f;
                mPayMoney = 0f;
                ivYuer.setSelected(false);
                ivwx.setSelected(false);
                ivzfb.setSelected(false);
                tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(mAccountMoney)));
                tvOrderPriceNeed.setText(getString(R.string.orderPrice, mPayMoney));
            } else {
                //使用账户余额
                if (ivYuer.isSelected()) {

                    //账户余额+票劵》=订单 .不足的使用余额
                    if (couponsDeduction + balance >= orderParam.totalMoney) {
                        mPayway = 0;
                        mPayMoney = 0f;
                        mAccountMoney = orderParam.totalMoney - couponsDeduction;
                        ivwx.setSelected(false);
                        ivzfb.setSelected(false);
                        relaPwd.setVisibility(View.VISIBLE);
                        tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(mAccountMoney)));
                        tvOrderPriceNeed.setText(getString(R.string.orderPrice, mPayMoney));
                    } else {
                        // The balance is not enough, so all of it is used. With total 5000, coupon
                        // 1000 and balance 2500, mPayMoney is 1500 when a channel is selected, or
                        // 0 otherwise.
                        mAccountMoney = balance;
                        if (ivwx.isSelected() || ivzfb.isSelected()) {
                            mPayMoney = (orderParam.totalMoney - mAccountMoney - couponsDeduction);
                        } else {
                            mPayMoney = 0f;
                            mPayway = 0;
                        }


                        tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(mAccountMoney)));
                        // Shows the remaining 1500 even when no channel is selected; pay() then
                        // refuses because the parts do not add up to the total.
                        tvOrderPriceNeed.setText(getString(R.string.orderPrice, PriceUtils.getPrice(orderParam.totalMoney - mAccountMoney - couponsDeduction)));

                    }

                } else {//未使用账户余额


                    // Without the balance, the selected channel pays total minus coupon. The
                    // balance row shows the available balance, not an amount used.
                    if (ivzfb.isSelected() || ivwx.isSelected()) {
                        mAccountMoney = 0f;
                        mPayMoney = orderParam.totalMoney - couponsDeduction;

                        tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(balance)));
                        tvOrderPriceNeed.setText(getString(R.string.orderPrice, PriceUtils.getPrice(mPayMoney)));
                    } else {
                        // Nothing is selected to cover the rest, so nothing is charged; the label
                        // still shows what would be due.
                        mAccountMoney = 0f;
                        mPayMoney = 0f;
                        mPayway = 0;

                        tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(balance)));
                        tvOrderPriceNeed.setText(getString(R.string.orderPrice, PriceUtils.getPrice(orderParam.totalMoney - couponsDeduction)));

                    }
                }
            }
        } else {

            // No positive coupon here; the same balance and channel cases are handled without a
            // deduction.
            if (ivYuer.isSelected()) {

                // Because balance is capped at totalMoney, this branch is taken only when the
                // balance equals the total, for example 3000 on a 3000 order. The whole order is
                // paid from the balance.
                if (balance >= orderParam.totalMoney) {

                    mAccountMoney = orderParam.totalMoney;
                    mPayMoney = 0f;
                    mPayway = 0;
                    ivzfb.setSelected(false);
                    ivwx.setSelected(false);
                    tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(mAccountMoney)));
                    tvOrderPriceNeed.setText(getString(R.string.orderPrice, PriceUtils.getPrice(mPayMoney)));
                } else {
                    // Partial balance: with balance 1200 on a 3000 order, mPayMoney is 1800 when a
                    // channel is selected, or 0 otherwise.
                    mAccountMoney = balance;
                    if (ivzfb.isSelected() || ivwx.isSelected()) {
                        mPayMoney = orderParam.totalMoney - mAccountMoney;
                    } else {
                        mPayMoney = 0f;
                        mPayway = 0;
                    }


                    tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(mAccountMoney)));
                    tvOrderPriceNeed.setText(getString(R.string.orderPrice, PriceUtils.getPrice(orderParam.totalMoney - mAccountMoney - couponsDeduction)));

                }

            } else {


                if (ivzfb.isSelected() || ivwx.isSelected()) {
                    mAccountMoney = 0f;
                    mPayMoney = orderParam.totalMoney - couponsDeduction;

                    tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(balance)));
                    tvOrderPriceNeed.setText(getString(R.string.orderPrice, PriceUtils.getPrice(mPayMoney)));
                } else {
                    mAccountMoney = 0f;
                    mPayMoney = 0f;
                    mPayway = 0;

                    tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(balance)));
                    tvOrderPriceNeed.setText(getString(R.string.orderPrice, PriceUtils.getPrice(orderParam.totalMoney - couponsDeduction)));

                }

            }
        }
    }

    private void bindData() {
        // The right title icon opens a private chat labelled as customer service.
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightIconClick(ImageView imgRightIcon) {
                super.OnRightIconClick(imgRightIcon);
                RongyunUtils.openPrivateChat(PayActivityActivity.this, "0", "客服");

            }
        });
        tvGameName.setText(orderParam.gameName);
        tvGameArea.setText(orderParam.area);
        tvGameType.setText("类型:" + OrderUtils.getOrderType(orderParam.orderType));
        // Unit 1 gets a per-hour suffix on the price; any other unit gets a per-round suffix.
        if (orderParam.unit == 1) {

            tvGamePrice.setText(PriceUtils.setPrice(0, orderParam.price, "/小时"));
        } else {

            tvGamePrice.setText(PriceUtils.setPrice(0, orderParam.price, "/每局"));
        }
        tvGameCount.setText("x" + orderParam.amount);
        // The order total is divided by 100 here, while the amount due is formatted through
        // PriceUtils.getPrice.
        tvOrderPrice.setText(getString(R.string.orderPrice, orderParam.totalMoney / 100f));
        tvOrderPriceNeed.setText(getString(R.string.orderPrice, PriceUtils.getPrice(orderParam.totalMoney)));
        // Dispatches to onClick's relawxPay case, which selects Wechat and sets mPayway to 11.
        // This happens unless its guards stop it, for example when the total is zero or less.
        relawxPay.performClick();
    }

    /**
     * One handler serves the forgot-password link, the pay button and the three payment rows.
     */
    @OnClick({R.id.tvForgetPwd, R.id.tvPay, R.id.relayuerPay, R.id.relazfbPay, R.id.relawxPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvForgetPwd:
                SettingPayPwdActivity.openActivity(this);
                break;
            case R.id.tvPay:
                pay();
                break;
            case R.id.relayuerPay:
                // When the coupon already covers the order, the balance toggle is refused.
                if (couponsDeduction >= orderParam.totalMoney) {
                    FendedexAppToast.toast("已选择优惠券支付了");
                    return;
                }
                // The toggle is flipped before recalculating. The password row follows the toggle
                // only when no channel is selected, because a channel payment needs no password.
                ivYuer.setSelected(!ivYuer.isSelected());
                calculatePrice();
                if (!ivwx.isSelected() && !ivzfb.isSelected()) {
                    relaPwd.setVisibility(ivYuer.isSelected() ? View.VISIBLE : View.GONE);
                }

                break;
            case R.id.relazfbPay:
                if (couponsDeduction >= orderParam.totalMoney) {
                    FendedexAppToast.toast("已选择优惠券支付");
                    return;
                }
                // mAccountMoney comes from the last calculatePrice. With coupon 1000 and
                // mAccountMoney 4000 on a 5000 order, no channel can be added.
                if (couponsDeduction + mAccountMoney >= orderParam.totalMoney) {
                    FendedexAppToast.toast("无需再支付");
                    return;
                }
                // 7 is the Alipay code stored in mPayway and sent as payWay.
                mPayway = 7;
                ivzfb.setSelected(true);
                ivwx.setSelected(false);
                // The password row is hidden once a third-party channel is chosen.
                relaPwd.setVisibility(View.GONE);
                calculatePrice();
                break;
            case R.id.relawxPay:
                if (couponsDeduction >= orderParam.totalMoney) {
                    FendedexAppToast.toast("已选择优惠券支付");
                    return;
                }
                if (couponsDeduction + mAccountMoney >= orderParam.totalMoney) {
                    FendedexAppToast.toast("无需再支付");
                    return;
                }
                // 11 is the Wechat code sent as payWay.
                mPayway = 11;
                ivwx.setSelected(true);
                ivzfb.setSelected(false);
                relaPwd.setVisibility(View.GONE);
                calculatePrice();
                break;
        }
    }

    private void pay() {
        //其他的支付不足
        if ((mAccountMoney + couponsDeduction + mPayMoney) < orderParam.totalMoney) {
            FendedexAppToast.toast("不够支付订单金额");
            return;
        }

        // A password is required only when the balance is selected and no channel payment remains.
        // The trimmed text is sent as its MD5 hash.
        if (ivYuer.isSelected() && mPayMoney == 0) {
            String payPwd = edPwd.getText().toString().trim();
            if (TextUtils.isEmpty(payPwd)) {
                FendedexAppToast.toast("请输入支付密码");
                return;
            }
            orderParam.accountPayPassword = MD5.encode(payPwd);

        }
        // payWay is sent as a string of the numeric code: 0, 7 or 11.
        orderParam.payWay = mPayway + "";
        orderParam.accountMoney = mAccountMoney;
        orderParam.payMoney = mPayMoney;
        orderParam.couponsMoney = couponsDeduction;
        orderParam.couponsID = couponsId;
        // The loading view is dismissed in both callbacks below.
        showLoading("");
        MtaUtils.statisticsEvent(PayActivityActivity.this, MtaUtils.EVENT_CREATE_ORDER, null);
        PeiwanHttpService httpService = new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int requestCode, Object result, Object... params) throws Exception {
                destroyLoading();
                // The server's pay way decides the next step, not the local mPayway. A reply of
                // another type or with another pay way only dismisses the loading view.
                if (result instanceof PayModel) {
                    PayModel model = (PayModel) result;
                    payModel = model;

                    if (model.getPayWay() == 7) {
                        payByAli(model);
                    } else if (model.getPayWay() == 11) {
                        payByWechat(model);
                    } else if (model.getPayWay() == 0) {
                        FendedexAppToast.toast("支付成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }

            @Override
            public void onException(int requestCode, Exception e, Object... params) {
                // Cleared so that a later tuikuan call cannot use the order from an earlier reply.
                payModel = null;
                destroyLoading();
                FendedexAppToast.toast(e.getMessage());
            }
        });

        httpService.startPeiwanHead("OrderCreate", orderParam, PayModel.class);
    }


    final void payByAli(PayModel payModel) {
        // The Alipay result comes back as a Message to mHandler.
        AlipayService.pay(this, mHandler, payModel);
    }

    final void payByWechat(PayModel payModel) {
        // The Wechat result comes back to listener.
        WeixinPayService.pay(this, listener, payModel);
    }

    /**
     * Handles respCode values: "00" ends the screen with RESULT_OK, "01" and "02" show a toast and
     * call tuikuan, and "03" only shows respMsg. Other codes and null params are ignored.
     */
    private ReceivePayResult listener = new ReceivePayResult() {
        @Override
        public void onIpaynowTransResult(ResponseParams responseParams) {
            if (responseParams != null) {
                String respCode = responseParams.respCode;
                String respMsg = responseParams.respMsg;
                String errorCode = responseParams.errorCode;

                if ("00".equals(respCode)) {
                    FendedexAppToast.toast("支付成功");
                    setResult(RESULT_OK);
                    finish();

                } else if ("01".equals(respCode)) {
                    FendedexAppToast.toast("支付失败" + "\n" + errorCode + "\n" + respMsg);
                    tuikuan();
                } else if ("02".equals(respCode)) {
                    FendedexAppToast.toast("取消支付");
                    tuikuan();
                } else if ("03".equals(respCode)) {
                    FendedexAppToast.toast(respMsg);
                }
            }
        }
    };

    /**
     * A Handler built with no Looper argument uses the Looper of the thread that creates the
     * activity. Message codes: 9000 finishes with RESULT_OK, 8000 only shows a toast, 4000 and
     * 6001 also call tuikuan, 999 shows msg.obj, and any other code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 999:
                    FendedexAppToast.toast("" + msg.obj);
                    break;
                case 9000:
                    FendedexAppToast.toast("支付成功");
                    setResult(RESULT_OK);
                    finish();

                    break;
                case 8000:
                    FendedexAppToast.toast("支付宝提示：订单处理中");

                    break;
                case 4000:
                    FendedexAppToast.toast("支付宝提示：订单支付失败");
                    tuikuan();
                    break;

                case 6001:
                    FendedexAppToast.toast("支付宝提示：用户手动取消支付");
                    tuikuan();
                    break;

                default:

                    break;
            }
        }
    };

    /**
     * 支付失败或取消时，对使用了余额的订单申请退款
     */
    final void tuikuan() {
        // A refund is requested only while the balance toggle is on and an OrderCreate reply is
        // held. The second argument to operationOrder is null, so no result is handled on this
        // screen.
        if (ivYuer.isSelected()) {
            if (payModel != null) {
                OrderOperationParam operationParam = new OrderOperationParam();
                operationParam.oid = payModel.getOid() + "";
                operationParam.type = operationParam.TYPE_TUIKUAN;
                HttpUtils.operationOrder(operationParam, null);
            }
        }
    }
}
