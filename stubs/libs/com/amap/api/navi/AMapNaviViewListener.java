// Stand-in for AMap navigation (com.amap.api.navi, not served by Maven Central): told of taps on the navigation view.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviSetting();
    void onNaviCancel();
    boolean onNaviBackClick();
    void onNaviMapMode(int i);
    void onNaviTurnClick();
    void onNextRoadClick();
    void onScanViewButtonClick();
    void onLockMap(boolean isLock);
    void onNaviViewLoaded();
    void onMapTypeChanged(int i);
    void onNaviViewShowMode(int i);
}
