/*
 * Shows a housing unit's property bills in unpaid and paid tabs, with the total bill count and the
 * unpaid sum. initData loads the avatar and requests every bill for the stored UNITID. OnResponse
 * sorts bills by BILLSTATE into nlist and plist, adds up unpaid BILLTOTAL, resets the pager and
 * passes the lists to both fragments. The type field remembers the chosen tab across taps, swipes
 * and reloads. The static isRefresh flag, set by BillDetails after a payment, makes onResume
 * reload.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.ImageLoadUtils;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.fragment.BillListFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsPayment;
import com.ch.changhai.vo.UserUpload;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 物业账单
 */
public class BillList extends BaseActivity implements HttpListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.bill)
    TextView bill;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_wjf)
    TextView tvWjf;
    @BindView(R.id.tv_yjf)
    TextView tvYjf;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Created lazily by the pager adapter on first use, then kept and fed new lists with
     * notifyDataChanged.
     */
    private BillListFragment unPayFragment, paidFragment;
    /**
     * 1 means the unpaid tab and 2 the paid tab; OnResponse uses it to reselect the same tab after
     * a reload.
     */
    private int type = 1;
    private C2BHttpRequest c2BHttpRequest;
    RsPayment rsPropertypaymentListResultVO;
    private Object[] imageLoadObj;
    @BindView(R.id.me_image)
    CircleImageView meImage;

    /**
     * Tab titles; their count also fixes the pager at two pages through getCount.
     */
    private static final String[] CONTENT = new String[]{"未缴账单", "已缴账单"};
    /**
     * Static so BillDetails can set it; this class never sets it back to false, so once it is set
     * every later onResume reloads.
     */
    public static boolean isRefresh;

    @Override
    protected int getContentView() {
        return R.layout.activity_bill_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("物业账单");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(BillList.this, this);
        imageLoadObj = ImageLoadUtils.initImageLoad(this);
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.物业缴费, Util.ONEMINUTEMILLIS,1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when the flag is set.
        if (isRefresh) {
            initData();
        }
    }

    @Override
    protected void initData() {
        String proPath = PrefrenceUtils.getStringUser("photo", this);
        // A stored photo value of "0" means no avatar, so no image is loaded.
        if (!"0".equals(proPath)) {
            ImageLoadUtils.loadImage(imageLoadObj, "http://203.0.113.13:8080/images/" + proPath, meImage);
        }
        String unitid = PrefrenceUtils.getStringUser("UNITID", this);
        String timestamp = System.currentTimeMillis() + "";
        // FKEY is derived from the unit id and the same timestamp sent as TIMESTAMP.
        String fkey = c2BHttpRequest.getKey(unitid + "", timestamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appcity/getMyBill.do?UNITID=" + unitid + "&FKEY=" + fkey + "&TIMESTAMP=" + timestamp, 1);
    }

    /**
     * Rebuilt on each successful response; getItem reads them only when it first creates the
     * fragments.
     */
    List<RsPayment.Payment> nlist = null;
    List<RsPayment.Payment> plist = null;

    @Override
    protected void initEvent() {
        title.setText(PrefrenceUtils.getStringUser("HOUSING", this));
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Here the spinner timer starts before the reload is sent, and it still closes
                // after 2000 ms regardless of the response.
                refreshlayout.finishRefresh(2000);
                initData();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps type and the tab highlight in step with swipes as well as taps.
                switch (position) {
                    case 1:
                        type = 2;
                        yjfmethod();
                        break;
                    case 0:
                        type = 1;
                        wjfmethod();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Selects page 1 and highlights the paid tab; wjfmethod is its mirror for page 0, using the
     * left and right background variants.
     */
    private void yjfmethod() {
        pager.setCurrentItem(1);
        tvYjf.setTextColor(getResources().getColor(R.color.white));
        tvYjf.setBackgroundResource(R.drawable.blue_r_background);
        tvWjf.setTextColor(getResources().getColor(R.color.gray));
        tvWjf.setBackgroundResource(R.drawable.white_l_background);
    }

    private void wjfmethod() {
        pager.setCurrentItem(0);
        tvWjf.setTextColor(getResources().getColor(R.color.white));
        tvWjf.setBackgroundResource(R.drawable.blue_left_background);
        tvYjf.setTextColor(getResources().getColor(R.color.gray));
        tvYjf.setBackgroundResource(R.drawable.white_r_background);
    }

    @OnClick({R.id.tv_wjf, R.id.tv_yjf})
    public void onViewClicked(View view) {
        // A tap sets type and changes page, and the resulting onPageSelected then applies the same
        // type and highlight again.
        switch (view.getId()) {
            case R.id.tv_wjf:
                type = 1;
                wjfmethod();
                break;
            case R.id.tv_yjf:
                type = 2;
                yjfmethod();
                break;
        }
    }

    @Override
    public void OnResponse(String data, int requestCode) {
        // Ignores empty responses and any request code other than 1.
        if (data == null || requestCode != 1) {
            return;
        }
        rsPropertypaymentListResultVO = DataPaser.json2Bean(data, RsPayment.class);
        if (rsPropertypaymentListResultVO == null) {
            return;
        }
        if (rsPropertypaymentListResultVO.getCode().equals("101")) {
            // An empty list only shows a toast; the previous tabs, count and total stay on screen.
            if (rsPropertypaymentListResultVO.getData().size() == 0) {
                ToastUtil.showMessage1(this, "当前没有消息数据！", 300);
                return;
            }
            nlist = new ArrayList<>();
            plist = new ArrayList<>();
            double price = 0;
            // Example: N 100.0, N 50.5 and P 80.0 give two unpaid and one paid bill, a total of
            // 150.5 and a count of 3. A state other than N or P still counts in tv_count but goes
            // to neither tab.
            for (RsPayment.Payment payment : rsPropertypaymentListResultVO.getData()) {
                switch (payment.getBILLSTATE()) {
                    case "N"://未完成
                        nlist.add(payment);
                        price += payment.getBILLTOTAL();
                        break;
                    case "P"://已完成
                        plist.add(payment);
                        break;
                }
            }
            // A new adapter is set on each response, but getItem returns the fragments kept in
            // fields, so the fresh lists reach them through notifyDataChanged below.
            GoogleMusicAdapter adapter = new GoogleMusicAdapter(getSupportFragmentManager());
            pager.setAdapter(adapter);
            if(type ==1) {
                pager.setCurrentItem(0);
                wjfmethod();
            }else{
                pager.setCurrentItem(1);
                yjfmethod();
            }
            tvCount.setText(rsPropertypaymentListResultVO.getData().size() + "");
            // Double concatenation shows 150.5 as "150.5元" and a zero total as "0.0元".
            tvPrice.setText(price + "元");
            // Null until the adapter first creates them; before that, getItem builds them from the
            // current lists.
            if (unPayFragment != null) {
                unPayFragment.notifyDataChanged(nlist);
            }
            if (paidFragment != null) {
                paidFragment.notifyDataChanged(plist);
            }
        } else {
            Toast.makeText(BillList.this, "没有账单信息", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fixed two-page adapter: page 0 unpaid, page 1 paid.
     */
    class GoogleMusicAdapter extends FragmentPagerAdapter {
        public GoogleMusicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (unPayFragment == null) {
                        unPayFragment = BillListFragment.newInstance(nlist);
                    }
                    return unPayFragment;
                case 1:
                    if (paidFragment == null) {
                        paidFragment = BillListFragment.newInstance(plist);
                    }
                    return paidFragment;
                default:
                    break;
            }
            // Not reached while getCount returns 2.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Modulo keeps any position inside the two titles.
            return CONTENT[position % CONTENT.length].toUpperCase();
        }

        @Override
        public int getCount() {
            return CONTENT.length;
        }
    }
}
