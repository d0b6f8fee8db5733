/*
 * Lists coupons and adapts each row to the screen named by the from string. Every bind fills the
 * title, description, validity text, discount label and name, and hides both action views. It then
 * shows either a use button or a selection icon, depending on from. Taps are not handled here but
 * posted on the event bus as CouponUseEvent or CouponSelectedEvent.
 */
package com.hp.chinastoreapp.ui.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.CouponItem;
import com.hp.chinastoreapp.ui.order.event.CouponSelectedEvent;
import com.hp.chinastoreapp.ui.order.event.CouponUseEvent;

import app.util.DecimalFormatter;
import app.util.TextFormatUtil;

import app.util.EventBusUtil;

import java.util.List;

/**
 * 优惠券的适配器
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {

    public Context mContext;
    public List<CouponItem> dataList;
    /**
     * Screen key compared against "from_mine", "from_add_order" and "from_add_pro_order"; any
     * other value shows neither action view.
     */
    private String from;


    public CouponAdapter(Context mContext, List<CouponItem> dataList, String from) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.from = from;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CouponItem item = dataList.get(position);
        //设置优惠码名称
        holder.txtTitle.setText(item.getTitle());
        //优惠限制说明
        holder.txtLimit.setText(item.getDescription());

        // Validity text with expiration B and creation date A reads "A - B". With no creation date
        // it reads "有效期至B", and with no expiration it is blank.
        if (TextUtils.isEmpty(item.getExpiration_date())) {
            holder.txtTime.setText("");
        } else {
            holder.txtTime.setText((TextUtils.isEmpty(item.getCreated_date()) ? "有效期至" : item.getCreated_date() + " - ") + item.getExpiration_date());
        }
        // On the add-order screen the same pattern is applied using from_date and to_date,
        // overwriting the text set above.
        if ("from_add_order".equals(from)) {
            if (TextUtils.isEmpty(item.getTo_date())) {
                holder.txtTime.setText("");
            } else {
                //有效期：开始日期 - 截止日期
                holder.txtTime.setText((!TextUtils.isEmpty(item.getFrom_date()) ? item.getFrom_date() + " - " : "有效期至") + item.getTo_date());
            }
        }

        // discount_amount is taken as percent off and shown as the remaining share. For 20, z =
        // 80, which is divisible by 10, giving "8折". For 15, z = 85, which goes through
        // formatFloat and gives "85折".
        if ("by_percent".equals(item.getSimple_action())) { //按折扣计算
            float z = 100 - item.getDiscount_amount();
            holder.txtLeft1.setText((z % 10 == 0 ? String.valueOf((int) (z / 10)) : DecimalFormatter.formatFloat(z)) + "折");
        } else {
            // Any other action is shown as a fixed amount with a yuan sign, passed through
            // formatPrice.
            holder.txtLeft1.setText(TextFormatUtil.formatPrice("￥" + DecimalFormatter.formatFloat(item.getDiscount_amount())));
        }

        holder.txtLeft2.setText(item.getName());
        // Both action views are hidden first so a recycled row does not keep the previous screen's
        // state.
        holder.btnToUse.setVisibility(View.GONE);
        holder.cbSelect.setVisibility(View.GONE);

        //根据 不同的页面去相应地处理view的展示
        switch (from) {
            case "from_mine":
                holder.btnToUse.setVisibility(View.VISIBLE);
                holder.btnToUse.setOnClickListener(v -> EventBusUtil.getInstance().post(new CouponUseEvent(item)));
                break;
            case "from_add_pro_order":
            case "from_add_order":
                holder.btnToUse.setVisibility(View.GONE);
                holder.btnToUse.setVisibility(View.GONE);
                // The icon only mirrors item.isSelected(). This adapter never changes that flag,
                // so a receiver must update it and refresh the row.
                holder.cbSelect.setImageResource(item.isSelected() ?
                        R.mipmap.icon_checkbox_checked :
                        R.mipmap.icon_checkbox_unchecked);
                holder.cbSelect.setVisibility(View.VISIBLE);
                //点击选择框
                holder.cbSelect.setOnClickListener(v -> {
                    // On the pro order screen, a tap on an already selected coupon does nothing,
                    // so it cannot be deselected here. On the add-order screen every tap posts an
                    // event, leaving any toggling to the receiver.
                    if ("from_add_pro_order".equals(from)) {
                        if (!item.isSelected()) {
                            //未选中时才发出选中事件
                            EventBusUtil.getInstance().post(new CouponSelectedEvent(item, position));
                        }
                    } else {
                        EventBusUtil.getInstance().post(new CouponSelectedEvent(item, position));
                    }
                });
                break;
            default:
                break;
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtLeft1)
        public TextView txtLeft1;
        @BindView(R.id.txtLeft2)
        public TextView txtLeft2;
        @BindView(R.id.txt_title)
        public TextView txtTitle;
        @BindView(R.id.txt_limit)
        public TextView txtLimit;
        @BindView(R.id.txt_time)
        public TextView txtTime;
        @BindView(R.id.btn_to_use)
        public TextView btnToUse;
        @BindView(R.id.cb_select)
        public ImageView cbSelect;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
