/*
 * Shows one product as a card. The constructor inflates item_goods_h_view into this LinearLayout,
 * binds its children, and makes a tap on the card open GoodsDetailActivity for the current sku.
 * Each updateViewByData overload stores its model, records the sku and passes the same set of
 * values to updateview. updateview loads a rounded image and fills in the name, a spec line,
 * promotion lines, one config tag, and the sale and struck-through old prices. showHorizontalView
 * fixes the card and its inner lin at a 150dp width.
 */
package com.hp.chinastoreapp.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.CategoryItem;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.model.RelatedConfig;
import com.hp.chinastoreapp.model.TechSpecs;
import com.hp.chinastoreapp.ui.order.GoodsDetailActivity;
import com.hp.chinastoreapp.ui.order.NormalTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.DecimalFormatter;
import app.util.DensityUtil;
import app.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsHView extends LinearLayout {

    private Context mContext;
    /**
     * Sku of the last bound model, read by the click listener; until data is bound, taps do
     * nothing.
     */
    private String sku;
    private LayoutInflater mInflater;

    @BindView(R.id.img_goods)
    public SquareImageView imgGoods;
    @BindView(R.id.txt_goods_name)
    public NormalTextView txtGoodsName;
    @BindView(R.id.txt_goods_price)
    public TextView txtGoodsPrice;
    @BindView(R.id.lin_msg)
    public LinearLayout linMsg;
    @BindView(R.id.txt_msg)
    public NormalTextView txtMsg;
    @BindView(R.id.txt_promotion_msg)
    public TextView txtPromotionMsg;
    @BindView(R.id.id_flowlayout_config)
    public TagFlowLayout idFlowlayoutConfig;
    @BindView(R.id.txt_old_price)
    public TextView txtOldPrice;
    @BindView(R.id.lin_goods)
    public LinearLayout linGoods;
    @BindView(R.id.lin)
    public LinearLayout lin;

    /**
     * Last bound models. Each overload writes its own field, and neither is read outside
     * updateViewByData.
     */
    private CategoryItem curProducts;
    private Products cproducts;

    public GoodsHView(Context context) {
        this(context, null);
    }

    public GoodsHView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All shorter constructors end here, so every instance inflates and binds through initView.
     */
    public GoodsHView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(final Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        // Inflated with no parent, the layout root loses its own layout params, so a match-parent
        // width and wrap-content height are passed to addView explicitly.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_goods_h_view, null);
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Binding must come after addView, because the ids are searched under this view; otherwise
        // the txtOldPrice call below would hit a null field.
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(context);
        // Strike-through is set once here, so every old price shown later appears crossed out.
        txtOldPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // sku is read at tap time, so the click follows whatever data was bound last.
        rootView.setOnClickListener(v -> {
            if(!TextUtils.isEmpty(sku)){
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("goods_sku", sku);
                context.startActivity(intent);
            }
        });

    }


    /**
     * 更新数据
     *
     * @param productImageUrl  图片
     * @param productName      商品名称
     * @param productPrice     商品售价
     * @param productStockSize 商品老价格
     */
    private void updateview(String productImageUrl,
                            String productName,
                            List<TechSpecs> techSpecs,
                            List<RelatedConfig> relatedConfigs,
                            String itemSku,
                            float productPrice,
                            float productStockSize,
                            List<String> promotionMessages) {
        // A corner radius of 6 is passed here, where GoodsView passes 10.
        Glide.with(mContext)
                .load(productImageUrl)
                .transform(new GlideRoundTransUtils(mContext, 6))
                .into(imgGoods);
        txtGoodsName.setAdaptiveText(productName);
        // Titles are joined with " | " and the trailing separator is cut off. For example, titles
        // i5 and 8GB give "i5 | 8GB | ", then "i5 | 8GB". Html.fromHtml then turns any markup in
        // the titles into plain text.
        String specMsg = "";
        if (techSpecs != null && techSpecs.size() > 0) {
            for (TechSpecs techSpecs1 : techSpecs) {
                specMsg = specMsg + techSpecs1.getTitle() + " | ";
            }
            // After one loop pass the string holds at least " | ", so this check always passes. A
            // single empty title becomes an empty string after the cut, which hides the line
            // below.
            if (!TextUtils.isEmpty(specMsg)) {
                specMsg = Html.fromHtml(specMsg.substring(0, specMsg.length() - 3)).toString();
            }
        }
        if (TextUtils.isEmpty(specMsg)) {
            txtMsg.setVisibility(GONE);
        } else {
            txtMsg.setAdaptiveText(specMsg);
            txtMsg.setVisibility(VISIBLE);
        }

        // A null list counts as zero messages and hides the promotion text.
        int proSize = (promotionMessages == null) ? 0 : promotionMessages.size();
        if (proSize > 0) {
            StringBuilder protext = new StringBuilder();
            for (int i = 0; i < proSize; i++) {
                protext.append(promotionMessages.get(i));
                // Newlines go only between messages, so messages A and B give "A", a line break,
                // then "B", with no trailing break.
                if (i < proSize - 1) {
                    protext.append("\n");
                }
            }
            txtPromotionMsg.setText(protext);
            txtPromotionMsg.setVisibility(VISIBLE);
        } else {
            txtPromotionMsg.setVisibility(GONE);
        }


        // Only the first RelatedConfig whose sku equals itemSku is used. No match, or an empty
        // config label, hides the tag row with GONE, so it takes no space.
        String relatedName="";
        if(relatedConfigs!=null && relatedConfigs.size()>0){
            for(RelatedConfig r:relatedConfigs){
                if(r.getSku().equals(itemSku)){
                    relatedName=r.getConfig();
                    break;
                }
            }
        }
       if (TextUtils.isEmpty(relatedName)){
           idFlowlayoutConfig.setVisibility(GONE);
        } else {
           List<String> configs = new ArrayList<>();
           configs.add(relatedName);
           // The adapter holds exactly one string, so the flow layout shows a single tag inflated
           // from item_tv_config.
           TagAdapter<String> configAdapter = new TagAdapter<String>(configs) {
               @Override
               public View getView(FlowLayout parent, int position, String t) {
                   TextView tv = (TextView) mInflater.inflate(R.layout.item_tv_config, idFlowlayoutConfig, false);
                   tv.setText(configs.get(position));
                   return tv;
               }
           };
           idFlowlayoutConfig.setAdapter(configAdapter);
           idFlowlayoutConfig.setVisibility(VISIBLE);
       }


        // The old price shows only when the sale price is strictly lower than the mrp value. A
        // price of 4999 with an mrp of 5999 shows both, while equal values clear the old-price
        // text.
        if (productPrice < productStockSize) {
            txtOldPrice.setText(TextFormatUtil.format("￥" + DecimalFormatter.formatFloat(productStockSize)));
        } else {
            txtOldPrice.setText("");
        }
        txtGoodsPrice.setText(TextFormatUtil.format("￥" + DecimalFormatter.formatFloat(productPrice)));
    }

    /**
     * 横屏
     */
    public void showHorizontalView() {
        // A 150dp width converted to pixels is set on both this view and its inner lin, while the
        // height still wraps its content.
        LayoutParams layout = new LayoutParams(DensityUtil.dp2px(mContext, 150), LayoutParams.WRAP_CONTENT);
        setLayoutParams(layout);
        LayoutParams linLayout = new LayoutParams(DensityUtil.dp2px(mContext, 150), LayoutParams.WRAP_CONTENT);
        lin.setLayoutParams(linLayout);
    }

    /**
     *  设置数据
     */
    public void updateViewByData(Products products) {
        // A null argument is stored but skips the update, leaving the previous display and sku in
        // place.
        cproducts = products;
        if (cproducts != null) {
            sku = cproducts.getSku();
            updateview(cproducts.getImage(),
                  cproducts.getName(),
                  cproducts.getTech_specs(),
                    products.getRelated_config(),
                    cproducts.getSku(),
                    cproducts.getPrice(),
                    cproducts.getMrp(),
                    cproducts.getPromotion_message());
        }
    }

    /**
     *  设置数据
     */
    public void updateViewByData(CategoryItem product) {
        // As in the other overload, a null product keeps the old sku and display; only curProducts
        // changes.
        curProducts = product;
        if (curProducts != null) {
            sku = curProducts.getSku();
            updateview(curProducts.getImage(),
                    curProducts.getName(),
                    product.getTech_specs(),
                    product.getRelated_config(),
                    product.getSku(),
                    curProducts.getPrice(),
                    curProducts.getMrp(),
                    curProducts.getPromotion_message());
        }
    }
}
