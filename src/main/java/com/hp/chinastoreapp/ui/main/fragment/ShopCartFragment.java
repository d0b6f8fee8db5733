/*
 * Shows the shopping cart: it loads the cart from the server, turns it into adapter rows and lets
 * the user change quantities, pick a delivery address and go on to settle. Each load of cart
 * details rebuilds the shared datalist as one address header row (type 1), the item rows (type 2)
 * and a footer row (type 3), and indexes the items by SKU in cartMap. The delivery address comes
 * from the cart's server-side shipping address, else from JSON cached under "CURLOCATION", else
 * from the area picker. Once an address is known, a delivery-estimate request updates the matching
 * items through cartMap. Quantity changes and out-of-stock removals go through one update request,
 * which then reloads the cart or opens the order screen.
 */
package com.hp.chinastoreapp.ui.main.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.AddressItem;
import com.hp.chinastoreapp.model.CartDetail;
import com.hp.chinastoreapp.model.CartDetailDataBean;
import com.hp.chinastoreapp.model.CartEddItem;
import com.hp.chinastoreapp.model.CartEddList;
import com.hp.chinastoreapp.model.CartItem;
import com.hp.chinastoreapp.model.RegionItem;
import com.hp.chinastoreapp.model.ShippingAddress;
import com.hp.chinastoreapp.model.UpdateCartProductItem;
import com.hp.chinastoreapp.model.request.CartEddRequest;
import com.hp.chinastoreapp.model.request.GetCartDetailsRequest;
import com.hp.chinastoreapp.model.request.UpdateCartProductRequest;
import com.hp.chinastoreapp.model.response.CartEddResponse;
import com.hp.chinastoreapp.model.response.GetCartDetailsResponse;
import com.hp.chinastoreapp.model.response.UpdateCartProductResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.BaseFragment;
import com.hp.chinastoreapp.ui.areapickerview.AreaPickerView;
import com.hp.chinastoreapp.ui.dialog.DialogUtil;
import com.hp.chinastoreapp.ui.main.adapter.ShopcartAdapter;
import com.hp.chinastoreapp.ui.main.event.AddressSelectEvent;
import com.hp.chinastoreapp.ui.main.event.CartGoodsNumClickEvent;
import com.hp.chinastoreapp.ui.main.event.EditGoodCountEvent;
import com.hp.chinastoreapp.ui.main.event.GotoCategoryEvent;
import com.hp.chinastoreapp.ui.main.event.ShopCartAddressClickEvent;
import com.hp.chinastoreapp.ui.main.event.ShopCartGoodClickEvent;
import com.hp.chinastoreapp.ui.order.event.LocationAddressEvent;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.util.EventBusUtil;
import app.util.ToolbarUtil;
import app.util.DecimalFormatter;
import app.util.LogUtil;
import app.util.SpUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.squareup.otto.Subscribe;

public class ShopCartFragment extends BaseFragment {

    public static ShopCartFragment newInstance() {
        return new ShopCartFragment();
    }

