/*
 * Attaches `GetResumeDetails`'s view fields to the views under a given root and sends clicks on
 * the refuse and invite views to `onViewClicked`. The one-argument constructor uses the activity's
 * window decor view as that root. `unbind` reverses every step: it clears the fields, detaches the
 * two click listeners and refuses to run a second time.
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

public class GetResumeDetails_ViewBinding implements Unbinder {
  private GetResumeDetails target;

  /**
   * The two clickable views are kept here so `unbind` can remove their listeners later.
   */
  private View view2131297670;

  private View view2131298281;

  @UiThread
  public GetResumeDetails_ViewBinding(GetResumeDetails target) {
    // Delegates with the whole window decor view, so every id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetResumeDetails_ViewBinding(final GetResumeDetails target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is absent or has the wrong type, so a layout
    // change fails here instead of leaving a null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvJobExeperice = Utils.findRequiredViewAsType(source, R.id.tv_jobExeperice, "field 'tvJobExeperice'", TextView.class);
    target.tvQiuzhi = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhi, "field 'tvQiuzhi'", TextView.class);
    target.tvSaraly = Utils.findRequiredViewAsType(source, R.id.tv_saraly, "field 'tvSaraly'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    // The refuse view is both a field and a click target, so it is looked up once and then cast,
    // and the same instance is stored for unbinding.
    view = Utils.findRequiredView(source, R.id.rel_refuse, "field 'relRefuse' and method 'onViewClicked'");
    target.relRefuse = Utils.castView(view, R.id.rel_refuse, "field 'relRefuse'", TextView.class);
    view2131297670 = view;
    // The debouncing listener suppresses rapid repeat taps, which keeps a quick double tap from
    // sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation' and method 'onViewClicked'");
    target.tvInvitation = Utils.castView(view, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    view2131298281 = view;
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
    GetResumeDetails target = this.target;
    // A second call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first so that later calls detect the cleared state.
    this.target = null;

    target.tvName = null;
    target.tvSex = null;
    target.tvEducation = null;
    target.tvPhone = null;
    target.textView2 = null;
    target.tvJob = null;
    target.tvJobExeperice = null;
    target.tvQiuzhi = null;
    target.tvSaraly = null;
    target.tvCity = null;
    target.tvIntroduce = null;
    target.relRefuse = null;
    target.tvInvitation = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    view2131297670.setOnClickListener(null);
    view2131297670 = null;
    view2131298281.setOnClickListener(null);
    view2131298281 = null;
  }
}
