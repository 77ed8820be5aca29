/*
 * Shows a paged, pull-to-refresh list of pipe-cleaning service entries fetched from the
 * housekeepingList endpoint with TYPE=04, optionally filtered by the device's location and a
 * chosen radius. Startup asks the location client for a fix, and onLocationChanged stores the
 * converted coordinates, resets to page 1, issues the first request through initData and then
 * stops locating. Refresh, load-more and the distance menu each adjust page, the generation
 * counter and the shared listData before calling initData again. OnResponse drops replies whose
 * request code is not the current loadGeneration, appends accepted rows to listData and recomputes
 * pageCount from the server total.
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
import com.ch.changhai.adapter.GuanDaoAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsGuanDaoList;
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
 * 管道疏通
 */
public class GuandaoActivity extends BaseActivity implements HttpListener, AMapLocationListener {
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;

    @BindView(R.id.lv_message)
    ListView lvMessage;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * 1-based page number sent as PAGE; load-more advances it, and OnResponse steps it back when a
     * later page fails, so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Number of pages derived from the server TOTAL at 15 rows per page; it stays 0 until a
     * successful non-empty reply arrives, so until then load-more only reports that everything is
     * loaded.
     */
    private int pageCount = 0;
    /**
     * Passed as the request code to getHttpResponse and compared in OnResponse; refresh and
     * distance changes increment it so replies to earlier requests are ignored. Example: a reply
     * tagged 2 that arrives after a refresh raised the counter to 3 is dropped.
     */
    private int loadGeneration = 1;

    /**
     * Radius sent as the raidus parameter; init overwrites it with the last entry of
     * array_distance_value, and the menu replaces it with the selected entry.
     */
    private int mDistance=500;
    /**
     * initData sends nothing until the first location callback sets this flag, whether or not that
     * fix succeeded.
     */
    private boolean isLocated = false;

