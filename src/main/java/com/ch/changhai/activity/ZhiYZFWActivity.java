/*
 * Hosts the volunteer service home screen: a ViewPager with three fragments (projects,
 * organizations and mine) linked to a TabLayout. setupWithViewPager creates one tab per adapter
 * page, and each tab is then given a custom icon-and-title view. titles, mIconSelectIds and
 * mIconUnselectIds are indexed in parallel with fragmentList, so all four must keep the same order
 * and length.
 */
package com.ch.changhai.activity;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.fragment.ZhiYZFWMeFragment;
import com.ch.changhai.fragment.ZhiYZFWOrgFragment;
import com.ch.changhai.fragment.ZhiYZFWProjFragment;
import com.ch.changhai.network.C2BHttpRequest;

import java.util.ArrayList;
import java.util.List;

public class ZhiYZFWActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Tab titles, also returned by getPageTitle. Index i matches fragment i and icon i.
     */
    private String[] titles = new String[]{"志愿项目", "志愿组织", "我的"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private C2BHttpRequest c2BHttpRequest;
    private int[] mIconUnselectIds = {
            R.mipmap.zhiyzfw_proj_n, R.mipmap.zhiyzfw_org_n,
            R.mipmap.me_n};
    private int[] mIconSelectIds = {
            R.mipmap.zhiyzfw_proj_p, R.mipmap.zhiyzfw_org_p,
            R.mipmap.me_p};

    @Override
    protected int getContentView() {
        return R.layout.activity_zhi_yzfw;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        ZhiYZFWProjFragment projFragment = new ZhiYZFWProjFragment();
        ZhiYZFWOrgFragment orgFragment = new ZhiYZFWOrgFragment();
        ZhiYZFWMeFragment meFragment = new ZhiYZFWMeFragment();
        fragmentList.add(projFragment);
        fragmentList.add(orgFragment);
        fragmentList.add(meFragment);
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager(), fragmentList));
        // Creates one tab per adapter page. getTabAt(i) below is non-null only because
        // fragmentList and titles both hold three entries.
        tabs.setupWithViewPager(viewPager);
        for (int i = 0; i < titles.length; i++) {
            View item = LayoutInflater.from(this).inflate(R.layout.zhi_yzfw_home_bottom_bar_item, null);
            ImageView img = (ImageView) item.findViewById(R.id.img);
            TextView title = (TextView) item.findViewById(R.id.tv_name);
            title.setText(titles[i]);
            // The selected state must be added before the empty state set. StateListDrawable uses
            // the first matching entry, and an empty set matches any state, so reversing the order
            // would always show the unselected icon.
            StateListDrawable selector = new StateListDrawable();
            selector.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(this, mIconSelectIds[i]));
            selector.addState(new int[]{}, ContextCompat.getDrawable(this, mIconUnselectIds[i]));
            img.setImageDrawable(selector);
            tabs.getTabAt(i).setCustomView(item);
        }
    }

    /**
     * Serves fragments straight from the shared list. FragmentPagerAdapter calls getItem only when
     * the FragmentManager does not already hold that page's fragment.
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
            return titles[position];
        }
    }
}
