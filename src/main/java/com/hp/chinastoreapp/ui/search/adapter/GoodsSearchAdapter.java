/*
 * Drives a RecyclerView of search results that mixes three row kinds: a detailed single-product
 * row, a two-product grid row and a row of cached recommendations. Each SearchGildData element
 * sets its own kind through getItemType. getItemViewType passes that value to onCreateViewHolder
 * to choose the layout and holder, and onBindViewHolder switches on the same value to cast the
 * holder and fill it. The list is kept by reference, so the type and the cast agree only if the
 * element at a position is unchanged between the two calls. Tapping a detailed row posts a
 * CategorySearchClickEvent carrying its product on the event bus.
 */
package com.hp.chinastoreapp.ui.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.model.RecommendList;
import com.hp.chinastoreapp.model.RelatedConfig;
import com.hp.chinastoreapp.model.SearchGildData;
import com.hp.chinastoreapp.model.TechSpecs;
import com.hp.chinastoreapp.ui.main.event.CategorySearchClickEvent;
import com.hp.chinastoreapp.ui.widget.GoodsView;
import com.hp.chinastoreapp.ui.widget.SuggestGridView;
import com.hp.chinastoreapp.ui.widget.adapter.SuggestAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.DecimalFormatter;
import app.util.SpUtil;
import app.util.TextFormatUtil;

