/*
 * A menu screen of six rows, each opening one other screen: CareHealthActivity, AboutOldActivity,
 * HospitalSearchActivity, MedicalEquipmentActivity, HouseDoctorActivity or PositionPersonActivity.
 * The back button closes it. ButterKnife binds the rows in init and routes their clicks to
 * onViewClicked.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;

public class CareOldServiceActivity extends BaseActivity {


    /**
     * These row fields are never read directly; the rows matter only as the click targets listed
     * in onViewClicked.
     */
    @BindView(R.id.ll_house_doctor)
    LinearLayout llHouseDoctor;
    @BindView(R.id.ll_hospital_search)
    LinearLayout llHospitalSearch;
    @BindView(R.id.ll_hospital_set)
    LinearLayout llHospitalSet;
    @BindView(R.id.ll_position_person)
    LinearLayout llPositionPerson;
    @BindView(R.id.ll_about_health)
    LinearLayout llAboutHealth;
    @BindView(R.id.ll_about_old)
    LinearLayout llAboutOld;

    @Override
    protected int getContentView() {
        return R.layout.activity_care_old_service;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding has to happen here, before any row click can reach onViewClicked.
        ButterKnife.bind(this);
        setTitle("养老服务");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }


    /**
     * Each row id starts exactly one activity through an explicit intent. This screen does not
     * call finish, so it stays underneath the opened screen and comes back when that screen
     * closes.
     */
    @OnClick({R.id.ll_about_health, R.id.ll_about_old, R.id.ll_hospital_search, R.id.ll_hospital_set, R.id.ll_house_doctor, R.id.ll_position_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_about_health:
                startActivity(new Intent(this, CareHealthActivity.class));
                break;
            case R.id.ll_about_old:
                startActivity(new Intent(this, AboutOldActivity.class));
                break;
            case R.id.ll_hospital_search:
                startActivity(new Intent(this, HospitalSearchActivity.class));
                break;
            case R.id.ll_hospital_set:
                startActivity(new Intent(this, MedicalEquipmentActivity.class));
                break;
            case R.id.ll_house_doctor:
                startActivity(new Intent(this, HouseDoctorActivity.class));
                break;
            case R.id.ll_position_person:
                startActivity(new Intent(this, PositionPersonActivity.class));
                break;
        }
    }
}
