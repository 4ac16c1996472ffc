/*
 * onCreate turns on JavaScript and DOM storage and installs both clients before the first loadUrl,
 * so the first page already runs scripts and reports its title. onBackPressed and onDestroy then
 * work on the same webView field, which stays set for the activity's whole life.
 */
package cn.fendedex.peiwan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.TitleBar;

/**
 * In-app H5 page (FAQ, help, agreement, ...). Links stay inside the page, the title follows the
 * page's title, and back goes back in the page history before closing. The login token reaches
 * the pages as the cookie CookieUtil sets.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    public static void openActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        final TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage is a separate switch from JavaScript. Without it, the page's localStorage
        // and sessionStorage are unavailable.
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every navigation inside this
                // WebView instead of handing it to an outside browser.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleBar.setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // destroy runs before super.onDestroy, and the WebView must not be used after this call.
        webView.destroy();
        super.onDestroy();
    }
}
