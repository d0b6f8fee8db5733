/*
 * Shows the user's prebookings in a pull-to-refresh list and lets them cancel one. onCreate binds
 * views, sets title and toolbar, then initRecyclerView starts a refresh; each refresh waits a
 * second and calls requestGetAccount, which fetches the list, refills datalist and toggles the
 * empty view. A cancel arrives as a ClickEevent of type 0, goes through requestCencel, and on
 * success runs requestGetAccount again so the list matches the server. The left toolbar button
 * closes the screen, and the choose-product button opens MainActivity.
 */
package com.hp.chinastoreapp.ui.prebook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.Prebooking;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.main.MainActivity;
import com.hp.chinastoreapp.util.PageKey;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.util.LogUtil;
import app.util.ToastUtil;

import app.util.StatusBarUtil;
import app.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

import com.squareup.otto.Subscribe;

public class PreBooksActivity extends BaseActivity {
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

    @BindView(R.id.recycler_view)
    public XRecyclerView recyclerView;
    @BindView(R.id.ll_empty_view)
    public LinearLayout llEmptyView;
    @BindView(R.id.img_right_2)
    public BGABadgeImageView imgRight2;
    private PrebooksAdapter adapter;
    /**
     * The same list object is handed to the adapter, so requestGetAccount clears and refills it
     * instead of replacing it.
     */
    private List<Prebooking> datalist = new ArrayList<>();


    private void initRecyclerView() {

        // Only pull to refresh is enabled; the load-more listener just ends any loading state
        // after a second.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PrebooksAdapter(mContext, datalist);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The one-second delay is posted through the title view, so the request starts on
                // the UI thread.
                txtTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestGetAccount();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                txtTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        // Starting a refresh here fires onRefresh, which performs the first load.
        recyclerView.refresh();

    }

    private void requestCencel(String sku) {
        // The dialog covers the pending cancel call and is dismissed on success, server error and
        // network failure alike.
        mProgressLoadingDialog.show();
        APIRequestUtil.prebookingcancel(sku, response -> {
            mProgressLoadingDialog.cancel();
            // Code 0 means the cancel succeeded, so the list is reloaded; any other code leaves
            // the list untouched and shows the server message.
            if (response.getCode() == 0) {
                requestGetAccount();
            } else {
                ToastUtil.showAppShortText(response.getMessage());
            }
        }, e -> {
            LogUtil.errorWithThrowable(e.getMessage(), e);
            mProgressLoadingDialog.cancel();
        });
    }

    private void requestGetAccount() {
        APIRequestUtil.prebookingMine(response -> {
            // The refresh indicator stops first, whatever the outcome.
            recyclerView.refreshComplete();
            if (response.getCode() == 0) {
                // Clearing before the null checks means a successful response with no data or an
                // empty list leaves the screen empty.
                datalist.clear();
                if (response.getData() != null) {
                    List<Prebooking> list = response.getData().getList();
                    if (list != null && list.size() > 0) {
                        datalist.addAll(list);
                    }
                }
                if (datalist != null && datalist.size() > 0) {
                    llEmptyView.setVisibility(View.GONE);
                } else {
                    // Only this branch attaches the empty view to the recycler view.
                    llEmptyView.setVisibility(View.VISIBLE);
                    recyclerView.setEmptyView(llEmptyView);
                }
                adapter.notifyDataSetChanged();
            } else {
                // On a non-zero code the previous list stays on screen.
                ToastUtil.showAppShortText(response.getMessage());
            }
        }, e -> {
            LogUtil.errorWithThrowable(e.getMessage(), e);
            recyclerView.refreshComplete();
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_prebooks;
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
    }

    private void getValueByIntent() {

    }

    private void gotoCartPage() {
        // Only finishes this activity, returning to whatever screen is beneath it.
        finish();
    }


    private void initView() {
        setTitle("我的预约");
    }


    @Subscribe
    public void onClickEevent(ClickEevent eevent) {
        if (eevent.getType() == 0) {
            requestCencel(eevent.getPrebooking().getSku());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this, true);
        StatusBarUtil.setTranslucent(this);
        ButterKnife.bind(this);
        getValueByIntent();
        initView();
        ToolbarUtil.setupToolbar(this, toolbar);
        initRecyclerView();
        logPageStart(this, getPageStartInfo());

    }

    @OnClick(R.id.btn_left_1)
    public void onViewClicked() {
        gotoCartPage();
    }

    @OnClick(R.id.gotoChooseProduct)
    public void onViewGotoChooseProductClicked() {
        Intent intent = new Intent(mContext, MainActivity.class);
        // Asks MainActivity to open with tab index 1 selected.
        intent.putExtra("tabSelectedIndex", 1);
        mContext.startActivity(intent);
    }

    @Override
    public String getPageStartInfo() {
        return PageKey.Coupon_List_Page.name();
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.Coupon_List_Page.name();
    }
}
