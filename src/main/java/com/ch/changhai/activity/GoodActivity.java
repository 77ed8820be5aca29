/*
 * Community-welfare screen with a collapsible intro text above three tabbed pages. `init` binds
 * the views, creates the request helper and reports the user action. `initData` requests the intro
 * text tagged as type 1, and `OnResponse` puts the reply's PARAMVALUE into `tvContent`.
 * `initEvent` builds the pager from three fragments whose order matches `titles`, and shows the
 * floating button only while page index 1 is selected.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.fragment.VolunteerFragment;
import com.ch.changhai.fragment.WXYFragment;
import com.ch.changhai.fragment.WxyPointChartsFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsWelFareList;
import com.ch.changhai.vo.UserUpload;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives its request replies through `HttpListener.OnResponse`.
 */
public class GoodActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    Context mContext;
    private C2BHttpRequest c2BHttpRequest;
    private RsWelFareList rsWelFareList;
    /**
     * Index i titles fragment i in `fragmentList`, and `getPageTitle` reads this array directly,
     * so both must keep the same order and length.
     */
    private String[] titles = {"志愿者服务队", "微心愿", "积分排名"};
    /**
     * Filled in `initEvent`; the adapter keeps this same list, so the pager shows exactly these
     * three instances.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // 上传用户行为
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.微公益, Util.ONEMINUTEMILLIS, 1);

    }

    @Override
    protected void initData() {
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        String COMPANYID = PrefrenceUtils.getStringUser("COMPANYID", GoodActivity.this);
        String TIMESTAMP = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(USERID, TIMESTAMP);
        // Only the user id, key and timestamp go into the request.
        String url = "http://203.0.113.1:8080/chcloud/appCommInformation/welfareProduce.do?USERID=" + USERID + "&FKEY=" + key + "&TIMESTAMP=" + TIMESTAMP;
        // Tag 1 is the only type `OnResponse` handles.
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        // Starts with empty text; `OnResponse` repeats this call with the same three-line limit
        // and labels once the text arrives.
        Util.toggleEllipsize(this, tvContent, 3,
                "",
                "展开全文",
                "收起全文", R.color.colorPrimary, false);
        VolunteerFragment zyzFragment = new VolunteerFragment();
        WXYFragment wxyFragment = new WXYFragment();
        WxyPointChartsFragment fragment = new WxyPointChartsFragment();
        fragmentList.add(zyzFragment);
        fragmentList.add(wxyFragment);
        fragmentList.add(fragment);
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setCurrentItem(0);
        // The page listener is added after page 0 is already current, so it does not fire for it;
        // the button is hidden here to match that first page.
        fab.setVisibility(View.GONE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 is the `WXYFragment` tab, and the button shown there opens
                // `AddWXYActivity`.
                if (position == 1) {
                    fab.setVisibility(View.VISIBLE);
                } else {
                    fab.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The tabs take their labels from the adapter's `getPageTitle`, so the pager must have its
        // adapter before this call.
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_good;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    /**
     * `regis_back` and `tv_my_wxy` have no fields and are bound only to receive clicks.
     */
    @OnClick({R.id.regis_back, R.id.fab, R.id.tv_my_wxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.fab:
                Intent intentAdd = new Intent(this, AddWXYActivity.class);
                startActivity(intentAdd);
                break;
            case R.id.tv_my_wxy:
                Intent intentMy = new Intent(this, MyWxyActivity.class);
                startActivity(intentMy);
                break;
        }
    }

    @Override
    public void OnResponse(String result, int type) {
        if (result != null) {
            switch (type) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        // Any other code leaves the intro text empty; a reply missing "code",
                        // "map" or PARAMVALUE throws `JSONException`, which is printed and
                        // otherwise ignored.
                        if (code.equals("101")) {
                            JSONObject map = jsonObject.getJSONObject("map");
                            String content = map.getString("PARAMVALUE");
                            Util.toggleEllipsize(this, tvContent, 3,
                                    content,
                                    "展开全文",
                                    "收起全文", R.color.colorPrimary, false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Declared as an inner class so that `getPageTitle` can read the activity's `titles` array.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;

        public MyAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating a new one, so the pager reuses the
            // fragments built in `initEvent`.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        //**重写这个方法，将设置每个Tab的标题
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
