/*
 * Shows a paged list of companies fetched from the server, filtered by business category,
 * district, distance from the device and a company-name keyword. Each filter change,
 * pull-to-refresh, debounced keystroke or location fix resets the page counter, empties the shared
 * list and calls initData for page one. Scrolling to the bottom calls loadMore for the current
 * page. Both requests come back through OnResponse, which routes to parseAndLoadData. Location
 * comes from the AMap client once the fine-location permission is held, and its converted
 * coordinates go with every request, while the pendingLoadMore and staleLoadMore counters let a
 * fresh query drop load-more replies still in flight when it started.
 */
package com.ch.changhai.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.ch.app.App;
import com.ch.changhai.R;
import com.ch.changhai.activity.JZFWCompanyDetailActivity;
import com.ch.changhai.adapter.JZFWCompanyAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MaterialSpinner;
import com.ch.changhai.vo.RsJZFWCompany;
import com.ch.changhai.vo.RsJZFWMenu;
import com.ch.util.AMap.ALocation;
import com.ch.util.ECGeoCoordinateTransformUtil;
import com.ch.util.Util;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own HTTP callback, adapter item listener, location listener and permission callback,
 * so all of them share the paging fields below.
 */
public class JZFWMemberFragment extends Fragment implements HttpListener, JZFWCompanyAdapter.OnItemListener, AMapLocationListener, EasyPermissions.PermissionCallbacks {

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
     * Turns false once a page comes back with fewer than 15 rows; load-more then only shows a
     * toast until a reset sets it true again.
     */
    public boolean moreData = true;
    private Context context;
    private View mView;
    /**
     * Number of the next page to request; it starts at 1 and advances only when a full page of 15
     * rows arrives.
     */
    private int page = 1;
    /**
     * True from sending any request until any response arrives; load-more is skipped while it is
     * set.
     */
    private boolean loading = false;
    /**
     * Count of load-more requests sent and not yet answered.
     */
    private int pendingLoadMore = 0;
    /**
     * How many of those in-flight load-more requests were sent before the latest initData; that
     * many type-2 replies are discarded. Example: one load-more is pending (1), the user picks a
     * district, initData copies 1 here, and when that reply arrives both counters fall to 0 and
     * its rows are not appended.
     */
    private int staleLoadMore = 0;
    /**
     * Filter values sent as query parameters; each spinner stores its unrestricted choice as an
     * empty string.
     */
    private String CATEGORYID = "";
    private String DISTRICT = "";
    private String DISTANCE = "";
    private String KEYWORD = "";
    private JZFWCompanyAdapter adapter;
    private List<RsJZFWCompany.Bean> data;
    Unbinder unbinder;
    C2BHttpRequest c2BHttpRequest;
    /**
     * Category menu passed in through newInstance; it feeds the business-scope spinner, and its
     * RIDs become CATEGORYID.
     */
    private List<RsJZFWMenu.Bean> categoryList;
    MyHandler myHandler;

