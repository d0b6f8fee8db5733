package com.hp.chinastoreapp.ui.order;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.model.InvoiceBean;
import com.hp.chinastoreapp.model.VatInvoiceInfo;
import com.hp.chinastoreapp.model.request.CouponGainRequest;
import com.hp.chinastoreapp.model.request.GetCartDetailsRequest;
import com.hp.chinastoreapp.model.request.SubmitOrderRequest;
import com.hp.chinastoreapp.model.response.ApplyCouponResponse;
import com.hp.chinastoreapp.model.response.GetCartDetailsResponse;
import com.hp.chinastoreapp.model.response.SubmitOrderResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.hp.chinastoreapp.TestSupport.addToCart;
import static com.hp.chinastoreapp.TestSupport.SHANGHAI;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static com.hp.chinastoreapp.TestSupport.row;
import static com.hp.chinastoreapp.TestSupport.saveAddress;
import static com.hp.chinastoreapp.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout, paying, coupons at checkout, and the checks they rest on. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderActivityTest {
    private static final int[] GUANGZHOU = {3, 301, 30101, 3010101};
    private static final int[] CHENGDU = {4, 401, 40101, 4010101};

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
    public void checkoutWithTheDefaultAddressAPickedOneBankTransferAndTheAgreement() {
        TestSupport.loginAs("13800000616");
        saveAddress("张三", "13900000001", SHANGHAI, "张江路 1 号", false);
        saveAddress("李四", "13900000002", GUANGZHOU, "天河路 2 号", true);
        saveAddress("王五", "13900000003", CHENGDU, "春熙路 3 号", false);
        addToCart(1121, 1);
        GoodsOrderActivity order = TestSupport.settleCart();

        // the default address is applied and priced
        idleUntil(() -> shown(order.txtCusName).equals("李四") && shown(order.txtFare).equals("+￥15"));
        assertEquals("￥114", shown(order.txtSumTotal));

        // in the address list one is deleted and another picked: Sichuan costs more to ship
        order.linAddress.performClick();
        AllAddressActivity addresses = TestSupport.follow(AllAddressActivity.class);
        row(addresses.recyclerView, R.id.txt_cus_name, "张三").findViewById(R.id.btnDelete).performClick();
        idleUntil(() -> addresses.recyclerView.getAdapter().getItemCount() == 2);
        row(addresses.recyclerView, R.id.txt_cus_name, "王五").findViewById(R.id.rel_address).performClick();
        assertTrue(addresses.isFinishing());
        idleUntil(() -> shown(order.txtSumTotal).equals("￥124"));
        assertEquals("四川省 成都市 锦江区 春熙路街道 春熙路 3 号", shown(order.txtCusAddress));

        // the pay methods the server lists; WeChat is not installed here, so it is not offered
        order.linPayWay.performClick();
        Dialog payWays = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, payWays.findViewById(R.id.btn_wechat_pay).getVisibility());
        assertEquals(View.VISIBLE, payWays.findViewById(R.id.btn_pay_face).getVisibility());
        payWays.findViewById(R.id.btn_pay_bank).performClick();
        idleUntil(() -> order.recyclerInstructions.getVisibility() == View.VISIBLE);
        assertEquals(4, order.recyclerInstructions.getAdapter().getItemCount());

        // salesperson id; the agreement is required; bank transfer then opens the kept order
        order.edtSaleManId.setText("S1024");
        order.txtSubmitOrder.performClick();
        assertEquals("请阅读并接受条款和条件以及隐私政策", ShadowToast.getTextOfLatestToast());
        TestSupport.agreeAndSubmit(order);
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OrderDetailActivity detail = TestSupport.follow(OrderDetailActivity.class);
        idleUntil(() -> shown(detail.txtDue).equals("￥124"));
        assertEquals("银行转账", shown(detail.txtPayWay));
        assertEquals("待支付", shown(detail.txtTitle));
        assertEquals("王五", shown(detail.txtCusName));
        assertEquals(View.VISIBLE, detail.recyclerInstructions.getVisibility());
    }

    /**
     * Runs the main looper without moving the device clock on. The real Alipay SDK answers a payment
     * made within three seconds of the device's start at once, as a repeated request (unpaid); later
     * ones never come back on Robolectric, so this test keeps its clock near the start.
     */
    private static void awaitNow(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void alipayComesBackUnpaidThenTheOrderIsPaidAgain() {
        TestSupport.loginAs("13800000617");
        saveAddress("赵六", "13900000004", SHANGHAI, "世纪大道 4 号", true);
        addToCart(1081, 1);
        GoodsOrderActivity order = TestSupport.settleCart();
        awaitNow(() -> shown(order.txtCusName).equals("赵六") && shown(order.txtSumTotal).equals("￥899"));
        assertEquals("支付宝", shown(order.txtPayWay));

        // the real Alipay SDK can't complete a payment here: it answers unpaid, and the order opens
        order.cbAgreement.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper ran
        order.txtSubmitOrder.performClick();
        awaitNow(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OrderDetailActivity detail = TestSupport.follow(OrderDetailActivity.class);
        assertTrue(ShadowToast.showedToast("支付宝支付失败"));
        assertTrue(order.isFinishing());
        awaitNow(() -> detail.btnToPay.getVisibility() == View.VISIBLE);
        assertEquals("支付宝", shown(detail.txtPayWay));

        // paying again takes new pay parameters from the server, and comes back unpaid again
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
        detail.btnToPay.performClick();
        awaitNow(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the coupon screen from the order, taps the coupon with this title and goes back. */
    private static void chooseCoupon(GoodsOrderActivity order, String title, String banner) {
        order.linCoupon.performClick();
        CouponActivity coupons = TestSupport.follow(CouponActivity.class);
        row(coupons.recyclerView, R.id.txt_title, title).findViewById(R.id.cb_select).performClick();
        idleUntil(() -> banner == null ? coupons.txtUseCoupon.getVisibility() == View.GONE
                : shown(coupons.txtUseCoupon).equals(banner));
        coupons.btnOk.performClick();
    }

    @Test
    public void aCouponAppliedSwitchedAndRemovedAtCheckout() {
        TestSupport.loginAs("13800000633");
        saveAddress("孙七", "13900000005", SHANGHAI, "陆家嘴环路 5 号", true);
        addToCart(1031, 1);
        for (String rule : new String[]{"21", "22"}) {
            CouponGainRequest gain = new CouponGainRequest();
            gain.setRule_id(rule);
            gain.setCoupon_code("");
            assertEquals(0, TestSupport.<ApplyCouponResponse>call((ok, error) -> APIRequestUtil.couponGain(gain, ok, error)).getCode());
        }
        GoodsOrderActivity order = TestSupport.settleCart();
        idleUntil(() -> shown(order.txtCouponMsg).equals("您有2张未使用的优惠券") && shown(order.txtSumTotal).equals("￥4599"));

        chooseCoupon(order, "满 3000 减 200", "您已选中优惠券1 张，共可抵用￥200");
        idleUntil(() -> shown(order.txtSumTotal).equals("￥4399"));
        assertEquals("-￥200", shown(order.txtGoodsCoupon));
        // another one: the applied coupon is cleared first, then this one applied
        chooseCoupon(order, "全场 95 折", "您已选中优惠券1 张，共可优惠5.0%折扣");
        idleUntil(() -> shown(order.txtSumTotal).equals("￥4369.05"));
        // the applied one tapped again is removed
        chooseCoupon(order, "全场 95 折", null);
        idleUntil(() -> shown(order.txtSumTotal).equals("￥4599"));
        assertEquals("您有2张未使用的优惠券", shown(order.txtCouponMsg));
    }

    /** Submits through the app's request call; the answer's message. */
    private static String submit(String payment, int[] area, InvoiceBean invoice, List<Integer> agreements) {
        SubmitOrderRequest request = new SubmitOrderRequest();
        request.setShipping_address(TestSupport.address("钱三", "13900000013", area, "金融街 13 号"));
        request.setPayment_method(payment);
        request.setAgreement_ids(agreements);
        request.setInvoice(invoice);
        return TestSupport.<SubmitOrderResponse>call((ok, error) -> APIRequestUtil.submitOrder(request, ok, error)).getMessage();
    }

    @Test
    public void theFirstAddressWithoutADefaultAndTheSubmitChecks() {
        TestSupport.loginAs("13800000618");
        addToCart(1111, 1);
        addToCart(1052, 1);

        // no address yet: submitting asks for one
        GoodsOrderActivity empty = TestSupport.settleCart();
        idleUntil(() -> empty.linAddAddress.getVisibility() == View.VISIBLE);
        empty.txtSubmitOrder.performClick();
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());

        // without a default address the first one is taken
        saveAddress("钱三", "13900000013", SHANGHAI, "金融街 13 号", false);
        saveAddress("孔四", "13900000014", GUANGZHOU, "体育西路 14 号", false);
        GoodsOrderActivity order = TestSupport.settleCart();
        idleUntil(() -> shown(order.txtCusName).equals("钱三"));

        // what the server refuses, keeping the cart
        InvoiceBean personal = new InvoiceBean();
        personal.setInvoice_type(3);
        personal.setPersonal_title("个人");
        List<Integer> agreed = Arrays.asList(1, 2);
        assertEquals("请阅读并接受条款和条件以及隐私政策", submit("alipay", SHANGHAI, personal, Arrays.asList(1)));
        assertEquals("请选择支付方式", submit("cashondelivery", SHANGHAI, personal, agreed));
        assertEquals("27英寸 4K 显示器 黑色 4K/USB-C 该地区无货，请从购物车中删除", submit("alipay", CHENGDU, personal, agreed));
        InvoiceBean vat = new InvoiceBean();
        vat.setInvoice_type(2);
        vat.setVat_invoice(new VatInvoiceInfo("云帆电子有限公司", "9131", "", "", "", "", "钱三", "13900000013", "金融街 13 号"));
        assertEquals("请选择增值税专用发票抬头", submit("alipay", SHANGHAI, vat, agreed));
        assertEquals(2, TestSupport.<GetCartDetailsResponse>call((ok, error) -> APIRequestUtil.getCartDetails(
                new GetCartDetailsRequest(), ok, error)).getData().getCart_details().getItems().size());
    }
}
