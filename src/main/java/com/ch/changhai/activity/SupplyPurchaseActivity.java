package com.ch.changhai.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.fragment.SupplyFragment;

/**
 * 供应采购：供应（TYPE "01"）与采购（"02"）两页，各是一个 SupplyFragment
 */
public class SupplyPurchaseActivity extends BaseActivity {
    private String[] titles = {"供应", "采购"};
    private Fragment[] fragments = {SupplyFragment.newInstance("01"), SupplyFragment.newInstance("02")};

    @Override
    protected int getContentView() {
        return R.layout.activity_neighborhood;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("供应采购");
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
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}