    private View view;
    private Unbinder unbinder;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.btn_left_1)
    public ImageView btnLeft1;
    @BindView(R.id.btn_right_1)
    public ImageView btnRight1;
    @BindView(R.id.txt_right_1)
    public TextView txtRight1;
    @BindView(R.id.btn_right_2)
    public ImageView btnRight2;
    @BindView(R.id.txt_right_2)
    public TextView txtRight2;
    @BindView(R.id.view_line)
    public View viewLine;

    @BindView(R.id.recycler_view)
    public XRecyclerView recyclerView;

    @BindView(R.id.lin_settle)
    public LinearLayout linSettle;
    @BindView(R.id.txt_total_price)
    public TextView txtTotalPrice;
    @BindView(R.id.txt_sub_price)
    public TextView txtSubPrice;
    @BindView(R.id.txt_settle)
    public TextView txtSettle;

    @BindView(R.id.lin_empty)
    public LinearLayout linEmpty;
    @BindView(R.id.txt_to_see)
    public TextView txtToSee;

    @BindView(R.id.rootView)
    public LinearLayout rootView;

    private ShopcartAdapter adapter;
    /**
     * Header text of the last address chosen in the picker. It is only assigned in
     * onAddressSelectEvent and is copied into the new header row on every cart load.
     */
    private String curAddress;
    /**
     * Mirrors the user-visible hint. While false, the loading dialog is skipped and server
     * messages are not toasted, so background reloads stay silent.
     */
    private boolean isCanSee;
    /**
     * Address that settling checks: null, or a region id of 0, blocks going to the order screen.
     */
    private ShippingAddress curAddressItem;

    /**
     * Keyed by the SKU in each item's extension attributes; the values are the same objects placed
     * in datalist, so the estimate callback changes the displayed rows in place.
     */
    private HashMap<String, CartItem> cartMap = new HashMap<>();
    private List<CartItem> datalist = new ArrayList<>();
    private AreaPickerView areaPickerView;

    /**
     * Passed as-is to the order screen on both navigation paths.
     */
    private String mCurShippingMethod;

    /**
     * Ids of the chosen region levels, where 0 means that level is unset; they go to the order
     * screen and preselect the area picker.
     */
    private int regionId;
    private int cityId;
    private int districtId;
    private int townId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main_shopcart, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();

        ToolbarUtil.setupToolbar(getContext(), toolbar);
        initRecyclerView();

        // The service phone icon opens the dialer; any exception while starting it, such as no app
        // handling the action, is only logged.
        ImageView imgServicePhone = (ImageView) view.findViewById(R.id.img_service_phone);
        imgServicePhone.setImageResource(R.mipmap.icon_new_phone);
        imgServicePhone.setVisibility(View.VISIBLE);
        imgServicePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent phoneIntent = new Intent(
                            "android.intent.action.DIAL");
                    phoneIntent.setData(Uri.parse("tel:" + "400-000-0000"));
                    startActivity(phoneIntent);
                }catch (Exception e){
                    LogUtil.errorWithThrowable(e.getMessage(), e);
                }
            }
        });

        return view;
    }

    private void initView(){
        initActionBar();
        // When the soft keyboard closes, submit the quantity that was being edited
        layoutListener = () -> {
            // Treats the keyboard as open while the visible frame's bottom is more than 200 pixels
            // above the root height, e.g. root 1920 and bottom 1100 give 820. On the first layout
            // after it closes, the recorded edit is submitted and the id is reset to -1, so later
            // layouts submit nothing.
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootView.getRootView().getHeight();
            int heightDiff = screenHeight - (r.bottom);
            if (heightDiff > 200) {
                isShowingSoftKeyboard = true;
            } else if(isShowingSoftKeyboard){
                isShowingSoftKeyboard = false;
                updateCartProduct(editingGoodId, editingGoodCount);
                editingGoodId = -1;
            }
        };
        // Registered for the life of the view and removed in onDestroyView.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    }

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private boolean isShowingSoftKeyboard = false;
    /**
     * -1 marks "nothing being edited"; updateCartProduct returns early for any id of 0 or less.
     */
    private int editingGoodId = -1;
    private int editingGoodCount = 1;

    private void initActionBar(){
        txtTitle.setText("购物车");

        btnRight2.setVisibility(View.VISIBLE);
        btnRight2.setImageResource(R.mipmap.icon_help);

        ToolbarUtil.setupToolbar(getActivity(), toolbar);
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingMoreEnabled(false);
        // Pull-to-refresh reloads the whole cart; load-more is off and its callback is empty.
        recyclerView.setPullRefreshEnabled(true);

        adapter = new ShopcartAdapter(mContext, datalist);
        // The address handlers below drop any event whose activity name differs from this same
        // simple name.
        adapter.setActivityName(mContext.getClass().getSimpleName());
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestCartDetail();
            }
            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * Restores the address saved by onAddressSelectEvent: it rebuilds the header text and the
     * level ids, then asks for delivery estimates. An empty cache value or a parse error clears
     * curAddressItem, but the ids keep their old values.
     */
    private void getLocationByCache(){
        try{
            String curLocationStr = SpUtil.get("CURLOCATION");
            if(!TextUtils.isEmpty(curLocationStr)){
                Gson gson = new Gson();
                curAddressItem = gson.fromJson(curLocationStr, ShippingAddress.class);
                if(curAddressItem != null){
                    String region = curAddressItem.getRegion();
                    // Null district and town are left out, e.g. region "A", city "B", no district,
                    // town "D" give "A B D"; city is always added, even when null.
                    String city = " " + curAddressItem.getCity();
                    String district = curAddressItem.getDistrict() == null ? "" : " " + curAddressItem.getDistrict();
                    String town = curAddressItem.getTown() == null ? "" : " " + curAddressItem.getTown();

                    // When the list is non-empty, row 0 is always the address header built in
                    // requestCartDetail.
                    if(datalist != null && datalist.size() > 0) {
                        datalist.get(0).setAddress(region + city + district + town);
                        adapter.notifyDataSetChanged();
                    }
                    regionId = curAddressItem.getRegion_id();
                    cityId = curAddressItem.getCity_id();
                    districtId = curAddressItem.getDistrict_id();
                    townId = curAddressItem.getTown_id();
                    requestGetCartEdd(curAddressItem);
                }
            } else {
                curAddressItem = null;
            }
        }catch (Exception e){
            curAddressItem = null;
        }
    }

    /**
     * Sends the stored masked_id with the address. For each returned entry whose SKU is in
     * cartMap, it copies promise, service info, state and backorder flag onto the row, then
     * redraws. Unknown SKUs are skipped, a non-zero code is toasted even when hidden, and failures
     * are only logged.
     */
    private void requestGetCartEdd(AddressItem address){
        CartEddRequest request = new CartEddRequest();
        request.setMasked_id(SpUtil.get("masked_id"));
        request.setAddress(address);
        APIRequestUtil.getCartEdd(request, (CartEddResponse response) -> {
            if(response.getCode() == 0){
                CartEddList cel = response.getData();
                if(cel != null){
                    List<CartEddItem> list = cel.getList();
                    if(list != null && list.size() > 0){
                        for(CartEddItem i : list){
                            CartItem ci = cartMap.get(i.getSku());
                            if(ci != null){
                                ci.setPromise(i.getPromise());
                                ci.setServiceInfo(i.getServiceInfo());
                                ci.setState(i.getState());
                                ci.setIsBackOrder(i.getIs_backorder());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                ToastUtil.showAppShortText(response.getMessage());
            }
        }, throwable -> {
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });
    }

    /**
     * Reloads the cart; the success path rebuilds rows, price and the empty or settle views, then
     * resolves the address.
     */
    private void requestCartDetail(){
        if (isCanSee) {
            mProgressLoadingDialog.show();
        }
        GetCartDetailsRequest request = new GetCartDetailsRequest();
        request.setMasked_id(SpUtil.get("masked_id"));
        request.setLoad_coupons(false);
        APIRequestUtil.getCartDetails(request, (GetCartDetailsResponse response) -> {
            // The dialog and the pull-refresh animation are ended on both the success and failure
            // paths.
            if (mProgressLoadingDialog.isShowing()) {
                mProgressLoadingDialog.cancel();
            }
            recyclerView.refreshComplete();
            if(response.getCode() == 0){
                CartDetailDataBean data = response.getData();
                if(data != null && data.isSuccess()){
                    CartDetail cartDetail = data.getCart_details();
                    if(cartDetail != null){
                        datalist.clear();

                        // The shown total leaves out shipping: grand total 120.5 and shipping 10
                        // display the formatted 110.5.
                        txtTotalPrice.setText(TextFormatUtil.format("￥" + DecimalFormatter.formatFloat(cartDetail.getGrand_total() - cartDetail.getShipping_amount())));

                        List<CartItem> items = cartDetail.getItems();
                        // Rows are only built for a non-empty item list, so e.g. 2 items make 4
                        // rows; with no items datalist stays empty and the empty view is shown.
                        if(items != null && items.size() > 0){
                            // curAddress may still be null here; the header text is overwritten
                            // below when the server or the cache supplies an address.
                            CartItem addressItem = new CartItem(1);
                            addressItem.setAddress(curAddress);
                            datalist.add(addressItem);

                            for(CartItem i : items){
                                cartMap.put(i.getExtension_attributes().getSku(), i);
                                i.setItemType(2);
                                datalist.add(i);
                            }
                            datalist.add(new CartItem(3));
                        }
                        adapter.notifyDataSetChanged();
                        linSettle.setVisibility(datalist.isEmpty() ? View.GONE : View.VISIBLE);
                        linEmpty.setVisibility(datalist.isEmpty() ? View.VISIBLE : View.GONE);

                        // A server address with a non-zero region id takes precedence over the
                        // cache; region id 0 counts as unset and falls back to getLocationByCache.
                        ShippingAddress address = cartDetail.getShipping_address();
                        if(address != null && address.getRegion_id() != 0){
                            curAddressItem = address;
                            String region = curAddressItem.getRegion();
                            String city = " " + curAddressItem.getCity();
                            String district = curAddressItem.getDistrict() == null ? "" : " " + curAddressItem.getDistrict();
                            String town = curAddressItem.getTown() == null ? "" : " " + curAddressItem.getTown();

                            if(datalist != null && datalist.size() > 0) {
                                datalist.get(0).setAddress(region + city + district + town);
                                adapter.notifyDataSetChanged();
                            }
                            requestGetCartEdd(curAddressItem);
                        } else {
                            getLocationByCache();
                        }
                    } else {
                        // A response without cart details is handled like an empty cart, and the
                        // address is forgotten.
                        curAddressItem = null;
                        datalist.clear();
                        adapter.notifyDataSetChanged();
                        linSettle.setVisibility(View.GONE);
                        linEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if(isCanSee){
                        // When visible, an INVALID_MASKED_ID message clears the stored cart id
                        // instead of being toasted.
                        if(response.getMessage().equals("INVALID_MASKED_ID")){
                            SpUtil.put("masked_id", "");
                        } else{
                            ToastUtil.showAppShortText(response.getMessage());
                        }
                    }
                }
            } else {
                if(isCanSee){
                    ToastUtil.showAppShortText(response.getMessage());
                }
            }
        }, throwable -> {
            if (mProgressLoadingDialog.isShowing()) {
                mProgressLoadingDialog.cancel();
            }
            recyclerView.refreshComplete();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });

    }

    /**
     * Both branches send the event's new count, so the plus or minus flag does not change the
     * request.
     */
    @Subscribe
    public void onCartGoodsNumClickEvent(CartGoodsNumClickEvent event) {
        boolean isAdd = event.isPlus();
        CartItem item = event.getItem();
        if(isAdd){
            updateCartProduct(item.getItem_id(), event.getNewCount());
        } else {
            updateCartProduct(item.getItem_id(), event.getNewCount());
        }
    }

    /**
     * Only records the edit; it is submitted by the layout listener once the keyboard closes.
     */
    @Subscribe
    public void onEditGoodCountEvent(EditGoodCountEvent event) {
        editingGoodId = event.getItem().getItem_id();
        editingGoodCount = event.getCount();
    }

    @OnClick(R.id.btn_right_2)
    public void helpClick(View view){
        mAppNavigator.gotoWebView(getString(R.string.title_help), "https://shop.example//app/helper");
    }

    @OnClick(R.id.txt_to_see)
    public void toSeeClick(View view){
        EventBusUtil.getInstance().post(new GotoCategoryEvent());
    }

    /**
     * Becoming visible turns on dialogs and toasts and reloads; onResume reloads too, so both can
     * fire.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isCanSee = true;
            requestCartDetail();
        } else {
            isCanSee = false;
        }
    }

    /**
     * Re-reads the cached address, which also refreshes the delivery estimates.
     */
    @Subscribe
    public void onLocationAddressEvent(LocationAddressEvent event) {
        getLocationByCache();
    }

    /**
     * Builds the address from the picked levels and records their ids. A missing district or town
     * resets its id to 0, while a missing province or city keeps the old id. E.g. province P, city
     * C, no area, town T give the text "P C T". The JSON is cached for getLocationByCache, and
     * curAddress keeps the text for the next reload's header.
     */
    @Subscribe
    public void onAddressSelectEvent(AddressSelectEvent event) {
        if(!event.getActivityName().equals(mContext.getClass().getSimpleName())){
            return;
        }
        RegionItem province = event.getProvince();
        RegionItem city = event.getCity();
        RegionItem area = event.getArea();
        RegionItem town = event.getTown();
        String region = "";
        ShippingAddress address = new ShippingAddress();
        if (province != null){
            region = region + province.getName();
            address.setRegion_id(province.getId());
            address.setRegion(province.getName());
            regionId = province.getId();
        }
        if (city != null) {
            region = region + " " + city.getName();
            address.setCity_id(city.getId());
            address.setCity(city.getName());
            cityId = city.getId();
        }
        if (area != null) {
            region = region + " " + area.getName();
            address.setDistrict_id(area.getId());
            address.setDistrict(area.getName());
            districtId = area.getId();
        } else {
            districtId = 0;
        }
        if (town != null) {
            region = region + " " + town.getName();
            address.setTown_id(town.getId());
            address.setTown(town.getName());
            townId = town.getId();
        } else {
            townId = 0;
        }

        if(datalist != null && datalist.size() > 0) {
            datalist.get(0).setAddress(region);
            adapter.notifyDataSetChanged();
        }
        curAddressItem = address;
        Gson gson = new Gson();
        String curLocation = gson.toJson(address);
        SpUtil.put("CURLOCATION", curLocation);

        curAddress = region;
        requestGetCartEdd(address);
    }

    /**
     * Opens the area picker, preselected with the stored ids only when both the region and city
     * ids are non-zero.
     */
    @Subscribe
    public void onShopCartAddressClickEvent(ShopCartAddressClickEvent event) {
        if(!event.getActivityName().equals(mContext.getClass().getSimpleName())){
            return;
        }
        areaPickerView = new AreaPickerView(getActivity(), R.style.Dialog);
        if(regionId != 0 && cityId != 0){
            areaPickerView.setShopCartAddress(regionId, cityId, districtId, townId);
        }
        areaPickerView.setActivityName(mContext.getClass().getSimpleName());
        areaPickerView.show();
    }

    @Subscribe
    public void onShopCartGoodClickEvent(ShopCartGoodClickEvent event) {
        // Opens the product detail for the clicked row's SKU.
        mAppNavigator.gotoGoodsDetail(event.getSku());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before unbind, which clears the bound rootView field.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        unbinder.unbind();
    }

    @OnClick(R.id.txt_settle)
    public void txtSettleClick(View view){
        // An empty stored userPhone counts as not logged in and goes to login.
        if(TextUtils.isEmpty(SpUtil.get("userPhone"))){
            mAppNavigator.gotoLoginScreen();
        } else {
            if(curAddressItem == null){
                ToastUtil.showAppShortText("请选择配送地址");

            } else if(curAddressItem.getRegion_id() == 0){
                ToastUtil.showAppShortText("请选择配送地址");
            } else {
                if(datalist != null && datalist.size() > 0){
                    boolean hasNoStock = false;
                    for(CartItem i : datalist){
                        // A row with state 0 that is not on backorder counts as out of stock; the
                        // first one found stops the scan.
                        if(i.getState() == 0 && i.getIsBackOrder() == 0){
                            hasNoStock = true;
                            break;
                        }
                    }
                    if(hasNoStock){
                        // Confirming removes every out-of-stock row and then opens the order
                        // screen; cancelling does nothing.
                        DialogUtil.showMessageDialog(mContext, "购物车中无货商品下单后将被移除", new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                removeAllNoStockProducts(true);
                            }
                        }, new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                        return;
                    }
                }

                // Reached only with a chosen address and no out-of-stock rows.
                mAppNavigator.gotoGoodsOrderScreen(mCurShippingMethod, regionId, cityId, districtId, townId);
            }
        }
    }

    /**
     * Sends one batched update that sets quantity 0 for each out-of-stock row; needOrder is passed
     * on to decide what happens after success.
     */
    private void removeAllNoStockProducts(boolean needOrder){
        if(datalist != null && datalist.size() > 0){
            mProgressLoadingDialog.show();
            List<UpdateCartProductItem> itemList = new ArrayList<UpdateCartProductItem>();
            for(CartItem i : datalist){
                // The rows settling found out of stock (state 0, not on backorder) are sent with
                // quantity 0.
                if(i.getState() == 0 && i.getIsBackOrder() == 0){
                    UpdateCartProductItem rm = new UpdateCartProductItem();
                    rm.setItem_id(i.getItem_id());
                    rm.setQty(0);
                    itemList.add(rm);
                }
            }
            UpdateCartProductRequest request = new UpdateCartProductRequest();
            request.setMasked_id(SpUtil.get("masked_id"));
            request.setItems(itemList);
            requestUpdateCartProduct(request, needOrder);
        }
    }

    /**
     * Ids of 0 or less, including the -1 "not editing" marker, send nothing.
     */
    private void updateCartProduct(int goodId, int count){
        if(goodId <= 0){
            return;
        }
        mProgressLoadingDialog.show();
        UpdateCartProductRequest request = new UpdateCartProductRequest();
        request.setMasked_id(SpUtil.get("masked_id"));
        List<UpdateCartProductItem> itemList = new ArrayList<UpdateCartProductItem>();
        UpdateCartProductItem item = new UpdateCartProductItem();
        item.setItem_id(goodId);
        item.setQty(count);
        itemList.add(item);
        request.setItems(itemList);
        requestUpdateCartProduct(request, false);
    }

    /**
     * On success it opens the order screen when needOrder is set, otherwise it reloads the cart.
     * When visible, a failed response is toasted and followed by a reload. A network error closes
     * the dialog and logs only, with no reload.
     */
    private void requestUpdateCartProduct(UpdateCartProductRequest request, boolean needOrder){
        if (isCanSee) {
            mProgressLoadingDialog.show();
        }
        APIRequestUtil.updateCartProduct(request, (UpdateCartProductResponse response) -> {
            if (mProgressLoadingDialog.isShowing()) {
                mProgressLoadingDialog.cancel();
            }
            if(response.getCode() == 0){
                if(response.getData() != null && response.getData().isSuccess()){
                    if(needOrder){
                        mAppNavigator.gotoGoodsOrderScreen(mCurShippingMethod, regionId, cityId, districtId, townId);
                    } else{
                        requestCartDetail();
                    }
                } else {
                    if(isCanSee){
                        ToastUtil.showAppShortText(response.getMessage());
                        requestCartDetail();
                    }
                }
            } else {
                if(isCanSee){
                    ToastUtil.showAppShortText(response.getMessage());
                    requestCartDetail();
                }
            }
        }, throwable -> {
            if (mProgressLoadingDialog.isShowing()) {
                mProgressLoadingDialog.cancel();
            }
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so changes made on other screens appear.
        requestCartDetail();
    }

}
