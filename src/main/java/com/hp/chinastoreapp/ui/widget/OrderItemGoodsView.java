/*
 * Shows one ordered product as an image, name, item-number label, price and quantity, and can also
 * show a pre-order header with a countdown. Each of the three udpateViewByData overloads fills the
 * same row from a different response model. updateHeader decides whether the header is visible,
 * stores the pre-order info and hands its two date strings to updateTime. updateTime starts one
 * countdown timer, toward whichever deadline comes next. The attach and detach callbacks cancel
 * that timer and rebuild it, so it only runs while the view is in a window.
 */
package com.hp.chinastoreapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.OrderTrackingProduct;
import com.hp.chinastoreapp.model.PreOrderInfo;
import com.hp.chinastoreapp.model.response.GetOrderDetailResponse;
import com.hp.chinastoreapp.model.response.MyOrderHistoryResponse;
import com.hp.chinastoreapp.ui.order.weight.RefreshCountDownTimerForBusiness;

import app.util.DecimalFormatter;
import app.util.TextFormatUtil;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import android.support.annotation.Nullable;

public class OrderItemGoodsView extends LinearLayout {

    @BindView(R.id.img_goods)
    public ImageView imgGoods;
    @BindView(R.id.txt_goods_name)
    public TextView txtGoodsName;
    @BindView(R.id.txt_goods_price)
    public TextView txtGoodsPrice;
    @BindView(R.id.lin_order_goods)
    public LinearLayout linOrderGoods;
    @BindView(R.id.txt_goods_num)
    public TextView txtGoodsNum;
    @BindView(R.id.txt_goods_qty)
    public TextView txtGoodsQty;
    @BindView(R.id.view_line)
    public View viewLine;

    @BindView(R.id.headerLayout)
    public LinearLayout headerLayout;
    @BindView(R.id.layout_sy)
    public View layout_sy;
    @BindView(R.id.txt_order_id)
    public TextView txtOrderId;
    @BindView(R.id.txt_timeDay)
    public TextView txt_timeDay;
    @BindView(R.id.txt_timeHour)
    public TextView txt_timeHour;
    @BindView(R.id.txt_timeMinute)
    public TextView txt_timeMinute;
    @BindView(R.id.txt_timeSecond)
    public TextView txt_timeSecond;
    @BindView(R.id.txt_yy_ys_timer)
    public View txt_yy_ys_timer;

    /**
     * Kept for Glide loads and for building countdown timers after construction.
     */
    private Context mContext;

    public OrderItemGoodsView(Context context) {
        this(context, null);
    }

    /**
     * There is at most one live timer per view, because every path that starts a new one cancels
     * the previous one first.
     */
    private RefreshCountDownTimerForBusiness countDownTimerForBusiness;

    /**
     * Non-null only while the header is showing, and onAttachedToWindow uses it to rebuild the
     * countdown.
     */
    private PreOrderInfo mPreOrderInfo;

    public OrderItemGoodsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderItemGoodsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OrderItemGoodsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without attaching it and is then added as the single child, so
        // its root layout params are kept. ButterKnife can then find the ids under this view.
        View customView = inflater.inflate(R.layout.item_order_goods, this, false);

