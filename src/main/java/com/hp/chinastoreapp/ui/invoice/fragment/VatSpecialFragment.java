/*
 * Edits a company VAT special invoice header (type 3) with the same flow as the general-invoice
 * tab, but it reads and writes the vat_company and vat_tax_id fields and uses the suffixed view
 * ids. Any invoice held by the hosting InvoiceHeaderAddActivity fills the form only when it is
 * type 3. Saving validates the input, writes it into that invoice object (or a new one) and sends
 * it to the server. On success it waits 1.2 seconds, posts an AddInvoiceEvent with the saved
 * invoice and finishes the activity. The host must be InvoiceHeaderAddActivity, because both
 * initView and saveClick cast getActivity() to it.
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

public class VatSpecialFragment extends BaseFragment {

    /**
     * The ids end in 1 (img_default1, edt_company1, edt_identification1), unlike the company tab,
     * while btn_save is shared by name.
     */
    @BindView(R.id.img_default1)
    public ImageView imgDefault;
    @BindView(R.id.btn_save)
    public TextView btnSave;
    @BindView(R.id.edt_company1)
    public EditText edt_company;
    @BindView(R.id.edt_identification1)
    public EditText edt_identification;

    private View view;
    private Unbinder unbinder;
    /**
     * This value becomes is_default (1 or 0) on save. It starts false and changes only when a type
     * 3 invoice is loaded or the user taps the toggle.
     */
    public boolean isDefault = false;


    public VatSpecialFragment() {
        // Required empty public constructor
    }


    /**
     * Takes no arguments; prefill data comes from the host activity.
     */
    public static VatSpecialFragment newInstance() {
        return new VatSpecialFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void initView(){
        // Called from onCreateView once the fields are bound.
        InvoiceHeaderAddActivity activity = (InvoiceHeaderAddActivity) getActivity();
        TextFormatUtil.format(edt_company);
        TextFormatUtil.format(edt_identification);
        // With no invoice in the activity, the form starts empty and not default.
        if (activity.taxInvoice != null){
            // 3: company VAT special invoice
            if (activity.taxInvoice.getInvoice_type() == 3){
                edt_company.setText(activity.taxInvoice.getVat_company());
                edt_identification.setText(activity.taxInvoice.getVat_tax_id());
                // Only is_default == 1 counts as default; the icon is set to match.
                isDefault = activity.taxInvoice.getIs_default() == 1;
                if(isDefault){
                    imgDefault.setImageResource(R.mipmap.ic_open);
                }else{
                    imgDefault.setImageResource(R.mipmap.ic_close);
                }
            }
        }
    }

    /**
     * Stops at the first failing check and shows one toast for it. The text is not trimmed, so
     * spaces count toward both emptiness and length.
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
        if (identification.length() != 15 && identification.length() != 17 && identification.length() != 18
                && identification.length() != 20 && identification.length() != 22){
            ToastUtil.showAppShortText("'请检查纳税人识别号格式'");
            return false;
        }
        return true;
    }


    @OnClick(R.id.img_default1)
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
         view = inflater.inflate(R.layout.fragment_invoice_vat_special_add, container, false);
        // Bind first, because initView writes into the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard covers the case where binding never happened.
        if (unbinder != null){
            unbinder.unbind();
        }
    }

    @OnClick(R.id.btn_save)
    public void saveClick(View view){
        // Reuses the activity's invoice when there is one, so its id is kept. Saved from this
        // tab, it becomes type 3.
        if (validate()){
            // Editing the activity's object in place means a failed save still leaves the new
            // values and type 3 on it.
            TaxInvoice localTaxInvoice = ((InvoiceHeaderAddActivity)getActivity()).taxInvoice;
            if (localTaxInvoice == null){
                localTaxInvoice = new TaxInvoice();
            }
            // Forced to 3 even for an invoice loaded as type 2; its company_ fields stay as they
            // were.
            localTaxInvoice.setInvoice_type(3);
            String companyName = edt_company.getText().toString();
            String identification = edt_identification.getText().toString();

            // Only the vat_ fields are written here; for type 3 the save sends these alone.
            localTaxInvoice.setVat_company(companyName);
            localTaxInvoice.setVat_tax_id(identification);
            localTaxInvoice.setIs_default(isDefault ? 1 : 0);

            SaveInvoiceRequest request = new SaveInvoiceRequest();
            // The request carries the invoice's id together with the whole invoice.
            request.setInvoice_id(localTaxInvoice.getId());
            request.setTax_invoice(localTaxInvoice);
            // This copy is needed because localTaxInvoice is reassigned and cannot be captured by
            // the lambda as it is.
            final TaxInvoice finalLocalTaxInvoice = localTaxInvoice;

            // Shown before the request; each callback path below cancels it.
            mProgressLoadingDialog.show();
            APIRequestUtil.taxInvoiceSave(SpUtil.getString("access_token"), request, response -> {
               if (response.getCode() == 0){
                   // Posted through btnSave to run 1200 ms later, with the dialog still showing
                   // until then.
                   btnSave.postDelayed(() -> {
                       EventBusUtil.getInstance().post(new AddInvoiceEvent(finalLocalTaxInvoice));
                       ToastUtil.showAppShortText("发票保存成功");
                       mProgressLoadingDialog.cancel();
                       // Finishes the host activity after the event and toast, which closes the
                       // editor.
                       getActivity().finish();
                   },1200);
               }else {
                   mProgressLoadingDialog.cancel();
                   ToastUtil.showAppShortText(response.getMessage());
               }
            }, throwable -> {
                // A network failure closes the dialog and is only logged.
                mProgressLoadingDialog.cancel();
                LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
            });

        }

    }
}
