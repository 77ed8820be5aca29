/*
 * Shows a paged list of household-service companies for the category passed in the intent,
 * filtered by distance, district and a debounced name search. The activity first gets location
 * permission if needed and takes one location fix. It stores the converted coordinates in App.Lat
 * and App.Lng and then loads page 1. Every filter pick, pull-to-refresh, search edit or new fix
 * resets page to 1, clears the list and calls initData (request tag 1), while a pull-up calls
 * loadMore (tag 2). OnResponse sends both kinds of reply to parseAndLoadData, which appends rows,
 * advances page and sets moreData. The fields page, moreData, loadingMore and the data list are
 * shared by all these paths, and the adapter displays data directly.
 */
package com.ch.changhai.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.ch.app.App;
import com.ch.changhai.R;
import com.ch.changhai.adapter.JZFWCompanyAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MaterialSpinner;
import com.ch.changhai.vo.RsJZFWCompany;
import com.ch.util.AMap.ALocation;
import com.ch.util.ECGeoCoordinateTransformUtil;
import com.ch.util.Util;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
   * 家政服务列表
 */

public class HouseHoldCategoryActivity extends BaseActivity implements HttpListener, JZFWCompanyAdapter.OnItemListener, AMapLocationListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.spinner_area)
    MaterialSpinner spinnerArea;
    @BindView(R.id.spinner_distance)
    MaterialSpinner spinnerDis;
    @BindView(R.id.spinner_bussiness_scope)
    MaterialSpinner spinnerBuss;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    /**
     * Built in init with this activity as its listener; replies come back through OnResponse with
     * the tag given to getHttpResponse.
     */
    C2BHttpRequest c2BHttpRequest;
    /**
     * Backing list handed to the adapter once in initEvent. It is always cleared and refilled in
     * place, followed by notifyDataSetChanged, so the adapter keeps seeing the same list object.
     */
    private List<RsJZFWCompany.Bean> data;
    private JZFWCompanyAdapter adapter;
    //选中的区域
    private String DISTRICT = "";
    //选中的距离
    private String DISTANCE = "";
    //选中的业务范围
    private String BUSSINESS_SCOPE = "";
    //搜索的关键字
    private String KEYWORD = "";
    //页数
    private int page = 1;
    //是否正在加载更多
    private boolean loadingMore = false;

    /**
     * Defaults to 0 when the intent has no CATEGORYID extra; sent as CATEGORYID in every list
     * request.
     */
    private int CATEGORYID;//服务类别id
    /**
     * Name and price are used only to forward them to HouseHoldYYActivity in onViewClicked.
     */
    private String CATEGORY_NAME;
    private String CATEGORY_PRICE;

    @Override
    protected int getContentView() {
        return R.layout.activity_house_hold_category;
    }

    /**
     * initEvent hands data to the adapter and the search watcher posts to myHandler, so both must
     * be created here before initEvent runs.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
        CATEGORYID = getIntent().getIntExtra("CATEGORYID", 0);
        CATEGORY_NAME = getIntent().getStringExtra("CATEGORY_NAME");
        CATEGORY_PRICE = getIntent().getStringExtra("CATEGORY_PRICE");
        myHandler = new MyHandler(this);
        data = new ArrayList<>();
        getData();
    }

    /**
     * With the permission granted, this registers this activity as the location listener and
     * starts a fix, which arrives in onLocationChanged. Without it, the permission is requested
     * with code 101. The answer comes back through onRequestPermissionsResult and the
     * EasyPermissions callbacks.
     */
    private void getData() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Have permission, do the thing!
            ALocation.getMapLocationClient().setLocationListener(this);
            ALocation.getMapLocationClient().startLocation();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }
        }

    }

    //获取家政服务公司列表
    @Override
    protected void initData() {
        // The same userId and a fresh millisecond timestamp feed getKey, and both are sent with
        // the request as FKEY and TIMESTAMP.
        String userId = PrefrenceUtils.getStringUser("userId", this);
        //当前时间戳
        String TIMESTAMP = "" + System.currentTimeMillis();
        //根据userId和当前时间戳获取校验码
        String key = c2BHttpRequest.getKey(userId, TIMESTAMP);
        // Asks for page number page with 15 rows, filtered by category, the last stored
        // coordinates, the encoded search text, district and distance. An unset filter is sent as
        // an empty value. Tag 1 makes OnResponse clear the list before adding rows, so this
        // replaces what is shown.
        c2BHttpRequest.getHttpResponse(
                "http://203.0.113.10:8080/chcloud/appHomeMarking/companylistAll.do?" +
                        "USERID=" + userId +
                        "&PAGE=" + page +
                        "&NUM=" + 15 +
                        "&CATEGORYID=" + CATEGORYID +
                        "&LAT=" + App.Lat +
                        "&LNG=" + App.Lng +
                        "&COMPANYNAME=" + encodeParam(etSearch.getText().toString()) +
                        "&DISTRICT=" + encodeParam(DISTRICT) +
                        "&DISTANCE=" + DISTANCE +
                        "&FKEY=" + key +
                        "&TIMESTAMP=" + TIMESTAMP, 1);
    }

    /**
     * Percent-encodes a query value as UTF-8, with null treated as an empty string. For example, a
     * space becomes "+" and each Chinese character becomes several %XX bytes. The catch only
     * satisfies the checked exception, since UTF-8 is a required charset on every Java platform.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Same query as initData but tagged 2, so OnResponse appends rather than replaces. page
     * already points at the next page, because parseAndLoadData advanced it after the last full
     * page.
     */
    protected void loadMore() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        //当前时间戳
        String TIMESTAMP = "" + System.currentTimeMillis();
        //根据userId和当前时间戳获取校验码
        String key = c2BHttpRequest.getKey(userId, TIMESTAMP);
        c2BHttpRequest.getHttpResponse(
                "http://203.0.113.10:8080/chcloud/appHomeMarking/companylistAll.do?" +
                        "USERID=" + userId +
                        "&PAGE=" + page +
                        "&NUM=" + 15 +
                        "&CATEGORYID=" + CATEGORYID +
                        "&LAT=" + App.Lat +
                        "&LNG=" + App.Lng +
                        "&COMPANYNAME=" + encodeParam(etSearch.getText().toString()) +
                        "&DISTRICT=" + encodeParam(DISTRICT) +
                        "&DISTANCE=" + DISTANCE +
                        "&FKEY=" + key +
                        "&TIMESTAMP=" + TIMESTAMP, 2);
    }

    @Override
    protected void initEvent() {
        //列表相关
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setFocusable(false);
        adapter = new JZFWCompanyAdapter(this, data, this);
        recyclerView.setAdapter(adapter);
        //下拉刷新
        BezierCircleHeader header = new BezierCircleHeader(this);
        smartRefresh.setRefreshHeader(header);
        header.getLayoutParams().height = Util.dp2px(this, 50);
        // Resets paging and the list, then reloads page 1. finishRefresh(1000) closes the header
        // after one second instead of waiting for the reply.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                //刷新后状态变更
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                loadingMore = false;
                initData();
                refreshLayout.finishRefresh(1000);
            }
        });
        // Three cases. If a load is already in flight, this just closes the footer, so repeated
        // pulls cannot request the same page twice. If more pages remain, it flags loadingMore and
        // asks for the next page. Otherwise it shows the all-loaded toast. OnResponse clears
        // loadingMore when the tag-2 reply arrives.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (loadingMore) {
                    refreshLayout.finishLoadMore();
                } else if (moreData) {
                    loadingMore = true;
                    loadMore();
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(HouseHoldCategoryActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        initSpinner();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each keystroke cancels the pending message 1 and schedules a new one
                // 500 ms out. Typing "abc" quickly therefore sends one request, 500 ms after the
                // "c".
                myHandler.removeMessages(1);
                myHandler.sendEmptyMessageDelayed(1, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //初始化下拉框
    private void initSpinner() {
        //距离
        final String[] disArray = new String[]{"500米", "1000米", "2000米", "5000米", "不限距离"};
        // Parallel to disArray by index. Picking "2000米" (position 2) sets DISTANCE to "2000",
        // while position 4, "不限距离", sets it to "" so the parameter goes out empty.
        final String[] disArrayValue = new String[]{"500", "1000", "2000", "5000", ""};
        spinnerDis.setItems(Arrays.asList(disArray));
        // Matches the initial empty DISTANCE.
        spinnerDis.setText("不限距离");
        spinnerDis.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                DISTANCE = disArrayValue[position];
                page = 1;
                moreData = true;
                data.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
        //区域
        final String[] areaArray = new String[]{"七星区", "叠彩区", "雁山区", "临桂区", "象山区", "秀峰区", "不限区域"};
        spinnerArea.setItems(areaArray);
        // Matches the initial empty DISTRICT.
        spinnerArea.setText("不限区域");
        spinnerArea.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                DISTRICT = areaArray[position];
                // The "no limit" item is mapped to an empty string, so no district name is sent
                // for it.
                if ("不限区域".equals(DISTRICT)) {
                    DISTRICT = "";
                }
                page = 1;
                moreData = true;
                data.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
        //业务范围
        spinnerBuss.setVisibility(View.GONE);
    }

    @OnClick({R.id.regis_back, R.id.iv_yy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.iv_yy:
                Intent intent = new Intent(this, HouseHoldYYActivity.class);
                // Only the name and price are passed on; CATEGORYID is not included.
                intent.putExtra("CATEGORY_NAME", CATEGORY_NAME).putExtra("CATEGORY_PRICE", CATEGORY_PRICE);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        ALocation.getMapLocationClient().setLocationListener(this);
        // Same two steps as the granted branch of getData, so the list loads once the fix arrives.
        ALocation.getMapLocationClient().startLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only when the user has permanently refused; an ordinary
        // refusal does nothing here. Returning from settings is handled in onActivityResult under
        // DEFAULT_SETTINGS_REQ_CODE.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("范围选择需要打开定位权限")
                    .setRationale("点击设置，进入应用信息页设置权限")
                    .build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // Settings may come back without the permission granted, so it is checked again before
            // starting location.
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                //有权限,可进行相关操作
                ALocation.getMapLocationClient().setLocationListener(this);
                ALocation.getMapLocationClient().startLocation();
            }
        }
    }

    /**
     * True while the last reply filled a whole page. Every reset sets it back to true,
     * parseAndLoadData clears it on a short page, and onLoadMore reads it.
     */
    public static boolean moreData = true;
    MyHandler myHandler;

    /**
     * Runs the debounced search reload for message 1. The weak reference lets it skip the work
     * once the activity it was built with is gone.
     */
    private class MyHandler extends Handler {
        private final WeakReference<Activity> mActivty;

        private MyHandler(Activity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivty.get() == null) return;
            switch (msg.what) {
                case 1:
                    moreData = true;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    initData();
                    break;
            }
        }
    }

    @Override
    public void OnResponse(String response, int requestType) {
        switch (requestType) {
            case 1:
                // Each tag-1 reply replaces whatever is shown, including rows that an earlier
                // overlapping reply already added.
                data.clear();
                parseAndLoadData(response);
                break;
            case 2:
                // Cleared before parsing so a new pull-up can proceed even when the reply is null
                // or unparsable.
                loadingMore = false;
                parseAndLoadData(response);
                break;
        }
    }

    /**
     * Rows are added only when the reply parses with code "101" and a non-null list. If 15 rows
     * come back on page 2, they are appended, page becomes 3 and moreData stays true. If 9 come
     * back, they are appended, page stays 2 and moreData becomes false. A failed reply leaves page
     * and moreData unchanged.
     */
    private void parseAndLoadData(String response){
        if (response != null) {
            RsJZFWCompany rs = DataPaser.json2Bean(response, RsJZFWCompany.class);
            if (rs != null && rs.getCode().equals("101") && rs.getData() != null) {
                if (rs.getData().size() > 0) {
                    data.addAll(rs.getData());
                }
                // 15 matches the NUM sent in every request, so a shorter page is taken as the last
                // one.
                if (rs.getData().size() < 15) {
                    moreData = false;
                } else {
                    page = page + 1;
                    moreData = true;
                }
            }
        }
        // Runs on failed replies too, so an empty list shows the no-data image after any response.
        if (data.size() > 0) {
            ivNoData.setVisibility(View.GONE);
        } else {
            ivNoData.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is success. On failure the error is only logged, and this path does not
            // load the list.
            if (aMapLocation.getErrorCode() == 0) {
                double lat = aMapLocation.getLatitude();
                double lon = aMapLocation.getLongitude();
                // The returned array is read as [0] = longitude and [1] = latitude. It is stored
                // globally in App, so later requests from any path use these coordinates.
                double xy[] = ECGeoCoordinateTransformUtil.gcj02tobd09(lon, lat);
                App.Lat = String.valueOf(xy[1]);
                App.Lng = String.valueOf(xy[0]);
                page = 1;
                moreData = true;
                data.clear();
                adapter.notifyDataSetChanged();
                initData();
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
        // Stopping after the first callback, whether success or failure, makes location a single
        // fix rather than continuous updates.
        ALocation.getMapLocationClient().stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myHandler != null) {
            // Drops a pending debounced search so no request fires after the screen is destroyed.
            myHandler.removeCallbacksAndMessages(null);
        }
        ALocation.getMapLocationClient().unRegisterLocationListener(this);
        if (ALocation.getMapLocationClient().isStarted()) {
            ALocation.getMapLocationClient().stopLocation();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped company bean goes into BigDataHolder under the key "data" rather than into
        // the intent.
        BigDataHolder.getInstance().setData("data", data.get(position));
        startActivity(new Intent(this, JZFWCompanyDetailActivity.class));
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }
}