    GuanDaoAdapter adapter;
    /**
     * Shared with the adapter: it is only cleared and appended to, never replaced, so
     * notifyDataSetChanged picks up every change.
     */
    List<RsGuanDaoList.GuanDaoList> listData;
    RsGuanDaoList rsGuanDaoList;


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("管道疏通");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        listData = new ArrayList<>();
        adapter = new GuanDaoAdapter(this, listData);
        lvMessage.setAdapter(adapter);
        // No request is sent here; the first request goes out from onLocationChanged once a
        // location result arrives.
        getData();
        // The default radius is the last distance value, which matches the last label that
        // initDropViewData preselects in the menu.
        int[] dissStr = getResources().getIntArray(R.array.array_distance_value);
        mDistance = dissStr[dissStr.length-1];

    }

    @Override
    protected void initData() {
        String mUserId = PrefrenceUtils.getStringUser("userId", this);
        String time = System.currentTimeMillis() + "";
        // The key is derived from the user id and the same timestamp that is sent as TIMESTAMP.
        String key = c2BHttpRequest.getKey(mUserId, time);
        if(isLocated){
            // Lat stays null when no fix has succeeded, and the request then omits LAT, LNG and
            // the radius.
            if(Lat!=null){
                c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/housekeepingList?" +
                        "USERID=" + mUserId + "&TYPE=04" + "&PAGE=" + page+"&NUM="+15+ "&LAT=" + Lat + "&LNG=" + Lng
                        +"&raidus="+mDistance + "&FKEY=" + key + "&TIMESTAMP=" + time, loadGeneration);
            }else{
                c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/housekeepingList?" +
                        "USERID=" + mUserId + "&TYPE=04" + "&PAGE=" + page+"&NUM=15"
                          + "&FKEY=" + key + "&TIMESTAMP=" + time, loadGeneration);
            }
        }
    }

    private void getData(){
        // Registers this activity on the shared location client; onDestroy unregisters it.
        ALocation.getMapLocationClient().setLocationListener(this);
        ALocation.getMapLocationClient().startLocation();
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starting over at page 1 under a new generation; listData is cleared first so
                // stale rows do not mix with the fresh first page.
                page = 1;
                loadGeneration++;
                listData.clear();
                adapter.notifyDataSetChanged();
                initData();
                // Ends the refresh animation after 2000 ms, without waiting for the reply.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced only when there is a next one, so the request in initData
                // uses it.
                if (page < pageCount) {
                    page++;
                    initData();
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(GuandaoActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list shows every loaded page, so look the item up there
                RsGuanDaoList.GuanDaoList model = listData.get(position);
                Intent intent = new Intent(GuandaoActivity.this, GuanDaoDetails.class);
                intent.putExtra("guandao", model);
                startActivity(intent);
            }
        });
        List<String> titleList = new ArrayList<>();
        titleList.add("附近");
        // The menu has a single column titled 附近, whose items come from initDropViewData.
        dropDownMenu.setDropDownMenu(titleList, initDropViewData(), null);
        dropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int indexMenu, int position, Object obj) {
                int[] dissStr = getResources().getIntArray(R.array.array_distance_value);
                // The selected position indexes array_distance_value, so that array has to line up
                // entry for entry with the array_distance labels shown in the menu.
                mDistance = dissStr[position];
                page = 1;
                loadGeneration++;
                listData.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

        });
    }
    /**
     * Builds the single menu column: type_value holds the distance labels and type_position
     * preselects the last one, matching the default mDistance set in init.
     */
    private List<HashMap<String,Object>> initDropViewData(){
        List<HashMap<String,Object>> data = new ArrayList<>();
        HashMap<String,Object>  nearByHashMap= new HashMap<>();
        nearByHashMap.put("type_key",1);
        nearByHashMap.put("type_value",getResources().getStringArray(R.array.array_distance));
        nearByHashMap.put("type_position",getResources().getStringArray(R.array.array_distance).length-1);
        data.add(nearByHashMap);
        return data;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_guandao;
    }

    @Override
    public void OnResponse(String response, int typeRequest) {
        // Stale replies are dropped before they can touch page, pageCount or listData.
        if (typeRequest != loadGeneration) {
            return;
        }
        boolean loaded = false;
        if (response != null) {
            rsGuanDaoList = DataPaser.json2Bean(response, RsGuanDaoList.class);
            // Any reply with code 101 counts as loaded, even when it holds no rows; only a null
            // response, an unparseable body or another code counts as a failure.
            loaded = rsGuanDaoList != null && "101".equals(rsGuanDaoList.getCode());
            if (rsGuanDaoList != null && "101".equals(rsGuanDaoList.getCode()) && rsGuanDaoList.getData() != null && rsGuanDaoList.getData().size() > 0) {
                listData.addAll(rsGuanDaoList.getData());
                // Ceiling division of TOTAL by the 15 rows requested per page: with TOTAL 31, 31 /
                // 15 gives 2 and the remainder 1 adds one more, so there are 3 pages.
                pageCount = rsGuanDaoList.getMap().getTOTAL() / 15;
                if (rsGuanDaoList.getMap().getTOTAL() % 15 != 0) {
                    pageCount++;
                }
            }
        }
        // A failed later page undoes the increment from load-more; if page 3 fails, page goes back
        // to 2 and the next load-more asks for page 3 again.
        if (!loaded && page > 1) {
            page--;
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Set before the result is checked, so a failed fix still lets initData send a request
        // without coordinates.
        isLocated = true;
        if (null != amapLocation) {
            if (amapLocation.getErrorCode() == 0) {

                // The AMap fix is converted from GCJ-02 to BD-09; the call takes longitude then
                // latitude and its result is read as [lng, lat], so index 1 becomes Lat.
                double[] latlng = ECGeoCoordinateTransformUtil.gcj02tobd09(amapLocation.getLongitude(),amapLocation.getLatitude());
                Lat= String.valueOf(latlng[1]);
                Lng= String.valueOf(latlng[0]);
                // The converted coordinates are also copied into App's static fields.
                App.Lat=Lat;
                App.Lng=Lng;
            } else {
                //定位失败
                Log.e("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
        // Every location callback restarts at page 1 with listData cleared before requesting.
        page = 1;
        listData.clear();
        initData();
        // Locating stops after the first callback, so only one fix feeds the list.
        ALocation.getMapLocationClient().stopLocation();
    }

    //地图相关
    private String Lat;
    private String Lng;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters first, then stops the client only if it is still running.
        ALocation.getMapLocationClient().unRegisterLocationListener(this);
        if(ALocation.getMapLocationClient().isStarted()){
            ALocation.getMapLocationClient().stopLocation();
        }

    }

}
