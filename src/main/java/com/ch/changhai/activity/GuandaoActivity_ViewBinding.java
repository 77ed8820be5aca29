/*
 * Binds GuandaoActivity's three views by id in the form ButterKnife uses: the one-argument
 * constructor searches the window's decor view, and each lookup throws, naming the field, if the
 * id is missing or the view has another type. unbind clears those fields and works only once.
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

public class GuandaoActivity_ViewBinding implements Unbinder {
  private GuandaoActivity target;

  @UiThread
  public GuandaoActivity_ViewBinding(GuandaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuandaoActivity_ViewBinding(GuandaoActivity target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'dropDownMenu'", DropDownMenu.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuandaoActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.lvMessage = null;
    target.smartRefresh = null;
  }
}
