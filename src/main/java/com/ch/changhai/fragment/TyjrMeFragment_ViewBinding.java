/*
 * Connects the fragment's fields and click handling to its inflated layout. The constructor looks
 * up the avatar, name and info views by id, assigns them to the fragment, and gives the info label
 * and four menu rows debouncing click listeners that all forward to onViewClicked. The clicked
 * views are kept so unbind can detach their listeners and clear the fragment's fields; unbind
 * works only once.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.photoview.CircleImageView;

public class TyjrMeFragment_ViewBinding implements Unbinder {
  private TyjrMeFragment target;

  private View tvPersonInfoView;
  private View llMySuggestView;
  private View llMyBaomingView;
  private View llMyApplyView;
  private View llMyResumeView;

  @UiThread
  public TyjrMeFragment_ViewBinding(final TyjrMeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, and the quoted
    // text names the field in that error.
    target.meImage = Utils.findRequiredViewAsType(source, R.id.me_image, "field 'meImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The info label is both a field and a click target, so it is found once, cast to TextView and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_person_info, "field 'tvPersonInfo' and method 'onViewClicked'");
    target.tvPersonInfo = Utils.castView(view, R.id.tv_person_info, "field 'tvPersonInfo'", TextView.class);
    tvPersonInfoView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap leads to
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These rows are only click targets; each view is kept in a field just so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_my_suggest, "method 'onViewClicked'");
    llMySuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_baoming, "method 'onViewClicked'");
    llMyBaomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_apply, "method 'onViewClicked'");
    llMyApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_resume, "method 'onViewClicked'");
    llMyResumeView = view;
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
    TyjrMeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meImage = null;
    target.tvName = null;
    target.tvPersonInfo = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    tvPersonInfoView.setOnClickListener(null);
    tvPersonInfoView = null;
    llMySuggestView.setOnClickListener(null);
    llMySuggestView = null;
    llMyBaomingView.setOnClickListener(null);
    llMyBaomingView = null;
    llMyApplyView.setOnClickListener(null);
    llMyApplyView = null;
    llMyResumeView.setOnClickListener(null);
    llMyResumeView = null;
  }
}
