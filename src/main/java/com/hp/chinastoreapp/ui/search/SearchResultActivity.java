/*
 * Runs a product search screen that fetches result pages and filter facets for a query and shows
 * them as a one-column list or a two-column grid. The query comes from an intent extra, or from
 * the search field's editor action. Each new search goes through requestSearchProducts and
 * requestSearchProductsByFilter, and both callbacks write back into shared lists and counters.
 * Paging state (page, total, isOver, curURL and params) is shared by the sort tabs, the filter
 * drawer, pull-to-refresh and load-more, so each entry point resets it before it asks again. A
 * short enter animation narrows the search field before the first query, and a reverse animation
 * runs before the activity finishes.
 */
package com.hp.chinastoreapp.ui.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.MainApplication;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.FilterItem;
import com.hp.chinastoreapp.model.FilterItemList;
import com.hp.chinastoreapp.model.HistorySearch;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.model.RecommendList;
import com.hp.chinastoreapp.model.SearchGildData;
import com.hp.chinastoreapp.model.response.ProductFilterResponse;
import com.hp.chinastoreapp.model.response.SearchProductsResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.main.adapter.FilterAdapter;
import com.hp.chinastoreapp.ui.main.event.CategorySearchClickEvent;
import com.hp.chinastoreapp.ui.main.event.FilterAllClickEvent;
import com.hp.chinastoreapp.ui.main.event.FilterItemClickEvent;
import com.hp.chinastoreapp.ui.search.adapter.GoodsSearchAdapter;
import com.hp.chinastoreapp.ui.search.event.SearchGoodsClickEvent;
import com.hp.chinastoreapp.ui.widget.SuggestGridView;
import com.hp.chinastoreapp.ui.widget.adapter.SuggestAdapter;
import com.hp.chinastoreapp.util.PageKey;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.util.CustomerServiceHelper;
import app.util.DensityUtil;
import app.util.KeyboardUtils;
import app.util.LogUtil;
import app.util.SpUtil;
import app.util.ToastUtil;

import app.util.StatusBarUtil;
import app.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

import com.squareup.otto.Subscribe;

import com.google.gson.Gson;

public class SearchResultActivity extends BaseActivity {

    /**
     * Intent extra key for the initial query text, which getValueByIntent places in the search
     * field before the enter animation reads it back.
     */
    public static final String SEARCH_CONTENT = "search_content";

    @BindView(R.id.img_change)
    public ImageView imgChange;

    @BindView(R.id.lin_result)
    public LinearLayout linResult;

    @BindView(R.id.lin_empty)
    public LinearLayout linEmpty;

    @BindView(R.id.lin_searching)
    public LinearLayout linSearching;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    @BindView(R.id.img_right_2)
    public BGABadgeImageView imgRight2;

    @BindView(R.id.btn_right_1)
    public ImageView btnRight1;

    @BindView(R.id.btn_right_2)
    public ImageView btnRight2;

    @BindView(R.id.btn_left_1)
    public ImageView btnLeft1;

    @BindView(R.id.btn_reset)
    public TextView btnReset;

    @BindView(R.id.btn_done)
    public TextView btnDone;

    @BindView(R.id.drawlayout)
    public DrawerLayout drawlayout;

    @BindView(R.id.lin_right)
    public LinearLayout linRight;

    @BindView(R.id.edt_search)
    public EditText edtSearch;

    @BindView(R.id.txt_cancel)
    public TextView txtCancel;

