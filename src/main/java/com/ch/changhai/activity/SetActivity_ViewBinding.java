/*
 * Connects SetActivity to its layout. The constructor looks up each required view in the source
 * view, assigns the three annotated fields, and gives six rows a DebouncingOnClickListener that
 * forwards to onViewClicked. It keeps each clickable view, so that unbind can detach those
 * listeners before clearing the activity fields and its own references. A binding can be unbound
 * only once; a second unbind throws IllegalStateException.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View relExitView;
  private View relPwdView;
  private View relVersionsView;
  private View relCleanCacheView;
  private View rlMsgSettingView;
  private View relPrivacyView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Without an explicit source view, lookups run against the window's decor view, which holds
    // the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has another type, the lookup fails with an error that
    // includes the given field description.
    target.tvCurrentVersions = Utils.findRequiredViewAsType(source, R.id.tv_current_versions, "field 'tvCurrentVersions'", TextView.class);
    target.tvCleanCache = Utils.findRequiredViewAsType(source, R.id.tv_clean_cache, "field 'tvCleanCache'", TextView.class);
    // rel_exit is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.rel_exit, "field 'relExit' and method 'onViewClicked'");
    target.relExit = Utils.castView(view, R.id.rel_exit, "field 'relExit'", RelativeLayout.class);
    relExitView = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pwd, "method 'onViewClicked'");
    relPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_versions, "method 'onViewClicked'");
    relVersionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_clean_cache, "method 'onViewClicked'");
    relCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg_setting, "method 'onViewClicked'");
    rlMsgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_privacy, "method 'onViewClicked'");
    relPrivacyView = view;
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
    SetActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentVersions = null;
    target.tvCleanCache = null;
    target.relExit = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so views
    // that outlive it no longer keep it reachable.
    relExitView.setOnClickListener(null);
    relExitView = null;
    relPwdView.setOnClickListener(null);
    relPwdView = null;
    relVersionsView.setOnClickListener(null);
    relVersionsView = null;
    relCleanCacheView.setOnClickListener(null);
    relCleanCacheView = null;
    rlMsgSettingView.setOnClickListener(null);
    rlMsgSettingView = null;
    relPrivacyView.setOnClickListener(null);
    relPrivacyView = null;
  }
}
