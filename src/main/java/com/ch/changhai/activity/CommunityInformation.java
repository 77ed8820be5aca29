/*
 * Shows the latest-news screen as three tabs (government, community and local news), each a
 * fragment in a ViewPager. The caller picks the first tab shown through the "selectPos" extra. The
 * HTTP helper is created with a no-op listener, so replies to it are ignored.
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
import com.ch.changhai.fragment.CommunityFragment;
import com.ch.changhai.fragment.HappyTipFragment;
import com.ch.changhai.fragment.ZhengWuFragment;
import com.ch.changhai.network.C2BHttpRequest;

import java.util.ArrayList;
import java.util.List;

public class CommunityInformation extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    private List<Fragment> list;
    private MyAdapter adapter;
    /**
     * Labels read by position in getPageTitle; they must stay in the same order as the fragments
     * added in initEvent.
     */
    private String[] titles = new String[]{"政务资讯", "社区资讯", "桂林新鲜事"};
    private int selectPos;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected void init(Bundle savedInstanceState) {
        c2BHttpRequest = new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String result, int requestCode) {

            }
        });
        ButterKnife.bind(this);
        setTitle("最新资讯");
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
        // Defaults to tab 0 when the extra is absent. ViewPager clamps a value outside 0–2 to the
        // nearest valid page.
        selectPos = getIntent().getIntExtra("selectPos", 0);
        list = new ArrayList<>();
        list.add(new ZhengWuFragment());
        list.add(new CommunityFragment());
        list.add(HappyTipFragment.newInstance("9"));
        adapter = new MyAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // The current page is set before the tabs are linked, so setupWithViewPager selects the
        // matching tab. With selectPos 2 the third tab opens highlighted.
        pager.setCurrentItem(selectPos);
        tabs.setupWithViewPager(pager);//关联tabs和pager
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_community_information;
    }

    /**
     * Returns fragments from list and labels from titles at the same position.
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
            return titles[position];
        }
    }
}
