/*
 * Shows the linkage layout titled with the linkage string, with a back button that finishes the
 * activity and an add button whose tap passes this activity and SmartLinkageAddActivity to the
 * inherited setClass.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ch.changhai.R;

/** The linkage screen of the smart-home settings: opens the form that adds a linkage. */
public class SmartLinkageMainActivity extends MBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout, not the shared simple one, must supply devicesb_add_linkage as well as the
        // title and back views looked up below.
        setContentView(R.layout.devicesb_linkage_main);
        ((TextView) findViewById(R.id.top_tv_name)).setText(R.string.devicesB_linkage);
        findViewById(R.id.regis_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.devicesb_add_linkage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClass(SmartLinkageMainActivity.this, SmartLinkageAddActivity.class);
            }
        });
    }
}
