/*
 * Lists appliance repair services near the user, 15 per page, optionally limited to a radius
 * chosen in a one-column drop-down menu. init starts a location request. onLocationChanged stores
 * the coordinates, marks the screen as located and issues the first request; initData sends
 * nothing before that. OnResponse appends each page to listData and derives pageCount from the
 * server total, which load-more compares against page. Refresh, a new radius choice and a location
 * callback all restart from page 1 with an emptied list.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.ch.app.App;
import com.ch.changhai.R;
import com.ch.changhai.adapter.JiaDianAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsJiaDianVO;
import com.ch.util.AMap.ALocation;
import com.ch.util.ECGeoCoordinateTransformUtil;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 家电维修
 */
public class JiadianActivity extends BaseActivity implements HttpListener,AMapLocationListener {

    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.lv_message)
    ListView lvMessage;
    RsJiaDianVO rsJiaDianList;
    List<RsJiaDianVO.JiaDianList> listData;
    JiaDianAdapter adapter;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Page requested next; load-more increments it before comparing it with pageCount.
     */
    private int page = 1;
    /**
     * Number of pages for the current query, computed from the server total in OnResponse; it
     * stays zero until a non-empty response arrives.
     */
    private int pageCount = 0;
    /**
     * Search radius sent as raidus; init replaces the initial 500 with the last value of
     * array_distance_value.
     */
    private int mDistance = 500;
    private String Lat;
    private String  Lng;
    /**
     * Set on the first location callback, including a failed one, and never reset, so initData
     * sends nothing before a callback has arrived.
     */
    private boolean isLocated = false;


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("家电维修");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        listData = new ArrayList<>();
        adapter = new JiaDianAdapter(this, listData);
        lvMessage.setAdapter(adapter);
        // Only starts the location request; the first list request is sent from onLocationChanged,
        // not from here.
        getData();
        int[] value = this.getResources().getIntArray(R.array.array_distance_value);
        // The default radius is the last entry, which matches the drop-down's default position set
        // in initDropViewData.
        mDistance = value[value.length-1];
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this); //用户ID
        String timestamp = System.currentTimeMillis() + "";//时间戳
        String key = c2BHttpRequest.getKey(userId, timestamp);
        // Returns without a request until a location callback has arrived.
        if(!isLocated){
            return;
        }
        // Lat stays null when location failed, so the else branch sends the same query without
        // LAT, LNG and raidus.
        if(Lat != null) {
            c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud" +
                    "/appCommInformation/housekeepingList?" +
                    "USERID=" + userId +
                    "&TYPE=03" +
                    "&PAGE=" + page +
                    "&NUM=15" +
                    "&LAT=" + Lat +
                    "&LNG=" + Lng +
                    "&raidus=" + mDistance +
                    "&FKEY=" + key +
                    "&TIMESTAMP=" + timestamp, 1);
        }else{
            c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud" +
                    "/appCommInformation/housekeepingList?" +
                    "USERID=" + userId +
                    "&TYPE=03" +
                    "&PAGE=" + page +
                    "&NUM=15" +
                    "&FKEY=" + key +
                    "&TIMESTAMP=" + timestamp, 1);
        }
    }
    private void getData(){
        ALocation.getMapLocationClient().setLocationListener(this);
        ALocation.getMapLocationClient().startLocation();
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                listData.clear();
                adapter.notifyDataSetChanged();
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with pageCount 3 and page 3, a further load-more makes page 4, which
                // exceeds pageCount, so only the all-loaded toast is shown.
                page++;
                if (page <= pageCount) {
                    initData();
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(JiadianActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RsJiaDianVO.JiaDianList bean = listData.get(position);
                Intent intent = new Intent(JiadianActivity.this,JiadianDetails.class);
                intent.putExtra("jiadian",bean);
                startActivity(intent);
            }
        });
        List<String> data = new ArrayList<>();
        data.add("附近");
        dropDownMenu.setDropDownMenu(data, initDropViewData(), null);
        dropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int id, int index, Object savedId) {
                // index is the chosen position in array_distance and picks the radius at the same
                // position of array_distance_value, so the two arrays must line up.
                int[] value = JiadianActivity.this.getResources().getIntArray(R.array.array_distance_value);
                mDistance = value[index];
                page = 1;
                listData.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
    }

    private List<HashMap<String, Object>> initDropViewData() {
        List<HashMap<String, Object>> dropViewData = new ArrayList<HashMap<String, Object>>();

        HashMap<String, Object> type = new HashMap<>();
        type.put("type_key", 1);
        type.put("type_value", this.getResources().getStringArray(R.array.array_distance));
        // The default selection is the last distance label, which matches the mDistance chosen in
        // init.
        type.put("type_position", this.getResources().getStringArray(R.array.array_distance).length - 1);

        dropViewData.add(type);
        return dropViewData;
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_jiadian;
    }
    @Override
    public void OnResponse(String result, int flag) {
        if (result != null) {
            rsJiaDianList = DataPaser.json2Bean(result, RsJiaDianVO.class);
            if (rsJiaDianList != null) {
                if ("101".equals(rsJiaDianList.getCode())) {
                   if (rsJiaDianList.getData() != null && rsJiaDianList.getData().size()>0) {
                    listData.addAll(rsJiaDianList.getData());
                    // Rounds the total up to whole pages: a TOTAL of 31 gives 31 / 15 = 2 with
                    // remainder 1, so pageCount becomes 3. An empty or failed response leaves
                    // pageCount unchanged.
                    pageCount = rsJiaDianList.getMap().getTOTAL() / 15;
                    if (rsJiaDianList.getMap().getTOTAL()%15 !=0) {
                        pageCount = pageCount + 1;
                    }
                   }
                }

            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        isLocated = true;
        if(aMapLocation != null){
            if(aMapLocation.getErrorCode() == 0){
                // The returned pair is read as longitude at index 0 and latitude at index 1; both
                // values are stored here and in App.Lat and App.Lng.
                double[] latlng = ECGeoCoordinateTransformUtil.gcj02tobd09(aMapLocation.getLongitude(), aMapLocation.getLatitude());
                App.Lat=Lat= String.valueOf(latlng[1]);
                App.Lng=Lng = String.valueOf(latlng[0]);
            }else {
                //显示错误信息，ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError","location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
        // Runs whether or not the fix succeeded, so a failure still loads an unfiltered list;
        // location is stopped after this one callback.
        page = 1;
        listData.clear();
        initData();
        ALocation.getMapLocationClient().stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the location client so later callbacks do not reach it,
        // then stops the client if it is still running.
        ALocation.getMapLocationClient().unRegisterLocationListener(this);
        if(ALocation.getMapLocationClient().isStarted()){
            ALocation.getMapLocationClient().stopLocation();
        }
    }
}
