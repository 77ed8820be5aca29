/*
 * A list adapter for volunteer entries that shows each entry's name, detail text and department,
 * plus a line built from the main department with a red "呼叫" appended. Tapping the detail text
 * opens a dialog with the full detail and a single full-width OK button; tapping the department
 * line opens a dialog titled with the department and showing the phone number, whose OK button
 * opens the dialer with that number. Only the data list given to the constructor is kept as state.
 */
package com.ch.changhai.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsVolunteer;

import java.util.List;

public class VolunteerAdapter extends BaseAdapter {

    private Context context;
    List<RsVolunteer.VolunteerBean> data;

    public VolunteerAdapter(Context context,List<RsVolunteer.VolunteerBean> data) {
        this.context=context;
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
        ViewHolder holder;
        // Views are inflated once and reused through the tag, so every text and listener below is
        // reset on each bind.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.volunteer_item, null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder=(ViewHolder)view.getTag();
        }
        // final so the click listeners can capture this row's item; new listeners on each bind
        // keep recycled views tied to the current row.
        final RsVolunteer.VolunteerBean item=data.get(i);
        holder.tvName.setText(item.getNAME());
        holder.tvDescription.setText(item.getDETAIL());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.getMAINDEPARTMENT());
        spannableStringBuilder.append("\n呼叫");
        ForegroundColorSpan colorSpan=new ForegroundColorSpan(Color.RED);
        // The red span covers the last three characters, the newline and the two characters of
        // "呼叫": for a department of "Dept" (length 4), the text is 7 long and the span runs from 4
        // to 7.
        spannableStringBuilder.setSpan(colorSpan, spannableStringBuilder.length()-3, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.tvOrg.setText(item.getDEPARTMENT());
        // setFlags replaces the paint's whole flag set with underline alone, so all of this view's
        // text is underlined, not only the red part.
        holder.tvRespOrg.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.tvRespOrg.setText(spannableStringBuilder);
        holder.tvDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder=new AlertDialog.Builder(context);
                builder.setCancelable(true);
                builder.setMessage(item.getDETAIL());
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
                // The dialog's buttons exist only once it has been shown, which is why this layout
                // change comes after show(); the cast relies on the button's parent laying it out
                // with LinearLayout parameters.
                Button btnPos = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnPos.getLayoutParams();
                layoutParams.gravity= Gravity.CENTER;
                layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
                btnPos.setLayoutParams(layoutParams);
            }
        });
        holder.tvRespOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog uses the support library builder, unlike the detail dialog above,
                // which uses the framework one.
                android.support.v7.app.AlertDialog.Builder builder=new android.support.v7.app.AlertDialog.Builder(context);
                builder.setTitle(item.getDEPARTMENT()+"：");
                builder.setMessage(item.getPHONE());
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // ACTION_DIAL opens the dialer with the number filled in.
                        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+item.getPHONE()));
                        context.startActivity(intent);
                    }
                });
                // The empty handler still closes the dialog, because an AlertDialog button
                // dismisses the dialog after its listener runs.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.show();
            }
        });
        return view;
    }
    class ViewHolder{
        TextView tvName;
        TextView tvDescription;
        TextView tvOrg;
        TextView tvRespOrg;
        public ViewHolder(View view){
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDescription = (TextView) view.findViewById(R.id.tv_description);
            tvOrg=(TextView) view.findViewById(R.id.tv_org);
            tvRespOrg = (TextView) view.findViewById(R.id.tv_resp_org);
        }
    }
}
