/*
 * Feeds a RecyclerView from a list of HomeData rows whose item type picks one of three holders.
 * Type 1 is a header with a banner carousel, a horizontal category strip and a background image
 * sized to sit behind the banner. Type 2 is a promotion image scaled to screen width, and type 3
 * is an about block showing either a video or an image. onCreateViewHolder and onBindViewHolder
 * both switch on the same type, so a row's type must not change between the two calls. Taps on
 * banner pages and promotion rows leave the adapter as HomeGoodsClickEvent posts on the shared
 * event bus.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.PromotionImg;
import com.hp.chinastoreapp.model.response.AboutBean;
import com.hp.chinastoreapp.ui.main.HomeGoodsClickEvent;
import com.hp.chinastoreapp.ui.main.fragment.HomeData;
import com.hp.chinastoreapp.ui.main.fragment.HomeFragment2;
import com.hp.chinastoreapp.ui.widget.OrderInstructionItemDecoration;
import com.youth.banner.Banner;

import app.util.DensityUtil;

import app.util.ToolbarUtil;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.animation.GlideAnimation;

import app.util.EventBusUtil;

import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

public class HomeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so the caller's later edits to this list show up here.
     * getItemCount treats null as empty.
     */
    public List<HomeData> dataList;
    public Context mContext;


    public HomeAdapter2(Context context, List<HomeData> dataList) {
        mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own item type is returned unchanged as the view type, so onCreateViewHolder
        // receives 1, 2 or 3.
        return dataList.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when viewType is not 1, 2 or 3.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home, parent, false);
            holder = new ViewHeaderHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
            holder = new ViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_about, parent, false);
            holder = new ViewAboutHeaderHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the data, and the casts below rely on it matching the type
        // the holder was created for.
        final int currentItemType = dataList.get(position).getItemType();
        switch (currentItemType) {
            case 1: // header with banner and categories
                ViewHeaderHolder viewHeaderHolder = (ViewHeaderHolder) holder;
                viewHeaderHolder.initData(mContext, dataList.get(position));
                break;
            case 2: // promotion image
                PromotionImg model = dataList.get(position).getPromotionImg();
                // Counted here so the filler check below can tell whether this is the last row.
                final int itemCount = dataList == null ? 0 : dataList.size();
                final ViewHolder viewHolder = (ViewHolder) holder;
                // A recycled holder may still have a load in flight for an earlier row. Clearing
                // that target stops the old bitmap from landing in this row's ImageView.
                if (viewHolder.imgTarget != null) {
                    Glide.clear(viewHolder.imgTarget);
                }

                //如果宽高为-10, 则是最后一个补位数据
                if (model.getWidth() == HomeFragment2.EMPTY_HEIGHT && model.getHeight() == HomeFragment2.EMPTY_HEIGHT && (position + 1) == itemCount) {
                    // A filler row shows its URL string as text in place of the image. Its click
                    // listener is removed, so a tap posts nothing.
                    viewHolder.txtManage.setText(model.getUrl());
                    viewHolder.txtManage.setVisibility(View.VISIBLE);
                    viewHolder.imgHome.setVisibility(View.GONE);
                    viewHolder.linHomeItem.setOnClickListener(null);
                    // Returning here skips the click listener that is set at the end of this case.
                    return;
                } else {
                    // Both visibilities are reset because the recycled holder may last have shown
                    // a filler row.
                    viewHolder.txtManage.setVisibility(View.GONE);
                    viewHolder.imgHome.setVisibility(View.VISIBLE);
                    // Integer.MIN_VALUE for both sizes is Glide's original-size marker, so the
                    // bitmap arrives unscaled and the view is sized by hand below. The target is
                    // kept on the holder so the next bind can clear it.
                    viewHolder.imgTarget = Glide.with(mContext).load(model.getUrl()).asBitmap().into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            int albumWidth = model.getWidth();
                            int albumHeight = model.getHeight();
                            // Sizes come from the model, not from the decoded bitmap. When either
                            // is 0, the view spans the screen width and wraps the bitmap's height.
                            if (albumHeight == 0 || albumWidth == 0) {
                                ViewGroup.LayoutParams params = viewHolder.imgHome.getLayoutParams();
                                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                params.width = DensityUtil.getScreenWidth(mContext);
                                viewHolder.imgHome.setLayoutParams(params);
                            } else {
                                // Keeps the model's aspect ratio at full screen width, multiplying
                                // before dividing to keep integer precision. For example, screen
                                // 1080 with a 750x500 model gives 1080*500/750 = 720.
                                int albumHeightWidth = DensityUtil.getScreenWidth(mContext) * albumHeight / albumWidth;
                                ViewGroup.LayoutParams params = viewHolder.imgHome.getLayoutParams();
                                params.height = albumHeightWidth;
                                params.width = DensityUtil.getScreenWidth(mContext);
                                viewHolder.imgHome.setLayoutParams(params);
                            }
                            viewHolder.imgHome.setImageBitmap(resource);
                        }
                    });
                }
                // The lambda captures this row's model, so a tap posts the item that was last
                // bound to this holder.
                viewHolder.linHomeItem.setOnClickListener(view -> EventBusUtil.getDefault().post(new HomeGoodsClickEvent(model)));

                break;
            case 3: // about section
                ViewAboutHeaderHolder viewAboutHeaderHold = (ViewAboutHeaderHolder) holder;
                // The holder does all of its view work later, on the UI message queue.
                viewAboutHeaderHold.updateData(mContext, dataList.get(position).getAboutBean());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Row for a single promotion image. Its txtManage view doubles as the filler text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_home)
        public ImageView imgHome;
        @BindView(R.id.lin_home_item)
        public LinearLayout linHomeItem;
        @BindView(R.id.txt_manage)
        public TextView txtManage;
        /**
         * Pending Glide load for this holder, kept only so that a rebind can clear it before
         * starting a new one.
         */
        public SimpleTarget<Bitmap> imgTarget;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row showing a description plus either a video with a play button or an image, chosen by the
     * AboutBean's type.
     */
    public static class ViewAboutHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.videoView)
        public VideoView videoView;
        @BindView(R.id.txt_manage)
        public TextView txt_manage;
        @BindView(R.id.videoImage)
        public ImageView videoImage;
        @BindView(R.id.aboutTxt)
        public TextView aboutTxt;
        @BindView(R.id.aboutView)
        public View aboutView;
        @BindView(R.id.videoPlay)
        public ImageView videoPlay;

        public ViewAboutHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void updateData(final Context context, final AboutBean bean) {
            // The whole update is posted to the view's message queue, so it runs after this bind
            // returns. If the holder is rebound before then, the runnables run in order and the
            // last one wins.
            aboutView.post(() -> {
                aboutView.setVisibility(View.VISIBLE);
                txt_manage.setVisibility(View.VISIBLE);
                aboutTxt.setText(bean.getDescription());
                videoImage.setVisibility(View.GONE);
                // Type 1 means video; every other type takes the image branch.
                if (bean.getType() == 1) {
                    videoView.setVisibility(View.VISIBLE);
                    videoPlay.setVisibility(View.VISIBLE);
                    // Only sets the source. Playback waits until the play button is tapped.
                    videoView.setVideoPath(bean.getVideoUrl());

                    videoPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Hides the button while the video plays. The completion listener
                            // brings it back so the video can be replayed.
                            videoPlay.setVisibility(View.GONE);
                            videoView.start();
                        }
                    });

                    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            videoPlay.setVisibility(View.VISIBLE);
                        }
                    });
                    videoImage.setVisibility(View.GONE);
                } else {
                    videoImage.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.GONE);
                    videoPlay.setVisibility(View.GONE);
                    // Any URL containing "gif" anywhere, not only as its extension, is loaded as
                    // an animated GIF. All other URLs load as a still bitmap.
                    if (bean.getImage().contains("gif")) {
                        Glide.with(context).load(bean.getImage()).asGif().into(videoImage);
                    } else {
                        Glide.with(context).load(bean.getImage()).asBitmap().into(videoImage);
                    }
                }
            });
        }
    }


    /**
     * Top row holding a banner carousel over a background image, a horizontal category strip, and
     * spacers used to position that background.
     */
    public static class ViewHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_searchLayout)
        public Space header_searchLayout;
        @BindView(R.id.homeCategory)
        public RecyclerView homeCategory;
        @BindView(R.id.homeBanner)
        public Banner banner;
        @BindView(R.id.headBg)
        public ImageView homeHeadBg;
        @BindView(R.id.space)
        public Space space;
        /**
         * Replaced with a new adapter on every initData call.
         */
        public HomeCategoryAdapter categoryAdapter;

        public ViewHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Context context = view.getContext();
            // Banner height is screen width minus 24dp. For example, if 24dp is 72px, a 1080px
            // screen gives 1008px, nearly square.
            banner.getLayoutParams().height = DensityUtil.getScreenWidth(context) -
                    DensityUtil.dp2px(context, 24);
            homeCategory.setLayoutManager(new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false));
            // Splits the banner-wide width into five equal slots and subtracts 60dp, leaving the
            // gap placed between category items. For example, if 24dp and 60dp are 72px and 180px,
            // (1080 - 72) / 5 - 180 = 21px. The gap turns negative when a slot is narrower than
            // 60dp.
            int dividerWidth = ((DensityUtil.getScreenWidth(context) -
                    DensityUtil.dp2px(context, 24)) / 5) -
                    DensityUtil.dp2px(context, 60);
            homeCategory.addItemDecoration(OrderInstructionItemDecoration
                    .createHorizontal(context, 0, dividerWidth));

            // Runs once, when the holder is created, not on each bind.
            ToolbarUtil.adjustSearchLayout(context, header_searchLayout);

        }

        /**
         * Rebuilds the header on every bind: it sets a new category adapter, attaches the banner
         * click and page listeners, and loads the first background image. The banner is started
         * only after its listeners are attached.
         */
        public void initData(final Context context, final HomeData homeData) {
            categoryAdapter = new HomeCategoryAdapter(context, homeData.getCategoryItems());
            homeCategory.setAdapter(categoryAdapter);

            //banner
            banner.setOnBannerListener(position -> {
                PromotionImg model = new PromotionImg();
                // Banner page positions index getBannerSkus directly, so that list needs at least
                // as many entries as there are banner pages. Only the SKU is set, and the event is
                // the same one that promotion rows post.
                model.setRealSKu(homeData.getBannerSkus().get(position));
                EventBusUtil.getDefault().post(new HomeGoodsClickEvent(model));

            });
            // Only the first background image is loaded up front. Later pages load their own in
            // onPageSelected.
            if (homeData.getBannerBgImages() != null && homeData.getBannerBgImages().size() > 0) {
                final String url = homeData.getBannerBgImages().get(0);
                Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int albumWidth = resource.getWidth();
                        int albumHeight = resource.getHeight();
                        int[] location = new int[2];
                        // This is the screen y of the space view, read when the bitmap arrives, so
                        // it reflects the layout at that moment.
                        space.getLocationOnScreen(location);
                        int spaceY = location[1];
                        //设置图片的相对于屏幕的宽高比
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) homeHeadBg.getLayoutParams();
                        int screenWidth = DensityUtil.getScreenWidth(context);
                        // The scale is screen width over image width, e.g. screen 1080, image 540
                        // gives 2, so a 600px-high image becomes 1200; a wider image is shrunk.
                        float sx = (float) screenWidth / (float) albumWidth;

                        params.width = screenWidth;
                        params.height = (int) (albumHeight * sx);
                        // Pulls the image up so that its bottom sits at spaceY plus 12dp. With
                        // height 1200, spaceY 300 and 12dp as 36px, topMargin = -(1200 - 300 - 36)
                        // = -864, and -864 + 1200 = 336.
                        params.topMargin = -(params.height - spaceY - DensityUtil.dp2px(context, 12));
                        homeHeadBg.setLayoutParams(params);

                        homeHeadBg.setImageBitmap(resource);
                    }
                });
            }
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(final int position) {
                    if (homeData.getBannerBgImages() != null && homeData.getBannerBgImages().size() > 0) {
                        try {
                            // Loads the background image at the selected page's index and sizes it
                            // exactly as the first one above.
                            Glide.with(context).load(homeData.getBannerBgImages().get(position)).asBitmap().into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    int albumWidth = resource.getWidth();
                                    int albumHeight = resource.getHeight();
                                    int[] location = new int[2];
                                    space.getLocationOnScreen(location);
                                    int spaceY = location[1];
                                    //设置图片的相对于屏幕的宽高比
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) homeHeadBg.getLayoutParams();
                                    int screenWidth = DensityUtil.getScreenWidth(context);
                                    float sx = (float) screenWidth / (float) albumWidth;

                                    params.width = screenWidth;
                                    params.height = (int) (albumHeight * sx);
                                    params.topMargin = -(params.height - spaceY - DensityUtil.dp2px(context, 12));
                                    homeHeadBg.setLayoutParams(params);
                                    homeHeadBg.setImageBitmap(resource);
                                }
                            });
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                            Glide.with(context).load(homeData.getBannerImages().get(position)).into(homeHeadBg);
                        }

                    } else {
                        // With no background images, the page's banner image is used directly as
                        // the background.
                        Glide.with(context).load(homeData.getBannerImages().get(position)).into(homeHeadBg);
                    }
                }

                @Override
                public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(final int state) {
                }
            });
            // The banner is set up only when it has images. Autoplay is off, so pages change only
            // when swiped.
            if (homeData.getBannerImages() != null && homeData.getBannerImages().size() > 0) {
                banner.setImageLoader(new GlideBannerImageLoader());
                banner.setImages(homeData.getBannerImages());
                banner.isAutoPlay(false);
                banner.setDelayTime(2500);
                banner.start();
            }
        }

        /**
         * Same banner setup as at the end of initData, but for a given list. An empty list does
         * nothing, and a null list throws on size().
         */
        public void startBanner(List<String> images) {
            if (images.size() == 0) {
                return;
            }
            banner.setImageLoader(new GlideBannerImageLoader());
            banner.setImages(images);
            banner.isAutoPlay(false);
            banner.setDelayTime(2500);
            banner.start();
        }
    }


}
