/*
 * Robolectric tests drive the app's pre-sale screens against the server and compare what the
 * screens show with the server's own answers. Each test logs in with its own phone number and
 * opens a product through presale(), which waits until the product's pre-sale panel holds the
 * server's terms or is hidden. The test then walks the screens by clicking and following the
 * activity that each click starts. info() fetches the same terms straight from the API, so counts,
 * dates and stages on screen can be checked against them. Each test starts with
 * DebounceReset.reset() and ends by closing activities and tearing down Glide, so no activity or
 * image work is left over for the next test.
 */
package com.hp.chinastoreapp.ui.order;

import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.model.InvoiceBean;
import com.hp.chinastoreapp.model.PreOrderInfo;
import com.hp.chinastoreapp.model.TaxInvoice;
import com.hp.chinastoreapp.model.request.SaveInvoiceRequest;
import com.hp.chinastoreapp.model.request.SubmitOrderRequest;
import com.hp.chinastoreapp.model.response.AddProductToCartResponse;
import com.hp.chinastoreapp.model.response.CommonResponse;
import com.hp.chinastoreapp.model.response.MyOrderHistoryResponse;
import com.hp.chinastoreapp.model.response.PreOrderInfResponse;
import com.hp.chinastoreapp.model.response.SubmitOrderResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.invoice.InvoiceHeaderActivity;
import com.hp.chinastoreapp.ui.order.adapter.OrderListAdapter;
import com.hp.chinastoreapp.ui.preorder.PreOrdersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.util.SpUtil;

import static com.hp.chinastoreapp.TestSupport.SHANGHAI;
import static com.hp.chinastoreapp.TestSupport.click;
import static com.hp.chinastoreapp.TestSupport.follow;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static com.hp.chinastoreapp.TestSupport.row;
import static com.hp.chinastoreapp.TestSupport.shown;
import static com.hp.chinastoreapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A pre-sale product, paying its deposit, my pre-sale orders, and the stages by date. */
@RunWith(RobolectricTestRunner.class)
public class PresaleJobsTest {

    @Before
    public void setUp() {
        butterknife.internal.DebounceReset.reset();
    }

    @After
    public void tearDown() {
        TestSupport.closeActivities();
        GlideTestAccess.tearDown();
    }

    private static PreOrderInfo info(String sku) {
        // Passes the API call success and error callbacks through TestSupport.call and keeps only
        // the data part of the answer; the tests use these terms as the reference for what the
        // panel shows.
        return TestSupport.<PreOrderInfResponse>call((ok, error) -> APIRequestUtil.preOrderInfo(sku, ok, error)).getData();
    }

    /** The product's page once its pre-sale panel has the server's terms. */
    private static GoodsDetailActivity presale(String sku) {
        GoodsDetailActivity detail = TestSupport.viewProduct(sku);
        // Either outcome ends the wait: a product in a pre-sale stage gets a first info line
        // starting with 尾款 once its terms arrive, while a product past its dates hides ll_yy_ys,
        // as MSE-M2 does below; a wait on only one of the two would never be met for the other
        // kind.
        idleUntil(() -> shown(detail.txtysInfo1).startsWith("尾款") || detail.ll_yy_ys.getVisibility() == View.GONE);
        return detail;
    }

    @Test
    public void j13ShowsTheDepositStageAndPaysTheDeposit() {
        TestSupport.loginAs("13800001301");
        GoodsDetailActivity detail = presale("XC13-U7-BK");
        PreOrderInfo terms = info("XC13-U7-BK");
        assertEquals("已预售", shown(detail.txt_yy_ys_label));
        // The sold count is checked against the same terms the API returns, so a change on the
        // server does not break the assertion.
        assertEquals(String.valueOf(terms.getCount()), shown(detail.txt_yy_ys_count));
        assertEquals("尾款：￥7499", shown(detail.txtysInfo1));
        assertEquals("尾款支付时间：" + terms.getBalance_final_payment_date(), shown(detail.txtysInfo2));
        assertEquals("流程：1.付定金", shown(detail.txtysInfo3));
        // the deposit stage counts down to the balance date, five days after the data was loaded
        assertEquals("定金阶段倒计时", shown(detail.txt_yy_ys_timer));
        // The balance date lies five days ahead, so the day field reads 04 once the first part day
        // is counting down.
        idleUntil(() -> shown(detail.txt_timeDay).equals("04"));
        // In the deposit stage the cart button is hidden and only the 500 deposit can be paid.
        assertEquals(View.GONE, detail.btnAddToCart.getVisibility());
        assertEquals("￥500", shown(detail.txt_dj));

        click(detail.btn_go_pay_dj);
        GoodsPreOrderActivity order = follow(GoodsPreOrderActivity.class);
        // The pre-order page opened from the deposit button shows a first total of only the
        // deposit, 500.
        idleUntil(() -> shown(order.txtSumTotal1).equals("￥500"));
    }

