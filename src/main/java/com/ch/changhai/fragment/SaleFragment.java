/*
 * Shows a paged product list with pull-to-refresh and load-more. Each page is fetched over HTTP
 * and appended to one list that the adapter renders. onCreateView binds the views and creates the
 * request helper, then calls initData to request the first page and initEvent to install the
 * listeners. Answers come back through OnResponse, keyed by request code; the page counter, the
 * loading flag and the static moreData flag decide whether load-more sends another request. Each
 * row's buy button sends its own cart request, and on success a snapshot of the product image
 * flies toward the cart point reported by the host activity.
 */
package com.ch.changhai.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ch.changhai.R;
import com.ch.changhai.activity.HJSCActivity;
import com.ch.changhai.activity.HJSCDetailActivity;
import com.ch.changhai.activity.HJSCTuanGouActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.GoodListItem;
import com.ch.changhai.vo.RsGoodList;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 商城商品列表页面
 */

public class SaleFragment extends Fragment implements HttpListener, OnBannerListener {

  /**
   * moreData is static, so every instance shares it. It is cleared when a page returns fewer than
   * 15 items, and set again on refresh or when a full page arrives.
   */
  public static boolean moreData = true;
  public static boolean isRefresh = true;
  private List<GoodListItem> data = new ArrayList<>();
  private C2BHttpRequest c2BHttpRequest;
  /**
   * Page number sent as PAGE, starting at 1. It advances only when a full page of 15 items
   * arrives.
   */
  private int page = 1;
  private int currentPosition = 0;
  /**
   * loading is true from the moment a page request is sent until OnResponse handles code 1. While
   * it is set, load-more sends no request.
   */
  private boolean loading = false;
  /**
   * Full-window overlay on the decor view, found or created in startAnimate, that holds the flying
   * product images.
   */
  private ViewGroup anim_mask_layout;
  @BindView(R.id.scrollView_showMessages)
  ScrollView scrollViewShowMessages;
  @BindView(R.id.lv_message)
  ListView lvMessage;
  @BindView(R.id.smart_refresh)
  SmartRefreshLayout smartRefresh;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  Unbinder unbinder;

  private View mView;
  /**
   * The adapter holds the same data list object, so changes to data show up after
   * notifyDataSetChanged.
   */
  private GoodListAdapter adapter;

  @BindView(R.id.ll_tuangou)
  LinearLayout llTuanGou;

