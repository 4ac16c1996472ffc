/*
 * AppCompatActivity counterpart of BaseActivity. It does the same fragment-state stripping, name
 * tracking, UMShareAPI forwarding, StatService reporting, loading dialog and login check. It also
 * logs each lifecycle callback through Logger with the task id, and it has no setTitle helper. Its
 * name list is a separate static field, although it logs under the same "BaseActivity" tag.
 */
package cn.fendedex.peiwan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import cn.fendedex.peiwan.activity.user.LoginActivity;
import cn.fendedex.peiwan.dialog.DialogLoading;
import cn.fendedex.peiwan.dialog.utils.DialogLoadingUtils;
import cn.fendedex.peiwan.util.StringUtil;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.log.Logger;

import com.tencent.stat.StatService;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity2 extends AppCompatActivity {

    private static final String FRAGMENTS_TAG = "android:support:fragments";
    /**
     * Separate from BaseActivity.listActivity. Each onCreate adds this class's simple name and
     * each onDestroy removes one matching entry.
     */
    public static List<String> listActivity=new ArrayList<>();
    /**
     * Set in onCreate and used as the tag for every later lifecycle log line.
     */
    private String CLASS_NAME;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		/*
		 * 当activity被系统回收之后再次打开，默认会把当时页面存在的fragment全部还原出来,
		  所以强行去除。
		 */
        if (savedInstanceState != null){
            // Has to happen before super.onCreate, which restores fragments from this bundle.
            if (savedInstanceState.containsKey(FRAGMENTS_TAG)) {
                savedInstanceState.remove(FRAGMENTS_TAG);
            }
        }
        super.onCreate(savedInstanceState);
        CLASS_NAME=this.getClass().getSimpleName();
        // The task id in each log line shows which task stack the activity instance belongs to.
        Logger.debug(CLASS_NAME, "onCreate", "lifecycle:"+getTaskId());
        listActivity.add(getClass().getSimpleName());
        Log.v("BaseActivity",listActivity.toString());
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug(CLASS_NAME, "onNewIntent", "lifecycle:"+getTaskId());
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(CLASS_NAME, "onActivityResult", "lifecycle:"+getTaskId());
        // Results from screens opened by the Umeng share SDK reach it only through this call.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onPause() {
        super.onPause();
        Logger.debug(CLASS_NAME, "onPause", "lifecycle:"+getTaskId());
        StatService.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug(CLASS_NAME, "onResume", "lifecycle:"+getTaskId());
        StatService.onResume(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(CLASS_NAME, "onDestroy", "lifecycle:"+getTaskId());
        listActivity.remove(getClass().getSimpleName());
        Log.v("BaseActivity",listActivity.toString());
    }

    private DialogLoading loadingDialog;


    public void showLoading() {
        showLoading("");
    }

    /**
     * The dialog is built once, on the first call, and reused afterwards. showLoading() forwards
     * an empty hint.
     */
    public void showLoading(String hint) {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(this);
        }
        DialogLoadingUtils.showDialog(loadingDialog, hint);
    }

    public void destroyLoading() {
        DialogLoadingUtils.dismissDialog(loadingDialog);
    }


    /**
     * True when a token is stored. Otherwise it launches LoginActivity without finishing this
     * screen and returns false.
     */
    public boolean loginCheck() {
        boolean flag = true;
        if (StringUtil.isEmpty(FendedexAppPrefs.getToken())) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            flag = false;
        }
        return flag;
    }



}
