/*
 * Binds TyMeInfoActivity's views to its fields. Clicks on ic_scan, rl_sex, tv_save and regis_back
 * each go through a DebouncingOnClickListener to onViewClicked, which tells them apart by view id.
 * Each clickable view is kept in its own field so that unbind can detach its listener later.
 * unbind nulls the activity's ten view fields and can run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class TyMeInfoActivity_ViewBinding implements Unbinder {
  private TyMeInfoActivity target;

  /**
   * view7f0901f3 holds ic_scan, view7f090604 holds rl_sex, view7f090546 holds regis_back and
   * view7f090881 holds tv_save.
   */
  private View view7f0901f3;

  private View view7f090604;

  private View view7f090546;

  private View view7f090881;

  @UiThread
  public TyMeInfoActivity_ViewBinding(TyMeInfoActivity target) {
    // The window decor view is the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyMeInfoActivity_ViewBinding(final TyMeInfoActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast with castView. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ic_scan, "field 'icScan' and method 'onViewClicked'");
    target.icScan = Utils.castView(view, R.id.ic_scan, "field 'icScan'", TextView.class);
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only fill fields use findRequiredViewAsType, which fails if the id is missing or
    // the type is wrong.
    target.ivUncheck = Utils.findRequiredViewAsType(source, R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    view7f090604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etHuJiAddress = Utils.findRequiredViewAsType(source, R.id.et_huji_address, "field 'etHuJiAddress'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f090881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // regis_back has no field on the activity; it is kept here only so its listener can be
    // cleared.
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view7f090546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TyMeInfoActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icScan = null;
    target.ivUncheck = null;
    target.ivChecked = null;
    target.etName = null;
    target.etIdcard = null;
    target.rlSex = null;
    target.tvSex = null;
    target.etHuJiAddress = null;
    target.etContactPhone = null;
    target.tvSave = null;

    // The listeners are removed from the same four views that received them in the constructor.
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f090604.setOnClickListener(null);
    view7f090604 = null;
    view7f090881.setOnClickListener(null);
    view7f090881 = null;
    view7f090546.setOnClickListener(null);
    view7f090546 = null;
  }
}
