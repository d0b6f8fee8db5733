/*
 * Connects GoodsParamActivity's fields to the views of its layout and forwards clicks on three of
 * them to the activity, then reverses both steps in unbind. The constructor runs every lookup in
 * one pass, so a single absent or wrongly typed view aborts the whole binding. The close image and
 * the pay button share btnClick, while the add-to-cart button goes to btnAddToCartClick, so
 * btnClick must branch on the view it receives. The three clickable views are also kept here,
 * because unbind clears the activity's fields before it detaches their listeners.
 */
package com.hp.chinastoreapp.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.GoodsCountView;
import com.hp.chinastoreapp.ui.widget.HintView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsParamActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; it is null afterwards, which is how unbind detects a
     * second call.
     */
    private GoodsParamActivity target;

    /**
     * Private references to the clickable views, still reachable after the matching activity
     * fields are nulled, so unbind can remove their listeners.
     */
    private View imgCloseView;
    private View btnAddToCartView;
    private View btnToPayView;

    @UiThread
    public GoodsParamActivity_ViewBinding(GoodsParamActivity target) {
        // Searches from the window's decor view, so the activity must have set its content view
        // first or the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsParamActivity_ViewBinding(final GoodsParamActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the ID is missing or the view is
        // not the given class; the quoted text names the field in that message.
        target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
        target.txtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'txtGoodsPrice'", TextView.class);
        target.txtGoodsSku = Utils.findRequiredViewAsType(source, R.id.txt_goods_sku, "field 'txtGoodsSku'", TextView.class);
        target.txtStore = Utils.findRequiredViewAsType(source, R.id.txt_store, "field 'txtStore'", TextView.class);

        // Fetched as a plain View and cast separately, so the same instance serves as the field,
        // the kept listener view and the click source.
        View view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'btnClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // The debouncing listener drops further taps until the main thread has handled the current
        // one, and passes the clicked view on so btnClick can tell close from pay.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnClick(clickedView);
            }
        });
        target.txtColor = Utils.findRequiredViewAsType(source, R.id.txt_color, "field 'txtColor'", TextView.class);
        target.idFlowlayoutColor = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_color, "field 'idFlowlayoutColor'", TagFlowLayout.class);
        target.txtParam = Utils.findRequiredViewAsType(source, R.id.txt_param, "field 'txtParam'", TextView.class);
        target.idFlowlayoutParameter = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_parameter, "field 'idFlowlayoutParameter'", TagFlowLayout.class);
        target.linMoreModel = Utils.findRequiredViewAsType(source, R.id.lin_more_model, "field 'linMoreModel'", LinearLayout.class);

        target.countView = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'countView'", GoodsCountView.class);

        view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'btnAddToCart' and method 'btnAddToCartClick'");
        target.btnAddToCart = Utils.castView(view, R.id.btn_add_to_cart, "field 'btnAddToCart'", TextView.class);
        btnAddToCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnAddToCartClick(clickedView);
            }
        });

        // Routed to btnClick like the close image, not to a handler of its own.
        view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'btnClick'");
        target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", TextView.class);
        btnToPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnClick(clickedView);
            }
        });
        target.linConfig = Utils.findRequiredViewAsType(source, R.id.lin_config, "field 'linConfig'", LinearLayout.class);
        target.relativelayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativelayout'", RelativeLayout.class);
        target.hintView = Utils.findRequiredViewAsType(source, R.id.hintView, "field 'hintView'", HintView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsParamActivity target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on the already nulled
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgGoods = null;
        target.txtGoodsPrice = null;
        target.txtGoodsSku = null;
        target.txtStore = null;
        target.imgClose = null;
        target.txtColor = null;
        target.idFlowlayoutColor = null;
        target.txtParam = null;
        target.idFlowlayoutParameter = null;
        target.linMoreModel = null;
        target.countView = null;
        target.btnAddToCart = null;
        target.btnToPay = null;
        target.linConfig = null;
        target.relativelayout = null;
        target.hintView = null;
        target.scrollView = null;
        target.image = null;

        // Each listener is an anonymous class capturing target, so leaving it on the view would
        // keep the activity reachable through the view.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        btnAddToCartView.setOnClickListener(null);
        btnAddToCartView = null;
        btnToPayView.setOnClickListener(null);
        btnToPayView = null;
    }
}
