/*
 * Two-pane category browser: a vertical list of top-level categories on the left and a two-column
 * grid on the right, where each child entry is followed by its products. requestCategories loads
 * the tree, fills classDataList, indexes each category by id in rightCategoryProductsMap, and
 * builds the grid for the first category. Clicks arrive as bus events. onCategoryClassClickEvent
 * moves the selection and rebuilds goodsDataList from the map, while onCategoryGoodsClickEvent
 * turns the categories into JSON and opens a search screen. Both adapters hold the very list
 * objects the fragment edits, so changes reach the screen only through notifyDataSetChanged.
 */
package com.hp.chinastoreapp.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.Categories;
import com.hp.chinastoreapp.model.CategoryItem;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseFragment;
import com.hp.chinastoreapp.ui.main.adapter.CategoryAdapter;
import com.hp.chinastoreapp.ui.main.adapter.CategoryGoodsAdapter;
import com.hp.chinastoreapp.ui.main.event.CategoryClassClickEvent;
import com.hp.chinastoreapp.ui.main.event.CategoryGoodsClickEvent;
import com.hp.chinastoreapp.ui.main.event.HomeCategoryListEvent;

import app.util.LogUtil;
import app.util.ToastUtil;

import app.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.squareup.otto.Subscribe;

import com.google.gson.Gson;

public class CategoryFragment extends BaseFragment {

    @BindView(R.id.searchLayout)
    public LinearLayout searchLayout;
    @BindView(R.id.btn_right_2)
    public ImageView btnRight2;
    @BindView(R.id.recycler_view_left)
    public RecyclerView recyclerViewLeft;
    @BindView(R.id.recycler_view_right)
    public RecyclerView recyclerViewRight;
    @BindView(R.id.edt_search)
    public TextView edtSearch;
    private View view;
    /**
     * Released in onDestroyView; unbinding nulls the bound view fields and detaches their click
     * listeners.
     */
    private Unbinder unbinder;

