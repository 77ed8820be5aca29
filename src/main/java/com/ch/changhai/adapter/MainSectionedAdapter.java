/*
 * Supplies a sectioned list through the SectionedBaseAdapter callbacks: each category in data
 * becomes a header, and the product list fills the rows. Every section reports the full products
 * size, and getItem and getItemView index products by position alone, so each section lists the
 * same products. Rows show the product name and the first name from its comma-separated
 * GOODSIMAGE, loaded through ImageLoadUtils with loader objects made once in the constructor.
 * Headers show each category's PROD_CATEGORY.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.DetailsListVo;
import com.ch.changhai.vo.SaleCategoryVo;

import java.util.List;

public class MainSectionedAdapter extends SectionedBaseAdapter {
        private Context mContext;
        private Object[] imageLoadObj;
        private List<SaleCategoryVo.CategoryVo> data;
        private List<DetailsListVo> products;

        public MainSectionedAdapter(Context context, List<SaleCategoryVo.CategoryVo> data, List<DetailsListVo> products) {
            mContext = context;
            // Loader state is created once here and passed to every loadImage call.
            imageLoadObj = ImageLoadUtils.initImageLoad(context);
            this.data=data;
            this.products=products;
        }
        @Override
        public Object getItem(int section, int position) {
            return products.get(position);
        }
        @Override
        public long getItemId(int section, int position) {
            return position;
        }
        @Override
        public int getSectionCount() {
            return    data.size();
        }
        @Override
        public int getCountForSection(int section) {

            // The section index is ignored, so for example 3 categories and 5 products give 15
            // rows in all.
            return products.size();
        }
        @Override
        public View getItemView(final int section, final int  position, View convertView, ViewGroup parent) {
            DetailsListVo detailsListVo =products.get(position);
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                LayoutInflater inflater = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = (RelativeLayout) inflater.inflate(R.layout.right_list_item, null);
                holder.imageItem = (ImageView) convertView.findViewById(R.id.imageItem);
                holder.textItem = (TextView) convertView.findViewById(R.id.textItem);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
                // split always returns at least one element, so imageNames[0] exists; for an empty
                // GOODSIMAGE it is the empty string, which is still appended to the image base
                // path.
                String imageNames[] = detailsListVo.getGOODSIMAGE().split(",");
                if(products.size()>0){
                    for (int i=0;i<products.size();i++){
                        holder.textItem.setText(detailsListVo.getPRODNAME());
                        ImageLoadUtils.loadImage(imageLoadObj, "http://203.0.113.10:8080/images/"+imageNames[0],     holder.imageItem);
                    }
                }
            return convertView;
        }
        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
            SaleCategoryVo.CategoryVo category =  data.get(section);
            LinearLayout layout = null;
            // Headers keep no holder, so the text view is looked up by id again on every bind,
            // including on reuse.
            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                layout = (LinearLayout) inflator.inflate(R.layout.header_item, null);
            } else {
                layout = (LinearLayout) convertView;
            }
            layout.setClickable(false);
            ((TextView) layout.findViewById(R.id.textItem)).setText(category.getPROD_CATEGORY());
            return layout;
        }
        class Holder {
            ImageView imageItem;
            TextView textItem;
        }
}
