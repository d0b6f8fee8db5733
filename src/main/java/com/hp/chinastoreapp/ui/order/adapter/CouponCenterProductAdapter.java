/*
 * Lists the products attached to one coupon as price and image tiles; CouponCenterAdapter creates
 * one of these per coupon row and sets it on that row's horizontal RecyclerView. Each bind formats
 * the price and asks Glide to load the product image into the tile.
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
import com.hp.chinastoreapp.model.Products;

import app.util.DecimalFormatter;
import app.util.TextFormatUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class CouponCenterProductAdapter extends RecyclerView.Adapter<CouponCenterProductAdapter.ViewHolder> {

    public Context mContext;
    public List<Products> dataList;

    public CouponCenterProductAdapter(Context context, List<Products> dataList) {
        mContext = context;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Products products = dataList.get(position);
        // The price gets the yuan sign in front of DecimalFormatter.formatFloat's output and then
        // goes through TextFormatUtil.format, the same pattern the coupon rows use for fixed
        // amounts.
        holder.txtPrice.setText(TextFormatUtil.format("￥" + DecimalFormatter.formatFloat(products.getPrice())));

        // Loading into a recycled ImageView replaces Glide's request for the product the view
        // showed before.
        Glide.with(mContext)
                .load(products.getImage())
                .into(holder.imgProduct);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coupon_center_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null product list yields no tiles.
        if (null == dataList) {
            return 0;
        }
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_price)
        public TextView txtPrice;
        @BindView(R.id.img_product)
        public ImageView imgProduct;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
