/*
 * Detail screen with a banner, name, description, price and a web view. initEvent sets the three
 * text views to empty strings and passes the web view to initWebView, while initData does nothing.
 * A banner tap opens ImagePagerActivity over images at the tapped position; images starts empty
 * and nothing here fills it. onDestroy blanks the web view, detaches it and destroys it.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HouseHoldSelectionDetails extends BaseActivity implements OnBannerListener {
    @BindView(R.id.banner_home)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollView;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    private List<String> images = new ArrayList<String>();


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("家政公司详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_house_hold_selection_details;
    }

    @Override
    protected void initEvent() {

        // Scrolls to 20 px from the top.
        scrollView.smoothScrollTo(0, 20);
        tvName.setText("");
        tvDescription.setText("");
        tvPrice.setText("");

        initWebView(this, webView);

    }

    /**
     * position is the index of the tapped banner page within images. Both sides are wrap-content.
     */
    @Override
    public void OnBannerClick(int position) {

        ImagePagerActivity.startImagePagerActivity(this, images, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loads an empty page and clears the history, then removes the view from its parent before
        // destroy, so the destroyed view is no longer attached to the layout.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }
}
