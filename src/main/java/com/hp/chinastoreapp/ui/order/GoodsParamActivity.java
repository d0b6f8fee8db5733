/*
 * Shows a full-screen picker for choosing one product variant by configuration and color. It also
 * shows that variant's image, price, SKU and stock, and can add it to the cart or go straight to
 * the cart. onCreate reads the SKU from the intent and binds the views. initView then builds two
 * tag flow layouts and calls requestPromotion, whose response fills relatedConfigList, colorList
 * and configList. Those lists, the current selections and the sku field are shared state that the
 * tag click listeners change. Picking a tag limits the other row to compatible entries.
 * checkSKUtoRefreshView then maps the selection to a variant SKU, may request details again, and
 * posts a RefreshGoodsDetailEvent on the bus.
 */
package com.hp.chinastoreapp.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.ConfigBean;
import com.hp.chinastoreapp.model.Products;
import com.hp.chinastoreapp.model.RelatedConfig;
import com.hp.chinastoreapp.model.request.AddToCartRequest;
import com.hp.chinastoreapp.model.response.AddProductToCartResponse;
import com.hp.chinastoreapp.model.response.ProductDetailsResponse;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.AppNavigator;
import com.hp.chinastoreapp.ui.dialog.ProgressLoadingDialog;
import com.hp.chinastoreapp.ui.order.event.RefreshGoodsDetailEvent;
import com.hp.chinastoreapp.ui.widget.GoodsCountView;
import com.hp.chinastoreapp.ui.widget.HintView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import app.util.DecimalFormatter;
import app.util.DensityUtil;
import app.util.LogUtil;
import app.util.SpUtil;
import app.util.StackBlur;
import app.util.TextFormatUtil;
import app.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;
import app.util.EventBusUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GoodsParamActivity extends Activity {
    @BindView(R.id.hintView)
    public HintView hintView;

    @BindView(R.id.relativelayout)
    public RelativeLayout relativelayout;

    @BindView(R.id.img_goods)
    public ImageView imgGoods;

    @BindView(R.id.lin_more_model)
    public LinearLayout linMoreModel;
    @BindView(R.id.id_flowlayout_parameter)
    public TagFlowLayout idFlowlayoutParameter;

    @BindView(R.id.lin_config)
    public LinearLayout linConfig;

    @BindView(R.id.id_flowlayout_color)
    public TagFlowLayout idFlowlayoutColor;

    @BindView(R.id.txt_param)
    public TextView txtParam;

    @BindView(R.id.txt_color)
    public TextView txtColor;

    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.img_close)
    public ImageView imgClose;

    @BindView(R.id.btn_add_to_cart)
    public TextView btnAddToCart;

    @BindView(R.id.btn_to_pay)
    public TextView btnToPay;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    @BindView(R.id.count_view)
    public GoodsCountView countView;

    @BindView(R.id.txt_goods_price)
    public TextView txtGoodsPrice;

    @BindView(R.id.txt_goods_sku)
    public TextView txtGoodsSku;

    @BindView(R.id.txt_store)
    public TextView txtStore;

    /**
     * Assigned in initFlowLayout before either adapter exists, so both getView implementations can
     * inflate tag views with it.
     */
    private LayoutInflater mInflater;

    /**
     * The checked configuration tag and the checked color tag, or null when none is checked in
     * that row. Both click listeners and the response handler set them, and checkSKUtoRefreshView
     * reads them to find the matching variant.
     */
    private ConfigBean curConfig, curColorfig;
    /**
     * Positions of the current variant's config and color within configList and colorList. Each
     * response resets them to -1 and sets them again only if the variant's title is found, then
     * uses them to preselect tags.
     */
    private int curGoodsColorIndex = -1, curGoodsConfigIndex = -1;

    private Products products;
    /**
     * Starts as the intent extra and is replaced when tags are picked or a matching variant is
     * found. requestPromotion always sends whatever value it holds at call time.
     */
    private String sku;

    public static final String GOODS_SKU = "goodssku";

    /**
     * One entry per variant, pairing a config title, a color title and a SKU. The click listeners
     * use it to decide which tags in the other row stay usable.
     */
    private List<RelatedConfig> relatedConfigList = new ArrayList<>();
    /**
     * Distinct color and config tags built from relatedConfigList. Lookups build a new ConfigBean
     * from a title and call indexOf or contains, so they find an entry only when ConfigBean.equals
     * treats the two as equal.
     */
    private List<ConfigBean> colorList = new ArrayList<>();
    private List<ConfigBean> configList = new ArrayList<>();

    private TagAdapter configAdapter, colorAdapter;

    public ProgressLoadingDialog mProgressLoadingDialog;
    private AppNavigator appNavigator;

    /**
     * True when at least one variant has a non-empty color. It decides whether config tags are
     * deduplicated and how getConfigIndex finds the current config.
     */
    private boolean isHasColor;

    /**
     * Loads screenshot.png from external storage into the image view and warps it with a
     * four-point perspective matrix. Any failure, such as a missing file, is swallowed and leaves
     * the view as it was.
     */
    private void initBg() {
        try {
            String path = Environment.getExternalStorageDirectory().getPath() +
                    File.separator + "screenshot.png";
            File dates = new File(path);
            //加载图片
            Bitmap bitmap = BitmapFactory.decodeFile(dates.getPath());
            image.setImageBitmap(bitmap);
            // ImageView applies setImageMatrix only with the MATRIX scale type; any other scale
            // type would ignore the perspective matrix.
            image.setScaleType(ImageView.ScaleType.MATRIX);   //required
            Matrix mtx = new Matrix();
            // Maps the view's full rectangle onto a quad whose right edge is pulled in and
            // shortened. For a 400x300 view the corners go to (0,0), (350,50), (350,250) and
            // (0,300).
            mtx.setPolyToPoly(getFourPointArray(image, true), 0, getFourPointArray(image, false), 0, 4);
            image.setImageMatrix(mtx);

        } catch (Exception e) {
        }
    }

    /**
     * The inflater must be set first because both adapters inflate with it. Both adapters exist
     * before any tag can be clicked, so each listener can safely refer to the other row's adapter.
     */
    private void initFlowLayout() {
        mInflater = LayoutInflater.from(this);
        initColorFlowlayout();
        initParamFlowlayout();
    }

    /**
     * Builds the configuration row. Each tag's look comes from the canUse and select flags held in
     * configList.
     */
    private void initParamFlowlayout() {
        configAdapter = new TagAdapter<ConfigBean>(configList) {
            @Override
            public View getView(FlowLayout parent, int position, ConfigBean o) {
                int padding = DensityUtil.dp2px(getApplicationContext(), 12.0F);
                TextView tv;
                ConfigBean configBean = configList.get(position);
                // Usable configs get the normal layout and selector and stay enabled. The rest get
                // the unusable layout and are disabled, so the same data redraws differently after
                // notifyDataChanged.
                if (configBean.isCanUse()) {
                    tv = (TextView) mInflater.inflate(R.layout.item_tv_model,
                            idFlowlayoutParameter, false);
                    tv.setBackgroundResource(R.drawable.btn_model_selector_big);
                    tv.setPadding(padding, padding, padding, padding);
                    tv.setEnabled(true);
                } else {
                    tv = (TextView) mInflater.inflate(R.layout.item_tv_model_unuse,
                            idFlowlayoutParameter, false);
                    tv.setBackgroundResource(R.drawable.btn_model_nouse_selector_big);
                    tv.setPadding(padding, padding, padding, padding);
                    tv.setEnabled(false);
                }

                // Clickability follows the select flag that the click listener and the response
                // handler write.
                if (configBean.isSelect()) {
                    tv.setClickable(true);
                } else {
                    tv.setClickable(false);
                }
                tv.setText(configBean.getTitle());
                return tv;
            }
        };
        idFlowlayoutParameter.setAdapter(configAdapter);

        // Handles a tap on a configuration tag and recomputes which colors may be chosen with it.
        idFlowlayoutParameter.setOnTagClickListener((view, pos, parent) -> {

            // Both adapters' positions are cleared before the select flags are rewritten, so the
            // redraw is driven by the flags below.
            colorAdapter.clearPos();
            configAdapter.clearPos();

            // Only the tapped tag keeps a select flag, copied from its checked state, so tapping a
            // checked tag again clears the selection in this row.
            for (int i = 0; i < configList.size(); i++) {
                ConfigBean configBean = configList.get(i);
                if (i == pos) {
                    configBean.setSelect(((TagView) view).isChecked());
                } else {
                    configBean.setSelect(false);
                }
            }
            configAdapter.notifyDataChanged();

            ConfigBean clickConfigBean = configList.get(pos);
            // On a new check, every color is disabled and then only colors paired with this config
            // are enabled again. For example, with variants (8G,Red), (8G,Blue) and (16G,Green),
            // tapping 8G leaves Green disabled.
            if (((TagView) view).isChecked()) {
                curConfig = clickConfigBean;
                // In this file a config bean's SKU is set only when no variant has a color, so in
                // the color case this stores whatever SKU the bean otherwise carries.
                sku = clickConfigBean.getSku();
                for (ConfigBean configBean : colorList) {
                    configBean.setCanUse(false);
                }
                for (RelatedConfig relatedConfig : relatedConfigList) {
                    if (relatedConfig.getConfig().equals(clickConfigBean.getTitle())) {//通过配置获取到对应颜色
                        String tempColor = relatedConfig.getColor();
                        if (!TextUtils.isEmpty(tempColor)) {
                            ConfigBean configBean = new ConfigBean(tempColor);
                            int index = colorList.indexOf(configBean);
                            if (index != -1) {
                                colorList.get(index).setCanUse(true);
                            }
                        }
                    }
                }
                colorAdapter.notifyDataChanged();

                // Picks the variant for the new selection and may reload details for it.
                checkSKUtoRefreshView();

            } else {
                // Unchecking clears the config choice and makes every color selectable again.
                curConfig = null;
                for (ConfigBean configBean : colorList) {
                    configBean.setCanUse(true);
                }
                colorAdapter.notifyDataChanged();
            }
            return true;
        });
    }

    /**
     * Builds the color row, mirroring the configuration row but without the larger background and
     * padding.
     */
    private void initColorFlowlayout() {
        colorAdapter = new TagAdapter<ConfigBean>(colorList) {
            @Override
            public View getView(FlowLayout parent, int position, ConfigBean o) {

                TextView tv;
                ConfigBean configBean = colorList.get(position);
                if (configBean.isCanUse()) {
                    tv = (TextView) mInflater.inflate(R.layout.item_tv_model,
                            idFlowlayoutColor, false);
                    tv.setEnabled(true);
                } else {
                    tv = (TextView) mInflater.inflate(R.layout.item_tv_model_unuse,
                            idFlowlayoutColor, false);
                    tv.setEnabled(false);
                }

                if (configBean.isSelect()) {
                    tv.setClickable(true);
                } else {
                    tv.setClickable(false);
                }

                tv.setText(configBean.getTitle());
                return tv;
            }
        };
        idFlowlayoutColor.setAdapter(colorAdapter);

        // Handles a tap on a color tag and recomputes which configurations may be chosen with it.
        idFlowlayoutColor.setOnTagClickListener((view, pos, parent) -> {

            colorAdapter.clearPos();
            configAdapter.clearPos();

            // Only the tapped color keeps a select flag, taken from its checked state, so a second
            // tap deselects it.
            for (int i = 0; i < colorList.size(); i++) {
                ConfigBean configBean = colorList.get(i);
                if (i == pos) {
                    configBean.setSelect(((TagView) view).isChecked());
                } else {
                    configBean.setSelect(false);
                }
            }
            colorAdapter.notifyDataChanged();

            ConfigBean clickConfigBean = colorList.get(pos);
            // On a new check, every config is disabled and then only configs paired with this
            // color in relatedConfigList are enabled again.
            if (((TagView) view).isChecked()) {
                curColorfig = clickConfigBean;
                sku = clickConfigBean.getSku();
                for (ConfigBean configBean : configList) {
                    configBean.setCanUse(false);
                }
                for (RelatedConfig relatedConfig : relatedConfigList) {
                    // The clicked title is the receiver of equals, so a variant with a null color
                    // simply fails to match here.
                    if (clickConfigBean.getTitle().equals(relatedConfig.getColor())) {//通过颜色获取到对应配置
                        String tempConfig = relatedConfig.getConfig();
                        if (!TextUtils.isEmpty(tempConfig)) {
                            ConfigBean configBean = new ConfigBean(tempConfig);
                            int index = configList.indexOf(configBean);
                            if (index != -1) {
                                configList.get(index).setCanUse(true);
                            }
                        }
                    }
                }
                configAdapter.notifyDataChanged();

                checkSKUtoRefreshView();
            } else {
                // Unchecking the color clears that choice and frees every configuration again.
                curColorfig = null;
                for (ConfigBean configBean : configList) {
                    configBean.setCanUse(true);
                }
                configAdapter.notifyDataChanged();
            }
            return true;
        });
    }

    /**
     * Starts the details request, shows the animated hint, and hides the hint on the first scroll
     * of the panel.
     */
    private void initView() {

        initFlowLayout();

        requestPromotion();

        hintView.show(true);
        hintView.hintAnimator();

        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX,
                                                                     scrollY, oldScrollX, oldScrollY) -> {
            hintView.show(false);
        });
    }


    /**
     * Builds a frosted background for the view from a bitmap. The bitmap is stretched to screen
     * height, drawn at one eighth size, washed with white at alpha 180 of 255, and stack-blurred
     * with radius 20. Errors are printed and the background is left unchanged.
     */
    @SuppressLint("NewApi")
    private void blur(Bitmap bkg, View view) {
        try {
            int screenHeight = DensityUtil.getScreenHeight(this);
            Bitmap overlay = Bitmap.createScaledBitmap(bkg, bkg.getWidth(), screenHeight, true);
            // For a 1080-wide bitmap on a 1920-high screen, the output is 135x240. The canvas
            // scale of 0.125 makes the full-size overlay fit exactly into it.
            Bitmap out = Bitmap.createBitmap((int) (bkg.getWidth() / 8f), (int) (screenHeight / 8f), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.scale(0.125f, 0.125f);
            Paint paint = new Paint();
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(overlay, 0, 0, paint);
            canvas.drawColor(Color.argb(180, 255, 255, 255));
            out = StackBlur.stackBlur(out, 20, true);
            view.setBackground(new BitmapDrawable(getResources(), out));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests details for the current sku and, on success, rebuilds the variant lists and
     * selection state from the response.
     */
    private void requestPromotion() {
        // The dialog is cancelled in both the success and the error callback.
        mProgressLoadingDialog.show();
        Consumer<ProductDetailsResponse> success = (productDetailsResponse -> {
            mProgressLoadingDialog.cancel();

            // A code of 0 means the data can be used; any other code only shows the server message
            // and leaves every list as it was.
            if (productDetailsResponse.getCode() == 0) {
                products = productDetailsResponse.getData();
                if (products != null) {
                    Glide.with(this).load(products.getImage()).into(imgGoods);

                    txtGoodsPrice.setText(TextFormatUtil.format("￥" + DecimalFormatter.formatFloat(products.getPrice())));
                    txtGoodsSku.setText("商品编号:" + products.getSku());

                    // State 1 with stock_status 0 shows the red on-order label, state 1 otherwise
                    // shows the green in-stock label, and any other state shows the red low-stock
                    // label.
                    if (products.getState() == 1&&products.getStock_status()==0) {
                        txtStore.setText("订货中");
                        txtStore.setTextColor(getResources().getColor(R.color.font_color_red));
                    } else if (products.getState() == 1) {
                        txtStore.setText("库存充足");
                        txtStore.setTextColor(getResources().getColor(R.color.font_color_green));
                    } else {
                        txtStore.setText("库存不足");
                        txtStore.setTextColor(getResources().getColor(R.color.font_color_red));
                    }

                    relatedConfigList.clear();
                    relatedConfigList.addAll(products.getRelated_config());

                    // With no variants the whole configuration panel is hidden and the old tags
                    // are kept.
                    if (relatedConfigList.size() > 0) {
                        colorList.clear();
                        configList.clear();
                        curGoodsColorIndex = -1;
                        curGoodsConfigIndex = -1;

                        // Scans for any non-empty color to decide which list-building rules apply
                        // below.
                        isHasColor = false;
                        for (RelatedConfig relatedConfig : relatedConfigList) {
                            if (!TextUtils.isEmpty(relatedConfig.getColor())) {
                                isHasColor = true;
                                break;
                            }
                        }

                        // Once any variant has a color, blank colors become a single space.
                        // TextUtils.isEmpty treats that as non-empty, so these variants still get
                        // a color tag and getColor never returns null for a blank color.
                        if (isHasColor) {
                            for (RelatedConfig relatedConfig : relatedConfigList) {
                                if (TextUtils.isEmpty(relatedConfig.getColor())) {
                                    relatedConfig.setColor(" ");
                                }
                            }
                        }

                        // Holds the last variant whose SKU equals the current sku, or null if none
                        // does.
                        RelatedConfig mRelatedConfig = null;
                        for (RelatedConfig relatedConfig : relatedConfigList) {

                            if (relatedConfig.getSku().equals(sku)) {
                                mRelatedConfig = relatedConfig;
                            }

                            String colorStr = relatedConfig.getColor();
                            if (!TextUtils.isEmpty(colorStr)) {
                                ConfigBean colorBean = new ConfigBean(colorStr);
                                // Color tags are always deduplicated, so variants sharing a color
                                // produce one tag.
                                if (!colorList.contains(colorBean)) {
                                    colorList.add(colorBean);
                                }
                            }

                            String configStr = relatedConfig.getConfig();
                            if (!TextUtils.isEmpty(configStr)) {
                                ConfigBean configBean = new ConfigBean(configStr);

                                // Without colors, every variant adds its own config tag carrying
                                // that variant's SKU, even when titles repeat. With colors,
                                // configs are deduplicated and carry no SKU. For example,
                                // (8G,Red,s1) and (8G,Blue,s2) give one 8G tag and two color tags.
                                if (!isHasColor) {
                                    configBean.setSku(relatedConfig.getSku());
                                    configList.add(configBean);
                                } else {
                                    if (!configList.contains(configBean)) {
                                        configList.add(configBean);
                                    }
                                }

                            }
                        }

                        //全部没颜色的情況下不顯示颜色
                        if (colorList.size() == 0) {
                            txtColor.setVisibility(View.GONE);
                            idFlowlayoutColor.setVisibility(View.GONE);
                            //因为没颜色所有的配置都可以选择
                            if (configList.size() > 0) {
                                for (ConfigBean configBean : configList) {
                                    configBean.setCanUse(true);
                                }
                            }
                        } else {
                            txtColor.setVisibility(View.VISIBLE);
                            idFlowlayoutColor.setVisibility(View.VISIBLE);
                        }
                        //没配置不顯示配置
                        if (configList.size() == 0) {
                            txtParam.setVisibility(View.GONE);
                            idFlowlayoutParameter.setVisibility(View.GONE);
                            //因为没配置所有的颜色都可以选择
                            if (colorList.size() > 0) {
                                for (ConfigBean colorBean : colorList) {
                                    colorBean.setCanUse(true);
                                }
                            }

                        } else {
                            txtParam.setVisibility(View.VISIBLE);
                            idFlowlayoutParameter.setVisibility(View.VISIBLE);
                        }

                        // Preselects the tags of the variant being shown and enables the tags
                        // paired with it.
                        if (mRelatedConfig != null) {
                            String mConfigStr = mRelatedConfig.getConfig();
                            String mColorStr = mRelatedConfig.getColor();

                            if (!TextUtils.isEmpty(mConfigStr)) {
                                ConfigBean currentConfigBean = new ConfigBean(mConfigStr);
                                // getConfigIndex matches by title when colors exist and by SKU
                                // otherwise, because titles may repeat in the no-color case.
                                curGoodsConfigIndex = getConfigIndex(currentConfigBean);

                                if (curGoodsConfigIndex != -1) {
                                    curConfig = configList.get(curGoodsConfigIndex);
                                    configList.get(curGoodsConfigIndex).setCanUse(true);
                                    configList.get(curGoodsConfigIndex).setSelect(true);
                                }
                            }

                            if (!TextUtils.isEmpty(mColorStr)) {
                                ConfigBean cb = new ConfigBean(mColorStr);
                                curGoodsColorIndex = colorList.indexOf(cb);
                                if (curGoodsColorIndex != -1) {
                                    curColorfig = colorList.get(curGoodsColorIndex);
                                    colorList.get(curGoodsColorIndex).setCanUse(true);
                                    colorList.get(curGoodsColorIndex).setSelect(true);
                                }
                            }

                            //通过配置获取对应颜色
                            if (!configList.isEmpty()) {
                                for (RelatedConfig relatedConfig : relatedConfigList) {
                                    if (mConfigStr != null && mConfigStr.equals(relatedConfig.getConfig())) {
                                        String strColor = relatedConfig.getColor();
                                        if (!TextUtils.isEmpty(strColor)) {
                                            ConfigBean configBean = new ConfigBean(strColor);
                                            int i = colorList.indexOf(configBean);
                                            if (i != -1) {
                                                colorList.get(i).setCanUse(true);
                                            }
                                        }

                                    }
                                }
                            }

                            //通过颜色获取对应配置
                            if (!TextUtils.isEmpty(mColorStr)) {
                                for (RelatedConfig relatedConfig : relatedConfigList) {
                                    if (relatedConfig.getColor().equals(mColorStr)) {
                                        String strConfig = relatedConfig.getConfig();
                                        if (!TextUtils.isEmpty(strConfig)) {
                                            ConfigBean configBean = new ConfigBean(strConfig);
                                            int i = configList.indexOf(configBean);
                                            if (i != -1) {
                                                configList.get(i).setCanUse(true);
                                            }
                                        }

                                    }
                                }
                            }
                        }

                        // The adapters redraw with the new flags, and then the saved indexes are
                        // handed to setSelectedList.
                        colorAdapter.notifyDataChanged();
                        configAdapter.notifyDataChanged();

                        // These indexes are reset for each response and reassigned only when the
                        // current variant has a color or config. Otherwise they stay -1.
                        if (curGoodsColorIndex != -1) {
                            colorAdapter.setSelectedList(curGoodsColorIndex);
                        }
                        if (curGoodsConfigIndex != -1) {
                            configAdapter.setSelectedList(curGoodsConfigIndex);
                        }

                        // The panel stays visible when at least one row has tags.
                        if (colorList.size() == 0 && configList.size() == 0) {
                            linConfig.setVisibility(View.GONE);
                        } else {
                            linConfig.setVisibility(View.VISIBLE);
                        }


                    } else {
                        linConfig.setVisibility(View.GONE);
                    }
                }
            } else {
                ToastUtil.showAppShortText(productDetailsResponse.getMessage());
            }

        });
        // On failure the lists and the selection are left unchanged and only the error is logged.
        Consumer<Throwable> error = (throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });

        // The request uses the sku value at this moment, and the callbacks run later.
        APIRequestUtil.getProductDetails(sku, success, error);

    }

    /**
     * Finds the current variant's position in configList. With colors, titles are unique, so
     * indexOf on the passed bean is enough. Otherwise the passed bean is ignored and the method
     * matches SKUs: it uses curConfig's SKU when a config is checked, else the sku field. For
     * example, with [(8G,s1),(16G,s2)], sku s2 and no checked config, it returns 1.
     */
    private int getConfigIndex(ConfigBean i) {
        if (isHasColor) {
            return configList.indexOf(i);
        } else {
            int size = configList.size();
            for (int j = 0; j < size; j++) {

                if (curConfig != null) {
                    if (curConfig.getSku() != null && curConfig.getSku().equals(configList.get(j).getSku())) {
                        return j;
                    }
                } else {
                    if (sku != null && sku.equals(configList.get(j).getSku())) {
                        return j;
                    }
                }

            }
            return -1;
        }
    }

    /**
     * Returns four corner points as x,y pairs, clockwise from the top-left. When isAdd is true
     * they are the view's rectangle. When false, the right edge moves 50 px left and its top and
     * bottom move 50 px inward.
     */
    private float[] getFourPointArray(View v, boolean isAdd) {
        float[] dst = new float[8];
        dst[0] = 0;
        dst[1] = 0;
        dst[2] = isAdd ? v.getWidth() : (v.getWidth() - 50);
        dst[3] = isAdd ? 0 : 50;
        dst[4] = isAdd ? v.getWidth() : v.getWidth() - 50;
        dst[5] = isAdd ? v.getHeight() : v.getHeight() - 50;
        dst[6] = 0;
        dst[7] = v.getHeight();
        return dst;
    }

    /**
     * Does nothing until product details have loaded. Otherwise it sends one product line with the
     * counter's quantity and the stored masked_id.
     */
    @OnClick(R.id.btn_add_to_cart)
    public void btnAddToCartClick(View view) {

        if (products == null) {
            return;
        }

        mProgressLoadingDialog.show();
        AddToCartRequest request = new AddToCartRequest();
        // This local list shadows the products field, which is why the product id is read through
        // this.products.
        List<AddToCartRequest.ProductsBean> products = new ArrayList<>();

        AddToCartRequest.ProductsBean bean = new AddToCartRequest.ProductsBean();
        bean.setProduct_id(this.products.getId());
        bean.setQty(countView.getCount());

        products.add(bean);
        request.setProducts(products);
        request.setMasked_id(SpUtil.get("masked_id"));

        Consumer<AddProductToCartResponse> success = (addProducResponse -> {
            mProgressLoadingDialog.cancel();

            if (addProducResponse.getCode() == 0) {
                if (addProducResponse.getData().isSuccess()) {
                    ToastUtil.showAppShortText("加入购物车成功");

                    // The stored masked_id is replaced only when the response carries a non-empty
                    // one, so later requests reuse the same id.
                    if (!TextUtils.isEmpty(addProducResponse.getData().getMasked_id())) {
                        SpUtil.put("masked_id", addProducResponse.getData().getMasked_id());
                    }
                } else {
                    ToastUtil.showAppShortText(addProducResponse.getMessage());
                }
            } else {
                ToastUtil.showAppShortText(addProducResponse.getMessage());
            }

        });
        Consumer<Throwable> error = (throwable -> {
            mProgressLoadingDialog.cancel();
            LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
        });

        APIRequestUtil.addProductToCart(request, success, error);

    }

    /**
     * The close icon finishes the activity. The pay button sends the same add-to-cart request and
     * opens the cart on success, but unlike btnAddToCartClick it shows no success toast and does
     * not store a returned masked_id.
     */
    @OnClick({R.id.btn_to_pay, R.id.img_close})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.btn_to_pay:
                if (this.products == null) {
                    break;
                }
                mProgressLoadingDialog.show();
                AddToCartRequest request = new AddToCartRequest();
                List<AddToCartRequest.ProductsBean> products = new ArrayList<>();

                AddToCartRequest.ProductsBean bean = new AddToCartRequest.ProductsBean();
                bean.setProduct_id(this.products.getId());
                bean.setQty(countView.getCount());

                products.add(bean);
                request.setProducts(products);
                request.setMasked_id(SpUtil.get("masked_id"));

                Consumer<AddProductToCartResponse> success = (addProducResponse -> {
                    mProgressLoadingDialog.cancel();

                    if (addProducResponse.getCode() == 0) {
                        if (addProducResponse.getData().isSuccess()) {
                            appNavigator.gotoShoppingCart();
                        } else {
                            ToastUtil.showAppShortText(addProducResponse.getMessage());
                        }
                    } else {
                        ToastUtil.showAppShortText(addProducResponse.getMessage());
                    }

                });
                Consumer<Throwable> error = (throwable -> {
                    mProgressLoadingDialog.cancel();
                    LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
                });

                APIRequestUtil.addProductToCart(request, success, error);

                break;
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public Bus mBus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏

        setContentView(R.layout.activity_goods_param);
        // ButterKnife binding must happen before any view field is used.
        ButterKnife.bind(this);
        appNavigator = new AppNavigator(this);
        // The dialog and the sku must exist before initView, because requestPromotion shows the
        // dialog and sends the sku.
        mProgressLoadingDialog = new ProgressLoadingDialog(this);
        mBus = EventBusUtil.getInstance();
        mBus.register(this);

        sku = getIntent().getStringExtra(GOODS_SKU);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linConfig.getLayoutParams();
        // Caps the panel at 80 percent of the screen height; a 2000 px screen gives 1600 px.
        params.height = (int) (DensityUtil.getScreenHeight(this) * 0.8);
        linConfig.setLayoutParams(params);

        initView();

    }

    @Override
    public void onDestroy() {
        mBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Maps the current selection to a variant. With both a color and a config picked, it finds the
     * variant matching both titles; if that SKU differs from sku, it adopts the new SKU and
     * reloads details. With only a color picked and no config row, it matches by color alone in
     * the same way. Each call ends by posting the resulting sku.
     */
    private void checkSKUtoRefreshView() {

        if (curColorfig != null && curConfig != null) {
            for (RelatedConfig relatedConfig : relatedConfigList) {
                // Blank colors were turned into a single space when any color exists, so a variant
                // whose blank was filled still compares equal to the space tag chosen by the user.
                if (relatedConfig.getConfig().equals(curConfig.getTitle()) && relatedConfig.getColor().equals(curColorfig.getTitle())) {
                    if (!relatedConfig.getSku().equals(sku)) {
                        sku = relatedConfig.getSku();
                        requestPromotion();
                    }
                }
            }
        }

        if (curColorfig != null) {
            if (configList.size() == 0) {
                for (RelatedConfig relatedConfig : relatedConfigList) {
                    if (relatedConfig.getColor().equals(curColorfig.getTitle())) {
                        if (!relatedConfig.getSku().equals(sku)) {
                            sku = relatedConfig.getSku();
                            requestPromotion();
                        }
                    }
                }
            }
        }

        if (curConfig != null) {
            if (colorList.size() == 0) {
                for (RelatedConfig relatedConfig : relatedConfigList) {
                    if (relatedConfig.getConfig().equals(curConfig.getTitle())) {
                        if (relatedConfig.getSku().equals(sku)) {
                            requestPromotion();
                        }
                    }
                }
            }
        }

        // Posted on every call, even when sku did not change, so subscribers get the current SKU
        // each time a tag is checked.
        EventBusUtil.getInstance().post(new RefreshGoodsDetailEvent(sku));
    }

}
