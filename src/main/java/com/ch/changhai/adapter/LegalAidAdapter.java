/*
 * Lists legal aid contacts with an avatar, real name, court name and record text, and lets the
 * user phone any one of them. Each row's call link opens a confirmation dialog showing the
 * person's name. Confirming hands the MOBILE number to the dialer with ACTION_DIAL, which fills in
 * the number and leaves placing the call to the user.
 */
package com.ch.changhai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.vo.RsLegalAid;

import java.util.List;

public class LegalAidAdapter extends BaseAdapter {
    Context context;
    /**
     * Held by reference, so changes made by the caller show after notifyDataSetChanged.
     */
    List<RsLegalAid.LegalAidBean> data;

    public LegalAidAdapter(Context context, List<RsLegalAid.LegalAidBean> data) {
        this.context = context;
        this.data = data;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and its holder built only when no recycled view is given; otherwise
        // the holder is read from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.legal_aid_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final RsLegalAid.LegalAidBean legalAidBean = data.get(position);
        // A plain colour drawable fills the view while the avatar loads, and the default head icon
        // replaces a failed load. The stored path is appended to the server image base.
        Glide.with(context).load("http://203.0.113.1:8080/images/"+legalAidBean.getHEADIMGURL()).placeholder(new ColorDrawable(0xf7f7f7)).error(R.mipmap.icon_myaccount_head_setting).into(viewHolder.imgHead);
        viewHolder.tvName.setText(legalAidBean.getREALNAME());
        viewHolder.tvCompany.setText(legalAidBean.getCOURTNAME());
        viewHolder.tvContent.setText(legalAidBean.getRECORD());
        // Re-set on every bind, so the captured legalAidBean belongs to the row now shown.
        viewHolder.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCallDialog(legalAidBean);
            }
        });
        return convertView;
    }

    /**
     * Built with the support library dialog builder. The message is only the contact's name, and
     * the number is used when the user confirms.
     */
    private void showCallDialog(final RsLegalAid.LegalAidBean legalAidBean) {
        android.support.v7.app.AlertDialog.Builder builder=new android.support.v7.app.AlertDialog.Builder(context);
        builder.setMessage(legalAidBean.getREALNAME());
        //添加确定按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 确定按钮逻辑
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: "+legalAidBean.getMOBILE()));
                context.startActivity(intent);
                // Dismisses the dialog once the dialer has been started.
                dialog.dismiss();
            }
        });
        //添加取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only closes the dialog, and no intent is sent.
                dialog.dismiss();
            }

        });
        //显示对话框
        builder.show();
    }

    /**
     * Holds the five child views, which are looked up once per inflated row.
     */
    class ViewHolder {

        ImageView imgHead;
        TextView tvName;
        TextView tvCall;
        TextView tvCompany;
        TextView tvContent;

        public ViewHolder(View convertView) {
            imgHead = (ImageView) convertView.findViewById(R.id.iv_img);
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            tvCall = (TextView) convertView.findViewById(R.id.tv_call);
            tvCompany = (TextView) convertView.findViewById(R.id.tv_company);
            tvContent = (TextView) convertView.findViewById(R.id.tv_content);
        }
    }
}
