/*
 * Binds ArrangeDetails to its layout. Four views (back, agree, call and progress) are both fields
 * and click targets, all routed to one onViewClicked. The other twenty-five views are fields only,
 * looked up by id in the constructor. The four clickable views are also kept here so unbind can
 * detach their listeners after nulling all twenty-nine fields. unbind works once and throws if
 * called again.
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
import com.ch.changhai.view.MyGridView;
import com.youth.banner.Banner;

public class ArrangeDetails_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings have already been
   * released.
   */
  private ArrangeDetails target;

  /**
   * Kept only so unbind can remove the listeners of the four clickable views.
   */
  private View view_regis_back;
  private View view_tv_agree_ok;
  private View view_tv_call;
  private View view_tv_progress;

  @UiThread
  public ArrangeDetails_ViewBinding(ArrangeDetails target) {
    // With only the activity given, lookups start at its window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArrangeDetails_ViewBinding(final ArrangeDetails target, View source) {
    this.target = target;

    View view;
    // The back view is an ImageView field. It is found once, type-checked by castView, and given a
    // debounced listener. The other three clickable views follow the same steps as TextViews.
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    view_regis_back = view;
    // The debounced listener ignores clicks on any debounced view until a runnable posted to the
    // view re-enables clicking. A double tap on agree or call therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call this same method, so onViewClicked tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_ok, "field 'tvAgreeOk' and method 'onViewClicked'");
    target.tvAgreeOk = Utils.castView(view, R.id.tv_agree_ok, "field 'tvAgreeOk'", TextView.class);
    view_tv_agree_ok = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    view_tv_call = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_progress, "field 'tvProgress' and method 'onViewClicked'");
    target.tvProgress = Utils.castView(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    view_tv_progress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rest are fields only. findRequiredViewAsType fails on a missing id or a different view
    // class, so gridview_neighbor must be a MyGridView and banner a Banner.
    target.tvBartitle = Utils.findRequiredViewAsType(source, R.id.tv_bartitle, "field 'tvBartitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvChuLiTime = Utils.findRequiredViewAsType(source, R.id.tv_chuli_time, "field 'tvChuLiTime'", TextView.class);
    target.gridviewNeighbor = Utils.findRequiredViewAsType(source, R.id.gridview_neighbor, "field 'gridviewNeighbor'", MyGridView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSSJDB = Utils.findRequiredViewAsType(source, R.id.tv_ssjdb, "field 'tvSSJDB'", TextView.class);
    target.tvJDZType = Utils.findRequiredViewAsType(source, R.id.tv_jdz_type, "field 'tvJDZType'", TextView.class);
    // relDispatch and relResult are bound as RelativeLayouts but get no click listener here.
    target.relDispatch = Utils.findRequiredViewAsType(source, R.id.rel_dispatch, "field 'relDispatch'", RelativeLayout.class);
    target.tvDispatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_title, "field 'tvDispatchTitle'", TextView.class);
    target.tvDispatchName = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_name, "field 'tvDispatchName'", TextView.class);
    target.tvDispatchDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_dianhua, "field 'tvDispatchDianhua'", TextView.class);
    target.tvDispatchMobile = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_mobile, "field 'tvDispatchMobile'", TextView.class);
    target.tvHelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_help_title, "field 'tvHelpTitle'", TextView.class);
    target.tvHelpContent = Utils.findRequiredViewAsType(source, R.id.tv_help_content, "field 'tvHelpContent'", TextView.class);
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvResultTitle'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.relResult = Utils.findRequiredViewAsType(source, R.id.rel_result, "field 'relResult'", RelativeLayout.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
  }

  /**
   * Releases what the constructor set up. It nulls all twenty-nine fields in the activity, then
   * detaches and drops the four clickable views held here.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArrangeDetails target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these views sees null.
    target.regisBack = null;
    target.tvBartitle = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvDate = null;
    target.tvChuLiTime = null;
    target.tvCall = null;
    target.tvProgress = null;
    target.gridviewNeighbor = null;
    target.banner = null;
    target.tvAddressTitle = null;
    target.tvAddress = null;
    target.tvDianhua = null;
    target.tvMobile = null;
    target.tvName = null;
    target.tvSSJDB = null;
    target.tvJDZType = null;
    target.tvAgreeOk = null;
    target.relDispatch = null;
    target.tvDispatchTitle = null;
    target.tvDispatchName = null;
    target.tvDispatchDianhua = null;
    target.tvDispatchMobile = null;
    target.tvHelpTitle = null;
    target.tvHelpContent = null;
    target.tvResultTitle = null;
    target.tvResult = null;
    target.relResult = null;
    target.tvFabu = null;

    // The listeners capture the constructor's target, so each must be removed here. Otherwise a
    // later click would still call onViewClicked.
    view_regis_back.setOnClickListener(null);
    view_regis_back = null;
    view_tv_agree_ok.setOnClickListener(null);
    view_tv_agree_ok = null;
    view_tv_call.setOnClickListener(null);
    view_tv_call = null;
    view_tv_progress.setOnClickListener(null);
    view_tv_progress = null;
  }
}
