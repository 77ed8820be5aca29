/*
 * Points screen showing a balance, an income/expense pager and a link to the points rules.
 * initEvent hides the tab bar and attaches a pager adapter that creates its fragments lazily.
 * Selecting a page, or tapping tv_in or tv_out, updates type and restyles the two tab labels.
 * initData and OnResponse are empty, so the balance and rule text arrive only through the public
 * setPoint and setPointsRule. The rule text reaches the web screen through BigDataHolder rather
 * than intent extras.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.fragment.PointsListFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.vo.WebViewBean;

/**
 * @describe:我的积分
 */
public class MyPointsActivity extends BaseActivity implements HttpListener {
    /**
     * Created in init, though this class itself sends no requests.
     */
    C2BHttpRequest c2BHttpRequest;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_expired_points)
    TextView tvExpiredPoints;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.pager)
    ViewPager pager;
    private PointsListFragment inFragment;
    private PointsListFragment outFragment;
    /**
     * 1 for the income page (position 0), 2 for the expense page (position 1).
     */
    private int type = 1;
    /**
     * Stays null until setPointsRule is called, and a null value is what the rule page then
     * receives.
     */
    private String pointsRule;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_points;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(MyPointsActivity.this, this);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        llTab.setVisibility(View.GONE);
        // The page count comes from CONTENT, which holds one title.
        GoogleMusicAdapter adapter = new GoogleMusicAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:        //收入
                        type = 1;
                        showIncomeTab();
                        break;
                    case 1:        //支出
                        type = 2;
                        showOutcomeTab();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.regis_back, R.id.tv_in, R.id.tv_out, R.id.tv_points_regular})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_in:
                type = 1;
                showIncomeTab();
                break;
            case R.id.tv_out:
                type = 2;
                showOutcomeTab();
                break;
            case R.id.tv_points_regular:
                Intent intent = new Intent(MyPointsActivity.this, WebViewContentActivity.class);
                WebViewBean bean = new WebViewBean();
                bean.setCONTENT(pointsRule);
                bean.setTITLE("积分规则");
                // The bean travels through the BigDataHolder singleton under "web_data", so this
                // key must match the one the web screen reads.
                BigDataHolder.getInstance().setData("web_data", bean);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void OnResponse(String json, int requestType) {
    }


    /**
     * Concatenating with "" makes a string, because setText(int) would treat the number as a
     * resource id.
     */
    public void setPoint(int point){
        tvPoints.setText(point+"");
    }


    public void setPointsRule(String pointsRule) {
        this.pointsRule = pointsRule;
    }

    /**
     * Fragments are cached in the activity's fields, so repeated getItem calls return the same
     * instances.
     */
    class GoogleMusicAdapter extends FragmentPagerAdapter {
        public GoogleMusicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (inFragment == null) {
                        // Position 0 gets argument "0" and position 1 gets "1".
                        inFragment = PointsListFragment.newInstance("0");
                    }
                    return inFragment;
                case 1:
                    if (outFragment == null) {
                        outFragment = PointsListFragment.newInstance("1");
                    }
                    return outFragment;
                default:
                    // Any other position yields null.
                    return null;
            }
        }


        @Override
        public int getCount() {
            return CONTENT.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside CONTENT for any position.
            return CONTENT[position % CONTENT.length].toUpperCase();
        }
    }

    private static final String[] CONTENT = new String[]{"收入"};


    /**
     * 显示支出
     */
    private void showOutcomeTab() {
        // The selected tab gets gray text on white and the other white text on blue; the drawables
        // are mirror images for the left and right tab.
        pager.setCurrentItem(1);
        tvIn.setTextColor(getResources().getColor(R.color.white));
        tvIn.setBackgroundResource(R.drawable.blue_r_background);
        tvOut.setTextColor(getResources().getColor(R.color.gray));
        tvOut.setBackgroundResource(R.drawable.white_l_background);
    }

    /**
     * 显示收入
     */
    private void showIncomeTab() {
        // Same styling as showOutcomeTab with the roles of tvIn and tvOut swapped.
        pager.setCurrentItem(0);
        tvOut.setTextColor(getResources().getColor(R.color.white));
        tvOut.setBackgroundResource(R.drawable.blue_left_background);
        tvIn.setTextColor(getResources().getColor(R.color.gray));
        tvIn.setBackgroundResource(R.drawable.white_r_background);
    }


}
