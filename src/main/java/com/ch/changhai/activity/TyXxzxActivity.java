/*
 * Shows five news categories as swipeable pages under a tab strip. initEvent builds one
 * TyXxzxFragment per category code, "1" to "5", in the same order as titles. It hands them to
 * MyAdapter and opens on the page index passed as the "selectPos" extra, which defaults to 0.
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
import com.ch.changhai.fragment.TyXxzxFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息资讯
 */

public class TyXxzxActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Tab labels, indexed by page position; must stay the same length and order as the fragments
     * in list.
     */
    private String[] titles = new String[]{"资讯动态", "通知公告", "政策解读", "双拥工作", "就业服务"};
    private MyAdapter adapter;
    private List<Fragment> list;
    private int selectPos;
    private C2BHttpRequest c2BHttpRequest;


    @Override
    protected int getContentView() {
        return R.layout.activity_ty_xxzx;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("信息资讯");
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
        StatusBarUtil.setColor(TyXxzxActivity.this, 0xFF18388C, 1);
        getToolbar().setBackgroundColor(0xFF18388C);
        // ViewPager clamps an out-of-range index to a valid page.
        selectPos = getIntent().getIntExtra("selectPos", 0);
        list = new ArrayList<>();
        list.add(TyXxzxFragment.newInstance("1", true));
        list.add(TyXxzxFragment.newInstance("2", true));
        list.add(TyXxzxFragment.newInstance("3", true));
        list.add(TyXxzxFragment.newInstance("4", true));
        list.add(TyXxzxFragment.newInstance("5", true));
        adapter = new MyAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.setCurrentItem(selectPos);
        // Called after the adapter and current item are set, so the tabs take their labels from
        // getPageTitle and start on the selected page.
        tabs.setupWithViewPager(pager);
    }

    /**
     * Serves the prebuilt fragments from list instead of creating them in getItem.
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
            // Throws if list ever grows past the five titles.
            return titles[position];
        }
    }

}
