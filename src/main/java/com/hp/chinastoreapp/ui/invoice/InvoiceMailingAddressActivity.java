/*
 * Shows a settings page: the stored user phone, a version label, links to about and privacy web
 * pages, account management, an unsubscribe dialog and logout. onCreate styles the status bar,
 * binds views with Butter Knife, which also routes the five clickable views to onBtnClick, sets up
 * the toolbar, fills the labels and logs the page start. Logout calls the API behind a progress
 * dialog and, unless the failure is an IOException, clears the session keys in SpUtil and
 * finishes. The keys userPhone, masked_id, access_token and BROWSE_PRODUCT are the state shared
 * with the rest of the app.
 */
package com.hp.chinastoreapp.ui.invoice;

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
import com.hp.chinastoreapp.model.response.LogoutResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.dialog.DialogUtil;
import com.hp.chinastoreapp.util.PageKey;

import app.util.LogUtil;
import app.util.PhoneFormatUtil;
import app.util.SpUtil;
import app.util.ToastUtil;
import app.util.StatusBarUtil;
import app.util.ToolbarUtil;

import java.io.IOException;

public class InvoiceMailingAddressActivity extends BaseActivity {

    @BindView(R.id.btn_left_1)
    public ImageView btnLeft1;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this, true);
        StatusBarUtil.setTranslucent(this);
        // Binding must come before ToolbarUtil.setup and initView, because both read the bound
        // fields and would get null before it.
        ButterKnife.bind(this);
        ToolbarUtil.setup(this, toolbar);
        initView();
        // The start and end page keys are both Settings_Page, so the logged start and end of a
        // visit match.
        logPageStart(this, getPageStartInfo());
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        setTitle("设置");
    }

    @Override
    public String getPageStartInfo() {
        return PageKey.Settings_Page.name();
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.Settings_Page.name();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_setting;
    }

    private void initView() {
        // clearCache writes userPhone as an empty string, so after a logout this check fails and
        // txtUser keeps its layout text.
        if (!TextUtils.isEmpty(SpUtil.get("userPhone"))) {
            txtUser.setText(PhoneFormatUtil.format(SpUtil.get("userPhone")));
        }
        // The version label is a fixed literal and is not read from the installed package.
        textVersion.setText("2.0.10");
    }

    private void requestLogout() {
        // The dialog is shown before the request and cancelled in both the response and the error
        // callback, so it never stays open after either one.
        mProgressLoadingDialog.show();
        APIRequestUtil.logout((LogoutResponse logoutResponse) -> {
                    mProgressLoadingDialog.cancel();
                    // Code 0 counts as success; any other code only adds a toast of the server
                    // message, since both branches still clear the session and close the page.
                    if (logoutResponse.getCode() == 0) {
                        clearCache();
                        finish();
                    } else {
                        ToastUtil.showAppShortText(logoutResponse.getMessage());
                        clearCache();
                        finish();
                    }
                },
                throwable -> {
                    mProgressLoadingDialog.cancel();
                    LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
                    // Network failures keep the session; any other error logs out locally
                    if (!(throwable instanceof IOException)) {
                        clearCache();
                        finish();
                    }
                });
    }


    private void clearCache() {
        // The keys are overwritten with empty strings rather than removed, so readers must test
        // for emptiness, as initView does with TextUtils.isEmpty.
        SpUtil.put("userPhone", "");
        SpUtil.put("masked_id", "");
        // access_token is not emptied: it gets a fixed value that starts with "Bearer ".
        SpUtil.put("access_token", "Bearer YOUR_ACCESS_TOKEN");
        SpUtil.put("BROWSE_PRODUCT", "");
    }

    /**
     * Five ids route here, but lin_management_account and btn_unsubscribe have no fields in this
     * class, so they exist only as click targets.
     */
    @OnClick({R.id.lin_about ,R.id.lin_agreement, R.id.btn_logout , R.id.lin_management_account , R.id.btn_unsubscribe})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.lin_management_account:  //管理账号
                mAppNavigator.gotoManagementAccount();
                break;
            case R.id.lin_about:
                // Each web link passes a fixed page title and URL to the navigator.
                mAppNavigator.gotoWebView("关于示例" , "https://www.shop.example//app/about-us");
                break;
            case R.id.lin_agreement:
                mAppNavigator.gotoWebView("隐私政策" , "https://www.shop.example//app/privacy");
                break;
            case R.id.btn_logout:  //登出
                requestLogout();
                break;
            case R.id.btn_unsubscribe: //注销账号
                DialogUtil.showUnsubscribeDialog(this , dialogView -> {

                }).show();
                break;

        }
    }

}
