/*
 * Binds WeiJiTableActivity's question container and submit button from a root view and routes
 * submit clicks, through a debouncing listener, to the activity's onViewClicked. unbind clears
 * both fields and the listener and may be called only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class WeiJiTableActivity_ViewBinding implements Unbinder {
  private WeiJiTableActivity target;

  private View view2131298115;

  @UiThread
  public WeiJiTableActivity_ViewBinding(WeiJiTableActivity target) {
    // Lookups start from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiJiTableActivity_ViewBinding(final WeiJiTableActivity target, View source) {
    this.target = target;

    View view;
    target.llyTest = Utils.findRequiredViewAsType(source, R.id.lly_test, "field 'llyTest'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // Kept in a field so unbind can remove the click listener.
    view2131298115 = view;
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
    WeiJiTableActivity target = this.target;
    // A repeat call throws instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyTest = null;
    target.tvCommit = null;

    view2131298115.setOnClickListener(null);
    view2131298115 = null;
  }
}