import com.bumptech.glide.Glide;
import app.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public class GoodsSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored without copying; a null list is treated by getItemCount as empty.
     */
    private List<SearchGildData> dataList;
    private Context mContext;
    /**
     * Inflates the config tag views inside the detailed row's flow layout.
     */
    private LayoutInflater mInflater;

    public GoodsSearchAdapter(Context mContext, List<SearchGildData> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the detailed row, 1 the two-product grid row and 2 the recommendation row;
        // any other value falls through to null.
        switch (viewType) {
            case 0:
                return new GoodsOneHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_search_goods, parent, false));
            case 1:
                return new GoodsTwoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_grid_goods_list, parent, false));
            case 2:
                return new SuggestHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shopcart_suggest, parent, false));
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For types 0 and 1 the element's list must hold Products, since entries are cast without
        // checks; type 0 reads only the first entry.
        SearchGildData searchGildData = dataList.get(position);
        switch (searchGildData.getItemType()) {
            case 0: {
                GoodsOneHolder goodsOneHolder = (GoodsOneHolder) holder;
                Products products = (Products) searchGildData.getList().get(0);
                Glide.with(mContext).load(products.getImage()).into(goodsOneHolder.imgGoods);
                goodsOneHolder.txtGoodsName.setText(products.getName());
                List<TechSpecs> tech_specs = products.getTech_specs();
                // Spec titles are joined with " | " and the trailing separator is trimmed. For
                // example, titles "i7" and "16GB" give "i7 | 16GB | ", which is cut by three
                // characters to "i7 | 16GB". With no specs the text is empty.
                String strTechSpecs = "";
                if (tech_specs != null && tech_specs.size() > 0) {
                    for (TechSpecs techSpecs : tech_specs) {
                        strTechSpecs = strTechSpecs + techSpecs.getTitle() + " | ";
                    }
                    if (!TextUtils.isEmpty(strTechSpecs)) {
                        strTechSpecs = strTechSpecs.substring(0, strTechSpecs.length() - 3);
                    }
                }
                goodsOneHolder.txtMsg.setText(strTechSpecs);
                List<RelatedConfig> related_config = products.getRelated_config();
                // Takes the config of the first related entry whose sku equals the product's own
                // sku; with no match or no entries, the config layout is hidden further down.
                String strConfig = "";
                if (related_config != null && related_config.size() > 0) {
                    for (RelatedConfig relatedConfig : related_config) {
                        if (relatedConfig.getSku().equals(products.getSku())) {
                            strConfig = relatedConfig.getConfig();
                            break;
                        }
                    }
                }
                List<String> promotion_message = products.getPromotion_message();
                // A null promotion list counts as empty, which hides the text view.
                int size = promotion_message == null ? 0 : promotion_message.size();
                if (size > 0) {
                    // Messages are placed one per line with no trailing newline: ["a", "b"]
                    // becomes "a\nb".
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < size; i++) {
                        sb.append(promotion_message.get(i));
                        if (i < size - 1) {
                            sb.append("\n");
                        }
                    }
                    goodsOneHolder.txtPromotionMsg.setText(sb);
                    goodsOneHolder.txtPromotionMsg.setVisibility(View.VISIBLE);
                } else {
                    goodsOneHolder.txtPromotionMsg.setVisibility(View.GONE);
                }
                // Visibility is set in both branches because holders are recycled and may still
                // show a previous product's state.
                if (TextUtils.isEmpty(strConfig)) {
                    goodsOneHolder.idFlowlayoutConfig.setVisibility(View.GONE);
                } else {
                    List<String> configList = new ArrayList<>();
                    configList.add(strConfig);
                    // The tag adapter holds exactly one item, the matched config string, inflated
                    // from item_tv_config into the flow layout.
                    TagAdapter configAdapter = new TagAdapter<String>(configList) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.item_tv_config, goodsOneHolder.idFlowlayoutConfig, false);
                            tv.setText(configList.get(position));
                            return tv;
                        }
                    };
                    goodsOneHolder.idFlowlayoutConfig.setAdapter(configAdapter);
                    goodsOneHolder.idFlowlayoutConfig.setVisibility(View.VISIBLE);
                }

                // The current price is always shown. The getMrp value appears struck through only
                // when it is higher, so mrp 5999 against price 4999 shows it, while equal values
                // hide it.
                goodsOneHolder.txtGoodsPrice.setText(TextFormatUtil.format("￥" + DecimalFormatter.formatFloat(products.getPrice())));
                if (products.getMrp() > products.getPrice()) {
                    SpannableString spannableString = new SpannableString("￥" + DecimalFormatter.formatFloat(products.getMrp()));
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan(); // 创建删除线
                    // The strike covers the whole string, including the currency sign.
                    spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    goodsOneHolder.txtOldPrice.setText(spannableString);
                    goodsOneHolder.txtOldPrice.setVisibility(View.VISIBLE);
                } else {
                    // The text is cleared as well as hidden, so a recycled row keeps no stale old
                    // price.
                    goodsOneHolder.txtOldPrice.setText("");
                    goodsOneHolder.txtOldPrice.setVisibility(View.GONE);
                }
                // The listener is replaced on each bind, so the captured product is the one
                // currently shown.
                holder.itemView.setOnClickListener(v -> EventBusUtil.getInstance().post(new CategorySearchClickEvent(products)));
            }
            break;
            case 1: {
                GoodsTwoHolder goodsTwoHolder = (GoodsTwoHolder) holder;
                // The left card always shows the first product. The right card shows a second
                // product if one exists; otherwise it is set INVISIBLE, so it still takes up its
                // space.
                goodsTwoHolder.goodsviewleft.updateViewByData((Products) searchGildData.getList().get(0));
                if (searchGildData.getList().size() > 1) {
                    goodsTwoHolder.goodsviewright.updateViewByData((Products) searchGildData.getList().get(1));
                    goodsTwoHolder.goodsviewright.setVisibility(View.VISIBLE);
                } else {
                    goodsTwoHolder.goodsviewleft.updateViewByData((Products) searchGildData.getList().get(0));
                    goodsTwoHolder.goodsviewright.setVisibility(View.INVISIBLE);
                }
            }
            break;
            case 2: {
                SuggestHolder sholder = (SuggestHolder) holder;
                // Recommendations come from JSON cached under the "recommend" preference key and
                // are parsed into a RecommendList on each bind.
                String recommend = SpUtil.getString("recommend");
                if (!TextUtils.isEmpty(recommend)) {
                    // If the cache is empty or the JSON fails to parse, the grid's adapter is left
                    // untouched, so a recycled row keeps what it showed before.
                    try {
                        Gson gsonHelper = new Gson();
                        RecommendList recommendList = gsonHelper.fromJson(recommend, RecommendList.class);
                        if (recommendList != null) {
                            List<Products> list = recommendList.getList();
                            SuggestAdapter mAdapter = new SuggestAdapter(mContext, list);
                            sholder.suggestGridView.setAdapter(mAdapter);
                        }
                    } catch (Exception e) {
                        // malformed cached recommendations are ignored
                    }
                }
            }
            break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no type query or bind runs.
        return null == dataList ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must return 0, 1 or 2 for onCreateViewHolder to produce a holder.
        return dataList.get(position).getItemType();
    }

    /**
     * Holder for the detailed row; ButterKnife.bind fills its public fields through the matching
     * ViewBinding class, which throws if any id is missing.
     */
    public static class GoodsOneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_goods)
        public ImageView imgGoods;
        @BindView(R.id.txt_goods_name)
        public TextView txtGoodsName;
        @BindView(R.id.txt_msg)
        public TextView txtMsg;
        @BindView(R.id.txt_promotion_msg)
        public TextView txtPromotionMsg;
        @BindView(R.id.id_flowlayout_config)
        public TagFlowLayout idFlowlayoutConfig;
        @BindView(R.id.txt_goods_price)
        public TextView txtGoodsPrice;
        @BindView(R.id.txt_old_price)
        public TextView txtOldPrice;

        public GoodsOneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a grid row that shows two GoodsView cards.
     */
    public static class GoodsTwoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsviewleft)
        public GoodsView goodsviewleft;
        @BindView(R.id.goodsviewright)
        public GoodsView goodsviewright;

        public GoodsTwoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the recommendation row's grid.
     */
    public class SuggestHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.suggest_grid_view)
        public SuggestGridView suggestGridView;

        public SuggestHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
