/*
 * Lists information items page by page below an image banner, with pull-to-refresh and load-more.
 * Each response with data appends its items, rebuilds the banner from its images and works out the
 * page count from the total the server reports. Load-more raises the page only while it is below
 * that count; a request that yields no data takes the page back. Taps on a row or a banner image
 * put the item in BigDataHolder under "web_data" and open the web view screen.
 */
package com.ch.changhai.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.WebViewContentActivity;
import com.ch.changhai.adapter.ZhengwuAdapter;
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
import com.ch.changhai.vo.RsZhengwuVO;
import com.ch.changhai.vo.UserUpload;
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

public class ZhengWuFragment extends Fragment implements OnBannerListener, HttpListener {

    private View mView;

    Unbinder unbinder;

    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    Context mContext;

    ZhengwuAdapter adapter;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Last response that carried data; banner taps index into its image list.
     */
    private RsZhengwuVO rsZhengwuList;

    private List<String> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<RsZhengwuVO.ZhengWuList> zhengWuLists;

    private int page = 1;
    /**
     * Zero until the first response with data, so load-more is refused until then.
     */
    private int pageCount = 0;

    /**
     * First visible row when load-more starts; it is restored after the next page is shown.
     */
    private int currentPosition = 0;
    @BindView(R.id.footer_layout)
    LinearLayout footerLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_zheng_wu, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        // The list and adapter exist before the request is sent, since OnResponse appends to this
        // list.
        zhengWuLists = new ArrayList<>();
        adapter = new ZhengwuAdapter(getActivity(), zhengWuLists);
        lvMessage.setAdapter(adapter);
        initData();
        initEvent();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initData() {
        Log.e("1234", "正在请求Page=" + page);
        String UESRID = PrefrenceUtils.getStringUser("userId", mContext);
        String TIMESTAMP = System.currentTimeMillis() + "";
        String FKEY = c2BHttpRequest.getKey(UESRID + "", TIMESTAMP);
        // Request code 1, the only code OnResponse handles.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appCommInformation/goInformationList?USERID=" + UESRID + "&PAGE=" + page + "&NUM=15&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP, 1);
    }

    private void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // pageCount is left as it is; the next response with data sets it again.
                zhengWuLists.clear();
                adapter.notifyDataSetChanged();
                initData();
                refreshLayout.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPosition = lvMessage.getFirstVisiblePosition();
                // page is raised only when a next page exists. With pageCount 3, pages 2 and 3
                // load, then further attempts are refused and page stays at pageCount.
                if (page < pageCount) {
                    page++;
                    initData();
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(getActivity(), "数据已全部加载完毕!");
                }
            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header on this list, so the row position indexes zhengWuLists directly.
                RsZhengwuVO.ZhengWuList data = zhengWuLists.get(position);
                BigDataHolder.getInstance().setData("web_data", data);
                Intent intent = new Intent(mContext, WebViewContentActivity.class);
                // The item itself travels through BigDataHolder; only the type "9" goes in the
                // intent.
                intent.putExtra("TYPE", "9");
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        // The response is dropped when the fragment has no activity, is detached or has no view.
        if (getActivity() == null || isDetached() || getView() == null) return;
        if (response != null && 1 == requestCode) {
            RsZhengwuVO result = DataPaser.json2Bean(response, RsZhengwuVO.class);
            if (result != null && result.getCode().equals("101")) {
                if (result.getData() != null && result.getData().size() > 0) {
                    rsZhengwuList = result;
                    zhengWuLists.addAll(rsZhengwuList.getData());
                    // The banner lists are rebuilt from this response, so the banner shows the
                    // images of the newest page.
                    images.clear();
                    titles.clear();
                    for (RsZhengwuVO.ImagesBean bean : rsZhengwuList.getImages()) {
                        images.add("http://203.0.113.1:8080/images/" + bean.getIMAGE());
                        titles.add(bean.getTITLE());
                    }

                    // The placeholder background is dropped once real images are set.
                    bannerHome.setBackground(null);
                    bannerHome.setImageLoader(new GlideBannerLoader())
                            .setDelayTime(3000)
                            .setOnBannerListener(this)
                            .setImages(images)
                            .setBannerTitles(titles)
                            .setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE)
                            .setBannerAnimation(Transformer.Default)
                            .setIndicatorGravity(BannerConfig.RIGHT)
                            .start();
                    // total items split into pages of 15, rounded up
                    pageCount = rsZhengwuList.getMap().getTOTAL() / 15;
                    // Example: TOTAL 31 gives 31 / 15 = 2, remainder 1, so 3 pages; TOTAL 30 stays
                    // at 2.
                    if (rsZhengwuList.getMap().getTOTAL() % 15 != 0) {
                        pageCount++;
                        Log.e("1234", "有余数");
                    }
                    adapter.setData(zhengWuLists);
                    adapter.notifyDataSetChanged();
                    // Scrolls back to the row saved when load-more began, so appending does not
                    // jump the list.
                    lvMessage.setSelection(currentPosition);
                    // Returning here skips the page rollback below.
                    return;
                }
            }

        }
        // A page request without usable data gives its page back so load-more asks for it again.
        if (1 == requestCode && page > 1) {
            page--;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports a visit when the fragment is shown, not when it is hidden, nor before
        // onCreateView has made the request object (a pager shows its first page before then).
        if (!isVisibleToUser || c2BHttpRequest == null) return;
        // mContext is the host activity, so the cast matches the type it was set from.
        UserActionUpload.activeUpload((Activity) mContext, c2BHttpRequest, UserUpload.政务资讯, Util.ONEMINUTEMILLIS, 1);

    }

    @Override
    public void OnBannerClick(int position) {
        // The position refers to the images of the latest response with data, the same list the
        // banner was built from.
        RsZhengwuVO.ImagesBean bean = rsZhengwuList.getImages().get(position);
        BigDataHolder.getInstance().setData("web_data", bean);
        startActivity(new Intent(getActivity(), WebViewContentActivity.class));
    }
}
