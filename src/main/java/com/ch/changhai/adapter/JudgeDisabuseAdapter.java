/*
 * Binds a list of posts, each wrapping a master record, into feed rows that show the author's
 * avatar, name, organisation, date, trimmed text, up to three thumbnails, a like checkbox with its
 * count and a comment count. getView fills a recycled ViewHolder and attaches click handlers: the
 * avatar and thumbnails open ImagePagerActivity, the comment icon and count open
 * JudgeDisabuseDetail with the whole item, the delete link runs deleteItem and the checkbox runs
 * CheckBoxChecked. Deleting and liking post to the server through C2BHttpRequest. When the
 * response code is "101", they change the shared data list or the item's like fields and call
 * notifyDataSetChanged, so rows redraw from the model. Both requests cast the context to Activity,
 * so the adapter must be built with an Activity.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.activity.ImagePagerActivity;
import com.ch.changhai.activity.JudgeDisabuseDetail;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsJudgeDisabuse;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class JudgeDisabuseAdapter extends BaseAdapter {

    /**
     * Used for inflating, Glide, preferences, dialogs and starting activities, and cast to
     * Activity for network requests.
     */
    private Context context;
    /**
     * The backing list is held by reference, so removals in deleteItem also change the list the
     * caller passed in.
     */
    private List<RsJudgeDisabuse.DataBean> data;

    public JudgeDisabuseAdapter(Context context, List<RsJudgeDisabuse.DataBean> data) {
        this.context = context;
        this.data = data;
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
        ViewHolder viewHolder;
        // A row is inflated and its lookups cached only when no recycled view is given. Recycled
        // rows reuse the holder stored as the tag, so every field below must be set on each call
        // to overwrite the previous item's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.judge_disabuse_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final RsJudgeDisabuse.DataBean dataBean = data.get(position);
        final RsJudgeDisabuse.MasterBean master = dataBean.getMaster();
        // The logged-in user's id, compared with the post's author to decide whether the delete
        // link shows.
        String userId = PrefrenceUtils.getStringUser("userId", context);

        // The avatar path is appended to the server image base, and a failed load shows the
        // default head icon.
        Glide.with(context).load("http://203.0.113.1:8080/images/" + master.getHEADIMGURL()).centerCrop().error(R.mipmap.icon_myaccount_head_setting).into(viewHolder.imgHead);
        viewHolder.tvDate.setText(Util.getData(master.getCREATEDATE()));
        viewHolder.tvOrigin.setText(master.getCOMPANYNAME());
        viewHolder.tvName.setText(master.getUSERNAME());
        // Text shorter than 98 characters is shown whole. Longer text is cut to its first 98
        // characters and given a coloured "...全文" suffix. For a 120-character post, str is 98 + 5
        // = 103 characters and the span covers indexes 98 to 103, so only the suffix is coloured.
        // A post of exactly 98 characters also takes this branch.
        if (master.getCONTENT().length() < 98) {
            viewHolder.tvContent.setText(master.getCONTENT());
        } else {
            String str = master.getCONTENT().substring(0, 98) + "...全文";
            SpannableString ss = new SpannableString(str);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#8591b9")), 98, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.tvContent.setText(ss);
        }
        // IMAGE is a comma-separated list of file names; a null or empty value hides the grid.
        if (!TextUtils.isEmpty(master.getIMAGE())) {
            String[] images = master.getIMAGE().split(",");
            if (images.length > 0) {
                // Only the first three images are shown and passed to the viewer, so "a,b,c,d,e"
                // becomes {a, b, c}.
                if (images.length > 3) {
                    String[] newImages = new String[3];
                    for (int i = 0; i < 3; i++) {
                        newImages[i] = images[i];
                    }
                    images = newImages;
                }
                viewHolder.gridViewNeighbor.setVisibility(View.VISIBLE);
                // The grid adapter and the click listener get the same array, so a tapped cell's
                // position indexes the matching full URL.
                viewHolder.gridViewNeighbor.setAdapter(new PhotoAdapter(context, images));
                viewHolder.gridViewNeighbor.setOnItemClickListener(new GridViewItemClick(context, images));
            } else {
                viewHolder.gridViewNeighbor.setVisibility(View.GONE);
            }

        } else {
            viewHolder.gridViewNeighbor.setVisibility(View.GONE);
        }

        // Set from the model on every bind because the checkbox state is recycled with the row;
        // zero means this user has not liked the post.
        if (master.getLIKEFLAG() == 0) {
            viewHolder.ckAgree.setChecked(false);
        } else {
            viewHolder.ckAgree.setChecked(true);
        }
        viewHolder.ckAgree.setText(master.getLIKECOUNT() + "");
        viewHolder.tvComment.setText(master.getCOMMENTCOUNT() + "");
        // Only the post's author sees the delete link. The stored id string is parsed so it can be
        // compared with the numeric USERID.
        if (master.getUSERID() == Integer.parseInt(userId)) {
            viewHolder.tvDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvDelete.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so each one captures this row's dataBean rather
        // than the item from a recycled row.
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItem(dataBean);
            }
        });
        // Receives the holder and the bound position; when tapped, the listener looks the item up
        // again by that position.
        viewHolder.ckAgree.setOnClickListener(new CheckBoxChecked(viewHolder, position));
        viewHolder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, JudgeDisabuseDetail.class);
                // The whole item travels as an extra, so DataBean is put in as a Serializable or
                // Parcelable.
                intent.putExtra("data", dataBean);
                context.startActivity(intent);
            }
        });
        viewHolder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, JudgeDisabuseDetail.class);
                intent.putExtra("data", dataBean);
                context.startActivity(intent);
            }
        });
        viewHolder.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pager on the single full avatar URL at index 0.
                ImagePagerActivity.startImagePagerActivity(context, new String[]{"http://203.0.113.1:8080/images/" + master.getHEADIMGURL()}, 0);
            }
        });
        return convertView;
    }

    /**
     * Asks for confirmation and then posts the delete. The item leaves the list only after the
     * server answers with code "101", so a null, unparsable or other response leaves the row in
     * place and shows no message.
     */
    public void deleteItem(final RsJudgeDisabuse.DataBean item) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage("确定删除吗？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        C2BHttpRequest request = new C2BHttpRequest((Activity) context, new HttpListener() {
                            @Override
                            public void OnResponse(String result, int tag) {
                                if (result != null) {
                                    BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                                    if (baseModel != null) {
                                        if (baseModel.getCode().equals("101")) {
                                            // Removes by object, so the exact instance captured
                                            // for this row is dropped even if positions have
                                            // shifted since binding.
                                            data.remove(item);
                                            notifyDataSetChanged();
                                            ToastUtil.show(context, "删除成功！", Toast.LENGTH_SHORT);
                                        }
                                    }
                                }
                            }
                        });
                        String userId = PrefrenceUtils.getStringUser("userId", context);
                        String timeStemp = System.currentTimeMillis() + "";
                        // POST
                        String itemId = item.getMaster().getID() + "";
                        // The request key is derived from the post id and the same timestamp that
                        // is sent as TIMESTAMP, so both must use timeStemp.
                        String key = request.getKey(itemId, timeStemp);
                        RequestParams params = new RequestParams();
                        params.addBodyParameter("UFRIENDDATASID", item.getMaster().getID() + "");
                        params.addBodyParameter("USERID", userId);
                        params.addBodyParameter("FKEY", key);
                        params.addBodyParameter("TIMESTAMP", timeStemp);
                        // Tag 3 is handed back to OnResponse, which does not check it.
                        request.postHttpResponse("http://203.0.113.1:8080/chcloud/appGovernment/deleteUfrienddatas.do?", params, 3);

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .show();
    }

    /**
     * Caches a row's child views so that findViewById runs once per inflated row.
     */
    class ViewHolder {
        CircleImageView imgHead;
        TextView tvName;
        TextView tvDate;
        TextView tvContent;
        ImageView ivComment;
        TextView tvComment;
        CheckBox ckAgree;
        GridView gridViewNeighbor;
        View line;
        TextView tvDelete;
        TextView tvOrigin;

        public ViewHolder(View convertView) {
            imgHead = (CircleImageView) convertView.findViewById(R.id.imgHead);
            tvName = (TextView) convertView.findViewById(R.id.tvName);
            tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            tvContent = (TextView) convertView.findViewById(R.id.tvContent);
            ivComment = (ImageView) convertView.findViewById(R.id.ivComment);
            tvComment = (TextView) convertView.findViewById(R.id.tvComment);
            ckAgree = (CheckBox) convertView.findViewById(R.id.ckAgree);
            line = convertView.findViewById(R.id.line);
            gridViewNeighbor = (GridView) convertView.findViewById(R.id.gridview_neighbor);
            tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
            tvOrigin = (TextView) convertView.findViewById(R.id.tv_origin);
        }
    }

    /**
     * Turns the shown image names into full URLs, so a tap on grid cell n opens the pager at image
     * n.
     */
    class GridViewItemClick implements AdapterView.OnItemClickListener {
        private Context context;
        private List<String> imagesURL;

        public GridViewItemClick(Context context, String[] images) {
            this.context = context;
            imagesURL = new ArrayList<String>();
            for (int i = 0; i < images.length; i++) {
                imagesURL.add("http://203.0.113.1:8080/images/" + images[i]);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ImagePagerActivity.startImagePagerActivity(context, imagesURL, position);
        }
    }

    /**
     * Grid adapter for at most three thumbnails. Its getView inflates a new cell on every call and
     * does not reuse convertView.
     */
    class PhotoAdapter extends BaseAdapter {

        private Context context;
        private List<String> imagesURL;

        public PhotoAdapter(Context context, String[] images) {
            this.context = context;
            imagesURL = new ArrayList<String>();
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
            View view = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
            ViewHolder viewHolder = new ViewHolder(view);
            final String url = imagesURL.get(position);
            // Stored names are bare file names, and the server image base is prefixed here, as
            // GridViewItemClick also does.
            Glide.with(context).load("http://203.0.113.1:8080/images/" + url).centerCrop().into(viewHolder.ivPhoto);
            return view;
        }

        class ViewHolder {
            ImageView ivPhoto;

            public ViewHolder(View convertView) {
                ivPhoto = (ImageView) convertView.findViewById(R.id.iv_img);
            }
        }
    }

    /**
     * Like toggle for one row: it flips the checkbox, posts to doLike.do and, on success, updates
     * LIKEFLAG and LIKECOUNT according to the server message.
     */
    class CheckBoxChecked implements View.OnClickListener {

        private ViewHolder holder;
        private int position;

        public CheckBoxChecked(ViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            String userId = PrefrenceUtils.getStringUser("userId", context);
            final RsJudgeDisabuse.DataBean dataBean = data.get(position);
            final RsJudgeDisabuse.MasterBean master = dataBean.getMaster();
            // Inverts the box before the request. The next notifyDataSetChanged rebinds it from
            // LIKEFLAG, so the model decides what is finally shown.
            holder.ckAgree.setChecked(!holder.ckAgree.isChecked());
            String timeStemp = System.currentTimeMillis() + "";
            C2BHttpRequest request = new C2BHttpRequest((Activity) context, new HttpListener() {
                @Override
                public void OnResponse(String result, int tag) {
                    if (result != null) {
                        BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                        if (baseModel != null) {
                            if (baseModel.getCode().equals("101")) {
                                // The server message picks the direction. "点赞成功" sets the flag and
                                // adds one, while "取消点赞成功" clears it and subtracts one, so a count
                                // of 5 becomes 6 or 4. Any other message with code "101" changes
                                // nothing but still redraws.
                                if ("点赞成功".equals(baseModel.getMsg())) {
                                    dataBean.getMaster().setLIKEFLAG(1);
                                    dataBean.getMaster().setLIKECOUNT(dataBean.getMaster().getLIKECOUNT() + 1);
                                } else if ("取消点赞成功".equals(baseModel.getMsg())) {
                                    dataBean.getMaster().setLIKEFLAG(0);
                                    dataBean.getMaster().setLIKECOUNT(dataBean.getMaster().getLIKECOUNT() - 1);
                                }
                                notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
            // POST
            String key = request.getKey(userId, timeStemp);
            // Unlike the delete request, this key is derived from the user id and the timestamp;
            // the post id travels as FRIENDDATASID.
            RequestParams params = new RequestParams();
            params.addBodyParameter("USERID", userId);
            params.addBodyParameter("FRIENDDATASID", master.getID() + "");
            params.addBodyParameter("FKEY", key);
            params.addBodyParameter("TIMESTAMP", timeStemp);
            // Tag 1 is handed back to OnResponse, which ignores it.
            request.postHttpResponse("http://203.0.113.1:8080/chcloud/appGovernment/doLike.do?", params, 1);
        }
    }

}
