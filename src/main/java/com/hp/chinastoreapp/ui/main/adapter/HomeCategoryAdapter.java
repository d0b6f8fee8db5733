/*
 * Shows category icons in a horizontal strip. Items of type 1 get an icon holder, and tapping one
 * posts a CategoryClassClickEvent carrying its position to the event bus. The list is held by
 * reference, and each item's type drives both holder creation and binding.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.CategoryItem;
import com.hp.chinastoreapp.ui.main.event.CategoryClassClickEvent;

import com.bumptech.glide.Glide;

import app.util.EventBusUtil;

import java.util.List;

public class HomeCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CategoryItem> dataList;
    public Context mContext;

    public HomeCategoryAdapter(Context context, List<CategoryItem> dataList) {
        mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's type is used directly as its view type.
        return dataList.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // only category class items have a view
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_home_class, parent, false);
            return new CategoryClassHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CategoryItem data = dataList.get(position);
        // Only type 1 has work to do here.
        switch (data.getItemType()) {
            case 1:
                CategoryClassHolder viewHolder = (CategoryClassHolder) holder;
                // The icon URL is loaded straight into the holder's ImageView, and Glide replaces
                // whatever the recycled view showed before.
                Glide.with(mContext).load(data.getIcon()).into(viewHolder.imgIcon);

                viewHolder.itemView.setOnClickListener(view -> {
                    // The position is captured at bind time, so the event carries the index the
                    // item had when it was last bound.
                    CategoryClassClickEvent event = new CategoryClassClickEvent(position);
                    EventBusUtil.getDefault().post(event);
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter.
     */
    public class CategoryClassHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        public ImageView imgIcon;


        public CategoryClassHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
