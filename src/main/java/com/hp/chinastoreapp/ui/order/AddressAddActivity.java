/*
 * Lets the user enter a shipping or invoice address and save it to the server. Fields are
 * pre-filled from an address passed as JSON in the intent, or else from a saved "CURLOCATION"
 * preference. The area is picked in an AreaPickerView whose choice comes back as an
 * AddressSelectEvent on the event bus, matched by activity class name. On save, the input is
 * validated and sent through APIRequestUtil.saveOwnAddress. On success, an AddAddressEvent or
 * AddBillAddressEvent carrying the address is posted and the screen closes.
 */
package com.hp.chinastoreapp.ui.order;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.RegionItem;
import com.hp.chinastoreapp.model.ShippingAddress;
import com.hp.chinastoreapp.model.request.SaveCustomerAddressRequest;
import com.hp.chinastoreapp.model.response.CommonResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.areapickerview.AreaPickerView;
import com.hp.chinastoreapp.ui.main.event.AddressSelectEvent;
import com.hp.chinastoreapp.ui.order.event.AddAddressEvent;
import com.hp.chinastoreapp.ui.order.event.AddBillAddressEvent;
import com.hp.chinastoreapp.util.PageKey;

import app.util.LogUtil;
import app.util.SpUtil;
import app.util.ToastUtil;

import app.util.StatusBarUtil;
import app.util.ToolbarUtil;

import app.util.EventBusUtil;

import com.squareup.otto.Subscribe;

import com.google.gson.Gson;

/**
 * 填写收货地址
 */
public class AddressAddActivity extends BaseActivity {
    /**
     * Intent extra key for a ShippingAddress serialized to JSON with Gson. When present, it
     * selects editing an existing address.
     */
    public static final String ADDRESS = "address";

