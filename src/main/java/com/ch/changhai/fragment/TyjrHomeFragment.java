/*
 * Builds a home screen from a top banner filled by a server reply, a fixed middle banner, a paged
 * grid menu with dot indicators, a horizontal row of featured topics and a tabbed pager of five
 * TyXxzxFragment lists. onCreateView binds the views, sends the home-page request and then wires
 * every widget. The reply reaches OnResponse later, which fills the top banner. The menu pages and
 * dots share menuPageCount, so initMenu must run before createIndicator, and pull-to-refresh is
 * passed on to whichever tab page is showing.
 */
package com.ch.changhai.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.activity.ImagePagerActivity;
import com.ch.changhai.activity.JobActivity;
import com.ch.changhai.activity.TyBfjkActivity;
import com.ch.changhai.activity.TyJnpxActivity;
import com.ch.changhai.activity.TyMeInfoActivity;
import com.ch.changhai.activity.TyQywhActivity;
import com.ch.changhai.activity.TySqjyActivity;
import com.ch.changhai.activity.TyZhiYuanActivity;
import com.ch.changhai.activity.TyZxdtActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideBannerLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.vo.RsTyHomeData;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HttpListener so that the C2BHttpRequest created in onCreateView can deliver the
 * home-page reply back to OnResponse.
 */
