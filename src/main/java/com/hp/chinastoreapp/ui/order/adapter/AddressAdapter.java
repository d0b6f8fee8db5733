/*
 * Shows a user's saved addresses in a RecyclerView and turns taps on a row into a choice, an edit
 * or a deletion. Each bind builds a one-line address from the item's region, city, district and
 * town custom attributes and first street line, then wires three listeners. Tapping the row does
 * one of two things: in the goods order flow it posts the chosen address on the event bus and
 * closes the host screen; otherwise it opens the address editor with the address as JSON. The edit
 * area always opens the editor. The two constructor flags are fixed per adapter and pick between
 * shipping and invoice handling.
 */
package com.hp.chinastoreapp.ui.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.ShippingAddress;
import com.hp.chinastoreapp.model.response.AddressListItem;
import com.hp.chinastoreapp.model.response.CustomAttribute;
import com.hp.chinastoreapp.model.response.RegionDetail;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.AppNavigator;
import com.hp.chinastoreapp.ui.order.event.AddAddressEvent;
import com.hp.chinastoreapp.ui.order.event.AddBillAddressEvent;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import app.util.LogUtil;
import app.util.PhoneFormatUtil;
import app.util.SpUtil;
import app.util.ToastUtil;

import app.util.EventBusUtil;

import java.util.List;

