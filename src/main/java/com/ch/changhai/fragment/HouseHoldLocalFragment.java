/*
 * Builds a household-services home screen from two server lists and the device location.
 * onCreateView starts location, once permission is granted, and sends two requests through
 * C2BHttpRequest. Their replies come back to OnResponse tagged 1 for categories and 2 for banner
 * images. Type 1 fills menuData and its starred subset selectionMenu, then builds a pager of
 * 4-column grids with 8 items per page, one dot per page, and one HouseHoldSelectionFragment tab
 * per starred category. Type 2 fills the banner. Each location fix is converted to BD-09, stored
 * in App.Lat/App.Lng and pushed to every tab fragment, and pull-to-refresh is handed to the
 * visible tab's fragment.
 */
package com.ch.changhai.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.ch.app.App;
import com.ch.changhai.R;
import com.ch.changhai.activity.HouseHoldCategoryActivity;
import com.ch.changhai.activity.HouseHoldCreditCardActivity;
import com.ch.changhai.activity.HouseHoldYYActivity;
import com.ch.changhai.activity.HouseholdIndustryActivity;
import com.ch.changhai.activity.JZFWDynamicActivity;
import com.ch.changhai.activity.JZFWTrainActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.callback.UpdateListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.FrescoImageLoad;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsJZFWLocalBannerImg;
import com.ch.changhai.vo.RsJZFWMenu;
import com.ch.util.AMap.ALocation;
import com.ch.util.ECGeoCoordinateTransformUtil;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 家政本地
 */
