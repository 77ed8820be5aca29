/*
 * Shows a paged list of supply or purchase entries for one TYPE, fetched 15 at a time, with an
 * optional variety filter and search text. onCreateView binds the views and builds the adapter
 * over dataBeanList. It then calls initEvent to wire the listeners and initData to send the first
 * list request. OnResponse appends each list page (request code 1), and after the first list
 * response it asks once for the variety list (code 2), which fills spinnerList and
 * produceTypeList. The chosen variety is kept as an integer tag on etType. Refresh, search and a
 * resume with isRefresh set all clear the list and restart at page 1; load-more moves to the next
 * page while it is within pageCount.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.AddSupplyPurchaseActivity;
import com.ch.changhai.activity.LoginActivity;
import com.ch.changhai.activity.SupplyPurchaseDetailActivity;
import com.ch.changhai.adapter.SupplyPurchaseAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsFarmProduceType;
import com.ch.changhai.vo.RsSupplyPurchase;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应页面
 */
public class SupplyFragment extends Fragment implements HttpListener {
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.footer_layout)
    LinearLayout footerLayout;
    @BindView(R.id.fab)
    ImageButton fab;
    @BindView(R.id.spinner_type)
    Spinner spinnerType;
    @BindView(R.id.et_condition)
    EditText etCondition;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_type)
    EditText etType;
    Unbinder unbinder;
    /**
     * Public and static, so any code can set it to force a reload on the next onResume. initData
     * clears it, so the onResume that follows onCreateView does not send a second request.
     */
    public static boolean isRefresh = true;
    Context mContext;
    private View mView;
    private C2BHttpRequest c2BHttpRequest;
    SupplyPurchaseAdapter adapter;
    /**
     * Read from the "TYPE" argument, defaulting to "01". It is sent as TYPE in every list request
     * and passed on to the detail and add screens.
     */
    String type;
    private List<RsSupplyPurchase.DataBean> dataBeanList;
    private List<String> spinnerList;
    private ArrayAdapter<String> spinnerAdapter;
    private List<String> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Page to request, starting at 1. pageCount is derived from the server's TOTAL, and
     * currentPosition is the list position restored once a page arrives.
     */
    private int page = 1;
    private int pageCount = 0;
    private int currentPosition = 0;
    /**
     * Makes sure the variety list is requested only once, after the first list response.
     */
    private boolean isFirst = true;
    /**
     * Runs parallel to spinnerList shifted by one: spinnerList entry i+1 is the title of
     * produceTypeList entry i, and spinnerList entry 0 is the no-filter entry.
     */
    private List<RsFarmProduceType.DataBean> produceTypeList = new ArrayList<>();
    /**
     * Stores type under the "TYPE" key, which onCreateView reads back.
     */
    public static SupplyFragment newInstance(String type) {
        SupplyFragment fragment = new SupplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_supply_purchase, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        // If the argument is absent, "01" is used.
        type = getArguments().getString("TYPE", "01");
        dataBeanList = new ArrayList<>();
        spinnerList = new ArrayList<>();
        adapter = new SupplyPurchaseAdapter(getActivity(), dataBeanList);
        lvMessage.setAdapter(adapter);
        // initEvent must run first, because it sets the etType tag to 0. initData casts that tag
        // to int, and a null tag would throw.
        initEvent();
        initData();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets to page 1 and clears the shown entries before reloading, so old rows are not
        // mixed with the new first page.
        if (isRefresh) {
            page = 1;
            currentPosition = 0;
            dataBeanList.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Picks MYCOMPANYID, or COMPANYID if that is empty, and signs the request with a key built
     * from the company id and the current time. It then builds one of four list URLs: with or
     * without VARIETYID, and with or without SEARCHCONDITION. NUM=15 must match the divisor used
     * to compute pageCount in OnResponse.
     */
    private void initData() {
        Log.e("1234", "正在请求Page=" + page);
        String companyId = PrefrenceUtils.getStringUser("MYCOMPANYID", mContext);
        if (TextUtils.isEmpty(companyId))
            companyId = PrefrenceUtils.getStringUser("COMPANYID", mContext);
        String timestamp = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(companyId + "", timestamp);
        String searchUrl = "";
        spinnerType.getSelectedItemPosition();
        // The tag is 0 for no filter, or n for produceTypeList entry n-1. It is set in initEvent
        // and showTypeDialog.
        int typeIndex= (int) etType.getTag();
        if (typeIndex==0) {
            if (TextUtils.isEmpty(etCondition.getText())){
                searchUrl = "http://203.0.113.10:8080/chcloud/appPurchaseSupply/informationList" + "?COMPANYID=" + companyId + "&PAGE=" + page + "&NUM=15" + "&TYPE=" + type + "&FKEY=" + fKey + "&TIMESTAMP=" + timestamp;
            }else
            searchUrl = "http://203.0.113.10:8080/chcloud/appPurchaseSupply/informationList" + "?COMPANYID=" + companyId + "&SEARCHCONDITION=" + Uri.encode(etCondition.getText().toString()) + "&PAGE=" + page + "&NUM=15" + "&TYPE=" + type + "&FKEY=" + fKey + "&TIMESTAMP=" + timestamp;
        } else {
            // Minus one skips the no-filter entry. For example, tag 2 sends the RID of
            // produceTypeList entry 1.
            String  varietyId=produceTypeList.get(typeIndex-1).getRID()+"";
            if (TextUtils.isEmpty(etCondition.getText())){
                searchUrl = "http://203.0.113.10:8080/chcloud/appPurchaseSupply/informationList" + "?COMPANYID=" + companyId+ "&VARIETYID=" +varietyId + "&PAGE=" + page + "&NUM=15" + "&TYPE=" + type + "&FKEY=" + fKey + "&TIMESTAMP=" + timestamp;
            }else
                searchUrl = "http://203.0.113.10:8080/chcloud/appPurchaseSupply/informationList" + "?COMPANYID=" + companyId+ "&VARIETYID=" +varietyId + "&SEARCHCONDITION=" + Uri.encode(etCondition.getText().toString()) + "&PAGE=" + page + "&NUM=15" + "&TYPE=" + type + "&FKEY=" + fKey + "&TIMESTAMP=" + timestamp;
        }
        // Request code 1 routes the reply to the list branch of OnResponse.
        c2BHttpRequest.getHttpResponse(searchUrl, 1);
        isRefresh = false;
    }

    private void initEvent() {
        lvMessage.setFocusable(false);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh clears everything and asks for page 1 again. finishRefresh(2000)
                // ends the animation after a delay, whether or not the reply has arrived.
                page = 1;
                currentPosition = 0;
                dataBeanList.clear();
                adapter.notifyDataSetChanged();
                initData();
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Saves the first visible row, so OnResponse can scroll back to it after the new
                // page is appended.
                currentPosition = lvMessage.getFirstVisiblePosition();
                // page is raised before the check. For example, with pageCount 3 and page 3, page
                // becomes 4, no request is sent and the all-loaded message is shown.
                page++;
                if (page <= pageCount) {
                    initData();
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(getActivity(), "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Anyone whose "LOGIN" preference is not "true" gets a dialog offering
                // LoginActivity and does not reach the detail screen.
                if (!PrefrenceUtils.getStringUser("LOGIN", mContext).equals("true")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未登录，是否前往登录？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                    return;
                }
                // The position indexes dataBeanList directly, since that list backs the adapter.
                RsSupplyPurchase.DataBean dataBean = dataBeanList.get(position);
                Intent intent = new Intent(mContext, SupplyPurchaseDetailActivity.class);
                // Passing the bean as an extra requires it to be Serializable or Parcelable.
                intent.putExtra("data", dataBean);
                intent.putExtra("TYPE", type);
                startActivity(intent);
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddSupplyPurchaseActivity.class);
                intent.putExtra("TYPE", type);
                startActivityForResult(intent, 1);
            }
        });
        // Until the variety list arrives, the only choice is the no-filter entry at index 0.
        spinnerList.add("全部");
        spinnerAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, spinnerList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(spinnerAdapter);
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Child 0 is the spinner's displayed selection view; it is restyled each time an
                // item is selected.
                TextView textView = (TextView) parent.getChildAt(0);
                textView.setBackground(mContext.getDrawable(R.drawable.spinner_background));
                textView.setTextSize(14);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerType.setSelection(0);
        // Starts with no variety filter (tag 0). This must be in place before any call to
        // initData.
        etType.setText("全部");
        etType.setTag(0);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search applies the current text and variety tag from page 1, replacing the shown
                // entries.
                page = 1;
                currentPosition = 0;
                dataBeanList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
    }

    /**
     * Bound to et_type clicks by the binding class.
     */
    @OnClick(R.id.et_type)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_type:
                showTypeDialog();
                break;
        }
    }

    /**
     * Lists the current spinnerList titles. The chosen index is stored as the etType tag, so 0
     * means no filter and n means produceTypeList entry n-1. Choosing does not reload; the next
     * search or refresh applies it.
     */
    private void showTypeDialog() {
        // Copies the titles into an array, so the dialog keeps the titles that existed when it
        // opened even if spinnerList is rebuilt later.
        String[] typeNames = new String[spinnerList.size()];
        spinnerList.toArray(typeNames);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("请选择类型");

        builder.setItems(typeNames, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                etType.setText(typeNames[which]);
                etType.setTag(which);
            }
        });
        builder.show();
    }

    @Override

    public void OnResponse(String response, int requestCode) {
        // A null response is ignored for both request codes.
        if (response != null) {
            switch (requestCode) {
                case 1:
                    RsSupplyPurchase rsSupplyPurchase = DataPaser.json2Bean(response, RsSupplyPurchase.class);
                    if (rsSupplyPurchase != null) {
                        // "101" is treated as success; any other code leaves the current entries
                        // in place.
                        if (rsSupplyPurchase.getCode().equals("101")) {
                            // An empty or missing data list appends nothing and leaves pageCount
                            // unchanged.
                            if (rsSupplyPurchase.getData() != null && rsSupplyPurchase.getData().size() > 0) {
                                dataBeanList.addAll(rsSupplyPurchase.getData());
                                // Rounds TOTAL/15 up. For example, TOTAL 31 gives 31/15 = 2, and
                                // the remainder 1 raises it to 3 pages.
                                pageCount = rsSupplyPurchase.getMap().getTOTAL() / 15;
                                if (rsSupplyPurchase.getMap().getTOTAL() % 15 != 0) {
                                    pageCount = pageCount + 1;
                                    Log.e("1234", "有余数");
                                }
                                adapter.notifyDataSetChanged();
                                lvMessage.setSelection(currentPosition);
                            }
                        } else {
                            adapter.notifyDataSetChanged();
                            currentPosition = -1;
                            lvMessage.setSelection(currentPosition);
                        }
                    }
                    // Runs after the first code-1 reply, whether or not it succeeded. It requests
                    // the varieties with code 2, signed with the company id and timestamp.
                    if (isFirst) {
                        String companyId = PrefrenceUtils.getStringUser("MYCOMPANYID", mContext);
                        if (TextUtils.isEmpty(companyId))
                            companyId = PrefrenceUtils.getStringUser("COMPANYID", mContext);
                        String timestamp = System.currentTimeMillis() + "";
                        String fKey = c2BHttpRequest.getKey(companyId, timestamp);
                        String searchUrl = "http://203.0.113.10:8080/chcloud/appPurchaseSupply/getVarietyDList"+"?COMPANYID="+companyId+"&FKEY="+fKey+"&TIMESTAMP="+timestamp;
                        c2BHttpRequest.getHttpResponse(searchUrl,2);
                        isFirst=false;
                    }
                    break;
                case 2:
                    RsFarmProduceType rsFarmProduceType=DataPaser.json2Bean(response,RsFarmProduceType.class);
                    if (rsFarmProduceType!=null&&rsFarmProduceType.getCode().equals("101")){
                        if (rsFarmProduceType.getData()!=null&&rsFarmProduceType.getData().size()>0){
                            // Rebuilds both lists together so their indexes stay offset by one. If
                            // the reply has no data, the previous lists are kept.
                            spinnerList.clear();
                            produceTypeList.clear();
                            spinnerList.add("全部");
                            for (int i=0;i<rsFarmProduceType.getData().size();i++){
                                spinnerList.add(rsFarmProduceType.getData().get(i).getTITLE());
                                produceTypeList.add(rsFarmProduceType.getData().get(i));
                            }
                            // Only the spinner is refreshed. The etType tag keeps its old index,
                            // which is then read against the new produceTypeList.
                            spinnerAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


}
