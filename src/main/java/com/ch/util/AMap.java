package com.ch.util;

import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.ch.app.App;

/** The app's use of AMap. */
public class AMap {

    private AMap() {
    }

    /** The one location client that the screens share (each registers and removes its listener). */
    public static class ALocation {

        private static AMapLocationClient client;

        private ALocation() {
        }

        /**
         * The shared client, made on first use. AMap's SDK locates only once the user has accepted
         * the privacy agreement (the "is_agree" setting of the agreement screen); null when the
         * SDK refuses to start.
         */
        public static synchronized AMapLocationClient getMapLocationClient() {
            if (client == null) {
                boolean agreed = Boolean.TRUE.equals(
                        com.ch.changhai.util.PrefrenceUtils.get(App.context, "is_agree", false));
                AMapLocationClient.updatePrivacyShow(App.context, true, true);
                AMapLocationClient.updatePrivacyAgree(App.context, agreed);
                try {
                    client = new AMapLocationClient(App.context);
                } catch (Exception e) {
                    Log.e("ALocation", "location client not started", e);
                    return null;
                }
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                option.setOnceLocation(true);
                option.setNeedAddress(true);
                client.setLocationOption(option);
            }
            return client;
        }
    }
}
