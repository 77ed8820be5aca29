package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.GoodListItem;
import com.ch.changhai.vo.ShopsCart;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SaleDetailsConfimOrderAdapter extends BaseAdapter {
    Context context;
    private List<ShopsCart> carts;
    private List<GoodListItem> data;
    private LayoutInflater layoutInflater;
    View.OnClickListener cliker;

    public SaleDetailsConfimOrderAdapter(Context c, View.OnClickListener cliker, List<ShopsCart> carts) {
        context = c;
        this.carts = carts;
        data = new ArrayList<GoodListItem>();
        layoutInflater = LayoutInflater.from(c);
        this.cliker = cliker;
    }

    /**
     * The caller's list is used as it is, so later changes to it appear after
     * notifyDataSetChanged.
     */
    public SaleDetailsConfimOrderAdapter(Context c, List<GoodListItem> list) {
        context = c;
        carts = new ArrayList<ShopsCart>();
        data = list;
        layoutInflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Blurb bl = null;
        if (convertView == null) {
            bl = new Blurb();
            convertView = layoutInflater.inflate(R.layout.sale_details_confirm_order_item, null);
            bl.iv_good = (SimpleDraweeView) convertView.findViewById(R.id.iv_good);
            bl.name = (TextView) convertView.findViewById(R.id.name);
            bl.num = (TextView) convertView.findViewById(R.id.num);
            bl.price = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(bl);
        } else {
            bl = (Blurb) convertView.getTag();
        }
        GoodListItem item = data.get(position);
        // The image name is appended to a fixed base URL, and setImageURI lets Fresco fetch the
        // image and replace whatever a recycled row showed.
        bl.iv_good.setImageURI("http://203.0.113.10:8080/images/" + item.getGOODSIMAGE());
        bl.name.setText(item.getPRODNAME());
        // A quantity of 3 is shown as "x3"; appending "" to the price forces the text overload of
        // setText.
        bl.num.setText("x" + item.getSELECTNUM());
        bl.price.setText(item.getPRICE() + "");
        return convertView;
    }

    class Blurb {
        SimpleDraweeView iv_good;
        TextView name, num, price;
    }
}
