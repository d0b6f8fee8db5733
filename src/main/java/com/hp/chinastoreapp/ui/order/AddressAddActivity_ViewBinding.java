/*
 * Binds the views of the address-entry screen into fields of an AddressAddActivity, wires three
 * click handlers, and undoes all of it on unbind. The constructor looks up each view by id under
 * the source view and stores it on the target. For the area row, the save button and the default
 * image, it also keeps the view locally and attaches a debouncing listener that forwards to the
 * activity's method. unbind may run only once after construction; it nulls the target's fields and
 * detaches the listeners held in the three ...ClickView fields.
 */
package com.hp.chinastoreapp.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hp.chinastoreapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddressAddActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is set to null in unbind, which is how a
   * second unbind is detected.
   */
  private AddressAddActivity target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the two fields below serve
   * the same purpose.
   */
  private View linAreaClickView;

  private View btnSaveClickView;

  private View imgDefaultClickView;

  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // the wrong type, so a layout mismatch shows up at bind time rather than as a later null.
    target.btnLeft1 = Utils.findRequiredViewAsType(source, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
    target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
    target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btnRight1'", ImageView.class);
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    // Views that also take a click handler are found once as a plain View and then cast for the
    // field, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.lin_area, "field 'linArea' and method 'areaClick'");
    target.linArea = Utils.castView(view, R.id.lin_area, "field 'linArea'", LinearLayout.class);
    linAreaClickView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap runs areaClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.areaClick(v);
      }
    });
    target.edtAddressMsg = Utils.findRequiredViewAsType(source, R.id.edt_address_msg, "field 'edtAddressMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'saveClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveClickView = view;
    // The same guard keeps a quick double tap from running saveClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveClick(v);
      }
    });
    target.linChooseArea = Utils.findRequiredViewAsType(source, R.id.lin_choose_area, "field 'linChooseArea'", LinearLayout.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right_2, "field 'imgRight2'", BGABadgeImageView.class);
    view = Utils.findRequiredView(source, R.id.img_default, "field 'imgDefault' and method 'defaultClick'");
    target.imgDefault = Utils.castView(view, R.id.img_default, "field 'imgDefault'", ImageView.class);
    imgDefaultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.defaultClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    // A repeat call throws instead of passing silently, because the first call cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnLeft1 = null;
    target.txtTitle = null;
    target.txtRight1 = null;
    target.txtRight2 = null;
    target.btnRight1 = null;
    target.btnRight2 = null;
    target.toolbar = null;
    target.edtName = null;
    target.edtPhone = null;
    target.txtArea = null;
    target.linArea = null;
    target.edtAddressMsg = null;
    target.btnSave = null;
    target.linChooseArea = null;
    target.imgRight2 = null;
    target.imgDefault = null;

    // Listeners are detached so the views stop referencing the anonymous classes, each of which
    // captures the activity.
    linAreaClickView.setOnClickListener(null);
    linAreaClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    imgDefaultClickView.setOnClickListener(null);
    imgDefaultClickView = null;
  }
}
