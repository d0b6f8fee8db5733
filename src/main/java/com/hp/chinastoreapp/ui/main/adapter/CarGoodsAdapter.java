/*
 * Feeds a RecyclerView of cart rows from a list of Products, where each product's item type picks
 * both the row layout and the holder. getItemViewType reads that type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder casts the holder back by the same type. So the values
 * Products returns and these constants must agree. Goods rows get their checkbox shown, title rows
 * get a click listener on the address block, and recommend rows are inflated but left as laid out.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.ui.widget.GoodsCountViewOrder;

import java.util.List;

public class CarGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes shared by getItemViewType and both switches. They are compared against
     * Products.getItemType values.
     */
    public static final int TYPE_CAR_GOODS = 1;
    public static final int TYPE_RECOMMEND_GOODS = 2;
    public static final int TYPE_TITLE = 3;

    public Context mContext;
    public List<Products> dataList;

    public CarGoodsAdapter(Context ctx, List<Products> list) {
        this.mContext = ctx;
        this.dataList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any type other than the three constants leaves viewHolder null, and null is returned.
        switch (viewType) {
            case TYPE_CAR_GOODS:
                // Passing parent with false applies the parent's layout params without attaching
                // the row; RecyclerView attaches it itself.
                viewHolder = new CarGoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_goods, parent, false));
                break;
            case TYPE_RECOMMEND_GOODS:
                viewHolder = new CarRecommendGoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_recommend_goods, parent, false));
                break;
            case TYPE_TITLE:
                viewHolder = new CarTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_title, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below holds only because getItemViewType returned this same type for this
        // position when the holder was created.
        Products products = dataList.get(position);
        int itemType = products.getItemType();
        switch (itemType) {
            case TYPE_CAR_GOODS:
                CarGoodsHolder carGoodsHolder = (CarGoodsHolder) holder;
                carGoodsHolder.cbOrderGoods.setVisibility(View.VISIBLE);
                break;
            case TYPE_TITLE:
                CarTitleHolder carTitleHolder = (CarTitleHolder)holder;
                carTitleHolder.linAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Because a null list counts as zero, RecyclerView never calls the position-based methods,
        // which index dataList without a null check.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Products products = dataList.get(position);
        return products.getItemType();
    }

    public class CarGoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_order_goods)
        public CheckBox cbOrderGoods;
        @BindView(R.id.img_goods)
        public ImageView imgGoods;
        @BindView(R.id.txt_goods_name)
        public TextView txtGoodsName;
        @BindView(R.id.txt_goods_price)
        public TextView txtGoodsPrice;
        @BindView(R.id.goods_count_view_order)
        public GoodsCountViewOrder goodsCountViewOrder;

        public CarGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class CarRecommendGoodsHolder extends RecyclerView.ViewHolder {
        public CarRecommendGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class CarTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lin_address)
        public LinearLayout linAddress;

        public CarTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
