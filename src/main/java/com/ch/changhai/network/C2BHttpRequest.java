/*
 * Sends GET and POST requests through RequestUtil.requestOnSession and hands each reply body, or
 * null on failure, to an HttpListener together with a caller-chosen type id, so one listener can
 * tell requests apart. The get and post methods may show a loading dialog first. disposeResponse
 * then dismisses it, drops the result once the Activity is finishing or destroyed, and shows a
 * toast on failure. request skips the dialog and that check and calls the listener directly.
 * getKey and getXWKey build MD5 signatures from request parameters plus a fixed secret.
 */
package com.ch.changhai.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.util.MD5Util;
import com.ch.changhai.util.RequestUtil;
import com.ch.changhai.util.Util;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Arrays;

@SuppressLint("NewApi")
public class C2BHttpRequest {
    /**
     * Status codes passed into disposeResponse to pick the success or failure branch.
     */
    public static final int NETWORK_SUCCESS = 101;
    public static final int NETWORK_FAIL = 102;
    /**
     * When true, getHttpResponse and postHttpResponse show a loading dialog before sending.
     */
    private boolean isShow = true;
    private HttpListener listener;
    /**
     * Null when built with the listener-only constructor. disposeResponse then skips the Activity
     * state check and the toast.
     */
    private Activity context;
    private static final String XWPRIKEY = "YOUR_XW_PRIVATE_KEY";
    private String url = "";
    private static final String CORPORATION = "chgreatwall";

    public static String getCORPORATION() {
        return CORPORATION;
    }

    /**
     * Set by request to the final URL, including any appended query string.
     */
    String httpUrl;

    public C2BHttpRequest(Activity context, HttpListener listener) {
        this.context = context;
        this.listener = listener;
    }
    public C2BHttpRequest(HttpListener listener){
        this.listener = listener;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * Token加密密钥
     */
    private static final String youjia_KEY = "YOUR_TOKEN_KEY";

    /**
     * Returns the MD5 of param, timestamp and the token key, concatenated in that order. A null
     * param counts as empty, so the text null is never hashed.
     */
    public String getKey(String param, String timestamp) {

        if (param == null) {
            param = "";
        }
        String key = MD5Util.MD5Encode(param + timestamp + youjia_KEY);
        return key;

    }

    //小微加密：参数按 & 拆分排序后重新拼接，加上私钥做 MD5
    public String getXWKey(String key) {
        // Example: b=2&a=1 splits into [b=2, a=1], sorts to [a=1, b=2] and rejoins as a=1&b=2
        // before the private key is appended. String natural order is used, so the sort is
        // case-sensitive.
        if (TextUtils.isEmpty(key)) {
            key = "";
        }
        // An empty input still splits into one empty element, so joined is never empty and
        // substring(1) below cannot fail.
        String keys[] = key.split("\\&");
        Arrays.sort(keys);
        Log.e("1234", " after sort  params = " + Arrays.toString(keys));

        String joined = "";
        for (int i = 0; i < keys.length; i++) {
            joined += ("&" + keys[i]);
        }
        // Drops the leading ampersand that the loop puts before the first element.
        joined = joined.substring(1) + XWPRIKEY;
        return MD5Util.MD5Encode(joined);
    }

    /**
     * POST请求
     *
     * @param url
     * @param params
     * @param type
     */
    public void postHttpResponse(String url, RequestParams params, final int type) {
        // disposeResponse dismisses this dialog on both the success and the failure path.
        if (isShow) {
            Util.showLoadDialog(context, "请求中,请稍候...");
        }

        RequestUtil.requestOnSession(HttpRequest.HttpMethod.POST, url, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        disposeResponse(C2BHttpRequest.NETWORK_SUCCESS,
                                responseInfo.result, type);

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        disposeResponse(C2BHttpRequest.NETWORK_FAIL, null, type);
                    }
                });
    }

    /**
     * @param url
     * @param type
     * @desc Get请求
     */
    public void getHttpResponse(String url, final int type) {
        // Keeps the last GET URL in this instance; a later call overwrites it.
        this.url = url;
        Log.e("1234", "url = " + url);
        // Shows the dialog only for a live Activity. A failure while showing it is only printed,
        // so the request still goes out.
        if (isShow && context != null && !context.isDestroyed()) {
            try {
                Util.showLoadDialog(context, "请求中,请稍候...");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        RequestUtil.requestOnSession(HttpRequest.HttpMethod.GET, url, null,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        disposeResponse(C2BHttpRequest.NETWORK_SUCCESS, responseInfo.result, type);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        disposeResponse(C2BHttpRequest.NETWORK_FAIL, null, type);
                    }
                });
    }


    /**
     * @param status
     * @param text
     * @desc 处理请求结果
     */
    private void disposeResponse(int status, String text, int type) {
        // Dismisses unconditionally, even when no dialog was shown, before checking whether the
        // Activity can still receive the result.
        Util.dismissLoadDialog();
        // Once the Activity is finishing or destroyed, the result is dropped and the listener is
        // not called. With a null context the listener is always called.
        if (context != null && (context.isDestroyed() || context.isFinishing())) {
            return;
        }
        switch (status) {
            case NETWORK_SUCCESS:
                if (text == null) {
                    listener.OnResponse(null, type);
                } else {
                    listener.OnResponse(text, type);
                }
                break;
            case NETWORK_FAIL:
                // A failure always reaches the listener as null, after a toast when an Activity is
                // present.
                if (context != null) {
                    Toast.makeText(context, "访问出错, 请检查网络！", Toast.LENGTH_SHORT).show();
                }
                listener.OnResponse(null, type);
                break;
            case 103:
                listener.OnResponse(null, type);
                break;
            default:
                break;
        }
    }

    /**
     * @param httpString
     * @param para
     * @param reqId
     * @desc POST请求，结果直接交给 listener
     */
    public void request(String httpString, String para, final int reqId) {
        // A null or empty para sends httpString unchanged. Otherwise para is appended as the
        // query, so list and id=3 give list?id=3.
        if (TextUtils.isEmpty(para)) {
            httpUrl = httpString;
        } else {
            httpUrl = httpString + "?" + para;
        }
        // POSTs with no body parameters and bypasses disposeResponse, so there is no dialog, no
        // toast and no Activity check. A failure arrives at the listener as a null result.
        RequestUtil.requestOnSession(HttpRequest.HttpMethod.POST, httpUrl,
                null, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        listener.OnResponse(responseInfo.result, reqId);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        listener.OnResponse(null, reqId);
                    }
                });
    }

}
