/*
 * Lists charging sessions with hub and gun numbers and a stop button per row. Tapping stop posts
 * the corporation, the session's order number and a sign built from those two values to a fixed
 * URL; on a reply with code 0 the row's item is removed from the shared data list and the list
 * refreshes, otherwise the reply's message is shown as a toast.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ch.changhai.R;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.vo.ChargeStateInfo;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

import org.json.JSONObject;

public class ChargeHubStateAdapter extends BaseAdapter{

    Context context;
    List<ChargeStateInfo.StateInfoBean> data;

    public ChargeHubStateAdapter(Context context, List<ChargeStateInfo.StateInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.charge_hub_state_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ChargeStateInfo.StateInfoBean item = data.get(i);
        item.getCHARGETYPE();
        holder.tvDescription.setText(context.getResources().getString(R.string.charge_state_desc, item.getPILENO(), item.getGUNNO()));
        holder.tvStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context passed to the constructor must be an Activity, because the request
                // is built from it by a cast here.
                C2BHttpRequest request = new C2BHttpRequest((Activity) context, new HttpListener() {
                    @Override
                    public void OnResponse(String response, int which) {
                        // A null response does nothing, and any parse failure, such as a missing
                        // code or message field, is printed and otherwise ignored, leaving the row
                        // in place.
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                int code = object.getInt("code");
                                if (code == 0) {
                                    // Removal is by the item captured at bind time rather than by
                                    // index, so it still hits the right entry if earlier rows were
                                    // removed meanwhile; it removes the first element equal to
                                    // item.
                                    data.remove(item);
                                    notifyDataSetChanged();
                                } else {
                                    String msg = object.getString("message");
                                    ToastUtil.show(context, msg, Toast.LENGTH_SHORT);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                // The signed string is formed from the same corporation and order values, in the
                // same order, that are sent as body parameters below.
                String sign = request.getXWKey("corporation=" + C2BHttpRequest.getCORPORATION() + "&order=" + item.getORDERNUM());
                RequestParams param = new RequestParams();
                param.addBodyParameter("corporation", C2BHttpRequest.getCORPORATION());
                param.addBodyParameter("order", item.getORDERNUM());
                param.addBodyParameter("sign", sign);
                String url = "http://api.charging.example/openApi/stop?";
                request.postHttpResponse(url, param, 1);
            }
        });
        return view;
    }

    class ViewHolder {
        ImageView ivImg;
        TextView tvDescription;
        TextView tvStop;
        public ViewHolder(View v) {
            ivImg = (ImageView)v.findViewById(R.id.iv_img);
            tvDescription = (TextView)v.findViewById(R.id.tv_description);
            tvStop = (TextView)v.findViewById(R.id.tv_stop);
        }
    }

}
