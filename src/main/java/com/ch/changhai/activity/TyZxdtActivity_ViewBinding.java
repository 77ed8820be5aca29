// Generated code from Butter Knife. Do not modify!
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts a TyZxdtActivity's recycler view and refresh layout, found in a view tree, into its fields,
 * and nulls them on unbind.
 */
public class TyZxdtActivity_ViewBinding implements Unbinder {
  private TyZxdtActivity target;

  @UiThread
  public TyZxdtActivity_ViewBinding(TyZxdtActivity target) {
    // Searches the decor view, so binding must come after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyZxdtActivity_ViewBinding(TyZxdtActivity target, View source) {
    this.target = target;

    // The lookup throws IllegalStateException naming 'recyclerView' if R.id.recycler_view is
    // absent or is not a RecyclerView. The next line does the same for the refresh layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyZxdtActivity target = this.target;
    // Only one unbind is allowed. A second throws, and after the first both fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
