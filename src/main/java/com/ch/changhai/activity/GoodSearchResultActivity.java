/*
 * Shows a paged, two-column staggered grid of goods matching a product name and shop passed in the
 * starting intent, loaded from a remote service 15 items at a time. init reads the intent and sets
 * the title, initData builds the signed request for the current page, and OnResponse appends
 * results, advances page and decides whether more pages remain. Pull-to-refresh resets page and
 * the list before requesting again, while load-more only requests when moreData is set and no
 * request is pending. Tapping an item opens its detail screen; the add-to-cart button posts to a
 * cart service and, on a "101" code, flies a snapshot of the tapped view toward the cart icon.
 */
package com.ch.changhai.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.GoodSearchItemAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.GoodSearchDivider;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.GoodListItem;
import com.ch.changhai.vo.RsGoodList;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索结果页
 */

public class GoodSearchResultActivity extends BaseActivity implements HttpListener, GoodSearchItemAdapter.OnItemListener {

    /**
     * Page number sent as PAGE, starting at 1; reset to 1 on refresh and incremented only when a
     * full page of 15 items arrives.
     */
    private int page = 1;
    /**
     * Overwritten in init with the "ShopId" extra, which can be null when the caller omits it;
     * initData then sends an empty SHOPID.
     */
    private String SHOPID = "";
    private String PRODNAME;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shop_cart)
    ImageView ivShopCart;
    @BindView(R.id.rv_good)
    RecyclerView rvGood;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    private GoodSearchItemAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place with addAll and clear, so the
     * adapter sees each change once notifyDataSetChanged is called.
     */
    private List<GoodListItem> data;
    /**
     * Set before a load-more request and cleared in OnResponse, so repeated load-more gestures do
     * not start overlapping requests.
     */
    private boolean loadingMore = false;
    /**
     * Static, so every instance of this screen shares it; it turns false after a page shorter than
     * 15 and blocks further load-more requests until a refresh sets it back.
     */
    public static boolean moreData = true;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_good_search_result;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The activity itself is the listener, so product-list replies arrive in OnResponse with
        // request id 1.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        PRODNAME = getIntent().getStringExtra("ProdName");
        SHOPID = getIntent().getStringExtra("ShopId");
        if (!TextUtils.isEmpty(PRODNAME)) {
            tvTitle.setText(PRODNAME);
        } else {
            tvTitle.setText("搜索结果");
        }
        data = new ArrayList<>();
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        PrefrenceUtils.getStringUser("MOBILE", this);
        long timeStamp = System.currentTimeMillis();
        // FKEY is computed from the user id and the same timestamp sent as TIMESTAMP, so both must
        // come from this one currentTimeMillis call.
        String fKey = c2BHttpRequest.getKey(userId, "" + timeStamp);
        // Values are URI-encoded and null becomes empty, so a search with no name or shop sends
        // empty parameters rather than the text null.
        String prodName = PRODNAME == null ? "" : Uri.encode(PRODNAME);
        String shopId = SHOPID == null ? "" : Uri.encode(SHOPID);
        // NUM is fixed at 15; OnResponse compares the result size with the same 15 to decide
        // whether more pages exist, so the two must change together.
        String Url = "http://203.0.113.10:8080/chcloud/appOto/getProd.do?USERID=" + userId + "&PRODNAME=" + prodName + "&SHOPID=" + shopId + "&PAGE=" + page + "&NUM=" + 15 + "&FKEY=" + fKey + "&TIMESTAMP=" + timeStamp;
        c2BHttpRequest.getHttpResponse(Url, 1);
    }

    @Override
    protected void initEvent() {
        adapter = new GoodSearchItemAdapter(this, data, this);
        // With no item animator, notifyDataSetChanged redraws the grid without change animations.
        rvGood.setItemAnimator(null);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the layout manager from reshuffling items on its own; the scroll
        // listener below rebalances the columns instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvGood.setLayoutManager(layoutManager);
        rvGood.addItemDecoration(new GoodSearchDivider(this, 10, 2));
        rvGood.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int[] completePos = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(completePos);
                // When scrolling stops with item 1 as the first fully visible item in either
                // column, so the list is back near its top, span assignments are recomputed to
                // close gaps left by uneven item heights.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (completePos[0] == 1 || completePos[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        rvGood.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 and empties the list first, so the reply is
                // appended to an empty list instead of duplicating items.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // The header closes after a fixed 2000 ms, independent of when the reply arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Both branches close the load-more footer at once; a request, if sent, completes
                // later through OnResponse.
                if (moreData) {
                    if (!loadingMore) {
                        loadingMore = true;
                        initData();
                    }
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(GoodSearchResultActivity.this, "数据已全部加载完毕!");
                }
            }
        });
    }

    @OnClick({R.id.regis_back, R.id.iv_shop_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.iv_shop_cart:
                startActivity(new Intent(this, ShoppingCartActivity.class));
                break;
        }
    }

    @Override
    public void OnResponse(String response, int resqId) {
        // Only request id 1 is handled here; the cart request uses its own listener.
        if (resqId == 1) {
            // The pending flag is cleared even for a null or unparsable reply, so a failed
            // load-more can be tried again.
            loadingMore = false;
            if(response != null) {
                RsGoodList rsGoodList = DataPaser.json2Bean(response, RsGoodList.class);
                // The list changes only when parsing succeeds, the code is "101" and a data list
                // is present; otherwise page and moreData keep their values.
                if (rsGoodList != null && rsGoodList.getCode().equals("101") && rsGoodList.getData() != null) {
                    if (rsGoodList.getData().size() > 0) {

                        data.addAll(rsGoodList.getData());
                    }
                    // Page size decides continuation: 15 items move page from 1 to 2 and keep
                    // moreData true, while 7 items, or 0, mark the end.
                    if (rsGoodList.getData().size() < 15) {
                        moreData = false;
                    } else {
                        page++;
                        Log.w("123", "有余数");
                        moreData = true;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
            // The empty-state image follows the list size after every reply, failed ones included.
            if(data.size()>0){
                ivNoData.setVisibility(View.GONE);
            }else{
                ivNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    //埋一个假的id
    private static final int animateId = Integer.MAX_VALUE;
    /**
     * Full-window overlay that holds the flying snapshots; found by animateId on the decor view,
     * created on first use and reused by later animations.
     */
    private ViewGroup anim_mask_layout;

    @Override
    public void onItemClick(View view, int position) {
        // position indexes data directly, so it must come from the adapter bound to this same
        // list.
        GoodListItem goodListItem = data.get(position);
        Intent intent = new Intent(GoodSearchResultActivity.this, HJSCDetailActivity.class);
        // IDs are concatenated into strings before being put as extras.
        intent.putExtra("ShopId", "" + goodListItem.getSHOPID());
        intent.putExtra("GoodId", "" + goodListItem.getRID());
        startActivity(intent);
    }

    @Override
    public void onAddShopCartClick(final View view, int position) {

        final GoodListItem goodListItem = data.get(position);
        if (goodListItem == null) {
            return;
        }

        final String userId = PrefrenceUtils.getStringUser("userId", this);
        long timeStamp = System.currentTimeMillis();
        // A separate request object with its own listener handles the cart reply, so it never
        // reaches OnResponse above; the tapped view is captured for the animation.
        C2BHttpRequest request = new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String response, int resqId) {
                if(response != null) {
                    BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
                    if (baseModel != null) {
                        if (baseModel.getCode().equals("101")) {
                            Toast.makeText(GoodSearchResultActivity.this, "加入成功", Toast.LENGTH_SHORT).show();
                            // The animation starts only after the server answers "101"; any other
                            // code shows the server's message instead.
                            startAnimate(view);
                        } else {
                            Toast.makeText(GoodSearchResultActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        String fKey = request.getKey("" + userId, "" + timeStamp);
        // COUNT is fixed at 1, so each tap adds one unit of the product.
        String url = "http://203.0.113.10:8080/chcloud/appOto/saveShopCart?" +
                "USERID=" + userId + "&PRODID=" + goodListItem.getRID() + "&COUNT=" + 1 +
                "&FKEY=" + fKey + "&TIMESTAMP=" + timeStamp;
        request.getHttpResponse(url, 1);
    }

    /**
     * 动画
     *
     * @param animateView 源控件
     */
    private void startAnimate(View animateView) {
        // The decor view is the window's root, so the overlay added to it covers the whole window
        // and the snapshot can travel over the list and title bar.
        ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
        anim_mask_layout = (ViewGroup) rootView.findViewById(animateId);
        // The id lookup keeps a single overlay however many times items are added.
        if (rootView.findViewById(animateId) == null) {
            anim_mask_layout = new FrameLayout(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            anim_mask_layout.setLayoutParams(layoutParams);
            anim_mask_layout.setId(animateId);
            anim_mask_layout.setBackgroundResource(android.R.color.transparent);
            rootView.addView(anim_mask_layout);
        }

        //获取开始控件在window中的位置
        int[] startLocation = new int[2];
        animateView.getLocationInWindow(startLocation);

        final CircleImageView imageView = new CircleImageView(this);
        imageView.setReady(true);
        imageView.setBorderColor(Color.WHITE);
        imageView.setBorderWidth(0);
        // The source view's drawing cache becomes the bitmap of a circular copy placed at the same
        // window coordinates.
        animateView.buildDrawingCache();
        Bitmap bitmap = animateView.getDrawingCache();
        imageView.setImageBitmap(bitmap);
        animateView.setDrawingCacheEnabled(false);
        // The copy keeps the source's size, and its margins equal the source's window position so
        // it starts exactly over the tapped view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(animateView.getWidth(), animateView.getHeight());
        params.leftMargin = startLocation[0];
        params.topMargin = startLocation[1];
        imageView.setLayoutParams(params);
        anim_mask_layout.addView(imageView);

        //获取结束位置在window中的位置
        int[] endLocation = new int[2];
        ivShopCart.getLocationInWindow(endLocation);
        Log.e("1234", "endLocation[0] = " + endLocation[0] + " endLocation[1] = " + endLocation[1] + " ivShopCart.width = " + ivShopCart.getWidth() + " ivShopCart.height = " + ivShopCart.getHeight());
        Log.e("1234", "startLocation[0] = " + startLocation[0] + " startLocation[1] = " + startLocation[1] + " animateView.width = " + animateView.getWidth() + " animateView.height = " + animateView.getHeight());
        // dx and dy move the copy's centre onto the cart icon's centre; for example start x 100,
        // width 200 and cart x 600, width 40 give dx = 620 - 200 = 420.
        int dx = endLocation[0] + ivShopCart.getWidth() / 2 - (startLocation[0] + animateView.getWidth() / 2);
        int dy = endLocation[1] + ivShopCart.getHeight() / 2 - (startLocation[1] + animateView.getHeight() / 2);

        //动画
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(imageView, "translationX", 0, dx).setDuration(1000);
        translationXAnim.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(imageView, "translationY", 0, dy).setDuration(1000);
        // The copy shrinks to a tenth of its size while moving; scaling pivots on the view centre
        // by default, which is why the translation aims centre to centre.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 0.1f).setDuration(1000);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 0.1f).setDuration(1000);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationXAnim, translationYAnim, scaleXAnim, scaleYAnim);
        // Only the copy is removed when the animation ends; the overlay stays attached for reuse.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                anim_mask_layout.removeView(imageView);
            }
        });
        set.start();
    }

}
