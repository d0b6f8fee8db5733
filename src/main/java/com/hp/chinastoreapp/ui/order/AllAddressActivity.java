/*
 * Shows the signed-in user's saved addresses in a list and reloads it whenever an address is
 * added. onCreate binds views, reads two intent flags, builds the adapter over dataList and starts
 * the first request; the flags decide the title, the add-row text and what the adapter is told.
 * requestOwnAddresses fetches with the stored access token, moves the default shipping address to
 * the top, and refills dataList in place so the adapter sees the change. Two bus subscribers rerun
 * the same request after add events.
 */
package com.hp.chinastoreapp.ui.order;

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
import com.hp.chinastoreapp.model.response.AddressListItem;
import com.hp.chinastoreapp.model.response.GetCustomerAddressData;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.order.adapter.AddressAdapter;
import com.hp.chinastoreapp.ui.order.event.AddAddressEvent;
import com.hp.chinastoreapp.ui.order.event.AddBillAddressEvent;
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

public class AllAddressActivity extends BaseActivity {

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
    @BindView(R.id.recycler_view)
    public XRecyclerView recyclerView;
    @BindView(R.id.img_right_2)
    public BGABadgeImageView imgRight2;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.lin_add_address)
    public LinearLayout linAddAddress;
    @BindView(R.id.txt_add_address)
    public TextView txt_add_address;

    /**
     * Created once in initRecyclerView around dataList, so dataList must be changed in place,
     * never reassigned.
     */
    private AddressAdapter adapter;

    private Boolean isFromGoodsOrderActivity = false;  // 是否来自订单确认页面的选择地址
    private boolean isInvoiceAddress = false;//是否是发票地址
    /**
     * Shared with the adapter; requestOwnAddresses clears and refills this same instance.
     */
    private List<AddressListItem> dataList = new ArrayList<>();

    private void getValueByIntent() {
        // Both flags default to false when the extra is absent. This must run after
        // ButterKnife.bind because it writes to txt_add_address.
        isFromGoodsOrderActivity = getIntent().getBooleanExtra("isFromGoodsOrderActivity", false);
        isInvoiceAddress = getIntent().getBooleanExtra("isInvoiceAddress", false);
        if (isInvoiceAddress) {
            txt_add_address.setText("添加发票地址");
        }
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Paging and pull-to-refresh are off, so the list changes only through
        // requestOwnAddresses.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // The flags are read only here, so getValueByIntent must set them before this runs.
        adapter = new AddressAdapter(mContext, dataList, isFromGoodsOrderActivity, isInvoiceAddress);
        recyclerView.setAdapter(adapter);

        //获取所有地址
        mProgressLoadingDialog.show();
        // The dialog shown above is cancelled in both the success and the error callbacks;
        // event-driven reloads call this without showing it.
        requestOwnAddresses();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
        StatusBarUtil.setTransparent(this);
        ButterKnife.bind(this);
        ToolbarUtil.setupToolbar(this, toolbar);
        // mContext is set here because initRecyclerView uses it for the layout manager and the
        // adapter.
        mContext = this;
        getValueByIntent();
        initView();
        // Order matters: views are bound, then the intent flags are read, then the adapter is
        // built from those flags.
        initRecyclerView();
        setTooBar();
        logPageStart(this, getPageStartInfo());
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        if (isInvoiceAddress) {
            setTitle("我的发票地址");
        } else {
            setTitle("我的收货地址");
        }
    }

    private void initView() {

    }


    /*
     * 获取所有地址
     * */
    private void requestOwnAddresses() {
        APIRequestUtil.getOwnAddresses(SpUtil.getString("access_token"), response -> {
            mProgressLoadingDialog.cancel();
            // A non-zero code shows the server message and leaves the current list untouched.
            if (response.getCode() == 0) {
                GetCustomerAddressData data = response.getData();
                // A null data object or a null list also leaves the list as it was, with no
                // message.
                List<AddressListItem> listItems = data == null ? null : data.getAddressList();
                if (listItems != null) {
                    // Reordering only matters with two or more entries. For example, [A,
                    // B(default), C] becomes [B, A, C]; only the first item flagged as default is
                    // moved.
                    if (listItems.size() > 1) {
                        AddressListItem defaultShipping = null;
                        for (AddressListItem item : listItems) {
                            // Boolean.TRUE.equals tolerates a null flag and treats it as not
                            // default.
                            if (Boolean.TRUE.equals(item.getDefaultShipping())) {
                                defaultShipping = item;
                                break;
                            }
                        }
                        //如果有默认地址 默认地址显示在第一个
                        if (defaultShipping != null) {
                            listItems.remove(defaultShipping);
                            listItems.add(0, defaultShipping);
                        }
                    }
                    // The shared list is refilled instead of replaced, so the adapter's reference
                    // stays valid.
                    dataList.clear();
                    dataList.addAll(listItems);
                    adapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.showAppShortText(response.getMessage());
            }

        }, throwable -> {
            // Failures are only logged; the user sees the dialog close with no message.
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_all_address;
    }

    @OnClick(R.id.lin_add_address)
    public void addAddress(View view) {
        // Passes the invoice flag on to the add screen.
        mAppNavigator.gotoAddAddress("", false, isInvoiceAddress);
    }

    @Override
    public String getPageEndInfo() {
        // Start and end both report the same page key.
        return PageKey.Address_List_Page.name();
    }

    @Override
    public String getPageStartInfo() {
        return PageKey.Address_List_Page.name();
    }

    @Subscribe
    public void onAddAddressEvent(AddAddressEvent event) {
        // Reloads without showing the loading dialog.
        requestOwnAddresses();
    }

    /**
     * Reloads after an invoice address is added.
     */
    @Subscribe
    public void onAddBillAddressEvent(AddBillAddressEvent event) {
        requestOwnAddresses();
    }
}
