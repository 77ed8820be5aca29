/*
 * Speaks navigation prompts aloud through Android's TextToSpeech while registered as an AMapNavi
 * listener. One shared instance comes from getInstance. init must run before anything is heard,
 * because speak stays silent until the engine reports a successful start. destroy shuts the engine
 * down and drops the shared instance, so the next getInstance builds a fresh one. Navigation texts
 * and a few events (arrival, rerouting, weak GPS, failed start) are queued for speaking; the other
 * callbacks do nothing.
 */
package com.ch.changhai.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.amap.api.navi.AMapNaviListener;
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

import java.util.Locale;

/**
 * Speaks the navigator's instructions with the phone's text-to-speech engine: added to AMapNavi as
 * a listener, it says each navigation text it is given; other navigator events need no voice.
 */
public class TTSController implements AMapNaviListener {

    /**
     * Created lazily under the class lock and cleared by destroy.
     */
    private static TTSController instance;
    private final Context context;
    private TextToSpeech tts;
    /**
     * Set only in the init callback after a successful start; speak checks it, so text sent before
     * the engine is up is dropped rather than held.
     */
    private boolean ready;

    private TTSController(Context context) {
        // Keeps the application context when there is one, so the long-lived instance doesn't hold
        // on to a screen.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TTSController getInstance(Context context) {
        if (instance == null) {
            // The first caller's context is the one kept; later arguments are ignored until
            // destroy clears the instance.
            instance = new TTSController(context);
        }
        return instance;
    }

    /** Starts the speech engine. */
    public void init() {
        // A second init while an engine exists does nothing, so only one engine is started.
        if (tts != null) {
            return;
        }
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // tts is checked again because the engine starts asynchronously and destroy may
                // have nulled it before this callback arrives.
                if (status == TextToSpeech.SUCCESS && tts != null) {
                    tts.setLanguage(Locale.CHINA);
                    ready = true;
                }
            }
        });
    }

    /** Stops speaking and releases the engine. */
    public void destroy() {
        if (tts != null) {
            tts.stop();
            // tts is then nulled so that a later init builds a new engine.
            tts.shutdown();
            tts = null;
        }
        ready = false;
        synchronized (TTSController.class) {
            // Cleared under the same class lock that getInstance uses.
            instance = null;
        }
    }

    private void speak(String text) {
        // Null or empty text is skipped.
        if (ready && tts != null && text != null && text.length() > 0) {
            // QUEUE_ADD plays after whatever is already speaking, so consecutive prompts are not
            // cut off.
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    @Override
    public void onGetNavigationText(int type, String text) {
        speak(text);
    }

    @Override
    public void onGetNavigationText(String text) {
        speak(text);
    }

    @Override
    public void onInitNaviFailure() {
        speak("导航初始化失败");
    }

    @Override
    public void onArriveDestination() {
        speak("到达目的地");
    }

    @Override
    public void onReCalculateRouteForYaw() {
        speak("您已偏航，正在重新规划路线");
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        speak("前方拥堵，正在重新规划路线");
    }

    @Override
    public void onGpsSignalWeak(boolean weak) {
        // Only the loss of signal is spoken; regaining it stays silent.
        if (weak) {
            speak("GPS信号弱");
        }
    }

    /**
     * This and the callbacks below are required by AMapNaviListener and have nothing to speak.
     */
    @Override
    public void onInitNaviSuccess() {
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
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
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
    public void updateCameraInfo(AMapNaviCameraInfo[] infos) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo start, AMapNaviCameraInfo end, int status) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] infos) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showModeCross(AMapModelCross cross) {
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

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
    }

    @Override
    public void notifyParallelRoad(int type) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat stat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData data) {
    }

    @Override
    public void onPlayRing(int type) {
    }
}
