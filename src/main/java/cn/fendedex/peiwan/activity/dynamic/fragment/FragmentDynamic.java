/*
 * Hosts a two-page feed: a ViewPager holds two FragmentDynamicList pages of type 0 and type 1,
 * with two tab labels above it. Tapping a label moves the pager. The pager's page-change callback
 * sets the labels' selected state, so the highlight follows both taps and swipes from one place.
 * The publish button opens the publishing screen only when the login check passes.
 */
package cn.fendedex.peiwan.activity.dynamic.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseFragment;
import cn.fendedex.peiwan.activity.dynamic.activity.DynamicPublishActivity;
import cn.fendedex.peiwan.adapter.FragmentAdapter2;
import cn.fendedex.peiwan.util.LoginUtils;

import java.util.ArrayList;

public class FragmentDynamic extends BaseFragment {

    @Bind(R.id.tvTuijian)
    TextView tvTuijian;
    @Bind(R.id.tvGuanzhu)
    TextView tvGuanzhu;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    public static FragmentDynamic getInstance() {
        FragmentDynamic f = new FragmentDynamic();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dynamic, container, false);

        // Must bind before initView, which uses the pager and the labels.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(FragmentDynamicList.getInstance(0));
        fragmentList.add(FragmentDynamicList.getInstance(1));

        FragmentAdapter2 adapter = new FragmentAdapter2(getChildFragmentManager(), fragmentList);
        // A limit equal to the page count keeps both list pages alive off screen, so switching
        // tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        viewpager.setAdapter(adapter);

        //页面切换监听
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // Page 0 highlights the first label; any other index highlights the second.
                if (i ==0) {
                    tvTuijian.setSelected(true);
                    tvGuanzhu.setSelected(false);
                } else {
                    tvTuijian.setSelected(false);
                    tvGuanzhu.setSelected(true);
                }

            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // onPageSelected does not fire for the starting page, so the first label is selected here
        // by hand.
        tvTuijian.setSelected(true);
    }

    @OnClick({R.id.tvTuijian, R.id.tvGuanzhu, R.id.ivPublish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTuijian:
                // When the page changes, setCurrentItem triggers onPageSelected, which updates the
                // labels.
                viewpager.setCurrentItem(0);
                break;
            case R.id.tvGuanzhu:
                viewpager.setCurrentItem(1);
                break;
            case R.id.ivPublish:
                if(LoginUtils.loginCheck()){
                    DynamicPublishActivity.openActivity(getActivity());
                }
                break;
        }
    }
}
