/*
 * Connects the llTable and tvCommit fields of TableOnlineThreeActivity to its layout. It routes
 * tv_commit clicks through a debouncing listener to onViewClicked. unbind clears both fields and
 * the listener, and it may run only once.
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

public class TableOnlineThreeActivity_ViewBinding implements Unbinder {
  private TableOnlineThreeActivity target;

  private View view2131298115;

  @UiThread
  public TableOnlineThreeActivity_ViewBinding(TableOnlineThreeActivity target) {
    // Searches the window from its decor view, so both IDs must be in the window's view tree when
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableOnlineThreeActivity_ViewBinding(final TableOnlineThreeActivity target, View source) {
    this.target = target;

    View view;
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
    // One lookup serves both the field and the click handler, which is why the description passed
    // for a missing view names both.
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
    TableOnlineThreeActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTable = null;
    target.tvCommit = null;

    view2131298115.setOnClickListener(null);
    view2131298115 = null;
  }
}
