/*
 * A list adapter for reported items that shows each row's title, content, formatted date, review
 * label, the first image from a comma-separated path field, and a like icon with its count.
 * Tapping the like icon flips the row's like state in memory and in the icon at once, then posts a
 * like request tagged with index 1. The reply comes back through OnResponse, which reads the
 * shared likeBean field, the row tapped last, and flips that row back unless the server returns
 * code "101". The constructor needs an Activity context, because it casts the context for the
 * request helper.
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
import com.ch.changhai.base.RsUntreated;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

public class UntreatedAdapter extends BaseAdapter implements  HttpListener{
        private Context context;
        private List<RsUntreated.UntreatedList> list;
        private C2BHttpRequest c2BHttpRequest;

         public UntreatedAdapter(Context context, List<RsUntreated.UntreatedList> list){
                this.context=context;
                this.list = list;
                // The cast throws ClassCastException unless the adapter is built with an Activity;
                // this adapter receives the request helper's replies through its HttpListener
                // callback.
                c2BHttpRequest=new C2BHttpRequest((Activity) this.context,this);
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
            ViewHolder viewHolder;
            // Views are inflated once and reused through the ViewHolder tag, so every field below
            // must be set on each call, or a recycled row keeps the old row's values.
            if (convertView == null) {
              convertView = LayoutInflater.from(context).inflate(R.layout.untreated_item, null);
              viewHolder = new ViewHolder(convertView);
              convertView.setTag(viewHolder);
            } else {
              viewHolder = (ViewHolder) convertView.getTag();
            }
            RsUntreated.UntreatedList bean = list.get(position);
            viewHolder.tvTitle.setText(bean.getTITLE());
            viewHolder.tvContent.setText(bean.getCONTENT());
            viewHolder.tvDate.setText(Util.getData(bean.getCREATEDATE()));

            String result="";
            // Y, N and W map to their labels, and any other value leaves the label blank; a null
            // status throws NullPointerException, as a switch on a String does.
            switch (bean.getEXAM()){
                case "Y":
                    result="已采纳";
                    break;
                case "N":
                    result="未采纳";
                    break;
                case "W":
                    result="待审";
                    break;
            }
            viewHolder.tvResult.setText(result);
            //加载图片
             if(bean.getPATH()!=null){
                 if(!TextUtils.isEmpty(bean.getPATH())){
                     String[] paths = bean.getPATH().split(",");
                     // split(",") on "," alone returns an empty array, so the length is checked
                     // before paths[0].
                     if(paths.length>0&&!paths[0].equals("")){
                         viewHolder.Img.setVisibility(View.VISIBLE);
                         String url = "http://203.0.113.10:8080/images/" +paths[0];
                         Glide.with(context).load(url).centerCrop().into(viewHolder.Img);
                     }
                     else {
                         viewHolder.Img.setVisibility(View.GONE);
                     }
                 }
                 else {
                     viewHolder.Img.setVisibility(View.GONE);
                 }
             }
             else {
                 viewHolder.Img.setVisibility(View.GONE);
             }

            //赞    点赞
            if(bean.getLIKE().equals("Y")){
                viewHolder.ivAgree.setBackground(context.getResources().getDrawable(R.mipmap.qzone_picviewer_bottom_praise_icon));
            }
            else if(bean.getLIKE().equals("N")){
                viewHolder.ivAgree.setBackground(context.getResources().getDrawable(R.mipmap.qzone_picviewer_bottom_unpraise_icon));
            }
            // The count is turned into a String first, since setText with an int would be read as
            // a string resource id.
            viewHolder.tvCount.setText(""+bean.getLIKECOUNT());

            // A fresh listener is attached on each bind, so a recycled icon acts on the row now at
            // this position.
            viewHolder.ivAgree.setOnClickListener(new Onclick(viewHolder.ivAgree,position));
            return convertView;
            }
        /**
         * The given list replaces the current reference and the whole list is redrawn.
         */
        public void setData(List<RsUntreated.UntreatedList> data) {
        this.list = data;
        notifyDataSetChanged();
        }

    class ViewHolder {
            TextView tvTitle;
            TextView tvContent;
            TextView tvDate;
            TextView tvCount;
            TextView tvResult;
            ImageView Img;
            ImageView ivAgree;

        public ViewHolder(View itemView) {
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            tvResult = (TextView) itemView.findViewById(R.id.tv_result);
            Img = (ImageView) itemView.findViewById(R.id.iv_img);
            ivAgree = (ImageView) itemView.findViewById(R.id.iv_agree);
        }
    }
    /**
     * model holds the last parsed reply; likeBean is the row last tapped, written in Onclick and
     * read in OnResponse, and only one such row is kept.
     */
    BaseModel model;
    private RsUntreated.UntreatedList likeBean;
    @Override
    public void OnResponse(String response, int index) {
        // Index 1 is the like request sent from Onclick; code "101" triggers a redraw, any other
        // answer undoes the local toggle.
        if(index==1){
            // A null or unparsable reply leaves model null, which falls through to the undo
            // branch.
            model = response!=null ? DataPaser.json2Bean(response, BaseModel.class) : null;
            if(model!=null&&"101".equals(model.getCode())){
                notifyDataSetChanged();
            }else if(likeBean!=null){
                toggleLike(likeBean);
                notifyDataSetChanged();
            }
        }
    }
    //Turns the row's like over: Y to N takes one off the count, never below zero; N to Y adds one
    private void toggleLike(RsUntreated.UntreatedList bean){
        if("Y".equals(bean.getLIKE())){
            if(bean.getLIKECOUNT()>=1){
                bean.setLIKECOUNT(bean.getLIKECOUNT()-1);
            }
            bean.setLIKE("N");
        }else if("N".equals(bean.getLIKE())){
            // A row whose LIKE is neither Y nor N is left unchanged.
            bean.setLIKECOUNT(bean.getLIKECOUNT()+1);
            bean.setLIKE("Y");
        }
    }
    //监听事件
    class Onclick implements View.OnClickListener{
            private  ImageView iv_agree;
            private int position;
             public Onclick(ImageView ivAgree, int position){
                   this.iv_agree=ivAgree;
                   this.position=position;
            }
        @Override
        public void onClick(View v) {
            RsUntreated.UntreatedList bean = list.get(position);
            likeBean = bean;
            // The icon is switched to the opposite of the current state before toggleLike runs, so
            // it shows the new state without waiting for a redraw or the server.
            if(bean.getLIKE().equals("Y")){
                iv_agree.setBackground(context.getResources().getDrawable(R.mipmap.qzone_picviewer_bottom_unpraise_icon));
            }
            else if(bean.getLIKE().equals("N")){
                iv_agree.setBackground(context.getResources().getDrawable(R.mipmap.qzone_picviewer_bottom_praise_icon));
            }
            toggleLike(bean);
            String userId = PrefrenceUtils.getStringUser("userId", context);
            // The same millisecond timestamp goes into the key and into the TIMESTAMP field, so
            // the two values sent match.
            String timestamp = System.currentTimeMillis()+"";
            String fkey = c2BHttpRequest.getKey(userId, timestamp);
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("USERID", userId);
            requestParams.addBodyParameter("RID",bean.getRID()+"");
            requestParams.addBodyParameter("FKEY", fkey);
            requestParams.addBodyParameter("TIMESTAMP", timestamp);
            // Index 1 is what OnResponse checks to treat this reply as a like result.
            c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/hiddendangerLike?", requestParams, 1);
        }
    }
}
