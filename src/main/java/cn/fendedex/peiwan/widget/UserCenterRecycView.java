/*
 * Shows the signed-in user's centre menu as a four-column grid of icon cells and opens the
 * matching screen when a cell is tapped. setData must run before clicks do anything: it stores the
 * host activity and rebuilds the cell list from the user's entry status. initView wires that list
 * into the adapter once. The list and the adapter share the mlist instance, so a change shows only
 * after notifyDataSetChanged. The sign-up cell checks the entry status over the network before
 * choosing the status screen or the ID entry screen.
 */
package cn.fendedex.peiwan.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.check.EnterCheckIDActivity;
import cn.fendedex.peiwan.activity.check.EnterCheckStateActivity;
import cn.fendedex.peiwan.activity.my.MyDiscountCouponListActivity;
import cn.fendedex.peiwan.activity.order.MyOrderListActivity;
import cn.fendedex.peiwan.activity.order.MyOrderListSellerTypeActivity;
import cn.fendedex.peiwan.http.vo.model.AuditState;
import cn.fendedex.peiwan.http.vo.model.PeiwanMyInfo;
import cn.fendedex.peiwan.util.LoginUtils;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.httputil.listener.CheckEntryStateListener;
import cn.fendedex.peiwan.widget.adapter.UserCenterAdapter;
import cn.fendedex.peiwan.widget.divider.UserCenterDevider;
import cn.fendedex.peiwan.widget.object.UserMenu;

import java.util.ArrayList;
import java.util.List;

public class UserCenterRecycView extends RecyclerView {

    /**
     * Host used to start screens and show loading; it is null until setData runs, and clicks are
     * ignored while it is null.
     */
    BaseActivity activity;

    List<UserMenu> mlist = new ArrayList<>();

    private UserCenterAdapter adapter;

    /**
     * Entry status the menu was last built for; -1000 means it was not built from user info, so
     * the next non-null setData rebuilds unless its status is exactly -1000.
     */
    private int entryState = -1000;

    public UserCenterRecycView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

        setLayoutManager(new GridLayoutManager(getContext(), 4));
        addItemDecoration(new UserCenterDevider(getContext()));

        adapter = new UserCenterAdapter(mlist);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap does nothing without a host activity or when the login check fails.
                if(activity == null || !LoginUtils.loginCheck()){
                    return;
                }else if(mlist.size() < position){
                    return;
                }else{
                    // The action codes are the first argument given to UserMenu.getInstance in
                    // setData; an action outside 1 to 4 matches no case and the tap has no effect.
                    switch (mlist.get(position).getAction()) {
                        case 1:
                            MyOrderListActivity.openActivity(activity);
                            break;
                        case 4:
                            MyDiscountCouponListActivity.openActivity(activity);
                            break;
                        case 2: // 2 我的陪玩订单
                            MyOrderListSellerTypeActivity.openActivity(activity);
                            break;
                        case 3: // 3 陪玩报名
                            // 入驻审核状态
                            activity.showLoading();
                            HttpUtils.checkEntryState(new CheckEntryStateListener() {
                                @Override
                                public void onSuccess(AuditState response) {
                                    activity.destroyLoading();
                                    int status = response.getStatus();
                                    // Statuses 0, 1 and 2 open the status screen with the whole
                                    // response; any other status, for example 3, opens the ID
                                    // entry screen.
                                    if (status == 0 || status == 1 || status == 2) { // 0 -当前没有入驻申请 1 -审核成功 2 -审核中
                                        EnterCheckStateActivity.openActivity(activity, response);
                                    } else {
                                        EnterCheckIDActivity.openActivity(activity);
                                    }
                                }

                                @Override
                                public void onFail() {
                                    super.onFail();
                                    activity.destroyLoading();
                                }
                            });
                            break;
                    }
                }
            }
        });
        setAdapter(adapter);
    }

    /**
     * Without user info the menu lists all four actions; with it, the cells depend on the entry
     * status and are rebuilt only when that status changes.
     */
    public void setData(BaseActivity activity, PeiwanMyInfo obj) {
        this.activity = activity;
        if (obj == null) {
            mlist.clear();
            // Resetting the sentinel makes the next non-null call rebuild even if its status
            // matches the one shown before.
            entryState = -1000;
            mlist.add(UserMenu.getInstance(1, "我的订单", R.drawable.user_order));
            mlist.add(UserMenu.getInstance(2, "服务订单", R.drawable.user_serviceorder));
            mlist.add(UserMenu.getInstance(3, "成为八神/八妹", R.drawable.user_check));
            mlist.add(UserMenu.getInstance(4, "我的优惠券", R.drawable.user_discount));
            adapter.notifyDataSetChanged();

        } else {
            // 如果入驻状态有变化，必须刷新ui
            if (obj.getEntryStatus() != entryState) {
                entryState = obj.getEntryStatus();
                mlist.clear();
                mlist.add(UserMenu.getInstance(1, "我的订单", R.drawable.user_order));
                // Every branch fills exactly four cells, one full grid row: status 1 gives orders,
                // service orders, coupons and one empty cell, and an unlisted status such as 5
                // gives orders, coupons and two empty cells.
                if(entryState == 1){
                    mlist.add(UserMenu.getInstance(2, "服务订单", R.drawable.user_serviceorder));
                    mlist.add(UserMenu.getInstance(4, "我的优惠券", R.drawable.user_discount));
                    mlist.add(UserMenu.getInstanceEmpty());
                }else if(entryState == 0){
                    mlist.add(UserMenu.getInstance(3, "成为八神/八妹", R.drawable.user_check));
                    mlist.add(UserMenu.getInstance(4, "我的优惠券", R.drawable.user_discount));
                    addEmpty();
                }else if(entryState ==3 ){
                    mlist.add(UserMenu.getInstance(3, "审核失败", R.drawable.user_check));
                    mlist.add(UserMenu.getInstance(4, "我的优惠券", R.drawable.user_discount));
                    addEmpty();
                }else if(entryState == 2 ){
                    mlist.add(UserMenu.getInstance(3, "审核中", R.drawable.user_check));
                    mlist.add(UserMenu.getInstance(4, "我的优惠券", R.drawable.user_discount));
                    addEmpty();
                }else{
                    mlist.add(UserMenu.getInstance(4, "我的优惠券", R.drawable.user_discount));
                    addEmpty();
                    addEmpty();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Appends a blank cell that pads the row to four columns.
     */
    private void addEmpty(){
        mlist.add(UserMenu.getInstanceEmpty());
    }
}
