/*
 * Shows a paged list of housekeeping entries, filtered by a radius picked from a one-column
 * drop-down menu. init starts a single location fix, and onLocationChanged stores the coordinates
 * and triggers the first initData; initData sends nothing until a location callback has arrived.
 * Pull-to-refresh and menu changes reset to page 1 and raise loadGeneration, which travels as the
 * request code, so OnResponse can drop replies from earlier loads. OnResponse appends each page to
 * listData, which the adapter also reads, and derives pageCount, which decides whether load-more
 * sends a request.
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
import com.ch.changhai.adapter.HouseKeepAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsHousKeepVO;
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

public class HouseKeeperActivity extends BaseActivity implements HttpListener,AMapLocationListener {


    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private C2BHttpRequest c2BHttpRequest;
    RsHousKeepVO rsHousKeeepList;
    HouseKeepAdapter adapter;
    List<RsHousKeepVO.HouseKeepList> listData;
    private int page = 1;
    private int pageCount= 0;
    /**
     * Request code sent with each list request. OnResponse ignores replies carrying any other
     * value, so raising it discards pages still in flight from an earlier load.
     */
    private int loadGeneration = 1;
    /**
     * Sent as the raidus parameter. init replaces the 500 with the last value of
     * array_distance_value.
     */
    private int mDistance = 500;
    /**
     * Set by every location callback, even a failed or null one; initData builds no request while
     * it is false.
     */
    private boolean isLocated = false;

    private String Lat;
    private String Lng;


    @Override
    protected int getContentView() {
        return R.layout.activity_house_keeper;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setTitle("保姆服务");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this,this);
        listData = new ArrayList<>();
        adapter = new HouseKeepAdapter(this,listData);
        lvMessage.setAdapter(adapter);
        getData();
        //地图定位的距离默认范围设置
        int[] distance = getResources().getIntArray(R.array.array_distance_value);
        // Default to the last distance, the same entry initDropViewData marks as selected in the
        // menu.
        mDistance = distance[distance.length-1];
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId",this);
        String currentTime = System.currentTimeMillis()+"";
        // FKEY is computed from the user id and the same timestamp that is sent as TIMESTAMP.
        String fkey = c2BHttpRequest.getKey(userId,currentTime);
        if (isLocated){
            // Lat stays null when no fix succeeded, so the request is sent without LAT, LNG and
            // raidus.
            if (Lat != null) {
                String url = "http://203.0.113.10:8080/chcloud/appCommInformation/housekeepingList?USERID=" + userId +
                        "&TYPE=02&PAGE=" + page + "&NUM=15&LAT=" + Lat + "&LNG="+Lng
                +"&raidus="+mDistance+"&FKEY=" + fkey + "&TIMESTAMP=" + currentTime;
                c2BHttpRequest.getHttpResponse(url,loadGeneration);
            }else {
                String url = "http://203.0.113.10:8080/chcloud/appCommInformation/housekeepingList?USERID=" + userId +
                        "&TYPE=02&PAGE=" + page + "&NUM=15&FKEY=" + fkey + "&TIMESTAMP=" + currentTime;
                c2BHttpRequest.getHttpResponse(url,loadGeneration);
            }
        }
    }

    /*
    * 获取当前坐标
     */
    private void getData() {

        // The listener is set before starting, because onLocationChanged stores the coordinates
        // and starts the first load.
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
                // A new generation means a late reply for the old list is ignored instead of being
                // appended to the new one.
                loadGeneration++;
                listData.clear();
                adapter.notifyDataSetChanged();
                initData();
                // The header closes after a fixed 2000 ms delay, not when the reply arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageCount is 0 until a non-empty page arrives, so load-more before then only
                // shows the all-loaded toast. page is advanced before the request, and OnResponse
                // steps it back if the load fails.
                if (page < pageCount) {
                    page++;
                    initData();
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(HouseKeeperActivity.this, "数据已全部加载完毕!");
                }
            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RsHousKeepVO.HouseKeepList houseKeepList = listData.get(position);
                Intent intent = new Intent(HouseKeeperActivity.this,HouseKeepDetails.class);
                intent.putExtra("housekeep",houseKeepList);
                startActivity(intent);
            }
        });

        List<String> headerList = new ArrayList<>();
        headerList.add("附近");
        dropDownMenu.setDropDownMenu(headerList,initDropViewData(),null);
        //菜单点击事件回调方案
        dropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int menuPosition, int position, Object value) {
                int[] distance = getResources().getIntArray(R.array.array_distance_value);
                // position indexes the int array while the menu shows the string array, so
                // array_distance and array_distance_value must have the same length and order.
                mDistance = distance[position];
                page = 1;
                loadGeneration++;
                listData.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
    }


    /**
     * 将下拉菜单条目放入
     */
    private List<HashMap<String, Object>> initDropViewData(){

        List<HashMap<String, Object>> groups = new ArrayList<>();

        HashMap<String, Object> map;

        String[] distances = getResources().getStringArray(R.array.array_distance);

        map = new HashMap<>();
        map.put("type_key",1);
        map.put("type_value",distances);
        // Preselect the last entry so the menu agrees with the default mDistance set in init.
        map.put("type_position",distances.length-1);//设置总条目选中位置
        groups.add(map);

        return groups;
    }

    @Override
    public void OnResponse(String result, int resultCode) {
        // Reply belongs to a superseded load, so it is dropped.
        if (resultCode != loadGeneration) {
            return;
        }
        // Stays false when the result is null, fails to parse, or carries a code other than "101".
        boolean loaded = false;
        if (result !=null){
            rsHousKeeepList = DataPaser.json2Bean(result,RsHousKeepVO.class);
            if (rsHousKeeepList != null){
                if ("101".equals(rsHousKeeepList.getCode())){
                    loaded = true;
                    // An empty page with code "101" counts as loaded but leaves pageCount
                    // unchanged.
                    if (rsHousKeeepList.getData() != null && rsHousKeeepList.getData().size()>0){
                         listData.addAll(rsHousKeeepList.getData());
                         //计算总页数
                        pageCount = rsHousKeeepList.getMap().getTOTAL()/15;
                        if (rsHousKeeepList.getMap().getTOTAL()%15 != 0 ){
                            pageCount++;
                        }
                    }
                }
            }
        }
        // Undo the page++ from load-more so the next attempt asks for the same page again. For
        // example, a failed page 3 leaves page at 2.
        if (!loaded && page > 1) {
            page--;
        }
        adapter.notifyDataSetChanged();
    }

    /*
  *定位回调
   */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Set before the error check so initData still runs after a failed fix, using the request
        // without coordinates.
        isLocated = true;
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                //获取位置信息
               double[] lats = ECGeoCoordinateTransformUtil.gcj02tobd09(aMapLocation.getLongitude(),aMapLocation.getLatitude());
                App.Lat = Lat = String.valueOf(lats[1]);
                App.Lng = Lng = String.valueOf(lats[0]);
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
        // Every location callback restarts the list at page 1 with the current loadGeneration.
        page = 1;
        listData.clear();
        initData();
        // Only one fix is used, so updates stop after the first callback.
        ALocation.getMapLocationClient().stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop callbacks into this activity, then halt the client if it is still running.
        ALocation.getMapLocationClient().unRegisterLocationListener(this);
        if (ALocation.getMapLocationClient().isStarted()){
            ALocation.getMapLocationClient().stopLocation();
        }
    }


}