    private CategoryAdapter categoryAdapter;
    //分类展示的数据源
    private List<CategoryItem> classDataList = new ArrayList<>();
    /**
     * Flat list behind the right grid: each child marked item type 1, followed directly by its
     * products marked type 2. goodsAdapter shares this list, so it is cleared and refilled in
     * place, never replaced.
     */
    private List<CategoryItem> goodsDataList = new ArrayList<>();
    /**
     * Categories from a load, keyed by id. Entries are only ever added or overwritten by put, so
     * ids from an earlier load remain unless a later load reuses them.
     */
    private HashMap<Integer, CategoryItem> rightCategoryProductsMap = new HashMap<>();
    private CategoryGoodsAdapter goodsAdapter;
    /**
     * Follows setUserVisibleHint; the loading dialog is shown or cancelled only while this is
     * true.
     */
    private boolean isCanSee;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before the init calls, which use the bound views. The adapters must
        // exist before requestCategories, whose callback notifies them.
        view = inflater.inflate(R.layout.fragment_main_category, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initClassRecyclerView();
        initGoodsRecyclerView();
        requestCategories();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Checked because the binding throws if unbind runs a second time on it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isCanSee = true;
            // Requests again only while the left list is empty, for example after a non-zero
            // response code left it cleared.
            if (classDataList.size() == 0) {
                requestCategories();
            }
        } else {
            isCanSee = false;
        }
    }

    private void initView() {
        initActionBar();
    }

    private void initActionBar() {
        // Turns the second right toolbar button into the help icon; its click is routed to
        // helpClick.
        btnRight2.setVisibility(View.VISIBLE);
        btnRight2.setImageResource(R.mipmap.icon_help);
        ToolbarUtil.setupToolbar(getActivity(), searchLayout);
    }


    private void initClassRecyclerView() {
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the fragment's own list instance, so later edits in
        // requestCategories and the click handlers show up after a notify.
        categoryAdapter = new CategoryAdapter(mContext, classDataList);
        recyclerViewLeft.setAdapter(categoryAdapter);
    }

    private void initGoodsRecyclerView() {
        // Two columns. The adapter shares goodsDataList in the same way the left adapter shares
        // classDataList.
        recyclerViewRight.setLayoutManager(new GridLayoutManager(mContext, 2));
        goodsAdapter = new CategoryGoodsAdapter(mContext, goodsDataList);
        recyclerViewRight.setAdapter(goodsAdapter);
    }


    private void requestCategories() {
        if (isCanSee) {
            mProgressLoadingDialog.show();
        }
        APIRequestUtil.categories(resp -> {
            // Both lists are cleared before the response code is checked, so a failed response
            // leaves them empty and a later visibility change requests again.
            classDataList.clear();
            goodsDataList.clear();
            if (isCanSee) {
                mProgressLoadingDialog.cancel();
            }
            if (resp.getCode() == 0) {
                Categories categories = resp.getData();
                if (categories != null) {
                    List<CategoryItem> categoryItems = categories.getList();
                    if (categoryItems != null && categoryItems.size() > 0) {
                        for (CategoryItem item : categoryItems) {

                            //Map处理右侧数据
                            rightCategoryProductsMap.put(item.getId(), item);

                            //左侧类目处理
                            item.setItemType(1);
                            // Each top-level row is marked type 1, which selects
                            // getAll_series_children when the grid is built.
                            classDataList.add(item);

                            // Posted inside the loop, so N categories produce N events, each
                            // carrying the same growing list object.
                            mBus.post(new HomeCategoryListEvent(classDataList));

                            //左侧二级类目处理
                            List<CategoryItem> children = item.getChildren_data();

                        }

                        //默认第一个选中
                        if (classDataList.size() > 0) {
                            // The first category is selected by default, and its grid is built the
                            // same way onCategoryClassClickEvent builds one.
                            CategoryItem item = classDataList.get(0);
                            item.setSelected(true);
                            categoryAdapter.notifyDataSetChanged();
                            //Map获取右侧数据
                            CategoryItem item1 = rightCategoryProductsMap.get(item.getId());
                            List<CategoryItem> childProducts = null;
                            if (item1 != null) {
                                // Every row here was set to type 1 above, so this branch reads
                                // getAll_series_children.
                                if(item.getItemType()==1){
                                    childProducts=item1.getAll_series_children();
                                }else if(item.getItemType()==2){
                                    childProducts=item1.getChildren_data();
                                }

                                // Example: two children holding 3 and 0 products give
                                // goodsDataList = [child1, p, p, p, child2], five entries.
                                if (childProducts != null && childProducts.size() > 0) {
                                    for (CategoryItem child : childProducts) {
                                        child.setItemType(1);
                                        goodsDataList.add(child);
                                        List<CategoryItem> childProducts1 = child.getProducts();
                                        if (childProducts1 != null && childProducts1.size() > 0) {
                                            for (CategoryItem p : childProducts1) {
                                                p.setItemType(2);
                                                goodsDataList.add(p);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
                // Runs only for code 0; a non-zero code leads to the toast instead.
                categoryAdapter.notifyDataSetChanged();
                goodsAdapter.notifyDataSetChanged();

            } else {
                ToastUtil.showAppShortText(resp.getMessage());
            }
        }, error -> {
            if (isCanSee) {
                mProgressLoadingDialog.cancel();
            }
            // A network error cancels the dialog and logs the failure, but leaves both lists as
            // they were.
            LogUtil.errorWithThrowable(error.getMessage(), error);
        });
    }


    public static CategoryFragment newInstance() {
        CategoryFragment fragment = new CategoryFragment();
        return fragment;
    }



    @OnClick(R.id.edt_search)
    public void btnSearch(View view) {
        mAppNavigator.gotoSearchScreen();
    }

    @OnClick(R.id.btn_right_2)
    public void helpClick(View view) {
        // Opens the help page in a web view, titled with the help string resource.
        mAppNavigator.gotoWebView(mContext.getString(R.string.title_help), "https://shop.example//app/helper");
    }


    @Subscribe
    public void onCategoryClassClickEvent(CategoryClassClickEvent e) {
        int position = e.getPosition();
        if (classDataList.size() > 0) {
            // Clears both flags on every row, so at most one row ends up selected.
            for (CategoryItem itemData : classDataList) {
                itemData.setSelected(false);
                itemData.setChildSelect(false);
            }

            CategoryItem item = classDataList.get(position);
            item.setSelected(true);
            // A row with a non-zero parent id also marks its parent as having a selected child,
            // instead of selected. The loop stops at the first id match.
            if (item.getParentCategoryId() != 0)
                for (CategoryItem itemData : classDataList) {
                    if (itemData.getId() == item.getParentCategoryId()) {
                        itemData.setSelected(false);
                        itemData.setChildSelect(true);
                        break;
                    }
                }
            categoryAdapter.notifyDataSetChanged();

            // An id missing from the map gives null, which leaves the grid empty after the clear
            // below.
            CategoryItem parentItem = rightCategoryProductsMap.get(item.getId());
            goodsDataList.clear();
            List<CategoryItem> childItems=null;
            if (parentItem != null) {
                if(item.getItemType()==1){
                    childItems=parentItem.getAll_series_children();
                }else if(item.getItemType()==2){
                    childItems=parentItem.getChildren_data();
                }

                // Builds the same type 1 / type 2 sequence as the initial load; see the five-entry
                // example there.
                if (childItems != null && childItems.size() > 0) {
                    for (CategoryItem child : childItems) {
                        child.setItemType(1);
                        goodsDataList.add(child);

                        List<CategoryItem> childProducts = child.getProducts();
                        if (childProducts != null && childProducts.size() > 0) {
                            for (CategoryItem p : childProducts) {
                                p.setItemType(2);
                                goodsDataList.add(p);
                            }
                        }

                    }
                }
            }
            // Scrolls back to the top so the rebuilt grid is shown from its first entry.
            recyclerViewRight.smoothScrollToPosition(0);
            goodsAdapter.notifyDataSetChanged();
        }
    }


    @Subscribe
    public void onCategoryGoodsClickEvent(CategoryGoodsClickEvent e) {
        // Copies only the scalar fields of each left-list row, so the JSON carries no nested
        // children or products.
        List<CategoryItem> items = new ArrayList<>();
        for (CategoryItem item : classDataList
                ) {
            CategoryItem model = new CategoryItem();
            model.setId(item.getId());
            model.setName(item.getName());
            model.setUrl(item.getUrl());
            model.setSelected(item.isSelected());
            model.setChildSelect(item.isChildSelect());
            model.setParentCategoryId(item.getParentCategoryId());
            model.setItemType(item.getItemType());
            items.add(model);
        }
        // Serialized as a JSON array of these copies and handed to the next screen as a string.
        String urlData = new Gson().toJson(items);
        CategoryItem products = e.getProducts();
        // The clicked entry is reduced to id, url and name and marked selected before it is
        // serialized.
        CategoryItem category = new CategoryItem();
        category.setId(products.getId());
        category.setUrl(products.getUrl());
        category.setName(products.getName());
        category.setSelected(true);
        String categoryData = new Gson().toJson(category);
        // Passes the clicked entry's raw url along with both JSON strings.
        mAppNavigator.gotoCategoryGoodSearch(products.getUrl(), urlData, categoryData);
    }

}
