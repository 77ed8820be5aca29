/*
 * Drives the home screen: it loads a home-page record, a page of community news and an access
 * token over HTTP, then fills a banner, a tip row, a grid of function icons, a news list and a
 * community drop-down from the replies. Every request goes through one C2BHttpRequest that reports
 * back to OnResponse, which switches on the integer request type (1 home page, 2 news page, 3
 * sign-in, 4 token). The type-1 reply itself sends the type-2 news request. Permission flags and
 * the community JSON from the home reply are kept in static fields, so the grid's click handler
 * and code outside this fragment can read them later. initData runs again on pull-to-refresh, on a
 * community pick, and on resume while isRefresh is true, and a guide-overlay chain is shown after
 * the first layout.
 */
package com.ch.changhai.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.ch.changhai.activity.ChargeActivity;
import com.ch.changhai.activity.CommunityInformation;
import com.ch.changhai.activity.ImagePagerActivity;
import com.ch.changhai.activity.LoginActivity;
import com.ch.changhai.activity.MainActivity;
import com.ch.changhai.activity.MyPointsActivity;
import com.ch.changhai.activity.SQLZActivity;
import com.ch.changhai.activity.SortActivity;
import com.ch.changhai.activity.WebViewContentActivity;
import com.ch.changhai.activity.YQActivity;
import com.ch.changhai.activity.ZhiYZFWActivity;
import com.ch.changhai.adapter.ListViewStyleOneAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.ch.changhai.guideview.Guide;
import com.ch.changhai.guideview.GuideBuilder;
import com.ch.changhai.guideview.SimpleComponent;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.Main_UnLockPopuWindow;
import com.ch.changhai.util.AppConfig;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideBannerLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.NoScrollGridView;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.GQToken;
import com.ch.changhai.vo.HomeData;
import com.ch.changhai.vo.RsHappyTipV0;
import com.ch.changhai.vo.RsMenuV0;
import com.ch.changhai.vo.TwoListItemEntity;
import com.ch.changhai.vo.UserUpload;
import com.ch.changhai.vo.WebViewBean;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Home3Fragment extends Fragment implements OnBannerListener, HttpListener {
    /**
     * Set on each successful home-page reply; the grid refuses to open TyjrActivity while this is
     * empty or "0".
     */
    public static String SOLDIER_FLAG; //退役军人标志  0 否 1 是
    /**
     * Gates HiddenDangerManagerActivity in the grid the same way: empty or "0" means no access.
     */
    public static String STREET_FLAG; //隐患信息上报标志        0否 1是
    /**
     * Gates SQLZActivity in the grid; empty, before any home reply, counts the same as "0".
     */
    public static String COMPANY_FLAG; //责任书、企业定标、重点行业上报标志       0否 1是
    /**
     * Copied from the same home-page map as the flags above.
     */
    public static String COMPANY_FLAGNAME; //企业名称
    /**
     * Static, so it outlives a single fragment instance. initData sets it to false, and onResume
     * fetches again only while it is true, so setting it true elsewhere forces a reload on the
     * next resume.
     */
    public static boolean isRefresh = true;
    /**
     * The host activity, captured in onCreateView. It serves as the Context for preferences,
     * intents and the receiver, and is cast to Activity or MainActivity where those are needed.
     */
    Context mContext;

    private View mView;
    Unbinder unbinder;
    static MainActivity mainActivity;
    /**
     * One request object shared by every call, with this fragment as listener, so each reply
     * reaches OnResponse tagged with the type given at send time.
     */
    private C2BHttpRequest c2BHttpRequest;

    /**
     * Created in initEvent; initMsg and onResume use it, so they must run after initEvent.
     */
    private FunctionAdapter functionAdapter;
    private AppConfig appConfig;

    @BindView(R.id.tv_housing)
    TextView tvHousing;
    @BindView(R.id.tv_happy_tip_title)
    TextView tvHappyTipTilte;
    @BindView(R.id.tv_happy_content)
    TextView tvHappyContent;

    @BindView(R.id.iv_wl)
    ImageView ivWl;
    @BindView(R.id.iv_yq)
    ImageView ivYQ;
    @BindView(R.id.rl_wl)
    RelativeLayout rlWl;
    @BindView(R.id.rl_yq)
    RelativeLayout rlYQ;

    //积分签到
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;

    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.lv_news)
    ListView lvNews;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;

    @BindView(R.id.iv_message)
    ImageView imageView;
    @BindView(R.id.smart_refresh_home)
    SmartRefreshLayout smartRefreshHome;
    @BindView(R.id.function_grid)
    NoScrollGridView functionGrid;
    @BindView(R.id.lv_yh)
    ListView lvYouHui;



    /**
     * Login state cached by inResume; the grid click handler reads its own local copy instead.
     */
    String state;

    /**
     * Full image URLs for the banner; OnBannerClick passes this same list to the pager, so banner
     * positions and pager positions match.
     */
    private List<String> images = new ArrayList<>();
    /**
     * First entry of the home-page data list; replaced only when a reply carries at least one
     * entry.
     */
    private HomeData.HomePage homePage;

    /**
     * The tip shown in the tip row (the first of happytipdata); handed to the web view when the
     * row is tapped.
     */
    private RsHappyTipV0.HappyTipBean happyTipBean;
    /**
     * newsData and adapterData are only ever cleared and refilled together with the same items, so
     * one list position indexes both.
     */
    private List<RsHappyTipV0.HappyTipBean> newsData;
    /**
     * Saved main menu plus a trailing "更多" entry; grid positions index straight into this list.
     */
    private List<RsMenuV0.MenuEntity> menuData;
    private List<WebViewBean> adapterData;

    /**
     * 1-based news page currently shown; reset to 1 before every full reload.
     */
    private int newsPage = 1;
    /**
     * Page size sent as NUM and used to work out the page count.
     */
    private int newCountPerPage = 5;
    /**
     * Page count derived from the server's TOTAL; stays 0 until a news reply that carries a map
     * arrives.
     */
    private int newsPageCount;

    private ListViewStyleOneAdapter newsAdapter;

    /**
     * Registered in initReceiver and unregistered in onDestroyView on the same context.
     */
    private CompanySelectReceiver receiver;

    public static Home3Fragment newInstance() {
        return new Home3Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields to this view; the binding is released in
        // onDestroyView.
        mView = inflater.inflate(R.layout.fragment_home3, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        appConfig = AppConfig.getAppConfig(App.context);
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        menuData = new ArrayList<>();
        newsData = new ArrayList<>();
        adapterData = new ArrayList<>();
        // Order matters here. The lists must exist before initMenuData fills menuData, and
        // initEvent must create functionAdapter before initMsg touches it.
        initMenuData();
        initData();
        initEvent();
        initMsg();
        initReceiver();
        UserActionUpload.activeUpload(getActivity(), c2BHttpRequest, UserUpload.登陆, Util.ONEDAYMILLIS, 1);
        return mView;
    }

    /**
     * Rebuilds menuData from the saved main menu, then appends a made-up "更多" entry; its className
     * routes to SortActivity and its icon name "all" is looked up among the mipmaps. Clearing
     * first stops repeated calls from onResume from stacking up duplicate items.
     */
    private void initMenuData() {
        List<RsMenuV0.MenuEntity> temp = appConfig.loadMainMenu();
        menuData.clear();
        menuData.addAll(temp);
        RsMenuV0.MenuEntity allItem = new RsMenuV0.MenuEntity();
        allItem.setClassName("更多");
        allItem.setIco("all");
        allItem.setTitle("更多");
        menuData.add(allItem);
    }

    /**
     * Sends the home-page GET (type 1) and the token POST (type 4). The community id is
     * MYCOMPANYID, the user's pick in the drop-down, falling back to COMPANYID when no pick is
     * saved.
     */
    private void initData() {
        String userid = PrefrenceUtils.getStringUser("userId", mContext);

        String cmid = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        String comp_id = PrefrenceUtils.getStringUser("MYCOMPANYID", mContext);
        if (TextUtils.isEmpty(comp_id)) {
            comp_id = PrefrenceUtils.getStringUser("COMPANYID", mContext);
        }

        // The same timestamp string feeds getKey and the TIMESTAMP parameter, since the key is
        // computed from it.
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userid, timestamp);
        String url = "http://203.0.113.10:8080/chcloud/appGovernment/homePage?USERID=" + userid
                + "&COMMUNITYID=" + cmid + "&FKEY=" + key + "&TIMESTAMP=" + timestamp + "&COMPANYID=" + comp_id;
        c2BHttpRequest.getHttpResponse(url, 1);

        //获取token
        String tokenUrl = "http://api.example:8006/Api/ToKen/Get?appid=YOUR_GQ_APP_ID&secret=YOUR_GQ_APP_SECRET";
        // Sent with a null body; the reply comes back as type 4, and its data is saved as
        // GQ_TOKEN.
        c2BHttpRequest.postHttpResponse(tokenUrl, null, 4);

        // Marks the page as loaded so onResume skips a second fetch.
        isRefresh = false;
    }

    //设置首页控件的监听
    private void initEvent() {
        imageView.setVisibility(View.INVISIBLE);
        scrollViewShowMessages.smoothScrollTo(0, 20);
        // Keeps the embedded list from taking focus inside the ScrollView.
        lvNews.setFocusable(false);

        // Reaches into the Banner's own view tree: its pager is found by id, and child 0 is taken
        // to be a RelativeLayout root. The 30-pixel bottom strip goes in at index 1, so it draws
        // over the pager at index 0 and under any children that come after it.
        BannerViewPager mBannerViewPager = (BannerViewPager) bannerHome.findViewById(R.id.bannerViewPager);
        // Keeps two pages on each side alive, so nearby images stay loaded while swiping.
        mBannerViewPager.setOffscreenPageLimit(2);
        RelativeLayout rootView = (RelativeLayout) bannerHome.getChildAt(0);
        View view = new View(getActivity());
        view.setBackgroundResource(R.mipmap.banner_bottom);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 30);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootView.addView(view, 1, layoutParams);

        smartRefreshHome.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefreshHome.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reload starts after a fixed 2000 ms delay. finishRefresh is called right
                // after the requests are sent, not when their replies arrive.
                smartRefreshHome.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to page 1 makes the type-1 reply ask for the first news page.
                        newsPage = 1;
                        initData();
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        functionAdapter = new FunctionAdapter(mContext);
        functionGrid.setAdapter(functionAdapter);
        functionGrid.setOverRideDraw(false);
        // Any state other than "0" passes the login check. The tapped entry's className is then
        // either a keyword handled inline or the simple name of an activity under the app
        // package's activity sub-package, loaded by reflection. For example, "GuideActivity"
        // becomes packageName + ".activity.GuideActivity". Any lookup or launch exception is
        // caught and printed, and the tap then does nothing.
        functionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String state = PrefrenceUtils.getStringUser("state", mContext);
                // State "0" means not logged in, matching the label texts in inResume.
                if (state.equals("0")) {
                    ToastUtil.showMessage(mContext, "请先登录");
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    String className = menuData.get(position).getClassName();
                    String packageName = mContext.getPackageName();
                    String cls = packageName + ".activity." + className;
                    try {
                        // Entries without a class name are ignored.
                        if (className == null || className.equals("")) {
                            return;
                        }
                        //手机门禁
                        else if (className.equals("手机门禁")) {
                            // Util.isLogin and Util.isAuthorizeHouse both take the state; the
                            // unlock popup, in mode 0, opens only when both pass.
                            if (Util.isLogin(mContext, state)) {
                                if (Util.isAuthorizeHouse(mContext, state)) {
                                    Main_UnLockPopuWindow mWindow = new Main_UnLockPopuWindow((Activity) mContext, 0);
                                    mWindow.show();
                                }
                            }
                        } else if ("SmartSetActivity".equals(className)) {
                            if (Util.isLogin(mContext, state)) {
                                if (Util.isAuthorizeHouse(mContext, state)) {
                                    // Besides the login and house checks, this entry opens only
                                    // for state "2" and only once an indoor unit id is saved;
                                    // otherwise a toast asks the user to pick one.
                                    if (state.equals("2")) {
                                        {
                                            String indoorId_ = PrefrenceUtils.getStringUser_("INDOORUNITID", mContext);
                                            if (TextUtils.isEmpty(indoorId_)) {
                                                Toast.makeText(mContext, "请先选择室内机", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                        Intent intent = new Intent(mContext, Class.forName(cls));
                                        startActivity(intent);
                                    }
                                }
                            }
                        } else if ("SmartHomeControlActivity".equals(className)) {
                            {
                                // This entry skips the login and house checks and needs only a
                                // saved indoor unit id.
                                String indoorId_ = PrefrenceUtils.getStringUser_("INDOORUNITID", mContext);
                                if (TextUtils.isEmpty(indoorId_)) {
                                    Toast.makeText(mContext, "请先选择室内机", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            Intent intent = new Intent(mContext, Class.forName(cls));
                            startActivity(intent);
                        } else if ("SmartHomeControlActivity".equals(className)) {
                            {
                                String indoorId_ = PrefrenceUtils.getStringUser_("INDOORUNITID", mContext);
                                if (TextUtils.isEmpty(indoorId_)) {
                                    Toast.makeText(mContext, "请先选择室内机", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            Intent intent = new Intent(mContext, Class.forName(cls));
                            startActivity(intent);
                        } else if ("DaiBiaoHomeActivity".equals(className)) {
                            // Sends TYPE "5" as an extra to the target activity.
                            Intent intent = new Intent();
                            intent.setClass(mContext, Class.forName(cls));
                            intent.putExtra("TYPE", "5");
                            startActivity(intent);
                        } else if ("DaiBiaoWeiYuanActivity".equals(className)) {
                            // One class serves two menu entries: the title picks the TYPE extra,
                            // "4" or "6", and any other title sends none.
                            Intent intent = new Intent();
                            intent.setClass(mContext, Class.forName(cls));
                            if ("党代表".equals(menuData.get(position).getTitle())) {
                                intent.putExtra("TYPE", "4");
                            } else if ("政协委员".equals(menuData.get(position).getTitle())) {
                                intent.putExtra("TYPE", "6");
                            }
                            startActivity(intent);
                        } else if ("更多".equals(className)) {
                            // Opened for result with request code 99. On return, onResume rebuilds
                            // menuData from AppConfig, so menu changes saved there show up in the
                            // grid.
                            Intent intent = new Intent(mContext, SortActivity.class);
                            startActivityForResult(intent, 99);
                        } else if ("智慧书柜".equals(className)) {
                            // Records the action and launches a WeChat mini program instead of an
                            // activity.
                            gotoTuShuJiaoTmp();
                        } else if ("GuideActivity".equals(className)) {
                            if (Util.isLogin(mContext, state)) {
                                if (Util.isAuthorizeHouse(mContext, state)) {
                                    // Same gate as SmartSetActivity, without the indoor unit
                                    // check.
                                    if (state.equals("2")) {
                                        Intent intent = new Intent(mContext, Class.forName(cls));
                                        startActivity(intent);
                                    }
                                }
                            }
                        } else if ("SQLZActivity".equals(className)) {
                            // COMPANY_FLAG comes from the last home-page reply; while it is empty
                            // (no reply yet) or "0", the entry is refused with a toast.
                            if (TextUtils.isEmpty(COMPANY_FLAG) || "0".equals(COMPANY_FLAG)) {
                                Toast.makeText(mContext, "社区工作人员专用！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent intent = new Intent(mContext, Class.forName(cls));
                            startActivity(intent);
                        } else if ("HiddenDangerManagerActivity".equals(className)) {
                            // Gated on STREET_FLAG by the same empty-or-"0" rule.
                            if (TextUtils.isEmpty(STREET_FLAG) || "0".equals(STREET_FLAG)) {
                                Toast.makeText(mContext, "暂无权限！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent intent = new Intent(mContext, Class.forName(cls));
                            startActivity(intent);
                        } else if ("TyjrActivity".equals(className)) {
                            // Gated on SOLDIER_FLAG by the same empty-or-"0" rule.
                            if (TextUtils.isEmpty(SOLDIER_FLAG) || "0".equals(SOLDIER_FLAG)) {
                                Toast.makeText(mContext, "暂无权限！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent intent = new Intent(mContext, Class.forName(cls));
                            startActivity(intent);
                        } else {
                            // Any other className is treated as an activity name, with no extra
                            // checks.
                            Intent intent = new Intent(mContext, Class.forName(cls));
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter holds adapterData itself; case 2 of OnResponse refills that list and calls
        // notifyDataSetChanged.
        newsAdapter = new ListViewStyleOneAdapter((Activity) mContext, adapterData);
        lvNews.setAdapter(newsAdapter);
        lvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads newsData rather than the adapter, which works because both lists hold the
                // same items in the same order. The bean is handed over through BigDataHolder
                // under "web_data", not as an intent extra.
                RsHappyTipV0.HappyTipBean data = newsData.get(position);
                BigDataHolder.getInstance().setData("web_data", data);
                Intent intent = new Intent(mContext, WebViewContentActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding and unregisters the receiver added in initReceiver;
        // both were set up in onCreateView.
        unbinder.unbind();
        mContext.unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The network reload runs only while isRefresh is true. The menu, though, is rebuilt on
        // every resume so the grid shows the current saved menu.
        if (isRefresh) {
            newsPage = 1;
            initData();
        }
        initMenuData();
        functionAdapter.notifyDataSetChanged();
    }

    private void initReceiver() {
        // Listens for the company-name change broadcast, so the tab and label stay current while
        // this view exists.
        receiver = new CompanySelectReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ch.changhai.MYCOMPANYNAME_CHANGE");
        mContext.registerReceiver(receiver, intentFilter);
    }

    /**
     * One handler for ten clickable views, dispatched by view id.
     */
    @OnClick({R.id.ll_fwz, R.id.ll_charge_hub, R.id.rl_happy_tip, R.id.tv_news_more, R.id.tv_news_change, R.id.rl_tuangou, R.id.iv_sign, R.id.rl_yq, R.id.rl_wl, R.id.tv_housing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_charge_hub: {
                Intent intent = new Intent(mContext, ChargeActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.ll_fwz: {
                Intent intent = new Intent(mContext, ZhiYZFWActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_yq: {
                Intent intent = new Intent(mContext, YQActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_wl: {
                Intent intent = new Intent(mContext, CommunityInformation.class);
                // Opens CommunityInformation with selectPos 1; the news "more" link below passes
                // 2.
                intent.putExtra("selectPos", 1);
                startActivity(intent);
                break;
            }
            case R.id.rl_tuangou: {
                Intent intent = new Intent(mContext, SQLZActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tv_news_more: {
                Intent intent = new Intent(mContext, CommunityInformation.class);
                intent.putExtra("selectPos", 2);
                startActivity(intent);
                break;
            }
            // Moves to the next news page and wraps around. With TOTAL 12 and 5 per page there are
            // 3 pages, so going from page 3 to 4 overshoots and wraps back to 1. Before any news
            // reply, newsPageCount is 0, so the page always falls back to 1.
            case R.id.tv_news_change: {
                String userId = PrefrenceUtils.getStringUser("userId", mContext);
                String timestamp = System.currentTimeMillis() + "";
                String FKEYA = c2BHttpRequest.getKey("" + userId, timestamp);
                newsPage++;
                if (newsPage > newsPageCount) {
                    newsPage = 1;
                }
                String url = "http://203.0.113.10:8080/chcloud/appLife/tipsList.do?USERID=" + userId
                        + "&TYPE=9&PAGE=" + newsPage + "&NUM=" + newCountPerPage + "&FKEY=" + FKEYA
                        + "&TIMESTAMP=" + timestamp;
                // The reply arrives as type 2 and replaces the list contents.
                c2BHttpRequest.getHttpResponse(url, 2);
                break;
            }
            case R.id.iv_sign: {
                startActivity(new Intent(mContext, MyPointsActivity.class));
                break;
            }
            case R.id.rl_happy_tip: {
                // Hands over the tip that setHappyTipData stored last.
                BigDataHolder.getInstance().setData("web_data", happyTipBean);
                Intent intent = new Intent(mContext, WebViewContentActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Turns the adapter's superscript flag on only when the stored SUPERCRIPT preference is
     * exactly "false"; any other value turns it off.
     */
    private void initMsg() {

        if (PrefrenceUtils.getStringUser("SUPERCRIPT", mContext).equals("false")) {
            functionAdapter.setselect(true);
            functionAdapter.notifyDataSetChanged();
        } else {
            functionAdapter.setselect(false);
            functionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps the stored login state to the housing label's text and tag: "0" not logged in, "1" not
     * verified, "2" verified (showing the saved housing name), "3" under review. Any other value
     * leaves the label as it was.
     */
    private void inResume() {

        if (mContext != null) {
            state = PrefrenceUtils.getStringUser("state", mContext);
            switch (state) {
                case "0":
                    tvHousing.setTag(0);
                    tvHousing.setText("您尚未登录 (点击登录)");
                    break;
                case "1":
                    tvHousing.setTag(1);
                    tvHousing.setText("您尚未认证 (点击房屋认证)");
                    break;
                case "2":
                    tvHousing.setTag(2);
                    tvHousing.setText(PrefrenceUtils.getStringUser("HOUSING", mContext) + "(点击切换)");
                    break;
                case "3":
                    tvHousing.setTag(3);
                    tvHousing.setText("房屋尚未通过审核 (审核中)");
                    break;
            }
        }
    }

    /**
     * Rebuilds the banner list from homePage each time, prefixing each PICURL with the server
     * image path, then restarts the banner with a 3000 ms interval and this fragment as click
     * listener. A missing picture list leaves images empty.
     */
    private void setPicData() {
        images.clear();

        if (homePage.getPicdata() != null) {
            for (HomeData.HomePage.PicdataBean item : homePage.getPicdata()) {
                images.add("http://203.0.113.10:8080/images/" + item.getPICURL());
            }
        }
        // Clears the banner's placeholder background before the images are set.
        bannerHome.setBackground(null);
        //设置图片加载器
        bannerHome.setImageLoader(new GlideBannerLoader()).setDelayTime(3000)
                .setOnBannerListener(this).setImages(images).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setBannerAnimation(Transformer.Default)
                .start();
    }

    /**
     * Shows only the first tip; an empty or missing tip list keeps the previous tip and title.
     */
    private void setHappyTipData() {
        if (homePage.getHappytipdata() != null && homePage.getHappytipdata().size() > 0) {
            happyTipBean = homePage.getHappytipdata().get(0);
            tvHappyTipTilte.setText(happyTipBean.getTITLE());
        }
    }

    @Override
    public void OnResponse(String result, int requestTpe) {
        // Null results are ignored. Each case parses the JSON into its own bean; "101" is the
        // success code for the server API, while the token reply uses 0.
        if (result != null) {
            switch (requestTpe) {
                case 1: {
                    HomeData homeData = DataPaser.json2Bean(result, HomeData.class);
                    if (homeData != null && "101".equals(homeData.getCode())) {
                        PrefrenceUtils.getStringUser("state", mContext);
                        //设置数据
                        if (homeData.getData() != null && !homeData.getData().isEmpty()) {
                            this.homePage = homeData.getData().get(0);
                            setPicData();
                            setHappyTipData();
                        }
                        setUserDataUploadInterval(homeData.getMap());
                        setCommunity(result);
                        if (homeData.getMap() != null) {
                            // SICKFLAG and TRAVELFLAG each hold either "-1", which hides the row,
                            // or an image path added to the server image URL.
                            if (!"-1".equals(homeData.getMap().getSICKFLAG())) {
                                rlYQ.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load("http://203.0.113.10:8080/images/" + homeData.getMap().getSICKFLAG()).into(ivYQ);
                            } else {
                                rlYQ.setVisibility(View.GONE);
                            }
                            if (!"-1".equals(homeData.getMap().getTRAVELFLAG())) {
                                rlWl.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load("http://203.0.113.10:8080/images/" + homeData.getMap().getTRAVELFLAG()).into(ivWl);
                            } else {
                                rlWl.setVisibility(View.GONE);
                            }
                            // Static flags that the grid click handler reads later.
                            COMPANY_FLAG = homeData.getMap().getCOMPANY_FLAG();
                            COMPANY_FLAGNAME = homeData.getMap().getCOMPANY_FLAGNAME();
                            STREET_FLAG = homeData.getMap().getSTREET_FLAG();
                            SOLDIER_FLAG = homeData.getMap().getSOLDIER_FLAG();
                        }
                    }
                    //加载社区新闻
                    String userId = PrefrenceUtils.getStringUser("userId", mContext);
                    String timestamp = System.currentTimeMillis() + "";
                    String FKEYA = c2BHttpRequest.getKey("" + userId, timestamp);
                    //初次获取新闻
                    String url = "http://203.0.113.10:8080/chcloud/appLife/tipsList.do?USERID=" + userId
                            + "&TYPE=9&PAGE=" + newsPage + "&NUM=" + newCountPerPage + "&FKEY=" + FKEYA
                            + "&TIMESTAMP=" + timestamp;
                    // Sent after every non-null type-1 reply, whether or not its code was "101",
                    // using the current newsPage.
                    c2BHttpRequest.getHttpResponse(url, 2);
                    break;
                }
                case 2: {
                    RsHappyTipV0 rsHappyTip = DataPaser.json2Bean(result, RsHappyTipV0.class);
                    if (rsHappyTip != null) {
                        if ("101".equals(rsHappyTip.getCode())) {
                            // A reply with an empty list keeps the previous items on screen.
                            if (rsHappyTip.getData().size() > 0) {
                                newsData.clear();
                                adapterData.clear();
                                newsData.addAll(rsHappyTip.getData());
                                adapterData.addAll(rsHappyTip.getData());
                                newsAdapter.notifyDataSetChanged();
                            }
                        }
                        if (rsHappyTip.getMap() != null) {
                            // The page count is TOTAL divided by page size, rounded up. 12 / 5
                            // gives 2, and the remainder 2 adds one, so 3 pages; a TOTAL of 10
                            // gives exactly 2.
                            int total = rsHappyTip.getMap().getTOTAL();
                            newsPageCount = total / newCountPerPage;
                            if (total % newCountPerPage != 0) {
                                newsPageCount++;
                            }
                        }
                    }
                    break;
                }
                case 3: {
                    // Both "101" (signed now) and "201" (already signed) disable the sign button
                    // and swap in the grey icon; only "101" shows the dialog.
                    BaseModel resultMode = DataPaser.json2Bean(result, BaseModel.class);
                    if (resultMode != null) {
                        if (resultMode.getCode().equals("101")) {
                            showSignDialog();
                            ivSign.setEnabled(false);
                            ivSign.setImageResource(R.mipmap.sign_g);
                        } else if (resultMode.getCode().equals("201")) {
                            ToastUtil.show(mContext, "请不要重复签到", Toast.LENGTH_SHORT);
                            ivSign.setEnabled(false);
                            ivSign.setImageResource(R.mipmap.sign_g);
                        }
                    }
                    break;
                }
                case 4:{
                    GQToken gqToken= DataPaser.json2Bean(result,GQToken.class);
                    // Only code 0 saves the token.
                    if (gqToken!=null&&gqToken.getCode()==0){
                        PrefrenceUtils.saveUser("GQ_TOKEN",gqToken.getData(),mContext);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Raw COMPANYDATA JSON from the last home-page reply. It is static, so getCommunityString
     * serves it without a fragment reference, and it stays null until a reply carrying it has been
     * parsed.
     */
    private static String communityStr;
    public static String getCommunityString(){
        return communityStr;
    }

    //社区DropDownMenu选择
    private void setCommunity(String result) {
        // Reads map.COMPANYDATA straight from the raw reply JSON. If map or COMPANYDATA is
        // missing, getJSONObject throws; the exception is printed, data stays null and
        // communityStr keeps its old value.
        String data = null;
        try {
            JSONObject root = new JSONObject(result);
            JSONObject map = root.getJSONObject("map");
            if (map != null) {
                Object dataObject = map.getJSONObject("COMPANYDATA");
                data = dataObject.toString();
                communityStr = dataObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //顶部标签
        List<String> headers = new ArrayList<>();
        headers.add("请选择社区");
        // Empties the tab strip and the content container, so each reply rebuilds the menu instead
        // of adding to the views from the last build; any failure here is caught.
        try {
            ((LinearLayout) dropDownMenu.getChildAt(0)).removeAllViews();
            ((FrameLayout) dropDownMenu.getChildAt(2)).removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dropDownMenu.setAddAllItem(false);  //去掉默认的全部项目
        dropDownMenu.setDropDownMenu(headers, initDropViewData(data), null);
        // Saves the pick. Id "0" stores only the name from its third property and leaves
        // MYCOMPANYID as it was; any other id stores both id and name. The whole page then reloads
        // from page 1, so initData picks up the new MYCOMPANYID.
        dropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int index, int pos, Object o) {
                TwoListItemEntity chosen = (TwoListItemEntity) o;
                if (chosen.getId().equals("0")) {  //为空情况下单独处理
                    PrefrenceUtils.saveUser("MYCOMPANYNAME", chosen.getThreeProperty(), mContext);
                } else {
                    PrefrenceUtils.saveUser("MYCOMPANYID", chosen.getId() + "", mContext);
                    PrefrenceUtils.saveUser("MYCOMPANYNAME", chosen.getName(), mContext);
                }
                tvHousing.setText(PrefrenceUtils.getStringUser("MYCOMPANYNAME", mContext));
                newsPage = 1;
                initData();
            }
        });
        // The tab shows the saved community name, or the placeholder when none is saved.
        String cname = PrefrenceUtils.getStringUser("MYCOMPANYNAME", mContext);
        if (!TextUtils.isEmpty(cname)) {
            dropDownMenu.setTabText(0, cname);
            tvHousing.setText(cname);
        } else {
            dropDownMenu.setTabText(0, "请选择社区");
            tvHousing.setText("首页");
        }
        tvHousing.setText("首页");
    }

    /**
     * Wraps the COMPANYDATA string, which may be null, in the single tab descriptor that
     * setDropDownMenu reads, with both positions set to -1.
     */
    private List<HashMap<String, Object>> initDropViewData(String data) {
        //增加数据
        List<HashMap<String, Object>> dropViewHashMaps = new ArrayList<>();
        HashMap<String, Object> tabData = new HashMap<>();
        tabData.put("type_key", 4);
        tabData.put("type_value", data);
        tabData.put("type_position", -1);
        tabData.put("second_position", -1);
        dropViewHashMaps.add(tabData);
        return dropViewHashMaps;
    }

    @Override
    public void OnBannerClick(int position) {
        // Opens the full-screen pager at the tapped position, over the same URL list the banner
        // shows.
        ImagePagerActivity.startImagePagerActivity(mContext, images, position,
                new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Refreshes the tab and housing label from the name saved in preferences; this receiver reads
     * nothing from the broadcast intent itself.
     */
    private class CompanySelectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String cname = PrefrenceUtils.getStringUser("MYCOMPANYNAME", mContext);
            if (!TextUtils.isEmpty(cname)) {
                dropDownMenu.setTabText(0, cname);
                tvHousing.setText(cname);
            } else {
                dropDownMenu.setTabText(0, "请选择社区");
                tvHousing.setText("首页");
            }
        }
    }

    /**
     * 前往松鼠拼拼小程序
     */
    private void gotoTuSSPP() {
        // Launches a released WeChat mini program through the Open SDK: it creates the API object
        // for the app id, registers the app, then sends a launch request naming the mini program.
        // It shows a toast when WeChat is not installed.
        IWXAPI wxapi;
        wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");

        if (!wxapi.isWXAppInstalled()) {
            Toast.makeText(mContext, "微信未安装！", Toast.LENGTH_SHORT).show();
        }
        wxapi.registerApp("YOUR_WX_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_SSPP_MINI_PROGRAM_ID";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxapi.sendReq(req);
    }

    /**
     * 前往智慧书柜小程序
     */
    private void gotoTuShuJiaoTmp() {
        // Records the bookcase action through its own request object with an empty listener, so
        // that reply never reaches this fragment's OnResponse.
        UserActionUpload.activeUpload((Activity)mContext,new C2BHttpRequest((Activity) mContext, new HttpListener() {
            @Override
            public void OnResponse(String result, int requestTpe) {

            }
        }),UserUpload.智慧书吧,Util.ONEDAYMILLIS,1);

        // The same WeChat mini-program launch as gotoTuSSPP, with a different target.
        IWXAPI wxapi;
        wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");

        if (!wxapi.isWXAppInstalled()) {
            Toast.makeText(mContext, "微信未安装！", Toast.LENGTH_SHORT).show();
        }
        wxapi.registerApp("YOUR_WX_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_BOOKCASE_MINI_PROGRAM_ID";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxapi.sendReq(req);
    }

    /**
     * 签到成功对话框
     */
    AlertDialog signDialog;

    /**
     * The dialog lives in signDialog because the click listeners are built before builder.show()
     * returns it; they read the field at click time. The day counter is formatted with 1 and 1,
     * then hidden. All three buttons dismiss the dialog, and the left one also opens the points
     * screen.
     */
    private void showSignDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.noTitleDialog);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_sign_dialog, null);
        TextView tvSingDay = (TextView) dialogView.findViewById(R.id.tv_sign_days);
        tvSingDay.setText(String.format(getString(R.string.sign_days), 1, 1));
        tvSingDay.setVisibility(View.GONE);
        TextView tvLeft = (TextView) dialogView.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) dialogView.findViewById(R.id.tv_right);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MyPointsActivity.class));
                signDialog.dismiss();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signDialog.dismiss();
            }
        });
        TextView tvGoto = (TextView) dialogView.findViewById(R.id.tv_goto);
        tvGoto.setText(Html.fromHtml(getString(R.string.go_to_see, "松鼠拼拼")));
        tvGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signDialog.dismiss();
            }
        });

        builder.setView(dialogView);
        signDialog = builder.show();
        signDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Shows the host's poster dialog when the reply names a sports poster image; this cast needs
     * the host activity to be a MainActivity.
     */
    private void setUserDataUploadInterval(HomeData.UserDataUploadInterval data) {
        if (data != null && !TextUtils.isEmpty(data.getSPORTSPOSTER())) {
            String url = "http://203.0.113.10:8080/images/" + data.getSPORTSPOSTER();
            ((MainActivity) mContext).showHDDialog(url);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Waits for the first global layout of the window so the guide's target view has been laid
        // out. The listener removes itself on that first call so later layouts don't show the
        // guide again; the API-level check picks the removal method the running platform offers.
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //在只需要加载一次监听后，需要取消监听，避免多次调用
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // The drop-down guide is shown only while FWZ_GUIDED is still false.
                if ( !(boolean) PrefrenceUtils.get(mContext, "FWZ_GUIDED", false)) {
                    showGuideView(R.layout.layout_guide_home, dropDownMenu);
                }
            }
        });


    }

    /**
     * Highlights the drop-down menu with a see-through overlay (alpha 150, corner 20, padding 10)
     * and a description pointing at it. Dismissing stores FWZ_GUIDED, then chains to the sign-in
     * guide unless SIGN_GUIDED is already set, so each guide is skipped once its flag is stored.
     */
    private void showGuideView(int layout, View targetView) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(targetView)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                PrefrenceUtils.put(mContext, "FWZ_GUIDED", true);
                if (!(boolean) PrefrenceUtils.get(mContext, "SIGN_GUIDED", false)) {
                    showSignGuideView(R.layout.layout_guide_home, ivSign);
                }
            }
        });

        SimpleComponent component = new SimpleComponent();
        component.setFitPosition(Gravity.CENTER_VERTICAL);
        component.setLayout(layout);
        builder.addComponent(component);
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        // The text, click handler and arrow rotation (-18) are applied to the component after
        // show. "Got it" dismisses the captured guide, which fires onDismiss and the chain above.
        guide.show((Activity) mContext);
        component.setTextViewText(R.id.tv_description, "点击可以选择社区");
        component.setViewClickListener(R.id.tv_getit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guide.dismiss();
            }
        });
        component.setIVRotation(R.id.iv_arrow, -18);

    }

    /**
     * The same kind of overlay around the sign button, with padding 5; dismissal stores
     * SIGN_GUIDED and ends the chain.
     */
    private void showSignGuideView(int layout, View targetView) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(targetView)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(5)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                PrefrenceUtils.put(mContext, "SIGN_GUIDED", true);
            }
        });

        SimpleComponent component = new SimpleComponent();
        component.setLayout(layout);
        builder.addComponent(component);
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show((Activity) mContext);
        component.setTextViewText(R.id.tv_description, "点击签到可获得积分哦");
        component.setViewClickListener(R.id.tv_getit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guide.dismiss();
            }
        });
    }


    /**
     * Grid adapter that reads menuData directly, so it needs notifyDataSetChanged after
     * initMenuData refills the list.
     */
    class FunctionAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        /**
         * Set through setselect, called from initMsg.
         */
        private boolean supersript; //是否显示红点//气泡

        public FunctionAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return menuData.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself; the click handlers index menuData on their own.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setselect(boolean supersript) {
            this.supersript = supersript;
        }

        @Override
        @SuppressLint("ViewHolder")
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates a fresh cell on every call rather than reusing convertView. The icon is
            // found by the entity's ico name among the mipmap resources; a name with no match
            // gives id 0, which leaves the cell with no icon background.
            RsMenuV0.MenuEntity entity = menuData.get(position);
            convertView = inflater.inflate(R.layout.main_grid_item3, null);
            ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_name);
            ivIcon.setBackgroundResource(getResources().getIdentifier(entity.getIco(), "mipmap", mContext.getPackageName()));
            tvTitle.setText(entity.getTitle());
            return convertView;
        }
    }


    /**
     * Row adapter for the hui_item layout, using the view-holder pattern.
     */
    class HuiAdapter extends BaseAdapter {
        Context context;

        public HuiAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated and its views cached in a HuiViewHolder set as the tag; a
            // recycled row gets its holder back from the tag. The texts are then cleared and Glide
            // loads the image, falling back to first_image on error.
            HuiViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.hui_item, null);
                viewHolder = new HuiViewHolder();
                viewHolder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_origin = (TextView) convertView.findViewById(R.id.tv_origin);
                viewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
                viewHolder.tv_read_num = (TextView) convertView.findViewById(R.id.tv_read_num);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (HuiViewHolder) convertView.getTag();
            }
            viewHolder.tv_title.setText("");
            viewHolder.tv_origin.setText("");
            viewHolder.tv_date.setText("");
            viewHolder.tv_read_num.setText("");
            Glide.with(context).load("http://203.0.113.10:8080/images/")
                    .error(R.mipmap.first_image).into(viewHolder.iv_img);
            return convertView;
        }
    }

    /**
     * Caches a row's child views so getView needs findViewById only when it inflates a new row.
     */
    class HuiViewHolder {
        public ImageView iv_img;
        public TextView tv_title;
        public TextView tv_origin;
        public TextView tv_date;
        public TextView tv_read_num;
    }
}
