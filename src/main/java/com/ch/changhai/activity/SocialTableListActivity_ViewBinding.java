/*
 * Connects SocialTableListActivity to its layout: finds ll_table and tv_commit, stores them in the
 * activity's fields, and routes commit clicks to onViewClicked through a debouncing listener.
 * unbind clears those fields and the click listener, and may run only once.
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

public class SocialTableListActivity_ViewBinding implements Unbinder {
  private SocialTableListActivity target;

  /**
   * Kept so unbind can remove the click listener from the commit view.
   */
  private View view2131298115;

  @UiThread
  public SocialTableListActivity_ViewBinding(SocialTableListActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialTableListActivity_ViewBinding(final SocialTableListActivity target, View source) {
    this.target = target;

    View view;
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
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
    SocialTableListActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTable = null;
    target.tvCommit = null;

    view2131298115.setOnClickListener(null);
    view2131298115 = null;
  }
}
