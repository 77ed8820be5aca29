/*
 * Shows a water sensor's name, tamper and battery fields from the SmartControl in the intent, then
 * asks the server for that cell's alarm records and lists them. onCreate must run initView before
 * initData, because initView creates the C2BHttpRequest that initData uses. The reply comes back
 * through OnResponse with request code 1. OnResponse swaps in the parsed list and tells
 * RecordAdapter to redraw. The adapter reads the records field on every call, so it draws
 * whichever list that field holds at the time.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivityHX;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsRecord;
import com.ch.changhai.vo.SmartControl;

import java.util.ArrayList;

public class SensorWaterActivity extends BaseActivityHX implements HttpListener {
    private TextView tv_name;
    private TextView tv_deviceState;
    private TextView tv_tamper;
    private TextView tv_electricity;
    private ListView lv_record;
    private C2BHttpRequest c2bHttpRequest;
    /**
     * Starts empty, so the list has no rows until a "101" reply replaces it with the server's
     * records.
     */
    private ArrayList<RsRecord.RecordVo> records;
    private SmartControl deviceInfo;
    private RecordAdapter recordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sensor_water_main);
        deviceInfo = (SmartControl) getIntent().getSerializableExtra("info");
        initView();
        initData();
    }

    private void initData() {
        String indoorunitid = PrefrenceUtils.getStringUser("INDOORUNITID", getApplicationContext());
        String tims = System.currentTimeMillis() + "";
        // The key is derived from the indoor unit id and the same timestamp string that is sent as
        // TIMESTAMP, so both values must match what goes into the query.
        String fKey = c2bHttpRequest.getKey(indoorunitid + "", tims);
        // An empty device UID is sent as CELLID=0; any other UID is sent unchanged.
        String url = "http://203.0.113.13:8080/chcloud/appIndoorUnit/getIndoorUnitCellAlarm.do" + "?INDOORUNITID=" + indoorunitid + "&CELLID=" + (Util.isEmpty(deviceInfo.getUID())?"0":deviceInfo.getUID())+ "&FKEY=" + fKey + "&TIMESTAMP=" + tims;
        // OnResponse checks request code 1 to send this reply to the record parser.
        c2bHttpRequest.getHttpResponse(url, 1);
    }

    private void initView() {
        lv_record = (ListView) findViewById(R.id.lv_record);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_deviceState = (TextView) findViewById(R.id.tv_deviceState);
        tv_electricity = (TextView) findViewById(R.id.tv_electricity);
        tv_tamper = (TextView) findViewById(R.id.tv_tamper);
        tv_name.setText(deviceInfo.getDEVICENAME());
        tv_tamper.setText("防拆:"+deviceInfo.getTAMPER());
        tv_electricity.setText("电量:"+deviceInfo.getBATTERY());
        recordAdapter = new RecordAdapter();
        records = new ArrayList<>();
        initDatabase();
        lv_record.setAdapter(recordAdapter);
        findViewById(R.id.regis_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        c2bHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void OnResponse(String response, int requestCode) {
        // A null response is ignored, and the rows already on screen stay.
        if (null == response) {
            return;
        }
        if (requestCode == 1) {
            RsRecord rs = DataPaser.json2Bean(response, RsRecord.class);
            // Only code "101" replaces the list; any other code keeps the current rows.
            if ("101".equals(rs.getCode())) {
                records = rs.getData();
                recordAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initDatabase() {

    }

    /**
     * Row count and items come from the records field at the moment of each call, so reassigning
     * that field and calling notifyDataSetChanged is enough to refresh.
     */
    class RecordAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;//自定义的内部类ViewHolder,里面有两个TextView对象
            // A row is inflated only when the ListView offers no recycled view. The holder is
            // stored as the view's tag, so reused rows skip the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(SensorWaterActivity.this).inflate(R.layout.sensor_door_item, null);
                holder = new ViewHolder();
                holder.tv_name_state = (TextView) convertView.findViewById(R.id.tv_name_state);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(holder);// 绑定ViewHolder对象　
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            RsRecord.RecordVo recordVo = records.get(position);
            if (null!=deviceInfo){
                // Each row shows the record's device name and content joined by "--", with the
                // record's add time on the second line.
                holder.tv_name_state.setText(recordVo.getDEVICENAME()+"--"+recordVo.getCONTENT());
                holder.tv_time.setText(recordVo.getADDTIME());
            }
            return convertView;

        }
        private final class ViewHolder{
            TextView tv_name_state;
            TextView tv_time;
        }
    }
}
