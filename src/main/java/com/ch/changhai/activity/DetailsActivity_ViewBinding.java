/*
 * Binds DetailsActivity's views and click handlers. The constructor looks up each annotated id in
 * source, stores the view in the activity's field and routes clicks on btn_cj, regis_back and
 * tv_share to onViewClicked. unbind reverses this by clearing the fields and listeners, and it may
 * run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  /**
   * The clicked views are kept here so that unbind can remove their listeners.
   */
  private View view2131296376;

  private View view2131297606;

  private View view2131298451;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // With this constructor the window's decor view is the lookup root, so ids anywhere in the
    // activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is absent or the
    // view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // btn_cj is both a field and a click source, so it is looked up once and then cast into the
    // field.
    view = Utils.findRequiredView(source, R.id.btn_cj, "field 'btnCj' and method 'onViewClicked'");
    target.btnCj = Utils.castView(view, R.id.btn_cj, "field 'btnCj'", Button.class);
    view2131296376 = view;
    // doClick forwards the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // regis_back and tv_share have only a click binding, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view2131298451 = view;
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
    DetailsActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.tvCount = null;
    target.tvContent = null;
    target.btnCj = null;
    target.smartRefresh = null;
    target.banner = null;

    // Removing the listeners stops these views from calling back into the unbound activity.
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131298451.setOnClickListener(null);
    view2131298451 = null;
  }
}
