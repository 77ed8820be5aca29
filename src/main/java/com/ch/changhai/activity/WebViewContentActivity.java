/*
 * Shows one article in a WebView and can award reading points. The article is taken once from
 * BigDataHolder under "web_data", built into an HTML page (title, subtitle, source and date,
 * optional video, then body) and loaded from a string. When hasPointsByRead is set, a 15-second
 * countdown and a scroll listener each record one condition. Whichever finishes second calls
 * addPointByRead. A server reply only produces a toast on code "101". onDestroy cancels the
 * countdown.
 */
package com.ch.changhai.activity;

import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.app.App;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseWebViewActivity;
import com.ch.changhai.base.HtmlFormat;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.ScrollListenerWebView;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.WebViewBean;
import com.tencent.smtt.sdk.WebChromeClient;

public class WebViewContentActivity extends BaseWebViewActivity implements HttpListener {

    @BindView(R.id.show)
    ScrollListenerWebView show;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    C2BHttpRequest c2BHttpRequest;
    private WebViewBean data;
    /**
     * Set once by the scroll listener and never reset; together with isTimeOut it decides when
     * points are requested.
     */
    private boolean isReachBottomOnce = false;//是否曾经滚动到底部一回
    private boolean isTimeOut = false;//时间是否已经截止

    /**
     * Milliseconds, so the reader must stay 15 seconds before points can be requested.
     */
    public static final long COUNT_DOWN = 15000L;//倒计时总计时长
    CountDownTimer countDownTimer;
    private String TYPE;
    /**
     * Stays true when the intent lacks the extra, so points are tracked unless a caller passes
     * false.
     */
    private boolean hasPointsByRead = true;

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs only when App.isX5Enable() is false and on API 21 or later, where the method
        // exists. It must run before any platform WebView is created, which is why it comes ahead
        // of super.onCreate.
        if (!App.isX5Enable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
        //大数据传递 不在intent中传递实体类 只传递id(没有的话空实体类) 在内存中获取
        data = (WebViewBean) BigDataHolder.getInstance().getData("web_data");
        // Clearing right after the read means the entry serves one screen only; a later read under
        // the same key gets null and falls back to an empty WebViewBean.
        BigDataHolder.getInstance().clear("web_data");
        if (data == null) {
            data = new WebViewBean();
        }
        TYPE = getIntent().getStringExtra("TYPE");
        hasPointsByRead = getIntent().getBooleanExtra("hasPointsByRead", true);
        setWebView(show);
        tvTitle.setText("详情");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_web_view_content;
    }

    @Override
    protected void initData() {
        if (data == null) {
            return;
        }
        // Text fields are HTML-escaped so characters such as < or & show literally instead of
        // breaking the markup. A null origin or date becomes an empty string, while a null title
        // becomes the text "null".
        String origin = data.getORIGIN() == null ? "" : TextUtils.htmlEncode(data.getORIGIN());
        String createDate = data.getCREATEDATE() == null ? "" : TextUtils.htmlEncode(data.getCREATEDATE());
        // The subtitle's opening h6 is added only when the subtitle is non-empty; the closing tag
        // is appended in header.
        String little = !TextUtils.isEmpty(data.getLITTLE()) ? "<h6 style='text-align: center;margin-left: 15px;'>" + TextUtils.htmlEncode(data.getLITTLE()) : "";
        String title = data.getTITLE() == null ? "null" : TextUtils.htmlEncode(data.getTITLE());
        String header="<h3 style='text-align: center;margin-left: 15px;'>"+title+"</h3>" +little+"</h6>"+"<p style='text-align: center;font-size: 11px;color: gray;margin-left: 15px;'>" + origin+ "  " + createDate + "</p>";
        // A video block is added only for a non-null, non-empty URL. The file name is appended to
        // the server's images path, so "a.mp4" becomes .../images/a.mp4. playsinline keeps
        // playback inside the page.
        String video = data.getURL() != null && !data.getURL().equals("") ? "<h3 style='text-align: left;margin-left: 15px;'></h3><p style='text-align: left;font-size: 11px;color: gray;margin-left: 15px;'></p><video width='100%' height='auto' controls='' webkit-playsinline='true' playsinline='true'>  <source src='" + TextUtils.htmlEncode("http://203.0.113.10:8080/images/" + data.getURL()) + "'></video>" : "";
        // CONTENT goes in unescaped because it is already markup; a null CONTENT is concatenated
        // as the text "null".
        String content =video + data.getCONTENT();
        initWebView(WebViewContentActivity.this, show);
        // The page loads from a string with a null base URL after the combined markup passes
        // through HtmlFormat.getNewContent.
        show.loadDataWithBaseURL(null, HtmlFormat.getNewContent(header+content), "text/html", "utf-8", null);
        if (hasPointsByRead) {
            // The timer ticks every second but only onFinish acts. It starts only when points are
            // tracked; otherwise countDownTimer stays null and cancle() skips it.
            countDownTimer = new CountDownTimer(COUNT_DOWN, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //每秒回调一次
                }

                @Override
                public void onFinish() {
                    //计时完成触发
                    isTimeOut = true;
                    // If the bottom was reached before time ran out, the request goes out here;
                    // otherwise the scroll listener sends it when the bottom is reached later.
                    if (isReachBottomOnce) {
                        addPointByRead();
                    }
                    this.cancel();
                }
            }.start();
        }
    }

    @Override
    protected void initEvent() {
        if (hasPointsByRead) {
            show.setScrollListener(new ScrollListenerWebView.ScrollListener() {

                @Override
                public void overScrollBy(int deltaX, int deltaY, int rangeX, int rangeY) {
                    // Once the bottom has been seen, later scrolls are ignored, so the scroll side
                    // triggers at most one request.
                    if (isReachBottomOnce) {
                        return;
                    }
                    // Counts as the bottom when the vertical range minus this delta is 15 or less.
                    // For example, rangeY 800 and deltaY 790 gives 10, which counts.
                    if (rangeY - deltaY <= 15) {
                        isReachBottomOnce = true;
                        if (isTimeOut) {//倒计时已结束
                            addPointByRead();
                        }
                    }
                }
            });
        }
        show.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides at 100 and reappears with the new value on any lower progress, for
                // example when another page starts loading.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    private void addPointByRead() {
        if (data == null) {
            return;
        }
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        // getKey takes the user id and the same timestamp sent as TIMESTAMP, so FKEY and TIMESTAMP
        // must come from this one value.
        String key = c2BHttpRequest.getKey(userId + "", timestamp);
        // Request code 1 is passed, though OnResponse does not check the code.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appcity/addUserPtnByRead.do" + "?USERID=" + userId + "&ARTICLEID=" + data.getRID() + "&TYPE=" + TYPE + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 1);
    }

    @OnClick({R.id.regis_back, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_share:
                shareZXToWX();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown so onFinish cannot fire and send a request after the screen is
        // gone.
        cancle();
    }

    /**
     * 需要 在相关地方处理看书，停止计时器
     */
    public void cancle() {
        // Setting the field to null makes a second call do nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        // Only code "101" gives feedback; other codes and a null result stay silent.
        if (result != null) {
            BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
            if ("101".equals(baseModel.getCode())) {
                ToastUtil.show(this, "已获得积分", Toast.LENGTH_SHORT);
            }
        }
    }
}
