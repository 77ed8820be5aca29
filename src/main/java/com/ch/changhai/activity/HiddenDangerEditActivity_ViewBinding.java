/*
 * Binds each view field of HiddenDangerEditActivity to its layout view and routes clicks on the
 * back, commit, street and type views to onViewClicked. Lookups are required, so a missing view
 * fails with a message naming the field. The four clickable views are kept in fields so unbind can
 * remove their listeners and null every binding.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.cropimage.container.GridViewForScrollView;

public class HiddenDangerEditActivity_ViewBinding implements Unbinder {
  private HiddenDangerEditActivity target;

  private View regisBackView;
  private View tvCommitView;
  private View tvSsjdbView;
  private View tvJdzTypeView;

  @UiThread
  public HiddenDangerEditActivity_ViewBinding(HiddenDangerEditActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiddenDangerEditActivity_ViewBinding(final HiddenDangerEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    regisBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views only need their field set, since none of them has a click handler.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.gdAddImg = Utils.findRequiredViewAsType(source, R.id.gd_add_img, "field 'gdAddImg'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_ssjdb, "field 'tvSSJDB' and method 'onViewClicked'");
    target.tvSSJDB = Utils.castView(view, R.id.tv_ssjdb, "field 'tvSSJDB'", TextView.class);
    tvSsjdbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jdz_type, "field 'tvJDZType' and method 'onViewClicked'");
    target.tvJDZType = Utils.castView(view, R.id.tv_jdz_type, "field 'tvJDZType'", TextView.class);
    tvJdzTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HiddenDangerEditActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regisBack = null;
    target.tvCommit = null;
    target.etContent = null;
    target.tvNumber = null;
    target.tvFont = null;
    target.etTitle = null;
    target.etName = null;
    target.etMobile = null;
    target.etAddress = null;
    target.gdAddImg = null;
    target.tvSSJDB = null;
    target.tvJDZType = null;

    // Removing listeners stops the views from keeping a reference to the activity through the
    // click handlers.
    regisBackView.setOnClickListener(null);
    regisBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvSsjdbView.setOnClickListener(null);
    tvSsjdbView = null;
    tvJdzTypeView.setOnClickListener(null);
    tvJdzTypeView = null;
  }
}
