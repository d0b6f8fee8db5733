/*
 * Robolectric tests for getting and using coupons: from a product page, by redeeming codes on my
 * coupons, in the coupon center, and on a coupon's product list. Two helpers bypass the screens
 * and use APIRequestUtil directly. myCoupons reads the account's coupon titles to confirm what a
 * click really claimed. gain claims a rule directly so a test can start with a coupon in hand.
 * Each test signs in first, then checks both the toasts shown and the account afterwards.
 */
package com.hp.chinastoreapp.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.model.CouponItem;
import com.hp.chinastoreapp.model.request.CouponGainRequest;
import com.hp.chinastoreapp.model.response.AccountResponse;
import com.hp.chinastoreapp.model.response.ApplyCouponResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.main.CouponProductActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.hp.chinastoreapp.TestSupport.click;
import static com.hp.chinastoreapp.TestSupport.follow;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static com.hp.chinastoreapp.TestSupport.row;
import static com.hp.chinastoreapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Coupons on a product, my coupons and codes, the coupon center, a coupon's products. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    @Before
    public void setUp() {
        butterknife.internal.DebounceReset.reset();
    }

    @After
    public void tearDown() {
        TestSupport.closeActivities();
        GlideTestAccess.tearDown();
    }

    /** The titles of the customer's unused coupons, as the account answers them. */
    static List<String> myCoupons() {
        List<String> titles = new ArrayList<>();
        // The account response's coupon list gives one title per coupon, in the order the server
        // sends them. An account without coupons gives an empty list.
        for (CouponItem c : TestSupport.<AccountResponse>call(APIRequestUtil::getAccount).getData().getCoupons()) {
            titles.add(c.getTitle());
        }
        return titles;
    }

    /** Claims a coupon of the rule through the app's request call; the server's message. */
    static String gain(String ruleId) {
        CouponGainRequest gain = new CouponGainRequest();
        gain.setRule_id(ruleId);
        gain.setCoupon_code("");
        // Only the response's message is returned, which a test compares with the success text.
        return TestSupport.<ApplyCouponResponse>call((ok, error) -> APIRequestUtil.couponGain(gain, ok, error)).getMessage();
    }

    @Test
    public void j12ClaimsACouponOfferedOnAProductOnce() {
        TestSupport.loginAs("13800001201");
        GoodsDetailActivity detail = TestSupport.viewProduct("RX15-I5");
        // The coupon entry is visible on this product, and it offers three coupons.
        assertEquals(View.VISIBLE, detail.linCoupon.getVisibility());
        click(detail.linCoupon);
        GoodsCuponActivity offered = follow(GoodsCuponActivity.class);
        assertEquals(3, offered.recyclerView.getAdapter().getItemCount());

        View coupon = row(offered.recyclerView, R.id.txt_title, "满 3000 减 200");
        // Ticking a coupon's select box claims it, and the progress dialog closing marks that the
        // claim has been answered.
        click(coupon.findViewById(R.id.cb_select));
        idleUntil(() -> !offered.mProgressLoadingDialog.isShowing());
        // The account then holds exactly that one coupon.
        assertEquals(Collections.singletonList("满 3000 减 200"), myCoupons());

        // a rule is claimed once
        click(coupon.findViewById(R.id.cb_select));
        idleUntil(() -> ShadowToast.showedToast("您已领取过该优惠券"));
        assertEquals(1, myCoupons().size());
    }

    @Test
    public void j30RedeemsACodeOnceButNotAnEndedOne() {
        TestSupport.loginAs("13800003001");
        TestSupport.tapMineEntry(R.id.lin_coupon);
        CouponActivity mine = follow(CouponActivity.class);
        // The empty view shows this customer starts with no coupons.
        idleUntil(() -> mine.llEmptyView.getVisibility() == View.VISIBLE);

        // The code of an ended campaign is refused with a toast and adds nothing.
        mine.edt_duihua.setText("SPRING100");
        click(mine.btn_duihuan);
        idleUntil(() -> ShadowToast.showedToast("优惠券活动已结束"));

        // The lower-case code is accepted: the list gains one coupon, and a custom toast view
        // carries the success text.
        mine.edt_duihua.setText("yfgift50");
        click(mine.btn_duihuan);
        idleUntil(() -> mine.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("兑换成功", text(ShadowToast.getLatestToast().getView(), R.id.toast_text));
        View coupon = row(mine.recyclerView, 0);
        assertEquals("兑换券 减 50", text(coupon, R.id.txt_title));
        // For a cash coupon the left block shows its amount; in the center a discount coupon shows
        // its rate there instead.
        assertEquals("￥50", text(coupon, R.id.txtLeft1));
        assertEquals(View.VISIBLE, coupon.findViewById(R.id.btn_to_use).getVisibility());

        // The edit box still holds the redeemed code, so pressing redeem again is refused.
        click(mine.btn_duihuan);
        idleUntil(() -> ShadowToast.showedToast("您已领取过该优惠券"));
        // btnOk opens the coupon center.
        click(mine.btnOk);
        TestSupport.nextStarted(CuponCenterActivity.class);
    }

    @Test
    public void j31ClaimsACampaignCouponThenGoesToItsProducts() {
        TestSupport.loginAs("13800003101");
        TestSupport.tapMineEntry(R.id.lin_coupon);
        CouponActivity mine = follow(CouponActivity.class);
        click(mine.btnOk);
        CuponCenterActivity center = follow(CuponCenterActivity.class);
        // the current campaigns (not the ended one) and the recommendations after them
        idleUntil(() -> center.recyclerView.getAdapter().getItemCount() == 4);
        View coupon = row(center.recyclerView, R.id.txtLeft2, "满 199 减 30");
        assertEquals("95折", text(row(center.recyclerView, R.id.txtLeft2, "全场 95 折"), R.id.txtLeft1));
        // Before the claim the use button is hidden, and the nested list shows the coupon's 23
        // products.
        assertEquals(View.GONE, coupon.findViewById(R.id.btn_to_use).getVisibility());
        assertEquals(23, ((RecyclerView) coupon.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // btn_to_cd claims the coupon. The test waits on the account itself, then for the row to
        // show its use button.
        click(coupon.findViewById(R.id.btn_to_cd));
        idleUntil(() -> myCoupons().contains("满 199 减 30"));
        View claimed = row(center.recyclerView, R.id.txtLeft2, "满 199 减 30");
        idleUntil(() -> claimed.findViewById(R.id.btn_to_use).getVisibility() == View.VISIBLE);
        assertEquals("领取成功", text(ShadowToast.getLatestToast().getView(), R.id.toast_text));

        // "去使用" reaches my coupons below, which opens the coupon's products
        click(claimed.findViewById(R.id.btn_to_use));
        CouponProductActivity products = follow(CouponProductActivity.class);
        // The product page receives the coupon's rule id as a string.
        assertEquals("23", products.ruleId);
    }

    @Test
    public void j32ShowsTheProductsOfACouponOnceEvenDraggedToTheEnd() {
        TestSupport.loginAs("13800003201");
        // Claiming through the helper skips the center, so my coupons opens holding exactly one
        // coupon.
        assertEquals("领取成功", gain("22"));
        TestSupport.tapMineEntry(R.id.lin_coupon);
        CouponActivity mine = follow(CouponActivity.class);
        idleUntil(() -> mine.recyclerView.getAdapter().getItemCount() == 1);
        click(row(mine.recyclerView, 0).findViewById(R.id.btn_to_use));
        CouponProductActivity products = follow(CouponProductActivity.class);
        // All 23 products are there after the first load.
        idleUntil(() -> products.recyclerView.getAdapter().getItemCount() == 23);

        // After a drag far past the list's end, 1.5 seconds of wall time pass while the looper
        // idles. The count must still be 23, so the end of the list adds no products twice.
        TestSupport.drag(products.recyclerView, 400, -8000);
        long until = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > until);
        assertEquals(23, products.recyclerView.getAdapter().getItemCount());
    }
}
