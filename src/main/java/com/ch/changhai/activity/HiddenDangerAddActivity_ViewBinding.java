/*
 * Binds the activity's views by id to its fields and sends clicks on the back, commit, street and
 * type views to onViewClicked. Those four views are kept so unbind can detach their listeners.
 * Every lookup is required, so a missing id or a view of the wrong type fails at bind time, and
 * the message names the field involved.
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

public class HiddenDangerAddActivity_ViewBinding implements Unbinder {
  private HiddenDangerAddActivity target;

  /**
   * The four clickable views are held from binding until unbind, which clears their listeners
   * through these fields.
   */
  private View view2131297606;

  private View view2131298115;

  private View view2131298472;

  private View view2131298283;

  @UiThread
  public HiddenDangerAddActivity_ViewBinding(HiddenDangerAddActivity target) {
    // Binding to an activity uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiddenDangerAddActivity_ViewBinding(final HiddenDangerAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    view2131297606 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on commit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131298115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single step.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    target.gdAddImg = Utils.findRequiredViewAsType(source, R.id.gd_add_img, "field 'gdAddImg'", GridViewForScrollView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ssjdb, "field 'tvSSJDB' and method 'onViewClicked'");
    target.tvSSJDB = Utils.castView(view, R.id.tv_ssjdb, "field 'tvSSJDB'", TextView.class);
    view2131298472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jdz_type, "field 'tvJDZType' and method 'onViewClicked'");
    target.tvJDZType = Utils.castView(view, R.id.tv_jdz_type, "field 'tvJDZType'", TextView.class);
    view2131298283 = view;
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
    HiddenDangerAddActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.regisBack = null;
    target.tvCommit = null;
    target.etTitle = null;
    target.etName = null;
    target.etMobile = null;
    target.etContent = null;
    target.tvNumber = null;
    target.tvFont = null;
    target.gdAddImg = null;
    target.etAddress = null;
    target.tvSSJDB = null;
    target.tvJDZType = null;

    // Listeners are removed from the kept views so they no longer call into the activity.
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131298115.setOnClickListener(null);
    view2131298115 = null;
    view2131298472.setOnClickListener(null);
    view2131298472 = null;
    view2131298283.setOnClickListener(null);
    view2131298283 = null;
  }
}
