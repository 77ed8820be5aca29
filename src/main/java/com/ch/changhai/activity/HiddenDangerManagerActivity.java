/*
 * Hosts three HiddenDangerManagerFrament pages, each created with a different pair of flag
 * strings, in a ViewPager linked to a TabLayout. initEvent builds the fragment list and the
 * adapter. onResume asks the fragment on the current page to refresh, so returning from a detail
 * screen reloads that tab.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.fragment.HiddenDangerManagerFrament;

import java.util.ArrayList;
import java.util.List;

public class HiddenDangerManagerActivity extends BaseActivity {


    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Tab titles by position; they must stay in step with the three fragments added in initEvent.
     */
    private String[] titles = new String[]{"待审核" ,"待指派" ,"已指派"};
    private List<Fragment> list;
    private MyAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("金点子管理");
        setTopLeftButton(new BaseActivity.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If list is still null or the page holds another fragment type, the exception is caught
        // and printed so the screen still resumes.
        try {
            int index = pager.getCurrentItem();
            HiddenDangerManagerFrament fragment = (HiddenDangerManagerFrament) list.get(index);
            fragment.refresh();
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

        list = new ArrayList<>();

        // The flag pairs are ("W",""), ("Y","W") and ("Y","Y"), shown under the title at the same
        // index.
        list.add(HiddenDangerManagerFrament.newInstance("W",""));
        list.add(HiddenDangerManagerFrament.newInstance("Y","W"));
        list.add(HiddenDangerManagerFrament.newInstance("Y","Y"));

        adapter = new MyAdapter(getSupportFragmentManager());

        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_hidden_danger_manager;
    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            list.set(position, fragment);
            return fragment;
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
