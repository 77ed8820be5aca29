/*
 * Adds or edits a linkage by loading two lists in sequence before showing the form. onCreate
 * requests the devices (id 1); only a "101" reply stores them and requests the in-use scenes (id
 * 2); only a "101" reply to that stores the scenes and calls showForm. The form receives the name
 * lists in the same order as deviceInfos and senceInfos, so it can map a chosen position back to
 * these public lists. Any other code shows the server message, and a null or unparsable reply
 * stops the chain silently, so the form is never shown.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.fragment.BaojinLinkageAdd;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.LinkageMaster;
import com.ch.changhai.vo.RsSceneList;
import com.ch.changhai.vo.RsSmartControlList;
import com.ch.changhai.vo.SceneList;
import com.ch.changhai.vo.SenceInfo;
import com.ch.changhai.vo.SmartControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds or edits a linkage: loads the indoor unit's devices and scenes, then hosts the alarm
 * linkage form, which reads them from here.
 */
public class SmartLinkageAddActivity extends MBaseActivity implements HttpListener {
    public List<SmartControl> deviceInfos = new ArrayList<SmartControl>();
    public List<SenceInfo> senceInfos = new ArrayList<SenceInfo>();
    private C2BHttpRequest c2bHttpRequest;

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
        c2bHttpRequest = new C2BHttpRequest(this, this);
        request("getIndoorUnitCell.do", "", 1);
    }

    /**
     * The query must start with "&" because it is appended after INDOORUNITID. For example,
     * ("getScene.do", "&ISUSED=A", 2) yields
     * getScene.do?INDOORUNITID=<id>&ISUSED=A&FKEY=…&TIMESTAMP=…, with the key and TIMESTAMP taken
     * from one clock reading.
     */
    private void request(String path, String query, int id) {
        String indoorUnitId = PrefrenceUtils.getStringUser("INDOORUNITID", getApplicationContext());
        long systemTime = System.currentTimeMillis();
        String fkey = c2bHttpRequest.getKey(indoorUnitId, systemTime + "");
        c2bHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appIndoorUnit/" + path + "?INDOORUNITID="
                + indoorUnitId + query + "&FKEY=" + fkey + "&TIMESTAMP=" + systemTime, id);
    }

    @Override
    public void OnResponse(String response, int requestId) {
        if (response == null) {
            return;
        }
        if (requestId == 1) {
            RsSmartControlList rs = DataPaser.json2Bean(response, RsSmartControlList.class);
            if (rs == null) {
                return;
            }
            if ("101".equals(rs.getCode())) {
                if (rs.getData() != null) {
                    deviceInfos.addAll(rs.getData());
                }
                // Scenes are requested only after the devices arrive, so the form never opens with
                // a missing device list.
                request("getScene.do", "&ISUSED=A", 2);
            } else {
                ToastUtil.showMessage(this, rs.getMsg());
            }
        } else if (requestId == 2) {
            RsSceneList rs = DataPaser.json2Bean(response, RsSceneList.class);
            if (rs == null) {
                return;
            }
            if ("101".equals(rs.getCode())) {
                if (rs.getData() != null) {
                    for (SceneList scene : rs.getData()) {
                        // Keeps only each scene's id and name, taken from its master record.
                        senceInfos.add(new SenceInfo(scene.getMaster().getSCENEID(), scene.getMaster().getSCENENAME()));
                    }
                }
                showForm();
            } else {
                ToastUtil.showMessage(this, rs.getMsg());
            }
        }
    }

    private void showForm() {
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
        // commitAllowingStateLoss lets the transaction go through even if the reply arrives after
        // the activity saved its state, where a plain commit would throw.
        getSupportFragmentManager().beginTransaction().add(R.id.devicesb_content, form).commitAllowingStateLoss();
    }
}
