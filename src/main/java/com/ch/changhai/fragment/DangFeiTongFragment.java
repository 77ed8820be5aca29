/*
 * Shows a paged list of community entries under an image banner, inside a pull-to-refresh layout.
 * onCreateView binds the views, wires a CommunityAdapter over the shared communityLists, then
 * starts a request through C2BHttpRequest with this fragment as the listener. Replies arrive in
 * OnResponse, which appends entries, rebuilds the banner from the reply's images and derives
 * pageCount. Refresh clears the list and requests again, while load-more requests again only while
 * page has not passed pageCount. A banner tap passes the matching image bean to
 * WebViewContentActivity through BigDataHolder.
 */
package com.ch.changhai.fragment;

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
import com.ch.changhai.adapter.CommunityAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideBannerLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsCommunityList;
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

public class DangFeiTongFragment extends Fragment implements OnBannerListener, HttpListener {

    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    //设置轮询图片数据源
    private List<String> images = new ArrayList<>();
    /**
     * Banner captions, kept index-aligned with images.
     */
    private List<String> titles = new ArrayList<>();
    Context mContext;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;

    @BindView(R.id.footer_layout)
    LinearLayout footerLayout;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * HTTP网络处理
     */
    private C2BHttpRequest c2BHttpRequest;
    private View mView;
    Unbinder unbinder;

    /**
     * 分页控制
     */
    private int page = 1;
    /**
     * 总共页数
     */
    private int pageCount = 0;
    /**
     * 当前ListView位置
     */
    private int currentPosition = 0;
    /**
     * Backing list shared with the adapter; refresh empties it and each successful reply appends
     * to it.
     */
    private List<RsCommunityList.CommunityList> communityLists;
    private RsCommunityList rsCommunityVO;
    /**
     * Reply the banner was last built from; OnBannerClick indexes its images list.
     */
    private RsCommunityList bannerVO;
    CommunityAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_dangfeitong, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        // Replies to requests made through this object come back to OnResponse on this fragment.
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        communityLists = new ArrayList<>();
        adapter = new CommunityAdapter(getActivity(), communityLists);
        lvMessage.setAdapter(adapter);
        initData();
        initEvent();
        // The banner stays hidden until a reply with code 101 makes it visible.
        bannerHome.setVisibility(View.GONE);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void initData() {
        //请求网络获取
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        String timeStamp = System.currentTimeMillis() + "";
        // Sends the stored user id and the current time in milliseconds, both as strings.
        c2BHttpRequest.getKey(userId + "", timeStamp + "");
    }

    private void initEvent() {
        /******焦点放置顶部**集合*************/
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        //设置 Header 为 BezierCircle 样式
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Paging is reset and the list emptied before the new request, so the reply
                // replaces the content instead of extending it.
                page = 1;
                communityLists.clear();
                adapter.notifyDataSetChanged();
                initData();
                // The refresh animation is closed after 2000 ms, whether or not the reply has
                // arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The first visible row is saved so that OnResponse can return to it with
                // setSelection after appending.
                currentPosition = lvMessage.getFirstVisiblePosition();
                page++;
                // Example: with pageCount 3, load-more requests at pages 2 and 3, and at 4 only a
                // toast is shown; page keeps rising on each later attempt until a refresh resets
                // it.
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
            }
        });
    }


    @Override
    public void OnResponse(String response, int request) {
        // llNoData is null once unbind has run in onDestroyView, so a reply that arrives after the
        // view is gone is dropped here.
        if (llNoData == null) {
            return;
        }
        if (response != null) {
            rsCommunityVO = DataPaser.json2Bean(response,
                    RsCommunityList.class);
            // A reply that fails to parse leaves the screen unchanged.
            if (rsCommunityVO != null) {
                // Only code 101 counts as success; any other code shows the empty-state layout and
                // hides list and banner.
                if (rsCommunityVO.getCode().equals("101")) {
                    if (rsCommunityVO.getData() != null && rsCommunityVO.getData().size() > 0) {
                        communityLists.addAll(rsCommunityVO.getData());
                        // Images and titles are rebuilt from this reply, so their indexes match
                        // bannerVO's images for OnBannerClick.
                        images.clear();
                        titles.clear();
                        bannerVO = rsCommunityVO;
                        for (RsCommunityList.ImagesBean bean : rsCommunityVO.getImages()) {
                            images.add("http://203.0.113.13:8080/images/" + bean.getIMAGE());
                            titles.add(bean.getTITLE());
                        }
                        //设置轮播图背景

                        bannerHome.setBackground(null);
                        bannerHome.setImageLoader(new GlideBannerLoader())
                                .setDelayTime(3000)
                                .setOnBannerListener(this)
                                .setImages(images)
                                .setBannerTitles(titles)                  //设置标题集合（当banner样式有显示title时）
                                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE)               //设置banner样式
                                .setBannerAnimation(Transformer.Default)         //设置banner动画效果
                                .setIndicatorGravity(BannerConfig.RIGHT)   //设置指示器位置（当banner模式中有指示器时）
                                .start();
                        //分页数据
                        pageCount = rsCommunityVO.getMap().getTOTAL() / 15;
                        // Rounds TOTAL/15 up: TOTAL 31 gives 31/15 = 2, and the remainder 1 raises
                        // it to 3.
                        if (rsCommunityVO.getMap().getTOTAL() % 15 != 0) {
                            pageCount++;
                            Log.e("1234", "有余数");
                        }
                        adapter.setData(communityLists);
                        adapter.notifyDataSetChanged();
                        // Returns to the row saved in onLoadMore; on the first load
                        // currentPosition is still 0.
                        lvMessage.setSelection(currentPosition);
                    }

                    // A success reply with an empty data list still hides the no-data view and
                    // shows the list and banner.
                    llNoData.setVisibility(View.GONE);
                    lvMessage.setVisibility(View.VISIBLE);
                    bannerHome.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    lvMessage.setVisibility(View.GONE);
                    bannerHome.setVisibility(View.GONE);
                }
            }
        } else {
            // A null response shows only the empty-state layout.
            llNoData.setVisibility(View.VISIBLE);
            lvMessage.setVisibility(View.GONE);
            bannerHome.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes the images of the reply the banner was built from, in the same order.
        RsCommunityList.ImagesBean bean = bannerVO.getImages().get(position);
        // The bean travels through the BigDataHolder singleton under the key web_data, not inside
        // the Intent.
        BigDataHolder.getInstance().setData("web_data",bean);
        Intent intent=new Intent(mContext,WebViewContentActivity.class);
        startActivity(intent);
    }
}
