/*
 * Clickable share banner that shows an amount and, on tap, opens a share sheet for the stored
 * ShareInfo. setData stores the share content and replaces the default amount only with a positive
 * value. setParam supplies the entry source, which chooses whether the tap is counted by MtaUtils.
 * It also decides whether a successful share is reported to the server.
 */
package cn.fendedex.peiwan.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.ShareInfo;
import cn.fendedex.peiwan.http.vo.param.ShareParam;
import cn.fendedex.peiwan.mtasdk.MtaUtils;
import cn.fendedex.peiwan.util.PriceUtils;
import cn.fendedex.peiwan.util.Utils;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.listener.ShareListener;

/**
 * 分享领红包
 */
public class SharePacketView extends FrameLayout {

    @Bind(R.id.tvShareMoney)
    TextView tvShareMoney;
    @Bind(R.id.tvMsg)
    TextView tvMsg;

    /**
     * Default amount, kept whenever setData receives zero or a negative value.
     */
    private float money = 88800f;
    ShareInfo shareInfo;

    ShareParam shareParam;

    public SharePacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setParam(ShareParam shareParam){
        this.shareParam = shareParam;
    }

    public void setData(ShareInfo shareInfo, float money) {
        this.shareInfo = shareInfo;
        if (money > 0) {
            this.money = money;
        }
        // Shows the current amount even when the passed value was ignored.
        tvShareMoney.setText("￥" + PriceUtils.getPriceStr(this.money) + "元");
        tvMsg.setText("分享立得");
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_share_packet, this);
        ButterKnife.bind(this, view);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap is counted when there is no param or the entry is the home page, and not
                // counted for the order entry.
                if (shareParam == null) {
                    //默认来源是首页
                    MtaUtils.statisticsEvent(getContext(), MtaUtils.EVENT_PAGE_SHARE, null);
                } else if (shareParam.ENTRY_HOMEPAGE.equals(shareParam.entry)) {
                    MtaUtils.statisticsEvent(getContext(), MtaUtils.EVENT_PAGE_SHARE, null);
                } else if (shareParam.ENTRY_ORDER.equals(shareParam.entry)) {

                }

                // Sharing needs both a ShareInfo and a non-empty image URL, or the tap does
                // nothing after the count.
                if (shareInfo == null || TextUtils.isEmpty(shareInfo.getImageUrl())) return;

                Context context = getContext();
                // Sharing needs an Activity, so a view inflated with another kind of context does
                // not share.
                if (context instanceof Activity) {
                    Utils.share((Activity) context, new ShareListener() {

                        @Override
                        public void onSuccess() {
                            // The success report is sent only when a param was given, since it
                            // carries the share details.
                            if(shareParam != null) {
                                HttpUtils.shareReport(shareParam, null);
                            }
                        }
                    }, shareInfo);
                }
            }
        });

    }


}
