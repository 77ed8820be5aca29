/*
 * Binds HouseLeaseActivity's four view fields and routes clicks on three views to onViewClicked.
 * regis_back and tv_release are stored in fields and given click listeners. tv_my_lease only gets
 * a listener, and that view is kept in tvMyLeaseView so unbind can detach it. Each listener is a
 * DebouncingOnClickListener that filters rapid repeated clicks and forwards the clicked view, so
 * onViewClicked can switch on its id. unbind clears the fields, removes all three listeners and
 * releases the kept views; a second call throws IllegalStateException.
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

public class HouseLeaseActivity_ViewBinding implements Unbinder {
  private HouseLeaseActivity target;

  /**
   * Held only so unbind can remove the click listeners set on these views.
   */
  private View regisBackView;
  private View tvReleaseView;
  private View tvMyLeaseView;

  @UiThread
  public HouseLeaseActivity_ViewBinding(HouseLeaseActivity target) {
    // The search starts at the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseLeaseActivity_ViewBinding(final HouseLeaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing; castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    regisBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvHouselease = Utils.findRequiredViewAsType(source, R.id.lv_houselease, "field 'lvHouselease'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // This view has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_my_lease, "method 'onViewClicked'");
    tvMyLeaseView = view;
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
    HouseLeaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regisBack = null;
    target.tvRelease = null;
    target.lvHouselease = null;
    target.smartRefresh = null;

    // Listeners are removed, so a later click cannot reach an activity whose bindings are cleared.
    regisBackView.setOnClickListener(null);
    regisBackView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    tvMyLeaseView.setOnClickListener(null);
    tvMyLeaseView = null;
  }
}
