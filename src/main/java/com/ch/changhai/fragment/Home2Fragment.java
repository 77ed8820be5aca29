/*
 * Builds a home screen that requests home-page data when the view is created, on pull-to-refresh
 * and on resume while the static isRefresh flag is set, then fills an image banner from the reply.
 * onCreateView binds the views, creates the request helper with this fragment as its listener,
 * then runs initData, initEvent and initMsg in that order. Replies arrive in OnResponse, tagged
 * with action 1, 3 or 4. The "state" preference string gates grid clicks, sets the housing label
 * on each resume and decides whether banner data is applied.
 */
package com.ch.changhai.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.CommunityDangPatchActivity;
import com.ch.changhai.activity.CommunityInformation;
import com.ch.changhai.activity.CommunityServiceActivity;
import com.ch.changhai.activity.GuideActivity;
import com.ch.changhai.activity.HiddenDangerActivity;
import com.ch.changhai.activity.HuhutongActivity;
import com.ch.changhai.activity.ImagePagerActivity;
import com.ch.changhai.activity.LDBYWYActivity;
import com.ch.changhai.activity.LifeServiceActivity;
import com.ch.changhai.activity.LoginActivity;
import com.ch.changhai.activity.MainActivity;
import com.ch.changhai.activity.MyHouseActivity;
import com.ch.changhai.activity.SafeCommunityActivity;
import com.ch.changhai.activity.SortActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.FrescoImageLoad;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.ScaleTransformer;
import com.ch.changhai.view.NoScrollGridView;
import com.ch.changhai.vo.HomeData;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页2
 */
public class Home2Fragment extends Fragment implements OnBannerListener, HttpListener {

