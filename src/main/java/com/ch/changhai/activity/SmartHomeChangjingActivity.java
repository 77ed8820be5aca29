/*
 * Lists the selected indoor unit's scenes that are in use, reusing the device screen's page and
 * list. After the base setup it adds a footer that opens SmartQingjingAdd and swaps the device
 * adapter for a scene adapter. It turns off the base row tap. The base onResume calls the
 * overridden load, so the list is fetched again when the user comes back from adding a scene.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.adapter.SceneSwichAdapter;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsSceneList;
import com.ch.changhai.vo.SceneList;

import java.util.ArrayList;

/**
 * Smart-home scenes (from the smart-home settings and the home menu): the chosen indoor unit's
 * scenes in use, listed as the scene switch lists them; "添加情景" adds one (SmartQingjingAdd).
 */
public class SmartHomeChangjingActivity extends SmartHomeQuYuActivity {

    private SceneSwichAdapter scenes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The footer view is built in code and given a fixed id so it can be found like a layout
        // view.
        TextView add = new TextView(this);
        add.setId(R.id.devicesb_add_scene);
        add.setText(R.string.devicesB_add_scene);
        add.setPadding(32, 32, 32, 32);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SmartHomeChangjingActivity.this, SmartQingjingAdd.class));
            }
        });
        list.addFooterView(add);
        // Removes the base class's row tap, which would index the devices list. That list stays
        // empty here, because OnResponse is overridden as well.
        list.setOnItemClickListener(null);
        // Starts with an empty list; OnResponse fills it later.
        scenes = new SceneSwichAdapter(this, new ArrayList<SceneList>(), null, 0);
        list.setAdapter(scenes);
    }

    @Override
    protected int title() {
        return R.string.devicesB_changjing;
    }

    /** Asks the server for the chosen indoor unit's scenes in use. */
    @Override
    protected void load() {
        // Uses request id 2. Only this class's OnResponse handles the reply, so the id serves as a
        // label only.
        C2BHttpRequest request = new C2BHttpRequest(this, this);
        String indoorUnitId = PrefrenceUtils.getStringUser("INDOORUNITID", this);
        String time = System.currentTimeMillis() + "";
        request.getHttpResponse("http://203.0.113.10:8080/chcloud/appIndoorUnit/getScene.do?INDOORUNITID=" + indoorUnitId
                + "&ISUSED=A&FKEY=" + request.getKey(indoorUnitId, time) + "&TIMESTAMP=" + time, 2);
    }

    @Override
    public void OnResponse(String response, int requestId) {
        // A null or unparsable reply, a code other than "101", or missing data leaves the previous
        // scenes on screen.
        RsSceneList rs = response == null ? null : DataPaser.json2Bean(response, RsSceneList.class);
        if (rs != null && "101".equals(rs.getCode()) && rs.getData() != null) {
            scenes.setSenceInfos(rs.getData());
            scenes.notifyDataSetChanged();
        }
    }
}
