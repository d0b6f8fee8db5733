/*
 * Shows search results as a RecyclerView list of Products: an item whose getItemType is 1 becomes
 * a recommendation grid, and every other item becomes a goods card. getItemViewType hands the type
 * to onCreateViewHolder, which picks the layout, and onBindViewHolder fills the card with a Glide
 * image, the name, tech spec titles joined by " | ", the config tag whose sku matches the product,
 * the price and, when it is higher, a struck-through original price. Tapping a card posts a
 * CategorySearchClickEvent. The recommendation row parses, with Gson, a JSON list saved in SpUtil
 * under "recommend".
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DecimalFormatter;
import app.util.SpUtil;
import app.util.TextFormatUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.model.RecommendList;
import com.hp.chinastoreapp.model.RelatedConfig;
import com.hp.chinastoreapp.model.TechSpecs;
import com.hp.chinastoreapp.ui.main.event.CategorySearchClickEvent;
import com.hp.chinastoreapp.ui.order.NormalTextView;
import com.hp.chinastoreapp.ui.widget.GlideRoundTransUtils;
import com.hp.chinastoreapp.ui.widget.SuggestGridView;
import com.hp.chinastoreapp.ui.widget.adapter.SuggestAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.bumptech.glide.Glide;

import app.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

/**
 * 搜索商品列表
 */

