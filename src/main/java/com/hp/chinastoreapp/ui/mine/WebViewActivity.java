/*
 * Shows one web page in an X5 web view, passed in by URL and title through the intent, and records
 * page-start and page-end analytics under a key chosen from the URL. onCreate binds views and
 * reads the extras before initView, because initView configures the web view, sets a cookie and
 * loads the page. MyWebChromeClient swaps the web view for a full-screen custom view and flips the
 * screen orientation; onConfigurationChanged then adds or clears the full-screen window flags.
 * Back presses and the left toolbar button step back through web history and only finish the
 * activity once there is none. The agreement buttons either store acceptance and open
 * MainActivity, or send the user home and end the process.
 */
package com.hp.chinastoreapp.ui.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.chinastoreapp.MainApplication;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.main.MainActivity;
import com.hp.chinastoreapp.ui.widget.X5WebView;
import com.hp.chinastoreapp.util.PageKey;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.util.SpUtil;

import app.util.StatusBarUtil;
import app.util.ToolbarUtil;

/**
 * WebView
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Intent extra keys: callers put the page address under URL and the toolbar title under TITLE.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    @BindView(R.id.webview)
    public X5WebView webview;
    @BindView(R.id.flVideoContainer)
    public FrameLayout flVideoContainer;
    @BindView(R.id.ll_agreement)
    public ViewGroup agreementLinearLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Set once from the intent. It drives the analytics key, the cookie, the first loadUrl and the
     * override callback. It is null if the extra is missing.
     */
    private String url;
    private String title;

    @Override
    public int getLayoutID() {
        return R.layout.activity_web_view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this, true);
        StatusBarUtil.fitStatusBar(this);
        ButterKnife.bind(this);
        // Must run before initView and before any analytics call, because both read url and title.
        // It also records the page start.
        getValueByIntent();
        ToolbarUtil.initToolbar(this, toolbar);
        agreementLinearLayout.setVisibility(View.VISIBLE);
        ImageView imageView = findViewById(R.id.btn_left_1);
        agreementLinearLayout.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        initView();
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        hideRight2Btn();
    }

    /**
     * The left toolbar button behaves like back: it goes back in web history if possible,
     * otherwise it finishes.
     */
    @Override
    public void doLeft1() {
        gotoBack();
    }

    @Override
    public String getPageStartInfo() {
        return getPageString();
    }

    @Override
    public String getPageEndInfo() {
        return getPageString();
    }


    @Override
    public void onDestroy() {
        // The end event uses the same URL-derived key as the start event. It is recorded before
        // the web view is torn down.
        addPageEnd(getPageEndInfo());
        if (webview != null) webview.destroy();
        super.onDestroy();
    }

    /**
     * 获取页面
     */
    private String getPageString() {
        // Only an exact string match maps to a PageKey. A trailing slash, a query string or a null
        // url falls through to the generic "WebView" key, and calling equals on the literal keeps
        // a null url from throwing.
        if ("https://shop.example//app/privacy".equals(url)) {
            return PageKey.Privacy_Page.name();
        } else if ("https://shop.example//app/about-us".equals(url)) {
            return PageKey.About_Page.name();
        } else if ("https://shop.example//app/helper".equals(url)) {
            return PageKey.Help_Page.name();
        } else if ("https://shop.example//app/terms-and-conditions".equals(url)) {
            return PageKey.Terms_And_Conditions.name();
        } else {
            return "WebView";
        }
    }

    /**
     * 从intent中获取url
     */
    private void getValueByIntent() {
        title = getIntent().getStringExtra(TITLE);
        // A missing extra leaves the field null. Nothing here supplies a default.
        url = getIntent().getStringExtra(URL);

        // Must follow the url assignment, since the page key is derived from url.
        addPageStart(getPageStartInfo());
    }

    /**
     * 初始化WebSettings
     */
    private void initView() {
        // Shows the title taken from the intent extra; a null title is passed to setTitle as is.
        setTitle(title);
        WebSettings webSettings = webview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        //禁止访问本地文件
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(true);
        //根据屏幕调整比例
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置缓存模式, 联网模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //自动播放
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        //内置浏览器监听
        webview.setWebViewClient(new WebViewClient() {
                                     @Override
                                     public void onPageFinished(WebView view, String title) {
                                         super.onPageFinished(view, title);
                                         // The loading dialog from the base activity is shown in
                                         // onPageStarted and cancelled here, so each page load
                                         // brackets it.
                                         mProgressLoadingDialog.cancel();
                                     }

                                     @Override
                                     public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                                         super.onPageStarted(webView, s, bitmap);
                                         mProgressLoadingDialog.show();
                                     }

                                     @Override
                                     public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                         return super.shouldOverrideUrlLoading(view, WebViewActivity.this.url);
                                     }
                                 }
        );
        MyWebChromeClient webChromeClient = new MyWebChromeClient();
        webview.setWebChromeClient(webChromeClient);
        // Downloads are not handled in the web view. A non-empty download URL is handed to another
        // app through a browsable ACTION_VIEW intent, and an empty or null one is ignored.
        webview.setDownloadListener((String downloadUrl, String userAgent, String contentDisposition, String mimeType, long contentLength) -> {
                    if (!TextUtils.isEmpty(downloadUrl)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri url = Uri.parse(downloadUrl);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(url);
                        startActivity(intent);
                    }
                }
        );

        CookieManager cookieManager = CookieManager.getInstance();
        String CookieStr = "";
        CookieStr = CookieStr + "android";
        // The cookie "android" is set for the page URL before loadUrl, so the first request can
        // carry it.
        cookieManager.setCookie(url, CookieStr);
        cookieManager.setAcceptCookie(true);

        webview.loadUrl(url);
        // The start is logged after loading begins. It uses the same key that getValueByIntent
        // passed to addPageStart.
        logPageStart(WebViewActivity.this, getPageStartInfo());
    }

    /**
     * Handles full-screen requests from the page, such as HTML5 video. On show it hides the web
     * view, puts the supplied view into flVideoContainer and rotates the screen. On hide it
     * reverses these steps.
     */
    public class MyWebChromeClient extends WebChromeClient {
        /**
         * Holds the callback from the latest onShowCustomView. It is only assigned here.
         */
        public IX5WebChromeClient.CustomViewCallback mCallback;

        private MyWebChromeClient() {
        }

        @Override
        public void onHideCustomView() {
            Log.i("ToVmp", "onHideCustomView");
            // fullScreen toggles rather than setting a fixed orientation. If the orientation
            // hasn't changed since the show call, this undoes the rotation made then.
            fullScreen();
            webview.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            // Removing the old custom view lets the next onShowCustomView add its view to an empty
            // container.
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            super.onShowCustomView(view, customViewCallback);
            Log.i("ToVmp", "onShowCustomView");
            fullScreen();
            webview.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            mCallback = customViewCallback;
            super.onShowCustomView(view, customViewCallback);
        }
    }

    /**
     * 切换横竖屏
     */
    private void fullScreen() {
        // Toggles based on the current orientation. Portrait requests landscape; any other
        // orientation, including landscape, requests portrait.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("ToVmp", "横屏");
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp", "竖屏");
        }
    }

    @OnClick(R.id.yes_button)
    public void onAgreementYesClicked() {
        // Records acceptance by storing this value under the "opened_privacy_url" preference key.
        SpUtil.putString("opened_privacy_url", "https://shop.example//app/privacy_2.0.10");

        // Result code 1000 tells a caller that used startActivityForResult that the user accepted.
        // MainActivity is then started.
        setResult(1000);
        ((MainApplication) getApplication()).initX5(true);
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.no_button)
    public void onAgreementNoClicked() {
        // Declining sends the user to the home screen, finishes this activity and then ends the
        // whole process with System.exit.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        System.exit(0);
    }

    /**
     * 监听回退
     */
    @Override
    public void onBackPressed() {
        // Same rule as gotoBack: history first, and the default back behaviour only when the web
        // view has no history.
        if (webview.canGoBack()) {
            gotoBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 返回或finish
     */
    public void gotoBack() {
        // Steps back one history entry if there is one; otherwise it closes the activity.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape gets a full-screen window and portrait gets a forced non-full-screen window.
        // Any other orientation leaves the flags unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }
}
