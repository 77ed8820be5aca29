/*
 * Serves as a menu of property services in which five tappable rows each open a different screen,
 * gated on the user's stored state. Clicks arrive in onViewClicked through the view binding. If
 * the stored state is "1" the user is offered MyHouseActivity instead; otherwise the tapped row's
 * id picks the target activity. initData only reports the visit through UserActionUpload, using a
 * request client whose listener ignores every reply.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.vo.UserUpload;

import java.util.List;

public class CommunityServiceActivity extends BaseActivity {
    /**
     * Tab titles read by position in MyAdapter.getPageTitle; there are four, so a position of four
     * or more would throw.
     */
    private String[] titles = {"物业公告", "在线报修", "房屋租赁", "物业缴费"};
    private List<Fragment> list;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_community_service;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Replies are discarded; this client exists only to send the visit upload in initData.
        c2BHttpRequest = new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String result, int requestcode) {
            }
        });
        ButterKnife.bind(this);
        setTitle("物业服务");
        this.setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initEvent() {

    }


    @Override
    protected void initData() {
        // Runs from initData and needs c2BHttpRequest, which init creates, to already exist.
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.物业服务,
                UserActionUpload.getUploadInternal(this), 1);

    }

    @OnClick({R.id.ll_advertise, R.id.ll_repair, R.id.ll_rental, R.id.ll_bill, R.id.ll_complain})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // State "1" puts every row behind the verification prompt; any other value lets the tap
        // through to the switch.
        String state = PrefrenceUtils.getStringUser("state", this);
        if (state.equals("1")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("您尚未认证房屋，是否前往认证？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button navigates; the negative button has no listener and
                    // just dismisses the dialog.
                    startActivity(new Intent(CommunityServiceActivity.this, MyHouseActivity.class));
                }
            });
            builder.setNegativeButton("取消", null);
            builder.show();
        } else {
            // The clicked row's id picks the target class, and the intent is started once after
            // the switch.
            switch (view.getId()) {
                case R.id.ll_advertise:// 公告
                    intent.setClass(this, NoticeList.class);

                    break;
                case R.id.ll_repair:// 在线报修
                    intent.setClass(this, MaintainList.class);

                    break;
                case R.id.ll_rental://  房屋租赁
                    intent.setClass(this, HouseLeaseActivity.class);
                    break;
                case R.id.ll_bill://  费用
                    intent.setClass(this, BillList.class);
                    break;
                case R.id.ll_complain://  投诉
                    intent.setClass(this, ComplainActivity.class);
                    break;
            }
            startActivity(intent);
        }
    }

    /**
     * Pages fragments from list and labels them from titles, both indexed by the same position.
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
