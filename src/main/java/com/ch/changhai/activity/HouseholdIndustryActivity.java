/*
 * Shows a three-tab household service screen. init binds the views and reads the category list
 * passed in the launching intent under "category_list"; initEvent builds three fragments, the
 * third receiving that list, and gives them to a FragmentPagerAdapter. setupWithViewPager then
 * makes the TabLayout build one tab per page, titled from the titles array. The regis_back view
 * finishes the activity. categoryList must already be read when initEvent runs, or the member
 * fragment receives null.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.fragment.JZFWIndustryStandardFragment;
import com.ch.changhai.fragment.JZFWIntroductionFragment;
import com.ch.changhai.fragment.JZFWMemberFragment;
import com.ch.changhai.vo.RsJZFWMenu;

import java.util.ArrayList;
import java.util.List;

public class HouseholdIndustryActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Entry i is the tab text for fragment i in list, so both must keep the same length and order.
     */
    private String[] titles = new String[]{"家政简介", "服务标准", "成员管理"};
    private List<Fragment> list;
    private MyAdapter adapter;
    private List<RsJZFWMenu.Bean> categoryList;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Unchecked cast of the serialized extra; when the extra is absent this is null and is
        // passed on unchanged.
        categoryList = (List<RsJZFWMenu.Bean>) getIntent().getSerializableExtra("category_list");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        list = new ArrayList<>();
        list.add(JZFWIntroductionFragment.newInstance());
        list.add(JZFWIndustryStandardFragment.newInstance());
        list.add(JZFWMemberFragment.newInstance(categoryList));
        adapter = new MyAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        //TabLayout 加载viewpager
        tabs.setupWithViewPager(pager);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_household_industry;
    }

    /**
     * Reads the outer list and titles; getCount follows list size, so a fragment added without a
     * matching title would make getPageTitle index past the end of titles.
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

        // ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    protected boolean isNeedToolBar() {
        // Opts out of the base toolbar; the layout's own regis_back view acts as the back button
        // instead.
        return false;
    }

    /**
     * The switch leaves room for more ids; only regis_back is bound to this method.
     */
    @OnClick(R.id.regis_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
        }
    }
}
