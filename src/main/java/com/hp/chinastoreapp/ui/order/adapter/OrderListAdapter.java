/*
 * Fills a RecyclerView with one row per order, showing its id, a status label, its goods and the
 * actions that status allows. Each bind first resets every optional button and label to hidden,
 * then a switch on the order status reveals the matching ones. For unpaid preorders, the holder's
 * updateTime parses the final-payment dates and starts a per-second countdown. That countdown is
 * stored on both the holder and the order bean, so a later bind of either can cancel it. Button
 * clicks are not handled here; each posts an event carrying the order to the shared event bus.
 */
package com.hp.chinastoreapp.ui.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.PreOrderInfo;
import com.hp.chinastoreapp.model.response.MyOrderHistoryResponse;
import com.hp.chinastoreapp.ui.order.event.OrderItemCancelOrderClick;
import com.hp.chinastoreapp.ui.order.event.OrderItemClick;
import com.hp.chinastoreapp.ui.order.event.OrderItemDelClick;
import com.hp.chinastoreapp.ui.order.event.OrderItemReorderClickEvent;
import com.hp.chinastoreapp.ui.order.event.OrderItemToPayClick;
import com.hp.chinastoreapp.ui.order.weight.RefreshCountDownTimerForBusiness;
import com.hp.chinastoreapp.ui.widget.OrderItemGoodsView;

import app.util.DecimalFormatter;
import app.util.TextFormatUtil;

