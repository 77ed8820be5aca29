/*
 * Shows one category of tips, chosen by the type argument, as a banner carousel above a paged list
 * with pull-to-refresh and load-more. initData sends a signed request for the current page of 15
 * items. OnResponse appends that page to the list, rebuilds the banner from the response's top
 * items, recomputes the page count and restores the scroll position. Refresh resets page, position
 * and both lists before asking for page 1, while load-more increments page and requests only while
 * it stays within pageCount. Tapping a list row or a banner slide hands its bean to
 * WebViewContentActivity through BigDataHolder under the key "web_data".
 */
package com.ch.changhai.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.WebViewContentActivity;
import com.ch.changhai.adapter.ListViewStyleOneAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideBannerLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsHappyTipV0;
import com.ch.changhai.vo.UserUpload;
import com.ch.changhai.vo.WebViewBean;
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

public class HappyTipFragment extends Fragment  implements OnBannerListener, HttpListener {

    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    private View mView;
    /**
     * images, titles and bannerData are filled together, so index i in each describes the same
     * slide and OnBannerClick can use the slide position directly.
     */
    private List<String> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private C2BHttpRequest c2BHttpRequest;
    /**
     * data and adapterData receive the same items in the same order; the adapter draws adapterData
     * while row clicks read data, so both must be appended and cleared together.
     */
    private List<RsHappyTipV0.HappyTipBean> data;
    private List<WebViewBean> adapterData;
    private RsHappyTipV0 rsHappyTipV0;
    private List<RsHappyTipV0.HappyTipBean> bannerData = new ArrayList<>();

    /**
     * The 1-based page sent as PAGE; it is raised by load-more and reset to 1 by refresh and
     * onCreateView.
     */
    private int page = 1;
    /**
     * Number of pages derived from the last response's TOTAL; it stays 0 until a response with a
     * map arrives, which makes load-more refuse further pages.
     */
    private int pageCount = 0;

    /**
     * First visible row saved at load-more time and reapplied after new rows are appended, so the
     * list does not jump back to the top.
     */
    private int currentPosition = 0;

    Context mContext;

    //创建ListView的适配器
    ListViewStyleOneAdapter adapter;

    //接收信息的key
    private static final String TYPE = "type";

    //    获取当前的类型
    private String type;
    Unbinder unbinder;

    public HappyTipFragment() {
        // Required empty public constructor
    }

    /**
     * type is kept in the arguments bundle, so onCreate reads it again when the system re-creates
     * the fragment.
     */
    public static HappyTipFragment newInstance(String type) {
        HappyTipFragment fragment = new HappyTipFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_happy_tip, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();

        // This fragment is passed as the HttpListener, so results come back through OnResponse.
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        data = new ArrayList<>();
        adapterData = new ArrayList<>();
        // Instance fields outlive the view, so a second onCreateView starts again from page 1 with
        // empty lists.
        page = 1;
        currentPosition = 0;

        //创建ListView
        adapter = new ListViewStyleOneAdapter(getActivity(), adapterData);
        lvMessage.setAdapter(adapter);

        initData();
        initEvent();

        return mView;
    }

