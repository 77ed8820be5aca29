/*
 * Binds HouseholdYYDetails's thirteen view fields: the constructor finds each required view by id
 * under the source and checks its type, and unbind sets them all back to null. No click listeners
 * are wired here, so unbind has nothing to detach; a second unbind throws IllegalStateException.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class HouseholdYYDetails_ViewBinding implements Unbinder {
  private HouseholdYYDetails target;

  @UiThread
  public HouseholdYYDetails_ViewBinding(HouseholdYYDetails target) {
    // Searches from the activity's decor view, so all thirteen ids must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseholdYYDetails_ViewBinding(HouseholdYYDetails target, View source) {
    this.target = target;

    // Each lookup throws with the field name if its id is missing or the view has another type.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvContactTel = Utils.findRequiredViewAsType(source, R.id.tv_contact_tel, "field 'tvContactTel'", TextView.class);
    target.tvServerDate = Utils.findRequiredViewAsType(source, R.id.tv_server_date, "field 'tvServerDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvServerType = Utils.findRequiredViewAsType(source, R.id.tv_server_type, "field 'tvServerType'", TextView.class);
    target.tvServerSex = Utils.findRequiredViewAsType(source, R.id.tv_server_sex, "field 'tvServerSex'", TextView.class);
    target.tvServerLevel = Utils.findRequiredViewAsType(source, R.id.tv_server_level, "field 'tvServerLevel'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Bound as a GridView, which PhotoAdapter.getView relies on when it casts its parent to
    // GridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gd_add_img, "field 'gridView'", GridView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseholdYYDetails target = this.target;
    // Clearing target first makes a repeated unbind fail instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvContact = null;
    target.tvContactTel = null;
    target.tvServerDate = null;
    target.tvAddress = null;
    target.tvDetailAddress = null;
    target.tvServerType = null;
    target.tvServerSex = null;
    target.tvServerLevel = null;
    target.tvRemark = null;
    target.gridView = null;
    target.tvOrderNo = null;
    target.tvCreateTime = null;
  }
}
