/*
 * Home screen fragment whose RecyclerView shows a header row (banners and categories), one row per
 * promotion product image and an optional about row. onCreateView first fills homeDataList from
 * values cached in SpUtil, so the list shows at once, then request() fetches carousel, page
 * products and about data in parallel and zips them. saveData then caches those results and
 * rebuilds homeDataList, and the subscriber refreshes the adapter. The adapter reads homeDataList
 * directly, so every path clears or appends to that one instance and then calls
 * notifyDataSetChanged. Otto events update the header categories and open goods detail when an
 * image is tapped.
 */
package com.hp.chinastoreapp.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.util.ToolbarUtil;
import app.util.LogUtil;
import app.util.SpUtil;
import app.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.Carousel;
import com.hp.chinastoreapp.model.CategoryItem;
import com.hp.chinastoreapp.model.PageContent;
import com.hp.chinastoreapp.model.PageContentProduct;
import com.hp.chinastoreapp.model.PromotionImg;
import com.hp.chinastoreapp.model.response.AboutBean;
import com.hp.chinastoreapp.model.response.AboutResponse;
import com.hp.chinastoreapp.model.response.CarouselResponse;
import com.hp.chinastoreapp.model.response.PromotionResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.net.BaseSubscriber;
import com.hp.chinastoreapp.net.RxSchedulers;
import com.hp.chinastoreapp.ui.BaseFragment;
import com.hp.chinastoreapp.ui.main.HomeGoodsClickEvent;
import com.hp.chinastoreapp.ui.main.adapter.HomeAdapter2;
import com.hp.chinastoreapp.ui.main.event.HomeCategoryListEvent;

