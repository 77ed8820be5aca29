/*
 * Hosts a four-tab shopping screen whose bottom items switch among sale, category, cart and
 * profile fragments in the fl_main container. A fragment is created on its first selection and
 * afterwards only hidden or shown, so its state survives tab switches. setTab repaints the bottom
 * bar by resetting all four items and then highlighting the chosen one. When the activity is
 * recreated, init first removes every fragment the manager restored, because the four fragment
 * fields start out null. getShopCartCoordinate gives other code the center of the cart icon in
 * window coordinates.
 */
package com.ch.changhai.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.fragment.GoodClassifyFragment;
import com.ch.changhai.fragment.HJSCMeFragment;
import com.ch.changhai.fragment.SaleFragment;
import com.ch.changhai.fragment.ShopCartFragment;

public class HJSCActivity extends BaseActivity {

    /**
     * tvLog and tvLogStart are hidden in initData; getShopCartCoordinate still writes its
     * coordinates into tvLog.
     */
    @BindView(R.id.log)
    TextView tvLog;
    @BindView(R.id.log_start)
    public TextView tvLogStart;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.iv_good_classify)
    ImageView ivGoodClassify;
    @BindView(R.id.tv_good_classify)
    TextView tvGoodClassify;
    @BindView(R.id.iv_shop_cart)
    ImageView ivShopCart;
    @BindView(R.id.tv_shop_cart)
    TextView tvShopCart;
    @BindView(R.id.iv_me)
    ImageView ivMe;
    @BindView(R.id.tv_me)
    TextView tvMe;


    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SaleFragment saleFragment;
    private GoodClassifyFragment goodClassifyFragment;
    private HJSCMeFragment meFragment;
    private ShopCartFragment shopCartFragment;

    int[] locationWin = new int[2];

    @Override
    protected int getContentView() {
        return R.layout.activity_hjsc;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // A non-null bundle means recreation: the manager has restored the old fragments, but the
        // fields are null. Without this, selectFragment(0) would add a second SaleFragment on top.
        // commitNow applies the removal at once, before initEvent's transaction; on an exception
        // the stack trace is printed and setup continues.
        if (savedInstanceState != null) {
            try {
                //解决Fragment重叠问题
                FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
                for (Fragment fragment : fragmentManager.getFragments()) {
                    removeTransaction.remove(fragment);
                }
                removeTransaction.commitNow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData() {
        tvLog.setVisibility(View.GONE);
        tvLogStart.setVisibility(View.GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //每一个Activity已经显示完毕
        int[] location = new int[2];
        ivShopCart.getLocationInWindow(location);
    }

    @Override
    protected void initEvent() {
        // The screen always opens on the sale tab.
        selectFragment(0);
    }

    @OnClick({R.id.ll_home, R.id.ll_good_classify, R.id.ll_shop_cart, R.id.ll_me})
    public void onViewClicked(View view) {
        // Only the four tab containers are routed here; any other id falls through and nothing
        // happens.
        switch (view.getId()) {
            case R.id.ll_home:
                //点击首页
                selectFragment(0);
                break;
            case R.id.ll_good_classify:
                //点击商品分类
                selectFragment(1);
                break;
            case R.id.ll_shop_cart:
                //点击购物车
                selectFragment(2);
                break;
            case R.id.ll_me:
                selectFragment(3);
                break;
        }
    }

    //item的选择
    public void selectFragment(int i) {
        // The bar is repainted first, then one transaction hides every existing fragment and adds
        // or shows the chosen one. Example: the first tap on cart (2), with only saleFragment
        // created, hides sale and adds a new ShopCartFragment; a later tap on cart hides all four
        // and shows cart again.
        setTab(i);
        fragmentTransaction = fragmentManager.beginTransaction();
        //每次选中之前隐藏Fragment
        hideFragment(fragmentTransaction);
        // A value outside 0 to 3 leaves every tab unselected and every fragment hidden, with
        // nothing shown.
        switch (i) {
            case 0:
                if (saleFragment == null) {
                    saleFragment = new SaleFragment();
                    fragmentTransaction.add(R.id.fl_main, saleFragment);
                } else {
                    fragmentTransaction.show(saleFragment);
                }
                break;
            case 1:
                if (goodClassifyFragment == null) {
                    goodClassifyFragment = new GoodClassifyFragment();
                    fragmentTransaction.add(R.id.fl_main, goodClassifyFragment);
                } else {
                    fragmentTransaction.show(goodClassifyFragment);
                }
                break;
            case 2:
                if (shopCartFragment == null) {
                    shopCartFragment = new ShopCartFragment();
                    fragmentTransaction.add(R.id.fl_main, shopCartFragment);
                } else {
                    fragmentTransaction.show(shopCartFragment);
                }
                break;
            case 3:
                if (meFragment == null) {
                    meFragment = new HJSCMeFragment();
                    fragmentTransaction.add(R.id.fl_main, meFragment);
                } else {
                    fragmentTransaction.show(meFragment);
                }
                break;
        }
        // commit is applied later on the main thread, not immediately; calling it after the
        // activity's state is saved throws IllegalStateException.
        fragmentTransaction.commit();
    }

    private void setTab(int i) {
        // Every tab goes back to its unselected icon and grey text before the case below
        // highlights one, so exactly one tab looks selected for i from 0 to 3.
        resetImage();
        switch (i) {
            case 0:
                ivHome.setBackgroundResource(R.mipmap.sale_p);
                tvHome.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                ivGoodClassify.setBackgroundResource(R.mipmap.good_classify_p);
                tvGoodClassify.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 2:
                ivShopCart.setBackgroundResource(R.mipmap.shop_cart_p);
                tvShopCart.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 3:
                ivMe.setBackgroundResource(R.mipmap.me_p);
                tvMe.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;


        }
    }

    //重置底部图标
    private void resetImage() {
        ivHome.setBackgroundResource(R.mipmap.sale_n);
        ivGoodClassify.setBackgroundResource(R.mipmap.good_classify_n);
        ivShopCart.setBackgroundResource(R.mipmap.shop_cart_n);
        ivMe.setBackgroundResource(R.mipmap.me_n);
        tvHome.setTextColor(Color.parseColor("#3E4245"));
        tvGoodClassify.setTextColor(Color.parseColor("#3E4245"));
        tvShopCart.setTextColor(Color.parseColor("#3E4245"));
        tvMe.setTextColor(Color.parseColor("#3E4245"));
    }

    /**
     * Only fragments already created are hidden; a null field means that tab has never been
     * opened.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (saleFragment != null) {
            ft.hide(saleFragment);
        }
        if (goodClassifyFragment != null) {
            ft.hide(goodClassifyFragment);
        }
        if (shopCartFragment != null) {
            ft.hide(shopCartFragment);
        }
        if (meFragment != null) {
            ft.hide(meFragment);
        }
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    /**
     * Returns the cart icon's center in window coordinates; the screen position only feeds the log
     * text. Example: an icon at window (100, 1800) that is 60 by 60 returns (130, 1830). Before
     * layout the width, height and position are all 0, so call it only once the icon is laid out.
     */
    public int[] getShopCartCoordinate() {
        int[] location = new int[2];
        ivShopCart.getLocationInWindow(location);
        int[] screenLocation = new int[2];
        ivShopCart.getLocationOnScreen(screenLocation);
        tvLog.setText("shopcart window x = " + location[0] + " window y = " + location[1] + " screen x = " + screenLocation[0] + " screen y = " + screenLocation[1]);
        location[0] = location[0] + ivShopCart.getWidth() / 2;
        location[1] = location[1] + ivShopCart.getHeight() / 2;
        return location;
    }
}
