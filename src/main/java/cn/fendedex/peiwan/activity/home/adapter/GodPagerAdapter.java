/*
 * Feeds the tab pager with a prebuilt list of GodFragment pages and a parallel list of titles.
 * Index i of both lists describes the same page, and the page count is the fragment list's size.
 */
package cn.fendedex.peiwan.activity.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.fendedex.peiwan.activity.home.fragment.GodFragment;

import java.util.ArrayList;
import java.util.List;

public class GodPagerAdapter extends FragmentPagerAdapter{

    private ArrayList<GodFragment> fragmentList;
    private List<String> listTitle;

    /**
     * Both lists are kept by reference, not copied.
     */
    public GodPagerAdapter(FragmentManager fm,ArrayList<GodFragment> list,List<String> listTitle) {
        super(fm);
        this.fragmentList=list;
        this.listTitle=listTitle;
    }

    @Override
    public String getPageTitle(int position) {
        String title = "";
        // A null title list or a null entry gives an empty tab title; a null fragment list gives a
        // count of 0.
        if(listTitle!=null && listTitle.get(position)!=null){
            title=listTitle.get(position);
        }
        return title;
    }

    @Override
    public Fragment getItem(int position) {
        if(fragmentList != null){
            return fragmentList.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if(fragmentList != null) {
            return fragmentList.size();
        }
        return 0;
    }
}
