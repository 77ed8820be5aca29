/*
 * Government-guide screen with a fixed set of category buttons that each open their own screen,
 * plus a pull-to-refresh list of guide entries from governmentGuideList with TYPE=11. init records
 * a usage event through UserActionUpload, and initData sends the list request tagged 1 for the
 * user's company. On a 101 code OnResponse installs a new TableOnlineAdapter on the list,
 * otherwise it toasts the server message. Tapping an entry passes its TableItem to
 * TableOnlineOneActivity, and the buttons and back control share one click handler.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsTableOnline;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class GuideActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.ll_shebao)
    LinearLayout llShebao;
    @BindView(R.id.lv_guide)
    ListView lvGuide;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_huji)
    LinearLayout llHuji;
    @BindView(R.id.ll_yibao)
    LinearLayout llYibao;
    @BindView(R.id.ll_zongzhi)
    LinearLayout llZongzhi;
    @BindView(R.id.ll_weiji)
    LinearLayout llWeiji;
    @BindView(R.id.ll_canlian)
    LinearLayout llCanlian;
    @BindView(R.id.ll_wuzhuang)
    LinearLayout llWuzhuang;
    @BindView(R.id.ll_minzheng)
    LinearLayout llMinzheng;
    @BindView(R.id.ll_jiuye)
    LinearLayout llJiuye;
    @BindView(R.id.ll_jiaoyu)
    LinearLayout llJiaoyu;
    /**
     * Every request is sent through this object, and the replies come back to OnResponse.
     */
    private C2BHttpRequest c2BHttpRequest;

    /**
     * Last parsed reply; the list adapter is built from its data.
     */
    RsTableOnline rsGuide;
    //用户操作统计
    @Override
    protected void init(Bundle savedInstanceState) {
        // Created before activeUpload, which receives it, and before initData, which uses it.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        ButterKnife.bind(this);
        // Records a visit to this screen under the 政务一键通 category, passing Util.ONEHOURMILLIS and
        // 1 as further arguments.
        UserActionUpload.activeUpload(this,c2BHttpRequest, UserUpload.政务一键通,Util.ONEHOURMILLIS,1);
    }

    @Override
    protected void initData() {
        String mUserId = PrefrenceUtils.getStringUser("userId", this);
        // MYCOMPANYID takes precedence; an empty or missing value falls back to COMPANYID.
        String myId=PrefrenceUtils.getStringUser("MYCOMPANYID",this);
        if(TextUtils.isEmpty(myId)){
            myId=PrefrenceUtils.getStringUser("COMPANYID",this);
        }
        String time = System.currentTimeMillis() + "";
        // The key is derived from the user id and the same timestamp that is sent as TIMESTAMP.
        String key = c2BHttpRequest.getKey(mUserId, time);
        // Request code 1 is the only code OnResponse handles.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/governmentGuideList?" +
                "USERID=" + mUserId+ "&COMPANYID="+myId + "&TYPE=11" + "&FKEY=" + key + "&TIMESTAMP=" + time, 1);
    }


    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh sends the same request again; the reply installs a new adapter instead
                // of appending, so rows are not duplicated.
                initData();
                // Ends the refresh animation after 2000 ms, whether or not the reply has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        lvGuide.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are possible only once an adapter is set, so the item is read from the
                // adapter that is currently displayed.
                RsTableOnline.TableItem model = (RsTableOnline.TableItem) parent.getItemAtPosition(position);
                Intent intent = new Intent(GuideActivity.this, TableOnlineOneActivity.class);
                intent.putExtra("tableItem", model);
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
        return R.layout.activity_guide;
    }

    @Override
    public void OnResponse(String response, int typeRequest) {
        // A null response is ignored, and the list keeps whatever it showed before.
        if (response != null) {
            Log.i("123",response);
            if (typeRequest == 1) {
                rsGuide = DataPaser.json2Bean(response, RsTableOnline.class);
                // Each successful reply replaces the whole adapter with a new one over
                // rsGuide.getData() rather than updating the existing one.
                if ("101".equals(rsGuide.getCode())) {
                    lvGuide.setAdapter(new TableOnlineAdapter(this, rsGuide.getData()));
                } else {
                    Toast.makeText(this, rsGuide.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Adapter that works on the passed list as it is: the item id is the position and each row
     * shows only the item's title.
     */
    public class TableOnlineAdapter extends BaseAdapter {
        private List<RsTableOnline.TableItem> list;
        private Context context;

        public TableOnlineAdapter(Context context, List<RsTableOnline.TableItem> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A fresh row inflates guide_item and stores its ViewHolder in the tag; recycled rows
            // reuse that holder, so findViewById runs only once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RsTableOnline.TableItem model = list.get(position);
            viewHolder.tvTitle.setText(model.getTITLE());
            return convertView;
        }

        class ViewHolder {
            TextView tvTitle;

            public ViewHolder(View view) {
                tvTitle = (TextView) view.findViewById(R.id.tv_title);
            }
        }
    }

    /**
     * One handler serves the ten category rows, the two TongZhanActivity entries, tv_my_table and
     * the back control regis_back.
     */
    @OnClick({R.id.ll_shebao, R.id.ll_huji, R.id.ll_yibao, R.id.ll_zongzhi,
            R.id.ll_weiji, R.id.ll_canlian, R.id.ll_wuzhuang, R.id.ll_minzheng, R.id.ll_jiuye, R.id.ll_jiaoyu,R.id.ll_tongzhan,R.id.ll_mzgz
    ,R.id.tv_my_table,R.id.regis_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //社保卡
            case R.id.ll_shebao:
                startActivity(new Intent(GuideActivity.this, SocialActivity.class));
                break;
            case R.id.ll_huji:
                startActivity(new Intent(GuideActivity.this, HujiActivity.class));
                break;
            case R.id.ll_yibao:
                startActivity(new Intent(GuideActivity.this, YiBaoActivity.class));
                break;
            case R.id.ll_zongzhi:
                startActivity(new Intent(GuideActivity.this, ZongZhiActivity.class));
                break;
            case R.id.ll_weiji:
                startActivity(new Intent(GuideActivity.this, WeiJiActivity.class));
                break;
            case R.id.ll_canlian:
                startActivity(new Intent(GuideActivity.this, CanLianActivity.class));
                break;
            case R.id.ll_wuzhuang:
                startActivity(new Intent(GuideActivity.this, WuZhuangActivity.class));
                break;
            case R.id.ll_minzheng:
                startActivity(new Intent(GuideActivity.this, MinZhengActivity.class));
                break;
            case R.id.ll_jiuye:
                startActivity(new Intent(GuideActivity.this, GetJobActivity.class));
                break;
            case R.id.ll_jiaoyu:
                startActivity(new Intent(GuideActivity.this, EducationActivity.class));
                break;
            case R.id.tv_my_table:
                startActivity(new Intent(GuideActivity.this, MyZWTableActivity.class));
                break;
            case R.id.regis_back:
                finish();
                break;
            // ll_tongzhan and ll_mzgz open the same TongZhanActivity and differ only in the
            // extras: TYPE 12 with title 统战, or TYPE 13 with title 民族工作.
            case R.id.ll_tongzhan:
                Intent intentTZ=new Intent(GuideActivity.this, TongZhanActivity.class);
                intentTZ.putExtra("TYPE","12");
                intentTZ.putExtra("TITLE","统战");
                startActivity(intentTZ);
                break;
            case R.id.ll_mzgz:
                Intent intentMZGZ=new Intent(GuideActivity.this, TongZhanActivity.class);
                intentMZGZ.putExtra("TYPE","13");
                intentMZGZ.putExtra("TITLE","民族工作");
                startActivity(intentMZGZ);
                break;
            default:
                break;
        }
    }
}
