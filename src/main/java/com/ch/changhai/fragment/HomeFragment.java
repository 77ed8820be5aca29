/*
 * Builds the app's home screen: a picture banner, a notice line, a grid of function menu entries,
 * cards that each show the first item of a server-supplied list, and up to three friend-circle
 * entries. On view creation it loads the menu from cached config, asks the server for the home
 * page with a keyed timestamp, and wires pull-to-refresh and grid taps. The server answer comes
 * back through OnResponse with request type 1; if accepted it fills every card in turn and then
 * always sends a second request, type 2, for the friend circle. Many taps first read the stored
 * login "state" string ("0" not logged in, "1" house not verified, "3" under review, "2" usable)
 * and send other states to a login or house screen. Card taps hand the chosen bean to the next
 * screen through BigDataHolder under the key "web_data".
 */
package com.ch.changhai.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ch.app.App;
import com.ch.changhai.R;
import com.ch.changhai.activity.CommunityInformation;
import com.ch.changhai.activity.HappyTipListctivity;
import com.ch.changhai.activity.HouseAuthority2Activity;
import com.ch.changhai.activity.ImagePagerActivity;
import com.ch.changhai.activity.LoginActivity;
import com.ch.changhai.activity.MainActivity;
import com.ch.changhai.activity.MyHouseActivity;
import com.ch.changhai.activity.NoticeList;
import com.ch.changhai.activity.SortActivity;
import com.ch.changhai.activity.WebViewContentActivity;
import com.ch.changhai.adapter.FriendCircleAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.Main_UnLockPopuWindow;
import com.ch.changhai.util.AppConfig;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideBannerLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.MyGridView;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.HomeData;
import com.ch.changhai.vo.RsCommunityList;
import com.ch.changhai.vo.RsFriendCicle;
import com.ch.changhai.vo.RsHappyTipV0;
import com.ch.changhai.vo.RsMRYHV0;
import com.ch.changhai.vo.RsMenuV0;
import com.ch.changhai.vo.RsZhengwuVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnBannerListener so banner taps reach OnBannerClick, and HttpListener so
 * C2BHttpRequest hands each answer to OnResponse together with the type number passed to
 * getHttpResponse.
 */
@SuppressLint("NewApi")
public class HomeFragment extends Fragment implements OnBannerListener, HttpListener {

    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;

