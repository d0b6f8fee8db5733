/*
 * Shows the signed-in phone number, masked, on a screen that adds ButterKnife bindings and a
 * toolbar to the base screen. BaseActivity.onCreate sets the layout and calls the setTooBar
 * override below; this onCreate then binds the views and fills in the number from stored
 * preferences.
 */
package com.hp.chinastoreapp.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.BaseActivity;

import app.util.PhoneFormatUtil;
import app.util.SpUtil;
import app.util.StatusBarUtil;
import app.util.ToolbarUtil;

/**
 * Account management page: shows the signed-in account (the stored phone, masked).
 */
public class ManagementAccountActivity extends BaseActivity {

    @BindView(R.id.managementText)
    public TextView managementText;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    public void setTooBar() {
        super.setTooBar();
        setTitle("管理账号");
        hideRight2Btn();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_management_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this, true);
        StatusBarUtil.setTransparent(this);
        // Binding needs the layout that super.onCreate set; its @OnClick on btn_left_1 replaces
        // the listener setTooBar put there, and both close the screen.
        ButterKnife.bind(this);
        ToolbarUtil.initToolbar(this, toolbar);
        // An extra custom event; the page start itself is reported again in onResume.
        logPageStart(this, getPageStartInfo());
        String phone = SpUtil.get("userPhone");
        // With no stored phone the layout's own text stays; for example 13800003401 is shown as
        // 138****3401, which the account tests check.
        if (!TextUtils.isEmpty(phone)) {
            managementText.setText(PhoneFormatUtil.formatPhone(phone));
        }
    }

    @Override
    public String getPageStartInfo() {
        return "Management_Account_Page";
    }

    @Override
    public String getPageEndInfo() {
        return "Management_Account_Page";
    }

    @OnClick(R.id.btn_left_1)
    public void onViewClicked() {
        finish();
    }
}
