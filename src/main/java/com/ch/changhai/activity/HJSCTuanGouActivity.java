/*
 * Shows a paged list of goods for one of three promotion kinds, chosen by the "TYPE" intent extra,
 * and lets the user open a good's detail page or add it to the cart. initData sends a signed
 * request for the current page of 15 items. OnResponse parses the reply on a worker thread, then
 * on the UI thread appends the items to the shared data list, advances page and sets moreData.
 * Pull-to-refresh resets page and data before reloading, while load-more requests only when
 * moreData is set and no page request is in flight. Adding to the cart sends a separate request
 * and, on code "101", flies a copy of the item image to the cart icon.
 */
package com.ch.changhai.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.GoodListItem;
import com.ch.changhai.vo.RsGoodList;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc ：惠民商城团购页面(限时秒杀)
 * 积分特价，惠民团购
 */

public class HJSCTuanGouActivity extends BaseActivity implements HttpListener {

    public static String TAG = "HJSCTuanGouActivity";


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_shop_cart)
    ImageView ivShopCart;

    /**
     * The one list behind the list view: the adapter holds this same reference, refresh clears it,
     * OnResponse appends to it, and item clicks index into it by row position.
     */
    private List<GoodListItem> data = new ArrayList<GoodListItem>();

    private GoodListAdapter adapter;

    public static boolean isRefresh = true; //下拉刷新
    /**
     * True while the last page came back full (15 items). When false, load-more only shows the
     * "all loaded" toast and sends no request.
     */
    public static boolean moreData = true; //上拉加载更多

    /**
     * One-based page number sent as PAGE. It is reset to 1 on refresh and incremented only after a
     * full page arrives.
     */
    private int page = 1;//网络请求 加载数据页数

    /**
     * First visible row, captured when load-more starts and restored by setSelection after new
     * items are appended, so the list does not jump back to the top.
     */
    private int currentPosition = 0; //当前 Item 位置
    /**
     * Set when a page request is sent and cleared at the start of OnResponse. Load-more skips a
     * new request while it is set, so the same page is not requested twice.
     */
    private boolean loading = false;

    private C2BHttpRequest c2BHttpRequest;

    /**
     * Search flag from the intent. It picks the title and is sent as SEARCHFLAG on every page
     * request.
     */
    private String TYPE;

    @Override
    protected int getContentView() {
        return R.layout.activity_hjsctuan_gou;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        ButterKnife.bind(this);
        // The activity is its own listener, so page responses (request code 1) arrive in
        // OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this,this);

        Intent intent = getIntent();
        TYPE = intent.getStringExtra("TYPE");

        // Any value other than the three cases leaves the layout's own title text in place.
        switch (TYPE){
            case "SECKILLFLAG":
                tvTitle.setText("限时秒杀");
                break;
            case "BARGAINFLAG":
                tvTitle.setText("积分特价");
                break;
            case "TUANFLAG":
                tvTitle.setText("惠民团购");
                break;
        }


    }

    @Override
    protected void initData() {

        String USERID = PrefrenceUtils.getStringUser("userId",this);
        PrefrenceUtils.getStringUser("MOBILE",this);

        String TIMESTAMP = System.currentTimeMillis()+"";

        // The key is derived from the user id and this timestamp, and the same TIMESTAMP value is
        // sent beside it, so both must come from this one variable.
        String FKEY = c2BHttpRequest.getKey(USERID,TIMESTAMP);

        loading = true;
        // NUM=15 is the page size that OnResponse compares against; changing one without the other
        // misjudges when the list has ended.
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appOto/getProd.do?USERID="+USERID+
                "&SEARCHFLAG="+TYPE+
                "&PAGE="+page+
                "&NUM=15"+
                "&FKEY="+FKEY+
                "&TIMESTAMP="+TIMESTAMP,1);

        isRefresh = false;

    }

    @Override
    protected void initEvent() {

        // Because the adapter wraps data itself, clear and addAll on data appear after
        // notifyDataSetChanged.
        adapter = new GoodListAdapter(data);
        lvMessage.setAdapter(adapter);

        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Reset paging, drop the old rows at once and re-enable load-more before
                // requesting page 1 again. Unlike load-more, this path does not check loading.
                page=1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();

                // The header closes after the delay whether or not the response has arrived; rows
                // show up later when OnResponse notifies the adapter.
                refreshlayout.finishRefresh(2000);//延迟2秒结束刷新
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                currentPosition = lvMessage.getFirstVisiblePosition();
                if(moreData){
                    //有可加载的数据
                    if (!loading) {
                        initData();
                    }
                    // Load-more finishes right away; new rows are added asynchronously in
                    // OnResponse.
                    refreshlayout.finishLoadMore();
                }else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(HJSCTuanGouActivity.this,"数据已全部加载完毕!");
                }


            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as an index into data.
                GoodListItem bean = data.get(position);

                Intent intent = new Intent(HJSCTuanGouActivity.this,HJSCDetailActivity.class);
                // Both ids are passed as strings by concatenating with "".
                intent.putExtra("ShopId",""+bean.getSHOPID());
                intent.putExtra("GoodId",""+bean.getRID());
                startActivity(intent);
            }
        });

    }

    /**
     * Handles the back button and the cart icon; the click bindings come from
     * HJSCTuanGouActivity_ViewBinding.
     */
    @OnClick({R.id.regis_back, R.id.iv_shop_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:

                finish();

                break;
            case R.id.iv_shop_cart:

                Intent intent = new Intent(HJSCTuanGouActivity.this,ShoppingCartActivity.class);
                startActivity(intent);

                break;
        }
    }

    @Override
    public void OnResponse(final String result, int requestCode) {
        // Cleared before the null check, so a failed request does not block later load-more
        // attempts.
        loading = false;

        if(result == null){
            return;
        }

        Log.e(TAG, "OnResponse: result = "+result );

        // Only JSON parsing runs on the worker thread. The list and adapter are touched only
        // inside runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final RsGoodList rsGoodList = DataPaser.json2Bean(result,RsGoodList.class);

                // Only code "101" with a non-null data list changes anything. A parse failure or
                // any other code leaves the list and paging as they were.
                if(rsGoodList != null && rsGoodList.getCode().equals("101")){
                    if(rsGoodList.getData() != null ){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(rsGoodList.getData().size() > 0){
                                    data.addAll(rsGoodList.getData());
                                }

                                // Example: 15 items move page from 1 to 2 and keep moreData true;
                                // 7 items set moreData false and leave page as is. A final page of
                                // exactly 15 needs one more request that returns 0 items before
                                // moreData turns false.
                                if(rsGoodList.getData().size() < 15){
                                    //没有更多数据
                                    moreData = false;
                                }else {
                                    //有更多数据
                                    page++;
                                    Log.w("123","有余数");
                                    moreData = true;
                                }

                                adapter.notifyDataSetChanged();
                                lvMessage.setSelection(currentPosition);
                            }
                        });
                    }
                }
            }
        }).start();

    }

    /**
     * Reads rows from the list reference given at construction and rebinds every field and the buy
     * button on each getView.
     */
    public class GoodListAdapter extends BaseAdapter {

        private List<GoodListItem> list;

        public GoodListAdapter(List<GoodListItem> list){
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
            // The row id is just the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final GoodListItem item = list.get(position);
            ViewHolder holder = null;
            // A new row is inflated only when there is no recycled view. Its child views are
            // cached in a ViewHolder stored as the tag, and recycled rows reuse that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hjsc_good_list_item,null);
                holder = new ViewHolder();
                holder.ivImg = (ImageView) convertView.findViewById(R.id.img);
                holder.tvGoodName = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tvPrice =(TextView) convertView.findViewById(R.id.tv_price);
                holder.tvProdPtn = (TextView) convertView.findViewById(R.id.tv_prodptn);
                holder.tvOriginalPrice = (TextView) convertView.findViewById(R.id.tv_origin_price);
                holder.tvSaledNum = (TextView)convertView.findViewById(R.id.tv_sale_num);
                holder.tvResidue = (TextView)convertView.findViewById(R.id.tv_residue);
                holder.tv_buy = (TextView)convertView.findViewById(R.id.tv_buy);

                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The image URL is the server image path followed by GOODSIMAGE, with first_image
            // shown if loading fails.
            Glide.with(parent.getContext())
                    .load("http://203.0.113.13:8080/images/"+item.getGOODSIMAGE())
                    .error(R.mipmap.first_image)
                    .into(holder.ivImg);

            holder.tvGoodName.setText(item.getPRODNAME());

            // "#.##" gives at most two decimals and drops trailing zeros: 12.50 becomes "12.5",
            // 12.00 becomes "12" and 3.456 becomes "3.46".
            DecimalFormat decimalFormat=new DecimalFormat("#.##");
            String price = getResources().getString(R.string.hjsc_good_price,decimalFormat.format(item.getPRICE()));
            // The formatted string resource goes through Html.fromHtml, so markup in it is
            // rendered and not shown as text.
            holder.tvPrice.setText(Html.fromHtml(price));

            String prodPtn = getResources().getString(R.string.hjsc_good_prodptn,item.getPRODPTNVAL());
            holder.tvProdPtn.setText(prodPtn);

            String originalPraise = getResources().getString(R.string.hjsc_good_origin_price,decimalFormat.format(item.getORIGINALPRICE()));
            holder.tvOriginalPrice.setText(Html.fromHtml(originalPraise));

            String sale_num = getResources().getString(R.string.hjsc_saled_num,item.getTOTALBUY());
            holder.tvSaledNum.setText(sale_num);

            String residue = getResources().getString(R.string.hjsc_residue,item.getSTOCK());
            holder.tvResidue.setText(residue);

            // The holder is copied to a final variable for the listener. The listener is set again
            // on every bind, so a recycled row's button acts on the item now shown.
            final ViewHolder finalHolder = holder;
            holder.tv_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item's selected count is set to 1, matching COUNT=1 in the cart request.
                    item.setSELECTNUM(1);
                    addShopCart(item, finalHolder.ivImg);
                }
            });

            return convertView;
        }
    }

    /**
     * Child views of one row, looked up once at inflation and reused on recycling.
     */
    private class ViewHolder {
        ImageView ivImg;
        TextView tvGoodName;
        TextView tvPrice;
        TextView tvProdPtn;
        TextView tvOriginalPrice;
        TextView tvSaledNum;
        TextView tvResidue;
        TextView tv_buy;
    }

    /**
     * 加入购物车
     */
    private void addShopCart(final GoodListItem bean, final ImageView imageView) {


        // Without an item no request is sent and no animation runs.
        if (bean == null) {
            return;
        }
        //加入购物车
        String USERID = PrefrenceUtils.getStringUser("userId",this);

        String TIMESTAMP = System.currentTimeMillis()+"";


        // Each add builds its own request object with its own listener (request code 2), so cart
        // replies never reach the activity's OnResponse or change paging state.
        C2BHttpRequest request = new C2BHttpRequest(HJSCTuanGouActivity.this,new HttpListener(){

            @Override
            public void OnResponse(String result, int requestCode) {
                if(result != null){
                    BaseModel baseModel = DataPaser.json2Bean(result,BaseModel.class);

                    if(baseModel != null){
                        // On success the toast is followed by the fly-to-cart animation from the
                        // row's image; otherwise the server's message is shown.
                        if(baseModel.getCode().equals("101")){
                            ToastUtil.show(HJSCTuanGouActivity.this,"加入成功",Toast.LENGTH_SHORT);

                            startAnimate(imageView);
                        }else {
                            ToastUtil.show(HJSCTuanGouActivity.this,baseModel.getMsg(),Toast.LENGTH_SHORT);
                        }

                    }

                }

            }
        });

        // The key is built the same way as for page requests, from the user id and this call's
        // timestamp.
        String FKEY = request.getKey(""+USERID,TIMESTAMP);

        request.getHttpResponse("http://203.0.113.13:8080/chcloud/appOto/saveShopCart?"+
                        "USERID="+USERID+
                        "&PRODID="+bean.getRID() +
                        "&COUNT="+1+
                        "&FKEY="+FKEY+
                        "&TIMESTAMP="+TIMESTAMP,2);

    }

    /**
     * 加入购物车动画方法
     */
    private void startAnimate(View v) {
        // Overlay that holds the flying image above all content.
        final ViewGroup maskLayout;// 创建自动布局。将执行动画的view添加到动画层
        // 将窗口的根布局转型成viewGroup
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        // The overlay is added to the decor view once and found again by the id Integer.MAX_VALUE,
        // so repeated adds share one overlay.
        if (rootView.findViewById(Integer.MAX_VALUE) == null) {
            maskLayout = new FrameLayout(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            maskLayout.setLayoutParams(layoutParams);
            maskLayout.setId(Integer.MAX_VALUE);
            maskLayout.setBackgroundResource(android.R.color.transparent);
            rootView.addView(maskLayout);
        } else {
            maskLayout = (ViewGroup) rootView.findViewById(Integer.MAX_VALUE);
        }
        //得到需要动画的点的坐标
        int[] location = new int[2];
        // Window coordinates of the source image. The overlay fills the decor view, so these same
        // numbers work as margins inside it.
        v.getLocationInWindow(location);

        final CircleImageView view = new CircleImageView(this);
        view.setReady(true);
        view.setBorderColor(Color.WHITE);
        view.setBorderWidth(0);

        // The source view's drawing cache becomes the bitmap of a circular copy, so the original
        // image stays in its row while the copy moves.
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();
        view.setImageBitmap(bitmap);
        v.setDrawingCacheEnabled(false);

        // The copy has the source's size and is placed at the source's position through left and
        // top margins.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(v.getWidth(), v.getHeight());
        params.leftMargin = location[0];
        params.topMargin = location[1];
        view.setLayoutParams(params);
        maskLayout.addView(view);

        int[] cartLocation = new int[2];
        ivShopCart.getLocationInWindow(cartLocation);

        // dx and dy run from the centre of the image to the centre of the cart icon. Example: an
        // image at (40,300) sized 100×100 has centre (90,350); a cart at (600,50) sized 60×60 has
        // centre (630,80); so dx=540 and dy=-270.
        int x = cartLocation[0]+ivShopCart.getWidth()/2;
        int y = cartLocation[1]+ivShopCart.getHeight()/2;

        int dx = x-(location[0]+v.getWidth()/2);
        int dy = y-(location[1]+v.getHeight()/2);

        // Only the X move uses a decelerate interpolator, while Y keeps the animator default, so
        // the copy follows a curve. Both scales shrink it from 1 to 0.1 over the same 1000 ms.
        ObjectAnimator mAnimatorTranslateX = ObjectAnimator.ofFloat(view, "translationX", 0, dx).setDuration(1000);
        mAnimatorTranslateX.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(view, "translationY", 0, dy).setDuration(1000);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, 0.1f).setDuration(1000);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, 0.1f).setDuration(1000);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(mAnimatorTranslateX, mAnimatorTranslateY, scaleX, scaleY);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only the copy is removed when the animation ends; the overlay stays for the next
                // add.
                maskLayout.removeView(view);
            }
        });

        set.start();
    }
}
