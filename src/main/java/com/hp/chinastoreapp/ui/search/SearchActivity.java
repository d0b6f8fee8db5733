/*
 * Shows a search landing screen with three sections: hot search terms fetched from the server,
 * search history read from a local database, and recently browsed products stored as JSON in
 * shared preferences. onCreate binds the views, builds the two tag adapters and the horizontal
 * product list, and starts the hot-term request. onResume reloads history and browsed products
 * each time the screen comes to the front, and shows or hides each section by whether it has
 * items. Tapping a tag opens search results for its text, and each clear button wipes one section
 * together with its stored data.
 */
package com.hp.chinastoreapp.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.LogUtil;
import app.util.SpUtil;
import app.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.google.gson.Gson;
import com.hp.chinastoreapp.MainApplication;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.db.HistorySearchDao;
import com.hp.chinastoreapp.model.BrowseProduct;
import com.hp.chinastoreapp.model.HistorySearch;
import com.hp.chinastoreapp.model.HotSearch;
import com.hp.chinastoreapp.model.HotSearchList;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.order.adapter.CouponCenterProductAdapter;
import com.hp.chinastoreapp.util.PageKey;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.StatusBarUtil;
import app.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页  @see #mValsArray  热门搜索列表
 */

public class SearchActivity extends BaseActivity {

    @BindView(R.id.btn_left_1)
    public ImageView btnLeft1;

    @BindView(R.id.txt_title)
    public TextView txtTitle; // title文本

    @BindView(R.id.txt_right_1)
    public TextView txtRight1; //右侧文本

    @BindView(R.id.txt_right_2)
    public TextView txtRight2;


    @BindView(R.id.btn_right_1)
    public ImageView btnRight1; //右侧1图标

