/*
 * Hosts a partner's charging web page in an X5 WebView. initData registers the current user with
 * the partner API, using a stored GQ_TOKEN header and the stored profile fields. A code 0 reply
 * saves the returned user id and loads the partner's auth page with it. A 401 or 403 reply
 * requests a new token; if it arrives, the token is stored and registration runs again. retryCount
 * limits this loop to three token replies.
 */
package com.ch.changhai.activity;

import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.app.App;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.GQRegisterModel;
import com.ch.changhai.vo.GQToken;
import com.lidroid.xutils.http.RequestParams;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class ChargeHomeGQActivity extends BaseActivity implements HttpListener{


    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    C2BHttpRequest c2BHttpRequest;
    /**
     * Counts token replies handled. It is checked before handling, so replies 1 to 3 are processed
     * and raise it to 3, and the fourth only shows an error toast.
     */
    private int retryCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
  /* 只能在setContentView(); 前面 */
        if (!App.isX5Enable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This runs only when X5 is off, on Lollipop or later. It makes the system WebView
            // draw the whole page rather than only the visible part, and it must be set before any
            // WebView is created.
            android.webkit.WebView.enableSlowWholeDocumentDraw();
        }
        // The translucent window format is set before super.onCreate, and so before the layout and
        // the web view are inflated.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        super.onCreate(savedInstanceState);

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_charge_home_gq;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("充电服务");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this,this);
        initWebView(this,webView,false);
    }

    @Override
    protected void initData() {
        String token = PrefrenceUtils.getStringUser("GQ_TOKEN", this);
        String name = PrefrenceUtils.getStringUser("USERNAME", this);
        String realName = PrefrenceUtils.getStringUser("REALNAME", this);
        String sex = PrefrenceUtils.getStringUser("SEX", this);
        String mobile = PrefrenceUtils.getStringUser("MOBILE", this);

        RequestParams params = new RequestParams();
        // The stored partner token goes in the Authorization header; the POST carries no body
        // fields, and all user data travels in the query string.
        params.addHeader("Authorization", token);


        // Each profile value is URI-encoded so that spaces and Chinese names stay intact as query
        // values.
        String url = "http://apitest.partner.example:8006/Api/Member/Register?phone=" + Uri.encode(mobile) + "&nickName=" + Uri.encode(name)  +"&realName=" + Uri.encode(realName) + "&sex=" + Uri.encode(sex);

        c2BHttpRequest.postHttpResponse(url, params,1);

    }

    @Override
    protected void initEvent() {

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // At 100 the bar is hidden; the next page load that reports less than 100 shows it
                // again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }

            }
        });

    }


    @OnClick({R.id.iv_back, R.id.iv_forward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back :
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                break;
            case R.id.iv_forward :
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Blanking the page, clearing history and detaching the view from its parent before
            // destroy releases the web view's content and its link to the layout.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            // 清空所有历史记录
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }

    @Override
    public void OnResponse(String result, int jugetype) {

        switch (jugetype) {
            case 1 :
                if (result != null) {
                    // A reply that does not parse to a model is ignored, and the web view stays
                    // empty.
                    GQRegisterModel registerModel = DataPaser.json2Bean(result, GQRegisterModel.class);
                    if (registerModel != null) {
                        // Only codes 0, 401 and 403 are acted on; any other code leaves the page
                        // blank with no message.
                        if (registerModel.getCode() == 0) {
                            PrefrenceUtils.saveUser("GQ_USERID", registerModel.getData(), this);
                            String url = "http://h5.partner.example/Auth?appid=YOUR_APP_ID&secret=YOUR_APP_SECRET&uid=" + registerModel.getData();
                            webView.loadUrl(url);
                        } else if (registerModel.getCode() == 401 || registerModel.getCode() == 403) {
                            String url = "http://apitest.partner.example:8006/Api/ToKen/Get?appid=YOUR_APP_ID&secret=YOUR_APP_SECRET";
                            // The token request is sent with null params, so it has no extra
                            // headers or body; its reply comes back as request 2.
                            c2BHttpRequest.postHttpResponse(url, null, 2);
                        }
                    }
                }


                break;
            case 2 :
                if (retryCount >= 3) {
                    ToastUtil.show(this, "校验出错，请退出重试！", Toast.LENGTH_SHORT);
                    return;
                }
                if (result != null) {
                    GQToken gqToken = DataPaser.json2Bean(result, GQToken.class);
                    if (gqToken != null ) {
                        if (gqToken.getCode() == 0) {
                            PrefrenceUtils.saveUser("GQ_TOKEN", gqToken.getData(), this);

                            // Registration runs again with the new token, and another 401 or 403
                            // repeats the token request until retryCount reaches 3.
                            initData();
                        }
                    }
                }
                // The count rises even when the reply is null, fails to parse or has a non-zero
                // code, so failed attempts also use up retries.
                retryCount++;
                break;
        }

    }
}
