/*
 * Feeds a category RecyclerView from a list of CategoryItem, where item type 1 is a class row and
 * 2 is a sub-class row. The type drives the layout choice in onCreateViewHolder and the cast in
 * onBindViewHolder. Each bound row shows its selected state, and when tapped it posts a
 * CategoryClassClickEvent with its position on the event bus. The adapter only reads isSelected
 * and never changes it itself.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.CategoryItem;
import com.hp.chinastoreapp.ui.main.event.CategoryClassClickEvent;

import app.util.EventBusUtil;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public List<CategoryItem> dataList;

    public CategoryAdapter(Context ctx, List<CategoryItem>list) {
        this.mContext = ctx;
        this.dataList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Types other than 1 and 2 return a null holder.
        switch (viewType) {
            case 1: // class row
                viewHolder = new CategoryClassHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_class, parent, false));
                break;
            case 2: // sub class row
                viewHolder = new CategorySubClassHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_sub_class, parent, false));
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryItem categoryItem = dataList.get(position);
        int itemType = categoryItem.getItemType();
        switch (itemType) {
            case 1:
                CategoryClassHolder classHolder = (CategoryClassHolder) holder;
                // Selected class rows get white text on the selected background, and others get
                // black text on the normal background. Both branches set both values, so a
                // recycled holder never keeps a previous row's look.
                if (categoryItem.isSelected()) {
                    classHolder.text_name.setTextColor(Color.WHITE);
                    classHolder.text_name.setBackgroundResource(R.drawable.category_left_item_selected_bg);
                } else {
                    classHolder.text_name.setTextColor(Color.BLACK);
                    classHolder.text_name.setBackgroundResource(R.drawable.category_left_item_bg);
                }
                classHolder.text_name.setText(categoryItem.getName());
                // The lambda captures the position at bind time. After the list changes, the rows
                // must be rebound through notify calls for taps to report current indexes.
                classHolder.itemView.setOnClickListener(v -> EventBusUtil.getInstance().post(new CategoryClassClickEvent(position)));
                break;
            case 2:
                CategorySubClassHolder subClassHolder = (CategorySubClassHolder) holder;
                if (categoryItem.isSelected()) {
                    // A selected sub-class is wrapped in markers and shown in blue; for example,
                    // the name "Shoes" shows as "> Shoes <". An unselected sub-class shows the
                    // plain name in gray.
                    subClassHolder.txtSubClass.setText("> " + categoryItem.getName() + " <");
                    subClassHolder.txtSubClass.setTextColor(mContext.getResources().getColor(R.color.font_color_blue));
                } else {
                    subClassHolder.txtSubClass.setText(categoryItem.getName());
                    subClassHolder.txtSubClass.setTextColor(mContext.getResources().getColor(R.color.font_color_gray));
                }
                // Sub-class rows post the same event type as class rows, so the event alone tells
                // them apart only by the item found at that position.
                subClassHolder.itemView.setOnClickListener(v -> EventBusUtil.getInstance().post(new CategoryClassClickEvent(position)));
                break;
        }

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder switches on the value returned here, so CategoryItem types must be 1
        // or 2.
        CategoryItem categoryItem = dataList.get(position);
        return categoryItem.getItemType();
    }

    public class CategoryClassHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_name)
        public TextView text_name;

        public CategoryClassHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class CategorySubClassHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_sub_class)
        public TextView txtSubClass;

        public CategorySubClassHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
