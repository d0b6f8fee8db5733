/*
 * Connects a ModelAdapter.ViewHolder to its image and two text views by id and type, and clears
 * them on unbind; the image view must be a SquareImageView, not just any ImageView.
 */
package com.hp.chinastoreapp.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.widget.SquareImageView;

public class ModelAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ModelAdapter.ViewHolder target;

    @UiThread
    public ModelAdapter$ViewHolder_ViewBinding(ModelAdapter.ViewHolder target, View source) {
        this.target = target;

        // A view with the img id of another type fails the type check and the binding is never
        // built.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SquareImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModelAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This makes unbind() single-use: the first call clears target, so a repeat throws
        // IllegalStateException.
        this.target = null;

        target.img = null;
        target.txtTitle = null;
        target.txtContent = null;
    }
}
