/*
 * Hosts a two-page ViewPager of neighbourhood sections under a row of four tab labels and keeps
 * the labels' styling in step with the page. onCreateView binds views, builds the page list,
 * attaches the adapter and then jumps to the stored start index. Tab clicks and swipes both end in
 * the same per-tab methods. Each of those selects a page and restyles all four labels, so the
 * highlight follows whichever path changed the page. updateData forwards a refresh to whichever of
 * the two page fragments is showing.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;

import java.util.ArrayList;
import java.util.List;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

/**
 * 邻里
 */
public class NeighborhoodFragment extends Fragment {


    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.tv_wgy)
    TextView tvWgy;
    @BindView(R.id.tv_tzsc)
    TextView tvTzsc;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.ll_wgy)
    LinearLayout llWgy;
    @BindView(R.id.ll_tzsc)
    LinearLayout llTzsc;
    Unbinder unbinder;
    private View mView;
    Context mContext;
    private List<Fragment> list;
    /**
     * Start page, read only once in onCreateView, so setCurIndex takes effect only if called
     * before the view is created.
     */
    private int curIndex = 0;
    private C2BHttpRequest c2BHttpRequest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_neighborhood, container, false);
        //请求回调
        c2BHttpRequest = new C2BHttpRequest(getActivity(), new HttpListener() {
            @Override
            public void OnResponse(String result, int requestCode) {

            }
        });
        // Binding must come before initEvent, which uses pager right away.
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        initData();
        initEvent();
        // Runs after initEvent has set the adapter; with curIndex 1 the resident page opens first.
        pager.setCurrentItem(curIndex);
        return mView;
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and detaches their click listeners; the pager and labels must not
        // be touched after this.
        unbinder.unbind();
    }

    /**
     * Casts by position: index 0 holds a CircleFragment and 1 a ResidentFragment as built in
     * initEvent, so reordering that list breaks these casts; any other index does nothing.
     */
    public void updateData() {

        if (pager.getCurrentItem() == 0) {
            ((CircleFragment) list.get(0)).updateData();
        } else if (pager.getCurrentItem() == 1) {
            ((ResidentFragment) list.get(1)).updateData();
        }

    }

    private void initEvent() {
        // The list is filled before setAdapter below because the adapter reads its size and items
        // straight from it.
        list = new ArrayList<>();
        list.add(new CircleFragment());
        list.add(new ResidentFragment());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        circleMethod();
                        break;
                    case 1:
                        residentMethod();
                        break;
                }
            }
        });

        // The child fragment manager scopes the page fragments to this fragment rather than to the
        // activity.
        pager.setAdapter(new MyAdapter(getChildFragmentManager()));
        //设置预加载页面
        pager.setOffscreenPageLimit(2);
    }

    /**
     * Serves the same fragment instances held in list; FragmentPagerAdapter asks getItem only for
     * a position with no fragment already in the manager.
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
    }

    /**
     * Each tab method follows one pattern: select a page, paint the chosen label white at tv_18
     * and the other three blue_list at tv_16.
     */
    private void tiaozaoMethod() {
        pager.setCurrentItem(3);
        tvTzsc.setTextColor(getResources().getColor(R.color.white));
        tvDynamic.setTextColor(getResources().getColor(R.color.blue_list));
        tvActivity.setTextColor(getResources().getColor(R.color.blue_list));
        tvWgy.setTextColor(getResources().getColor(R.color.blue_list));
        // getDimension already returns pixels, so COMPLEX_UNIT_PX stops setTextSize from scaling
        // the value a second time as sp.
        tvTzsc.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_18));
        tvDynamic.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_16));
        tvActivity.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_16));
        tvWgy.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_16));
    }

    /**
     * Selects page 1, the same page as residentMethod, but highlights the tvWgy label instead of
     * tvActivity.
     */
    private void goodMethod() {
        pager.setCurrentItem(1);
        tvTzsc.setTextColor(getResources().getColor(R.color.blue_list));
        tvDynamic.setTextColor(getResources().getColor(R.color.blue_list));
        tvActivity.setTextColor(getResources().getColor(R.color.blue_list));
        tvWgy.setTextColor(getResources().getColor(R.color.white));
        tvTzsc.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_16));
        tvDynamic.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_16));
        tvActivity.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_16));
        tvWgy.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_18));
    }

    /**
     * Public, unlike its siblings, so code holding this fragment can switch to the resident page.
     */
    public void residentMethod() {
        pager.setCurrentItem(1);
        tvTzsc.setTextColor(getResources().getColor(R.color.blue_list));
        tvDynamic.setTextColor(getResources().getColor(R.color.blue_list));
        tvActivity.setTextColor(getResources().getColor(R.color.white));
        tvWgy.setTextColor(getResources().getColor(R.color.blue_list));
        tvTzsc.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_16));
        tvDynamic.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_16));
        tvActivity.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_18));
        tvWgy.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_16));
    }

    private void circleMethod() {
        pager.setCurrentItem(0);
        tvTzsc.setTextColor(getResources().getColor(R.color.blue_list));
        tvDynamic.setTextColor(getResources().getColor(R.color.white));
        tvActivity.setTextColor(getResources().getColor(R.color.blue_list));
        tvWgy.setTextColor(getResources().getColor(R.color.blue_list));
        tvTzsc.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_16));
        tvDynamic.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_18));
        tvActivity.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_16));
        tvWgy.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_16));
    }

    @OnClick({R.id.ll_dynamic, R.id.ll_activity, R.id.ll_wgy, R.id.ll_tzsc})
    public void onViewClicked(View view) {
        // Each layout wraps one label; the click runs the method that both changes page and
        // restyles the labels.
        switch (view.getId()) {
            case R.id.ll_dynamic:
                // 交流
                circleMethod();
                break;
            case R.id.ll_wgy:
                // 优惠
                goodMethod();
                break;
            case R.id.ll_activity:
                // 居民
                residentMethod();
                break;
            case R.id.ll_tzsc:
                // 跳蚤市场
                tiaozaoMethod();
                break;
        }
    }

    private void initData() {
    }

}
