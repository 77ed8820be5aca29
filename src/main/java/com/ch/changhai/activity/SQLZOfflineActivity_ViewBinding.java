/*
 * Binds the offline list screen's title text, message list and no-data image into the activity's
 * fields. It also routes clicks on the back and add controls to the activity's onViewClicked,
 * which tells them apart by the clicked view. The constructor runs on the UI thread, and unbind
 * undoes everything once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class SQLZOfflineActivity_ViewBinding implements Unbinder {
  private SQLZOfflineActivity target;

  private View view2131297606;

  private View view2131298053;

  @UiThread
  public SQLZOfflineActivity_ViewBinding(SQLZOfflineActivity target) {
    // Looks the views up from the window's decor view, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SQLZOfflineActivity_ViewBinding(final SQLZOfflineActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type, so a
    // layout change fails here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131298053 = view;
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
    SQLZOfflineActivity target = this.target;
    // A second unbind throws instead of passing silently, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvMessage = null;
    target.ivNoData = null;

    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131298053.setOnClickListener(null);
    view2131298053 = null;
  }
}