import app.util.EventBusUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 订单页面列表适配器
 *
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    /**
     * Used for colour resources and to build the goods views added to each row.
     */
    public Context mContext;

    /**
     * The caller's list is stored as given, so later changes to it appear only after the adapter
     * is notified of them.
     */
    public List<MyOrderHistoryResponse.DataBean.OrderBean> dataList;
    public int form;

    public OrderListAdapter(Context context, List<MyOrderHistoryResponse.DataBean.OrderBean> data) {
        mContext = context;
        dataList = data;
    }

    @Override
    public OrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_order, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MyOrderHistoryResponse.DataBean.OrderBean itt = dataList.get(position);
        holder.txtOrderId.setText("订单号 " + itt.getIncrement_id());

        String orderStatus = itt.getStatus();//订单状态
        // A null payment or payment method is fine, because the method is only compared with
        // equals on string literals.
        String payType = itt.getPayment() == null ? null : itt.getPayment().getMethod();//支付方式
        // Rows are recycled, so every conditional view is hidden first; otherwise a pay or reorder
        // button left over from another order would stay visible.
        holder.imgDel.setVisibility(View.GONE);
        holder.btnToPay.setVisibility(View.GONE);
        holder.btnCancelOrder.setVisibility(View.GONE);
        holder.txtMsg.setVisibility(View.GONE);
        holder.btnReorder.setVisibility(View.GONE);
        holder.btnPaydj.setVisibility(View.GONE);
        holder.btnPayWk.setVisibility(View.GONE);
        if (holder.txt_yy_ys_timer != null) {
            holder.txt_yy_ys_timer.setVisibility(View.GONE);
        }
        if (holder.layoutTimer != null) {
            holder.layoutTimer.setVisibility(View.GONE);
        }
        holder.txtOrderType.setVisibility(View.VISIBLE);
        // Stops the countdown started for whichever order this holder showed before, so it no
        // longer writes into views that now belong to a different order.
        if (holder.runningTimer != null) {
            holder.runningTimer.cancel();
            holder.runningTimer = null;
        }

        // A null status would throw NullPointerException here, because switching on a String calls
        // its hashCode.
        switch (orderStatus) {
            case "order_confirmed":
            case "order_submitted":
            case "pending_payment":
            case "under_review":
            // Five server statuses share one label, and each can be cancelled from the list.
            case "processing"://待发货
                holder.txtOrderType.setText("待发货");
                holder.txtOrderType.setTextColor(mContext.getResources().getColor(R.color.font_color_blue));
                holder.btnCancelOrder.setEnabled(true);
                holder.btnCancelOrder.setVisibility(View.VISIBLE);
                holder.txtMsg.setVisibility(View.VISIBLE);
                break;
            case "shipped":
                holder.txtOrderType.setText("待收货");
                holder.txtOrderType.setTextColor(mContext.getResources().getColor(R.color.font_color_blue));
                holder.txtMsg.setVisibility(View.VISIBLE);
                break;
            case "abandoned":
            case "refunded":
            case "canceled":
                holder.txtOrderType.setText("已取消");
                holder.txtOrderType.setTextColor(mContext.getResources().getColor(R.color.font_color_gray));
                holder.imgDel.setVisibility(View.GONE);
                holder.txtMsg.setVisibility(View.VISIBLE);
                if (itt.getExtension_attributes() != null && itt.getExtension_attributes().isCan_reorder()) {
                    holder.btnReorder.setVisibility(View.VISIBLE);
                }
                break;
            case "pending":
            case "new":
                holder.txtOrderType.setText("待支付");
                holder.txtOrderType.setTextColor(mContext.getResources().getColor(R.color.font_color_blue));
                holder.btnCancelOrder.setEnabled(true);
                holder.btnCancelOrder.setVisibility(View.VISIBLE);
                // The pay button appears only for these two payment methods; a null method fails
                // both equals checks, so the button stays hidden.
                if ("wechatpay".equals(payType) || "alipay".equals(payType)) {
                    holder.btnToPay.setVisibility(View.VISIBLE);
                }
                break;
            case "complete":
                holder.txtOrderType.setText("已签收");
                holder.txtOrderType.setTextColor(mContext.getResources().getColor(R.color.font_color_gray));
                holder.imgDel.setVisibility(View.GONE);
                holder.txtMsg.setVisibility(View.VISIBLE);
                if (itt.getExtension_attributes() != null && itt.getExtension_attributes().isCan_reorder()) {
                    holder.btnReorder.setVisibility(View.VISIBLE);
                }
                break;
        }

        //动态添加订单下的商品数据

        holder.linContainer.removeAllViews();
        // The summary line is shown for every order, whatever the status branch chose.
        holder.txtMsg.setVisibility(View.VISIBLE);
        boolean isShow = true;
        // Sums qty_ordered across the items; for example, items with quantities 2 and 1 give
        // "共3件商品".
        int totalNum = 0;//共x件商品

        List<MyOrderHistoryResponse.DataBean.OrderBean.ItemsBean> itemlist = itt.getItems();
        // A null or empty item list leaves the container empty and the count at 0, so the summary
        // reads "共0件商品" followed by the grand total.
        if (itemlist != null && itemlist.size() > 0) {
            OrderItemGoodsView view;
            for (MyOrderHistoryResponse.DataBean.OrderBean.ItemsBean item : itemlist) {
                totalNum += item.getQty_ordered();
                view = new OrderItemGoodsView(mContext);
                view.udpateViewByData(item);
                holder.linContainer.addView(view);//把view添加到Layout中
            }
            //预售单未支付时，显示定金、尾款和倒计时
            if ((itt.getExtension_attributes() != null && itt.getExtension_attributes().isIs_preorder()
                    && "new".equals(orderStatus)) || "pending".equals(orderStatus)) {
                // Only the first item's preorder info drives the deposit and balance display for
                // the whole order.
                MyOrderHistoryResponse.DataBean.OrderBean.ItemsBean items = itemlist.get(0);
                if (items.getExtension_attributes() != null && items.getExtension_attributes().getPreorder_info() != null) {
                    PreOrderInfo preOrderInfo = items.getExtension_attributes().getPreorder_info();
                    // This total is a default that updateTime may overwrite with deposit details;
                    // it stays only when the dates fail to parse or the final-payment window has
                    // already ended.
                    holder.txtMsg.setText(TextFormatUtil.format("共" + totalNum + "件商品" + " 合计:￥" + DecimalFormatter.formatFloat(itt.getGrand_total())));
                    holder.updateTime(mContext, itt, preOrderInfo, preOrderInfo.getBalance_final_payment_date(), preOrderInfo.getEnd_date());
                    // The countdown takes the place of the status label, and isShow turns false so
                    // the summary below is not written a second time.
                    holder.txtOrderType.setVisibility(View.GONE);
                    isShow = false;
                }
            }
        }
        if (isShow) {
            holder.txtMsg.setText(TextFormatUtil.format("共" + totalNum + "件商品" + " 合计:￥" + DecimalFormatter.formatFloat(itt.getGrand_total())));
        }
        // Listeners are replaced on every bind, so each click posts an event for the order bound
        // now, captured as the final itt.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.getBus().post(new OrderItemClick(itt));
            }
        });

        holder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.getBus().post(new OrderItemDelClick(itt));
            }
        });

        holder.btnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.getBus().post(new OrderItemCancelOrderClick(itt));
            }
        });

        holder.btnToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.getBus().post(new OrderItemToPayClick(itt));
            }
        });

        holder.btnReorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.getBus().post(new OrderItemReorderClickEvent(itt));
            }
        });
    }

    /**
     * Fields are public so the binding class can assign them directly after ButterKnife.bind in
     * the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lin_order)
        public LinearLayout linOrder;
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
        @BindView(R.id.btn_to_paydj)
        public TextView btnPaydj;
        @BindView(R.id.btn_go_paywk)
        public TextView btnPayWk;
        @BindView(R.id.layoutTimer)
        public View layoutTimer;

        @BindView(R.id.txt_order_id)
        public TextView txtOrderId;
        @BindView(R.id.txt_order_type)
        public TextView txtOrderType;
        @BindView(R.id.img_del)
        public ImageView imgDel;
        @BindView(R.id.lin_container)
        public LinearLayout linContainer;
        @BindView(R.id.txt_msg)
        public TextView txtMsg;
        @BindView(R.id.btn_cancel_order)
        public TextView btnCancelOrder;
        @BindView(R.id.btn_to_pay)
        public TextView btnToPay;
        @BindView(R.id.btn_reorder)
        public TextView btnReorder;

        /**
         * The countdown this holder last started, or null; onBindViewHolder cancels it before
         * showing another order.
         */
        private RefreshCountDownTimerForBusiness runningTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Chooses between the deposit stage and the balance stage by comparing now with the two
         * dates, then sets the matching button, summary text and countdown. Dates are parsed as
         * "yyyy-MM-dd HH:mm:ss" in the device's default time zone. If either date fails to parse,
         * nothing below runs and the row keeps the total set by the caller.
         */
        private void updateTime(Context context, final MyOrderHistoryResponse.DataBean.OrderBean itt, PreOrderInfo preOrderInfo, String balance_final_payment_date, String end_date) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date finalPayTime = null;
            Date enterTime = null;
            Date timeNow = null;
            try {
                finalPayTime = sdf.parse(balance_final_payment_date);
                enterTime = sdf.parse(end_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (finalPayTime != null && enterTime != null) {
                timeNow = new Date();
                // Milliseconds until the final payment opens (tt1) and until it closes (tt2); for
                // example, at 10:00 with the balance opening at 12:00, tt1 is 7,200,000 and the
                // deposit branch counts down two hours.
                long tt1 = finalPayTime.getTime() - timeNow.getTime();
                long tt2 = enterTime.getTime() - timeNow.getTime();
                // The order bean keeps its own timer reference, so a countdown started when this
                // order was bound earlier is stopped before a new one starts.
                if (itt.countDownTimerForBusiness != null) {
                    itt.countDownTimerForBusiness.cancel();
                }
                // A negative tt1 means the balance window has opened; a tt1 of exactly 0 still
                // takes the deposit branch. Once tt2 is no longer positive, the balance window has
                // closed and no button or timer is shown.
                if (tt1 < 0) {
                    //尾款开始时间 到 结束时间之间显示去支付尾款，格式为 “去支付尾款 ￥v”
                    if (tt2 > 0) {
                        btnPayWk.setVisibility(View.VISIBLE);
                        btnToPay.setVisibility(View.GONE);
                        btnPayWk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventBusUtil.getBus().post(new OrderItemToPayClick(1, itt));
                            }
                        });
                        btnPayWk.setText("去支付尾款 ￥" + DecimalFormatter.formatFloat(preOrderInfo.getBalance()));

                        txtMsg.setText(TextFormatUtil.format("实付定金 ￥" + DecimalFormatter.formatFloat(preOrderInfo.getDeposit())));
                        txtMsg.append(TextFormatUtil.format("预售再减 ￥" + DecimalFormatter.formatFloat(preOrderInfo.getInflated_amount())));
                        txtMsg.append(TextFormatUtil.format("优惠券减 ￥" + DecimalFormatter.formatFloat(itt.getDiscount_amount())));
                        txt_yy_ys_timer.setVisibility(View.VISIBLE);
                        layoutTimer.setVisibility(View.VISIBLE);
                        // Counts down tt2 milliseconds, the time left to pay the balance, and
                        // updates the day, hour, minute and second views every 1000 ms; the finish
                        // callback does nothing, so the row only changes on its next bind.
                        itt.countDownTimerForBusiness = new RefreshCountDownTimerForBusiness(context, txt_timeDay, txt_timeHour, txt_timeMinute, txt_timeSecond, tt2, 1000, new RefreshCountDownTimerForBusiness.CountDownListener() {
                            @Override
                            public void onCountDownFinish() {

                            }
                        });
                        itt.countDownTimerForBusiness.start();
                        // Remembered on the holder so the next bind can cancel it.
                        runningTimer = itt.countDownTimerForBusiness;
                    }
                } else {
                    //尾款开始前：显示去支付定金，并倒计时到尾款开始时间
                    //balance_final_payment_date   尾款开始时间
                    //end_date  尾款结束时间
                    btnToPay.setVisibility(View.GONE);
                    // Before the balance window opens, the summary lists the deposit, the preorder
                    // reduction and the coupon discount on one line.
                    txtMsg.setText(TextFormatUtil.format("实付定金 ￥" + DecimalFormatter.formatFloat(preOrderInfo.getDeposit()) + "预售再减 ￥" + DecimalFormatter.formatFloat(preOrderInfo.getInflated_amount()) + " 优惠券减 ￥" + DecimalFormatter.formatFloat(itt.getDiscount_amount())));
                    btnPaydj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    btnPaydj.setText(TextFormatUtil.format("去支付定金 ￥" + DecimalFormatter.formatFloat(preOrderInfo.getDeposit())));
                    btnPaydj.setVisibility(View.VISIBLE);
                    btnPaydj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBusUtil.getBus().post(new OrderItemToPayClick(1, itt));
                        }
                    });
                    txt_yy_ys_timer.setVisibility(View.VISIBLE);
                    layoutTimer.setVisibility(View.VISIBLE);
                    // Counts down tt1, the time until the balance window opens, instead of tt2.
                    itt.countDownTimerForBusiness = new RefreshCountDownTimerForBusiness(context, txt_timeDay, txt_timeHour, txt_timeMinute, txt_timeSecond, tt1, 1000, new RefreshCountDownTimerForBusiness.CountDownListener() {
                        @Override
                        public void onCountDownFinish() {

                        }
                    });
                    itt.countDownTimerForBusiness.start();
                    runningTimer = itt.countDownTimerForBusiness;
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than throwing.
        return dataList == null ? 0 : dataList.size();
    }

}
