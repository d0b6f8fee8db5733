/*
 * Robolectric tests check product pre-booking against the server through the product page, the
 * mine tab's booking list and direct API calls. book() posts a booking for a sku and returns the
 * server's answer, which carries the product's booking total. The tests use it both to set up
 * bookings and to show that a repeat booking is not counted. Counts on screen are compared with
 * totals fetched before and after each step.
 */
package com.hp.chinastoreapp.ui.prebook;

import android.view.View;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.model.response.PrebookingGetResponse;
import com.hp.chinastoreapp.model.response.PrebookingInfoResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.login.LoginActivity;
import com.hp.chinastoreapp.ui.order.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.hp.chinastoreapp.TestSupport.click;
import static com.hp.chinastoreapp.TestSupport.follow;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static com.hp.chinastoreapp.TestSupport.row;
import static com.hp.chinastoreapp.TestSupport.shown;
import static com.hp.chinastoreapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Booking a pre-booking product, my pre-bookings, and booking twice. */
@RunWith(RobolectricTestRunner.class)
public class PrebookingJobsTest {

    @Before
    public void setUp() {
        butterknife.internal.DebounceReset.reset();
    }

    @After
    public void tearDown() {
        TestSupport.closeActivities();
        GlideTestAccess.tearDown();
    }

    private static PrebookingInfoResponse book(String sku) {
        // The response's totals give the product's booking count after the call; the first test
        // shows that a refused repeat leaves it unchanged.
        return TestSupport.call((ok, error) -> APIRequestUtil.prebookingadd(sku, ok, error));
    }

    @Test
    public void j14BooksALaunchedProductAfterLoginOnlyOnce() {
        // The booking total before the test, the baseline for the later plus one.
        int booked = TestSupport.<PrebookingInfoResponse>call((ok, error) ->
                APIRequestUtil.prebookingInfo("MON34-UW", ok, error)).getData().getTotals();
        GoodsDetailActivity detail = TestSupport.viewProduct("MON34-UW");
        // launched: the button that books is "去结算" (the binding routes it to booking)
        idleUntil(() -> shown(detail.txt_yy_ys_count).equals(String.valueOf(booked)));
        assertEquals("已预约", shown(detail.txt_yy_ys_label));
        assertEquals("预约支付倒计时", shown(detail.txt_yy_ys_timer));
        assertEquals(View.GONE, detail.btn_go_yy.getVisibility());
        assertEquals(View.GONE, detail.btnAddToCart.getVisibility());
        assertEquals("去结算", shown(detail.btn_go_jiesuan));

        click(detail.btn_go_jiesuan);
        // Before login the booking button only starts the login page.
        TestSupport.nextStarted(LoginActivity.class);

        TestSupport.loginAs("13800001401");
        click(detail.btn_go_jiesuan);
        // Once logged in, the same button books: the count rises by one and btn_go_yy reads 已预约.
        idleUntil(() -> shown(detail.txt_yy_ys_count).equals(String.valueOf(booked + 1)));
        idleUntil(() -> shown(detail.btn_go_yy).equals("已预约"));

        // booking twice is refused and counts once
        click(detail.btn_go_jiesuan);
        idleUntil(() -> ShadowToast.showedToast("您已预约过该商品"));
        // A further booking through the API leaves the total at booked + 1.
        assertEquals(booked + 1, book("MON34-UW").getData().getTotals());
    }

    @Test
    public void j29ListsMyBookingsAndCancelsOneBeforeItsLaunch() {
        TestSupport.loginAs("13800002901");
        // booked before (the detail page books a product once it is launched)
        assertTrue(book("RX14-I5-GR").getData().isStatus());
        assertTrue(book("MON34-UW").getData().isStatus());

        TestSupport.tapMineEntry(R.id.layout_yuyue);
        PreBooksActivity mine = follow(PreBooksActivity.class);
        idleUntil(() -> mine.recyclerView.getAdapter().getItemCount() == 2);
        // Rows are found by their sku text rather than by position, since the test does not rely
        // on the list order.
        View upcoming = row(mine.recyclerView, R.id.txt_goods_sku, "商品编号: RX14-I5-GR");
        assertEquals("X1", text(upcoming, R.id.txt_goods_count));
        assertEquals("￥5299", text(upcoming, R.id.txt_goods_price));
        assertEquals("￥5799", text(upcoming, R.id.txt_old_price));
        assertEquals("酷睿 i5-1340P | 16GB 内存 | 512GB 固态 | 14英寸", text(upcoming, R.id.txt_msg));
        // The row that is not yet on sale counts down to its launch; the day field reaches 02.
        idleUntil(() -> text(upcoming, R.id.txt_timeDay).equals("02"));
        View launched = row(mine.recyclerView, R.id.txt_goods_sku, "商品编号: MON34-UW");
        // The row that is on sale offers checkout and hides cancel.
        assertEquals(View.VISIBLE, launched.findViewById(R.id.gotoJieSuan).getVisibility());
        assertEquals(View.GONE, launched.findViewById(R.id.cancelYuyu).getVisibility());

        click(upcoming.findViewById(R.id.cancelYuyu));
        idleUntil(() -> mine.recyclerView.getAdapter().getItemCount() == 1);
        // After the cancel, prebookingGet reports a booking total of 0 for the product.
        assertEquals(0, TestSupport.<PrebookingGetResponse>call((ok, error) ->
                APIRequestUtil.prebookingGet("RX14-I5-GR", ok, error)).getData().getTotals());
        // a launched product's booking is kept
        assertEquals("商品已开售，不能取消预约", TestSupport.<PrebookingInfoResponse>call((ok, error) ->
                APIRequestUtil.prebookingcancel("MON34-UW", ok, error)).getMessage());
    }
}
