/*
 * Feeds a RecyclerView with a mixed list of CategoryItem rows, each either a category title image
 * or a goods card, chosen by the item's getItemType value. getItemViewType passes that value to
 * onCreateViewHolder, which inflates the matching layout and holder. onBindViewHolder then fills
 * the holder: goods rows go to GoodsHView.updateViewByData, and title rows load their image with
 * Glide and post a CategoryGoodsClickEvent when tapped. When the list sits in a GridLayoutManager,
 * both known types span two columns. dataList is shared by reference with the caller, so changes
 * to it show only after the adapter is notified.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.CategoryItem;
import com.hp.chinastoreapp.ui.main.event.CategoryGoodsClickEvent;
import com.hp.chinastoreapp.ui.widget.GoodsHView;

import com.bumptech.glide.Glide;

import app.util.EventBusUtil;

import java.util.List;

/**
 * 商品适配器
 */

public class CategoryGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as passed in, not copied; it may be null, which getItemCount treats as an empty list.
     */
    public List<CategoryItem> dataList;
    public Context mContext;
    public static final int TYPE_TITLE = 1;//文字标题
    public static final int TYPE_GOODS = 2;//商品

    public CategoryGoodsAdapter(Context context,List<CategoryItem> dataList){
        this.mContext = context;
        this.dataList = dataList;
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only for grid layouts; other layout managers keep their own
        // sizing.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: a title at position 0 and a goods item at position 1 both return 2,
                    // so in a two-column grid each takes a full row; any other type would take one
                    // column.
                    int type = getItemViewType(position);
                    return (type==TYPE_TITLE||type==TYPE_GOODS) ? 2 : 1;//文字标题和商品占两格
                }
            });
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryItem item = dataList.get(position);
        // Switches on the item's own type, the same value getItemViewType returned, so each cast
        // below matches the holder built in onCreateViewHolder; other types are left unbound.
        switch (item.getItemType()){
            case TYPE_GOODS:
                ((GoodsHolder)holder).goodsview.updateViewByData(item);
                break;
            case TYPE_TITLE:
                GoodsTitleHolder goodsTitleHolder = (GoodsTitleHolder) holder;
                String image = item.getImage();
                // An empty or null image URL hides the view with GONE, so a recycled holder does
                // not keep showing an earlier row's picture.
                if(!TextUtils.isEmpty(image)){
                    Glide.with(mContext).load(image).into(goodsTitleHolder.imgClassGoods);
                    goodsTitleHolder.imgClassGoods.setVisibility(View.VISIBLE);
                }else{
                    goodsTitleHolder.imgClassGoods.setVisibility(View.GONE);
                }
                // The listener is replaced on every bind, so a recycled holder posts the item it
                // currently shows.
                goodsTitleHolder.imgClassGoods.setOnClickListener(view -> {
                    EventBusUtil.getInstance().post(new CategoryGoodsClickEvent(item));
                });
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_GOODS:
                return new GoodsHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_category_goods_h_list, parent, false));
            case TYPE_TITLE:
                return new GoodsTitleHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_category_goods_title, parent, false));
        }
        // Any viewType other than TYPE_GOODS and TYPE_TITLE yields null here, so every
        // CategoryItem type must be one of those two constants.
        return null;
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getItemCount, this does not check for a null list; RecyclerView only asks for
        // positions below the count, which is 0 for a null list.
        return dataList.get(position).getItemType();
    }

    public class GoodsHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.goodsview)
        public GoodsHView goodsview;

        public GoodsHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills goodsview through its matching _ViewBinding class, which
            // throws if the layout lacks that id.
            ButterKnife.bind(this,itemView);
        }
    }
    public class GoodsTitleHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_class_goods)
        public ImageView imgClassGoods;//类目标题
        public GoodsTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
