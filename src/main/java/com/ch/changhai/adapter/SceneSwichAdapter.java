/*
 * Shows either scenes or switch devices in item_sence rows, depending on the constructor used: the
 * scene constructor sets type 1 and the device constructor sets type 0. getItem and getView branch
 * on type to read senceInfos or deviceInfos, while getCount returns the cached size. The single
 * deviceInfo passed to both constructors is held for callers through its getter and setter and is
 * not read when rows are drawn.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.SceneList;
import com.ch.changhai.vo.SceneMaster;
import com.ch.changhai.vo.SmartControl;

import java.util.ArrayList;
import java.util.List;

public class SceneSwichAdapter extends BaseAdapter {
	Context context;
	ArrayList<SmartControl> deviceInfos;
	List<SceneList> senceInfos;
	/**
	 * Row count, taken from whichever list was last passed to a constructor or setter.
	 * setDeviceInfos and setSenceInfos both overwrite it regardless of type.
	 */
	int size;
	int type;

	public ArrayList<SmartControl> getDeviceInfos() {
		return deviceInfos;
	}

	/**
	 * The size is read here, so items added to the same list later are not counted until a setter
	 * is called again.
	 */
	public void setDeviceInfos(ArrayList<SmartControl> deviceInfos) {
		size = deviceInfos.size();
		this.deviceInfos = deviceInfos;
	}

	public List<SceneList> getSenceInfos() {
		return senceInfos;
	}

	public void setSenceInfos(List<SceneList> senceInfos) {
		size = senceInfos.size();
		this.senceInfos = senceInfos;
	}

	public SmartControl getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(SmartControl deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	SmartControl deviceInfo;
	

	//情景
	public SceneSwichAdapter(Context context, List<SceneList> senceInfos, SmartControl deviceInfo,int flag) {
		this.context = context;
		this.senceInfos = senceInfos;
		this.type = 1;
		size = senceInfos.size();
		this.deviceInfo = deviceInfo;
	}
	
	//开关
	public SceneSwichAdapter(Context context, ArrayList<SmartControl> deviceInfos, SmartControl deviceInfo) {
		this.context = context;
		this.deviceInfos = deviceInfos;
		this.type = 0;
		size = deviceInfos.size();
		this.deviceInfo = deviceInfo;
	}

	@Override
	public int getCount() {
		return size;
	}

	@Override
	public Object getItem(int position) {
		if (type == 1) {
			return senceInfos.get(position);
		} else {
			return deviceInfos.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_sence, null);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.bt_1 = (Button) convertView.findViewById(R.id.bt_1);
			holder.bt_2 = (Button) convertView.findViewById(R.id.bt_2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Listeners are set on each bind so that a recycled row's buttons act for the row it now
		// shows.
		if (type == 0) {
			SmartControl device = deviceInfos.get(position);
			holder.tv_name.setText(device.getDEVICENAME());
			holder.bt_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new Thread(new Runnable() {
						@Override
						public void run() {
						}
					}).start();

				}
			});
			holder.bt_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new Thread(new Runnable() {
						
						@Override
						public void run() {
						}
					}).start();
					
				}
			});
		} else {
			// In scene mode the name comes from the scene's master record and only bt_2 is shown.
			SceneMaster sceneMaster = senceInfos.get(position).getMaster();
			holder.tv_name.setText(sceneMaster.getSCENENAME());
			holder.bt_1.setVisibility(View.GONE);
			holder.bt_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new Thread(new Runnable() {

						@Override
						public void run() {
						}
					}).start();
				}
			});
		}

		return convertView;
	}

	class ViewHolder {
		TextView tv_name;
		Button bt_1, bt_2;
	}

}
