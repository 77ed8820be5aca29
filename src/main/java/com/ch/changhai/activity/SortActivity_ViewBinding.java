/*
 * Finds SortActivity's views in a source view, assigns them to the activity's fields, and routes
 * clicks on the edit and back views to onViewClicked through debounced listeners. The one-argument
 * constructor uses the window's decor view as the source. unbind clears the fields and listeners
 * and works once; a second call throws.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.DragForScrollView;
import com.ch.changhai.view.DragGridView;

public class SortActivity_ViewBinding implements Unbinder {
  private SortActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View tvEditView;
  private View regisBackView;

  @UiThread
  public SortActivity_ViewBinding(SortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortActivity_ViewBinding(final SortActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, so every view here must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dragForScrollView = Utils.findRequiredViewAsType(source, R.id.sv_index, "field 'dragForScrollView'", DragForScrollView.class);
    target.tvDragTip = Utils.findRequiredViewAsType(source, R.id.tv_drag_tip, "field 'tvDragTip'", TextView.class);
    target.dragGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'dragGridView'", DragGridView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    regisBackView = view;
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
    SortActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.dragForScrollView = null;
    target.tvDragTip = null;
    target.dragGridView = null;
    target.expandableListView = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
    regisBackView.setOnClickListener(null);
    regisBackView = null;
  }
}
