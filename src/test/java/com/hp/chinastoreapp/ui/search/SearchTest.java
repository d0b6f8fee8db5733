/*
 * Robolectric tests walk the search flow from the home tab: the search page with hot words, search
 * history and recently viewed products, then the result page with sorting, paging, filters, a grid
 * layout and an empty state. openSearch taps the home fragment's search bar and follows to
 * SearchActivity. tags reads the label texts out of a TagFlowLayout, and search types a keyword
 * and fires the keyboard's search action. shows folds the result list's size, first name and end
 * row into one condition that idleUntil can poll while results load.
 */
package com.hp.chinastoreapp.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.MainApplication;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.model.FilterItem;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.ui.main.MainActivity;
import com.hp.chinastoreapp.ui.main.adapter.FilterAdapter;
import com.hp.chinastoreapp.ui.main.fragment.HomeFragment;
import com.hp.chinastoreapp.ui.order.GoodsDetailActivity;
import com.hp.chinastoreapp.ui.order.adapter.CouponCenterProductAdapter;
import com.hp.chinastoreapp.ui.widget.GoodsView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.SpUtil;

import static com.hp.chinastoreapp.TestSupport.click;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The search page, reached from the home tab's search bar, and its results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        butterknife.internal.DebounceReset.reset();
    }

    @After
    public void tearDown() {
        TestSupport.closeActivities();
        GlideTestAccess.tearDown();
    }

    private static SearchActivity openSearch(MainActivity main) {
        click(TestSupport.fragment(main, HomeFragment.class).getView().findViewById(R.id.searchTxt));
        return TestSupport.follow(SearchActivity.class);
    }

    private static List<String> tags(TagFlowLayout layout) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Each tag child is a container whose first child is the TextView, so child 0 of each
            // item holds the label.
            tags.add(((TextView) ((ViewGroup) layout.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return tags;
    }

    private static void search(SearchResultActivity result, String keyword) {
        result.edtSearch.setText(keyword);
        // Sends IME_ACTION_SEARCH as the keyboard's search key would, and that is what starts the
        // search on this page.
        result.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Result rows, the name on the first (null: not checked) and whether a last row of type 2 ends them. */
    private static boolean shows(SearchResultActivity result, int rows, String first, boolean end) {
        RecyclerView.Adapter adapter = result.recyclerView.getAdapter();
        // Row 0 may not be laid out yet; a null holder gives a null name, so the check stays false
        // until the row appears instead of throwing.
        RecyclerView.ViewHolder holder = result.recyclerView.findViewHolderForAdapterPosition(0);
        TextView name = holder == null ? null : holder.itemView.findViewById(R.id.txt_goods_name);
        // Example: shows(result, 13, null, true) holds once there are 13 items and item 12 has
        // view type 2; with end false, the last item must not be of type 2.
        return adapter.getItemCount() == rows
                && (first == null || name != null && name.getText().toString().startsWith(first))
                && end == (adapter.getItemViewType(rows - 1) == 2);
    }

    @Test
    public void searchPageOffersHotWordsHistoryAndRecentlyViewed() {
        // Viewing two products fills the recently viewed list, newest first, as the check below
        // expects.
        TestSupport.viewProduct("INK-T3");
        TestSupport.viewProduct("MON27-4K");
        MainActivity main = TestSupport.startMain().get();
        SearchActivity search = openSearch(main);
        // Hot words come from the server, so the test waits for 打印机 before it checks the rest.
        idleUntil(() -> tags(search.mFlowLayout).contains("打印机"));
        assertTrue(tags(search.mFlowLayout).containsAll(Arrays.asList("星辰", "锐行", "游戏本", "显示器", "鼠标")));
        List<String> viewed = new ArrayList<>();
        for (Products p : ((CouponCenterProductAdapter) search.recyclerView.getAdapter()).dataList) {
            viewed.add(p.getSku());
        }
        assertEquals(Arrays.asList("MON27-4K", "INK-T3"), viewed);
        assertEquals(0, search.idFlowlayoutHistory.getChildCount());

        // Tapping a hot word searches for it and records it in the history shown on the next
        // search page.
        click(search.mFlowLayout.getChildAt(tags(search.mFlowLayout).indexOf("打印机")));
        SearchResultActivity result = TestSupport.follow(SearchResultActivity.class);
        assertEquals("打印机", result.edtSearch.getText().toString());
        idleUntil(() -> result.linResult.getVisibility() == View.VISIBLE);

        SearchActivity again = openSearch(main);
        assertEquals(Arrays.asList("打印机"), tags(again.idFlowlayoutHistory));
        click(again.btnHistoryClear);
        assertEquals(0, again.idFlowlayoutHistory.getChildCount());
        // Clearing history empties both the layout and the HistorySearchDao table.
        assertEquals(0, MainApplication.getInstance().getDaoSession().getHistorySearchDao().count());
        click(again.btnBrowseClear);
        assertEquals(0, again.recyclerView.getAdapter().getItemCount());
        // Clearing browsing empties the list and leaves the BROWSE_PRODUCT preference as an empty
        // string.
        assertEquals("", SpUtil.getString("BROWSE_PRODUCT"));
        // tvSearchRlt still opens a result page after both lists were cleared.
        click(again.tvSearchRlt);
        TestSupport.follow(SearchResultActivity.class);
    }

    @Test
    public void keywordResultsSortFilterPageAndShowTheEmptyState() {
        click(openSearch(TestSupport.startMain().get()).tvSearchRlt);
        SearchResultActivity result = TestSupport.follow(SearchResultActivity.class);
        idleUntil(() -> result.linEmpty.getVisibility() == View.VISIBLE);
        // A search with nothing typed shows the empty state with 8 suggestions.
        assertEquals(8, result.suggestGridView.getAdapter().getCount());

        search(result, "显示器");
        // The first page has 10 rows, starting with a 27英寸 4K monitor, and no end row yet.
        idleUntil(() -> shows(result, 10, "27英寸 4K 显示器", false));
        // Dragging up loads the next page: 13 rows, the last being the end row of type 2.
        TestSupport.drag(result.recyclerView, 400, -4000);
        idleUntil(() -> shows(result, 13, null, true));
        // Each tap on price sorts again from the first page, seen as a different first product
        // each time.
        click(result.linPrice);
        idleUntil(() -> shows(result, 10, "静音鼠标 M2", false));
        click(result.linPrice);
        idleUntil(() -> shows(result, 10, "34英寸 带鱼屏显示器", false));

        // Screen 24英寸 up to 1000 yuan; the lower bound is the server's minimum.
        click(result.linFilter);
        // Filter options come from the server; the price range is the last row, where the maximum
        // is typed.
        List<FilterItem> filters = ((FilterAdapter) result.recyclerViewFilter.getAdapter()).dataList;
        idleUntil(() -> filters.size() > 0);
        TestSupport.pickFilter(result.recyclerViewFilter, "24英寸");
        ((EditText) TestSupport.row(result.recyclerViewFilter, filters.size() - 1).findViewById(R.id.edt_max_money))
                .setText("1000");
        click(result.btnDone);
        // Only two products fit the filter, so the end row follows them on the first page.
        idleUntil(() -> shows(result, 2, "24英寸 FHD 显示器", true));

        // imgChange switches to the grid, where a row holds GoodsView tiles; the first tile's
        // child opens the detail of MON24-FHD.
        click(result.imgChange);
        idleUntil(() -> TestSupport.row(result.recyclerView, 0).findViewById(R.id.goodsviewleft) != null);
        GoodsView tile = TestSupport.row(result.recyclerView, 0).findViewById(R.id.goodsviewleft);
        click(tile.getChildAt(0));
        assertEquals("MON24-FHD",
                TestSupport.nextStarted(GoodsDetailActivity.class).getStringExtra(GoodsDetailActivity.GOODS_SKU));

        // reset after a short filtered result: the whole result pages again, its end row last (grid rows)
        click(result.linFilter);
        click(result.btnReset);
        click(result.btnDone);
        // The counts here are grid rows, not products, so the same results page as 5 rows and then
        // 7 with the end row.
        idleUntil(() -> shows(result, 5, null, false));
        TestSupport.drag(result.recyclerView, 400, -4000);
        idleUntil(() -> shows(result, 7, null, true));

        // A keyword without a match shows the empty state and hides the result area.
        search(result, "没有这种商品");
        idleUntil(() -> result.linEmpty.getVisibility() == View.VISIBLE
                && result.linResult.getVisibility() == View.GONE);
    }
}
