/*
 * Connects CareOldServiceActivity to six LinearLayout entries in its layout. Each entry is found
 * by id, cast into the activity's matching field and given a click listener that forwards the
 * tapped view to the activity's onViewClicked, so that one method tells the entries apart by id.
 * The binding keeps its own reference to every clickable view so unbind can detach the listeners
 * after the activity's fields are cleared. Unbind may run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class CareOldServiceActivity_ViewBinding implements Unbinder {
  private CareOldServiceActivity target;

  /**
   * These views hold the listeners set in the constructor. They are kept here because the
   * activity's fields are nulled before the listeners are removed.
   */
  private View llHouseDoctorView;
  private View llHospitalSearchView;
  private View llHospitalSetView;
  private View llPositionPersonView;
  private View llAboutHealthView;
  private View llAboutOldView;

  @UiThread
  public CareOldServiceActivity_ViewBinding(CareOldServiceActivity target) {
    // Binds against the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CareOldServiceActivity_ViewBinding(final CareOldServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type, so a layout
    // that uses another widget class for this id fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.ll_house_doctor, "field 'llHouseDoctor' and method 'onViewClicked'");
    target.llHouseDoctor = Utils.castView(view, R.id.ll_house_doctor, "field 'llHouseDoctor'", LinearLayout.class);
    llHouseDoctorView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its posted reset runs on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hospital_search, "field 'llHospitalSearch' and method 'onViewClicked'");
    target.llHospitalSearch = Utils.castView(view, R.id.ll_hospital_search, "field 'llHospitalSearch'", LinearLayout.class);
    llHospitalSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hospital_set, "field 'llHospitalSet' and method 'onViewClicked'");
    target.llHospitalSet = Utils.castView(view, R.id.ll_hospital_set, "field 'llHospitalSet'", LinearLayout.class);
    llHospitalSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_position_person, "field 'llPositionPerson' and method 'onViewClicked'");
    target.llPositionPerson = Utils.castView(view, R.id.ll_position_person, "field 'llPositionPerson'", LinearLayout.class);
    llPositionPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_health, "field 'llAboutHealth' and method 'onViewClicked'");
    target.llAboutHealth = Utils.castView(view, R.id.ll_about_health, "field 'llAboutHealth'", LinearLayout.class);
    llAboutHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_old, "field 'llAboutOld' and method 'onViewClicked'");
    target.llAboutOld = Utils.castView(view, R.id.ll_about_old, "field 'llAboutOld'", LinearLayout.class);
    llAboutOldView = view;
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
    // Copying to a local and nulling this.target first makes any second unbind throw.
    CareOldServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHouseDoctor = null;
    target.llHospitalSearch = null;
    target.llHospitalSet = null;
    target.llPositionPerson = null;
    target.llAboutHealth = null;
    target.llAboutOld = null;

    // Removing each listener lets the views drop the anonymous listeners, which hold the activity.
    llHouseDoctorView.setOnClickListener(null);
    llHouseDoctorView = null;
    llHospitalSearchView.setOnClickListener(null);
    llHospitalSearchView = null;
    llHospitalSetView.setOnClickListener(null);
    llHospitalSetView = null;
    llPositionPersonView.setOnClickListener(null);
    llPositionPersonView = null;
    llAboutHealthView.setOnClickListener(null);
    llAboutHealthView = null;
    llAboutOldView.setOnClickListener(null);
    llAboutOldView = null;
  }
}
