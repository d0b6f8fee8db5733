/*
 * Hosts the four-tab main screen (home, category, cart, mine) as a ViewPager kept in step with a
 * TabLayout. onCreate binds views, starts a login ad fetch and stores a start time, then waits for
 * the emulator detector's callback; only a non-emulator result builds the fragments, tabs and
 * pager, selects the starting tab from the intent, seeds or refreshes the access token in SpUtil,
 * and caches recommend and order-cancel-reason data. Tab taps go through one click listener that
 * reports page end and start to StatService, while pager changes update tabSelectedIndex. Otto
 * events and onNewIntent switch pages by index, and two back presses within 2 seconds exit the
 * app.
 */
package com.hp.chinastoreapp.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.hp.chinastoreapp.MainApplication;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.LoginAd;
import com.hp.chinastoreapp.model.LoginUserInfo;
import com.hp.chinastoreapp.model.request.RefreshTokenRequest;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.dialog.DialogUtil;
import com.hp.chinastoreapp.ui.main.event.CategoryClassClickEvent;
import com.hp.chinastoreapp.ui.main.event.GotoCategoryEvent;
import com.hp.chinastoreapp.ui.main.event.GotoShoppingCartEvent;
import com.hp.chinastoreapp.ui.main.event.RecommendRefreshEvent;
import com.hp.chinastoreapp.ui.main.fragment.CategoryFragment;
import com.hp.chinastoreapp.ui.main.fragment.HomeFragment;
import com.hp.chinastoreapp.ui.main.fragment.MineFragment;
import com.hp.chinastoreapp.ui.main.fragment.ShopCartFragment;
import com.hp.chinastoreapp.ui.widget.SetTouchScrollViewPager;
import com.hp.chinastoreapp.util.PageKey;

import app.util.CustomerServiceHelper;
import app.util.DecimalFormatter;
import app.util.EmulatorDetector;
import app.util.LogUtil;
import app.util.LoginAdManager;
import app.util.SpUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtil;

import android.support.v4.content.ContextCompat;
import app.util.StatusBarUtil;
import app.util.EventBusUtil;
import app.util.LocationHelper;
import com.squareup.otto.Subscribe;
import com.google.gson.Gson;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Date;

import android.support.annotation.NonNull;

