/*
 * Drives the order screens end to end under Robolectric. Every test signs a customer in with a
 * default Shanghai address, then places orders either through checkout (placeOrder) or straight
 * through the app's submit request (submitted), and moves them on with moveOrder. It then opens
 * the order list from the Mine tab, or a detail screen directly, and checks titles, totals and
 * which buttons show. The helpers chain: ordersFromMine opens a list, tab picks a status page and
 * returns its fragment, row finds an order by its number, and open follows a row to its loaded
 * detail.
 */
package com.hp.chinastoreapp.ui.order;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.model.InvoiceBean;
import com.hp.chinastoreapp.model.request.SubmitOrderRequest;
import com.hp.chinastoreapp.model.response.SubmitOrderResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.main.MainActivity;
import com.hp.chinastoreapp.ui.main.fragment.ShopCartFragment;
import com.hp.chinastoreapp.ui.order.fragment.OrderListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static com.hp.chinastoreapp.TestSupport.SHANGHAI;
import static com.hp.chinastoreapp.TestSupport.click;
import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static com.hp.chinastoreapp.TestSupport.moveOrder;
import static com.hp.chinastoreapp.TestSupport.placeOrder;
import static com.hp.chinastoreapp.TestSupport.saveAddress;
import static com.hp.chinastoreapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order list, order detail, cancel with a reason, buy again, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Before
    public void setUp() {
        // Resets ButterKnife's click debounce so this test's clicks are taken from its first one.
        butterknife.internal.DebounceReset.reset();
    }

    @After
    public void tearDown() {
        // Closes what the test left open and resets Glide, so the next test starts with no
        // leftover screens or image loads.
        TestSupport.closeActivities();
        GlideTestAccess.tearDown();
    }

    /** Signs phone in with a default Shanghai address. */
    private static void customer(String phone) {
        TestSupport.loginAs(phone);
        // Saved as the default (last argument true), which checkout and placeOrder pick up; the
        // detail checks later expect "周八" and "张江路 20 号".
        saveAddress("周八", "13900000020", SHANGHAI, "张江路 20 号", true);
    }

    /** The order list the Mine tab's entry with this id opens, from the main screen. */
    private static OrderListActivity ordersFromMine(int entry) {
        // Starts a fresh main screen; use the overload below when the test must later check that
        // same main screen's pager.
        return ordersFromMine(TestSupport.startMain().get(), entry);
    }

    private static OrderListActivity ordersFromMine(MainActivity main, int entry) {
        // The entry ids used here (lin_all_orders, rel_order_pay, rel_order_done) each open the
        // order list.
        click(TestSupport.mineTab(main).getView().findViewById(entry));
        return TestSupport.follow(OrderListActivity.class);
    }

    /** Taps the status tab at position; its list. */
    private static OrderListFragment tab(OrderListActivity orders, int position) {
        // The tab strip's first child holds the tab views; the tests use position 0 for all, 1 for
        // pending, 4 for completed and 5 for canceled.
        click(((ViewGroup) orders.tl2.getChildAt(0)).getChildAt(position));
        // The tag follows FragmentPagerAdapter's "android:switcher:<pager id>:<position>" naming,
        // so the fragment is found only once the pager has attached that page.
        return (OrderListFragment) orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_viewPager + ":" + position);
    }

    private static View row(OrderListFragment tab, String orderId) {
        // A row shows "订单号 " followed by the order number, so that exact text identifies it.
        return TestSupport.row(tab.recyclerView, R.id.txt_order_id, "订单号 " + orderId);
    }

    private static boolean shows(View row, int id) {
        // Anything not VISIBLE, GONE or INVISIBLE, counts as hidden.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void j20OrdersListedByStatusWithTheirButtons() {
        customer("13800002001");
        // WeChat is not installed here, so checkout doesn't offer it; the app's submit request places it
        String paying = submitted(1121, "wechatpay");
        String bank = placeOrder(1081, R.id.btn_pay_bank);
        String done = placeOrder(1091, R.id.btn_pay_bank);
        // This order goes from unpaid to signed for, so it shows the reorder button instead of
        // cancel.
        moveOrder(done, "confirm", "ship", "complete");

        MainActivity main = TestSupport.startMain().get();
        OrderListActivity orders = ordersFromMine(main, R.id.lin_all_orders);
        OrderListFragment all = tab(orders, 0);
        // Three orders placed above, so the all tab must list exactly three.
        idleUntil(() -> all.recyclerView.getAdapter().getItemCount() == 3);
        View row = row(all, paying);
        assertEquals("待支付", text(row, R.id.txt_order_type));
        assertEquals("共1件商品 合计:￥114", text(row, R.id.txt_msg));
        // An unpaid online order can be paid or canceled but not bought again.
        assertTrue(shows(row, R.id.btn_to_pay) && shows(row, R.id.btn_cancel_order) && !shows(row, R.id.btn_reorder));
        row = row(all, bank);
        // A bank-transfer order is unpaid too, yet it has no pay button, only cancel.
        assertTrue(!shows(row, R.id.btn_to_pay) && shows(row, R.id.btn_cancel_order));
        row = row(all, done);
        assertEquals("已签收", text(row, R.id.txt_order_type));
        assertTrue(!shows(row, R.id.btn_cancel_order) && shows(row, R.id.btn_reorder));

        // the pending tab lists the two unpaid orders; a row opens its detail
        OrderListFragment pending = tab(orders, 1);
        idleUntil(() -> pending.recyclerView.getAdapter().getItemCount() == 2);
        click(row(pending, bank));
        // The started intent carries the order number under ORDER_ID, which is how the detail
        // knows what to load.
        assertEquals(bank, TestSupport.nextStarted(OrderDetailActivity.class).getStringExtra(OrderDetailActivity.ORDER_ID));

        // nothing canceled: the empty state's "go see" shows the category tab
        OrderListFragment canceled = tab(orders, 5);
        idleUntil(() -> canceled.linEmpty.getVisibility() == View.VISIBLE);
        click(canceled.txtToSee);
        // The list screen closes itself as the main screen changes tab.
        assertTrue(orders.isFinishing());
        assertEquals(1, main.mainViewPager.getCurrentItem());

        // paying again takes new pay parameters and hands them to WeChat, and the list closes
        OrderListActivity again = ordersFromMine(main, R.id.rel_order_pay);
        OrderListFragment unpaid = tab(again, 1);
        click(row(unpaid, paying).findViewById(R.id.btn_to_pay));
        // After handing the pay parameters on, the list finishes; polling until then lets the pay
        // request complete.
        idleUntil(again::isFinishing);
        // The app keeps the number of the order being paid under "orderId".
        assertEquals(paying, SpUtil.getString("orderId"));
    }

    /** The tracking number a detail shows once its tracking has come, else "". */
    private static String tracked(OrderDetailActivity detail) {
        // Returns null until the tracking section is in the container; tracked turns that into ""
        // so idleUntil can poll it.
        View number = TestSupport.view(detail.linContainerOrder, R.id.txt_track_no, null);
        return number == null ? "" : ((TextView) number).getText().toString();
    }

    /** The detail a list row opens. */
    private static OrderDetailActivity open(View row) {
        click(row);
        OrderDetailActivity detail = TestSupport.follow(OrderDetailActivity.class);
        // The order number is filled only once the detail request has answered, so the checks
        // after this see loaded data.
        idleUntil(() -> detail.txtOrderId.getText().length() > 0);
        return detail;
    }

    @Test
    public void j21DetailShowsTimeLeftBankInvoiceThenTrackingAndAttachments() throws Exception {
        customer("13800002101");
        String id = placeOrder(1081, R.id.btn_pay_bank);
        OrderListActivity orders = ordersFromMine(R.id.lin_all_orders);
        OrderListFragment all = tab(orders, 0);
        OrderDetailActivity detail = open(row(all, id));
        assertEquals("待支付", detail.txtTitle.getText().toString());
        // placed moments ago: about 24 hours left, to the minute
        assertTrue(detail.txtMsg.getText().toString(), detail.txtMsg.getText().toString().matches("剩余: (23小时5[89]|24小时0)分"));
        assertEquals("周八", detail.txtCusName.getText().toString());
        assertTrue(detail.txtCusAddress.getText().toString().endsWith(" 张江路 20 号"));
        // Before shipping the container holds the single items block; once shipped, tracking takes
        // its place.
        assertEquals(1, detail.linContainerOrder.getChildCount());
        assertEquals("银行转账", detail.txtPayWay.getText().toString());
        assertEquals("顺丰速运", detail.txtSendWay.getText().toString());
        assertEquals(4, detail.recyclerInstructions.getAdapter().getItemCount());
        assertEquals("个人", detail.txtBillTitle.getText().toString());
        assertEquals(View.GONE, detail.llBillElectronicInvoice.getVisibility());
        assertEquals("￥899", detail.txtTotalPrice.getText().toString());
        // No shipping charge on this Shanghai order, so the amount due equals the goods total, 899
        // + 0 = 899.
        assertEquals("+￥0", detail.txtShipMoney.getText().toString());
        assertEquals("￥899", detail.txtDue.getText().toString());
        assertTrue(detail.btnCancelOrder.getVisibility() == View.VISIBLE && detail.btnToPay.getVisibility() == View.GONE);

        // the shop receives the transfer and ships: tracking replaces the items, the e-invoice is issued
        moveOrder(id, "confirm", "ship");
        // The old detail is closed and a new one opened from the row, so the shipped state is
        // fetched fresh rather than relying on a refresh.
        detail.finish();
        OrderDetailActivity shipped = open(row(all, id));
        assertEquals("待收货", shipped.txtTitle.getText().toString());
        idleUntil(() -> tracked(shipped).startsWith("物流单号: SF"));
        assertEquals("物流公司: 顺丰速运", text(shipped.linContainerOrder, R.id.txt_carrier_code));
        assertTrue(text(shipped.linContainerOrder, R.id.txt_track_msg).startsWith("顺丰速运已揽收，运单号 SF"));
        // Expanding shows both tracking events recorded so far.
        click(shipped.linContainerOrder.findViewById(R.id.btn_up_down));
        assertEquals(2, ((ViewGroup) shipped.linContainerOrder.findViewById(R.id.lin_container_track)).getChildCount());
        TextView attachment = (TextView) shipped.listBillUrls.getChildAt(0);
        assertEquals("普通电子发票 - 附件1", attachment.getText().toString());
        click(attachment);
        // Tapping the attachment hands its address to a browser as an ACTION_VIEW intent; fetching
        // that address shows the invoice carries the personal title.
        Intent browser = shadowOf(shipped).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(TestSupport.fetch(browser.getDataString()).contains("抬头：个人"));

        // signed for: the newest tracking event leads, and it can be bought again
        moveOrder(id, "complete");
        shipped.finish();
        OrderDetailActivity complete = open(row(all, id));
        assertEquals("已签收", complete.txtTitle.getText().toString());
        // Polls until tracking arrives again; then the leading event must be the signing.
        idleUntil(() -> !tracked(complete).isEmpty());
        assertTrue(text(complete.linContainerOrder, R.id.txt_track_msg).startsWith("已签收"));
        assertEquals(View.VISIBLE, complete.btnReorder.getVisibility());
    }

    @Test
    public void j22CancelWithAReasonFromTheDetailRefreshesItAndTheList() {
        customer("13800002201");
        String id = placeOrder(1121, R.id.btn_pay_bank);
        OrderListActivity orders = ordersFromMine(R.id.rel_order_pay);
        OrderListFragment pending = tab(orders, 1);
        OrderDetailActivity detail = open(row(pending, id));
        click(detail.btnCancelOrder);
        OrderCancelReasonActivity reasons = TestSupport.follow(OrderCancelReasonActivity.class);
        // The bank-transfer note shows because this order was placed with bank transfer.
        assertEquals(View.VISIBLE, reasons.txtCancelBankInfo.getVisibility());
        click(reasons.btnOk);
        // Confirming with no reason chosen is refused with a toast.
        assertTrue(ShadowToast.showedToast("请选择取消订单原因"));
        click(TestSupport.row(reasons.recyclerView, R.id.txt_title, "商品降价了"));
        click(reasons.btnOk);
        // A confirmation dialog follows the reason; the reason screen closes only after it is
        // confirmed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        idleUntil(reasons::isFinishing);

        // The open detail refreshes itself to canceled, showing the chosen reason, cancel time and
        // reorder.
        idleUntil(() -> "已取消".equals(detail.txtTitle.getText().toString()));
        assertEquals("商品降价了", detail.txtCancelReason.getText().toString());
        assertEquals(View.VISIBLE, detail.linOrderCancel.getVisibility());
        assertEquals(View.VISIBLE, detail.linCancelTime.getVisibility());
        assertEquals(View.VISIBLE, detail.btnReorder.getVisibility());
        // The pending list also refreshes; its only order is gone, so it shows the empty state.
        idleUntil(() -> pending.linEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, pending.recyclerView.getAdapter().getItemCount());
        OrderListFragment canceled = tab(orders, 5);
        assertEquals("已取消", text(row(canceled, id), R.id.txt_order_type));
    }

    @Test
    public void j23BuyAgainPutsTheItemsBackAndShowsTheCart() {
        customer("13800002301");
        String id = placeOrder(1081, R.id.btn_pay_bank);
        moveOrder(id, "confirm", "ship", "complete");
        MainActivity main = TestSupport.startMain().get();
        OrderListActivity orders = ordersFromMine(main, R.id.rel_order_done);
        OrderListFragment complete = tab(orders, 4);
        click(row(complete, id).findViewById(R.id.btn_reorder));
        // Reorder switches the main pager to index 2, the cart.
        idleUntil(() -> main.mainViewPager.getCurrentItem() == 2);
        // Consumes the intent that brought the main screen back to the front.
        TestSupport.nextStarted(MainActivity.class);
        ShopCartFragment cart = TestSupport.fragment(main, ShopCartFragment.class);
        // The row lookup itself is the check that the reordered product is in the cart.
        TestSupport.row(cart.recyclerView, R.id.txt_goods_name, "彩色喷墨一体机 T3 白色 无线版");
    }

    /** An order of one product placed through the app's submit request, to the default address; its number. */
    private static String submitted(int productId, String payment) {
        // Bypasses the checkout screens, so payment methods checkout does not offer, such as
        // wechatpay and cashondelivery, can be placed.
        TestSupport.addToCart(productId, 1);
        InvoiceBean personal = new InvoiceBean();
        personal.setInvoice_type(3);
        personal.setPersonal_title("个人");
        SubmitOrderRequest request = new SubmitOrderRequest();
        request.setShipping_address(TestSupport.address("周八", "13900000020", SHANGHAI, "张江路 20 号"));
        request.setPayment_method(payment);
        // Both agreement ids are sent; the server refuses a submit that leaves one out.
        request.setAgreement_ids(Arrays.asList(1, 2));
        request.setInvoice(personal);
        SubmitOrderResponse response = TestSupport.call((ok, error) -> APIRequestUtil.submitOrder(request, ok, error));
        // The server's message is the failure text, so a refused submit says why.
        assertEquals(response.getMessage(), 0, response.getCode());
        return response.getData().getOrder_id();
    }

    @Test
    public void statusTabsPageNineOrdersAtATimeAndEachStatusShowsItsButtons() {
        customer("13800002002");
        // Nine unpaid Alipay orders plus the cash-on-delivery one make ten pending orders, one
        // more than a page.
        for (int i = 0; i < 9; i++) {
            submitted(1121, "alipay");
        }
        String cod = submitted(1121, "cashondelivery");
        String paid = submitted(1081, "banktransfer");
        moveOrder(paid, "confirm");
        String shipped = submitted(1081, "banktransfer");
        moveOrder(shipped, "confirm", "ship");
        String lapsed = submitted(1121, "alipay");
        // Aged 25 hours, past the 24 hours to pay, so this order lapses to canceled.
        moveOrder(lapsed, "age?hours=25");

        OrderListActivity orders = ordersFromMine(R.id.rel_order_pay);
        OrderListFragment pending = tab(orders, 1);
        // The first page stops at nine.
        idleUntil(() -> pending.recyclerView.getAdapter().getItemCount() == 9);
        // Dragging the list up by 4000 pixels scrolls to its end, which loads the next page and
        // the tenth order.
        TestSupport.drag(pending.recyclerView, 400, -4000);
        idleUntil(() -> pending.recyclerView.getAdapter().getItemCount() == 10);
        View row = row(pending, cod);
        // Cash on delivery is unpaid but has no pay button, only cancel.
        assertTrue(!shows(row, R.id.btn_to_pay) && shows(row, R.id.btn_cancel_order));

        OrderListFragment all = tab(orders, 0);
        // Thirteen orders in all, but the first page again stops at nine; the rows looked up next
        // are on it.
        idleUntil(() -> all.recyclerView.getAdapter().getItemCount() == 9);
        row = row(all, paid);
        assertEquals("待发货", text(row, R.id.txt_order_type));
        // Paid but not shipped can still be canceled, not bought again.
        assertTrue(shows(row, R.id.btn_cancel_order) && !shows(row, R.id.btn_reorder));
        row = row(all, shipped);
        assertEquals("待收货", text(row, R.id.txt_order_type));
        assertTrue(!shows(row, R.id.btn_cancel_order) && !shows(row, R.id.btn_reorder) && !shows(row, R.id.btn_to_pay));
        row = row(all, lapsed);
        assertEquals("已取消", text(row, R.id.txt_order_type));
        assertTrue(!shows(row, R.id.btn_cancel_order) && shows(row, R.id.btn_reorder) && !shows(row, R.id.btn_to_pay));
        OrderDetailActivity detail = open(row(all, paid));
        assertEquals("待发货", detail.txtTitle.getText().toString());
        assertTrue(detail.btnCancelOrder.getVisibility() == View.VISIBLE && detail.btnReorder.getVisibility() == View.GONE);
    }

    private static OrderDetailActivity detail(String id) {
        // Opens a detail straight from an order number, with no list in between.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra(OrderDetailActivity.ORDER_ID, id)).setup().get();
        idleUntil(() -> detail.txtOrderId.getText().length() > 0);
        return detail;
    }

    @Test
    public void theTimeLeftToPayRunsFromTheOrderDateAndAnUnpaidOrderLapses() throws Exception {
        customer("13800002102");
        String id = submitted(1121, "alipay");
        String cod = submitted(1121, "cashondelivery");
        moveOrder(id, "age?hours=20");
        moveOrder(cod, "age?hours=30");
        OrderDetailActivity detail = detail(id);
        // Aged 20 hours leaves 24 − 20 = 4 hours, less the seconds since placing, so the shown
        // time begins 3 h 5x min.
        assertTrue(detail.txtMsg.getText().toString().startsWith("剩余: 3小时5"));
        assertEquals(View.VISIBLE, detail.btnToPay.getVisibility());

        // cash on delivery is paid at the door: no time limit, no pay button
        OrderDetailActivity onDelivery = detail(cod);
        assertEquals("待支付", onDelivery.txtTitle.getText().toString());
        assertEquals("", onDelivery.txtMsg.getText().toString());
        assertTrue(onDelivery.btnToPay.getVisibility() == View.GONE && onDelivery.btnCancelOrder.getVisibility() == View.VISIBLE);

        // past its 24 hours the unpaid order is closed as of its deadline
        moveOrder(id, "age?hours=5");
        OrderDetailActivity lapsed = detail(id);
        assertEquals("已取消", lapsed.txtTitle.getText().toString());
        assertEquals("超时未支付，订单已自动取消", lapsed.txtCancelReason.getText().toString());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The cancel time is the order time plus exactly 24 hours, 24 × 3 600 000 ms; an order
        // placed at 10:00:00 shows canceled at 10:00:00 the next day.
        assertEquals(format.format(new Date(format.parse(lapsed.txtOrderTime.getText().toString()).getTime() + 24 * 3600000L)),
                lapsed.txtCancelOrderTime.getText().toString());
        assertEquals(View.GONE, lapsed.btnToPay.getVisibility());
    }
}
