/*
 * Base for FragmentActivity screens. In onCreate it strips saved fragment state so the system does
 * not restore old fragments, then records the class's simple name in a static list that onDestroy
 * trims again. Every result is also passed to UMShareAPI, and pause and resume are reported to
 * StatService. Subclasses share a lazily created loading dialog, a title bar helper whose back
 * button finishes the screen, and a login check that opens LoginActivity when no token is stored.
 */
package cn.fendedex.peiwan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.user.LoginActivity;
import cn.fendedex.peiwan.dialog.DialogLoading;
import cn.fendedex.peiwan.dialog.utils.DialogLoadingUtils;
import cn.fendedex.peiwan.util.StringUtil;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import com.tencent.stat.StatService;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends FragmentActivity {

    private static final String FRAGMENTS_TAG = "android:support:fragments";
    protected TextView titleView;
    protected ImageButton backButton;
    protected String activityName;
    /**
     * Static list shared by all BaseActivity instances; it holds one entry per created activity.
     * Two live instances of the same class add two equal names, and each onDestroy removes one of
     * them. BaseActivity2 keeps its own separate list.
     */
    public static List<String> listActivity=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*
         * 当activity被系统回收之后再次打开，默认会把当时页面存在的fragment全部还原出来,
		  所以强行去除。
		 */
        if (savedInstanceState != null){
            // The key has to be removed before super.onCreate, which is where the saved fragments
            // would be read back from this bundle.
            if (savedInstanceState.containsKey(FRAGMENTS_TAG)) {
                savedInstanceState.remove(FRAGMENTS_TAG);
            }
        }
        super.onCreate(savedInstanceState);
        activityName = getClass().getSimpleName();
        listActivity.add(getClass().getSimpleName());
        Log.v("BaseActivity",listActivity.toString());
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from screens opened by the Umeng share SDK reach it only through this call.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Matched by StatService.onResume in onResume, so each visible period is reported as a
        // pair.
        StatService.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        listActivity.remove(getClass().getSimpleName());
        Log.v("BaseActivity",listActivity.toString());
    }
    /**
     * Does not call super. Both views are found by id in the current layout, so this must run
     * after setContentView. If a view is missing from the layout, that part is skipped.
     */
    @Override
    public void setTitle(CharSequence title) {
        backButton = (ImageButton) findViewById(R.id.activity_back_btn);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        titleView = (TextView) findViewById(R.id.activity_title);
        if (titleView != null) {
            titleView.setText(title);
        }

    }

    /**
     * Created on first use and reused by later showLoading calls on the same activity.
     */
    private DialogLoading loadingDialog;


    public void showLoading() {
        showLoading("");
    }

    /**
     * showLoading() passes an empty hint, and each later call reuses the dialog created by the
     * first call.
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
     * Returns true when a token is stored. Otherwise it starts LoginActivity and returns false,
     * while the current activity stays open. Callers should stop their action on false.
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
