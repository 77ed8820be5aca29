/*
 * Shows one service station's details and a tab per product category, loading station data over
 * HTTP and the device position from the AMap location client. init starts a location fix (asking
 * for ACCESS_FINE_LOCATION first when needed) and fills the distance spinner, and initData
 * requests info for the saved STATIONID. OnResponse stores the station list, categories and
 * station map, then refreshes the header and rebuilds the tab fragments. Listeners added through
 * addUpdateListener are told when a location fix arrives or the chosen distance changes, and read
 * mDistance and App.Lat/App.Lng. Picking another station from the bottom sheet saves its id and
 * reloads.
 */
package com.ch.changhai.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.ch.app.App;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.callback.UpdateListener;
import com.ch.changhai.fragment.FWZProdListFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.BottomSheetPW;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.MaterialSpinner;
import com.ch.changhai.vo.RsFuWuZhanData;
import com.ch.changhai.vo.UserUpload;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.ch.util.AMap.ALocation;
import com.ch.util.ECGeoCoordinateTransformUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class FuWuZhanActivity extends BaseActivity implements HttpListener, AMapLocationListener, BottomSheetPW.OnItemClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.me_image)
    CircleImageView civHead;
    @BindView(R.id.tv_fwz_name)
    TextView tvFwzName;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.spinner)
    MaterialSpinner spinner;
    private MyAdapter pageAdapter;
    MyPageChangeListener pageChangeListener;
    private List<RsFuWuZhanData.FuWuZhanBean> fuWuZhanBeanList;

    private List<RsFuWuZhanData.FWZCategory> categoryList;
    private RsFuWuZhanData.FWZMap fwzMap;

    /**
     * Search radius that listeners read; init replaces the 500 default with the last configured
     * value, and each spinner pick sets it to distanceValues[position].
     */
    public int mDistance = 500;
    private boolean isLocated = false;
    /**
     * Index of the selected tab; page selection and location fixes update it, and choosing another
     * station resets it to 0.
     */
    private int currentItem = 0;
    /**
     * Radius values indexed by spinner position, read from the same resource set as the
     * array_distance labels.
     */
    int[] distanceValues;
    C2BHttpRequest c2BHttpRequest;
    /**
     * Backing lists are shared by reference with MyAdapter; initFWZFragment clears and refills
     * them in place, then notifies the adapter.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    /**
     * Notified in insertion order on every location fix and distance change.
     */
    List<UpdateListener> updateListenerList = new ArrayList<>();

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice per event.
     */
    public void addUpdateListener(UpdateListener listener) {
        updateListenerList.add(listener);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
        distanceValues = getResources().getIntArray(R.array.array_distance_value);
        // Default radius is the last configured value; spinner selections replace it later.
        mDistance = distanceValues[distanceValues.length - 1];
        getData();
        initSpinner();
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.服务站, Util.ONEMINUTEMILLIS, 1);
    }

    /**
     * Starts one location fix when fine location is already granted. Otherwise, on API 23 and
     * above, it asks with request code 101, and the result comes back through
     * onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied. Below API 23 the
     * else branch does nothing, since permissions are granted at install there.
     */
    private void getData() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ALocation.getMapLocationClient().setLocationListener(this);
            ALocation.getMapLocationClient().startLocation();
        } else {
            // Ask for one permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }
        }
    }

    /**
     * Requests info for the stored station, falling back to "1" when no STATIONID is saved. FKEY
     * is derived from the user id and the same millisecond timestamp that is sent in the URL. The
     * reply reaches OnResponse with code 1. Needs c2BHttpRequest, which init creates.
     */
    @Override
    protected void initData() {
        String USERID, STATIONID, TIMESTAMP;
        USERID = PrefrenceUtils.getStringUser("userId", FuWuZhanActivity.this);
        STATIONID = PrefrenceUtils.getStringUser("STATIONID", FuWuZhanActivity.this);
        if (TextUtils.isEmpty(STATIONID)) {
            STATIONID = "1";
        }
        TIMESTAMP = System.currentTimeMillis() + "";
        String FKEY = c2BHttpRequest.getKey(USERID, TIMESTAMP);
        String url = "http://203.0.113.13:8080/chcloud/appOto/getStationInfo.do?USERID=" + USERID + "&STATIONID=" + STATIONID + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        // Because the adapter holds fragmentList and titleList by reference, later refills show up
        // once notifyDataSetChanged is called.
        pageAdapter = new MyAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(pageAdapter);
        pageChangeListener = new MyPageChangeListener();
        viewPager.addOnPageChangeListener(pageChangeListener);
        tabs.setupWithViewPager(viewPager);
    }

    /**
     * Copies station fields into the header and saves the station's RID as STATIONID, so later
     * initData calls load this station. Does nothing when the response had no map.
     */
    private void initBaseInfo() {
        if (fwzMap != null) {
            tvFwzName.setText(fwzMap.getNAME());
            tvAddressName.setText(fwzMap.getADDRESS());
            tvName.setText(fwzMap.getCREATEMAN());
            tvPhone.setText(fwzMap.getPHONE());
            tvNoticeTitle.setText(fwzMap.getTITLE());
            tvNoticeContent.setText(fwzMap.getCONTENT());
            PrefrenceUtils.saveUser("STATIONID", fwzMap.getRID() + "", FuWuZhanActivity.this);
        }
    }

    /**
     * Rebuilds the tabs. Index 0 is the 全部分类 list, created with -1, followed by one tab per
     * category in response order, each keyed by its RID. For example, two categories give three
     * tabs. A null category list leaves the existing tabs unchanged. Needs pageAdapter from
     * initEvent.
     */
    private void initFWZFragment() {
        if (categoryList != null) {
            titleList.clear();
            fragmentList.clear();

            //全部分类
            titleList.add("全部分类");
            FWZProdListFragment listFragment = FWZProdListFragment.newInstance(-1);
            fragmentList.add(listFragment);

            for (int i = 0; i < categoryList.size(); i++) {
                FWZProdListFragment fragment = FWZProdListFragment.newInstance(categoryList.get(i).getRID());
                fragmentList.add(fragment);
                titleList.add(categoryList.get(i).getPROD_CATEGORY());
            }
            // MyAdapter returns POSITION_NONE and identity-based item ids, so this swaps in the
            // new fragment instances instead of keeping the old pages.
            pageAdapter.notifyDataSetChanged();
        }
    }

    private void initSpinner() {
        String[] arrayStatus = getResources().getStringArray(R.array.array_distance);
        List<String> dataset = Arrays.asList(arrayStatus);
        spinner.setItems(dataset);
        spinner.setText("全部");
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // The position indexes the values array in parallel with the labels; for example,
                // picking the third label sets mDistance to distanceValues[2].
                mDistance = distanceValues[position];
                for (int i = 0; i < updateListenerList.size(); i++) {
                    updateListenerList.get(i).onDistanceChange();
                }
            }
        });
    }

    /**
     * regis_back closes the screen. me_image and rl_fwz both open a bottom sheet listing station
     * names from the last response, which is empty if nothing has loaded yet. ll_notice opens
     * NoticeList with TYPE FWZ, adding the station name when it is known.
     */
    @OnClick({R.id.regis_back, R.id.me_image, R.id.rl_fwz, R.id.ll_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.me_image:
            case R.id.rl_fwz:
                List<String> pwStrList = new ArrayList<>();
                if (fuWuZhanBeanList != null) {
                    for (int i = 0; i < fuWuZhanBeanList.size(); i++) {
                        pwStrList.add(fuWuZhanBeanList.get(i).getNAME());
                    }
                }
                // The clicked view becomes the sheet's anchor, and onPWItemClick switches on its
                // id.
                BottomSheetPW bottomSheetPW = new BottomSheetPW(this, view, pwStrList);
                bottomSheetPW.showAtLocation(view, Gravity.CENTER, 0, 0);
                bottomSheetPW.setListener(this);
                break;
            case R.id.ll_notice:
                Intent it = new Intent(FuWuZhanActivity.this, NoticeList.class);
                it.putExtra("TYPE", "FWZ");
                if (fwzMap != null) {
                    it.putExtra("NAME", fwzMap.getNAME());
                }
                startActivity(it);
                break;
        }

    }

    /**
     * 服务站选此条回调
     *
     * @param view
     * @param strList
     * @param position
     * @param id
     */
    @Override
    public void onPWItemClick(View view, List<String> strList, int position, long id) {
        String s = strList.get(position);
        switch (view.getId()) {
            case R.id.rl_fwz:
            case R.id.me_image:
                if (fuWuZhanBeanList != null) {
                    PrefrenceUtils.saveUser("STATIONID", fuWuZhanBeanList.get(position).getRID() + "", FuWuZhanActivity.this);
                    currentItem = 0;
                    initData();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Starts one location fix once the runtime request is accepted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        ALocation.getMapLocationClient().setLocationListener(this);
        ALocation.getMapLocationClient().startLocation();
    }

    /**
     * Only a permanent denial shows the settings dialog; a plain denial does nothing, so the
     * location stays unset.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle("范围选择需要打开定位权限").setRationale("点击设置，进入应用信息页设置权限").build().show();
        }
    }

    /**
     * 应用信息页面返回监听
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ALocation.getMapLocationClient().setLocationListener(this);
                ALocation.getMapLocationClient().startLocation();
            }
        }
    }

    @Override
    public void OnResponse(String result, int code) {
        if (result != null && code == 1) {
            RsFuWuZhanData rsFuWuZhanData = DataPaser.json2Bean(result, RsFuWuZhanData.class);
            if (rsFuWuZhanData != null && rsFuWuZhanData.getCode().equals("101")) {
                fuWuZhanBeanList = rsFuWuZhanData.getData();
                categoryList = rsFuWuZhanData.getData2();
                fwzMap = rsFuWuZhanData.getMap();
                initBaseInfo();
                initFWZFragment();
            }
        }
    }

    /**
     * 坐标系转换
     *
     * @param location
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            if (location.getErrorCode() == 0) {
                // 高德获取的是国测局加密(gcj02)坐标系，百度为bd09ll，进行转换
                double[] doubles = ECGeoCoordinateTransformUtil.gcj02tobd09(location.getLongitude(), location.getLatitude());
                // The converter returns {longitude, latitude}, so index 1 is the latitude and
                // index 0 the longitude.
                App.Lat = String.valueOf(doubles[1]);
                App.Lng = String.valueOf(doubles[0]);
                //回传给Fragment
                currentItem = viewPager.getCurrentItem();
                for (int i = 0; i < updateListenerList.size(); i++) {
                    updateListenerList.get(i).onLocationChange();
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
        // Runs after every callback, whether it succeeded or failed, so each startLocation yields
        // a single fix.
        ALocation.getMapLocationClient().stopLocation();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fu_wu_zhan;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener so the shared location client stops calling back into this
        // activity after it is destroyed.
        ALocation.getMapLocationClient().unRegisterLocationListener(this);
        if (ALocation.getMapLocationClient().isStarted()) {
            ALocation.getMapLocationClient().stopLocation();
        }
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    /**
     * 动态改变ViewPager数据
     */
    class MyAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;
        private List<String> titles;

        public MyAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
            super(fm);
            this.list = list;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return System.identityHashCode(list.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed, so notifyDataSetChanged re-creates all pages.
            return POSITION_NONE;
        }
    }

    /**
     * ViewPager切换监听方法
     */
    class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int position, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            currentItem = position;
        }
    }
}
