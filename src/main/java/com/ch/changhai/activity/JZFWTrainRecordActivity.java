/*
 * Shows one training plan passed in the intent as "bean" and pages through its training records
 * from the server, 15 per request, into a ListView backed by the data list. initData sends a
 * request for the current page, and OnResponse appends the results. OnResponse advances page only
 * when a full page arrives and clears moreData on a short one. Pull-to-refresh and a successful
 * return from the add screen both reset to page 1 with an emptied list before reloading. The
 * loading flag keeps load-more from firing a second request while one is pending.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.JZFWTrainRecordAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsJZFWMyTrainPlan;
import com.ch.changhai.vo.RsJZFWTrainRecord;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 家政服务培训记录
 */
public class JZFWTrainRecordActivity extends BaseActivity implements HttpListener {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_content)
  TextView tvContent;
  @BindView(R.id.smart_refresh)
  SmartRefreshLayout smartRefresh;
  @BindView(R.id.scrollView_showMessages)
  ScrollView scrollView_showMessages;
  @BindView(R.id.lv_message)
  ListView lvMessage;
  @BindView(R.id.tv_add)
  TextView tvAdd;


  JZFWTrainRecordAdapter adapter;
  private C2BHttpRequest c2BHttpRequest;
  /**
   * One-based page number for the next request; it is advanced only in OnResponse, after a full
   * page of 15 arrives.
   */
  private int page = 1;
  /**
   * True from sending a request until its response arrives, so load-more does not send overlapping
   * requests.
   */
  private boolean loading = false;
  private List<RsJZFWTrainRecord.Bean> data;
  private RsJZFWMyTrainPlan.Bean bean;
  /**
   * Cleared when the server returns fewer than 15 records; load-more checks it to decide whether
   * to ask for more.
   */
  public static boolean moreData = true;

  @Override
  protected void init(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    c2BHttpRequest = new C2BHttpRequest(this, this);
    // bean must be present in the intent, because initData and initEvent dereference it without a
    // null check.
    bean = (RsJZFWMyTrainPlan.Bean) getIntent().getSerializableExtra("bean");
    data = new ArrayList<>();
  }

  @Override
  protected void initData() {
    String userId = PrefrenceUtils.getStringUser("userId", this); //用户ID
    String timestamp = System.currentTimeMillis() + "";//时间戳
    // The key is derived from the user id and this same timestamp, and both are sent together as
    // FKEY and TIMESTAMP.
    String key = c2BHttpRequest.getKey(userId, timestamp);
    loading = true;
    c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud" + "/appHomeMarking/findMyTraninRecode.do?" +
        "USERID=" + userId +
        "&TRAINID=" + bean.getTRAINID() +
        "&PAGE=" + page +
        "&NUM=15" +
        "&FKEY=" + key +
        "&TIMESTAMP=" + timestamp, 1);
  }

  @Override
  protected void initEvent() {
    tvTitle.setText("【" + bean.getTECHNICALNAME() + "】  " + bean.getTITLE());
    tvContent.setText(bean.getCONTENT());
    smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
    adapter = new JZFWTrainRecordAdapter(this, data);
    lvMessage.setAdapter(adapter);
    smartRefresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        moreData = true;
        initData();
        refreshlayout.finishRefresh(1000);
      }
    });
    smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {

        if (moreData) {
          if (!loading) {
            initData();
          }
          // Ends the load-more animation at once; new records appear later, when OnResponse
          // notifies the adapter.
          refreshlayout.finishLoadMore();
        } else {
          refreshlayout.finishLoadMore();
          ToastUtil.showMessage(JZFWTrainRecordActivity.this, "数据已全部加载完毕!");
        }
      }
    });
    lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        Intent intent = new Intent(JZFWTrainRecordActivity.this, AddJZFWTrainRecordActivity.class);
        intent.putExtra("bean", bean);
        // Opens the add screen with the tapped record as "data". It is not started for a result,
        // so returning from it does not reload this list.
        intent.putExtra("data", (Serializable) data.get(i));
        startActivity(intent);
      }
    });
  }

  @Override
  protected boolean isNeedToolBar() {
    return false;
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_jzfw_train_record;
  }

  @Override
  public void OnResponse(String result, int flag) {
    switch (flag) {
      case 1:
        // Cleared before parsing, so a failed or unparsable response still allows the next
        // load-more.
        loading = false;
        if (result != null) {
          RsJZFWTrainRecord resp = DataPaser.json2Bean(result, RsJZFWTrainRecord.class);
          if (resp != null) {
            if ("101".equals(resp.getCode()) && resp.getData() != null) {
              if (resp.getData().size() > 0) {
                data.addAll(resp.getData());
              }
              // Example: a response with 15 records moves page from 1 to 2 and keeps moreData
              // true. One with 7 records leaves page at 1 and sets moreData false, so the next
              // load-more only shows the all-loaded message.
              if (resp.getData().size() < 15) {
                moreData = false;
              } else {
                page++;
                moreData = true;
              }
            }
          }
        }
        adapter.notifyDataSetChanged();
        break;
    }
  }

  @OnClick({R.id.regis_back, R.id.tv_add})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.regis_back:
        finish();
        break;
      case R.id.tv_add:
        // A PLANSTATE of "2" blocks adding records and shows a toast instead.
        if("2".equals(bean.getPLANSTATE())){
            Toast.makeText(this, "课程已结束", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(new Intent(this, AddJZFWTrainRecordActivity.class).putExtra("bean", bean), 1);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 matches the add screen started from tv_add; the list reloads only when that
    // screen reports RESULT_OK.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      page = 1;
      this.data.clear();
      moreData = true;
      initData();
    }
  }
}
