package cn.fendedex.peiwan.util;

import android.content.Context;

import cn.fendedex.peiwan.activity.user.GodPageActivity;
import cn.fendedex.peiwan.activity.user.HomePageActivity;
import cn.fendedex.peiwan.activity.user.HomePageCommonActivity;
import cn.fendedex.peiwan.activity.user.HomePageMeActivity;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

/**
 * Opens a user's home page by uid. The entry type decides the page: a user who has entered as a god
 * (entry type 1 or 2) gets the god pages, anyone else the common page. The signed-in user's own uid
 * goes to the pages that edit (HomePageMeActivity / HomePageCommonActivity), as FragmentUserCenter
 * does for its own home.
 */
public class ActUtils {

    public static void openHomePage(Context context, int uid, int entryType) {
        if (uid == FendedexAppPrefs.getUid()) {
            openHomePageMe(context, uid, entryType, 0);
        } else {
            openHomePageOther(context, uid, entryType);
        }
    }

    /**
     * Another user's page: HomePageActivity for a god (it closes itself on the own uid), the common
     * page for anyone else.
     */
    public static void openHomePageOther(Context context, int uid, int entryType) {
        if (entryType > 0) {
            HomePageActivity.openActivity(context, uid);
        } else {
            HomePageCommonActivity.openActivity(context, uid);
        }
    }

    /**
     * The god page with its games and order button (it handles the own uid itself).
     */
    public static void openHomePageDashen(Context context, int uid) {
        GodPageActivity.openActivity(context, uid);
    }

    /**
     * Opens the page on the given tab where the page has tabs (own god page: 0 profile, 1 feed,
     * 2 reviews); other pages open as openHomePage does.
     */
    public static void openHomePageMeDynamic(Context context, int uid, int entryType, int tab) {
        if (uid == FendedexAppPrefs.getUid()) {
            openHomePageMe(context, uid, entryType, tab);
        } else {
            openHomePageOther(context, uid, entryType);
        }
    }

    private static void openHomePageMe(Context context, int uid, int entryType, int tab) {
        if (entryType > 0) {
            HomePageMeActivity.openActivity(context, uid, tab);
        } else {
            HomePageCommonActivity.openActivity(context, uid);
        }
    }
}
