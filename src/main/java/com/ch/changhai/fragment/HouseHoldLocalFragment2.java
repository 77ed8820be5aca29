/*
 * Builds a screen of local household-service merchants. When the view is created it sends two
 * signed HTTP requests, one for the category menu and one for banner images, and each answer comes
 * back through OnResponse under its request code. The menu answer fills menuData, which
 * MenuPagerAdapter slices into pages of eight shown as four-column grids with a row of dots. It
 * also fills selectionMenu with starred entries for a horizontal RecyclerView. The banner answer
 * fills two parallel lists: image URLs for the carousel, and beans whose key picks the screen a
 * tapped banner opens.
 */
package com.ch.changhai.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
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
import com.ch.changhai.activity.HouseHoldCategory2Activity;
import com.ch.changhai.activity.HouseHoldCreditCardActivity;
import com.ch.changhai.activity.HouseHoldYYActivity;
import com.ch.changhai.activity.HouseholdIndustryActivity;
import com.ch.changhai.activity.JZFWDynamicActivity;
import com.ch.changhai.activity.JZFWSmallCategoryDetails;
import com.ch.changhai.activity.JZFWTrainActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.FrescoImageLoad;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsJZFWLocalBannerImg;
import com.ch.changhai.vo.RsJZFWMenu;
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

/**
 * 家政服务-本地商家
 */
