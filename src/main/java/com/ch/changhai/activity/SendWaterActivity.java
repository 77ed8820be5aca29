/*
 * Shows a paged, pull-to-refresh list of nearby water delivery offers, filtered by a distance
 * menu, and opens SendWaterDetails for a tapped row. init starts a one-shot location request.
 * onLocationChanged converts the fix to BD-09 coordinates, resets to page 1 and calls initData.
 * initData builds the list query and sends it through C2BHttpRequest, whose reply arrives in
 * OnResponse, which appends rows and works out the page count. Refresh, load-more and distance
 * changes all go back through initData, sharing page, pageCount, listData and mDistance. Nothing
 * is requested before the first location callback.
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
import com.ch.changhai.adapter.SendWaterAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsSendWaterVO;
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

public class SendWaterActivity extends BaseActivity implements HttpListener, AMapLocationListener {


    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * One-based page number sent as PAGE. It goes back to 1 whenever the list is rebuilt.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response. It is 0 until then, so load-more shows
     * the all-loaded toast: page 2 is greater than 0.
     */
    private int pageCount = 0;
    /**
     * This same list object backs the adapter, so it is changed in place and the adapter is
     * notified; it is never replaced.
     */
    List<RsSendWaterVO.SendWaterList> listData;
    SendWaterAdapter adapter;
    RsSendWaterVO rsSendWaterVO;
    /**
     * BD-09 latitude as text. It stays null when the location fix fails, which makes initData send
     * the query without a position.
     */
    private String Lat;
    private String Lng;
    /**
     * Radius sent as the raidus parameter. init replaces this starting value with the last
     * distance value.
     */
    private int mDistance = 500;
    private boolean isLocated = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_send_water;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must happen before lvMessage is used on the next lines.
        ButterKnife.bind(this);
        setTitle("送水服务");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
         // Replies to requests made through this object come back to this activity's OnResponse.
         c2BHttpRequest = new C2BHttpRequest(this, this);
        listData = new ArrayList<>();
        adapter = new SendWaterAdapter(this, listData);
        lvMessage.setAdapter(adapter);
        getData();
        int[] array = getResources().getIntArray(R.array.array_distance_value);
        // Taking the last value matches the menu's default position set in initDropViewData, so
        // the first radius agrees with the label the menu shows.
        mDistance = array[array.length - 1];

    }

    @Override
    protected void initData() {

        String userId = PrefrenceUtils.getStringUser("userId", this);

        String timeStamp = System.currentTimeMillis() + "";
        // The same timeStamp string goes into both the key and the TIMESTAMP parameter.
        String fkey = c2BHttpRequest.getKey(userId, timeStamp);
        // Until a location callback arrives, no request is made. After a failed fix, LAT, LNG and
        // raidus are left out. NUM=15 must match the divisor used in OnResponse.
        if (isLocated) {
            if (Lat != null) {
                c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appCommInformation/housekeepingList" + "?USERID=" + userId + "&TYPE=07&PAGE=" + page + "&NUM=15"
                        + "&LAT=" + Lat + "&LNG=" + Lng + "&raidus=" + mDistance + "&FKEY=" + fkey + "&TIMESTAMP=" + timeStamp, 1);
            } else {
                c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appCommInformation/housekeepingList" + "?USERID=" + userId + "&TYPE=07&PAGE=" + page + "&NUM=15"
                        + "&FKEY=" + fkey + "&TIMESTAMP=" + timeStamp, 1);
            }
        }

    }

    private void getData() {
        ALocation.getMapLocationClient().setLocationListener(this);//设置定位回调监听
        ALocation.getMapLocationClient().startLocation();
    }


    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Rows are cleared and the adapter notified before refetching, so old rows
                // disappear at once and the new page 1 is not appended to them.
                page = 1;
                listData.clear();
                adapter.notifyDataSetChanged();
                initData();
                refreshlayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is moved on before the check. With pageCount 3, loading from page 3
                // gives page 4, which is over 3, so the toast shows and no request is sent.
                page++;
                if (page <= pageCount) {
                    initData();
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(SendWaterActivity.this, "数据已全部加载完毕!");
                }

            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position indexes listData directly because the adapter shows that list.
                // The row goes on as the Serializable "sendWater" extra that SendWaterDetails
                // reads.
                RsSendWaterVO.SendWaterList send = listData.get(i);
                Intent intent = new Intent(SendWaterActivity.this, SendWaterDetails.class);
                intent.putExtra("sendWater", send);
                startActivity(intent);
            }
        });
        List<String> mDistanceItems = new ArrayList<>();
        mDistanceItems.add("附近");
        // One menu titled "附近". Its options and default position come from initDropViewData.
        dropDownMenu.setDropDownMenu(mDistanceItems, initDropViewData(), null);

        dropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int menuIndex, int posintion, Object obj) {
                //返回distance_value数组的位置，根据位置取到distance_value里面的值
                int[] array = getResources().getIntArray(R.array.array_distance_value);
                // The position is read from the array_distance_value array, so that array must
                // have the same length and order as the array_distance labels shown in the menu.
                mDistance = array[posintion];
                page = 1;
                listData.clear();
                adapter.notifyDataSetChanged();
                initData();

            }
        });


    }

    /**
     * Builds the setup for the single menu: its key, its labels, and a default position at the
     * last (farthest) entry.
     */
    private List<HashMap<String, Object>> initDropViewData() {
        List<HashMap<String, Object>> listData = new ArrayList<>();

        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("type_key", 1);
        hashMap1.put("type_value", getResources().getStringArray(R.array.array_distance));
        hashMap1.put("type_position", getResources().getStringArray(R.array.array_distance).length - 1);//默认显示为最远距离；
        listData.add(hashMap1);

        return listData;
    }


    @Override
    public void OnResponse(String result, int id) {
        // A null result skips parsing, but the adapter is still notified below.
        if (result != null) {
            rsSendWaterVO = DataPaser.json2Bean(result, RsSendWaterVO.class);

            if (rsSendWaterVO != null) {
                // Only code "101" counts as success. An empty data list leaves both rows and
                // pageCount unchanged.
                if ("101".equals(rsSendWaterVO.getCode())) {
                    if (rsSendWaterVO.getData() != null && rsSendWaterVO.getData().size() > 0) {
                        listData.addAll(rsSendWaterVO.getData());
                        // Rounds up. TOTAL 31 gives 31/15 = 2 with remainder 1, so 3 pages. TOTAL
                        // 30 gives exactly 2.
                        pageCount = rsSendWaterVO.getMap().getTOTAL() / 15;
                        if (rsSendWaterVO.getMap().getTOTAL() % 15 != 0) {
                            pageCount = pageCount + 1;
                        }
                    }

                }
            }

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Set even for a null or failed fix, so the list still loads, just without a position.
        isLocated = true;
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                double[] bd_lonlat = ECGeoCoordinateTransformUtil.gcj02tobd09(amapLocation.getLongitude(), amapLocation.getLatitude());

                App.Lat = Lat = String.valueOf(bd_lonlat[1]);
                App.Lng = Lng = String.valueOf(bd_lonlat[0]);
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
        // Every location callback rebuilds the list from page 1. Stopping the client afterwards
        // makes the lookup a one-shot.
        page = 1;
        listData.clear();
        initData();
        ALocation.getMapLocationClient().stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client comes from a static accessor, so the listener is removed to stop callbacks to
        // this destroyed activity.
        ALocation.getMapLocationClient().unRegisterLocationListener(this);
        if (ALocation.getMapLocationClient().isStarted()) {
            ALocation.getMapLocationClient().stopLocation();
        }
    }
}
