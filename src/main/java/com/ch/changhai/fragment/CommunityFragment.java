/*
 * Shows a paged list of community news with an image banner and a company or district filter menu,
 * all loaded from one list endpoint. onCreateView sets the starting company id, sends the first
 * request and attaches the refresh, load-more and item-click handlers. Each reply comes back
 * through OnResponse with tag 1, which appends the page to the shared list, rebuilds the banner,
 * works out the page count and, on the first reply only, builds the filter menu. Refresh,
 * load-more and menu selection change page, currentPosition, COMPANYID or DIST, then call
 * initData, which forms the query from those fields.
 */
package com.ch.changhai.fragment;

import android.app.Activity;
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
import com.ch.changhai.adapter.CommunityAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideBannerLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsCommunityList;
import com.ch.changhai.vo.TwoListItemEntity;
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
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区界面
 */

public class CommunityFragment extends Fragment implements OnBannerListener, HttpListener {
    private View mView;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    @BindView(R.id.footer_layout)
    LinearLayout footerLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;
    /**
     * Banner image URLs and titles, rebuilt from each successful reply that carries list data.
     * OnBannerClick indexes the reply's image list with the same positions.
     */
    private List<String> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    CommunityAdapter adapter;
    /**
     * One-based page sent as PAGE. Refresh and menu selection reset it to 1, and load-more raises
     * it.
     */
    private int page = 1;
    /**
     * Number of pages of 15 items, derived from the reported total in OnResponse. It stays 0 until
     * a reply with data arrives, so a load-more before that only shows the done message.
     */
    private int pageCount = 0;
    /**
     * The list handed to the adapter. Pages are appended to it, and it is cleared only on refresh
     * and menu selection.
     */
    private List<RsCommunityList.CommunityList> communityLists;
    private int currentPosition = 0;
    Context mContext;
    private C2BHttpRequest c2BHttpRequest;
    private RsCommunityList rsCommunityVO;
    private String COMPANYID;
    private String DIST;
    /**
     * True until the first handled reply builds the filter menu, so the menu and its listener are
     * set up only once.
     */
    private boolean isfirs = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_community, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        communityLists = new ArrayList<>();
        adapter = new CommunityAdapter(getActivity(), communityLists);
        lvMessage.setAdapter(adapter);
        // A stored own-company id takes precedence. The general company id is the fallback when it
        // is empty.
        COMPANYID = PrefrenceUtils.getStringUser("MYCOMPANYID", mContext);
        if (TextUtils.isEmpty(COMPANYID)) {
            COMPANYID = PrefrenceUtils.getStringUser("COMPANYID", mContext);
        }
        DIST = "";
        isfirs = true;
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
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        String timeStamp = System.currentTimeMillis() + "";
        // The key is computed from the user id and the same timestamp that is sent as TIMESTAMP,
        // so the two values in the query belong together.
        String key = c2BHttpRequest.getKey(userId + "", timeStamp);
        // Every list request uses tag 1, the only tag OnResponse handles. The page size of 15 here
        // matches the divisor used for pageCount.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/informationList" + "?USERID=" + userId + "&COMMUNITYID=" + COMMUNITYID + "&COMPANYID=" + COMPANYID
                + "&DIST=" + DIST + "&PAGE=" + page + "&NUM=" + 15 + "&FKEY=" + key + "&TIMESTAMP=" + timeStamp, 1);
    }

    private void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts over from page 1 with an empty list. The header closes after two
                // seconds whether or not the reply has arrived.
                page = 1;
                currentPosition = 0;
                communityLists.clear();
                adapter.notifyDataSetChanged();
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The first visible row is remembered so that, after the next page is appended,
                // OnResponse can scroll back to it.
                currentPosition = lvMessage.getFirstVisiblePosition();
                page++;
                // Example: with pageCount 3, a pull on page 3 raises page to 4 and only shows the
                // done message.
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
                // position is used directly as an index into communityLists, the list handed to
                // the adapter.
                RsCommunityList.CommunityList com = communityLists.get(position);
                // The chosen item reaches the web-view screen through the shared holder under the
                // key web_data, not through the intent.
                BigDataHolder.getInstance().setData("web_data", com);
                Intent intent = new Intent(mContext, WebViewContentActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports a visit when the fragment is shown, not when it is hidden.
        if (!isVisibleToUser) return;
        UserActionUpload.activeUpload((Activity) mContext, c2BHttpRequest, UserUpload.社区资讯, Util.ONEMINUTEMILLIS, 1);
    }

    @Override
    public void OnResponse(String result, int tag) {
        // A response that arrives after the fragment has left its activity, or after its view
        // was destroyed, is dropped.
        if (getActivity() == null || isDetached() || llNoData == null){
            return;
        }
        if (result != null && tag == 1) {
            rsCommunityVO = DataPaser.json2Bean(result, RsCommunityList.class);
            if (rsCommunityVO != null) {
                // Only code 101 counts as success. Any other code shows the empty view and hides
                // the banner and the list.
                if (rsCommunityVO.getCode().equals("101")) {
                    if (rsCommunityVO.getData() != null && rsCommunityVO.getData().size() > 0) {
                        communityLists.addAll(rsCommunityVO.getData());
                        images.clear();
                        titles.clear();
                        for (RsCommunityList.ImagesBean mImagesBean : rsCommunityVO.getImages()) {
                            images.add("http://203.0.113.10:8080/images/" + mImagesBean.getIMAGE());
                            titles.add(mImagesBean.getTITLE());
                        }
                        if (bannerHome != null) {
                            bannerHome.setBackground(null);
                            // The banner is stopped before new images are set, and it is restarted
                            // only when there is at least one image.
                            bannerHome.stopAutoPlay();
                            if (images.size() > 0) {
                                bannerHome.setImageLoader(new GlideBannerLoader()).setDelayTime(3000).setOnBannerListener(this).setImages(images)
                                        .setBannerTitles(titles).setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE)
                                        .setBannerAnimation(Transformer.Default).setIndicatorGravity(BannerConfig.RIGHT).start();
                            }
                        }
                        // Rounds up. A total of 31 gives 31 / 15 = 2 with remainder 1, so
                        // pageCount becomes 3; a total of 30 gives exactly 2.
                        pageCount = rsCommunityVO.getMap().getTOTAL() / 15;
                        if (rsCommunityVO.getMap().getTOTAL() % 15 != 0) {
                            pageCount++;
                            Log.e("1234", "有余数");
                        }
                        adapter.setData(communityLists);
                        // currentPosition is set by load-more and reset to 0 by refresh and menu
                        // selection.
                        lvMessage.setSelection(currentPosition);
                    }
                    // A success with an empty data list still lands here. It hides the empty view
                    // and shows the list, and the banner too while images from an earlier reply
                    // remain.
                    llNoData.setVisibility(View.GONE);
                    if (images.size()<1){
                        bannerHome.setVisibility(View.GONE);
                    }else {
                        bannerHome.setVisibility(View.VISIBLE);
                    }
                    lvMessage.setVisibility(View.VISIBLE);
                } else {
                    //没数据了
                    llNoData.setVisibility(View.VISIBLE);
                    bannerHome.setVisibility(View.GONE);
                    lvMessage.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();

                // The filter menu is built from the first reply only. Later replies, including
                // filtered ones, leave it unchanged.
                if (isfirs) {
                    String companyData= null;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject map = jsonObject.getJSONObject("map");
                        if (map != null) {
                            // getJSONObject throws when the key is missing. A reply without map or
                            // COMPANYDATA therefore leaves companyData null, and the menu receives
                            // null as its data.
                            companyData = map.getJSONObject("COMPANYDATA").toString();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    isfirs = false;
                    List<String> titleList = new ArrayList<>();
                    titleList.add("全部");
                    dropDownMenu.setDropDownMenu(titleList, initDropViewData(companyData), null);
                    dropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
                        @Override
                        public void onSelectDefaultMenu(int firstPosition, int secondPosition, Object showText) {
                            page = 1;
                            currentPosition = 0;
                            communityLists.clear();
                            adapter.notifyDataSetChanged();
                            TwoListItemEntity twoList = (TwoListItemEntity) showText;
                            // An id of 0 selects a district: the company filter is cleared and
                            // DIST takes the entry's third property. Any other id filters by that
                            // company, with no district.
                            if (twoList.getId().equals("0")) {
                                COMPANYID = "";
                                DIST = twoList.getThreeProperty();
                            } else {
                                COMPANYID = twoList.getId();
                                DIST = "";
                            }
                            initData();
                        }
                    });
                    // The tab label shows the stored company name, or the all label when no name
                    // is stored.
                    String MYCOMPANYNAME = PrefrenceUtils.getStringUser("COMPANYNAME", mContext);
                    if(TextUtils.isEmpty(MYCOMPANYNAME)){
                        dropDownMenu.setTabText(0,"全部");
                    }else {
                        dropDownMenu.setTabText(0,MYCOMPANYNAME);
                    }
                }
            }

        }

    }

    /**
     * Wraps the company JSON in a one-entry list with type_key 4 and both positions set to -1, the
     * form passed to setDropDownMenu above.
     */
    private List<HashMap<String, Object>> initDropViewData(String companyData) {
        List<HashMap<String, Object>> valueList = new ArrayList<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type_key", 4);
        hashMap.put("type_value", companyData);
        hashMap.put("type_position", -1);
        hashMap.put("second_position", -1);
        valueList.add(hashMap);
        return valueList;
    }

    @Override
    public void OnBannerClick(int position) {
        // Reads the latest reply's image list by banner position. The positions line up because
        // images was filled from that same list, in order.
        RsCommunityList.ImagesBean imagesBean = rsCommunityVO.getImages().get(position);


        BigDataHolder.getInstance().setData("web_data", imagesBean);
        Intent intent = new Intent(mContext, WebViewContentActivity.class);
        // Marks the opened screen with TYPE 10, which the list item click does not set.
        intent.putExtra("TYPE", "10");
        startActivity(intent);
    }
}
