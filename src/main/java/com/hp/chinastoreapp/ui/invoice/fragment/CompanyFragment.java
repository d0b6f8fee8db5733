/*
 * Edits a company general invoice header (type 2): company name, taxpayer id and a default flag.
 * It reads any invoice already held in the hosting InvoiceHeaderAddActivity's taxInvoice field to
 * fill the form, and on save writes the input into that same object, or a new one, before sending
 * it to the server. After a successful save it waits 1.2 seconds, posts an AddInvoiceEvent with
 * the saved invoice and finishes the activity. A failure closes the loading dialog and shows the
 * server message or logs the error. The fragment must be hosted by InvoiceHeaderAddActivity,
 * because initView and saveClick both cast getActivity() to it.
 */
package com.hp.chinastoreapp.ui.invoice.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.util.EventBusUtil;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.TaxInvoice;
import com.hp.chinastoreapp.model.request.SaveInvoiceRequest;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseFragment;
import com.hp.chinastoreapp.ui.invoice.InvoiceHeaderAddActivity;
import com.hp.chinastoreapp.ui.invoice.event.AddInvoiceEvent;

import app.util.LogUtil;
import app.util.SpUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtil;

public class CompanyFragment extends BaseFragment {

    /**
     * This toggle image mirrors isDefault: ic_open when it is set, ic_close when it is not.
     */
    @BindView(R.id.img_default)
    public ImageView imgDefault;
    @BindView(R.id.btn_save)
    public TextView btnSave;
    @BindView(R.id.edt_company)
    public EditText edt_company;
    @BindView(R.id.edt_identification)
    public EditText edt_identification;

    private View view;
    private Unbinder unbinder;
    /**
     * This value becomes is_default (1 or 0) on save. It starts false and changes only when an
     * existing type 2 invoice is loaded or the user taps the toggle.
     */
    public boolean isDefault = false;


    public CompanyFragment() {
        // Required empty public constructor
    }


    /**
     * Takes no arguments; all prefill data comes from the host activity instead.
     */
    public static CompanyFragment newInstance() {
        return new CompanyFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void initView(){
        // Runs from onCreateView after binding, so the views exist and the fragment is attached to
        // its activity.
        InvoiceHeaderAddActivity activity = (InvoiceHeaderAddActivity) getActivity();
        TextFormatUtil.format(edt_company);
        TextFormatUtil.format(edt_identification);
        // With no invoice in the activity, the form stays empty and isDefault stays false.
        if (activity.taxInvoice != null){
            // 2: company general invoice
            if (activity.taxInvoice.getInvoice_type() == 2){
                edt_company.setText(activity.taxInvoice.getCompany_title());
                edt_identification.setText(activity.taxInvoice.getCompany_tax_id());
                // Only is_default == 1 counts as default; the icon is then set to match.
                isDefault = activity.taxInvoice.getIs_default() == 1;
                if(!isDefault){
                    imgDefault.setImageResource(R.mipmap.ic_close);
                }else{
                    imgDefault.setImageResource(R.mipmap.ic_open);
                }
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own toast. The text is
     * not trimmed, so spaces count as content and as length.
     */
    private boolean validate(){
        String companyName = edt_company.getText().toString();
        String identification = edt_identification.getText().toString();
        if (TextUtils.isEmpty(companyName)){
            ToastUtil.showAppShortText("请填写公司名称");
            return false;
        }
        if (TextUtils.isEmpty(identification)){
            ToastUtil.showAppShortText("请填写纳税人识别号");
            return false;
        }
        // Taxpayer identification numbers have 15, 17, 18, 20 or 22 characters
        if (identification.length() != 15 && identification.length() != 17 && identification.length() != 18 && identification.length() != 20 && identification.length() != 22){
            ToastUtil.showAppShortText("'请检查纳税人识别号格式'");
            return false;
        }
        return true;
    }

    @OnClick(R.id.img_default)
    public void defaultClick(View view){
        if (isDefault){
            isDefault = false;
            imgDefault.setImageResource(R.mipmap.ic_close);
        }else {
            isDefault = true;
            imgDefault.setImageResource(R.mipmap.ic_open);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         view = inflater.inflate(R.layout.fragment_invoice_company_add, container, false);
        // Binding must come before initView, which writes into the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard covers the case where the view was never bound.
        if (unbinder != null){
            unbinder.unbind();
        }
    }

    @OnClick(R.id.btn_save)
    public void saveClick(View view){
        // An existing invoice from the activity is edited in place and keeps its own id. Saved
        // from this tab, it becomes type 2.
        if (validate()){
            // This edits the activity's object in place, so after a failed save that object still
            // holds the new values and type 2.
            TaxInvoice localTaxInvoice = ((InvoiceHeaderAddActivity) getActivity()).taxInvoice;
            if (localTaxInvoice == null){
                localTaxInvoice = new TaxInvoice();
            }
            // The type is forced to 2 even for an invoice loaded as type 3; its vat_ fields are
            // not cleared.
            localTaxInvoice.setInvoice_type(2);
            String companyName = edt_company.getText().toString();
            String identification = edt_identification.getText().toString();

            localTaxInvoice.setCompany_title(companyName);
            localTaxInvoice.setCompany_tax_id(identification);
            localTaxInvoice.setIs_default(isDefault ? 1 : 0);

            SaveInvoiceRequest request = new SaveInvoiceRequest();
            // The request carries the invoice's own id next to the full invoice.
            request.setInvoice_id(localTaxInvoice.getId());
            request.setTax_invoice(localTaxInvoice);
            // This copy exists because localTaxInvoice is reassigned above and so cannot be
            // captured by the lambda.
            final TaxInvoice finalLocalTaxInvoice = localTaxInvoice;

            // The dialog opens before the request, and each of the three outcomes below closes it.
            mProgressLoadingDialog.show();
            APIRequestUtil.taxInvoiceSave(SpUtil.getString("access_token"), request, response -> {
               if (response.getCode() == 0){
                   // The success steps run 1200 ms later, posted through btnSave, so the dialog
                   // stays up during the wait.
                   btnSave.postDelayed(() -> {
                       EventBusUtil.getInstance().post(new AddInvoiceEvent(finalLocalTaxInvoice));
                       ToastUtil.showAppShortText("发票保存成功");
                       mProgressLoadingDialog.cancel();
                       // The fragment can detach during the delay, and then getActivity() returns
                       // null.
                       if (getActivity() != null){
                           getActivity().finish();
                       }
                   },1200);
               }else {
                   mProgressLoadingDialog.cancel();
                   ToastUtil.showAppShortText(response.getMessage());
               }
            }, throwable -> {
                // Network errors only close the dialog and log; no toast is shown.
                mProgressLoadingDialog.cancel();
                LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
            });

        }

    }
}
