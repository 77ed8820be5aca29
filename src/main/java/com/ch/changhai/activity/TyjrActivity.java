/*
 * Hosts three tab screens in one container and fetches the current user's profile record once at
 * start-up. init clears any fragments restored after recreation, shows the first tab and creates
 * the HTTP helper. initData then builds a keyed request from the stored user id and mobile, and
 * OnResponse copies the returned fields into user preferences under TY_ keys. Taps on the bottom
 * bar go through onViewClicked to selectFragment. selectFragment calls setTab to recolor the
 * labels, then hides every created fragment before adding or showing the chosen one.
 */
package com.ch.changhai.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.fragment.TyjrFwblFragment;
import com.ch.changhai.fragment.TyjrHomeFragment;
import com.ch.changhai.fragment.TyjrMeFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.vo.RsTyMeInfo;

import java.lang.reflect.Method;
import java.util.List;

public class TyjrActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.iv_me)
    ImageView ivMe;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.tv_fwbl)
    TextView tvFwbl;
    @BindView(R.id.ll_fwbl)
    LinearLayout llFwbl;
    @BindView(R.id.view_fwbl)
    View viewFwbl;
    /**
     * Each tab fragment stays null until its tab is first selected; selectFragment uses that null
     * to choose between adding a new instance and showing the existing one.
     */
    private TyjrHomeFragment tyjrHomeFragment;
    private TyjrFwblFragment tyjrFwblFragment;
    private TyjrMeFragment tyjrMeFragment;

    private FragmentManager fragmentManager;
    /**
     * Reassigned on every selectFragment call, because a transaction is committed once and then
     * begun afresh.
     */
    private FragmentTransaction fragmentTransaction;
    C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_tyjr;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager restores the old tab fragments, but this new
        // instance's fragment fields are null, so selectFragment would add fresh copies beside
        // them; removing every restored fragment first keeps one instance per tab.
        if (savedInstanceState != null) {
            try {
                // getFragments is reached through reflection; any failure is only printed, and the
                // restored fragments then stay attached.
                Class<?> cls = Class.forName(FragmentManager.class.getName());
                Method m = cls.getMethod("getFragments");
                m.setAccessible(true);
                List<Fragment> fragmnetList = (List<Fragment>) m.invoke(fragmentManager);
                FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
                for (Fragment f : fragmnetList) {
                    if (f != null) {
                        removeTransaction.remove(f);
                    }
                }
                // commitNow applies the removal synchronously, so it is complete before
                // selectFragment begins its own transaction.
                removeTransaction.commitNow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        selectFragment(0);
        // initData calls methods on this helper, so it must run after init has created it.
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", TyjrActivity.this);
        String MOBILE = PrefrenceUtils.getStringUser("MOBILE", TyjrActivity.this);
        String TIMESTAMP = System.currentTimeMillis() + "";
        // The key is computed from the user id and the same timestamp that is sent in the query,
        // so both values travel together with the request.
        String token = c2BHttpRequest.getKey(userId, TIMESTAMP);
        String url = "http://203.0.113.1:8080/chcloud/appSoldier/getSoldierByMobile.do?USERID=" + userId + "&MOBILE=" + MOBILE + "&FKEY=" + token + "&TIMESTAMP=" + TIMESTAMP;
        // Request id 1 is the only id OnResponse handles.
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(this, 0xff18388c, 1);
    }

    @OnClick({R.id.ll_fwbl, R.id.ll_home, R.id.ll_me, R.id.tv_fwbl, R.id.view_fwbl})
    public void onViewClicked(View view) {
        // The three fwbl views all lead to tab 1, so a tap on the container, the label or the
        // image view behaves the same.
        switch (view.getId()) {
            case R.id.ll_fwbl:
            case R.id.tv_fwbl:
            case R.id.view_fwbl:
                selectFragment(1);
                break;
            case R.id.ll_home:
                selectFragment(0);
                break;
            case R.id.ll_me:
                selectFragment(2);
                break;
            default:
                break;

        }
    }

    /**
     * 选择fragment
     */
    public void selectFragment(int index) {
        // Labels are recolored before the transaction starts; an index outside 0 to 2 only resets
        // the labels and hides every fragment, leaving the container empty.
        setTab(index);
        fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding all created fragments first leaves only the chosen one visible, and later visits
        // show the kept instance, so its state survives. For example, home then fwbl hides home
        // and adds a new fwbl fragment; going back to home hides fwbl and shows the existing home
        // fragment.
        hideFragment(fragmentTransaction);
        switch (index) {
            case 0:
                if (tyjrHomeFragment == null) {
                    tyjrHomeFragment = TyjrHomeFragment.newInstance();
                    fragmentTransaction.add(R.id.fl_main, tyjrHomeFragment);
                } else {
                    fragmentTransaction.show(tyjrHomeFragment);
                }
                break;
            case 1:
                if (tyjrFwblFragment == null) {
                    tyjrFwblFragment = new TyjrFwblFragment();
                    fragmentTransaction.add(R.id.fl_main, tyjrFwblFragment);
                } else {
                    fragmentTransaction.show(tyjrFwblFragment);
                }
                break;
            case 2:
                if (tyjrMeFragment == null) {
                    tyjrMeFragment = new TyjrMeFragment();
                    fragmentTransaction.add(R.id.fl_main, tyjrMeFragment);
                } else {
                    fragmentTransaction.show(tyjrMeFragment);
                }
                break;
            default:
                break;
        }
        // commit is asynchronous, so the change is applied on a later pass of the main thread
        // rather than before this method returns.
        fragmentTransaction.commit();
    }


    private void setTab(int index) {
        // All three labels go back to the gray color before the chosen one is highlighted, so only
        // one label stays highlighted at a time.
        resetImage();
        switch (index) {
            case 0:
                ivHome.setBackgroundResource(R.mipmap.ty_home_p);
                tvHome.setTextColor(Color.parseColor("#2b61b3"));
                break;
            case 1:
                viewFwbl.setBackgroundResource(R.mipmap.ty_fwbl);
                tvFwbl.setTextColor(Color.parseColor("#2b61b3"));
                break;
            case 2:
                ivMe.setBackgroundResource(R.mipmap.me_p);
                tvMe.setTextColor(Color.parseColor("#2b61b3"));
                break;
            default:
                break;
        }
    }


    /**
     * 将底部标签的图标和文字重置为未选中状态
     */
    private void resetImage() {
        ivHome.setBackgroundResource(R.mipmap.ty_home_n);
        ivMe.setBackgroundResource(R.mipmap.me_n);
        tvHome.setTextColor(getResources().getColor(R.color.tab_gray));
        tvFwbl.setTextColor(getResources().getColor(R.color.tab_gray));
        tvMe.setTextColor(getResources().getColor(R.color.tab_gray));
    }

    /**
     * 隐藏所有的Fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (tyjrHomeFragment != null) {
            transaction.hide(tyjrHomeFragment);
        }
        if (tyjrFwblFragment != null) {
            transaction.hide(tyjrFwblFragment);
        }

        if (tyjrMeFragment != null) {
            transaction.hide(tyjrMeFragment);
        }
    }

    @Override
    public void OnResponse(String response, int requestId) {
        switch (requestId) {
            case 1:
                // A null response is ignored, and a null map bean saves nothing, so the earlier
                // stored values remain.
                if (response != null) {
                    RsTyMeInfo meinfo = DataPaser.json2Bean(response, RsTyMeInfo.class);
                    RsTyMeInfo.Bean bean = meinfo.getMap();
                    if (bean != null) {
                        PrefrenceUtils.saveUser("TY_NAME", bean.getNAME(), TyjrActivity.this);
                        PrefrenceUtils.saveUser("TY_IDCARD", bean.getIDCARD(), TyjrActivity.this);
                        PrefrenceUtils.saveUser("TY_MOBILE", bean.getMOBILE(), TyjrActivity.this);
                        // SEX code 1 is stored as 男 and code 2 as 女; any other code leaves the
                        // previously saved TY_SEX unchanged.
                        if ("1".equals(bean.getSEX())) {
                            PrefrenceUtils.saveUser("TY_SEX", "男", TyjrActivity.this);
                        } else if ("2".equals(bean.getSEX())) {
                            PrefrenceUtils.saveUser("TY_SEX", "女", TyjrActivity.this);
                        }
                        PrefrenceUtils.saveUser("TY_STATE", bean.getSTATE(), TyjrActivity.this);
                        PrefrenceUtils.saveUser("TY_ADDRESS", bean.getADDRESS(), TyjrActivity.this);
                    }

                }
        }
    }


}
