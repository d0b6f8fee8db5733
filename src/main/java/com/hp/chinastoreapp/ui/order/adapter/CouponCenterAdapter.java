/*
 * Shows a mixed list of coupon rows and a recommendation block in a RecyclerView, with the row
 * kind taken from each CouponItem's getItemType(). getItemViewType passes that value to
 * onCreateViewHolder, which inflates a coupon layout for TYPE_ITEM and a suggestion layout for
 * TYPE_SUGGEST, and onBindViewHolder switches on the same value to cast the holder back. Coupon
 * rows show the discount, the validity period and a nested horizontal list of products, and their
 * buttons post a CouponUseEvent or a CouponSelectedEvent2 through EventBusUtil instead of acting
 * themselves. The suggestion block reads a JSON recommendation list saved under the "recommend"
 * key through SpUtil.
 */
package com.hp.chinastoreapp.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.CouponItem;
import com.hp.chinastoreapp.model.RecommendList;
import com.hp.chinastoreapp.ui.order.event.CouponSelectedEvent2;
import com.hp.chinastoreapp.ui.order.event.CouponUseEvent;
import com.hp.chinastoreapp.ui.widget.OrderInstructionItemDecoration;
import com.hp.chinastoreapp.ui.widget.SuggestGridView;
import com.hp.chinastoreapp.ui.widget.adapter.SuggestAdapter;

import app.util.DecimalFormatter;
import app.util.SpUtil;
import app.util.TextFormatUtil;

import java.util.List;

import app.util.EventBusUtil;
import com.google.gson.Gson;

