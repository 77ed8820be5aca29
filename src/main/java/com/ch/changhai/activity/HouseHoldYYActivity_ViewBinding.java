/*
 * Connects HouseHoldYYActivity to its form: thirteen views (text views, edit texts, a grid view
 * and a check box) are looked up and stored on the activity, and six tappable views send their
 * clicks to its single onViewClicked method. The submit view is both a stored field and a click
 * target. Unbind nulls every stored field and detaches every listener, so the activity keeps no
 * view and no view keeps the activity.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class HouseHoldYYActivity_ViewBinding implements Unbinder {
  private HouseHoldYYActivity target;
  /**
   * These six fields keep the click targets only so unbind can remove their listeners; five of
   * them have no matching field on the activity.
   */
  private View view_rel_address;
  private View view_rl_server_date;
  private View view_rel_server_sex;
  private View view_rel_server_level;
  private View view_rel_server_type;
  private View view_tv_submit;

  /**
   * Uses the decor view as root, so it has to be called after the layout is set.
   */
  @UiThread
  public HouseHoldYYActivity_ViewBinding(HouseHoldYYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  @UiThread
  public HouseHoldYYActivity_ViewBinding(final HouseHoldYYActivity target, View source) {
    this.target = target;

    // One local is reused for each click view in turn.
    View view;
    // Each lookup throws if the id is missing or the view has the wrong class; the lookups do not
    // depend on each other.
    target.tvServerDate = Utils.findRequiredViewAsType(source, R.id.tv_server_date, "field 'tvServerDate'", TextView.class);
    target.tvServerLevel = Utils.findRequiredViewAsType(source, R.id.tv_server_level, "field 'tvServerLevel'", TextView.class);
    target.gdAddImg = Utils.findRequiredViewAsType(source, R.id.gd_add_img, "field 'gdAddImg'", GridView.class);
    target.tvProtocal = Utils.findRequiredViewAsType(source, R.id.tv_protocal, "field 'tvProtocal'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvServerSex = Utils.findRequiredViewAsType(source, R.id.tv_server_sex, "field 'tvServerSex'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.tvServerType = Utils.findRequiredViewAsType(source, R.id.tv_server_type, "field 'tvServerType'", TextView.class);
    target.etContactTel = Utils.findRequiredViewAsType(source, R.id.et_contact_tel, "field 'etContactTel'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.cbProtocal = Utils.findRequiredViewAsType(source, R.id.cb_protocal, "field 'cbProtocal'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rel_address, "method 'onViewClicked'");
    view_rel_address = view;
    // All six listeners call the same handler with the clicked view, so the activity has to branch
    // on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_server_date, "method 'onViewClicked'");
    view_rl_server_date = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_server_sex, "method 'onViewClicked'");
    view_rel_server_sex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_server_level, "method 'onViewClicked'");
    view_rel_server_level = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_server_type, "method 'onViewClicked'");
    view_rel_server_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_submit is looked up once and used twice: cast to TextView for the tvSubmit field and
    // given a click listener; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view_tv_submit = view;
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
    HouseHoldYYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, tvSubmit included.
    target.tvServerDate = null;
    target.tvServerLevel = null;
    target.gdAddImg = null;
    target.tvProtocal = null;
    target.tvAddress = null;
    target.tvServerSex = null;
    target.etContact = null;
    target.etDetailAddress = null;
    target.tvServerType = null;
    target.etContactTel = null;
    target.tvSubmit = null;
    target.etRemark = null;
    target.cbProtocal = null;

    // Each listener is detached before its reference is dropped; nulling the field first would
    // leave no way to reach the view.
    view_rel_address.setOnClickListener(null);
    view_rel_address = null;
    view_rl_server_date.setOnClickListener(null);
    view_rl_server_date = null;
    view_rel_server_sex.setOnClickListener(null);
    view_rel_server_sex = null;
    view_rel_server_level.setOnClickListener(null);
    view_rel_server_level = null;
    view_rel_server_type.setOnClickListener(null);
    view_rel_server_type = null;
    view_tv_submit.setOnClickListener(null);
    view_tv_submit = null;
  }
}
