/*
 * Binds maintenance records to rows showing title, date, remark, an optional first picture and a
 * state label, reusing row views through a tagged holder. The TYPE string passed at construction
 * matters only for state N, where "1" and "2" choose different labels and any other value leaves
 * the label blank.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.vo.RsMaintainListment;

import java.util.List;

public class MaintainListAdapter extends BaseAdapter {

    private Context mContext;

    private LayoutInflater inflater;

    /**
     * Selects the label for state N only; compared as a string, so "1" and "2" must be passed
     * exactly.
     */
    private String TYPE;

    private List<RsMaintainListment.MaintainListment> list;

    public MaintainListAdapter(Context context , List<RsMaintainListment.MaintainListment> list ,String TYPE){
        mContext=context;
        this.list=list;
        this.TYPE=TYPE;
        inflater=LayoutInflater.from(context);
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

        ViewHolder holder =null;
        if(convertView == null){
            holder = new ViewHolder();
            convertView=inflater.inflate(R.layout.maintain_item, null);
            holder.title= (TextView) convertView.findViewById(R.id.tv_title);
            holder.date= (TextView) convertView.findViewById(R.id.tv_date);
            holder.content= (TextView) convertView.findViewById(R.id.tv_content);
            holder.state= (TextView) convertView.findViewById(R.id.tv_state);
            holder.img=(ImageView)convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        RsMaintainListment.MaintainListment listment=list.get(position);
        holder.title.setText(listment.getTROUBLETITLE());
        holder.date.setText(listment.getCREDATE());
        holder.content.setText(listment.getREMARK());

        // An IMAGES value of "p1.jpg,p2.jpg" shows p1.jpg, while an empty value splits to [""] and
        // hides the image. Visibility is set on every bind because a reused row keeps its previous
        // position's state.
        String img[]=listment.getIMAGES().split(",");
        if(img.length>0&&!img[0].equals("")) {
            holder.img.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load("http://203.0.113.10:8080/images/"+ img[0])
                        .centerCrop()
                        .into(holder.img);
        }else {
            holder.img.setVisibility(View.GONE);
        }
        // Starts blank, so an unknown state code, or N with a TYPE other than 1 or 2, shows an
        // empty label instead of a recycled row's old text.
        String stateText="";
        String state=listment.getSTATE();
        // STATE must be non-null, since a switch on a null String throws NullPointerException.
        switch (state){
            case "N":
                if("1".equals(TYPE)){
                    stateText="新故障";
                }else if("2".equals(TYPE)){
                    stateText="新投诉";
                }
                break;
            case "S":
                stateText="受理";
                break;
            case "D":
                stateText="完成";
                break;
            case "W":
                stateText="安排人员";
                break;
        }
        holder.state.setText(stateText);
        return convertView;
    }

    class ViewHolder{
        TextView title,date,content,state;
        ImageView img;
    }

}
