/*
 * Binds the hidden-danger assignment screen's views and clicks with ButterKnife. The constructor
 * looks up each view by id under a root view, stores it in the activity's fields, and sends clicks
 * on the lead, assistant, submit and call ids to OnViewClicked. unbind undoes all of this exactly
 * once.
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

public class HiddenDangerZhiPaiActivity_ViewBinding implements Unbinder {
  private HiddenDangerZhiPaiActivity target;

  /**
   * Click views are kept here so unbind can detach their listeners. Submit and call are held only
   * here, since the activity has no fields for them.
   */
  private View view2131298569;

  private View view2131298553;

  private View view2131298500;

  private View view2131298090;

  @UiThread
  public HiddenDangerZhiPaiActivity_ViewBinding(HiddenDangerZhiPaiActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiddenDangerZhiPaiActivity_ViewBinding(final HiddenDangerZhiPaiActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is the wrong type; the description string names the
    // field in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSSJDB = Utils.findRequiredViewAsType(source, R.id.tv_ssjdb, "field 'tvSSJDB'", TextView.class);
    target.tvJDZType = Utils.findRequiredViewAsType(source, R.id.tv_jdz_type, "field 'tvJDZType'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvFabuPerson = Utils.findRequiredViewAsType(source, R.id.tv_fabu_person, "field 'tvFabuPerson'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gd_add_img, "field 'gridView'", MyGridView.class);
    target.tvJinDu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'tvJinDu'", TextView.class);
    target.tvExamState = Utils.findRequiredViewAsType(source, R.id.tv_exam_state, "field 'tvExamState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhuban, "field 'tvZhuBan' and method 'OnViewClicked'");
    target.tvZhuBan = Utils.castView(view, R.id.tv_zhuban, "field 'tvZhuBan'", TextView.class);
    view2131298569 = view;
    // DebouncingOnClickListener merges rapid repeat taps into one call, so a double tap does not
    // run OnViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieban, "field 'tvXieBan' and method 'OnViewClicked'");
    target.tvXieBan = Utils.castView(view, R.id.tv_xieban, "field 'tvXieBan'", TextView.class);
    view2131298553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "method 'OnViewClicked'");
    view2131298500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'OnViewClicked'");
    view2131298090 = view;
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
    HiddenDangerZhiPaiActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSSJDB = null;
    target.tvJDZType = null;
    target.tvCreateTime = null;
    target.tvFabuPerson = null;
    target.tvMobile = null;
    target.tvContent = null;
    target.gridView = null;
    target.tvJinDu = null;
    target.tvExamState = null;
    target.tvZhuBan = null;
    target.tvXieBan = null;

    // Listeners are detached so these views stop holding references back to the activity.
    view2131298569.setOnClickListener(null);
    view2131298569 = null;
    view2131298553.setOnClickListener(null);
    view2131298553 = null;
    view2131298500.setOnClickListener(null);
    view2131298500 = null;
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
  }
}
