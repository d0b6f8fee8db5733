package com.hp.chinastoreapp.ui.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.ui.widget.GoodsView;

import java.util.List;

/**
 * "Guess you like" grid: one GoodsView tile per product of the list it was given (the caller
 * refills that list and notifies). A tile opens the product's detail page.
 */
public class SuggestAdapter extends BaseAdapter {

    private Context mContext;
    private List<Products> mList;

    public SuggestAdapter(Context context, List<Products> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Products getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsView goodsView = convertView instanceof GoodsView ? (GoodsView) convertView : new GoodsView(mContext);
        goodsView.updateViewByData(getItem(position));
        return goodsView;
    }
}
