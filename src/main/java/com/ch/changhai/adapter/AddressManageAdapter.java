/*
 * Binds each shipping address to a start_address_item row, and marks one row by the index from
 * setIndexSelect on top of the server's default flag. The list is held by reference, so a caller
 * that changes it or the chosen index must call notifyDataSetChanged for the rows to redraw.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.AddressList;

import java.util.List;

/**
 * Shipping addresses: name, mobile, the address, the one chosen for the order, and which is the
 * default.
 */
public class AddressManageAdapter extends BaseAdapter {

    private final Context context;
    private final List<AddressList> list;
    /**
     * Starts at 0, so the first row reads as chosen until setIndexSelect runs; a value that
     * matches no position marks no row.
     */
    private int indexSelect;

    public AddressManageAdapter(Context context, List<AddressList> list) {
        this.context = context;
        this.list = list;
    }

    /** The address chosen for the order (marked in the list). */
    public void setIndexSelect(int indexSelect) {
        this.indexSelect = indexSelect;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.start_address_item, parent, false);
        }
        AddressList address = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_address_name)).setText(address.getNAME());
        ((TextView) convertView.findViewById(R.id.tv_address_pnone)).setText(address.getMOBILE());
        ((TextView) convertView.findViewById(R.id.tv_address_content)).setText(nz(address.getPROVINCE()) + nz(address.getCITY()) + nz(address.getDISTRICT()) + nz(address.getADDRESS()));
        TextView tvDefault = (TextView) convertView.findViewById(R.id.tv_address_default);
        // Visibility is set both ways on every bind, so a recycled row never keeps the tag of the
        // row it showed before; the chosen row shows the tag even when it is not the default.
        tvDefault.setVisibility("T".equals(address.getISDEFAULT()) || position == indexSelect ? View.VISIBLE : View.GONE);
        // The chosen text wins over the default text, so a row that is both chosen and default
        // reads 已选.
        tvDefault.setText(position == indexSelect ? "已选" : "默认");
        return convertView;
    }

    /**
     * Turns null address parts into empty text, so province "A", city null, district "C" and
     * address "D" join as "ACD" rather than "AnullCD".
     */
    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
