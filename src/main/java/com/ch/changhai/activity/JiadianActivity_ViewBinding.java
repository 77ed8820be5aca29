/*
 * Binds JiadianActivity's drop-down menu, message list and refresh layout to their views by id,
 * and sets those fields to null in unbind. A missing or wrongly typed view fails at bind time,
 * with a message that names the field.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiadianActivity_ViewBinding implements Unbinder {
  private JiadianActivity target;

  @UiThread
  public JiadianActivity_ViewBinding(JiadianActivity target) {
    // Uses the decor view as the search root, so the three ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiadianActivity_ViewBinding(JiadianActivity target, View source) {
    this.target = target;

    // The expected class is checked as well as the id, so the view under drop_down_menu must
    // really be a DropDownMenu.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'dropDownMenu'", DropDownMenu.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiadianActivity target = this.target;
    // Once cleared, target stays null, so a repeated unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.lvMessage = null;
    target.smartRefresh = null;
  }
}
