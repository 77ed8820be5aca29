/*
 * Connects HouseLeaseAddActivity's annotated fields to its layout views and routes the submit
 * button's clicks to onViewClicked. The constructor looks up each view by id, casts it and assigns
 * it to the target. unbind later nulls those fields and detaches the click listener, so a binding
 * can be cleared only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.cropimage.container.GridViewForScrollView;

public class HouseLeaseAddActivity_ViewBinding implements Unbinder {
  private HouseLeaseAddActivity target;

  /**
   * Kept so unbind can remove the click listener after target.tvSubmit has been nulled.
   */
  private View tvSubmitView;

  @UiThread
  public HouseLeaseAddActivity_ViewBinding(HouseLeaseAddActivity target) {
    // With no explicit source, views are found under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseLeaseAddActivity_ViewBinding(final HouseLeaseAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is absent from the layout
    // or the view has another type.
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.etShi = Utils.findRequiredViewAsType(source, R.id.et_shi, "field 'etShi'", EditText.class);
    target.etTing = Utils.findRequiredViewAsType(source, R.id.et_ting, "field 'etTing'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.ckPrice = Utils.findRequiredViewAsType(source, R.id.ck_price, "field 'ckPrice'", CheckBox.class);
    target.etBiaoti = Utils.findRequiredViewAsType(source, R.id.et_biaoti, "field 'etBiaoti'", EditText.class);
    target.etMiaoshu = Utils.findRequiredViewAsType(source, R.id.et_miaoshu, "field 'etMiaoshu'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, which limits repeated
    // submit taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gdAddImg = Utils.findRequiredViewAsType(source, R.id.gd_add_img, "field 'gdAddImg'", GridViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseLeaseAddActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouse = null;
    target.etShi = null;
    target.etTing = null;
    target.etPrice = null;
    target.ckPrice = null;
    target.etBiaoti = null;
    target.etMiaoshu = null;
    target.tvSubmit = null;
    target.gdAddImg = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
