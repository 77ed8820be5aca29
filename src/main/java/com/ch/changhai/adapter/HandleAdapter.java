/*
 * Lists reported items with title, content, creation date, a status text, an optional first image,
 * a deadline and a like button with its count. Tapping the like icon flips the icon and the row's
 * like state at once, remembers that row in likeBean, and posts a like request as task 1 through
 * C2BHttpRequest. When the reply arrives in OnResponse, success only redraws the list, while any
 * other answer calls toggleLike on the remembered row again to undo the change. setData swaps in a
 * new list and redraws it.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsHandle;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

public class HandleAdapter extends BaseAdapter implements HttpListener {
    private List<RsHandle.HandleList> list;
    private Context context;
    /**
     * Last parsed reply of the like request.
     */
    BaseModel model;
    /**
     * Row whose like was toggled most recently; OnResponse uses it to roll the toggle back when
     * the request fails.
     */
    private RsHandle.HandleList likeBean;
    private C2BHttpRequest c2BHttpRequest;

    public HandleAdapter(Context context, List<RsHandle.HandleList> list) {
        this.context = context;
        this.list = list;
        // The context is cast to Activity for the request helper, so this adapter may only be
        // built with an Activity context; the adapter itself receives the replies.
        c2BHttpRequest = new C2BHttpRequest((Activity) this.context, this);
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.handle_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RsHandle.HandleList handList = list.get(position);
        holder.tvTitle.setText(handList.getTITLE());
        holder.tvContent.setText(handList.getCONTENT());
        holder.tvDate.setText(Util.getData(handList.getCREATEDATE()));
        // STATE Y shows a fixed label; any other state shows the row's CODE_VALUE text.
        if (handList.getSTATE().equals("Y")) {
            holder.tvResult.setText("待办");
        } else {
            holder.tvResult.setText(handList.getCODE_VALUE());
        }
        // The image is shown only when PATH is present, not empty, and its first comma-separated
        // entry is not empty. Every other case hides it, so a recycled row never keeps an old
        // picture visible.
        if (handList.getPATH() != null) {
            if (!TextUtils.isEmpty(handList.getPATH())) {
                String imgs[] = handList.getPATH().split(",");
                if (imgs.length > 0 && !imgs[0].equals("")) {
                    holder.Img.setVisibility(View.VISIBLE);
                    Glide.with(context).load("http://203.0.113.1:8080/images/" + imgs[0]).centerCrop().error(R.mipmap.first_image).into(holder.Img);
                } else {
                    holder.Img.setVisibility(View.GONE);
                }
            } else {
                holder.Img.setVisibility(View.GONE);
            }
        } else {
            holder.Img.setVisibility(View.GONE);
        }

        // Values other than Y and N leave the icon's background as it was.
        if (handList.getLIKE().equals("Y")) {
            holder.ivAgree.setBackground(context.getResources().getDrawable(R.mipmap.qzone_picviewer_bottom_praise_icon));
        } else if (handList.getLIKE().equals("N")) {
            holder.ivAgree.setBackground(context.getResources().getDrawable(R.mipmap.qzone_picviewer_bottom_unpraise_icon));
        }

        holder.tvCount.setText("" + handList.getLIKECOUNT());
        // A new listener is attached on every bind so it carries the position of the row now
        // shown.
        holder.ivAgree.setOnClickListener(new Onclick(holder.ivAgree, position));
        // The deadline block is always made visible and filled with CAITIME.
        holder.llDeadline.setVisibility(View.VISIBLE);
        holder.tvDeadline.setText(handList.getCAITIME());
        return convertView;
    }

    /**
     * Replaces the list reference rather than copying into it; later getView calls read the new
     * list.
     */
    public void setData(List<RsHandle.HandleList> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public void OnResponse(String result, int taskID) {
        // Only task 1, the like request, is handled. Code "101" redraws the rows so the updated
        // counts show; any other answer undoes the local toggle.
        if (taskID == 1) {
            model = result != null ? DataPaser.json2Bean(result, BaseModel.class) : null;
            if (model != null && "101".equals(model.getCode())) {
                this.notifyDataSetChanged();
            } else if (likeBean != null) {
                toggleLike(likeBean);
                this.notifyDataSetChanged();
            }
        }
    }

    /** Turns the row's like over: Y to N takes one off the count, never below zero; N to Y adds one. */
    private void toggleLike(RsHandle.HandleList handList) {
        if ("Y".equals(handList.getLIKE())) {
            if (handList.getLIKECOUNT() >= 1) {
                handList.setLIKECOUNT(handList.getLIKECOUNT() - 1);
            }
            handList.setLIKE("N");
        } else if ("N".equals(handList.getLIKE())) {
            handList.setLIKECOUNT(handList.getLIKECOUNT() + 1);
            handList.setLIKE("Y");
        }
    }

    class Onclick implements View.OnClickListener {

        private ImageView iv_agree;
        private int position;

        public Onclick(ImageView iv_agree, int position) {
            this.iv_agree = iv_agree;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The icon is updated here first, before the reply, so the new state shows
            // immediately. The model is toggled next, so a row with LIKE Y and count 3 becomes N
            // and 2 until a failed reply turns it back.
            final RsHandle.HandleList handList = list.get(position);
            likeBean = handList;
            if (handList.getLIKE().equals("Y")) {
                iv_agree.setBackground(context.getResources().getDrawable(R.mipmap.qzone_picviewer_bottom_unpraise_icon));
            } else if (handList.getLIKE().equals("N")) {
                iv_agree.setBackground(context.getResources().getDrawable(R.mipmap.qzone_picviewer_bottom_praise_icon));
            }
            toggleLike(handList);
            // The request carries the stored userId, the row's RID, the current time in
            // milliseconds, and a key that c2BHttpRequest derives from the userId and that same
            // timestamp, so both must use one timestamp value.
            String userId = PrefrenceUtils.getStringUser("userId", context);
            String timestamp = System.currentTimeMillis() + "";
            String key = c2BHttpRequest.getKey(userId, timestamp);
            RequestParams params = new RequestParams();
            params.addBodyParameter("USERID", userId);
            params.addBodyParameter("RID", handList.getRID() + "");
            params.addBodyParameter("FKEY", key);
            params.addBodyParameter("TIMESTAMP", timestamp);
            // Task id 1 is what OnResponse checks to recognise this reply.
            c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appCommInformation/hiddendangerLike?", params, 1);
        }
    }

    class ViewHolder {

        TextView tvTitle;
        TextView tvContent;
        TextView tvDate;
        TextView tvResult;
        TextView tvCount;
        ImageView ivAgree;
        ImageView Img;
        LinearLayout llDeadline;
        TextView tvDeadline;


        public ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvResult = (TextView) view.findViewById(R.id.tv_result);

            tvCount = (TextView) view.findViewById(R.id.tv_count);
            ivAgree = (ImageView) view.findViewById(R.id.iv_agree);

            Img = (ImageView) view.findViewById(R.id.iv_img);

            llDeadline = (LinearLayout) view.findViewById(R.id.ll_deadline);
            tvDeadline = (TextView) view.findViewById(R.id.tv_deadline);


        }
    }
}
