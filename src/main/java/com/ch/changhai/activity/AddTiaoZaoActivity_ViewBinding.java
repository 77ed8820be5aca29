/*
 * Wires the views of AddTiaoZaoActivity's layout into its fields and routes clicks on the back
 * image and the publish text to its onViewClicked; unbind undoes both. The two clickable views are
 * also kept in fields of their own, so unbind can detach their listeners after the activity fields
 * are cleared. Construction needs the layout already set, and unbind may be called once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.cropimage.container.GridViewForScrollView;

public class AddTiaoZaoActivity_ViewBinding implements Unbinder {
  private AddTiaoZaoActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own regisBack field
   * is nulled separately.
   */
  private View viewRegisBack;

  private View viewTvPublish;

  @UiThread
  public AddTiaoZaoActivity_ViewBinding(AddTiaoZaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTiaoZaoActivity_ViewBinding(final AddTiaoZaoActivity target, View source) {
    this.target = target;

    View view;
    // Looked up first as a plain View because it is needed twice: for the click listener, and,
    // after castView checks its type, for the ImageView field.
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    viewRegisBack = view;
    // The debouncing listener ignores further clicks until a runnable posted to the view
    // re-enables clicking, which keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    viewTvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain field bindings follow; each one fails at once if its id is missing or the view has
    // another type.
    target.etSpeak = Utils.findRequiredViewAsType(source, R.id.et_speak, "field 'etSpeak'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    target.gdAddImg = Utils.findRequiredViewAsType(source, R.id.gd_add_img, "field 'gdAddImg'", GridViewForScrollView.class);
    target.etBusiness = Utils.findRequiredViewAsType(source, R.id.et_business, "field 'etBusiness'", EditText.class);
    target.etBusinessPhone = Utils.findRequiredViewAsType(source, R.id.et_business_phone, "field 'etBusinessPhone'", EditText.class);
    target.etNewPrice = Utils.findRequiredViewAsType(source, R.id.et_new_price, "field 'etNewPrice'", EditText.class);
    target.ckPrice = Utils.findRequiredViewAsType(source, R.id.ck_price, "field 'ckPrice'", CheckBox.class);
    target.etOldPrice = Utils.findRequiredViewAsType(source, R.id.et_old_price, "field 'etOldPrice'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTiaoZaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regisBack = null;
    target.tvPublish = null;
    target.etSpeak = null;
    target.tvNumber = null;
    target.tvFont = null;
    target.gdAddImg = null;
    target.etBusiness = null;
    target.etBusinessPhone = null;
    target.etNewPrice = null;
    target.ckPrice = null;
    target.etOldPrice = null;
    target.etAddress = null;

    // Listeners are removed after the fields are cleared, and the retained view references are
    // then dropped so this binding no longer keeps the old views alive.
    viewRegisBack.setOnClickListener(null);
    viewRegisBack = null;
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
  }
}
