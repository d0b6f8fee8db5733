/*
 * Shows one product row of an order or cart by inflating item_cart_order_goods, binding it with
 * ButterKnife, and filling it from a CartItem or a QuoteCartItem. Both overloads set the image,
 * item number, name, price, and quantity. The CartItem path also switches the stock views on state
 * and isBackOrder, and the QuoteCartItem path instead makes layout_sy visible. The view is meant
 * to be refilled by calling an overload again.
 */
package com.hp.chinastoreapp.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.CartItem;
import com.hp.chinastoreapp.model.QuoteCartItem;

import app.util.DecimalFormatter;
import app.util.TextFormatUtil;

import com.bumptech.glide.Glide;

public class OrderCartGoodsView extends LinearLayout {
    @BindView(R.id.img_goods)
    public ImageView imgGoods;
    @BindView(R.id.txt_goods_num)
    public TextView txtGoodsNum;
    @BindView(R.id.txt_goods_name)
    public TextView txtGoodsName;
    @BindView(R.id.txt_goods_price)
    public TextView txtGoodsPrice;
    @BindView(R.id.txt_count)
    public TextView txtCount;
    @BindView(R.id.lin_goods)
    public LinearLayout linGoods;
    @BindView(R.id.lin_out_stock)
    public LinearLayout linOutStock;
    @BindView(R.id.txt_store_status)
    public TextView txtStoreStatus;
    @BindView(R.id.txt_send_time)
    public TextView txtSendTime;
    @BindView(R.id.lin_stock)
    public RelativeLayout linStock;
    @BindView(R.id.layout_sy)
    public View layout_sy;
    private Context mContext;

    public OrderCartGoodsView(Context context) {
        this(context, null);
    }


    public OrderCartGoodsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderCartGoodsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OrderCartGoodsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }


    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        // Passing this as parent with attachToRoot false applies the XML root's layout attributes
        // as LinearLayout params, and the explicit addView then attaches the row exactly once.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cart_order_goods, this, false);
        this.addView(view);
        // Must follow addView, since the bindings search this view's children.
        ButterKnife.bind(this);
    }

    /**
     * getExtension_attributes() is dereferenced for both the image and the item number, so it must
     * not return null.
     */
    public void updateViewByData(CartItem item) {
        if (item != null) {
            Glide.with(mContext).load(item.getExtension_attributes().getImage()).into(imgGoods);
            txtGoodsNum.setText("商品编号:" + item.getExtension_attributes().getSku());
            txtGoodsName.setText(item.getName());
            txtGoodsPrice.setText(TextFormatUtil.formatPrice("￥" + DecimalFormatter.formatFloat(item.getPrice())));
            // Example: qty 2 is shown as "x2".
            txtCount.setText("x" + item.getQty());
            // state 1: in stock, state 0: out of stock
            switch (item.getState()) {
                case 1:
                    // The status label is reset, as the back-order branch sets its own text.
                    txtStoreStatus.setText("有货");
                    txtStoreStatus.setVisibility(VISIBLE);
                    // A null promise becomes an empty string, so no text from an earlier item
                    // stays in the send-time view.
                    txtSendTime.setText(item.getPromise() != null ? item.getPromise() : "");
                    linStock.setVisibility(VISIBLE);
                    linOutStock.setVisibility(GONE);
                    break;
                case 0:
                    // A back-ordered item (isBackOrder == 1) shows the same stock row as an
                    // in-stock item but with the ordering label; any other value shows the
                    // out-of-stock panel.
                    if (item.getIsBackOrder() == 1) {
                        txtStoreStatus.setText("订货中");
                        txtStoreStatus.setVisibility(VISIBLE);
                        txtSendTime.setText(item.getPromise() != null ? item.getPromise() : "");
                        linStock.setVisibility(VISIBLE);
                        linOutStock.setVisibility(GONE);
                    } else {
                        linStock.setVisibility(GONE);
                        linOutStock.setVisibility(VISIBLE);
                    }
                    break;
            }
        }

    }

    /**
     * The item number comes from item.getSku() rather than from the extension attributes, and the
     * stock views are left untouched. Nothing in this class hides layout_sy again once it is
     * shown.
     */
    public void updateViewByData(QuoteCartItem item) {
        if (item != null) {
            Glide.with(mContext).load(item.getExtension_attributes().getImage()).into(imgGoods);
            txtGoodsNum.setText("商品编号:" + item.getSku());
            txtGoodsName.setText(item.getName());
            txtGoodsPrice.setText(TextFormatUtil.formatPrice("￥" + DecimalFormatter.formatFloat(item.getPrice())));
            txtCount.setText("x" + item.getQty());
            layout_sy.setVisibility(VISIBLE);
        }

    }

}
