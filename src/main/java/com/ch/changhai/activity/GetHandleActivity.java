/*
 * Shows two tabs, 待办 and 处理中, backed by AssignedFragment and ArrangeFragment, and reloads a tab's
 * data when it is selected or when any activity started from here returns. initData picks up
 * fragments the FragmentManager restored under the ViewPager's tags, and initEvent puts them into
 * the adapter, so initEvent relies on initData having run first. The top-left button and back
 * press set RESULT_OK before leaving.
 */
package com.ch.changhai.activity;

import android.content.Intent;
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
import com.ch.changhai.fragment.ArrangeFragment;
import com.ch.changhai.fragment.AssignedFragment;

import java.util.ArrayList;
import java.util.List;

public class GetHandleActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Tab titles by position, matching the order of the fragments added in initEvent.
     */
    private String[] titles = new String[]{"待办", "处理中"};
    private List<Fragment> list;
    private AssignedFragment assignedFragment;
    private ArrangeFragment arrangeFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_get_handle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("一键金点子");
        // Sets RESULT_OK before finishing so the caller sees a result from this exit path too.
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        FragmentManager fm = getSupportFragmentManager();
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives pages
        // that use the default item id. After recreation this finds the instance the pager will
        // actually show, so later resetData and initData calls reach the fragment on screen.
        assignedFragment = (AssignedFragment) fm.findFragmentByTag("android:switcher:" + R.id.pager + ":" + 0);
        if (assignedFragment == null) {
            assignedFragment = new AssignedFragment();
        }
        arrangeFragment = (ArrangeFragment) fm.findFragmentByTag("android:switcher:" + R.id.pager + ":" + 1);
        if (arrangeFragment == null) {
            arrangeFragment = new ArrangeFragment();
        }
    }

    @Override
    protected void initEvent() {
        list = new ArrayList<>();
        list.add(assignedFragment);
        list.add(arrangeFragment);
        pager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        tabs.setupWithViewPager(pager);
        // This setter keeps a single listener and replaces any listener set before.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            /**
             * 当页面被选中的时候回调此方法
             * @param position : 表示当前被选中页面的 position
             */
            @Override
            public void onPageSelected(int position) {
                // The selected tab clears its data and reloads every time it becomes current.
                // Positions other than 0 and 1 are ignored.
                switch (position) {
                    case 0:
                        assignedFragment.resetData();
                        assignedFragment.initData();
                        break;
                    case 1:
                        arrangeFragment.resetData();
                        arrangeFragment.initData();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Both tabs are reloaded whatever the request or result code, so any returning activity
     * triggers a refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //重新加载数据
        assignedFragment.resetData();
        assignedFragment.initData();
        arrangeFragment.resetData();
        arrangeFragment.initData();

    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        setResult(RESULT_OK);
        super.onDestroy();
    }

    /**
     * Reads the outer list and titles at call time, so both must be filled in the same order
     * before the adapter is set.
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
