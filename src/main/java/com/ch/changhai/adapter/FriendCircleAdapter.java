/*
 * Backs a list of friend-circle posts: each row shows the poster's avatar, name, date, text, a
 * photo grid, a like bar and a nested comment list, and wires clicks that post likes, comments,
 * replies and deletions through C2BHttpRequest. The shared dataBeanList holds every row's state,
 * and getView rebuilds a row from it after each notifyDataSetChanged. Likes and new comments are
 * applied to that list before the request is sent. Post and comment deletions change it only after
 * a response whose code equals "101". The comment box, send button and overlay belong to the
 * hosting activity and are found by id, and their single text watcher is swapped through
 * attachCommentWatcher. Likes report back to this adapter's own OnResponse with flag 1, while
 * comments and deletions each use a fresh request object with its own listener.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.activity.ImagePagerActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsFriendCicle;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FriendCircleAdapter extends BaseAdapter implements HttpListener {
    /**
     * Serves as the Context for inflating, Glide, preferences and dialogs, and is also searched
     * with findViewById for etComment, btnSendComment, rel_comment and rel_neighbor, so it must be
     * the activity whose layout holds those views.
     */
    private Activity activity;
    /**
     * Held by reference, not copied, so the remove and set calls below change the caller's list
     * too.
     */
    private List<RsFriendCicle.DataBean> dataBeanList;
    /**
     * Created once with this adapter as its listener; only CheckBoxChecked posts through it, so
     * its responses reach OnResponse at the bottom.
     */
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Last response parsed by OnResponse.
     */
    BaseModel model;
    /**
     * The watcher currently attached to the activity's shared comment box, kept so that it can be
     * detached before another is added.
     */
    private TextWatcher commentWatcher;

    /**
     * Detaches the previous watcher before adding the new one. Without this, every tap on a
     * comment or on the comment icon would stack another watcher on the same EditText, and each
     * keystroke would run all of them. On the first call the field is null and nothing is removed.
     */
    private void attachCommentWatcher(EditText et, TextWatcher watcher) {
        if (commentWatcher != null) {
            et.removeTextChangedListener(commentWatcher);
        }
        commentWatcher = watcher;
        et.addTextChangedListener(watcher);
    }

    public FriendCircleAdapter(Activity activity,List<RsFriendCicle.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.activity = activity;
        c2BHttpRequest = new C2BHttpRequest(activity, this);
    }

    @Override
    public int getCount() {
        // Reads the live list size, so a removed post disappears on the next notifyDataSetChanged.
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when a post above is removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates only when there is no recycled view, and stores the ViewHolder as the tag so
        // later binds skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.friend_circle_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final RsFriendCicle.DataBean datas = dataBeanList.get(i);
        final RsFriendCicle.DataBean.MasterBean master = datas.getMaster();
        final List<RsFriendCicle.DataBean.LikeDetail> likeDetail = datas.getLikeDetail();
        final List<RsFriendCicle.DataBean.Detail> comments = datas.getDetail();
        RsFriendCicle.DataBean.LikeDetail like = new RsFriendCicle.DataBean.LikeDetail();
        // The stored user id string is parsed to int in several comparisons below, so it must hold
        // a number.
        final String userId = PrefrenceUtils.getStringUser("userId", activity);
        // The avatar path from the post is relative and gets the fixed image base prepended; a
        // failed load falls back to the default head icon.
        Glide.with(activity)
                .load("http://203.0.113.10:8080/images/" +master.getHEADIMGURL())
                .centerCrop()
                .error(R.mipmap.icon_myaccount_head_setting)
                .into(viewHolder.imgHead);
        viewHolder.tvDate.setText(Util.getData(master.getADDDATE()));
        viewHolder.tvName.setText(master.getUSERNAME());
        viewHolder.tvContent.setText(master.getCONTENTINFO());
        // RESPATH is a comma-separated list of relative image paths. For "a.jpg,b.jpg" the grid
        // gets two cells, while a value made only of commas splits to an empty array and hides the
        // grid just as null does.
        if (master.getRESPATH() == null || master.getRESPATH().split(",").length <= 0) {
            viewHolder.gridViewNeighbor.setVisibility(View.GONE);
        } else {
            String[] split = master.getRESPATH().split(",");
            viewHolder.gridViewNeighbor.setVisibility(View.VISIBLE);
            // Both the photo adapter and the click handler get the same split array; the first
            // prefixes the image base when loading, and the second prefixes it for the full-screen
            // pager.
            viewHolder.gridViewNeighbor.setAdapter(new PhotoAdapter(activity, split));
            viewHolder.gridViewNeighbor.setOnItemClickListener(new GridViewItemClick(activity,split));
        }

        //评论内容
        if (comments.size()>0){
            viewHolder.lvComments.setVisibility(View.VISIBLE);
            // A new CommentAdapter wraps the same list object the data bean holds, so comments
            // added or removed elsewhere show up when this row is rebound.
            viewHolder.lvComments.setAdapter(new CommentAdapter(activity,comments));
            // The row position is passed on so that a reply is attached to this post in
            // dataBeanList.
            viewHolder.lvComments.setOnItemClickListener(new ListViewItemClick(comments,i));
            viewHolder.lvComments.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The i here shadows the row position and is the comment's index. Only the
                    // current user's own comments open the delete dialog, and returning false for
                    // anyone else's leaves the long press unconsumed.
                    if (comments.get(i).getUSERID()==Integer.parseInt(userId)){
                         deleteComment(master,comments,comments.get(i));
                    }else {
                        return false;
                    }
                    return true;
                }
            });
        }else {
            viewHolder.lvComments.setVisibility(View.GONE);

        }
        //不同会员的点赞
        viewHolder.ckAgree.setChecked(false);
        // Marks the like box checked if the current user's id is among the likers, stopping at the
        // first match.
        for (RsFriendCicle.DataBean.LikeDetail l:likeDetail){
            if (l.getUSERID()==Integer.parseInt(userId.trim())){
                viewHolder.ckAgree.setChecked(true);
                break;
            }

        }

        // Joins the liker names with "、", writing " 、" for a null name, then cuts at the last
        // separator to drop the trailing one. Names A and B give "A、B、" and then "A、B"; the list
        // is non-empty here, so a separator is always found.
        StringBuilder sb=new StringBuilder();
        if (likeDetail.size()>0){
            viewHolder.relAgree.setVisibility(View.VISIBLE);

            for (int j = 0;j<likeDetail.size();j++){
                        if (likeDetail.get(j).getUSERNAME()==null){
                            sb.append(" 、");
                        }else {
                            sb.append(likeDetail.get(j).getUSERNAME() + "、");
                        }
            }
            String s = sb.substring(0, sb.lastIndexOf("、"));

            // A single liker shows the name, a tab and the count; two or more show the names, then
            // "等" and the count. Three likers A, B and C give "A、B、C等3人觉得很赞".
            if (likeDetail.size()<2){
                viewHolder.tvAgreeShow.setText(s.toString()+"\t"+likeDetail.size()+"人觉得很赞");
            }else {
                viewHolder.tvAgreeShow.setText(s.toString()+"等"+likeDetail.size()+"人觉得很赞");
            }


        }else {
            viewHolder.relAgree.setVisibility(View.GONE);
        }
        // The divider under the post shows when there is at least one like or at least one
        // comment.
        if (likeDetail.size()>0||comments.size()>0){
            viewHolder.line.setVisibility(View.VISIBLE);
        }else {
            viewHolder.line.setVisibility(View.GONE);
        }
        // The like count comes from the size of the liker list, not from LIKECOUNT, while the
        // comment count comes from COMMENTCOUNT, which the send and delete handlers keep in step
        // with the list.
        viewHolder.ckAgree.setText(""+likeDetail.size());
        viewHolder.tvComment.setText(""+master.getCOMMENTCOUNT());

        // The delete link shows only on the current user's own posts; its listener is set either
        // way but cannot be tapped while the view is gone.
        if (master.getUSERSID()==Integer.parseInt(userId)){
            viewHolder.tvDelete.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvDelete.setVisibility(View.GONE);
        }
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                           deleteItem(datas);
            }
        });
        // Gets the holder so that the handler can read the checkbox state; a CheckBox toggles
        // itself before its click listener runs, so isChecked is already the new state.
        viewHolder.ckAgree.setOnClickListener(new CheckBoxChecked(viewHolder, i));
        // All four listeners use type 1, a new top-level comment, and onClick picks what to do
        // from the clicked view's id.
        viewHolder.ivComment.setOnClickListener(new ListViewButtonOnClickListener(i,1));
        viewHolder.tvComment.setOnClickListener(new ListViewButtonOnClickListener(i,1));
        viewHolder.imgHead.setOnClickListener(new ListViewButtonOnClickListener(i,1));
        viewHolder.tvName.setOnClickListener(new ListViewButtonOnClickListener(i,1));

        return view;
    }

    /**
     * Asks for confirmation first. The positive button posts the deletion with flag 3 through its
     * own request object, and the post leaves the list only when the response parses and its code
     * equals "101"; any other answer leaves the row in place. The negative button does nothing
     * beyond the dialog's own dismiss.
     */
    public void deleteItem(final RsFriendCicle.DataBean item){
        new AlertDialog.Builder(activity).setTitle("提示").setMessage("确定删除吗？").setPositiveButton("删除",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(activity, new HttpListener() {
                            @Override
                            public void OnResponse(String result, int flag) {
                                if (result != null) {
                                    BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
                                    if (model != null) {
                                        if (model.getCode().equals("101")) {
                                            dataBeanList.remove(item);
                                            notifyDataSetChanged();
                                            ToastUtil.show(activity, "删除成功！", Toast.LENGTH_SHORT);
                                        }
                                    }
                                }
                            }
                        });
                       String userId = PrefrenceUtils.getStringUser("userId", activity);
                        String timestamp = "" + System.currentTimeMillis();
                        // The key is built from the post id and the same timestamp that is sent as
                        // TIMESTAMP, so both values in the request come from one instant.
                        String fkey = c2BHttpRequest.getKey("" + item.getMaster().getID(), timestamp);
                        RequestParams requestParams = new RequestParams();
                        requestParams.addBodyParameter("UFRIENDDATASID", item.getMaster().getID());
                        requestParams.addBodyParameter("USERID", userId);
                        requestParams.addBodyParameter("FKEY", fkey);
                        requestParams.addBodyParameter("TIMESTAMP", timestamp);

                        c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcf/deleteUfrienddatas?",
                                requestParams, 3);

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();


    }

    /**
     * Deletes a comment with the same confirm-then-post pattern, using flag 4. On code "101" it
     * lowers the post's COMMENTCOUNT and removes the comment from the list shared by the data bean
     * and the CommentAdapter, then refreshes so that both the count and the nested list redraw.
     */
    private void deleteComment(final RsFriendCicle.DataBean.MasterBean masterBean, final List<RsFriendCicle.DataBean.Detail> comments, final RsFriendCicle.DataBean.Detail item) {
                    new AlertDialog.Builder(activity).setTitle("提示").setMessage("确定删除吗？").setPositiveButton("删除",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(activity, new HttpListener() {
                                        @Override
                                        public void OnResponse(String result, int flag) {
                                            if (result != null) {
                                                BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
                                                if (model != null) {
                                                    if (model.getCode().equals("101")) {
                                                        masterBean.setCOMMENTCOUNT(masterBean.getCOMMENTCOUNT()-1);
                                                        comments.remove(item);
                                                        notifyDataSetChanged();
                                                        ToastUtil.show(activity, "删除成功！", Toast.LENGTH_SHORT);
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    String userId = PrefrenceUtils.getStringUser("userId", activity);
                                    String timestamp = "" + System.currentTimeMillis();
                                    // Here the key is built from the post id the comment belongs
                                    // to, not from the comment id, which is sent separately as
                                    // COMMENTID.
                                    String fkey = c2BHttpRequest.getKey("" + item.getFRIENDDATASID(), timestamp);
                                    RequestParams requestParams = new RequestParams();
                                    requestParams.addBodyParameter("UFRIENDDATASID", item.getFRIENDDATASID());
                                    requestParams.addBodyParameter("USERID", userId);
                                    // For a comment added on this device, the id is the one copied
                                    // from the send response in ListViewButtonOnClickListener.
                                    requestParams.addBodyParameter("COMMENTID", ""+item.getID());
                                    requestParams.addBodyParameter("FKEY", fkey);
                                    requestParams.addBodyParameter("TIMESTAMP", timestamp);

                                    c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcf/delMyComment?",
                                            requestParams, 4);

                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();

    }


    /**
     * Looks up each child of a post row once; getView gets it back from the row's tag.
     */
    class ViewHolder {
        CircleImageView imgHead;    //头像
        TextView tvName;            //名字
        TextView tvDate;            //时间
        TextView tvContent;         //内容
        TextView tvAddress;         //地址
        ImageView ivComment;          //评论图标
        TextView tvComment;//评论数量
        CheckBox ckAgree;   //点赞数量
        TextView tvAgree;   //点赞文字
        TextView tvAgreeShow;//点赞会员的名字显示
        RelativeLayout relAgree;
        ListView lvComments;
        GridView gridViewNeighbor;//照片
        View line;

        TextView tvDelete;//删除

        public ViewHolder(View itemView){
            imgHead=(CircleImageView)itemView.findViewById(R.id.imgHead);
            tvName=(TextView)itemView.findViewById(R.id.tvName);
            tvDate=(TextView)itemView.findViewById(R.id.tvDate);
            tvContent=(TextView)itemView.findViewById(R.id.tvContent);
            tvAddress=(TextView)itemView.findViewById(R.id.tvAddress);
            ivComment=(ImageView)itemView.findViewById(R.id.ivComment);
            tvComment=(TextView)itemView.findViewById(R.id.tvComment);
            ckAgree=(CheckBox)itemView.findViewById(R.id.ckAgree);
            tvAgree=(TextView)itemView.findViewById(R.id.tvAgree);
            tvAgreeShow=(TextView)itemView.findViewById(R.id.tvAgreeShow);
            relAgree=(RelativeLayout) itemView.findViewById(R.id.relAgree);
            lvComments=(ListView)itemView.findViewById(R.id.lvComments);
            line=itemView.findViewById(R.id.line);
            gridViewNeighbor=(GridView)itemView.findViewById(R.id.gridview_neighbor);
            tvDelete=(TextView)itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Handles taps on a comment inside a post's nested list by opening the activity's comment box
     * as a reply to that comment. It is built on every getView, so the user id and name are read
     * from preferences at bind time, and pos is the post's row index.
     */
    class ListViewItemClick implements AdapterView.OnItemClickListener {


        private EditText etComment;
        private Button btnSend;
        private RelativeLayout relComment,relNeighbor;
        String userId;
        private List<RsFriendCicle.DataBean.Detail> cimments;
        private int pos;
        String USERNAME;
        public ListViewItemClick(List<RsFriendCicle.DataBean.Detail> comments,int pos){
            etComment = (EditText) activity.findViewById(R.id.etComment);
            btnSend = (Button) activity.findViewById(R.id.btnSendComment);
            relComment = (RelativeLayout) activity.findViewById(R.id.rel_comment);
            relNeighbor = (RelativeLayout) activity.findViewById(R.id.rel_neighbor);
            userId = PrefrenceUtils.getStringUser("userId",activity);
            USERNAME = PrefrenceUtils.getStringUser("USERNAME",activity);
            this.cimments=comments;
            this.pos=pos;
        }
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Tapping one's own comment only shows a toast. Otherwise the box gets focus and the
            // reply hint, and the send button is bound to a type 2 listener carrying the tapped
            // comment. The overlay gets a type 2 listener without a comment, which it uses only to
            // close the box.
            final RsFriendCicle.DataBean.Detail comment = cimments.get(i);
            if (comment.getUSERID()==Integer.parseInt(userId.trim())){
               Toast.makeText(activity,"不能回复自己",Toast.LENGTH_SHORT).show();
            }else {
                etComment.setFocusable(true);
                etComment.requestFocus();
                attachCommentWatcher(etComment, commentInputWatcher);
                etComment.setHint("回复 " + comment.getUSERNAME());

                InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard, so it opens when it is hidden.
                manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                relComment.setVisibility(View.VISIBLE);
                btnSend.setOnClickListener(new ListViewButtonOnClickListener(pos,2,comment));
                relNeighbor.setVisibility(View.VISIBLE);
                relNeighbor.setOnClickListener(new ListViewButtonOnClickListener(pos,2));
            }
        }
        /**
         * Greys the send button while the box is empty and highlights it once there is text.
         * Whitespace counts as text, so a single space lights the button.
         */
        TextWatcher commentInputWatcher = new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etComment.getText().length()<1){
                    btnSend.setTextColor(activity.getResources().getColor(R.color.lightgray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
               if (etComment.getText().length()<1){
                   btnSend.setBackground(activity.getResources().getDrawable(R.drawable.btn_shape));
                   btnSend.setTextColor(activity.getResources().getColor(R.color.lightgray));
               }else {
                   btnSend.setBackground(activity.getResources().getDrawable(R.drawable.btn_shape_p));
                   btnSend.setTextColor(activity.getResources().getColor(R.color.white));
               }
            }
        };

    }
/**
 * Shows one post's photos in the grid. getView inflates a fresh cell on every call and does not
 * reuse convertView, which is why the holder is never stored as a tag.
 */
class PhotoAdapter extends BaseAdapter{
        private Context context;
        private List<String> imagesURL;

    public PhotoAdapter(Context context, String[] photo){
        this.context=context;
        // Copies the split paths into a list in their original order, so grid position i is photo
        // i.
        imagesURL = new ArrayList<>();
        for (int i=0;i<photo.length;i++){
            imagesURL.add(photo[i]);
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
    class ViewHolder{
        ImageView ivPhoto;

        public ViewHolder(View itemView){
            ivPhoto=(ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            convertView= LayoutInflater.from(context).inflate(R.layout.photo_item,null);
            ViewHolder viewHolder=new ViewHolder(convertView);

        String photo = imagesURL.get(position);
        // The relative path gets the same image base as the avatar; no error image is set, so a
        // failed load leaves the cell empty.
        Glide.with(context).load("http://203.0.113.10:8080/images/" +photo).centerCrop().into(viewHolder.ivPhoto);
        return convertView;
    }
}
/**
 * Opens the tapped grid photo full screen. The full URLs are built once in the constructor, and
 * the tapped index is passed with the whole list so that the pager starts on that photo.
 */
class  GridViewItemClick implements GridView.OnItemClickListener{


    private Context context;
    private List<String> imagesURL;

    public GridViewItemClick(Context context ,String[] images){

        this.context = context;
        imagesURL = new ArrayList<>();
        for (int i=0;i<images.length;i++){
            imagesURL.add("http://203.0.113.10:8080/images/" +images[i]);
        }
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ImagePagerActivity.startImagePagerActivity(context,imagesURL,i);
    }
}
     /**
      * Renders each comment of one post as a single line of text with the names coloured.
      */
     class CommentAdapter extends BaseAdapter {

        private Context context;
        private List<RsFriendCicle.DataBean.Detail> comments;

        public CommentAdapter(Context context,List<RsFriendCicle.DataBean.Detail> comments){
            this.context = context;
            this.comments = comments;
        }

        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int i) {
            return comments.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.details_item, null);
                viewHolder=new ViewHolder(view);
                view.setTag(viewHolder);
            }else {
                viewHolder=(ViewHolder)view.getTag();
            }
            SpannableStringBuilder builder;
            RsFriendCicle.DataBean.Detail comment = comments.get(i);
            // A null user name is replaced in the model itself, so the concatenation below does
            // not print "null", and the change stays on the shared comment object.
            if (comment.getUSERNAME()==null){
                comment.setUSERNAME(" ");
            }
            // A plain comment reads "name：content", and the name always starts at index 0; "Li：hi"
            // colours characters 0 to 2.
            if (comment.getTOREPLYUSERNAME()==null){
                String str = comment.getUSERNAME()+"："+comment.getCONTENTINFO();
                int userNameStart = str.indexOf(String.valueOf(comment.getUSERNAME()));
                builder = new SpannableStringBuilder(str);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#527ddb"));
                builder.setSpan(span, userNameStart, userNameStart + String.valueOf(comment.getUSERNAME()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvContent.setText(builder);
            }else {
                // A reply reads "A 回复 B：content", and each name's span starts at that name's first
                // occurrence in the string. "Li 回复 Wang：ok" colours 0 to 2 and 6 to 10. Two
                // separate span objects are needed because setting the same span object again
                // would move it instead of adding it.
                String str=comment.getUSERNAME()+" 回复 "+comment.getTOREPLYUSERNAME()+"："+comment.getCONTENTINFO();
                int userNameStart = str.indexOf(String.valueOf(comment.getUSERNAME()));
                int replyNameStart = str.indexOf(String.valueOf(comment.getTOREPLYUSERNAME()));
                builder = new SpannableStringBuilder(str);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#527ddb"));
                ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#527ddb"));
                builder.setSpan(span, userNameStart, userNameStart + String.valueOf(comment.getUSERNAME()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(span2, replyNameStart, replyNameStart + String.valueOf(comment.getTOREPLYUSERNAME()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvContent.setText(builder);
            }
            builder.append(builder);
            return view;
        }
        class ViewHolder{
            TextView tvUserName,tvFriendName,tvReply,tvContent;
            public ViewHolder(View view){
                tvContent=(TextView)view.findViewById(R.id.tv_comment_info);
            }
        }
    }

    /**
     * Drives the activity's comment box for one post: opening it, closing it via the overlay, and
     * sending. Type 1 sends a top-level comment, and type 2 sends a reply to replyComment. The
     * position indexes dataBeanList, and the activity views are looked up when the listener is
     * built.
     */
    class ListViewButtonOnClickListener implements View.OnClickListener{

        private int position;
        private int type;
        private RsFriendCicle.DataBean.Detail replyComment;
        private EditText etComment;
        private Button btnSend;
        private RelativeLayout relComment,relNeighbor;

        public ListViewButtonOnClickListener(int position,int type){
            etComment = (EditText) activity.findViewById(R.id.etComment);
            btnSend = (Button) activity.findViewById(R.id.btnSendComment);
            relComment = (RelativeLayout) activity.findViewById(R.id.rel_comment);
            relNeighbor = (RelativeLayout) activity.findViewById(R.id.rel_neighbor);
            this.position = position;
            this.type = type;
        }
        public ListViewButtonOnClickListener(int position,int type,RsFriendCicle.DataBean.Detail replyComment){
            etComment = (EditText) activity.findViewById(R.id.etComment);
            btnSend = (Button) activity.findViewById(R.id.btnSendComment);
            relComment = (RelativeLayout) activity.findViewById(R.id.rel_comment);
            relNeighbor = (RelativeLayout) activity.findViewById(R.id.rel_neighbor);
            this.position = position;
            this.type = type;
            this.replyComment = replyComment;
        }
        @Override
        public void onClick(View view) {
            // Registers this listener on the overlay, so that a tap outside the box reaches the
            // rel_neighbor case and closes it.
            relNeighbor.setOnClickListener(this);

            String userId = PrefrenceUtils.getStringUser("userId", activity);
            Log.e("1234","自己的USERID="+userId);
             String USERNAME = PrefrenceUtils.getStringUser("USERNAME", activity);
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            attachCommentWatcher(etComment, commentInputWatcher);
            // The post is read from the list at click time, through the position captured when the
            // listener was built.
            RsFriendCicle.DataBean dataBean = dataBeanList.get(position);
            final List<RsFriendCicle.DataBean.Detail> comments = dataBean.getDetail();
            final RsFriendCicle.DataBean.MasterBean master = dataBean.getMaster();
            switch (view.getId()){
                // Opens the box with the default hint and binds send to this same listener, so the
                // comment keeps this listener's type.
                case R.id.tvComment:
                case R.id.ivComment:
                    etComment.setFocusable(true);
                    etComment.requestFocus();
                    etComment.setHint("说点什么吧...");
                    relComment.setVisibility(View.VISIBLE);
                    manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    relNeighbor.setVisibility(View.VISIBLE);
                    btnSend.setOnClickListener(this);
                    break;
                // Hides the box and the overlay, then toggles the keyboard closed.
                case R.id.rel_neighbor:
                    relComment.setVisibility(View.GONE);
                    relNeighbor.setVisibility(View.GONE);
                    manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
                // Empty text returns before anything is built or posted. Otherwise the comment is
                // appended to the post's list and COMMENTCOUNT is raised before the request, and
                // for type 2 the reply target's id and name are copied so that CommentAdapter can
                // render the "回复" form.
                case R.id.btnSendComment:
                    if (etComment.getText().toString().equals("")){
                        return;
                    }
                    final RsFriendCicle.DataBean.Detail comment = new RsFriendCicle.DataBean.Detail();
                    comment.setCONTENTINFO(etComment.getText().toString());
                    comment.setUSERID(Integer.parseInt(userId.trim()));
                    comment.setUSERNAME(USERNAME);
                    comment.setFRIENDDATASID(master.getID());
                    if (type==2){
                        comment.setTOREPLYUSERID(replyComment.getUSERID());
                        comment.setTOREPLYUSERNAME(replyComment.getUSERNAME());
                        Log.e("1234","被回复者用户ID="+replyComment.getUSERID());
                        Log.e("1234","被回复者用户NAME="+replyComment.getUSERNAME());
                    }
                    comments.add(comment);

                    master.setCOMMENTCOUNT(master.getCOMMENTCOUNT() + 1);
                    dataBean.setMaster(master);
                    dataBean.setDetail(comments);
                    dataBeanList.set(position, dataBean);
                // The comment counts as posted only if the result parses and its code equals
                // "101". The server's map.ID is then stored on the local comment, so that
                // deleteComment can later send it as COMMENTID. Any other outcome, including a
                // parse exception, removes the comment and lowers the count again, and the rows
                // refresh either way.
                C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(activity, new HttpListener() {
                    @Override
                    public void OnResponse(String result, int flag) {
                        boolean posted = false;
                        try{
                        JSONObject jsonObject=new JSONObject(result);
                            if (jsonObject.getString("code").equals("101")){
                                posted = true;
                                JSONObject map = jsonObject.getJSONObject("map");
                                int id = map.getInt("ID");
                                comment.setID(id);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if (!posted){
                            comments.remove(comment);
                            master.setCOMMENTCOUNT(master.getCOMMENTCOUNT() - 1);
                        }
                        notifyDataSetChanged();
                    }
                });
                    String timestamp = "" + System.currentTimeMillis();  //当前的时间戳
                    // Unlike the delete calls, this key is built from the user id and the
                    // timestamp.
                    String fkey = c2BHttpRequest.getKey(userId, timestamp);
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("UFRIENDDATASID", master.getID());
                    params.addBodyParameter("USERID", userId);
                    // The content is read from the box again here, which only works because the
                    // box is cleared after the request is posted.
                    params.addBodyParameter("CONTENTINFO", etComment.getText().toString());
                    // A top-level comment sends "0" as the reply target.
                    if (type==2){
                        params.addBodyParameter("TOREPLYUSERID",""+replyComment.getUSERID());
                    }else {
                        params.addBodyParameter("TOREPLYUSERID", "0");
                    }
                     params.addBodyParameter("FKEY", fkey);
                    params.addBodyParameter("TIMESTAMP", timestamp);

                    c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcf/doComment.do",
                            params, 2);
                    // Clearing the box and hiding the input happen right after posting, without
                    // waiting for the response.
                    etComment.setText("");
                    relComment.setVisibility(View.GONE);
                    relNeighbor.setVisibility(View.GONE);
                    manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
            }
        }



        /**
         * Same empty-or-not styling as the reply watcher. A text of length below 1 is always blank
         * after trimming, so only the length test decides.
         */
        TextWatcher commentInputWatcher = new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etComment.getText().length()<1){
                    btnSend.setTextColor(activity.getResources().getColor(R.color.lightgray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etComment.getText().length()<1&&etComment.getText().toString().trim().equals("")){
                    btnSend.setBackground(activity.getResources().getDrawable(R.drawable.btn_shape));
                    btnSend.setTextColor(activity.getResources().getColor(R.color.lightgray));
                }else {
                    btnSend.setBackground(activity.getResources().getDrawable(R.drawable.btn_shape_p));
                    btnSend.setTextColor(activity.getResources().getColor(R.color.white));
                }
            }
        };
    }



    /**
     * Toggles the current user's like on one post. It runs after the CheckBox has flipped, so
     * isChecked is the state the user just chose.
     */
    class CheckBoxChecked implements View.OnClickListener {
        private ViewHolder holder;
        private int position;


        public CheckBoxChecked(ViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            String userId = PrefrenceUtils.getStringUser("userId",activity);
             String USERNAME = PrefrenceUtils.getStringUser("USERNAME", activity);
            RsFriendCicle.DataBean dataBean = dataBeanList.get(position);
            RsFriendCicle.DataBean.MasterBean master = dataBean.getMaster();
            List<RsFriendCicle.DataBean.LikeDetail> likeDetail = dataBean.getLikeDetail();
            RsFriendCicle.DataBean.LikeDetail like = new RsFriendCicle.DataBean.LikeDetail();
            // Keeps the last entry with the current user's id, or the new blank entry if the user
            // has not liked the post.
            for (RsFriendCicle.DataBean.LikeDetail l:likeDetail){
                if (l.getUSERID()==Integer.parseInt(userId.trim())){
                    like=l;
                }
            }
          // Checking fills in the user, raises LIKECOUNT and adds the entry, while unchecking
          // removes the found entry and lowers LIKECOUNT; the count text is updated at once,
          // before any response.
          if (holder.ckAgree.isChecked()){
                    like.setUSERID(Integer.parseInt(userId.trim()));
                    like.setUSERNAME(USERNAME);
                    master.setLIKECOUNT(master.getLIKECOUNT()+1);
                    likeDetail.add(like);
          }else {
              likeDetail.remove(like);
              master.setLIKECOUNT(master.getLIKECOUNT()-1);
          }
          holder.ckAgree.setText(""+likeDetail.size());
        dataBean.setLikeDetail(likeDetail);
        dataBean.setMaster(master);
        dataBeanList.set(position, dataBean);

        // Both directions post the same body to doLike with flag 1; the request does not carry the
        // checked state.
        String timestamp = "" + System.currentTimeMillis();  //当前的时间戳
        String fkey = c2BHttpRequest.getKey(userId, timestamp);
        RequestParams params = new RequestParams();
        params.addBodyParameter("USERID", userId);
        params.addBodyParameter("UFRIENDDATASID", master.getID());
        params.addBodyParameter("FKEY", fkey);
        params.addBodyParameter("TIMESTAMP", timestamp);

        c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcf/doLike",
                params, 1);

    }

}





    /**
     * Receives only responses from the shared request object, which here means the like requests.
     * It stores the parsed model and refreshes on code "101", so the liker names and the like bar
     * redraw from the list that CheckBoxChecked already updated.
     */
    @Override
    public void OnResponse(String result, int flag) {
        if (result != null&&flag ==1) {
            model = DataPaser.json2Bean(result, BaseModel.class);
            if (model != null && model.getCode().equals("101")) {
                this.notifyDataSetChanged();
            }
        }
    }

    }
