/*
 * Hosts two tabbed pages, a CircleFragment and a TiaozaoFragment, in a ViewPager linked to a
 * TabLayout, and reports a visit to this screen through UserActionUpload. The HTTP helper is used
 * only for that report, and its listener ignores every response.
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
import com.ch.changhai.fragment.CircleFragment;
import com.ch.changhai.fragment.TiaozaoFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.vo.UserUpload;

import java.util.ArrayList;
import java.util.List;

public class NeighborhoodActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    private C2BHttpRequest c2BHttpRequest;

    /**
     * Page titles by position: index 0 labels CircleFragment and index 1 labels TiaozaoFragment.
     * This array must stay as long as list, or getPageTitle goes out of bounds.
     */
    private String[] titles = {"动态", "跳蚤市场"};
    private List<Fragment> list;


    @Override
    protected int getContentView() {
        return R.layout.activity_neighborhood;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initData passes this helper to the upload, so it must exist by then; replies to it are
        // discarded.
        c2BHttpRequest = new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String response, int requestCode) {

            }
        });
        ButterKnife.bind(this);
        setTitle("邻里圈");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Reports the visit with the 邻里圈 tag; the value from getUploadInternal and request code 1
        // are passed straight through to UserActionUpload.
        UserActionUpload.activeUpload(this,c2BHttpRequest, UserUpload.邻里圈, UserActionUpload.getUploadInternal(
                NeighborhoodActivity.this), 1);
    }

    @Override
    protected void initEvent() {
        list = new ArrayList<>();
        list.add(new CircleFragment());
        list.add(new TiaozaoFragment());
        // The adapter reads list, so the fragments must be added before it is set.
        pager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // The tab labels come from the adapter's getPageTitle, so the pager must have its adapter
        // before this call.
        tabs.setupWithViewPager(pager);
    }


    /**
     * An inner (non-static) class, so it can read the activity's list and titles directly.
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
