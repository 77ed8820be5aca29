/*
 * Lists lock-service providers fetched page by page from a remote list endpoint, filtered by the
 * device location and a chosen radius once a fix is available. init binds the views, attaches the
 * adapter to listData and starts a location request. onLocationChanged marks the activity as
 * located, converts and stores the coordinates, resets paging and calls initData, which builds the
 * request URL. OnResponse parses each reply, appends it to listData and recomputes pageCount.
 * Pull-to-refresh, load-more and the distance menu all reset or advance page and call initData
 * again, and tapping a row opens OpenLockDetails with that item.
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
import com.ch.changhai.adapter.OpenLockAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsOpenLockVO;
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

public class OpenLockActivity extends BaseActivity implements HttpListener,AMapLocationListener {
    /**
     * The one backing list shared with the adapter; responses append to it, so every reset clears
     * it first.
     */
    List<RsOpenLockVO.OpenLockList> listData;
    RsOpenLockVO rsOpenLockVO;
    private C2BHttpRequest c2BHttpRequest;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    /**
     * page is the 1-based page to request next; pageCount is the page total from the last
     * non-empty response, 0 until one arrives.
     */
    private int page = 1;
    private int pageCount = 0;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    OpenLockAdapter adapter;
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;
    /**
     * Sent as the raidus parameter; init replaces it with the last configured value, and the menu
     * later replaces that.
     */
    private int mDistance = 500;
    /**
     * BD-09 coordinates as strings, null until a successful fix.
     */
    private String  Lat,Lng;
    /**
     * Gates initData: false until the first location callback, whether that fix succeeded or
     * failed.
     */
    private boolean isLocated = false;


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("开锁换锁");
        setTopLeftButton(new OnClickListener() {

            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        listData = new ArrayList<>();


        adapter = new OpenLockAdapter(this, listData);

        lvMessage.setAdapter(adapter);
        // No list request starts here; the first page loads from the location callback.
        getData();

        int[] mArrayDistance = getResources().getIntArray(R.array.array_distance_value);
        // Last entry of array_distance_value, matching the menu default that initDropViewData sets
        // to the last label; the value and label arrays must stay aligned index by index.
        mDistance = mArrayDistance[mArrayDistance.length-1];

    }

    @Override
    protected void initData() {
        // FKEY is derived from the user id and the current time, which are also sent as USERID and
        // TIMESTAMP.
        String user_id = PrefrenceUtils.getStringUser("userId", this);
        String time = System.currentTimeMillis() + "";
        String FKEY = c2BHttpRequest.getKey(user_id, time);
        // Only request once the location callback has fired; include coordinates when available
        if (isLocated) {
            // After a failed fix the list is requested without LAT, LNG and radius; the page size
            // is fixed at 15, the same divisor OnResponse uses for pageCount.
            if (Lat == null) {
                c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/housekeepingList?USERID=" + user_id + "&TYPE=05&PAGE=" + page + "&NUM=15&FKEY=" + FKEY + "&TIMESTAMP=" + time, 1);
            } else {
                c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/housekeepingList?USERID=" + user_id + "&TYPE=05&PAGE=" + page + "&NUM=15&LAT=" + Lat + "&LNG=" + Lng + "&raidus=" + mDistance + "&FKEY=" + FKEY + "&TIMESTAMP=" + time, 1);
            }
        }
    }
    private void getData() {
        // Registers this activity on the shared location client; onLocationChanged stops the
        // client after the first callback.
        ALocation.getMapLocationClient().setLocationListener(this);
        ALocation.getMapLocationClient().startLocation();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_open_lock;
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Cleared and redrawn before the request because OnResponse appends rather than
                // replaces.
                listData.clear();
                adapter.notifyDataSetChanged();
                initData();
                // The header closes after a fixed 2000 ms, whatever the response timing.
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the check: with pageCount 3 on page 3 it becomes 4, exceeds
                // 3, and only the end-of-data toast appears; before any data pageCount is 0, so
                // the toast appears at once.
                page++;
                if (page <= pageCount) {
                    initData();
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(OpenLockActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listData directly, the same list the adapter was built on.
                RsOpenLockVO.OpenLockList openLockList = listData.get(position);
                Intent intent = new Intent(OpenLockActivity.this, OpenLockDetails.class);
                // Passed as a Serializable extra; OpenLockDetails reads it under the same
                // "openlock" key.
                intent.putExtra("openlock", openLockList);
                startActivity(intent);
            }
        });

        List<String> colums = new ArrayList<>();
        colums.add("附近");
        // A single "nearby" column whose options come from initDropViewData.
        dropDownMenu.setDropDownMenu(colums,initDropViewData(),null);

        dropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int indexMenze, int indexInMenze, Object obj) {
                // indexInMenze picks the value at the same index as the chosen label in
                // array_distance; the list then restarts at page 1 with the new radius.
                int[] mArrayDistance = getResources().getIntArray(R.array.array_distance_value);
                mDistance = mArrayDistance[indexInMenze];
                page = 1;
                listData.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });

    }

    private List<HashMap<String, Object>> initDropViewData(){
        List<HashMap<String, Object>> mSourceData = new ArrayList<>();

        HashMap<String,Object> distanceMenu = new HashMap<>();
        distanceMenu.put("type_key", 1);
        distanceMenu.put("type_value", getResources().getStringArray(R.array.array_distance));
        // Preselects the last label so the shown choice matches the default mDistance set in init.
        distanceMenu.put("type_position", getResources().getStringArray(R.array.array_distance).length -1);
        mSourceData.add(distanceMenu);

        return mSourceData;
    }

    @Override
    public void OnResponse(String result, int order) {
        if (result != null) {
            // A null result, unparsable JSON, a code other than "101" or an empty data array leave
            // listData and pageCount unchanged; the adapter is still notified below.
            rsOpenLockVO = DataPaser.json2Bean(result, RsOpenLockVO.class);
            if (rsOpenLockVO != null) {
                if ("101".equals(rsOpenLockVO.getCode())) {
                    if (rsOpenLockVO.getData() != null && rsOpenLockVO.getData().size() > 0) {
                        listData.addAll(rsOpenLockVO.getData());
                        // Ceiling division by the page size 15: TOTAL 31 gives 2 with remainder 1,
                        // so pageCount 3; TOTAL 30 gives exactly 2.
                        pageCount = rsOpenLockVO.getMap().getTOTAL() / 15;
                        int remainder = rsOpenLockVO.getMap().getTOTAL() % 15;
                        if (remainder != 0) {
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
        // Set before the null and error checks, so even a failed fix lets initData send a request,
        // then without coordinates.
        isLocated = true;
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                double[] lngAndLat;

                // The fix is converted from GCJ-02 to BD-09; the returned array holds longitude at
                // index 0 and latitude at index 1.
                lngAndLat = ECGeoCoordinateTransformUtil.gcj02tobd09(aMapLocation.getLongitude(), aMapLocation.getLatitude());

                // Also stored in the App static fields.
                App.Lat = Lat = String.valueOf(lngAndLat[1]);
                App.Lng = Lng = String.valueOf(lngAndLat[0]);
            } else {

                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
        // Restarts paging from page 1 with an empty list, then stops the client so only this first
        // callback triggers a load.
        page = 1;
        listData.clear();
        initData();
        ALocation.getMapLocationClient().stopLocation();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the shared client no longer calls back into this destroyed activity, and
        // stops it only if it is still running.
        ALocation.getMapLocationClient().unRegisterLocationListener(this);
        if (ALocation.getMapLocationClient().isStarted()) {
            ALocation.getMapLocationClient().stopLocation();
        }
    }
}
