package com.hp.chinastoreapp.ui.main.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J5: the category tab lists categories, their series and product tiles. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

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

    private static List<String> rightNames(CategoryFragment category) {
        List<String> names = new ArrayList<>();
        for (CategoryItem item : ((CategoryGoodsAdapter) category.recyclerViewRight.getAdapter()).dataList) {
            names.add(item.getItemType() == 1 ? "[" + item.getName() + "]" : item.getSku());
        }
        return names;
    }

    private static Intent nextStarted(Class<?> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void categoryTabShowsSeriesAndTilesThatOpenProductsAndLists() {
        MainActivity main = TestSupport.startMain();
        main.mTabLayout.getTabAt(1).getCustomView().performClick();
        assertEquals(1, main.mainViewPager.getCurrentItem());
        CategoryFragment category = TestSupport.fragment(main, CategoryFragment.class);
        idleUntil(() -> category.recyclerViewLeft.getChildCount() == 4);
        assertEquals(Arrays.asList("[星辰系列]", "XC14-I5-SL", "XC16-R7-SL", "XC13-U7-BK", "[锐行商务系列]",
                "RX15-I5", "RX14-I5-GR", "[疾风游戏系列]", "JF16-4060-BK"), rightNames(category));

        category.recyclerViewLeft.getChildAt(1).performClick();
        idleUntil(() -> rightNames(category).size() == 4);
        assertEquals(Arrays.asList("[一体机]", "AIO24-WH", "[商用台式机]", "MINI-I5"), rightNames(category));

        RecyclerView right = category.recyclerViewRight;
        idleUntil(() -> right.findViewHolderForAdapterPosition(1) != null);
        GoodsHView tile = right.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.goodsview);
        assertEquals("云帆 一体机 24 白色 i5/16GB/512GB", tile.txtGoodsName.getText().toString());
        tile.getChildAt(0).performClick();
        assertEquals("AIO24-WH", nextStarted(GoodsDetailActivity.class).getStringExtra(GoodsDetailActivity.GOODS_SKU));

        right.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_class_goods).performClick();
        assertEquals("desktop/aio.html",
                nextStarted(CategorySearhActivity.class).getStringExtra(CategorySearhActivity.LIST_URL));
    }
}