    @BindView(R.id.btn_right_2)
    public ImageView btnRight2;  //右侧2图标

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.edt_search)
    public TextView edtSearch;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * 搜索热词列表
     */
    @BindView(R.id.id_flowlayout)
    public TagFlowLayout mFlowLayout;

    /**
     * 搜索历史热词列表
     */
    @BindView(R.id.id_flowlayout_history)
    public TagFlowLayout idFlowlayoutHistory;

    @BindView(R.id.btn_history_clear)
    public TextView btnHistoryClear;

    @BindView(R.id.btn_browse_clear)
    public TextView btnBrowseClear;

    @BindView(R.id.tv_search_rlt)
    public RelativeLayout tvSearchRlt;

    @BindView(R.id.img_right_2)
    public BGABadgeImageView imgRight2;

    @BindView(R.id.lin_history)
    public LinearLayout linHistory;  // 搜索历史布局
    @BindView(R.id.lin_browse)
    public LinearLayout linBrowse;   // 最近浏览装饰布局

    @BindView(R.id.line)
    public View line;

    /**
     * The tag adapters wrap mValsArray and mHistoryValsArray directly. Those lists are therefore
     * changed in place and followed by notifyDataChanged, and reassigning them would leave the
     * adapters showing the old objects.
     */
    private TagAdapter hotAdapter;   //热门搜索tag

    private TagAdapter historyAdapter;   //搜索历史tag

    /**
     * Set in initFlowLayout before either tag adapter is built, because getView uses it to inflate
     * every tag.
     */
    private LayoutInflater mInflater;   //布局渲染

    /**
     * Shared by reference with the adapter built in initRecyclerView, so it is cleared and
     * refilled rather than replaced.
     */
    private List<Products> dataList = new ArrayList<>();  //浏览历史列表

    private CouponCenterProductAdapter adapter;  //浏览历史adapter

    private List<HotSearch> mValsArray = new ArrayList<>();  //热搜列表

    private List<HistorySearch> mHistoryValsArray = new ArrayList<>();  //搜索历史列表


    @OnClick(R.id.tv_search_rlt)
    public void searchClick(View view) {
        // Opens the results screen without a query. Passing zero animations makes the switch
        // instant.
        startActivity(new Intent(mContext, SearchResultActivity.class));
        overridePendingTransition(0, 0);
    }


    @OnClick({R.id.btn_history_clear, R.id.btn_browse_clear})
    public void clearClick(View view) {
        switch (view.getId()) {
            case R.id.btn_browse_clear:   //清除最近浏览
                dataList.clear();
                adapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.GONE);
                btnBrowseClear.setVisibility(View.GONE);
                linBrowse.setVisibility(View.GONE);
                // An empty string makes initBrowseData skip parsing on later resumes, so the
                // browse section stays hidden.
                SpUtil.putString("BROWSE_PRODUCT", "");
                break;
            case R.id.btn_history_clear:  //清除搜索历史
                mHistoryValsArray.clear();
                historyAdapter.notifyDataChanged();
                // Deletes every stored history row, so the next onResume query returns nothing and
                // the section stays hidden.
                MainApplication.getInstance().getDaoSession().getHistorySearchDao().deleteAll();
                linHistory.setVisibility(View.GONE);
                btnHistoryClear.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    /**
     * 初始化界面
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
        StatusBarUtil.applyStatusBar(this);
        // Binding must come before the toolbar setup, initFlowLayout and initRecyclerView, because
        // all of them use the bound views.
        ButterKnife.bind(this);
        ToolbarUtil.setupToolbar(this, toolbar);
        // Starts the hot-term request. Its success callback updates hotAdapter, which
        // initFlowLayout creates on the next line.
        initView();
        initFlowLayout();
        initRecyclerView();
        logPageStart(this, PageKey.Search_Page.name());
    }


    @Override
    public void onResume() {
        super.onResume();
        //初始化最近浏览数据
        initBrowseData();
        // If the stored string is empty, initBrowseData leaves dataList untouched. This check then
        // sees whatever the list already held, such as the empty list left by the browse clear
        // branch.
        if (dataList.size() > 0) {
            linBrowse.setVisibility(View.VISIBLE);
            btnBrowseClear.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            linBrowse.setVisibility(View.GONE);
            btnBrowseClear.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        //初始化搜索历史
        mHistoryValsArray.clear();
        // Rows are sorted by the stored text itself in descending order, so a tag "b" is listed
        // before "a".
        mHistoryValsArray.addAll(MainApplication.getInstance().getDaoSession().getHistorySearchDao().queryBuilder().orderDesc(HistorySearchDao.Properties.history).list());
        historyAdapter.notifyDataChanged();

        if (mHistoryValsArray.size() > 0) {
            // The separator line follows the history section's visibility, not the browse
            // section's.
            line.setVisibility(View.VISIBLE);
            linHistory.setVisibility(View.VISIBLE);
            btnHistoryClear.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            linHistory.setVisibility(View.GONE);
            btnHistoryClear.setVisibility(View.GONE);
        }
    }

    private void initBrowseData() {
        // Uses the same key that clearClick empties. A missing or empty value leaves dataList as
        // it was.
        String stringData = SpUtil.getString("BROWSE_PRODUCT");
        if (!TextUtils.isEmpty(stringData)) {
            Gson gson = new Gson();
            // The parsed BrowseProduct's list replaces the contents of dataList, and the shared
            // adapter is told to redraw.
            BrowseProduct browseProduct = gson.fromJson(stringData, BrowseProduct.class);
            dataList.clear();
            dataList.addAll(browseProduct.getList());
            adapter.notifyDataSetChanged();
        }
    }

    private void initRecyclerView() {
        // The horizontal, non-reversed layout shows browsed products in a single row that scrolls
        // sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CouponCenterProductAdapter(mContext, dataList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化热门搜索和搜索历史
     */
    private void initFlowLayout() {
        mInflater = LayoutInflater.from(mContext);
        initHotFlowlayout();
        initHistoryFlowLayout();
    }

    private void initHistoryFlowLayout() {
        historyAdapter = new TagAdapter<HistorySearch>(mHistoryValsArray) {

            @Override
            public View getView(FlowLayout parent, int position, HistorySearch goods) {
                // Inflates item_tv without attaching it, because the flow layout adds the returned
                // tag itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tv,
                        idFlowlayoutHistory, false);
                tv.setText(goods.getHistory());
                return tv;
            }
        };
        idFlowlayoutHistory.setAdapter(historyAdapter);
        // The position indexes mHistoryValsArray, the same list the adapter shows, so the tapped
        // tag's text becomes the query. Returning true marks the tap as handled.
        idFlowlayoutHistory.setOnTagClickListener((view, position, parent) -> {
            String searchContent = mHistoryValsArray.get(position).getHistory();
            mAppNavigator.gotoSearchResultScreen(searchContent);
            return true;
        });
    }

    private void initHotFlowlayout() {
        hotAdapter = new TagAdapter<HotSearch>(mValsArray) {

            @Override
            public View getView(FlowLayout parent, int position, HotSearch goods) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tv,
                        mFlowLayout, false);
                tv.setText(goods.getQuery_text());
                return tv;
            }
        };
        mFlowLayout.setAdapter(hotAdapter);
        mFlowLayout.setOnTagClickListener((view, position, parent) -> {
            String searchContent = mValsArray.get(position).getQuery_text();
            mAppNavigator.gotoSearchResultScreen(searchContent);
            return true;
        });
    }

    /**
     * 初始化热门搜索
     */
    private void initView() {
        requestHotSearch();
    }

    /**
     * 初始化 获取热门搜索数据
     */
    private void requestHotSearch() {
        APIRequestUtil.hotSearch(hotSearchResponse -> {
            // Code 0 means success. Results are appended to mValsArray without clearing it, and a
            // null or empty list leaves the section unchanged. Any other code shows the server's
            // message as a toast, and request failures are only logged.
            if (hotSearchResponse.getCode() == 0) {
                HotSearchList hotSearchList = hotSearchResponse.getData();
                if (hotSearchList != null) {
                    List<HotSearch> mList = hotSearchList.getList();
                    if (mList != null && mList.size() > 0) {
                        mValsArray.addAll(mList);
                        hotAdapter.notifyDataChanged();
                    }
                }
            } else {
                ToastUtil.showAppShortText(hotSearchResponse.getMessage());
            }
        }, throwable -> {
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });
    }

    @Override
    public void doRight2() {
        // Opens the help page in a web view titled with the title_help string.
        mAppNavigator.gotoWebView(getString(R.string.title_help), "https://shop.example//app/helper");
    }

    @Override
    public String getPageEndInfo() {
        // Returns the same key as getPageStartInfo and as the logPageStart call in onCreate, so
        // the start and end events name the same page.
        return PageKey.Search_Page.name();
    }

    @Override
    public String getPageStartInfo() {
        return PageKey.Search_Page.name();
    }

    @Override
    public int getLayoutID() {
        // activity_search must contain every id that SearchActivity_ViewBinding requires, or
        // binding throws.
        return R.layout.activity_search;
    }

    @Override
    public void setTooBar() {
        // Keeps the base toolbar setup, then replaces the title with title_search.
        super.setTooBar();
        setTitle(R.string.title_search);
    }

}
