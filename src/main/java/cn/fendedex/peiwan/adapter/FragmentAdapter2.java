package cn.fendedex.peiwan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pager over a fixed list of fragments without titles (the host draws its own tabs).
 */
public class FragmentAdapter2 extends FragmentAdapter {

    public FragmentAdapter2(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, null);
    }
}
