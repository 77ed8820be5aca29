/*
 * Shows a simple smart-home screen: the devicesb_simple layout, titled with the TV study string,
 * with a back button that closes it.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ch.changhai.R;

/** Smart-home screen opened from the smart-home settings; shows its title with a back button. */
public class StepStudyTVActivity extends MBaseActivity {
    public static final String UPDATE_STATE = "UPDATE_STEPSTUDYTV_STATE";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain top_tv_name and regis_back, or the next lines fail on a null
        // view.
        setContentView(R.layout.devicesb_simple);
        ((TextView) findViewById(R.id.top_tv_name)).setText(R.string.devicesB_tv_study);
        findViewById(R.id.regis_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
