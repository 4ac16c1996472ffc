/*
 * Checkout screen for an order, splitting the total between account balance, an optional coupon
 * and an external payment via WeChat or Alipay, then submitting it. onCreate reads the
 * OrderCreateParam, starts the balance and coupon requests if asked, and bindData preselects
 * WeChat by performing a click. Every selection change goes through calculatePrice, which writes
 * the shared fields mPayway, mAccountMoney and mPayMoney and the price labels; pay copies them
 * into orderParam and posts OrderCreate. The reply picks the path: balance-only finishes at once,
 * Alipay results arrive on mHandler and WeChat results on listener, and a failed or cancelled
 * external payment calls tuikuan.
 */
package cn.fendedex.peiwan.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.order.adapter.DiscountAdapter;
import cn.fendedex.peiwan.activity.order.divider.DiscountDevider;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ipaynow.wechatpay.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.wechatpay.plugin.manager.route.impl.ReceivePayResult;

public class PayActivity extends BaseActivity {

    /**
     * The order being paid; set once in onCreate and filled with the chosen split by pay just
     * before submission. Every price rule compares against its totalMoney.
     */
    OrderCreateParam orderParam;
    @Bind(R.id.relaPwd)
    RelativeLayout relaPwd;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tvGameName)
    TextView tvGameName;
    @Bind(R.id.tvGameAmount)
    TextView tvGameAmount;
    @Bind(R.id.relayuerPay)
    RelativeLayout relayuerPay;
    @Bind(R.id.tvYuer)
    TextView tvYuer;
    @Bind(R.id.ivYuer)
    ImageView ivYuer;
    @Bind(R.id.edPwd)
    EditText edPwd;
    @Bind(R.id.tvOrderPriceNeed)
    TextView tvOrderPriceNeed;
    @Bind(R.id.ivzfb)
    ImageView ivzfb;
    @Bind(R.id.ivwx)
    ImageView ivwx;
    @Bind(R.id.layoutDiscountRoot)
    LinearLayout layoutDiscountRoot;
    @Bind(R.id.recyclerViewDis)
    RecyclerView recyclerViewDis;
    @Bind(R.id.layoutYuerItem)
    LinearLayout layoutYuerItem;
    @Bind(R.id.tvYuerItme)
    TextView tvYuerItme;
    @Bind(R.id.layoutDisItem)
    LinearLayout layoutDisItem;
    @Bind(R.id.tvDisItme)
    TextView tvDisItme;
    @Bind(R.id.relawxPay)
    RelativeLayout relawxPay;
    @Bind(R.id.tvSure)
    TextView tvSure;

    /**
     * 是否使用余额抵扣
     */
    private boolean useBalance;
    /**
     * 是否使用优惠券
     */
    private boolean useCoupons;

    /**
     * 优惠券可抵扣金额
     */
    float couponsDeduction;

    /**
     * 选中的优惠券id
     */
    long couponsId;

    /**
     * 可用账户余额（不超过订单金额）
     */
    float accountBalance;

    /**
     * Coupons from GetUsableCoupons, or null after a failed request. Its positions match the
     * adapter's, so selectedDiscountIndex indexes straight into it.
     */
    ListDiscount discountList;
    /**
     * -1 until a coupon is tapped; afterwards the last tapped position, even if that coupon has
     * since been toggled off again.
     */
    int selectedDiscountIndex = -1;
    /**
     * 支付方式
     * 0：余额支付
     * 11：微信支付
     * 7:支付宝支付
     *
     */
    private int mPayway;
    /**
     * Balance part of the current split, recomputed by calculatePrice and sent as accountMoney.
     */
    private float mAccountMoney;
    /**
     * Part charged to the external way; 0 whenever balance or coupon covers the order or no
     * external way is selected.
     */
    private float mPayMoney;

    /**
     * Last OrderCreate reply, kept so tuikuan can reach its oid; reset to null when the request
     * fails.
     */
    PayModel payModel;

    /**
     * The extra keys must match those read in onCreate. RESULT_OK is set after a balance, Alipay
     * or WeChat success.
     */
    public static void openActivity(Activity activity, OrderCreateParam param, boolean useBalance, boolean useCoupons, int requestCode) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("orderCreateParam", param);
        intent.putExtra("useBalance", useBalance);
        intent.putExtra("useCoupons", useCoupons);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pay_activity_new);
        // Binding must happen before any code below touches a view field, including bindData and
        // the network callbacks.
        ButterKnife.bind(this);

        orderParam = (OrderCreateParam) getIntent().getSerializableExtra("orderCreateParam");
        // Every later step reads orderParam, so without it the screen closes at once; the return
        // also skips the requests below.
        if (orderParam == null) {
            FendedexAppToast.toast(getString(R.string.toast_error));
            finish();
            return;
        }

        useBalance = getIntent().getBooleanExtra("useBalance", false);
        useCoupons = getIntent().getBooleanExtra("useCoupons", false);
        tvSure.setText("立即支付");

        // If these callbacks arrive after bindData, the initial WeChat selection is computed with
        // accountBalance and couponsDeduction still 0.
        if (useBalance) {
            getYuer();
        }

        if (useCoupons) {
            getDiscount();
        }


        bindData();
    }

    /**
     * Fetches the account quota and caps the usable balance at the order total, e.g. quota 80 on a
     * 50 order gives accountBalance 50, while quota 30 gives 30. A total of zero or less, a
     * non-Quota reply or an error leave accountBalance at 0 and the balance row's visibility
     * unchanged.
     */
    private void getYuer() {
        PeiwanHttpService postHttpService = new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int i, Object o, Object... objects) throws Exception {
                if (o instanceof Quota) {
                    Quota total = (Quota) o;
                    if (total.getTotal() > 0.00f) {
                        if (total.getTotal() > orderParam.totalMoney)
                            accountBalance = orderParam.totalMoney;
                        else
                            accountBalance = total.getTotal();

                        tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(accountBalance)));
                        relayuerPay.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onException(int i, Exception e, Object... objects) {

            }
        });
        postHttpService.startPeiwanHead("QuotaGet", new BaseParam(), Quota.class);

    }

    /**
     * Both outcomes end in setDiscount, so the coupon section is shown or hidden either way; on
     * error the list becomes null, which setDiscount treats as empty.
     */
    private void getDiscount() {
        PeiwanHttpService postHttpService = new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int i, Object o, Object... objects) throws Exception {
                discountList = (ListDiscount) o;
                setDiscount();
            }

            @Override
            public void onException(int i, Exception e, Object... objects) {
                discountList = null;
                setDiscount();
            }
        });
        postHttpService.startPeiwanHead("GetUsableCoupons", new BaseParam(), ListDiscount.class);
    }

    /**
     * With no coupons it hides the section and resets all coupon state, so calculatePrice treats
     * the order as coupon-free. Otherwise it shows a three-column grid and wires taps.
     */
    final void setDiscount() {
        if (discountList == null || discountList.size() == 0) {
            layoutDiscountRoot.setVisibility(View.GONE);
            couponsDeduction = 0.0f;
            couponsId = 0;
            selectedDiscountIndex = -1;
            return;
        }

        layoutDiscountRoot.setVisibility(View.VISIBLE);
        recyclerViewDis.setLayoutManager(new GridLayoutManager(this, 3));
        final DiscountAdapter adapter = new DiscountAdapter(discountList);
        recyclerViewDis.addItemDecoration(new DiscountDevider(this));
        recyclerViewDis.setAdapter(adapter);
        // A tap toggles the tapped coupon and deselects the previous one, so at most one is
        // selected. Example: tap 0 selects it; tap 1 deselects 0 and selects 1; tap 1 again
        // deselects it, leaving selectedDiscountIndex 1 but couponsDeduction 0.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Discount discount = discountList.get(position);
                // A coupon whose minimum exceeds the order total is refused before any selection
                // state changes.
                if (orderParam.totalMoney < discount.getMinimum()) {
                    FendedexAppToast.toast("最低消费" + PriceUtils.getPriceStr(discount.getMinimum()) + "元才能使用该劵");
                    return;
                }

                if (selectedDiscountIndex >= 0 && selectedDiscountIndex != position)
                    discountList.get(selectedDiscountIndex).setSelected(false);
                discount.setSelected(!discount.isSelected());
                selectedDiscountIndex = position;
                Log.v("tag", "----" + discountList.get(0).isSelected());
                if (discountList.size() > 1) {
                    Log.v("tag", "----" + discountList.get(1).isSelected());
                }
                // The deduction follows the coupon's new state, so a second tap on the same coupon
                // removes its discount.
                if (discount.isSelected()) {
                    couponsDeduction = discount.getDeductions();
                    couponsId = discount.getId();
                } else {
                    couponsDeduction = 0.0f;
                    couponsId = 0;
                }

                // Redraws every item so the previously selected coupon loses its highlight too.
                adapter.notifyDataSetChanged();

                // The coupon changes how much balance and external payment are still needed, so
                // the split is recomputed.
                calculatePrice();
            }
        });
    }

    /**
     * 根据选择的余额抵扣抵用券重新计算价格
     */
    final void calculatePrice() {
        // Split first by whether a coupon applies; inside each branch the result depends on the
        // selected state of the balance, WeChat and Alipay icons, which hold the chosen ways.
        if (couponsDeduction > 0.0f) {//已选了抵用券付款
            // The coupon alone covers the order: every way is deselected and nothing is charged,
            // e.g. total 30 with coupon 50 gives balance 0, payment 0 and mPayway 0.
            if (couponsDeduction >= orderParam.totalMoney) {
                mPayway = 0;
                mAccountMoney = 0.0f;
                mPayMoney = 0.0f;

                ivYuer.setSelected(false);
                ivwx.setSelected(false);
                ivzfb.setSelected(false);

                tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(mAccountMoney)));
                tvOrderPriceNeed.setText(getString(R.string.orderPrice, mPayMoney));
            } else if (ivYuer.isSelected()) {
                // Balance plus coupon covers the order, so only the remainder comes from balance,
                // e.g. total 100, coupon 20, balance 90 gives mAccountMoney 80 and mPayMoney 0.
                // External ways are deselected and the password row shown because this is now a
                // balance-only payment.
                if (couponsDeduction + accountBalance >= orderParam.totalMoney) {
                    mPayway = 0;
                    mPayMoney = 0.0f;
                    mAccountMoney = orderParam.totalMoney - couponsDeduction;

                    ivwx.setSelected(false);
                    ivzfb.setSelected(false);
                    relaPwd.setVisibility(View.VISIBLE);

                    tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(mAccountMoney)));
                    tvOrderPriceNeed.setText(getString(R.string.orderPrice, mPayMoney));
                } else {
                    // Balance falls short, so all of it is used and the rest goes to the external
                    // way, e.g. 100 − 50 − 20 = 30. With no external way selected mPayMoney stays
                    // 0, and pay then refuses the split as insufficient.
                    mAccountMoney = accountBalance;
                    if (ivwx.isSelected() || ivzfb.isSelected()) {
                        mPayMoney = orderParam.totalMoney - mAccountMoney - couponsDeduction;
                    } else {
                        mPayway = 0;
                        mPayMoney = 0.0f;
                    }

                    tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(mAccountMoney)));
                    tvOrderPriceNeed.setText(getString(R.string.orderPrice, PriceUtils.getPrice(orderParam.totalMoney - mAccountMoney - couponsDeduction)));
                }
            } else {
                // Balance not selected: the external way pays total minus coupon, while the
                // balance row keeps showing the full available balance.
                if (ivzfb.isSelected() || ivwx.isSelected()) {
                    mAccountMoney = 0.0f;
                    mPayMoney = orderParam.totalMoney - couponsDeduction;

                    tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(accountBalance)));
                    tvOrderPriceNeed.setText(getString(R.string.orderPrice, PriceUtils.getPrice(mPayMoney)));
                } else {
                    mAccountMoney = 0.0f;
                    mPayMoney = 0.0f;
                    mPayway = 0;

                    tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(accountBalance)));
                    tvOrderPriceNeed.setText(getString(R.string.orderPrice, PriceUtils.getPrice(orderParam.totalMoney - couponsDeduction)));
                }
            }
        } else {//未选抵用券
            // Same cases with no coupon. getYuer caps accountBalance at the total, so a quota of
            // 120 on a 100 order lands here as 100 with mPayMoney 0.
            if (ivYuer.isSelected()) {
                if (accountBalance >= orderParam.totalMoney) {
                    mAccountMoney = orderParam.totalMoney;
                    mPayMoney = 0.0f;
                    mPayway = 0;
                    ivzfb.setSelected(false);
                    ivwx.setSelected(false);

                    tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(mAccountMoney)));
                    tvOrderPriceNeed.setText(getString(R.string.orderPrice, PriceUtils.getPrice(mPayMoney)));
                } else {
                    mAccountMoney = accountBalance;
                    if (ivzfb.isSelected() || ivwx.isSelected()) {
                        mPayMoney = orderParam.totalMoney - mAccountMoney;
                    } else {
                        mPayway = 0;
                        mPayMoney = 0.0f;
                    }

                    tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(mAccountMoney)));
                    tvOrderPriceNeed.setText(getString(R.string.orderPrice, PriceUtils.getPrice(orderParam.totalMoney - mAccountMoney - couponsDeduction)));
                }
            } else {
                if (ivzfb.isSelected() || ivwx.isSelected()) {
                    mAccountMoney = 0.0f;
                    mPayMoney = orderParam.totalMoney - couponsDeduction;

                    tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(accountBalance)));
                    tvOrderPriceNeed.setText(getString(R.string.orderPrice, PriceUtils.getPrice(mPayMoney)));
                } else {
                    mAccountMoney = 0.0f;
                    mPayMoney = 0.0f;
                    mPayway = 0;

                    tvYuer.setText(getString(R.string.orderPrice, PriceUtils.getPrice(accountBalance)));
                    tvOrderPriceNeed.setText(getString(R.string.orderPrice, PriceUtils.getPrice(orderParam.totalMoney - couponsDeduction)));
                }
            }
        }

        // The summary lines appear only for non-zero deductions and read the values just computed
        // above.
        if (mAccountMoney > 0.0f) {
            layoutYuerItem.setVisibility(View.VISIBLE);
            tvYuerItme.setText(getString(R.string.income_money_jian, PriceUtils.getPrice(mAccountMoney)));
        } else {
            layoutYuerItem.setVisibility(View.GONE);
        }

        if (couponsDeduction > 0.0f) {
            layoutDisItem.setVisibility(View.VISIBLE);
            tvDisItme.setText(getString(R.string.income_money_jian, PriceUtils.getPrice(couponsDeduction)));
        } else {
            layoutDisItem.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the order name and price, then simulates a tap on the WeChat row, so the screen opens
     * with WeChat chosen and calculatePrice run once.
     */
    private void bindData() {
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightIconClick(ImageView rightIcon) {
                super.OnRightIconClick(rightIcon);
                // The title bar's right icon opens a private chat through RongyunUtils.
                RongyunUtils.openPrivateChat(PayActivity.this, "0", "客服");
            }
        });

        tvGameName.setText(orderParam.gameName + "-" + OrderUtils.getOrderType(orderParam.orderType));
        tvGameAmount.setText(setPrice(orderParam.totalMoney));
        tvOrderPriceNeed.setText(getString(R.string.orderPrice, PriceUtils.getPrice(orderParam.totalMoney)));

        // performClick runs the bound debouncing listener, which forwards to onClick with the
        // WeChat row.
        relawxPay.performClick();
    }

    @OnClick(value = {R.id.ivDiscountClose, R.id.relawxPay, R.id.relayuerPay, R.id.relazfbPay, R.id.tvSure, R.id.tvForgetPwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivDiscountClose:
                // Only toggles the coupon grid's visibility; the selected coupon stays applied.
                if (recyclerViewDis.getVisibility() == View.GONE) {
                    recyclerViewDis.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewDis.setVisibility(View.GONE);
                }
                break;
            case R.id.relawxPay:
                // An external way is refused when the coupon alone, or the coupon plus the balance
                // currently in use, already covers the total.
                if (couponsDeduction >= orderParam.totalMoney) {
                    FendedexAppToast.toast("已选择优惠券支付");
                    return;
                }

                if (couponsDeduction + mAccountMoney >= orderParam.totalMoney) {
                    FendedexAppToast.toast("无需再支付");
                    return;
                }

                // Choosing WeChat deselects Alipay and hides the password row, which is needed
                // only for a balance-only payment.
                mPayway = 11;
                ivwx.setSelected(true);
                ivzfb.setSelected(false);
                relaPwd.setVisibility(View.GONE);
                calculatePrice();

                break;
            case R.id.tvForgetPwd:
                SettingPayPwdActivity.openActivity(this);
                break;
            case R.id.relayuerPay:
                if (couponsDeduction >= orderParam.totalMoney) {
                    FendedexAppToast.toast("已选择优惠券支付了");
                    return;
                }

                // Toggles the balance before recalculating, so calculatePrice sees the new choice.
                ivYuer.setSelected(!ivYuer.isSelected());
                calculatePrice();

                // When an external way is selected, the password row is left as calculatePrice set
                // it; otherwise it follows the balance toggle.
                if (ivwx.isSelected() || ivzfb.isSelected()) {
                    return;
                }

                if (ivYuer.isSelected()) {
                    relaPwd.setVisibility(View.VISIBLE);
                } else {
                    relaPwd.setVisibility(View.GONE);
                }

                break;
            case R.id.relazfbPay:
                if (couponsDeduction >= orderParam.totalMoney) {
                    FendedexAppToast.toast("已选择优惠券支付");
                    return;
                }

                if (couponsDeduction + mAccountMoney >= orderParam.totalMoney) {
                    FendedexAppToast.toast("无需再支付");
                    return;
                }

                // Mirrors the WeChat case with payway 7 and the two icons swapped.
                mPayway = 7;
                ivzfb.setSelected(true);
                ivwx.setSelected(false);
                relaPwd.setVisibility(View.GONE);
                calculatePrice();

                break;
            case R.id.tvSure:
                pay();

            break;
        }
    }

    /**
     * Checks that balance, coupon and external payment add up to at least the total, copies the
     * split into orderParam and posts OrderCreate. The payWay in the reply, not mPayway, decides
     * which payment path follows.
     */
    private void pay() {
        //支付金额不够提示
        if (mAccountMoney + couponsDeduction + mPayMoney < orderParam.totalMoney) {
            FendedexAppToast.toast("不够支付订单金额");
            return;
        }

        // A password is needed only when the balance is selected and nothing is charged
        // externally; it is sent as an MD5 hash, and mixed balance-plus-external payments skip it.
        if (ivYuer.isSelected()) {
            if (mPayMoney == 0.0f) {
                String pwd = edPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    FendedexAppToast.toast("请输入支付密码");
                    return;
                }

                orderParam.accountPayPassword = MD5.encode(pwd);
            }
        }

        // payWay is sent as text, e.g. 11 becomes "11".
        orderParam.payWay = mPayway + "";
        orderParam.accountMoney = mAccountMoney;
        orderParam.payMoney = mPayMoney;
        orderParam.couponsMoney = couponsDeduction;
        orderParam.couponsID = couponsId;

        // The loading view is removed in both callbacks, so it never stays up after the request
        // ends.
        showLoading("");
        MtaUtils.statisticsEvent(this, MtaUtils.EVENT_CREATE_ORDER, null);
        PeiwanHttpService postHttpService = new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int i, Object o, Object... objects) throws Exception {
                destroyLoading();

                if (o instanceof PayModel) {
                    PayModel model = (PayModel) o;
                    // Kept for tuikuan, which needs the oid if the external payment later fails or
                    // is cancelled.
                    payModel = model;
                    // A reply with a payWay other than 0, 7 or 11, or one that is not a PayModel,
                    // leaves the screen open with no message.
                    if (model.getPayWay() == 7) {//支付宝支付
                        payByAli(model);
                    } else if (model.getPayWay() == 11) {//微信支付
                        payByWechat(model);
                    } else if (model.getPayWay() == 0) {//余额支付
                        FendedexAppToast.toast("支付成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }

            @Override
            public void onException(int i, Exception e, Object... objects) {
                payModel = null;
                destroyLoading();
                FendedexAppToast.toast(e.getMessage());
            }
        });
        postHttpService.startPeiwanHead("OrderCreate", orderParam, PayModel.class);

    }

    /**
     * Alipay reports its result by sending a message to mHandler whose what is the result code.
     */
    final void payByAli(PayModel model) {
        AlipayService.pay(this, mHandler, model);
    }

    /**
     * 微信支付
     *
     * @param model
     */
    final void payByWechat(PayModel model) {
        WeixinPayService.pay(this, listener, model);

    }

    /**
     * 微信支付回调
     */
    private ReceivePayResult listener = new ReceivePayResult() {
        @Override
        public void onIpaynowTransResult(ResponseParams responseParams) {
            if (null != responseParams) {
                String respCode = responseParams.respCode;
                String errorCode = responseParams.errorCode;
                String respMsg = responseParams.respMsg;
                // "00" finishes with RESULT_OK; "01" and "02" show a toast and call tuikuan; "03"
                // only shows respMsg; any other code or a null response does nothing.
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
     * 支付宝支付结果回调，what 为结果码
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 9000 finishes with RESULT_OK; 4000 and 6001 call tuikuan after the toast; 8000 only
            // reports that the order is pending; 999 shows msg.obj as text; other codes are
            // ignored.
            switch (msg.what) {
                case 999:
                    FendedexAppToast.toast("" + msg.obj);
                    break;
                case 4000:
                    FendedexAppToast.toast("支付宝提示：订单支付失败");
                    tuikuan();
                    break;
                case 6001:
                    FendedexAppToast.toast("支付宝提示：用户手动取消支付");
                    tuikuan();
                    break;
                case 8000:
                    FendedexAppToast.toast("支付宝提示：订单处理中");
                    break;
                case 9000:
                    FendedexAppToast.toast("支付成功");
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    //自动退款
    final void tuikuan() {
        // Acts only when the balance way is selected and an OrderCreate reply exists. It sends a
        // TYPE_TUIKUAN operation for that order's oid with a null callback, so its outcome is not
        // observed here.
        if (ivYuer.isSelected()) {
            if (payModel != null) {
                OrderOperationParam operationParam = new OrderOperationParam();
                operationParam.oid = payModel.getOid() + "";
                operationParam.type = operationParam.TYPE_TUIKUAN;
                HttpUtils.operationOrder(operationParam, null);
            }
        }
    }

    /**
     * Builds the header price as a 12dp black currency sign followed by the amount from
     * PriceUtils.getPrice in 20dp bold black; the colour comes from the application instance's
     * resources.
     */
    public SpannableStringBuilder setPrice(float f) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int colorblack = PwApplication.getInstance().getResources().getColor(R.color.color_000000);
        SpannableString spannableString = new SpannableString("￥");
        spannableString.setSpan(new ForegroundColorSpan(colorblack), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        SpannableString spannableString2 = new SpannableString(PriceUtils.getPrice(f) + "");
        spannableString2.setSpan(new ForegroundColorSpan(colorblack), 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan(20, true), 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString2);
        return spannableStringBuilder;
    }
}
