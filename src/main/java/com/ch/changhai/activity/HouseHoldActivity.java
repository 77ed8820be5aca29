/*
 * A three-tab screen: a bottom bar of three clickable areas switches among three fragments that
 * share the R.id.fl_main container. init binds the views and, when the activity is recreated,
 * removes fragments the system restored. initEvent shows the first tab. Every tab click goes
 * through selectFragment, which restyles the bar through setTab and resetImage. It then hides
 * every fragment created so far and adds or shows the chosen one in a single transaction. Each
 * fragment is created on the first visit to its tab and then kept in a field, so later visits show
 * the same instance instead of building a new one.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.fragment.HouseHoldLocalFragment2;
import com.ch.changhai.fragment.HouseHoldMeFragment;
import com.ch.changhai.fragment.HouseHoldMemberFragment;

import java.util.List;

public class HouseHoldActivity extends BaseActivity {


    @BindView(R.id.iv_local)
    ImageView ivLocal;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.iv_member)
    ImageView ivMember;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.iv_me)
    ImageView ivMe;
    @BindView(R.id.tv_me)
    TextView tvMe;

    /**
     * Each of these three stays null until its tab is first selected, and is reused after that;
     * hideFragment and selectFragment both rely on null meaning "never added in this instance".
     */
    private HouseHoldLocalFragment2 localFragment;
    private HouseHoldMemberFragment memberFragment;
    private HouseHoldMeFragment meFragment;
    private FragmentManager fragmentManager;
    /**
     * Holds only the transaction most recently begun by selectFragment; every call overwrites it.
     */
    private FragmentTransaction fragmentTransaction;

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // On a fresh instance the three fragment fields are null, so hideFragment could not hide
        // the fragments the manager restored into fl_main, and selectFragment would add new ones
        // on top of them.
        if(savedInstanceState != null) {

            try {
                // Drop fragments restored by the system so the tabs are not added twice
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for(Fragment fragment : fragments){
                    transaction.remove(fragment);
                }
                // commitNow applies the removals synchronously, so they are finished before any
                // later transaction, such as the first selectFragment, begins.
                transaction.commitNow();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // The screen always opens on the first tab, index 0, whatever tab was showing before
        // recreation.
        selectFragment(0);
    }

    @OnClick({R.id.ll_local, R.id.ll_member, R.id.ll_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_local:
                selectFragment(0);
                break;
            case R.id.ll_member:
                selectFragment(1);
                break;
            case R.id.ll_me:
                selectFragment(2);
                break;
        }
    }

    /**
     * Index 0, 1 and 2 select the local, member and me tabs. For example, going from tab 0 to tab
     * 1 for the first time hides the local fragment and adds a new member fragment. Going back to
     * tab 0 then hides both and shows the existing local fragment. Any other index leaves the bar
     * all gray and every fragment hidden.
     */
    public void selectFragment(int index) {
        setTab(index);
        fragmentTransaction = fragmentManager.beginTransaction();
        // Everything is hidden first, so whichever fragment is added or shown next is the only
        // visible one; hiding and then showing the same fragment in one transaction leaves it
        // visible.
        hideFragment(fragmentTransaction);
        switch (index) {
            case 0://本地服务
                if (null == localFragment) {
                    localFragment = new HouseHoldLocalFragment2();
                    fragmentTransaction.add(R.id.fl_main, localFragment);
                } else {
                    fragmentTransaction.show(localFragment);
                }
                break;
            case 1://成员服务
                if (null == memberFragment) {
                    memberFragment = new HouseHoldMemberFragment();
                    fragmentTransaction.add(R.id.fl_main, memberFragment);
                } else {
                    fragmentTransaction.show(memberFragment);
                }
                break;
            case 2://我的
                if (null == meFragment) {
                    meFragment = new HouseHoldMeFragment();
                    fragmentTransaction.add(R.id.fl_main, meFragment);
                } else {
                    fragmentTransaction.show(meFragment);
                }
                break;
            default:
                break;
        }
        // commit schedules the transaction instead of running it at once, so the fragment change
        // appears after this method returns.
        fragmentTransaction.commit();
    }

    private void setTab(int index) {
        // All three tabs are reset before one is highlighted, so exactly one tab looks selected
        // for indices 0 to 2.
        resetImage();
        switch (index) {
            case 0:
                ivLocal.setBackgroundResource(R.mipmap.jzfw_local_p);
                tvLocal.setTextColor(getResources()
                        .getColor(R.color.colorPrimary));
                break;
            case 1:
                ivMember.setBackgroundResource(R.mipmap.jzfw_member_p);
                tvMember.setTextColor(getResources()
                        .getColor(R.color.colorPrimary));
                break;
            case 2:
                ivMe.setBackgroundResource(R.mipmap.me_p);
                tvMe.setTextColor(getResources()
                        .getColor(R.color.colorPrimary));
                break;

            default:
                break;
        }
    }

    private void resetImage() {
        ivLocal.setBackgroundResource(R.mipmap.jzfw_local_n);
        ivMember.setBackgroundResource(R.mipmap.jzfw_member_n);
        ivMe.setBackgroundResource(R.mipmap.me_n);

        tvLocal.setTextColor(getResources().getColor(R.color.tab_gray));
        tvMember.setTextColor(getResources().getColor(R.color.tab_gray));
        tvMe.setTextColor(getResources().getColor(R.color.tab_gray));
    }

    /**
     * Only fragments created so far are hidden; the null checks skip tabs that have never been
     * opened.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (null != localFragment) {
            fragmentTransaction.hide(localFragment);
        }
        if (null != memberFragment) {
            fragmentTransaction.hide(memberFragment);
        }
        if (null != meFragment) {
            fragmentTransaction.hide(meFragment);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_house_hold;
    }
}
