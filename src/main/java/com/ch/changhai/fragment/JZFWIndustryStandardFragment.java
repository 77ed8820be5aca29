/*
 * Shows a pull-to-refresh list of entries fetched from the server's industry detail request, and
 * opens a tapped entry in WebViewContentActivity. onCreateView binds the views, builds the request
 * helper and sends the first request, then sets up the adapter and listeners. The reply comes back
 * through OnResponse, which appends the parsed entries to the list that the adapter and the click
 * handler share, then shows or hides the no-data image. A pull to refresh empties that list and
 * sends the same request again.
 */
package com.ch.changhai.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.WebViewContentActivity;
import com.ch.changhai.adapter.JZFWIntroductionAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsJZFWIntroduction;
import com.ch.changhai.vo.WebViewBean;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class JZFWIndustryStandardFragment extends Fragment implements HttpListener {
    /**
     * Static, so one value is shared by every instance of this fragment; the code here only ever
     * resets it to true on refresh.
     */
    public static boolean moreData = true;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    private int page = 1;
    /**
     * Entries shown by the list. The adapter holds this same list instance and the click handler
     * indexes it by position, so after initView it is only cleared and appended to, never
     * replaced.
     */
    private List<RsJZFWIntroduction.Bean> data;
    private Context context;
    JZFWIntroductionAdapter adapter;
    Unbinder unbinder;
    private View mView;
    /**
     * Built with the activity and this fragment as listener, so server replies arrive in
     * OnResponse.
     */
    C2BHttpRequest c2BHttpRequest;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static JZFWIndustryStandardFragment newInstance() {
        JZFWIndustryStandardFragment fragment = new JZFWIndustryStandardFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initView, which uses them, and the request helper is created
        // before initData, which needs it to build the key and send the request.
        mView = inflater.inflate(R.layout.fragment_item_list2, container, false);
        unbinder = ButterKnife.bind(this, mView);
        context = getActivity();
        // The host is cast to Activity because the request helper and the adapter both take an
        // Activity.
        c2BHttpRequest = new C2BHttpRequest((Activity) context, this);
        data = new ArrayList<>();
        initData();
        initView();
        return mView;
    }

    private void initData() {
        // The same timestamp string goes to getKey and into the query, so the server receives
        // exactly the value the key was built from, together with the stored user id.
        String userid = PrefrenceUtils.getStringUser("userId", context);

        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userid, timestamp);

        String url = "http://203.0.113.10:8080/chcloud/appHomeMarking/industryDetail.do?" + "USERID=" + userid + "&" + "FKEY=" + key + "&" + "TIMESTAMP=" + timestamp;
        // Tag 1 marks this reply; OnResponse handles only replies carrying that tag.
        c2BHttpRequest.getHttpResponse(url, 1);
    }


    private void initView() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        // Replaces the list made in onCreateView, so the adapter, the click handler and OnResponse
        // all work on this instance.
        data = new ArrayList<>();
        adapter = new JZFWIntroductionAdapter((Activity) context, data);
        lvMessage.setAdapter(adapter);

        smartRefresh.setRefreshHeader(new BezierCircleHeader(context));
        // Clearing the list and notifying the adapter at once removes the old entries before the
        // new reply arrives. finishRefresh(2000) closes the header after a 2000 ms delay, whenever
        // the reply comes.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as the index into data, the list backing the adapter.
                RsJZFWIntroduction.Bean bean = data.get(position);

                // The entry is copied into a WebViewBean: remarks become the content, the RID
                // string is parsed to an int, and origin and URL stay null while image gets the
                // text "null".
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setCONTENT(bean.getREMARKS());
                webViewBean.setCREATEDATE(bean.getCREATETIME());
                webViewBean.setIMAGE("null");
                webViewBean.setORIGIN(null);
                webViewBean.setRID(Integer.parseInt(bean.getRID()));
                webViewBean.setTITLE(bean.getTITLE());
                webViewBean.setURL(null);
                // The bean is handed over under the key "web_data" in the shared BigDataHolder
                // instead of in the intent, and it is stored before the activity is started.
                BigDataHolder.getInstance().setData("web_data", webViewBean);
                Intent intent = new Intent(context, WebViewContentActivity.class);
                // Entries opened from this list are flagged with hasPointsByRead set to false.
                intent.putExtra("hasPointsByRead", false);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; OnResponse checks ivNoData for exactly this.
        unbinder.unbind();
    }

    @Override
    public void OnResponse(String result, int flag) {
        // A reply can arrive after the view is destroyed; ivNoData is null once unbind has run, so
        // the method returns before touching cleared views.
        if (isDetached() || ivNoData == null) {
            return;
        }
        if (flag == 1) {

            if (result != null) {
                RsJZFWIntroduction rs = DataPaser.json2Bean(result, RsJZFWIntroduction.class);
                if (rs != null) {
                    // Entries are appended only when the text parses, its code equals "101" and
                    // its data is non-null. A null reply, a failed parse or any other code leaves
                    // the list as it was.
                    if ("101".equals(rs.getCode())) {
                        if (rs.getData() != null) {
                            data.addAll(rs.getData());
                        }
                    }
                }
            }
            // The no-data image follows the list size after every tagged reply. For example, a
            // refresh empties the list, and if the reply then carries a code other than "101", the
            // size stays 0 and the image becomes VISIBLE.
            if (data.size() > 0) {
                ivNoData.setVisibility(View.GONE);
            } else {
                ivNoData.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