        addView(customView);
        ButterKnife.bind(this);

    }

    /**
     * Fills the row from an order-history item, whose image comes from its extension attributes.
     * The price is formatted to a decimal string, prefixed with the yuan sign and then passed
     * through formatPrice.
     */
    public void udpateViewByData(MyOrderHistoryResponse.DataBean.OrderBean.ItemsBean itemsBean) {

        Glide.with(mContext).load(itemsBean.getExtension_attributes().getImage()).into(imgGoods);
        txtGoodsNum.setText("商品编号:" + itemsBean.getSku());
        txtGoodsName.setText(itemsBean.getName());
        txtGoodsPrice.setText(TextFormatUtil.formatPrice("￥" + DecimalFormatter.formatFloat(itemsBean.getPrice())));
        txtGoodsQty.setText("x " + itemsBean.getQty_ordered());
    }

    /**
     * The same rendering as the history overload, but it reads the product_* fields of an
     * order-detail item.
     */
    public void udpateViewByData(GetOrderDetailResponse.DataBean.OrderInfoBean.ItemsBean itemsBean) {

        Glide.with(mContext).load(itemsBean.getProduct_image()).into(imgGoods);
        txtGoodsNum.setText("商品编号:" + itemsBean.getProduct_sku());
        txtGoodsName.setText(itemsBean.getProduct_name());
        txtGoodsPrice.setText(TextFormatUtil.formatPrice("￥" + DecimalFormatter.formatFloat(itemsBean.getProduct_unit_price())));
        txtGoodsQty.setText("x " + itemsBean.getProduct_qty());
    }

    /**
     * Shows the header only when both the order and the item's pre-order info exist. Otherwise it
     * clears the stored info, stops any timer and hides both header views.
     */
    public void updateHeader(GetOrderDetailResponse.DataBean.OrderInfoBean orderInfoBean,
                             GetOrderDetailResponse.DataBean.OrderInfoBean.ItemsBean itemsBean) {

        if (orderInfoBean == null || itemsBean.getPreorder_info() == null) {
            mPreOrderInfo = null;
            if (countDownTimerForBusiness != null) {
                countDownTimerForBusiness.cancel();
            }
            layout_sy.setVisibility(GONE);
            headerLayout.setVisibility(GONE);
            return;
        }
        headerLayout.setVisibility(VISIBLE);

        txtOrderId.setText("订单号 " + orderInfoBean.getOrder_id());
        PreOrderInfo preOrderInfo = itemsBean.getPreorder_info();
        mPreOrderInfo = preOrderInfo;
        layout_sy.setVisibility(VISIBLE);
        // The final-payment date marks when balance payment opens, and the end date marks when it
        // closes.
        updateTime(mContext, preOrderInfo, preOrderInfo.getBalance_final_payment_date(), preOrderInfo.getEnd_date());

    }

    /**
     * Both strings must match the pattern below. If either one fails to parse, the exception is
     * printed and the method returns before any timer is touched.
     */
    private void updateTime(Context context, PreOrderInfo preOrderInfo, String str_BalanceFinalPayment, String str_EndDate) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date BalanceFinalPayment = null;
        Date EndDate = null;
        try {
            BalanceFinalPayment = format.parse(str_BalanceFinalPayment);
            EndDate = format.parse(str_EndDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (BalanceFinalPayment == null || EndDate == null)
            return;

        // "当前时间"
        Date mDate = new Date();
        // 尾款支付开始时间与当前时间差
        long differenceBalanceFinalPayment = BalanceFinalPayment.getTime() - mDate.getTime();
        // 尾款支付结束时间与当前时间差
        long differenceEndDate = EndDate.getTime() - mDate.getTime();
        // Cancelling here keeps a rebuild, from updateHeader or from re-attachment, from leaving
        // two timers writing to the same four TextViews.
        if (countDownTimerForBusiness != null) {
            countDownTimerForBusiness.cancel();
        }
        // Example: payment opened 1 hour ago and closes in 30 minutes. The first value is
        // -3,600,000 and the second is 1,800,000, so this branch counts down the 1,800,000 ms to
        // the close. A difference of exactly 0 falls to the else branch.
        if (differenceBalanceFinalPayment < 0) {// 开始支付尾款
            txt_yy_ys_timer.setVisibility(GONE);
            // When both moments have passed, no timer is started and the digits keep whatever they
            // last showed.
            if (differenceEndDate > 0) {
                countDownTimerForBusiness = new RefreshCountDownTimerForBusiness(context, txt_timeDay, txt_timeHour, txt_timeMinute, txt_timeSecond, differenceEndDate, 1000, new RefreshCountDownTimerForBusiness.CountDownListener() {
                    @Override
                    public void onCountDownFinish() {

                    }
                });
                countDownTimerForBusiness.start();
            }
        } else {// 尚未开始支付尾款
            // txt_yy_ys_timer is shown only while final payment has not yet opened.
            txt_yy_ys_timer.setVisibility(VISIBLE);
            // Example: payment opens in 2 hours, so the view counts down 7,200,000 ms, ticking
            // every 1000 ms. The finish callback is empty, so the display does not switch to the
            // closing countdown by itself.
            countDownTimerForBusiness = new RefreshCountDownTimerForBusiness(context, txt_timeDay, txt_timeHour, txt_timeMinute, txt_timeSecond, differenceBalanceFinalPayment, 1000, new RefreshCountDownTimerForBusiness.CountDownListener() {
                @Override
                public void onCountDownFinish() {

                }
            });
            countDownTimerForBusiness.start();
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recomputes both differences from the current clock, because the timer was cancelled on
        // detach and the old remaining time is out of date.
        if (mPreOrderInfo != null) {
            updateTime(mContext, mPreOrderInfo, mPreOrderInfo.getBalance_final_payment_date(), mPreOrderInfo.getEnd_date());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so it no longer updates the TextViews while the view is off screen.
        if (countDownTimerForBusiness != null) {
            countDownTimerForBusiness.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Fills the row from a tracking product, for use inside OrderItemTrackGoodsView.
     */
    public void udpateViewByData(OrderTrackingProduct product) {

        Glide.with(mContext).load(product.getImageUrl()).into(imgGoods);
        txtGoodsNum.setText("商品编号:" + product.getSku());
        txtGoodsName.setText(product.getName());
        txtGoodsPrice.setText(TextFormatUtil.formatPrice("￥" + DecimalFormatter.formatFloat(product.getPrice())));
        txtGoodsQty.setText("x " + product.getQty());
        // Hides the divider, unlike the other two overloads, which leave it as it is.
        viewLine.setVisibility(GONE);
    }
}