/**
 * 带TabLayout的首页
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_viewPager)
    public SetTouchScrollViewPager mainViewPager;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.mainLayout)
    public LinearLayout mainLayout;
    private HomeFragment homeFragment;
    private CategoryFragment categoryFragment;
    private ShopCartFragment shopCartFragment;
    private MineFragment mineFragment;

    /**
     * Tab indexes; each one must match the order of tabImageRes, tabStringRes and the PageAdapter
     * positions.
     */
    private int TAB_HOME = 0;
    private int TAB_CATEGORY = 1;
    private int TAB_SHOPCAR = 2;
    private int TAB_MINE = 3;

    /**
     * Index of the tab the user is on, shared by the tab click listener and the pager's
     * onPageSelected.
     */
    private int tabSelectedIndex = 0;
    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private long firstTime = 0;
    private static final int[] tabImageRes = {
            R.drawable.ic_main_tab_home,
            R.drawable.ic_main_tab_category,
            R.drawable.ic_main_tab_shopcar,
            R.drawable.ic_main_tab_mine,
    };


    private static final int[] tabStringRes = {
            R.string.main_tag_home,
            R.string.main_tag_category,
            R.string.main_tag_shopcar,
            R.string.main_tag_mine,
    };

    @Override
    public String getPageStartInfo() {
        return "";
    }

    @Override
    public String getPageEndInfo() {
        return "";
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //每次启动APP，更新登陆页面广告
        LoginAdManager.fetchLoginAd();
        StatusBarUtil.setStatusBarLightMode(this, true);
        StatusBarUtil.setStatusBarTranslucent(this);
        SpUtil.putLong("loginAdStartTime", new Date().getTime());
        Intent intent = getIntent();
        String sss = DecimalFormatter.formatFloat(11.33f);
        String sss1 = DecimalFormatter.formatFloat(11.0f);
        String sss2 = DecimalFormatter.formatFloat(11.4f);
        Log.e("MainActivity", TextFormatUtil.format("￥" + sss) + " " + TextFormatUtil.format("￥" + sss1) + " " + TextFormatUtil.format("￥" + sss2));
        if (intent != null) {
            // A missing extra gives 0, so the home tab is the default starting page.
            tabSelectedIndex = intent.getIntExtra("tabSelectedIndex", 0);
        }
        // Everything that builds the UI waits for this result and runs on the UI thread; on an
        // emulator no pager or tabs are ever set up and all activities are finished.
        EmulatorDetector.getInstance(this).setCallback(new EmulatorDetector.OnEmulatorDetectorListener() {
            @Override
            public void onResult(final boolean isEmulator) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isEmulator) {
                            ToastUtil.showAppShortText("云帆商店无法在模拟器环境运行!");
                            MainApplication.getInstance().finishAllActivities();
                        } else {
                            // This write and the one in initFragment both land in houzui before
                            // requestRefreshToken builds its sign from new String(houzui), so they
                            // must stay ahead of that call.
                            houzui[11] = 108;
                            initFragment();
                            initView();
                            // Posted, so the pages exist before the starting tab is shown.
                            mainViewPager.post(() -> mainViewPager.setCurrentItem(tabSelectedIndex));
                            initFirstToken();
                            // initFirstToken runs first, so a first launch stores the default
                            // token, this test fails and no refresh is sent; only a token saved
                            // after login is refreshed.
                            if(!SpUtil.getString("access_token").equals("Bearer YOUR_DEFAULT_TOKEN")){
                                // 非默认 token 时刷新 accessToken
                                requestRefreshToken();
                            }
                            SpUtil.getBoolean("imgweizhi", true);
                            requestRecommend();
                            requestOrderCancelReasons();
                        }

                    }
                });
            }
        });

        // Handled at once rather than in the emulator callback: type "1" opens a web view with the
        // ad's name and URL, type "2" opens goods detail by SKU, and any other type is ignored.
        String detailAd = getIntent().getStringExtra("detailAd");
        if (!TextUtils.isEmpty(detailAd)) {
            Gson gsonhelper = new Gson();
            LoginAd ad = gsonhelper.fromJson(detailAd, LoginAd.class);
            if ("1".equals(ad.getType())) {
                mAppNavigator.gotoWebView(ad.getName(), ad.getUrl());
            } else if ("2".equals(ad.getType())) {
                mAppNavigator.gotoGoodsDetail(ad.getSku());
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // -1 marks an absent extra, so an intent without it leaves the current tab unchanged.
            int tabSelectedIndex = intent.getIntExtra("tabSelectedIndex", -1);
            if (tabSelectedIndex != -1) {
                mainViewPager.setCurrentItem(tabSelectedIndex);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one permissioncheck passes; location starts only when no result is
        // denied, and an empty result array leaves isGranted true.
        if (requestCode == 1) {
            boolean isGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                    break;
                }
            }
            if (isGranted) {
                LocationHelper locationHelper = new LocationHelper();
                locationHelper.start();
            }
        }
    }


    /**
     * Stops at the first permission not granted; an empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            int permissionState = ContextCompat.checkSelfPermission(MainActivity.this, permission);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        hideLeft1Btn();
    }

    /**
     * Attached to each tab's custom view, whose tag holds its index; tapping the current tab
     * returns early so no duplicate page events are sent.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 当前点击的 tab
            int curTabPos = (Integer) v.getTag();
            // 没有变化，就不变化。
            if (tabSelectedIndex == curTabPos) {
                return;
            }
            TabLayout.Tab tab = mTabLayout.getTabAt(curTabPos);
            if (tab != null) {
                // Selecting the tab moves the pager through the ViewPagerOnTabSelectedListener set
                // in initView.
                tab.select();
            }

            // Ends the page named by tabSelectedIndex and starts the page for curTabPos; indexes 0
            // to 3 map to Home, Category, Cart and Mine, and any other index reports nothing.
            switch (tabSelectedIndex) {
                case 0:
                    StatService.onPageEnd(MainActivity.this.mContext, PageKey.Home_Page.name());
                    break;
                case 1:
                    StatService.onPageEnd(MainActivity.this.mContext, PageKey.Category_Page.name());
                    break;
                case 2:
                    StatService.onPageEnd(MainActivity.this.mContext, PageKey.Cart_Page.name());
                    break;
                case 3:
                    StatService.onPageEnd(MainActivity.this.mContext, PageKey.Mine_Page.name());
                    break;
                default:
                    break;
            }
            switch (curTabPos) {
                case 0:
                    StatService.onPageStart(MainActivity.this.mContext, PageKey.Home_Page.name());
                    logPageStart(MainActivity.this, PageKey.Home_Page.name());
                    break;
                case 1:
                    StatService.onPageStart(MainActivity.this.mContext, PageKey.Category_Page.name());
                    logPageStart(MainActivity.this, PageKey.Category_Page.name());
                    break;
                case 2:
                    StatService.onPageStart(MainActivity.this.mContext, PageKey.Cart_Page.name());
                    logPageStart(MainActivity.this, PageKey.Cart_Page.name());
                    break;
                case 3:
                    StatService.onPageStart(MainActivity.this.mContext, PageKey.Mine_Page.name());
                    logPageStart(MainActivity.this, PageKey.Mine_Page.name());
                    break;
                default:
                    break;
            }

            tabSelectedIndex = curTabPos;

        }
    };

    /**
     * Must run after initFragment, because the adapter set here hands out the fragment fields it
     * created.
     */
    private void initView() {
        setSwipeBackEnable(false);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // init tabs
        for (int i = 0; i < tabStringRes.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View tabView = layoutInflater.inflate(R.layout.layout_main_tab_item, null);
            ((ImageView) tabView.findViewById(R.id.tab_img)).setImageResource(tabImageRes[i]);
            ((TextView) tabView.findViewById(R.id.tab_title)).setText(tabStringRes[i]);
            tab.setCustomView(tabView);
            mTabLayout.addTab(tab);
            // The tab's own container is made non-clickable so taps are handled by
            // mTabOnClickListener on the custom view instead.
            View tabParent = (View) tab.getCustomView().getParent();
            tabParent.setClickable(false);
            tabView.setTag(i);
            tabView.setOnClickListener(mTabOnClickListener);
        }
        // The base listener moves the tab indicator with the pager; the override also records the
        // index and keeps the customer service float only on the home page.
        mainViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout) {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabSelectedIndex = position;
                Log.i("tabdev2", "onPageSelected: tabSelectedIndex=" + tabSelectedIndex);

                if (tabSelectedIndex == 0) {
                    CustomerServiceHelper.showCustomerServiceFloat(MainActivity.this, "", "");
                } else {
                    CustomerServiceHelper.dismissCustomerServiceFloat(MainActivity.this);
                }
            }
        });
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mainViewPager));

        PageAdapter mPageAdapter = new PageAdapter(getSupportFragmentManager());
        // The limit equals the page count (4), so all four fragments stay alive while switching.
        mainViewPager.setOffscreenPageLimit(mPageAdapter.getCount());
        mainViewPager.setScanScroll(false);
        mainViewPager.setAdapter(mPageAdapter);
        // Shown for the default page 0; if the posted setCurrentItem picks another tab,
        // onPageSelected dismisses it.
        CustomerServiceHelper.showCustomerServiceFloat(MainActivity.this, "", "");
    }

    /**
     * Creates one instance per page; PageAdapter returns these same objects rather than building
     * new ones.
     */
    private void initFragment() {
        houzui[17] = 120;
        homeFragment = HomeFragment.newInstance();
        categoryFragment = CategoryFragment.newInstance();
        shopCartFragment = ShopCartFragment.newInstance();
        mineFragment = MineFragment.newInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: a press at 10000 ms with firstTime 0 shows the toast and stores 10000; a press
        // at 11500 ms is 1500 ms later, so the app exits. Since firstTime starts at 0, the first
        // press always shows the toast.
        if (secondTime - firstTime > 2000) {// 如果两次按键时间间隔大于2秒，则不退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = secondTime; // 更新firstTime
        } else {// 两次按键小于2秒时，退出应用
            MainApplication.getInstance().finishAllActivities();
            finish();
            System.exit(0);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Otto subscribers; each event moves the pager to a fixed index, 1 for category and 2 for the
     * cart.
     */
    @Subscribe
    public void onCategoryClassClickEvent(CategoryClassClickEvent event) {
        mainViewPager.setCurrentItem(1);
    }

    @Subscribe
    public void onGotoCategoryEvent(GotoCategoryEvent event) {
        mainViewPager.setCurrentItem(1);
    }

    @Subscribe
    public void onGotoShoppingCartEvent(GotoShoppingCartEvent event) {
        mainViewPager.setCurrentItem(2);
    }

    /**
     * Runs only when no token is stored, so a token from login is never overwritten here.
     */
    private void initFirstToken() {
        // 首次启动给一个默认的 token
        if (TextUtils.isEmpty(SpUtil.getString("access_token"))) {
            SpUtil.putString("access_token", "Bearer YOUR_DEFAULT_TOKEN");
        }
    }

    /**
     * A code of 0 with data stores the reasons as a Gson JSON string; null data keeps the old
     * value, a non-zero code shows the server message, and a network error is only logged.
     */
    private void requestOrderCancelReasons() {
        APIRequestUtil.orderCancelReasons(response -> {
            if (response.getCode() == 0) {
                if (response.getData() != null) {
                    SpUtil.putString("order_cancel_reasons", new Gson().toJson(response.getData()));
                }
            } else {
                ToastUtil.showAppShortText(response.getMessage());
            }
        }, throwable -> {
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);

        });
    }

    /**
     * Same flow as requestOrderCancelReasons, but after storing the JSON it posts
     * RecommendRefreshEvent so subscribers reload from the fresh value.
     */
    private void requestRecommend() {
        APIRequestUtil.recommend(response -> {
            if (response.getCode() == 0) {
                if (response.getData() != null) {
                    SpUtil.putString("recommend", new Gson().toJson(response.getData()));
                    EventBusUtil.getDefault().post(new RecommendRefreshEvent());
                }
            } else {
                ToastUtil.showAppShortText(response.getMessage());
            }
        }, throwable -> {
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);

        });
    }

    /**
     * Without a stored phone number nothing is sent; the request carries the old token, the phone
     * and a sign made by jiamiaes from the phone plus the houzui string.
     */
    private void requestRefreshToken() {
        String userPhone = SpUtil.getString("userPhone");
        if(TextUtils.isEmpty(userPhone)){
            return;
        }
        RefreshTokenRequest bean = new RefreshTokenRequest();
        bean.setOld_token(SpUtil.getString("access_token"));
        bean.setMobile(userPhone);
        bean.setSign(jiamiaes(userPhone + new  String(houzui)));
        APIRequestUtil.refreshToken(bean,response -> {
            // On success the new token is stored with the "Bearer " prefix; any non-zero code
            // clears the phone, masked_id and BROWSE_PRODUCT and puts back the default token,
            // while a network error changes nothing.
            if (response.getCode() == 0) {
                LoginUserInfo resultBean = response.getData();
                if (resultBean != null) {
                    // 保存 token
                    SpUtil.putString("access_token", "Bearer " + resultBean.getAccess_token());
                }
            }else {//刷新token授权失败置空
                SpUtil.putString("userPhone","");
                SpUtil.putString("masked_id","");
                SpUtil.putString("access_token","Bearer YOUR_DEFAULT_TOKEN");
                SpUtil.putString("BROWSE_PRODUCT","");
            }
                }, e -> LogUtil.errorWithThrowable(e.getMessage(), e));
    }


    /**
     * Asks for fine and coarse location with request code 1 unless both are held, in which case
     * location starts at once.
     */
    private void permissioncheck() {
        String fine = Manifest.permission.ACCESS_FINE_LOCATION;
        String coarse = Manifest.permission.ACCESS_COARSE_LOCATION;
        if (!checkPermissionAllGranted(new String[]{fine, coarse})) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{fine, coarse}, 1);
        }else {
            LocationHelper locationHelper = new LocationHelper();
            locationHelper.start();
        }
    }

    /**
     * The flag is set before the dialog shows, so it appears at most once per install whatever the
     * user chooses; its button runs permissioncheck.
     */
    private void showPermissionDialog() {
        boolean firstyunxing = SpUtil.getBoolean("opened_permission", false);
        if (!firstyunxing) {
            SpUtil.putBoolean("opened_permission", true);
            DialogUtil.showPermissionDialog(this, "仅为了确保商品送货服务质量，请您允许云帆商店申请系统权限用于定位位置信息，您的位置信息仅用于商品发货用途。收集定位位置信息会单独获得您的同意。若您不同意，也不会影响到商城主要功能的正常使用，您在商城结算页面填写收货地址可正常收货。",
                    v -> permissioncheck()).show();
        }
    }

    /**
     * Inner class so it can return the activity's fragment fields; an out-of-range position falls
     * back to the home fragment, and the count is the 4 tab titles.
     */
    public class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return homeFragment;
                case 1:
                    return categoryFragment;
                case 2:
                    return shopCartFragment;
                case 3:
                    return mineFragment;
            }
            return homeFragment;
        }

        @Override
        public int getCount() {
            return tabStringRes.length;
        }
    }



}
