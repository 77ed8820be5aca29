/*
 * Shows reported items with title, content, date, status, a first picture and a like button, and
 * sends like toggles to the server. A tap flips the bean's LIKE flag and count at once, then posts
 * the request through C2BHttpRequest with this adapter as listener. OnResponse keeps the change on
 * code 101 and otherwise flips the bean back, then refreshes either way. likeBean is the only link
 * between a tap and its response. The constructor casts the context to Activity, so the adapter
 * must be built with an Activity.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.base.RsManageVO;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

public class ManageAdapter extends BaseAdapter implements HttpListener {

    private Context context;
    private List<RsManageVO.ManageList> list;
    BaseModel model;
    /**
     * Bean of the latest tap, overwritten on each tap, so a failed response rolls back whichever
     * row was tapped last.
     */
    private RsManageVO.ManageList likeBean;
    private C2BHttpRequest c2BHttpRequest;
    public ManageAdapter(Context context, List<RsManageVO.ManageList> list) {
        this.context = context;
        this.list = list;
        c2BHttpRequest = new C2BHttpRequest((Activity) this.context,this);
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
        ViewHolder holder = null;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.handle_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RsManageVO.ManageList bean = list.get(position);
        holder.tvTitle.setText(bean.getTITLE());
        holder.tvContent.setText(bean.getCONTENT());
        holder.tvDate.setText(Util.getData(bean.getCREATEDATE()));
        // STATE Y shows a fixed in-progress label and any other state shows CODE_VALUE. STATE must
        // be non-null, since equals is called on it.
        if(bean.getSTATE().equals("Y")){
            holder.tvResult.setText("处理中");
        }else {
            holder.tvResult.setText(bean.getCODE_VALUE());
        }

        // A null or empty PATH, or an empty first element, hides the image; for example ",b.jpg"
        // splits to img[0] = "" and hides it even though a second name exists.
        if(bean.getPATH()==null){
            holder.Img.setVisibility(View.GONE);
        }else if(!TextUtils.isEmpty(bean.getPATH())){
            String img[]=bean.getPATH().split(",");
            if(img.length>0&&!img[0].equals("")) {
                holder.Img.setVisibility(View.VISIBLE);
                // A failed load shows the first_image placeholder.
                Glide.with(context)
                        .load("http://203.0.113.10:8080/images/"+ img[0])
                        .centerCrop()
                        .error(R.mipmap.first_image)
                        .into(holder.Img);
            }else {
                holder.Img.setVisibility(View.GONE);
            }
        }else {
            holder.Img.setVisibility(View.GONE);
        }

        // A LIKE value other than Y or N leaves the icon from the recycled row's earlier item.
        if(bean.getLIKE().equals("Y")) {
            holder.ivAgree.setBackground(context.getResources().getDrawable(R.mipmap.qzone_picviewer_bottom_praise_icon));
        }else if(bean.getLIKE().equals("N")) {
            holder.ivAgree.setBackground(context.getResources().getDrawable(R.mipmap.qzone_picviewer_bottom_unpraise_icon));
        }

        holder.tvCount.setText(bean.getLIKECOUNT()+"");
        // A fresh listener on each bind captures this row's position, so a recycled view's button
        // acts on the current item.
        holder.ivAgree.setOnClickListener(new Onclick(holder.ivAgree, position));
        return view;
    }

    class ViewHolder {

        TextView tvTitle;
        TextView tvContent;
        TextView tvDate;
        TextView tvResult;
        TextView  tvCount;
        ImageView ivAgree;
        ImageView Img;

        public ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvResult = (TextView) view.findViewById(R.id.tv_result);
            tvCount= (TextView) view.findViewById(R.id.tv_count);
            ivAgree = (ImageView) view.findViewById(R.id.iv_agree);
            Img = (ImageView) view.findViewById(R.id.iv_img);
        }
    }

    /**
     * Replaces the list reference and redraws; later taps and responses read from the new list.
     */
    public void setData(List<RsManageVO.ManageList> data) {
        this.list = data;
        notifyDataSetChanged();
    }
    class Onclick implements View.OnClickListener {
        private int position;
        private ImageView iv_agree;

        public Onclick(ImageView iv_agree, int position) {
            this.iv_agree = iv_agree;
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            String FKEY = null;
            RsManageVO.ManageList bean = list.get(position);
            likeBean = bean;
            // The icon is chosen from LIKE before toggleLike changes it. The count text only
            // updates at the refresh in OnResponse.
            if(bean.getLIKE().equals("Y")) {
                iv_agree.setBackground(context.getResources().getDrawable(R.mipmap.qzone_picviewer_bottom_unpraise_icon));
            } else if(bean.getLIKE().equals("N")) {
                iv_agree.setBackground(context.getResources().getDrawable(R.mipmap.qzone_picviewer_bottom_praise_icon));
            }
            toggleLike(bean);
            String userId = PrefrenceUtils.getStringUser("userId", context);
            String TIMESTAMP = System.currentTimeMillis() + "";
            // getKey derives FKEY from the stored user id and the current time in milliseconds,
            // and both are sent alongside it.
            FKEY = c2BHttpRequest.getKey(userId, TIMESTAMP);

            RequestParams params = new RequestParams();
            params.addBodyParameter("USERID", userId);
            params.addBodyParameter("RID", bean.getRID() + "");
            params.addBodyParameter("FKEY", FKEY);
            params.addBodyParameter("TIMESTAMP", TIMESTAMP);

            String url = "http://203.0.113.10:8080/chcloud/appCommInformation/hiddendangerLike?";
            // Request code 1 is the value OnResponse checks to handle this reply.
            c2BHttpRequest.postHttpResponse(url, params, 1);
        }
    }
    @Override
    public void OnResponse(String response, int requestCode) {
        if(requestCode==1) {
            // A null response or an unparsable body leaves model null, which is handled as a
            // failure.
            model = null!=response ? DataPaser.json2Bean(response, BaseModel.class) : null;
            // Code 101 keeps the optimistic toggle, and anything else reverts it on likeBean.
            if(model!=null&&"101".equals(model.getCode())){
                  notifyDataSetChanged();
            }else if(likeBean!=null){
                toggleLike(likeBean);
                notifyDataSetChanged();
            }
        }
    }
    //Turns the row's like over: Y to N takes one off the count, never below zero; N to Y adds one
    private void toggleLike(RsManageVO.ManageList bean){
        if("Y".equals(bean.getLIKE())) {
            if(bean.getLIKECOUNT()>=1){
                bean.setLIKECOUNT(bean.getLIKECOUNT()-1);
            }
            bean.setLIKE("N");
        } else if("N".equals(bean.getLIKE())) {
            bean.setLIKECOUNT(bean.getLIKECOUNT()+1);
            bean.setLIKE("Y");
        }
    }
}
