/*
 * Feeds a category filter RecyclerView from a list of CategoryItem with three row kinds chosen by
 * item type: 1 is a class row, 2 a sub-class row and 3 a right-hand class row. getItemViewType
 * reports the type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts back by the same type to paint the name, colour and tick state. Taps on
 * class rows post CategoryFilterClickEvent, while sub-class and right-hand rows post
 * CategoryFilterSubClickEvent. Each event carries the row's position. The adapter only reads
 * isSelected and isChildSelect and never changes them.
 */
package com.hp.chinastoreapp.ui.main.adapter;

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
import com.hp.chinastoreapp.model.CategoryItem;
import com.hp.chinastoreapp.ui.main.event.CategoryFilterClickEvent;
import com.hp.chinastoreapp.ui.main.event.CategoryFilterSubClickEvent;

import app.util.EventBusUtil;

import java.util.List;

public class CategoryFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    /**
     * The adapter keeps the same list object that was passed in, so changes the caller makes show
     * up after a notify call.
     */
    public List<CategoryItem> dataList;

    public CategoryFilterAdapter(Context ctx, List<CategoryItem> dataList) {
        this.mContext = ctx;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Unmatched types leave viewHolder null, and null is returned.
        switch (viewType) {
            case 1: // class row
                viewHolder = new CategoryClassHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_filter_class, parent, false));
                break;
            case 2: // sub class row
                viewHolder = new CategorySubClassHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_filter_sub_class, parent, false));
                break;
            case 3: // right-hand class row
                viewHolder = new CategoryClassRightHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_filter_class_right, parent, false));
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
                classHolder.txtName.setText(categoryItem.getName());
                // isChildSelect is checked before isSelected, so a class with a selected child
                // shows blue text but no tick, even if it is itself selected. For example,
                // childSelect=true and selected=true gives blue text with the tick INVISIBLE.
                if (categoryItem.isChildSelect()) {
                    classHolder.txtName.setTextColor(mContext.getResources().getColor(R.color.font_color_blue));
                    // INVISIBLE rather than GONE keeps the tick's space, so names stay aligned
                    // whether or not the tick shows.
                    classHolder.imgSelect.setVisibility(View.INVISIBLE);
                } else if (categoryItem.isSelected()) {
                    classHolder.txtName.setTextColor(mContext.getResources().getColor(R.color.font_color_blue));
                    classHolder.imgSelect.setVisibility(View.VISIBLE);
                } else {
                    // Every branch sets both the colour and the tick visibility, so a recycled
                    // holder carries nothing over from its previous row.
                    classHolder.txtName.setTextColor(mContext.getResources().getColor(R.color.font_color_black));
                    classHolder.imgSelect.setVisibility(View.INVISIBLE);
                }
                // The listener captures this bind's position. If items are inserted or removed
                // without rebinding, the event points at the old index.
                classHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusUtil.getInstance().post(new CategoryFilterClickEvent(position));
                    }
                });
                break;
            case 2:
                CategorySubClassHolder subClassHolder = (CategorySubClassHolder) holder;
                subClassHolder.txtName.setText(categoryItem.getName());
                // Same precedence as class rows, but the unselected colour is deep gray instead of
                // black.
                if (categoryItem.isChildSelect()) {
                    subClassHolder.txtName.setTextColor(mContext.getResources().getColor(R.color.font_color_blue));
                    subClassHolder.imgSelect.setVisibility(View.INVISIBLE);
                } else if (categoryItem.isSelected()) {
                    subClassHolder.txtName.setTextColor(mContext.getResources().getColor(R.color.font_color_blue));
                    subClassHolder.imgSelect.setVisibility(View.VISIBLE);
                } else {
                    subClassHolder.txtName.setTextColor(mContext.getResources().getColor(R.color.font_color_deep_gray));
                    subClassHolder.imgSelect.setVisibility(View.INVISIBLE);
                }
                subClassHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusUtil.getInstance().post(new CategoryFilterSubClickEvent(position));
                    }
                });
                break;
            case 3:
                // Right-hand rows ignore isChildSelect and follow only isSelected.
                CategoryClassRightHolder classRightHolder = (CategoryClassRightHolder) holder;
                classRightHolder.txtName.setText(categoryItem.getName());
                if (categoryItem.isSelected()) {
                    classRightHolder.txtName.setTextColor(mContext.getResources().getColor(R.color.font_color_blue));
                    classRightHolder.imgSelect.setVisibility(View.VISIBLE);
                    // The leading icon is tinted with the same colour as the text: blue when
                    // selected and deep gray otherwise.
                    classRightHolder.imgLeft.setColorFilter(mContext.getResources().getColor(R.color.font_color_blue));
                } else {
                    classRightHolder.txtName.setTextColor(mContext.getResources().getColor(R.color.font_color_deep_gray));
                    classRightHolder.imgSelect.setVisibility(View.INVISIBLE);
                    classRightHolder.imgLeft.setColorFilter(mContext.getResources().getColor(R.color.font_color_deep_gray));
                }
                classRightHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Right-hand rows report taps with the sub-click event, not the
                        // class-click one, so they reach the same subscribers as sub-class rows.
                        EventBusUtil.getInstance().post(new CategoryFilterSubClickEvent(position));
                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. This keeps RecyclerView from calling getItemViewType or
        // onBindViewHolder, both of which index dataList without a null check.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        CategoryItem categoryItem = dataList.get(position);
        return categoryItem.getItemType();
    }

    public class CategoryClassHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        public TextView txtName;
        @BindView(R.id.img_select)
        public ImageView imgSelect;

        public CategoryClassHolder(View itemView) {
            super(itemView);
            // Binding here fills txtName and imgSelect once per holder, before any
            // onBindViewHolder call uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    public class CategorySubClassHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        public TextView txtName;
        @BindView(R.id.img_select)
        public ImageView imgSelect;

        public CategorySubClassHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class CategoryClassRightHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_left)
        public ImageView imgLeft;
        @BindView(R.id.txt_name)
        public TextView txtName;
        @BindView(R.id.img_select)
        public ImageView imgSelect;

        public CategoryClassRightHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