public class CouponCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values are item types, not positions; a CouponItem's item type must equal one of them
     * for its row to be created and bound.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_SUGGEST = 3;

    public Context mContext;
    public List<CouponItem> dataList;
    private String from;

    public CouponCenterAdapter(Context context, List<CouponItem> dataList, String from) {
        mContext = context;
        this.dataList = dataList;
        this.from = from;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holder and item come from the same position, so the casts below rely on getItemViewType
        // having returned this item's type when the holder was created.
        CouponItem couponItem = dataList.get(position);
        int itemType = couponItem.getItemType();
        switch (itemType) {
            case TYPE_ITEM:
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.txtTitle.setText(couponItem.getDescription());
                // With no expiration date the time text is blanked, so a recycled row never keeps
                // another coupon's period.
                if (TextUtils.isEmpty(couponItem.getExpiration_date())) {
                    viewHolder.txtTime.setText("");
                } else {
                    // If a created date exists the text reads "created - expiration"; otherwise a
                    // fixed prefix label goes before the expiration date alone.
                    String start = TextUtils.isEmpty(couponItem.getCreated_date()) ? "有效期至" : couponItem.getCreated_date() + " - ";
                    String end = couponItem.getExpiration_date();
                    viewHolder.txtTime.setText(start + end);
                }

                // Percentage coupons are shown as a discount rate, e.g. 20% off becomes "8折"
                if ("by_percent".equals(couponItem.getSimple_action())) {
                    // Example: discount_amount 15 gives percent 85, not a multiple of 10, so the
                    // text is DecimalFormatter.formatFloat(85.0) followed by 折; amount 30 gives
                    // 70, and the whole-number branch shows 7折.
                    float percent = 100.0F - couponItem.getDiscount_amount();
                    if (percent % 10.0F == 0.0F) {
                        viewHolder.txtLeft1.setText(String.valueOf((int) (percent / 10f)) + "折");
                    } else {
                        viewHolder.txtLeft1.setText(DecimalFormatter.formatFloat(percent) + "折");
                    }
                } else {
                    // Any other action shows the amount itself as a yuan price, passed through
                    // TextFormatUtil.format.
                    viewHolder.txtLeft1.setText(TextFormatUtil.format("￥" + DecimalFormatter.formatFloat(couponItem.getDiscount_amount())));
                }

                viewHolder.txtLeft2.setText(couponItem.getTitle());
                // A new layout manager is set on every bind, but the decoration is added only when
                // none exists, because a recycled holder keeps its decorations and each added one
                // applies its spacing again.
                viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                if (viewHolder.recyclerView.getItemDecorationCount() == 0) {
                    OrderInstructionItemDecoration decoration = OrderInstructionItemDecoration.createHorizontal(mContext, Color.WHITE, mContext.getResources().getDimensionPixelSize(R.dimen.padding_5));
                    viewHolder.recyclerView.addItemDecoration(decoration);
                }
                // Each bind builds a fresh product adapter from this coupon's list;
                // CouponCenterProductAdapter treats a null list as empty.
                CouponCenterProductAdapter adapter = new CouponCenterProductAdapter(mContext, couponItem.getProducts());
                viewHolder.recyclerView.setAdapter(adapter);

                // Exactly one of the two buttons is visible: a received coupon offers the use
                // button, otherwise the other button posts a selection event carrying the position
                // at bind time.
                if (couponItem.isIs_receive()) {
                    viewHolder.btnToUse.setVisibility(View.VISIBLE);
                    viewHolder.btnToCd.setVisibility(View.GONE);
                    viewHolder.btnToUse.setOnClickListener(v -> {
                        EventBusUtil.getInstance().post(new CouponUseEvent(couponItem));
                    });
                } else {
                    viewHolder.btnToCd.setVisibility(View.VISIBLE);
                    viewHolder.btnToUse.setVisibility(View.GONE);
                    viewHolder.btnToCd.setOnClickListener(v -> {
                        EventBusUtil.getInstance().post(new CouponSelectedEvent2(couponItem, position));
                    });
                }
                break;
            case TYPE_SUGGEST:
                ShopCartSuggestHolder viewHolder1 = (ShopCartSuggestHolder) holder;
                // The recommendation JSON is read from SpUtil storage on each bind of this block,
                // then parsed by Gson into a RecommendList.
                String recommend = SpUtil.getString("recommend");
                if (!TextUtils.isEmpty(recommend)) {
                    try {
                        RecommendList list = new Gson().fromJson(recommend, RecommendList.class);
                        if (list != null) {
                            // The block is shown only when the parsed list has at least one entry;
                            // a null result or an empty list hides it.
                            if (list.getList() != null && list.getList().size() > 0) {
                                viewHolder1.lin_suggest.setVisibility(View.VISIBLE);
                                SuggestAdapter suggestAdapter = new SuggestAdapter(mContext, list.getList());
                                viewHolder1.suggestGridView.setAdapter(suggestAdapter);
                            } else {
                                viewHolder1.lin_suggest.setVisibility(View.GONE);
                            }
                        } else {
                            viewHolder1.lin_suggest.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType here is the raw item type from getItemViewType, so these cases mirror the
        // switch in onBindViewHolder.
        switch (viewType) {
            case TYPE_SUGGEST:
                return new ShopCartSuggestHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.shopcart_suggest, parent, false));
            case TYPE_ITEM:
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_coupon_center, parent, false));
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        if (null == dataList) {
            return 0;
        }
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.dataList.get(position).getItemType();
    }

    public class ShopCartSuggestHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.suggest)
        public View suggest;
        @BindView(R.id.suggestText)
        public View suggestText;
        @BindView(R.id.lin_suggest)
        public View lin_suggest;
        @BindView(R.id.suggest_grid_view)
        public SuggestGridView suggestGridView;

        public ShopCartSuggestHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The suggest view is shown and suggestText hidden once here; binding never touches
            // these two again, so this holds for the holder's whole life.
            suggest.setVisibility(View.VISIBLE);
            suggestText.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtLeft1)
        public TextView txtLeft1;
        @BindView(R.id.txtLeft2)
        public TextView txtLeft2;
        @BindView(R.id.couponName)
        public TextView txtTitle;
        @BindView(R.id.txt_time)
        public TextView txtTime;
        @BindView(R.id.recycler_view)
        public RecyclerView recyclerView;
        @BindView(R.id.btn_to_use)
        public TextView btnToUse;
        @BindView(R.id.btn_to_cd)
        public TextView btnToCd;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
