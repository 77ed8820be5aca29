/*
 * Shows four tip categories as tabs over a pager, each page a HappyTipFragment created with a
 * string argument from "2" to "5". A page's title comes from the titles array at the same index as
 * its fragment in list. init sets up the title bar and back button and reports a user action
 * through UserActionUpload, using a request whose responses are ignored. initEvent builds the
 * fragments, sets the adapter and links the tabs to the pager. titles and list must keep the same
 * length and order, since getPageTitle indexes titles by pager position.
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
import com.ch.changhai.fragment.HappyTipFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.UserUpload;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活小常识
 */

public class HappyTipListctivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    private String[] titles = {"健康养生", "美食菜谱", "科学辟谣", "开心一笑"};
    private MyAdapter adapter;
    private List<Fragment> list;

    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_happy_tip_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The listener is empty, so responses to the action-upload request are discarded.
        c2BHttpRequest = new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String result, int requestCode) {

            }
        });

        ButterKnife.bind(this);

        setTitle("生活小常识");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        //用户埋点上传
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.生活小常识, Util.ONEMINUTEMILLIS, 1);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

        list = new ArrayList<Fragment>();
        // Arguments pair with titles by position: "2" goes with the first title and "5" with the
        // last.
        list.add(HappyTipFragment.newInstance("2"));
        list.add(HappyTipFragment.newInstance("3"));
        list.add(HappyTipFragment.newInstance("4"));
        list.add(HappyTipFragment.newInstance("5"));

        adapter = new MyAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive; with four pages, at most
        // one is outside this range from any tab.
        pager.setOffscreenPageLimit(2);
        tabs.setupWithViewPager(pager);
    }

    /**
     * Hands the pager the prebuilt fragments from list and the tab titles from titles, by
     * position.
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
            // Reads titles by the same index as list, so a position beyond the titles array would
            // fail here.
            return titles[position];
        }
    }
}
