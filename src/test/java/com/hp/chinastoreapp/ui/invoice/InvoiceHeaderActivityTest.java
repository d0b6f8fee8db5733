/*
 * Drives one user's invoice titles through the list screen and the add or edit form. A company
 * title is first refused for a taxpayer id of bad length. A VAT title is marked default, titles
 * are switched between the company and VAT kinds, one is deleted, and a title is finally chosen at
 * checkout and read back on the placed order. The list activity stays open throughout while each
 * form is followed from the intent it starts. The checkout steps reuse titles saved earlier, so
 * the sections must run in this sequence.
 */
package com.hp.chinastoreapp.ui.invoice;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.GlideTestAccess;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.ui.invoice.fragment.CompanyFragment;
import com.hp.chinastoreapp.ui.invoice.fragment.VatSpecialFragment;
import com.hp.chinastoreapp.ui.order.GoodsOrderActivity;
import com.hp.chinastoreapp.ui.order.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.hp.chinastoreapp.TestSupport.idleUntil;
import static com.hp.chinastoreapp.TestSupport.text;
import static com.hp.chinastoreapp.TestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Invoice titles (personal, company, VAT): add, edit, delete, and pick one for an order. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceHeaderActivityTest {

    @Before
    public void setUp() {
        // Clears ButterKnife's click debounce so that a click in this test is not swallowed
        // because of one made shortly before.
        butterknife.internal.DebounceReset.reset();
    }

    @After
    public void tearDown() {
        // Activities and Glide are torn down after each test so that neither carries state into
        // the next.
        TestSupport.closeActivities();
        GlideTestAccess.tearDown();
    }

    private static View row(InvoiceHeaderActivity list, String title) {
        // Finds the row whose title view reads the given text, which is needed for rows whose
        // position shifts as titles are added.
        return TestSupport.row(list.recyclerView, R.id.txt_invoice_title, title);
    }

    private static String titleAt(InvoiceHeaderActivity list, int position) {
        // Reads by child index among the laid-out rows, so it works only for rows currently
        // attached to the list.
        return text(list.recyclerView.getChildAt(position), R.id.txt_invoice_title);
    }

    private static <T> T page(InvoiceHeaderAddActivity form, Class<T> type) {
        // The form's pager holds the company page at index 0 and is asked for index 1 for any
        // other class; the cast throws if that page is not of the requested type.
        return type.cast(form.mAdapter.getItem(type == CompanyFragment.class ? 0 : 1));
    }

    @Test
    public void titlesAddedEditedDeletedThenOnePickedForAnOrder() {
        TestSupport.loginAs("13800000626");
        // as AppNavigator.gotoInvoiceHeader(false) opens it from the Mine tab
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceHeaderActivity.class)
                .putExtra("isFromGoodsOrderActivity", false);
        InvoiceHeaderActivity list = Robolectric.buildActivity(InvoiceHeaderActivity.class, intent).setup().get();
        assertEquals("个人", titleAt(list, 0));

        // a company title: the taxpayer id must have 15, 17, 18, 20 or 22 characters
        list.linAddAddress.performClick();
        InvoiceHeaderAddActivity form = TestSupport.follow(InvoiceHeaderAddActivity.class);
        CompanyFragment company = page(form, CompanyFragment.class);
        company.edt_company.setText("云帆科技有限公司");
        // Fourteen characters is not one of the allowed lengths, so saving is refused with a toast
        // and the form stays open; the next id has 18.
        company.edt_identification.setText("91310000123456");
        company.btnSave.performClick();
        assertEquals("'请检查纳税人识别号格式'", ShadowToast.getTextOfLatestToast());
        company.edt_identification.setText("91310000123456789X");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper ran
        company.btnSave.performClick();
        // The form finishes only after its save completes, so the test idles until then before
        // reading the success toast.
        idleUntil(form::isFinishing);
        assertEquals("发票保存成功", ShadowToast.getTextOfLatestToast());

        // a VAT title made the default is listed first after the personal row
        list.linAddAddress.performClick();
        InvoiceHeaderAddActivity vatForm = TestSupport.follow(InvoiceHeaderAddActivity.class);
        // Checking the VAT radio moves the form to its second page before that page's fields are
        // filled.
        vatForm.invoiceRadioGroup.check(R.id.radio_vat_special);
        VatSpecialFragment vat = page(vatForm, VatSpecialFragment.class);
        vat.edt_company.setText("云帆电子有限公司");
        vat.edt_identification.setText("913100009876543210");
        vat.imgDefault.performClick();
        // Idling after the default tap lets ButterKnife accept the save click that follows.
        shadowOf(Looper.getMainLooper()).idle();
        vat.btnSave.performClick();
        // Three rows are expected: personal, the company title and this VAT title.
        idleUntil(() -> list.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("云帆电子有限公司", titleAt(list, 1));
        assertEquals("公司增票", text(list.recyclerView.getChildAt(1), R.id.txt_invoice_type));
        assertEquals(View.VISIBLE, list.recyclerView.getChildAt(1).findViewById(R.id.txt_default).getVisibility());

        // edit the company title, then delete the VAT one
        row(list, "云帆科技有限公司").findViewById(R.id.rel_invoice).performClick();
        InvoiceHeaderAddActivity edit = TestSupport.follow(InvoiceHeaderAddActivity.class);
        CompanyFragment editing = page(edit, CompanyFragment.class);
        // The edit form arrives filled with the saved taxpayer id, which shows it loaded the
        // existing title rather than a blank one.
        assertEquals("91310000123456789X", editing.edt_identification.getText().toString());
        editing.edt_company.setText("云帆科技（上海）有限公司");
        editing.btnSave.performClick();
        row(list, "云帆科技（上海）有限公司");
        // a title saved from the other tab becomes that tab's kind, and back
        row(list, "云帆电子有限公司").findViewById(R.id.rel_invoice).performClick();
        InvoiceHeaderAddActivity toCompany = TestSupport.follow(InvoiceHeaderAddActivity.class);
        toCompany.invoiceRadioGroup.check(R.id.radio_company);
        CompanyFragment asCompany = page(toCompany, CompanyFragment.class);
        asCompany.edt_company.setText("云帆电子（普票）有限公司");
        asCompany.edt_identification.setText("913100009876543210");
        asCompany.btnSave.performClick();
        // Saved from the company tab, the former VAT title is now listed as a company plain
        // invoice.
        assertEquals("公司普票", text(row(list, "云帆电子（普票）有限公司"), R.id.txt_invoice_type));
        row(list, "云帆电子（普票）有限公司").findViewById(R.id.rel_invoice).performClick();
        InvoiceHeaderAddActivity toVat = TestSupport.follow(InvoiceHeaderAddActivity.class);
        toVat.invoiceRadioGroup.check(R.id.radio_vat_special);
        VatSpecialFragment asVat = page(toVat, VatSpecialFragment.class);
        asVat.edt_company.setText("云帆电子有限公司");
        asVat.edt_identification.setText("913100009876543210");
        asVat.btnSave.performClick();
        assertEquals("公司增票", text(row(list, "云帆电子有限公司"), R.id.txt_invoice_type));
        // Deleting leaves two rows, personal and the company title, and the null check below
        // confirms which one went.
        row(list, "云帆电子有限公司").findViewById(R.id.btnDelete).performClick();
        idleUntil(() -> list.recyclerView.getAdapter().getItemCount() == 2);
        assertNull(view(list.recyclerView, R.id.txt_invoice_title, "云帆电子有限公司"));

        // at checkout the company title is picked, and the kept order carries it
        TestSupport.saveAddress("陈二", "13900000012", new int[]{1, 101, 10103, 1010301}, "中关村大街 12 号", true);
        TestSupport.addToCart(1101, 1);
        GoodsOrderActivity order = TestSupport.settleCart();
        // The order screen fills in the customer name once its data has loaded, so the invoice row
        // is tapped only on a loaded screen.
        idleUntil(() -> order.txtCusName.getText().toString().equals("陈二"));
        order.lin_invoice.performClick();
        // Opened from the order, the list acts as a picker: tapping a row puts that title's type
        // and name on the order screen.
        InvoiceHeaderActivity pick = TestSupport.follow(InvoiceHeaderActivity.class);
        row(pick, "云帆科技（上海）有限公司").findViewById(R.id.rel_invoice).performClick();
        assertEquals("公司普票(云帆科技（上海）有限公司)", order.txt_invoice_msg.getText().toString());
        order.linPayWay.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_face).performClick();
        // The bank notice appears once paying in person is chosen, which confirms the choice took
        // effect before the agreement is ticked.
        idleUntil(() -> order.txtBankNotice.getVisibility() == View.VISIBLE);
        order.cbAgreement.setChecked(true);
        order.txtSubmitOrder.performClick();
        // The detail screen is started only after the order submission completes, so the test
        // waits for a started intent.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OrderDetailActivity detail = TestSupport.follow(OrderDetailActivity.class);
        idleUntil(() -> detail.txtBillTitle.getText().toString().equals("云帆科技（上海）有限公司"));
        // The detail shows the taxpayer id and invoice type saved with the company title, proving
        // the pick was carried into the placed order.
        assertEquals("91310000123456789X", detail.txtCompanyTaxid.getText().toString());
        assertEquals("公司增值税电子普通发票", detail.txtBillType.getText().toString());
    }
}
