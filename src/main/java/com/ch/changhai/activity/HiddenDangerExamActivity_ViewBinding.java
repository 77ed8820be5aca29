/*
 * Binds HiddenDangerExamActivity's views and click handlers through ButterKnife. The constructor
 * looks up each required view in the source tree, stores it in the activity's package-visible
 * fields, and sends clicks on the five clickable views to OnViewClicked. The one-argument
 * constructor uses the window's decor view as the source. unbind undoes this by clearing the
 * fields and listeners, and it can run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyGridView;

public class HiddenDangerExamActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private HiddenDangerExamActivity target;

  /**
   * These five views are kept only so unbind can remove the click listeners set on them.
   */
  private View ssjdbView;
  private View jdzTypeView;
  private View shenheView;
  private View modifyView;
  private View callView;

  @UiThread
  public HiddenDangerExamActivity_ViewBinding(HiddenDangerExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiddenDangerExamActivity_ViewBinding(final HiddenDangerExamActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ssjdb, "field 'tvSSJDB' and method 'OnViewClicked'");
    target.tvSSJDB = Utils.castView(view, R.id.tv_ssjdb, "field 'tvSSJDB'", TextView.class);
    ssjdbView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap does not open two pop-ups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jdz_type, "field 'tvJDZType' and method 'OnViewClicked'");
    target.tvJDZType = Utils.castView(view, R.id.tv_jdz_type, "field 'tvJDZType'", TextView.class);
    jdzTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvFabuPerson = Utils.findRequiredViewAsType(source, R.id.tv_fabu_person, "field 'tvFabuPerson'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gd_add_img, "field 'gridView'", MyGridView.class);
    // tv_shenhe, tv_modify and tv_call are bound for clicks only; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_shenhe, "method 'OnViewClicked'");
    shenheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'OnViewClicked'");
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'OnViewClicked'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HiddenDangerExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above fires on any later call.
    this.target = null;

    target.tvTitle = null;
    target.tvSSJDB = null;
    target.tvJDZType = null;
    target.tvCreateTime = null;
    target.tvFabuPerson = null;
    target.tvMobile = null;
    target.tvContent = null;
    target.gridView = null;

    ssjdbView.setOnClickListener(null);
    ssjdbView = null;
    jdzTypeView.setOnClickListener(null);
    jdzTypeView = null;
    shenheView.setOnClickListener(null);
    shenheView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