import com.squareup.otto.Subscribe;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HomeFragment2 extends BaseFragment {

    /**
     * Size used to mark an image as not clickable: onHomeGoodsClickEvent ignores any promotion
     * image whose width or height equals this value.
     */
    public static final int EMPTY_HEIGHT = -10;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.searchLayout)
    public LinearLayout searchLayout;
   /**
    * Header row, item type 1, holding the banner lists and category items. The same instance is
    * put back at index 0 on every rebuild, so setters on it change what the header shows.
    */
   private HomeData headerHomeData = new HomeData();
    /**
     * About row, item type 3. It is added last, and only when about data exists.
     */
    private HomeData aboutHomeData = new HomeData();
    /**
     * Images at odd 1-based carousel positions, shown as foreground banners. bannerSkus runs
     * parallel to it with one redirect URL per image. Images at even positions go to
     * bannerBgImages.
     */
    private List<String> bannerImages = new ArrayList<>();
    private List<String> bannerBgImages = new ArrayList<>();
    private List<String> bannerSkus = new ArrayList<>();
    /**
     * The list the adapter was built on. Refreshes clear and refill this instance instead of
     * replacing it, so the adapter keeps seeing the current rows.
     */
    private List<HomeData> homeDataList = new ArrayList<>();
    private int pageNum = 0;
    private int pageSize = 5;
    public int radius = 25;
    private HomeAdapter2 adapter;
    /**
     * Stored from doOnSubscribe in request() so onDestroyView can cancel the zipped load.
     */
    private Subscription requestSubscription;

    /**
     * Must run after onCreateView has filled homeDataList from the cache, because the adapter
     * takes that list directly. Nested scrolling is turned off on the RecyclerView.
     */
    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new HomeAdapter2(mContext, homeDataList);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }
    /**
     * Zips the carousel, page-products and about calls into one FlowHomeData. Each source emits
     * exactly one value and completes, giving an empty list or a bare Object on failure. Zip
     * therefore always yields one result, and the page refreshes even when some calls fail.
     */
    private void request() {

        Flowable<FlowHomeData> rx4 = Flowable.zip(Flowable.<List<Carousel>>create(emitter -> {

            APIRequestUtil.carousel(response ->
                    {
                        // Success means code 0 with data present. Any other response falls back to
                        // an empty list, and the server message is shown when a response object
                        // exists.
                        if (response != null && response.getCode() == 0 && response.getData() != null) {
                            emitter.onNext(response.getData().getList());
                            emitter.onComplete();
                        } else {
                            emitter.onNext(new ArrayList<Carousel>());
                            emitter.onComplete();
                            if (response != null) {
                                ToastUtil.showAppShortText(response.getMessage());
                            }
                        }
                    },
                    throwable -> {
                        // On a network error an empty list is still emitted, so zip does not wait
                        // for this source forever.
                        LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
                        throwable.printStackTrace();
                        emitter.onNext(new ArrayList<Carousel>());
                        emitter.onComplete();
                    });
        }, BackpressureStrategy.MISSING).subscribeOn(Schedulers.io()).compose(RxSchedulers.io_main()),
              Flowable.<List<PromotionImg>>create(emitter -> {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    Request.Builder builder = new Request.Builder();
                    builder.url("https://server.shop.example/api/page/detail?page_id=100");
                    builder.get();
                    okHttpClient.newCall(builder.build()).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            emitter.onNext(new ArrayList<PromotionImg>());
                            emitter.onComplete();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String json = response.body().string();
                                Log.i("Response", "json:" + json);
                                // Flattens every product of every content block into one
                                // PromotionImg list, with both sku and real SKU taken from the
                                // product sku. For example, blocks holding 3 and 0 products give 3
                                // images.
                                if (response.isSuccessful()) {
                                    if (!TextUtils.isEmpty(json)) {
                                        List<PromotionImg> promotionImgs = new ArrayList<>();
                                        Gson gson = new Gson();
                                        PromotionResponse promotionResponse = gson.fromJson(json, PromotionResponse.class);
                                        List<PageContent> pageContents = promotionResponse.getData().getContent();
                                        for (PageContent pageContent : pageContents) {
                                            List<PageContentProduct> pageContentProductList = pageContent.getProduct();
                                            if (pageContentProductList != null && pageContentProductList.size() > 0) {
                                                for (PageContentProduct pageContentProduct : pageContentProductList) {
                                                    PromotionImg promotionImg = new PromotionImg();
                                                    promotionImg.setSku(pageContentProduct.getSku());
                                                    promotionImg.setRealSKu(pageContentProduct.getSku());
                                                    promotionImg.setUrl(pageContentProduct.getImage());
                                                    promotionImgs.add(promotionImg);
                                                }
                                            }
                                        }
                                        emitter.onNext(promotionImgs);
                                        emitter.onComplete();
                                        return;
                                    }
                                }
                                // An unsuccessful response or an empty body falls through to an
                                // empty list.
                                emitter.onNext(new ArrayList<PromotionImg>());
                                emitter.onComplete();
                            }catch (Exception e){
                                e.printStackTrace();
                                emitter.onNext(new ArrayList<PromotionImg>());
                                emitter.onComplete();
                            }
                        }
                    });
                }, BackpressureStrategy.MISSING).subscribeOn(Schedulers.io()).compose(RxSchedulers.io_main()),
              Flowable.<Object>create(emitter -> {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    Request.Builder builder = new Request.Builder();
                    builder.url("https://server.shop.example/api/index/about");
                    builder.get();
                    okHttpClient.newCall(builder.build()).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // The fallback here is a bare Object, which the zip combiner turns
                            // into a null AboutBean.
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
                                        Gson gson = new Gson();
                                        AboutResponse aboutResponse = gson.fromJson(json, AboutResponse.class);
                                        if (aboutResponse != null && aboutResponse.getData() != null) {
                                            emitter.onNext(aboutResponse.getData());
                                            emitter.onComplete();
                                            return;
                                        }
                                    }
                                }
                                emitter.onNext(new Object());
                                emitter.onComplete();
                            }catch (Exception e){
                                e.printStackTrace();
                                emitter.onNext(new Object());
                                emitter.onComplete();
                            }
                        }
                    });
                }, BackpressureStrategy.MISSING).subscribeOn(Schedulers.io()).compose(RxSchedulers.io_main()),
                (ar1,ar2,ar3)-> new FlowHomeData(ar1,ar2,ar3 instanceof AboutBean ? (AboutBean) ar3 : null));


        // saveData caches the results and updates the header. The adapter refresh then runs after
        // compose switches to the main thread.
        rx4.flatMap(flowHomeData -> saveData(flowHomeData)).subscribeOn(Schedulers.io()).compose(RxSchedulers.io_main()).doOnSubscribe(s -> requestSubscription = s).subscribe(new BaseSubscriber<Object>() {
            // Receives the single placeholder Object from saveData. Its value carries nothing;
            // only its arrival matters.
            @Override
            public void accept(Object o) {
                LogUtil.debug("dddddddddddddddddd");

                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Fetches only the about data and appends aboutHomeData to the end of homeDataList, without
     * checking whether the row is already there. requestPageData calls it after it has rebuilt the
     * list with the header and products. Failures and bodies that can't be parsed leave the list
     * unchanged.
     */
    private void requestAboutData() {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url("https://server.shop.example/api/index/about");
        builder.get();
        okHttpClient.newCall(builder.build()).enqueue(new Callback() {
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
                            Gson gson = new Gson();
                            AboutResponse aboutResponse = gson.fromJson(json, AboutResponse.class);
                            if (aboutResponse != null && aboutResponse.getData() != null) {
                                // The same aboutHomeData object is reused, so its bean is replaced
                                // rather than a new row being built.
                                aboutHomeData.setAboutBean(aboutResponse.getData());
                                homeDataList.add(aboutHomeData);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the carousel, caches it as JSON under carouselList and splits it into the header's
     * banner lists. For example, 5 entries give 3 foreground images with 3 SKUs and 2 background
     * images. The shared lists are cleared first, so a repeat call does not add entries twice. No
     * adapter refresh happens here.
     */
    private void requestCarousel() {
        APIRequestUtil.carousel((CarouselResponse response) -> {
                    if (response != null && response.getCode() == 0 && response.getData() != null) {
                        List<Carousel> carousels = response.getData().getList();
                        bannerImages.clear();
                        bannerBgImages.clear();
                        bannerSkus.clear();
                        if (carousels != null) {
                            Gson gson = new Gson();
                            SpUtil.put("carouselList", gson.toJson(carousels));
                            for (int i = 0; i < carousels.size(); i++) {
                                Carousel carousel = carousels.get(i);
                                // (i + 1) % 2 == 0 selects indices 1, 3, 5 and so on, which are
                                // the even 1-based positions.
                                if ((i + 1) % 2 == 0) {
                                    bannerBgImages.add(carousel.getImage_url());
                                } else {
                                    bannerImages.add(carousel.getImage_url());
                                    bannerSkus.add(carousel.getRedirect_url());
                                }
                            }
                        }
                        headerHomeData.setBannerImages(bannerImages);
                        headerHomeData.setBannerBgImages(bannerBgImages);
                        headerHomeData.setBannerSkus(bannerSkus);
                    } else {
                        // This branch also runs when response is null, so getMessage is called on
                        // a null reference in that case.
                        ToastUtil.showAppShortText(response.getMessage());
                    }
                },
                throwable -> {
                    LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
                    throwable.printStackTrace();
                });
    }

    /**
     * 获取页面产品展图
     */
    private void requestPageData() {
        // Builds one type-2 row per product. It then replaces homeDataList with the header
        // followed by those rows, posts the adapter refresh and calls requestAboutData, so the
        // about row lands after the products. A failed request leaves the list unchanged.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url("https://server.shop.example/api/page/detail?page_id=100");
        builder.get();
        okHttpClient.newCall(builder.build()).enqueue(new Callback() {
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
                            List<HomeData> promotionImgs = new ArrayList<>();
                            Gson gson = new Gson();
                            PromotionResponse promotionResponse = gson.fromJson(json, PromotionResponse.class);
                            List<PageContent> pageContents = promotionResponse.getData().getContent();
                            for (PageContent pageContent : pageContents) {
                                List<PageContentProduct> pageContentProductList = pageContent.getProduct();
                                if (pageContentProductList != null && pageContentProductList.size() > 0) {
                                    for (PageContentProduct pageContentProduct : pageContentProductList) {
                                        PromotionImg promotionImg = new PromotionImg();
                                        promotionImg.setSku(pageContentProduct.getSku());
                                        promotionImg.setRealSKu(pageContentProduct.getSku());
                                        promotionImg.setUrl(pageContentProduct.getImage());
                                        HomeData homeData = new HomeData();
                                        homeData.setItemType(2);
                                        homeData.setPromotionImg(promotionImg);
                                        promotionImgs.add(homeData);
                                    }
                                }
                            }
                            homeDataList.clear();
                            homeDataList.add(headerHomeData);
                            homeDataList.addAll(promotionImgs);
                            // OkHttp runs enqueue callbacks on a background thread. Posting to the
                            // RecyclerView moves notifyDataSetChanged onto the UI thread.
                            recyclerView.post(()->{
                                adapter.notifyDataSetChanged();
                            });

                            // Called only after the list has been rebuilt, so the about row it
                            // appends comes last.
                            requestAboutData();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * The inflated root view, and the binding handle that onDestroyView releases.
     */
    private View view;
    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_main_home2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Item types are set before the rows enter the list the adapter will render.
        headerHomeData.setItemType(1);
        aboutHomeData.setItemType(3);
        String carouselListStr = SpUtil.get("carouselList");
        if (carouselListStr != null) {
            Gson gson = new Gson();
            List<Carousel> carousels = gson.fromJson(carouselListStr, new TypeToken<List<Carousel>>() {
            }.getType());
            if (carousels != null && carousels.size() > 0) {
                // Same odd/even split as requestCarousel: indices 0, 2, 4 become foreground images
                // with SKUs, and indices 1, 3 become backgrounds.
                for (int i = 0; i < carousels.size(); i++) {
                    Carousel carousel = carousels.get(i);
                    if ((i + 1) % 2 == 0) {
                        bannerBgImages.add(carousel.getImage_url());
                    } else {
                        bannerImages.add(carousel.getImage_url());
                        bannerSkus.add(carousel.getRedirect_url());
                    }
                }
                headerHomeData.setBannerImages(bannerImages);
                headerHomeData.setBannerBgImages(bannerBgImages);
                headerHomeData.setBannerSkus(bannerSkus);
            }
        }

        String classDataListStr = SpUtil.get("classDataList");
        Gson gson = new Gson();
        // Gson returns null for a null string, so a missing cache entry leaves the header without
        // categories.
        List<CategoryItem> classDataList = gson.fromJson(classDataListStr, new TypeToken<List<CategoryItem>>() {
        }.getType());
        if (classDataList != null && classDataList.size() > 0) {
            headerHomeData.setCategoryItems(classDataList);
        }
        List<HomeData> promotionImgList = new ArrayList<>();
        String imgListData = SpUtil.get("imgList");
        // imgList is written by saveData as serialized PromotionImg objects. Each one becomes a
        // type-2 row here.
        if (!TextUtils.isEmpty(imgListData)) {
            Gson gsonHelper = new Gson();
            List<PromotionImg> promotionImgs  = gsonHelper.fromJson(imgListData, new TypeToken<List<PromotionImg>>() {
            }.getType());
            for(PromotionImg promotionImg : promotionImgs){
                HomeData homeData = new HomeData();
                homeData.setItemType(2);
                homeData.setPromotionImg(promotionImg);
                promotionImgList.add(homeData);

            }
        }
        homeDataList.add(headerHomeData);
        homeDataList.addAll(promotionImgList);
        String aboutData = SpUtil.get("about");
        if (!TextUtils.isEmpty(aboutData)) {
            Gson gsonHelper = new Gson();
            AboutBean aboutBean = gsonHelper.fromJson(aboutData, AboutBean.class);
            if (aboutBean != null) {

                aboutHomeData.setAboutBean(aboutBean);
                homeDataList.add(aboutHomeData);
            }
        }
        ToolbarUtil.applyStatusBarPadding(getActivity(),searchLayout);

        initRecyclerView();
        initCategoryRecyclerView();
        request();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling the zipped request stops saveData and the adapter refresh from running after
        // the view is gone. unbind then clears the bound fields.
        super.onDestroyView();
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe
    public void onHomeCategoryListEvent(HomeCategoryListEvent event) {

        if (event.classDataList != null) {
            SpUtil.put("classDataList", new Gson().toJson(event.classDataList));
            headerHomeData.setCategoryItems(event.classDataList);
        }
    }

    @Subscribe
    public void onHomeGoodsClickEvent(HomeGoodsClickEvent event) {
        // Navigates only when neither dimension equals EMPTY_HEIGHT and the real SKU is non-blank
        // after trimming. The trimmed value is used only for that check; the untrimmed SKU is what
        // gets passed on.
        if (event.getPromotionImg() != null && event.getPromotionImg().getHeight() != EMPTY_HEIGHT && event.getPromotionImg().getWidth() != EMPTY_HEIGHT) {
            String realSku = event.getPromotionImg().getRealSKu() == null ? "" : event.getPromotionImg().getRealSKu().trim();
            if (!TextUtils.isEmpty(realSku))
                mAppNavigator.gotoGoodsDetail(event.getPromotionImg().getRealSKu());
        }

    }

    /**
     * Persists the zipped results under carouselList, imgList and about, the keys onCreateView
     * reads back. It rebuilds homeDataList as the header, one type-2 row per promotion image, then
     * the about row when present, and gives the header new banner lists. It emits one placeholder
     * Object so the subscriber in request() can refresh the adapter.
     */
    public Flowable<Object> saveData(FlowHomeData data) {
        return Flowable.create(emitter -> {
            LogUtil.debugTag("aaaaaaaaaaaaaaa", data.getAboutBean() == null ? "" : data.getAboutBean().getDescription());
            LogUtil.debugTag("bbbbbbbbbbbb", data.getCarousels().size() + "");
            LogUtil.debugTag("cccc", data.getPromotionImgs().size() + "");

            // Local lists that shadow the fields of the same names, so the header gets new list
            // instances instead of the shared field lists.
            List<String> bannerImages = new ArrayList<>();
            List<String> bannerBgImages = new ArrayList<>();
            List<String> bannerSkus = new ArrayList<>();

            List<PromotionImg> imgList = data.getPromotionImgs();
            if (imgList!=null) {
                SpUtil.put("carouselList", new Gson().toJson(data.getCarousels()));
                // With 4 carousels, indices 0 and 2 become foreground images with SKUs, and
                // indices 1 and 3 become backgrounds.
                for (int i = 0; i < data.getCarousels().size(); i++) {
                    Carousel carousel = data.getCarousels().get(i);
                    if ((i + 1) % 2 == 0) {
                        bannerBgImages.add(carousel.getImage_url());
                    } else {
                        bannerImages.add(carousel.getImage_url());
                        bannerSkus.add(carousel.getRedirect_url());
                    }
                }
            }

            List<HomeData> promotionImgList = new ArrayList<>();
            if (data.getPromotionImgs() != null) {
                SpUtil.put("imgList", new Gson().toJson(data.getPromotionImgs()));
                for (int i = 0; i < data.getPromotionImgs().size(); i++) {

                    HomeData homeData = new HomeData();
                    homeData.setItemType(2);
                    homeData.setPromotionImg(data.getPromotionImgs().get(i));
                    promotionImgList.add(homeData);

                }
            }
            // Clearing and refilling the same instance keeps the adapter bound to the new rows.
            homeDataList.clear();
            homeDataList.add(headerHomeData);
            homeDataList.addAll(promotionImgList);
            if (data.getAboutBean() != null) {
                SpUtil.put("about", new Gson().toJson(data.getAboutBean()));
                aboutHomeData.setAboutBean(data.getAboutBean());
                homeDataList.add(aboutHomeData);
            }

            // The banner lists are set after the rebuild. This is safe because headerHomeData is
            // the object already at index 0, so the later refresh shows them.
            headerHomeData.setBannerImages(bannerImages);
            headerHomeData.setBannerBgImages(bannerBgImages);
            headerHomeData.setBannerSkus(bannerSkus);

            emitter.onNext(new Object());
            emitter.onComplete();

        },BackpressureStrategy.MISSING).subscribeOn(Schedulers.io()).compose(RxSchedulers.io_main());

    }

    private void initCategoryRecyclerView() {

    }

    public HomeFragment2() {
    }

    /**
     * Returns a new fragment with no arguments attached.
     */
    public static HomeFragment2 newInstance() {
        HomeFragment2 fragment = new HomeFragment2();

        return fragment;
    }


    private void startBanner() {
        bannerImages.size();
    }

    /**
     * Bound to searchTxt through the view binding. A tap opens the search screen.
     */
    @OnClick(R.id.searchTxt)
    public void btnSearch(View view) {
        mAppNavigator.gotoSearchScreen();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

}
