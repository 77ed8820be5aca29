/*
 * Binds news-centre items into a RecyclerView: an optional rounded picture, the title, a pinned
 * label, the formatted date and the source. ViewHolder looks up the child views once per inflated
 * row, and onBindViewHolder fills them for a position. A tap on a row is forwarded with that
 * position to the OnItemListener passed in at construction, which may be null.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ch.changhai.R;
import com.ch.changhai.util.GlideRoundTransform;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsTyXxzxVO;

import java.util.List;

public class TyXxzxAdapter extends RecyclerView.Adapter<TyXxzxAdapter.ViewHolder>{

    private Context context;
    private List<RsTyXxzxVO.Bean> list;
    private LayoutInflater inflater;
    private final OnItemListener mListener;

    public TyXxzxAdapter(Context context, List<RsTyXxzxVO.Bean> list,OnItemListener listener) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.mListener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row use the RecyclerView's
        // layout parameters; RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ty_xxzx_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        RsTyXxzxVO.Bean bean = list.get(position);
        //判断是否需要显示图片
        if(TextUtils.isEmpty(bean.getIMAGE())){
            holder.ivImage.setVisibility(View.GONE);
            }else{
            holder.ivImage.setVisibility(View.VISIBLE);
            // The picture is centre-cropped first and then given rounded corners by
            // GlideRoundTransform with a value of 5, in that order.
            Glide.with(context).load("http://203.0.113.10:8080/images/"+bean.getIMAGE())
                    .transform(new CenterCrop(context),new GlideRoundTransform(context,5))
                    .into(holder.ivImage);
        }
        holder.tvTitle.setText(bean.getTITLE());
        //判断是否需要显示"置顶"标签
        if("2".equals(bean.getTOP())){
            holder.tvTopSignal.setVisibility(View.VISIBLE);
        }else{
            holder.tvTopSignal.setVisibility(View.GONE);
        }
        holder.tvDate.setText(Util.getData(bean.getCREATEDATE()));
        holder.tvForm.setText(bean.getORIGIN());
        // The listener captures the position at bind time, so it reports that index even if items
        // later move without this row being rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface  OnItemListener{
        void onItemClick(View view,int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView ivImage;
        private TextView tvTitle,tvTopSignal,tvDate,tvForm;

        public ViewHolder(View itemView) {
            super(itemView);

            ivImage=(ImageView)itemView.findViewById(R.id.iv_img);
            tvTitle =(TextView) itemView.findViewById(R.id.tv_title);
            tvDate=(TextView)itemView.findViewById(R.id.tv_date);
            tvForm=(TextView)itemView.findViewById(R.id.tv_form);
            tvTopSignal=(TextView)itemView.findViewById(R.id.tv_top_signal);
        }
    }
}
