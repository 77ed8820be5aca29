/*
 * Shows the user's trainings in four tabs, each backed by its own fragment created with a
 * different argument: empty, "1", "2" and "3". initEvent builds the fragment list, and the pager
 * adapter serves both fragments and tab titles from it by index. For that reason, list and titles
 * must keep the same length and order. This screen loads no data itself.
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
import com.ch.changhai.fragment.JZFWMyTrainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的培训
 */
public class JZFWMyTrainActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    private MyAdapter adapter;
    private List<Fragment> list;
    /**
     * Indexed by page position in getPageTitle, so the order must match the order in which
     * fragments are added in initEvent.
     */
    private String[] titles = {"全部培训", "待审核", "已通过", "未通过"};

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("我的培训");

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
        list = new ArrayList<>();
        // Each add creates a separate fragment instance, and its index matches the tab title at
        // the same index.
        list.add(JZFWMyTrainFragment.newInstance(""));
        list.add(JZFWMyTrainFragment.newInstance("1"));
        list.add(JZFWMyTrainFragment.newInstance("2"));
        list.add(JZFWMyTrainFragment.newInstance("3"));

        adapter = new MyAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so with four tabs most
        // switches reuse existing fragments.
        pager.setOffscreenPageLimit(2);
        // Tab labels are taken from the adapter's getPageTitle, so the adapter is set on the pager
        // before this call.
        tabs.setupWithViewPager(pager);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_jzfw_my_train;
    }

    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the prebuilt instance instead of creating one. FragmentPagerAdapter calls
            // this only when it holds no fragment for that position.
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
