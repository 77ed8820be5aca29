/*
 * Shows the user's cart as an expandable list of shops, each holding goods, loaded from the server
 * 15 shops per page. initData sends a GET for the current page, and OnResponse (request code 1)
 * appends the shops, advances the page after a full page and recomputes the totals. The adapter
 * calls back into the check, count and delete methods; each count or delete change posts to the
 * server through its own listener and changes local data only when the reply code is "101".
 * calulate walks every chosen good to refresh the total price, the pay button and the title.
 * Pull-to-refresh, becoming visible, being unhidden and an OK result from order confirmation all
 * reset page to 1, clear groups and reload.
 */
package com.ch.changhai.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.HJSCDetailActivity;
import com.ch.changhai.activity.SaleDetailsConfirmOrderActivity;
import com.ch.changhai.activity.ShopActivity;
import com.ch.changhai.adapter.ShopcatAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.CustomExpandableListView;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.GoodListItem;
import com.ch.changhai.vo.RsShopCartV0;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车页面
 */

public class ShopCartFragment extends Fragment implements HttpListener, ShopcatAdapter.GroupEditorListener, ShopcatAdapter.CheckInterface, ShopcatAdapter.ModifyCountInterface{

    /**
     * Static, so every instance of this fragment shares it. OnResponse sets it false when a page
     * returns fewer than 15 shops, and the load-more listener then shows a toast instead of
     * requesting.
     */
    public static boolean moreData = true;
    @BindView(R.id.share_goods)
    TextView shareGoods;
    @BindView(R.id.collect_goods)
    TextView collectGoods;
    @BindView(R.id.share_info)
    LinearLayout shareInfo;
    @BindView(R.id.del_goods)
    TextView delGoods;
    @BindView(R.id.order_info)
    LinearLayout orderInfo;
    @BindView(R.id.go_pay)
    TextView goPay;
    /**
     * Static; initData sets it false after sending each request.
     */
    public static boolean isRefresh = true;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.listView)
    CustomExpandableListView listView;
    @BindView(R.id.all_checkBox)
    CheckBox allCheckBox;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.layout_empty_shopcart)
    LinearLayout empty_shopcart;
    @BindView(R.id.ll_cart)
    RelativeLayout llCart;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private View mView;
    private Unbinder unbinder;
    private ShopcatAdapter adapter;
    private Context mContext;
    /**
     * 1-based page number sent as PAGE. It advances only after a reply that holds exactly 15 or
     * more shops.
     */
    private int page = 1;
    /**
     * Shops with their goods. It is handed to the adapter when the adapter is built, and every
     * change here is followed by notifyDataSetChanged so the list redraws.
     */
    private List<RsShopCartV0.ShopCart> groups;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Set to the first visible list position each time load-more fires.
     */
    private int currentPosition = 0;
    /**
     * True from the moment a page request is sent until OnResponse handles request code 1, so a
     * load-more gesture sends no second request while one is pending.
     */
    private boolean loading = false;
    /**
     * Sum of price times count over the chosen goods, rebuilt from zero by calulate.
     */
    private double mtotalPrice = 0.00;
    /**
     * Number of chosen goods (entries, not quantities) from the last calulate. The delete and pay
     * buttons read it to refuse an empty selection.
     */
    private int mtotalCount = 0;
    /**
     * Toggled by the edit button each time it is tapped.
     */
    private boolean flag = false;
    /**
     * True only between onCreateView and onDestroyView. The visibility callback checks it so it
     * never touches the adapter or views before they exist or after they are unbound.
     */
    private boolean isUpdateOnVisiable = false;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The views must be bound before initEvent configures them, and groups must exist before
        // initEvent hands it to the adapter.
        mView = inflater.inflate(R.layout.activity_shopping_car, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        groups = new ArrayList<RsShopCartV0.ShopCart>();
        initData();
        initEvent();
        // Set last, so visibility changes trigger a reload only after the views and the adapter
        // are ready.
        isUpdateOnVisiable = true;
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("1234","setUserVisibleHint isVisibleToUser = "+isVisibleToUser);
        // With a ViewPager this callback can run before onCreateView, when adapter is still null;
        // the flag check prevents that. A visible or hidden change both reload page 1 from an
        // empty list.
        if(isUpdateOnVisiable && getActivity() != null){
            page = 1;
            moreData = true;
            groups.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("1234","onHiddenChanged hidden = "+hidden);
        // Runs when show or hide transactions toggle this fragment; each time it is shown again
        // the cart is reloaded from page 1.
        if(!hidden && getActivity() != null){
            page = 1;
            moreData = true;
            groups.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
    }

    protected void initData() {

        // The signing key FKEY is built from the user id and the same timestamp that is sent as
        // TIMESTAMP, so both values must come from this one reading.
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String currentTime = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey(userId, currentTime);
        // Cleared in OnResponse for request code 1, the code given to this request so its reply is
        // told apart from the count and delete replies (code 3).
        loading = true;
        // NUM is 15, and OnResponse uses the same 15 to decide whether another page exists; change
        // both together.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appOto/shopCartlist?" +
                "USERID=" + userId + "&PAGE=" + page + "&NUM=" + 15 + "&FKEY=" + fkey
                + "&TIMESTAMP=" + currentTime, 1);
        isRefresh = false;
    }

    protected void initEvent() {
        // The edit button is hidden, so the tv_edit click branch is reached only if this
        // visibility is changed elsewhere.
        tvEdit.setVisibility(View.GONE);
        adapter = new ShopcatAdapter(groups, mContext);
        adapter.setCheckInterface(this);
        adapter.setModifyCountInterface(this);
        adapter.setGroupEditorListener(this);
        listView.setGroupIndicator(null);
        // Expanding here covers only the groups present now; OnResponse repeats the expansion
        // after each page arrives.
        listView.setAdapter(adapter);
        //默认展开
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }


        //点击店铺进入店铺详情
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView arg0, View arg1, int groupPosition, long id) {
                Intent intent = new Intent(mContext, ShopActivity.class);
                RsShopCartV0.ShopCart shopCart = (RsShopCartV0.ShopCart) adapter.getGroup(groupPosition);
                if (shopCart != null) {
                    // SHOPID is concatenated with "" so the extra is always stored as a String.
                    intent.putExtra("ShopId", "" + shopCart.getSHOPID());
                    intent.putExtra("ShopName", shopCart.getSHOPNAME());
                    startActivity(intent);
                }
                // Returning true consumes the click, so tapping a shop header opens the shop and
                // never collapses its goods.
                return true;
            }
        });

        //点击进入商品详情页
        adapter.setClickListener(new ShopcatAdapter.ClickListener() {

            @Override
            public void onChildClick(View view, int groupPosition, int childPosition) {
                Intent intent = new Intent(mContext, HJSCDetailActivity.class);
                RsShopCartV0.ShopCart shopCart = (RsShopCartV0.ShopCart) adapter.getGroup(groupPosition);
                RsShopCartV0.ShopCartGood product = (RsShopCartV0.ShopCartGood) adapter.getChild(groupPosition, childPosition);
                // Both the shop and the good are needed, since the detail screen receives the shop
                // id and the product id.
                if (shopCart != null && product != null ) {
                    intent.putExtra("ShopId", "" + shopCart.getSHOPID());
                    intent.putExtra("GoodId", "" + product.getPRODID());
                    startActivity(intent);
                }

            }
        });

        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset order matters: page back to 1, the list emptied and redrawn, then moreData
                // restored before the new request goes out.
                page = 1;
                groups.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // The refresh animation ends after one second whether or not the reply has
                // arrived.
                refreshlayout.finishRefresh(1000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPosition = listView.getFirstVisiblePosition();
                // When a request is already pending nothing new is sent, but the load-more
                // animation is still ended.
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

    }

    @Override
    public void onResume() {
        super.onResume();
        // 设置购物车数量
        setCartNum();
    }

    /**
     * 设置购物车的数量
     * showCartNum
     */
    private void setCartNum() {
        // Counts goods as entries across all shops, ignoring quantities; for example shops with 3
        // and 1 goods give a title of 4. It also sets every shop's chosen flag to the current
        // state of the select-all box.
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            RsShopCartV0.ShopCart group = groups.get(i);
            group.setChoosed(allCheckBox.isChecked());
            for (RsShopCartV0.ShopCartGood product : group.getProdList()) {
                count++;
            }
        }
        // An empty cart goes through clearCart, which shows a zero count in the title.
        if (count == 0) {
            clearCart();
        } else {
            tvTitle.setText("购物车(" + count + ")");
        }
    }

    /**
     * 清空
     * clearCart
     */
    private void clearCart() {
        // Only the title is reset; the list, totals and buttons are left as they are.
        tvTitle.setText("购物车(" + 0 + ")");
    }

    @OnClick({R.id.regis_back, R.id.tv_edit, R.id.all_checkBox, R.id.go_pay,R.id.del_goods,R.id.share_goods,R.id.collect_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                ((Activity) mContext).finish();
                break;
            case R.id.tv_edit:
                // Flips the edit mode and then flips each shop's editor flag to match.
                flag = !flag;
                setActionBarEditor();
                setVisiable();
                break;
            case R.id.all_checkBox:
                doCheckAll();
                break;
            case R.id.del_goods:
                // mtotalCount is whatever the last calulate produced, so the check relies on
                // calulate having run after the last selection change.
                if(mtotalCount == 0){
                    Util.showToast(mContext,"请选择要删除的商品");
                    return;
                }
                AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                dialog.setMessage("确认要删除该商品吗?");
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Only the positive button deletes; the negative button just
                                // closes the dialog.
                                doDelete();
                            }
                        });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        });
                dialog.show();
                break;
            case R.id.go_pay:
                if(mtotalCount == 0){
                    Util.showToast(mContext,"请选择要支付的商品");
                    return;
                }

                AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                // "#.##" prints at most two decimals and drops trailing zeros, so 12.50 shows as
                // "12.5" and 10.00 as "10".
                DecimalFormat df = new DecimalFormat("#.##");
                alertDialog.setMessage("总计:" + mtotalCount + "种商品，" + df.format(mtotalPrice) + "元");
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "支付",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                // Builds one order item per chosen good across all shops.
                                // SELECTNUM takes the cart quantity, RID and PRODNUM both come
                                // from the product id, CARTID takes the cart entry's RID and
                                // SHOPID comes from the enclosing shop.
                                GoodListItem item;
                                List<GoodListItem> goodListItems = new ArrayList<GoodListItem>();
                                for(int i =0;i < groups.size();i++){
                                    RsShopCartV0.ShopCart shopCart = groups.get(i);
                                    List<RsShopCartV0.ShopCartGood> prodList = shopCart.getProdList();
                                    for(int j = 0;j<prodList.size();j++){
                                        RsShopCartV0.ShopCartGood good = prodList.get(j);
                                        if(good.isChoosed() ==true){
                                            item = new GoodListItem();
                                            item.setPRICE(good.getPRICE());
                                            item.setORIGINALPRICE(good.getORIGINALPRICE());
                                            item.setPRODPTNVAL(good.getPRODPTNVAL());
                                            item.setGOODSIMAGE(good.getGOODSIMAGE());
                                            item.setSELECTNUM(good.getCOUNT());
                                            item.setRID(good.getPRODID());
                                            item.setPRODNAME(good.getPRODNAME());
                                            item.setPRODNUM(String.valueOf(good.getPRODID()));
                                            item.setSTOCK(good.getSTOCK());
                                            item.setCARTID(good.getRID());
                                            item.setSHOPID(shopCart.getSHOPID());
                                            goodListItems.add(item);
                                        }
                                    }
                                }

                                Intent intent = new Intent(mContext,SaleDetailsConfirmOrderActivity.class);
                                // The ArrayList is serializable; the cast selects the Serializable
                                // overload of putExtra.
                                intent.putExtra("data", (Serializable) goodListItems);
                                // Request code 1 is matched in onActivityResult, which reloads the
                                // cart when the order screen returns RESULT_OK.
                                startActivityForResult(intent,1);

                            }
                        });
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        });
                alertDialog.show();

                break;
        }
    }

    private void doDelete() {
        // Each chosen good is deleted on the server through childDelete (delProdById) and taken
        // out of the local lists at once. A shop flagged chosen goes as a whole, and chosen goods
        // are taken out of every shop that stays.
        List<RsShopCartV0.ShopCart> deleteGroup = new ArrayList<>();//待删除的组元素
        for (int i = 0; i < groups.size(); i++) {
            RsShopCartV0.ShopCart group = groups.get(i);
            if (group.isChoosed()) {
                deleteGroup.add(group);
            }

            List<RsShopCartV0.ShopCartGood> toBeDeleteProducts = new ArrayList<RsShopCartV0.ShopCartGood>();//待删除的子元素
            List<RsShopCartV0.ShopCartGood> childs = group.getProdList();
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).isChoosed()) {
                    toBeDeleteProducts.add(childs.get(j));
                    childDelete(i, j);
                }
            }

            childs.removeAll(toBeDeleteProducts);
        }

        // Shops flagged chosen are dropped here at once, even though their goods' server deletions
        // may still be in flight.
        groups.removeAll(deleteGroup);
        // setCartNum runs before calulate: it refreshes the title from the remaining goods and
        // resets each shop's chosen flag to the select-all state, then calulate rebuilds the
        // totals.
        setCartNum();
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * 组选中
     *
     * @param groupPosition
     * @param isChecked
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {

        // Every good in the shop takes the new state. The shop's own chosen flag is not set here,
        // and isCheckAll reads only shop flags.
        List<RsShopCartV0.ShopCartGood> childs = groups.get(groupPosition).getProdList();
        for (int i = 0; i < childs.size(); i++) {
            childs.get(i).setChoosed(isChecked);
        }

        // With no shops at all isCheckAll returns true, so the select-all box becomes checked.
        if (isCheckAll()) {
            allCheckBox.setChecked(true);
        } else {
            allCheckBox.setChecked(false);
        }

        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * 全选
     *
     * @return
     */
    private boolean isCheckAll() {

        // Only shop-level flags are read; a shop whose goods are all chosen but whose own flag is
        // false counts as unchosen.
        for (RsShopCartV0.ShopCart group : groups) {
            if (!group.isChoosed()) {
                return false;
            }
        }

        return true;
    }

    /**
     * 子条目选中
     *
     * @param groupPosition
     * @param childPosition
     * @param isChecked
     */
    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        RsShopCartV0.ShopCart group = groups.get(groupPosition);
        List<RsShopCartV0.ShopCartGood> childs = group.getProdList();
        // Every good, the clicked one included, is compared with the new state. Example: goods A
        // chosen and B not; checking B makes both chosen, so the shop becomes chosen; unchecking A
        // instead leaves A and B different, so the shop is unchosen.
        boolean allChildSameState = true;
        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).isChoosed() != isChecked) { //判断该组下面的所有子元素是否是同一种状态,都是true或者false
                allChildSameState = false;
                break;
            }

        }

        if (allChildSameState) {
            group.setChoosed(isChecked);// 如果子元素状态相同,那么对应的组元素也设置成这一种的同一状态
        } else {
            group.setChoosed(false); //如果子元素状态不相同，那么让其组元素一直为未选中状态
        }

        if (isCheckAll()) {
            allCheckBox.setChecked(true);// 全选
        } else {
            allCheckBox.setChecked(false);// 反选
        }

        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * 增加
     *
     * @param groupPosition
     * @param childPosition
     * @param showCountView
     * @param isChecked
     */
    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // The good is read through the adapter at the given positions, and the new count is worked
        // out before sending; a COUNT of 3 sends 4.
        final RsShopCartV0.ShopCartGood good = (RsShopCartV0.ShopCartGood) adapter.getChild(groupPosition, childPosition);
        int currentCount = good.getCOUNT(); //获取当前值
        currentCount++;
        final int count = currentCount;

        // A separate request object with its own listener keeps this reply out of the fragment's
        // OnResponse, which handles only request code 1.
        C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(((Activity) mContext),new HttpListener(){
            @Override
            public void OnResponse(String s, int requestCode) {
                if(s != null){
                    BaseModel baseModel = DataPaser.json2Bean(s,BaseModel.class);
                    if(baseModel != null){
                        if(baseModel.getCode().equals("101")){
                            // The local count changes only after the server answers with code
                            // "101". It takes the count that was sent, so a failed request leaves
                            // the count as it was.
                            good.setCOUNT(count);
                            adapter.notifyDataSetChanged();
                            calulate();
                        }else{
                            ToastUtil.show(mContext, baseModel.getMsg(),Toast.LENGTH_SHORT);
                        }
                    }
                }

            }
        });
        String currentTime = System.currentTimeMillis() + "";
        // The key is built from the cart entry's RID and the timestamp, the same pair sent in the
        // body.
        String fkey = c2BHttpRequest.getKey(good.getRID()+ "", currentTime);
        RequestParams paramsEntity = new RequestParams();
        paramsEntity.addBodyParameter("TIMESTAMP", currentTime);
        paramsEntity.addBodyParameter("FKEY", fkey);
        paramsEntity.addBodyParameter("RID", good.getRID()+ "");
        // The body carries the new absolute count, not a step of plus one.
        paramsEntity.addBodyParameter("COUNT", currentCount+ "");
        c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appOto/editShopCartCount?", paramsEntity,3);
    }

    /**
     * 减少
     *
     * @param groupPosition
     * @param childPosition
     * @param showCountView
     * @param isChecked
     */
    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // Same flow as doIncrease, with one less instead of one more.
        final RsShopCartV0.ShopCartGood good = (RsShopCartV0.ShopCartGood) adapter.getChild(groupPosition, childPosition);
        int currentCount = good.getCOUNT();
        // A count of 1 returns without any request, so the lowest count this method can send is 1;
        // a count of 2 sends 1.
        if(currentCount == 1){
            return;
        }else{
            currentCount--;
        }
        final int count = currentCount;

        C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(((Activity) mContext),new HttpListener(){
            @Override
            public void OnResponse(String s, int requestCode) {
                Log.e("234"," result = "+s);
                if(s != null){
                    BaseModel baseModel = DataPaser.json2Bean(s,BaseModel.class);
                    if(baseModel != null){
                        if(baseModel.getCode().equals("101")){
                            // Only a "101" reply stores the lowered count; any other code shows
                            // the server message and keeps the old one.
                            good.setCOUNT(count);
                            adapter.notifyDataSetChanged();
                            calulate();
                        }else{
                            ToastUtil.show(mContext, baseModel.getMsg(),Toast.LENGTH_SHORT);
                        }
                    }
                }

            }
        });
        String currentTime = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey(good.getRID()+ "", currentTime);
        RequestParams paramsEntity = new RequestParams();
        paramsEntity.addBodyParameter("TIMESTAMP", currentTime);
        paramsEntity.addBodyParameter("FKEY", fkey);
        paramsEntity.addBodyParameter("RID", good.getRID()+ "");
        paramsEntity.addBodyParameter("COUNT", currentCount+ "");
        c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appOto/editShopCartCount?", paramsEntity,3);
    }

    /**
     * 直接修改数量
     *
     * @param groupPosition
     * @param childPosition
     * @param showCountView
     * @param isChecked
     */
    @Override
    public void doUpdate(int groupPosition, int childPosition, final View showCountView, boolean isChecked, final int count) {
        // count is the value entered through the adapter and is sent unchanged.
        final RsShopCartV0.ShopCartGood good = (RsShopCartV0.ShopCartGood) adapter.getChild(groupPosition, childPosition);
        C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(((Activity) mContext),new HttpListener(){
            @Override
            public void OnResponse(String s, int requestCode) {
                if(s != null){
                    BaseModel baseModel = DataPaser.json2Bean(s,BaseModel.class);
                    if(baseModel != null){
                        if(baseModel.getCode().equals("101")){
                            good.setCOUNT(count);
                            adapter.notifyDataSetChanged();
                            calulate();
                        }else{
                            ((TextView)showCountView).setText(good.getCOUNT()+"");
                            ToastUtil.show(mContext, baseModel.getMsg(),Toast.LENGTH_SHORT);
                        }
                    }
                }

            }
        });
        String currentTime = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey(good.getRID()+ "", currentTime);
        RequestParams paramsEntity = new RequestParams();
        paramsEntity.addBodyParameter("TIMESTAMP", currentTime);
        paramsEntity.addBodyParameter("FKEY", fkey);
        paramsEntity.addBodyParameter("RID", good.getRID()+ "");
        paramsEntity.addBodyParameter("COUNT", count + "");
        c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appOto/editShopCartCount?", paramsEntity,3);

    }

    /**
     * 删除商品
     *
     * @param groupPosition
     * @param childPosition
     */
    @Override
    public void childDelete(final int groupPosition, final int childPosition) {
        // The shop, its goods list and the good are captured now, so the reply handler acts on
        // these same objects even if positions shift meanwhile.
        final RsShopCartV0.ShopCart group = groups.get(groupPosition);
        final List<RsShopCartV0.ShopCartGood> prodList = group.getProdList();
        final RsShopCartV0.ShopCartGood good = prodList.get(childPosition);

        C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(((Activity) mContext),new HttpListener(){
            @Override
            public void OnResponse(String s, int requestCode) {
                if(s != null){
                    BaseModel baseModel = DataPaser.json2Bean(s,BaseModel.class);
                    if(baseModel != null){
                        if(baseModel.getCode().equals("101")){
                            // The good and its shop are removed by reference, wherever they stand
                            // when the response arrives. A group is removed once its last good is
                            // gone, so no empty shop header is left.
                            prodList.remove(good); // 子条目删除
                            if (prodList.size() == 0) {
                                groups.remove(group); //组条目删除
                            }
                            adapter.notifyDataSetChanged();
                            calulate();
                        }else{
                            ToastUtil.show(mContext, baseModel.getMsg(),Toast.LENGTH_SHORT);
                        }
                    }
                }

            }
        });
        String currentTime = System.currentTimeMillis() + "";
        // Signed with the cart entry's RID, the only id sent to the delete endpoint.
        String fkey = c2BHttpRequest.getKey(good.getRID()+ "", currentTime);
        RequestParams paramsEntity = new RequestParams();
        paramsEntity.addBodyParameter("TIMESTAMP", currentTime);
        paramsEntity.addBodyParameter("FKEY", fkey);
        paramsEntity.addBodyParameter("RID", good.getRID()+ "");
        c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appOto/delProdById?", paramsEntity,3);

    }

    /**
     * Per-shop edit events from the adapter are accepted and ignored.
     */
    @Override
    public void groupEditor(int groupPosition) {
    }

    /**
     * 设置编辑
     */
    private void setActionBarEditor() {
        // Each shop's editor flag is flipped on its own, so the shops stay in step only if they
        // all started with the same value.
        for (int i = 0; i < groups.size(); i++) {
            RsShopCartV0.ShopCart group = groups.get(i);
            if (group.isActionBarEditor()) {
                group.setActionBarEditor(false);
            } else {
                group.setActionBarEditor(true);
            }
        }

        adapter.notifyDataSetChanged();

    }

    /**
     * 全选和反选
     */
    private void doCheckAll() {
        // The box has already toggled when its click arrives, so isChecked gives the new state,
        // and every shop and good is set to it.
        for (int i = 0; i < groups.size(); i++) {
            RsShopCartV0.ShopCart group = groups.get(i);
            group.setChoosed(allCheckBox.isChecked());
            List<RsShopCartV0.ShopCartGood> childs = group.getProdList();
            for (int j = 0; j < childs.size(); j++) {
                childs.get(j).setChoosed(allCheckBox.isChecked());
            }

        }
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * 计算选中商品的数量和总价
     */
    private void calulate() {
        // Totals are rebuilt from zero on each call. Example: chosen goods priced 2.5 with count 4
        // and 10 with count 1 give a count of 2 and a price of 20, shown as "￥20" with a pay label
        // of 2.
        mtotalPrice = 0.00;
        mtotalCount = 0;
        for (int i = 0; i < groups.size(); i++) {
            List<RsShopCartV0.ShopCartGood> childs = groups.get(i).getProdList();
            for (int j = 0; j < childs.size(); j++) {
                RsShopCartV0.ShopCartGood product = childs.get(j);
                if (product.isChoosed()) {
                    mtotalCount++;
                    mtotalPrice += product.getPRICE() * product.getCOUNT();
                }

            }
        }

        DecimalFormat df = new DecimalFormat("#.##");
        totalPrice.setText("￥" + df.format(mtotalPrice));
        goPay.setText("去支付(" + mtotalCount + ")");
        // With nothing chosen the title falls back to setCartNum's count of all goods; otherwise
        // it shows the chosen count.
        if (mtotalCount == 0) {
            setCartNum();
        } else {
            tvTitle.setText("购物车(" + mtotalCount + ")");
        }

    }

    /**
     * Called after the edit toggle; it has no body.
     */
    private void setVisiable() {
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the order screen opened with code 1 and returning RESULT_OK triggers a reload from
        // page 1.
        if(requestCode ==1 && resultCode == Activity.RESULT_OK){
            page = 1;
            groups.clear();
            adapter.notifyDataSetChanged();
            initData();
        }

    }


    @Override
    public void OnResponse(String result, int requestCode) {
        // Only the page request (code 1) is handled here; count and delete replies go to their own
        // listeners. loading is cleared even when the reply is null or fails to parse.
        if (requestCode == 1) {
            loading = false;
            if (result != null) {
                RsShopCartV0 model = DataPaser.json2Bean(result, RsShopCartV0.class);
                if (model != null) {

                    if (model.getCode().equals("101")) {

                        if (model.getData() != null) {
                            if (model.getData().size() > 0) {
                                // Shops are appended, so earlier pages stay in the list.
                                groups.addAll(model.getData());
                            }
                            // Fewer than 15 shops means the last page: 7 sets moreData false,
                            // while 15 moves page from 1 to 2 for the next load.
                            if (model.getData().size() < 15) {
                                moreData = false;
                            } else {
                                page++;
                                Log.w("123","有余数");
                                moreData = true;
                            }
                            calulate();

                            //默认展开
                            for (int i = 0; i < adapter.getGroupCount(); i++) {
                                listView.expandGroup(i);
                            }

                        }
                        // Checked against the whole list, so a later page with no shops still
                        // keeps the cart visible when earlier pages had shops.
                        if (groups.size() <= 0) {
                            empty_shopcart.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            empty_shopcart.setVisibility(View.GONE);
                            llCart.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);
                        }

                    } else if (model.getCode().equals("204")) {

                        // For code "204" the empty view is shown and groups is left unchanged;
                        // calulate still refreshes the totals and title.
                        calulate();
                        empty_shopcart.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        ll_bottom.setVisibility(View.GONE);
                    }
                }
            }
            // Runs for each page reply, whatever its outcome, so the list always matches groups.
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views must not be touched, so the flag turns off the
        // visibility reload.
        unbinder.unbind();
        isUpdateOnVisiable = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter reference and the cart data are dropped, and the totals reset, when the
        // fragment is destroyed.
        adapter = null;
        groups.clear();
        mtotalPrice  = 0.00;
        mtotalCount  = 0;
    }

}