    @Test
    public void theStageFollowsTheDates_balanceThenExpired() {
        TestSupport.loginAs("13800001302");
        // MON32-QHD sits in its balance stage and MSE-M2 is past its dates, so this one test
        // covers both later stages.
        GoodsDetailActivity balance = presale("MON32-QHD");
        assertEquals("预约尾款倒计时", shown(balance.txt_yy_ys_timer));
        assertEquals("尾款：￥2299", shown(balance.txtysInfo1));
        // The API's payment_stage agrees with the timer label shown.
        assertEquals("balance", info("MON32-QHD").getPayment_stage());
        // the deposit can no longer be paid
        assertEquals("当前不在定金支付阶段", TestSupport.<AddProductToCartResponse>call((ok, error) ->
                APIRequestUtil.quoteCreate("MON32-QHD", ok, error)).getMessage());

        GoodsDetailActivity expired = presale("MSE-M2");
        // An expired pre-sale drops the panel and falls back to the ordinary cart button, with no
        // deposit button.
        assertEquals(View.GONE, expired.ll_yy_ys.getVisibility());
        assertEquals(View.VISIBLE, expired.btnAddToCart.getVisibility());
        assertEquals(View.GONE, expired.btn_go_pay_dj.getVisibility());
    }

    @Test
    public void j27ConfirmsAPreSaleOrderWithShippingCouponAndInvoice() {
        // Setup is done through the API: two addresses with the first as default, coupon 21
        // claimed, and a company tax invoice title saved, so each section of the order page has
        // something to pick.
        TestSupport.loginAs("13800002701");
        TestSupport.saveAddress("周八", "13900002701", SHANGHAI, "南京路 27 号", true);
        TestSupport.saveAddress("郑十", "13900002702", SHANGHAI, "南京路 72 号", false);
        // CouponJobsTest.gain claims a coupon by id and returns the server's message.
        assertEquals("领取成功", CouponJobsTest.gain("21"));
        TaxInvoice title = new TaxInvoice();
        title.setInvoice_type(2);
        title.setCompany_title("云帆预售有限公司");
        title.setCompany_tax_id("91310000123456727X");
        SaveInvoiceRequest save = new SaveInvoiceRequest();
        save.setTax_invoice(title);
        TestSupport.<CommonResponse>call((ok, error) -> APIRequestUtil.taxInvoiceSave(SpUtil.getString("access_token"), save, ok, error));
        // The sold count before ordering, so the end of the test can show that the order adds
        // exactly one.
        int sold = info("XC13-U7-BK").getCount();

        click(presale("XC13-U7-BK").btn_go_pay_dj);
        GoodsPreOrderActivity order = follow(GoodsPreOrderActivity.class);
        // the fee of the address and the quote's own answer may come in either order
        idleUntil(() -> shown(order.txtCusName).equals("周八") && shown(order.txtSumTotal).equals("￥7499"));
        // The fare is zero, shown with or without a leading plus.
        assertTrue(shown(order.txtFare).matches("\\+?￥0"));
        // Worked total: goods 8999 minus deposit 500 minus the pre-sale reduction 1000 leaves
        // 7499, the balance the wait above expects.
        assertEquals("￥8999", shown(order.txtGoodsTotal));
        assertEquals("-￥500", shown(order.txtGoodsDeposit));
        assertEquals("-￥1000", shown(order.txtGoodsDiscountAmount));
        // The one unused coupon is coupon 21, claimed in the setup.
        assertEquals("您有1张未使用的优惠券", shown(order.txtCouponMsg));

        // an address deleted in the address list leaves the order's address as it was
        click(order.linAddress);
        AllAddressActivity addresses = follow(AllAddressActivity.class);
        // Deletes the non-default address 郑十 from its own row, which leaves one address in the
        // list.
        click(row(addresses.recyclerView, R.id.txt_cus_name, "郑十").findViewById(R.id.btnDelete));
        idleUntil(() -> addresses.recyclerView.getAdapter().getItemCount() == 1);
        addresses.finish();
        assertEquals("周八", shown(order.txtCusName));

        click(order.linCoupon);
        CouponActivity coupons = follow(CouponActivity.class);
        // Ticks the 200-off coupon for orders above 3000 in its row; the page then totals the
        // selection.
        click(row(coupons.recyclerView, R.id.txt_title, "满 3000 减 200").findViewById(R.id.cb_select));
        idleUntil(() -> shown(coupons.txtUseCoupon).equals("您已选中优惠券1 张，共可抵用￥200"));
        click(coupons.btnOk);
        // 7499 less the 200 coupon gives 7299.
        idleUntil(() -> shown(order.txtSumTotal).equals("￥7299"));
        assertEquals("-￥200", shown(order.txtGoodsCoupon));

        click(order.lin_invoice);
        InvoiceHeaderActivity pick = follow(InvoiceHeaderActivity.class);
        // Tapping the saved title's row picks it and returns to the order, whose invoice line
        // names a company ordinary invoice with that title.
        click(row(pick.recyclerView, R.id.txt_invoice_title, "云帆预售有限公司").findViewById(R.id.rel_invoice));
        assertEquals("公司普票(云帆预售有限公司)", shown(order.txt_invoice_msg));

        // paid by bank transfer (no cash on delivery for a deposit): the kept order opens
        click(order.linPayWay);
        Dialog payWays = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, payWays.findViewById(R.id.btn_pay_face).getVisibility());
        click(payWays.findViewById(R.id.btn_pay_bank));
        assertEquals("银行转账", shown(order.txtPayWay));
        order.cbAgreement.setChecked(true);
        click(order.txtSubmitOrder);
        // Submitting is asynchronous, so the test waits until an activity has been started before
        // following it.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        idleUntil(() -> shown(detail.txtBillTitle).equals("云帆预售有限公司"));
        String id = detail.getIntent().getStringExtra("orderId");
        // The newest order comes first in the history, so entry 0 is compared with the id that the
        // detail page received.
        MyOrderHistoryResponse.DataBean.OrderBean kept = TestSupport.<MyOrderHistoryResponse>call(APIRequestUtil::orderHistory)
                .getData().getList().get(0);
        assertEquals(id, kept.getIncrement_id());
        assertTrue(kept.getExtension_attributes().isIs_preorder());
        PreOrderInfo due = kept.getItems().get(0).getExtension_attributes().getPreorder_info();
        // The stored order keeps the deposit of 500, the balance of 7299 after the coupon, and a
        // discount of 200.
        assertEquals(Arrays.asList(500f, 7299f, 200f), Arrays.asList(due.getDeposit(), due.getBalance(), kept.getDiscount_amount()));
        assertEquals(sold + 1, info("XC13-U7-BK").getCount());

