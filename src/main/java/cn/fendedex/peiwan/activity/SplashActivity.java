/*
 * Opens the main screen and finishes at once, so back from the main screen does not return here.
 */
package cn.fendedex.peiwan.activity;

import android.os.Bundle;

/**
 * 启动页：直接进入主页。崩溃后也由 PeiWanExceptionHandler 重新打开。
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.openActivity(this);
        finish();
    }
}
