// Stand-in for xUtils 2's com.lidroid.xutils.HttpUtils (not served by Maven Central): sends a request with
// OkHttp 3 (GET, or POST as a form, or multipart when files are added) and calls the RequestCallBack
// back on the Android main thread with the body as a String.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    private static final int DEFAULT_TIMEOUT = 15 * 1000;
    private static final OkHttpClient BASE = new OkHttpClient();

    private final OkHttpClient client;

    public HttpUtils() {
        this(DEFAULT_TIMEOUT);
    }

    public HttpUtils(int connTimeout) {
        client = BASE.newBuilder()
                .connectTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Returns nothing, where xUtils 2 hands back an HttpHandler for cancelling the request; the
     * callback also only ever gets onSuccess or onFailure, never the library's onStart, onLoading
     * or onCancelled calls.
     */
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                         final RequestCallBack<T> callBack) {
        Request request;
        try {
            request = buildRequest(method, url, params);
        } catch (IllegalArgumentException e) {
            deliverFailure(callBack, new HttpException(e), e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callBack, new HttpException(e), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final int code = response.code();
                    if (code >= 300) {
                        deliverFailure(callBack, new HttpException(code, response.message()), response.message());
                        return;
                    }
                    @SuppressWarnings("unchecked")
                    final T body = (T) (response.body() == null ? null : response.body().string());
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) callBack.onSuccess(new ResponseInfo<T>(body, code));
                        }
                    });
                } catch (IOException e) {
                    deliverFailure(callBack, new HttpException(e), e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliverFailure(final RequestCallBack<T> callBack, final HttpException error, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) callBack.onFailure(error, msg);
            }
        });
    }

    static Request buildRequest(HttpRequest.HttpMethod method, String url, RequestParams params) {
        Request.Builder builder = new Request.Builder().url(url);
        if (params != null) {
            for (String[] h : params.getHeaders()) builder.addHeader(h[0], h[1]);
        }
        if (method == HttpRequest.HttpMethod.GET) {
            return builder.get().build();
        }
        RequestBody body;
        if (params != null && !params.getFileParams().isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params.getBodyParams()) {
                multipart.addFormDataPart(p[0], p[1] == null ? "" : p[1]);
            }
            for (RequestParams.FilePart f : params.getFileParams()) {
                String type = f.mimeType == null ? "application/octet-stream" : f.mimeType;
                multipart.addFormDataPart(f.name, f.file.getName(), RequestBody.create(MediaType.parse(type), f.file));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (String[] p : params.getBodyParams()) form.add(p[0], p[1] == null ? "" : p[1]);
            }
            body = form.build();
        }
        return builder.post(body).build();
    }
}