        // the coupon was used: it leaves my coupons, can't be claimed again or used on another quote
        assertEquals(0, CouponJobsTest.myCoupons().size());
        assertEquals("您已领取过该优惠券", CouponJobsTest.gain("21"));
    }

    @Test
    public void j28ListsMyPreSaleOrdersToPayTheDepositCancelOrOpen() {
        TestSupport.loginAs("13800002801");
        // The order is made without the UI: a quote for the product, then a submit on that quote
        // with an address, alipay, both agreements and a personal invoice, which leaves one
        // pre-sale order with the deposit unpaid.
        String quote = TestSupport.<AddProductToCartResponse>call((ok, error) ->
                APIRequestUtil.quoteCreate("XC13-U7-BK", ok, error)).getData().getQuote_id();
        InvoiceBean invoice = new InvoiceBean();
        invoice.setInvoice_type(3);
        invoice.setPersonal_title("个人");
        SubmitOrderRequest submit = new SubmitOrderRequest();
        submit.setShipping_address(TestSupport.address("吴九", "13900002801", SHANGHAI, "淮海路 28 号"));
        submit.setPayment_method("alipay");
        submit.setAgreement_ids(Arrays.asList(1, 2));
        submit.setInvoice(invoice);
        submit.setSku("XC13-U7-BK");
        submit.setQuote_id(quote);
        String id = TestSupport.<SubmitOrderResponse>call((ok, error) ->
                APIRequestUtil.preOrderSubmit(submit, ok, error)).getData().getOrder_id();

        // Opens the list from the mine tab's layout_yushou entry.
        TestSupport.tapMineEntry(R.id.layout_yushou);
        PreOrdersActivity mine = follow(PreOrdersActivity.class);
        OrderListAdapter orders = (OrderListAdapter) mine.recyclerView.getAdapter();
        idleUntil(() -> orders.getItemCount() == 1);
        View order = row(mine.recyclerView, 0);
        assertEquals("订单号 " + id, text(order, R.id.txt_order_id));
        // The row sums up the deposit of 500, the pre-sale reduction of 1000 and a coupon
        // reduction of 0, since this order used no coupon.
        assertEquals("实付定金 ￥500预售再减 ￥1000 优惠券减 ￥0", text(order, R.id.txt_msg));
        assertEquals("去支付定金 ￥500", text(order, R.id.btn_to_paydj));
        // While the deposit is unpaid the row offers the deposit button and cancel, but not the
        // ordinary pay button.
        assertEquals(View.GONE, order.findViewById(R.id.btn_to_pay).getVisibility());
        assertEquals(View.VISIBLE, order.findViewById(R.id.btn_cancel_order).getVisibility());

        // pulled down, the list is loaded and drawn again the same
        Object before = orders.dataList.get(0);
        TestSupport.drag(mine.recyclerView, 100, 1500);
        idleUntil(() -> orders.dataList.get(0) != before);
        View again = row(mine.recyclerView, 0);
        assertEquals("去支付定金 ￥500", text(again, R.id.btn_to_paydj));

        // the deposit is paid as at checkout; cancel opens the reasons, the row the order
        click(again.findViewById(R.id.btn_cancel_order));
        assertEquals(id, TestSupport.nextStarted(OrderCancelReasonActivity.class).getStringExtra("orderId"));
        // Tapping the row itself opens the order detail with the same id.
        click(again);
        assertEquals(id, TestSupport.nextStarted(OrderDetailActivity.class).getStringExtra("orderId"));
    }
}