    @BindView(R.id.smart_refresh_home)
    SmartRefreshLayout smartRefreshHome;

    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_housing)
    TextView tvHousing;
    @BindView(R.id.function_grid)
    MyGridView functionGrid;
    @BindView(R.id.ll_danjian)
    RelativeLayout llDanjian;
    @BindView(R.id.tv_dangjian_title)
    TextView tvDangjianTitle;
    @BindView(R.id.tv_dangjian_date)
    TextView tvDangjianDate;
    @BindView(R.id.ll_community)
    RelativeLayout llCommunity;
    @BindView(R.id.tv_community_title)
    TextView tvCommunityTitle;
    @BindView(R.id.iv_head_image)
    ImageView ivHeadImage;
    @BindView(R.id.tv_community_form)
    TextView tvCommunityForm;
    @BindView(R.id.tv_community_date)
    TextView tvCommunityDate;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.lv_cicle)
    MyListView lvCicle;

    @BindView(R.id.tv_form)
    TextView tvForm;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.iv_hui)
    ImageView ivHui;
    @BindView(R.id.tv_hui_title)
    TextView tvHuiTitle;
    @BindView(R.id.tv_hui_content)
    TextView tvHuiContent;
    @BindView(R.id.tv_hui_date)
    TextView tvHuiDate;
    @BindView(R.id.tv_happy_tip_title)
    TextView tvHappyTipTitle;
    @BindView(R.id.tv_happy_tip_origin)
    TextView tvHappyTipOrigin;
    @BindView(R.id.tv_happy_tip_date)
    TextView tvHappyTipDate;
    @BindView(R.id.iv_happy_tip)
    ImageView ivHappyTip;
    /**
     * Full image URLs shared by the banner and OnBannerClick, so a banner position is also the
     * index into this list.
     */
    private List<String> images = new ArrayList<>();

    private C2BHttpRequest c2BHttpRequest;

    /**
     * Set only in OnResponse when a type 1 answer is accepted; every set*Data method reads it and
     * expects it to be non-null.
     */
    private HomeData.HomePage homePage;
    Context mContext;
    /**
     * Static, so it outlives a single fragment; written by newInstance and cleared in
     * onDestroyView only when it still points at this fragment's activity.
     */
    static MainActivity mainActivity;

    /**
     * Public static flag: initData sets it to false as soon as a request is sent, and onResume
     * refetches only while it is true, so later resumes skip the request until something sets it
     * back to true.
     */
    public static boolean isRefresh = true;
    private FunctionAdapter functionAdapter;
    private List<RsMenuV0.MenuEntity> menuData;
    private AppConfig appConfig;
    private View mView;
    /**
     * The four beans below hold the first item shown on each card; they stay null until a home
     * page is loaded and are handed to WebViewContentActivity when their card is tapped.
     */
    private RsZhengwuVO.ZhengWuList policydataBean;
    private RsCommunityList.CommunityList informationdataBean;
    private RsMRYHV0.MRYHBean mryhBean;
    private RsHappyTipV0.HappyTipBean happyTipBean;

    /**
     * The activity is cast to MainActivity, so passing any other Activity throws
     * ClassCastException here.
     */
    public static HomeFragment newInstance(Activity activity) {
        HomeFragment fragment = new HomeFragment();
        mainActivity = (MainActivity) activity;
        return fragment;
    }

    Unbinder unbinder;

    RsFriendCicle rsFriendCicle;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,  @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: views must be bound before use, appConfig must exist before
        // initMenuData, c2BHttpRequest before initData, and initEvent creates functionAdapter,
        // which initMsg then uses.
        mView = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        appConfig = AppConfig.getAppConfig(App.context);
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        menuData = new ArrayList<>();
        initMenuData();
        initData();
        initEvent();
        initMsg();
        return mView;
    }

    /**
     * 注册通知广播
     */
    private void registerBoradcastReceiver() {

        // Listens only for the "ANNOUNCEMENT" action; the receiver is registered on the host
        // activity, not on the fragment.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ANNOUNCEMENT");
//注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);

    }


    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stores the same "SUPERCRIPT" value that initMsg reads, so the flag set here is also
            // set again the next time the view is built.
            if (intent.getAction().equals("ANNOUNCEMENT")) {
                PrefrenceUtils.saveUser("SUPERCRIPT", "false", mContext);
                functionAdapter.setselect(true);
                functionAdapter.notifyDataSetChanged();
            }
        }
    };

    private void initMenuData() {
        // Prefers the cached "main_menu" list and falls back to the built-in menu when the cache
        // is null or empty.
        List<RsMenuV0.MenuEntity> data = (List<RsMenuV0.MenuEntity>) appConfig.readObject("main_menu");
        if (data == null || data.size() == 0) {
            data = appConfig.loadMainMenu();
        }
        // Clearing first matters because onResume calls this again; each call yields the base
        // entries plus exactly one trailing "更多" entry.
        menuData.clear();
        menuData.addAll(data);
        // This synthetic entry is always last; its class name "更多" is what the grid click handler
        // matches to open SortActivity, and its icon name "all" is resolved as a mipmap resource
        // by getView.
        RsMenuV0.MenuEntity entity = new RsMenuV0.MenuEntity();
        entity.setClassName("更多");
        entity.setIco("all");
        entity.setTitle("更多");
        menuData.add(entity);
    }

    private void initData() {
        // These IDs come from stored preferences; the company ID prefers "MYCOMPANYID" and falls
        // back to "COMPANYID" only when the first is empty.
        String userId = PrefrenceUtils.getStringUser("userId",mContext);
        String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        String COMPANYID = PrefrenceUtils.getStringUser("MYCOMPANYID", mContext);
        if (TextUtils.isEmpty(COMPANYID)) {
            COMPANYID = PrefrenceUtils.getStringUser("COMPANYID", mContext);
        }

        // The key is derived from the user ID and this exact timestamp string, and both are sent
        // together, so they must come from the same value.
        String timestamp = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(userId, timestamp);
        String url = "http://203.0.113.1:8080/chcloud/appGovernment/homePage?USERID=" + userId+ "&COMMUNITYID=" + COMMUNITYID + "&FKEY=" + fKey + "&TIMESTAMP=" + timestamp+"&COMPANYID=" + COMPANYID;
        // Type 1 routes the answer to the home page branch of OnResponse.
        c2BHttpRequest.getHttpResponse(url, 1);
        // The flag is cleared when the request is sent, not when an answer arrives, so a failed
        // request is not retried by onResume.
        isRefresh = false;
    }

    private void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0,20);
        // The list sits inside the ScrollView; keeping it from taking focus stops it from pulling
        // the scroll position to itself.
        lvCicle.setFocusable(false);
