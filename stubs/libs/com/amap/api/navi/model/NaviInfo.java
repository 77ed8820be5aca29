// Stand-in for AMap navigation (com.amap.api.navi, not served by Maven Central): a value that
// AMapNaviListener callbacks carry; this stand-in's navigator never sends one.
package com.amap.api.navi.model;

public class NaviInfo {
}
