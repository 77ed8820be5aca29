/*
 * Loads the devices and scenes of the user's indoor unit and shows them in two lists, handing the
 * device passed in the intent to both adapters. onCreate reads the "deviceInfo" extra, binds the
 * views and starts request 1 through inResume. OnResponse handles request 1 by keeping the
 * matching devices and then sends request 2 for the scenes, so the scene load always follows the
 * device load. Both requests are signed with an FKEY built from the INDOORUNITID preference and
 * the current time in milliseconds.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.adapter.SceneSwichAdapter;
import com.ch.changhai.base.BaseActivityHX;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsSceneList;
import com.ch.changhai.vo.RsSmartControlList;
import com.ch.changhai.vo.SceneList;
import com.ch.changhai.vo.SmartControl;

import java.util.ArrayList;
import java.util.List;

public class SmartSceneSwichControlActivity extends BaseActivityHX implements View.OnClickListener,HttpListener{

	private ListView lv_sence,lv_device;
	private SceneSwichAdapter senceAdapter,deviceAdapter;
	private List<SceneList> senceInfos;
	private ArrayList<SmartControl> deviceInfos;
	private Context context;
	private int isOpen=0;
	private SmartControl deviceInfo;// 传递来的设备
	private C2BHttpRequest c2bHttpRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_control_switch);
		deviceInfo = (SmartControl) getIntent().getSerializableExtra("deviceInfo");
		
		lv_sence = (ListView) findViewById(R.id.lv_sence);
		lv_device = (ListView) findViewById(R.id.lv_device);
        findViewById(R.id.regis_back).setOnClickListener(this);
      	context=this;
      	
        c2bHttpRequest=new C2BHttpRequest(this, this);
        inResume();
        
        deviceInfos = new ArrayList<SmartControl>();
        senceInfos = new ArrayList<SceneList>();
        // Both adapters get the passed-in device; only the scene adapter is built with the extra 0
        // argument.
        senceAdapter = new SceneSwichAdapter(this, senceInfos,deviceInfo,0);
        deviceAdapter = new SceneSwichAdapter(this, deviceInfos,deviceInfo);
        lv_device.setAdapter(deviceAdapter);
        lv_sence.setAdapter(senceAdapter);
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regis_back:
			this.finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Sends request 1. The same systemTime value feeds getKey and the TIMESTAMP parameter, so the
	 * key and the timestamp the server receives always match. Concatenating with "" turns a
	 * missing preference into the text "null" rather than throwing.
	 */
	public void inResume() {
		String indoorUnitId=PrefrenceUtils.getStringUser("INDOORUNITID", getApplicationContext());
		long systemTime=System.currentTimeMillis();
		String fkey=c2bHttpRequest.getKey(indoorUnitId+"", systemTime+"");
		String URL="http://203.0.113.10:8080/chcloud/appIndoorUnit/getIndoorUnitCell.do"+"?INDOORUNITID="+indoorUnitId+"&FKEY="+fkey+"&TIMESTAMP="+systemTime;
		c2bHttpRequest.getHttpResponse(URL,1);
    }
	
	@Override
	public void OnResponse(String response, int requestId) {
		if (null != response) {
			switch (requestId) {
			case 1:
				RsSmartControlList rsSmartControlList = DataPaser.json2Bean(response, RsSmartControlList.class);
				// "101" is the success code; any other code shows the server's message as a toast
				// and leaves the device list unchanged.
				if ("101".equals(rsSmartControlList.getCode())){
					for (SmartControl sc : rsSmartControlList.getData()) {
						// Only devices whose TYPE is A, A1, A2 or H1 are kept. For example, a
						// response with TYPE values A, B and H1 adds two entries, and the B device
						// is dropped.
						if (sc.getTYPE().equals("A") || sc.getTYPE().equals("A1")
								|| sc.getTYPE().equals("A2") || sc.getTYPE().equals("H1")) {
							deviceInfos.add(sc);
						}
					}
		        	deviceAdapter.setDeviceInfos(deviceInfos);
		        	deviceAdapter.notifyDataSetChanged();
				}else{
					ToastUtil.showMessage(context, rsSmartControlList.getMsg());
				}
				// The scene request is sent after both branches, so scenes still load when the
				// device request returns an error code.
				String indoorUnitId=PrefrenceUtils.getStringUser("INDOORUNITID", getApplicationContext());
				long systemTime=System.currentTimeMillis();
				String fkey=c2bHttpRequest.getKey(indoorUnitId+"", systemTime+"");
				String URL="http://203.0.113.10:8080/chcloud/appIndoorUnit/getScene.do"+"?INDOORUNITID="+indoorUnitId+"&ISUSED=A&FKEY="+fkey+"&TIMESTAMP="+systemTime;
				c2bHttpRequest.getHttpResponse(URL,2);
				break;
			case 2:
				RsSceneList rsSceneList = DataPaser.json2Bean(response, RsSceneList.class);
				if ("101".equals(rsSceneList.getCode())){
					// The field now points to the list from the response, and that list is handed
					// to the adapter; the empty list created in onCreate is not filled in place.
					senceInfos = rsSceneList.getData();
		        	senceAdapter.setSenceInfos(senceInfos);
		        	senceAdapter.notifyDataSetChanged();
				}else{
					ToastUtil.showMessage(this, rsSceneList.getMsg());
				}
				break;

			default:
				break;
			}
		}
	}

}
