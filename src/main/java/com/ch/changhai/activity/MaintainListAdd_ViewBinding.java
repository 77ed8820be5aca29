/*
 * Binds the views and submit click of MaintainListAdd. Each field is looked up by id in the source
 * view, and the required-view helpers fail when an id is missing or has the wrong type. The submit
 * view's clicks are forwarded through a debouncing listener to onViewClicked. The one-argument
 * constructor uses the activity's decor view as the source, and unbind nulls every field and
 * detaches the listener.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.cropimage.container.GridViewForScrollView;

public class MaintainListAdd_ViewBinding implements Unbinder {
  private MaintainListAdd target;

  /**
   * Kept so unbind can detach the click listener from the submit view.
   */
  private View view2131297343;

  @UiThread
  public MaintainListAdd_ViewBinding(MaintainListAdd target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainListAdd_ViewBinding(final MaintainListAdd target, View source) {
    this.target = target;

    View view;
    target.tvTitl1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitl1'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.numberTx = Utils.findRequiredViewAsType(source, R.id.number_tx, "field 'numberTx'", TextView.class);
    target.tx = Utils.findRequiredViewAsType(source, R.id.tx, "field 'tx'", TextView.class);
    // Looked up untyped first because the same view is both cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.lv_sumbut, "field 'lvSumbut' and method 'onViewClicked'");
    target.lvSumbut = Utils.castView(view, R.id.lv_sumbut, "field 'lvSumbut'", TextView.class);
    view2131297343 = view;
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
    MaintainListAdd target = this.target;
    // Clearing target before the fields makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitl1 = null;
    target.etTitle = null;
    target.tvContent = null;
    target.etContent = null;
    target.numberTx = null;
    target.tx = null;
    target.lvSumbut = null;
    target.gdAddImg = null;

    view2131297343.setOnClickListener(null);
    view2131297343 = null;
  }
}