import com.google.gson.Gson;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder>{

    /**
     * Used to start screens. In the order flow it is cast to SwipeBackActivity to close it, so it
     * must be an Activity of that type when isFromGoodsOrderActivity is true.
     */
    private Context mContext;
    /**
     * Held by reference, not copied. The caller owns it and must notify the adapter after changing
     * it.
     */
    private List<AddressListItem> dataList;
    /**
     * Both flags are chosen once at construction. The first decides whether a row tap selects the
     * address and closes, or opens the editor. The second decides whether a selection is posted as
     * an invoice (bill) address, and it is also passed on to the editor.
     */
    private boolean isFromGoodsOrderActivity;
    private boolean isInvoice;

    //是否是发票地址
    public AddressAdapter(Context mContext, List<AddressListItem> dataList, boolean isFromGoodsOrderActivity, boolean isInvoice) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.isFromGoodsOrderActivity = isFromGoodsOrderActivity;
        this.isInvoice = isInvoice;
    }

    /**
     * Runs for every bind, including recycled holders. Each listener is set again here so that it
     * captures the current item rather than one shown earlier.
     */
    @Override
    public void onBindViewHolder(AddressAdapter.ViewHolder holder,  int position) {
        final AddressListItem item = dataList.get(position);
        // Family name comes first with no separator: lastname "Li" and firstname "Ming" give
        // "LiMing". The same form is sent as customer_name.
        holder.txtCusName.setText(item.getLastname() + item.getFirstname());
        holder.txtPhone.setText(PhoneFormatUtil.formatPhone(item.getTelephone()));
        final RegionDetail region = item.getRegion();
        String city = item.getCity() + "";
        String district = "";
        String town = "";
        // District and town come from custom attributes matched without regard to case. If an
        // attribute code repeats, the last value wins; both stay empty when the list is null.
        final List<CustomAttribute> customAttributes = item.getCustomAttributes();
        if (customAttributes != null) {
            for (CustomAttribute a : customAttributes) {
                if ("district".equalsIgnoreCase(a.getAttributeCode())) {
                    district = a.getValue();
                } else if ("town".equalsIgnoreCase(a.getAttributeCode())) {
                    town = a.getValue();
                }
            }
        }
        //拼接地址
        String address = (region == null ? "" : region.getRegion())
                + city
                + district
                + town
                + ""
                + (item.getStreet() == null || item.getStreet().isEmpty() ? "" : item.getStreet().get(0));
        // The address pieces are joined with no separators. Region "R", city "C", district "D",
        // town "T" and street list ["S1","S2"] show "RCDTS1". A missing region, or a null or empty
        // street list, contributes nothing, and only the first street line is used.
        holder.txtAllAddress.setText(address);
        // Row tap rebuilds a ShippingAddress from the item in the same way the edit listener below
        // does, so a change to one mapping should be made in both.
        holder.relAddress.setOnClickListener(view -> {
            ShippingAddress shippingAddress = new ShippingAddress();
            shippingAddress.setCustomer_name(item.getLastname() + item.getFirstname());
            if (item.getStreet() != null && !item.getStreet().isEmpty()) {
                shippingAddress.setStreet(item.getStreet().get(0));
            }
            shippingAddress.setTelephone(item.getTelephone());
            // Id attributes are parsed with Integer.valueOf, which throws NumberFormatException on
            // a non-numeric value. The city name is only set when a city_id attribute is present.
            if (customAttributes != null) {
                for (CustomAttribute a : customAttributes) {
                    if ("district".equalsIgnoreCase(a.getAttributeCode())) {
                        shippingAddress.setDistrict(a.getValue());
                    } else if ("district_id".equalsIgnoreCase(a.getAttributeCode())) {
                        shippingAddress.setDistrict_id(Integer.valueOf(a.getValue()));
                    } else if ("city_id".equalsIgnoreCase(a.getAttributeCode())) {
                        shippingAddress.setCity(item.getCity());
                        shippingAddress.setCity_id(Integer.valueOf(a.getValue()));
                    } else if ("town".equalsIgnoreCase(a.getAttributeCode())) {
                        shippingAddress.setTown(a.getValue());
                    } else if ("town_id".equalsIgnoreCase(a.getAttributeCode())) {
                        shippingAddress.setTown_id(Integer.valueOf(a.getValue()));
                    }
                }
            }
            shippingAddress.setAddress_id(item.getId());
            shippingAddress.setRegion(region == null ? null : region.getRegion());
            // Region and region id are both left null when the item has no region.
            shippingAddress.setRegion_id(region == null ? null : region.getRegionId().intValue());

            // In the order flow the chosen address goes out as an event and this screen closes;
            // receivers decide what to do with it.
            if (isFromGoodsOrderActivity) {
                if (isInvoice) {
                    //如果是发票地址 就发票change地址event
                    EventBusUtil.getInstance().post(new AddBillAddressEvent(shippingAddress));
                } else {
                    //发出地址事件
                    EventBusUtil.getInstance().post(new AddAddressEvent(shippingAddress));
                }
                //设置完地址后就关闭当前页面
                ((SwipeBackActivity) mContext).finish();
            } else {
                // Boolean.TRUE.equals already treats null as false, so the null check only keeps
                // the default of false.
                boolean isDefaultAddress = false;
                if (item.getDefaultShipping() != null) {
                    isDefaultAddress = Boolean.TRUE.equals(item.getDefaultShipping());
                }
                // The editor receives the address as Gson JSON, together with the default and
                // invoice flags.
                new AppNavigator(mContext).gotoAddAddress(new Gson().toJson(shippingAddress), isDefaultAddress, isInvoice);
            }

        });
        //编辑
        holder.linDetail.setOnClickListener(view -> {
            ShippingAddress shippingAddress = new ShippingAddress();
            shippingAddress.setCustomer_name(item.getLastname() + item.getFirstname());
            if (item.getStreet() != null && !item.getStreet().isEmpty()) {

                shippingAddress.setStreet(item.getStreet().get(0));
            }
            shippingAddress.setTelephone(item.getTelephone());
            if (customAttributes != null) {
                for (CustomAttribute a : customAttributes) {
                    if ("district".equalsIgnoreCase(a.getAttributeCode())) {
                        shippingAddress.setDistrict(a.getValue());
                    } else if ("district_id".equalsIgnoreCase(a.getAttributeCode())) {
                        shippingAddress.setDistrict_id(Integer.valueOf(a.getValue()));
                    } else if ("city_id".equalsIgnoreCase(a.getAttributeCode())) {
                        shippingAddress.setCity(item.getCity());
                        shippingAddress.setCity_id(Integer.valueOf(a.getValue()));
                    } else if ("town".equalsIgnoreCase(a.getAttributeCode())) {
                        shippingAddress.setTown(a.getValue());
                    } else if ("town_id".equalsIgnoreCase(a.getAttributeCode())) {
                        shippingAddress.setTown_id(Integer.valueOf(a.getValue()));
                    }
                }
            }
            shippingAddress.setAddress_id(item.getId());
            shippingAddress.setRegion(region == null ? null : region.getRegion());
            shippingAddress.setRegion_id(region == null ? null : region.getRegionId().intValue());


            boolean isDefaultAddress = false;
            if (item.getDefaultShipping() != null) {
                isDefaultAddress = Boolean.TRUE.equals(item.getDefaultShipping());
            }
            new AppNavigator(mContext).gotoAddAddress(new Gson().toJson(shippingAddress), isDefaultAddress, isInvoice);

        });
        // The swipe menu is closed first so the recycled row does not stay open. Then the address
        // id is sent along with the stored access token.
        holder.btnDelete.setOnClickListener(view -> {
            holder.swipeMenuLayout.quickClose();
            APIRequestUtil.deleteOwnAddressDetail(
                    SpUtil.getString("access_token"), item.getId()
                    , response -> {
                        // Code 0 means success. The list here is not changed; instead an
                        // AddAddressEvent with no address is posted for the screen to react to.
                        // Other codes show the server message, and a request error is only logged.
                        if (0 == response.getCode()) {
                            EventBusUtil.getInstance().post(new AddAddressEvent(null));
                        } else {
                            ToastUtil.showAppShortText(response.getMessage());
                        }
                    }, error -> {
                        LogUtil.errorWithThrowable(error.getMessage(), error);
                    });
        });
        //判断是否默认地址
        holder.txtDefault.setVisibility(Boolean.TRUE.equals(item.getDefaultShipping()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public AddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. Passing the parent
        // still lets the layout's params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_address, parent, false);
        return new AddressAdapter.ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Always matches the current list size; the list must not be null.
        return this.dataList.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_cus_name)
        public TextView txtCusName;
        @BindView(R.id.swipeMenuLayout)
        public SwipeMenuLayout swipeMenuLayout;
        @BindView(R.id.txt_phone)
        public TextView txtPhone;
        @BindView(R.id.txt_default)
        public TextView txtDefault;
        @BindView(R.id.txt_all_address)
        public TextView txtAllAddress;
        @BindView(R.id.rel_address)
        public RelativeLayout relAddress;
        @BindView(R.id.lin_detail)
        public LinearLayout linDetail;
        @BindView(R.id.img_goto_detail)
        public ImageView imgGotoDetail;
        @BindView(R.id.btnDelete)
        public Button btnDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
