/*
 * Feeds a list that shows one mailbox thread: the question record at the top and the replies below
 * it, using three row layouts. getItemViewType picks the layout from the position and from each
 * reply's REPLYMAN value, and getView fills the matching layout. Row 0, and any reply with an
 * unrecognised REPLYMAN, shows the question bean rather than an entry of the reply list, while the
 * row count still comes from the reply list's size. Question rows are inflated on every call,
 * while the two reply layouts reuse convertView through holders kept in the view tag. Question
 * pictures arrive as a comma-separated PIC string whose names an inner grid adapter displays; an
 * inner click listener hands them, as full URLs, to the image pager at the tapped index.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.activity.ImagePagerActivity;
import com.ch.changhai.view.MyGridView;
import com.ch.changhai.vo.RsMailBox;
import com.ch.changhai.vo.RsMailReply;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MailBoxDetailAdapter extends BaseAdapter {

    /**
     * The type codes must stay within 0..TYPE_COUNT-1, because ListView uses them as indexes into
     * its recycler's per-type scrap lists.
     */
    private static final int TYPE_QUESTIION = 0;
    private static final int TYPE_ANSWER_LAWYER = 1;
    private static final int TYPE_ANSWER_USER = 2;
    private static final int TYPE_COUNT = 3;
    Context context;
    /**
     * Question shown in row 0 and in any row whose reply has an unknown REPLYMAN.
     */
    RsMailBox.MailBoxBean mailBoxBean;
    /**
     * Reply list whose size is the row count; its entry 0 is never bound, because row 0 maps to
     * mailBoxBean in both getItemViewType and getItem.
     */
    List<RsMailReply.MailReplyBean> data;

    public MailBoxDetailAdapter(Context context, RsMailBox.MailBoxBean mailBoxBean, List<RsMailReply.MailReplyBean> data) {
        this.data = data;
        this.context = context;
        this.mailBoxBean = mailBoxBean;
    }

    // 最大条目
    @Override
    public int getCount() {
        return data.size();
    }

    // 条目类型数量
    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    //获取条目类型
    @Override
    public int getItemViewType(int position) {
        // A reply with REPLYMAN 1 gets the lawyer layout and 2 gets the user layout; any other
        // value falls back to the question layout, so for example REPLYMAN 3 at row 4 renders the
        // question a second time.
        if (position == 0) {
            return TYPE_QUESTIION;
        } else {
            if (data.get(position).getREPLYMAN() == 1) {
                return TYPE_ANSWER_LAWYER;
            } else if (data.get(position).getREPLYMAN() == 2) {
                return TYPE_ANSWER_USER;
            } else {
                return TYPE_QUESTIION;
            }
        }
    }

    @Override
    public Object getItem(int position) {
        // Mirrors the type mapping, so row 0's item is the question bean and not data.get(0).
        if (position == 0) {
            return mailBoxBean;
        } else {
            return data.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 获取当前条目类型
        int type = getItemViewType(position);
        LawyerViewHolder holder1 = null;
        UserViewHolder holder2 = null;
        switch (type) {
            case TYPE_QUESTIION:
                // Inflated fresh on every call and never tagged, so question rows keep no holder;
                // the recycler still files them under type 0.
                convertView = LayoutInflater.from(context).inflate(R.layout.mailbox_item_question, null);
                TextView v = (TextView) convertView.findViewById(R.id.tv_title);
                v.setText(mailBoxBean.getTITLE());
                v = (TextView) convertView.findViewById(R.id.tv_date);
                v.setText(mailBoxBean.getCREATEDATE());
                v = (TextView) convertView.findViewById(R.id.tv_name);
                v.setText(mailBoxBean.getUSERNAME());
                v = (TextView) convertView.findViewById(R.id.tv_content);
                v.setText(mailBoxBean.getCONTENT());
                MyGridView gridView = (MyGridView) convertView.findViewById(R.id.gridview_image);
                // With no pictures, the freshly inflated grid gets no adapter from this call. A
                // PIC of "a.jpg,b.jpg" gives two cells and a listener holding two full URLs.
                if (!TextUtils.isEmpty(mailBoxBean.getPIC())) {
                    String IMG[] = mailBoxBean.getPIC().split(",");
                    PhotoAdapter photoAdapter = new PhotoAdapter(context, IMG);
                    gridView.setAdapter(photoAdapter);
                    gridView.setOnItemClickListener(new GridViewItemClick(context, IMG));
                }
                break;
            case TYPE_ANSWER_LAWYER:
                // The recycler only passes back views of the same type, so a non-null convertView
                // here carries the LawyerViewHolder tag set below.
                if (  convertView == null){
                    convertView = LayoutInflater.from(context).inflate(R.layout.mailbox_item_lawyer,null);
                    holder1 = new LawyerViewHolder(convertView);
                    convertView.setTag(holder1);
                }else {
                    holder1 = (LawyerViewHolder) convertView.getTag();
                }
                RsMailReply.MailReplyBean replyBean = data.get(position);
                // The head image name is appended to the server's image base path, and the
                // SimpleDraweeView loads from that URI.
                holder1.sdwHead.setImageURI("http://203.0.113.10:8080/images/"+ replyBean.getHEADIMGURL());
                holder1.tvName.setText(replyBean.getUSERNAME()  );
                holder1.tvDate.setText(replyBean.getREPLYDATE());
                holder1.tvContent.setText(replyBean.getCONTENT());
                break;
            case TYPE_ANSWER_USER:
                if (  convertView == null){
                    convertView = LayoutInflater.from(context).inflate(R.layout.mailbox_item_user,null);
                    holder2 = new UserViewHolder(convertView);
                    convertView.setTag(holder2);
                }else {
                    holder2 = (UserViewHolder) convertView.getTag();
                }
                RsMailReply.MailReplyBean replyBean2 = data.get(position);
                holder2.sdwHead.setImageURI("http://203.0.113.10:8080/images/"+ replyBean2.getHEADIMGURL());
                holder2.tvName.setText(replyBean2.getUSERNAME() );
                holder2.tvDate.setText(replyBean2.getREPLYDATE());
                holder2.tvContent.setText(replyBean2.getCONTENT());
                break;
        }
        return convertView;
    }

    /**
     * Reads the same view ids as LawyerViewHolder, so both reply layouts must define tv_name,
     * tv_content, tv_date and sdw_user.
     */
    class UserViewHolder {

        TextView tvName;
        TextView tvContent;
        TextView tvDate;
        SimpleDraweeView sdwHead;

        public UserViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            sdwHead = (SimpleDraweeView) view.findViewById(R.id.sdw_user);
        }
    }

    class LawyerViewHolder {

        TextView tvName;
        TextView tvContent;
        TextView tvDate;
        SimpleDraweeView sdwHead;

        public LawyerViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            sdwHead = (SimpleDraweeView) view.findViewById(R.id.sdw_user);
        }
    }

    /**
     * Builds the full URLs once at construction, so a tap only passes the list and the tapped
     * cell's index to the pager. The index lines up because PhotoAdapter keeps the names in the
     * same order.
     */
    class GridViewItemClick implements AdapterView.OnItemClickListener {
        private Context context;
        private List<String> imagesURL;

        public GridViewItemClick(Context context, String IMG[]) {
            this.context = context;
            this.imagesURL = new ArrayList<>();
            for (int i = 0; i < IMG.length; i++) {
                imagesURL.add("http://203.0.113.10:8080/images/" + IMG[i]);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ImagePagerActivity.startImagePagerActivity(context, imagesURL, position);
        }
    }

    /**
     * Stores the bare picture names and adds the base path only at load time, unlike the click
     * listener, which stores full URLs.
     */
    class PhotoAdapter extends BaseAdapter {

        private Context context;
        private List<String> imagesURL;

        public PhotoAdapter(Context context, String IMG[]) {
            this.context = context;
            this.imagesURL = new ArrayList<>();
            for (int i = 0; i < IMG.length; i++) {
                imagesURL.add(IMG[i]);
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
            ViewHolder holder;
            View view;
            // Cells reuse convertView through a tagged holder.
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }
            String url = imagesURL.get(position);
            // Loading into the holder's ImageView replaces any earlier Glide request on that view,
            // so a reused cell ends up with this position's picture.
            Glide.with(context)
                    .load("http://203.0.113.10:8080/images/"+ url )
                    .centerCrop()
                    .into(holder.ivPhoto);
            return view;
        }

        class ViewHolder {
            ImageView ivPhoto;

            public ViewHolder(View view) {
                ivPhoto = (ImageView) view.findViewById(R.id.iv_img);
            }

        }
    }
}
