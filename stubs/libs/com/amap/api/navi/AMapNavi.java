// Stand-in for AMap navigation (com.amap.api.navi, not served by Maven Central): the navigator. There is no
// navigation engine here, so every route request ends in onCalculateRouteFailure, on the main thread.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    /** The error code of a route request that no engine could answer. */
    public static final int ERROR_NO_ENGINE = -1;

    private static AMapNavi instance;
    private final List<AMapNaviListener> listeners = new ArrayList<AMapNaviListener>();

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : new ArrayList<AMapNaviListener>(listeners)) {
                    l.onCalculateRouteFailure(ERROR_NO_ENGINE);
                    l.onCalculateRouteFailure(new AMapCalcRouteResult(ERROR_NO_ENGINE));
                }
            }
        });
        return false;
    }

    /** No route was ever calculated, so there is nothing to start. */
    public boolean startNavi(int naviType) {
        return false;
    }

    public void stopNavi() {
    }

    public synchronized void destroy() {
        listeners.clear();
        if (instance == this) instance = null;
    }
}
