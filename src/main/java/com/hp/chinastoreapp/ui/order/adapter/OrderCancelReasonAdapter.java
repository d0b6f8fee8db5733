/*
 * Lists order cancellation reasons, each with a title and an image showing whether it is selected.
 * Selection state lives on each CancelReason model; this adapter only draws it and, on a row tap,
 * posts a CancelReasonItemClickEvent with the reason and its position through EventBusUtil for a
 * subscriber to handle.
 */
package com.hp.chinastoreapp.ui.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.CancelReason;
import com.hp.chinastoreapp.ui.order.event.CancelReasonItemClickEvent;

import app.util.EventBusUtil;

import java.util.List;

public class OrderCancelReasonAdapter extends RecyclerView.Adapter<OrderCancelReasonAdapter.ViewHolder> {
    public Context mContext;
    public List<CancelReason> dataList;

    public OrderCancelReasonAdapter(Context context, List<CancelReason> dataList) {
        mContext = context;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CancelReason cancelReason = dataList.get(position);
        holder.txtTitle.setText(cancelReason.getReason_title());
        // Both branches set an image so a recycled row never keeps the previous reason's checkbox
        // state.
        if (cancelReason.isSelect()) {
            holder.cbSelect.setImageResource(R.mipmap.icon_checkbox_checked);
        } else {
            holder.cbSelect.setImageResource(R.mipmap.icon_checkbox_unchecked);
        }

        // A new listener is set on every bind so the captured reason and position match the row
        // now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap itself does not change isSelect; the checkbox image changes only when
                // this row is bound again.
                EventBusUtil.getInstance().post(new CancelReasonItemClickEvent(cancelReason, position));
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_cancel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (null == dataList) {
            return 0;
        }
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        public TextView txtTitle;
        @BindView(R.id.cb_select)
        public ImageView cbSelect;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
