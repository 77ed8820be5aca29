/*
 * Shows one shop's goods, browsed by big category (tabs) and small category (side list), and pages
 * the products into a list from which items can be added to the cart. Startup runs as a chain:
 * initData asks for big categories (code 1), that response builds the tabs and asks for the
 * selected tab's small categories (code 10), and that response rebuilds the small list and calls
 * initGood for a page of products (code 2). Refresh and load-more step through pages, then small
 * categories, then big tabs. Each product request carries a generation number, goodsSeq, so
 * replies for a list that has since been cleared are dropped. A successful add to the cart flies a
 * snapshot of the good's image onto the cart icon.
 */
package com.ch.changhai.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.GoodCategoryAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.GoodListItem;
import com.ch.changhai.vo.RsGoodCategory;
import com.ch.changhai.vo.RsGoodList;
import com.ch.changhai.vo.RsShopBase;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家分类商品查询界面.
 */
public class ShopActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_small_classify)
    ListView lvSamllCategory;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_shop_cart)
    ImageView ivShopCart;
    @BindView(R.id.tabs)
    TabLayout bigCategoryTab;
    /**
     * Read from the launching intent and sent as SHOPID in every request.
     */
    private String shopId;
    /**
     * Shared request object whose replies arrive in this activity's OnResponse; product and cart
     * requests build their own instances instead.
     */
    private C2BHttpRequest c2BHttpRequest;
    /**
     * 1-based page within the current small category. Load-more advances it, refresh and category
     * changes reset it to 1, and a failed later page steps it back.
     */
    private int page = 1;
    /**
     * Tab selection also increments it directly, so a reply already in flight is discarded before
     * the new first page is even requested.
     */
    private int goodsSeq = 0;// 商品列表的序号, 清空列表或从第1页加载时加一
    /**
     * Page total derived from the server's TOTAL; 0 means unknown or empty, and load-more then
     * treats the category as finished.
     */
    private int pageCount = 0;
    /**
     * Sent as NUM and also used as the divisor when computing pageCount.
     */
    private int countPerPage = 15;
    /**
     * The same list object the goods adapter holds, so clearing it and notifying empties the view.
     */
    private List<GoodListItem> data;
    private GoodBigCategoryGoodAdapter adapter;
    private GoodCategoryAdapter smallCategoryAdapter;
    /**
     * Index matches tab position, because the tabs are added in this list's order.
     */
    private List<RsGoodCategory.Category> bigCategories;
    /**
     * Index 0 is always the synthetic "全部" entry added in case 10; other indices match the
     * small-category adapter's select position.
     */
    private List<RsGoodCategory.Category> smallCategories;
    private String shopName;
    private RsShopBase.Bean shopBase;
    /**
     * Footer row shown at the end of the goods list; mFooter is the part whose visibility is
     * toggled.
     */
    private View mFooterParent, mFooter;
    public static boolean moreData = true;
    private int currentPosition = 0;
    /**
     * Full-window overlay in the decor view that hosts the flying cart image.
     */
    private ViewGroup anim_mask_layout;
    /**
     * Kept so the old listener can be detached before the tabs are rebuilt.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener;

    @Override
    protected int getContentView() {
        return R.layout.activity_shop;
    }

    /**
     * Requests the small categories under the selected big tab; the reply arrives as code 10.
     */
    private void initSmallCategory() {
        // A position of -1 means no tab is selected yet, so an empty parent id is sent rather than
        // indexing bigCategories.
        String parentId = bigCategoryTab.getSelectedTabPosition() == -1 ?
                "" : bigCategories.get(bigCategoryTab.getSelectedTabPosition()).getRID() + "";
        String userId = PrefrenceUtils.getStringUser("userId", this);
        PrefrenceUtils.getStringUser("MOBILE", this);
        String timeStamp = System.currentTimeMillis() + "";
        // FKEY is derived from the user id and this same timestamp, so both must go into the URL
        // together.
        String keyValue = c2BHttpRequest.getKey(userId, timeStamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appOto/getCategoryByParent.do?USERID="
                + userId + "&PARENTID=" + parentId + "&SHOPID=" + shopId
                + "&FKEY=" + keyValue + "&TIMESTAMP=" + timeStamp, 10);
    }

    /**
     * Reads the shop extras and creates the empty lists before initEvent binds the adapters to
     * them.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra("ShopId");
        shopName = getIntent().getStringExtra("ShopName");
        tvTitle.setText(shopName);
        c2BHttpRequest = new C2BHttpRequest(this, this);
        data = new ArrayList<>();
        bigCategories = new ArrayList<>();
        smallCategories = new ArrayList<>();
    }

    /**
     * Starts the loading chain by requesting the shop's big categories with request code 1;
     * onNewIntent calls it again for a new shop.
     */
    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timeStamp = System.currentTimeMillis() + "";
        String keyValue = c2BHttpRequest.getKey(userId, timeStamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appOto/getBigCategory.do?USERID="
                + userId + "&SHOPID=" + shopId + "&PAGE=" + page + "&NUM=" + countPerPage + "&FKEY=" + keyValue
                + "&TIMESTAMP=" + timeStamp, 1);
    }

    /**
     * Handles the header buttons; search and the shop description both receive the current shop
     * id.
     */
    @OnClick({R.id.regis_back, R.id.rl_search, R.id.iv_shop_cart, R.id.iv_shop})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.rl_search:
                intent = new Intent(this, GoodSearchActivity.class);
                intent.putExtra("ShopId", shopId);
                startActivity(intent);
                break;
            case R.id.iv_shop:
                intent = new Intent(this, ShopDescriptionActivity.class);
                intent.putExtra("ShopId", shopId);
                intent.putExtra("ShopName", shopName);
                startActivity(intent);
                break;
            case R.id.iv_shop_cart:
                startActivity(new Intent(this, ShoppingCartActivity.class));
                break;
        }
    }

    /**
     * Caches one goods row's child views in the row's tag so recycled rows skip the findViewById
     * calls.
     */
    private class ViewHolder {
        SimpleDraweeView ivImg;
        TextView tvGoodName;
        TextView tvPrice;
        TextView tvProdPtn;
        TextView tvOriginalPrice;
        ImageView ivAddShopcart;
        TextView tv_limit;
    }

    /**
     * Wires the adapters, the goods list footer and every list and refresh listener; it relies on
     * init having created the lists.
     */
    @Override
    protected void initEvent() {
        lvMessage.setFocusable(false);
        smallCategoryAdapter = new GoodCategoryAdapter(this, smallCategories);
        lvSamllCategory.setAdapter(smallCategoryAdapter);
        adapter = new GoodBigCategoryGoodAdapter(data);
        // 此处在列表尾部加view
        mFooterParent = LayoutInflater.from(this).inflate(R.layout.good_list_foot,
                null);
        mFooter = mFooterParent.findViewById(R.id.ll_foot);
        mFooter.setVisibility(View.GONE);
        // The footer is added before setAdapter, which older platform versions required for
        // footers to show.
        lvMessage.addFooterView(mFooterParent);

        lvMessage.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (smallCategoryAdapter.getSelectPos() > 0) {
                    smallCategoryAdapter.setSelectPos(smallCategoryAdapter.getSelectPos() - 1);
                    smallCategoryAdapter.notifyDataSetChanged();
                }
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                initGood();
                // Closes the header after 800 ms whether or not the product reply has arrived.
                refreshlayout.finishRefresh(800);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                if (pageCount == 0 || page > pageCount) {
                    if (smallCategoryAdapter.getSelectPos() < smallCategories.size() - 1) {
                        page = 1;
                        smallCategoryAdapter.setSelectPos(smallCategoryAdapter.getSelectPos() + 1);
                        smallCategoryAdapter.notifyDataSetChanged();
                        data.clear();
                        adapter.notifyDataSetChanged();
                        initGood();
                    } else if (bigCategoryTab.getSelectedTabPosition() < bigCategories.size() - 1) { // 最后一个小分类加载完后跳转到下一个大分类中
                        // Selecting the next tab fires onTabSelected, which resets paging and
                        // requests that tab's small categories.
                        bigCategoryTab.getTabAt(bigCategoryTab.getSelectedTabPosition() + 1).select();
                    } else {
                        refreshlayout.finishLoadMore(500);
                        ToastUtil.showMessage(ShopActivity.this, "数据已全部加载完毕!");
                    }
                    refreshlayout.finishLoadMore(100);
                } else {
                    initGood();
                    refreshlayout.finishLoadMore(100);
                }
            }
        });
        lvSamllCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                int oldSelectPos = smallCategoryAdapter.getSelectPos();
                smallCategoryAdapter.setSelectPos((int) id);
                smallCategoryAdapter.notifyDataSetChanged();
                // 原先选中的小分类点击不重新加载
                if (oldSelectPos != id) {
                    data.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    moreData = true;
                    initGood();
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // 尾部view的id为-1
                if (id < 0) {
                    return;
                }
                GoodListItem goodListItem = data.get((int) id);
                Intent intent = new Intent(ShopActivity.this, HJSCDetailActivity.class);
                intent.putExtra("ShopId", goodListItem.getSHOPID() + "");
                intent.putExtra("GoodId", goodListItem.getRID() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    /**
     * Requests one page of products for the selected big tab and small category; the reply goes
     * through OnResponse as code 2.
     */
    private void initGood() {
        Log.e("1234", " smallCategoryAdapter.getSelectPos() = " + smallCategoryAdapter.getSelectPos() + " " +
                "smallCategories.size() = " + smallCategories.size());
        // Skips the request when the select position is past the list, such as when the small
        // categories have been cleared and not yet reloaded.
        if (smallCategories == null || smallCategoryAdapter.getSelectPos() >= smallCategories.size()) {
            return;
        }
        // Position 0 is the synthetic "全部" entry, which has no RID, so an empty category id is
        // sent.
        String prodCategoryId = smallCategoryAdapter.getSelectPos() == 0 ? "" :
                smallCategories.get(smallCategoryAdapter.getSelectPos()).getRID() + "";
        String parentId = bigCategoryTab.getSelectedTabPosition() == -1 ?
                "" : bigCategories.get(bigCategoryTab.getSelectedTabPosition()).getRID() + "";
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timeStamp = System.currentTimeMillis() + "";
        String keyValue = c2BHttpRequest.getKey(userId, timeStamp);
        // A first page opens a new generation while later pages share it. For example, with
        // goodsSeq at 4, page 1 tags 5 and page 2 also tags 5; a tab switch then makes goodsSeq 6,
        // so both late replies are dropped.
        final int seq = page == 1 ? ++goodsSeq : goodsSeq;
        // A fresh request object per call lets each reply carry its own seq before being forwarded
        // to the shared handler.
        C2BHttpRequest request = new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String result, int requestCode) {
                // 只用当前列表的结果, 之前分类(或刷新前)迟到的结果丢弃
                if (seq == goodsSeq) {
                    ShopActivity.this.OnResponse(result, requestCode);
                }
            }
        });
        request.getHttpResponse("http://203.0.113.13:8080/chcloud/appOto/getProd.do?USERID="
                + userId + "&PARENTID=" + parentId + "&PRODCATEGORYID=" + prodCategoryId + "&SHOPID=" + shopId + "&PAGE=" + page
                + "&NUM=" + countPerPage + "&FKEY=" + keyValue + "&TIMESTAMP=" + timeStamp, 2);
    }

    /**
     * Dispatches each reply by request code; a null result or a code other than "101" is treated
     * as failure.
     */
    @Override
    public void OnResponse(String result, int requestCode) {
        switch (requestCode) {
            case 1:// 请求菜单标题
                if (result != null) {
                    RsGoodCategory category = DataPaser.json2Bean(result, RsGoodCategory.class);
                    if (category != null && category.getCode().equals("101")) {
                        if (category.getData() != null && category.getData().size() > 0) {
                            bigCategories.addAll(category.getData());
                            initBigCategoryTab();
                        }
                    }
                }
                // Called even when the category reply fails, so the small list always gets at
                // least its "全部" entry and products still load.
                initSmallCategory();
                break;
            case 2:// 请求商品数据
                if (result != null) {
                    RsGoodList rsgoodlist = DataPaser.json2Bean(result, RsGoodList.class);
                    if (rsgoodlist != null) {
                        if (rsgoodlist.getCode().equals("101")) {
                            if (rsgoodlist.getData() != null) {
                                if (rsgoodlist.getData().size() > 0) {
                                    data.addAll(rsgoodlist.getData());
                                }
                                // Ceiling division: TOTAL 31 gives 31/15 = 2 plus 1 for the
                                // remainder, so 3 pages; TOTAL 30 gives exactly 2; TOTAL 0 gives
                                // 0.
                                pageCount = rsgoodlist.getMap().getTOTAL() / countPerPage;
                                if (rsgoodlist.getMap().getTOTAL() % countPerPage != 0) {
                                    pageCount++;
                                }
                                // On the last page the footer appears only when another small
                                // category follows, signalling that load-more will continue there.
                                if (page == pageCount) {
                                    if (smallCategoryAdapter.getSelectPos() < smallCategories.size() - 1) {
                                        mFooter.setVisibility(View.VISIBLE);
                                    } else {
                                        mFooter.setVisibility(View.GONE);
                                    }
                                } else {
                                    mFooter.setVisibility(View.GONE);
                                }
                            }
                        } else if (rsgoodlist.getCode().equals("204")) {
                            pageCount = 0;
                            mFooter.setVisibility(View.VISIBLE);
                        } else {
                            // Stepping back lets the next load-more ask for the failed page again;
                            // page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                        }
                    }
                } else {
                    if (page > 1) {
                        page--;
                    }
                }
                adapter.notifyDataSetChanged();
                // A first page scrolls the list back to its top so a new category starts from the
                // beginning.
                if (page == 1) {
                    lvMessage.setSelectionAfterHeaderView();
                }
                break;
            case 3:// 加入购物车
                if (result != null) {
                    BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
                    if (model != null) {
                        if (model.getCode().equals("101")) {
                            ToastUtil.show(this, "加入成功", Toast.LENGTH_SHORT);
                        } else {
                            ToastUtil.show(this, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }
                break;
            // Rebuilds the small list from scratch with "全部" first and selected, then loads its
            // first page of products.
            case 10:// 查询当前大分类下的小分类
                smallCategories.clear();
                RsGoodCategory.Category category = new RsGoodCategory().new Category();
                category.setPROD_CATEGORY("全部");
                smallCategories.add(category);
                smallCategoryAdapter.setSelectPos(0);
                if (result != null) {
                    RsGoodCategory rsSmallCategory = DataPaser.json2Bean(result, RsGoodCategory.class);
                    if (rsSmallCategory != null && rsSmallCategory.getCode().equals("101")) {
                        if (rsSmallCategory.getData() != null && rsSmallCategory.getData().size() > 0) {
                            smallCategories.addAll(rsSmallCategory.getData());
                        }
                    }
                }
                initGood();
                smallCategoryAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Detaches any old listener, adds one tab per big category in list order, then attaches a
     * fresh listener, so the automatic selection of the first added tab triggers no reload; case 1
     * requests the small categories itself.
     */
    private void initBigCategoryTab() {
        if (tabSelectedListener != null)
            bigCategoryTab.removeOnTabSelectedListener(tabSelectedListener);
        for (int i = 0; i < bigCategories.size(); i++) {
            bigCategoryTab.addTab(bigCategoryTab.newTab().setText(bigCategories.get(i).getPROD_CATEGORY()));
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("1234", " bigcategorytab selectPos = " + tab.getPosition());
                page = 1;
                pageCount = 0;
                goodsSeq++;
                data.clear();
                adapter.notifyDataSetChanged();
                initSmallCategory();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        bigCategoryTab.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Reuses this activity for another shop: replaces the intent and shop fields, empties every
     * list and the tabs, resets paging and restarts the loading chain.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        shopId = getIntent().getStringExtra("ShopId");
        shopName = getIntent().getStringExtra("ShopName");
        tvTitle.setText(shopName);
        data.clear();
        adapter.notifyDataSetChanged();
        bigCategories.clear();
        smallCategories.clear();
        bigCategoryTab.removeAllTabs();
        page = 1;
        pageCount = 0;
        initData();
    }

    /**
     * Goods adapter over the activity's data list; getItemId returns the position, which the item
     * click handler uses as an index.
     */
    public class GoodBigCategoryGoodAdapter extends BaseAdapter {
        private List<GoodListItem> list;

        public GoodBigCategoryGoodAdapter(List<GoodListItem> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Binds one good: image path, name, prices formatted with "#.##" (12.0 shows "12", 3.456
         * shows "3.46"), spec text, and an add-to-cart click handler.
         */
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final GoodListItem item = list.get(i);
            final ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hjsc_big_category_good_item, viewGroup, false);
                viewHolder = new ViewHolder();
                viewHolder.ivImg = (SimpleDraweeView) view.findViewById(R.id.img);
                viewHolder.tvGoodName = (TextView) view.findViewById(R.id.tv_title);
                viewHolder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
                viewHolder.tv_limit = (TextView) view.findViewById(R.id.tv_limit);
                viewHolder.tvProdPtn = (TextView) view.findViewById(R.id.tv_prodptn);
                viewHolder.tvOriginalPrice = (TextView) view.findViewById(R.id.tv_origin_price);
                viewHolder.ivAddShopcart = (ImageView) view.findViewById(R.id.iv_add_shopcart);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.ivImg.setImageURI("http://203.0.113.13:8080/images/" + item.getGOODSIMAGE());
            viewHolder.tvGoodName.setText(item.getPRODNAME());
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            String price = decimalFormat.format(item.getPRICE());
            String priceStr = getResources().getString(R.string.hjsc_good_price, price);
            // The price strings come from resources and are passed through Html.fromHtml, so any
            // markup in them is rendered.
            viewHolder.tvPrice.setText(Html.fromHtml(priceStr));
            String prodPtn = getResources().getString(R.string.hjsc_good_prodptn, item.getPRODPTNVAL());
            viewHolder.tvProdPtn.setText(prodPtn);
            String originPriceStr = decimalFormat.format(item.getORIGINALPRICE());
            String originPrice = getResources().getString(R.string.hjsc_good_origin_price, originPriceStr);
            viewHolder.tvOriginalPrice.setText(Html.fromHtml(originPrice));
            getResources().getString(R.string.hjsc_saled_num, item.getTOTALBUY());

            // The listener is replaced on every bind so a recycled row captures its current item
            // and holder.
            viewHolder.ivAddShopcart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selected count is set to 1 to match the fixed COUNT=1 sent by
                    // addShopCart.
                    item.setSELECTNUM(1);
                    addShopCart(item, viewHolder.ivImg);
                }
            });
            return view;
        }

        /**
         * Posts one unit of the good to the cart through its own request and listener, so the
         * reply is handled here rather than in OnResponse; on code "101" it toasts and starts the
         * fly-to-cart animation from the given image view.
         */
        private void addShopCart(final GoodListItem item, final ImageView imageView) {
            if (item == null) return;
            String userId = PrefrenceUtils.getStringUser("userId", ShopActivity.this);
            final String timeStamp = System.currentTimeMillis() + "";
            C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(ShopActivity.this, new HttpListener() {
                @Override
                public void OnResponse(String result, int requestCode) {
                    if (result != null) {
                        BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
                        if (model != null) {
                            if (model.getCode().equals("101")) {
                                Toast.makeText(ShopActivity.this, "加入成功", Toast.LENGTH_SHORT).show();
                                startAnimate(imageView);
                            } else {
                                Toast.makeText(ShopActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
            String keyValue = c2BHttpRequest.getKey("" + userId, timeStamp);
            c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appOto/saveShopCart?USERID=" +
                            userId + "&PRODID=" + item.getRID() + "&COUNT=1" + "&FKEY=" + keyValue + "&TIMESTAMP=" + timeStamp,
                    3);
        }
    }

    /**
     * Flies a snapshot of the view onto the cart icon: a transparent full-window overlay with id
     * Integer.MAX_VALUE is added to the decor view once and reused, and a circular copy of the
     * view is placed there at the view's window position.
     */
    private void startAnimate(View view) {
        ViewGroup decorViewGroup = (ViewGroup) this.getWindow().getDecorView();
        anim_mask_layout = (ViewGroup) decorViewGroup.findViewById(Integer.MAX_VALUE);
        if (decorViewGroup.findViewById(Integer.MAX_VALUE) == null) {
            anim_mask_layout = new FrameLayout(this);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            anim_mask_layout.setLayoutParams(lp);
            anim_mask_layout.setId(Integer.MAX_VALUE);
            anim_mask_layout.setBackgroundResource(android.R.color.transparent);
            decorViewGroup.addView(anim_mask_layout);
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        final CircleImageView imageView = new CircleImageView(this);
        imageView.setReady(true);
        imageView.setBorderColor(Color.WHITE);
        imageView.setBorderWidth(0);
        // The drawing cache bitmap becomes the flying image's content before caching is switched
        // off.
        view.buildDrawingCache();
        imageView.setImageBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(view.getWidth(), view.getHeight());
        lp.leftMargin = location[0];
        lp.topMargin = location[1];
        imageView.setLayoutParams(lp);
        anim_mask_layout.addView(imageView);
        int[] viewLocation = new int[2];
        ivShopCart.getLocationInWindow(viewLocation);
        // Moves center to center. For example, cart x 900 and width 100 give center 950, and view
        // x 40 and width 200 give center 140, so transX is 810.
        int transX = viewLocation[0] + ivShopCart.getWidth() / 2 - (location[0] + view.getWidth() / 2);
        int transY = viewLocation[1] + ivShopCart.getHeight() / 2 - (location[1] + view.getHeight() / 2);

        // Only the x move uses DecelerateInterpolator while y keeps the default, so the two axes
        // progress at different rates and the path curves.
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(imageView, "translationX", 0, transX).setDuration(1000);
        xAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(imageView, "translationY", 0, transY).setDuration(1000);

        // Over the same second the image shrinks to a tenth of its size as it reaches the cart.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 0.1f).setDuration(1000);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 0.1f).setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(xAnimator, yAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only the snapshot is removed; the overlay stays in the decor view for the next
                // animation.
                anim_mask_layout.removeView(imageView);
            }
        });

        animatorSet.start();
    }
}