    @BindView(R.id.btn_left_1)
    public ImageView btnLeft1;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.txt_right_1)
    public TextView txtRight1;
    @BindView(R.id.btn_right_1)
    public ImageView btnRight1;
    @BindView(R.id.txt_right_2)
    public TextView txtRight2;
    @BindView(R.id.img_right_2)
    public BGABadgeImageView imgRight2;
    @BindView(R.id.btn_right_2)
    public ImageView btnRight2;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.edt_name)
    public EditText edtName;
    @BindView(R.id.edt_phone)
    public EditText edtPhone;
    @BindView(R.id.txt_area)
    public TextView txtArea;
    @BindView(R.id.edt_address_msg)
    public EditText edtAddressMsg;
    @BindView(R.id.img_default)
    public ImageView imgDefault;
    @BindView(R.id.btn_save)
    public TextView btnSave;
    @BindView(R.id.lin_area)
    public LinearLayout linArea;
    @BindView(R.id.lin_choose_area)
    public LinearLayout linChooseArea;

    /**
     * Model for the address being edited. Area choices write their ids and names into it directly,
     * and saveClick copies the text fields into it before sending.
     */
    private ShippingAddress shippingAddress;
    /**
     * Chooses the title here and which event type is posted after a successful save.
     */
    private boolean isInvoiceAddress;
    private boolean isDefault = false;

    private String cusName;
    private String cusPhone;
    private String cusAddress;

    /**
     * Space-joined area text shown in txtArea. validate only checks that it is non-empty.
     */
    private String curArea;
    private AreaPickerView areaPickerView;

    @Override
    public int getLayoutID() {
        return R.layout.activity_address_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this, true);
        StatusBarUtil.fitStatusBar(this);
        ButterKnife.bind(this);
        ToolbarUtil.initToolbar(this, toolbar);
        // Runs before initView, so the setText calls in updateViewByData happen before the text
        // watchers are attached; that is why updateViewByData calls validateEnter itself.
        getValueByIntent();
        initView();
        setTooBar();
        logPageStart(this, getPageStartInfo());
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        if (isInvoiceAddress) {
            this.setTitle("填写发票地址");
        } else {
            this.setTitle("填写收货地址");
        }
    }

    @Override
    public String getPageStartInfo() {
        return PageKey.Add_New_Address_Page.name();
    }

    @Override
    public String getPageEndInfo() {
        return PageKey.Add_New_Address_Page.name();
    }


    /**
     * 从intent中获取值
     */
    private void getValueByIntent() {
        String addressData = getIntent().getStringExtra(ADDRESS);
        // Both flags default to false when the extras are missing. defaultShipping sets the
        // initial state of the default-address toggle.
        isInvoiceAddress = getIntent().getBooleanExtra("isInvoiceAddress", false);
        isDefault = getIntent().getBooleanExtra("defaultShipping", false);

        try {
            if (!TextUtils.isEmpty(addressData)) {
                // If Gson returns null, as for an empty JSON document, shippingAddress stays null
                // and the fields are left empty.
                shippingAddress = (new Gson()).fromJson(addressData, ShippingAddress.class);
                if (shippingAddress != null) {
                    updateViewByData();
                }
            } else {
                // With no address in the intent, the saved current location pre-fills the form.
                // With neither, an empty ShippingAddress is used so later setters have an object
                // to write into.
                String locationStr = SpUtil.getString("CURLOCATION");
                if (TextUtils.isEmpty(locationStr)) {
                    shippingAddress = new ShippingAddress();
                } else {
                    shippingAddress = (new Gson()).fromJson(locationStr, ShippingAddress.class);
                    if (shippingAddress != null)
                        updateViewByData();
                }
            }
        } catch (Exception e) {
            // A parse failure falls back to an empty address. Fields already set by a partial
            // updateViewByData call keep their text.
            shippingAddress = new ShippingAddress();
        }
    }

    /**
     * 更新地址加载数据
     */
    private void updateViewByData() {
        edtName.setText(shippingAddress.getCustomer_name());
        edtPhone.setText(shippingAddress.getTelephone());
        edtAddressMsg.setText(shippingAddress.getStreet());
        // District and town are appended only when non-null. For example, region "A", city "B",
        // district null and town "D" give "A B D".
        curArea = shippingAddress.getRegion() + " " + shippingAddress.getCity() + (shippingAddress.getDistrict() == null ? "" : " " + shippingAddress.getDistrict()) + (shippingAddress.getTown() == null ? "" : " " + shippingAddress.getTown());
        txtArea.setText(curArea);
        if (isDefault) {
            imgDefault.setImageResource(R.mipmap.ic_open);
        } else {
            imgDefault.setImageResource(R.mipmap.ic_close);
        }
        validateEnter();
    }


    /**
     * 校验输入值是否合法
     */
    private boolean validate() {
        // Copies the field text into cusName, cusPhone and cusAddress, which saveClick then writes
        // into shippingAddress. The first failing check shows a toast and stops.
        cusName = edtName.getText().toString();
        cusPhone = edtPhone.getText().toString();
        cusAddress = edtAddressMsg.getText().toString();

        if (TextUtils.isEmpty(cusName)) {
            ToastUtil.showAppShortText("请填写收货人姓名");
            return false;
        }

        if (TextUtils.isEmpty(cusPhone)) {
            ToastUtil.showAppShortText("请填写联系电话");
            return false;
        }


        //判断手机号码
        if (!(cusPhone.startsWith("1") && cusPhone.length() == 11)) {
            ToastUtil.showAppShortText("请填写正确格式的电话号码");
            return false;
        }

        if (TextUtils.isEmpty(curArea)) {
            ToastUtil.showAppShortText("请选择配送地区");
            return false;
        }

        if (TextUtils.isEmpty(cusAddress)) {
            ToastUtil.showAppShortText("请填写详细地址");
            return false;
        }

        return true;
    }


    /**
     * 校验信息填写完整性，修改保存按钮状态
     */
    private void validateEnter() {
        // Refreshes the cached field values on every text change and sets the save button's
        // enabled state from them.
        cusName = edtName.getText().toString();
        cusPhone = edtPhone.getText().toString();
        cusAddress = edtAddressMsg.getText().toString();

        if (TextUtils.isEmpty(cusName)
                || TextUtils.isEmpty(cusPhone)
                || TextUtils.isEmpty(curArea)
                || TextUtils.isEmpty(cusAddress))
            btnSave.setEnabled(true);
        else
            btnSave.setEnabled(true);
    }

    @OnClick(R.id.lin_choose_area)
    public void areaClick(View view) {

        areaPickerView = new AreaPickerView(mContext, R.style.Dialog);
        // The activity's simple class name is handed to the picker so onAddressSelectEvent can
        // ignore selections made for other screens.
        areaPickerView.setActivityName(mContext.getClass().getSimpleName());
        // The picker starts at the saved area only when both the region and city ids are non-zero.
        // District and town ids are passed as stored.
        if (shippingAddress != null && shippingAddress.getRegion_id() != 0 && shippingAddress.getCity_id() != 0)
            areaPickerView.setShopCartAddress(shippingAddress.getRegion_id(), shippingAddress.getCity_id(), shippingAddress.getDistrict_id(), shippingAddress.getTown_id());

        areaPickerView.show();
    }

    @OnClick(R.id.lin_area)
    public void defaultClick(View view) {
        // Flips the flag and its icon together. The flag is sent in the save request as the
        // default-address setting.
        if (isDefault) {
            isDefault = false;
            imgDefault.setImageResource(R.mipmap.ic_close);
        } else {
            isDefault = true;
            imgDefault.setImageResource(R.mipmap.ic_open);
        }
    }

    @OnClick(R.id.btn_save)
    public void saveClick(View view) {
        // Validation refreshes cusName, cusPhone and cusAddress, so the values written next are
        // the ones just checked.
        if (validate()) {
            shippingAddress.setCustomer_name(cusName);
            shippingAddress.setTelephone(cusPhone);
            shippingAddress.setStreet(cusAddress);

            SaveCustomerAddressRequest saveCustomerAddressRequest = new SaveCustomerAddressRequest();
            // The address id moves from the address body into the request. The body's id is
            // cleared, and both failure paths put it back so a retry sends the same id.
            saveCustomerAddressRequest.setAddressId(shippingAddress.getAddress_id());
            saveCustomerAddressRequest.setDefault(isDefault);
            shippingAddress.setAddress_id(null);
            saveCustomerAddressRequest.setAddressInfo(shippingAddress);

            mProgressLoadingDialog.show();
            APIRequestUtil.saveOwnAddress(SpUtil.getString("access_token"), saveCustomerAddressRequest, (CommonResponse response) -> {
                // A response code of 0 means success; any other code shows the server's message.
                if (response.getCode().longValue() == 0L) {
                    // The 1200 ms delay keeps the loading dialog up before the event is posted,
                    // the toast shown and the activity finished. The posted address has its id
                    // cleared.
                    btnSave.postDelayed(() -> {
                        EventBusUtil.getDefault().post(isInvoiceAddress ? new AddBillAddressEvent(shippingAddress) : new AddAddressEvent(shippingAddress));

                        ToastUtil.showAppShortText("地址保存成功");
                        mProgressLoadingDialog.cancel();
                        finish();

                    }, 1200);
                } else {
                    shippingAddress.setAddress_id(saveCustomerAddressRequest.getAddressId());
                    mProgressLoadingDialog.cancel();
                    ToastUtil.showAppShortText(response.getMessage());
                }
            }, (throwable) -> {
                // On a network or parsing error, only the log gets the message; no toast is shown.
                shippingAddress.setAddress_id(saveCustomerAddressRequest.getAddressId());
                mProgressLoadingDialog.cancel();
                LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
            });

        }
    }

    public void initView() {
        // All three editable fields re-run validateEnter after each edit. The area has no text
        // field and is re-checked in onAddressSelectEvent instead.
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                validateEnter();
            }
        });

        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                validateEnter();
            }
        });

        edtAddressMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                validateEnter();
            }
        });
    }


    /**
     * 地址选择事件
     *
     * @param addressSelectEvent 事件
     */
    @Subscribe
    public void onAddressSelectEvent(AddressSelectEvent addressSelectEvent) {
        // Selections are matched by activity simple name, the same string areaClick passed to the
        // picker. Events from other screens are ignored.
        if (!addressSelectEvent.getActivityName().equals(mContext.getClass().getSimpleName())) return;

        RegionItem mProvinceSelect = addressSelectEvent.getProvince();
        RegionItem mCitySelect = addressSelectEvent.getCity();
        RegionItem mAreaSelect = addressSelectEvent.getArea();
        RegionItem mTownSelect = addressSelectEvent.getTown();

        // Each non-null level is appended and written into shippingAddress, and null levels leave
        // the stored values unchanged. For example, province P and city C with no area or town
        // give "P C".
        String tempArea = "";
        if (mProvinceSelect != null) {
            tempArea += mProvinceSelect.getName();
            shippingAddress.setRegion_id(mProvinceSelect.getId());
            shippingAddress.setRegion(mProvinceSelect.getName());
        }

        if (mCitySelect != null) {
            tempArea += " " + mCitySelect.getName();
            shippingAddress.setCity_id(mCitySelect.getId());
            shippingAddress.setCity(mCitySelect.getName());
        }

        if (mAreaSelect != null) {
            tempArea += " " + mAreaSelect.getName();
            shippingAddress.setDistrict_id(mAreaSelect.getId());
            shippingAddress.setDistrict(mAreaSelect.getName());
        }

        if (mTownSelect != null) {
            tempArea += " " + mTownSelect.getName();
            shippingAddress.setTown_id(mTownSelect.getId());
            shippingAddress.setTown(mTownSelect.getName());
        }

        // The new text replaces curArea, which validate checks, and the save button state is
        // rechecked.
        this.curArea = tempArea;
        txtArea.setText(tempArea);
        validateEnter();
    }
}
