/*
 * Creates each row as a padded, full-width TextView, with the company name on the first line and
 * the district and score on the second. A click listener is set on every bind. It reports the
 * holder's position at the moment of the click, not the position it was bound at.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ch.changhai.vo.RsJZFWCompany;

import java.util.List;

/**
 * Company list of the domestic-services screens: one row per company (name, district, score),
 * a tap is handed to the screen's OnItemListener with the row's position.
 */
public class JZFWCompanyAdapter extends RecyclerView.Adapter<JZFWCompanyAdapter.ViewHolder> {
    private Context context;
    private List<RsJZFWCompany.Bean> list;
    private OnItemListener listener;

    public interface OnItemListener {
        void onItemClick(View view, int position);
    }

    public JZFWCompanyAdapter(Context context, List<RsJZFWCompany.Bean> list, OnItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        // 12 dp in pixels on all sides, such as 36 px at density 3.0.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        RsJZFWCompany.Bean b = list.get(position);
        // A null DISTRICT or SCORE becomes empty text. For example, name "A", no district and
        // score "4.5" give "A" on the first line and "  4.5" on the second.
        holder.tv.setText(b.getCOMPANYNAME() + "\n" + (b.getDISTRICT() == null ? "" : b.getDISTRICT())
                + "  " + (b.getSCORE() == null ? "" : b.getSCORE()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so inserts or removals after binding
                // do not shift the reported row. It can be RecyclerView.NO_POSITION while a
                // removal is pending.
                if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        ViewHolder(View v) {
            super(v);
            tv = (TextView) v;
        }
    }
}
