/*
 * Shows a paged list of government information items under an image carousel, loaded 15 per page
 * over HTTP. The adapter shares zhengWuLists, and OnResponse appends each page to it before
 * rebuilding the carousel and deriving pageCount. initData requests the current page through the
 * c2BHttpRequest that init creates. Refresh resets paging and refetches page 1, while load-more
 * requests further pages only up to pageCount. Tapping a row or a carousel image stores the
 * selected object in BigDataHolder under "web_data" and opens WebViewContentActivity.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.ZhengwuAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideBannerLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsZhengwuVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ZhenceActivity extends BaseActivity implements OnBannerListener, HttpListener {

    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    @BindView(R.id.footer_layout)
    LinearLayout footerLayout;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Latest response that carried items, read by OnBannerClick; it stays null until such a
     * response arrives.
     */
    RsZhengwuVO rsZhengwuList;
    ZhengwuAdapter adapter;
    /**
     * Items from all pages loaded so far, in load order; the adapter holds this same instance, so
     * clearing or appending here changes the rows after notifyDataSetChanged.
     */
    private List<RsZhengwuVO.ZhengWuList> zhengWuLists;
    private List<String> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private int page = 1;
    /**
     * Stays 0 until the first non-empty response, so a load-more before then shows the all-loaded
     * toast.
     */
    private int pageCount = 0;
    /**
     * Row restored by setSelection after a page is appended, so load-more keeps the user's scroll
     * place.
     */
    private int currentPosition = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("政务资讯");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        zhengWuLists = new ArrayList<>();
        adapter = new ZhengwuAdapter(this, zhengWuLists);
        lvMessage.setAdapter(adapter);

    }


    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String time = System.currentTimeMillis() + "";
        // The same time string feeds both the key and TIMESTAMP; a null userId becomes the text
        // "null" through string concatenation.
        String sKey = c2BHttpRequest.getKey(userId + "", time);
        // NUM=15 must match the 15 used to compute pageCount in OnResponse.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/goInformationList?USERID=" + userId + "&PAGE=" + page + "&NUM=15" + "&FKEY=" + sKey + "&TIMESTAMP=" + time, 1);
    }

    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Clearing the list before the request keeps page 1 from landing after the old
                // rows.
                page = 1;
                currentPosition = 0;
                zhengWuLists.clear();
                adapter.notifyDataSetChanged();
                initData();
                // Closes the header after 2000 ms, whether or not the response has arrived by
                // then.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPosition = lvMessage.getFirstVisiblePosition();
                // page advances before the check: with TOTAL 40, pageCount is 3, so from page 3 a
                // pull makes page 4 and shows the toast instead of requesting.
                page++;
                if (page <= pageCount) {
                    initData();
                    // The indicator closes at once; the new rows appear later, when OnResponse
                    // runs.
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(ZhenceActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as the index into zhengWuLists, the adapter's list.
                RsZhengwuVO.ZhengWuList data = zhengWuLists.get(position);
                // Hands the item to the next screen through BigDataHolder rather than as an Intent
                // extra.
                BigDataHolder.getInstance().setData("web_data", data);
                Intent intent = new Intent(ZhenceActivity.this, WebViewContentActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnBannerClick(int position) {
        // rsZhengwuList is the response the banner was built from; banner positions follow the
        // order its images were added in OnResponse.
        RsZhengwuVO.ImagesBean imagesBean = rsZhengwuList.getImages().get(position);
        // Uses the same key as a row tap, but the object stored here is an ImagesBean.
        BigDataHolder.getInstance().setData("web_data", imagesBean);
        startActivity(new Intent(this, WebViewContentActivity.class));
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_zhence;
    }


    /**
     * type is not read. A null result, an unparseable body, a code other than "101", or null or
     * empty data all return with the list, carousel and pageCount unchanged.
     */
    @Override
    public void OnResponse(String result, int type) {
        if (result != null) {
            RsZhengwuVO rsZhengwuList = DataPaser.json2Bean(result, RsZhengwuVO.class);
            if (rsZhengwuList != null) {
                if (rsZhengwuList.getCode().equals("101")) {
                    if (rsZhengwuList.getData() != null) {
                        if (rsZhengwuList.getData().size() > 0) {
                            zhengWuLists.addAll(rsZhengwuList.getData());
                            this.rsZhengwuList = rsZhengwuList;
                            // Rebuilt on each response, so after a load-more the carousel shows
                            // the newest page's images, matching the field that OnBannerClick
                            // reads.
                            images.clear();
                            titles.clear();
                            for (RsZhengwuVO.ImagesBean imagesBean : rsZhengwuList.getImages()) {
                                images.add("http://203.0.113.10:8080/images/" + imagesBean.getIMAGE());
                                titles.add(imagesBean.getTITLE());
                            }
                            bannerHome.setBackground(null);
                            bannerHome.setImageLoader(new GlideBannerLoader()).setDelayTime(3000).setOnBannerListener(this).setImages(images).setBannerTitles(titles).setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE).setBannerAnimation(Transformer.Default).setIndicatorGravity(BannerConfig.RIGHT).start();
                            // 15 items per page; round the page count up
                            pageCount = rsZhengwuList.getMap().getTOTAL() / 15;
                            // TOTAL 31 gives 31 / 15 = 2 with remainder 1, so pageCount becomes 3;
                            // TOTAL 30 stays at 2.
                            if ((rsZhengwuList.getMap().getTOTAL() % 15) != 0) {
                                pageCount++;
                                Log.e("1234", "有余数");
                            }
                            adapter.setData(zhengWuLists);
                            adapter.notifyDataSetChanged();
                            // 0 after a refresh; after a load-more, the row that was first visible
                            // before it.
                            lvMessage.setSelection(currentPosition);
                        }
                    }
                }
            }
        }
    }
}
