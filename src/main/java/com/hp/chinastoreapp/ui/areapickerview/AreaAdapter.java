/*
 * Binds each RegionItem to one text row: it shows the item's pName, and when the item's status
 * flag is set it draws the row in the highlight colour and the selected background.
 */
package com.hp.chinastoreapp.ui.areapickerview;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.RegionItem;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<RegionItem, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, RegionItem item) {
        // Shows pName rather than name; AreaPickerView sets pName from each region's name when a
        // list loads.
        helper.setText(R.id.textview, item.getpName());
        helper.setTextColor(R.id.textview, item.isStatus() ? Color.parseColor("#0197d6") : Color.parseColor("#444444"));
        if (item.isStatus()) {
            helper.setBackgroundRes(R.id.textview, R.drawable.txt_selected);
        } else {
            helper.setBackgroundRes(R.id.textview, R.drawable.txt_unselected);
        }
    }

    public AreaAdapter(int layoutResId, @Nullable List<RegionItem> data) {
        super(layoutResId, data);
    }
}