public class HouseHoldLocalFragment extends Fragment implements HttpListener, AMapLocationListener, EasyPermissions.PermissionCallbacks, OnBannerListener {
    /**
     * Auto-scrolling banner fed from images; OnBannerClick maps the clicked index back into
     * bannerImages.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Pager whose pages are grids of at most 8 categories sliced from menuData by
     * MenuPagerAdapter.
     */
    @BindView(R.id.viewpager_menu)
    ViewPager menuViewPager;
    /**
     * Holds one dot ImageView per menu page; createIndicator rebuilds it from menuPageCount.
     */
    @BindView(R.id.circleIndicator)
    LinearLayout llCircleIndicator;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp_selection)
    ViewPager viewPager;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views, after which banner
     * reads null.
     */
    Unbinder unbinder;

    /**
     * Categories whose STARFLAG is 1, in response order; the order sets both the tab fragments
     * and, through MyAdapter.getPageTitle, the tab titles by index.
     */
    private List<RsJZFWMenu.Bean> selectionMenu = new ArrayList<>();
    /**
     * The same fragments as fragmentList, kept so each location fix can be pushed to every tab.
     */
    List<UpdateListener> updateListenerList = new ArrayList<>();
    List<HouseHoldSelectionFragment> fragmentList = new ArrayList<>();
    Context mContext;
    private View mView;
    private C2BHttpRequest c2BHttpRequest;

    /**
     * Every category from the type-1 reply, in response order; menu pages are index slices of it.
     */
    private List<RsJZFWMenu.Bean> menuData;

    /**
     * Index of the menu page last selected by the user.
     */
    private int currentItem;// 当前页面
    private int menuPageCount;// 总页数
    /**
     * Dot views indexed by menu page, so onPageSelected can look up a dot directly by page
     * position.
     */
    private List<ImageView> indicatorImages;
    private int mIndicatorUnselectedResId = R.drawable.gray_radius;
    private int mIndicatorSelectedResId = R.drawable.primary_radius;

    private MyAdapter pageAdapter;
    private MenuPagerAdapter menuPagerAdapter;
    /**
     * Parallel to bannerImages: index i in both lists describes the same banner entry.
     */
    private List<String> images = new ArrayList<>();
    private List<RsJZFWLocalBannerImg.BannerImg> bannerImages = new ArrayList<>();

    /**
     * Page whose dot is highlighted now; it starts at 0 to match the first dot, which
     * createIndicator draws as selected.
     */
    private int lastPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_house_hold_local, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();

        // Passing this as the HttpListener routes every reply to OnResponse together with the type
        // number given to getHttpResponse.
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        menuData = new ArrayList<>();
        // These lists are field-initialised, so they outlive a destroyed view; clearing them stops
        // a recreated view from adding duplicates.
        selectionMenu.clear();
        images.clear();
        bannerImages.clear();
        indicatorImages = new ArrayList<>();
        // initEvent runs last in this sequence; it creates pageAdapter, which
        // initSelectionViewpager later notifies when the category reply arrives.
        getData();
        getBannerImg();
        initData();
        initEvent();
        return mView;
    }

    /**
     * 针对6.0以上的手机要动态申请权限
     */
    private void getData() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        // The listener is set before startLocation so that the first fix reaches
        // onLocationChanged.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            // Have permissions, do the thing!//已经获取权限
            //开始定位
            ALocation.getMapLocationClient().setLocationListener(this);//监听器(此类实现监听器方法)
            ALocation.getMapLocationClient().startLocation();//开启定位
        } else {
            // Ask for one permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The request code 101 and the outcome come back through
                // onRequestPermissionsResult, which hands them to EasyPermissions.
                requestPermissions(perms, 101);
            }
        }
    }

    protected void initData() {
        //获取宝贝分类列表-首页
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        // Millisecond time as a string; getKey combines it with userId into the FKEY signature
        // sent alongside it.
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId, timestamp);
        // Tag 1 sends the reply to the category branch of OnResponse.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appHomeMarking/categorylistAll.do?USERID=" + userId + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 1);
    }

    /**
     * 获取轮播图图片
     */
    public void getBannerImg() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId, timestamp);
        // Tag 2 sends the reply to the banner branch of OnResponse.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appHomeMarking/lunbobo.do?USERID=" + userId + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 2);
    }

    protected void initEvent() {
        //关闭上拉加载功能
        smartRefresh.setEnableLoadMore(false);
        // Only pull-down refresh remains, drawn with this header.
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Before any category reply there are no tabs, so the spinner is simply closed
                // after 1000 ms; otherwise the visible tab's fragment receives the layout to
                // handle the refresh.
                if (fragmentList.size() < 1) {
                    refreshLayout.finishRefresh(1000);
                } else {
                    fragmentList.get(viewPager.getCurrentItem()).onRefresh(refreshLayout);
                }
            }
        });

        // The adapter keeps a reference to fragmentList, so later clear and add calls show up once
        // notifyDataSetChanged runs.
        pageAdapter = new MyAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pageAdapter);
        //将tab与vp进行关联
        tabs.setupWithViewPager(viewPager);
    }

    /**
     * 初始化菜单
     */
    private void initMenu() {
        // Rounds up to whole pages of 8: 17 categories give ceil(2.125) = 3 pages, and an empty
        // list gives 0. MenuPagerAdapter.getCount uses the same formula.
        menuPageCount = (int) Math.ceil(menuData.size() / 8.0);
        menuPagerAdapter = new MenuPagerAdapter(mContext);
        menuViewPager.setAdapter(menuPagerAdapter);
        // A new listener is added each time initMenu runs.
        menuViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With no pages, indicatorImages is empty and the lookups below would fail.
                if (menuPageCount == 0)
                    return;
                currentItem = position;

                // Clears the old dot and marks the new one, then remembers the new page for the
                // next change.
                indicatorImages.get(lastPosition).setImageResource(mIndicatorUnselectedResId);
                indicatorImages.get(position).setImageResource(mIndicatorSelectedResId);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void createIndicator() {
        // The dot row is hidden when there is no menu page.
        if (menuPageCount < 1) {
            llCircleIndicator.setVisibility(View.GONE);
        } else {
            llCircleIndicator.setVisibility(View.VISIBLE);
        }
        // 清空指示器
        indicatorImages.clear();
        llCircleIndicator.removeAllViews();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // 重新添加
        int size = dm.widthPixels / 80;
        for (int i = 0; i < menuPageCount; i++) {
            ImageView view = new ImageView(mContext);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);

            params.leftMargin = Util.dip2px(mContext, 5);
            params.rightMargin = Util.dip2px(mContext, 5);
            // The first page starts selected, which matches the initial lastPosition of 0.
            if (i == 0)
                view.setImageResource(mIndicatorSelectedResId);
            else
                view.setImageResource(mIndicatorUnselectedResId);

            indicatorImages.add(view);
            llCircleIndicator.addView(view, params);
        }
    }

    /**
     * 初始化FragmentViewPager
     */
    private void initSelectionViewpager() {

        if (selectionMenu == null) {
            return;
        }
        // Both lists are rebuilt from selectionMenu in the same order, so the tab index, fragment
        // and title stay aligned; each fragment gets its category RID.
        updateListenerList.clear();
        fragmentList.clear();
        for (int i = 0; i < selectionMenu.size(); i++) {

            HouseHoldSelectionFragment selectionFragment = HouseHoldSelectionFragment.newInstance(selectionMenu.get(i).getRID());
            fragmentList.add(selectionFragment);
            updateListenerList.add(selectionFragment);
        }
        pageAdapter.notifyDataSetChanged();
    }

    /**
     * ViewPager适配器
     */
    class MyAdapter extends FragmentPagerAdapter {
        /**
         * This is the same list object as fragmentList, not a copy.
         */
        private List<HouseHoldSelectionFragment> list;
        private List<String> titles;

        public MyAdapter(FragmentManager fm, List<HouseHoldSelectionFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the title from selectionMenu at the same index as the fragment, which relies
            // on both lists having the same order and length.
            return selectionMenu.get(position).getNAME();
        }
    }

    /**
     * 填充GridView到ViewPager
     * 适配器
     */
    class MenuPagerAdapter extends PagerAdapter {
        private Context context;

        public MenuPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Recomputed from menuData on every call, so it follows the list as it grows.
            return (int) Math.ceil(menuData.size() / 8.0);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // Slices one page: for 17 items, page 2 gives from = 16 and to = 24, clipped to 17, so
            // a single item. subList is a view over menuData.
            int from = position * 8;
            int to = (position + 1) * 8;
            if (to >= menuData.size()) {
                to = menuData.size();
            }

            final List<RsJZFWMenu.Bean> subdata = menuData.subList(from, to);
            GridView gridView = new GridView(context);
            // Four columns, so a full page of 8 fills two rows.
            gridView.setNumColumns(4);
            final MenuGridAdapter adapter = new MenuGridAdapter(context, subdata);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The click position is relative to this page's slice, so subdata maps it to
                    // the right category; its RID, name and price go to the category screen.
                    startActivity(new Intent(mContext, HouseHoldCategoryActivity.class)
                            .putExtra("CATEGORYID", subdata.get(position).getRID())
                            .putExtra("CATEGORY_NAME", subdata.get(position).getNAME())
                            .putExtra("CATEGORY_PRICE", subdata.get(position).getPRICE())
                    );
                }
            });

            // 按单个item高度估算：超过4个时按两行计算
            int height = 0;
            // Estimates the grid height from the first cell, measured with unspecified specs. The
            // height is doubled when the page holds more than 4 items, i.e. a second row: for 6
            // items with a 120 px cell, that gives 240 px.
            if (subdata.size() > 0) {
                View listItem = adapter.getView(0, null, gridView);
                listItem.measure(0, 0);
                height = listItem.getMeasuredHeight();
                if (to - from > 4) {
                    height += height;
                }
            }


            ViewGroup.LayoutParams params = container.getLayoutParams();
            // The pager height only grows, so the tallest page measured so far sets it.
            if (height > params.height) {
                params.height = height;
            }

            // The grid is both the child view and the page key, which is why isViewFromObject
            // compares the two by identity.
            container.addView(gridView);
            return gridView;
        }

        // 销毁指定位置的页面
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem returned as the key.
            container.removeView((View) object);
        }


    }

    /**
     * GridView适配器
     */
    class MenuGridAdapter extends BaseAdapter {
        private List<RsJZFWMenu.Bean> data;
        private Context context;

        public MenuGridAdapter(Context context, List<RsJZFWMenu.Bean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RsJZFWMenu.Bean bean = data.get(position);

            // A fresh item view is inflated on every call; convertView is not reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.jiazhen_menu_item, null);
            ImageView imageView = convertView.findViewById(R.id.iv_icon);
            TextView textView = convertView.findViewById(R.id.tv_name);

            // Loads the icon from the server image path plus PIC; on failure it shows first_image.
            Glide.with(context).load("http://203.0.113.1:8080/images/" + bean.getPIC()).error(R.mipmap.first_image).into(imageView);
            textView.setText(bean.getNAME());
            return convertView;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; OnResponse checks banner for null to skip replies
        // that arrive after this.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_household_industry, R.id.iv_yy, R.id.ll_credit_card, R.id.ll_news, R.id.ll_train, R.id.regis_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_household_industry://家政行业
                // Hands the full category list to the industry screen; the ArrayList behind
                // menuData is what makes the Serializable cast succeed.
                startActivity(new Intent(mContext, HouseholdIndustryActivity.class)
                        .putExtra("category_list", (Serializable) menuData)
                );
                break;
            case R.id.iv_yy:
                startActivity(new Intent(mContext, HouseHoldYYActivity.class));
                break;
            case R.id.ll_credit_card:
                startActivity(new Intent(mContext, HouseHoldCreditCardActivity.class));
                break;
            case R.id.ll_news:
                startActivity(new Intent(mContext, JZFWDynamicActivity.class));
                break;
            case R.id.ll_train:
                startActivity(new Intent(mContext, JZFWTrainActivity.class));
                break;
            case R.id.regis_back:
                ((Activity) mContext).finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //允许权限后开始定位
        ALocation.getMapLocationClient().setLocationListener(this);//监听器(此类实现监听器方法)
        ALocation.getMapLocationClient().startLocation();//开启定位
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only after a "don't ask again" denial; the return from
        // settings arrives in onActivityResult with DEFAULT_SETTINGS_REQ_CODE.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("范围选择需要打开定位权限")
                    .setRationale("点击设置，进入应用信息页设置权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
            // The user may have left settings without granting, so the permission is checked again
            // before starting location.
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                //允许权限后开始定位
                ALocation.getMapLocationClient().setLocationListener(this);//监听器(此类实现监听器方法)
                ALocation.getMapLocationClient().startLocation();//开启定位
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {//定位成功
                // 转换为百度坐标
                double[] latlng = ECGeoCoordinateTransformUtil.gcj02tobd09(aMapLocation.getLongitude(), aMapLocation.getLatitude());
                App.Lat = String.valueOf(latlng[1]);
                App.Lng = String.valueOf(latlng[0]);
                // Each tab fragment is told the shared coordinates changed, so it can reload.
                for (int i = 0; i < updateListenerList.size(); i++) {
                    updateListenerList.get(i).onLocationChange();
                }
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void OnResponse(String result, int type) {
        // Drops replies that arrive once the fragment is detached or its views are unbound.
        if (isDetached() || banner == null) return;
        switch (type) {
            case 1://宝贝分类列表
                if (result != null) {
                    //RS对象，返回的Json是根节点的
                    RsJZFWMenu rs = DataPaser.json2Bean(result, RsJZFWMenu.class);
                    if (rs != null) {
                        // Only code "101" adds data; other codes add nothing, but the menu is
                        // still rebuilt below.
                        if (rs.getCode().equals("101")) {
                            if (rs.getData() != null) {
                                for (int i = 0; i < rs.getData().size(); i++) {
                                    RsJZFWMenu.Bean data = rs.getData().get(i);
                                    menuData.add(data);
                                    // Categories with STARFLAG 1 also become tabs.
                                    if (data.getSTARFLAG() == 1) {//为1时加入精选
                                        selectionMenu.add(data);
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs even on a null or failed reply, so the grid, dots and tabs always reflect
                // whatever the lists now hold, possibly nothing.
                initMenu();
                createIndicator();
                initSelectionViewpager();
                break;
            case 2://获取轮播图图片
                if (result != null) {
                    //RS对象，返回的Json是根节点的
                    RsJZFWLocalBannerImg rs = DataPaser.json2Bean(result, RsJZFWLocalBannerImg.class);
                    if (rs != null) {
                        if (rs.getCode().equals("101")) {
                            if (rs.getData() != null) {
                                for (int i = 0; i < rs.getData().size(); i++) {
                                    RsJZFWLocalBannerImg.BannerImg data = rs.getData().get(i);
                                    bannerImages.add(data);
                                    // Kept in step with bannerImages so that click positions line
                                    // up.
                                    images.add("http://203.0.113.1:8080/images/" + data.getPARAMVALUE());
                                }
                            }
                            // The banner starts only when the reply code is "101".
                            setPicData();//设置轮播图数据
                        }
                    }
                }
                break;
        }
    }

    /**
     * 设置轮播图数据
     */
    private void setPicData() {
        //设置图片加载器
        banner.setImageLoader(new FrescoImageLoad())
                .setDelayTime(3000)
                .setOnBannerListener(this)
                .setImages(images)
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setBannerAnimation(Transformer.Default).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client is obtained from ALocation each time; this fragment's listener is
        // removed, and updates are stopped if they are running.
        ALocation.getMapLocationClient().unRegisterLocationListener(this);
        if(ALocation.getMapLocationClient().isStarted()){
            ALocation.getMapLocationClient().stopLocation();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // A null entry leaves the default key, which matches no case, so the click does nothing.
        String paramKey = "";
        if (bannerImages.get(position) != null) {
            paramKey = bannerImages.get(position).getPARAMKEY();
        }
        // Keys "1" and "3" both open the credit card screen, and "2" opens the training screen.
        switch (paramKey) {
            case "1":
                startActivity(new Intent(mContext, HouseHoldCreditCardActivity.class));
                break;
            case "2":
                startActivity(new Intent(mContext, JZFWTrainActivity.class));
                break;
            case "3":
                startActivity(new Intent(mContext, HouseHoldCreditCardActivity.class));
                break;
        }
    }
}
