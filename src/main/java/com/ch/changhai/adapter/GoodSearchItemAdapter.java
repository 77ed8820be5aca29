/*
 * Binds goods search results into a RecyclerView. Each GoodListItem supplies a Glide-loaded image,
 * a name, a current and an original price, and a PRODPTNVAL text, all formatted through string
 * resources. Clicks are not handled here but forwarded to the OnItemListener given at
 * construction, either for the whole row or for the add-to-cart icon. The listener may be null, in
 * which case clicks do nothing.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.view.RoundImageView;
import com.ch.changhai.vo.GoodListItem;

import java.text.DecimalFormat;
import java.util.List;

public class GoodSearchItemAdapter extends RecyclerView.Adapter<GoodSearchItemAdapter.ViewHolder> {

    private Context context;
    private final List<GoodListItem> list;
    private final OnItemListener mListener;

    public GoodSearchItemAdapter(Context context, List<GoodListItem> list, OnItemListener listener) {
        this.context = context;
        this.list = list;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.good_search_result_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        GoodListItem goodListItem = list.get(position);
        // The stored GOODSIMAGE name is appended to a fixed server image path. If loading fails,
        // the first_image placeholder is shown.
        Glide.with(context).load("http://203.0.113.1:8080/images/" + goodListItem.getGOODSIMAGE())
                .error(R.mipmap.first_image).into(holder.img);
        holder.tvTitle.setText(goodListItem.getPRODNAME());
        // Prices are printed with at most two decimals and no trailing zeros: 12.0 becomes "12",
        // 12.5 stays "12.5", and 3.456 becomes "3.46".
        DecimalFormat df = new DecimalFormat("#.##");
        String price = df.format(goodListItem.getPRICE());
        String priceStr = context.getResources().getString(R.string.hjsc_good_price, price);
        // The price resource string is passed through Html.fromHtml, so any markup it holds is
        // rendered rather than shown as text; the original price below is handled the same way.
        holder.tvPrice.setText(Html.fromHtml(priceStr));
        String prodPtnStr = context.getResources().getString(R.string.hjsc_good_prodptn, goodListItem.getPRODPTNVAL());
        holder.tvProdptn.setText(prodPtnStr);
        String originPrice = df.format(goodListItem.getORIGINALPRICE());
        String originPriceStr = context.getResources().getString(R.string.hjsc_good_origin_price, originPrice);
        holder.tvOriginPrice.setText(Html.fromHtml(originPriceStr));
        holder.ivAddShopcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // The row image, not the clicked icon, is passed as the view, and the position
                    // is the one captured when this row was bound.
                    mListener.onAddShopCartClick(holder.img, position);
                }
            }
        });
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


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final RoundImageView img;
        public final TextView tvTitle;
        public final TextView tvPrice;
        public final TextView tvProdptn;
        public final TextView tvOriginPrice;
        public final ImageView ivAddShopcart;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            img = (RoundImageView) view.findViewById(R.id.iv_img);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvProdptn = (TextView) view.findViewById(R.id.tv_prodptn);
            tvOriginPrice = (TextView) view.findViewById(R.id.tv_origin_price);
            ivAddShopcart = (ImageView) view.findViewById(R.id.iv_add_shopcart);
        }
    }

    /**
     * Callbacks for row taps and for the add-to-cart icon; both receive the adapter position of
     * the bound row.
     */
    public interface OnItemListener {
        void onItemClick(View view, int position);

        void onAddShopCartClick(View view, int position);
    }
}
