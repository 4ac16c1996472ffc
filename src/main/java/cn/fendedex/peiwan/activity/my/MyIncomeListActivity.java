/*
 * Shows the user's drawable cash and total above a paged list of income records. onResume and
 * pull-to-refresh both call getHeadData and then getData from page 1. List replies come back to
 * this activity's onProcessData, which fills datas and moves page forward, while the quota and
 * withdrawal replies go to anonymous listeners. Tapping the header's tvTixian view requests
 * withdrawal preparation data, then opens TixianActivity or AutonymActivity depending on the auth
 * status.
 */
package cn.fendedex.peiwan.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.my.adapter.IncomeAdapter;
import cn.fendedex.peiwan.activity.my.object.Tixian;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.InComeList;
import cn.fendedex.peiwan.http.vo.model.Income;
import cn.fendedex.peiwan.http.vo.model.user.AuthInfo;
import cn.fendedex.peiwan.http.vo.model.user.Bank;
import cn.fendedex.peiwan.http.vo.model.user.Quota;
import cn.fendedex.peiwan.http.vo.model.user.TixianPrepare;
import cn.fendedex.peiwan.http.vo.param.order.GetCommentParam;
import cn.fendedex.peiwan.http.vo.param.order.GetSellerParam;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyIncomeListActivity extends BaseActivity implements OnTaskResultListener, OnRefreshLoadmoreListener {

    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private IncomeAdapter adapter;
    private List<Income> datas = new ArrayList<>();
    /**
     * The next page to request. It starts at 1, is reset to 1 on pull-to-refresh and on resume,
     * and goes up only after a full page arrives.
     */
    private int page = 1;
    /**
     * A reply holding exactly this many items counts as a full page, so another page may be
     * requested; a shorter reply turns load-more off.
     */
    private int pageSize = 20;

    /**
     * Inflated once in initView with recyclerView used only as the layout parent. It is attached
     * as the adapter's header on the first list reply, so getHeadData can fill it before it shows.
     */
    View headView;

    /**
     * Both hold amounts from the Quota reply and are filled again on every resume and refresh.
     */
    TextView drawCashView;
    TextView totalMoneyView;

    /**
     * Starts the screen with no extras, so the caller passes nothing.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, MyIncomeListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_list);
        // Binding must come after setContentView and before initView, which uses smartLayout and
        // recyclerView.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets up the list and the header but sends no request; the first load comes from onResume,
     * which runs after onCreate.
     */
    private void initView() {
        smartLayout.setOnRefreshLoadmoreListener(this);
        smartLayout.setEnableAutoLoadmore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // datas is handed to the adapter here and later changed in place by onProcessData,
        // followed by notifyDataSetChanged.
        adapter = new IncomeAdapter(this, datas);
        recyclerView.setAdapter(adapter);
        //头布局
        headView = LayoutInflater.from(this).inflate(R.layout.view_income_head, recyclerView, false);
        drawCashView = (TextView) headView.findViewById(R.id.tvMoney);
        totalMoneyView = (TextView) headView.findViewById(R.id.tvAllMoney);
        TextView tvTip = (TextView) headView.findViewById(R.id.tvTip);
        // The tip is read from system data under TAKE_MONEY_TIP; when it is null or empty, the
        // tvTip text from the layout stays as it is.
        String tip = SysDataUtils.getSysDataString("TAKE_MONEY_TIP");
        if (!TextUtils.isEmpty(tip)) tvTip.setText(tip);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, and the list reloads from page 1 as on a refresh.
        smartLayout.setEnableLoadmore(true);
        page = 1;
        getHeadData();
        getData(true);
    }

    private void getHeadData() {
        GetSellerParam param = new GetSellerParam();
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int api, Object data, Object... object) throws Exception {
                // A null quota leaves the header amounts and the click handler as they were.
                if (data != null) {
                    Quota quota = (Quota) data;
                    // Amounts are divided by 100 for display, so a drawCash of 1234 is passed to
                    // the orderPrice format as 12.34.
                    drawCashView.setText(getString(R.string.orderPrice, quota.getDrawCash() / 100f));
                    totalMoneyView.setText(getString(R.string.orderPrice, quota.getTotal() / 100f));
                    TextView tvTixian = (TextView) headView.findViewById(R.id.tvTixian);
                    // Set again on every successful quota load; each call replaces the earlier
                    // listener, so only one is active.
                    tvTixian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both callbacks below call destroyLoading, so the loading closes
                            // whether the request succeeds or fails.
                            showLoading();
                            new PeiwanHttpService(new OnTaskResultListener() {
                                @Override
                                public void onProcessData(int api, Object data, Object... object) throws Exception {
                                    destroyLoading();
                                    if (data != null) {
                                        TixianPrepare prepare = (TixianPrepare) data;
                                        AuthInfo authInfo = prepare.getAuthInfo();
                                        // With no auth info nothing opens; the loading has already
                                        // been dismissed.
                                        if (authInfo != null) {
                                            if (authInfo.getStatus() == 1) {//认证通过，跳转到提现页
                                                Tixian tixian = new Tixian();
                                                Bank bank = new Bank();
                                                bank.setCode(authInfo.getBankCardNum());
                                                bank.setName(authInfo.getBankName());
                                                tixian.setBank(bank);
                                                // These values go into Tixian as returned, without
                                                // the division by 100 used for the header.
                                                tixian.setLitmitMoney(prepare.getMinQuota());
                                                tixian.setTotalMoney(prepare.getQuota().getTotal());
                                                tixian.setUsefulMoney(prepare.getQuota().getDrawCash());
                                                TixianActivity.openActivity(MyIncomeListActivity.this, tixian);
                                            } else {//进行实名验证
                                                // Any status other than 1 opens real-name
                                                // verification, passing on the name, id number and
                                                // bank list from the reply.
                                                AutonymActivity.openActivity(MyIncomeListActivity.this, authInfo.getRealName(), authInfo.getIdNum(),
                                                        prepare.getBankList());
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onException(int api, Exception e, Object... object) {
                                    destroyLoading();
                                }
                            }).startPeiwanHead("BindCardPrePare", new BaseParam(), TixianPrepare.class);


                        }
                    });
                }
            }

            // A failed quota request is ignored, so the header keeps the amounts it last showed.
            @Override
            public void onException(int api, Exception e, Object... object) {

            }
        }).startPeiwanHead("QuotaGet", param, Quota.class);
    }

    /**
     * The second constructor argument is this activity when isShowDialog is true and null when it
     * is false; onResume passes true, while refresh and load-more pass false. Results reach this
     * activity's onProcessData or onException, and smartLayout is also handed to the service.
     */
    private void getData(boolean isShowDialog) {
        GetCommentParam param = new GetCommentParam();
        param.setPage(page);
        param.setPageSize(pageSize);
        new PeiwanHttpService(this, isShowDialog ? this : null, smartLayout).startPeiwanHead("IncomeList", param, InComeList.class);
    }

    /**
     * Requests the current page, which onProcessData has already moved past the last full page.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is turned back on because a short or empty page may have turned it off, and
        // page resets so that the reply replaces the list.
        smartLayout.setEnableLoadmore(true);
        page = 1;
        getHeadData();
        getData(false);
    }

    /**
     * Handles IncomeList replies only, since the header requests use their own listeners. With 45
     * records and pageSize 20, page 1 adds 20 and moves page to 2, and page 2 adds 20 and moves it
     * to 3. Page 3 then adds 5, turns load-more off and leaves page at 3.
     */
    @Override
    public void onProcessData(int api, Object data, Object... object) throws Exception {
        if (data != null) {
            // Clearing only on page 1 makes a refresh or resume replace the list, while later
            // pages append to it.
            if (page == 1) {
                datas.clear();
            }
            // The header is added once, on the first non-null reply, and kept from then on.
            if (adapter.getHeaderViewsCount() == 0) {
                adapter.addHeaderView(headView);
            }
            if (data != null) {
                InComeList inComeList = (InComeList) data;
                // An empty or missing list keeps the page and turns load-more off.
                if (inComeList.getList() != null && inComeList.getList().size() > 0) {
                    datas.addAll(inComeList.getList());
                    if (inComeList.getList().size() == pageSize) {
                        page++;
                    } else {
                        smartLayout.setEnableLoadmore(false);
                    }
                } else {
                    smartLayout.setEnableLoadmore(false);
                }
            }
            // Runs even for an empty reply, so a list cleared for page 1 is redrawn as empty.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onException(int api, Exception e, Object... object) {
        // Only the error text is shown. datas and page stay unchanged, so a later load-more asks
        // for the same page again.
        FendedexAppToast.toast(e.getMessage());
    }


    private String getUrlWithToken() {
        String url = "https://pay.shop.example/user/usertakemoney.html?" +
                "__v=mobile" +
                "&isapp=1" +
                "&token=" + FendedexAppPrefs.getToken() +
                "&uid=" + FendedexAppPrefs.getUid();

        return url;
    }
}
