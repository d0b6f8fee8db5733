/*
 * Checks what MainActivity does at startup. It builds four tabs with titles and icons that drive
 * the pager, and its startup requests replace the token and fill the cached recommendation and
 * cancel-reason lists. It shows an exit toast on the first back press and exits on the second, and
 * it handles launch extras that open an ad's web page or product, or a chosen tab. Each test
 * builds the activity with Robolectric and reads the result from SpUtil, the tab layout or the
 * next started intent.
 */
package com.hp.chinastoreapp.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.GlideTestAccess;
import com.google.gson.Gson;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.model.CancelReasonList;
import com.hp.chinastoreapp.model.RecommendList;
import com.hp.chinastoreapp.ui.mine.WebViewActivity;
import com.hp.chinastoreapp.ui.order.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import app.util.SpUtil;

import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The shell MainActivity builds once the emulator check passes, and the startup requests. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        butterknife.internal.DebounceReset.reset();
    }

    @After
    public void tearDown() {
        TestSupport.closeActivities();
        GlideTestAccess.tearDown();
    }

    @Test
    public void shellBuildsTheTabsRefreshesTheTokenCachesTheListsAndBackTwiceLeaves() {
        TestSupport.loginAs("13800000403");
        // Kept so the wait below can tell when startup has stored a different token.
        String token = SpUtil.getString("access_token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        String[] titles = {"首页", "分类", "购物车", "我的"};
        assertEquals(titles.length, main.mTabLayout.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            View tab = main.mTabLayout.getTabAt(i).getCustomView();
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.tab_title)).getText().toString());
            assertNotNull(((ImageView) tab.findViewById(R.id.tab_img)).getDrawable());
        }
        // Clicking a tab's custom view must move the pager to the same index.
        main.mTabLayout.getTabAt(2).getCustomView().performClick();
        assertEquals(2, main.mainViewPager.getCurrentItem());
        main.mTabLayout.getTabAt(3).getCustomView().performClick();
        assertEquals(3, main.mainViewPager.getCurrentItem());

        // The three stored values arrive independently, so one wait covers all of them.
        idleUntil(() -> !token.equals(SpUtil.getString("access_token"))
                && !SpUtil.getString("recommend").isEmpty() && !SpUtil.getString("order_cancel_reasons").isEmpty());
        // The new token keeps its Bearer prefix, the form sent as the Authorization header in the
        // request tests.
        assertTrue(SpUtil.getString("access_token").startsWith("Bearer "));
        assertEquals("13800000403", SpUtil.getString("userPhone"));
        Gson gson = new Gson();
        // The cached strings are JSON that Gson maps back onto the list models, and the first
        // cancel reason must be 不想买了.
        assertFalse(gson.fromJson(SpUtil.getString("recommend"), RecommendList.class).getList().isEmpty());
        assertEquals("不想买了", gson.fromJson(SpUtil.getString("order_cancel_reasons"), CancelReasonList.class)
                .getList().get(0).getReason_title());

        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The first press only warns and leaves the activity running.
        assertFalse(main.isFinishing());
        // The second press ends the process; a security manager turns System.exit into an exception.
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so installing this manager blocks nothing but
            // the exit.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            // Reached only if onBackPressed returns without calling System.exit.
            fail("the app stayed");
        } catch (SecurityException e) {
            // Status 0 shows that a normal exit was requested.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The manager is removed in every case so that later tests and the runner can exit
            // normally.
            System.setSecurityManager(null);
        }
        // The activity is already finishing when the exception arrives, so finish runs before the
        // exit call.
        assertTrue(main.isFinishing());
    }

    @Test
    public void adDetailOpensItsWebPageOrItsProduct() {
        // Ad type "1" sends its name and url to WebViewActivity, while type "2" below sends its
        // sku to the product screen.
        Intent web = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("detailAd",
                "{\"type\":\"1\",\"name\":\"春季焕新季\",\"url\":\"https://www.shop.example/app/spring-sale\"}");
        Robolectric.buildActivity(MainActivity.class, web).setup();
        Intent next = TestSupport.nextStarted(WebViewActivity.class);
        assertEquals("春季焕新季", next.getStringExtra(WebViewActivity.TITLE));
        assertEquals("https://www.shop.example/app/spring-sale", next.getStringExtra(WebViewActivity.URL));

        Intent product = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("detailAd", "{\"type\":\"2\",\"sku\":\"XC14-I5-SL\"}");
        Robolectric.buildActivity(MainActivity.class, product).setup();
        next = TestSupport.nextStarted(GoodsDetailActivity.class);
        assertEquals("XC14-I5-SL", next.getStringExtra(GoodsDetailActivity.GOODS_SKU));
    }

    @Test
    public void aTabIndexExtraOpensThatTab() {
        // as the preorder and prebooking lists send the user to the category tab
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabSelectedIndex", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(1, main.mainViewPager.getCurrentItem());
        // Tapping tab 0 afterwards shows that the extra only sets the starting tab and leaves the
        // tabs usable.
        main.mTabLayout.getTabAt(0).getCustomView().performClick();
        assertEquals(0, main.mainViewPager.getCurrentItem());
    }
}
