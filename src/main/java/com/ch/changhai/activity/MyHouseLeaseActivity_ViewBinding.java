/*
 * Connects MyHouseLeaseActivity's annotated fields and click handler to the views in its layout,
 * and detaches them again. The one-argument constructor searches under the window's decor view.
 * The two-argument constructor finds each view by id, casts it to the field's type and stores it
 * in the target. It also routes clicks on regis_back and tv_release to target.onViewClicked. The
 * two clickable views are kept in fields so unbind can remove their listeners. unbind nulls the
 * target's fields and may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHouseLeaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that bindings are already cleared.
   */
  private MyHouseLeaseActivity target;

  /**
   * Keeps the regis_back view so unbind can remove its click listener.
   */
  private View view2131297606;

  /**
   * Keeps the tv_release view for the same reason.
   */
  private View view2131298413;

  @UiThread
  public MyHouseLeaseActivity_ViewBinding(MyHouseLeaseActivity target) {
    // Searching from the decor view covers the whole window, so this must run after the content
    // view is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHouseLeaseActivity_ViewBinding(final MyHouseLeaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.regis_back, "field 'ivBack'", ImageView.class);
    view2131297606 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMyLease = Utils.findRequiredViewAsType(source, R.id.tv_my_lease, "field 'tvMyLease'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    view2131298413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lvHouselease = Utils.findRequiredViewAsType(source, R.id.lv_houselease, "field 'lvHouselease'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseLeaseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMyLease = null;
    target.tvRelease = null;
    target.lvHouselease = null;
    target.smartRefresh = null;

    // Clearing the listener stops the view from holding a reference to the activity through the
    // anonymous class.
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131298413.setOnClickListener(null);
    view2131298413 = null;
  }
}
