/*
 * Defers a fragment's data load until the fragment is first shown to the user. Subclasses
 * implement loadData and must set initView once their views exist, because a visibility hint that
 * arrives before then loads nothing. The hint path then runs loadData only once while loadOnce
 * stays true.
 */
package cn.fendedex.peiwan.fragment;

import android.util.Log;

import cn.fendedex.peiwan.activity.BaseFragment;

/**
 * 懒加载Fragment
 */

public abstract class BaseLazyFragment extends BaseFragment {
	/**
	 * 是否加载过一次
	 */
    public boolean loadOnce;
    /**
     * 实例化了
     */
    public boolean initView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.v("tag", "setUserVisibleHint:"+isVisibleToUser);
    	if(isVisibleToUser && !loadOnce && initView){
    		loadData();
			loadOnce = true;
    	}
    }
    
    /**
     * 拉取数据
     */
	protected abstract void loadData();
}
