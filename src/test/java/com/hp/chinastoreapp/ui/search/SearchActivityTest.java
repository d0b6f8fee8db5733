package com.hp.chinastoreapp.ui.search;

import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.MainApplication;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.ui.main.MainActivity;
import com.hp.chinastoreapp.ui.main.fragment.HomeFragment;
import com.hp.chinastoreapp.ui.order.adapter.CouponCenterProductAdapter;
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

/** J7: the search page offers hot words, search history and recently viewed products. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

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

    private static List<String> tags(TagFlowLayout layout) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            tags.add(((TextView) ((ViewGroup) layout.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return tags;
    }

    @Test
    public void searchPageOffersHotWordsHistoryAndRecentlyViewed() {
        TestSupport.viewProduct("INK-T3");
        TestSupport.viewProduct("MON27-4K");
        MainActivity main = TestSupport.startMain();
        click(TestSupport.fragment(main, HomeFragment.class).getView().findViewById(R.id.searchTxt));
        SearchActivity search = TestSupport.follow(SearchActivity.class);
        idleUntil(() -> tags(search.mFlowLayout).contains("打印机"));
        assertTrue(tags(search.mFlowLayout).containsAll(Arrays.asList("星辰", "锐行", "游戏本", "显示器", "鼠标")));
        List<String> viewed = new ArrayList<>();
        for (Products p : ((CouponCenterProductAdapter) search.recyclerView.getAdapter()).dataList) {
            viewed.add(p.getSku());
        }
        assertEquals(Arrays.asList("MON27-4K", "INK-T3"), viewed);
        assertEquals(0, search.idFlowlayoutHistory.getChildCount());

        click(search.mFlowLayout.getChildAt(tags(search.mFlowLayout).indexOf("打印机")));
        SearchResultActivity result = TestSupport.follow(SearchResultActivity.class);
        assertEquals("打印机", result.edtSearch.getText().toString());
        idleUntil(() -> result.linResult.getVisibility() == android.view.View.VISIBLE);

        click(TestSupport.fragment(main, HomeFragment.class).getView().findViewById(R.id.searchTxt));
        SearchActivity again = TestSupport.follow(SearchActivity.class);
        assertEquals(Arrays.asList("打印机"), tags(again.idFlowlayoutHistory));
        click(again.btnHistoryClear);
        assertEquals(0, again.idFlowlayoutHistory.getChildCount());
        assertEquals(0, MainApplication.getInstance().getDaoSession().getHistorySearchDao().count());
        click(again.btnBrowseClear);
        assertEquals(0, again.recyclerView.getAdapter().getItemCount());
        assertEquals("", SpUtil.getString("BROWSE_PRODUCT"));

        click(again.tvSearchRlt);
        TestSupport.follow(SearchResultActivity.class);
    }
}
