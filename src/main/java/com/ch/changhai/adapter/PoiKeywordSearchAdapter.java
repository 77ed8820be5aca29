/*
 * RecyclerView adapter that lists POI keyword-search results. Each row shows a bean's detail
 * address and text. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder from
 * the list given to the constructor. That list is stored by reference, so a caller that changes it
 * must notify the adapter.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.fragment.CityFragment;
import com.ch.changhai.vo.PoiAddressBean;

import java.util.ArrayList;

public class PoiKeywordSearchAdapter extends
        RecyclerView.Adapter<PoiKeywordSearchAdapter.MyViewHolder> {

    private Activity activity;
    private ArrayList<PoiAddressBean> poiAddressBean;
    /**
     * The field shares its name with its type; inside this class, CityFragment used as an
     * expression means the field.
     */
    CityFragment CityFragment;

    public PoiKeywordSearchAdapter(Activity activity, ArrayList<PoiAddressBean> poiAddressBean,CityFragment CityFragment) {
        this.activity = activity;
        this.poiAddressBean = poiAddressBean;
        this.CityFragment = CityFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row its layout params, while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_poi_keyword_search, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final PoiAddressBean bean = poiAddressBean.get(position);
        holder.tv_detailAddress.setText(bean.getDetailAddress());
        holder.tv_content.setText(bean.getText());
        holder.ll_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        if (poiAddressBean != null) return poiAddressBean.size();
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_detailAddress;

        TextView tv_content;

        LinearLayout ll_item_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_detailAddress = (TextView) itemView.findViewById(R.id.tv_detailAddress);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            ll_item_layout = (LinearLayout) itemView.findViewById(R.id.ll_item_layout);
        }
    }
}
