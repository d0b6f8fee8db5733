/*
 * Lists promotion images in a RecyclerView, one item_home row per PromotionImg. Each row loads its
 * picture with Glide and sizes it to the screen width from the promotion's stored dimensions, and
 * a tap posts HomeGoodsClickEvent on the EventBus. A trailing item whose width and height both
 * equal HomeFragment.EMPTY_HEIGHT is shown as plain text instead of an image.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.PromotionImg;
import com.hp.chinastoreapp.ui.main.HomeGoodsClickEvent;
import com.hp.chinastoreapp.ui.main.fragment.HomeFragment;

import app.util.DensityUtil;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.animation.GlideAnimation;

import app.util.EventBusUtil;

import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    public Context mContext;
    public List<PromotionImg> dataList;

    public HomeAdapter(Context context, List<PromotionImg> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PromotionImg promotionImg = dataList.get(position);
        // Tags the image view with the item being bound now, so a late Glide callback can tell
        // whether the view has since been recycled for another item.
        holder.imgHome.setTag(promotionImg);

        // Only the last position can become the text row, e.g. in a five-item list only position
        // 4. Its url string is shown as the label, and the row gets no click listener.
        if(promotionImg.getWidth() == HomeFragment.EMPTY_HEIGHT && promotionImg.getHeight() == HomeFragment.EMPTY_HEIGHT && position + 1 == (dataList == null ? 0: dataList.size())){
            holder.txtManage.setText(promotionImg.getUrl());
            holder.txtManage.setVisibility(View.VISIBLE);
            holder.imgHome.setVisibility(View.GONE);
            holder.linHomeItem.setOnClickListener(null);
        }else {
            holder.txtManage.setVisibility(View.GONE);
            holder.imgHome.setVisibility(View.VISIBLE);
            //获取图片的宽高
            Glide.with(mContext)   //上下文
                    .load(promotionImg.getUrl())  //地址
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Drops the bitmap if this view now belongs to another promotion; an
                            // identity comparison is enough because the tag holds the exact
                            // object.
                            if (holder.imgHome.getTag() != promotionImg) {
                                return;
                            }
                            int width = promotionImg.getWidth(); //获取原图片宽度
                            int height = promotionImg.getHeight(); //获取原图片高度
                            if (height != 0 && width != 0) {
                                // Keeps the aspect ratio at full screen width using integer math,
                                // e.g. a 750x375 image on a 1080-wide screen gives 1080*375/750 =
                                // 540.
                                int heightImage = DensityUtil.getScreenWidth(mContext) * height / width;

                                ViewGroup.LayoutParams para = holder.imgHome.getLayoutParams();
                                para.height = heightImage;
                                para.width = DensityUtil.getScreenWidth(mContext);
                                holder.imgHome.setLayoutParams(para);
                            } else {
                                // A zero dimension would divide by zero above, so the height falls
                                // back to wrap_content.
                                ViewGroup.LayoutParams para = holder.imgHome.getLayoutParams();
                                para.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                para.width = DensityUtil.getScreenWidth(mContext);
                                holder.imgHome.setLayoutParams(para);
                            }
                            holder.imgHome.setImageBitmap(resource);
                        }
                    });

            // Only image rows are clickable, and the event carries the bound promotion.
            holder.linHomeItem.setOnClickListener(view -> {
                EventBusUtil.getInstance().post(new HomeGoodsClickEvent(promotionImg));
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lin_home_item)
        public LinearLayout linHomeItem;
        @BindView(R.id.img_home)
        public ImageView imgHome;
        @BindView(R.id.txt_manage)
        public TextView txtManage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
