/*
 * Shows the products behind one category URL in a pageable list or grid, with a collapsible
 * category panel, sort tabs and a right-hand filter drawer. The intent supplies the starting URL
 * and the category tree. Picking a category replaces the base URL and reloads both the products
 * and the filter options. Sort tabs change the query parameters, and the filter drawer appends
 * price and value selections to the URL. Product loads all go through the XRecyclerView loading
 * listener, which pages with page and pageSize, while filter options come from a separate request
 * that uses a counter to drop stale replies. Click events reach the @Subscribe methods, which
 * change the shared category and filter lists in place and then notify the adapters.
 */
package com.hp.chinastoreapp.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.CategoryItem;
import com.hp.chinastoreapp.model.FilterItem;
import com.hp.chinastoreapp.model.FilterItemList;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.model.response.ProductFilterResponse;
import com.hp.chinastoreapp.model.response.ProductListResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.main.adapter.CategoryFilterAdapter;
import com.hp.chinastoreapp.ui.main.adapter.CategorySearchAdapter;
import com.hp.chinastoreapp.ui.main.adapter.FilterAdapter;
import com.hp.chinastoreapp.ui.main.event.CategoryFilterClickEvent;
import com.hp.chinastoreapp.ui.main.event.CategoryFilterSubClickEvent;
import com.hp.chinastoreapp.ui.main.event.CategorySearchClickEvent;
import com.hp.chinastoreapp.ui.main.event.FilterAllClickEvent;
import com.hp.chinastoreapp.ui.main.event.FilterItemClickEvent;
import com.hp.chinastoreapp.ui.search.adapter.GoodsAdapter;
import com.hp.chinastoreapp.ui.search.event.SearchGoodsClickEvent;
import com.hp.chinastoreapp.ui.widget.HintView;
import com.hp.chinastoreapp.util.PageKey;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.util.CustomerServiceHelper;
import app.util.LogUtil;
import app.util.ToastUtil;
import app.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.otto.Subscribe;

import com.google.gson.Gson;

import app.util.ToolbarUtil;
import app.util.StatusBarUtil;

public class CategorySearhActivity extends BaseActivity {

    @BindView(R.id.btn_left_1)
    public ImageView btnLeft1;
    @BindView(R.id.edt_search)
    public TextView edtSearch;
    @BindView(R.id.recycler_view)
    public XRecyclerView recyclerView;

    @BindView(R.id.recycler_view_filter)
    public RecyclerView recyclerViewFilter;

    @BindView(R.id.drawlayout)
    public DrawerLayout drawlayout;

    @BindView(R.id.hintViewCategory)
    public HintView hintViewCategory;

    @BindView(R.id.hintView)
    public HintView hintView;

    @BindView(R.id.lin_category)
    public LinearLayout linCategory;
    @BindView(R.id.lin_price_img)
    public LinearLayout linPriceImg;
    @BindView(R.id.lin_filter)
    public LinearLayout linFilter;
    @BindView(R.id.lin_right)
    public LinearLayout linRight;
    @BindView(R.id.lin_price)
    public LinearLayout linPrice;

    @BindView(R.id.txt_category)
    public TextView txtCategory;
    @BindView(R.id.txt_price)
    public TextView txtPrice;
    @BindView(R.id.txt_suggest)
    public TextView txtSuggest;
    @BindView(R.id.txt_filter)
    public TextView txtFilter;

