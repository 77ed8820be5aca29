/*
 * Shows four life-service categories as swipeable tabs, each backed by a fragment, and reports a
 * user action when data is initialized. initEvent builds the fragment list and attaches the pager
 * to the tab layout. The adapter reads that list and the titles array by position.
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
import com.ch.changhai.fragment.BianminFragment;
import com.ch.changhai.fragment.CareOldServiceFragment;
import com.ch.changhai.fragment.CityFragment;
import com.ch.changhai.fragment.HouseServiceFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.vo.UserUpload;

import java.util.ArrayList;
import java.util.List;

public class LifeServiceActivity extends BaseActivity {
    /**
     * Tab titles by position; their order must match the fragments added in initEvent, and an
     * array shorter than the list would throw in getPageTitle.
     */
    private String[] titles = new String[]{"家政服务", "养老服务", "城市服务", "便民电话"};
    private List<Fragment> list;
    private C2BHttpRequest c2BHttpRequest;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The listener ignores every response, so this helper is used only to send the upload in
        // initData.
        c2BHttpRequest=new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String response, int requestCode) {

            }
        });
        ButterKnife.bind(this);
        setTitle("生活服务");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Sends the life-service action constant together with the value from getUploadInternal
        // and request code 1.
        UserActionUpload.activeUpload(this,
                c2BHttpRequest,
                UserUpload.生活服务,
                UserActionUpload.getUploadInternal(this),1);
    }

    @Override
    protected void initEvent() {
        list = new ArrayList<>();

        list.add(new HouseServiceFragment());
        list.add(new CareOldServiceFragment());
        list.add(new CityFragment());
        list.add(new BianminFragment());

        pager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Called after the adapter is set, so the tabs are created from its count and page titles.
        tabs.setupWithViewPager(pager);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_life_service;
    }

    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instances from the list; no new fragment is created per call.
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
