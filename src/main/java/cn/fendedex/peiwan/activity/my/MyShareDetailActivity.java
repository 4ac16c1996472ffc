/*
 * Fetches the share details once when the screen opens and shows them. If the reply is a
 * ShareDetail with isShare true, the scroll view becomes visible, the time and count are filled,
 * and setData builds one row per user in two lists: used users with money, unused users without.
 * Any other reply, or a failure, shows the empty view instead.
 */
package cn.fendedex.peiwan.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.ShareDetail;
import cn.fendedex.peiwan.http.vo.model.ShareDetailUser;
import cn.fendedex.peiwan.util.PriceUtils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.EmptyView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyShareDetailActivity extends BaseActivity {


    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.layoutUseRoot)
    LinearLayout layoutUseRoot;
    @Bind(R.id.layoutUse)
    LinearLayout layoutUse;
    @Bind(R.id.layoutUseUnRoot)
    LinearLayout layoutUseUnRoot;
    @Bind(R.id.layoutUseUn)
    LinearLayout layoutUseUn;
    @Bind(R.id.emptyView)
    EmptyView emptyView;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, MyShareDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share_detail);
        ButterKnife.bind(this);
        // The request is made only here, so the details are not reloaded when the user comes back
        // to this screen.
        getShareDetail();
    }

    private void getShareDetail() {
        // Matched by destroyLoading in both callbacks below.
        showLoading();
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int api, Object data, Object... object) throws Exception {
                destroyLoading();
                // The instanceof test also rejects null, so a missing reply shows the empty view.
                if (data instanceof ShareDetail) {
                    ShareDetail shareDetail = (ShareDetail) data;
                    if (shareDetail.isShare()) {
                        scrollView.setVisibility(View.VISIBLE);

                        layoutUse.removeAllViews();
                        layoutUseUn.removeAllViews();

                        tvTime.setText(shareDetail.getCreateAt());
                        // The count is passed into the share_count format string.
                        tvCount.setText(getString(R.string.share_count, shareDetail.getNumbers()));
                        List<ShareDetailUser> usedUserList = shareDetail.getUse();
                        // true shows the money for used users; the unused list below passes false.
                        setData(layoutUse, usedUserList, true);
                        List<ShareDetailUser> unUsedUserList = shareDetail.getUnUse();
                        setData(layoutUseUn, unUsedUserList, false);

                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onException(int api, Exception e, Object... object) {
                // A failure shows both the empty view and the error text.
                destroyLoading();
                emptyView.setVisibility(View.VISIBLE);
                FendedexAppToast.toast(e.getMessage());
            }
        }).startPeiwanHead("ShareDetail", new BaseParam(), ShareDetail.class);
    }

    /**
     * Clears parent, then adds one inflated row per user in list order. For a null or empty list,
     * parent stays empty and the visibility of its own parent is not changed.
     */
    final void setData(LinearLayout parent, List<ShareDetailUser> userList, boolean isUse) {
        parent.removeAllViews();
        // Only a non-empty list makes the wrapper visible, and the cast needs parent's parent to
        // be a View.
        if (userList != null && userList.size() > 0) {
            ((View) parent.getParent()).setVisibility(View.VISIBLE);
            for (int i = 0; i < userList.size(); i++) {
                ShareDetailUser shareDetailUser = userList.get(i);
                // Inflated with attachToRoot false so that the layout params come from parent; the
                // row is added by addView below.
                View view = LayoutInflater.from(this).inflate(R.layout.layout_share_item, parent, false);
                SimpleDraweeView ivHead = (SimpleDraweeView) view.findViewById(R.id.ivHead);
                TextView tvName = (TextView) view.findViewById(R.id.tvName);
                TextView tvMoneyTitle = (TextView) view.findViewById(R.id.tvMoneyTitle);
                TextView tvMoney = (TextView) view.findViewById(R.id.tvMoney);
                if (isUse) {
                    // The money is formatted by PriceUtils.getPrice and placed into
                    // income_money_add.
                    tvMoney.setText(getString(R.string.income_money_add, PriceUtils.getPrice(shareDetailUser.getMoney())));
                } else {
                    // Unused rows hide the money title and leave tvMoney as the layout sets it.
                    tvMoneyTitle.setVisibility(View.GONE);
                }
                ivHead.setImageURI(shareDetailUser.getHeadImg());
                tvName.setText(shareDetailUser.getNickName());
                parent.addView(view);
            }
        }
    }
}
