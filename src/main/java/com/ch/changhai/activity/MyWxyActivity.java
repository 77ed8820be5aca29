/*
 * Shows two tabs of MyWxyFragment pages, created with the arguments "1" and "2", in a ViewPager
 * linked to a TabLayout. initEvent builds the fragment list and the adapter. setupWithViewPager
 * then takes the tab labels from the adapter's getPageTitle, which reads titles.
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
import com.ch.changhai.fragment.MyWxyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的微心愿
 */

public class MyWxyActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Titles are indexed by page position, so this array must match fragmentList in order and
     * length.
     */
    private String[] titles = {"我发起的","我报名的"};
    private List<Fragment> fragmentList = new ArrayList<>();
    MyAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_wxy;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("我的微心愿");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // "1" is the first tab, matching titles[0], and "2" is the second.
        fragmentList.add(MyWxyFragment.newInstance("1"));
        fragmentList.add(MyWxyFragment.newInstance("2"));
        adapter = new MyAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);
    }

    /**
     * Serves the prebuilt fragments by index. FragmentPagerAdapter keeps pages it has already
     * created in the fragment manager, so getItem is called only for a page not yet created.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;

        public MyAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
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
            // Reads the outer activity's titles, so a position beyond its two entries would throw.
            return titles[position];
        }
    }
}
