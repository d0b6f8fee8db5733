/*
 * Shows one shipment: its products as OrderItemGoodsView rows, then the tracking number and
 * carrier, then a list of tracking events that can be opened and closed. udpateViewByData rebuilds
 * the product rows and always resets to the collapsed view. openCloseTrack then switches between
 * showing only the first event and showing all of them, using the isOpened flag to choose. The
 * toggle button is hidden whenever there are no events.
 */
package com.hp.chinastoreapp.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.OrderTrackData;
import com.hp.chinastoreapp.model.OrderTracking;
import com.hp.chinastoreapp.model.OrderTrackingProduct;

import java.util.List;

import android.support.annotation.Nullable;

public class OrderItemTrackGoodsView extends LinearLayout {

    @BindView(R.id.lin_container_goods)
    public LinearLayout linContainerGoods;
    @BindView(R.id.txt_track_no)
    public TextView txtTrackNo;
    @BindView(R.id.txt_carrier_code)
    public TextView txtCarrierCode;
    @BindView(R.id.lin_container_track)
    public LinearLayout linContainerTrack;
    @BindView(R.id.btn_up_down)
    public TextView btnUpDown;

    private Context mContext;
    /**
     * Records which form the next call to openCloseTrack will draw, not the form shown now. Once
     * the collapsed form is drawn it becomes true, and once the expanded form is drawn it becomes
     * false.
     */
    private boolean isOpened = false;

    public OrderItemTrackGoodsView(Context context) {
        this(context, null);
    }

    /**
     * Held so that button clicks can read the tracking events again after the data call.
     */
    private OrderTracking curOrderTracking;

    public OrderItemTrackGoodsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderItemTrackGoodsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OrderItemTrackGoodsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.item_order_track_goods, this, false);

        addView(customView);
        ButterKnife.bind(this);

    }

    public void udpateViewByData(OrderTracking orderTracking) {
        this.curOrderTracking = orderTracking;

        List<OrderTrackingProduct> items = orderTracking.getItems();
        // Clearing first lets the same view be bound again without duplicating product rows.
        linContainerGoods.removeAllViews();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                OrderTrackingProduct product = items.get(i);
                // Each product gets a fresh row, and that overload hides the row's divider.
                OrderItemGoodsView goodsView = new OrderItemGoodsView(mContext);
                goodsView.udpateViewByData(product);
                linContainerGoods.addView(goodsView);
            }
        }

        linContainerTrack.removeAllViews();
        // An empty or null value clears the text rather than leaving a previous shipment's number.
        if (!TextUtils.isEmpty(orderTracking.getTracking_number())) {
            txtTrackNo.setText("物流单号: " + orderTracking.getTracking_number());
        } else {
            txtTrackNo.setText("");
        }
        if (!TextUtils.isEmpty(orderTracking.getCarrier_code())) {
            txtCarrierCode.setText("物流公司: " + orderTracking.getCarrier_code());
        } else {
            txtCarrierCode.setText("");
        }
        // isOpened is reset here, so each data update renders the collapsed form.
        isOpened = false;
        // With isOpened false, this draws the collapsed form and sets isOpened to true, so the
        // first click expands the list.
        openCloseTrack();

    }

    @OnClick({R.id.btn_up_down})
    public void openCloseBtnClick(View view) {
        openCloseTrack();
    }

    /**
     * Reads the events from the stored tracking object, so it does nothing useful before
     * udpateViewByData has set it.
     */
    private void openCloseTrack() {
        List<OrderTrackData> track_data = null;
        if (curOrderTracking != null) {
            track_data = curOrderTracking.getTrack_data();
        }
        // With no events there is nothing to toggle, so the button is hidden and the method
        // returns. The container was already cleared in udpateViewByData.
        if (track_data == null || track_data.isEmpty()) {
            btnUpDown.setVisibility(GONE);
            return;
        } else {
            btnUpDown.setVisibility(VISIBLE);
            // 展开
            if (isOpened) {
                linContainerTrack.removeAllViews();
                if (track_data.size() > 0) {
                    for (int i = 0; i < track_data.size(); i++) {
                        OrderTrackData orderTrackData = track_data.get(i);

                        OrderTrackingItemView orderTrackingItemView = new OrderTrackingItemView(mContext);
                        // This writes into the shared OrderTrackData objects, so the type persists
                        // on the model. Entries in the middle keep whatever type they already
                        // carry. With a single entry, LAST overwrites FIRST.
                        if (i == 0) {
                            orderTrackData.setType(OrderTrackingItemView.FIRST);
                        }
                        if (i == track_data.size() - 1) {
                            orderTrackData.setType(OrderTrackingItemView.LAST);
                        }
                        // isOpened is true in this branch, so each item view draws the connecting
                        // lines of the expanded timeline.
                        orderTrackingItemView.updateViewByData(orderTrackData, isOpened);
                        linContainerTrack.addView(orderTrackingItemView);
                    }
                }
                Drawable nav_up = getResources().getDrawable(R.mipmap.icon_track_up_arrow);
                // setCompoundDrawables needs explicit bounds, so the intrinsic minimum size is
                // used.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                btnUpDown.setCompoundDrawables(nav_up, null, null, null);
                btnUpDown.setText("收起");
                // The next click will therefore take the collapsed branch.
                isOpened = false;
            } else {
                linContainerTrack.removeAllViews();
                // 收起 只最新一条物流
                if (track_data.size() > 0) {
                    // Only the first entry is drawn, and it is marked FIRST so its item view shows
                    // the current-event icon.
                    OrderTrackData orderTrackData = track_data.get(0);
                    orderTrackData.setType(OrderTrackingItemView.FIRST);

                    OrderTrackingItemView orderTrackingItemView = new OrderTrackingItemView(mContext);
                    // isOpened is false here, so a FIRST item shows only its icon, without the
                    // line below.
                    orderTrackingItemView.updateViewByData(orderTrackData, isOpened);
                    linContainerTrack.addView(orderTrackingItemView);
                }
                Drawable nav_up = getResources().getDrawable(R.mipmap.icon_track_down_arrow);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                btnUpDown.setCompoundDrawables(nav_up, null, null, null);
                btnUpDown.setText("展开详情");
                isOpened = true;
            }
        }
    }

}
