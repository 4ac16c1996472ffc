/*
 * Builds a tabbed list of players: a ViewPager of GodFragment pages under a PagerSlidingTabStrip,
 * with one "全部" page first and then one page per game menu entry cached in FendedexAppPrefs. The
 * mode passed to getInstance is read back from the arguments in init and handed to every page.
 * init runs once when the view is created and again from the SysDataRefresh handler if the menu
 * was missing the first time. The fragment stays registered on the default EventBus from
 * onCreateView until onDestroyView.
 */
package cn.fendedex.peiwan.activity.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseFragment;
import cn.fendedex.peiwan.activity.event.SysDataRefresh;
import cn.fendedex.peiwan.activity.home.adapter.GodPagerAdapter;
import cn.fendedex.peiwan.activity.home.fragment.GodFragment;
import cn.fendedex.peiwan.http.vo.model.sys.GameMenu;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.widget.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GodOrGoddessFragment extends BaseFragment{
    private ViewPager viewpager;
    private PagerSlidingTabStrip tabs;
    private ArrayList<GodFragment> fragmentList;
    private GodPagerAdapter godPagerAdapter;
    private int godOrGoddess = 0;//0女神，1大神

    /**
     * The mode goes into the arguments bundle rather than a field, so the framework can restore it
     * when it recreates the fragment; init copies it into godOrGoddess.
     */
    public static GodOrGoddessFragment getInstance(int godOrGoddess){
        GodOrGoddessFragment instance = new GodOrGoddessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("godOrGoddess",godOrGoddess);
        instance.setArguments(bundle);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_god_or_goddess, container, false);
        init(view);
        // Registration comes after init so fragmentList is already built when the first
        // SysDataRefresh event is delivered.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a view created again later can register
        // again.
        EventBus.getDefault().unregister(this);
    }

    // On a first start the game menu arrives after the tabs were built with "全部" alone.
    public void onEventMainThread(SysDataRefresh event) {
        // A size of 1 means only the "全部" page exists. Once menu entries have added pages, later
        // events do nothing. If the cached menu is an empty list, init again builds one page, so
        // every later event rebuilds the tabs.
        if (fragmentList.size() == 1 && FendedexAppPrefs.getGameMenu() != null) {
            init(getView());
        }
    }

    private void init(View view){
        Bundle bundle = getArguments();
        if(bundle != null){
            godOrGoddess = bundle.getInt("godOrGoddess");
        }
        tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        // Each call builds a fresh list and a fresh adapter, so the pager never mixes pages from
        // an earlier build.
        fragmentList = new ArrayList<GodFragment>();
        List<String> listTitle=new ArrayList<>();
        //全部
        GodFragment godFragment = GodFragment.getInstance(true,godOrGoddess,0);
        fragmentList.add(godFragment);
        listTitle.add("全部");
        List<GameMenu> gameMenus = FendedexAppPrefs.getGameMenu();
        if(gameMenus != null && gameMenus.size()>0){
            for (GameMenu item:gameMenus){
                GodFragment menuFragment = GodFragment.getInstance(false,godOrGoddess,item.getId());
                fragmentList.add(menuFragment);
                listTitle.add(item.getName());
            }
        }

        // The child fragment manager makes the pages belong to this fragment, not to the host
        // activity.
        godPagerAdapter=new GodPagerAdapter(getChildFragmentManager(),fragmentList,listTitle);
        viewpager.setAdapter(godPagerAdapter);
        tabs.setViewPager(viewpager);
    }
}
