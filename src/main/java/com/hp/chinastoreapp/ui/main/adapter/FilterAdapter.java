/*
 * Drives a RecyclerView of filter options built from one flat list of FilterItem, where each
 * item's own type picks one of three rows: a section heading, a selectable option chip or a
 * min/max price pair. getItemViewType and onCreateViewHolder choose the layout, and
 * onBindViewHolder fills it. Clicks are posted on the EventBus as FilterAllClickEvent or
 * FilterItemClickEvent for the screen to act on. The typed price text lives in minPrice and
 * maxPrice, which the price row reads on bind and writes on every edit.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.FilterItem;
import com.hp.chinastoreapp.ui.main.event.FilterAllClickEvent;
import com.hp.chinastoreapp.ui.main.event.FilterItemClickEvent;

import app.util.EventBusUtil;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the values FilterItem.getItemType must return for every item, since the view type,
     * the inflated layout and the holder casts all follow it.
     */
    public static final int TYPE_TITLE = 1;    //标题
    public static final int TYPE_LIST = 2;     //列表
    public static final int TYPE_MONEY = 3;    //金额

    /**
     * The price range text is kept outside any holder, so what the user typed survives the price
     * row being recycled and rebound; it is null until set or edited.
     */
    private String maxPrice;
    private String minPrice;

    public List<FilterItem> dataList;
    public Context mContext;


    public FilterAdapter(Context context, List<FilterItem> dataList) {
        this.mContext = context;
        this.dataList = dataList;

    }
    @Override
    public void onAttachedToRecyclerView( RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // Headings and the price row take 2 spans and chips take 1, so in a two-span
                    // grid the chips pair up, e.g. heading, chip chip, chip chip, price.
                    if (type == TYPE_TITLE || type == TYPE_MONEY){
                        return 2;
                    }else {
                        return 1;
                    }
                }
            });
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final FilterItem filterItem = dataList.get(position);
        // Switches on the item's own type, the same value getItemViewType returned, so each cast
        // below matches the holder onCreateViewHolder made for this position.
        final int type = filterItem.getItemType();
        switch (type) {
            case TYPE_TITLE:
                //标题类型
                FilterTitleHolder titleHolder = (FilterTitleHolder) viewHolder;
                titleHolder.txtTitle.setText(filterItem.getTitle());
                // The "all" label shows only when the item has values and more than two children,
                // e.g. three children show it while two hide it.
                if (filterItem.getValues() != null && filterItem.getChildItem() != null && filterItem.getChildItem().size() > 2){
                    titleHolder.txtAll.setVisibility(View.VISIBLE);
                }else {
                    titleHolder.txtAll.setVisibility(View.GONE);
                }
                // The whole heading row is clickable even when txtAll is hidden, and the event
                // carries the item so the listener knows which section was tapped.
                titleHolder.itemView.setOnClickListener(view -> EventBusUtil.getInstance().post(new FilterAllClickEvent(filterItem)));
                break;
            case TYPE_LIST:
                //列表类型
                FilterListHolder listHolder = (FilterListHolder) viewHolder;
                listHolder.txtFilter.setText(filterItem.getTitle());

                // The background follows the item's isSelect flag only at bind time, so a toggled
                // selection appears only once the row is bound again.
                if (filterItem.isSelect()){
                    listHolder.txtFilter.setBackground(mContext.getDrawable(R.drawable.btn_filter_select));
                }else {
                    listHolder.txtFilter.setBackground(mContext.getDrawable(R.drawable.btn_filter_unselect));
                }

                // The position sent with the event is the one captured when this row was bound.
                listHolder.txtFilter.setOnClickListener(view -> EventBusUtil.getInstance().post(new FilterItemClickEvent(filterItem, position)));
                break;
            case TYPE_MONEY:
                //金额类型
                final FilterMoneyHolder moneyHolder = (FilterMoneyHolder) viewHolder;
                // Restores the adapter-held prices into the fresh or recycled fields; a null price
                // shows as an empty field.
                moneyHolder.edtMinMoney.setText(minPrice);
                moneyHolder.edtMaxMoney.setText(maxPrice);
                moneyHolder.edtMinMoney.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Copies the full field text into minPrice after each edit, so getMinPrice
                        // reflects the latest input without the caller reading the view.
                        minPrice = moneyHolder.edtMinMoney.getText().toString();
                    }
                });
                moneyHolder.edtMaxMoney.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        maxPrice = moneyHolder.edtMaxMoney.getText().toString();
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the FilterItem type from getItemViewType; attachToRoot is false because
        // RecyclerView attaches the item view itself.
        switch (viewType) {
            case TYPE_TITLE:
                //标题类型
                return new FilterTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_title, parent, false));
            case TYPE_LIST:
                //列表类型
                return new FilterListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_list, parent, false));
            case TYPE_MONEY:
                //金额类型
                return new FilterMoneyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_money, parent, false));
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getItemType();
    }

    public class FilterTitleHolder extends RecyclerView.ViewHolder {
        // 标题类型
        @BindView(R.id.txt_title)
        public TextView txtTitle;
        @BindView(R.id.txt_all)
        public TextView txtAll;

        public FilterTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FilterListHolder extends RecyclerView.ViewHolder {
        // 列表类型
        @BindView(R.id.txt_filter)
        public TextView txtFilter;

        public FilterListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FilterMoneyHolder extends RecyclerView.ViewHolder {
        // 金额类型
        @BindView(R.id.edt_min_money)
        public EditText edtMinMoney;
        @BindView(R.id.edt_max_money)
        public EditText edtMaxMoney;

        public FilterMoneyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    /**
     * Changes what the price field shows only the next time its row is bound; a field already on
     * screen keeps its current text until then.
     */
    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }
}
