/*
 * Shows a paged list of express-delivery service entries near the user. Startup asks the shared
 * location client for one fix. The location callback stores converted coordinates, resets paging
 * and calls initData, which sends a signed GET request only after that callback has run.
 * OnResponse appends each page to listData and works out pageCount, which load-more checks before
 * asking for the next page. Refresh, distance selection and the location callback all reset page
 * to 1 and clear listData first, and tapping a row passes that entry to ExpressDetails.
 */
package com.ch.changhai.activity;

import android.annotation.SuppressLint;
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
import com.ch.changhai.adapter.ExpressAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsExpressVO;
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
 * 快递服务
 */

public class ExpressActivity extends BaseActivity implements HttpListener, AMapLocationListener {
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;//下拉框
    @BindView(R.id.lv_express)
    ListView lvExpress;//列表
    ExpressAdapter adapter;
    List<RsExpressVO.ExpressList> listData;
    RsExpressVO rsExpressVO;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * page is 1-based and is sent as PAGE. pageCount stays 0 until a response with data arrives,
     * so a load-more before then reports that everything is loaded.
     */
    private int page = 1;
    private int pageCount = 0;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Radius sent as raidus. init overwrites it with the last value of array_distance_value, and
     * the drop-down choice overwrites it later.
     */
    private int mDistance = 500;//默认距离
    /**
     * Both stay null when the location fix fails, which makes initData leave out the coordinate
     * parameters.
     */
    private String Lat, Lng;
    /**
     * Gate for initData. onLocationChanged sets it whether or not the fix succeeded, so no list
     * request is sent before the first location callback.
     */
    private boolean isLocated = false;//是否已经定位过

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("快递服务");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        listData = new ArrayList<>();
        adapter = new ExpressAdapter(this, listData);
        lvExpress.setAdapter(adapter);
        // Starts locating; the first list load comes from onLocationChanged, not from here.
        getData();
        int[] ints = getResources().getIntArray(R.array.array_distance_value);
        // The default radius is the last array entry, which matches the drop-down, whose
        // type_position also preselects the last item.
        mDistance = ints[ints.length - 1];//默认取最后一个距离
    }

    @Override
    protected void initData() {
        String userid = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        // The key is derived from the user id and the same timestamp that is sent as TIMESTAMP, so
        // both must come from this one call.
        String fkey = c2BHttpRequest.getKey(userid, timestamp);
        if (isLocated) {
            // Without coordinates the request leaves out LAT, LNG and raidus, so the chosen
            // distance is not sent.
            if (Lat != null) {//有经纬度
                c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/housekeepingList?USERID=" + userid + "&TYPE=06&PAGE=" + page + "&NUM=15&LAT=" + Lat + "&LNG=" + Lng + "&raidus=" + mDistance + "&FKEY=" + fkey + "&TIMESTAMP=" + timestamp, 1);
            } else {
                c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/housekeepingList?USERID=" + userid + "&TYPE=06&PAGE=" + page + "&NUM=15&FKEY=" + fkey + "&TIMESTAMP=" + timestamp, 1);
            }
        }

    }

    //获取经纬度
    private void getData() {
        // Registers this activity as the listener on the shared location client; onDestroy
        // unregisters it.
        ALocation.getMapLocationClient().setLocationListener(this);//设置回调地址
        ALocation.getMapLocationClient().startLocation();//获取位置信息
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));//刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page and empties the list before reloading, because
                // OnResponse only appends.
                page = 1;
                listData.clear();
                adapter.notifyDataSetChanged();
                initData();
                // Ends the refresh animation after a fixed 2000 ms, not when the response arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before the check. For example, with pageCount 3 a load-more
                // from page 3 makes page 4, which fails the check and shows the all-loaded
                // message.
                page++;
                if (page <= pageCount) {
                    initData();
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(ExpressActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvExpress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes listData directly. The entry goes as a Serializable extra
                // under the key express, which ExpressDetails reads.
                RsExpressVO.ExpressList data = listData.get(i);
                Intent intent = new Intent(ExpressActivity.this, ExpressDetails.class);
                intent.putExtra("express", data);
                startActivity(intent);

            }
        });

        //下拉框
        List<String> dropDownMenulist = new ArrayList<>();
        dropDownMenulist.add("附近");
        // One menu tab, labelled with the nearby title, whose items come from initDropViewData.
        dropDownMenu.setDropDownMenu(dropDownMenulist, initDropViewData(), null);
        dropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {

            @Override
            public void onSelectDefaultMenu(int menuPosition, int itemPosition, Object o) {
                int[] ints = getResources().getIntArray(R.array.array_distance_value);
                // itemPosition indexes array_distance_value, so that array must line up with the
                // array_distance labels shown in the menu.
                mDistance = ints[itemPosition];
                page = 1;
                listData.clear();
                initData();
            }

        });
    }

    /**
     * Builds the single menu column: type_value holds the labels and type_position holds the
     * preselected index, which is the last label.
     */
    private List<HashMap<String, Object>> initDropViewData() {

        List<HashMap<String, Object>> list01 = new ArrayList<>();

        HashMap<String, Object> item_map01 = new HashMap<String, Object>();
        item_map01.put("type_key", 1);
        item_map01.put("type_value", getResources().getStringArray(R.array.array_distance));
        item_map01.put("type_position", getResources().getStringArray(R.array.array_distance).length - 1); //默认选中最后一项
        list01.add(item_map01);

        return list01;
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        if (result != null) {
            // A page is appended only when the body parses, its code equals the string 101 and its
            // data list is non-empty; anything else leaves listData unchanged.
            rsExpressVO = DataPaser.json2Bean(result, RsExpressVO.class);
            if (rsExpressVO != null && "101".equals(rsExpressVO.getCode())) {
                if (rsExpressVO.getData() != null && rsExpressVO.getData().size() > 0) {
                    listData.addAll(rsExpressVO.getData());
                    // pageCount is TOTAL divided by the page size 15, rounded up. For example,
                    // TOTAL 32 gives 32/15 = 2, plus 1 for the remainder 2, so 3 pages.
                    pageCount = (rsExpressVO.getMap().getTOTAL()) / 15;
                    if (rsExpressVO.getMap().getTOTAL() % 15 != 0) {
                        pageCount++;
                    }

                }
            }
        }
        // Runs even when nothing was appended, so a clear done before the request still shows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Set before the result is checked, so a failed fix still lets initData request the list
        // without coordinates.
        isLocated = true;
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // The returned array holds longitude at index 0 and latitude at index 1. The
                // values are also stored on App.
                double[] doubles = ECGeoCoordinateTransformUtil.gcj02tobd09(aMapLocation.getLongitude(), aMapLocation.getLatitude());
                App.Lat = Lat = String.valueOf(doubles[1]);//纬度
                App.Lng = Lng = String.valueOf(doubles[0]);//经度
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
        page = 1;
        listData.clear();
        initData();
        // Stops after the first callback, so the list uses a single fix and does not follow
        // movement.
        ALocation.getMapLocationClient().stopLocation();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_express;
    }

    /**
     * Unregisters from the shared client and stops it, so it no longer calls back into this
     * finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ALocation.getMapLocationClient().unRegisterLocationListener(this);
        if (ALocation.getMapLocationClient().isStarted()) {
            ALocation.getMapLocationClient().stopLocation();
        }

    }
}
