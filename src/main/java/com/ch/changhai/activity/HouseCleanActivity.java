/*
 * Shows a paged list of cleaning services near the user. init starts a location request, and
 * onLocationChanged stores the converted coordinates, marks the screen located and requests the
 * first page through initData. initData builds the list request from page, mDistance and the
 * coordinates. OnResponse appends each accepted page to listData, which the adapter shares, and
 * derives pageCount from the reported total. Pull-to-refresh, load-more and the distance menu each
 * change page, loadGeneration and listData before calling initData again, and tapping a row opens
 * HouseCleanDetails with that row as an extra.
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
import com.ch.changhai.adapter.HouseCleanAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsHouseCleanList;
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
 * 保洁服务
 */
public class HouseCleanActivity extends BaseActivity implements HttpListener,AMapLocationListener {

    // 当前页
    private int page = 1;
    // 总页数
    private int pageCount = 0;
    /**
     * Tags every request. OnResponse drops any reply whose type differs from the current value, so
     * bumping it on refresh or on a distance change discards late pages from the earlier query.
     */
    private int loadGeneration = 1;
    // 搜索半径
    private int mDistance = 500;
    //纬度
    private String Lat;
    //经度
    private String Lng;
    /**
     * Stays false until the first location callback; until then initData sends nothing, even if a
     * refresh is triggered.
     */
    private boolean isLocated = false;

    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.lv_message)
    ListView lvMessage;


    private C2BHttpRequest c2BHttpRequest;

    HouseCleanAdapter adapter;
    List<RsHouseCleanList.HouseCleanList> listData;

    RsHouseCleanList rsHouseCleanVO;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;


    @Override
    protected int getContentView() {
        return R.layout.activity_house_clean;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        ButterKnife.bind(this);

        setTitle("保洁服务");
       setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        c2BHttpRequest = new C2BHttpRequest(this, this);

        listData = new ArrayList<>();

        adapter = new HouseCleanAdapter(this, listData);
        lvMessage.setAdapter(adapter);

        // The default radius is the last entry of array_distance_value, matching the last-index
        // type_position given to the drop-down.
        int[] values = getResources().getIntArray(R.array.array_distance_value);
        mDistance = values[values.length - 1];
        getData();
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", HouseCleanActivity.this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The key is computed from the user id and the same timestamp string that is sent as
        // TIMESTAMP.
        String key = c2BHttpRequest.getKey(userId, timestamp);
        // Once located, a null Lat means no fix was stored, so the request is sent without the
        // LAT, LNG and raidus parameters.
        if (isLocated) {
            if(Lat!=null){
                c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/housekeepingList" + "?USERID=" + userId
                        + "&TYPE=01"
                        + "&PAGE=" + page + "&NUM=" + 15
                        + "&LAT=" + Lat+"&LNG="+Lng +"&raidus="+mDistance
                        + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, loadGeneration);
            }else{
                c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/housekeepingList" + "?USERID=" + userId
                        + "&TYPE=01"
                        + "&PAGE=" + page + "&NUM=" + 15
                        + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, loadGeneration);
            }
        }
    }
    private void getData() {
        ALocation.getMapLocationClient().setLocationListener(this);
        ALocation.getMapLocationClient().startLocation();
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;  // 当前页
                // Invalidates replies still in flight for the old list before clearing it, so they
                // can't be appended to the fresh page 1.
                loadGeneration++;
                listData.clear();
                adapter.notifyDataSetChanged();
                initData();
                // The header is closed after a fixed 2000 ms delay, whether or not the reply has
                // arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // pageCount is 0 until a non-empty page arrives, so load-more before that only
                // shows the all-loaded toast. Example: with TOTAL 31, pageCount is 3; on page 3
                // this check fails and no request is sent.
                if (page < pageCount) {
                    // page is advanced before the request is sent. If this page fails, OnResponse
                    // steps it back so the next load-more retries it.
                    page++;
                    initData();
                    refreshlayout.finishLoadMore(1000);
                } else {
                    refreshlayout.finishLoadMore(1000);
                    ToastUtil.showMessage(HouseCleanActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position maps straight into listData because the adapter was built on this same
                // list object.
                RsHouseCleanList.HouseCleanList houseCleanList = listData.get(position);
                Intent intent = new Intent(HouseCleanActivity.this, HouseCleanDetails.class);
                // The row is read back in HouseCleanDetails with getSerializableExtra under the
                // same key.
                intent.putExtra("houseclean", houseCleanList);
                startActivity(intent);
            }
        });

        // 设置下拉菜单
        List<String> strings = new ArrayList<>();
        strings.add("附近");
        dropDownMenu.setDropDownMenu(strings, initDropViewData(), null);
        dropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int index, int position, Object obj) {
                int[] values = getResources().getIntArray(R.array.array_distance_value);
                // position indexes array_distance_value, so that array needs at least as many
                // entries as the array_distance labels offered in the menu.
                mDistance = values[position];

                page = 1;
                loadGeneration++;
                listData.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
    }

    private List<HashMap<String, Object>> initDropViewData() {
        List<HashMap<String, Object>> data = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("type_key", 1);
        map.put("type_value", getResources().getStringArray(R.array.array_distance));
        // Marks the last distance label as the initial selection, the same last entry that init
        // used for mDistance.
        map.put("type_position", getResources().getStringArray(R.array.array_distance).length - 1);
        data.add(map);
        return data;
    }

    @Override
    public void OnResponse(String response, int type) {
        // A stale reply from a superseded query is dropped without touching the list or page.
        if (type != loadGeneration) {
            return;
        }
        boolean loaded = false;
        if (response != null) {
            rsHouseCleanVO = DataPaser.json2Bean(response, RsHouseCleanList.class);
            // Only a parsed body whose code equals "101" counts as loaded. A null response, a null
            // parse result or any other code leaves the list untouched.
            if (rsHouseCleanVO != null
                    && "101".equals(rsHouseCleanVO.getCode())) {
                loaded = true;
                if (rsHouseCleanVO.getData() != null && rsHouseCleanVO.getData().size() > 0) {
                    listData.addAll(rsHouseCleanVO.getData());
                    // pageCount is the total divided by the page size of 15, rounded up. For
                    // example, TOTAL 31 gives 31/15 = 2 with remainder 1, so 3 pages. A loaded but
                    // empty page keeps the previous pageCount.
                    pageCount = rsHouseCleanVO.getMap().getTOTAL() / 15;
                    if ((rsHouseCleanVO.getMap().getTOTAL() % 15) != 0) {
                        pageCount++;
                    }
                }
            }
        }
        // Undoes the increment from load-more so the failed page is requested again; page 1 is
        // never decremented.
        if (!loaded && page > 1) {
            page--;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 定位结果回调
     * @param amapLocation 位置信息类
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Set even when the callback carries a null location or an error. initData then still
        // runs, falling back to the coordinate-free request if no earlier fix stored Lat.
        isLocated = true;
        if (amapLocation != null) {
            // 定位成功时转换为百度坐标
            if (amapLocation.getErrorCode() == 0) {
                // The converter takes longitude then latitude and returns them in the same order,
                // hence d[1] for Lat and d[0] for Lng.
                double[] d = ECGeoCoordinateTransformUtil.
                        gcj02tobd09(amapLocation.getLongitude(), amapLocation.getLatitude());

                // Also written to App's static Lat and Lng.
                App.Lat = Lat = String.valueOf(d[1]);
                App.Lng = Lng = String.valueOf(d[0]);
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
        // Resets to page 1 and clears the list, but leaves loadGeneration unchanged.
        page = 1;// 当前页
        listData.clear();
        initData();

        // Stopping after the first callback makes each startLocation deliver a single fix.
        ALocation.getMapLocationClient().stopLocation();//停止定位
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener keeps the client obtained from ALocation from calling back into a
        // destroyed activity. The client is stopped only if it is still running.
        ALocation.getMapLocationClient().unRegisterLocationListener(this);
        if(ALocation.getMapLocationClient().isStarted()){
            ALocation.getMapLocationClient().stopLocation();
        }
    }
}
