/*
 * Hosts three fixed tabs of the user's applications in a ViewPager with a TabLayout, each tab
 * backed by a fragment. The fragment list and the titles array are index-aligned, so positions 0,
 * 1 and 2 pair each fragment with its title. The Intent's "selectPos" extra picks the starting tab
 * and defaults to 0.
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
import com.ch.changhai.fragment.TyMyBfjkFragment;
import com.ch.changhai.fragment.TyMyQywhFragment;
import com.ch.changhai.fragment.TyMyZhiYuanFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class TyMyApplyActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    private int selectPos;
    private String[] titles = new String[]{"权益维护", "帮扶解困", "志愿服务"};
    /**
     * Built in initEvent before the adapter is set; the adapter reads it for every page and for
     * the page count.
     */
    private List<Fragment> list;
    private MyAdapter adapter;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("我的申请");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(this, 0xFF18388C, 1);
        getToolbar().setBackgroundColor(0xFF18388C);
        selectPos = getIntent().getIntExtra("selectPos", 0);
        list = new ArrayList<>();
        list.add(TyMyQywhFragment.newInstance());
        list.add(TyMyBfjkFragment.newInstance());
        list.add(TyMyZhiYuanFragment.newInstance());
        adapter = new MyAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // The pager's current item is set before setupWithViewPager, and the tab strip takes its
        // selection from the pager.
        pager.setCurrentItem(selectPos);
        tabs.setupWithViewPager(pager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.layout_tab_page_fixed;
    }

    /**
     * Returns the prebuilt fragment instances from list instead of creating new ones in getItem.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed by the same position, so titles needs at least as many entries as
            // list.
            return titles[position];
        }
    }
}