  Context mContext;
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    mView=inflater.inflate(R.layout.fragment_sale,container,false);
    // The unbinder is kept so that onDestroyView can release the bound view fields.
    unbinder=ButterKnife.bind(this,mView);
    mContext=getActivity();
    // The request helper must exist before initData runs, because initData uses it for both the
    // key and the request. This fragment receives its callbacks.
    c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
    initData();
    initEvent();
    return mView;
  }
  /**
   * Builds the product-page request from the stored user id and the current time. The page size is
   * fixed at 15, the same threshold OnResponse uses. For example, with page at 3 the query carries
   * PAGE=3&NUM=15, and the answer arrives in OnResponse with request code 1.
   */
  protected void initData() {
    Log.w("123", "正在请求Page=" + page);
    String userId = PrefrenceUtils.getStringUser("userId",mContext);
    String mobile = PrefrenceUtils.getStringUser("MOBILE",mContext);

    String timestamp = ""+System.currentTimeMillis();

    // FKEY is derived from the same timestamp string that is sent as TIMESTAMP, so both must use
    // this one value.
    String FKEY = c2BHttpRequest.getKey(userId,timestamp);
    String url = "http://203.0.113.10:8080/chcloud/appOto/getProd.do?USERID="+userId+"&PAGE="+page+"&NUM=15"
            +"&FKEY="+FKEY+"&TIMESTAMP="+timestamp;
    // loading is set before the call, so a load-more gesture made while this request is in flight
    // does not send a duplicate.
    loading = true;
    c2BHttpRequest.getHttpResponse(url,1);
    isRefresh = false;
  }

  protected void initEvent() {

    // The navigation click finishes the host activity. It is registered only on Lollipop and
    // later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (getActivity() != null) {
            getActivity().finish();
          }
        }
      });
    }

    scrollViewShowMessages.smoothScrollTo(0, 20);
    lvMessage.setFocusable(false); //避免列表自动获取焦点
    adapter = new GoodListAdapter(data);
    lvMessage.setAdapter(adapter);
    smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
    smartRefresh.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh returns to page 1 and empties the list at once, so old rows disappear before the
        // first page comes back. It also turns load-more back on. finishRefresh(2000) ends the
        // spinner after that delay whether or not the answer has arrived.
        page = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        moreData = true;
        initData();
        refreshLayout.finishRefresh(2000);
      }
    });
    smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // A request is sent only when more data exists and none is in flight. In every case the
        // indicator is closed after one second, and when nothing is left a toast says all data has
        // been loaded.
        if (moreData) {
          if (!loading) {
            initData();
          }
          refreshLayout.finishLoadMore(1000);
        } else {
          refreshLayout.finishLoadMore(1000);
          ToastUtil.showMessage(mContext, "数据已全部加载完毕!");
        }
      }
    });
    lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes data directly, since no header views are added to this list.
        GoodListItem vo = data.get(position);
        Intent intent = new Intent(mContext, HJSCDetailActivity.class);
        intent.putExtra("ShopId",""+vo.getSHOPID());
        intent.putExtra("GoodId",""+vo.getRID());
        startActivity(intent);
      }
    });

    // Clips the group-buy layout to 5dp rounded corners. The shape is computed from the view's
    // size whenever the outline is queried, so it follows layout changes.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//给团购的布局增加圆角轮廓
      llTuanGou.setOutlineProvider(new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int dim = Util.dip2px(mContext,5);
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), dim);
          }
        }
      });
    }

  }

  /**
   * Each of the three bound views opens the same activity, and only the TYPE extra differs.
   */
  @OnClick({R.id.ll_xsms, R.id.ll_jftj, R.id.ll_hmtg})
  public void onViewClicked(View view) {
    Intent intent=new Intent(mContext, HJSCTuanGouActivity.class);
    switch (view.getId()) {
      case R.id.ll_xsms:
        intent.putExtra("TYPE","SECKILLFLAG");
        break;
      case R.id.ll_jftj:
        intent.putExtra("TYPE","BARGAINFLAG");
        break;
      case R.id.ll_hmtg:
        intent.putExtra("TYPE","TUANFLAG");
        break;
    }
    startActivity(intent);
  }

  /**
   * Renders each GoodListItem as a row and wires its buy button to add one unit to the cart.
   */
  public class GoodListAdapter extends BaseAdapter {
    private List<GoodListItem> list;

    public GoodListAdapter(List<GoodListItem> list) {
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
      // A new row is inflated once and its holder is cached in the view tag, and a recycled row
      // reuses that holder. Every field is rewritten on each bind, and the limit label sets its
      // visibility in both branches, so values from a recycled row never leak into another.
      if (convertView == null) {
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hjsc_good_list_item, null);
        holder = new ViewHolder();
        holder.ivImg = (ImageView) convertView.findViewById(R.id.img);
        holder.tvGoodName = (TextView) convertView.findViewById(R.id.tv_title);
        holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
        holder.tvProdPtn = (TextView) convertView.findViewById(R.id.tv_prodptn);
        holder.tvOriginalPrice = (TextView) convertView.findViewById(R.id.tv_origin_price);
        holder.tvSaledNum = (TextView) convertView.findViewById(R.id.tv_sale_num);
        holder.tvResidue = (TextView) convertView.findViewById(R.id.tv_residue);
        holder.tv_buy = (TextView) convertView.findViewById(R.id.tv_buy);
        holder.tv_limit = (TextView) convertView.findViewById(R.id.tv_limit);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      // The image name from the item is appended to the server's image path, and a local
      // placeholder is shown if loading fails.
      Glide.with(parent.getContext())
              .load("http://203.0.113.10:8080/images/" + item.getGOODSIMAGE())
              .diskCacheStrategy(DiskCacheStrategy.SOURCE)
              .error(R.mipmap.first_image)
              .into(holder.ivImg);

      holder.tvGoodName.setText(item.getPRODNAME());
      // "#.##" keeps at most two decimals and drops trailing zeros: 12.0 becomes "12", 12.5 stays
      // "12.5" and 3.456 becomes "3.46".
      DecimalFormat decimalFormat = new DecimalFormat("#.##");//最多保留两位小数
      String price = decimalFormat.format(item.getPRICE());//返回字符串格式
      String pText = getResources().getString(R.string.hjsc_good_price, price);
      // The formatted resource string is passed through Html.fromHtml, so any markup in the price
      // template is applied.
      holder.tvPrice.setText(Html.fromHtml(pText));
      String cText = getResources().getString(R.string.hjsc_good_prodptn, item.getPRODPTNVAL());
      holder.tvProdPtn.setText(cText);
      String oPrice = decimalFormat.format(item.getORIGINALPRICE());//返回字符串格式
      String pText2 = getResources().getString(R.string.hjsc_good_origin_price, oPrice);
      holder.tvOriginalPrice.setText(Html.fromHtml(pText2));
      String saled = getResources().getString(R.string.hjsc_saled_num, item.getTOTALBUY());
      holder.tvSaledNum.setText(saled);
      String residue = getResources().getString(R.string.hjsc_residue, item.getSTOCK());
      holder.tvResidue.setText(residue);
      // A limit below 1 hides the label, while a limit of 3, for example, shows "限购3件".
      if (item.getLIMITFLAG() < 1) {
        holder.tv_limit.setVisibility(View.GONE);
      } else {
        holder.tv_limit.setText("限购"+item.getLIMITFLAG()+"件");
        holder.tv_limit.setVisibility(View.VISIBLE);
      }

      // An effectively final copy of the holder lets the click listener capture it. The listener
      // is replaced on every bind, so it always points at the row's current item and image.
      final ViewHolder finalHolder = holder;
      holder.tv_buy.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // SELECTNUM is set to 1 on the item, and the request itself always sends COUNT=1.
          item.setSELECTNUM(1);//通过selectNum传递进货物的数量
          addShopCart(item, finalHolder.ivImg);
        }
      });
      return convertView;
    }

    /**
     * Sends the cart request through its own request object and inline listener, so the answer is
     * handled here and not in the fragment's OnResponse. Code "101" counts as success: it shows a
     * toast and animates the row image toward the cart. A null item returns without a request, and
     * a null or unparsable answer shows nothing.
     */
    private void addShopCart(final GoodListItem item, final ImageView img) {
      if (item == null) {
        return;
      } else {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String timestamp = "" + System.currentTimeMillis();
        C2BHttpRequest c2BHttpRequest = new C2BHttpRequest((Activity) mContext, new HttpListener() {
          @Override
          public void OnResponse(String result, int requestCode) {
            if (result != null) {
              BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
              if (baseModel != null) {
                if (baseModel.getCode().equals("101")) {
                  ToastUtil.show(mContext, "加入成功", Toast.LENGTH_SHORT);
                  startAnimate(img);//加入购物车成功后播放动画
                } else {
                  ToastUtil.show(mContext, baseModel.getMsg(), Toast.LENGTH_SHORT);
                }
              }
            }
          }
        });
        String FKEY = c2BHttpRequest.getKey(userId + "", timestamp);
        String url = "http://203.0.113.10:8080/chcloud/appOto/saveShopCart?USERID=" + userId
                + "&PRODID=" + item.getRID() + "&COUNT=1"
                + "&FKEY=" + FKEY + "&TIMESTAMP=" + timestamp;
        c2BHttpRequest.getHttpResponse(url, 2);
      }
    }

    class ViewHolder {
      ImageView ivImg;
      TextView tvGoodName;
      TextView tvPrice;
      TextView tvProdPtn;
      TextView tvOriginalPrice;//团购商品的原价
      TextView tvSaledNum;//已售销量
      TextView tvResidue;//团购商品的剩余数量
      TextView tv_buy;
      TextView tv_limit;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the bound view fields. After this call they are null until the view is created
    // again.
    unbinder.unbind();
  }

  /**
   * Handles answers sent through the fragment's own request object, keyed by the code passed when
   * each request was made.
   */
  @Override
  public void OnResponse(String result, int requestCode) {
    switch (requestCode) {
      case 1: {
        // loading is cleared before any check, so a failed or empty answer still lets a later
        // load-more request again.
        loading = false;
        if (result != null) {
          RsGoodList rsGoodList = DataPaser.json2Bean(result, RsGoodList.class);
          if (rsGoodList != null) {
            if (rsGoodList.getCode().equals("101")) {
              if (rsGoodList.getData() != null) {
                if (rsGoodList.getData().size() > 0) {
                  data.addAll(rsGoodList.getData());
                }
                // Exactly 15 items advance the page and keep load-more on. Fewer items, including
                // zero, mark the end. For example, 15 items on page 1 move page to 2, while 9
                // items clear moreData and leave page unchanged.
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
          }
        }
        break;
      }
      // Applies the same "101" success test as addShopCart for an answer with request code 2, but
      // without the animation.
      case 2: {
        if (result != null) {
          BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
          if (model != null) {
            if (model.getCode().equals("101")) {
              ToastUtil.show(mContext, "加入成功", Toast.LENGTH_SHORT);
            } else {
              ToastUtil.show(mContext, model.getMsg(), Toast.LENGTH_SHORT);
            }
          }
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  public void OnBannerClick(int position) {}


  /**
   * Finds the overlay on the decor view by id Integer.MAX_VALUE, or creates it once, so repeated
   * adds share one layer. It then places a round copy of the start view at the same window
   * position and animates it to the cart.
   */
  private void startAnimate(View startView) {
    ViewGroup rootView = (ViewGroup) ((Activity) mContext).getWindow().getDecorView();

    anim_mask_layout = (ViewGroup) rootView.findViewById(Integer.MAX_VALUE);//找到这个ViewGroup

    if (rootView.findViewById(Integer.MAX_VALUE) == null) {
      anim_mask_layout = new FrameLayout(mContext);//创建一个Id为Integer.MAX_VALUE的FrameLayout作为动画层
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      anim_mask_layout.setLayoutParams(layoutParams);
      anim_mask_layout.setId(Integer.MAX_VALUE);
      anim_mask_layout.setBackgroundResource(android.R.color.transparent);
      rootView.addView(anim_mask_layout);
    }

    //安卓中的坐标系以左上角为原点，向右为x轴正方向，向下为y轴正方向
    //控件在窗口中的坐标
    int[] loc_start = new int[2];
    // The window coordinates serve as margins inside the overlay, because the overlay fills the
    // decor view, whose origin is the window origin.
    startView.getLocationInWindow(loc_start);

    int[] loc_screen = new int[2];
    startView.getLocationOnScreen(loc_screen);

    ((HJSCActivity)mContext).tvLogStart.setText("good window x = " + loc_start[0] + " window y = " + loc_start[1] + " screen x = " + loc_screen[0] + " screen y = " + loc_screen[1]);

    CircleImageView imageView = new CircleImageView(mContext);
    imageView.setReady(true);
    imageView.setBorderColor(0xFFFFFFFF);//0xaarrggbb
    imageView.setBorderWidth(0);
    startView.buildDrawingCache();//未开启绘图缓存时需手动构建，否则取不到位图
    imageView.setImageBitmap(startView.getDrawingCache());
    startView.setDrawingCacheEnabled(false);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Util.dip2px(mContext,80),Util.dip2px(mContext,80));//窗口的起始距离（是穿过状态栏的距离）
    layoutParams.leftMargin = loc_start[0];
    layoutParams.topMargin = loc_start[1];
    imageView.setLayoutParams(layoutParams);
    anim_mask_layout.addView(imageView);
    //终点的坐标
    int[] loc_end = ((HJSCActivity) mContext).getShopCartCoordinate();

    //两点之间的距离差
    int dx = loc_end[0] - (loc_start[0] + startView.getWidth() / 2);
    int dy = loc_end[1] - (loc_start[1] + startView.getHeight() / 2);

    // All four animators run for 1000ms together. Only the X move decelerates, so the path curves
    // while the image shrinks from full size to 10%.
    ObjectAnimator moveX = ObjectAnimator.ofFloat(imageView, "translationX", 0, dx).setDuration(1000);
    moveX.setInterpolator(new DecelerateInterpolator());
    ObjectAnimator moveY = ObjectAnimator.ofFloat(imageView, "translationY", 0, dy).setDuration(1000);

    ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0.1f).setDuration(1000);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0.1f).setDuration(1000);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(moveX, moveY, scaleX, scaleY);
    // The copy is removed when the animation ends, so images do not pile up; the overlay itself
    // stays in place for reuse.
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        anim_mask_layout.removeView(imageView);
      }
    });
    animatorSet.start();
  }
}
