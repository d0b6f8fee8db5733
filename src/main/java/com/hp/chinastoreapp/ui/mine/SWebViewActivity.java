/*
 * Shows a web page whose URL and title arrive as intent extras, with fullscreen video support and
 * an agreement panel with yes and no buttons. onCreate binds views, reads the extras, hides the
 * agreement panel and shows the back button. initView then configures the WebView, sets a cookie
 * for the URL and loads it. A page key derived from the URL is used for page start and end
 * reporting. The toolbar back button and the system back key both step back through web history
 * before closing the screen.
 */
package com.hp.chinastoreapp.ui.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.chinastoreapp.MainApplication;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.main.MainActivity;
import com.hp.chinastoreapp.util.PageKey;

import app.util.SpUtil;

import app.util.StatusBarUtil;
import app.util.ToolbarUtil;

public class SWebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.flVideoContainer)
    public FrameLayout flVideoContainer;
    @BindView(R.id.ll_agreement)
    public ViewGroup agreementLinearLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Intent extra keys read in getValueByIntent; callers put the title and the URL under these
     * names.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";
    private String title;
    /**
     * Address of the loaded page, also used to pick the page key and as the cookie's URL; it is
     * null if the extra was absent.
     */
    private String url;

    @Override
    public void setTooBar() {
        super.setTooBar();
        hideRight2Btn();
    }

    /**
     * The toolbar's left button goes through gotoBack, so it walks back web history just like the
     * system back key.
     */
    @Override
    public void doLeft1(){
        gotoBack();
    }


    /**
     * Flips the requested orientation rather than setting a fixed one: in portrait it asks for
     * landscape, otherwise for portrait. Showing and hiding the custom view both call it, so
     * entering video from portrait turns the screen to landscape, and leaving turns it back.
     */
    private void fullScreen() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
            Log.i("ToVmp", "横屏");
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
            Log.i("ToVmp", "竖屏");
        }
    }


    /**
     * Hosts fullscreen custom views, such as HTML5 video, in flVideoContainer while the WebView is
     * hidden; mCallback keeps the callback that came with the view.
     */
    public class MyWebChromeClient extends WebChromeClient {
        public CustomViewCallback mCallback;

        private MyWebChromeClient() {}

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            Log.i("ToVmp", "onShowCustomView");
            fullScreen();
            // Hiding the WebView and showing the container lets the custom view take the content
            // area once it is added to the container.
            webview.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            mCallback = callback;
            super.onShowCustomView(view, callback);
        }


        @Override
        public void onHideCustomView() {
            Log.i("ToVmp", "onHideCustomView");
            fullScreen();
            webview.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            // Removing all children drops the custom view, so the next onShowCustomView starts
            // with an empty container.
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }
    }


    /**
     * Maps the loaded URL to a PageKey name by exact match against four fixed addresses (privacy,
     * about-us, helper, terms); any other URL yields "WebView". Calling equals on the literal
     * means a null url reaches the default instead of throwing.
     */
    private String getPageString() {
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

    @Override
    public String getPageStartInfo() {
        return getPageString();
    }

    @Override
    public String getPageEndInfo() {
        return getPageString();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_s_web_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this, true);
        StatusBarUtil.setTransparent(this);
        ButterKnife.bind(this);
        ToolbarUtil.initToolbar(this, toolbar);
        // Must run before initView, which reads title and url.
        getValueByIntent();
        // The net effect of these lines is a hidden agreement panel and a visible back button.
        agreementLinearLayout.setVisibility(View.VISIBLE);
        // btn_left_1 is looked up directly because no field is bound for it.
        ImageView goBackImageView = findViewById(R.id.btn_left_1);
        agreementLinearLayout.setVisibility(View.GONE);
        goBackImageView.setVisibility(View.VISIBLE);
        initView();
    }

    /**
     * addPageStart receives the page key, which depends on url, so url has to be read first.
     */
    private void getValueByIntent() {
        title = getIntent().getStringExtra(TITLE);
        url = getIntent().getStringExtra(URL);
        addPageStart(getPageStartInfo());
    }

    @OnClick(R.id.yes_button)
    public void onAgreementYesClicked() {
        // Stores a fixed privacy address under "opened_privacy_url", returns result code 1000 to
        // whoever started this screen, calls initX5(true) on the application, and opens
        // MainActivity.
        SpUtil.putString("opened_privacy_url", "https://shop.example//app/privacy_2.0.10");
        setResult(1000);
        ((MainApplication) getApplication()).initX5(true);
        Intent intent = new Intent(SWebViewActivity.this.mContext, com.hp.chinastoreapp.ui.main.MainActivity.class);
        SWebViewActivity.this.mContext.startActivity(intent);
    }

    @OnClick(R.id.no_button)
    public void onAgreementNoClicked() {
        // Declining sends the user to the home screen, finishes this activity, and ends the
        // process with System.exit(0).
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
        SWebViewActivity.this.finish();
        System.exit(0);
    }

    private void initView() {
        // Enables JavaScript, DOM storage, database storage, geolocation and zoom, and turns off
        // file access. Media may play without a user gesture. The cache mode is set twice;
        // LOAD_NO_CACHE is set last and stays in effect.
        setTitle(title);
        WebSettings webSettings = webview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置默认使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, SWebViewActivity.this.url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                // The loading dialog is shown when each page load starts and cancelled when it
                // finishes, so every navigation inside the WebView shows it again.
                mProgressLoadingDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressLoadingDialog.cancel();
            }
        });
        webview.setWebChromeClient(new MyWebChromeClient());

        // The cookie value "android" is set for the page URL before loadUrl is called.
        CookieManager cookieManager = CookieManager.getInstance();
        StringBuffer sbf = new StringBuffer();
        sbf.append("android");
        String value = sbf.toString();
        cookieManager.setCookie(url, value);
        cookieManager.setAcceptCookie(true);

        webview.loadUrl(url);

        // Page start is logged after the load is issued; addPageStart already ran in
        // getValueByIntent.
        logPageStart(this, getPageStartInfo());
    }


    //回退
    public void gotoBack() {
        // Steps back one entry of web history; with no history left, it closes the activity.
        if (webview.canGoBack())
            webview.goBack();// 返回前一个页面
        else finish();
    }

    @Override
    public void onBackPressed() {
        // When the WebView has no history, the default back handling runs instead.
        if (webview.canGoBack())
            gotoBack();
        else super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        // Page end is reported with the same key as page start. The null check guards against the
        // webview field never having been filled.
        addPageEnd(getPageEndInfo());
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                // landscape mode
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }
}
