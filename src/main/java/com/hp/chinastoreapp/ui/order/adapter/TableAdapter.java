/*
 * Shows a list of Spaces as two-column rows, with the label in one text view and the value in the
 * other. Each row is inflated from item_table_layout, and its two views are bound by ButterKnife
 * in the holder's constructor.
 */
package com.hp.chinastoreapp.ui.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.Spaces;

import java.util.List;

public class TableAdapter extends RecyclerView.Adapter<TableAdapter.ViewHolder> {
    private Context mContext;

    private List<Spaces> dataList;

    private boolean isFromGoodsOrderActivity;

    /**
     * The list is kept as passed and must not be null, because getItemCount calls size on it
     * directly.
     */
    public TableAdapter(Context context, List<Spaces> data) {
        mContext = context;
        dataList = data;
        this.isFromGoodsOrderActivity = isFromGoodsOrderActivity;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each row takes the Spaces entry at the same position, so the row count and the list size
        // must match.
        Spaces obj = dataList.get(position);

        holder.tabLabel.setText(obj.getLabel());
        holder.tabValue.setText(obj.getValue());

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // The row is inflated without attaching it to parent, because RecyclerView adds the view
        // itself.
        View view = layoutInflater.inflate(R.layout.item_table_layout, parent, false);

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tabLabel)
        public TextView tabLabel;
        @BindView(R.id.tabValue)
        public TextView tabValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
