/*
 * Runs full-screen cycling navigation from a current location to a destination. Both are given as
 * LatLng extras, and a ride route is requested from the shared AMapNavi instance. initEvent
 * registers the listeners and requests the route, onInitNaviSuccess requests it again, and
 * onCalculateRouteSuccess(int[]) starts navigation on whichever result arrives. The activity's
 * lifecycle calls are forwarded to AMapNaviView, and onDestroy releases the view, the navigation
 * engine, the listener and the speech controller. Most AMapNaviListener callbacks are empty, and
 * the view callbacks only log, except cancel, which closes the screen.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.TTSController;

import java.util.ArrayList;
import java.util.List;

public class NavigateActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {

    @BindView(R.id.navi_view)
    AMapNaviView mAMapNaviView;
    // 起点终点坐标
    protected NaviLatLng mStartLatlng;
    protected NaviLatLng mEndLatlng;
    protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();
    protected List<NaviLatLng> mWayPointList = new ArrayList<NaviLatLng>();
    /**
     * Fetched from its singleton and registered as a second navigation listener in initEvent, then
     * destroyed in onDestroy.
     */
    protected TTSController mTtsManager;
    /**
     * Obtained via AMapNavi.getInstance in initEvent; it is used by the route requests, startNavi
     * and the teardown in onDestroy.
     */
    protected AMapNavi mAMapNavi;
    /**
     * Read from the "currentLoc" and "destLoc" Parcelable extras; if either is missing, no route
     * is ever requested and navigation never starts.
     */
    private LatLng currentLoc, destLoc;// 当前位置， 目的地

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before any content is added, so this
        // call comes ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        super.onCreate(savedInstanceState);
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_navigate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // AMapNaviView needs the saved state forwarded to its own onCreate. This must follow
        // binding, because mAMapNaviView is null until then.
        mAMapNaviView.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        currentLoc = getIntent().getParcelableExtra("currentLoc");
        destLoc = getIntent().getParcelableExtra("destLoc");
    }

    @Override
    protected void initEvent() {
        // Uses the application context, so the long-lived singleton does not keep a reference to
        // this activity.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.removeAMapNaviListener(this);// 先移除之前可能添加过的监听器，避免重复添加
        mAMapNavi.addAMapNaviListener(this);// 给AMapNavi添加导航监听器
        mAMapNavi.setUseInnerVoice(true);// 使用内置播报
        mTtsManager = TTSController.getInstance(getApplicationContext());
        // The speech controller is initialised before it is registered, so it is ready when
        // navigation callbacks reach it.
        mTtsManager.init();
        mAMapNavi.addAMapNaviListener(mTtsManager);// 添加导航监听器

        sList.add(mStartLatlng);// 将起点添加到起点集合中
        eList.add(mEndLatlng);// 将终点添加到终点集合中
        mAMapNaviView.setAMapNaviViewListener(this);// 设置导航界面监听
        // The route is requested only when both locations were read from the extras.
        if ( currentLoc != null && destLoc != null) {
            // 以当前位置为起点、目的地为终点计算骑行路线
            mAMapNavi.calculateRideRoute(new NaviLatLng(currentLoc.latitude, currentLoc.longitude),
                    new NaviLatLng(destLoc.latitude, destLoc.longitude));
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // AMapNaviView must receive onResume and onPause from the hosting activity to keep its map
        // drawing in step with the screen.
        mAMapNaviView.onResume();// 重新显示地图
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.setAMapNaviViewListener(null);// 清除导航界面监听
        mAMapNaviView.onDestroy();// 在activity执行onDestroy时执行mAMapNaviView.onDestroy()，销毁地图
        // Navigation is stopped, and this listener removed, before the singleton is destroyed;
        // mAMapNavi.destroy comes last because the preceding calls still use it.
        mAMapNavi.stopNavi();
        mAMapNavi.removeAMapNaviListener(this);// 移除导航监听
        mTtsManager.destroy();
        mAMapNavi.destroy();
    }

    @Override
    public void onInitNaviSuccess() {
        // Repeats the route request made in initEvent, so a route is asked for again once the
        // engine reports that it has initialised.
        if ( currentLoc != null && destLoc != null) {
            // 传入自定义起点和终点
            mAMapNavi.calculateRideRoute(new NaviLatLng(currentLoc.latitude, currentLoc.longitude),
                    new NaviLatLng(destLoc.latitude, destLoc.longitude));
        }
    }

    /**
     * Left empty: if initialisation fails, nothing is shown and no route is requested from here.
     */
    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGetNavigationText(String text) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    /**
     * Left empty, so a failed calculation leaves the screen without a route or any message.
     */
    @Override
    public void onCalculateRouteFailure(int errorInfo) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int wayID) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    /**
     * Starts navigation with type 1 as soon as any route calculation succeeds, without offering a
     * choice of route.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ids) {//路径计算成功回调
        // 开始实时导航
        mAMapNavi.startNavi(1);
    }

    /**
     * This overload does nothing; only the id-array overload above starts navigation.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onNaviSetting() {//在点击设置时调用
        Log.e("1111"," onNaviSetting");
    }

    @Override
    public void onNaviCancel() {//当用户点击导航界面的结束按钮时调用
        Log.e("1111"," onNaviCancel");
        // Closing the activity leads to onDestroy, which stops navigation and releases the engine.
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        Log.e("1111"," onNaviBackClick");
        return false;//返回true则无退出窗口
    }

    @Override
    public void onNaviMapMode(int i) {
        Log.e("1111"," onNaviMapMode");
    }

    @Override
    public void onNaviTurnClick() {
        Log.e("1111"," onNaviTurnClick");
    }

    @Override
    public void onNextRoadClick() {
        Log.e("1111"," onNextRoadClick");
    }

    @Override
    public void onScanViewButtonClick() {
        Log.e("1111"," onScanViewButtonClick");
    }

    @Override
    public void onLockMap(boolean isLock) {
        Log.e("1111"," onLockMap");
    }

    @Override
    public void onNaviViewLoaded() {
        Log.e("1111"," onNaviViewLoaded");
    }

    @Override
    public void onMapTypeChanged(int i) {
        Log.e("1111"," onMapTypeChanged");
    }

    @Override
    public void onNaviViewShowMode(int i) {
        Log.e("1111"," onNaviViewShowMode");
    }

    @Override
    public void onPlayRing(int i) {

    }
}
