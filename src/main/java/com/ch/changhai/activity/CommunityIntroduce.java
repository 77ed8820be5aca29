/*
 * Shows a community introduction screen with a text detail, an image banner and a list of entries,
 * all filled from one HTTP request. Each resume and each pull-to-refresh calls initData, which
 * builds a signed request from stored user preferences. The reply comes back through OnResponse
 * with request code 1, which parses it and fills the text view, the banner and the list. The
 * images list is shared: OnResponse fills it and OnBannerClick hands it to the full-screen image
 * pager.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.IntroduceAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideImageLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.vo.RsCommunityIntrouduce;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class CommunityIntroduce extends BaseActivity implements OnBannerListener, HttpListener {
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    /**
     * Full image URLs for the banner, rebuilt on each successful reply; OnBannerClick passes this
     * same list, so a banner position maps to the same image in the pager.
     */
    private List<String> images = new ArrayList<String>();
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Last parsed reply, replaced on every response.
     */
    RsCommunityIntrouduce Introuduces;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    private RsCommunityIntrouduce communityPage;

    @Override
    protected int getContentView() {
        return R.layout.activity_community_introduce;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binds the annotated view fields before anything uses them; binding throws if a required
        // view is missing from the layout.
        ButterKnife.bind(this);
        setTitle("网上居委会");
        this.setTopLeftButton(new OnClickListener() {

            @Override
            public void onClick() {
                finish();
            }
        });
        // The activity itself is the listener, so replies for this client arrive in OnResponse;
        // initData depends on this instance already existing.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // Reports this screen visit through the shared upload helper, using the interval from
        // getUploadInternal.
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.网上居委会,
                UserActionUpload.getUploadInternal(this), 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the image pager or any other screen fetches
        // the introduction again.
        initData();
    }



    @Override
    protected void initData() {
        String community = PrefrenceUtils.getStringUser("COMMUNITYID", this);
        // The company id prefers MYCOMPANYID and falls back to COMPANYID only when the first is
        // null or empty.
        String company = PrefrenceUtils.getStringUser("MYCOMPANYID", this);
        if (TextUtils.isEmpty(company)){
            company = PrefrenceUtils.getStringUser("COMPANYID", this);
        }
        String timestamp = System.currentTimeMillis() + "";
        // The key is derived from the community id and this timestamp, and both are sent, so key
        // and TIMESTAMP must come from the same value.
        String key = c2BHttpRequest.getKey(community, timestamp);
        String url = "http://203.0.113.1:8080/chcloud/appGovernment/communityIntroduction.do?"
                + "COMMUNITYID=" + community + "&COMPANYID=" + company + "&FKEY=" + key + "&TIMESTAMP="
                + timestamp;
        // Asynchronous; the result arrives later in OnResponse with request code 1.
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        // Nudges the scroll view to y=20 when events are set up.
        scrollViewShowMessages.smoothScrollTo(0, 20);
        // Keeps focus off the list so loading its rows inside the scroll view does not move focus
        // to it.
        lvMessage.setFocusable(false);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Sends a new request; the header is closed after a fixed 2000 ms delay, not when
                // the reply arrives.
                initData();
                // 结束动画
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    @Override
    public void OnBannerClick(int position) {
        // Pager images are shown at their natural size; position is the banner page index, which
        // is also the index into images.
        ImagePagerActivity.ImageSize im = new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ImagePagerActivity.startImagePagerActivity(this, images, position, im);
    }

    @Override
    public void OnResponse(String result, int requestcode) {
        if (result != null) {
            Log.e("erro",result);
            if (requestcode == 1) {
                Introuduces = DataPaser.json2Bean(result, RsCommunityIntrouduce.class);

                // Only code 101 is handled; any other code or an unparsable reply leaves the
                // screen unchanged.
                if (Introuduces != null && Introuduces.getCode().equals("101")) {
                    if (Introuduces.getMap() != null) {
                        Log.e("msg",String.valueOf(Introuduces.getMap().getDETAIL()));
                        tvMessage.setText(Introuduces.getMap().getDETAIL());
                    }
                    // Cleared before rebuilding so repeated resumes or refreshes do not append
                    // duplicate images.
                    images.clear();
                    if (Introuduces.getMap() != null && !TextUtils.isEmpty(Introuduces.getMap().getIMAGES())) {
                        String url = Introuduces.getMap().getIMAGES();
                        // For example, IMAGES "a.jpg,b.jpg" splits into two names, each prefixed
                        // with the server image path, giving two banner pages.
                        String[] img_urls = url.split(",");
                        for (int i = 0; i < img_urls.length; i++) {
                            images.add("http://203.0.113.1:8080/images/" + img_urls[i]);
                        }

                        // The banner is rebuilt with a 3000 ms autoplay delay and a circle
                        // indicator; setImages takes the same images list used for clicks.
                        bannerHome.setBackground(null);
                        bannerHome.setImageLoader(new GlideImageLoader())
                                .setDelayTime(3000)
                                .setOnBannerListener(this)
                                .setImages(images)
                                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                                .setBannerAnimation(Transformer.Default)
                                .start();
                    }

                    // A new adapter is made for each reply, so the list shows only the latest data
                    // rather than appending to older rows.
                    IntroduceAdapter introduceAdapter = new IntroduceAdapter(this, Introuduces.getData());
                    lvMessage.setAdapter(introduceAdapter);

                }

            }

        }
    }

}
