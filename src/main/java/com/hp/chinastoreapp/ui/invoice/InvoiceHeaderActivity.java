/*
 * Shows the user's saved tax invoice titles in a list. The list always starts with an empty entry
 * of invoice type 1, followed by the server's titles with the default title moved to the front.
 * The list is loaded in onCreate and again each time an AddInvoiceEvent arrives. The loading
 * dialog is shown before the first load and cancelled in both the success and the error callback.
 * Tapping the add row opens the screen for adding a title.
 */
package com.hp.chinastoreapp.ui.invoice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.TaxInvoice;
import com.hp.chinastoreapp.model.TaxInvoiceInfo;
import com.hp.chinastoreapp.model.response.TaxInvoiceResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.invoice.adapter.InvoiceAdapter;
import com.hp.chinastoreapp.ui.invoice.event.AddInvoiceEvent;
import com.hp.chinastoreapp.util.PageKey;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.util.LogUtil;
import app.util.SpUtil;
import app.util.ToastUtil;

import app.util.StatusBarUtil;
import app.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

import com.squareup.otto.Subscribe;

public class InvoiceHeaderActivity extends BaseActivity {


    /**
     * data
     */
    private List<TaxInvoice> dataList = new ArrayList<>();
    /**
     * Read from the intent extra, false if absent, and handed to the adapter when it is built.
     */
    private boolean isFromGoodsOrderActivity;

    /**
     * View
     */
    @Override
    public int getLayoutID() {
        return R.layout.activity_invoice_header;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bind must come before ToolbarUtil.init because it fills the toolbar field. The intent
        // must be read before initRecyclerView because the adapter takes the flag.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucent(this,true);
        StatusBarUtil.setDefaultStatusBar(this);
        ButterKnife.bind(this);
        ToolbarUtil.init(this, toolbar);
        this.mContext = this;
        getValueByIntent();
        initView();
        initRecyclerView();
        logPageStart(this, getPageStartInfo());
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        setTitle("发票抬头");
    }

    private void getValueByIntent() {
        isFromGoodsOrderActivity = getIntent().getBooleanExtra("isFromGoodsOrderActivity", false);
    }

    private void initView() {

    }

    private void initRecyclerView() {
        // Pull-to-refresh and load-more are both turned off; the list changes only through
        // requestOwnAddresses.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // The type-1 entry is added before the request, so the list has a first row while data is
        // loading.
        TaxInvoice invoice = new TaxInvoice();
        invoice.setInvoice_type(1);
        dataList.add(invoice);
        adapter = new InvoiceAdapter(mContext, dataList, isFromGoodsOrderActivity);
        recyclerView.setAdapter(adapter);
        mProgressLoadingDialog.show();
        requestOwnAddresses();
    }

    //from network
    private void requestOwnAddresses() {
        // Sends the access token stored under "access_token" with the request.
        APIRequestUtil.taxInvoiceList(SpUtil.get("access_token"),
                (TaxInvoiceResponse response) -> {
                    mProgressLoadingDialog.cancel();
                    // Code 0 means success; any other code shows the server's message and leaves
                    // the list as it is. If the data or its list is null, the list also stays
                    // unchanged.
                    if (response.getCode() == 0) {
                        TaxInvoiceInfo info = response.getData();
                        List<TaxInvoice> invoiceList = (info == null ? null : info.getTax_invoice_list());
                        if (invoiceList != null) {
                            // the default invoice goes first
                            if (invoiceList.size() > 1) {
                                TaxInvoice model = null;
                                for (TaxInvoice item : invoiceList) {
                                    // is_default is 1 for the default title.
                                    if (item.getIs_default() == 1) {
                                        model = item;
                                        break;
                                    }
                                }
                                if (null != model) {
                                    invoiceList.remove(model);
                                    invoiceList.add(0, model);
                                }
                            }

                            // The list is rebuilt from scratch, so repeated loads after
                            // AddInvoiceEvent do not duplicate rows, and the type-1 entry stays
                            // first.
                            dataList.clear();
                            TaxInvoice invoice = new TaxInvoice();
                            invoice.setInvoice_type(1);
                            dataList.add(invoice);
                            dataList.addAll(invoiceList);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showAppShortText(response.getMessage());
                    }
                }, e -> {
                    // On a network error the dialog is closed and the error logged; the user sees
                    // no message and the list keeps its old contents.
                    mProgressLoadingDialog.cancel();
                    LogUtil.errorWithThrowable(e.getMessage(), e);
                });
    }

    /**
     * listener and event
     */
    @OnClick(R.id.lin_add_address)
    public void addAddress(View view) {
        mAppNavigator.gotoAddInvoiceHeader("");
    }

    @Subscribe
    public void onAddInvoiceEvent(AddInvoiceEvent event) {
        requestOwnAddresses();
    }

    @BindView(R.id.btn_left_1)
    public ImageView btnLeft1;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.txt_right_1)
    public TextView txtRight1;
    @BindView(R.id.txt_right_2)
    public TextView txtRight2;
    @BindView(R.id.btn_right_1)
    public ImageView btnRight1;
    @BindView(R.id.btn_right_2)
    public ImageView btnRight2;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.img_right_2)
    public BGABadgeImageView imgRight2;
    @BindView(R.id.recycler_view)
    public XRecyclerView recyclerView;
    @BindView(R.id.lin_add_address)
    public LinearLayout linAddAddress;
    /**
     * Created in initRecyclerView; the response callback calls notifyDataSetChanged on it, so it
     * must exist before requestOwnAddresses runs.
     */
    private InvoiceAdapter adapter;

    @Override
    public String getPageStartInfo() {
        return PageKey.Address_List_Page.name();
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.Address_List_Page.name();
    }
}
