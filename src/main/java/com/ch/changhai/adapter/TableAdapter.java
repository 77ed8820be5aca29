/*
 * Shows each table entry's form name as a single line of text in a list view, inflating a row only
 * when no recycled one is given and keeping its text view in a holder stored in the view tag.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsTable;

import java.util.List;

public class TableAdapter extends BaseAdapter {
    private Context context;
    private List<RsTable.TableList> tableLists;

    public TableAdapter(Context context, List<RsTable.TableList> tableLists){
        this.context=context;
        this.tableLists=tableLists;
    }

    @Override
    public int getCount() {
        return tableLists.size();
    }

    @Override
    public Object getItem(int position) {
        return tableLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        if(convertView==null){
            holder=new ViewHolder();
            // With a null parent the row is inflated without the list's layout parameters, so the
            // layout_ attributes on the layout's root are not applied.
            view=LayoutInflater.from(context).inflate(R.layout.table_item_list,null);
            holder.tvTitle=(TextView) view.findViewById(R.id.tv_title);
            view.setTag(holder);
        }else{
            view=convertView;
            holder =(ViewHolder) view.getTag();
        }
        // Positions map straight to list indices, matching getItemId, which returns the position
        // itself.
        RsTable.TableList obtain = tableLists.get(position);
        holder.tvTitle.setText(obtain.getFORMNAME());

        return view;
    }

    class ViewHolder{
        TextView tvTitle;
    }
}
