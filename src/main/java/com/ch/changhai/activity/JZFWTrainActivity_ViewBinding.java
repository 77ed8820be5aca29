/*
 * Connects a JZFWTrainActivity to its layout: each required view is looked up by id, cast to its
 * widget type and stored on the activity. Five clickable views get a debouncing listener that
 * forwards every click to the activity's single onViewClicked method, which must tell them apart
 * by view id. Those clickable views are also kept in this object's own fields so unbind can detach
 * their listeners later. unbind clears every field it set and may run only once per binding.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.photoview.CircleImageView;

public class JZFWTrainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it back to null, which is how a second
   * unbind call is detected.
   */
  private JZFWTrainActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the four
   * view fields below.
   */
  private View view2131297640;

  private View view2131297683;

  private View view2131297639;

  private View view2131297654;

  private View view2131298482;

  @UiThread
  public JZFWTrainActivity_ViewBinding(JZFWTrainActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JZFWTrainActivity_ViewBinding(final JZFWTrainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted field and method if the id is
    // missing, so a layout without this view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.rel_head_image, "field 'relHeadImage' and method 'onViewClicked'");
    target.relHeadImage = Utils.castView(view, R.id.rel_head_image, "field 'relHeadImage'", RelativeLayout.class);
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.civ_head_image, "field 'imgHead'", CircleImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_sex, "field 'relSex' and method 'onViewClicked'");
    target.relSex = Utils.castView(view, R.id.rel_sex, "field 'relSex'", RelativeLayout.class);
    view2131297683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etStature = Utils.findRequiredViewAsType(source, R.id.et_stature, "field 'etStature'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etRelIdCard = Utils.findRequiredViewAsType(source, R.id.et_relIdCard, "field 'etRelIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_gongzhong, "field 'relGongZhong' and method 'onViewClicked'");
    target.relGongZhong = Utils.castView(view, R.id.rel_gongzhong, "field 'relGongZhong'", RelativeLayout.class);
    view2131297639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGongZhong = Utils.findRequiredViewAsType(source, R.id.tv_gongzhong, "field 'tvGongZhong'", TextView.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    target.cbProtocal = Utils.findRequiredViewAsType(source, R.id.cb_protocal, "field 'cbProtocal'", CheckBox.class);
    target.tvProtocal = Utils.findRequiredViewAsType(source, R.id.tv_protocal, "field 'tvProtocal'", TextView.class);
    // This view and the submit view below only get a click listener and have no field on the
    // activity, so this binding's own fields are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.rel_name, "method 'onViewClicked'");
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131298482 = view;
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
    JZFWTrainActivity target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relHeadImage = null;
    target.imgHead = null;
    target.etName = null;
    target.relSex = null;
    target.tvSex = null;
    target.etStature = null;
    target.etAddress = null;
    target.etMobile = null;
    target.etRelIdCard = null;
    target.relGongZhong = null;
    target.tvGongZhong = null;
    target.etIntroduction = null;
    target.cbProtocal = null;
    target.tvProtocal = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which capture the activity.
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131298482.setOnClickListener(null);
    view2131298482 = null;
  }
}
