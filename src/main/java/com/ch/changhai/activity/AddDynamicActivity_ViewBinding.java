/*
 * Connects AddDynamicActivity's annotated fields to views found under a root view and sends clicks
 * on the back and publish views to onViewClicked. The one-argument constructor uses the window's
 * decor view as the root. unbind clears the fields and listeners, and can run only once per
 * binding.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.cropimage.container.GridViewForScrollView;

public class AddDynamicActivity_ViewBinding implements Unbinder {
  private AddDynamicActivity target;

  /**
   * Kept, along with tvPublishView, so that unbind can remove the click listeners it set.
   */
  private View regisBackView;

  private View tvPublishView;

  @UiThread
  public AddDynamicActivity_ViewBinding(AddDynamicActivity target) {
    // Passes the activity's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDynamicActivity_ViewBinding(final AddDynamicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the layout lacks the
    // id.
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    regisBackView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSpeak = Utils.findRequiredViewAsType(source, R.id.et_speak, "field 'etSpeak'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    target.gdAddImg = Utils.findRequiredViewAsType(source, R.id.gd_add_img, "field 'gdAddImg'", GridViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDynamicActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so that the check above catches any repeat call.
    this.target = null;

    target.regisBack = null;
    target.tvPublish = null;
    target.etSpeak = null;
    target.tvNumber = null;
    target.tvFont = null;
    target.gdAddImg = null;

    regisBackView.setOnClickListener(null);
    regisBackView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
