/*
 * Shows a paged list of community news items with a picture banner above it and a one-level
 * drop-down filter. init picks the company id from user preferences and sets up the request helper
 * and the adapter; initData builds a signed GET request for the current page of 15 items and the
 * current filter, and OnResponse with tag 1 appends the items, rebuilds the banner, recomputes
 * pageCount and, on the first parsed reply, fills the drop-down from the reply's map.COMPANYDATA.
 * Pull-to-refresh and a drop-down choice reset page to 1 and clear the list before requesting
 * again, while load-more raises page and only requests while it is within pageCount. Tapping a
 * list item or a banner picture puts that item in BigDataHolder under "web_data" and opens
 * WebViewContentActivity.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.CommunityAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideBannerLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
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

public class CommunityActivity extends BaseActivity implements HttpListener, OnBannerListener {

    /**
     * 显示滚动图片的Banner组件
     */
    @BindView(R.id.banner_home)
    Banner bannerHome;

    /**
     * 这个是用来装载滚动的图片的链接的
     */
    private List<String> images = new ArrayList<>();

    /**
     * 滚动图片的标题
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Banner items of the latest reply that had data; OnBannerClick indexes it by banner position,
     * which lines up because images and titles are built from this same list in the same order.
     */
    private List<RsCommunityList.ImagesBean> bannerImages;

    /**
     * 显示信息的列表
     */
    @BindView(R.id.lv_message)
    MyListView lvMessage;

    /**
     * 承载上面ListView的ScrollView
     */
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;

    /**
     * 顶部的下拉的View
     */
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;

    /**
     * 发送请求
     */
    private C2BHttpRequest c2BHttpRequest;
    /**
     * 从服务器解析过来后的数据，这个就是得到的数据
     */
    private RsCommunityList rsCommunityVO;
    /**
     * The same list object is passed to the adapter in init, and each reply appends to it, so the
     * pages add up until a refresh or filter change clears it.
     */
    private List<RsCommunityList.CommunityList> communityLists;
    @BindView(R.id.footer_layout)
    LinearLayout footerLayout;
    /**
     * 1-based page number sent as PAGE; refresh and drop-down selection reset it to 1.
     */
    private int page = 1;
    /**
     * Total number of pages, derived from map.TOTAL; it is 0 until the first reply with data, so
     * load-more does not request anything before then.
     */
    private int pageCount=0;
    CommunityAdapter adapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * COMPANYID and DIST are the two filter values sent with every request; a drop-down choice
     * sets one of them and clears the other.
     */
    private String COMPANYID;
    private String DIST;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * First visible row saved before load-more, and restored after the new rows are appended so
     * the list does not jump back to the top.
     */
    private int currentPosition=0;
    /**
     * Makes sure the drop-down is built, and its listener added, only once, from the first reply
     * that parses.
     */
    private boolean isfirs=true;

    @Override
    protected int getContentView() {
        return R.layout.activity_community;
    }

    @Override
    protected void init(Bundle bundle) {
        ButterKnife.bind(this);
        setTitle("社区资讯");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // The activity is its own HttpListener, so replies come back to OnResponse with the tag
        // given to getHttpResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        communityLists = new ArrayList<>();
        adapter = new CommunityAdapter(this, communityLists);
        lvMessage.setAdapter(adapter);
        //优先使用MYCOMPANYID,没有时再使用COMPANYID
        COMPANYID = PrefrenceUtils.getStringUser("MYCOMPANYID", this);
        // isEmpty treats both null and "" as missing, so COMPANYID is used whenever MYCOMPANYID is
        // unset or blank.
        if(TextUtils.isEmpty(COMPANYID)){
            COMPANYID=PrefrenceUtils.getStringUser("COMPANYID", this);
        }
        //发起这个请求的数据地址是那个物业的
        DIST="";
        UserActionUpload.activeUpload(this,c2BHttpRequest, UserUpload.社区资讯, UserActionUpload.getUploadInternal(this),1);
    }




    @Override
    protected void initData() {
        String USERID = PrefrenceUtils.getStringUser("userId", this);
        String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", this);
        // The same TIMESTAMP string goes into FKEY and into the query, so the key and the sent
        // time always match.
        String TIMESTAMP = System.currentTimeMillis() + "";
        String FKEY = c2BHttpRequest.getKey(USERID + "", TIMESTAMP);
        // NUM=15 has to agree with the 15 used to compute pageCount in OnResponse, or load-more
        // will stop too early or ask for pages that are not there.
        String url = "http://203.0.113.10:8080/chcloud/appCommInformation/informationList" +
                "?USERID=" + USERID +
                "&COMMUNITYID=" + COMMUNITYID+
                "&COMPANYID=" +COMPANYID+
                "&DIST="+DIST+
                "&PAGE=" + page +
                "&NUM=15" +
                "&FKEY=" + FKEY +
                "&TIMESTAMP=" + TIMESTAMP;
        // Tag 1 routes the reply to case 1 in OnResponse.
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);//禁用列表的焦点,避免和ScrollView抢焦点
        BezierCircleHeader header = new BezierCircleHeader(this);
        smartRefresh.setRefreshHeader(header);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset and the list is cleared before the request, so the reply
                // replaces the old rows instead of adding to them.
                page=1;
                communityLists.clear(); //把论坛数据清空
                adapter.notifyDataSetChanged();
                initData();
                // The refresh animation ends after a fixed 2000 ms delay, whether or not the reply
                // has arrived yet.
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //保存当前滑动的位置
                currentPosition = lvMessage.getFirstVisiblePosition();
                // page is raised before the check, e.g. with pageCount 3, a pull at page 2
                // requests page 3 and the next pull makes it 4, which fails the check and shows
                // the toast.
                page++;
                //如果大于总页数，就结束
                if(page<=pageCount){
                    initData();
                    // Loading is marked finished right away; the new rows show later, when
                    // OnResponse appends them.
                    refreshLayout.finishLoadMore();
                }else{
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(CommunityActivity.this,"数据已全部加载完毕!");
                }
            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position is used directly as an index into communityLists, the list
                // the adapter shows.
                RsCommunityList.CommunityList data = communityLists.get(i);
                // The item is passed on through BigDataHolder under "web_data" and not as an
                // Intent extra.
                BigDataHolder.getInstance().setData("web_data", data);
                Intent intent = new Intent(CommunityActivity.this, WebViewContentActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void OnResponse(String response, int from) {
        // A null reply leaves the screen exactly as it was.
        if (response == null) {
            return;
        }
        switch (from) {
            case 1:
                rsCommunityVO = DataPaser.json2Bean(response, RsCommunityList.class);
                if (rsCommunityVO != null) {
                    // Only code "101" takes the path that shows the list and banner; any other
                    // code in a reply that parses shows the no-data view instead.
                    if (rsCommunityVO.getCode().equals("101")) {
                        // Under "101" an empty data list skips the update but still makes the list
                        // and banner visible.
                        if (rsCommunityVO.getData() != null && rsCommunityVO.getData().size() > 0) {
                            // Appends rather than replaces, so page 2 rows follow page 1 rows;
                            // clearing is done by refresh and filter change.
                            communityLists.addAll(rsCommunityVO.getData());
                            // The banner lists are rebuilt from each reply's images, so the banner
                            // always shows the latest reply's pictures.
                            images.clear();
                            titles.clear();
                            for (RsCommunityList.ImagesBean image : rsCommunityVO.getImages()) {
                                images.add("http://203.0.113.10:8080/images/" + image.getIMAGE());
                                titles.add(image.getTITLE());
                            }
                            bannerImages = rsCommunityVO.getImages();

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
                            //根据项目总数计算总页数
                            int TOTAL = rsCommunityVO.getMap().getTOTAL();
                            // Ceiling division by the page size, e.g. TOTAL 31 gives 31/15 = 2
                            // with remainder 1, so 3 pages, while TOTAL 30 gives exactly 2.
                            pageCount=TOTAL/15;
                            if((TOTAL%15)!=0){
                                pageCount=pageCount+1;
                                Log.e("1234", "有余数");
                            }


                            //填充数据
                            adapter.setData(communityLists);
                            adapter.notifyDataSetChanged();
                            // Goes back to the row saved in onLoadMore; after a first load or a
                            // refresh this is whatever position was last saved.
                            lvMessage.setSelection(currentPosition);
                        }
                        llNoData.setVisibility(View.GONE);
                        bannerHome.setVisibility(View.VISIBLE);
                        lvMessage.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.VISIBLE);
                        bannerHome.setVisibility(View.GONE);
                        lvMessage.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();

                    // Runs only once, so later replies, even after a filter change, never rebuild
                    // the menu.
                    if(isfirs){
                        String COMPANYDATA=null;
                        try {
                            // Reads COMPANYDATA straight from the raw JSON as a string; if "map"
                            // or "COMPANYDATA" is missing, getJSONObject throws, the exception is
                            // printed and COMPANYDATA stays null.
                            JSONObject object1 = new JSONObject(response);
                            JSONObject map = object1.getJSONObject("map");
                            if (map != null) {
                                COMPANYDATA=map.getJSONObject("COMPANYDATA").toString();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Cleared even when parsing failed, so a menu built from a null
                        // COMPANYDATA is not retried.
                        isfirs=false;
                        List<String> stringList=new ArrayList<>();
                        stringList.add("全部");
                        dropDownMenu.setDropDownMenu(stringList,initDropViewData(COMPANYDATA),null);
                        dropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
                            @Override
                            public void onSelectDefaultMenu(int clickPosition, int selectedFirstPosition, Object data) {
                                // Same reset as pull-to-refresh, so the reply for the new filter
                                // starts from page 1 on an empty list.
                                page=1;
                                communityLists.clear(); //把论坛数据清空
                                adapter.notifyDataSetChanged();
                                TwoListItemEntity entity = (TwoListItemEntity) data;
                                // The entry with id "0" filters by the address in its third
                                // property with no company, and any other entry filters by its id
                                // as company with no address.
                                if(entity.getId().equals("0")){
                                    COMPANYID="";
                                    DIST=entity.getThreeProperty(); // 地址
                                }else{
                                    COMPANYID=entity.getId();
                                    DIST="";  //地址
                                }
                                initData();
                            }

                        });
                    }
                }
                break;

        }
    }

    /**
     * Builds the one-entry configuration list for the drop-down: type_key 4, the raw COMPANYDATA
     * JSON string (possibly null) as type_value, and -1 for both positions.
     */
    private List<HashMap<String,Object>> initDropViewData(String companydata){
        //封装一个默认的数据
        List<HashMap<String,Object>> defaiultMenData=new ArrayList<>();
        HashMap<String,Object> map1=new HashMap<>();
        map1.put("type_key", 4); //请求数据的类型
        map1.put("type_value", companydata); //要显示数据
        map1.put("type_position", -1);
        map1.put("second_position", -1);
        defaiultMenData.add(map1);
        return defaiultMenData;
    }


    @Override
    public void OnBannerClick(int position) {
        // position indexes bannerImages, which has the same order as the images given to the
        // banner in OnResponse.
        RsCommunityList.ImagesBean data = bannerImages.get(position);
        BigDataHolder.getInstance().setData("web_data",data);
        Intent intent = new Intent(CommunityActivity.this,WebViewContentActivity.class);  //点击之后就跳转到网页
        startActivity(intent);
    }

}
