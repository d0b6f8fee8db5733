package com.hp.chinastoreapp.ui.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.model.FilterItem;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.ui.main.adapter.CategorySearchAdapter;
import com.hp.chinastoreapp.ui.main.adapter.FilterAdapter;
import com.hp.chinastoreapp.ui.main.fragment.CategoryFragment;
import com.hp.chinastoreapp.ui.order.GoodsDetailActivity;
import com.hp.chinastoreapp.ui.widget.GoodsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.hp.chinastoreapp.TestSupport.click;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J6: a category's product list, reached from a series on the category tab. */
@RunWith(RobolectricTestRunner.class)
public class CategorySearhActivityTest {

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

    /** Category tab, first category, its first series. */
    private static CategorySearhActivity openFirstSeries() {
        MainActivity main = TestSupport.startMain();
        click(main.mTabLayout.getTabAt(1).getCustomView());
        CategoryFragment category = TestSupport.fragment(main, CategoryFragment.class);
        idleUntil(() -> category.recyclerViewRight.findViewHolderForAdapterPosition(0) != null);
        click(category.recyclerViewRight.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.img_class_goods));
        return TestSupport.follow(CategorySearhActivity.class);
    }

    private static List<String> skus(CategorySearhActivity a) {
        List<String> skus = new ArrayList<>();
        for (Products p : ((CategorySearchAdapter) a.recyclerView.getAdapter()).dataList) {
            skus.add(p.getSku());
        }
        return skus;
    }

    private static void awaitList(CategorySearhActivity a, String... skus) {
        idleUntil(() -> skus(a).equals(Arrays.asList(skus)));
    }

    /** Switches category in the drop-down panel. */
    private static void pickCategory(CategorySearhActivity a, String name) {
        click(a.linCategory);
        RecyclerView panel = a.recyclerViewCategory;
        for (int i = 0; i < panel.getAdapter().getItemCount(); i++) {
            final int pos = i;
            idleUntil(() -> panel.findViewHolderForAdapterPosition(pos) != null);
            View row = panel.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((android.widget.TextView) row.findViewById(R.id.txt_name)).getText().toString())) {
                click(row);
                return;
            }
        }
        throw new AssertionError("no category " + name);
    }

    private static View filterRow(CategorySearhActivity a, int position) {
        RecyclerView filter = a.recyclerViewFilter;
        filter.scrollToPosition(position);
        idleUntil(() -> filter.findViewHolderForAdapterPosition(position) != null);
        return filter.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pickFilterValue(CategorySearhActivity a, String value) {
        List<FilterItem> rows = ((FilterAdapter) a.recyclerViewFilter.getAdapter()).dataList;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getItemType() == FilterAdapter.TYPE_LIST && value.equals(rows.get(i).getTitle())) {
                click(filterRow(a, i).findViewById(R.id.txt_filter));
                return;
            }
        }
        throw new AssertionError("no filter value " + value);
    }

    /** The name on the first tile the grid shows. */
    private static String firstTile(CategorySearhActivity a) {
        View first = a.recyclerView.getChildAt(0);
        GoodsView tile = first == null ? null : first.findViewById(R.id.goodsview);
        return tile == null ? "" : tile.txtGoodsName.getText().toString();
    }

    @Test
    public void listSortsFiltersAndShowsAsGrid() {
        CategorySearhActivity a = openFirstSeries();
        awaitList(a, "XC14-I5-SL", "XC16-R7-SL", "XC13-U7-BK");

        pickCategory(a, "笔记本电脑");
        awaitList(a, "XC14-I5-SL", "XC16-R7-SL", "XC13-U7-BK", "RX15-I5", "RX14-I5-GR", "JF16-4060-BK");
        click(a.linPrice);
        awaitList(a, "RX15-I5", "XC14-I5-SL", "RX14-I5-GR", "XC16-R7-SL", "JF16-4060-BK", "XC13-U7-BK");
        click(a.linPrice);
        awaitList(a, "XC13-U7-BK", "JF16-4060-BK", "XC16-R7-SL", "RX14-I5-GR", "XC14-I5-SL", "RX15-I5");
        click(a.txtSuggest);
        awaitList(a, "XC14-I5-SL", "XC16-R7-SL", "XC13-U7-BK", "RX15-I5", "RX14-I5-GR", "JF16-4060-BK");

        // The colour group shows two of its six values until its title is tapped.
        click(a.linFilter);
        List<FilterItem> rows = ((FilterAdapter) a.recyclerViewFilter.getAdapter()).dataList;
        idleUntil(() -> rows.size() == 13);
        assertEquals("颜色", rows.get(0).getTitle());
        click(filterRow(a, 0));
        idleUntil(() -> rows.size() == 17);
        pickFilterValue(a, "金色");
        pickFilterValue(a, "黑色");
        ((EditText) filterRow(a, rows.size() - 1).findViewById(R.id.edt_min_money)).setText("6000");

        click(a.btnRight2);
        click(a.btnDone);
        idleUntil(() -> a.recyclerView.getAdapter().getItemCount() == 2 && firstTile(a).startsWith("星辰 13"));
        click(a.btnReset);
        click(a.btnDone);
        idleUntil(() -> a.recyclerView.getAdapter().getItemCount() == 6 && firstTile(a).startsWith("星辰 14"));

        click(((GoodsView) a.recyclerView.getChildAt(0).findViewById(R.id.goodsview)).getChildAt(0));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("XC14-I5-SL", intent.getStringExtra(GoodsDetailActivity.GOODS_SKU));
    }

    @Test
    public void listLoadsTheNextPageAtItsEnd() {
        CategorySearhActivity a = openFirstSeries();
        awaitList(a, "XC14-I5-SL", "XC16-R7-SL", "XC13-U7-BK");
        pickCategory(a, "显示器与配件");
        idleUntil(() -> skus(a).size() == 10);
        TestSupport.drag(a.recyclerView, 400, -4000);
        idleUntil(() -> skus(a).size() == 12);
        assertEquals("TRL-16", skus(a).get(11));
    }
}
