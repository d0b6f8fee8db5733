/*
 * Binds the views of one prebooking list row to the public fields of PrebooksAdapter.ViewHolder
 * and later releases them. ButterKnife.bind in the holder's constructor reaches this class: the
 * constructor finds each id inside the inflated row and assigns the view to the matching field.
 * Call unbind at most once afterwards; it clears the stored target and every field the constructor
 * set.
 */
package com.hp.chinastoreapp.ui.prebook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.SquareImageView;

public class PrebooksAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private PrebooksAdapter.ViewHolder target;

    @UiThread
    public PrebooksAdapter$ViewHolder_ViewBinding(PrebooksAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup fails at bind time if the id is missing from the row layout or the
        // view has another type, so layout and field types must stay in step.
        target.txt_goods_sku = Utils.findRequiredViewAsType(source, R.id.txt_goods_sku, "field 'txt_goods_sku'", TextView.class);
        target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", SquareImageView.class);
        target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
        target.txtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'txtGoodsPrice'", TextView.class);
        target.linMsg = Utils.findRequiredViewAsType(source, R.id.lin_msg, "field 'linMsg'", LinearLayout.class);
        target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
        target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'txtOldPrice'", TextView.class);
        target.txt_goods_count = Utils.findRequiredViewAsType(source, R.id.txt_goods_count, "field 'txt_goods_count'", TextView.class);
        target.llqg = Utils.findRequiredViewAsType(source, R.id.llqg, "field 'llqg'", LinearLayout.class);
        target.txt_timeDay = Utils.findRequiredViewAsType(source, R.id.txt_timeDay, "field 'txt_timeDay'", TextView.class);
        target.txt_timeHour = Utils.findRequiredViewAsType(source, R.id.txt_timeHour, "field 'txt_timeHour'", TextView.class);
        target.txt_timeMinute = Utils.findRequiredViewAsType(source, R.id.txt_timeMinute, "field 'txt_timeMinute'", TextView.class);
        target.txt_timeSecond = Utils.findRequiredViewAsType(source, R.id.txt_timeSecond, "field 'txt_timeSecond'", TextView.class);
        // These three fields are declared as plain View, so the lookup here does no type cast.
        target.txt_yy_ys_timer = Utils.findRequiredView(source, R.id.txt_yy_ys_timer, "field 'txt_yy_ys_timer'");
        target.gotoJieSuan = Utils.findRequiredView(source, R.id.gotoJieSuan, "field 'gotoJieSuan'");
        target.cancelYuyu = Utils.findRequiredView(source, R.id.cancelYuyu, "field 'cancelYuyu'");
        target.layoutTimer = Utils.findRequiredViewAsType(source, R.id.layoutTimer, "field 'layoutTimer'", LinearLayout.class);
    }

    /**
     * Subclasses overriding this must call it so the holder's fields are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        PrebooksAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that a second unbind hits the check above and
        // throws instead of running again.
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.txt_goods_sku = null;
        target.imgGoods = null;
        target.txtGoodsName = null;
        target.txtGoodsPrice = null;
        target.linMsg = null;
        target.txtMsg = null;
        target.txtOldPrice = null;
        target.txt_goods_count = null;
        target.llqg = null;
        target.txt_timeDay = null;
        target.txt_timeHour = null;
        target.txt_timeMinute = null;
        target.txt_timeSecond = null;
        target.txt_yy_ys_timer = null;
        target.gotoJieSuan = null;
        target.cancelYuyu = null;
        target.layoutTimer = null;
    }
}
