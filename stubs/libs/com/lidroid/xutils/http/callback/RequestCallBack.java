// Stand-in for xUtils 2's com.lidroid.xutils.http.callback.RequestCallBack: called on the main thread
// by com.lidroid.xutils.HttpUtils when a request ends.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
