/*
 * Drives the shopping cart RecyclerView, showing one list of CartItem rows as an address header,
 * goods rows or a recommendation grid, chosen by each item's own item type. getItemViewType and
 * onBindViewHolder both read that type from dataList, so the holder built for a position is the
 * one its binder casts to. Row clicks are not acted on here; they are posted as events on the
 * shared EventBusUtil instance. The list given to the constructor is held by reference, and the
 * owning screen supplies its name through setActivityName for address click events.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.CartItem;
import com.hp.chinastoreapp.model.RecommendList;
import com.hp.chinastoreapp.ui.main.event.CartGoodsNumClickEvent;
import com.hp.chinastoreapp.ui.main.event.ShopCartAddressClickEvent;
import com.hp.chinastoreapp.ui.main.event.ShopCartGoodClickEvent;
import com.hp.chinastoreapp.ui.widget.GoodsCountViewOrder;
import com.hp.chinastoreapp.ui.widget.SuggestGridView;
import com.hp.chinastoreapp.ui.widget.adapter.SuggestAdapter;

import app.util.DecimalFormatter;
import app.util.SpUtil;
import app.util.TextFormatUtil;

import com.bumptech.glide.Glide;

import app.util.EventBusUtil;

import java.util.List;

import com.google.gson.Gson;

public class ShopcartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; CartItem.getItemType must return one of these for a row to get a holder and
     * be bound.
     */
    public static final int TYPE_ADDRESS = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_SUGGEST = 3;

    public Context mContext;

    /**
     * Public and held by reference, so edits made by the caller show up on the next bind or count
     * query.
     */
    public List<CartItem> dataList;
    /**
     * Starts at -1; this class only reads it, through getSelectedGoodPosition.
     */
    private int selectedGoodPosition = -1;
    /**
     * Passed into each ShopCartAddressClickEvent; null until setActivityName is called.
     */
    private String curActivityName;

    public ShopcartAdapter(Context context, List<CartItem> list) {
        this.mContext = context;
        this.dataList = list;
    }

    public int getSelectedGoodPosition() {
        return selectedGoodPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ADDRESS:
                // Inflating with attachToRoot false lets RecyclerView add the row itself while
                // still applying the parent's layout params.
                viewHolder = new ShopCartAddressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shopcart_address, parent, false));
                break;
            case TYPE_ITEM:
                viewHolder = new ShopCartItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_goods, parent, false));
                break;
            case TYPE_SUGGEST:
                // 购物袋推荐商品
                viewHolder = new ShopCartSuggestHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shopcart_suggest, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item type read here is the same value getItemViewType returned, so each cast below
        // matches the holder that onCreateViewHolder built for it.
        CartItem bean = dataList.get(position);
        int type = bean.getItemType();
        switch (type) {
            case TYPE_ADDRESS:
                setAddressViewAndlistener((ShopCartAddressHolder) holder, bean);
                break;

            case TYPE_ITEM:
                handleItemData(holder, bean, position);
                break;

            case TYPE_SUGGEST:
                // 购物袋推荐商品
                handleSuggestData(holder);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 设置地址view，并添加监听
     *
     * @param shopCartAddressHolder
     * @param bean
     */
    private void setAddressViewAndlistener(ShopCartAddressHolder shopCartAddressHolder, CartItem bean) {
        shopCartAddressHolder.txtShopcartAddress.setText(bean.getAddress());

        // curActivityName is read when the click happens, not at bind time, so a later
        // setActivityName still applies.
        shopCartAddressHolder.linAddress.setOnClickListener((v) -> {
            // Disabling the view first drops taps that arrive before the 500 ms re-enable below,
            // so a quick double tap posts only one event.
            v.setClickable(false);
            EventBusUtil.getInstance().post(new ShopCartAddressClickEvent(curActivityName));
            // 500ms后恢复可点击，防止重复点击
            v.postDelayed(() -> {
                if (v != null) v.setClickable(true);
            }, 500);
        });

    }

    /**
     * 设置商品信息
     *
     * @param holder
     * @param bean
     */
    private void handleItemData(RecyclerView.ViewHolder holder, CartItem bean, int position) {
        ShopCartItemHolder itemHolder = (ShopCartItemHolder) holder;
        // Glide cancels any earlier load into the same ImageView, so a recycled row does not end
        // up showing the previous item's image.
        Glide.with(mContext).load(bean.getExtension_attributes().getImage()).into(itemHolder.imgGoods);
        itemHolder.txtGoodsNum.setText("商品编号:" + bean.getExtension_attributes().getSku());
        itemHolder.txtGoodsName.setText(bean.getName());
        // The yuan sign is prefixed to formatFloat's output before the whole string goes through
        // TextFormatUtil.format.
        itemHolder.txtGoodsPrice.setText(TextFormatUtil.format("￥" + DecimalFormatter.formatFloat(bean.getPrice())));
        itemHolder.goodsCountViewOrder.updateViewByData(bean, position);// 更新数量等控件显示
        // 设置库存状态
        int state = bean.getState();
        switch (state) {
            case 0:
                // State 0 with isBackOrder equal to 1 shows the backorder label and promise text
                // inside linStock; any other isBackOrder value shows only the sold-out image.
                if (bean.getIsBackOrder() == 1) {      // 可订货
                    itemHolder.txtStoreStatus.setText("订货中");
                    itemHolder.txtStoreStatus.setVisibility(View.VISIBLE);
                    // A null promise becomes an empty string so a recycled row does not keep the
                    // previous item's send time.
                    itemHolder.txtSendTime.setText(bean.getPromise() != null ? bean.getPromise() : "");
                    itemHolder.linStock.setVisibility(View.VISIBLE);
                    itemHolder.imgSoldout.setVisibility(View.GONE);
                    itemHolder.linOutStock.setVisibility(View.GONE);
                } else {      // 无库存无法订货
                    itemHolder.linStock.setVisibility(View.GONE);
                    itemHolder.imgSoldout.setVisibility(View.VISIBLE);
                    itemHolder.linOutStock.setVisibility(View.GONE);
                }
                break;
            case 1:
                // 有货
                itemHolder.txtStoreStatus.setText("有货");
                itemHolder.txtStoreStatus.setVisibility(View.VISIBLE);
                itemHolder.txtSendTime.setText(bean.getPromise() != null ? bean.getPromise() : "");
                itemHolder.linStock.setVisibility(View.VISIBLE);
                itemHolder.imgSoldout.setVisibility(View.GONE);
                itemHolder.linOutStock.setVisibility(View.GONE);
                break;
            case -1:
                // 隐藏全部库存状态控件
                itemHolder.imgSoldout.setVisibility(View.GONE);
                itemHolder.linStock.setVisibility(View.GONE);
                itemHolder.linOutStock.setVisibility(View.GONE);
                break;
        }

        // 设置商品删除点击事件
        itemHolder.btnDelete.setOnClickListener((v) -> {
            // 数量置0并通知删除
            bean.setQty(0);
            EventBusUtil.getInstance().post(new CartGoodsNumClickEvent(false, bean, 0));
        });

        // 设置商品点击事件
        CartItem.ExtensionAttributesBean extension_attributes = bean.getExtension_attributes();
        // The SKU is captured once per bind; with no extension attributes it is null, and the
        // click below then posts nothing.
        String sku = extension_attributes == null ? null : extension_attributes.getSku();
        itemHolder.linGoods.setOnClickListener((v) -> {
            if (!TextUtils.isEmpty(sku)) {
                EventBusUtil.getInstance().post(new ShopCartGoodClickEvent(sku));
            }
        });
    }

    /**
     * 设置推荐商品信息
     *
     * @param holder
     */
    private void handleSuggestData(RecyclerView.ViewHolder holder) {
        ShopCartSuggestHolder cartSuggestHolder = (ShopCartSuggestHolder) holder;

        // 设置限时秒杀推荐品
        String secondkill = SpUtil.get("recommend");
        if (!TextUtils.isEmpty(secondkill)) {
            // Any exception from parsing or building the adapter is caught and ignored, so
            // unreadable stored JSON leaves the grid unchanged rather than ending the bind.
            try {
                RecommendList recommend = new Gson().fromJson(secondkill, RecommendList.class);
                if (recommend != null) {
                    // A new SuggestAdapter is built from recommend.getList() on every bind of this
                    // row.
                    SuggestAdapter adapter = new SuggestAdapter(mContext, recommend.getList());
                    cartSuggestHolder.suggestGridView.setAdapter(adapter);
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * 购物车地址
     */
    public class ShopCartAddressHolder extends RecyclerView.ViewHolder {
        /**
         * Fields are public and non-final so the binding class can assign them and later set them
         * to null.
         */
        @BindView(R.id.txt_shopcart_address)
        public TextView txtShopcartAddress;
        @BindView(R.id.lin_address)
        public LinearLayout linAddress;

        public ShopCartAddressHolder(View itemView) {
            super(itemView);
            // bind fills the annotated fields through the matching _ViewBinding class before
            // anything else in the holder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 购物车Item
     */
    public class ShopCartItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_order_goods)
        public CheckBox cbOrderGoods;
        @BindView(R.id.img_goods)
        public ImageView imgGoods;
        @BindView(R.id.txt_goods_num)
        public TextView txtGoodsNum;
        @BindView(R.id.txt_goods_name)
        public TextView txtGoodsName;
        @BindView(R.id.txt_goods_price)
        public TextView txtGoodsPrice;
        @BindView(R.id.goods_count_view_order)
        public GoodsCountViewOrder goodsCountViewOrder;
        @BindView(R.id.lin_goods)
        public LinearLayout linGoods;
        @BindView(R.id.txt_store_status)
        public TextView txtStoreStatus;
        @BindView(R.id.txt_send_time)
        public TextView txtSendTime;
        @BindView(R.id.lin_stock)
        public RelativeLayout linStock;
        @BindView(R.id.lin_out_stock)
        public View linOutStock;
        @BindView(R.id.btnDelete)
        public ImageView btnDelete;
        @BindView(R.id.img_soldout)
        public ImageView imgSoldout;

        public ShopCartItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 购物车限时秒杀
     */
    public class ShopCartSuggestHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.suggest_grid_view)
        public SuggestGridView suggestGridView;
        @BindView(R.id.suggest)
        public View suggest;
        @BindView(R.id.suggestText)
        public TextView suggestText;
        @BindView(R.id.lin_suggest)
        public View lin_suggest;

        public ShopCartSuggestHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs after bind, so the fields are set: suggest is hidden and suggestText shows the
            // fixed flash sale heading for each suggestion row.
            suggest.setVisibility(View.GONE);
            suggestText.setVisibility(View.VISIBLE);
            suggestText.setText("限时秒杀");
        }
    }

    /**
     * Call this before the address row can be clicked; the value is read at click time.
     */
    public void setActivityName(String activityName) {
        curActivityName = activityName;
    }
}
