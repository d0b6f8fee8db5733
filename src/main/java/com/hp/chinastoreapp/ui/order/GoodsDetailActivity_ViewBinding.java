/*
 * Wires GoodsDetailActivity to its layout. The constructor looks up each required view by resource
 * id under a root view and stores it in a field of the activity. It also attaches debounced click
 * listeners that forward to six handler methods on the activity. unbind() reverses this: it nulls
 * each view field on the activity, then detaches the six listeners, and it can succeed only once
 * per binding. The activity and the binding share state only through those fields, so the
 * activity's views are usable only between the end of the constructor and the call to unbind().
 */
package com.hp.chinastoreapp.ui.order;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.GoodsCountView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared by unbind(). A null value means
   * the bindings were already released, and unbind() uses that as its guard against a second call.
   */
  private GoodsDetailActivity target;

  /**
   * Each of the six ...ClickView fields keeps the view that received a listener. unbind() nulls
   * the activity's own fields before it detaches listeners, so it needs this second reference to
   * reach those views afterwards.
   */
  private View chooseModelClickView;

  private View addToCartClickView;

  private View buyNowClickView;

  private View goYyClickView;

  private View goJiesuanClickView;

  private View goPayDjClickView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window. The
   * content view must already be set, or the first required lookup throws.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root. If any id below is missing under source, or is found with a
   * different type, the constructor throws part way through. In that case the activity fields
   * assigned before that lookup stay set, and no unbind() is possible because no binding object is
   * returned.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a typed field and a click listener.
    // It is reassigned before every such block.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not an instance of the given class. The quoted text is used only to build that
    // exception's message.
    target.btnLeft1 = Utils.findRequiredViewAsType(source, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
    target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", NormalTextView.class);
    target.txtSpecs = Utils.findRequiredViewAsType(source, R.id.txt_specs, "field 'txtSpecs'", NormalTextView.class);
    target.txt_ys = Utils.findRequiredViewAsType(source, R.id.txt_ys, "field 'txt_ys'", TextView.class);
    target.txtGoodsOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_goods_order_num, "field 'txtGoodsOrderNum'", TextView.class);
    target.txtPromotionMessage = Utils.findRequiredViewAsType(source, R.id.txt_promotion_message, "field 'txtPromotionMessage'", NormalTextView.class);
    target.idFlowlayoutColor = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_color, "field 'idFlowlayoutColor'", TagFlowLayout.class);
    target.idFlowlayoutParameter = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_parameter, "field 'idFlowlayoutParameter'", TagFlowLayout.class);
    // Clickable views are looked up in steps. findRequiredView returns the plain View, and its
    // message names both the field and the handler. castView then type-checks it for the field.
    // The uncast view is kept for the listener and for unbind().
    view = Utils.findRequiredView(source, R.id.lin_choose_model, "field 'linChooseModel' and method 'chooseModelClick'");
    target.linChooseModel = Utils.castView(view, R.id.lin_choose_model, "field 'linChooseModel'", LinearLayout.class);
    chooseModelClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after
    // handling one. A quick double tap therefore does not run chooseModelClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures the final target parameter, which is why unbind() must
        // detach it as well as null the fields. The handler receives the view that was actually
        // clicked.
        target.chooseModelClick(clicked);
      }
    });
    target.linMoreModel = Utils.findRequiredViewAsType(source, R.id.lin_more_model, "field 'linMoreModel'", LinearLayout.class);
    target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'txtOldPrice'", TextView.class);
    target.spaceZk = Utils.findRequiredViewAsType(source, R.id.spaceZk, "field 'spaceZk'", LinearLayout.class);
    target.txtSpaceZk = Utils.findRequiredViewAsType(source, R.id.txtSpaceZk, "field 'txtSpaceZk'", TextView.class);
    // Bound as a plain View with no type check, so any widget under this id is accepted. ll_yy_ys,
    // llysInfo, btn_go_pay_wk and llButton are bound the same way.
    target.zkmb = Utils.findRequiredView(source, R.id.zkmb, "field 'zkmb'");
    target.linConfigurationContainer = Utils.findRequiredViewAsType(source, R.id.lin_configuration_container, "field 'linConfigurationContainer'", LinearLayout.class);
    target.linDetailImgsContainer = Utils.findRequiredViewAsType(source, R.id.lin_detail_imgs_container, "field 'linDetailImgsContainer'", LinearLayout.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.linConfig = Utils.findRequiredViewAsType(source, R.id.lin_config, "field 'linConfig'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'btnAddToCart' and method 'btnAddToCartClick'");
    target.btnAddToCart = Utils.castView(view, R.id.btn_add_to_cart, "field 'btnAddToCart'", TextView.class);
    addToCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Forwards to btnAddToCartClick through the same debounced path as the other buttons.
        // Renaming the handler on the activity requires changing this call.
        target.btnAddToCartClick(clicked);
      }
    });
    target.countView = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'countView'", GoodsCountView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onBuyNowClick'");
    target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", TextView.class);
    buyNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBuyNowClick(clicked);
      }
    });
    target.txtColor = Utils.findRequiredViewAsType(source, R.id.txt_color, "field 'txtColor'", TextView.class);
    target.txtParam = Utils.findRequiredViewAsType(source, R.id.txt_param, "field 'txtParam'", TextView.class);
    target.imgServicePhone = Utils.findRequiredViewAsType(source, R.id.img_service_phone, "field 'imgServicePhone'", ImageView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right_2, "field 'imgRight2'", BGABadgeImageView.class);
    target.linCoupon = Utils.findRequiredViewAsType(source, R.id.linCoupon, "field 'linCoupon'", LinearLayout.class);
    target.ll_yy_ys = Utils.findRequiredView(source, R.id.ll_yy_ys, "field 'll_yy_ys'");

    target.txt_yy_ys_label = Utils.findRequiredViewAsType(source, R.id.txt_yy_ys_label, "field 'txt_yy_ys_label'", TextView.class);
    target.txt_yy_ys_timer = Utils.findRequiredViewAsType(source, R.id.txt_yy_ys_timer, "field 'txt_yy_ys_timer'", TextView.class);
    target.txt_yy_ys_count = Utils.findRequiredViewAsType(source, R.id.txt_yy_ys_count, "field 'txt_yy_ys_count'", TextView.class);
    target.txt_timeDay = Utils.findRequiredViewAsType(source, R.id.txt_timeDay, "field 'txt_timeDay'", TextView.class);
    target.txt_timeHour = Utils.findRequiredViewAsType(source, R.id.txt_timeHour, "field 'txt_timeHour'", TextView.class);
    target.txt_timeMinute = Utils.findRequiredViewAsType(source, R.id.txt_timeMinute, "field 'txt_timeMinute'", TextView.class);
    target.txt_timeSecond = Utils.findRequiredViewAsType(source, R.id.txt_timeSecond, "field 'txt_timeSecond'", TextView.class);

    target.llysInfo = Utils.findRequiredView(source, R.id.llysInfo, "field 'llysInfo'");
    target.txtysInfo1 = Utils.findRequiredViewAsType(source, R.id.txtysInfo1, "field 'txtysInfo1'", TextView.class);
    target.txtysInfo2 = Utils.findRequiredViewAsType(source, R.id.txtysInfo2, "field 'txtysInfo2'", TextView.class);
    target.txtysInfo3 = Utils.findRequiredViewAsType(source, R.id.txtysInfo3, "field 'txtysInfo3'", TextView.class);
    target.yyImgInfo = Utils.findRequiredViewAsType(source, R.id.yyImgInfo, "field 'yyImgInfo'", ImageView.class);


    // Handler names differ from field names here. btn_go_yy forwards to btnAddToyyClick and
    // btn_go_jiesuan forwards to btnAddToClick, so renaming either method means changing these
    // calls.
    view = Utils.findRequiredView(source, R.id.btn_go_yy, "field 'btn_go_yy' and method 'btnAddToyyClick'");
    target.btn_go_yy = Utils.castView(view, R.id.btn_go_yy, "field 'btn_go_yy'", TextView.class);
    goYyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnAddToyyClick(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_go_jiesuan, "field 'btn_go_jiesuan' and method 'btnAddToClick'");
    target.btn_go_jiesuan = Utils.castView(view, R.id.btn_go_jiesuan, "field 'btn_go_jiesuan'", TextView.class);
    goJiesuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnAddToClick(clicked);
      }
    });

    // This button is stored on the activity as a plain View, with no castView step. The same
    // reference is reused as the listener holder, so the field and goPayDjClickView point to one
    // view.
    target.btn_go_pay_dj = Utils.findRequiredView(source, R.id.btn_go_pay_dj, "field 'btn_go_pay_dj' and method 'btn_go_pay_dj'");
    goPayDjClickView = target.btn_go_pay_dj;
    goPayDjClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_go_pay_dj(clicked);
      }
    });
    target.txt_dj = Utils.findRequiredViewAsType(source, R.id.txt_dj, "field 'txt_dj'", TextView.class);

    // Only the reference is bound here. No listener is attached, so unbind() has no listener to
    // detach for this view.
    target.btn_go_pay_wk = Utils.findRequiredView(source, R.id.btn_go_pay_wk, "field 'btn_go_pay_wk'");
    target.txt_wk = Utils.findRequiredViewAsType(source, R.id.txt_wk, "field 'txt_wk'", TextView.class);

    target.llButton = Utils.findRequiredView(source, R.id.llButton, "field 'llButton'");


    // The last required lookup. Because lookups run in order, a failure here leaves every earlier
    // field and all six listeners already in place.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call fails fast instead of silently doing nothing, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a repeated call hits the guard above even if a
    // later line in this call throws.
    this.target = null;

    // Every field set in the constructor is cleared, so the activity stops holding the layout's
    // views after unbind.
    target.btnLeft1 = null;
    target.txtTitle = null;
    target.txtRight1 = null;
    target.txtRight2 = null;
    target.toolbar = null;
    target.banner = null;
    target.txtGoodsName = null;
    target.txtSpecs = null;
    target.txt_ys = null;
    target.txtGoodsOrderNum = null;
    target.txtPromotionMessage = null;
    target.idFlowlayoutColor = null;
    target.idFlowlayoutParameter = null;
    target.linChooseModel = null;
    target.linMoreModel = null;
    target.txtOldPrice = null;
    target.spaceZk = null;
    target.txtSpaceZk = null;
    target.zkmb = null;
    target.linConfigurationContainer = null;
    target.linDetailImgsContainer = null;
    target.txtPrice = null;
    target.linConfig = null;
    target.btnAddToCart = null;
    target.countView = null;
    target.scrollView = null;
    target.btnBuyNow = null;
    target.txtColor = null;
    target.txtParam = null;
    target.imgServicePhone = null;
    target.imgRight2 = null;
    target.linCoupon = null;
    target.ll_yy_ys = null;
    target.txt_yy_ys_label = null;
    target.txt_yy_ys_timer = null;
    target.txt_yy_ys_count = null;
    target.txt_timeDay = null;
    target.txt_timeHour = null;
    target.txt_timeMinute = null;
    target.txt_timeSecond = null;
    target.llysInfo = null;
    target.txtysInfo1 = null;
    target.txtysInfo2 = null;
    target.txtysInfo3 = null;
    target.yyImgInfo = null;
    target.btn_go_yy = null;
    target.btn_go_jiesuan = null;
    target.btn_go_pay_dj = null;
    target.txt_dj = null;
    target.btn_go_pay_wk = null;
    target.txt_wk = null;
    target.llButton = null;
    target.recyclerView = null;


    // Listeners are removed after the fields are cleared, using the saved ...ClickView references.
    // Without this step each view would keep the activity reachable through the listener that
    // captured it.
    chooseModelClickView.setOnClickListener(null);
    chooseModelClickView = null;
    addToCartClickView.setOnClickListener(null);
    addToCartClickView = null;
    buyNowClickView.setOnClickListener(null);
    buyNowClickView = null;
    goYyClickView.setOnClickListener(null);
    goYyClickView = null;
    goJiesuanClickView.setOnClickListener(null);
    goJiesuanClickView = null;
    goPayDjClickView.setOnClickListener(null);
    goPayDjClickView = null;
  }
}
