/*
 * Shows the current unit's bills on two tabs, unpaid and paid, over a ViewPager, and loads them on
 * create and on pull-to-refresh. The request is signed from the unit id plus a timestamp.
 * OnResponse sums every bill's BILLTOTAL and splits the bills into nlist ("N") and plist ("P"). It
 * then installs a fresh pager adapter whose pages get those lists. The type field remembers the
 * selected tab (1 unpaid, 2 paid), so a reload reopens the same tab.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsPayment;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BillFragment extends Fragment implements HttpListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bill)
    TextView bill;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tv_wjf)
    TextView tvWjf;
    @BindView(R.id.tv_yjf)
    TextView tvYjf;

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    Unbinder unbinder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.me_image)
    CircleImageView meImage;
    private C2BHttpRequest c2BHttpRequest;
    private View mView;
    /**
     * Selected tab: 1 for unpaid, 2 for paid; it is updated by tab clicks and page swipes and read
     * after each reload.
     */
    private int type = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_bill, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext=getActivity();
        c2BHttpRequest=new C2BHttpRequest(getActivity(), this);
        initData();
        initEvent();
        return mView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initData(){
        String key,url;
        // The unit id is stored under "UNITID" and sent as UNITID, even though the local variable
        // is named userid.
        String userid= PrefrenceUtils.getStringUser("UNITID",mContext);
        String TIMESTAMP=System.currentTimeMillis()+"";
        key=c2BHttpRequest.getKey(userid+"",TIMESTAMP);//userid时间戳
        url="http://203.0.113.10:8080/chcloud/appcity/getMyBill.do"+"?UNITID="+userid+"&FKEY="+key+"&TIMESTAMP="+TIMESTAMP;
        c2BHttpRequest.getHttpResponse(url,1);
    }

    private void initEvent() {
        title.setText(PrefrenceUtils.getStringUser("HOUSING",mContext));
        String photo=PrefrenceUtils.getStringUser("photo",mContext);
        // The avatar is loaded only when the stored photo value is not "0".
        if(!photo.equals("0")){
            Glide.with(mContext).load("http://203.0.113.10:8080/images/"+photo).centerCrop().into(meImage);
        }
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        // Swiping the pager updates type and the tab styling the same way a tab click does.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        type = 1;
                        wjfMethod();
                        break;

                    case 1:
                        type = 2;
                        yjfMethod();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * Shows page 0 and styles the unpaid tab as active and the paid tab as inactive; yjfMethod
     * mirrors this for page 1.
     */
    private void wjfMethod() {
        pager.setCurrentItem(0);
        tvWjf.setTextColor(getResources().getColor(R.color.white));
        tvWjf.setBackgroundResource(R.drawable.blue_left_background);
        tvYjf.setTextColor(getResources().getColor(R.color.gray));
        tvYjf.setBackgroundResource(R.drawable.white_r_background);
    }

    private void yjfMethod() {
        pager.setCurrentItem(1);
        tvYjf.setTextColor(getResources().getColor(R.color.white));
        tvYjf.setBackgroundResource(R.drawable.blue_r_background);
        tvWjf.setTextColor(getResources().getColor(R.color.gray));
        tvWjf.setBackgroundResource(R.drawable.white_l_background);
    }

    @OnClick({R.id.tv_wjf, R.id.tv_yjf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wjf://未缴费
                type = 1;
                wjfMethod();
                break;
            case R.id.tv_yjf://已缴费
                type = 2;
                yjfMethod();
                break;
        }
    }
    Context mContext;
    RsPayment rsPropertypaymentListResultVO;
    @Override
    public void OnResponse(String jsonR, int tag) {
        Log.e("1234","张三");
        // getView() is null once the view has been destroyed, so late replies are ignored.
        if(jsonR!=null && getView()!=null){//视图已销毁（已remove）时不再填入
            rsPropertypaymentListResultVO= DataPaser.json2Bean(jsonR, RsPayment.class);
            if(rsPropertypaymentListResultVO!=null){
                if(rsPropertypaymentListResultVO.getCode().equals("101")){
                    // An empty result only shows a toast and returns, leaving the previous pager,
                    // count and total on screen.
                    if(rsPropertypaymentListResultVO.getData().size()==0){
                        ToastUtil.showMessage1(mContext,"当前没有消息数据！",300);
                        return;
                    }
                        double price = 0;
                        nlist = new ArrayList<>();
                        plist = new ArrayList<>();
                        // Every bill adds to the total, but only states "N" and "P" go into a
                        // list. With bills of 10.0 N, 5.5 P and 2.0 in another state, the total is
                        // 17.5 and the count 3, yet each tab lists one bill.
                        for (RsPayment.Payment payment : rsPropertypaymentListResultVO.getData()
                                ) {
                            price += payment.getBILLTOTAL();
                            switch (payment.getBILLSTATE()) {
                                case "N"://未缴费
                                    nlist.add(payment);
                                    break;
                                case "P"://已缴费
                                    plist.add(payment);
                                    break;
                            }

                        }
                        Log.e("1234", "N--Size=" + nlist.size());
                        Log.e("1234", "P--Size=" + plist.size());
                        // A new adapter is built per reply so its pages are created from the
                        // freshly built nlist and plist.
                        GoogleMusicAdapter googleMusicAdapter = new GoogleMusicAdapter(getChildFragmentManager());
                        pager.setAdapter(googleMusicAdapter);
                        if (type == 1) {
                            pager.setCurrentItem(0);
                            wjfMethod();
                        } else {
                            pager.setCurrentItem(1);
                            yjfMethod();
                        }
                    // The count is every returned bill, not just those on the two tabs.
                    tvCount.setText(rsPropertypaymentListResultVO.getData().size()+"");
                    tvPrice.setText(price + "元");
                }
            }
        }
    }

    private static final String[] CONTENT = new String[]{"未缴账单", "已缴账单"};
    List<RsPayment.Payment> nlist = null;
    List<RsPayment.Payment> plist = null;

    /**
     * Two pages: position 0 shows unpaid bills and position 1 shows paid bills. Each page gets the
     * list held by the fragment when getItem runs.
     */
    class GoogleMusicAdapter extends FragmentStatePagerAdapter {

        public GoogleMusicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return BillListFragment.newInstance(nlist);
                case 1:
                    return BillListFragment2.newInstance(plist);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from CONTENT; the modulo keeps any position inside its two entries.
            return CONTENT[position % CONTENT.length].toUpperCase();
        }

        @Override
        public int getCount() {
            return CONTENT.length;
        }
    }

}
