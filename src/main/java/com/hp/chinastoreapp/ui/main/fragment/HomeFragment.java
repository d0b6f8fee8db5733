package com.hp.chinastoreapp.ui.main.fragment;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import app.util.EventBusUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hp.chinastoreapp.MainApplication;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.db.PromotionImgDao;
import com.hp.chinastoreapp.model.Carousel;
import com.hp.chinastoreapp.model.Categories;
import com.hp.chinastoreapp.model.CategoryItem;
import com.hp.chinastoreapp.model.PageContent;
import com.hp.chinastoreapp.model.PageContentProduct;
import com.hp.chinastoreapp.model.PromotionImg;
import com.hp.chinastoreapp.model.PromotionImgList;
import com.hp.chinastoreapp.model.response.AboutBean;
import com.hp.chinastoreapp.model.response.AboutResponse;
import com.hp.chinastoreapp.model.response.PromotionResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.net.BaseSubscriber;
import com.hp.chinastoreapp.net.RxSchedulers;
import com.hp.chinastoreapp.ui.BaseFragment;
import com.hp.chinastoreapp.ui.main.HomeGoodsClickEvent;
import com.hp.chinastoreapp.ui.main.adapter.GlideBannerImageLoader;
import com.hp.chinastoreapp.ui.main.adapter.HomeAdapter;
import com.hp.chinastoreapp.ui.main.adapter.HomeCategoryAdapter;
import com.hp.chinastoreapp.ui.main.event.HomeCategoryListEvent;
import com.hp.chinastoreapp.ui.widget.HintView;
import com.hp.chinastoreapp.ui.widget.OrderInstructionItemDecoration;
import com.youth.banner.Banner;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.squareup.otto.Subscribe;

import app.util.ToolbarUtil;