public class TyjrHomeFragment extends Fragment implements HttpListener {
    @BindView(R.id.banner_top)
    Banner bannerTop;
    @BindView(R.id.banner_middle)
    Banner bannerMiddle;
    Context mContext;
    @BindView(R.id.rv_selection)
    RecyclerView rvSelection;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp_selection)
    ViewPager viewPager;
    @BindView(R.id.viewpager_menu)
    ViewPager menuViewPager;
    @BindView(R.id.ll_circle_indicator)
    LinearLayout llCircleIndicator;
    /**
     * Holds full image URLs for the top banner. setBannerTop rebuilds it, and the banner click
     * handler reads the same list to open the image pager.
     */
    private List<String> imagesTop = new ArrayList<>();
    /**
     * Holds drawable resource ids rather than URLs, because the middle banner only ever shows a
     * bundled image.
     */
    private List<Integer> imagesMiddle = new ArrayList<>();
    private View mView;
    private MyAdapter pageAdapter;
    Unbinder unbinder;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Set in initMenu. It decides both how many menu pages exist and how many indicator dots
     * createIndicator builds.
     */
    private int menuPageCount;//菜单页数
    /**
     * Index of the dot currently drawn as selected, so onPageSelected can reset it. It starts at 0
     * to match the first dot, which createIndicator draws as selected.
     */
    private int lastPosition = 0;
    private int mIndicatorUnselectedResId = R.drawable.gray_radius;
    private int mIndicatorSelectedResId = R.drawable.primary_radius;
    /**
     * menuNames and menuIcons are index-aligned and must stay the same length. With 8 entries they
     * fill exactly one page of 8 cells.
     */
    private String[] menuNames = new String[]{"资讯动态", "政策解读", "就业服务", "帮扶解困", "权益维护", "诉求建议","技能培训","志愿服务"};
    private int[] menuIcons = new int[]{R.mipmap.ty_zxdt, R.mipmap.ty_zcjd, R.mipmap.ty_jyfw,
            R.mipmap.ty_bfjk, R.mipmap.ty_qywh, R.mipmap.ty_sqjy,R.mipmap.ty_jypx,R.mipmap.ty_zyfw};
    private MenuPagerAdapter menuPagerAdapter;
    private List<ImageView> indicatorImages;
    SelectionAdapter selectionAdapter;
    /**
     * Index-aligned with pageTitles. MyAdapter asks pageTitles for one title per entry, so
     * pageTitles must have at least as many titles as this list has fragments.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private String[] pageTitles = new String[]{"资讯动态", "通知公告", "政策解读", "双拥工作", "就业招聘"};

    /**
     * These three arrays are index-aligned. SelectionAdapter takes its item count from the titles
     * array alone, so the descriptions and images need at least as many entries.
     */
    private String[] selectionTitles=new String[]{"最美退役军人","创业之星","褒扬纪念","双拥工作","军人传承"};
    private String[] selectionDescs=new String[]{"精神抖擞 面貌一新","就业创业 再出发","优秀退伍军人印记","军队精神建设","传承军人精神"};
    private int[] selectionImgs=new int[]{R.mipmap.ty_zmty,R.mipmap.ty_cyzx,R.mipmap.ty_byjn,R.mipmap.ty_sygz,R.mipmap.ty_jrcc};

    /**
     * Attaches an empty argument Bundle, so getArguments() on this fragment is never null.
     */
    public static TyjrHomeFragment newInstance() {
        TyjrHomeFragment fragment = new TyjrHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_tyjr_home, container, false);

        // Binding must happen before initData and initEvent, because both of them use the bound
        // views.
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        // The request helper must exist before initData, which uses it to build the key and send
        // the call.
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        indicatorImages = new ArrayList<>();
        // initData only sends the request. The top banner is filled asynchronously in OnResponse,
        // while initEvent sets up the widgets right away.
        initData();
        initEvent();
        // The middle banner does not depend on server data, so it is started at once with a null
        // argument.
        setBannerMiddle(null);

        return mView;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        // The millisecond timestamp is sent as TIMESTAMP and also fed into getKey, so the FKEY
        // value is tied to this exact timestamp.
        String timeStamp = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey(userId, timeStamp);
        String sendUrl = "http://203.0.113.10:8080/chcloud/appSoldier/soldierHomePage.do" + "?USERID=" + userId + "&FKEY="
                + fkey + "&TIMESTAMP=" + timeStamp;
        // The tag 1 comes back as the type argument of OnResponse, where it selects the home-page
        // branch.
        c2BHttpRequest.getHttpResponse(sendUrl, 1);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        smartRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));

        // The refresh header belongs to this fragment, but the content sits in the tab pages, so a
        // refresh is forwarded to the page that is currently showing.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no pages nothing can finish the refresh, so it is finished here after a
                // 1000 ms delay so the header does not spin forever.
                if (fragmentList.size()<1){
                    refreshLayout.finishRefresh(1000);
                }else {
                    // getCurrentItem indexes fragmentList directly. This works because
                    // MyAdapter.instantiateItem replaces list entries with the fragments actually
                    // on screen.
                    Fragment currentFragment=fragmentList.get(viewPager.getCurrentItem());
                    if (currentFragment instanceof TyXxzxFragment){
                        ((TyXxzxFragment)currentFragment).onRefresh(refreshLayout);
                    }
                }

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelection.setLayoutManager(manager);
        selectionAdapter = new SelectionAdapter(mContext, selectionTitles,selectionDescs,selectionImgs);
        // Positions 0 to 4 follow the order of selectionTitles, and each opens TyZxdtActivity with
        // a fixed TYPE code. Position 3 sends "4" and position 4 sends "11", so the codes are not
        // consecutive.
        selectionAdapter.setOnItemClickListener(new SelectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent();
                switch (position){
                    case 0://最美退役军人
                        intent.setClass(mContext, TyZxdtActivity.class).putExtra("TYPE", "7");
                        startActivity(intent);
                        break;
                    case 1://创业之星
                        intent.setClass(mContext, TyZxdtActivity.class).putExtra("TYPE", "8");
                        startActivity(intent);
                        break;
                    case 2://褒扬纪念
                        intent.setClass(mContext, TyZxdtActivity.class).putExtra("TYPE", "9");
                        startActivity(intent);
                        break;
                    case 3://双拥工作
                        intent.setClass(mContext, TyZxdtActivity.class).putExtra("TYPE", "4");
                        startActivity(intent);
                        break;
                    case 4://军人传承
                        intent.setClass(mContext, TyZxdtActivity.class).putExtra("TYPE", "11");
                        startActivity(intent);
                        break;
                }
            }
        });
        rvSelection.setAdapter(selectionAdapter);

        // The fragment object can outlive its view, and onCreateView then runs initEvent again.
        // Clearing first stops the list growing past five pages.
        fragmentList.clear();
        fragmentList.add(TyXxzxFragment.newInstance("1", false));
        fragmentList.add(TyXxzxFragment.newInstance("2", false));
        fragmentList.add(TyXxzxFragment.newInstance("3", false));
        fragmentList.add(TyXxzxFragment.newInstance("4", false));
        fragmentList.add(TyXxzxFragment.newInstance("5", false));

        // Using the child fragment manager ties the tab pages to this fragment's lifecycle rather
        // than to the activity's.
        pageAdapter = new MyAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pageAdapter);
        // Tab labels come from MyAdapter.getPageTitle, so the five tabs read pageTitles in order.
        tabs.setupWithViewPager(viewPager);

        // initMenu sets menuPageCount, and createIndicator uses it to decide how many dots to
        // build, so this order must be kept.
        initMenu();

        createIndicator();
    }

    /**
     * 点击事件
     *
     * @param v v
     */
    @OnClick({R.id.regis_back})
    public void onViewClicked(View v) {
        // Only the back button is bound. It closes the host activity if the fragment is still
        // attached to one.
        switch (v.getId()) {
            case R.id.regis_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the bound view fields. This is why OnResponse checks
        // bannerTop for null before using it.
        unbinder.unbind();
    }

    private void setBannerTop(List<RsTyHomeData.PicdataBean> dataBeans) {
        // Clearing first means a later reply replaces the banner images instead of adding to them.
        imagesTop.clear();
        if (dataBeans != null) {
            for (RsTyHomeData.PicdataBean bean : dataBeans) {
                // Each PIC value is a server-relative file name, turned into a full URL by adding
                // the host and an "/images/" prefix.
                imagesTop.add("http://203.0.113.10:8080" + "/images/" + bean.getPIC());
            }
        }
        // Removes any placeholder background so the loaded images show alone.
        bannerTop.setBackground(null);
        bannerTop.setImageLoader(new GlideBannerLoader(ImageView.ScaleType.CENTER))
                .setDelayTime(3000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Opens the full-screen pager on the tapped image, passing the whole URL
                        // list so the user can swipe through the rest.
                        ImagePagerActivity.startImagePagerActivity(mContext, imagesTop, position,
                                new ImagePagerActivity.ImageSize(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                }).setImages(imagesTop).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setBannerAnimation(Transformer.Default).start();
    }

    /**
     * The argument is ignored. The banner always shows one bundled drawable.
     */
    private void setBannerMiddle(List<Object> priDatas) {
        imagesMiddle.clear();
        imagesMiddle.add(R.mipmap.ty_banner_home_middle);
        bannerMiddle.setBackground(null);
        bannerMiddle.setImageLoader(new GlideBannerLoader(ImageView.ScaleType.CENTER))
                .setDelayTime(3000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Passes an empty URL list together with the resource-id list, so the
                        // pager shows the local drawables instead.
                        ImagePagerActivity.startImagePagerActivity(mContext, new ArrayList<>(), imagesMiddle, position,
                                new ImagePagerActivity.ImageSize(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                }).setImages(imagesMiddle).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setBannerAnimation(Transformer.Default).start();
    }

    /**
     * 初始化菜单
     */
    private void initMenu() {
        // The menu uses 8 cells per page and always rounds up. For example, 8 names give ceil(1.0)
        // = 1 page, and 10 names would give ceil(1.25) = 2 pages.
        menuPageCount = (int) Math.ceil(menuNames.length / 8.0);

        menuPagerAdapter = new MenuPagerAdapter(mContext);
        menuViewPager.setAdapter(menuPagerAdapter);

        menuViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With no pages there are no dots, so indexing indicatorImages here would throw.
                if (menuPageCount == 0) {
                    return;
                } else {
                    // The previously selected dot is reset before the new one is set, and
                    // lastPosition is updated so the next page change resets the right dot.
                    indicatorImages.get(lastPosition).setImageResource(mIndicatorUnselectedResId);
                    indicatorImages.get(position).setImageResource(mIndicatorSelectedResId);
                    lastPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * 初始化圆点指示器
     */
    private void createIndicator() {
        // The dot row is hidden only when there are no pages. A single page still shows one dot.
        if (menuPageCount < 1) {
            llCircleIndicator.setVisibility(View.GONE);
        } else {
            llCircleIndicator.setVisibility(View.VISIBLE);
        }
        // Both the list and the layout are cleared so that calling this again, for example when
        // the view is recreated, does not duplicate dots.
        indicatorImages.clear();
        llCircleIndicator.removeAllViews();

        // The dot size scales with screen width. For example, 1080 px / 60 = 18 px square, with 5
        // dp margins on each side.
        int marginSize = mContext.getResources().getDisplayMetrics().widthPixels / 60;//指示点大小随屏幕宽度
        for (int i = 0; i < menuPageCount; i++) {
            // 翻页指示的点
            ImageView pointView = new ImageView(mContext);

            pointView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(marginSize, marginSize);
            layoutParams.leftMargin = Util.dip2px(mContext, 5);
            layoutParams.rightMargin = Util.dip2px(mContext, 5);
            // The first dot starts selected to match menu page 0 and the initial lastPosition of
            // 0.
            if (i == 0) {
                pointView.setImageResource(mIndicatorSelectedResId);
            } else {
                pointView.setImageResource(mIndicatorUnselectedResId);
            }
            indicatorImages.add(pointView);
            llCircleIndicator.addView(pointView, layoutParams);
        }
    }

    @Override
    public void OnResponse(String results, int type) {
        // Only tag 1, the home-page request from initData, is handled. Any other type is ignored.
        switch (type) {
            case 1://首页信息
                if (results != null) {
                    RsTyHomeData homeData = DataPaser.json2Bean(results, RsTyHomeData.class);
                    // The code "101" is treated as success. Any other code, or a reply that fails
                    // to parse, leaves the top banner empty.
                    if (homeData != null && homeData.getCode().equals("101")) {
                        // Only the first data element's picture list is used. The bannerTop check
                        // skips the update when the view has already been unbound.
                        if (homeData.getData() != null && homeData.getData().size() > 0
                                && homeData.getData().get(0).getPicdata() != null && bannerTop != null) {
                            setBannerTop(homeData.getData().get(0).getPicdata());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Displays the featured topics as cards from three parallel arrays. It passes clicks back as a
     * plain position through OnItemClickListener.
     */
    static class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ItemViewHolder> {
        private String[] titles;
        private String[] descs;
        private int[] imgs;
        private Context context;
        private OnItemClickListener listener;


        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView tvTitle;
            public TextView tvDescription;

            ImageView imageView;

            public ItemViewHolder(View itemView) {
                super(itemView);

                imageView = (ImageView) itemView.findViewById(R.id.iv_img);
                tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                tvDescription = (TextView) itemView.findViewById(R.id.tv_description);
            }


        }

        public SelectionAdapter(Context context, String[] titles, String[] descs,int[] imgs) {
            this.context = context;
            this.titles = titles;
            this.descs = descs;
            this.imgs=imgs;
        }

        @Override
        public SelectionAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.ty_xczs_item, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {
            // The bound position is captured in the click handler. The data is a fixed array that
            // never changes, so it stays accurate.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onItemClick(position);
                    }
                }
            });
            // The image is a local resource id. Glide falls back to first_image if it cannot load
            // it.
            Glide.with(context).load(imgs[position]).centerCrop().error(R.mipmap.first_image).into(holder.imageView);
            holder.tvTitle.setText(titles[position]);
            holder.tvDescription.setText(descs[position]);
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }

        public void setOnItemClickListener(OnItemClickListener listener){
            this.listener=listener;
        }

        public interface OnItemClickListener{
            void onItemClick(int position);
        }
    }

    /**
     * Supplies the five tab pages from the shared fragmentList and takes their titles from
     * pageTitles.
     */
    class MyAdapter extends FragmentPagerAdapter {

        private List<Fragment> list;

        public MyAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a configuration change, the FragmentManager may return a restored fragment
            // instead of the one in the list. Storing it back keeps fragmentList pointing at the
            // instance on screen, so refresh reaches the right page.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            list.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

    }

    /**
     * Each menu page is a 4-column GridView built on demand, holding up to 8 entries of menuNames.
     */
    class MenuPagerAdapter extends PagerAdapter {
        private Context context;

        public MenuPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Uses the same formula as menuPageCount, so the number of pages always matches the
            // number of dots.
            return (int) Math.ceil(menuNames.length / 8.0);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Computes the slice of menuNames for this page, capped at the array length. For page
            // 0 with 8 names, start is 0 and end is 8.
            final int start = position * 8;
            int end = (position + 1) * 8;
            if (end >= menuNames.length) {
                end = menuNames.length;
            }

            GridView gv = new GridView(context);
            gv.setNumColumns(4);
            // The adapter gets the page index so it can turn its local cell positions into global
            // menu indices.
            final FunctionAdapter adapter = new FunctionAdapter(context, position);
            gv.setAdapter(adapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    // The verification state is read at click time, so a change made elsewhere
                    // takes effect without rebuilding the menu.
                    String state=PrefrenceUtils.getStringUser("TY_STATE",mContext);
                    // Only page 0 is mapped to screens. Cells on later pages, if any existed,
                    // would do nothing when tapped.
                    if (position == 0) {
                        switch (i) {
                            case 0://资讯动态
                                mContext.startActivity(new Intent(mContext, TyZxdtActivity.class)
                                        .putExtra("TYPE", "1"));
                                break;
                            case 1://政策解读
                                mContext.startActivity(new Intent(mContext, TyZxdtActivity.class)
                                        .putExtra("TYPE", "3"));
                                break;
                            case 2://就业服务
                                mContext.startActivity(new Intent(mContext, JobActivity.class));
                                break;

                            case 3://帮扶解困
                                mContext.startActivity(new Intent(mContext, TyBfjkActivity.class).putExtra("TYPE","10"));
                                break;

                            case 4://权益维护
                                mContext.startActivity(new Intent(mContext, TyQywhActivity.class));
                                break;

                            case 5://诉求建议
                                // A stored TY_STATE of "1" means the identity check is done.
                                // Otherwise a dialog offers to open TyMeInfoActivity, and its
                                // callback ignores which choice value it receives.
                                if ("1".equals(state)){
                                    mContext.startActivity(new Intent(mContext, TySqjyActivity.class));
                                }else{
                                    CommonHintDialog commonHintDialog=new CommonHintDialog(mContext,R.style.dialog,-1);
                                    commonHintDialog.setTitle("您尚未校验身份，是否前往身份校验？");
                                    commonHintDialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                                        @Override
                                        public void getChoiceData(int state) {
                                            mContext.startActivity(new Intent(mContext, TyMeInfoActivity.class));
                                        }
                                    });
                                    commonHintDialog.show();
                                    // The confirm button's label and colour are set after show(),
                                    // on the button returned by getSure().
                                    commonHintDialog.getSure().setText("前往校验");
                                    commonHintDialog.getSure().setTextColor(getResources().getColor(R.color.orange));
                                }
                                break;
                            case 6://技能培训
                                if ("1".equals(state)){
                                    mContext.startActivity(new Intent(mContext, TyJnpxActivity.class));
                                }else{
                                    CommonHintDialog commonHintDialog=new CommonHintDialog(mContext,R.style.dialog,-1);
                                    commonHintDialog.setTitle("您尚未校验身份，是否前往身份校验？");
                                    commonHintDialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                                        @Override
                                        public void getChoiceData(int state) {
                                            mContext.startActivity(new Intent(mContext, TyMeInfoActivity.class));
                                        }
                                    });
                                    commonHintDialog.show();
                                    commonHintDialog.getSure().setText("前往校验");
                                    commonHintDialog.getSure().setTextColor(getResources().getColor(R.color.orange));
                                }
                                break;
                            case 7://志愿服务
                                if ("1".equals(state)){
                                    mContext.startActivity(new Intent(mContext, TyZhiYuanActivity.class));
                                }else{
                                    CommonHintDialog commonHintDialog=new CommonHintDialog(mContext,R.style.dialog,-1);
                                    commonHintDialog.setTitle("您尚未校验身份，是否前往身份校验？");
                                    commonHintDialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                                        @Override
                                        public void getChoiceData(int state) {
                                            mContext.startActivity(new Intent(mContext, TyMeInfoActivity.class));
                                        }
                                    });
                                    commonHintDialog.show();
                                    commonHintDialog.getSure().setText("前往校验");
                                    commonHintDialog.getSure().setTextColor(getResources().getColor(R.color.orange));
                                }
                                break;
                        }
                    }
                }
            });

            int itemHeight = 0;
            if (menuNames.length > 0) {
                // Measures one cell with unspecified constraints, measure(0, 0), to get its
                // natural height without a parent layout.
                View listItem = adapter.getView(0, null, gv);
                //获取listview的每一个item
                listItem.measure(0, 0);              //计算子项的宽，高
                itemHeight = listItem.getMeasuredHeight();            //得到高度
                //两行item需要乘以2
                if ((end - start) >= 4) {
                    itemHeight = itemHeight + itemHeight;
                }
            }

            ViewGroup.LayoutParams params = container.getLayoutParams();

            // The pager's height only grows, to fit the tallest page built so far, and is never
            // reduced.
            if (itemHeight > params.height) {
                params.height = itemHeight;
            }

            container.addView(gv);
            return gv;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page object is the GridView itself, so removing it as a view is enough to free
            // the page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Matches the object returned by instantiateItem, which is the GridView view itself.
            return view == o;
        }
    }

    /**
     * Feeds one menu page's cells, mapping each local cell position onto the shared menuNames and
     * menuIcons arrays.
     */
    class FunctionAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        // 菜单页下标
        private int pos;

        public FunctionAdapter(Context context, int pos) {
            this.inflater = LayoutInflater.from(context);
            this.pos = pos;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // 装载item布局文件
            View convertView = inflater.inflate(R.layout.main_grid_item, null);

            // 加载布局文件中的ImageView
            ImageView icon = convertView.findViewById(R.id.iv_icon);
            TextView name = convertView.findViewById(R.id.tv_name);

            // The global index is position + pos * 8. For example, cell 3 on page 0 reads entry 3,
            // and cell 1 on page 1 would read entry 9.
            icon.setBackgroundResource(menuIcons[position + pos * 8]);
            name.setText(menuNames[position + pos * 8]);
            return convertView;
        }

        @Override
        public int getCount() {
            // With 8 or fewer names there is only one page, holding all of them. Otherwise the
            // last page gets the remainder, for example 10 names give 10 - 8 = 2 cells on page 1,
            // and earlier pages get 8.
            if (menuNames.length <= 8) {
                return menuNames.length;
            } else {
                if ((pos + 1) * 8 >= menuNames.length) {
                    return menuNames.length - pos * 8;
                } else {
                    return 8;
                }
            }
        }

        @Override
        public Object getItem(int position) {
            // The cell index stands in for both the item and its id, since click handling only
            // needs the position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

}