//初始化头部尾部
        smartRefreshHome.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefreshHome.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Waits 2000 ms, then sends a new home page request and ends the refresh animation
                // at once; the data itself arrives later through OnResponse.
                smartRefreshHome.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新数据
                        initData();
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });

        // The adapter reads menuData directly from this fragment, so calling notifyDataSetChanged
        // after menuData changes is enough to redraw the grid.
        functionAdapter = new FunctionAdapter(mContext);
        functionGrid.setAdapter(functionAdapter);

        functionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Any grid tap while "state" is "0" goes to the login screen instead of the entry.
                String state = PrefrenceUtils.getStringUser("state", mContext);
                if (state.equals("0")) {//未登录
                    ToastUtil.showMessage(mContext, "请先登录");
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }

                // The target class name is built as package name + ".activity." + the entry's
                // class name; for example, an entry "NoticeList" under package "com.ch.changhai"
                // gives "com.ch.changhai.activity.NoticeList".
                String menuClassName = menuData.get(position).getClassName();
                final String pack = mContext.getPackageName();
                String className = pack + ".activity." + menuClassName;
                try {
                    if (menuClassName != null && !menuClassName.equals("")) {
                        // The door-unlock entry opens a popup rather than an activity, and only
                        // after both Util login and house-authorisation checks pass.
                        if (menuClassName.equals("手机门禁")) {//弹出开门窗口
                            if (Util.isLogin(mContext, state) && Util.isAuthorizeHouse(mContext, state)) {
                                new Main_UnLockPopuWindow((Activity) mContext, 0).show();
                            }
                        }
                        else if ("SmartSetActivity".equals(menuClassName)) {
                            // This entry also requires state "2" and a stored "INDOORUNITID";
                            // without the indoor unit a toast is shown and nothing opens.
                            if (Util.isLogin(mContext, state) && Util.isAuthorizeHouse(mContext, state)) {
                                if (state.equals("2")) {
                                    if (TextUtils.isEmpty(PrefrenceUtils.getStringUser_("INDOORUNITID", mContext))) {
                                        Toast.makeText(mContext, "请先选择室内机", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    startActivity(new Intent(mContext, Class.forName(className)));
                                }
                            }
                        }
                        else if ("SmartSetActivity".equals(menuClassName)) {
                            if (TextUtils.isEmpty(PrefrenceUtils.getStringUser_("INDOORUNITID", mContext))) {
                                Toast.makeText(mContext, "请先选择室内机", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            startActivity(new Intent(mContext, Class.forName(className)));
                        }
                        else if ("SmartHomeControlActivity".equals(menuClassName)) {
                            // Needs only a stored indoor unit ID, beyond the earlier not-logged-in
                            // check.
                            if (TextUtils.isEmpty(PrefrenceUtils.getStringUser_("INDOORUNITID", mContext))) {
                                Toast.makeText(mContext, "请先选择室内机", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            startActivity(new Intent(mContext, Class.forName(className)));
                        }
                        else if ("DaiBiaoHomeActivity".equals(menuClassName)) {
                            // This entry opens its activity with the extra "TYPE" set to "5".
                            Intent intent = new Intent();
                            intent.setClass(mContext, Class.forName(className));
                            intent.putExtra("TYPE", "5");
                            startActivity(intent);
                        }
                        //进入更多
                        else if ("更多".equals(menuClassName)) {
                            // Request code 99; on return, onResume rebuilds the grid from the
                            // cached "main_menu" list.
                            startActivityForResult(new Intent(mContext, SortActivity.class), 99);
                        } else {
                            // Any other name is loaded by reflection; an unknown class throws
                            // ClassNotFoundException, which the catch below only logs, so no
                            // screen opens.
                            startActivity(new Intent(mContext, Class.forName(className)));
                        }
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Unbinds the ButterKnife views; the static activity is cleared only if it is this fragment's
     * own, so an activity set by a newer instance is kept.
     */
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mainActivity == getActivity()) {
            mainActivity = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so functionAdapter already exists; the housing line is
        // refreshed first, data is refetched only while isRefresh is true, and the menu is always
        // rebuilt.
        inResume();
        if (isRefresh) {
            initData();
        }
        initMenuData();
        functionAdapter.notifyDataSetChanged();
    }

    private void initMsg() {
        // A stored "SUPERCRIPT" of "false" turns the adapter flag on; any other value turns it
        // off.
        if (PrefrenceUtils.getStringUser("SUPERCRIPT", mContext).equals("false")) {
            functionAdapter.setselect(true);
            functionAdapter.notifyDataSetChanged();
        } else {
            functionAdapter.setselect(false);
            functionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Last login state parsed by inResume, kept as an int.
     */
    int state;

    private void inResume() {
        if (mContext != null) {
            // The tag set here is what onViewClicked reads to pick the target screen; values
            // outside 0 to 3 leave both text and tag as they were.
            state = Integer.parseInt(PrefrenceUtils.getStringUser("state", mContext));
            switch (state) {
                case 0:
                    tvHousing.setTag(0);
                    tvHousing.setText("您尚未登录 (点击登录)");
                    break;
                case 1:
                    tvHousing.setTag(1);
                    tvHousing.setText("您尚未认证 (点击房屋认证)");
                    break;
                case 2:
                    tvHousing.setTag(2);
                    tvHousing.setText(PrefrenceUtils.getStringUser("HOUSING", mContext) + "(点击切换)");
                    break;
                case 3:
                    tvHousing.setTag(3);
                    tvHousing.setText("房屋尚未通过审核 (审核中)");
                    break;
            }
        }
    }


    @OnClick({ R.id.tv_housing, R.id.ll_danjian, R.id.tv_more, R.id.ll_community, R.id.tv_community_more,R.id.tv_circle_more,R.id.rl_hui,R.id.rl_happy_tip,R.id.tv_happy_tip_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_housing://点击更换房屋
                // The tag comes from inResume; states 2 and 3 both open the house list screen.
                switch ((int) view.getTag()) {
                    case 0:
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        break;
                    case 1:
                        mContext.startActivity(new Intent(mContext, HouseAuthority2Activity.class));
                        break;
                    case 2:
                        mContext.startActivity(new Intent(mContext, MyHouseActivity.class));
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, MyHouseActivity.class));
                        break;
                }
                break;
            case R.id.ll_danjian://点击进入政务
                // The same gate repeats in several cases below: "0" goes to login, "1" asks for
                // house verification, "3" asks to wait for review, and any other value, including
                // "2", goes ahead.
                String state1 = PrefrenceUtils.getStringUser("state", mContext);
                if (state1.equals("0")) {//未登录
                    ToastUtil.showMessage(mContext, "请先登录");
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else if(state1.equals("1")) {
                    ToastUtil.showMessage(mContext, "请先验证房屋");
                    startActivity(new Intent(mContext,MyHouseActivity.class));
                }else if(state1.equals("3")){
                    ToastUtil.showMessage(mContext, "请先审核房屋");
                    startActivity(new Intent(mContext,MyHouseActivity.class));
                }else {
                    // The bean travels through the shared BigDataHolder under "web_data" instead
                    // of the Intent.
                    BigDataHolder.getInstance().setData("web_data", policydataBean);
                    startActivity(new Intent(mContext, WebViewContentActivity.class));
                }
                break;
            case R.id.tv_circle_more:
                String state2 = PrefrenceUtils.getStringUser("state", mContext);
                if (state2.equals("0")) {//未登录
                    ToastUtil.showMessage(mContext, "请先登录");
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else if(state2.equals("1")) {
                    ToastUtil.showMessage(mContext, "请先验证房屋");
                    startActivity(new Intent(mContext,MyHouseActivity.class));
                }else if(state2.equals("3")){
                    ToastUtil.showMessage(mContext, "请先审核房屋");
                    startActivity(new Intent(mContext,MyHouseActivity.class));
                }else {
                    ((MainActivity) getActivity()).selectFragment(2);
                }
                break;

            case R.id.tv_more:
                String state = PrefrenceUtils.getStringUser("state", mContext);
                if (state.equals("0")) {//未登录
                    ToastUtil.showMessage(mContext, "请先登录");
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else if(state.equals("1")) {
                    ToastUtil.showMessage(mContext, "请先验证房屋");
                    startActivity(new Intent(mContext,MyHouseActivity.class));
                }else if(state.equals("3")){
                    ToastUtil.showMessage(mContext, "请先审核房屋");
                    startActivity(new Intent(mContext,MyHouseActivity.class));
                }else {
                    if (view.getId() == R.id.tv_more)//点击公告列表
                        mContext.startActivity(new Intent(mContext, NoticeList.class));
                }
                break;

            case R.id.ll_community://点击进入社区通
                String state3 = PrefrenceUtils.getStringUser("state", mContext);
                if (state3.equals("0")) {//未登录
                    ToastUtil.showMessage(mContext, "请先登录");
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else  if(state3.equals("1")) {
                    ToastUtil.showMessage(mContext, "请先验证房屋");
                    startActivity(new Intent(mContext,MyHouseActivity.class));
                }else if(state3.equals("3")){
                    ToastUtil.showMessage(mContext, "请先审核房屋");
                    startActivity(new Intent(mContext,MyHouseActivity.class));
                }else {
                    BigDataHolder.getInstance().setData("web_data", informationdataBean);
                    startActivity(new Intent(mContext, WebViewContentActivity.class));
                }
                break;
            case R.id.tv_community_more:
                String state4 = PrefrenceUtils.getStringUser("state", mContext);
                if (state4.equals("0")) {//未登录
                    ToastUtil.showMessage(mContext, "请先登录");
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else if(state4.equals("1")) {
                    ToastUtil.showMessage(mContext, "请先验证房屋");
                    startActivity(new Intent(mContext,MyHouseActivity.class));
                }else if(state4.equals("3")){
                    ToastUtil.showMessage(mContext, "请先审核房屋");
                    startActivity(new Intent(mContext,MyHouseActivity.class));
                }else {
                    //点击社区资讯列表
                    mContext.startActivity(new Intent(mContext, CommunityInformation.class));
                }
                break;
            // These three cards and the happy-tip list open without any login-state check.
            case R.id.rl_hui:
                BigDataHolder.getInstance().setData("web_data", mryhBean);
                startActivity(new Intent(mContext, WebViewContentActivity.class));
                break;
            case R.id.rl_happy_tip:
                BigDataHolder.getInstance().setData("web_data", happyTipBean);
                startActivity(new Intent(mContext, WebViewContentActivity.class));
                break;
            case R.id.tv_happy_tip_more:
                startActivity(new Intent(mContext, HappyTipListctivity.class));
                break;

        }
    }


    @Override
    public void OnBannerClick(int position) {
        //进入图片浏览
        ImagePagerActivity.startImagePagerActivity(mContext, images, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 得到通告数据
     */
    private void setNoticeData() {
        // Each pass overwrites the text, so the REMARK of the last notice is the one left visible;
        // an empty list clears the line.
        if (homePage.getNoticedata().size() > 0) {

            for (int i = 0; i < homePage.getNoticedata().size(); i++) {
                tvNotice.setText(homePage.getNoticedata().get(i).getREMARK());
            }
        } else {
            tvNotice.setText("");
        }
    }

    /**
     * 得到政务数据
     */
    private void setDjData() {
        // Only the first policy item is shown; an empty list leaves the card as it was.
        if (homePage.getPolicydata().size() > 0) {//政务数据
            policydataBean = homePage.getPolicydata().get(0);
            tvDangjianTitle.setText(policydataBean.getTITLE());
            tvForm.setText(policydataBean.getORIGIN());
            if (!TextUtils.isEmpty(policydataBean.getIMAGE())) {
                // IMAGE holds comma-separated names and only the first is loaded; for example
                // "a.jpg,b.jpg" loads "a.jpg" from the server's images path.
                String[] splitImage = policydataBean.getIMAGE().split(",");
                imageView.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .load("http://203.0.113.1:8080/images/" + splitImage[0])
                        .centerCrop()
                        .into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
            tvDangjianDate.setText(Util.getData(policydataBean.getCREATEDATE()));
        }
    }


    /**
     * 得到社区通数据
     */
    private void setJsData() {
        // Same pattern as the policy card: first item only, the first comma-separated image is
        // shown, and an empty IMAGE hides the picture.
        if (homePage.getInformationdata().size() > 0) {
            informationdataBean = homePage.getInformationdata().get(0);
            tvCommunityTitle.setText(informationdataBean.getTITLE());
            tvCommunityForm.setText(informationdataBean.getORIGIN());
            tvCommunityDate.setText(Util.getData(informationdataBean.getCREATEDATE()));
            if (!TextUtils.isEmpty(informationdataBean.getIMAGE())) {
                String[] splitImage = informationdataBean.getIMAGE().split(",");
                ivHeadImage.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .load("http://203.0.113.1:8080/images/" + splitImage[0])
                        .centerCrop()
                        .into(ivHeadImage);
            } else {
                ivHeadImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 得到图片轮播数据
     */
    private void setPicData() {
//图片加载
        images.clear();
        for (HomeData.HomePage.PicdataBean picdata : homePage.getPicdata()) {
            images.add("http://203.0.113.1:8080/images/" + picdata.getPICURL());
        }

        // Removes the view's background before the pictures load.
        bannerHome.setBackground(null);
//设置图片加载
        bannerHome.setImageLoader(new GlideBannerLoader())
                .setDelayTime(3000)
                .setOnBannerListener(this)
                .setImages(images)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setBannerAnimation(Transformer.Default)
                .start();
    }

    /**
     * 得到每日一会数据
     */
    private void setHuiData() {
        // Both null and empty lists are skipped, leaving the card unchanged.
        if (homePage.getMryhdata() != null) {
            if (homePage.getMryhdata().size() > 0) {
                mryhBean = homePage.getMryhdata().get(0);

                Drawable drawable = getResources().getDrawable(R.mipmap.sun);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                SpannableString span = new SpannableString(mryhBean.getTITLE() + "abcde");
                span.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), mryhBean.getTITLE().length(), mryhBean.getTITLE().length() + "abcde".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // The title, content and date of the first item are set as plain text; the date
                // goes through Util.getData.
                tvHuiTitle.setText(mryhBean.getTITLE());
                tvHuiContent.setText(mryhBean.getREMARK());
                tvHuiDate.setText(Util.getData(mryhBean.getCREATEDATE()));
            }
        }
    }

    /**
     * 得到每日悦活数据
     */
    private void setHappyTipData() {
        // Both null and empty lists are skipped; only the first tip is shown.
        if (homePage.getHappytipdata() != null ) {
            if(homePage.getHappytipdata().size() > 0) {
                happyTipBean = homePage.getHappytipdata().get(0);
                tvHappyTipTitle.setText(happyTipBean.getTITLE());
                tvHappyTipOrigin.setText(happyTipBean.getORIGIN());
                tvHappyTipDate.setText(Util.getData(happyTipBean.getCREATEDATE()));
                // A null IMAGE leaves the picture's visibility as it was; an empty string splits
                // into one empty piece, so "" hides the picture.
                if(happyTipBean.getIMAGE()!= null) {
                    String[] splitImage = happyTipBean.getIMAGE().split(",");
                    if(splitImage.length > 0 && !splitImage[0].equals("")) {
                        ivHappyTip.setVisibility(View.VISIBLE);
                        Glide.with(getActivity())
                                .load("http://203.0.113.1:8080/images/" + splitImage[0])
                                .centerCrop()
                                .into(ivHappyTip);
                    } else {
                        ivHappyTip.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    @Override
    public void OnResponse(String json, int type) {
        // A null answer is ignored entirely; otherwise the type number chosen when the request was
        // sent picks the branch.
        String msg = null;
        if (json != null) {
//解析json数据
            switch (type) {
                case 1: {
                    HomeData homeData = DataPaser.json2Bean(json, HomeData.class);

                    // The home page is used only when the code is "101", the stored state is "2"
                    // and the data list is non-empty; only its first element is used.
                    if (homeData != null && "101".equals(homeData.getCode()) && PrefrenceUtils.getStringUser("state", mContext).equals("2")
                            && homeData.getData() != null && !homeData.getData().isEmpty()) {
                        homePage = homeData.getData().get(0);
                        // Each setter reads homePage, so it must be assigned before this sequence
                        // runs.
                        setNoticeData();
                        setJsData();
                        setPicData();
                        setDjData();
                        setUserActiveData();
                        setHuiData();
                        setHappyTipData();

                        // The interval object is stored apart from the page data; a null map is
                        // skipped inside the method.
                        setUserDataUploadInterval(homeData.getMap());


                    }
                    // 朋友圈
                    String userId = PrefrenceUtils.getStringUser("userId",mContext);
                    String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
                    String timestamp = System.currentTimeMillis() + "";
                    String key = c2BHttpRequest.getKey(userId, timestamp);

                    String url = "http://203.0.113.1:8080/chcloud/appcf/getUfrienddatas.do?USERID=" + userId + "&COMMUNITYID=" + COMMUNITYID + "&FKEY=" + key + "&TIMESTAMP=" + timestamp;
                    // Type 2 routes this answer to the friend-circle branch below.
                    c2BHttpRequest.getHttpResponse(url, 2);

                    break;

                }
                case 2: {
                    // Kept in a field so it is still reachable after this call returns.
                    rsFriendCicle = DataPaser.json2Bean(json, RsFriendCicle.class);

                    if (rsFriendCicle != null) {
                        if ("101".equals(rsFriendCicle.getCode())) {
                            List data=new ArrayList<>();
                            // Takes at most the first three entries; for example, 5 entries give
                            // the first 3 and 2 entries give both.
                            if (rsFriendCicle.getData().size()<3){
                                for (int i=0;i<rsFriendCicle.getData().size();i++){
                                    data.add(rsFriendCicle.getData().get(i));
                                }
                            }else {
                                for (int i=0;i<3;i++){
                                    data.add(rsFriendCicle.getData().get(i));
                                }
                            }
                            // A new adapter is set on each load rather than updating the old one.
                            lvCicle.setAdapter(new FriendCircleAdapter(getActivity(), data));
                        } else {
                            // Any other code shows the server's own message as a toast.
                            msg = rsFriendCicle.getMsg();
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;

                }
            }
        }
    }

    /**
     * 保存用户活跃时间
     */
    private void setUserActiveData() {
        // Maps each MODULETYPE to its TIME as epoch milliseconds, then saves the whole map at
        // once.
        List<HomeData.HomePage.UserActiveData> data = homePage.getChactivitydata();
        if (data.size() > 0) {
            try {
                // TIME must match "yyyy-MM-dd HH:mm:ss"; one unparsable value throws before the
                // save, so no entries are stored.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                HashMap<String, Object> activityData = new HashMap<>();
                for (HomeData.HomePage.UserActiveData userActiveData : data) {
                    String type = userActiveData.getMODULETYPE();
                    String time = userActiveData.getTIME();
                    // If two entries share a MODULETYPE, the later one replaces the earlier one in
                    // the map.
                    activityData.put(type, sdf.parse(time).getTime());
                }
                PrefrenceUtils.putUserActiveData(getActivity(), activityData);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the server's activity time under the key "activityTime"; a null map stores nothing.
     */
    private void setUserDataUploadInterval(HomeData.UserDataUploadInterval data) {
        if (data == null) {
            return;
        }
        PrefrenceUtils.putUserActiveData(getActivity(), "activityTime", data.getActivityTime());
    }

    /**
     * Grid adapter that reads menuData from the enclosing fragment; getItem and getItemId both
     * return the position itself.
     */
    class FunctionAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public FunctionAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return menuData.size();
        }

        /**
         * Badge flag set through setselect from the broadcast receiver and initMsg.
         */
        private boolean supersript;

        public void setselect(boolean select) {
            this.supersript = select;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        public View getView(int position, View convertView, ViewGroup parent) {
            RsMenuV0.MenuEntity menuEntity = menuData.get(position);
            // A fresh item view is inflated on every call instead of reusing convertView.
            convertView = inflater.inflate(R.layout.main_grid_item, null);
            ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);

            // The icon is looked up by name among mipmap resources; a name with no match gives id
            // 0, and setBackgroundResource(0) leaves the icon with no background.
            int id = getResources().getIdentifier(menuEntity.getIco(), "mipmap", mContext.getPackageName());
            ivIcon.setBackgroundResource(id);

            tvName.setText(menuEntity.getTitle());

            return convertView;
        }
    }

}
