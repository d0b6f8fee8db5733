/*
 * Shows a product list in a RecyclerView with two row kinds chosen by each item's type. Type 1
 * becomes a suggestion row whose grid is filled from recommendations stored as JSON in
 * preferences. Any other type becomes a goods row filled from the item itself.
 */
package com.hp.chinastoreapp.ui.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.model.RecommendList;
import com.hp.chinastoreapp.ui.widget.GoodsView;
import com.hp.chinastoreapp.ui.widget.SuggestGridView;
import com.hp.chinastoreapp.ui.widget.adapter.SuggestAdapter;

import app.util.SpUtil;

import java.util.List;

import com.google.gson.Gson;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Products> dataList;

    public GoodsAdapter(Context context, List<Products> dataList) {
        mContext = context;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position comes from RecyclerView and stays below getItemCount(), so the list is
        // non-null here.
        final Products itemModel = dataList.get(position);

        // Relies on onCreateViewHolder using the same type test; otherwise the cast to the holder
        // class would fail.
        if (itemModel.getItemType() != 1) {
            ((GoodsHolder) holder).goodsview.updateViewByData(itemModel);
        } else {

            // Read again on every bind. If the value is empty, nothing is set, and a recycled
            // holder keeps its earlier grid adapter.
            String mSuggestData = SpUtil.getString("recommend");
            if (!TextUtils.isEmpty(mSuggestData)) {
                try {
                    // Parse failures are swallowed below, leaving the grid unchanged.
                    RecommendList mRecommends = new Gson().fromJson(mSuggestData, RecommendList.class);
                    if (mRecommends != null) {
                        List<Products> mSuggestLists = mRecommends.getList();
                        //猜你喜欢
                        SuggestAdapter suggestAdapter = new SuggestAdapter(mContext, mSuggestLists);
                        ((SuggestHolder) holder).suggestGridView.setAdapter(suggestAdapter);
                    }
                } catch (Exception e) {
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type != 1) {
            return new GoodsHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.item_category_goods_list, parent, false));
        } else {

            return new SuggestHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shopcart_suggest, parent, false));
        }

    }


    @Override
    public int getItemCount() {
        // A null list shows an empty view, so getItemViewType and onBindViewHolder are never
        // called.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the model's own type, for example 1 for the suggestion row, which both creation
        // and binding compare against.
        return dataList.get(position).getItemType();
    }

    public static class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsview)
        public GoodsView goodsview;

        public GoodsHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


    }

    public class SuggestHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.suggest_grid_view)
        public SuggestGridView suggestGridView;

        public SuggestHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
