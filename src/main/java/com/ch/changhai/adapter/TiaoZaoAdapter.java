/*
 * Lists second-hand goods posts: each row shows the poster's avatar, name, date, text, prices and
 * address, and a grid of the post's pictures. getView binds one post, and when the post has
 * pictures it splits the comma-separated names once and hands the same array to two inner classes.
 * PhotoAdapter draws the thumbnails in the grid and GlidViewItemClick opens the full-size pager at
 * the tapped index. Both prefix each name with the same image-server base path, so a grid position
 * and a pager position refer to the same picture.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.activity.ImagePagerActivity;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsTiaoZaoVO;
import com.ch.changhai.widget.photoview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TiaoZaoAdapter extends BaseAdapter {

    private Activity activity;
    private List<RsTiaoZaoVO.TiaoZaoList> list;

    public TiaoZaoAdapter(Activity activity, List<RsTiaoZaoVO.TiaoZaoList> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.tiaozao_layout_item,null);
            holder.tvName = (TextView) view.findViewById(R.id.tvName);
            holder.tvDate = (TextView) view.findViewById(R.id.tvDate);
            holder.imgHead = (CircleImageView) view.findViewById(R.id.imgHead);
            holder.tvContent = (TextView) view.findViewById(R.id.tvContent);
            holder.tvNewPrice = (TextView) view.findViewById(R.id.tv_new_price);
            holder.tvOldPrice = (TextView) view.findViewById(R.id.tv_old_price);
            holder.tvAddress = (TextView) view.findViewById(R.id.tvAddress);
            holder.gridViewNeighbor = (GridView) view.findViewById(R.id.gridview_neighbor);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        RsTiaoZaoVO.TiaoZaoList bean = list.get(position);
        PrefrenceUtils.getStringUser("userId", activity);
        // The avatar field holds a file name relative to the image-server base path, loaded and
        // centre-cropped into the round image view.
        Glide.with(activity).load("http://203.0.113.10:8080/images/" + bean.getHEADIMGURL()).centerCrop()
                .into(holder.imgHead);
        holder.tvName.setText(bean.getNAME());
        holder.tvDate.setText(Util.getData(bean.getCREATEDATE()));
        holder.tvContent.setText(bean.getCONTENT());
        // An empty price hides the new-price view; visibility is set in both branches so a
        // recycled row never keeps the previous post's state.
        if (!bean.getPRICE().equals("")) {
            holder.tvNewPrice.setVisibility(View.VISIBLE);
            holder.tvNewPrice.setText(bean.getPRICE());
        } else {
            holder.tvNewPrice.setVisibility(View.GONE);
        }
        holder.tvOldPrice.setText(bean.getOLDPRICE());
        // OR-ing the strike-through flag into the existing paint flags keeps the other flags, and
        // repeating it on a recycled row changes nothing.
        holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.tvAddress.setText(bean.getADDRESS());

        // A new grid adapter and click listener are set on every bind, replacing those of the post
        // this recycled row showed before.
        if (!TextUtils.isEmpty(bean.getIMAGES())) {
            holder.gridViewNeighbor.setVisibility(View.VISIBLE);
            // For example "a.jpg,b.jpg" yields two cells; tapping the second passes index 1 to the
            // pager, which gets the same two names as full URLs.
            String images[] = bean.getIMAGES().split(",");
            holder.gridViewNeighbor.setAdapter(new PhotoAdapter(activity, images));
            holder.gridViewNeighbor.setOnItemClickListener(new GlidViewItemClick(activity, images));
        } else {
            holder.gridViewNeighbor.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Turns the picture names into full URLs once at construction, so each tap only passes the
     * list and the tapped grid position to ImagePagerActivity.
     */
    class GlidViewItemClick implements AdapterView.OnItemClickListener {

        private Context context;
        private List<String> imagesURL;

        public GlidViewItemClick(Context context, String imgs[]) {
            this.context = context;
            imagesURL = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                imagesURL.add("http://203.0.113.10:8080/images/" + imgs[i]);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //查看大图
            ImagePagerActivity.startImagePagerActivity(context, imagesURL, position);
        }
    }

    /**
     * Grid adapter for one post's pictures; it keeps the bare names and adds the base path only
     * when loading each cell.
     */
    class PhotoAdapter extends BaseAdapter {

        private Context context;
        private List<String> imagesURL;

        public PhotoAdapter(Context context, String imgs[]) {
            this.context = context;
            imagesURL = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                imagesURL.add(imgs[i]);
            }
        }

        @Override
        public int getCount() {
            return imagesURL.size();
        }

        @Override
        public Object getItem(int position) {
            return imagesURL.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh cell is inflated on every call and convertView is not reused, so the holder
            // here is only a local container.
            ViewHolder holder = new ViewHolder();
            View view;
            view = LayoutInflater.from(context).inflate(R.layout.photo_item,null);
            holder.ivPhoto = (ImageView) view.findViewById(R.id.iv_img);
            Glide.with(context).load("http://203.0.113.10:8080/images/" + imagesURL.get(position)).centerCrop().into(holder.ivPhoto);

            return view;
        }

        class ViewHolder {
            ImageView ivPhoto;
        }
    }

    class ViewHolder {
        TextView tvName;
        TextView tvDate;
        CircleImageView imgHead;
        TextView tvContent;
        TextView tvNewPrice;
        TextView tvOldPrice;
        TextView tvAddress;
        GridView gridViewNeighbor;
    }

}
