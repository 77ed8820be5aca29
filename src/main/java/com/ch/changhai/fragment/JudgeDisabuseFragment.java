/*
 * Shows a paged list of legal-publicity entries fetched from the server, with pull-to-refresh and
 * load-more on a SmartRefreshLayout. onCreateView builds the adapter over legalPublicityBeanList
 * and calls initData, which sends a signed request for the current page. C2BHttpRequest later
 * calls OnResponse, which appends the returned items, recomputes the page count and redraws the
 * list. The page and pageCount fields are the shared state: refresh resets page to 1 and clears
 * the list, and load-more advances page and stops once it passes pageCount. Tapping an item opens
 * WebViewContentActivity with the chosen entry.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.WebViewContentActivity;
import com.ch.changhai.adapter.LegalPublicityAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsLegalPublicityVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class JudgeDisabuseFragment extends Fragment implements OnBannerListener,HttpListener {
    Unbinder unbinder;

    private View mView;
    Context mContext;
    @BindView(R.id.banner_home)
    Banner bannerHome;

    @BindView(R.id.lv_message)
    MyListView lvMessage;
    private List<String> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private int page=1;
    /**
     * Total number of pages as last reported by the server; it stays 0 until the first accepted
     * response.
     */
    private int pageCount=0;
    private  List<RsLegalPublicityVO.LegalPublicityBean> legalPublicityBeanList;
    private C2BHttpRequest c2BHttpRequest;
    private RsLegalPublicityVO rsLegalPublicityVO;
    /**
     * First visible row, saved before a load-more so OnResponse can scroll back to it after the
     * list grows.
     */
    private int currentPosition=0;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    LegalPublicityAdapter adapter;
    @BindView(R.id.footer_layout)
    LinearLayout footerLayout;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_banner_listview_one,container,false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest=new C2BHttpRequest(getActivity(),this);
        legalPublicityBeanList=new ArrayList<>();
        adapter=new LegalPublicityAdapter(getActivity(),legalPublicityBeanList);
        lvMessage.setAdapter(adapter);
        initData();
        initEvent();
        // The banner is hidden on this screen even though the layout contains it.
        bannerHome.setVisibility(View.GONE);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 请求列表数据
     */

    private void initData() {
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        String MYCOMPANYID = PrefrenceUtils.getStringUser("MYCOMPANYID", mContext);
        // MYCOMPANYID is used when set; an empty or missing value falls back to the stored
        // COMPANYID.
        String COMPANYID = TextUtils.isEmpty(MYCOMPANYID) ? PrefrenceUtils.getStringUser("COMPANYID", mContext) : MYCOMPANYID;
        String timestamp = System.currentTimeMillis() + "";
        // The sign is derived from USERID and this timestamp, and the same timestamp string is
        // sent as TIMESTAMP in the query.
        String sign = c2BHttpRequest.getKey(USERID + "", timestamp);
        // Page size is fixed at 15 here, and the same 15 drives the page-count arithmetic in
        // OnResponse; tag 1 is the only tag this class sends.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appGovernment/communityCourt?"+"USERID="+USERID+"&COMMUNITYID="+COMMUNITYID+"&TYPE=3&PAGE="+page+"&NUM=15&" +
                "FKEY="+sign+"&TIMESTAMP="+ timestamp+"&COMPANYID="+COMPANYID,1);
    }

    private void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over with page 1 and an empty list, so the response replaces the
                // entries instead of extending them; the header closes after 2000 ms whether or
                // not the reply has arrived.
                page = 1;
                legalPublicityBeanList.clear();
                adapter.notifyDataSetChanged();
                initData();
                refreshLayout.finishRefresh(2000);

            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPosition=lvMessage.getFirstVisiblePosition();
                // page is advanced before the check, so with pageCount 3 and page 3 the next pull
                // makes it 4, fails the check and shows the all-loaded toast.
                page ++;
                if (page<=pageCount){
                    initData();
                    refreshLayout.finishLoadMore();
                }else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(getActivity(),"数据已全部加载完毕!");
                }

            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RsLegalPublicityVO.LegalPublicityBean bean = legalPublicityBeanList.get(position);
                // The bean is handed over through the BigDataHolder singleton under the key
                // "web_data" rather than as an Intent extra.
                BigDataHolder.getInstance().setData("web_data", bean);
                Intent intent = new Intent(mContext, WebViewContentActivity.class);
                startActivity(intent);

            }
        });
    }

    @Override
    public void OnBannerClick(int position) {
    }

    @Override
    public void OnResponse(String result, int tag) {
        //处理请求到的数据
        if (result!=null){
            // Only code "101" with a non-empty data list changes anything; any other code, a
            // failed parse or an empty page leaves the list and pageCount untouched.
            rsLegalPublicityVO = DataPaser.json2Bean(result, RsLegalPublicityVO.class);
            if (rsLegalPublicityVO!=null){
                if (rsLegalPublicityVO.getCode().equals("101")){
                    if (rsLegalPublicityVO.getData()!=null && rsLegalPublicityVO.getData().size()>0){

                        legalPublicityBeanList.addAll(rsLegalPublicityVO.getData());
                        // The banner lists are rebuilt from scratch on each response, pairing each
                        // prefixed image path with its title at the same index.
                        images.clear();
                        titles.clear();
                        if (rsLegalPublicityVO.getImages()!=null){
                            for (RsLegalPublicityVO.ImagesBean imagesBean:rsLegalPublicityVO.getImages()){
                                images.add("http://203.0.113.1:8080/images/"+imagesBean.getIMAGE());
                                titles.add(imagesBean.getTITLE());
                            }

                        }
                        // Ceiling division of TOTAL by the page size: TOTAL 31 gives 31/15 = 2
                        // with remainder 1, so pageCount becomes 3, while TOTAL 30 stays at 2.
                        pageCount=rsLegalPublicityVO.getMap().getTOTAL()/15;
                        if (rsLegalPublicityVO.getMap().getTOTAL()%15!=0){
                            pageCount++;
                            Log.e("1234","有余数");
                        }
                        adapter.setData(legalPublicityBeanList);
                        adapter.notifyDataSetChanged();
                        // Restores the row saved in onLoadMore; after a refresh it is whatever was
                        // saved last, which is 0 before any load-more.
                        lvMessage.setSelection(currentPosition);
                    }
                }
            }
        }
    }
}
