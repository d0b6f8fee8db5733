/*
 * Shows two on/off switches whose states are stored in SpUtil under the keys "imgxiaoxi" and
 * "imgweizhi", each counting as on when nothing has been stored yet. onCreate binds the views and
 * paints each switch image from its stored value. It then installs click listeners that flip the
 * stored value and the image together. The btn_left_1 button closes the screen.
 */
package com.hp.chinastoreapp.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.BaseActivity;

import app.util.SpUtil;

import app.util.StatusBarUtil;
import app.util.ToolbarUtil;

public class ManagementAutoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.imgxiaoxi)
    public ImageView imgxiaoxi;

    @BindView(R.id.imgweizhi)
    public ImageView imgweizhi;

    @Override
    public void setTooBar() {
        super.setTooBar();
        setTitle("权限管理");
        hideRight2Btn();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_management_auto;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills toolbar, imgxiaoxi and imgweizhi, which ToolbarUtil and the
        // switch setup below use, so it must come before them and after the layout is in place.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this, true);
        StatusBarUtil.setTransparent(this);
        ButterKnife.bind(this);
        ToolbarUtil.initToolbar(this, toolbar);
        logPageStart(this, getPageStartInfo());
        int back = R.mipmap.icon_switch_on;
        // The default of true means a switch shows icon_switch_on until a user has turned it off
        // at least once.
        if (SpUtil.getBoolean("imgxiaoxi", true)) {
            back = R.mipmap.icon_switch_on;
        } else {
            back = R.mipmap.icon_swtich_off;
        }
        imgxiaoxi.setImageResource(back);

        back = R.mipmap.icon_switch_on;
        if (SpUtil.getBoolean("imgweizhi", true)) {
            back = R.mipmap.icon_switch_on;
        } else {
            back = R.mipmap.icon_swtich_off;
        }
        imgweizhi.setImageResource(back);

        imgxiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is read, not the image. For example, stored true writes false
                // and shows icon_swtich_off; the next click reads false, writes true and shows
                // icon_switch_on.
                if (SpUtil.getBoolean("imgxiaoxi", true)) {
                    SpUtil.putBoolean("imgxiaoxi", false);
                    imgxiaoxi.setImageResource(R.mipmap.icon_swtich_off);
                } else {
                    SpUtil.putBoolean("imgxiaoxi", true);
                    imgxiaoxi.setImageResource(R.mipmap.icon_switch_on);
                }
            }
        });

        imgweizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtil.getBoolean("imgweizhi", true)) {
                    SpUtil.putBoolean("imgweizhi", false);
                    imgweizhi.setImageResource(R.mipmap.icon_swtich_off);
                } else {
                    SpUtil.putBoolean("imgweizhi", true);
                    imgweizhi.setImageResource(R.mipmap.icon_switch_on);
                }
            }
        });
    }

    /**
     * Page name passed to logPageStart in onCreate; getPageEndInfo returns the same string.
     */
    @Override
    public String getPageStartInfo() {
        return "Management_Account_Page";
    }

    @Override
    public String getPageEndInfo() {
        return "Management_Account_Page";
    }

    private void gotoMinePage(){
        finish();
    }

    @OnClick(R.id.btn_left_1)
    public void onViewClicked() {
        finish();
    }
}
