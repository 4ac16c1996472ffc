/*
 * Shows the seller's orders as five tabs, each a FragmentOrderSeller page, in a ViewPager linked
 * to a PagerSlidingTabStrip. initView builds the fragments and titles, hands both to a
 * FragmentAdapter and attaches the tab strip to the pager.
 */
package cn.fendedex.peiwan.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.order.fragment.FragmentOrderSeller;
import cn.fendedex.peiwan.adapter.FragmentAdapter;
import cn.fendedex.peiwan.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家版接单列表
 */

public class MyOrderListSellerTypeActivity extends BaseActivity {


    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;




    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyOrderListSellerTypeActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_seller_type_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // 设置页卡标题，有多少个标题就有多少个页卡
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Fragments are created with indexes 0 to 4, and each is matched by position to the title
        // at the same index below, so both lists must keep the same order and length.
        fragments.add(FragmentOrderSeller.getInstance(0));
        fragments.add(FragmentOrderSeller.getInstance(1));
        fragments.add(FragmentOrderSeller.getInstance(2));
        fragments.add(FragmentOrderSeller.getInstance(3));
        fragments.add(FragmentOrderSeller.getInstance(4));

        titles.add("全部");
        titles.add("未接");
        titles.add("服务中");
        titles.add("已完成");
        titles.add("已退款");
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        // setViewPager runs after setAdapter, so the pager already holds the five pages when the
        // strip is attached.
        tabs.setViewPager(viewpager);
    }


}
