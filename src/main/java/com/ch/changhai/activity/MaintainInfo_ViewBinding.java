/*
 * Connects the view fields of MaintainInfo to their layout views and clears them again. The
 * one-argument constructor looks the views up under the activity window's decor view. The
 * two-argument constructor fills each field from the given root, and Utils.findRequiredViewAsType
 * fails if an id is missing or has another type. unbind sets every field back to null and can
 * succeed only once per binding.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyGridView;

public class MaintainInfo_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MaintainInfo target;

  @UiThread
  public MaintainInfo_ViewBinding(MaintainInfo target) {
    // The decor view is the window's root, so the content view must already be set for the ids to
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainInfo_ViewBinding(MaintainInfo target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.gridViewMaintain = Utils.findRequiredViewAsType(source, R.id.gridView_maintain, "field 'gridViewMaintain'", MyGridView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.layoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'layoutScore'", LinearLayout.class);
    target.ratingbarHas = Utils.findRequiredViewAsType(source, R.id.ratingbar_has, "field 'ratingbarHas'", RatingBar.class);
    target.layoutHasScore = Utils.findRequiredViewAsType(source, R.id.layout_has_score, "field 'layoutHasScore'", LinearLayout.class);
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rel_result, "field 'rlResult'", RelativeLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainInfo target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.gridViewMaintain = null;
    target.tvContent = null;
    target.ratingbar = null;
    target.tvSave = null;
    target.layoutScore = null;
    target.ratingbarHas = null;
    target.layoutHasScore = null;
    target.rlResult = null;
    target.tvResult = null;
  }
}
