/*
 * Runs a two-pane shop catalog: a left list of top-level categories and a right list of that
 * category's products, loaded page by page inside a SmartRefreshLayout. onCreateView requests the
 * categories (response id 1). When they arrive, initData requests products for the selected
 * category (response id 2), and OnResponse appends them to data and computes pageCount. onLoadMore
 * then uses pageCount to either fetch the next page or move on to the next category. page,
 * pageCount, goodsSeq and the category adapter's selection are shared state changed by listeners
 * and responses, and goodsSeq lets late product responses be dropped. Each product row's cart icon
 * posts an add-to-cart request and, on success, flies a snapshot of the product image toward the
 * host activity's cart icon.
 */
package com.ch.changhai.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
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
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.GoodSearchActivity;
import com.ch.changhai.activity.HJSCActivity;
import com.ch.changhai.activity.HJSCDetailActivity;
import com.ch.changhai.adapter.GoodCategoryAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.GoodListItem;
import com.ch.changhai.vo.RsGoodCategory;
import com.ch.changhai.vo.RsGoodList;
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

public class GoodClassifyFragment extends Fragment implements HttpListener {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which the bound
     * view fields are null.
     */
    Unbinder unbinder;

    private View mView;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Holds the hosting activity; later code casts it to Activity and to HJSCActivity, so the cart
     * animation needs the fragment to sit in an HJSCActivity.
     */
    Context mContext;
    @BindView(R.id.lv_small_classify)
    ListView lvBigCategory;//大分类
    @BindView(R.id.lv_message)
    ListView lvMessage;
    /**
     * Index 0 is a local "全部" placeholder with no RID, added before the server categories are
     * appended, so server category i sits at index i + 1.
     */
    private List<RsGoodCategory.Category> bigCategories;//大分类
    private GoodCategoryAdapter bigCategoryAdapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * 1-based page of the selected category; reset to 1 on refresh or category change, and stepped
     * back by one when a later page fails.
     */
    private int page = 1;
    private int goodsSeq = 0;// 商品列表的序号, 每次从第1页加载时加一
    public static boolean isRefresh = true;
    public static boolean moreData = true;
    /**
     * Page total for the selected category, derived from the server's TOTAL; 0 means not yet known
     * or that the server answered 204.
     */
    private int pageCount = 0;
    private int countPerPage = 15;
    /**
     * Backing list shared with the product adapter; it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<GoodListItem> data;
    private GoodBigCategoryGoodAdapter adapter;

    /**
     * Inner "ll_foot" view of the list footer; it is toggled instead of the footer row, so the
     * footer row itself never leaves the list.
     */
    private View mFooter;
    private View mFooterParent;
    private int currentPosition = 0;
    /**
     * Full-window overlay on the decor view that startAnimate draws the flying image in.
     */
    private ViewGroup anim_mask_layout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_good_classify, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        data = new ArrayList<>();
        bigCategories = new ArrayList<>();
        // Category is an inner class, so an enclosing RsGoodCategory instance is needed to create
        // it.
        RsGoodCategory.Category category = new RsGoodCategory().new Category();
        category.setPROD_CATEGORY("全部");
        bigCategories.add(category);
        // initData is only reached from the category response and dereferences bigCategoryAdapter,
        // which initEvent creates.
        initBigCategoryData();
        initEvent();