import app.util.DensityUtil;
import app.util.LogUtil;
import app.util.SpUtil;
import app.util.ToastUtil;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.videoView)
    public VideoView videoView;
    @BindView(R.id.videoImage)
    public ImageView videoImage;
    @BindView(R.id.videoPlay)
    public ImageView videoPlay;
    @BindView(R.id.aboutTxt)
    public TextView aboutTxt;
    @BindView(R.id.aboutView)
    public View aboutView;
    @BindView(R.id.homeBanner)
    public Banner banner;
    @BindView(R.id.homeCategory)
    public RecyclerView homeCategory;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.btn_search)
    public ImageView btnSearch;
    @BindView(R.id.txt_manage)
    public TextView txt_manage;
    @BindView(R.id.searchLayout)
    public LinearLayout searchLayout;
    @BindView(R.id.hintView)
    public HintView hintView;
    @BindView(R.id.space)
    public Space space;
    @BindView(R.id.headBg)
    public ImageView homeHeadBg;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.content)
    public LinearLayout content;
    @BindView(R.id.header_searchLayout)
    public Space header_searchLayout;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    private View view;

    private Unbinder unbinder;
    private List<String> bannerImages = new ArrayList<>();
    private List<String> bannerBgImages = new ArrayList<>();
    private List<String> bannerSkus = new ArrayList<>();
    private HomeCategoryAdapter categoryAdapter;
    private List<CategoryItem> classDataList = new ArrayList<>();
    private HomeAdapter adapter;
    private List<PromotionImg> datalist = new ArrayList<>();
    private int pageNum = 0;
    private int pageSize = 5;
    public static final int EMPTY_HEIGHT = -10;
    public int radius = 25;

    private void addManager() {
        PromotionImg promotionImg = new PromotionImg();
        // EMPTY_HEIGHT in both dimensions marks this entry as text-only. onHomeGoodsClickEvent
        // ignores clicks on anything carrying this marker.
        promotionImg.setHeight(EMPTY_HEIGHT);
        promotionImg.setWidth(EMPTY_HEIGHT);
        promotionImg.setUrl(" 示例官方商城由示例品牌授权示例科技有限公司经营");
        promotionImg.setSku(null);
        // An equal entry already in the list is moved to the end instead of being added twice.
        if (datalist.contains(promotionImg)) {
            datalist.remove(promotionImg);
        }
        datalist.add(promotionImg);

    }


    private void initCategoryRecyclerView() {
        homeCategory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        int w = (DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 24f)) / 5 - DensityUtil.dp2px(getActivity(), 60f);
        // Spacing per category item, sized so five 60dp items fill the screen width minus 24dp.
        // With a 1080px screen at 3x density: (1080 - 72) / 5 = 201 (integer division), 201 - 180
        // = 21px. On screens narrower than 324dp the result goes negative.
        OrderInstructionItemDecoration itemDecoration = OrderInstructionItemDecoration.createHorizontal(mContext, 0, w);

        homeCategory.addItemDecoration(itemDecoration);
        String json = SpUtil.getString("classDataList");
        Gson gsonHelper = new Gson();
        List<CategoryItem> category = gsonHelper.fromJson(json, new TypeToken<List<CategoryItem>>() {
        }.getType());
        // Gson returns null for a missing or empty cache string, so the cached category list is
        // only used when it parsed to a non-empty list.
        if (category != null && category.size() > 0) {
            classDataList.addAll(category);
        }
        categoryAdapter = new HomeCategoryAdapter(mContext, classDataList);
        homeCategory.setAdapter(categoryAdapter);

        banner.setOnBannerListener(position1 -> {
            PromotionImg promotionImg = new PromotionImg();
            // position indexes bannerSkus, which holds one redirect target per banner page in the
            // same order as bannerImages.
            promotionImg.setRealSKu(bannerSkus.get(position1));
            EventBusUtil.getDefault().post(new HomeGoodsClickEvent(promotionImg));
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (bannerBgImages != null && bannerBgImages.size() > 0) {
                    try {
                        // Integer.MIN_VALUE for both sides asks Glide for the original size, so
                        // width and height below are the source bitmap's own dimensions, which the
                        // scaling relies on.
                        Glide.with(mContext).load(bannerBgImages.get(position)).asBitmap().into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();

                                int[] location = new int[2];
                                space.getLocationOnScreen(location);
                                int spaceY = location[1];

                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) homeHeadBg.getLayoutParams();

                                // The scale is screen width divided by bitmap width, so the header
                                // keeps the bitmap's aspect ratio. For a 1080px screen and a
                                // 540x400 bitmap it is 2.0, so the header gets 1080 wide and 800
                                // high.
                                int screenWidth = DensityUtil.getScreenWidth(mContext);
                                float scale = (float) screenWidth / width;
                                layoutParams.width = screenWidth;

                                layoutParams.height = (int) (height * scale);

                                // A negative top margin pulls the header up so its bottom edge
                                // lands 12dp below the Space's on-screen y. With height 800, y 300
                                // and 12dp = 36px, the margin is -(800 - 300 - 36) = -464.
                                layoutParams.topMargin = -(layoutParams.height - spaceY - DensityUtil.dp2px(mContext, 12f));

                                homeHeadBg.setLayoutParams(layoutParams);

                                homeHeadBg.setImageBitmap(bitmap);

                            }
                        });
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        Glide.with(getActivity()).load(bannerImages.get(position)).bitmapTransform(new BlurTransformation(getActivity(), radius)).into(homeHeadBg);
                    }

                } else {
                    Glide.with(getActivity()).load(bannerImages.get(position)).bitmapTransform(new BlurTransformation(getActivity(), radius)).into(homeHeadBg);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The list sits inside an outer scrolling parent, so its own nested scrolling is turned
        // off and the parent scrolls it.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new HomeAdapter(mContext, datalist);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The scroll hint shown on start is hidden once the user flings the list.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    hintView.show(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initView() {
        // Content is pinned to one full screen height.
        content.getLayoutParams().height = DensityUtil.getScreenHeight(getActivity());
        ToolbarUtil.setStatusBarPadding(getActivity(), searchLayout);
        ToolbarUtil.setStatusBarPadding(getActivity(), header_searchLayout);
        hintView.show(true);
        hintView.hintAnimator();
        // The banner's height is the screen width minus 24dp.
        banner.getLayoutParams().height = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 24);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Cached carousel, product and about data are loaded before the views are set up, so the
        // first screen shows the last saved content. request() then replaces it from the network.
        view = inflater.inflate(R.layout.fragment_main_home, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Pull-to-refresh reruns the same combined request. The subscriber in request() stops the
        // spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request();
            }
        });

        String json = SpUtil.getString("carouselList");
        if (json != null) {
            Gson gsonHelper = new Gson();
            List<Carousel> carousel = gsonHelper.fromJson(json, new TypeToken<List<Carousel>>() {
            }.getType());
            if (carousel != null && carousel.size() > 0) {
                for (int i = 0; i < carousel.size(); i++) {
                    Carousel c = carousel.get(i);

                    // Carousel entries alternate. Even indices (0, 2, 4) are banner pages with
                    // their redirect target, and odd indices (1, 3, 5) are the background for the
                    // page before them. So 4 entries give pages 0 and 2, with backgrounds 1 and 3.
                    // saveData and requestCarousel use the same split, and the page-change
                    // listener depends on it.
                    if ((i + 1) % 2 == 0) {
                        bannerBgImages.add(c.getImage_url());
                    } else {
                        bannerImages.add(c.getImage_url());
                        bannerSkus.add(c.getRedirect_url());
                    }


                }

            }
        }
        String classjson = SpUtil.getString("classDataList");
        Gson gsonHelper = new Gson();
        List<CategoryItem> category = gsonHelper.fromJson(classjson, new TypeToken<List<CategoryItem>>() {
        }.getType());
        if (category != null) {
            category.size();
        }


        String imgjson = SpUtil.getString("imgList");
        if (!TextUtils.isEmpty(imgjson)) {
            Gson gsonHelper1 = new Gson();
            List<PromotionImg> imgList = gsonHelper1.fromJson(imgjson, new TypeToken<List<PromotionImg>>() {
            }.getType());
            datalist.addAll(imgList);
        }

        initView();
        initRecyclerView();
        initCategoryRecyclerView();


        String jsonAbout = SpUtil.getString("about");
        if (!TextUtils.isEmpty(jsonAbout)) {
            Gson gsonHelper2 = new Gson();
            AboutBean aboutBean = gsonHelper2.fromJson(jsonAbout, AboutBean.class);
            if (aboutBean != null) {
                updateAbout(aboutBean);
            }
        }
        // Network data overwrites the cached lists and is saved back to the same SpUtil keys in
        // saveData.
        request();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only set once onCreateView has run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe
    public void onHomeCategoryListEvent(HomeCategoryListEvent event) {
        if (event.classDataList != null) {
            classDataList.clear();
            classDataList.addAll(event.classDataList);

            // Saved under the same key initCategoryRecyclerView reads, so the next launch starts
            // with this list.
            SpUtil.putString("classDataList", new Gson().toJson(classDataList));
            categoryAdapter.notifyDataSetChanged();
        }

    }

    @Subscribe
    public void onHomeGoodsClickEvent(HomeGoodsClickEvent event) {
        if (event.getPromotionImg() != null) {
            // Marker entries from addManager are not products, so no navigation happens.
            if (event.getPromotionImg().getHeight() == EMPTY_HEIGHT || event.getPromotionImg().getWidth() == EMPTY_HEIGHT) {
                return;
            }
            // A null, empty or all-whitespace SKU gives nothing to open, so the click is dropped.
            if (TextUtils.isEmpty(event.getPromotionImg().getRealSKu() == null ? "" : event.getPromotionImg().getRealSKu().trim())) {
                return;
            }
            mAppNavigator.gotoGoodsDetail(event.getPromotionImg().getRealSKu());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        banner.startAutoPlay();
    }

    public void queryPage(int pageNum, int pageSize) {
        // Returns quietly when the application, DAO session or DAO is not available yet.
        if (MainApplication.getInstance() == null || MainApplication.getInstance().getDaoSession() == null || MainApplication.getInstance().getDaoSession().getPromotionImgDao() == null) {
            return;
        }
        List<PromotionImg> imgs = MainApplication.getInstance().getDaoSession().getPromotionImgDao().queryBuilder().orderAsc(PromotionImgDao.Properties.RealIndex).list();

        Log.e("HomeList", "" + imgs.size());

        bannerImages.clear();
        bannerSkus.clear();
        for (int j = 0; j < imgs.size(); j++) {
            PromotionImg p = imgs.get(j);
            // Rows come back in RealIndex order and are renumbered 0..n-1. This split is the
            // reverse of the carousel one: even positions feed the background list (with the sku
            // value) and odd positions feed the pages.
            p.setRealSKu(p.getSku());
            p.setRealIndex(j);
            String sku = p.getRealSKu();
            if (j % 2 == 0) {
                bannerBgImages.add(p.getSku());
            } else {
                bannerImages.add(p.getUrl());
                bannerSkus.add(p.getRealSKu());
            }
        }

        // Posted so the banner is rebuilt on the main thread after the lists are filled.
        banner.post(new Runnable() {
            @Override
            public void run() {
                banner.releaseBanner();
                startBanner();
            }
        });
    }

    public Flowable<Object> saveData(FlowHomeData flowData) {
        // Runs once the three requests have been combined. It writes each part to its SpUtil cache
        // key and refills the banner, product and about data.
        return Flowable.create(e -> {
            LogUtil.debugTag("aaaaaaaaaaaaaaa", flowData.getAboutBean() == null ? "" : flowData.getAboutBean().getDescription());
            LogUtil.debugTag("bbbbbbbbbbbb", "" + flowData.getCarousels().size());
            LogUtil.debugTag("cccc", "" + flowData.getPromotionImgs().size());
            bannerImages.clear();
            bannerBgImages.clear();
            bannerSkus.clear();
            if (flowData.getPromotionImgs() != null) {
                // Background and page lists are cleared above, so a refresh replaces the banner
                // contents rather than appending to them.
                SpUtil.putString("carouselList", new Gson().toJson(flowData.getCarousels()));
                for (int j = 0; j < flowData.getCarousels().size(); j++) {
                    Carousel p = flowData.getCarousels().get(j);

                    if ((j + 1) % 2 == 0) {
                        bannerBgImages.add(p.getImage_url());
                    } else {
                        bannerImages.add(p.getImage_url());
                        bannerSkus.add(p.getRedirect_url());
                    }

                }

                banner.post(new Runnable() {
                    @Override
                    public void run() {
                        banner.releaseBanner();
                        startBanner();
                    }
                });
            }

            if (flowData.getPromotionImgs() != null) {
                SpUtil.putString("imgList", new Gson().toJson(flowData.getPromotionImgs()));
                // The product list is replaced, not appended to, on the main thread together
                // with the adapter notification.
                recyclerView.post(() -> {
                    datalist.clear();
                    datalist.addAll(flowData.getPromotionImgs());
                    adapter.notifyDataSetChanged();
                });
            }
            if (flowData.getAboutBean() != null) {
                SpUtil.putString("about", new Gson().toJson(flowData.getAboutBean()));
                updateAbout(flowData.getAboutBean());
            }

            // A single placeholder item signals the subscriber that the data is in place.
            e.onNext(new Object());
            e.onComplete();
        }, BackpressureStrategy.MISSING).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(RxSchedulers.io_main());
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    private void updateAbout(AboutBean aboutBean) {
        // Posted to the view so the UI changes run on the main thread, whichever thread calls
        // this.
        aboutView.post(() -> {
            aboutView.setVisibility(View.VISIBLE);
            txt_manage.setVisibility(View.VISIBLE);
            aboutTxt.setText(aboutBean.getDescription());
            videoImage.setVisibility(View.GONE);
            // Type 1 shows the video with a play overlay. Any other type shows an image.
            if (aboutBean.getType() == 1) {
                //视频
                videoView.setVisibility(View.VISIBLE);
                videoPlay.setVisibility(View.VISIBLE);
                videoView.setVideoPath(aboutBean.getVideoUrl());
                // The overlay hides while playing and comes back when playback ends, so it can be
                // played again.
                videoPlay.setOnClickListener(v -> {
                    videoPlay.setVisibility(View.GONE);
                    videoView.start();
                });

                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        videoPlay.setVisibility(View.VISIBLE);
                    }
                });
                videoImage.setVisibility(View.GONE);
            } else {
                //图片
                videoImage.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                videoPlay.setVisibility(View.GONE);
                // Any image URL containing "gif" is loaded as an animated GIF. Everything else
                // loads as a still bitmap.
                if (aboutBean.getImage().contains("gif")) {
                    Glide.with(mContext).load(aboutBean.getImage()).asGif().into(videoImage);
                } else {
                    Glide.with(mContext).load(aboutBean.getImage()).asBitmap().into(videoImage);
                }
            }

        });
    }

    @OnClick({R.id.btn_search, R.id.searchLayout})
    public void btnSearch(View v) {
        mAppNavigator.gotoSearchScreen();

    }

    /**
     * Replaces the stored promotion rows with the given list off the main thread, then rebuilds
     * the banner from the database in onPostExecute.
     */
    public class MyTask extends AsyncTask<List<PromotionImg>, Void, Void> {
        private MyTask() {
        }

        @Override
        public Void doInBackground(List<PromotionImg>... promotionImgs) {

            if (MainApplication.getInstance() != null && MainApplication.getInstance().getDaoSession() != null && MainApplication.getInstance().getDaoSession().getPromotionImgDao() != null) {
                // The stored table is replaced wholesale. It is cleared first, and then the whole
                // list is written back below.
                MainApplication.getInstance().getDaoSession().getPromotionImgDao().deleteAll();
            }

            // Counts how often each SKU occurs in the server list, so only SKUs that appear more
            // than once get a suffix below.
            Map map = new HashMap<String, Integer>();
            List<PromotionImg> imgList = promotionImgs[0];
            int size = imgList.size();
            bannerImages.clear();
            bannerSkus.clear();
            for (int i = 0; i < size; i++) {
                PromotionImg p = imgList.get(i);
                p.setRealSKu(p.getSku());
                // RealIndex records the position in the list as received, before the sort.
                // queryPage orders by it, which restores the server order when reading back.
                p.setRealIndex(i);
                String sku = p.getRealSKu();

                if (map.containsKey(sku)) {
                    map.put(sku, (int) map.get(sku) + 1);
                } else {
                    map.put(sku, 1);
                }

            }

            // Sort order comes from PromotionImg's own comparison. The suffix numbering below only
            // counts up within runs of adjacent items with the same SKU.
            Collections.sort(imgList);
            int indexIndex = 0;
            for (int i = 0; i < size; i++) {
                PromotionImg p = imgList.get(i);
                String sku = p.getRealSKu();
                int value = (int) map.get(sku);
                if ((i + 1) % 2 == 0) {
                    bannerBgImages.add(p.getSku());
                } else {
                    bannerImages.add(p.getUrl());
                    bannerSkus.add(p.getRealSKu());
                }


                // A repeated SKU becomes "<sku>-0", "<sku>-1", ... so each stored row has a
                // distinct sku, while realSKu keeps the plain value used for navigation. Example:
                // A, A, B becomes, B. B occurs once and is left unchanged.
                if (value > 1) {
                    p.setSku(p.getRealSKu() + "-" + indexIndex);
                    indexIndex++;
                }
                // The counter resets whenever the next item's SKU differs, so numbering starts
                // from 0 for every run.
                if (i < size - 1) {
                    PromotionImg p1 = imgList.get(i + 1);
                    String s1 = p1.getRealSKu();
                    if (!sku.equals(s1)) {
                        indexIndex = 0;
                    }
                }
            }
            banner.post(new Runnable() {
                @Override
                public void run() {
                    banner.releaseBanner();
                    startBanner();
                }
            });

            if (MainApplication.getInstance() != null && MainApplication.getInstance().getDaoSession() != null && MainApplication.getInstance().getDaoSession().getPromotionImgDao() != null) {

                MainApplication.getInstance().getDaoSession().getPromotionImgDao().insertOrReplaceInTx(imgList);
            }
            return null;
        }


        @Override
        public void onPostExecute(Void voids) {
            // Runs on the main thread once the rows are written, so the banner is rebuilt from
            // what was actually stored.
            queryPage(pageNum, pageSize);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    private void request() {
        // Combines carousel, page products and about info into one FlowHomeData. Each source emits
        // one item and completes.
        Flowable.zip(
                Flowable.create(emitter -> APIRequestUtil.carousel(response -> {
                    if (response == null || response.getCode() != 0 || response.getData() == null) {
                        // A bad response still emits an empty list, so the combination goes ahead
                        // with no carousel.
                        emitter.onNext(new ArrayList());
                        emitter.onComplete();
                        if (response != null) {
                            ToastUtil.showAppShortText(response.getMessage());
                        }
                    } else {
                        emitter.onNext(response.getData().getList());
                        emitter.onComplete();
                    }
                }, error -> {
                    LogUtil.errorWithThrowable(error.getMessage(), error);
                    error.printStackTrace();
                    // Network failure is handled the same way: an empty list is emitted so the
                    // other two results are not lost.
                    emitter.onNext(new ArrayList<>());
                    emitter.onComplete();
                }), BackpressureStrategy.MISSING).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(RxSchedulers.io_main())
                ,
                Flowable.create(emitter -> {
                    OkHttpClient client = new OkHttpClient();
                    Request.Builder builder = new Request.Builder();
                    builder.url("https://backend.mall.example/api/page/detail?page_id=100");
                    builder.get();
                    client.newCall(builder.build()).enqueue(new Callback() {

                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Failure yields an empty product list rather than an error.
                            emitter.onNext(new ArrayList<>());
                            emitter.onComplete();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String json = response.body().string();
                                Log.i("Response", "json:" + json);
                                if (response.isSuccessful()) {
                                    if (!TextUtils.isEmpty(json)) {
                                        Gson gsonHelper = new Gson();
                                        PromotionResponse promotionResponse = gsonHelper.fromJson(json, PromotionResponse.class);
                                        List<PromotionImg> imgList = new ArrayList<>();
                                        // Products from every content block are flattened into one
                                        // list, in block order. Blocks without products are
                                        // skipped.
                                        List<PageContent> contents = promotionResponse.getData().getContent();
                                        for (PageContent content : contents) {
                                            List<PageContentProduct> products = content.getProduct();
                                            if (products != null && products.size() > 0) {
                                                for (PageContentProduct product : products) {
                                                    PromotionImg img = new PromotionImg();
                                                    img.setSku(product.getSku());
                                                    img.setRealSKu(product.getSku());
                                                    img.setUrl(product.getImage());
                                                    imgList.add(img);
                                                }
                                            }
                                        }
                                        emitter.onNext(imgList);
                                        emitter.onComplete();
                                        return;
                                    }
                                }
                                emitter.onNext(new ArrayList<>());
                                emitter.onComplete();
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitter.onNext(new ArrayList<>());
                                emitter.onComplete();
                            }
                        }
                    });
                }, BackpressureStrategy.MISSING).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(RxSchedulers.io_main())
                ,
                Flowable.create(emitter -> {
                    OkHttpClient client = new OkHttpClient();
                    Request.Builder builder = new Request.Builder();
                    builder.url("https://backend.mall.example/api/index/about");
                    builder.get();
                    client.newCall(builder.build()).enqueue(new Callback() {

                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Failure yields no about data. saveData only stores and shows the
                            // about section when it is non-null.
                            emitter.onNext(new Object());
                            emitter.onComplete();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String json = response.body().string();
                                Log.i("Response", "json:" + json);
                                if (response.isSuccessful()) {
                                    if (!TextUtils.isEmpty(json)) {
                                        Gson gsonHelper = new Gson();
                                        AboutResponse aboutResponse = gsonHelper.fromJson(json, AboutResponse.class);
                                        if (aboutResponse != null && aboutResponse.getData() != null) {
                                            emitter.onNext(aboutResponse.getData());
                                            emitter.onComplete();
                                            return;
                                        }

                                    }
                                }
                                emitter.onNext(new Object());
                                emitter.onComplete();
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitter.onNext(new Object());
                                emitter.onComplete();
                            }
                        }
                    });
                }, BackpressureStrategy.MISSING).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(RxSchedulers.io_main()),
                (carousels, promotionImgs, aboutBean) -> new FlowHomeData((List) carousels, (List) promotionImgs, aboutBean instanceof AboutBean ? (AboutBean) aboutBean : null))
                .flatMap(this::saveData).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(RxSchedulers.io_main()).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void accept(Object applications) {
                LogUtil.debug("dddddddddddddddddd");
                adapter.notifyDataSetChanged();
                // The view may already be unbound when the response arrives.
                if (refreshLayout!=null){
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void requestAboutData() {
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url("https://backend.mall.example/api/index/about");
        builder.get();
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();
                    Log.i("Response", "json:" + json);
                    if (response.isSuccessful()) {
                        if (!TextUtils.isEmpty(json)) {
                            Gson gsonHelper = new Gson();
                            AboutResponse aboutResponse = gsonHelper.fromJson(json, AboutResponse.class);
                            if (aboutResponse != null && aboutResponse.getData() != null) {
                                // The body is parsed on OkHttp's callback thread, and the views
                                // are updated through post on the main thread.
                                aboutView.post(() -> {
                                    aboutView.setVisibility(View.VISIBLE);
                                    txt_manage.setVisibility(View.VISIBLE);
                                    aboutTxt.setText(aboutResponse.getData().getDescription());
                                    videoImage.setVisibility(View.GONE);
                                    // Same display rules as updateAbout: type 1 is a video, other
                                    // types show an image.
                                    if (aboutResponse.getData().getType() == 1) {
                                        //视频
                                        videoView.setVisibility(View.VISIBLE);
                                        videoPlay.setVisibility(View.VISIBLE);
                                        videoView.setVideoPath(aboutResponse.getData().getVideoUrl());
                                        videoPlay.setOnClickListener(v -> {
                                            videoPlay.setVisibility(View.GONE);
                                            videoView.start();
                                        });

                                        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                videoPlay.setVisibility(View.VISIBLE);
                                            }
                                        });
                                        videoImage.setVisibility(View.GONE);
                                    } else {
                                        //图片
                                        videoImage.setVisibility(View.VISIBLE);
                                        videoView.setVisibility(View.GONE);
                                        videoPlay.setVisibility(View.GONE);
                                        if (aboutResponse.getData().getImage().contains("gif")) {
                                            Glide.with(mContext).load(aboutResponse.getData().getImage()).asGif().into(videoImage);
                                        } else {
                                            Glide.with(mContext).load(aboutResponse.getData().getImage()).asBitmap().into(videoImage);
                                        }
                                    }

                                });

                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    private void requestCarousel() {

        String json = SpUtil.getString("carouselList");
        if (json != null) {
            Gson gsonHelper = new Gson();
            List<Carousel> carousel = gsonHelper.fromJson(json, new TypeToken<List<Carousel>>() {
            }.getType());
            if (carousel != null && carousel.size() > 0) {
                for (int i = 0; i < carousel.size(); i++) {
                    Carousel c = carousel.get(i);

                    if ((i + 1) % 2 == 0) {
                        bannerBgImages.add(c.getImage_url());
                    } else {
                        bannerImages.add(c.getImage_url());
                        bannerSkus.add(c.getRedirect_url());
                    }
                }
            }
        }

        // Cached pages are shown right away. The network response below replaces them if it
        // succeeds.
        banner.post(() -> {
            banner.releaseBanner();
            startBanner();
        });

        APIRequestUtil.carousel(response -> {
            if (response == null || response.getCode() != 0 || response.getData() == null) {
                ToastUtil.showAppShortText(response.getMessage());
            } else {
                //错误码 code返回0代表请求成功，其它为失败
                List<Carousel> carousel = response.getData().getList();
                // A successful response clears all three lists first, so the banner matches the
                // server's carousel exactly.
                bannerImages.clear();
                bannerBgImages.clear();
                bannerSkus.clear();
                if (carousel != null) {
                    SpUtil.putString("carouselList", new Gson().toJson(carousel));
                    for (int j = 0; j < carousel.size(); j++) {
                        Carousel p = carousel.get(j);

                        if ((j + 1) % 2 == 0) {
                            bannerBgImages.add(p.getImage_url());
                        } else {
                            bannerImages.add(p.getImage_url());
                            bannerSkus.add(p.getRedirect_url());
                        }

                    }
                }
                banner.post(() -> {
                    banner.releaseBanner();
                    startBanner();
                });
            }
        }, error -> {
            LogUtil.errorWithThrowable(error.getMessage(), error);
            error.printStackTrace();
        });
    }

    private void requestCategories() {
        APIRequestUtil.categories(response -> {
            // The list is emptied before the code is checked, so a non-zero code leaves it empty.
            classDataList.clear();
            if (response.getCode() != 0) {
                //错误码 code返回0代表请求成功，其它为失败
                ToastUtil.showAppShortText(response.getMessage());
            } else {
                //解析data
                Categories data = response.getData();
                if (data != null) {
                    List<CategoryItem> categoryItems = data.getList();
                    if (categoryItems != null && categoryItems.size() > 0) {
                        for (CategoryItem item : categoryItems) {
                            // Marks every server category with item type 1 for the adapter.
                            item.setItemType(1);
                            classDataList.add(item);
                        }
                        categoryAdapter.notifyDataSetChanged();
                    }

                }

            }
        }, error -> {
            LogUtil.errorWithThrowable(error.getMessage(), error);
        });
    }


    private void requestPageData() {
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url("https://backend.mall.example/api/page/detail?page_id=100");
        builder.get();
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();
                    Log.i("Response", "json:" + json);
                    if (response.isSuccessful()) {
                        if (!TextUtils.isEmpty(json)) {
                            Gson gsonHelper = new Gson();
                            PromotionResponse promotionResponse = gsonHelper.fromJson(json, PromotionResponse.class);
                            List<PageContent> contents = promotionResponse.getData().getContent();
                            for (PageContent content : contents) {
                                List<PageContentProduct> products = content.getProduct();
                                if (products != null && products.size() > 0) {
                                    for (PageContentProduct product : products) {
                                        PromotionImg img = new PromotionImg();
                                        img.setSku(product.getSku());
                                        img.setRealSKu(product.getSku());
                                        img.setUrl(product.getImage());
                                        // Appended to the current product list, which is not
                                        // cleared first.
                                        datalist.add(img);
                                    }
                                }
                            }
                            recyclerView.post(() -> {
                                adapter.notifyDataSetChanged();
                            });
                            // The about request only runs after the page data has loaded
                            // successfully.
                            requestAboutData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void requestPromotion() {
        APIRequestUtil.promotion(response -> {
            if (response.getCode() != 0) {
                //错误码 code返回0代表请求成功，其它为失败
                ToastUtil.showAppShortText(response.getMessage());
            } else {
                //解析data
                PromotionImgList data = response.getData();
                if (data != null) {
                    List<PromotionImg> list = data.getList();
                    if (list != null && list.size() > 0) {
                        // Only a non-empty list reaches the background task, so an empty response
                        // leaves the stored rows as they are.
                        new MyTask().execute(list);
                    }
                }
            }
        }, error -> {
            LogUtil.errorWithThrowable(error.getMessage(), error);
        });
    }

    private void startBanner() {
        // With no pages there is nothing to show, and the banner is left untouched.
        if (bannerImages.size() == 0) {
            return;
        }
        // 设置图片加载器
        banner.setImageLoader(new GlideBannerImageLoader());
        // 设置图片集合
        banner.setImages(bannerImages);

        banner.isAutoPlay(false);
        // 设置轮播时间
        banner.setDelayTime(2500);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
}
