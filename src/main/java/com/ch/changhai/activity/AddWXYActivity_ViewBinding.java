/*
 * Connects AddWXYActivity to its layout. The constructor looks up the four EditTexts by id and
 * routes clicks on the back and publish views to onViewClicked. It keeps those two views so unbind
 * can detach their listeners. unbind clears the fields and listeners once; a second call throws.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class AddWXYActivity_ViewBinding implements Unbinder {
  private AddWXYActivity target;

  private View regisBackView;

  private View tvPublishView;

  @UiThread
  public AddWXYActivity_ViewBinding(AddWXYActivity target) {
    // With only the activity given, lookups start at its window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWXYActivity_ViewBinding(final AddWXYActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etEndDate = Utils.findRequiredViewAsType(source, R.id.et_end_date, "field 'etEndDate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    regisBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable
    // posted to the view re-enables clicking. A quick double tap on publish therefore posts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    tvPublishView = view;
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
    AddWXYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.etNum = null;
    target.etEndDate = null;

    // The listeners capture the constructor's target, so they must be removed here. Otherwise a
    // later click would still reach the activity.
    regisBackView.setOnClickListener(null);
    regisBackView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