    private void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        // The same timestamp string is used for getKey and sent as TIMESTAMP, so FKEY is computed
        // from values sent with it.
        String timestamp = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey("" + userId, timestamp);
        // NUM=15 must match the 15 used for pageCount in OnResponse, and the request id 1 is the
        // only one OnResponse handles.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appLife/tipsList.do"
                + "?USERID=" + userId + "&TYPE=" + type + "&PAGE=" + page + "&NUM=15&FKEY=" + fkey
                + "&TIMESTAMP=" + timestamp, 1);

    }

    private void initEvent() {

        // The list sits inside the ScrollView; making it non-focusable keeps it from taking focus
        // and scrolling the page to itself when rows arrive.
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);

        //刷新加载
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page, position and both lists before the request makes the refreshed
                // page 1 replace the old rows instead of adding to them.
                page = 1;
                currentPosition = 0;
                data.clear();
                adapterData.clear();
                adapter.notifyDataSetChanged();
                initData();
                // Ends the refresh animation after 2000 ms whether or not the response has come
                // back.
                refreshlayout.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The position is saved before page changes so OnResponse can restore it once the
                // next page is appended.
                currentPosition = lvMessage.getFirstVisiblePosition();
                page++;
                // Example: TOTAL 31 gives pageCount 3, so page 3 still loads, but the next pull
                // makes page 4, which only shows the all-loaded toast; page stays incremented in
                // that case.
                if (page <= pageCount) {
                    initData();
                    // Load-more is closed right away rather than when the response arrives.
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(getActivity(), "数据已全部加载完毕!");
                }
            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 传递的和banner传递的是一致的
                RsHappyTipV0.HappyTipBean bean = data.get(position);
                BigDataHolder.getInstance().setData("web_data",bean);
                Intent intent = new Intent(mContext, WebViewContentActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs when the fragment is shown, and only for type "9".
        if (isVisibleToUser && "9".equals(type)) {
            UserActionUpload.activeUpload((Activity) mContext, c2BHttpRequest, UserUpload.桂林新鲜事, Util.ONEMINUTEMILLIS, 1);
        }
    }

    @Override
    public void OnResponse(String result, int requestId) {
        // Drops responses that arrive after the fragment has left its activity or its view was
        // destroyed, and null results.
        if (getActivity() == null || isDetached() || bannerHome == null || result == null) return;
        switch (requestId) {
            case 1:
                rsHappyTipV0 = DataPaser.json2Bean(result, RsHappyTipV0.class);
                // Any response that does not parse or whose code is not "101" is ignored, leaving
                // the list and page count as they were.
                if (rsHappyTipV0 != null && rsHappyTipV0.getCode().equals("101")) {

                    // A page with no items also changes nothing, not even the banner.
                    if (rsHappyTipV0.getData() != null && rsHappyTipV0.getData().size() > 0) {
                        data.addAll(rsHappyTipV0.getData());
                        adapterData.addAll(rsHappyTipV0.getData());
                        //清空Banner的数据
                        images.clear();
                        titles.clear();
                        bannerData.clear();

                        //轮播图
                        if (rsHappyTipV0.getMap() != null) {
                            if (rsHappyTipV0.getMap().getTOPDATA() != null) {
                                for (RsHappyTipV0.HappyTipBean bannerInfo : rsHappyTipV0.getMap().getTOPDATA()) {
                                    images.add("http://203.0.113.1:8080/images/" + bannerInfo.getIMAGE());
                                    titles.add(bannerInfo.getTITLE());
                                    bannerData.add(bannerInfo);
                                }
                            }
                        }
                        //设置图片加载器
                        bannerHome.setBackground(null);
                        // The banner is reconfigured and restarted with the new lists, switching
                        // slides every 3000 ms and calling OnBannerClick on taps.
                        bannerHome.setImageLoader(new GlideBannerLoader())
                                .setDelayTime(3000)
                                .setOnBannerListener(this)
                                .setImages(images)
                                .setBannerTitles(titles)
                                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE)
                                .setBannerAnimation(Transformer.Default)
                                .setIndicatorGravity(BannerConfig.RIGHT)
                                .start();
                        // With no top items the banner is hidden, and it becomes visible again
                        // once a later response brings some.
                        if (images.size() < 1) {
                            bannerHome.setVisibility(View.GONE);
                        } else {
                            bannerHome.setVisibility(View.VISIBLE);
                        }

                        if (rsHappyTipV0.getMap() != null) {
                            // Integer division rounds down, so e.g. TOTAL 31 gives 31 / 15 = 2 and
                            // the remainder 1 raises it to 3, while TOTAL 30 stays 2.
                            pageCount = rsHappyTipV0.getMap().getTOTAL() / 15;
                            //总数量 / 每页条数, 有余数则页数增加一页
                            if (rsHappyTipV0.getMap().getTOTAL() % 15 != 0) {
                                pageCount++;
                                Log.e("1234", "有余数");
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // After a refresh currentPosition is 0; after load-more it is the row
                        // saved in onLoadMore.
                        lvMessage.setSelection(currentPosition);
                    }
                }
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {
//       解析对应的bean对象  通过传递数据的方式传递出去
        RsHappyTipV0.HappyTipBean bean = bannerData.get(position);
        BigDataHolder.getInstance().setData("web_data", bean);
        Intent intent = new Intent(getActivity(), WebViewContentActivity.class);
            // Only for type "9" the intent also carries the extra "TYEP" with the value "11".
            if ("9".equals(type)) {
                intent.putExtra("TYEP", "11");
            }

        startActivity(intent);
    }
}
