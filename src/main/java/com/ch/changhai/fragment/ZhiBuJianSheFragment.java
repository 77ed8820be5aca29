/*
 * Shows a paged list of items fetched from a server. Pulling down refreshes the list, pulling up
 * loads the next page, and tapping an item opens a web view. onCreateView binds the views, creates
 * the request helper with this fragment as its listener, attaches the adapter to zbjsLists and
 * asks for page 1. initData builds the request for the current page. OnResponse parses each reply,
 * appends its items to zbjsLists and recomputes pageCount from the reported total at 15 per page.
 * page, pageCount, currentPosition and zbjsLists are shared by the listeners and the response
 * callback.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.ch.changhai.adapter.ZhiBuJianSheAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsZhiBuJianSheList;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ZhiBuJianSheFragment extends Fragment implements OnBannerListener, HttpListener {

    private View mView;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    Unbinder unbinder;
    /**
     * The same list the adapter was given: it is cleared on refresh and extended by each
     * successful reply.
     */
    private List<RsZhiBuJianSheList.ZhiBuJianSheList> zbjsLists;
    private List<String> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private C2BHttpRequest c2BHttpRequest;
    /**
     * The 1-based page number sent as PAGE; it is reset to 1 by refresh and raised by load-more.
     */
    private int page = 1;
    @BindView(R.id.footer_layout)
    LinearLayout footerLayout;
    ZhiBuJianSheAdapter adapter;
    /**
     * Stays 0 until the first reply with items arrives, so before that, load-more never requests
     * another page.
     */
    private int pageCount = 0;
    /**
     * The first visible row, saved before loading more and restored after the reply so the list
     * does not jump back to the top.
     */
    private int currentPosition = 0;
    Context mContext;
    /**
     * The last parsed reply, read again by OnBannerClick for its images.
     */
    private RsZhiBuJianSheList rsZhiBuJianSheList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_zhibujianshe, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        // This fragment is passed as the HttpListener, so replies reach OnResponse.
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        zbjsLists = new ArrayList<>();
        adapter = new ZhiBuJianSheAdapter(getActivity(), zbjsLists);
        lvMessage.setAdapter(adapter);
        // The first request is sent before initEvent attaches the refresh and click listeners.
        initData();
        initEvent();
        bannerHome.setVisibility(View.GONE);
        return mView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initData() {
        // MYCOMPANYID is preferred, and COMPANYID is used when it is missing or empty, since
        // TextUtils.isEmpty treats null as empty.
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String communityId = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        String COMPANYID = PrefrenceUtils.getStringUser("MYCOMPANYID", mContext);
        if (TextUtils.isEmpty(COMPANYID)) {
            COMPANYID = PrefrenceUtils.getStringUser("COMPANYID", mContext);
        }
        // The millisecond timestamp is sent as TIMESTAMP and is also passed with the user id to
        // getKey, whose result is sent as FKEY.
        long timeCurrentTimeMillis = System.currentTimeMillis();
        String timeStamp = timeCurrentTimeMillis + "";
        String key = c2BHttpRequest.getKey(userId + "", timeStamp);
        // NUM=15 is the page size, and it must match the 15 that OnResponse divides by to count
        // pages.
        String url = "http://203.0.113.13:8080/chcloud/appGovernment/representative?USERID=" + userId + "&COMMUNITYID=" + communityId + "&TYPE=7&PAGE=" + page + "&NUM=15&FKEY=" + key + "&TIMESTAMP=" + timeStamp + "&COMPANYID=" + COMPANYID;
        // Request code 1; OnResponse does not look at the code.
        c2BHttpRequest.getHttpResponse(url, 1);

    }

    private void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        // The list is kept from taking focus, so filling it does not scroll the surrounding
        // ScrollView to it.
        lvMessage.setFocusable(false);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page is reset and the list is cleared before the request, so the reply fills
                // an empty list starting at page 1 rather than adding to old rows.
                page = 1;
                zbjsLists.clear();
                adapter.notifyDataSetChanged();
                initData();
                // The header closes after 2000 ms, whether or not the reply has arrived.
                refreshlayout.finishRefresh(2000);

            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPosition = lvMessage.getFirstVisiblePosition();
                // Example: with pageCount 3, pulls raise page to 2 and then 3, and both load; the
                // next pull makes page 4 and only shows the toast.
                page++;
                if (page <= pageCount) {
                    initData();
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
                // position indexes zbjsLists directly, which lines up because the adapter shows
                // that same list.
                RsZhiBuJianSheList.ZhiBuJianSheList zhiBuJianSheList = zbjsLists.get(position);
                // The item is handed to WebViewContentActivity through BigDataHolder under
                // "web_data", not in the intent; the TYPE extra "1" goes with it.
                BigDataHolder.getInstance().setData("web_data", zhiBuJianSheList);
                Intent intentWeb = new Intent(mContext, WebViewContentActivity.class);
                intentWeb.putExtra("TYPE", "1");
                startActivity(intentWeb);

            }
        });
    }


    @Override
    public void OnResponse(String response, int requestCode) {
        // A null reply, a failed parse or any code other than "101" leaves the list and pageCount
        // unchanged.
        if (response != null) {
            rsZhiBuJianSheList = DataPaser.json2Bean(response, RsZhiBuJianSheList.class);
            if (rsZhiBuJianSheList != null) {
                if (rsZhiBuJianSheList.getCode().equals("101")) {
                    if (rsZhiBuJianSheList.getData() != null) {
                        // Items are appended before the size check, so an empty page adds nothing
                        // and leaves pageCount as it was.
                        zbjsLists.addAll(rsZhiBuJianSheList.getData());
                        if (rsZhiBuJianSheList.getData().size() > 0) {
                            // Pages are the total divided by 15, rounded up: TOTAL 31 gives 31/15
                            // = 2 with remainder 1, so 3 pages; TOTAL 30 gives exactly 2.
                            pageCount = rsZhiBuJianSheList.getMap().getTOTAL() / 15;
                            if (rsZhiBuJianSheList.getMap().getTOTAL() % 15 != 0) {
                                pageCount++;
                                Log.e("1234", "有余数");
                            }
                            adapter.setData(zbjsLists);
                            adapter.notifyDataSetChanged();
                            // lvMessage is null once the view is unbound, so a reply that arrives
                            // after onDestroyView skips restoring the position.
                            if (lvMessage != null) {
                                lvMessage.setSelection(currentPosition);
                            }
                        }
                    }
                }
            }

        }
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes the images of the last parsed reply, and the chosen image is passed on
        // under the same "web_data" key.
        RsZhiBuJianSheList.ImagesBean imagesBean = rsZhiBuJianSheList.getImages().get(position);
        BigDataHolder.getInstance().setData("web_data", imagesBean);
        startActivity(new Intent(mContext, WebViewContentActivity.class));

    }
}
