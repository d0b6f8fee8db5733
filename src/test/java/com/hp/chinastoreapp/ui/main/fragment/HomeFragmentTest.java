package com.hp.chinastoreapp.ui.main.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshTestAccess;
import android.support.v4.view.ViewPager;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.ui.main.MainActivity;
import com.hp.chinastoreapp.ui.main.adapter.CategoryGoodsAdapter;
import com.hp.chinastoreapp.ui.order.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4: the home tab shows the carousel, page products, about block and category icons. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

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

    private static String nextSku() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(GoodsDetailActivity.GOODS_SKU);
    }

    @Test
    public void homeShowsServerContentAndOpensProducts() {
        MainActivity main = TestSupport.startMain();
        HomeFragment home = TestSupport.fragment(main, HomeFragment.class);
        ViewPager pager = (ViewPager) home.banner.getChildAt(0);
        idleUntil(() -> home.recyclerView.getAdapter().getItemCount() == 5
                && home.aboutTxt.getText().toString().startsWith("云帆商店")
                && pager.getAdapter() != null && pager.getAdapter().getCount() == 3
                && home.homeCategory.getAdapter().getItemCount() == 4);

        pager.getChildAt(0).performClick();
        assertEquals("XC14-I5-SL", nextSku());
        idleUntil(() -> home.recyclerView.getChildCount() > 0);
        home.recyclerView.getChildAt(0).findViewById(R.id.lin_home_item).performClick();
        assertEquals("XC16-R7-SL", nextSku());

        TestSupport.drag(home.refreshLayout, 50, 450);
        assertTrue(home.refreshLayout.isRefreshing());
        SwipeRefreshTestAccess.endSpinnerAnimation(home.refreshLayout);
        idleUntil(() -> !home.refreshLayout.isRefreshing());
        assertEquals(5, home.recyclerView.getAdapter().getItemCount());

        idleUntil(() -> home.homeCategory.getChildCount() > 1);
        home.homeCategory.getChildAt(1).performClick();
        assertEquals(1, main.mainViewPager.getCurrentItem());
        CategoryGoodsAdapter series = (CategoryGoodsAdapter) TestSupport.fragment(main, CategoryFragment.class)
                .recyclerViewRight.getAdapter();
        assertEquals("一体机", series.dataList.get(0).getName());
    }
}
