/*
 * Shows the community e-court menu, whose four rows each open another screen. init binds the
 * views, sets the title and back button, and creates an HTTP helper that is used only for the
 * usage report. Clicks reach onViewClicked through the generated binding. The two legal-aid rows
 * open the same activity and differ only by an extra.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.fragment.JudgeDisabuseFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.UserUpload;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区e法庭
 */

public class CommunityECourtActivity extends BaseActivity {

    @BindView(R.id.ll_legal_public)
    LinearLayout llLegalPublic;
    @BindView(R.id.ll_judge_disabuse)
    LinearLayout llJudgeDisabuse;
    @BindView(R.id.ll_judge_online)
    LinearLayout llJudgeOnline;
    @BindView(R.id.ll_legal_aid)
    LinearLayout llLegalAid;
    private List<Fragment> list;
    /**
     * Labels read by position in MyAdapter.getPageTitle.
     */
    private String[] titles = new String[]{"普法宣传", "法官解惑"};
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_community_ecourt;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("社区e法庭");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The listener is empty, so any reply to this helper is discarded; the helper exists for
        // the usage upload below.
        c2BHttpRequest = new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String result, int requestCode) {

            }
        });
        // Reports a visit under the e-court tag, using the fixed interval Util.ONEMINUTEMILLIS.
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.社区E法庭, Util.ONEMINUTEMILLIS, 1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        list = new ArrayList<>();
        list.add(new JudgeDisabuseFragment());
    }

    /**
     * Maps a pager position to the fragment in list and the label in titles.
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

    /**
     * All four row ids are routed here, and the switch picks the target screen by the clicked
     * view's id.
     */
    @OnClick({R.id.ll_legal_public, R.id.ll_judge_disabuse, R.id.ll_judge_online, R.id.ll_legal_aid})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_legal_public:
                intent = new Intent(this, LegalPublicityActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_judge_disabuse:
                intent = new Intent(this, JudgeDisabuseActivity.class);
                startActivity(intent);
                break;
            // This row and the legal-aid row both open LegalAidActivity. Only the TYPE extra (1
            // here, 2 below) tells the receiving screen which mode to show.
            case R.id.ll_judge_online:
                intent = new Intent(this, LegalAidActivity.class);
                intent.putExtra("TYPE", 1);
                startActivity(intent);
                break;
            case R.id.ll_legal_aid:
                intent = new Intent(this, LegalAidActivity.class);
                intent.putExtra("TYPE", 2);
                startActivity(intent);
                break;
        }
    }
}
