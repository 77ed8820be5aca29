/*
 * Connects UntreatedDetails' annotated view fields and its click handler to the inflated layout,
 * and reverses that on unbind. The constructor finds each of the 21 views by id under the source
 * view, checks and casts it to the field's type, and assigns it to the activity. The back, edit
 * and call views also get a debouncing listener that forwards to onViewClicked. Those three views
 * are kept here as well, so unbind can detach their listeners after nulling every activity field.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.youth.banner.Banner;

public class UntreatedDetails_ViewBinding implements Unbinder {
  private UntreatedDetails target;

  /**
   * Kept so unbind can clear the listener even though the matching activity field is nulled first.
   */
  private View regisBackClickView;

  private View tvEditClickView;

  private View tvCallClickView;

  @UiThread
  public UntreatedDetails_ViewBinding(UntreatedDetails target) {
    // Searches the whole window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UntreatedDetails_ViewBinding(final UntreatedDetails target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast for the field, stored
    // here for cleanup and then given a listener; a missing id or a view of the wrong type throws
    // IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    regisBackClickView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // processed, so a double tap on call does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // banner is cast to the slider library's Banner type; any other view under that id fails here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDispatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_title, "field 'tvDispatchTitle'", TextView.class);
    target.tvDispatchName = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_name, "field 'tvDispatchName'", TextView.class);
    target.tvDispatchDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_dianhua, "field 'tvDispatchDianhua'", TextView.class);
    target.tvDispatchMobile = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_mobile, "field 'tvDispatchMobile'", TextView.class);
    target.relDispatch = Utils.findRequiredViewAsType(source, R.id.rel_dispatch, "field 'relDispatch'", RelativeLayout.class);
    target.tvSSJDB = Utils.findRequiredViewAsType(source, R.id.tv_ssjdb, "field 'tvSSJDB'", TextView.class);
    target.tvJDZType = Utils.findRequiredViewAsType(source, R.id.tv_jdz_type, "field 'tvJDZType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UntreatedDetails target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity holds no references to the views after
    // unbinding.
    target.regisBack = null;
    target.tvBarTitle = null;
    target.tvEdit = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvFabu = null;
    target.tvName = null;
    target.tvDianhua = null;
    target.tvMobile = null;
    target.tvAddressTitle = null;
    target.tvAddress = null;
    target.tvCall = null;
    target.banner = null;
    target.tvContent = null;
    target.tvDispatchTitle = null;
    target.tvDispatchName = null;
    target.tvDispatchDianhua = null;
    target.tvDispatchMobile = null;
    target.relDispatch = null;
    target.tvSSJDB = null;
    target.tvJDZType = null;

    // Each listener is removed because it holds the captured activity through target.
    regisBackClickView.setOnClickListener(null);
    regisBackClickView = null;
    tvEditClickView.setOnClickListener(null);
    tvEditClickView = null;
    tvCallClickView.setOnClickListener(null);
    tvCallClickView = null;
  }
}
