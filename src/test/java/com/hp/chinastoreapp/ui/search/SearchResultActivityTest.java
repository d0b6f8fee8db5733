package com.hp.chinastoreapp.ui.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.model.FilterItem;
import com.hp.chinastoreapp.ui.main.MainActivity;
import com.hp.chinastoreapp.ui.main.adapter.FilterAdapter;
import com.hp.chinastoreapp.ui.main.fragment.HomeFragment;
import com.hp.chinastoreapp.ui.order.GoodsDetailActivity;
import com.hp.chinastoreapp.ui.widget.GoodsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.hp.chinastoreapp.TestSupport.click;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J8: search results by keyword, with sort, filter, list/grid, paging and the empty state. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    @Before
    public void setUp() {
        butterknife.internal.DebounceReset.reset();
        TestSupport.trackActivities();
    }

    @After
    public void tearDown() {
        TestSupport.closeActivities();
        GlideTestAccess.tearDown();
    }

    private static void search(SearchResultActivity result, String keyword) {
        result.edtSearch.setText(keyword);
        result.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static int rows(SearchResultActivity result) {
        return result.recyclerView.getAdapter().getItemCount();
    }

    private static boolean endsWithFooter(SearchResultActivity result) {
        RecyclerView.Adapter adapter = result.recyclerView.getAdapter();
        return adapter.getItemCount() > 0 && adapter.getItemViewType(adapter.getItemCount() - 1) == 2;
    }

    /** The name on the first list row. */
    private static String first(SearchResultActivity result) {
        RecyclerView.ViewHolder holder = result.recyclerView.findViewHolderForAdapterPosition(0);
        TextView name = holder == null ? null : holder.itemView.findViewById(R.id.txt_goods_name);
        return name == null ? "" : name.getText().toString();
    }

    private static View filterRow(SearchResultActivity result, int position) {
        result.recyclerViewFilter.scrollToPosition(position);
        idleUntil(() -> result.recyclerViewFilter.findViewHolderForAdapterPosition(position) != null);
        return result.recyclerViewFilter.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void keywordResultsSortFilterPageAndShowTheEmptyState() {
        MainActivity main = TestSupport.startMain();
        click(TestSupport.fragment(main, HomeFragment.class).getView().findViewById(R.id.searchTxt));
        click(TestSupport.follow(SearchActivity.class).tvSearchRlt);
        SearchResultActivity result = TestSupport.follow(SearchResultActivity.class);
        idleUntil(() -> result.linEmpty.getVisibility() == View.VISIBLE);
        assertEquals(8, result.suggestGridView.getAdapter().getCount());

        search(result, "显示器");
        idleUntil(() -> rows(result) == 10 && first(result).startsWith("27英寸 4K 显示器"));
        TestSupport.drag(result.recyclerView, 400, -4000);
        idleUntil(() -> rows(result) == 13 && endsWithFooter(result));

        click(result.linPrice);
        idleUntil(() -> first(result).startsWith("静音鼠标 M2"));
        click(result.linPrice);
        idleUntil(() -> first(result).startsWith("34英寸 带鱼屏显示器"));

        // Screen 24英寸 up to 1000 yuan; the lower bound is the server's minimum.
        click(result.linFilter);
        List<FilterItem> filters = ((FilterAdapter) result.recyclerViewFilter.getAdapter()).dataList;
        idleUntil(() -> filters.size() > 0);
        for (int i = 0; i < filters.size(); i++) {
            if ("24英寸".equals(filters.get(i).getTitle())) {
                click(filterRow(result, i).findViewById(R.id.txt_filter));
            }
        }
        ((EditText) filterRow(result, filters.size() - 1).findViewById(R.id.edt_max_money)).setText("1000");
        click(result.btnDone);
        idleUntil(() -> rows(result) == 2 && first(result).startsWith("24英寸 FHD 显示器") && endsWithFooter(result));

        click(result.imgChange);
        idleUntil(() -> result.recyclerView.findViewHolderForAdapterPosition(0) != null
                && result.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goodsviewleft) != null);
        GoodsView tile = result.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goodsviewleft);
        click(tile.getChildAt(0));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("MON24-FHD", intent.getStringExtra(GoodsDetailActivity.GOODS_SKU));

        search(result, "没有这种商品");
        idleUntil(() -> result.linEmpty.getVisibility() == View.VISIBLE && result.linResult.getVisibility() == View.GONE);
    }
}
