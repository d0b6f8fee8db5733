package com.hp.chinastoreapp.ui.order;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.model.InvoiceBean;
import com.hp.chinastoreapp.model.ShippingAddress;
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

import static com.hp.chinastoreapp.TestSupport.addToCart;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static com.hp.chinastoreapp.TestSupport.saveAddress;
import static com.hp.chinastoreapp.TestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16 checkout, J17 paying, J33 coupons at checkout, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderActivityTest {
    private static final int[] SHANGHAI = {2, 201, 20102, 2010202};
    private static final int[] GUANGZHOU = {3, 301, 30101, 3010101};
    private static final int[] CHENGDU = {4, 401, 40101, 4010101};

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

    private static String shown(View v) {
        return ((android.widget.TextView) v).getText().toString();
    }

    @Test
    public void checkoutWithDefaultAddressPickedAddressBankTransferAndAgreement() {
        TestSupport.loginAs("13800000616");
        saveAddress("张三", "13900000001", SHANGHAI, "张江路 1 号", false);
        saveAddress("李四", "13900000002", GUANGZHOU, "天河路 2 号", true);
        saveAddress("王五", "13900000003", CHENGDU, "春熙路 3 号", false);
        addToCart(1121, 1);
        GoodsOrderActivity order = TestSupport.settleCart();

        // the default address is applied, and the totals priced for it
        idleUntil(() -> shown(order.txtCusName).equals("李四") && shown(order.txtFare).equals("+￥15"));
        assertEquals("￥99", shown(order.txtGoodsTotal));
        assertEquals("￥114", shown(order.txtSumTotal));

        // in the address list: one deleted, another picked, which re-prices: Sichuan costs more to ship
        order.linAddress.performClick();
        AllAddressActivity addresses = TestSupport.follow(AllAddressActivity.class);
        AllAddressActivityTest.row(addresses, "张三").findViewById(R.id.btnDelete).performClick();
        idleUntil(() -> addresses.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("李四", shown(order.txtCusName));
        AllAddressActivityTest.row(addresses, "王五").findViewById(R.id.rel_address).performClick();
        assertTrue(addresses.isFinishing());
        idleUntil(() -> shown(order.txtFare).equals("+￥25"));
        assertEquals("四川省 成都市 锦江区 春熙路街道 春熙路 3 号", shown(order.txtCusAddress));
        assertEquals("￥124", shown(order.txtSumTotal));

        // the pay methods the server lists; WeChat is not installed here, so it is not offered
        order.linPayWay.performClick();
        Dialog payWays = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, payWays.findViewById(R.id.btn_wechat_pay).getVisibility());
        assertEquals(View.VISIBLE, payWays.findViewById(R.id.btn_pay_face).getVisibility());
        payWays.findViewById(R.id.btn_pay_bank).performClick();
        idleUntil(() -> order.recyclerInstructions.getVisibility() == View.VISIBLE);
        assertEquals("银行转账", shown(order.txtPayWay));
        assertEquals(4, order.recyclerInstructions.getAdapter().getItemCount());

        // salesperson id, then the agreement is required
        order.edtSaleManId.setText("S1024");
        order.txtSubmitOrder.performClick();
        assertEquals("请阅读并接受条款和条件以及隐私政策", ShadowToast.getTextOfLatestToast());
        order.cbAgreement.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper ran
        order.txtSubmitOrder.performClick();

        // bank transfer has no in-app payment: the kept order opens
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OrderDetailActivity detail = TestSupport.follow(OrderDetailActivity.class);
        idleUntil(() -> shown(detail.txtDue).equals("￥124"));
        assertEquals("银行转账", shown(detail.txtPayWay));
        assertEquals("待支付", shown(detail.txtTitle));
        assertEquals(View.VISIBLE, detail.recyclerInstructions.getVisibility());
        assertEquals("王五", shown(detail.txtCusName));
    }

    @Test
    public void alipayComesBackUnpaidThenTheOrderIsPaidAgain() {
        TestSupport.loginAs("13800000617");
        saveAddress("赵六", "13900000004", SHANGHAI, "世纪大道 4 号", true);
        addToCart(1081, 1);
        GoodsOrderActivity order = TestSupport.settleCart();
        idleUntil(() -> shown(order.txtCusName).equals("赵六") && shown(order.txtSumTotal).equals("￥899"));
        assertEquals("支付宝", shown(order.txtPayWay));
        order.cbAgreement.setChecked(true);
        order.txtSubmitOrder.performClick();

        // the real Alipay SDK can't complete a payment here: it answers unpaid, and the order opens
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("支付宝支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
        OrderDetailActivity detail = TestSupport.follow(OrderDetailActivity.class);
        idleUntil(() -> detail.btnToPay.getVisibility() == View.VISIBLE);
        assertEquals("待支付", shown(detail.txtTitle));
        assertEquals("支付宝", shown(detail.txtPayWay));

        // paying again asks the server for new pay parameters, and comes back unpaid again
        ShadowToast.reset();
        detail.btnToPay.performClick();
        idleUntil(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the checkbox of the coupon with this title on the coupon screen. */
    private static void tapCoupon(CouponActivity coupons, String title) {
        idleUntil(() -> view(coupons.recyclerView, R.id.txt_title, title) != null);
        View row = view(coupons.recyclerView, R.id.txt_title, title);
        while (row.getParent() != coupons.recyclerView) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.cb_select).performClick();
    }

    @Test
    public void couponAppliedSwitchedAndRemovedAtCheckout() {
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

        // 200 off from 3000
        order.linCoupon.performClick();
        CouponActivity coupons = TestSupport.follow(CouponActivity.class);
        tapCoupon(coupons, "满 3000 减 200");
        idleUntil(() -> shown(coupons.txtUseCoupon).equals("您已选中优惠券1 张，共可抵用￥200"));
        coupons.btnOk.performClick();
        idleUntil(() -> shown(order.txtSumTotal).equals("￥4399"));
        assertEquals("-￥200", shown(order.txtGoodsCoupon));
        assertEquals("-￥200", shown(order.txtCouponMsg));

        // switching to 5% off clears the first one before applying the other
        order.linCoupon.performClick();
        CouponActivity again = TestSupport.follow(CouponActivity.class);
        tapCoupon(again, "全场 95 折");
        idleUntil(() -> shown(again.txtUseCoupon).startsWith("您已选中优惠券1 张，共可优惠5.0%"));
        again.btnOk.performClick();
        idleUntil(() -> shown(order.txtSumTotal).equals("￥4369.05"));

        // tapping the applied one again removes it
        order.linCoupon.performClick();
        CouponActivity last = TestSupport.follow(CouponActivity.class);
        tapCoupon(last, "全场 95 折");
        idleUntil(() -> last.txtUseCoupon.getVisibility() == View.GONE);
        last.btnOk.performClick();
        idleUntil(() -> shown(order.txtSumTotal).equals("￥4599"));
        assertEquals("您有2张未使用的优惠券", shown(order.txtCouponMsg));
    }

    /** Submits straight through the app's request call, with the given changes to a valid order. */
    private static String submit(String payment, int[] area, InvoiceBean invoice, List<Integer> agreements) {
        ShippingAddress address = new ShippingAddress();
        address.setCustomer_name("钱三");
        address.setTelephone("13900000013");
        address.setRegion_id(area[0]);
        address.setCity_id(area[1]);
        address.setDistrict_id(area[2]);
        address.setTown_id(area[3]);
        address.setStreet("金融街 13 号");
        SubmitOrderRequest request = new SubmitOrderRequest();
        request.setShipping_address(address);
        request.setPayment_method(payment);
        request.setAgreement_ids(agreements);
        request.setInvoice(invoice);
        return TestSupport.<SubmitOrderResponse>call((ok, error) -> APIRequestUtil.submitOrder(request, ok, error)).getMessage();
    }

    @Test
    public void firstAddressWithoutADefaultAndTheSubmitChecks() {
        TestSupport.loginAs("13800000618");
        addToCart(1111, 1);
        addToCart(1052, 1);

        // no address yet: the screen offers to add one, and submitting asks for it
        GoodsOrderActivity empty = TestSupport.settleCart();
        idleUntil(() -> empty.linAddAddress.getVisibility() == View.VISIBLE);
        empty.txtSubmitOrder.performClick();
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());

        // none of the addresses is the default: the first one is taken
        saveAddress("钱三", "13900000013", SHANGHAI, "金融街 13 号", false);
        saveAddress("孔四", "13900000014", GUANGZHOU, "体育西路 14 号", false);
        GoodsOrderActivity order = TestSupport.settleCart();
        idleUntil(() -> shown(order.txtCusName).equals("钱三"));

        // what the server refuses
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
        // nothing was kept: the cart is still there
        assertEquals(2, TestSupport.<GetCartDetailsResponse>call((ok, error) ->
                APIRequestUtil.getCartDetails(new GetCartDetailsRequest(), ok, error)).getData().getCart_details().getItems().size());
    }
}
