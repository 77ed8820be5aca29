/*
 * RecyclerView adapter that draws product rows from the list it is given, showing an image, name,
 * price and, only when App.Lat is set, a distance, and passes each tap to an OnItemListener with
 * the row's position.
 */
package com.ch.changhai.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ch.app.App;
import com.ch.changhai.R;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.FWZProdListItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.List;

public class FWZProdListAdapter extends RecyclerView.Adapter<FWZProdListAdapter.ViewHolder> {

    /**
     * Held by reference and not copied: the owner adds or clears items in this list and then calls
     * notifyDataSetChanged.
     */
    private final List<FWZProdListItem> list;
    private final OnItemListener mListener;

    public FWZProdListAdapter(List<FWZProdListItem> list, OnItemListener listener) {
        this.list = list;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fwz_prod_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mItem = list.get(position);
        // The item's GOODSIMAGE value is appended to a fixed base URL to form the image address.
        holder.img.setImageURI("http://203.0.113.10:8080/images/" + holder.mItem.getGOODSIMAGE());
        holder.tv_title.setText(holder.mItem.getPRODNAME());
        // "#.##" keeps at most two decimals and drops trailing zeros: 12.0 shows as "12", 12.5 as
        // "12.5", 3.456 as "3.46".
        DecimalFormat format = new DecimalFormat("#.##");
        holder.tv_price.setText(format.format(holder.mItem.getPRICE()));
        // Both branches set visibility because holders are recycled; a row bound while the
        // latitude is empty must hide a distance shown earlier.
        if (!TextUtils.isEmpty(App.Lat)) {
            holder.tv_distance.setText(Util.getSuitableDistance(String.valueOf(holder.mItem.getDISTANCE())));
            holder.tv_distance.setVisibility(View.VISIBLE);
        } else
            holder.tv_distance.setVisibility(View.GONE);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps are ignored.
                if (null != mListener) {
                    // Passes the position captured when this row was bound.
                    mListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final SimpleDraweeView img;
        public final TextView tv_title;
        public final TextView tv_price;
        public final TextView tv_distance;
        public FWZProdListItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            img = (SimpleDraweeView) view.findViewById(R.id.img);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_distance = (TextView) view.findViewById(R.id.tv_distance);
        }
    }

    public interface OnItemListener {
        void onItemClick(View view, int position);
    }
}
