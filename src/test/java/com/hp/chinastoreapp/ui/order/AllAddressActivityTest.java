/*
 * Robolectric tests for the address screens. One test adds, edits, makes default and deletes
 * shipping addresses from the list as opened from the Mine tab. The other adds an invoice address
 * from checkout and picks it for the order. fill opens AddressAddActivity from the list, types
 * name and phone, walks the area picker through the given names, waits for the area to show and
 * types the street, so callers only press save. After a save the form finishes and the list
 * reloads, which the tests observe through rows and item counts.
 */
package com.hp.chinastoreapp.ui.order;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static com.hp.chinastoreapp.TestSupport.text;
import static com.hp.chinastoreapp.TestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses (list, add, edit, default, delete) and invoice addresses, picked at checkout. */
@RunWith(RobolectricTestRunner.class)
public class AllAddressActivityTest {

    @Before
    public void setUp() {
        butterknife.internal.DebounceReset.reset();
    }

    @After
    public void tearDown() {
        TestSupport.closeActivities();
        GlideTestAccess.tearDown();
    }

    private static View row(AllAddressActivity list, String name) {
        // Finds the list row whose customer-name view shows the given name.
        return TestSupport.row(list.recyclerView, R.id.txt_cus_name, name);
    }

    /** Opens the address form from the list and fills it in. */
    private static AddressAddActivity fill(AllAddressActivity list, String name, String phone, String street, String... area) {
        list.linAddAddress.performClick();
        // The list's add entry starts the form, which is then brought up as a live activity to
        // type into.
        AddressAddActivity form = TestSupport.follow(AddressAddActivity.class);
        form.edtName.setText(name);
        form.edtPhone.setText(phone);
        form.linArea.performClick();
        // Each argument is one picker level, province first. A city without districts ends the
        // pick after two names.
        TestSupport.pickArea(area);
        // The area text fills only once the last level is picked, so the street is typed after it
        // appears.
        idleUntil(() -> form.txtArea.getText().length() > 0);
        form.edtAddressMsg.setText(street);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper ran
        return form;
    }

    @Test
    public void shippingAddressesAddedEditedMadeDefaultAndDeleted() {
        TestSupport.loginAs("13800000624");
        // as AppNavigator.gotoAllAddress(false) opens it from the Mine tab
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllAddressActivity.class)
                .putExtra("isFromGoodsOrderActivity", false).putExtra("isInvoiceAddress", false);
        // With both extras false the list is the shipping-address list, as reached outside
        // checkout.
        AllAddressActivity list = Robolectric.buildActivity(AllAddressActivity.class, intent).setup().get();

        // a phone that is not 11 digits from 1 is refused; Dongguan has no districts, the pick ends there
        AddressAddActivity form = fill(list, "周八", "2390000000", "东城大道 8 号", "广东省", "东莞市");
        assertEquals("填写收货地址", form.txtTitle.getText().toString());
        // The first phone has ten digits and starts with 2, so saving is refused with a toast and
        // the form stays open.
        form.btnSave.performClick();
        assertEquals("请填写正确格式的电话号码", ShadowToast.getTextOfLatestToast());
        form.edtPhone.setText("13900000008");
        shadowOf(Looper.getMainLooper()).idle();
        form.btnSave.performClick();
        // A successful save finishes the form, and the toast and the new list row are checked
        // after that.
        idleUntil(form::isFinishing);
        assertEquals("地址保存成功", ShadowToast.getTextOfLatestToast());
        row(list, "周八");

        // a default one is listed first, with its tag
        AddressAddActivity second = fill(list, "吴九", "13900000009", "西溪路 9 号", "浙江省", "杭州市", "西湖区", "西溪街道");
        // Tapping the default mark before saving makes this address the default.
        second.imgDefault.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        second.btnSave.performClick();
        // Two rows mean the list has reloaded after the second save. The default address sits at
        // child 0 although it was added last.
        idleUntil(() -> list.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("吴九", text(list.recyclerView.getChildAt(0), R.id.txt_cus_name));
        assertEquals(View.VISIBLE, row(list, "吴九").findViewById(R.id.txt_default).getVisibility());
        // The full address joins province, city, district, street area and the typed street with
        // no separators.
        assertEquals("浙江省杭州市西湖区西溪街道西溪路 9 号", text(row(list, "吴九"), R.id.txt_all_address));

        // edit: the form opens filled in, and the list shows the change; then delete
        row(list, "周八").findViewById(R.id.lin_detail).performClick();
        AddressAddActivity edit = TestSupport.follow(AddressAddActivity.class);
        assertEquals("13900000008", edit.edtPhone.getText().toString());
        edit.edtAddressMsg.setText("鸿福路 18 号");
        edit.btnSave.performClick();
        // Only the street changed, and the Dongguan address has no district part between city and
        // street.
        idleUntil(() -> text(row(list, "周八"), R.id.txt_all_address).equals("广东省东莞市鸿福路 18 号"));
        row(list, "吴九").findViewById(R.id.btnDelete).performClick();
        idleUntil(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        // view returns null when no row shows the name, which shows the deleted row is gone.
        assertNull(view(list.recyclerView, R.id.txt_cus_name, "吴九"));

        // the picker opens on the saved province; picking another leaves that one alone highlighted
        row(list, "周八").findViewById(R.id.lin_detail).performClick();
        TestSupport.follow(AddressAddActivity.class).linArea.performClick();
        // The picker first highlights the province saved on the address. Picking another province
        // must leave only that one highlighted.
        idleUntil(() -> TestSupport.pickerHighlighted().contains("广东省"));
        TestSupport.pickArea("浙江省");
        assertEquals(Arrays.asList("浙江省"), TestSupport.pickerHighlighted());
    }

    @Test
    public void anInvoiceAddressAddedAndPickedAtCheckoutLeavesTheShippingAddress() {
        TestSupport.loginAs("13800000625");
        // An address is stored before checkout so the order page has a shipping customer that must
        // stay unchanged.
        TestSupport.saveAddress("冯一", "13900000011", new int[]{2, 201, 20101, 2010101}, "南京东路 11 号", true);
        TestSupport.addToCart(1091, 1);
        GoodsOrderActivity order = TestSupport.settleCart();
        // The order page fills its shipping name once the address answer arrives.
        idleUntil(() -> order.txtCusName.getText().toString().equals("冯一"));

        order.lin_invoice_address.performClick();
        AllAddressActivity list = TestSupport.follow(AllAddressActivity.class);
        // Opened from the order's invoice row, the list shows the invoice-address title, and the
        // form it opens shows the invoice title as well.
        assertEquals("我的发票地址", list.txtTitle.getText().toString());
        AddressAddActivity form = fill(list, "郑十", "13900000010", "中南路 10 号", "湖北省", "武汉市", "武昌区", "中南路街道");
        assertEquals("填写发票地址", form.txtTitle.getText().toString());
        form.btnSave.performClick();
        idleUntil(form::isFinishing);

        // the new address is listed; picking it sets the order's invoice address only
        row(list, "郑十").findViewById(R.id.rel_address).performClick();
        assertTrue(list.isFinishing());
        assertEquals("郑十", order.txt_bill_cus_name.getText().toString());
        // The order page joins the address parts with spaces, unlike the list, while the shipping
        // name stays unchanged.
        assertEquals("湖北省 武汉市 武昌区 中南路街道 中南路 10 号", order.txt_bill_cus_address.getText().toString());
        assertEquals("冯一", order.txtCusName.getText().toString());
    }
}
