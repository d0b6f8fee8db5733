/*
 * Opens a category's product list the way a user does, from the first series tile on the category
 * tab, then switches category through the drop-down panel. The first test checks price sorting,
 * the colour filter drawer, the price floor, reset and a product tap; the second checks paging.
 * Every check waits on the adapter's SKU order or item count, because results arrive
 * asynchronously. Both tests share one opening path, so they start from the same screen state.
 */
package com.hp.chinastoreapp.ui.main;

import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.hp.chinastoreapp.TestSupport.click;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static com.hp.chinastoreapp.TestSupport.row;
import static org.junit.Assert.assertEquals;

/** A category's product list, reached from a series on the category tab. */
@RunWith(RobolectricTestRunner.class)
public class CategorySearhActivityTest {

    @Before
    public void setUp() {
        butterknife.internal.DebounceReset.reset();
    }

    @After
    public void tearDown() {
        TestSupport.closeActivities();
        GlideTestAccess.tearDown();
    }

    /** The first category's first series (星辰系列), then another category from the drop-down panel. */
    private static CategorySearhActivity openCategory(String name) {
        MainActivity main = TestSupport.startMain().get();
        // Tab 1 is the category tab, whose right-hand list shows the selected category's series
        // tiles.
        click(main.mTabLayout.getTabAt(1).getCustomView());
        CategoryFragment category = TestSupport.fragment(main, CategoryFragment.class);
        click(row(category.recyclerViewRight, 0).findViewById(R.id.img_class_goods));
        CategorySearhActivity a = TestSupport.follow(CategorySearhActivity.class);
        // The series' own three products must load before the category is switched, so the list
        // checked later comes from the switch.
        awaitList(a, "XC14-I5-SL", "XC16-R7-SL", "XC13-U7-BK");
        // the series' filters have come too: the screen appends each answer to the drawer it cleared
        idleUntil(() -> a.recyclerViewFilter.getAdapter().getItemCount() > 0);
        click(a.linCategory);
        // The loop has no bound and leaves only by returning, so a name missing from the panel
        // never returns normally.
        for (int i = 0; ; i++) {
            View panelRow = row(a.recyclerViewCategory, i);
            if (name.equals(((TextView) panelRow.findViewById(R.id.txt_name)).getText().toString())) {
                click(panelRow);
                return a;
            }
        }
    }

    /**
     * Reads the adapter's data list rather than its views, so it sees every loaded product whether
     * or not it is laid out.
     */
    private static List<String> skus(CategorySearhActivity a) {
        List<String> skus = new ArrayList<>();
        for (Products p : ((CategorySearchAdapter) a.recyclerView.getAdapter()).dataList) {
            skus.add(p.getSku());
        }
        return skus;
    }

    private static void awaitList(CategorySearhActivity a, String... skus) {
        // Requires exact equality in order, so a sort check fails on a mere permutation of the
        // expected SKUs.
        idleUntil(() -> skus(a).equals(Arrays.asList(skus)));
    }

    /** The name on the first tile the grid shows. */
    private static String firstTile(CategorySearhActivity a) {
        View first = a.recyclerView.getChildAt(0);
        // Yields an empty string while the grid has no child or the first child has no tile, so
        // the polling conditions can be evaluated during loading.
        GoodsView tile = first == null ? null : first.findViewById(R.id.goodsview);
        return tile == null ? "" : tile.txtGoodsName.getText().toString();
    }

    @Test
    public void listSortsFiltersAndShowsAsGrid() {
        CategorySearhActivity a = openCategory("笔记本电脑");
        awaitList(a, "XC14-I5-SL", "XC16-R7-SL", "XC13-U7-BK", "RX15-I5", "RX14-I5-GR", "JF16-4060-BK");
        // the old price is struck through whole, from its currency sign on
        Spanned oldPrice = (Spanned) ((TextView) a.recyclerView.findViewById(R.id.txt_old_price)).getText();
        // A span starting at offset 0 covers the currency sign as well as the digits.
        assertEquals(0, oldPrice.getSpanStart(oldPrice.getSpans(0, oldPrice.length(), StrikethroughSpan.class)[0]));
        click(a.linPrice);
        awaitList(a, "RX15-I5", "XC14-I5-SL", "RX14-I5-GR", "XC16-R7-SL", "JF16-4060-BK", "XC13-U7-BK");
        // The second price tap gives the exact reverse of the first order, and the suggest tab
        // then restores the original order.
        click(a.linPrice);
        awaitList(a, "XC13-U7-BK", "JF16-4060-BK", "XC16-R7-SL", "RX14-I5-GR", "XC14-I5-SL", "RX15-I5");
        click(a.txtSuggest);
        awaitList(a, "XC14-I5-SL", "XC16-R7-SL", "XC13-U7-BK", "RX15-I5", "RX14-I5-GR", "JF16-4060-BK");

        // The colour group shows two of its six values until its title is tapped.
        click(a.linFilter);
        List<FilterItem> rows = ((FilterAdapter) a.recyclerViewFilter.getAdapter()).dataList;
        // Thirteen rows before expanding and seventeen after: the four extra rows are the colour
        // values hidden until the title is tapped.
        idleUntil(() -> rows.size() == 13);
        assertEquals("颜色", rows.get(0).getTitle());
        click(row(a.recyclerViewFilter, 0));
        idleUntil(() -> rows.size() == 17);
        TestSupport.pickFilter(a.recyclerViewFilter, "金色");
        TestSupport.pickFilter(a.recyclerViewFilter, "黑色");
        click(a.btnRight2);
        click(a.btnDone);
        // The two picked colours leave three products, led by a 星辰 16 model.
        idleUntil(() -> a.recyclerView.getAdapter().getItemCount() == 3 && firstTile(a).startsWith("星辰 16"));
        // From 6000 yuan; the upper bound is the server's maximum.
        click(a.linFilter);
        ((EditText) row(a.recyclerViewFilter, rows.size() - 1).findViewById(R.id.edt_min_money)).setText("6000");
        click(a.btnDone);
        idleUntil(() -> a.recyclerView.getAdapter().getItemCount() == 2 && firstTile(a).startsWith("星辰 13"));
        // Reset clears both the colours and the price floor, bringing back all six products in
        // their original order.
        click(a.btnReset);
        click(a.btnDone);
        idleUntil(() -> a.recyclerView.getAdapter().getItemCount() == 6 && firstTile(a).startsWith("星辰 14"));
        // Tapping the first tile must start the product screen with that product's SKU.
        click(((GoodsView) a.recyclerView.getChildAt(0).findViewById(R.id.goodsview)).getChildAt(0));
        assertEquals("XC14-I5-SL",
                TestSupport.nextStarted(GoodsDetailActivity.class).getStringExtra(GoodsDetailActivity.GOODS_SKU));
    }

    @Test
    public void listLoadsTheNextPageAtItsEnd() {
        CategorySearhActivity a = openCategory("显示器与配件");
        idleUntil(() -> skus(a).size() == 10);
        // The first page holds ten products, and dragging the list far past its end loads the
        // remaining two.
        TestSupport.drag(a.recyclerView, 400, -4000);
        idleUntil(() -> skus(a).size() == 12);
        assertEquals("TRL-16", skus(a).get(11));

        // a filter after paging starts again at the first page
        click(a.linFilter);
        click(row(a.recyclerViewFilter, 0));
        TestSupport.pickFilter(a.recyclerViewFilter, "灰色");
        click(a.btnDone);
        // Three grey products come back, not twelve, showing that the filtered request replaced
        // the paged list from its first page.
        idleUntil(() -> skus(a).size() == 3);
    }
}
