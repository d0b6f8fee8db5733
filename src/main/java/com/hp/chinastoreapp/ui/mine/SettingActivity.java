/*
 * Drives the settings screen: it shows the stored user phone and a fixed version string, routes
 * taps on rows to navigation targets, web pages or the dialer, and performs logout. onBtnClick
 * dispatches on the clicked view's id. The logout path shows the progress dialog and calls
 * APIRequestUtil.logout. Its callbacks cancel the dialog and decide whether to wipe the stored
 * session through clearCache and close the screen. Session values live in SpUtil under fixed
 * string keys.
 */
package com.hp.chinastoreapp.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.dialog.DialogUtil;
import com.hp.chinastoreapp.util.PageKey;

import app.util.StatusBarUtil;
import app.util.ToolbarUtil;
import app.util.LogUtil;
import app.util.PhoneFormatUtil;
import app.util.SpUtil;
import app.util.ToastUtil;

import java.io.IOException;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.txt_right_1)
    public TextView txtRight1;
    @BindView(R.id.txt_right_2)
    public TextView txtRight2;
    @BindView(R.id.btn_right_1)
    public ImageView btnRight1;
    @BindView(R.id.btn_right_2)
    public ImageView btnRight2;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.txt_user)
    public TextView txtUser;
    @BindView(R.id.lin_about)
    public LinearLayout linAbout;
    @BindView(R.id.txt_coupon)
    public TextView txtCoupon;
    @BindView(R.id.lin_agreement)
    public LinearLayout linAgreement;
    @BindView(R.id.txt_version)
    public TextView textVersion;
    @BindView(R.id.btn_logout)
    public TextView btnLogout;
    @BindView(R.id.btn_left_1)
    public ImageView btnLeft1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        StatusBarUtil.setTransparentStatusBar(this, true);
        //设置自适应尺寸
        StatusBarUtil.setFitsSystemWindow(this);
        ButterKnife.bind(this);
        initView();
        logPageStart(this, getPageStartInfo());
    }

    @Override
    public void setTooBar() {
        // Runs after the base toolbar setup, so this title is applied last.
        super.setTooBar();
        setTitle("设置");
    }

    /**
     * 清空缓存
     */
    private void clearCache() {
        // Resets the phone, id, browse and second token keys to empty and puts a fixed guest value
        // in access_token, so the stored session no longer holds this user's values.
        SpUtil.put("userPhone", "");
        SpUtil.put("masked_id", "");
        SpUtil.put("access_token", "Bearer YOUR_GUEST_ACCESS_TOKEN");
        SpUtil.put("BROWSE_PRODUCT", "");
        SpUtil.put("qidian_token", "");
    }

    private void initView() {
        // Leaves txtUser untouched when no phone is stored; otherwise shows it through
        // PhoneFormatUtil.format.
        if (!TextUtils.isEmpty(SpUtil.get("userPhone")))
            txtUser.setText(PhoneFormatUtil.format(SpUtil.get("userPhone")));
        ToolbarUtil.setToolbar(this, toolbar);
        // The version text is a literal, not read from the installed package.
        textVersion.setText("2.0.10");
    }

    private void requestLogout() {
        // Both callbacks cancel this dialog first, so it closes once a response or an error
        // arrives.
        mProgressLoadingDialog.show();
        APIRequestUtil.logout(logoutResponse -> {
            mProgressLoadingDialog.cancel();
            // Code 0 and any other code both clear the session and close the screen; a nonzero
            // code only adds a toast with the server message.
            if (logoutResponse.getCode() == 0) {
                clearCache();
                finish();
            } else {
                ToastUtil.showAppShortText(logoutResponse.getMessage());
                clearCache();
                finish();
            }
        }, throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
            // An IOException keeps the stored session and leaves the screen open; any other error
            // clears the session and closes the screen anyway.
            if (!(throwable instanceof IOException)) {
                clearCache();
                finish();
            }
        });
    }

    @OnClick({R.id.btn_logout, R.id.btn_unsubscribe, R.id.lin_management_auto, R.id.lin_management_account, R.id.lin_about, R.id.lin_agreement, R.id.lin_hotline, R.id.lin_help, R.id.lin_wjx})
    public void onBtnClick(View view) {
        // view is the clicked row or button, passed through by SettingActivity_ViewBinding, so its
        // id selects the action.
        switch (view.getId()) {
            case R.id.btn_logout:
                requestLogout();
                break;
            case R.id.btn_unsubscribe:
                DialogUtil.showUnsubscribeDialog(SettingActivity.this, v -> {
                }).show();
                break;
            case R.id.lin_management_auto:
                mAppNavigator.gotoManagementAuto();
                break;
            case R.id.lin_management_account:
                mAppNavigator.gotoManagementAccount();
                break;
            case R.id.lin_about:
                // gotoWebView takes a page title and a URL.
                mAppNavigator.gotoWebView("关于示例", "https://www.shop.example//app/about-us");
                break;
            case R.id.lin_agreement:
                mAppNavigator.gotoWebView("隐私政策", "https://www.shop.example//app/privacy");
                break;
            case R.id.lin_hotline:
                try {
                    // ACTION_DIAL only pre-fills the number in the dialer; if no app handles it,
                    // startActivity throws and the error is just logged. The same dial block
                    // appears in doRight1 and onViewClicked.
                    Intent phoneIntent = new Intent("android.intent.action.DIAL");
                    phoneIntent.setData(Uri.parse("tel:400-555-0100"));
                    //启动
                    startActivity(phoneIntent);
                } catch (Exception e) {
                    LogUtil.errorWithThrowable(e.getMessage(), e);
                }
                break;
            case R.id.lin_help:
                mAppNavigator.gotoWebView(getString(R.string.title_help), "https://www.shop.example//app/helper");
                break;
            case R.id.lin_wjx:
                mAppNavigator.gotoWebView("调查问卷", "https://www.wjx.cn/vm/PiKVD75.aspx");
                break;
            default:
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.Settings_Page.name();
    }

    @Override
    public String getPageStartInfo() {
        return PageKey.Settings_Page.name();
    }

    @Override
    public void doRight1() {
        try {
            Intent phoneIntent = new Intent("android.intent.action.DIAL");
            phoneIntent.setData(Uri.parse("tel:400-555-0100"));
            //启动
            startActivity(phoneIntent);
        } catch (Exception e) {
            LogUtil.errorWithThrowable(e.getMessage(), e);
        }
    }

    @OnClick(R.id.img_service_phone)
    public void onViewClicked() {
        try {
            Intent phoneIntent = new Intent("android.intent.action.DIAL");
            phoneIntent.setData(Uri.parse("tel:400-555-0100"));
            //启动
            startActivity(phoneIntent);
        } catch (Exception e) {
            LogUtil.errorWithThrowable(e.getMessage(), e);
        }
    }
}
