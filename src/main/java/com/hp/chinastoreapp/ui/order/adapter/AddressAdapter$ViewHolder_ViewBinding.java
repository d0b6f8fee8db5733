/*
 * Connects the nine view fields of AddressAdapter.ViewHolder to the views inside one address row,
 * and later clears them. The constructor looks up each view by id in the row and assigns it
 * straight into the holder's public fields. unbind drops the holder reference and nulls those same
 * fields. ButterKnife.bind in the holder's constructor finds this class by the holder's binary
 * name plus the _ViewBinding suffix, so the class name must stay exactly as it is.
 */
package com.hp.chinastoreapp.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * AddressAdapter$ViewHolder 的butterKnife适配器类
 */
public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set to null by unbind, which is how a second unbind is detected.
     */
    private AddressAdapter.ViewHolder target;

    @UiThread
    public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent from the row layout
        // or the view has a different type. The layout must therefore keep every id listed here.
        target.txtCusName = Utils.findRequiredViewAsType(source, R.id.txt_cus_name, "field 'txtCusName'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        target.txtDefault = Utils.findRequiredViewAsType(source, R.id.txt_default, "field 'txtDefault'", TextView.class);
        target.txtAllAddress = Utils.findRequiredViewAsType(source, R.id.txt_all_address, "field 'txtAllAddress'", TextView.class);
        target.relAddress = Utils.findRequiredViewAsType(source, R.id.rel_address, "field 'relAddress'", RelativeLayout.class);
        target.linDetail = Utils.findRequiredViewAsType(source, R.id.lin_detail, "field 'linDetail'", LinearLayout.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
        target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
        target.imgGotoDetail = Utils.findRequiredViewAsType(source, R.id.img_goto_detail, "field 'imgGotoDetail'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressAdapter.ViewHolder target = this.target;
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtCusName = null;
        target.txtPhone = null;
        target.txtDefault = null;
        target.txtAllAddress = null;
        target.relAddress = null;
        target.linDetail = null;
        target.btnDelete = null;
        target.swipeMenuLayout = null;
        target.imgGotoDetail = null;
    }
}
