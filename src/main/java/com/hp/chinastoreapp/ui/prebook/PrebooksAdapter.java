/*
 * Turns a list of Prebooking items into RecyclerView rows, each showing a product's image, name,
 * SKU, spec titles, prices and quantity, plus a prebooking state. onCreateViewHolder inflates
 * item_probook, and onBindViewHolder passes the item at that position to updateViewByData, which
 * fills the product fields and then calls updateTime. updateTime parses the prebooking start and
 * end dates and cancels earlier countdowns. It then shows the checkout controls once the start has
 * passed, or else a cancel button and a per-second countdown to the start. A running timer is
 * referenced both from the item and from the holder whose views it updates.
 */
package com.hp.chinastoreapp.ui.prebook;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.Prebooking;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.model.TechSpecs;
import com.hp.chinastoreapp.ui.order.weight.RefreshCountDownTimerForBusiness;
import com.hp.chinastoreapp.ui.widget.SquareImageView;

import app.util.DecimalFormatter;
import app.util.TextFormatUtil;

import com.bumptech.glide.Glide;

import app.util.EventBusUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PrebooksAdapter extends RecyclerView.Adapter<PrebooksAdapter.ViewHolder> {

    /**
     * The adapter reads this list directly, so callers who change it must notify the adapter
     * themselves.
     */
    public List<Prebooking> dataList;
    public Context mContext;

    public PrebooksAdapter(Context activity, List<Prebooking> dataList) {
        super();
        this.mContext = activity;
        this.dataList = dataList;
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are requested.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Prebooking item = dataList.get(position);
        holder.updateViewByData(mContext, item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_probook, parent, false);
        return new ViewHolder(v);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_goods_sku)
        public TextView txt_goods_sku;
        @BindView(R.id.img_goods)
        public SquareImageView imgGoods;
        @BindView(R.id.txt_goods_name)
        public TextView txtGoodsName;
        @BindView(R.id.txt_goods_price)
        public TextView txtGoodsPrice;
        @BindView(R.id.lin_msg)
        public LinearLayout linMsg;
        @BindView(R.id.txt_msg)
        public TextView txtMsg;
        @BindView(R.id.txt_old_price)
        public TextView txtOldPrice;
        @BindView(R.id.txt_goods_count)
        public TextView txt_goods_count;


        @BindView(R.id.llqg)
        public LinearLayout llqg;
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
        @BindView(R.id.gotoJieSuan)
        public View gotoJieSuan;
        @BindView(R.id.cancelYuyu)
        public View cancelYuyu;
        @BindView(R.id.layoutTimer)
        public LinearLayout layoutTimer;

        /**
         * Needed because a recycled holder can be rebound to another item, whose own timer field
         * does not point at the timer still writing into these TextViews.
         */
        private RefreshCountDownTimerForBusiness boundTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to come first: before it, txtOldPrice and the other fields are null.
            ButterKnife.bind(this, itemView);
            //设置中划线并加清晰
            txtOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG
                    | Paint.ANTI_ALIAS_FLAG);
        }

        public void updateViewByData(final Context context, final Prebooking item) {

            Products product = item.getProduct_detail();
            // A quantity of 3 shows as "X3". If the item has no product detail, only this count is
            // set and the rest of the row is left as it was.
            txt_goods_count.setText("X" + item.getQty());
            if (product != null) {
                updateview(context, item.getSku(), product.getImage(), product.getName(),
                        product.getTech_specs(),
                        product.getPrice(), product.getMrp(),
                        product.getPromotion_message());
                updateTime(context, item, product.getPre_booking_launched_date(), product.getPre_booking_end_date());

            }
        }

        /**
         * If either date fails to parse, the exception is printed and the method returns before
         * any timer is cancelled or any visibility is changed.
         */
        private void updateTime(final Context context, final Prebooking item, String pre_booking_launched_date, String pre_booking_end_date) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startDate = null;
            Date endDate = null;
            try {
                startDate = formatter.parse(pre_booking_launched_date);
                endDate = formatter.parse(pre_booking_end_date);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (startDate == null || endDate == null)
                return;

            Date curDate = new Date();
            // Positive means the prebooking has not started yet; for a start 90 seconds away this
            // is 90000 ms, which becomes the countdown length below.
            long distanceToStart = startDate.getTime() - curDate.getTime();
            long distanceToEnd = endDate.getTime() - curDate.getTime();
            long timeForEnd = endDate.getTime();
            long timeForCur = curDate.getTime();

            if (item.countDownTimerForBusiness != null) {
                item.countDownTimerForBusiness.cancel();
            }
            // The timer last started on this holder's views is stopped too, whichever item owns it.
            if (boundTimer != null) {
                boundTimer.cancel();
                boundTimer = null;
            }

            // A start time in the past shows the checkout and the llqg layout and hides the cancel
            // button and all timer views.
            if (distanceToStart < 0) {
                gotoJieSuan.setVisibility(View.VISIBLE);
                llqg.setVisibility(View.VISIBLE);
                cancelYuyu.setVisibility(View.GONE);
                txt_yy_ys_timer.setVisibility(View.GONE);
                layoutTimer.setVisibility(View.GONE);
            } else {
                gotoJieSuan.setVisibility(View.GONE);
                llqg.setVisibility(View.GONE);
                cancelYuyu.setVisibility(View.VISIBLE);
                // The listener is set again on each bind, so it always posts an event for the item
                // currently shown, carrying 0 and that item, on EventBusUtil's default bus.
                cancelYuyu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusUtil.getDefault().post(new ClickEevent(0, item));
                    }
                });
                txt_yy_ys_timer.setVisibility(View.VISIBLE);
                layoutTimer.setVisibility(View.VISIBLE);

                // The countdown runs for distanceToStart milliseconds with a 1000 ms tick and
                // writes into this holder's day, hour, minute and second views.
                item.countDownTimerForBusiness = new RefreshCountDownTimerForBusiness(context,
                        txt_timeDay, txt_timeHour, txt_timeMinute, txt_timeSecond,
                        distanceToStart,
                        1000L,
                        new RefreshCountDownTimerForBusiness.CountDownListener() {
                            @Override
                            public void onCountDownFinish() {

                            }
                        });
                item.countDownTimerForBusiness.start();
                // Recorded here so that the next bind of this holder can stop the timer even if it
                // belongs to a different item.
                boundTimer = item.countDownTimerForBusiness;
            }


        }

        private void updateview(final Context context, String sku, String image, String name,
                                List<TechSpecs> tech_specs,
                                float price, float mrp,
                                List<String> promotion_message) {
            Glide.with(context)
                    .load(image)
                    .into(imgGoods);
            txtGoodsName.setText(name);
            txt_goods_sku.setText("商品编号: " + sku);

            String msg = "";
            // Spec titles are joined with " | ", then the final three characters are cut off.
            // Titles "A" and "B" give "A | B | ", which becomes "A | B". Html.fromHtml then turns
            // any markup or entities in the titles into plain text.
            if (tech_specs != null && tech_specs.size() > 0) {
                for (TechSpecs promotionMessage : tech_specs) {
                    msg += promotionMessage.getTitle() + " | ";
                }
                if (!TextUtils.isEmpty(msg)) {
                    msg = Html.fromHtml(msg.substring(0, msg.length() - 3)).
                            toString();
                }

            }

            // Spec text that is empty after trimming, for example from a single blank title, hides
            // the message view instead of showing a blank line.
            if (TextUtils.isEmpty(msg)) {
                txtMsg.setVisibility(View.GONE);
            } else {
                txtMsg.setText(msg);
                txtMsg.setVisibility(View.VISIBLE);

            }

            // The crossed-out old price appears only when there is a discount. With price 99 and
            // mrp 129, "129" is shown with the prefixed sign. Otherwise the text is blanked but
            // the view stays visible.
            if (price < mrp) {
                txtOldPrice.setText(TextFormatUtil.format("\uffe5" + DecimalFormatter.formatFloat(mrp)));
            } else {
                txtOldPrice.setText("");
            }

            txtGoodsPrice.setText(TextFormatUtil.format("\uffe5" + DecimalFormatter.formatFloat(price)));

        }


    }


}
