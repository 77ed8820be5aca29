/*
 * Loads one list of table entries (TYPE=11) from the server, shows their titles, and opens
 * TableOnlineOneActivity with the tapped entry. initData builds a URL signed with the user id and
 * timestamp. OnResponse keeps a "101" reply in rsGuide and sets a fresh adapter over its data.
 * Item clicks index that same data, and pull-to-refresh requests the whole list again.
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
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.TableOnlineOneActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsTableOnline;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TableOnlinFragment extends Fragment implements HttpListener{
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.lv_guide)
    ListView lvGuide;
    Unbinder unbinder;
    Context mContext;
    private View mView;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * The last successful reply; item clicks read their entry from its data list.
     */
    RsTableOnline rsGuide;

    /**
     * 页码
     */
    private int page = 1;
    /**
     * 一共有几页
     */
    private int pageCount = 0;
    /**
     * 当前页的位置
     */
    private int currentPosition = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_table_online, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(),TableOnlinFragment.this);
        initData();
        initEvent();
        return mView;
    }

    /**
     * The key is built from the user id, while the company id falls back from MYCOMPANYID to
     * COMPANYID and is sent as a plain parameter.
     */
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String companyId = PrefrenceUtils.getStringUser("MYCOMPANYID", mContext);
        if (TextUtils.isEmpty(companyId))
            companyId = PrefrenceUtils.getStringUser("COMPANYID", mContext);
        String timestamp= System.currentTimeMillis()+"";
        String fKey= c2BHttpRequest.getKey(userId,timestamp);
        String url= "http://203.0.113.10:8080/chcloud/appCommInformation/governmentGuideList"+"?USERID="+userId+"&COMPANYID="+companyId+"&TYPE=11"+"&FKEY="+fKey+"&TIMESTAMP="+timestamp;
        c2BHttpRequest.getHttpResponse(url,1);
    }

    private void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the full list. The refresh animation ends after 2000 ms regardless of
                // the reply.
                initData();
                refreshLayout.finishRefresh(2000);
            }
        });

        lvGuide.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches because the adapter was built on this same data list.
                RsTableOnline.TableItem item=rsGuide.getData().get(position);
                Intent intent=new Intent(mContext,TableOnlineOneActivity.class);
                intent.putExtra("tableItem",item);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void OnResponse(String jsonStrs, int requestCode) {
        if (jsonStrs!=null){
            Log.i("123",jsonStrs);
            switch (requestCode){
                case 1:
                    // The reply can arrive after unbind has cleared lvGuide or after the fragment
                    // is detached; then it is dropped.
                    if (lvGuide == null || getActivity() == null) {
                        break;
                    }
                    RsTableOnline online= DataPaser.json2Bean(jsonStrs,RsTableOnline.class);
                    // Comparing from the literal avoids a null code failing here. Any other code
                    // shows the server's message and keeps the current list.
                    if ("101".equals(online.getCode())){
                        rsGuide = online;
                        // A new adapter is set for each successful reply instead of updating the
                        // old one.
                        lvGuide.setAdapter(new TableOnlineAdapter(getActivity(),rsGuide.getData()));
                    }else{
                        Toast.makeText(getActivity(),online.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Shows each entry's TITLE using the guide_item row layout.
     */
    public class TableOnlineAdapter extends BaseAdapter {
        private Context context;
        private List<RsTableOnline.TableItem> list;

        public TableOnlineAdapter(Context context, List<RsTableOnline.TableItem> list){
            this.context = context;
            this.list=list;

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
            // The row position is used as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view gets a ViewHolder stored as its tag; a recycled row reuses that
            // holder instead of calling findViewById again.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.guide_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            RsTableOnline.TableItem item = list.get(position);
            holder.tvTitle.setText(item.getTITLE());
            return convertView;
        }

        class ViewHolder {
            public ViewHolder(View view) {
                tvTitle = (TextView) view.findViewById(R.id.tv_title);
            }

            TextView tvTitle;
        }
    }

}