    @BindView(R.id.tv_search_rlt)
    public RelativeLayout mSearchBGTxt;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.txt_right_1)
    public TextView txtRight1;

    @BindView(R.id.txt_right_2)
    public TextView txtRight2;

    @BindView(R.id.txt_title)
    public TextView txtTitle;

    @BindView(R.id.lin_shaixuan)
    public LinearLayout linShaixuan;

    @BindView(R.id.txt_suggest)
    public TextView txtSuggest;

    @BindView(R.id.lin_suggest)
    public LinearLayout linSuggest;

    @BindView(R.id.lin_price_img)
    public LinearLayout linPriceImg;

    @BindView(R.id.txt_price)
    public TextView txtPrice;

    @BindView(R.id.img_price_up)
    public ImageView imgPriceUp;

    @BindView(R.id.img_price_down)
    public ImageView imgPriceDown;

    @BindView(R.id.lin_price)
    public LinearLayout linPrice;

    @BindView(R.id.txt_filter)
    public TextView txtFilter;

    @BindView(R.id.img_filter)
    public ImageView imgFilter;

    @BindView(R.id.lin_filter)
    public LinearLayout linFilter;

    @BindView(R.id.recycler_view)
    public XRecyclerView recyclerView;

    @BindView(R.id.suggest_grid_view)
    public SuggestGridView suggestGridView;

    @BindView(R.id.recycler_view_filter)
    public RecyclerView recyclerViewFilter;

    /**
     * Bound to searchGildDataList rather than dataList, so any change to the product data has to
     * be rebuilt into row entries before notifyDataSetChanged shows it.
     */
    private GoodsSearchAdapter adapter;

    /**
     * Trimmed of nothing: the raw field text is used as the query, the history key and the filter
     * query alike.
     */
    private String searchCondition;

    /**
     * Full screen width and the field's original height, captured at the start of the enter
     * animation and reused by the exit animation.
     */
    private int mHeight;

    private int mWidth;

    /**
     * Toolbar height and field width as left by the last enter-animation frame, which are the
     * starting points for the exit animation.
     */
    private int mCurrHeight;

    private int mCurrWidth;

    private float mToolbarHeight;

    private float mToolbarWidth;

    /**
     * True only for searches started from the field or the enter animation, where the loading
     * dialog and searching panel are shown; pull-refresh and load-more set it false so the list's
     * own indicators are used instead.
     */
    private boolean isSearch;

    /**
     * Which sort tab was last pressed, compared with cacheClickIndex to tell a repeated price
     * press from a first one.
     */
    private int curClickIndex;

    /**
     * Flat list of every product loaded so far across pages; its size is compared with total to
     * decide when paging is over.
     */
    private List<Products> dataList = new ArrayList<>();

    /**
     * Row entries built from dataList for the current display type: one product per entry in list
     * mode, up to two in grid mode, plus a trailing footer entry once every page is loaded.
     */
    private List<SearchGildData> searchGildDataList = new ArrayList<>();

    /**
     * 1-based page number sent as "p"; it is rolled back by one when a later page fails.
     */
    private int page = 1;

    /**
     * Total result count from the last successful response; showEmptyView only clears the screen
     * while this is below 1.
     */
    private int total = 0;

    /**
     * 1 means one product per row (entries of type 0), 0 means two products per row (entries of
     * type 1); the toggle click switches between them.
     */
    private int curViewShowType = 1;

    /**
     * Tab index from the previous filterClick call, stored at the end of that method.
     */
    private int cacheClickIndex = 0;

    /**
     * Although it starts true, the first price press sets it false and sorts ascending, and each
     * repeated price press then flips both the flag and the direction.
     */
    private boolean isPriceAscFlag = true;//默认是升序

    /**
     * Request path for the result list; the filter drawer replaces it with noParamUrl plus price
     * and facet query parts, and a new typed search restores noParamUrl.
     */
    private String curURL = "/app/catalogsearch/result/?isApp=true";

    /**
     * Set once dataList holds at least total items; used when switching layouts to decide whether
     * to append the footer entry again.
     */
    private boolean isOver = false;

    /**
     * Copy of curURL taken in onCreate before any filter is applied, the base that every filtered
     * URL is built from.
     */
    private String noParamUrl;

    //<editor-fold desc="搜索商品请求参数">
    private Map<String, String> params = new HashMap<>();

    /**
     * Holds only the query "q" for the facet request; sort and page parameters never go into it.
     */
    private Map<String, String> filterParams = new HashMap<>();
    //</editor-fold>

    private static final int CLICK_SUGGEST = 2;//推荐

    private static final int CLICK_PRICE = 3;//价格

    private static final int CLICK_FILTER = 4;//筛选

    //<editor-fold desc="filter">
    private String minPrice;//筛选中的最小价格,从服务器返回数据

    private String maxPrice;//筛选中的最大价格,从服务器返回数据

    /**
     * Parent and price items as built from the facet response; children hang off parents through
     * setChildItem and are not stored here directly.
     */
    private List<FilterItem> filterDataItemList = new ArrayList<>();//保存完整的过滤数据集

    /**
     * Flattened list shown by filterAdapter, rebuilt from filterDataItemList, holding the same
     * child objects, so selection flags set through it persist in filterDataItemList.
     */
    private List<FilterItem> filterItemList = new ArrayList<>();//过滤的数据集合

    private FilterAdapter filterAdapter;
    //</editor-fold>


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarLightMode(this, true);
        StatusBarUtil.setTransparentStatusBar(this);

        // Views must be bound before any of the init calls below touch them.
        ButterKnife.bind(this);

        // Captured before the filter drawer can change curURL, so noParamUrl is always the plain
        // search path.
        noParamUrl = curURL;

        ToolbarUtil.setupToolbar(this, toolbar);
        // Puts the intent text in the field; the enter animation later reads it back to decide
        // whether to search right away.
        getValueByIntent();
        initView();
        initListRecyclerView();
        // Sets the layout-toggle icon to match the starting curViewShowType of 1.
        showRecyclerViewByCache();
        recyclerviewListener();
        initSuggestView();
        initRecyclerViewFilter();


        // 记录启动时间
        logPageStart(this, PageKey.Search_Page.name());

        CustomerServiceHelper.showCustomerServiceFloat(this, "", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any keyboard the search field opened, after the base teardown.
        KeyboardUtils.hideKeyboardFromActivity(this);
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        setTitle(R.string.title_search);
    }

    /**
     * 将搜索历史保存至数据库中，如果有重复项，则将原有数据删除
     */
    private void addHistorySearch() {
        // Deleting by the query text as key before inserting moves a repeated query to a fresh row
        // instead of adding a duplicate; this runs on every request, including load-more pages.
        MainApplication.getInstance().getDaoSession().getHistorySearchDao().deleteByKey(searchCondition);
        MainApplication.getInstance().getDaoSession().getHistorySearchDao().insert(new HistorySearch(searchCondition));
    }

    private void getValueByIntent() {
        String searchContent = getIntent().getStringExtra(SEARCH_CONTENT);
        // Only fills the field; no request is made here, as the search starts when the enter
        // animation ends.
        edtSearch.setText(searchContent);
    }

    private void initListRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Both pull-refresh and load-more are enabled; recyclerviewListener supplies the handlers
        // that reset or advance page.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPadding(0, 0, 0, 0);
        // The adapter keeps a reference to searchGildDataList, so the list is cleared and refilled
        // in place rather than replaced.
        adapter = new GoodsSearchAdapter(mContext, searchGildDataList);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is switched off so the list scrolls with the surrounding scroll
        // container.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initRecyclerViewFilter() {
        // Two-column grid for filter items; the adapter shows filterItemList, which the facet
        // callbacks rebuild in place.
        recyclerViewFilter.setLayoutManager(new GridLayoutManager(mContext, 2));
        filterAdapter = new FilterAdapter(mContext, filterItemList);
        recyclerViewFilter.setAdapter(filterAdapter);
    }

    private void initSuggestView() {
        // Reads a JSON recommendation list cached under the key "recommend"; when it is missing or
        // empty, the suggestion grid gets no adapter.
        final String recommendList = SpUtil.getString("recommend");
        if (!TextUtils.isEmpty(recommendList)) {
            // A parse failure is swallowed, which leaves the suggestion grid empty without
            // stopping the screen from opening.
            try {
                RecommendList recommendList2 = new Gson().fromJson(recommendList, RecommendList.class);
                if (recommendList2 != null) {
                    List<Products> cateProductList = recommendList2.getList();
                    SuggestAdapter suggestAdapter = new SuggestAdapter(mContext, cateProductList);
                    suggestGridView.setAdapter(suggestAdapter);
                }
            } catch (Exception ex) {

            }

        }
    }

    private void initView() {
        // Sets every tab to black first, so that only the suggest tab is marked blue as the
        // starting sort.
        resetView();
        curClickIndex = CLICK_SUGGEST;
        txtSuggest.setTextColor(getResources().getColor(R.color.font_color_blue));
        // Waits for the first layout pass so the field and toolbar have real layout params; the
        // listener removes itself so later layouts don't restart the animation.
        mSearchBGTxt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mSearchBGTxt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                performEnterAnimation();
            }
        });

        // Search action from the soft keyboard: a non-empty query starts a fresh first-page
        // search, and an empty one shows the empty panel.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == 3) {
                searchCondition = edtSearch.getText().toString();
                hideKeyboard();
                // A new query resets paging and drops any filter URL, so results start from page 1
                // of the unfiltered path.
                if (!TextUtils.isEmpty(searchCondition)) {

                    isSearch = true;
                    page = 1;
                    isOver = false;
                    curURL = noParamUrl;
                    recyclerView.setLoadingMoreEnabled(true);

                    requestSearchProducts();

                    //搜索框搜索
                    filterItemList.clear();
                    // Both facet lists are emptied before the facet request, because its callback
                    // appends to filterDataItemList rather than replacing it.
                    filterDataItemList.clear();

                    requestSearchProductsByFilter();
                } else {
                    // The empty-query panel is shown after a 500 ms delay.
                    txtTitle.postDelayed(() -> {
                        linShaixuan.setVisibility(View.GONE);
                        linSearching.setVisibility(View.GONE);
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        linResult.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        scrollView.scrollTo(0, 0);
                        linEmpty.setVisibility(View.VISIBLE);

                    }, 500);
                }
            }
            // Returning false leaves the editor action unconsumed, so default handling for the
            // action still runs.
            return false;
        });
    }

    /**
     * 进场动画：收窄搜索框并收起标题栏，结束后开始搜索
     */
    private void performEnterAnimation() {
        // Widths use the screen width while heights come from the existing layout params, because
        // those are what the animation scales down.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) edtSearch.getLayoutParams();
        mWidth = DensityUtil.getScreenWidth(mContext);
        mHeight = params.height;

        LinearLayout.LayoutParams parents = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
        mToolbarWidth = DensityUtil.getScreenWidth(mContext);
        mToolbarHeight = parents.height;

        // Linear 200 ms animation from 0 to 1 that drives both the field width and the toolbar
        // height each frame.
        ValueAnimator anim = ValueAnimator.ofFloat(0, 1f);
        anim.setDuration(200);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Field width shrinks to 70% of the screen width; for a 1080 px screen it goes from
            // 1080 to 1080 - 324 = 756 px at value 1.
            params.width = (int) (mWidth - (mWidth * 0.3) * value);
            params.height = mHeight;
            mCurrWidth = params.width;
            edtSearch.setLayoutParams(params);

            // Toolbar height goes from its full height to 0 at the end, collapsing the title bar.
            parents.height = (int) (mToolbarHeight - mToolbarHeight * value);
            parents.width = (int) mToolbarWidth;
            mCurrHeight = parents.height;
            toolbar.setLayoutParams(parents);

        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Focus and caret go to the end of any prefilled text before deciding whether to
                // search.
                edtSearch.requestFocus();
                searchCondition = edtSearch.getText().toString();
                edtSearch.setSelection(searchCondition.length());

                // With prefilled text the first search and facet request start now, with isSearch
                // set so the loading dialog shows; otherwise the keyboard opens on an empty panel.
                if (!TextUtils.isEmpty(searchCondition)) {
                    isSearch = true;
                    requestSearchProducts();

                    requestSearchProductsByFilter();
                } else {
                    KeyboardUtils.showKeyboard(edtSearch, mContext);
                    linShaixuan.setVisibility(View.GONE);
                    linSearching.setVisibility(View.GONE);
                    linResult.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    scrollView.scrollTo(0, 0);
                    linEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
        anim.start();

    }

    private void performExitAnimation() {
        // Reuses the layout params objects last set by the enter animation and changes them in
        // place frame by frame.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) edtSearch.getLayoutParams();
        LinearLayout.LayoutParams parents = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
        // Runs from 1 to 0, so (1 - value) grows from 0 to 1 over 200 ms.
        ValueAnimator anim = ValueAnimator.ofFloat(1f, 0);
        anim.setDuration(200);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Field width grows by 25% of the screen width from the collapsed width; with a 1080
            // px screen, 756 + 270 = 1026 px at the end.
            params.width = (int) (mCurrWidth + (mWidth * 0.25) * (1 - value));
            edtSearch.setLayoutParams(params);

            // Toolbar height returns linearly from the collapsed height to the full height stored
            // at entry.
            parents.height = (int) (mCurrHeight + (mToolbarHeight - mCurrHeight) * (1 - value));
            toolbar.setLayoutParams(parents);
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The activity finishes only after the animation ends, with no window transition
                // so the animation is the only visible exit.
                KeyboardUtils.hideKeyboardFromEditText(edtSearch, mContext);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        anim.start();


    }

    /**
     * 具体请求搜索商品的方法
     */
    private void requestSearchProducts() {
        // The query is recorded and the keyboard hidden on every call, before any network work.
        addHistorySearch();
        hideKeyboard();
        // Only explicit searches show the blocking dialog and searching panel; paging requests
        // depend on the list's own indicators.
        if (isSearch) {
            mProgressLoadingDialog.show();
            linSearching.setVisibility(View.VISIBLE);
        }
        // "q" and "p" are written again on every call, so the params.clear() calls in filterClick
        // still leave the query and page in place.
        params.put("q", searchCondition);
        params.put("p", page + "");

        // Success path: stop the matching list indicator, then either append the page or show the
        // empty view, and on a non-zero code report the message and roll back the page.
        Consumer<SearchProductsResponse> success = (SearchProductsResponse response) -> {
            if (isSearch) {
                mProgressLoadingDialog.cancel();
            }
            // Page 1 came from a refresh or a new search, later pages from load-more, so the
            // matching indicator is stopped.
            if (page == 1) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            // Code 0 marks success; any other code only shows the server message.
            if (response.getCode() == 0) {
                if (response.getData() != null) {
                    List<Products> data = response.getData().getList();
                    total = response.getData().getTotals();
                    if (data != null && data.size() > 0) {
                        linShaixuan.setVisibility(View.VISIBLE);
                        // A first page replaces earlier results; later pages are appended to both
                        // lists.
                        if (page == 1) {
                            dataList.clear();
                            searchGildDataList.clear();
                        }

                        dataList.addAll(data);
                        // Rows are built for the current layout; in grid mode items at even index
                        // start a new entry and odd ones join the last entry, so 5 items give
                        // [a,b], [c,d], [e].
                        switch (curViewShowType) {
                            case 0:
                                for (int i = 0; i < data.size(); i++) {
                                    if (i % 2 == 0) {
                                        List<Products> list = new ArrayList<>();
                                        list.add(data.get(i));
                                        searchGildDataList.add(new SearchGildData(1, list));
                                    } else {
                                        SearchGildData gildData = searchGildDataList.get(searchGildDataList.size() - 1);
                                        List<Products> list = gildData.getList();
                                        list.add(data.get(i));
                                        gildData.setList(list);
                                    }
                                }
                                break;
                            // List mode wraps each product in its own entry of type 0.
                            case 1:
                                for (Products products : data) {
                                    List<Products> list = new ArrayList<>();
                                    list.add(products);
                                    searchGildDataList.add(new SearchGildData(0, list));

                                }
                                break;
                        }

                        adapter.notifyDataSetChanged();

                        // Once every result is loaded, load-more is switched off and a footer
                        // entry is appended; for example, with total 25 and 10 per page, page 3
                        // brings dataList to 25 and ends paging.
                        if (dataList.size() >= total) {
                            isOver = true;
                            recyclerView.setLoadingMoreEnabled(false);
                            SearchGildData footData = new SearchGildData(2);//底部布局
                            searchGildDataList.add(footData);
                            adapter.notifyDataSetChanged();
                        }

                        // Only a first page scrolls back to the top, so appended pages keep the
                        // user's position.
                        if (page == 1) {
                            recyclerView.scrollToPosition(0);
                        }
                        linResult.setVisibility(View.VISIBLE);
                        linSearching.setVisibility(View.GONE);
                        linEmpty.setVisibility(View.GONE);
                    } else {
                        showEmptyView();
                    }
                } else {
                    showEmptyView();
                }
            } else {
                // Rolling back the page keeps the next load-more asking for the same page again;
                // page 1 is never rolled back.
                ToastUtil.showAppShortText(response.getMessage());
                if (page > 1) {
                    page -= 1;
                }
            }
        };
        // Network failure on page 1 only stops the refresh indicator; on later pages the page
        // number is rolled back so the next load-more retries it.
        Consumer<Throwable> error = (Throwable exception) -> {
            if (isSearch) {
                mProgressLoadingDialog.cancel();
            }
            if (page == 1) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
                page -= 1;
            }
            LogUtil.errorWithThrowable(exception.getMessage(), exception);
        };
        // Result list request goes to curURL, which may already hold price and facet query parts,
        // with params appended by the request helper.
        APIRequestUtil.searchProducts(curURL, params, success, error);
    }

    /**
     * 请求搜索结果的过滤条件
     */
    private void requestSearchProductsByFilter() {
        // The facet request depends only on the query, so sorting and paging never trigger it.
        filterParams.put("q", searchCondition);

        Consumer<ProductFilterResponse> success = (ProductFilterResponse response) -> {
            // Each response facet becomes either a single price item of type 3 or a parent of type
            // 1 with one child of type 2 per value.
            if (response.getCode() == 0) {
                FilterItemList data = response.getData();
                if (data != null) {
                    List<FilterItem> list = data.getList();
                    if (list != null && list.size() > 0) {
                        for (FilterItem filterItem : list) {
                            // A facet with a range becomes the price input; its min and max are
                            // kept as the fallback bounds used by the done button, and the
                            // adapter's typed prices are cleared.
                            if (filterItem.getRange() != null) {//类似于价格 min max 构造成一个filterItem
                                FilterItem priceFilterItem = new FilterItem();
                                priceFilterItem.setItemType(3);
                                priceFilterItem.setCode(filterItem.getCode());
                                // Bounds are stored as strings through concatenation, so a numeric
                                // bound such as 5999 becomes "5999".
                                minPrice = filterItem.getRange().getMin() + "";
                                maxPrice = filterItem.getRange().getMax() + "";
                                filterAdapter.setMinPrice("");
                                filterAdapter.setMaxPrice("");

                                filterDataItemList.add(priceFilterItem);
                            } else {
                                // Parent keeps its own values and gets its children through
                                // setChildItem; each child carries the parent's code so a
                                // selection can be mapped back to its facet.
                                FilterItem parentFilterItem = new FilterItem();
                                parentFilterItem.setTitle(filterItem.getTitle());
                                parentFilterItem.setCode(filterItem.getCode());
                                parentFilterItem.setItemType(1);
                                parentFilterItem.setValues(filterItem.getValues());

                                filterDataItemList.add(parentFilterItem);

                                List<String> values = filterItem.getValues();
                                if (values != null && values.size() > 0) {
                                    List<FilterItem> itemList = new ArrayList<>();
                                    for (String key : values) {
                                        FilterItem childrenFilterItem = new FilterItem();
                                        childrenFilterItem.setTitle(key);
                                        childrenFilterItem.setCode(parentFilterItem.getCode());
                                        childrenFilterItem.setItemType(2);

                                        itemList.add(childrenFilterItem);
                                    }

                                    parentFilterItem.setChildItem(itemList);
                                }
                            }
                        }

                        // Flattening rule shared with onFilterAllClickEvent: a parent with more
                        // than two children shows only the first two unless it is open; two or
                        // fewer are always shown in full.
                        if (filterDataItemList.size() > 0) {
                            for (FilterItem filterItem : filterDataItemList) {
                                filterItemList.add(filterItem);
                                List<FilterItem> childItemList = filterItem.getChildItem();
                                if (childItemList != null && childItemList.size() > 0) {
                                    if (childItemList.size() > 2) {//特定数量后做隐藏
                                        if (filterItem.isOpen()) {
                                            for (FilterItem childItem : childItemList) {
                                                filterItemList.add(childItem);
                                            }
                                        } else {
                                            filterItemList.add(childItemList.get(0));
                                            filterItemList.add(childItemList.get(1));
                                        }
                                    } else {
                                        for (FilterItem childItem : childItemList) {
                                            filterItemList.add(childItem);
                                        }
                                    }
                                }
                            }
                        }


                    }
                }
            } else {
                ToastUtil.showAppShortText(response.getMessage());
            }

            // The adapter is notified even on a failed code, so the drawer redraws whatever the
            // lists hold.
            filterAdapter.notifyDataSetChanged();
        };

        // Facet failures are only logged; the drawer keeps its previous contents.
        Consumer<Throwable> error = (Throwable exception) -> {
            LogUtil.errorWithThrowable(exception.getMessage(), exception);
        };
        APIRequestUtil.searchProductsByFilter(filterParams, success, error);
    }

    /**
     * 重置选项导航栏默认的颜色
     */
    private void resetView() {
        // Returns every tab label and arrow to black so the caller can mark just the pressed tab
        // blue.
        txtSuggest.setTextColor(getResources().getColor(R.color.font_color_black));
        txtPrice.setTextColor(getResources().getColor(R.color.font_color_black));
        imgPriceDown.setColorFilter(getResources().getColor(R.color.font_color_black));
        imgPriceUp.setColorFilter(getResources().getColor(R.color.font_color_black));
        txtFilter.setTextColor(getResources().getColor(R.color.font_color_black));
        imgFilter.setColorFilter(getResources().getColor(R.color.font_color_black));
    }

    @OnClick({R.id.txt_suggest, R.id.lin_price, R.id.lin_filter})
    public void filterClick(View view) {
        // All tabs are reset first, so only the tab handled below ends up highlighted.
        resetView();
        switch (view.getId()) {
            case R.id.txt_suggest:
                // Suggest sorting replaces all sort parameters with an ascending list direction
                // and re-queries through the list's refresh.
                params.clear();
                curClickIndex = CLICK_SUGGEST;
                params.put("product_list_dir", "asc");
                txtSuggest.setTextColor(getResources().getColor(R.color.font_color_blue));
                recyclerView.refresh();
                break;
            case R.id.lin_price:
                curClickIndex = CLICK_PRICE;
                // Clearing params drops any earlier sort key; query and page are put back by
                // requestSearchProducts.
                params.clear();
                // Because curClickIndex was just set, this is true only when price was also the
                // previous tab, making the press a direction toggle.
                if (curClickIndex == cacheClickIndex) {
                    if (isPriceAscFlag) {
                        isPriceAscFlag = false;
                        imgPriceUp.setColorFilter(getResources().getColor(R.color.font_color_blue));
                        imgPriceDown.setColorFilter(getResources().getColor(R.color.font_color_black));
                        params.put("product_list_order", "price_asc");
                    } else {
                        isPriceAscFlag = true;
                        imgPriceDown.setColorFilter(getResources().getColor(R.color.font_color_blue));
                        imgPriceUp.setColorFilter(getResources().getColor(R.color.font_color_black));
                        params.put("product_list_order", "price_desc");
                    }
                } else {
                    // First price press always sorts ascending and leaves the flag false, so the
                    // next price press switches to descending.
                    isPriceAscFlag = false;
                    params.put("product_list_order", "price_asc");
                    imgPriceUp.setColorFilter(getResources().getColor(R.color.font_color_blue));
                    imgPriceDown.setColorFilter(getResources().getColor(R.color.font_color_black));
                }

                txtPrice.setTextColor(getResources().getColor(R.color.font_color_blue));

                recyclerView.refresh();
                break;
            // The filter tab only opens the drawer; no request is made until the done button.
            case R.id.lin_filter:
                curClickIndex = CLICK_FILTER;
                drawlayout.openDrawer(Gravity.RIGHT);
                txtFilter.setTextColor(getResources().getColor(R.color.font_color_blue));
                imgFilter.setColorFilter(getResources().getColor(R.color.font_color_blue));
                break;
        }
        // Remembered so the next price press can tell whether price was already the active tab.
        cacheClickIndex = curClickIndex;
    }

    private void showEmptyView() {
        // Clears the screen only when the last response reported no results at all; an empty later
        // page with a positive total leaves the loaded list alone.
        if (total < 1) {
            linShaixuan.setVisibility(View.GONE);
            linSearching.setVisibility(View.GONE);
            dataList.clear();
            searchGildDataList.clear();
            adapter.notifyDataSetChanged();
            linResult.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            scrollView.scrollTo(0, 0);
            linEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 按当前显示方式设置切换图标
     */
    private void showRecyclerViewByCache() {
        // The icon shows the layout the toggle will switch to: the list icon while in grid mode
        // (0) and the grid icon while in list mode (1).
        switch (curViewShowType) {
            case 0:
                imgChange.setImageResource(R.mipmap.icon_list);
                break;
            case 1:
                imgChange.setImageResource(R.mipmap.icon_grid);
                break;
        }
    }

    @OnClick(2131296524)
    public void changeViewClick(View view) {
        // Toggles the display type and rebuilds searchGildDataList from dataList, so no new
        // request is needed.
        switch (curViewShowType) {
            case 0:
                curViewShowType = 1;
                imgChange.setImageResource(R.mipmap.icon_grid);
                recyclerView.setPadding(0, 0, 0, 0);
                if (dataList.size() > 0) {
                    searchGildDataList.clear();
                    for (Products products : dataList) {
                        List<Products> list = new ArrayList<>();
                        list.add(products);
                        searchGildDataList.add(new SearchGildData(0, list));

                    }
                    // The footer entry is lost when the list is cleared, so it is added again when
                    // paging had already ended.
                    if (isOver) {
                        SearchGildData gildDataFoot = new SearchGildData(2);//底部布局
                        searchGildDataList.add(gildDataFoot);
                    }

                    adapter.notifyDataSetChanged();
                }
                scrollView.scrollTo(0, 0);
                break;
            case 1:
                // Grid mode pairs products using their index in dataList: even indexes open an
                // entry, odd ones join it.
                curViewShowType = 0;
                imgChange.setImageResource(R.mipmap.icon_list);
                if (dataList.size() > 0) {
                    searchGildDataList.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i % 2 == 0) {
                            List<Products> list = new ArrayList<>();
                            list.add(dataList.get(i));
                            searchGildDataList.add(new SearchGildData(1, list));
                        } else {
                            SearchGildData gildData = searchGildDataList.get(searchGildDataList.size() - 1);
                            List<Products> list = gildData.getList();
                            list.add(dataList.get(i));
                            gildData.setList(list);
                        }
                    }
                    if (isOver) {
                        SearchGildData gildDataFoot = new SearchGildData(2);//底部布局
                        searchGildDataList.add(gildDataFoot);
                    }

                    adapter.notifyDataSetChanged();
                }
                // Grid mode gets 5 dp side padding, which list mode sets back to 0.
                recyclerView.setPadding(DensityUtil.dip2px(mContext, 5), 0, DensityUtil.dip2px(mContext, 5), 0);
                scrollView.scrollTo(0, 0);
                break;
        }
    }

    @Subscribe
    public void onFilterAllClickEvent(FilterAllClickEvent event) {
        // The event carries the parent whose "show all" was pressed; it is matched by title within
        // filterDataItemList.
        FilterItem filterItem = event.getFilterItem();

        // The visible list is rebuilt from scratch using the same flattening rule as the facet
        // callback, with only the matched parent's open flag flipped.
        filterItemList.clear();
        if (filterDataItemList.size() > 0) {
            for (FilterItem temp : filterDataItemList) {
                // The price item has no children and no title, so it is added as is without the
                // title comparison.
                if (temp.getItemType() == 3) {
                    filterItemList.add(temp);
                } else {
                    if (temp.getTitle().equals(filterItem.getTitle())) {
                        temp.setOpen(!temp.isOpen());
                    }
                    filterItemList.add(temp);

                    List<FilterItem> childItemList = temp.getChildItem();
                    if (childItemList != null && childItemList.size() > 0) {
                        if (childItemList.size() > 2) {
                            if (temp.isOpen()) {
                                for (FilterItem childItem : childItemList) {
                                    filterItemList.add(childItem);
                                }
                            } else {
                                filterItemList.add(childItemList.get(0));
                                filterItemList.add(childItemList.get(1));
                            }
                        } else {
                            for (FilterItem childItem : childItemList) {
                                filterItemList.add(childItem);
                            }
                        }
                    }
                }
            }

            filterAdapter.notifyDataSetChanged();
        }

    }

    @Subscribe
    public void onFilterItemClickEvent(FilterItemClickEvent event) {
        // The position indexes the flattened filterItemList, so it has to match the adapter's
        // current contents.
        FilterItem filterItem = filterItemList.get(event.getPosition());

        // Flipping the flag on the shared object also marks it in filterDataItemList, where the
        // done button looks for selections.
        filterItem.setSelect(!filterItem.isSelect());
        filterAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_done, R.id.btn_reset})
    public void onFilterBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                boolean hasPriceFlag = false;
                // Each apply starts from the plain search path, so earlier filter parts are never
                // stacked.
                String previousURL = noParamUrl;
                String minPrice = filterAdapter.getMinPrice();
                String maxPrice = filterAdapter.getMaxPrice();
                // A price part is added when either bound was typed; the empty side falls back to
                // the server's range, so min "100" with a server max of 5999 gives
                // "&price=100-5999".
                if (!TextUtils.isEmpty(minPrice)
                        || !TextUtils.isEmpty(maxPrice)) {
                    // Uses the fields this.minPrice and this.maxPrice from the facet response,
                    // which the local variables of the same names shadow.
                    previousURL += "&price=" + (TextUtils.isEmpty(minPrice) ? this.minPrice : minPrice)
                            + "-" + (TextUtils.isEmpty(maxPrice) ? this.maxPrice : maxPrice);
                    hasPriceFlag = true;
                }

                // With no facet data at all, the done button neither queries nor closes the
                // drawer.
                if (filterDataItemList.size() > 0) {
                    List<FilterItem> itemList = new ArrayList<>();
                    for (FilterItem filterItem : filterDataItemList) {
                        List<FilterItem> childItemList = filterItem.getChildItem();
                        if (childItemList != null && childItemList.size() > 0) {
                            for (FilterItem childFilterItem : childItemList) {
                                if (childFilterItem.isSelect()) {
                                    itemList.add(childFilterItem);
                                }
                            }
                        }
                    }

                    // Selected children are turned into query parts by getFilterParams and
                    // appended, and paging restarts from page 1 on the new URL.
                    if (itemList.size() > 0) {
                        String url = previousURL + getFilterParams(itemList);
                        drawlayout.closeDrawer(Gravity.RIGHT);
                        curURL = url;
                        page = 1;
                        isOver = false;
                        recyclerView.setLoadingMoreEnabled(true);
                        requestSearchProducts();
                    } else {
                        // With no facet values chosen, a typed price alone still re-queries on the
                        // price URL.
                        if (hasPriceFlag) {
                            curURL = previousURL;
                            page = 1;
                            isOver = false;
                            recyclerView.setLoadingMoreEnabled(true);
                            requestSearchProducts();
                        } else {
                            // With nothing chosen, a request is made only if a filter was applied
                            // before, which returns the list to the unfiltered path.
                            if (!noParamUrl.equals(curURL)) {
                                curURL = noParamUrl;
                                page = 1;
                                isOver = false;
                                recyclerView.setLoadingMoreEnabled(true);
                                requestSearchProducts();
                            }
                        }
                        // The drawer closes in every no-selection case, whether or not a request
                        // was made.
                        drawlayout.closeDrawer(Gravity.RIGHT);
                    }
                }

                break;
            case R.id.btn_reset:
                // Reset only clears inputs and selections in the drawer; the list keeps its
                // current results until done is pressed.
                if (filterDataItemList.size() > 0) {
                    for (FilterItem filterItem : filterDataItemList) {
                        // Typed price bounds live in the adapter, so they are cleared there when a
                        // price item exists.
                        if (filterItem.getItemType() == 3) {
                            filterAdapter.setMinPrice("");
                            filterAdapter.setMaxPrice("");
                        }

                        List<FilterItem> childItemList = filterItem.getChildItem();
                        if (childItemList != null && childItemList.size() > 0) {
                            for (FilterItem temp : childItemList) {
                                // Clearing flags on filterDataItemList's children also clears them
                                // in filterItemList, since both hold the same objects.
                                temp.setSelect(false);
                            }
                        }
                    }

                    filterAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @OnClick({R.id.txt_cancel})
    public void cancelClick(View view) {
        // Cancel and back both leave through the exit animation, which finishes the activity when
        // it ends.
        performExitAnimation();
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called; finish happens in the exit animation's end
        // callback.
        performExitAnimation();
    }

    @Subscribe
    public void onCategorySearchClickEvent(CategorySearchClickEvent event) {
        // Events without a product are ignored; otherwise the product's SKU opens its detail page.
        if (event.getProducts() != null) {
            mAppNavigator.gotoGoodsDetail(event.getProducts().getSku());
        }
    }

    @Subscribe
    public void onSearchGoodsClickEvent(SearchGoodsClickEvent event) {
        // Unlike the category event, the goods object is used without a null check.
        mAppNavigator.gotoGoodsDetail(event.getGoods().getSku());
    }

    /**
     * 添加上拉刷新下拉加载事件
     */
    private void recyclerviewListener() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 and re-enables load-more, since an earlier
                // last page may have disabled it.
                page = 1;
                isOver = false;
                recyclerView.setLoadingMoreEnabled(true);

                // Refresh and load-more both clear isSearch so that neither shows the blocking
                // dialog.
                isSearch = false;

                requestSearchProducts();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; the request callbacks roll it back if
                // that page fails.
                page += 1;

                isSearch = false;
                requestSearchProducts();
            }
        });
    }

    @Override
    public int getLayoutID() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_search_result;
    }

    @Override
    public String getPageEndInfo() {
        // Page start and end both report the search page key for page-time logging, matching the
        // key passed to logPageStart in onCreate.
        return PageKey.Search_Page.name();
    }

    @Override
    public String getPageStartInfo() {
        return PageKey.Search_Page.name();
    }
}
