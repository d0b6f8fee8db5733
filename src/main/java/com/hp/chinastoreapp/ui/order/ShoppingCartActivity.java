/*
 * Shell screen for the shopping cart. It inflates activity_shopping_cart through getLayoutID,
 * applies the status bar style and binds views. It logs Cart_Page as the page start, and returns
 * the same key for both page start and page end info.
 */
package com.hp.chinastoreapp.ui.order;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.util.PageKey;

import app.util.StatusBarUtil;

public class ShoppingCartActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
        StatusBarUtil.applyStatusBar(this);
        // Binding runs after super.onCreate, which is where the layout from getLayoutID is
        // expected to be set.
        ButterKnife.bind(this);
        logPageStart(this, PageKey.Cart_Page.name());
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.Cart_Page.name();
    }

    @Override
    public String getPageStartInfo() {return PageKey.Cart_Page.name();}
}
