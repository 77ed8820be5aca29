/*
 * Looks up fifteen views by resource id in a source view and stores each one, after checking it
 * against its expected widget type, in the matching field of an AddSupplyPurchaseActivity. Unbind
 * later nulls those same fields. Binding needs the activity's layout already set, because every
 * lookup is required and fails when its id is absent. The instance holds the activity until
 * unbind, and unbind may run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.cropimage.container.GridViewForScrollView;

public class AddSupplyPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. Unbind nulls it, so a second unbind can be detected
   * and the activity is no longer referenced from here.
   */
  private AddSupplyPurchaseActivity target;

  @UiThread
  public AddSupplyPurchaseActivity_ViewBinding(AddSupplyPurchaseActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSupplyPurchaseActivity_ViewBinding(AddSupplyPurchaseActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of a different class fails here, with the
    // quoted field name in the message, instead of leaving a null field.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etSpeak = Utils.findRequiredViewAsType(source, R.id.et_speak, "field 'etSpeak'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinnerType'", Spinner.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etAddKey = Utils.findRequiredViewAsType(source, R.id.et_add_key, "field 'etAddKey'", EditText.class);
    target.etAddValue = Utils.findRequiredViewAsType(source, R.id.et_add_value, "field 'etAddValue'", EditText.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.llParamsContainer = Utils.findRequiredViewAsType(source, R.id.ll_params_container, "field 'llParamsContainer'", LinearLayout.class);
    target.gdAddImg = Utils.findRequiredViewAsType(source, R.id.gd_add_img, "field 'gdAddImg'", GridViewForScrollView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSupplyPurchaseActivity target = this.target;
    // A second call finds target already null and throws, so unbind works exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etSpeak = null;
    target.tvNumber = null;
    target.tvFont = null;
    target.spinnerType = null;
    target.etPrice = null;
    target.etContact = null;
    target.etMobile = null;
    target.etAddress = null;
    target.etAddKey = null;
    target.etAddValue = null;
    target.btnAdd = null;
    target.llParamsContainer = null;
    target.gdAddImg = null;
    target.tvCommit = null;
  }
}
