/*
 * Shows the signed-in user's shopping cart as an expandable list, with shops as groups and their
 * goods as children, and lets the user select, change quantities, delete and check out. Cart pages
 * come from a GET request whose response arrives in OnResponse, which appends to the shared groups
 * list. That list is handed to the adapter, and each change is followed by notifyDataSetChanged.
 * The adapter calls back through the check, count and delete interfaces. Each callback changes the
 * selection flags or sends its own POST request, then calls calulate to recompute the selected
 * count, the price total and the title.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.ShopcatAdapter;
import com.ch.changhai.base.BaseActivity;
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
import com.ch.changhai.vo.RsShopCartV0.ShopCart;
import com.ch.changhai.vo.RsShopCartV0.ShopCartGood;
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

public class ShoppingCartActivity extends BaseActivity implements HttpListener, ShopcatAdapter.GroupEditorListener, ShopcatAdapter.CheckInterface, ShopcatAdapter.ModifyCountInterface {
    private static String TAG = "ShoppingCartActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.listView)
    CustomExpandableListView listView;
    @BindView(R.id.all_checkBox)
    CheckBox allCheckBox;
    @BindView(R.id.collect_goods)
    TextView collectGoods;
    @BindView(R.id.del_goods)
    TextView delGoods;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.share_goods)
    TextView shareGoods;
    @BindView(R.id.share_info)
    LinearLayout shareInfo;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.order_info)
    LinearLayout orderInfo;
    @BindView(R.id.layout_empty_shopcart)
    LinearLayout empty_shopcart;
    @BindView(R.id.ll_cart)
    RelativeLayout llCart;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * 上下文
     */
    private Context mcontext;
    /**
     * 适配器
     */
    private ShopcatAdapter adapter;
    /**
     * 组元素列表
     */
    private List<ShopCart> groups;
    /**
     * Next page number to request. It is reset to 1 before a reload and moved forward only when a
     * response returns a full page of 15 shops.
     */
    private int page = 1;
    public static boolean isRefresh = true;    //是否刷新
    /**
     * Static, so the value is shared by every instance of this screen. It is cleared when a page
     * returns fewer than 15 shops, which makes load-more show a message instead of requesting.
     */
    public static boolean moreData = true;    //是否还有更多数据

    private C2BHttpRequest c2BHttpRequest;

    private int currentPosition = 0; //记录当前滚动条位置
    /**
     * Set just before the list request and cleared at the start of OnResponse, so load-more does
     * not send a second request while one is still in flight.
     */
    private boolean loading = false;

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_shopping_car;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mcontext = this;
        // The activity is its own listener, so responses to list requests made through this
        // instance arrive in OnResponse below; the quantity and delete requests create separate
        // instances with their own listeners.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        groups = new ArrayList<>();
    }

    @Override
    protected void initData() {
        String userID = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        // The signing key is built from the user id and the same timestamp string that is sent as
        // TIMESTAMP, so both values in the query describe one request.
        String FKEY = c2BHttpRequest.getKey(userID, timestamp);
        loading = true;
        // Requests one page of 15 shops using the current page value, with tag 1. The result is
        // handled asynchronously in OnResponse, which advances page.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appOto/shopCartlist?USERID=" + userID + "&PAGE=" + page + "&NUM=15&FKEY=" + FKEY + "&TIMESTAMP=" + timestamp, 1);
        isRefresh = false;
    }

    @Override
    protected void initEvent() {
        tvEdit.setVisibility(View.GONE);
        // 适配器
        adapter = new ShopcatAdapter(groups, mcontext);
        // 设置监听器
        adapter.setCheckInterface(this);
        adapter.setModifyCountInterface(this);
        adapter.setGroupEditorListener(this);
        // 去掉分组指示箭头
        listView.setGroupIndicator(null);
        listView.setAdapter(adapter);
        // Expands whatever groups the adapter has at this point; groups loaded later are expanded
        // again in OnResponse after each page arrives.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Intent intent = new Intent(ShoppingCartActivity.this, ShopActivity.class);
                ShopCart group = (ShopCart) adapter.getGroup(groupPosition);
                if (group != null) {
                    intent.putExtra("ShopId", group.getSHOPID() + "");
                    intent.putExtra("ShopName", group.getSHOPNAME());
                    startActivity(intent);
                }
                // Returning true consumes the group click, so tapping a shop header opens the shop
                // instead of collapsing or expanding its goods.
                return true;
            }
        });
        // A tap on a child opens the goods detail screen with both the shop id and the product id.
        // Nothing happens if the adapter returns null for either position.
        adapter.setClickListener(new ShopcatAdapter.ClickListener() {
            @Override
            public void onChildClick(View view, int groupPosition, int childPosition) {
                Intent intent = new Intent(ShoppingCartActivity.this, HJSCDetailActivity.class);
                ShopCart group = (ShopCart) adapter.getGroup(groupPosition);
                ShopCartGood shopCartGood = (ShopCartGood) adapter.getChild(groupPosition, childPosition);
                if (group != null && shopCartGood != null) {
                    intent.putExtra("ShopId", group.getSHOPID() + "");
                    intent.putExtra("GoodId", shopCartGood.getPRODID() + "");
                    startActivity(intent);
                }
            }
        });
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh starts over: the page is reset, the loaded shops are dropped
                // and the list is redrawn empty before the first page is requested again.
                page = 1;
                groups.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // The header is closed after a fixed delay, whether or not the response has
                // arrived by then.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The first visible row is stored before more data is requested.
                currentPosition = listView.getFirstVisiblePosition();
                if (moreData) {
                    // If a request is already in flight, the gesture is finished without sending
                    // another one.
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore(1000);
                } else {
                    refreshlayout.finishLoadMore(1000);
                    ToastUtil.showMessage(ShoppingCartActivity.this, "数据已全部加载完毕!");
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Recounts the title every time the screen comes back to the front, including right after
        // creation when groups is still empty and the title shows 0.
        setCartNum();
    }

    /**
     * 设置购物车的数量
     */
    private void setCartNum() {
        // Counts every child line in every shop, selected or not. For example, two shops with 3
        // and 2 goods give a title count of 5.
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            ShopCart shopCart = groups.get(i);
            // Besides counting, this copies the select-all checkbox state onto each shop's chosen
            // flag, but not onto the goods.
            shopCart.setChoosed(allCheckBox.isChecked());
            for (ShopCartGood shopCartGood : shopCart.getProdList()) {
                count++;
            }
        }
        if (count == 0) {
            clearCart();
        } else {
            tvTitle.setText("购物车(" + count + ")");
        }
    }


    /**
     * 购物车数量显示为0
     */
    private void clearCart() {
        tvTitle.setText("购物车(0)");
    }

    /**
     * ButterKnife routes taps on all of these views to this one method, which then branches on the
     * view id.
     */
    @OnClick({R.id.regis_back, R.id.tv_edit, R.id.all_checkBox, R.id.share_goods, R.id.del_goods, R.id.collect_goods, R.id.go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_edit:
                flag = !flag;
                setActionBarEditor();
                setVisiable();
                break;
            case R.id.all_checkBox:
                doCheckAll();
                break;
            case R.id.share_goods://分享
                break;
            case R.id.del_goods://删除
                // mtotalCount is the number of selected lines as last computed by calulate. Zero
                // means nothing is selected, so the user is asked to pick goods and no dialog is
                // shown.
                if (mtotalCount == 0) {
                    Util.showToast(mcontext, "请选择要删除的商品");
                    return;
                }
                // Deletion runs only after the user confirms in this dialog. The cancel button has
                // an empty handler, so it simply closes the dialog.
                AlertDialog ad = new AlertDialog.Builder(mcontext).create();
                ad.setMessage("确认要删除该商品吗?");
                ad.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doDelete();
                    }
                });
                ad.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                ad.show();

                break;
            case R.id.collect_goods://采集
                break;
            case R.id.go_pay://结算
                if (mtotalCount == 0) {
                    Util.showToast(mcontext, "请选择要支付的商品");
                    return;
                }
                AlertDialog ads = new AlertDialog.Builder(mcontext).create();
                // The pattern "#.##" shows at most two decimals and drops trailing zeros: a total
                // of 11.50 is shown as 11.5, and 12.0 is shown as 12.
                DecimalFormat df1 = new DecimalFormat("#.##");
                ads.setMessage("总计:" + mtotalCount + "种商品，" + df1.format(mtotalPrice) + "元");
                ads.setButton(DialogInterface.BUTTON_POSITIVE, "支付", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Copies each selected cart line into an order item. The cart row id is
                        // carried as CARTID, the shop id is taken from the enclosing group, and
                        // the product id is used for both RID and PRODNUM.
                        List<GoodListItem> goods = new ArrayList<>();
                        for (int i = 0; i < groups.size(); i++) {
                            ShopCart shopCart = groups.get(i);
                            List<ShopCartGood> shopCartGoods = shopCart.getProdList();
                            for (int j = 0; j < shopCartGoods.size(); j++) {
                                ShopCartGood shopCartGood = shopCartGoods.get(j);
                                if (shopCartGood.isChoosed()) {
                                    GoodListItem goodListItem = new GoodListItem();
                                    goodListItem.setPRICE(shopCartGood.getPRICE());
                                    goodListItem.setORIGINALPRICE(shopCartGood.getORIGINALPRICE());
                                    goodListItem.setPRODPTNVAL(shopCartGood.getPRODPTNVAL());
                                    goodListItem.setGOODSIMAGE(shopCartGood.getGOODSIMAGE());
                                    goodListItem.setSELECTNUM(shopCartGood.getCOUNT());
                                    goodListItem.setRID(shopCartGood.getPRODID());
                                    goodListItem.setPRODNAME(shopCartGood.getPRODNAME());
                                    goodListItem.setPRODNUM(String.valueOf(shopCartGood.getPRODID()));
                                    goodListItem.setSTOCK(shopCartGood.getSTOCK());
                                    goodListItem.setCARTID(shopCartGood.getRID());
                                    goodListItem.setSHOPID(shopCart.getSHOPID());
                                    goods.add(goodListItem);
                                }
                            }
                        }
                        Intent intent = new Intent(mcontext, SaleDetailsConfirmOrderActivity.class);
                        // The list is an ArrayList, which implements Serializable, so it can go
                        // into the intent extra as it is.
                        intent.putExtra("data", (Serializable) goods);
                        // Request code 1 is matched in onActivityResult, where a RESULT_OK answer
                        // reloads the cart from the first page.
                        startActivityForResult(intent, 1);
                    }
                });
                ads.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                ads.show();
                break;
        }
    }

    private void doDelete() {
        // A shop is deleted from the list when its own chosen flag is set. Its goods are collected
        // separately so that they are removed only after the loop over them has finished.
        List<ShopCart> toBeDeleteGroups = new ArrayList<>(); // 待删除的组元素列表
        for (int i = 0; i < groups.size(); i++) {
            ShopCart shopCart = groups.get(i);
            if (shopCart.isChoosed()) {
                toBeDeleteGroups.add(shopCart);
            }
            List<ShopCartGood> toBeDeleteChildren = new ArrayList<>(); // 待删除的子元素列表
            List<ShopCartGood> children = shopCart.getProdList();
            for (int j = 0; j < children.size(); j++) {
                if (children.get(j).isChoosed()) {
                    toBeDeleteChildren.add(children.get(j));
                    // Each selected line also gets a server delete request. On code "101", that
                    // request's callback removes the same object from its list, and it matches by
                    // reference rather than by index, so list indexes that shift in between do not
                    // matter.
                    childDelete(i, j); // 服务器上删除
                }
            }
            // Removing the collected goods after the inner loop avoids changing the list while it
            // is being indexed.
            children.removeAll(toBeDeleteChildren);
        }
        // After the removal, the title is recounted, the list is redrawn and the totals are
        // recomputed from the remaining selections.
        groups.removeAll(toBeDeleteGroups); // 删除组元素
        // 重新设置购物车
        setCartNum();
        // 刷新listview
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * 购物车选中变发生变化
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Copies the shop's new state onto all of its goods, then decides whether the select-all
        // box should be ticked.
        ShopCart group = groups.get(groupPosition);
        List<ShopCartGood> children = group.getProdList();
        for (int i = 0; i < children.size(); i++) {
            children.get(i).setChoosed(isChecked);
        }
        // isCheckAll looks only at the shops' chosen flags, not at the individual goods.
        if (isCheckAll()) {
            allCheckBox.setChecked(true);
        } else {
            allCheckBox.setChecked(false);
        }
        // 刷新界面
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * 判断购物车商品是否全选
     */
    private boolean isCheckAll() {
        // With no shops loaded, the loop never runs and the method returns true.
        for (ShopCart shopCart : groups) {
            if (!shopCart.isChoosed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 子条目发生变化
     */
    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        ShopCart group = groups.get(groupPosition);
        List<ShopCartGood> children = group.getProdList();
        // Compares every good in the shop with the new state. If all 3 goods in a shop now match
        // isChecked, the shop takes that state; if any one differs, the shop is unticked.
        boolean allChildChecked = true;
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).isChoosed() != isChecked) {
                allChildChecked = false;
                break;
            }
        }
        if (allChildChecked) {
            group.setChoosed(isChecked);
        } else {
            group.setChoosed(false);
        }
        if (isCheckAll()) {
            allCheckBox.setChecked(true);
        } else {
            allCheckBox.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * 增加数量
     */
    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // The quantity is changed locally only after the server accepts it, so the displayed count
        // and the totals follow the server's answer.
        final ShopCartGood good = (ShopCartGood) adapter.getChild(groupPosition, childPosition);
        // For example, a stored COUNT of 2 sends COUNT=3 and stores 3 only when the response code
        // is "101". Any other code shows the server message and keeps 2.
        int count = good.getCOUNT() + 1;
        C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String result, int tag) {
                Log.e("234", " result = " + result);
                if (result != null) {
                    BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                    if (baseModel != null) {
                        if (baseModel.getCode().equals("101")) {
                            good.setCOUNT(count);
                            adapter.notifyDataSetChanged();
                            calulate();
                        } else {
                            ToastUtil.show(ShoppingCartActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }
            }
        });
        // The key is signed with the line's RID and this timestamp, and both are sent in the POST
        // body along with the RID.
        final String timestamp = System.currentTimeMillis() + "";
        String FKEY = c2BHttpRequest.getKey(good.getRID() + "", timestamp);
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("TIMESTAMP", timestamp);
        requestParams.addBodyParameter("FKEY", FKEY);
        requestParams.addBodyParameter("RID", good.getRID() + "");
        requestParams.addBodyParameter("COUNT", count + "");
        c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appOto/editShopCartCount?", requestParams, 3);
    }

    /**
     * 删减数量
     */
    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        ShopCartGood good = (ShopCartGood) adapter.getChild(groupPosition, childPosition);
        int count = good.getCOUNT();
        // Stops at a quantity of 1, so decreasing never sends a request that would lower the
        // quantity to 0.
        if (count == 1) {
            return;
        }
        final ShopCartGood good1 = good;
        // The new count is captured before the request, so the callback stores exactly the value
        // that was sent.
        int newCount = count - 1;
        C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String result, int tag) {
                Log.e("234", " result = " + result);
                if (result != null) {
                    BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                    if (baseModel != null) {
                        if (baseModel.getCode().equals("101")) {
                            good1.setCOUNT(newCount);
                            adapter.notifyDataSetChanged();
                            calulate();
                        } else {
                            ToastUtil.show(ShoppingCartActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }
            }
        });
        final String timestamp = System.currentTimeMillis() + "";
        String FKEY = c2BHttpRequest.getKey(good1.getRID() + "", timestamp);
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("TIMESTAMP", timestamp);
        requestParams.addBodyParameter("FKEY", FKEY);
        requestParams.addBodyParameter("RID", good1.getRID() + "");
        requestParams.addBodyParameter("COUNT", newCount + "");
        c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appOto/editShopCartCount?", requestParams, 3);
    }

    /**
     * 删除子条目
     */
    @Override
    public void childDelete(final int groupPosition, final int childPosition) {
        // The shop, its goods list and the good are captured as objects now, so the callback
        // removes the right item even if positions change before the response comes back.
        final ShopCart group = groups.get(groupPosition);
        final List<ShopCartGood> prodList = group.getProdList();
        final ShopCartGood good = prodList.get(childPosition);
        C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String result, int tag) {
                if (result != null) {
                    BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                    if (baseModel != null) {
                        if (baseModel.getCode().equals("101")) {
                            prodList.remove(good);
                            // A shop whose last good has been deleted is removed from the groups
                            // as well, so no empty headers remain.
                            if (prodList.size() == 0) {
                                groups.remove(group);
                            }
                            adapter.notifyDataSetChanged();
                            calulate();
                        } else {
                            ToastUtil.show(ShoppingCartActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }
            }
        });
        final String timestamp = System.currentTimeMillis() + "";
        String FKEY = c2BHttpRequest.getKey(good.getRID() + "", timestamp);
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("TIMESTAMP", timestamp);
        requestParams.addBodyParameter("FKEY", FKEY);
        requestParams.addBodyParameter("RID", good.getRID() + "");
        c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appOto/delProdById?", requestParams, 3);
    }


    /**
     * 更新购物车
     */
    @Override
    public void doUpdate(int groupPosition, int childPosition, final View showCountView, boolean isChecked, final int count) {
        // Sets a quantity typed by the user. On code "101", the new count is stored; on any other
        // code, the count view is reset to the stored COUNT and the server message is shown, which
        // undoes the typed value.
        final ShopCartGood good = (ShopCartGood) adapter.getChild(groupPosition, childPosition);
        C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String result, int tag) {
                Log.e("234", " result = " + result);
                if (result != null) {
                    BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                    if (baseModel != null) {
                        if (baseModel.getCode().equals("101")) {
                            good.setCOUNT(count);
                            adapter.notifyDataSetChanged();
                            calulate();
                        } else {
                            ((TextView) showCountView).setText(good.getCOUNT() + "");
                            ToastUtil.show(ShoppingCartActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }
            }
        });
        final String timestamp = System.currentTimeMillis() + "";
        String FKEY = c2BHttpRequest.getKey(good.getRID() + "", timestamp);
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("TIMESTAMP", timestamp);
        requestParams.addBodyParameter("FKEY", FKEY);
        requestParams.addBodyParameter("RID", good.getRID() + "");
        requestParams.addBodyParameter("COUNT", count + "");
        c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appOto/editShopCartCount?", requestParams, 3);
    }


    private boolean flag;

    /**
     * 编辑
     */
    private void setActionBarEditor() {
        // Flips the edit flag of every shop, so each tap on the edit view toggles all groups
        // together.
        for (int i = 0; i < groups.size(); i++) {
            ShopCart shopCart = groups.get(i);
            if (shopCart.isActionBarEditor()) {
                shopCart.setActionBarEditor(false);
            } else {
                shopCart.setActionBarEditor(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void groupEditor(int groupPosition) {
    }

    /**
     * 全选
     */
    private void doCheckAll() {
        // Applies the select-all checkbox state to every shop and every good, then recomputes the
        // totals.
        for (int i = 0; i < groups.size(); i++) {
            ShopCart shopCart = groups.get(i);
            shopCart.setChoosed(allCheckBox.isChecked());
            List<ShopCartGood> children = shopCart.getProdList();
            for (int j = 0; j < children.size(); j++) {
                children.get(j).setChoosed(allCheckBox.isChecked());
            }
        }
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * Number of selected cart lines and their summed price, both rebuilt from scratch by calulate.
     * The delete and checkout handlers read them.
     */
    private int mtotalCount = 0;
    private double mtotalPrice = 0.00;

    /**
     * 计算
     */
    private void calulate() {
        // Both totals are reset first, so each call reflects only the current selections.
        mtotalPrice = 0.00;
        mtotalCount = 0;
        for (int i = 0; i < groups.size(); i++) {
            List<ShopCartGood> children = groups.get(i).getProdList();
            for (int j = 0; j < children.size(); j++) {
                ShopCartGood product = children.get(j);
                if (product.isChoosed()) {
                    // Counts selected lines, not units. For example, selected lines of 2.5 × 3 and
                    // 4.0 × 1 give mtotalCount 2 and mtotalPrice 11.5.
                    mtotalCount++;
                    mtotalPrice += product.getPRICE() * product.getCOUNT();
                }
            }
        }
        DecimalFormat df1 = new DecimalFormat("#.##");
        totalPrice.setText("￥" + df1.format(mtotalPrice));
        goPay.setText("去支付(" + mtotalCount + ")");
        // With nothing selected, the title falls back to the total number of lines through
        // setCartNum; otherwise, it shows the number of selected lines.
        if (mtotalCount == 0) {
            setCartNum();
        } else {
            tvTitle.setText("购物车(" + mtotalCount + ")");
        }
    }

    private void setVisiable() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the order screen (request 1) triggers a reload. The list
        // is emptied and redrawn before page 1 is requested, so the appended results start clean.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) { //刷新界面
            page = 1;
            groups.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    public void OnResponse(String result, int tag) {
        // Cleared before any parsing, so a response that is null or fails to parse still allows
        // the next load-more.
        loading = false;
        if (result != null) {
            Log.e(TAG, "OnResponse: result = " + result);
            RsShopCartV0 rsShopCartV0 = DataPaser.json2Bean(result, RsShopCartV0.class);
            if (rsShopCartV0 != null) {
                if (rsShopCartV0.getCode().equals("101")) {
                    if (rsShopCartV0.getData() != null) {
                        // Pages are appended to the loaded shops, so a reload must clear groups
                        // before it requests.
                        if (rsShopCartV0.getData().size() > 0)
                            groups.addAll(rsShopCartV0.getData());
                        // A page shorter than 15 shops is the last one. For example, 15 shops move
                        // page to 2 and keep loading possible, while 7 shops stop it.
                        if (rsShopCartV0.getData().size() < 15) {
                            moreData = false;
                        } else {
                            page++;
                            Log.w("123", "有余数");
                            moreData = true;
                        }
                        adapter.notifyDataSetChanged();
                        calulate();
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            listView.expandGroup(i);
                        }
                    }
                    // Switches between the cart layout and the empty-cart layout based on
                    // everything loaded so far, not just this page.
                    if (groups.size() > 0) {
                        empty_shopcart.setVisibility(View.GONE);
                        llCart.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.VISIBLE);
                    } else {
                        Log.e("1234", "empty_shopcart.setVisibility(View.VISIBLE)");
                        empty_shopcart.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        ll_bottom.setVisibility(View.GONE);
                    }
                } else if (rsShopCartV0.getCode().equals("204")) {

                    // For code "204", the loaded list is left as it is, the totals are redrawn,
                    // and the empty-cart layout is shown while the list and the bottom bar are
                    // hidden.
                    adapter.notifyDataSetChanged();
                    calulate();
                    empty_shopcart.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.GONE);

                }
            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter reference, empties the shared list and zeroes the totals when the
        // screen is destroyed.
        adapter = null;
        groups.clear();
        mtotalCount = 0;
        mtotalPrice = 0.00;
    }
}