public class HouseHoldLocalFragment2 extends Fragment implements HttpListener, OnBannerListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.viewpager_menu)
    ViewPager menuViewPager;
    //轮播图
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_selection)
    RecyclerView rvSelection;
    //精选分类
    private List<RsJZFWMenu.Bean2> selectionMenu = new ArrayList<>();
    @BindView(R.id.circleIndicator)
    LinearLayout llCircleIndicator;

    Unbinder unbinder;
    Context mContext;
    private View mView;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Full category list from the menu response. MenuPagerAdapter pages it eight at a time, and
     * the industry screen receives it whole. It is created in onCreateView and only appended to in
     * OnResponse.
     */
    private List<RsJZFWMenu.Bean> menuData;
    /**
     * Holds the same selectionMenu list object, so changes OnResponse makes to that list appear
     * once notifyDataSetChanged is called.
     */
    private SelectionAdapter selectionAdapter;

    //ViewPager底部小圆点的资源文件id
    private List<ImageView> indicatorImages;
    /**
     * Dot drawables for unselected and selected pages. createIndicator marks the first dot
     * selected, and onPageSelected swaps the two as pages change.
     */
    private int mIndicatorUnselectedResId = R.drawable.gray_radius;
    private int mIndicatorSelectedResId = R.drawable.primary_radius;
    /**
     * Number of menu pages, ceil(size / 8); e.g. 17 categories give 3 pages and 3 dots. initMenu
     * sets it before createIndicator reads it.
     */
    private int menuPageCount;
    private MenuPagerAdapter menuPagerAdapter;
    /**
     * Full image URLs for the carousel, filled in the same order as bannerImages so a banner
     * position indexes both lists.
     */
    private List<String> images = new ArrayList<>();//图片轮播
    private List<RsJZFWLocalBannerImg.BannerImg> bannerImages = new ArrayList<>();//图片轮播

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_house_hold_local2, container, false);
        // The bound views must exist before initEvent configures the refresh layout and
        // RecyclerView. The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mView);

        mContext = getActivity();
        // Must be created before the two request methods, which use it to sign and send. It
        // reports answers to this fragment's OnResponse.
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        // The lists exist before any request goes out, so OnResponse always has something to fill.
        menuData = new ArrayList<>();
        indicatorImages = new ArrayList<>();
        // The two requests are independent. Code 2 (banner) and code 1 (menu) route each answer to
        // its own case in OnResponse.
        getBannerImg();
        initData();
        initEvent();
        return mView;
    }

    /**
     * Requests the category menu under request code 1. The URL carries the stored user id, the
     * current millisecond timestamp and a key c2BHttpRequest derives from both, so the same
     * timestamp value goes into the key and the query string.
     */
    protected void initData() {
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        long timestemp = System.currentTimeMillis();
        String FKEY = c2BHttpRequest.getKey(USERID, timestemp + "");
        String url = "http://203.0.113.10:8080/chcloud/appHomeMarking/categorylistAll.do?USERID=" + USERID + "&FKEY=" + FKEY + "&TIMESTAMP=" + timestemp;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    /**
     * Same signing scheme as initData, but fetches the carousel images under request code 2.
     */
    public void getBannerImg() {
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        long timestemp = System.currentTimeMillis();
        String FKEY = c2BHttpRequest.getKey(USERID, timestemp + "");
        String url = "http://203.0.113.10:8080/chcloud/appHomeMarking/lunbobo.do?USERID=" + USERID + "&FKEY=" + FKEY + "&TIMESTAMP=" + timestemp;
        c2BHttpRequest.getHttpResponse(url, 2);
    }


    /**
     * Sets up pull-to-refresh and the horizontal selection list. It must run after binding and
     * after selectionMenu exists.
     */
    protected void initEvent() {
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh only closes the header after 1000 ms. No request is sent again, so the
                // shown data stays as it was.
                refreshlayout.finishRefresh(1000);
            }
        });

        //精选
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelection.setLayoutManager(layoutManager);
        selectionAdapter = new SelectionAdapter(mContext, selectionMenu);
        selectionAdapter.setOnItemClickListener(new SelectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //精选点击事件
                Intent intent = new Intent(mContext, JZFWSmallCategoryDetails.class);
                // The chosen entry goes to the next screen through the shared BigDataHolder under
                // the key "data", not as an Intent extra.
                BigDataHolder.getInstance().setData("data", selectionMenu.get(position));
                startActivity(intent);
            }
        });
        rvSelection.setAdapter(selectionAdapter);
    }

    private void initSelectionView() {

    }

    /**
     * 初始化菜单
     */
    private void initMenu() {
        // Each page holds eight items in two rows of four; e.g. 11 categories give ceil(1.375) = 2
        // pages.
        menuPageCount = (int) Math.ceil(menuData.size() / 8.0);
        // The adapter reads menuData directly, so it pages whatever the list holds when the pager
        // asks.
        menuPagerAdapter = new MenuPagerAdapter(mContext);


        menuViewPager.setAdapter(menuPagerAdapter);
        //设置viewPager滑动监听
        menuViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With no pages no dots exist, so indexing indicatorImages would fail.
                if (menuPageCount == 0) {
                    return;
                }
                //把上一个未选中的ImageView资源文件改为mIndicatorUnselectedResId
                indicatorImages.get(lastPosition).setImageResource(mIndicatorUnselectedResId);
                //把当前选中的ImageView资源文件改为mIndicatorSelectedResId
                indicatorImages.get(position).setImageResource(mIndicatorSelectedResId);
                //记录当前的位置
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 菜单小圆点
     */
    private void createIndicator() {
        // Hides the dot row when there are no pages.
        if (menuPageCount < 1) {
            llCircleIndicator.setVisibility(View.GONE);
        } else {
            llCircleIndicator.setVisibility(View.VISIBLE);
        }
        // Old dots are removed from both the list and the layout, so the row matches the current
        // page count.
        indicatorImages.clear();
        llCircleIndicator.removeAllViews();
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Each dot side is 1/80 of the screen width in pixels; e.g. a 1080 px wide screen gives 13
        // px squares, with 5 dp margins on each side.
        int size = screenWidth / 80;
        //g根据需要显示的个数创建相应的ImageView对象
        for (int i = 0; i < menuPageCount; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//写不写都可以

            //dp转px 给每个imageview设置固定宽和高
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = Util.dip2px(mContext, 5);
            params.rightMargin = Util.dip2px(mContext, 5);
            //把每个ImageView对象放入ViewPage下面的LinearLayout中去
            if (i == 0) {
                //设置默认的imageview资源文件
                imageView.setImageResource(mIndicatorSelectedResId);
            } else {
                imageView.setImageResource(mIndicatorUnselectedResId);
            }
            // The index in indicatorImages equals the page index, which onPageSelected relies on.
            indicatorImages.add(imageView);
            llCircleIndicator.addView(imageView, params);
        }

    }

    /**
     * Index of the dot currently marked selected. It starts at 0 to match the first dot, which is
     * created selected.
     */
    private int lastPosition = 0;//记录上一次的位置

    /**
     * Configures and starts the carousel from images, with no built-in indicator and 3000 ms per
     * slide. It runs on each successful banner answer, and taps come back to OnBannerClick.
     */
    private void setPicData() {
        //设置图片加载器
        banner.setImageLoader(new FrescoImageLoad())
                //设置轮播时间
                .setDelayTime(3000)
                .setOnBannerListener(this)
                //设置图片集合
                .setImages(images)
                //设置banner样式
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                //设置banner动画效果
                .setBannerAnimation(Transformer.Default)
                //banner设置方法全部调用完毕时最后调用
                .start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. OnResponse checks menuViewPager == null to ignore answers
        // that arrive after the view is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.regis_back, R.id.ll_household_industry, R.id.ll_credit_card, R.id.ll_news, R.id.ll_train, R.id.iv_yy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Finishes the host activity; mContext was set to the activity in onCreateView.
            case R.id.regis_back:
                ((Activity) mContext).finish();
                break;
            case R.id.ll_household_industry://家政行业
                // Passes the whole category list as a Serializable extra; it is the ArrayList
                // created in onCreateView.
                startActivity(new Intent(mContext, HouseholdIndustryActivity.class).putExtra("category_list", (Serializable) menuData));
                break;
            case R.id.ll_credit_card://信用卡代还
                startActivity(new Intent(mContext, HouseHoldCreditCardActivity.class));
                break;
            case R.id.ll_news://动态
                startActivity(new Intent(mContext, JZFWDynamicActivity.class));
                break;
            case R.id.ll_train://培训
                startActivity(new Intent(mContext, JZFWTrainActivity.class));
                break;
            case R.id.iv_yy://预约关爱
                startActivity(new Intent(mContext, HouseHoldYYActivity.class));
                break;
        }
    }

    @Override
    public void OnResponse(String result, int what) {
        // Drops answers once the fragment is detached or its views are unbound, since the code
        // below touches bound views.
        if (isDetached() || menuViewPager == null) {
            return;
        }
        switch (what) {
            case 1://本地商家店铺分类接口
                if (result != null) {
                    RsJZFWMenu rsJZFWMenu = DataPaser.json2Bean(result, RsJZFWMenu.class);
                    // Code "101" marks success. On any other code or a parse failure the lists
                    // keep their contents, but the menu and dots are still rebuilt below.
                    if (rsJZFWMenu != null && rsJZFWMenu.getCode().equals("101")) {//请求成功
                        // Starred entries are replaced on each success, while menuData is only
                        // appended to.
                        selectionMenu.clear();

                        if (rsJZFWMenu.getData() != null) {
                            menuData.addAll(rsJZFWMenu.getData());
                        }
                        if (rsJZFWMenu.getData2() != null) {
                            for (int i = 0; i < rsJZFWMenu.getData2().size(); i++) {
                                RsJZFWMenu.Bean2 data = rsJZFWMenu.getData2().get(i);
                                // Only entries whose STARFLAG is "1" go into the selection list.
                                if ("1".equals(data.getSTARFLAG())) {
                                    selectionMenu.add(data);
                                }
                            }
                        }
                    }
                }

                // Runs for every code-1 answer, even a null or failed one, so the pager and dots
                // follow menuData's current size. An empty list gives 0 pages and a hidden dot
                // row.
                initMenu();
                createIndicator();
                selectionAdapter.notifyDataSetChanged();
                break;
            case 2://轮播图接口
                if (result != null) {
                    RsJZFWLocalBannerImg rsLocalBannerImg = DataPaser.json2Bean(result, RsJZFWLocalBannerImg.class);
                    // Only a successful answer restarts the carousel.
                    if (rsLocalBannerImg != null && rsLocalBannerImg.getCode().equals("101")) {//请求成功

                        if (rsLocalBannerImg.getData() != null) {
                            // Both lists are cleared together and refilled in the same loop so
                            // their indexes stay aligned.
                            bannerImages.clear();
                            images.clear();
                            for (int i = 0; i < rsLocalBannerImg.getData().size(); i++) {
                                RsJZFWLocalBannerImg.BannerImg data = rsLocalBannerImg.getData().get(i);
                                bannerImages.add(data);
                                // Each URL is the fixed image base URL followed by the entry's
                                // PARAMVALUE.
                                images.add("http://203.0.113.10:8080/images/" + data.getPARAMVALUE());
                            }

                        }
                        setPicData();
                    }
                }
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Opens a screen chosen by the tapped banner's PARAMKEY. Keys "1" and "3" open the
        // credit-card screen, "2" opens the training screen, and any other key opens nothing.
        String paramKey = "";
        // The position indexes bannerImages because that list was filled in step with images.
        if (bannerImages.get(position) != null) {
            paramKey = bannerImages.get(position).getPARAMKEY();
        }
        switch (paramKey) {
            case "1"://信用卡代还
                startActivity(new Intent(mContext, HouseHoldCreditCardActivity.class));
                break;
            case "2": //动态培训 内容
                startActivity(new Intent(mContext, JZFWTrainActivity.class));
                break;
            case "3"://优惠活动 跳转信用卡页面
                startActivity(new Intent(mContext, HouseHoldCreditCardActivity.class));
                break;
        }
    }

    /**
     * Horizontal list of starred categories. It holds the fragment's own selectionMenu list, so it
     * shows what that list held at the last notifyDataSetChanged. It is static, so it reaches the
     * fragment only through its click listener.
     */
    private static class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ItemViewHolder> {
        private Context context;
        private List<RsJZFWMenu.Bean2> list;
        private OnItemClickListener listener;

        public SelectionAdapter(Context context, List<RsJZFWMenu.Bean2> list) {
            this.context = context;
            this.list = list;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.house_hold_selection_item2, parent, false);
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {
            // The bound position is captured at each bind. A click reports that index into
            // selectionMenu to the listener, and with no listener set nothing happens.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            RsJZFWMenu.Bean2 bean = list.get(position);
            // Loads the picture from the image base URL plus PIC, center-cropped, and falls back
            // to a default image on error.
            Glide.with(context).load("http://203.0.113.10:8080/images/" + bean.getPIC()).centerCrop().error(R.mipmap.first_image).into(holder.imageView);
            holder.tvTitle.setText(bean.getNAME());
            holder.tvDescription.setText(bean.getDESCRIBE());

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            public TextView tvTitle;
            public TextView tvDescription;

            /**
             * Looks up the three child views once per inflated row, so binding does not search for
             * them again.
             */
            public ItemViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.iv_img);
                tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                tvDescription = (TextView) itemView.findViewById(R.id.tv_description);
            }
        }

        /**
         * 自定义Item点击事件回调接口
         */
        public interface OnItemClickListener {
            /**
             * item单击时的事件
             */
            void onItemClick(int position);
        }
    }

    /**
     * Inner pager adapter that reads the fragment's menuData and starts screens through the
     * fragment. Each page is a four-column GridView of up to eight categories.
     */
    class MenuPagerAdapter extends PagerAdapter {
        private Context context;

        public MenuPagerAdapter(Context context) {
            this.context = context;
        }


        @Override
        public int getCount() {
            // Same page count as menuPageCount, recomputed from the list size at the time of the
            // call.
            return (int) Math.ceil(menuData.size() / 8.0);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Page p covers indexes 8p to 8p+8, clipped to the list size. With 11 items, page 1 is
            // [8, 11), which is three items.
            int from = position * 8;
            int to = (position + 1) * 8;
            if (to >= menuData.size()) {
                to = menuData.size();
            }
            // subList returns a view backed by menuData, not a copy.
            final List<RsJZFWMenu.Bean> subdata = menuData.subList(from, to);

            GridView gridView = new GridView(context);
            gridView.setNumColumns(4);
            final MenuGridAdapter adapter = new MenuGridAdapter(context, subdata);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                    // The position here is within the page's slice, so it indexes subdata, not
                    // menuData.
                    Intent intent = new Intent(mContext, HouseHoldCategory2Activity.class);
                    intent.putExtra("BEAN", (Serializable) subdata.get(position));
                    startActivity(intent);
                }
            });

            //动态设置viewpager高度
            int height = 0;
            if (subdata.size() > 0) {
                // Measures the first cell with unspecified size to get one row's height. A page
                // with more than four items has two rows, so the height doubles; e.g. 120 px cells
                // and 6 items give 240 px.
                View itemView = adapter.getView(0, null, gridView);
                itemView.measure(0, 0);
                int measuredHeight = itemView.getMeasuredHeight();
                height += measuredHeight;

                if (to - from > 4) {
                    //第二行
                    height += measuredHeight;
                }

            }
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // The pager height only grows, to the tallest page built so far, so a short last page
            // does not shrink it.
            if (height > params.height) {
                params.height = height;
            }

            // The grid itself is the page key. isViewFromObject compares it by identity, and
            // destroyItem removes it.
            container.addView(gridView);
            return gridView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * 菜单网格的每一项
     */
    class MenuGridAdapter extends BaseAdapter {
        private Context context;
        private List<RsJZFWMenu.Bean> data;

        /**
         * data is one page's slice from instantiateItem, at most eight items.
         */
        public MenuGridAdapter(Context context, List<RsJZFWMenu.Bean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is just the position within the slice.
            return i;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            RsJZFWMenu.Bean bean = data.get(i);
            // Inflates a new row on every call and ignores the passed-in view. This also lets
            // instantiateItem measure cell 0 with a null view.
            View convertView = LayoutInflater.from(context).inflate(R.layout.jiazhen_menu_item, null);

            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_icon);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);

            // Loads the icon from the image base URL plus PIC, with a default image on error.
            Glide.with(context).load("http://203.0.113.10:8080/images/" + bean.getPIC()).error(R.mipmap.first_image).into(imageView);
            tvName.setText(bean.getNAME());
            return convertView;
        }
    }
}
