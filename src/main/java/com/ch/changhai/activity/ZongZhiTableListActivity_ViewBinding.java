/*
 * ButterKnife binder for ZongZhiTableListActivity. It fills llTable and tvCommit from the root
 * view, throwing if either id is missing. It routes debounced clicks on tvCommit to onViewClicked,
 * which validates and submits the form. unbind nulls both fields and detaches the listener;
 * calling it a second time throws.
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

public class ZongZhiTableListActivity_ViewBinding implements Unbinder {
  private ZongZhiTableListActivity target;

  private View tvCommitView;

  @UiThread
  public ZongZhiTableListActivity_ViewBinding(ZongZhiTableListActivity target) {
    // Uses the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZongZhiTableListActivity_ViewBinding(final ZongZhiTableListActivity target, View source) {
    this.target = target;

    View view;
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // Kept so unbind can remove the listener after the target's fields are cleared.
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZongZhiTableListActivity target = this.target;
    // Because target is nulled below, a repeated unbind is reported instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTable = null;
    target.tvCommit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
