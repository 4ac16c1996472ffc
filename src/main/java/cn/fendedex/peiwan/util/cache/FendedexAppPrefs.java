/*
 * Persists the logged-in user's profile and app-wide cached data. Login fields and small settings
 * go through the SharedPreferences helpers inherited from BaseAppPrefs, while game lists, menus,
 * system key/value data, a SelectData and the Wi-Fi update flag are stored as objects with Paper
 * under fixed keys. The bulk writers open one editor, put several keys and commit once, so those
 * keys are applied together. Paper reads and writes catch exceptions, log them and return null or
 * a default, so callers must handle null results. games and sysData are static in-memory copies
 * that are filled on first read.
 */
package cn.fendedex.peiwan.util.cache;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.activity.home.SelectData;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.http.vo.model.UserInfoModel;
import cn.fendedex.peiwan.http.vo.model.sys.GameMenu;
import cn.fendedex.peiwan.http.vo.model.user.User;
import cn.fendedex.peiwan.util.BaseAppPrefs;
import cn.fendedex.peiwan.util.JsonUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FendedexAppPrefs extends BaseAppPrefs {

    /**
     * Creates the ACache from the application instance on first call and hands back the same
     * object afterwards.
     */
    private static ACache getInstance() {
        return mACache == null ? mACache = ACache.get(PwApplication.getInstance()) : mACache;
    }

    private static ACache mACache;

    public static void setToken(String token) {
        setValueString("userInfo.token", token);
    }

    public static String getToken() {
        return getValueString("userInfo.token", "");
    }

    /**
     * Returns -1 when no uid has been stored, for example after emptyUserInfo.
     */
    public static int getUid() {
        return getValueInt("userInfo.uid", -1);
    }

    public static String getUserInfo_head_img() {
        return getValueString("userInfo.head_img", "");
    }

    public static String getUserInfo_nickname() {
        return getValueString("userInfo.nickname", "");
    }

    public static String getUserInfo_mobile() {
        return getValueString("userInfo.mobile", "");
    }

    /**
     * Saves the login result in one commit, and commit writes synchronously, so the token is
     * stored before the call returns.
     */
    public static void setUserInfo(UserInfoModel model) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("userInfo.uid", model.getUid());
        editor.putString("userInfo.token", model.getToken());
        editor.putString("userInfo.head_img", model.getHead_img());
        editor.putString("userInfo.nickname", model.getNickname());
        editor.putString("userInfo.mobile", model.getMobile());
        editor.commit();
    }

    /**
     * Logout cleanup: removes the profile, token, bound mobile, pay-password flag, gizwits and IM
     * keys in one commit, while config_prices and every Paper entry stay untouched.
     */
    public static void emptyUserInfo() {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.remove("userInfo.uid");
        editor.remove("userInfo.token");
        editor.remove("userInfo.head_img");
        editor.remove("userInfo.nickname");
        editor.remove("userInfo.mobile");
        editor.remove("userInfo.bindMobile");
        editor.remove("userInfo.is_set_pay_passwd");
        editor.remove("gizwits.uid");
        editor.remove("gizwits.token");
        editor.remove("im.token");
        editor.remove("userInfo.birthday");
        editor.remove("userInfo.sex");
        editor.commit();
    }

    public static void setConfigPrice(List<Float> price) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("config_prices", JsonUtils.parseObj2Json(price));
        editor.commit();
    }

    /**
     * Deserializes the JSON written by setConfigPrice back into floats; when parsing throws, the
     * exception is logged and null is returned, so callers must check for null.
     */
    public static List<Float> getPrices() {
        List<Float> prices = null;
        String jsonStr = getValueString("config_prices");
        try {
            prices = new Gson().fromJson(jsonStr, new TypeToken<List<Float>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("tag", "getPrices 转化异常：" + e.getMessage());
        }

        return prices;
    }

    /**
     * In-memory copy of the Paper "games" entry, filled by the first getGames call.
     */
    public static ArrayList<Game> games = null;

    public static void setGames(List<Game> model) {
        try {
            Paper.book().write("games", model);
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("tag", "setGames:" + e.getMessage());
        }
    }

    /**
     * Reads Paper only while the field is null; once loaded, later calls return the held list
     * without touching storage, and setGames writes only to Paper and does not touch this copy.
     */
    public static ArrayList<Game> getGames() {
        try {
            if (games == null)
                games = Paper.book().read("games", null);
            return games;
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("tag", "getGames:" + e.getMessage());
            return null;
        }
    }

    public static void setUserHeadImg(String url) {
        setValueString("userInfo.head_img", url);
    }

    public static void setUserName(String name) {
        setValueString("userInfo.nickname", name);
    }

    public static void setUserInfo_mobile(String mobile) {
        setValueString("userInfo.mobile", mobile);
    }

    public static void setIM_Token(String im) {
        setValueString("im.token", im);
    }

    public static String getIM_Token() {
        return getValueString("im.token", "");
    }

    public static void removeIM_Token() {
        removeKey("im.token");
    }

    /**
     * Merges a fetched User into the stored profile: birthday and sex are always written, nickname
     * and head image only when non-empty so blanks never erase the cached ones, and a missing bind
     * mobile is saved as an empty string.
     */
    public static void setUserInfo(User m) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        String birthday = m.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            // Drops a midnight time part, so a value shaped like "yyyy-MM-dd 00:00:00" is kept as
            // just "yyyy-MM-dd", and any other time suffix stays.
            birthday = birthday.replace(" 00:00:00", "");
        }
        editor.putString("userInfo.birthday", birthday);
        editor.putInt("userInfo.sex", m.getSex());
        String phone = m.getBindMobile();
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        String nickName = m.getNickName();
        if (!TextUtils.isEmpty(nickName)) {
            editor.putString("userInfo.nickname", nickName);
        }
        String headIco = m.getHeadIco();
        if (!TextUtils.isEmpty(headIco)) {
            editor.putString("userInfo.head_img", headIco);
        }
        editor.putString("userInfo.bindMobile", phone);
        editor.commit();
    }

    public static String getBindMobile() {
        return getValueString("userInfo.bindMobile", "");
    }

    public static void setBindMobile(String bindMobile) {
        setValueString("userInfo.bindMobile", bindMobile);
    }

    /**
     * Partial update: an empty birthday or a negative sex leaves that field as it is, e.g. ("", 1)
     * changes only sex.
     */
    public static void setUserInfo(String birthday, int sex) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        if (!TextUtils.isEmpty(birthday))
            editor.putString("userInfo.birthday", birthday);
        if (sex >= 0)
            editor.putInt("userInfo.sex", sex);
        editor.commit();
    }

    public static String getBirthday() {
        return getValueString("userInfo.birthday", "");
    }

    public static int getSex() {
        // Falls back to 3 when sex was never saved.
        return getValueInt("userInfo.sex", 3);
    }

    public static void setGameMenu(List<GameMenu> menu) {
        try {
            Paper.book().write("gameMenu", menu);
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("tag", "setGameMenu:" + e.getMessage());
        }
    }

    /**
     * Unlike getGames, this reads Paper on every call, so it reflects the last setGameMenu; the
     * result is null when nothing was stored or the read failed.
     */
    public static ArrayList<GameMenu> getGameMenu() {
        ArrayList<GameMenu> menu = null;
        try {
            menu = Paper.book().read("gameMenu", null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("tag", "getGameMenu:" + e.getMessage());
        }
        return menu;
    }

    /**
     * Static copy of the Paper "sysdata" map, loaded lazily by getSysData.
     */
    public static HashMap<String, String> sysData = null;

    public static void setSysData(HashMap<String, String> sysData) {
        try {
            Paper.book().write("sysdata", sysData);
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("tag", "setSysData:" + e.getMessage());
        }
    }

    /**
     * Same lazy pattern as getGames: storage is read only while sysData is null, and setSysData's
     * parameter shadows this field, so writing does not refresh it.
     */
    public static HashMap<String, String> getSysData() {
        try {
            if (sysData == null)
                sysData = Paper.book().read("sysdata", null);
            return sysData;
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("tag", "getSysData:" + e.getMessage());
            return null;
        }
    }

    public static void setSelectData(SelectData data) {
        try {
            Paper.book().write("selectData", data);
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("tag", "setSelectData:" + e.getMessage());
        }
    }

    public static SelectData getSelectData() {
        SelectData data = null;
        try {
            data = Paper.book().read("selectData", null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("tag", "getSelectData:" + e.getMessage());
        }
        return data;
    }

    public static void setWifiUpdate(boolean isWIFI) {
        try {
            Paper.book().write("WifiUpdate",isWIFI);
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("tag", "setWifiUpdate:" + e.getMessage());
        }
    }

    /**
     * Defaults to true both when the key is absent and when the read throws, so the flag reads
     * true unless false was stored.
     */
    public static boolean getWifiUpdate() {
        boolean b = true;
        try {
            b = Paper.book().read("WifiUpdate",true);
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("tag", "getWifiUpdate:" + e.getMessage());
        }
        return b;
    }
}
