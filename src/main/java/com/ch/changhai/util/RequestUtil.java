package com.ch.changhai.util;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * Sends the app's requests through one shared xUtils HttpUtils, so that all of them use the same
 * connection settings; the callback runs on the main thread.
 */
public class RequestUtil {

    private static final HttpUtils HTTP = new HttpUtils(15 * 1000);

    private RequestUtil() {
    }

    public static void requestOnSession(HttpRequest.HttpMethod method, String url, RequestParams params,
                                        RequestCallBack<String> callBack) {
        HTTP.send(method, url, params, callBack);
    }
}
