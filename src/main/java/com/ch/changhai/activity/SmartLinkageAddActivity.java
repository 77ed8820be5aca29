package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.fragment.BaojinLinkageAdd;
import com.ch.changhai.vo.LinkageMaster;
import com.ch.changhai.vo.SenceInfo;
import com.ch.changhai.vo.SmartControl;

import java.util.ArrayList;
import java.util.List;

/** Adds or edits a linkage: hosts the alarm linkage form; the forms read the devices and scenes here. */
public class SmartLinkageAddActivity extends MBaseActivity {
    public List<SmartControl> deviceInfos = new ArrayList<SmartControl>();
    public List<SenceInfo> senceInfos = new ArrayList<SenceInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.devicesb_simple);
        ((TextView) findViewById(R.id.top_tv_name)).setText(R.string.devicesB_linkage);
        findViewById(R.id.regis_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<String> devices = new ArrayList<String>();
        for (SmartControl sc : deviceInfos) {
            devices.add(sc.getNAME());
        }
        List<String> scenes = new ArrayList<String>();
        for (SenceInfo si : senceInfos) {
            scenes.add(si.getSenceName());
        }
        BaojinLinkageAdd form = new BaojinLinkageAdd(this, devices, scenes,
                (LinkageMaster) getIntent().getSerializableExtra("data"));
        getSupportFragmentManager().beginTransaction().add(R.id.devicesb_content, form).commit();
    }
}
