/*
 * Reads and writes boolean guide flags in the app's default SharedPreferences, fetched from
 * PwApplication's context on each call. A key that was never written reads as true, so a guide
 * counts as unseen until putBoolean stores false for it.
 */
package cn.fendedex.peiwan.guide.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.fendedex.peiwan.PwApplication;

/**
 * Preferences工具类
 * 
 */
public class GuidePreferencesUtils {

	public static String IS_FIRST_HOME_DASHEN = "is_first_home_dashen";
	public static String IS_FIRST_DYNAMIC = "is_first_dynamic";
	
	public static boolean putBoolean(String key, boolean value) {
		SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(PwApplication.getContext());
		SharedPreferences.Editor edit = pre.edit();
		edit.putBoolean(key, value);
		// commit writes synchronously and returns whether the write succeeded.
		return edit.commit();
	}

	public static boolean getBoolean(String key) {
		SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(PwApplication.getContext());
		// A default of true means an absent key reads as a first showing.
		return pre.getBoolean(key, true);
	}
}
