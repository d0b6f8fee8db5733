/*
 * Builds a product card by inflating item_goods_view_2 into this LinearLayout, binding its
 * children with ButterKnife, and filling them from either a CategoryItem or a Products model. Both
 * updateViewByData overloads keep the model, copy its sku into a field, and pass the same values
 * to updateview, which loads the image with Glide and writes the name and prices. The click
 * listener added in initView reads that sku field when tapped, so a tap opens GoodsDetailActivity
 * only once an overload has stored a non-empty sku. showHorizontalView and showHorizontalView2
 * resize the card for horizontal lists after construction.
 */
package com.hp.chinastoreapp.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.CategoryItem;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.model.RelatedConfig;
import com.hp.chinastoreapp.model.TechSpecs;
import com.hp.chinastoreapp.ui.order.GoodsDetailActivity;

import app.util.DecimalFormatter;
import app.util.DensityUtil;
import app.util.TextFormatUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class GoodsView2 extends LinearLayout {
    @BindView(R.id.img_goods)
    public SquareImageView imgGoods;
    @BindView(R.id.txt_goods_name)
    public TextView txtGoodsName;
    @BindView(R.id.txt_goods_price)
    public TextView txtGoodsPrice;
    @BindView(R.id.lin_msg)
    public LinearLayout linMsg;
    @BindView(R.id.txt_old_price)
    public TextView txtOldPrice;
    @BindView(R.id.lin_goods)
    public LinearLayout linGoods;
    @BindView(R.id.lin)
    public LinearLayout lin;
    private Context mContext;
    private Products cproducts;

    private CategoryItem curProducts;
    private String sku;

    public GoodsView2(Context context) {
        this(context, null);
    }

    public GoodsView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GoodsView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }


    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        // With a null parent, the inflated root's own layout attributes are not applied, and
        // addView then gives it this LinearLayout's default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_view_2, null);
        this.addView(view);
        // Binding must come after addView, because ButterKnife.bind(this) searches this view's
        // children; before this line every @BindView field is still null.
        ButterKnife.bind(this);
        // Sets the flags to exactly these two, so the original price is drawn struck through and
        // any earlier paint flags are replaced.
        txtOldPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);

        // The listener is set on the inflated child, not on this view, and sku is read at click
        // time, so it always uses the most recently bound item.
        view.setOnClickListener(v -> {
            if(!TextUtils.isEmpty(sku)){
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goods_sku", sku);
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * The struck-through old price is only shown when the selling price is strictly lower;
     * otherwise it is cleared so a reused card does not keep a stale value.
     */
    private void updateview(String image, String name, List<TechSpecs> tech_specs, List<RelatedConfig> related_config, String sku, float price, float mrp, List<String> promotion_message) {
        Glide.with(mContext).load(image).into(imgGoods);
        txtGoodsName.setText(name);
        // Example: price 99, mrp 129 shows both prices with ￥ prefixes; price 129, mrp 129 fails
        // the strict comparison and empties the old price.
        if (price < mrp) {
            txtOldPrice.setText(TextFormatUtil.formatPrice("￥" + DecimalFormatter.formatFloat(mrp)));
        } else {
            txtOldPrice.setText("");
        }
        txtGoodsPrice.setText(TextFormatUtil.formatPrice("￥" + DecimalFormatter.formatFloat(price)));
    }

    /**
     * Fixes both this card and the inner lin to 150dp wide with wrapped height, using a separate
     * LayoutParams instance for each view.
     */
    public void showHorizontalView() {
        LayoutParams params = new LayoutParams(DensityUtil.dpToPx(mContext, 150), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
        params = new LayoutParams(DensityUtil.dpToPx(mContext, 150), ViewGroup.LayoutParams.WRAP_CONTENT);
        lin.setLayoutParams(params);
    }

    public void showHorizontalView2() {
        // three items per screen width
        int with = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dpToPx(getContext(), 12)) / 3;
        LayoutParams params = new LayoutParams(with, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
        // The image's existing params are edited in place and set again so the view relays out;
        // 348 - 36 = 312 px gives a square image in the example above.
        ViewGroup.LayoutParams linearParams = imgGoods.getLayoutParams();
        linearParams.height = with - DensityUtil.dpToPx(getContext(), 12);
        linearParams.width = with - DensityUtil.dpToPx(getContext(), 12);
        imgGoods.setLayoutParams(linearParams);
        params = new LayoutParams(with, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 6dp on each side adds up to the 12dp taken off the image size, so the image fits exactly
        // inside lin's width.
        lin.setPadding(DensityUtil.dpToPx(getContext(),6),0,DensityUtil.dpToPx(getContext(),6),0);

        lin.setLayoutParams(params);

    }

    /**
     * A null item stores null but leaves sku and the displayed content unchanged.
     */
    public void updateViewByData(CategoryItem item) {
        this.curProducts = item;
        if (curProducts != null) {
            sku = curProducts.getSku();
            updateview(this.curProducts.getImage(), this.curProducts.getName(),
                    item.getTech_specs(), item.getRelated_config(), item.getSku(),
                    this.curProducts.getPrice(), this.curProducts.getMrp(),
                    this.curProducts.getPromotion_message());
        }

    }


    /**
     * Same flow as the CategoryItem overload; a null item also leaves sku and the views as they
     * were.
     */
    public void updateViewByData(Products item) {
        this.cproducts = item;
        if (cproducts != null) {
            sku = cproducts.getSku();
            updateview(this.cproducts.getImage(), this.cproducts.getName(),
                    item.getTech_specs(), item.getRelated_config(), item.getSku(),
                    this.cproducts.getPrice(), this.cproducts.getMrp(),
                    this.cproducts.getPromotion_message());

        }
    }

}
