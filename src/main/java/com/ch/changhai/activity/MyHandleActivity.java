/*
 * Shows four fragments in a tabbed pager, each tab titled from titles at the same index. A handle
 * button opens GetHandleActivity for a result. init finds the views, initData builds the fragment
 * list, and initEvent sets up the pager and button from that list. The dispatched and in-hand
 * fragments get this activity through newInstance, and showBtn and hideBtn set the button's
 * visibility.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.fragment.EndFragment;
import com.ch.changhai.fragment.ManageFragment;
import com.ch.changhai.fragment.UntreatedFragment;
import com.ch.changhai.fragment.ZhiPaiFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的金点子: the user's own reports by state, one tab each (untreated, dispatched, in hand, ended).
 * The lists tell whether the user is also a handler (showBtn); then the button to the work orders
 * (GetHandleActivity) shows.
 */
public class MyHandleActivity extends BaseActivity {

    /**
     * Index i titles list.get(i), so both must keep four entries in the same order or getPageTitle
     * goes out of range.
     */
    private String[] titles = new String[]{"未处理", "已指派", "处理中", "已办结"};
    private List<Fragment> list;
    private TabLayout tabs;
    private ViewPager pager;
    private TextView tvHandle;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_handle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的金点子");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        tabs = (TabLayout) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        tvHandle = (TextView) findViewById(R.id.tv_handle);
    }

    @Override
    protected void initData() {
        // initEvent reads list for both the page limit and the adapter, so it expects this method
        // to have run first.
        list = new ArrayList<>();
        list.add(new UntreatedFragment());
        list.add(ZhiPaiFragment.newInstance(this));
        list.add(ManageFragment.newInstance(this));
        list.add(new EndFragment());
    }

    @Override
    protected void initEvent() {
        // A limit equal to the page count keeps all four fragments alive, so switching tabs never
        // rebuilds them.
        pager.setOffscreenPageLimit(list.size());
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for a fragment only when that page is not already in
                // the FragmentManager, and hands out the instances held in list.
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
        });
        // The tab labels come from the adapter's getPageTitle, so this has to follow setAdapter.
        tabs.setupWithViewPager(pager);
        tvHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened for a result with request code 1.
                startActivityForResult(new Intent(MyHandleActivity.this, GetHandleActivity.class), 1);
            }
        });
    }

    /**
     * Makes the work-order button visible; hideBtn below reverses it with GONE, which also frees
     * its layout space.
     */
    public void showBtn() {
        tvHandle.setVisibility(View.VISIBLE);
    }

    public void hideBtn() {
        tvHandle.setVisibility(View.GONE);
    }
}
