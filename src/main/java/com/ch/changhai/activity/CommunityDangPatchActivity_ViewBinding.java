/*
 * Finds the six views of CommunityDangPatchActivity by id under a root view and stores them in its
 * fields, then nulls them again on unbind. findRequiredViewAsType fails when a view is missing or
 * has the wrong type, so the layout must contain every id.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class CommunityDangPatchActivity_ViewBinding implements Unbinder {
  private CommunityDangPatchActivity target;

  @UiThread
  public CommunityDangPatchActivity_ViewBinding(CommunityDangPatchActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDangPatchActivity_ViewBinding(CommunityDangPatchActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.ivIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_introduce, "field 'ivIntroduce'", ImageView.class);
    target.tvIntroduceTitle = Utils.findRequiredViewAsType(source, R.id.tv_introduce_title, "field 'tvIntroduceTitle'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvCollapse = Utils.findRequiredViewAsType(source, R.id.tv_collapse, "field 'tvCollapse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDangPatchActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
    target.ivIntroduce = null;
    target.tvIntroduceTitle = null;
    target.tvIntroduce = null;
    target.tvCollapse = null;
  }
}
