/*
 * Shows a web page in this screen's WebView and lets back navigation walk the page history before
 * the screen closes. initView binds the view and the header back button, then calls initWeb, which
 * sets up the WebView, starts loading a fixed address and installs two clients. The WebViewClient
 * decides which links stay in the WebView. The WebChromeClient copies each page title into the
 * header and finishes the activity when the page closes its window. onDestroy empties the WebView,
 * detaches and destroys it, and leaves mWebView null.
 */
package com.zaltevo.supplier.comments;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltevo.supplier.R;

public class WebViewActivity extends BaseActivity {
    /**
     * Assigned in initView and set to null in onDestroy; the back button listener and onKeyDown
     * use it without a null check.
     */
    private WebView mWebView;

    @Override
    protected int getContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mWebView = findViewById(R.id.web);
        // The header back button follows the same rule as the hardware back key in onKeyDown: it
        // steps back while the WebView has history, and it closes the screen only when no page is
        // left.
        mIvBack.setOnClickListener(view -> {
            if (mWebView.canGoBack()){
                mWebView.goBack();
            }else {
                finish();
            }
        });
        // initWeb reads mWebView, so it has to run after findViewById has assigned it.
        initWeb();
    }
    WebSettings mWebSettings;
    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        mWebSettings = mWebView.getSettings();
        // setMixedContentMode exists only from API 21, so older devices skip this call. A secure
        // page may not load scripts or frames over plain HTTP.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //自适应屏幕
        mWebSettings.setLoadWithOverviewMode(true);
        // With the wide viewport on, the page's viewport meta width sets its layout. Overview mode
        // then zooms out so that layout fits the screen width.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setJavaScriptEnabled(true);

        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setBuiltInZoomControls(false);
        // Text zoom is a percentage, and 100 keeps page text at the size the page sets.
        mWebSettings.setTextZoom(100);

        //缓存
        mWebSettings.setAppCacheEnabled(true);
        // getDir with mode 0 creates or returns a private folder in app data, named "appcache"
        // with the "app_" prefix.
        mWebSettings.setAppCachePath(mContext.getDir("appcache", 0).getPath());

        mWebSettings.setAllowFileAccess(true);
        //其他细节操作
        mWebSettings.setSavePassword(false);    //禁止保存密码

        mWebSettings.setLoadsImagesAutomatically(true);
        // All links followed from this start page go through the shouldOverrideUrlLoading rule
        // below.
        mWebView.loadUrl("http://cn.bing.com");
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any scheme other than http or https is handed to another app through ACTION_VIEW
                // and is not loaded here (nor opened, when no app handles it); returning false lets
                // the WebView load web links itself.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                // The page asked to close its own window, for example with window.close(), so the
                // hosting screen is closed as well.
                finish();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each title the page reports replaces the header title, so the header follows
                // navigation.
                setTopTitle(title);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while there is history to go back to. Otherwise the event
        // goes to the base handling unchanged.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭视频的播放
     */
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading an empty HTML document replaces the current page, so its content stops
            // before the WebView is torn down.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            // destroy is called only after the view has been removed from its parent.
            mWebView.destroy();
            // Setting the field to null makes any later pass through this method skip the whole
            // block.
            mWebView = null;
        }
        super.onDestroy();
    }
}
