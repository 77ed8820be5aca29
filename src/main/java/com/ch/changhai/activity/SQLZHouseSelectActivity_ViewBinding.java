/*
 * Wires eight view fields of SQLZHouseSelectActivity and routes clicks on six views to its
 * OnViewClicked method, then undoes both on unbind. Views that are both a field and a click source
 * are looked up once with findRequiredView and cast separately, while listener-free views use
 * findRequiredViewAsType. Each clickable view is kept in a field of this binding, so unbind can
 * detach its listener after clearing the activity's fields. A second unbind throws.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.SlideBar;

public class SQLZHouseSelectActivity_ViewBinding implements Unbinder {
  private SQLZHouseSelectActivity target;

  /**
   * Kept only so that unbind can remove the click listeners; the activity's own fields are cleared
   * separately.
   */
  private View tvLevelOneView;
  private View tvLevelTwoView;
  private View tvLevelThreeView;
  private View tvLevelFourView;
  private View tvAddView;
  private View regisBackView;

  @UiThread
  public SQLZHouseSelectActivity_ViewBinding(SQLZHouseSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SQLZHouseSelectActivity_ViewBinding(final SQLZHouseSelectActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Looked up once because it serves as a field and as a click source; the description names
    // both in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_level_one, "field 'tvLevelOne' and method 'OnViewClicked'");
    // castView checks the type and throws with this description if the view is not a TextView.
    target.tvLevelOne = Utils.castView(view, R.id.tv_level_one, "field 'tvLevelOne'", TextView.class);
    tvLevelOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_two, "field 'tvLevelTwo' and method 'OnViewClicked'");
    target.tvLevelTwo = Utils.castView(view, R.id.tv_level_two, "field 'tvLevelTwo'", TextView.class);
    tvLevelTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The activity's field is spelled tvLevelthree while this binding's holder is
    // tvLevelThreeView; the assignment must use the activity's exact field name.
    view = Utils.findRequiredView(source, R.id.tv_level_three, "field 'tvLevelthree' and method 'OnViewClicked'");
    target.tvLevelthree = Utils.castView(view, R.id.tv_level_three, "field 'tvLevelthree'", TextView.class);
    tvLevelThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_four, "field 'tvLevelFour' and method 'OnViewClicked'");
    target.tvLevelFour = Utils.castView(view, R.id.tv_level_four, "field 'tvLevelFour'", TextView.class);
    tvLevelFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // lvChoose and slideBar get no listener, so the binding does not need to keep them.
    target.lvChoose = Utils.findRequiredViewAsType(source, R.id.lv_choose, "field 'lvChoose'", ListView.class);
    target.slideBar = Utils.findRequiredViewAsType(source, R.id.slide_bar, "field 'slideBar'", SlideBar.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'OnViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The back view has no field in the activity; it is stored here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'OnViewClicked'");
    regisBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SQLZHouseSelectActivity target = this.target;
    // Guards against a double unbind: target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to the views so that they can be released along with the
    // layout.
    target.etSearch = null;
    target.tvLevelOne = null;
    target.tvLevelTwo = null;
    target.tvLevelthree = null;
    target.tvLevelFour = null;
    target.lvChoose = null;
    target.slideBar = null;
    target.tvAdd = null;

    // The anonymous listeners capture target, so each retained view loses its listener before its
    // reference is dropped.
    tvLevelOneView.setOnClickListener(null);
    tvLevelOneView = null;
    tvLevelTwoView.setOnClickListener(null);
    tvLevelTwoView = null;
    tvLevelThreeView.setOnClickListener(null);
    tvLevelThreeView = null;
    tvLevelFourView.setOnClickListener(null);
    tvLevelFourView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    regisBackView.setOnClickListener(null);
    regisBackView = null;
  }
}
