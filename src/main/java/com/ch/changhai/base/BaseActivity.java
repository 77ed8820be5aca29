package com.ch.changhai.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ch.changhai.R;

/**
 * Base of the app's screens. onCreate sets the screen's layout ({@link #getContentView()}), under a
 * title bar unless {@link #isNeedToolBar()} says no, then runs {@link #init(Bundle)},
 * {@link #initData()} and {@link #initEvent()} in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Click on a title-bar button. */
    public interface OnClickListener {
        void onClick();
    }

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private TextView toolbarBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyActivityManager.getInstance().addActivity(this);
        int layout = getContentView();
        if (isNeedToolBar()) {
            super.setContentView(R.layout.core_activity_base);
            toolbar = (Toolbar) findViewById(R.id.core_toolbar);
            toolbarTitle = (TextView) findViewById(R.id.core_toolbar_title);
            toolbarBack = (TextView) findViewById(R.id.core_toolbar_back);
            if (layout != 0) {
                ViewGroup content = (ViewGroup) findViewById(R.id.core_content);
                LayoutInflater.from(this).inflate(layout, content, true);
            }
        } else if (layout != 0) {
            super.setContentView(layout);
        }
        init(savedInstanceState);
        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        MyActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** The screen's layout; 0 when the screen sets none here. */
    protected int getContentView() {
        return 0;
    }

    /** Whether the screen sits under the shared title bar; screens with their own title bar say no. */
    protected boolean isNeedToolBar() {
        return true;
    }

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initEvent();

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    /** Shows the title bar's left (back) button; a click runs the listener. */
    public void setTopLeftButton(final OnClickListener onClickListener) {
        if (toolbarBack == null) {
            return;
        }
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick();
                }
            }
        });
    }

    /** The shared title bar, or null when the screen has none. */
    public Toolbar getToolbar() {
        return toolbar;
    }

    /** Sets up a page view: scripts and page storage on, links opened in the view itself. */
    public void initWebView(Context context, WebView webView) {
        initWebView(context, webView, true);
    }

    /**
     * Sets up a page view as above; fitScreen lays a page out at the view's width (for the app's
     * own HTML text), false leaves a page's own layout and zoom (for outside web apps).
     */
    public void initWebView(Context context, WebView webView, boolean fitScreen) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(fitScreen);
        settings.setLoadWithOverviewMode(fitScreen);
        settings.setSupportZoom(!fitScreen);
        settings.setBuiltInZoomControls(!fitScreen);
        settings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
    }

    /** Closes the screen on behalf of a helper that finished its work (e.g. a payment request). */
    public void destroy() {
    }
}
