/*
 * Shows the user's orders in a tabbed pager, one OrderFragment per status filter. initEvent builds
 * the fragments, hands them to MyAdapter on the ViewPager, opens the page given by the "selectPos"
 * extra and links the TabLayout to the pager, so tab labels come from getPageTitle.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.fragment.OrderFragment;
import com.ch.changhai.network.C2BHttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的订单
 */

public class OrderActivity extends BaseActivity {

    private C2BHttpRequest c2BHttpRequest;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Labels indexed by page position in getPageTitle.
     */
    private String titles[] = {"全部订单", "待付款", "待收货", "已完成", "交易失败"};
    private List<Fragment> list;

    private int selectPos;

    @Override
    protected void init(Bundle savedInstanceState) {
        c2BHttpRequest = new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String result, int order) {

            }
        });
        ButterKnife.bind(this);
        setTitle("我的订单");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initEvent() {
        // Starting page, 0 (all orders) when the extra is absent.
        selectPos = getIntent().getIntExtra("selectPos", 0);

        list = new ArrayList<>();
        // Each fragment gets a status filter: empty for all orders, then "1", "2" and "5" for the
        // next three pages.
        list.add(OrderFragment.newInstance(""));
        list.add(OrderFragment.newInstance("1"));
        list.add(OrderFragment.newInstance("2"));
        list.add(OrderFragment.newInstance("5"));
        adapter = new MyAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Set before setupWithViewPager so the tab strip takes its selected tab from the pager's
        // current item.
        pager.setCurrentItem(selectPos);
        tabs.setupWithViewPager(pager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_community_information;
    }

    MyAdapter adapter;

    /**
     * Serves the prebuilt fragments from list; getCount follows list, so four tabs appear and
     * getPageTitle only reaches the first four titles.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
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
            return titles[position];
        }
    }

}