    @BindView(R.id.img_category_down)
    public ImageView imgCategoryDown;
    @BindView(R.id.img_price_down)
    public ImageView imgPriceDown;
    @BindView(R.id.img_price_up)
    public ImageView imgPriceUp;
    @BindView(R.id.img_filter)
    public ImageView imgFilter;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.rel_category)
    public RelativeLayout relCategory;

    //分类菜单
    @BindView(R.id.recycler_view_category)
    public RecyclerView recyclerViewCategory;

    @BindView(R.id.btn_reset)
    public TextView btnReset;

    @BindView(R.id.btn_done)
    public TextView btnDone;

    @BindView(R.id.btn_right_2)
    public ImageView btnRight2;

    /**
     * listAdapter and girdAdapter are each built again on the shared dataList whenever the layout
     * switches, and only the newest one is attached to recyclerView.
     */
    private CategorySearchAdapter listAdapter;
    private GoodsAdapter girdAdapter;
    private CategoryFilterAdapter categoryFilterAdapter;
    private FilterAdapter filterAdapter;

    /**
     * Products from every page loaded so far. Both product adapters wrap this same list, so it is
     * cleared and appended in place, never replaced.
     */
    private List<Products> dataList = new ArrayList<Products>();
    /**
     * Flat category rows for the category panel. categoryFilterAdapter holds this list object, so
     * it is only ever cleared and refilled in place.
     */
    private List<CategoryItem> categoryList = new ArrayList<>();

    /**
     * Category id to item, filled in getValueByIntent. It is used to walk from a row up through
     * getParentCategoryId to its ancestors.
     */
    private Map<Integer, CategoryItem> categoryMap = new HashMap<>();

    /**
     * Filter tree from the last filter response: type 1 groups holding type 2 value children, plus
     * a type 3 price row. Children here are the same objects placed in filterItemList, so a
     * selection toggled in the drawer is visible when btn_done walks this tree.
     */
    private List<FilterItem> filterDataItemList = new ArrayList<>();
    /**
     * Flattened rows that FilterAdapter displays: each group followed by its visible children. It
     * is rebuilt from filterDataItemList whenever a group is expanded or collapsed.
     */
    private List<FilterItem> filterItemList = new ArrayList<>();
    /**
     * Incremented for each filter request. A reply is applied only if its captured id still equals
     * this value.
     */
    private int filterRequestId = 0;

    //分类列表动画高度
    private int categoryHeight;
    /**
     * True while the category panel is collapsed. It is set before each animation starts, so it
     * holds the target state rather than the current height.
     */
    private boolean isCategoryCloseFlag = true;
    /**
     * On a repeated price tap, true means this tap sorts ascending and false means descending, and
     * the tap flips it. Trace: the first tap from another tab sets price_asc and false, the second
     * sets price_desc and true, and the third sets price_asc again.
     */
    private boolean isPriceAscFlag = true;

    //点击分类
    private final static int CLICK_CATEGORY = 1;
    //点击综合
    private final static int CLICK_SUGGEST = 2;
    //点击价格
    private final static int CLICK_PRICE = 3;
    //点击筛选
    private final static int CLICK_FILTER = 4;


    /**
     * Tab tapped in the current filterClick call. It is copied to cacheClickIndex at the end of
     * that call.
     */
    private int curClickIndex;
    /**
     * Tab tapped before this one, used to tell a repeated tap (a toggle) from a change of tab. It
     * starts at 0, which matches no tab, so the first tap on any tab counts as a change.
     */
    private int cacheClickIndex = 0;

    /**
     * Query parameters sent with every product request: one sort key set by the price or suggest
     * tab, plus p and product_list_limit added per request. Both sort tabs clear it first, so at
     * most one sort key is present.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * Page for the next product request, starting at 1. It is reset to 1 on refresh, advanced on
     * load-more, and stepped back if that load fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Category URL with no price or filter suffix. btn_done builds on it and falls back to it when
     * nothing is chosen.
     */
    private String noParamUrl;
    /**
     * URL actually requested for products and filter options: either noParamUrl or noParamUrl plus
     * a price and filter suffix.
     */
    private String curURL;
    /**
     * Intent extra keys read in getValueByIntent.
     */
    public static final String LIST_URL = "list_url";
    public static final String CATEGORY_LIST_JSON = "categoryListJson";
    public static final String ADD_SUB_CATEGORY_JSON = "addSubCategoryJson";

    /**
     * Range bounds from the filter response, kept as strings to fill whichever price box the user
     * leaves empty.
     */
    private String minPrice;
    private String maxPrice;

    //当前视图 0 grid 1  list
    private int curViewShowType = 1;



    /**
     * Opens the product detail screen for the event's SKU.
     */
    @Subscribe
    public void onSearchGoodsClickEvent(SearchGoodsClickEvent event) {
        mAppNavigator.gotoGoodsDetail(event.getGoods().getSku());
    }

    /**
     * Same navigation as above. The null check ignores events that carry no product.
     */
    @Subscribe
    public void onCategorySearchClickEvent(CategorySearchClickEvent event) {
        if (event.getProducts() != null) {
            mAppNavigator.gotoGoodsDetail(event.getProducts().getSku());
        }
    }

    /**
     * Clears every selected and child-selected mark, selects the row at the event's position in
     * categoryList, and then marks its ancestors. Each parent id met on the way must be in
     * categoryMap, because the result of get is used without a null check.
     */
    @Subscribe
    public void onCategoryFilterSubClickEvent(CategoryFilterSubClickEvent event) {
        int position = event.getPosition();
        if (categoryList.size() > 0) {
            for (CategoryItem mcateItem : categoryList) {
                mcateItem.setSelected(false);
                mcateItem.setChildSelect(false);
            }

            CategoryItem mcateItem = categoryList.get(position);
            mcateItem.setSelected(true);
            // The parent and grandparent are marked as holding the selected child, so at most
            // three levels are highlighted. The lookups rely on categoryMap, which
            // getValueByIntent fills from the intent's category list.
            if (mcateItem.getParentCategoryId() != 0) {
                CategoryItem fatherCategryModel = categoryMap.get(mcateItem.getParentCategoryId());
                fatherCategryModel.setSelected(false);
                fatherCategryModel.setChildSelect(true);

                //二级
                if (fatherCategryModel.getParentCategoryId() != 0) {
                    CategoryItem twoIndexCategry = categoryMap.get(fatherCategryModel.getParentCategoryId());
                    twoIndexCategry.setSelected(false);
                    twoIndexCategry.setChildSelect(true);
                }
            }

            // The new category URL replaces both URLs, so any earlier price or filter suffix is
            // dropped while the sort key in params is kept. Filter options are reloaded too
            // because they are requested per URL.
            noParamUrl = curURL = mcateItem.getUrl();
            refreshGoodsAndFilter();
            categoryFilterAdapter.notifyDataSetChanged();
            closeCategoryFilter();

        }

    }

    /**
     * Does the same selection reset, URL switch and reload as onCategoryFilterSubClickEvent, but
     * marks no ancestor rows.
     */
    @Subscribe
    public void onCategoryFilterClickEvent(CategoryFilterClickEvent event) {
        int position = event.getPosition();
        if (categoryList.size() > 0) {
            for (CategoryItem mcateItem : categoryList) {
                mcateItem.setSelected(false);
                mcateItem.setChildSelect(false);
            }

            CategoryItem mcateItem = categoryList.get(position);
            mcateItem.setSelected(true);
            categoryFilterAdapter.notifyDataSetChanged();
            noParamUrl = curURL = mcateItem.getUrl();
            refreshGoodsAndFilter();
            closeCategoryFilter();

        }

    }

    /**
     * Toggles one value row by its position in the flattened list. The row object is shared with
     * filterDataItemList, so btn_done sees the change. No request is sent until btn_done.
     */
    @Subscribe
    public void onFilterItemClickEvent(FilterItemClickEvent event) {
        FilterItem filterItem = filterItemList.get(event.getPosition());
        filterItem.setSelect(!filterItem.isSelect());
        filterAdapter.notifyDataSetChanged();

    }

    /**
     * Flips the open state of the group whose title matches the event's item, then rebuilds the
     * flattened rows. A closed group with more than two values shows only the first two. For
     * example, a group with five values gives three rows closed and six open; a group with two or
     * fewer always shows them all.
     */
    @Subscribe
    public void onFilterAllClickEvent(FilterAllClickEvent event) {
        FilterItem filterItem = event.getFilterItem();
        filterItemList.clear();
        if (filterDataItemList.size() > 0) {
            for (FilterItem mItem : filterDataItemList) {
                // The type 3 price row is built without a title or children, so it is added on its
                // own, before any title comparison.
                if (mItem.getItemType() == 3) {
                    filterItemList.add(mItem);
                } else {
                    if (mItem.getTitle().equals(filterItem.getTitle())) {
                        mItem.setOpen(!mItem.isOpen());
                    }
                    filterItemList.add(mItem);
                    List<FilterItem> childItemList = mItem.getChildItem();
                    if (childItemList == null || childItemList.size() <= 0) {
                        continue;
                    }
                    if (childItemList.size() > 2) {
                        if (mItem.isOpen()) {
                            for (FilterItem child : childItemList) {
                                filterItemList.add(child);
                            }
                        } else {
                            filterItemList.add(childItemList.get(0));
                            filterItemList.add(childItemList.get(1));
                        }
                    } else {
                        for (FilterItem child : childItemList) {
                            filterItemList.add(child);
                        }
                    }
                }
            }
            filterAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_category_searh;
    }

    /**
     * Reset only clears what the drawer holds. Done builds a product URL from noParamUrl and
     * reloads the products, leaving the filter options as they are.
     */
    @OnClick({R.id.btn_done, R.id.btn_reset})
    public void onFilterBtnClick(View view) {
        switch (view.getId()) {

            // Only drawer state changes here: no request is sent and the drawer stays open, so
            // curURL keeps its earlier filters until Done is tapped.
            case R.id.btn_reset:
                //清空filter
                if (filterDataItemList.size() > 0) {
                    for (FilterItem mItem : filterDataItemList) {
                        if (mItem.getItemType() == 3) {
                            //筛选价格
                            filterAdapter.setMinPrice("");
                            filterAdapter.setMaxPrice("");
                        }
                        List<FilterItem> childItemList = mItem.getChildItem();
                        if (childItemList != null && childItemList.size() > 0) {
                            for (FilterItem child : childItemList) {
                                child.setSelect(false);
                            }
                        }
                    }
                    filterAdapter.notifyDataSetChanged();
                }

                break;
            // tempUrl starts from noParamUrl, so each Done replaces the previous price and filter
            // suffix instead of stacking on it.
            case R.id.btn_done:
                //筛选动作
                String tempUrl = noParamUrl;
                boolean isContainsPriceFlag = false;
                String priceStr = "";
                //先保存用户设置的价格
                String minPriceStr = filterAdapter.getMinPrice();
                String maxPriceStr = filterAdapter.getMaxPrice();
                // A value in either box is enough. The empty side falls back to the range from the
                // filter response. For example, min typed as 100, max left empty and a response
                // max of 5000 give ?price=100-5000.
                if (!TextUtils.isEmpty(minPriceStr) || !TextUtils.isEmpty(maxPriceStr)) {
                    minPriceStr = TextUtils.isEmpty(minPriceStr) ? minPrice : minPriceStr;
                    maxPriceStr = TextUtils.isEmpty(maxPriceStr) ? maxPrice : maxPriceStr;
                    priceStr = "?price=" + minPriceStr + "-" + maxPriceStr;
                    tempUrl = tempUrl + priceStr;
                    isContainsPriceFlag = true;
                }


                // Every URL change and the drawer closing happen inside this check, so with no
                // filter data loaded the tap has no effect.
                if (filterDataItemList.size() > 0) {
                    // This local list hides the field of the same name, so collecting the selected
                    // values leaves the drawer's displayed rows alone.
                    List<FilterItem> filterItemList = new ArrayList<>();
                    for (FilterItem mItem : filterDataItemList) {
                        List<FilterItem> childItemList = mItem.getChildItem();
                        if (childItemList != null && childItemList.size() > 0) {
                            for (FilterItem child : childItemList) {
                                if (child.isSelect()) {
                                    //这里只处理选中的项目
                                    filterItemList.add(child);
                                }
                            }
                        }
                    }
                    if (filterItemList.size() > 0) {
                        String preStr = "";
                        // A price suffix already opened the query string, so the filter params
                        // follow it directly. Otherwise a ? is added first.
                        if (!tempUrl.contains("?")) {
                            preStr = "?";
                        }
                        preStr = preStr + getFilterParams(filterItemList);
                        tempUrl = tempUrl + preStr;

                        drawlayout.closeDrawer(Gravity.RIGHT);
                        curURL = tempUrl;
                        refreshGoods();
                    } else {
                        if (isContainsPriceFlag) {
                            curURL = tempUrl;
                            refreshGoods();
                        } else {
                            // With nothing selected and no price, the base URL is reloaded only if
                            // an earlier Done changed curURL. This avoids a reload that would
                            // change nothing.
                            if (!noParamUrl.equals(curURL)) {
                                // 与原始不同
                                curURL = noParamUrl;
                                refreshGoods();

                            }
                        }
                        drawlayout.closeDrawer(Gravity.RIGHT);
                    }
                }

                break;
        }
    }

    @OnClick({R.id.btn_left_1})
    public void btnSearch(View view) {
        mAppNavigator.gotoSearchScreen();
    }

    /**
     * Tab bar handler. resetView first greys every tab, the matching branch highlights the tapped
     * one, and cacheClickIndex is updated last so the next call can tell a repeated tap from a
     * change.
     */
    @OnClick({R.id.lin_category, R.id.lin_filter, R.id.txt_suggest, R.id.lin_price})
    public void filterClick(View view) {
        resetView();

        switch (view.getId()) {
            case R.id.lin_category:
                //分类
                curClickIndex = CLICK_CATEGORY;
                // A repeated tap on the category tab toggles the panel. Coming from any other tab
                // always opens it.
                if (CLICK_CATEGORY == cacheClickIndex) {
                    if (isCategoryCloseFlag) {
                        //展开
                        openCategoryFilter();
                    } else {
                        closeCategoryFilter();
                    }
                } else {
                    //展开
                    openCategoryFilter();
                }
                txtCategory.setTextColor(getResources().getColor(R.color.font_color_tab_select));
                imgCategoryDown.setColorFilter(getResources().getColor(R.color.font_color_tab_select));
                break;
            case R.id.lin_price:

                // Clearing params removes any earlier sort key, such as product_list_dir from the
                // suggest tab. requestGetProductList adds the page keys back.
                curClickIndex = CLICK_PRICE;
                //价格
                params.clear();
                if (curClickIndex == cacheClickIndex) {
                    if (isPriceAscFlag) {
                        isPriceAscFlag = false;
                        imgPriceUp.setColorFilter(getResources().getColor(R.color.font_color_tab_select));
                        imgPriceDown.setColorFilter(getResources().getColor(R.color.font_color_tab_un));
                        //排序
                        params.put("product_list_order", "price_asc");
                    } else {
                        isPriceAscFlag = true;
                        imgPriceDown.setColorFilter(getResources().getColor(R.color.font_color_tab_select));
                        imgPriceUp.setColorFilter(getResources().getColor(R.color.font_color_tab_un));
                        params.put("product_list_order", "price_desc");

                    }
                } else {

                    // Switching here from the category tab while its panel is open collapses the
                    // panel.
                    if (cacheClickIndex == CLICK_CATEGORY && !isCategoryCloseFlag) {
                        //需要关闭分类弹出栏
                        closeCategoryFilter();
                    }
                    isPriceAscFlag = false;
                    params.put("product_list_order", "price_asc");
                    imgPriceUp.setColorFilter(getResources().getColor(R.color.font_color_tab_select));
                    imgPriceDown.setColorFilter(getResources().getColor(R.color.font_color_tab_un));

                }
                txtPrice.setTextColor(getResources().getColor(R.color.font_color_tab_select));
                // Reloads from page 1 with the new sort key and the current curURL, so applied
                // filter choices stay in effect.
                refreshGoods();

                break;
            case R.id.lin_filter:
                //筛选
                curClickIndex = CLICK_FILTER;
                // Opening the drawer sends no request. The drawer shows the options from the last
                // filter response.
                if (CLICK_FILTER != cacheClickIndex) {
                    if (cacheClickIndex == CLICK_CATEGORY && !isCategoryCloseFlag) {
                        //需要关闭分类弹出栏
                        closeCategoryFilter();
                    }
                }

                drawlayout.openDrawer(Gravity.RIGHT);
                txtFilter.setTextColor(getResources().getColor(R.color.font_color_tab_select));
                imgFilter.setColorFilter(getResources().getColor(R.color.font_color_tab_select));
                break;

            case R.id.txt_suggest:


                // The suggest tab replaces any price order with product_list_dir=asc and then
                // reloads from page 1.
                params.clear();
                //默认
                curClickIndex = CLICK_SUGGEST;
                if (CLICK_SUGGEST != cacheClickIndex) {
                    if (cacheClickIndex == CLICK_CATEGORY && !isCategoryCloseFlag) {
                        //需要关闭分类弹出栏
                        closeCategoryFilter();
                    }
                }
                //默认排序
                params.put("product_list_dir", "asc");
                txtSuggest.setTextColor(getResources().getColor(R.color.font_color_tab_select));
                refreshGoods();
                break;
        }
        cacheClickIndex = curClickIndex;

    }

    /**
     * Order matters here. Views are bound first. getValueByIntent sets curURL and categoryList
     * before the adapters and the first request use them. The product adapter and FilterAdapter
     * exist before refreshRecyclerView starts the first product and filter requests, whose
     * callbacks notify those adapters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this, true);
        StatusBarUtil.setStatusBarTransparent(this);
        ButterKnife.bind(this);

        ToolbarUtil.setToolbar(this, toolbar);

        getValueByIntent();
        initView();
        showRecyclerViewByCache();

        initRecyclerViewCategory();
        initRecyclerViewFilter();
        refreshRecyclerView();

        logPageStart(this,getPageStartInfo());

        ToolbarUtil.setToolbar(this,linRight);
        CustomerServiceHelper.showCustomerServiceFloat(this, "", "");



    }

    

    /**
     * Page key passed to logPageStart in onCreate. The start and end keys are both Search_Page.
     */
    @Override
    public String getPageStartInfo() {
        return PageKey.Search_Page.name();
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.Search_Page.name();
    }

    /**
     * Reads the starting URL and the category tree from the intent. If an extra sub-category is
     * present, it becomes a selected type 3 row placed after the selected row, with its parent id
     * set to that row; that row, and for type 2 also its own parent, is switched to
     * child-selected. Any exception is swallowed, and categoryList then stays empty.
     */
    private void getValueByIntent() {
        noParamUrl = curURL = getIntent().getStringExtra(LIST_URL);
        String categoryListJson = getIntent().getStringExtra(CATEGORY_LIST_JSON);
        String addSubCategoryJson = getIntent().getStringExtra(ADD_SUB_CATEGORY_JSON);
        int selectIndex = 0;
        try {
            if (!TextUtils.isEmpty(categoryListJson)) {
                List<CategoryItem> categoryTempItemList = new Gson().fromJson(categoryListJson, new com.google.gson.reflect.TypeToken<List<CategoryItem>>() {
                }.getType());
                if (!TextUtils.isEmpty(addSubCategoryJson)) {
                    CategoryItem categoryItem = new Gson().fromJson(addSubCategoryJson, CategoryItem.class);
                    if (categoryItem != null) {
                        categoryItem.setItemType(3);
                        categoryItem.setSelected(true);
                        categoryMap.put(categoryItem.getId(), categoryItem);

                        // Each row enters categoryMap before later rows are read. A type 2 row's
                        // parent lookup therefore succeeds only if the parent appears earlier in
                        // the list, or is the extra row.
                        for (int i = 0; i < categoryTempItemList.size(); i++) {
                            CategoryItem item = categoryTempItemList.get(i);
                            categoryMap.put(item.getId(), item);
                            if (item.isSelected()) {
                                if (item.getItemType() == 1) {
                                    categoryItem.setParentCategoryId(item.getId());
                                    item.setSelected(false);
                                    item.setChildSelect(true);
                                } else if (item.getItemType() == 2) {
                                    categoryItem.setParentCategoryId(item.getId());
                                    item.setSelected(false);
                                    item.setChildSelect(true);
                                    if (item.getParentCategoryId() != 0) {
                                        CategoryItem tempFCategoryItem = categoryMap.get(item.getParentCategoryId());
                                        tempFCategoryItem.setSelected(false);
                                        tempFCategoryItem.setChildSelect(true);
                                    }
                                }
                                // If several rows are selected, the last one wins. If none is
                                // selected, selectIndex stays 0 and the extra row goes to index 1.
                                selectIndex = i;
                            } else {
                                item.setSelected(false);
                                item.setChildSelect(false);
                            }
                        }
                        // For example, a selected row at index 4 puts the extra row at index 5,
                        // directly beneath it in the panel.
                        categoryTempItemList.add(selectIndex + 1, categoryItem);
                    }
                    categoryList.clear();
                    categoryList.addAll(categoryTempItemList);
                } else {
                    // With no extra sub-category, every row is mapped and the selection flags stay
                    // as the JSON gave them.
                    for (CategoryItem item : categoryTempItemList) {
                        categoryMap.put(item.getId(), item);
                    }
                    categoryList.clear();
                    categoryList.addAll(categoryTempItemList);
                }

            }
        } catch (Exception e) {

        }


    }

    /**
     * The flag is set before the 200 ms animation runs, so a tap during the animation already sees
     * the panel as open.
     */
    private void openCategoryFilter() {
        isCategoryCloseFlag = false;
        openAnim();
    }

    private void closeCategoryFilter() {
        isCategoryCloseFlag = true;
        closeAnim();
    }


    /**
     * Reads the panel's layout height and stores it as the open size the animations use, then sets
     * the height to 0 so the page starts with the panel closed. The category tab is highlighted,
     * but cacheClickIndex stays 0, so the first category tap opens the panel.
     */
    private void initView() {
        hintView.show(true);
        hintView.hintAnimator();
        hintViewCategory.show(true);
        hintViewCategory.hintAnimator();

        ViewGroup.LayoutParams layoutParams = relCategory.getLayoutParams();
        categoryHeight = layoutParams.height;
        layoutParams.height = 0;
        relCategory.setLayoutParams(layoutParams);

        resetView();
        curClickIndex = CLICK_CATEGORY;
        txtCategory.setTextColor(getResources().getColor(R.color.font_color_tab_select));
        imgCategoryDown.setColorFilter(getResources().getColor(R.color.font_color_tab_select));
    }

    //重置文本样式
    private void resetView() {
        txtCategory.setTextColor(getResources().getColor(R.color.font_color_tab_un));
        imgCategoryDown.setColorFilter(getResources().getColor(R.color.font_color_tab_un));

        txtSuggest.setTextColor(getResources().getColor(R.color.font_color_tab_un));
        txtPrice.setTextColor(getResources().getColor(R.color.font_color_tab_un));
        // Both price arrows turn grey here. The price branch of filterClick then tints only the
        // arrow for the active order.
        imgPriceDown.setColorFilter(getResources().getColor(R.color.font_color_tab_un));
        imgPriceUp.setColorFilter(getResources().getColor(R.color.font_color_tab_un));

        txtFilter.setTextColor(getResources().getColor(R.color.font_color_tab_un));
        imgFilter.setColorFilter(getResources().getColor(R.color.font_color_tab_un));
    }

    /**
     * The product request is made by the loading listener's onRefresh set in refreshRecyclerView.
     * It restarts at page 1 with the current curURL and params.
     */
    private void refreshGoods() {
        recyclerView.refresh();
    }

    /**
     * Used when curURL changes to a new category, because filter options are requested per URL.
     * Sort and filter taps call refreshGoods alone.
     */
    private void refreshGoodsAndFilter() {
        recyclerView.refresh();
        requestGetProductsfilter();
    }

    /**
     * Sets up paging. Refresh restarts at page 1, clears dataList and turns load-more back on;
     * load-more asks for the next page. The method ends by starting the first product load and the
     * first filter load.
     */
    private void refreshRecyclerView() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                dataList.clear();
                recyclerView.setLoadingMoreEnabled(true);
                requestGetProductList();
            }

            @Override
            public void onLoadMore() {
                page++;
                requestGetProductList();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the hint view once the product list is flung.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    hintView.show(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        refreshGoods();
        requestGetProductsfilter();
    }

    /**
     * The category adapter wraps categoryList itself, so the event handlers change that list in
     * place and then only notify.
     */
    private void initRecyclerViewCategory() {
        recyclerViewCategory.setLayoutManager(new LinearLayoutManager(mContext));
        categoryFilterAdapter = new CategoryFilterAdapter(mContext, categoryList);
        recyclerViewCategory.setAdapter(categoryFilterAdapter);
        recyclerViewCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    hintViewCategory.show(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    private void initRecyclerViewFilter() {
        // Two columns. The rows come from filterItemList, which stays the same list object
        // throughout, so rebuilding it and calling notifyDataSetChanged is enough.
        recyclerViewFilter.setLayoutManager(new GridLayoutManager(mContext, 2));
        filterAdapter = new FilterAdapter(mContext, filterItemList);
        recyclerViewFilter.setAdapter(filterAdapter);

    }

    /**
     * Each switch creates a fresh adapter over the same dataList, so products already loaded
     * appear in the new layout without a request.
     */
    private void initListRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setPadding(0, 0, 0, 0);
        listAdapter = new CategorySearchAdapter(mContext, dataList);
        recyclerView.setAdapter(listAdapter);

    }

    private void initGridRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setPullRefreshEnabled(true);
        // The grid gets 5 dp side padding, and initListRecyclerView sets it back to 0.
        recyclerView.setPadding(DensityUtil.dpToPx(mContext, 5.0F), 0, DensityUtil.dpToPx(mContext, 5.0F), 0);
        girdAdapter = new GoodsAdapter(mContext, dataList);
        recyclerView.setAdapter(girdAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Adds the page keys to params and requests curURL. The callback reads the page field at the
     * time the reply arrives to choose between refreshComplete and loadMoreComplete, and between
     * replacing and appending.
     */
    private void requestGetProductList() {
        params.put("p", page + "");
        params.put("product_list_limit", pageSize + "");
        APIRequestUtil.<ProductListResponse>getProductList(curURL, params, productListResponse -> {
            if (page == 1) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            if (productListResponse.getCode() == 0) {
                if (productListResponse.getData() != null) {
                    List<Products> productList = productListResponse.getData().getList();

                    if (productList != null && productList.size() > 0) {
                        if (page == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(productList);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    } else if (page == 1) {
                        // An empty first page clears the list so products from the previous URL or
                        // sort do not remain on screen.
                        dataList.clear();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                    //判断是否是最后一页

                    if (dataList.size() >= productListResponse.getData().getTotals()) {
                        // Load-more turns off once every item is held. For example, with totals 23
                        // and pageSize 10, dataList holds 23 items after page 3, and 23 >= 23
                        // disables it. onRefresh turns it on again.
                        recyclerView.setLoadingMoreEnabled(false);
                    }
                } else {
                    ToastUtil.showAppShortText(productListResponse.getMessage());
                }
            } else {
                ToastUtil.showAppShortText(productListResponse.getMessage());
            }
        }, e -> {
            // A failed later page steps page back, so the next load-more asks for the same page
            // again. Page 1 needs no rollback because refresh resets it.
            if (page == 1) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
                page--;
            }
            LogUtil.errorWithThrowable(e.getMessage(), e);
        });
    }

    /**
     * The right button shows the icon of the other layout: the list view shows the grid icon, and
     * the grid view shows the list icon.
     */
    private void showRecyclerViewByCache() {
        switch (curViewShowType){
            case 0:
                //当前grid 设置list
                setRight2Btn(R.mipmap.icon_list);
                initGridRecyclerView();
                break;
            case 1:
                setRight2Btn(R.mipmap.icon_grid);
                initListRecyclerView();
                break;
        }
    }

    /**
     * Switches between list and grid, swapping the button icon and building a new adapter. The
     * loaded products stay in dataList.
     */
    @Override
    public void doRight2() {
        //切换视图
        switch (curViewShowType){
            case 0:
                curViewShowType = 1;
                setRight2Btn(R.mipmap.icon_grid);
                initListRecyclerView();
                break;
            case 1:
                curViewShowType = 0;
                setRight2Btn(R.mipmap.icon_list);
                initGridRecyclerView();
                break;
        }
    }

    /**
     * Clears both filter lists at once, then rebuilds them from the reply for curURL. Each call
     * takes a new id, and a reply whose id is no longer the latest is ignored. For example, two
     * quick category taps send ids 2 and 3; if reply 2 arrives after id 3 was taken, it is
     * discarded.
     */
    private void requestGetProductsfilter() {
        filterDataItemList.clear();
        filterItemList.clear();
        final int requestId = ++filterRequestId;
        APIRequestUtil.<ProductFilterResponse>getProductsfilter(curURL, response -> {
            if (requestId != filterRequestId) {
                return;
            }
            if (response.getCode() == 0) {
                FilterItemList filterData = response.getData();
                if (filterData != null) {
                    List<FilterItem> filterItems = filterData.getList();
                    if (filterItems != null && filterItems.size() > 0) {

                        for (FilterItem item : filterItems) {
                            FilterItem mItem;
                            // A row with a range becomes the type 3 price row. Its bounds feed the
                            // fallback in btn_done, and the typed price boxes are emptied.
                            if (item.getRange() != null) {
                                //价格区间
                                mItem = new FilterItem();
                                mItem.setItemType(3);
                                mItem.setCode(item.getCode());

                                minPrice = item.getRange().getMin() + "";
                                maxPrice = item.getRange().getMax() + "";

                                filterAdapter.setMinPrice("");
                                filterAdapter.setMaxPrice("");


                                filterDataItemList.add(mItem);
                            } else {
                                //普通筛选
                                mItem = new FilterItem();
                                mItem.setTitle(item.getTitle());
                                mItem.setCode(item.getCode());
                                mItem.setItemType(1);
                                mItem.setValues(item.getValues());
                                filterDataItemList.add(mItem);
                                // Each value becomes a type 2 child carrying its group's code, so
                                // a selected child holds the code of the filter it belongs to.
                                List<String> values = item.getValues();
                                if (values != null && values.size() > 0) {
                                    List<FilterItem> childItems = new ArrayList<>();
                                    for (String item2 : values) {
                                        FilterItem mItem2 = new FilterItem();
                                        mItem2.setTitle(item2);
                                        mItem2.setCode(mItem.getCode());
                                        mItem2.setItemType(2);
                                        childItems.add(mItem2);
                                    }
                                    mItem.setChildItem(childItems);
                                }

                            }
                        }
                        //转换显示数据
                        if (filterDataItemList.size() > 0) {
                            // Same flattening rule as onFilterAllClickEvent: a group with more
                            // than two values shows only the first two unless it is open.
                            for (FilterItem mItem : filterDataItemList) {
                                filterItemList.add(mItem);
                                List<FilterItem> childItemList = mItem.getChildItem();
                                if (childItemList != null && childItemList.size() > 0) {
                                    if (childItemList.size() > 2) {
                                        if (mItem.isOpen()) {
                                            for (FilterItem child : childItemList) {
                                                filterItemList.add(child);
                                            }
                                        } else {
                                            filterItemList.add(childItemList.get(0));
                                            filterItemList.add(childItemList.get(1));
                                        }
                                    } else {
                                        for (FilterItem child : childItemList) {
                                            filterItemList.add(child);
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

            // This also runs for error codes, so the rows cleared when the request was sent
            // disappear from the drawer.
            filterAdapter.notifyDataSetChanged();
        }, e -> LogUtil.errorWithThrowable(e.getMessage(), e));
    }

    /**
     * Grows the panel from 0 to categoryHeight in 200 ms. The animated value falls from
     * categoryHeight to 0, and the height is categoryHeight minus that value. For example, with
     * categoryHeight 600, a value of 450 gives a height of 150.
     */
    private void openAnim() {
        final ViewGroup.LayoutParams lp = relCategory.getLayoutParams();
        ValueAnimator va = ValueAnimator.ofInt(categoryHeight, 0);
        va.setDuration(200);
        va.setInterpolator(new LinearInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                lp.height = categoryHeight - h;
                relCategory.setLayoutParams(lp);
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        va.start();

    }

    /**
     * Mirror of openAnim. The value rises from 0 to categoryHeight, so the height shrinks from
     * categoryHeight and the panel ends fully collapsed at 0.
     */
    private void closeAnim() {
        final ViewGroup.LayoutParams lp = relCategory.getLayoutParams();
        ValueAnimator va = ValueAnimator.ofInt(0, categoryHeight);
        va.setDuration(200);
        va.setInterpolator(new LinearInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                lp.height = categoryHeight - h;
                relCategory.setLayoutParams(lp);
            }
        });
        va.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        va.start();
    }


}
