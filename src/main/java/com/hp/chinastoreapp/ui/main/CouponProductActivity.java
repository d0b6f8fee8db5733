/*
 * Shows, in a two-column pull-to-refresh grid, the products that a coupon rule applies to, fetched
 * by the rule id passed in the starting intent. onCreate binds the views, reads the id and sets up
 * the grid, then installs a loading listener and triggers a refresh, so the first request runs
 * through the same onRefresh path as a user pull. Each response either fills the shared list and
 * hides the empty view, or shows the empty view. The empty view's button leaves for the main
 * screen.
 */
package com.hp.chinastoreapp.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.model.response.ProductListResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.search.adapter.GoodsAdapter;
import com.hp.chinastoreapp.util.PageKey;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.util.DensityUtil;
import app.util.LogUtil;
import app.util.ToastUtil;
import app.util.StatusBarUtil;
import app.util.ToolbarUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/***
 * 显示优惠券商品列表
 */
public class CouponProductActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view)
    public XRecyclerView recyclerView;

    @BindView(R.id.gotoChooseProduct)
    public TextView gotoSwitchPrduct;

    @BindView(R.id.ll_empty_view)
    public View llEmptyView;


    /**
     * Backing list handed to the adapter; every change to it here is followed by
     * notifyDataSetChanged so the grid matches.
     */
    private List<Products> dataList = new ArrayList<>();

    private GoodsAdapter girdAdapter;

    /**
     * Set back to 1 by each refresh and raised only by onLoadMore; with load-more turned off it
     * stays 1, so every response takes the refresh branch.
     */
    public int page = 1;

    /**
     * Null if the intent carried no ruleId extra; it is sent to the request unchanged.
     */
    public String ruleId;

    @Override
    public int getLayoutID() {
        return R.layout.activity_coupon_products;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this, true);
        StatusBarUtil.setTransparent(this);
        // Binding must come before initToolbar and initView, which both use the bound fields.
        ButterKnife.bind(this);
        ToolbarUtil.initToolbar(this, toolbar);

        getValueByIntent();
        initView();
        refreshRecyclerView();

        gotoSwitchPrduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, MainActivity.class);
                // Passes tab index 1 for MainActivity to read. Nothing is finished here, so this
                // screen stays in the back stack.
                i.putExtra("tabSelectedIndex",1);
                mContext.startActivity(i);
            }
        });

    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        setTitle("可用商品");
        hideRight2Btn();
    }

    private void getValueByIntent() {
        ruleId = getIntent().getStringExtra("ruleId");
    }


    private void initView() {
        initGridRecyclerView();
    }


    private void initGridRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off: the request sends no page, and each answer holds all of the
        // coupon's products.
        recyclerView.setLoadingMoreEnabled(false);

        recyclerView.setPadding(DensityUtil.dp2px(mContext, 5.0F), 0, DensityUtil.dp2px(mContext, 5.0F), 0);

        girdAdapter = new GoodsAdapter(mContext, dataList);
        recyclerView.setAdapter(girdAdapter);

    }


    private void refreshRecyclerView() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the page and clearing the list before the request keeps a stale grid
                // from showing while the new answer loads.
                page = 1;
                dataList.clear();
                girdAdapter.notifyDataSetChanged();
                requestGetProductList();


            }

            @Override
            public void onLoadMore() {
                page++;
                requestGetProductList();
            }
        });
        // Called after setLoadingListener so that the initial refresh reaches onRefresh and issues
        // the first request.
        recyclerView.refresh();
    }


    /**
     * 获取商品列表
     */
    private void requestGetProductList() {
        Consumer<ProductListResponse> success = productListResponse -> {

            // Ends whichever spinner the current page started; on page 1 that is the pull-refresh
            // one.
            if (page == 1) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }

            if (productListResponse.getCode() == 0) {
                if (productListResponse.getData() != null) {
                    List<Products> product_list = productListResponse.getData().getList();
                    // A null or empty list counts as no results: the empty view is shown and, on
                    // page 1, the grid is cleared.
                    if (null != product_list && product_list.size() > 0) {
                        if (page == 1) {
                            dataList.clear();
                        }

                        dataList.addAll(product_list);
                         llEmptyView.setVisibility(View.GONE);
                        girdAdapter.notifyDataSetChanged();
                    } else {
                        llEmptyView.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            dataList.clear();
                            girdAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtil.showAppShortText(productListResponse.getMessage());
                }
            } else {
                // A non-zero code leaves the list and the empty view as they were and only shows
                // the server's message.
                ToastUtil.showAppShortText(productListResponse.getMessage());
            }
        };
        // Errors only stop the spinner and log; the grid and the empty view keep their previous
        // state.
        Consumer<Throwable> error = throwable -> {

            if (page == 1) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        };

        APIRequestUtil.couponProducts(ruleId, success, error);
    }


    @Override
    public String getPageStartInfo() {
        // Start and end both report the search page key.
        return PageKey.Search_Page.name();
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.Search_Page.name();
    }

}