    private View mView;
    @BindView(R.id.function_grid)
    NoScrollGridView functionGrid;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.tv_housing)
    TextView tvHousing;
    @BindView(R.id.smart_refresh_home)
    SmartRefreshLayout smartRefreshHome;
    private FunctionAdapter functionAdapter;//功能列表
    static MainActivity mainActivity;
    private C2BHttpRequest c2BHttpRequest;
    Context mContext;
    /**
     * Set by inResume from the "state" preference; the grid click handler reads the preference
     * itself instead of this field.
     */
    int state;
    //state: 0没有登录,1没有验证,2有房屋,3审核中
    private HomeData.HomePage homePage;
    /**
     * Full image URLs built by setPicData. The same list goes to the banner and to
     * ImagePagerActivity, so a banner click position indexes straight into it.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Static, so every instance shares it. initData in onCreateView clears it before the first
     * onResume, so that onResume sends no second request.
     */
    public static boolean isRefresh = true;
    Unbinder unbinder;
    @BindView(R.id.iv_happy_tip_big)
    ImageView ivHomeHuiBig;
    @BindView(R.id.rv_want_see)
    RecyclerView rvWantSee;

    public static Home2Fragment newInstance(Activity activity) {
        return new Home2Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home2, container, false);
        // Binding must come before initEvent and initMsg, which dereference the bound views.
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        // The fragment passes itself as listener, so every reply from this helper lands in
        // OnResponse with the action code of its request.
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        initData();
        initEvent();
        // Must follow initEvent, because functionAdapter is created there.
        initMsg();
        return mView;
    }

    /**
     * Reads the ids from preferences and sends the home-page request as action 1. The company id
     * falls back from MYCOMPANYID to COMPANYID when the first is empty.
     */
    private void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        String MYCOMPANYID = PrefrenceUtils.getStringUser("MYCOMPANYID", mContext);
        if (TextUtils.isEmpty(MYCOMPANYID)) {
            MYCOMPANYID = PrefrenceUtils.getStringUser("COMPANYID", mContext);
        }
        // One millisecond timestamp string feeds both getKey and the TIMESTAMP parameter, so both
        // are built from the same value.
        String time = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId, time);
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appGovernment/homePage?USERID=" + userId + "&COMMUNITYID="
                + COMMUNITYID + "&FKEY=" + key + "&TIMESTAMP=" + time + "&COMPANYID=" + MYCOMPANYID, 1);
        // The flag is cleared as soon as the request is sent, whether or not a reply ever arrives.
        isRefresh = false;
    }

    private void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        // Looks up the banner's inner pager by id to give it page spacing and margins from
        // dimension resources.
        BannerViewPager pager = (BannerViewPager) bannerHome.findViewById(R.id.bannerViewPager);
        pager.setPageMargin(getContext().getResources().getDimensionPixelSize(R.dimen.home_pagermargin));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pager.getLayoutParams();
        layoutParams.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.home_pager_margin_lr);
        layoutParams.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.home_pager_margin_lr);
        layoutParams.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.home_pager_margin_tm);
        layoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.home_pager_margin_tm);

        pager.setLayoutParams(layoutParams);
        // Keeps two pages on each side of the current one alive in the pager.
        pager.setOffscreenPageLimit(2);
        //顶部刷新控件样式
        smartRefreshHome.setRefreshHeader(new BezierCircleHeader(mContext));
        //底部状态样式
        smartRefreshHome.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        //刷新监听
        smartRefreshHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Waits 2000 ms, then resends the request and ends the spinner. finishRefresh runs
                // right after the request is sent, not when the reply comes.
                smartRefreshHome.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        functionAdapter = new FunctionAdapter(mContext);
        functionGrid.setAdapter(functionAdapter);
        functionGrid.setOverRideDraw(false);
        //功能区监听
        functionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the preference on every click, so a login or verification done elsewhere
                // takes effect without rebuilding the grid.
                String state = PrefrenceUtils.getStringUser("state", mContext);
                if (state.equals("0")) {
                    ToastUtil.showMessage(mContext, "请先登录");
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // Positions 1 to 4 skip the house checks, so users in state "1" or "3" can
                    // still open them. For example, state "1" at position 5 shows the verify toast
                    // and opens MyHouseActivity, while position 2 opens LDBYWYActivity.
                    if (position == 1 || position == 2 || position == 3 || position == 4) {
                        //这几项无需验证房屋
                    } else if (state.equals("1")) {
                        ToastUtil.showMessage(mContext, "请先验证房屋");
                        startActivity(new Intent(mContext, MyHouseActivity.class));
                        return;
                    } else if (state.equals("3")) {
                        ToastUtil.showMessage(mContext, "请先审核房屋");
                        startActivity(new Intent(mContext, MyHouseActivity.class));
                        return;
                    }
//主页功能区点击跳转
                    switch (position) {
                        case 0:
                            mContext.startActivity(new Intent(mContext, CommunityDangPatchActivity.class));
                            break;
                        case 1:
                            mContext.startActivity(new Intent(mContext, HiddenDangerActivity.class));
                            break;
                        case 2:
                            mContext.startActivity(new Intent(mContext, LDBYWYActivity.class));
                            break;
                        case 3:
                            mContext.startActivity(new Intent(mContext, CommunityInformation.class));
                            break;
                        case 4:
                            mContext.startActivity(new Intent(mContext, GuideActivity.class));
                            break;
                        case 5:
                            mContext.startActivity(new Intent(mContext, SafeCommunityActivity.class));
                            break;
                        case 6:
                            mContext.startActivity(new Intent(mContext, LifeServiceActivity.class));
                            break;
                        case 7:
                            mContext.startActivity(new Intent(mContext, CommunityServiceActivity.class));
                            break;
                        case 8:
                            mContext.startActivity(new Intent(mContext, HuhutongActivity.class));
                            break;
                        case 9:
                            mContext.startActivity(new Intent(mContext, SortActivity.class));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Outline providers exist only from API 21. The outline is a rectangle over the view's
        // full bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //美化投影
            ivHomeHuiBig.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        outline.setRect(0, 0, view.getWidth(), view.getHeight());
                    }
                }
            });
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvWantSee.setLayoutManager(layoutManager);
        // Fifteen placeholder entries. The adapter uses only the list size and each item's
        // position.
        List<Object> objects = new ArrayList<>();
        objects.add("1");
        objects.add("2");
        objects.add("3");
        objects.add("4");
        objects.add("5");
        objects.add("6");
        objects.add("7");
        objects.add("8");
        objects.add("9");
        objects.add("10");
        objects.add("11");
        objects.add("12");
        objects.add("13");
        objects.add("14");
        objects.add("15");
        RecyclerAdapter recyclerAdapter = new RecyclerAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        recyclerAdapter.setData(objects);
        rvWantSee.setAdapter(recyclerAdapter);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings. After this the bound fields are null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is refreshed on every resume, before the optional reload.
        inResume();
        if (isRefresh) {
            initData();
        }
    }

    /**
     * A "SUPERCRIPT" value of exactly "false" turns on the adapter flag, which swaps tile 3's
     * icon. Any other value turns it off. notifyDataSetChanged redraws the grid with the new flag.
     */
    private void initMsg() {
//文字标记:false,开启标记
        if (PrefrenceUtils.getStringUser("SUPERCRIPT", mContext).equals("false")) {
            functionAdapter.setselect(true);
            functionAdapter.notifyDataSetChanged();
        } else {
            functionAdapter.setselect(false);
            functionAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Parses the stored state string into an int and shows the matching housing text, keeping the
     * number as the label's tag. A value outside 0 to 3 leaves the label unchanged.
     */
    private void inResume() {
        if (mContext != null) {
            state = Integer.parseInt(PrefrenceUtils.getStringUser("state", mContext));
            switch (state) {
                case 0://没有登录
                    tvHousing.setTag(0);
                    tvHousing.setText("您尚未登录 (点击登录)");
                    break;
                case 1://没有验证
                    tvHousing.setTag(1);
                    tvHousing.setText("您尚未认证 (点击房屋认证)");
                    break;
                case 2://已经验证
                    tvHousing.setTag(2);
                    tvHousing.setText(PrefrenceUtils.getStringUser("HOUSING"
                            , mContext) + "(点击切换)");
                    break;
                case 3://审核中
                    tvHousing.setTag(3);
                    tvHousing.setText("房屋尚未通过审核 (审核中)");
                    break;
            }
        }
    }

    /**
     * Needs homePage to be set, so it is called only from the action 1 branch after that
     * assignment. Clearing first keeps repeated loads from appending duplicate URLs.
     */
    private void setPicData() {
        images.clear();
        for (HomeData.HomePage.PicdataBean picdataBean : homePage.getPicdata()) {
            images.add("http://203.0.113.1:8080/images/" + picdataBean.getPICURL());
        }
        // Drops the banner's background once real images exist. The banner then advances every
        // 3000 ms with a circle indicator and scale animation, and reports clicks to
        // OnBannerClick.
        bannerHome.setBackground(null);
        bannerHome.setImageLoader(new FrescoImageLoad()).setDelayTime(3000)
                .setOnBannerListener(this).setImages(images)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setBannerAnimation(ScaleTransformer.class)
                .start();
    }

    /**
     * Both sign views share this handler and the same signing key. tv_sign sends action 3.
     * tv_sign_list sends action 4, asking for page 1 with 15 entries.
     */
    @OnClick({R.id.tv_sign, R.id.tv_sign_list})
    public void onViewClicked(View view) {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        String COMPANYID = "" + PrefrenceUtils.getStringUser("COMPANYID", mContext);
        String time = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId, time);
        switch (view.getId()) {
            case R.id.tv_sign:
                c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appLife/dailySign.do?USERID=" + userId +
                        "&FKEY=" + key + "&TIMESTAMP=" + time, 3);
                break;
            case R.id.tv_sign_list:
                c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appLife/dailySignList.do?USERID=" + userId +
                        "&PAGE=1&NUM=15&FKEY=" + key + "&TIMESTAMP=" + time, 4);
                break;
        }
    }

    @Override
    public void OnResponse(String result, int action) {
        // A null reply is ignored for every action.
        if (result != null) {
            switch (action) {
                case 1:
                    HomeData homeData = DataPaser.json2Bean(result, HomeData.class);
                    // Only a parsed reply whose code equals "101" is used.
                    if (homeData != null && "101".equals(homeData.getCode())) {
                        // The banner changes only for users in state "2" with a non-empty data
                        // list. Only the first element is used.
                        if (PrefrenceUtils.getStringUser("state", mContext).equals("2") && homeData.getData() != null && !homeData.getData().isEmpty()) {
                            homePage = homeData.getData().get(0);
                            setPicData();
                        }
                    }
                    break;
                case 3:
                    // Sign and sign-list replies are only logged.
                    Log.e("1234", " result3 = " + result);
                    break;
                case 4:
                    Log.e("1234", " result4 = " + result);
                    break;
            }
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Opens the image pager at the tapped index over the full URL list, using wrap_content
        // size.
        ImagePagerActivity.startImagePagerActivity(mContext, images, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    //创建功能Adapter类
    class FunctionAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        /**
         * Fixes both the array sizes and getCount, so the grid shows eight tiles, positions 0 to
         * 7.
         */
        private int count = 8;
        /**
         * Set through setselect from initMsg. When true, tile 3 shows first_image instead of its
         * normal icon.
         */
        private boolean superscript;
        //存放名称
        String[] names;
        //存放资源
        int[] icons;

        /**
         * Fills the icon and name arrays index by index. Both arrays must have count entries, or
         * getView goes out of bounds.
         */
        public FunctionAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            names = new String[count];
            icons = new int[count];
            icons[0] = R.drawable.main01;
            icons[1] = R.drawable.main02;
            icons[2] = R.drawable.main03;
            icons[3] = R.drawable.main04;
            icons[4] = R.drawable.main05;
            icons[5] = R.drawable.main06;
            icons[6] = R.drawable.main07;
            icons[7] = R.drawable.main08;
            names[0] = "物业服务";
            names[1] = "生活服务";
            names[2] = "最新资讯";
            names[3] = "跳蚤市场";
            names[4] = "智慧政务";
            names[5] = "生活小常识";
            names[6] = "智能家居";
            names[7] = "更多";

        }

        /**
         * Inflates a new item on every call and ignores convertView. The icon is applied as the
         * image view's background, not its source.
         */
        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.main_grid_item2, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
            TextView textView = (TextView) view.findViewById(R.id.tv_name);
            if (position == 3 && superscript) {
                imageView.setBackgroundResource(R.mipmap.first_image);
            } else {
                imageView.setBackgroundResource(icons[position]);
            }
            textView.setText(names[position]);
            return view;
        }

        public void setselect(boolean superscript) {
            this.superscript = superscript;
        }

        @Override
        public int getCount() {
            return count;
        }

        /**
         * Returns the position itself, so the item and its id are the same number.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    private class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ItemViewHolder> {

        private List<Object> list;
        View.OnClickListener listener;

        public RecyclerAdapter(View.OnClickListener listener) {
            this.listener = listener;
        }

        /**
         * Keeps the given list reference. It must be called before the adapter is attached,
         * because getItemCount reads list.size().
         */
        public void setData(List<Object> list) {
            this.list = list;
        }

        @Override
        public RecyclerAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.want_see_item, parent, false);
            return new ItemViewHolder(view);
        }

        /**
         * The first three positions show hot badges 1 to 3. Every other position sets the badge to
         * GONE, which also clears a badge left on a recycled holder.
         */
        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            list.get(position);
            switch (position) {
                case 0:
                    holder.ivHot.setImageResource(R.mipmap.ic_hot_1);
                    holder.ivHot.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.ivHot.setImageResource(R.mipmap.ic_hot_2);
                    holder.ivHot.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.ivHot.setImageResource(R.mipmap.ic_hot_3);
                    holder.ivHot.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.ivHot.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the item's child views once, when the holder is created, so binding does no
         * further lookups.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;
            ImageView ivHot;
            public TextView tvTitle;
            public TextView tvGlanceNum;
            public TextView tvDate;

            public ItemViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.iv_img);
                ivHot = (ImageView) itemView.findViewById(R.id.iv_hot);
                tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                tvGlanceNum = (TextView) itemView.findViewById(R.id.tv_glance_num);
                tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            }
        }
    }
}
