/*
 * Loads and lists the forms that belong to the "tableItem" passed in the launching Intent, and
 * opens TableOnlineThreeActivity for the tapped form. initData builds a signed request from the
 * stored user id, a millisecond timestamp and the key C2BHttpRequest derives from them. The reply
 * arrives in OnResponse, which parses it and, only on code "101", keeps it in rsTableOnlineTwo and
 * installs a new adapter over its data. The item click handler reads that same field, and the
 * static isRefresh flag decides whether onResume reloads.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsTableOnline;
import com.ch.changhai.vo.RsTableOnlineTwo;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TableOnlineTwoActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.lv_table)
    ListView lvTable;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private C2BHttpRequest c2BHttpRequest;
    RsTableOnlineTwo rsTableOnlineTwo;
    private RsTableOnline.TableItem tableItem;
    /**
     * Shared by every instance of this screen: onResume reloads only while it is true, and
     * initData sets it to false after each request. With its initial value true the first launch
     * loads, and later resumes reload only if it is set to true again.
     */
    public static boolean isRefresh=true;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // initData reads getFORMS() from this item, so the Intent must carry it under "tableItem".
        tableItem = (RsTableOnline.TableItem) getIntent().getSerializableExtra("tableItem");
        setTitle("在线填表");
        // 设置左侧按钮 返回按钮
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                TableOnlineTwoActivity.this.finish();
            }
        });
        // This activity is the listener, so replies come back in OnResponse with the request code
        // given to getHttpResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh){
            initData();
        }
    }

    @Override
    protected void initData() {
        String USERID = PrefrenceUtils.getStringUser("userId", this);//用户id
        String TIMESTAMP = System.currentTimeMillis() + "";//时间戳
        // FKEY is computed from the same USERID and TIMESTAMP that go into the query, so all three
        // must be built from these exact values.
        String FKEY = c2BHttpRequest.getKey(USERID, TIMESTAMP);
        String url = "http://203.0.113.10:8080/chcloud/appCommInformation/fillform?" + "USERID=" + USERID + "&FORMS=" + tableItem.getFORMS() + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
        // Request code 1 is sent, but OnResponse here does not check the code.
        c2BHttpRequest.getHttpResponse(url, 1);
        isRefresh=false;
    }

    @Override
    protected void initEvent() {
        //下拉刷新
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The header closes after a fixed 2000 ms delay, whether or not the reply has
                // arrived by then.
                refreshlayout.finishRefresh(2000);
            }
        });
        //item点击跳转
        lvTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the list from the last accepted reply, which is the same list
                // the current adapter shows.
                RsTableOnlineTwo.TableItemTwo tableItemTwo = rsTableOnlineTwo.getData().get(i);
                Intent intent = new Intent(TableOnlineTwoActivity.this, TableOnlineThreeActivity.class);
                intent.putExtra("tableItemTwo", tableItemTwo);
                startActivity(intent);
            }
        });

    }

    @Override
    public void OnResponse(String response, int requestCode) {
        if (response != null) {
            RsTableOnlineTwo tableOnlineTwo = DataPaser.json2Bean(response, RsTableOnlineTwo.class);
            // Any other code, or a reply that fails to parse, leaves the previous list and adapter
            // in place.
            if (tableOnlineTwo != null && "101".equals(tableOnlineTwo.getCode())) {
                rsTableOnlineTwo = tableOnlineTwo;
                lvTable.setAdapter(new TableOnlineTweoAdapter(this, rsTableOnlineTwo.getData()));
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_table_online_two;
    }

    /**
     * Adapter over the form list; each row shows only the form name.
     */
    public class TableOnlineTweoAdapter extends BaseAdapter {
        private Context context;
        private List<RsTableOnlineTwo.TableItemTwo> tableItemTwos;

        public TableOnlineTweoAdapter(Context context, List<RsTableOnlineTwo.TableItemTwo> tableItemTwos) {
            this.context = context;
            this.tableItemTwos = tableItemTwos;
        }

        @Override
        public int getCount() {
            return tableItemTwos.size();
        }

        @Override
        public Object getItem(int i) {
            return tableItemTwos.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is simply its position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // A recycled row already carries its ViewHolder in its tag, so only a new row is
            // inflated and looked up.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.table_online_item_two, viewGroup, false);
                viewHolder= new ViewHolder(view);
                view.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) view.getTag();
            }
            RsTableOnlineTwo.TableItemTwo tableItemTwo = tableItemTwos.get(i);
            viewHolder.tvTitle.setText(tableItemTwo.getFORMNAME());
            return view;
        }
        class ViewHolder{
            TextView tvTitle;
            public ViewHolder(View view){
                tvTitle=view.findViewById(R.id.tv_title);
            }
        }
    }
}
