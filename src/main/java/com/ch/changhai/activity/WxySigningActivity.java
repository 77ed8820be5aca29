/*
 * Shows the sign-up applications passed in by the caller as a list and lets the user approve each
 * pending applicant. The list comes whole from the launching Intent; the inner adapter reads the
 * activity's data field directly for every row. Tapping the approve label opens a confirmation
 * dialog, and confirming posts an approval request. When the server answers with code "101", the
 * adapter marks that item as approved locally and redraws, so the row turns gray and disabled
 * without a reload.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsWxyList;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns only the list view; row rendering and the approval request live in the inner adapter, which
 * shares the data list declared below.
 */
public class WxySigningActivity extends BaseActivity {

    @BindView(R.id.lv_message)
    ListView lvMessage;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("报名申请详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                // The top-left button only closes the screen; approvals already sent are not
                // rolled back.
                finish();
            }
        });
        // The rows come only from the Intent extra "data"; no fetch happens here, so the list
        // shows what the caller passed plus local status changes made after approvals.
        data = (List<RsWxyList.SigningBean>) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // A missing extra leaves data null; an empty list is put in its place so getCount and
        // getItem work and the list view simply stays empty.
        if (data == null) {
            data = new ArrayList<>();
        }
        adapter = new WxySigningAdapter(this);
        lvMessage.setAdapter(adapter);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_wxy_signing;
    }

    //报名申请列表数据及适配器
    List<RsWxyList.SigningBean> data;
    WxySigningAdapter adapter;

    /**
     * Inner (non-static) class so getCount, getItem and getView read the outer data field;
     * replacing that field needs notifyDataSetChanged to take effect.
     */
    public class WxySigningAdapter extends BaseAdapter {

        Context context;

        public WxySigningAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, so ids are not stable across list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Inflated rows store their holder as the view tag, so recycled rows skip the
            // findViewById lookups.
            if(convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.wxy_signing_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Final so the click and dialog callbacks below act on this row's item even after the
            // view is recycled for another position.
            final RsWxyList.SigningBean item = data.get(position);
            // The item's HEADIMGURL is appended to a fixed image base path; if loading fails, the
            // default account head icon is shown instead.
            Glide.with(context).load("http://203.0.113.10:8080/images/"+item.getHEADIMGURL())
                    .error(R.mipmap.icon_myaccount_head_setting)
                    .into(viewHolder.ivHead);
            viewHolder.tvName.setText(item.getUSERNAME());

            // Only EXAM "W" counts as pending: for example "W" shows a blue enabled "同意", while
            // "Y", any other value or null shows a gray disabled "已同意". Both branches set text,
            // background and enabled state because recycled rows keep the previous row's values.
            if ("W".equals(item.getEXAM())){
                viewHolder.tvPermit.setText("同意");
                viewHolder.tvPermit.setBackgroundResource(R.drawable.shape_round_blue);
                viewHolder.tvPermit.setEnabled(true);
            }else {
                viewHolder.tvPermit.setText("已同意");
                viewHolder.tvPermit.setBackgroundResource(R.drawable.shape_round_gray);
                viewHolder.tvPermit.setEnabled(false);
            }
            // The listener is set on every bind so it always captures this row's item; while the
            // label is disabled it receives no clicks.
            viewHolder.tvPermit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("确定同意此人加入吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request runs asynchronously, so the dialog closes at once and
                            // the row changes later, only if the server accepts.
                            verifyWxySignings(item);
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });

            return convertView;
        }

        /**
         * Posts an approval for one applicant and, on success, updates the bean in place so the
         * next getView draws it as approved.
         */
        private void verifyWxySignings(final RsWxyList.SigningBean bean){
            // The cast requires the adapter's context to be an Activity, which holds here because
            // the activity passes itself.
            C2BHttpRequest c2BHttpRequest = new C2BHttpRequest((Activity) context, new HttpListener() {
                @Override
                public void OnResponse(String response, int requestId) {
                    if (response != null) {
                        BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
                        if (baseModel != null) {
                            // Only code "101" counts as success: EXAM becomes "Y" and
                            // notifyDataSetChanged redraws the row gray and disabled.
                            if ("101".equals(baseModel.getCode())) {//审核通过
                                bean.setEXAM("Y");
                                WxySigningAdapter.this.notifyDataSetChanged();
                            } else {
                                // Any other code shows the server's message; a null response or
                                // one that does not parse does nothing, so the row stays pending.
                                ToastUtil.show(context, baseModel.getMsg(), Toast.LENGTH_SHORT);
                            }
                        }
                    }
                }
            });
            String url = "http://203.0.113.10:8080/chcloud/appCommInformation/updateWelUserExam.do?";
            String timestamp = System.currentTimeMillis() + "";
            // FKEY is computed by getKey from the WID and this timestamp, and the same timestamp
            // string is sent as TIMESTAMP.
            String key = c2BHttpRequest.getKey(bean.getWID() + "", timestamp);
            RequestParams params = new RequestParams();
            params.addBodyParameter("USERID",bean.getUSERID()+"");
            params.addBodyParameter("WID", bean.getWID() + "");
            params.addBodyParameter("EXAM", "Y");
            params.addBodyParameter("FKEY", key);
            params.addBodyParameter("TIMESTAMP", timestamp);
            // Request id 1 is passed along, but the listener above ignores requestId.
            c2BHttpRequest.postHttpResponse(url, params, 1);
        }

        /**
         * Holds the row's avatar, name and approve label, looked up once per inflated row.
         */
        class ViewHolder {
            //头像
            CircleImageView ivHead;
            //姓名
            TextView tvName;
            //审批
            TextView tvPermit;

            public ViewHolder(View view) {
                ivHead = (CircleImageView) view.findViewById(R.id.iv_head);
                //姓名
                tvName = (TextView) view.findViewById(R.id.tv_name);
                //审批
                tvPermit = (TextView) view.findViewById(R.id.tv_permit);
            }
        }
    }
}