        return mView;
    }


    /**
     * 初始化大分类
     * USERID=22   FKEY md5key  TIMESTAP系统当前时间
     */
    private void initBigCategoryData() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String phone = PrefrenceUtils.getStringUser("MOBILE", mContext);
        String timestamp = System.currentTimeMillis() + "";
        // The same timestamp string goes into the key and is sent as TIMESTAMP next to it.
        String key = c2BHttpRequest.getKey(userId, timestamp);
        String url = "http://203.0.113.13:8080/chcloud/appOto/getBigCategory.do?" + "USERID=" + userId + "&"
                + "PAGE" + "=" + page + "&NUM" + "=" + countPerPage + "&"
                + "FKEY" + "=" + key + "&" + "TIMESTAMP" + "=" + timestamp;
        // Response id 1 routes the answer to the category branch of OnResponse.
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    // 加载当前选中分类的商品
    protected void initData() {
        // Keeps the selected index inside the category list; the placeholder at index 0 sends an
        // empty PARENTID.
        if (bigCategories != null && bigCategoryAdapter.getSelectPos() < bigCategories.size()) {
            String categoryId = bigCategoryAdapter.getSelectPos() == 0 ?
                    "" : (bigCategories.get(bigCategoryAdapter.getSelectPos()).getRID() + "");
            String userId = PrefrenceUtils.getStringUser("userId", mContext);
            String phone = PrefrenceUtils.getStringUser("MOBILE", mContext);
            String timestamp = System.currentTimeMillis() + "";
            String key = c2BHttpRequest.getKey(userId, timestamp);
            String url = "http://203.0.113.13:8080/chcloud/appOto/getProd.do?" + "USERID=" + userId + "&"
                    + "PARENTID" + "=" + categoryId + "&"
                    + "PAGE" + "=" + page + "&NUM" + "=" + countPerPage + "&"
                    + "FKEY" + "=" + key + "&" + "TIMESTAMP" + "=" + timestamp;
            // Example: the first load turns goodsSeq from 0 to 1 and captures 1; picking another
            // category loads page 1 again, turning goodsSeq to 2, so a late answer carrying 1 is
            // ignored. Later pages reuse the current goodsSeq, so they are dropped too once a new
            // first page starts.
            final int seq = page == 1 ? ++goodsSeq : goodsSeq;
            // A separate listener per request wraps the fragment's own OnResponse so that the
            // captured seq can filter it.
            C2BHttpRequest request = new C2BHttpRequest(getActivity(), new HttpListener() {
                @Override
                public void OnResponse(String json, int responseId) {
                    // 只用当前列表的结果, 之前分类(或刷新前)迟到的结果丢弃
                    if (seq == goodsSeq) {
                        GoodClassifyFragment.this.OnResponse(json, responseId);
                    }
                }
            });
            // Response id 2 routes the answer to the product branch of OnResponse.
            request.getHttpResponse(url, 2);
            isRefresh = false;
        }
    }

    protected void initEvent() {

        lvMessage.setFocusable(false);

        bigCategoryAdapter = new GoodCategoryAdapter(mContext, bigCategories);
        lvBigCategory.setAdapter(bigCategoryAdapter);

        adapter = new GoodBigCategoryGoodAdapter(data);
        // Inflated with no parent and attached below as a list footer.
        mFooterParent = LayoutInflater.from(mContext).inflate(R.layout.good_list_foot, null);
        mFooter = mFooterParent.findViewById(R.id.ll_foot);
        mFooter.setVisibility(View.GONE);
        // The footer is added before setAdapter, which older Android versions require.
        lvMessage.addFooterView(mFooterParent);
        lvMessage.setAdapter(adapter);

        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        //下拉刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh first steps the selection back one category, unless it is
                // already on the placeholder. It then reloads page 1 of that category, undoing an
                // automatic advance made by load-more.
                if (bigCategoryAdapter.getSelectPos() > 0) {
                    bigCategoryAdapter.setSelectPos(bigCategoryAdapter.getSelectPos() - 1);
                    bigCategoryAdapter.notifyDataSetChanged();
                }
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                initData();
                // The header closes after a fixed 800 ms, whether or not the response has arrived.
                refreshlayout.finishRefresh(800);
            }
        });
        //加载更多
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the check. Example: pageCount 3 and page 3 becomes 4; if
                // this is not the last category, the condition fails and the list moves to page 1
                // of the next category. If it is the last category, the toast reports that
                // everything is loaded. With pageCount 0, a non-last category also advances.
                page++;
                if (pageCount != 0 && page <= pageCount || bigCategoryAdapter.getSelectPos() >= bigCategories.size() - 1) {
                    if (page <= pageCount) {
                        initData();
                        refreshlayout.finishLoadMore(100);
                    } else {
                        refreshlayout.finishLoadMore(500);
                        ToastUtil.showMessage(mContext, "数据已全部加载完毕!");
                    }
                } else {
                    //加载下一类
                    page = 1;
                    bigCategoryAdapter.setSelectPos(bigCategoryAdapter.getSelectPos() + 1);
                    bigCategoryAdapter.notifyDataSetChanged();
                    // The list is cleared, so it shows only the newly selected category, not the
                    // previous one followed by it.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    initData();
                    refreshlayout.finishLoadMore(100);
                }
            }
        });

        lvBigCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int oldSelectPos = bigCategoryAdapter.getSelectPos();
                // The row id becomes the selection index; products reload only when it changed, so
                // tapping the current category keeps its list.
                bigCategoryAdapter.setSelectPos((int) id);
                bigCategoryAdapter.notifyDataSetChanged();
                if (oldSelectPos != id) {
                    data.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    moreData = true;
                    initData();
                }
            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            /**
             * 跳转到商品详情页
             * @param parent
             * @param view
             * @param position
             * @param id
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 底部提示栏没有对应的商品
                if (id < 0) {
                    return;
                }
                // 取出商品id
                GoodListItem goodListItem = data.get((int) id);
                Intent intent = new Intent(mContext, HJSCDetailActivity.class);
                intent.putExtra("ShopId", goodListItem.getSHOPID() + "");
                intent.putExtra("GoodId", goodListItem.getRID() + "");
                startActivity(intent);
            }
        });
    }

    /**
     * Wired through the generated binding class, which installs debounced click listeners.
     */
    @OnClick({R.id.regis_back, R.id.rl_search})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.regis_back:
                ((Activity) mContext).finish();
                break;
            case R.id.rl_search:
                intent = new Intent(mContext, GoodSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the two click listeners.
        unbinder.unbind();
    }

    @Override
    public void OnResponse(String json, int responseId) {
        // Response ids: 1 is the category list, 2 is a product page and 3 is an add-to-cart
        // result.
        switch (responseId) {
            case 1:
                if (json != null) {
                    RsGoodCategory rsGoodClassify = DataPaser.json2Bean(json, RsGoodCategory.class);
                    if (rsGoodClassify != null) {
                        // Code "101" is treated as success; any other code leaves the category
                        // list unchanged.
                        if (rsGoodClassify.getCode().equals("101")) {
                            if (rsGoodClassify.getData() != null && rsGoodClassify.getData() != null && rsGoodClassify.getData().size() > 0) {
                                // Appended after the placeholder, then the first product page for
                                // the current selection is requested.
                                bigCategories.addAll(rsGoodClassify.getData());
                                initData();
                            }

                        }
                    }
                }
                // Notified on every category response, so the placeholder shows even when the
                // request failed.
                bigCategoryAdapter.notifyDataSetChanged();
                break;
            case 2:
                if (json != null) {
                    RsGoodList rsGoodList = DataPaser.json2Bean(json, RsGoodList.class);
                    if (rsGoodList != null) {
                        if (rsGoodList.getCode().equals("101")) {
                            if (rsGoodList.getData() != null) {
                                if (rsGoodList.getData().size() > 0) {
                                    data.addAll(rsGoodList.getData());
                                }
                                // Ceiling division: TOTAL 31 with 15 per page gives 31 / 15 = 2
                                // with remainder 1, so pageCount becomes 3.
                                pageCount = rsGoodList.getMap().getTOTAL() / countPerPage;
                                if (rsGoodList.getMap().getTOTAL() % countPerPage != 0) {
                                    pageCount++;
                                }
                                // On the last page of a non-last category the footer shows,
                                // hinting that loading more moves to the next category; on the
                                // last category it stays hidden.
                                if (page == pageCount) {
                                    if (bigCategoryAdapter.getSelectPos() < bigCategories.size() - 1) {
                                        mFooter.setVisibility(View.VISIBLE);
                                    } else {
                                        mFooter.setVisibility(View.GONE);
                                    }
                                } else {
                                    mFooter.setVisibility(View.GONE);
                                }
                            }
                        } else if (rsGoodList.getCode().equals("204")) {// 结束加载，显示已经全部加载
                            // With pageCount 0, the next load-more advances to the next category,
                            // or shows the all-loaded toast on the last one.
                            pageCount = 0;
                            mFooter.setVisibility(View.VISIBLE);
                        } else {
                            // On other codes or a null body, page is rolled back so the next
                            // load-more asks for the same page again.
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
                // After a first page, the list scrolls back to the top so a new category starts at
                // its first item.
                if (page == 1 && lvMessage != null) {
                    lvMessage.setSelectionAfterHeaderView();
                }
                break;
            case 3:
                if (json != null) {
                    BaseModel baseModel = DataPaser.json2Bean(json, BaseModel.class);
                    if (baseModel != null) {
                        if (baseModel.getCode().equals("101")) {
                            ToastUtil.show(mContext, "加入成功", Toast.LENGTH_SHORT);
                        } else {
                            ToastUtil.show(mContext, baseModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Product rows over the fragment's data list; as an inner class it uses the fragment's
     * resources, mContext and startAnimate.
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
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returning the position as the id is what the lvMessage click handler relies on.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final GoodListItem item = list.get(position);
            ViewHolder holder = null;
            // Inflates a row and looks up its views only when no recycled view is passed in;
            // otherwise it reuses the tagged holder.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hjsc_big_category_good_item, parent, false);
                holder = new ViewHolder();
                holder.ivImg = view.findViewById(R.id.img);
                holder.tvGoodName = view.findViewById(R.id.tv_title);
                holder.tvPrice = view.findViewById(R.id.tv_price);
                holder.tvProdPtn = view.findViewById(R.id.tv_prodptn);
                holder.tvOriginalPrice = view.findViewById(R.id.tv_origin_price);
                holder.tv_limit = view.findViewById(R.id.tv_limit);
                holder.ivAddShopcart = view.findViewById(R.id.iv_add_shopcart);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Final copy so the click listener below can reach this row's image view.
            final ViewHolder holder1 = holder;
            holder.ivImg.setImageURI("http://203.0.113.13:8080/images/" + item.getGOODSIMAGE());
            holder.tvGoodName.setText(item.getPRODNAME());
            // "#.##" keeps at most two decimals and drops trailing zeros: 12.50 becomes "12.5" and
            // 3.0 becomes "3".
            DecimalFormat format = new DecimalFormat("#.##");
            String price = getResources().getString(R.string.hjsc_good_price, format.format(item.getPRICE()));
            // The formatted string is passed through Html.fromHtml, so markup in the string
            // resource is rendered.
            holder.tvPrice.setText(Html.fromHtml(price));
            String prodptn = getResources().getString(R.string.hjsc_good_prodptn, item.getPRODPTNVAL());
            holder.tvProdPtn.setText(prodptn);
            String originalPrice = getResources().getString(R.string.hjsc_good_origin_price, format.format(item.getORIGINALPRICE()));
            holder.tvOriginalPrice.setText(Html.fromHtml(originalPrice));
            String totalBuy = getResources().getString(R.string.hjsc_saled_num, item.getTOTALBUY());
            // The listener is replaced on every bind, so a recycled row acts on the item now
            // shown.
            holder.ivAddShopcart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // SELECTNUM is set to 1, matching the COUNT=1 sent in the request.
                    item.setSELECTNUM(1);
                    addShopCart(item, holder1.ivImg);
                }
            });
            return view;
        }

        /**
         * Ignores a null item; otherwise it sends one add-to-cart request with its own listener
         * and starts the animation only on code "101".
         */
        private void addShopCart(GoodListItem item, final ImageView imageView) {
            if (item == null) {
                return;
            }
            String userId = PrefrenceUtils.getStringUser("userId", mContext);
            String timestamp = System.currentTimeMillis() + "";
            C2BHttpRequest c2BHttpRequest = new C2BHttpRequest((Activity) mContext, new HttpListener() {
                @Override
                public void OnResponse(String json, int responseId) {
                    if (json != null) {
                        BaseModel baseModel = DataPaser.json2Bean(json, BaseModel.class);
                        if (baseModel != null) {
                            if (baseModel.getCode().equals("101")) {
                                Toast.makeText(mContext, "加入成功", Toast.LENGTH_SHORT).show();
                                startAnimate(imageView);
                            } else {
                                Toast.makeText(mContext, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
            // getKey is called on this request object, so the key is computed after the request is
            // built.
            String key = c2BHttpRequest.getKey("" + userId, timestamp);
            // 加入购物车
            String url = "http://203.0.113.13:8080/chcloud/appOto/saveShopCart?" + "USERID=" + userId
                    + "&PRODID=" + item.getRID() + "&COUNT=1" + "&FKEY=" + key
                    + "&TIMESTAMP=" + timestamp;
            // Id 3 is delivered to the listener above, not to the fragment's OnResponse.
            c2BHttpRequest.getHttpResponse(url, 3);
        }
    }

    private class ViewHolder {
        SimpleDraweeView ivImg;
        TextView tvGoodName;
        TextView tvPrice;
        TextView tvProdPtn;
        TextView tvOriginalPrice;
        TextView tv_limit;
        ImageView ivAddShopcart;
    }

    /**
     * Copies the given view's current drawing into a circular image on a window overlay. It then
     * moves that copy toward the cart coordinates from HJSCActivity while shrinking it, and
     * removes it when done.
     */
    private void startAnimate(View view) {
        //添加一个专门执行动画的层
        ViewGroup decorView = (ViewGroup) ((Activity) mContext).getWindow().getDecorView();
        // The overlay is found by the id Integer.MAX_VALUE, created once per window and then
        // reused; it stays attached after the animation.
        anim_mask_layout = (ViewGroup) decorView.findViewById(Integer.MAX_VALUE);
        if (decorView.findViewById(Integer.MAX_VALUE) == null) {
            anim_mask_layout = new FrameLayout(mContext);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            anim_mask_layout.setLayoutParams(lp);
            anim_mask_layout.setId(Integer.MAX_VALUE);
            anim_mask_layout.setBackgroundResource(android.R.color.transparent);
            decorView.addView(anim_mask_layout);
        }

        int[] location = new int[2];
        // The start position is in window coordinates, so the overlay margins place the copy over
        // the original image.
        view.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
        //将动画图片的大小设置为跟ListView item中的图片大小一样
        final CircleImageView imgView = new CircleImageView(mContext);
        imgView.setReady(true);
        imgView.setBorderColor(Color.WHITE);
        imgView.setBorderWidth(0);

        view.buildDrawingCache();
        // Bitmap snapshot of the view, shown in the copy that flies away.
        Bitmap cache = view.getDrawingCache();//获取缓存bitmap
        imgView.setImageBitmap(cache);
        view.setDrawingCacheEnabled(false);
        //将ListView item中的图片imageView拷贝到动画图层中, 并设置图片显示的绝对位置
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                view.getWidth(), view.getHeight());
        params.leftMargin = location[0];
        // The copy has the source view's size and its window position as margins.
        params.topMargin = location[1];
        imgView.setLayoutParams(params);
        //将图片添加到动画层以开始做动画
        anim_mask_layout.addView(imgView);
        //获取购物车图标的x,y坐标
        int[] cart = ((HJSCActivity) mContext).getShopCartCoordinate();
        // Offset from the view's center to the cart point. Example: a 100 by 100 view at (40, 300)
        // and a cart at (600, 1200) give endX 600 − 90 = 510 and endY 1200 − 350 = 850.
        int endX = cart[0] - (location[0] + view.getWidth() / 2);
        int endY = cart[1] - (location[1] + view.getHeight() / 2);
        //位移并缩放到购物车位置
        ObjectAnimator translationX = ObjectAnimator.ofFloat(imgView, "translationX", 0, endX).setDuration(1000);
        translationX.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator translationY = ObjectAnimator.ofFloat(imgView, "translationY", 0, endY).setDuration(1000);
        // Both scales shrink to 10% over the same 1000 ms as the moves.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imgView, "scaleX", 1, .1f).setDuration(1000);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imgView, "scaleY", 1, .1f).setDuration(1000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX, translationY, scaleX, scaleY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only the copy is removed; the overlay layer stays attached for later animations.
                anim_mask_layout.removeView(imgView);
            }
        });
        animatorSet.start();
    }
}