public class CategorySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Kept as passed in; a null list counts as empty in getItemCount.
     */
    public List<Products> dataList;
    /**
     * Built once from mContext in the constructor and reused to inflate config tags while binding.
     */
    private LayoutInflater mInflater;
    public Context mContext;
    public CategorySearchAdapter(Context context, List<Products> dataList){
        this.mContext = context;
        this.dataList = dataList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Products products = dataList.get(position);
        // Only type 1 marks the recommendation row; any other value is a goods card, which matches
        // the test in onCreateViewHolder.
        if (products.getItemType() != 1) {
            final ViewHolder viewHolder = ((ViewHolder) holder);
            String goodsImage = products.getImage();
            Glide.with(mContext).load(goodsImage).transform(new GlideRoundTransUtils(mContext,6)).into(viewHolder.imgGoods);
            String goodsName = products.getName();
            viewHolder.txtGoodsName.setAdaptiveText(goodsName);
            String msg = "";
            // Example: specs titled A and B build "A | B | ", and cutting the last three
            // characters leaves "A | B"; with no specs, msg stays empty.
            final List<TechSpecs> tech_specs = products.getTech_specs();
            if(tech_specs!=null && tech_specs.size()>0) {
                for (TechSpecs techSpecs : tech_specs) {
                    String title = techSpecs.getTitle();
                    msg += title + " | ";
                }
                // 去掉末尾的分隔符
                if (!TextUtils.isEmpty(msg)) {
                    // msg becomes non-empty only inside the loop, and each pass appends " | ", so
                    // its length is at least 3 here.
                    msg = msg.substring(0, msg.length() - 3);
                }
            }
            Log.e("masdfdsf",viewHolder.txtMsg.getLineCount()+","+msg);
            viewHolder.txtMsg.setAdaptiveText(msg);
            String configs = "";
            List<RelatedConfig> related_config = products.getRelated_config();
            // Takes the config of the first related entry whose sku equals the product's own; with
            // no match, configs stays empty and the tag row is hidden.
            if(related_config != null && related_config.size() > 0) {
                for (RelatedConfig config : related_config) {
                    if (config.getSku().equals(products.getSku())) {
                        configs = config.getConfig();
                        break;
                    }
                }
            }
            if (TextUtils.isEmpty(configs)) {
                viewHolder.idFlowlayoutConfig.setVisibility(View.GONE);
            }else{
                // The tag list always holds exactly one string, so the flow layout shows a single
                // chip inflated from item_tv_config.
                final List list = new ArrayList<>();
                list.add(configs);
                TagAdapter<String> tagAdapter = new TagAdapter<String>(list) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        // Inflated with the flow layout as parent but attachToRoot false, so its
                        // layout params apply while TagFlowLayout adds the view itself.
                        TextView view = (TextView) mInflater.inflate(R.layout.item_tv_config,
                                viewHolder.idFlowlayoutConfig, false);
                        view.setText((CharSequence) list.get(position));
                        return view;
                    }
                };
                viewHolder.idFlowlayoutConfig.setAdapter(tagAdapter);
                // Visibility is set in both branches because a recycled holder may come back
                // hidden from a row that had no config.
                viewHolder.idFlowlayoutConfig.setVisibility(View.VISIBLE);
            }
            final List<String> promotion_message = products.getPromotion_message();
            if (promotion_message != null) {
                promotion_message.size();
            }
            float price = products.getPrice();

            // The price and the original price use the same currency prefix and
            // DecimalFormatter.formatFloat, so the two read alike.
            viewHolder.txtGoodsPrice.setText(TextFormatUtil.format("\uFFE5"+DecimalFormatter.formatFloat(price)));
            float mrp = products.getMrp();
            // Example: price 99 and mrp 129 show a struck-through 129; with mrp 99 or lower, the
            // text is cleared and the view hidden.
            if(mrp > price){
                SpannableString spannableString = new SpannableString("\uFFE5" + DecimalFormatter.formatFloat(mrp));
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                // The strikethrough covers the whole string, from 0 to its length, currency sign
                // included.
                spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.txtOldPrice.setText(spannableString);
                viewHolder.txtOldPrice.setVisibility(View.VISIBLE);
            }else{
                viewHolder.txtOldPrice.setText("");
                viewHolder.txtOldPrice.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).itemView.setOnClickListener(v->{
                EventBusUtil.getInstance().post(new CategorySearchClickEvent(products));
            });
        } else {
            final SuggestHolder suggestHolder = (SuggestHolder) holder;
            // The recommendation list comes not from dataList but from the JSON string stored
            // under "recommend"; an empty value leaves the grid as it was.
            String recommend = SpUtil.get("recommend");
            if(!TextUtils.isEmpty(recommend)){
                // Any exception from parsing or adapter setup is caught and ignored, so malformed
                // JSON also leaves the grid untouched instead of failing the bind.
                try {
                    RecommendList recommendList = new Gson().fromJson(recommend, RecommendList.class);
                    if (recommendList != null) {
                        final List<Products> suggestList = recommendList.getList();
                        // A new SuggestAdapter is built from the freshly parsed list each time
                        // this row is bound.
                        final SuggestAdapter suggestAdapter = new SuggestAdapter(mContext,suggestList);
                        suggestHolder.suggestGridView.setAdapter(suggestAdapter);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type except 1 gets the goods card layout, so this method never returns null.
        if (viewType != 1) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_category_search_goods, parent, false));
        }
        return new SuggestHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shopcart_suggest, parent, false));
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
        // There is no null check here; RecyclerView asks only for positions below getItemCount,
        // which is 0 for a null list.
        return dataList.get(position).getItemType();
    }

    public class SuggestHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.suggest_grid_view)
        public SuggestGridView suggestGridView;//推荐商品列表

        public SuggestHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Unlike SuggestHolder, this holder is static, so it keeps no reference to an adapter instance
     * and can be created without one.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_goods)
        public ImageView imgGoods;//商品图片
        @BindView(R.id.txt_goods_name)
        public NormalTextView txtGoodsName;//商品名称
        @BindView(R.id.txt_msg)
        public NormalTextView txtMsg;//技术规格
        @BindView(R.id.id_flowlayout_config)
        public TagFlowLayout idFlowlayoutConfig;//配置参数
        @BindView(R.id.txt_goods_price)
        public TextView txtGoodsPrice;//商品价格
        @BindView(R.id.txt_old_price)
        public TextView txtOldPrice;//商品原价
        @BindView(R.id.txt_promotion_msg)
        public TextView txtPromotionMsg;//促销信息

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
