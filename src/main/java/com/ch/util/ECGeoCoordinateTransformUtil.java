package com.ch.util;

/**
 * Converts map coordinates between China's systems: GCJ-02 (AMap, the phone's location) to
 * BD-09 (Baidu), which the server's distances use.
 */
public class ECGeoCoordinateTransformUtil {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private ECGeoCoordinateTransformUtil() {
    }

    /** GCJ-02 longitude/latitude to BD-09: {lng, lat}. */
    public static double[] gcj02tobd09(double lng, double lat) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        double bdLng = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new double[]{bdLng, bdLat};
    }
}
