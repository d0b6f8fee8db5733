/*
 * Robolectric tests that drive the home and category tabs of MainActivity. Each test starts the
 * main activity and waits until the served content fills the tab's lists. It then clicks views and
 * checks the sku or list url carried by the next started activity. rightPane flattens the category
 * tab's right-hand adapter into header and sku strings, so a whole pane is compared in one
 * assertion. nextSku reads the sku extra of the next started GoodsDetailActivity, and tearDown
 * closes activities and Glide after every test.
 */
package com.hp.chinastoreapp.ui.main.fragment;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshTestAccess;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.model.CategoryItem;
import com.hp.chinastoreapp.ui.main.CategorySearhActivity;
import com.hp.chinastoreapp.ui.main.MainActivity;
import com.hp.chinastoreapp.ui.main.adapter.CategoryGoodsAdapter;
import com.hp.chinastoreapp.ui.order.GoodsDetailActivity;
import com.hp.chinastoreapp.ui.widget.GoodsHView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.hp.chinastoreapp.TestSupport.click;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static com.hp.chinastoreapp.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The home and category tabs of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() {
        butterknife.internal.DebounceReset.reset();
    }

    @After
    public void tearDown() {
        TestSupport.closeActivities();
        GlideTestAccess.tearDown();
    }

    private static String nextSku() {
        // Each product click is followed by this call, which ties the clicked view to the sku the
        // product page opens with.
        return nextStarted(GoodsDetailActivity.class).getStringExtra(GoodsDetailActivity.GOODS_SKU);
    }

    /** The category tab's right pane: "[series]" headers, each followed by its tiles' skus. */
    private static List<String> rightPane(CategoryFragment category) {
        List<String> names = new ArrayList<>();
        // Type 1 items are series headers and come out bracketed, and any other type is a tile and
        // gives its sku. A series with two tiles therefore reads as [series], sku, sku.
        for (CategoryItem item : ((CategoryGoodsAdapter) category.recyclerViewRight.getAdapter()).dataList) {
            names.add(item.getItemType() == 1 ? "[" + item.getName() + "]" : item.getSku());
        }
        return names;
    }

    @Test
    public void homeShowsServerContentAndOpensProducts() {
        MainActivity main = TestSupport.startMain().get();
        HomeFragment home = TestSupport.fragment(main, HomeFragment.class);
        ViewPager pager = (ViewPager) home.banner.getChildAt(0);
        // The four conditions together mean every list of the home tab has been filled: five promo
        // rows, the about text, three banner pages and four category shortcuts. Clicking earlier
        // would hit empty adapters.
        idleUntil(() -> home.recyclerView.getAdapter().getItemCount() == 5
                && home.aboutTxt.getText().toString().startsWith("云帆商店")
                && pager.getAdapter() != null && pager.getAdapter().getCount() == 3
                && home.homeCategory.getAdapter().getItemCount() == 4);

        // The first banner page and the first promo row open two different products, each checked
        // by sku.
        click(pager.getChildAt(0));
        assertEquals("XC14-I5-SL", nextSku());
        // Rows are laid out after the adapter fills, so the test waits for a child view before
        // looking one up by index.
        idleUntil(() -> home.recyclerView.getChildCount() > 0);
        click(home.recyclerView.getChildAt(0).findViewById(R.id.lin_home_item));
        assertEquals("XC16-R7-SL", nextSku());

        // A downward drag from y 50 to 450 pulls the refresh layout. The spinner animation is
        // ended by hand so the refresh can finish. Five rows afterwards show that the reload
        // replaced the rows rather than appending to them.
        TestSupport.drag(home.refreshLayout, 50, 450);
        assertTrue(home.refreshLayout.isRefreshing());
        SwipeRefreshTestAccess.endSpinnerAnimation(home.refreshLayout);
        idleUntil(() -> !home.refreshLayout.isRefreshing());
        assertEquals(5, home.recyclerView.getAdapter().getItemCount());

        // scrolling down the tab brings every promo image on screen, then the about block below them
        Set<View> seen = new HashSet<>();
        // Each pass drags the content up by 200 pixels and records which of the five promo rows
        // and the about view are at least partly on screen. The loop stops once the about view is
        // seen, or after 40 drags.
        for (int i = 0; i < 40 && !seen.contains(home.aboutView); i++) {
            TestSupport.drag(home.refreshLayout, 400, 200);
            idleUntil(() -> true);
            for (int p = 0; p < 5; p++) {
                RecyclerView.ViewHolder row = home.recyclerView.findViewHolderForAdapterPosition(p);
                // Rows that are off screen or not bound add null, which is removed after the loop.
                // A view seen on several passes counts once in the set.
                seen.add(row != null && row.itemView.getGlobalVisibleRect(new Rect()) ? row.itemView : null);
            }
            seen.add(home.aboutView.getGlobalVisibleRect(new Rect()) ? home.aboutView : null);
        }
        seen.remove(null);
        // Five promo rows plus the about view make six distinct views.
        assertEquals(6, seen.size());

        idleUntil(() -> home.homeCategory.getChildCount() > 1);
        // The second category shortcut switches the pager to the category tab at index 1 and
        // selects the category whose first header the right pane then shows.
        click(home.homeCategory.getChildAt(1));
        assertEquals(1, main.mainViewPager.getCurrentItem());
        assertEquals("[一体机]", rightPane(TestSupport.fragment(main, CategoryFragment.class)).get(0));
    }

    @Test
    public void categoryTabShowsSeriesAndTilesThatOpenProductsAndLists() {
        MainActivity main = TestSupport.startMain().get();
        // Tab 1 is the category tab, and clicking its custom view moves the pager there.
        click(main.mTabLayout.getTabAt(1).getCustomView());
        assertEquals(1, main.mainViewPager.getCurrentItem());
        CategoryFragment category = TestSupport.fragment(main, CategoryFragment.class);
        // Four left-hand rows mean the category list has loaded, and the right pane then holds the
        // first category's series and tiles.
        idleUntil(() -> category.recyclerViewLeft.getChildCount() == 4);
        assertEquals(Arrays.asList("[星辰系列]", "XC14-I5-SL", "XC16-R7-SL", "XC13-U7-BK", "[锐行商务系列]",
                "RX15-I5", "RX14-I5-GR", "[疾风游戏系列]", "JF16-4060-BK"), rightPane(category));

        // Picking the second category replaces the whole right pane with that category's headers
        // and tiles.
        click(category.recyclerViewLeft.getChildAt(1));
        assertEquals(Arrays.asList("[一体机]", "AIO24-WH", "[商用台式机]", "MINI-I5"), rightPane(category));
        // the selected category's white name stands on a background of another colour
        idleUntil(() -> !category.recyclerViewLeft.isLayoutRequested());
        TextView selected = category.recyclerViewLeft.getChildAt(1).findViewById(R.id.text_name);
        assertNotEquals(selected.getCurrentTextColor(),
                ((GradientDrawable) selected.getBackground()).getColor().getDefaultColor());
        RecyclerView right = category.recyclerViewRight;
        // Position 1 is the first tile under the header at position 0.
        idleUntil(() -> right.findViewHolderForAdapterPosition(1) != null);
        GoodsHView tile = right.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.goodsview);
        assertEquals("云帆 一体机 24 白色 i5/16GB/512GB", tile.txtGoodsName.getText().toString());
        // The tile's first child takes the click that opens the product.
        click(tile.getChildAt(0));
        assertEquals("AIO24-WH", nextSku());

        // The header image at position 0 opens the series list rather than a product, and the
        // started activity carries that list's url.
        click(right.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_class_goods));
        assertEquals("desktop/aio.html",
                nextStarted(CategorySearhActivity.class).getStringExtra(CategorySearhActivity.LIST_URL));
    }
}
