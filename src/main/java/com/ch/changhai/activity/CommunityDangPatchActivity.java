/*
 * Shows a party-building screen with an introduction block (title, text and image) above a
 * four-tab pager of fragments. init creates the HTTP helper with this activity as its listener and
 * reports a usage event. initData then uses that helper, so it depends on init having run first.
 * initData builds a signed request from ids stored in preferences and sends it with request code
 * 1. OnResponse fills in the title and text from the reply, and formatText decides whether the
 * text needs an expand/collapse toggle, which the click handler set up in initEvent then flips.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.fragment.DangFeiTongFragment;
import com.ch.changhai.fragment.JiangXiSuoFragment;
import com.ch.changhai.fragment.SanHuiYiKeFragment;
import com.ch.changhai.fragment.ZhiBuJianSheFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.UserUpload;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 社区党建
 */
public class CommunityDangPatchActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    TabLayout tabs;
    private MyAdapter adapter;
    private List<Fragment> list;
    /**
     * Tab labels, read by position in getPageTitle; the order must match the order fragments are
     * added in initEvent.
     */
    private String[] titles = new String[]{"支部建设", "三会一课", "讲习所", "党费通"};
    @BindView(R.id.iv_introduce)
    ImageView ivIntroduce;
    @BindView(R.id.tv_introduce_title)
    TextView tvIntroduceTitle;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_collapse)
    TextView tvCollapse;
    /**
     * Line limit while collapsed; EXPANDMAXLINE is just large enough to show the whole text when
     * expanded.
     */
    private int COLLAPSEMAXLINE = 2;
    private int EXPANDMAXLINE = 1024;
    /**
     * Pixel width that two lines of text can hold, recomputed each time formatText runs.
     */
    private int availableTextWidth;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_community_dang_patch;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Passing this activity as listener routes every reply to OnResponse below.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        ButterKnife.bind(this);
        setTitle("社区党建");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Reports a visit under the party-building tag, with the interval taken from
        // getUploadInternal.
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.社区党建, UserActionUpload.getUploadInternal(this), 1);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", this);
        String myId = PrefrenceUtils.getStringUser("MYCOMPANYID", this);
        // TextUtils.isEmpty is true for both null and "", so either falls back to the COMPANYID
        // preference.
        String myCompanyId = TextUtils.isEmpty(myId) ? PrefrenceUtils.getStringUser("COMPANYID", this) : myId;
        long time = System.currentTimeMillis();
        // The same time value feeds the key and the TIMESTAMP parameter, so the two stay
        // consistent within one request.
        String tmp_key = c2BHttpRequest.getKey(userId, time + "");
        String http = "http://203.0.113.10:8080/chcloud/appGovernment/partybranchInfo?USERID=" + userId + "&COMPANYID=" + myCompanyId + "&COMMUNITYID=" + COMMUNITYID + "&FKEY=" + tmp_key + "&TIMESTAMP=" + time;
        // Request code 1 is the only code OnResponse acts on.
        c2BHttpRequest.getHttpResponse(http, 1);
    }

    @Override
    protected void initEvent() {
        list = new ArrayList<>();
        list.add(new ZhiBuJianSheFragment());
        list.add(new SanHuiYiKeFragment());
        // Kept in a final local so the tab listener below can reach this fragment's playback.
        final JiangXiSuoFragment jiangXiSuoFragment = new JiangXiSuoFragment();
        list.add(jiangXiSuoFragment);
        list.add(new DangFeiTongFragment());
        adapter = new MyAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Position 2 is the third fragment added, JiangXiSuoFragment; leaving that tab
                // stops its playback at once. Reordering the list means changing this index.
                if (tab.getPosition() == 2) {
                    jiangXiSuoFragment.stopPlaybackImmediately();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tvCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle's state lives in its label: "collapse" shown means the text is
                // expanded now, so a click shrinks it to two lines and relabels it "expand".
                if (tvCollapse.getText().equals(getString(R.string.collapse))) {//收起
                    tvIntroduce.setMaxLines(COLLAPSEMAXLINE);
                    tvCollapse.setText(R.string.expand);
                } else if (tvCollapse.getText().equals(getString(R.string.expand))) {//展开
                    tvIntroduce.setMaxLines(EXPANDMAXLINE);
                    tvCollapse.setText(R.string.collapse);
                } else {
                    tvCollapse.setVisibility(View.GONE);
                }
            }
        });
    }

    private void formatText(String introduce) {
        // Only null falls back to the built-in introduction; an empty string is shown as is.
        if (introduce == null) {
            introduce = getString(R.string.dangjian_introduce);
        }
        StringBuffer spaceBuffer = new StringBuffer(introduce);
        // Eight leading spaces act as a first-line indent.
        spaceBuffer.insert(0, "        ");
        tvIntroduce.setText(spaceBuffer.toString());
        // Measures the text without the added spaces.
        int textLenght = Util.getTextViewLength(tvIntroduce, introduce);
        // width available for two lines of text
        availableTextWidth = (Util.getScreenWidth(this) - tvIntroduce.getPaddingLeft() * 2) * 2;
        // Example: a 1080 px screen with 24 px left padding gives (1080 − 48) × 2 = 2064. A text
        // measuring 2500 is cut to two lines with an ellipsis and shows "expand". A text measuring
        // 1500 hides the toggle.
        if (textLenght > availableTextWidth) {
            tvIntroduce.setMaxLines(COLLAPSEMAXLINE);
            tvIntroduce.setEllipsize(TextUtils.TruncateAt.END);
            tvCollapse.setVisibility(View.VISIBLE);
            tvCollapse.setText(R.string.expand);
        } else {
            tvCollapse.setVisibility(View.GONE);
        }
    }


    /**
     * Serves fragments from list and labels from titles at the same position, so both must have
     * matching lengths and order.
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

    @Override
    public void OnResponse(String result, int requestCode) {
        // A null result is ignored without touching the views.
        if (result != null) {
            if (requestCode == 1) {
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    // Only code "101" updates the views; any other code leaves the defaults in
                    // place.
                    if (code.equals("101")) {
                        JSONObject map = object.getJSONObject("map");
                        // A missing GOVTITLE or GOVCONTENT throws JSONException, which is caught
                        // below. Because the title is set first, it can change even when the
                        // content is missing.
                        setTvIntroduceTitle(map.getString("GOVTITLE"));
                        setTvIntroduceResource(map.getString("GOVCONTENT"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Glide loads the image centre-cropped and shows R.mipmap.dangjian if loading fails.
     */
    public void setIvIntroduceResource(String url) {
        Glide.with(this).load(url).centerCrop().error(R.mipmap.dangjian).into(ivIntroduce);
    }

    public void setTvIntroduceTitle(String title) {
        // A null title becomes an empty string, which clears the title view.
        if (title == null) {
            title = "";
        }
        tvIntroduceTitle.setText(title);
    }

    public void setTvIntroduceResource(String text) {
        formatText(text);
    }
}
