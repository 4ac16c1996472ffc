/*
 * Shows two pages, follows and fans, in a ViewPager with a sliding tab strip. openActivity stores
 * the chosen page in the intent under "action". onCreate builds both fragments and their titles in
 * the same order, sets the adapter, moves to the requested page, then attaches the tab strip to
 * the pager.
 */
package cn.fendedex.peiwan.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.user.fragment.FragmentAttention;
import cn.fendedex.peiwan.activity.user.fragment.FragmentFan;
import cn.fendedex.peiwan.adapter.FragmentAdapter;
import cn.fendedex.peiwan.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * My follows and my fans, two tabs. The action passed to openActivity is the page it opens on.
 */
public class MeActivity extends BaseActivity {

    /**
     * These constants are also page indexes, so their values must match the order in which
     * onCreate adds the fragments.
     */
    public static final int ACTION_ATTENTION = 0;
    public static final int ACTION_FAN = 1;

    public static void openActivity(Context context, int action) {
        Intent intent = new Intent(context, MeActivity.class);
        intent.putExtra("action", action);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_seller_type_list);
        // The shared layout's title is 服务订单.
        ((TextView) findViewById(R.id.tvTitle)).setText("关注和粉丝");
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);

        // Page index == action: ACTION_ATTENTION first, ACTION_FAN second.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FragmentAttention.getInstance());
        fragments.add(FragmentFan.getInstance());
        List<String> titles = new ArrayList<>();
        titles.add("关注");
        titles.add("粉丝");
        // The titles list feeds the tab labels through the adapter's getPageTitle.
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // A missing extra opens the follows page; ViewPager clamps a value outside 0..1 to the
        // nearest page, e.g. 5 opens fans.
        viewpager.setCurrentItem(getIntent().getIntExtra("action", ACTION_ATTENTION));
        tabs.setViewPager(viewpager);
    }
}
