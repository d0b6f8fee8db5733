/*
 * Fills each @BindView field of OrderItemGoodsView with the view found by its id, and nulls them
 * all again on unbind. ButterKnife.bind uses a class with this name to do the binding for
 * OrderItemGoodsView.
 */
package com.hp.chinastoreapp.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OrderItemGoodsView_ViewBinding implements Unbinder {

    private OrderItemGoodsView target;

    @UiThread
    public OrderItemGoodsView_ViewBinding(OrderItemGoodsView target) {
        // Uses the target itself as the search root, because the inflated layout was added as its
        // child.
        this(target, target);
    }

    @UiThread
    public OrderItemGoodsView_ViewBinding(OrderItemGoodsView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or has another type. A layout change therefore shows up at bind time.
        target.imgGoods = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
        target.txtGoodsName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
        target.txtGoodsPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'txtGoodsPrice'", TextView.class);
        target.linOrderGoods = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lin_order_goods, "field 'linOrderGoods'", LinearLayout.class);
        target.txtGoodsNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_goods_num, "field 'txtGoodsNum'", TextView.class);
        target.txtGoodsQty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_goods_qty, "field 'txtGoodsQty'", TextView.class);
        // Fields declared as plain View need no cast, so only the lookup is done.
        target.viewLine = butterknife.internal.Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");

        target.headerLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", LinearLayout.class);
        target.layout_sy = butterknife.internal.Utils.findRequiredView(source, R.id.layout_sy, "field 'layout_sy'");
        target.txtOrderId = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", TextView.class);
        target.txt_timeDay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_timeDay, "field 'txt_timeDay'", TextView.class);
        target.txt_timeHour = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_timeHour, "field 'txt_timeHour'", TextView.class);
        target.txt_timeMinute = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_timeMinute, "field 'txt_timeMinute'", TextView.class);
        target.txt_timeSecond = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_timeSecond, "field 'txt_timeSecond'", TextView.class);

        target.txt_yy_ys_timer = butterknife.internal.Utils.findRequiredView(source, R.id.txt_yy_ys_timer, "field 'txt_yy_ys_timer'");

    }

    @Override
    @CallSuper
    public void unbind() {
        OrderItemGoodsView target = this.target;
        // A second unbind throws, because the target reference was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields are nulled, which marks this binding as used.
        this.target = null;

        target.imgGoods = null;
        target.txtGoodsName = null;
        target.txtGoodsPrice = null;
        target.linOrderGoods = null;
        target.txtGoodsNum = null;
        target.txtGoodsQty = null;
        target.viewLine = null;


        target.headerLayout = null;
        target.layout_sy = null;
        target.txtOrderId = null;
        target.txt_timeDay = null;
        target.txt_timeHour = null;
        target.txt_timeMinute = null;
        target.txt_timeSecond = null;

        target.txt_yy_ys_timer = null;
    }
}
