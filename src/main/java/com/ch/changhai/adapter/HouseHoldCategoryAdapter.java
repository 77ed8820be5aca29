/*
 * A RecyclerView adapter for household-service category cards. Each card shows the picture named
 * by PIC, the name, the description and the price. A tap on the card is forwarded to the
 * OnItemListener with the position the card was bound at. The list and the listener are final and
 * set only in the constructor.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.vo.RsJZFWMenu;

import java.util.List;

/**
 * 家政服务
 */
public class HouseHoldCategoryAdapter extends RecyclerView.Adapter<HouseHoldCategoryAdapter.ViewHolder> {

    private final List<RsJZFWMenu.Bean2> list;
    private Context context;
    private final OnItemListener mListener;

    public HouseHoldCategoryAdapter(Context context, List<RsJZFWMenu.Bean2> items, OnItemListener listener) {
        this.context = context;
        this.list = items;
        this.mListener = listener;
    }

    @Override
    @NonNull
    public HouseHoldCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params.
        // The view is left unattached, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_house_hold_category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final RsJZFWMenu.Bean2 bean = list.get(position);
        // PIC is appended to the image base path as is. If the load fails, first_image is shown.
        Glide.with(context).load("http://203.0.113.10:8080/images/" + bean.getPIC())
                .error(R.mipmap.first_image).into(holder.img);
        holder.tvTitle.setText(bean.getNAME());
        holder.tvDescribe.setText(bean.getDESCRIBE());
        holder.tvPrice.setText(bean.getPRICE());
        // The position is captured when the card is bound. The null check lets the adapter be
        // built without a listener, in which case taps do nothing.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four child views once per inflated card, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView img;
        public final TextView tvTitle;
        public final TextView tvDescribe;
        public final TextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            img = mView.findViewById(R.id.iv_img);
            tvTitle = mView.findViewById(R.id.tv_title);
            tvDescribe = mView.findViewById(R.id.tv_describe);
            tvPrice = mView.findViewById(R.id.tv_price);
        }
    }

    /**
     * Receives the tapped card's root view and its adapter position.
     */
    public interface OnItemListener {
        void onItemClick(View view, int position);
    }
}
