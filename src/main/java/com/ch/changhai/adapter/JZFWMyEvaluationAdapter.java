/*
 * Binds each evaluation bean to a recycled list row. getView inflates the row once, caches its
 * views in a ViewHolder stored as the row's tag, then fills in the category icon, worker avatar,
 * name, date, three star ratings and comment text. Picture fields hold names relative to a fixed
 * server image directory, so every load prefixes the same base address. When the bean carries a
 * comma-separated image list, the row's embedded grid gets a fresh PhotoAdapter for thumbnails and
 * a GridViewItemClick that opens ImagePagerActivity on the tapped picture; both are built from the
 * same split array, so their positions line up.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.activity.ImagePagerActivity;
import com.ch.changhai.ratingbar.BaseRatingBar;
import com.ch.changhai.vo.RsJZFWEvaluation;
import com.ch.changhai.widget.photoview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class JZFWMyEvaluationAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read directly by getCount and getView and held by reference, so the owner's changes appear
     * once notifyDataSetChanged is called.
     */
    private List<RsJZFWEvaluation.Bean> list;
    public JZFWMyEvaluationAdapter( Context context,List<RsJZFWEvaluation.Bean> list) {
        this.context = context;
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        RsJZFWEvaluation.Bean bean = list.get(i);
        ViewHolder holder;
        if (null == convertView) {
            // Inflating against the parent with attachToRoot false keeps the row XML's layout
            // params without adding the view to the list twice; recycled rows instead reuse the
            // holder kept in the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.house_hold_my_evaluation_item,viewGroup,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every bind reloads both images into the recycled views, so a row never keeps the
        // previous bean's pictures; a failed load shows the given placeholder.
        Glide.with(context).load("http://203.0.113.10:8080/images/" + bean.getPIC())
                .error(R.mipmap.first_image)
                .into(holder.ivCategoryIcon);
        holder.tvCategoryName.setText(bean.getCATEGORYNAME());
        Glide.with(context)
                .load("http://203.0.113.10:8080/images/" + bean.getHEADIMG())
                .centerCrop()
                .error(R.mipmap.icon_myaccount_head_setting)
                .into(holder.imgHead);
        holder.tvName.setText(bean.getWORKERNAME());
        holder.tvDate.setText(bean.getCREATETIME());
        // Each score string must be empty or an integer: empty shows zero stars, and "4" shows
        // four. All three bars are set on every bind, so no stale stars survive recycling.
        holder.rbServerAttitude.setRating(TextUtils.isEmpty(bean.getTAIDUSCORE())?0:Integer.parseInt(bean.getTAIDUSCORE()));
        holder.rbServerQuality.setRating(TextUtils.isEmpty(bean.getZHILIANGSCORE())?0:Integer.parseInt(bean.getZHILIANGSCORE()));
        holder.rbSuccess.setRating(TextUtils.isEmpty(bean.getMANYIDUSCORE())?0:Integer.parseInt(bean.getMANYIDUSCORE()));
        holder.tvContent.setText(bean.getCONTENT());
        // The second test catches strings made only of commas. ",," is non-empty, but split drops
        // trailing empty parts and returns length 0, so the grid is hidden; "a.jpg,b.jpg" yields
        // two cells. Visibility is set in both branches because the row may be recycled from one
        // with a different picture state.
        if (TextUtils.isEmpty(bean.getIMAGE()) || !(bean.getIMAGE().split(",").length > 0)){
            holder.gridview.setVisibility(View.GONE);
        }else {
            String[] image = bean.getIMAGE().split(",");
            holder.gridview.setVisibility(View.VISIBLE);
            // A new adapter and listener are made on each bind, so the grid and its clicks always
            // follow this bean rather than the recycled row's last one.
            PhotoAdapter adapter = new PhotoAdapter(context,image);
            holder.gridview.setAdapter(adapter);
            holder.gridview.setOnItemClickListener(new GridViewItemClick(context,image));
        }

        return convertView;
    }

    /**
     * Thumbnail adapter for one evaluation's pictures, copying the split names into its own list
     * when constructed.
     */
    class PhotoAdapter extends BaseAdapter {
        private Context context;
        private List<String> imagesURL;

        public PhotoAdapter(Context context,String[] images) {
            this.context = context;
            imagesURL = new ArrayList<>();
            for (int i = 0; i < images.length; i++) {
                imagesURL.add(images[i]);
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
            View view = LayoutInflater.from(context).inflate(R.layout.photo_item,null);
            ViewHolder holder = new ViewHolder(view);
            // The parent must be a GridView, since it is cast below. Each cell is square: the
            // grid's measured width, minus (columns - 1) times the grid's vertical spacing, split
            // evenly. For example, 600 px wide with 3 columns and spacing 10 gives (600 - 2*10)/3
            // = 193 px for both width and height.
            ViewGroup.LayoutParams layoutParams = holder.ivPhoto.getLayoutParams();
            int grideViewWidth = parent.getMeasuredWidth();
            GridView grideView = (GridView) parent;
            int numColumn = grideView.getNumColumns();
            int imageWidth = (int) ((grideViewWidth - (numColumn  - 1) * grideView.getVerticalSpacing()) * 1.0 / numColumn);
            layoutParams.width = imageWidth;
            layoutParams.height = imageWidth;
            holder.ivPhoto.setLayoutParams(layoutParams);
            String url = imagesURL.get(position);
            Glide.with(context)
                    .load("http://203.0.113.10:8080/images/" + url)
                    .error(R.mipmap.global_img_default)
                    .into(holder.ivPhoto);
            return view;
        }

        class ViewHolder {
            ImageView ivPhoto;
            public ViewHolder (View view) {
                ivPhoto = (ImageView) view.findViewById(R.id.iv_img);
            }
        }
    }

    /**
     * Stores full URLs (base address plus name) in the same order as PhotoAdapter's cells, so the
     * clicked position i opens the pager on that same picture.
     */
    class GridViewItemClick implements AdapterView.OnItemClickListener {
        private Context context;
        private List<String> imagesURL;
        public GridViewItemClick(Context context,String[] images) {
            this.context = context;
            imagesURL = new ArrayList<>();
            for (int i = 0; i < images.length; i++) {
                imagesURL.add("http://203.0.113.10:8080/images/" + images[i]);
            }
        }
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            ImagePagerActivity.startImagePagerActivity(context,imagesURL,i);
        }
    }
    /**
     * Looks up the row's views once per inflated row. The follow-up block is hidden here and
     * getView never shows it, so it stays hidden on every row.
     */
    public class ViewHolder {
        private  ImageView ivCategoryIcon;
        private  TextView tvCategoryName;
        private  CircleImageView imgHead;
        private  TextView tvName;
        private  TextView tvDate;
        private  BaseRatingBar rbServerAttitude;
        private  BaseRatingBar rbServerQuality;
        private  BaseRatingBar rbSuccess;
        private  TextView tvContent;
        private  GridView gridview;
        private  LinearLayout llZhuiPing;
        private  TextView tvZhuiPingDate;
        private  TextView tvAhuiPing;
        public ViewHolder(View view) {
            ivCategoryIcon = (ImageView) view.findViewById(R.id.iv_category_icon);
            tvCategoryName = (TextView) view.findViewById(R.id.tv_category_name);
            imgHead = (CircleImageView) view.findViewById(R.id.img_head);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            rbServerAttitude = (BaseRatingBar) view.findViewById(R.id.rb_server_attitude);
            rbServerQuality = (BaseRatingBar) view.findViewById(R.id.rb_server_quality);
            rbSuccess = (BaseRatingBar) view.findViewById(R.id.rb_success);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            gridview = (GridView) view.findViewById(R.id.gridview);
            llZhuiPing = (LinearLayout) view.findViewById(R.id.ll_zhuiping);
            tvZhuiPingDate = (TextView) view.findViewById(R.id.tv_zhuiping_date);
            tvAhuiPing = (TextView) view.findViewById(R.id.tv_zhuiping);
            // TODO 此处暂时没有对追评功能进行实现
            llZhuiPing.setVisibility(View.GONE);
        }

    }
}