    /**
     * Packs the category list into the arguments under "category_list" so it survives fragment
     * re-creation; the list object must be Serializable at runtime or the cast throws.
     */
    public static JZFWMemberFragment newInstance(List<RsJZFWMenu.Bean> categoryList) {
        JZFWMemberFragment fragment = new JZFWMemberFragment();
        Bundle args = new Bundle();
        args.putSerializable("category_list", (Serializable) categoryList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // May be null, which initSpinner handles by leaving the business-scope spinner without
        // items.
        categoryList = (List<RsJZFWMenu.Bean>) getArguments().get("category_list");
        // A Handler built without a looper argument binds to the current thread's looper, here the
        // main thread, so debounced searches run on the UI thread.
        myHandler = new MyHandler((Activity) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_jzfw_member, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // The request helper and the list must exist before initData and initEvent use them; the
        // first page is requested at once with whatever coordinates App holds, and getData may
        // then cause a second load when a location fix arrives.
        c2BHttpRequest = new C2BHttpRequest((Activity) context, this);
        data = new ArrayList<>();
        page = 1;
        initData();
        initEvent();
        getData();
        return mView;
    }

    /**
     * Starts a location fix if the permission is already granted; otherwise asks for it with
     * request code 101 on Android 6.0 and later, and the answer arrives through
     * onRequestPermissionsResult.
     */
    private void getData() {
        // 判断是否具有权限
        if (EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ALocation.getMapLocationClient().setLocationListener(this);
            ALocation.getMapLocationClient().startLocation();
        } else {
            // 请求定位权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//（6.0动态权限申）判断手机系统的版本（Android6.0以上动态权限的申请）
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }
        }
    }

    /**
     * URL-encodes a query value as UTF-8; null and the encoding exception both yield an empty
     * string. Only the keyword passes through here.
     */
    private static String encodeQueryValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Requests the current page with all filters and a key derived from the user id and the same
     * millisecond timestamp sent as TIMESTAMP. Every caller sets page to 1 first, so this fetches
     * a fresh first page, and the reply comes back as type 1.
     */
    private void initData() {
        Log.e("1234", " initdata ");
        String userId = PrefrenceUtils.getStringUser("userId", context);
        String appTs = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(userId, appTs);
        String url = "http://203.0.113.10:8080/chcloud/appHomeMarking/companylistAll.do?"
                + "USERID=" + userId
                + "&PAGE=" + page
                + "&NUM=15"
                + "&CATEGORYID=" + CATEGORYID
                + "&LAT=" + App.Lat
                + "&LNG=" + App.Lng
                + "&COMPANYNAME=" + encodeQueryValue(KEYWORD)
                + "&DISTRICT=" + DISTRICT
                + "&DISTANCE=" + DISTANCE
                + "&FKEY=" + fKey
                + "&TIMESTAMP=" + appTs;
        // Marks every load-more still in flight as stale so its reply cannot append rows to the
        // new result.
        staleLoadMore = pendingLoadMore;
        loading = true;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    /**
     * Builds the same query as initData but for the current page, which parseAndLoadData has
     * already advanced; the reply comes back as type 2.
     */
    private void loadMore() {
        Log.e("1234", " loadMore ");
        String userId = PrefrenceUtils.getStringUser("userId", context);
        String appTs = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(userId, appTs);
        String url = "http://203.0.113.10:8080/chcloud/appHomeMarking/companylistAll.do?"
                + "USERID=" + userId
                + "&PAGE=" + page
                + "&NUM=15"
                + "&CATEGORYID=" + CATEGORYID
                + "&LAT=" + App.Lat
                + "&LNG=" + App.Lng
                + "&COMPANYNAME=" + encodeQueryValue(KEYWORD)
                + "&DISTRICT=" + DISTRICT
                + "&DISTANCE=" + DISTANCE
                + "&FKEY=" + fKey
                + "&TIMESTAMP=" + appTs;
        // Counted so that a later initData knows how many replies to discard.
        pendingLoadMore++;
        loading = true;
        c2BHttpRequest.getHttpResponse(url, 2);
    }

    private void initEvent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setFocusable(false);
        // The adapter holds the same list object as data, so every clear or addAll must be
        // followed by notifyDataSetChanged.
        adapter = new JZFWCompanyAdapter(context, data, this);
        recyclerView.setAdapter(adapter);

        // 设置 Header 为 贝塞尔圆圈样式
        BezierCircleHeader header = new BezierCircleHeader(context);
        smartRefresh.setRefreshHeader(header);
        header.getLayoutParams().height = Util.dp2px(context, 50);
        // 设置下拉刷新监听器
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 延迟1000毫秒之后再结束刷新
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A load starts only when more rows exist and no request is in flight; the footer
                // closes at once either way, and the rows show when OnResponse arrives.
                if (moreData) {
                    if (!loading) {
                        loadMore();
                    }
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(context, "数据已全部加载完毕!");
                }
            }
        });
        initSpinner();
    }

    private void initSpinner() {
        // 距离
        String[] disArray = {"500米", "1000米", "2000米", "5000米", "不限距离"};
        // Parallel to disArray by index: label "1000米" at position 1 sends DISTANCE=1000, and the
        // last label sends an empty value.
        String[] disArrayValue = {"500", "1000", "2000", "5000", ""};
        spinnerDis.setItems(Arrays.asList(disArray));
        spinnerDis.setText("不限距离");
        spinnerDis.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                DISTANCE = disArrayValue[position];
                page = 1;
                moreData = true;
                data.clear();
                adapter.notifyDataSetChanged();

                Log.e("1234", " spinnderDis initdata ");
                initData();
            }
        });
        // 区域
        final String[] areaArray = {"七星区", "叠彩区", "雁山区", "临桂区", "象山区", "秀峰区", "不限区域"};
        spinnerArea.setItems(areaArray);
        spinnerArea.setText("不限区域");
        spinnerArea.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // The district label itself is sent as the filter value, except the last entry,
                // which maps to empty.
                DISTRICT = areaArray[position];
                if ("不限区域".equals(DISTRICT)) {
                    DISTRICT = "";
                }
                page = 1;
                moreData = true;
                data.clear();
                adapter.notifyDataSetChanged();

                Log.e("1234", " spinnerArea initdata ");
                initData();
            }
        });
        // 经营范围
        if (categoryList != null) {
            // One extra slot holds the "不限范围" entry at the end. Example: three categories give a
            // four-entry array; position 3 clears CATEGORYID, while positions 0 to 2 use the RID
            // of the matching category.
            int size = categoryList.size() + 1;
            final String[] buffArray = new String[size];
            for (int i = 0; i < categoryList.size(); i++) {
                buffArray[i] = categoryList.get(i).getNAME();
            }
            buffArray[buffArray.length - 1] = "不限范围";

            spinnerBuss.setItems(buffArray);
            spinnerBuss.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                    if (position == buffArray.length - 1) { // 不限范围
                        CATEGORYID = "";
                    } else {
                        CATEGORYID = categoryList.get(position).getRID() + "";
                    }
                    page = 1;
                    moreData = true;
                    data.clear();
                    adapter.notifyDataSetChanged();

                    Log.e("1234", " spinnerBuss initdata ");
                    initData();
                }
            });
        }
        // The placeholder text is set even when categoryList is null and the spinner has no items.
        spinnerBuss.setText("经营范围");
        /**
         * 编辑侦听
         */
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("1234", "onTextChanged  s = " + s);
                // KEYWORD is updated on every keystroke, but the reload waits for the handler.
                KEYWORD = etSearch.getText().toString();

                // Cancelling the queued message before posting a new one means only the last
                // keystroke within 500 ms triggers a reload; typing "abc" quickly sends one
                // request.
                myHandler.removeMessages(1);
                myHandler.sendEmptyMessageDelayed(1, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 把结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Starts the same location fix as getData; its result arrives in onLocationChanged.
        ALocation.getMapLocationClient().setLocationListener(this);
        ALocation.getMapLocationClient().startLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial leads to the settings dialog; a plain denial does nothing, and
        // the list stays loaded without a fresh fix.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 当用户点击Denied and never ask again的时候会走这里
            new AppSettingsDialog.Builder(this)
                    .setTitle("范围选择需要打开定位权限")
                    .setRationale("点击设置，进入应用信息页设置权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从应用信息页返回时，检查权限是否已有
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ALocation.getMapLocationClient().setLocationListener(this);
                ALocation.getMapLocationClient().startLocation();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any queued search message so the handler does not touch views after unbind clears
        // them.
        myHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client comes from a static accessor, so this fragment is unregistered from
        // it before it goes away, and location is stopped if still running.
        ALocation.getMapLocationClient().unRegisterLocationListener(this);
        if (ALocation.getMapLocationClient().isStarted()){
            ALocation.getMapLocationClient().stopLocation();
        }
    }

    @Override
    public void OnResponse(String response, int type) {
        // Cleared for both reply types before any check, so load-more stays possible even when the
        // reply is dropped.
        loading = false;
        boolean staleResponse = false;
        // The counters are updated before the detached check so they stay in step with requests
        // even when the view is gone.
        if (type == 2) {
            if (pendingLoadMore > 0) pendingLoadMore--;
            if (staleLoadMore > 0) {
                staleLoadMore--;
                staleResponse = true;
            }
        }
        // After onDestroyView the bound views are null, so no list or view work happens then.
        if (isDetached() || getView() == null) return;
        switch (type) {
            case 1: // 刷新
                // A first-page reply replaces the list instead of appending to it.
                data.clear();
                parseAndLoadData(response);
                break;
            case 2: // 加载
                if (staleResponse) break;
                parseAndLoadData(response);
                break;
        }
    }

    /**
     * Appends the rows of a successful reply (code "101") and updates paging. Example: page 1
     * returns 15 rows, so page becomes 2; page 2 returns 6 rows, so moreData turns false and page
     * stays 2. A null, unparsable or unsuccessful reply leaves data and paging unchanged, but the
     * empty-state image and adapter are still refreshed.
     */
    private void parseAndLoadData(String response) {
        if (response != null) {
            RsJZFWCompany rs = DataPaser.json2Bean(response, RsJZFWCompany.class);
            if (rs != null) {
                if (rs.getCode().equals("101")) {
                    if (rs.getData() != null) {
                        if (rs.getData().size() > 0) {
                            data.addAll(rs.getData());
                        }
                        if (rs.getData().size() < 15) {
                            moreData = false;
                        } else {
                            page++;
                            moreData = true;
                        }
                    }
                }
            }
        }
        if (data.size() > 0) {
            ivNoData.setVisibility(View.GONE);
        } else {
            ivNoData.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    // 定位回调
    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location or a failed fix still triggers the reload below, using whatever
        // coordinates App already held.
        if (location != null) {
            if (location.getErrorCode() == 0) {
                // 将高德坐标转换为百度坐标
                double[] latlng_bd09 = ECGeoCoordinateTransformUtil.gcj02tobd09(location.getLongitude(), location.getLatitude());
                // The converted array is read as longitude at index 0 and latitude at index 1, and
                // stored as strings in App for later request URLs.
                App.Lat = String.valueOf(latlng_bd09[1]);
                App.Lng = String.valueOf(latlng_bd09[0]);
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
        Log.e("1234", " onLocationChanged initdata ");
        this.page = 1;
        moreData = true;
        data.clear();
        adapter.notifyDataSetChanged();
        initData();
        // Stopped after the first callback, so each startLocation yields one reload.
        ALocation.getMapLocationClient().stopLocation();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Guards against a tap index outside the current list, such as after a clear.
        if (position >= data.size()) return;
        // The tapped item is handed to the detail screen through the BigDataHolder singleton under
        // the key "data" instead of intent extras.
        BigDataHolder.getInstance().setData("data", data.get(position));
        Intent intent = new Intent(context, JZFWCompanyDetailActivity.class);
        startActivity(intent);
    }

    /**
     * Runs the debounced keyword search; the weak reference lets it skip the work once the
     * activity has been garbage-collected.
     */
    private class MyHandler extends Handler {
        private final WeakReference<Activity> mActivty;

        private MyHandler(Activity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = mActivty.get();
            if (activity != null) {
                // Message 1 is the only one posted, by the search text watcher.
                if (msg.what == 1) {
                    Log.e("1234", " handleMessage initdata ");
                    moreData = true;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    initData();
                }
            }
        }
    }
}
