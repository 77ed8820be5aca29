/*
 * Shows a scrolling feed of posts in a list, each with its text, an image grid, a like line and a
 * comment list, and lets the current user like posts and post or reply to comments. getView fills
 * one row from the post at that position and binds new click listeners each time. The like and
 * comment listeners change the in-memory post first, then send a request through c2BHttpRequest.
 * Its replies come back to OnResponse, which refreshes the list. The comment listeners share one
 * input bar found in the hosting activity, and the adapter-level commentWatcher keeps only one
 * text watcher on it at a time.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsWelFareList;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the post feed that also receives the results of its own like and comment requests,
 * because it passes itself as the listener when it builds c2BHttpRequest.
 */
public class GoodAdapter extends BaseAdapter implements HttpListener {
    private Activity activity;
    /**
     * Backing posts, kept as the caller's list reference. The like and comment listeners change
     * entries in place and write them back with list.set.
     */
    private List<RsWelFareList.WelFareList> list;
    /**
     * Built with this adapter as its HttpListener, so every request sent here is answered in
     * OnResponse, tagged 1 for likes and 2 for comments.
     */
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Holds the most recently parsed server reply. It is overwritten on each response.
     */
    BaseModel model;
    /**
     * The watcher now attached to the shared comment EditText. Each opening listener removes it
     * before adding its own, so typing drives only the latest listener's send button.
     */
    private TextWatcher commentWatcher;
    public GoodAdapter(Activity activity, List<RsWelFareList.WelFareList> list) {
        this.activity = activity;
        this.list = list;
        c2BHttpRequest = new C2BHttpRequest(activity, this);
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

    /**
     * Builds one post row. Every visibility and listener is set on each call because recycled rows
     * still carry the state of the post they showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates and caches child views only for a new row. A recycled row returns its cached
        // holder through the tag.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.good_layout_item, null);

            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);

            holder.tvComment = (TextView) convertView.findViewById(R.id.tvComment);
            holder.tvAgreeShow = (TextView) convertView.findViewById(R.id.tvAgreeShow);
            holder.ivComment = (ImageView) convertView.findViewById(R.id.ivComment);
            holder.lvComments = (ListView) convertView.findViewById(R.id.lvComments);
            holder.ckAgree = (CheckBox) convertView.findViewById(R.id.ckAgree);
            holder.relAgree = (RelativeLayout) convertView.findViewById(R.id.relAgree);
            holder.gridViewNeighbor = (GridView) convertView.findViewById(R.id.gridview_neighbor);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Post data for this row. likeDetailBeen is iterated without a null check, so each post
        // must carry a non-null like list, while the comment list may be null.
        RsWelFareList.WelFareList welFareList = list.get(position);
        RsWelFareList.WelFareList.MasterBean masterBean = welFareList.getMaster();
        final List<RsWelFareList.WelFareList.LikeDetailBean> likeDetailBeen = welFareList.getLikeDetail();
        final List<RsWelFareList.WelFareList.DetailBean> detailBeen = welFareList.getDetail();
        RsWelFareList.WelFareList.LikeDetailBean likeDetailBean = new RsWelFareList.WelFareList.LikeDetailBean();
        // The stored userId is parsed as an int further down, so it must hold a numeric string
        // whenever a row is drawn.
        final String usrID = PrefrenceUtils.getStringUser("userId", activity);

        holder.tvName.setText(masterBean.getCOMMUNITYNAME());
        holder.tvDate.setText(Util.getData(masterBean.getCREATEDATE()));
        holder.tvContent.setText(masterBean.getCONTENT());
        // Both checks are needed: a string made only of commas, such as ",", is not empty, yet
        // split gives a zero-length array, so that row hides the grid.
        if(!TextUtils.isEmpty(masterBean.getIMAGES()) && masterBean.getIMAGES().split(",").length > 0){
            String[] ImageURL = masterBean.getIMAGES().split(",");
            holder.gridViewNeighbor.setVisibility(View.VISIBLE);
            holder.gridViewNeighbor.setAdapter(new PhotoAdapter(activity,ImageURL));
            holder.gridViewNeighbor.setOnItemClickListener(new GridViewItemClick(activity,ImageURL));
        }else {
            holder.gridViewNeighbor.setVisibility(View.GONE);
        }

        //展示评论
        if (detailBeen != null && detailBeen.size() > 0) {
            holder.lvComments.setVisibility(View.VISIBLE);
            // Each post row gets a fresh CommentAdapter over the post's own comment list, so
            // comments appended to that list show after notifyDataSetChanged.
            CommentAdapter commentAdapter = new CommentAdapter(activity, detailBeen);
            holder.lvComments.setAdapter(commentAdapter);
            //评论列表的点击事件监听
            holder.lvComments.setOnItemClickListener(new ListViewItemClick(detailBeen,position));
        } else {
            holder.lvComments.setVisibility(View.GONE);
        }

        // Keeps the last like entry whose USERID matches the current user. If none match,
        // likeDetailBean stays a new empty bean and the box is checked only if its default USERID
        // equals the parsed id.
        for (RsWelFareList.WelFareList.LikeDetailBean item : likeDetailBeen) {
            if (item.getUSERID() == Integer.parseInt(usrID)) {
                likeDetailBean = item;
            }
        }


        //当前用户已点赞则勾选
        if (likeDetailBean.getUSERID() == Integer.parseInt(usrID)) {
            holder.ckAgree.setChecked(true);
        } else {
            holder.ckAgree.setChecked(false);
        }

        // Joins liker names with the 、 separator, then cuts at the last separator to drop the
        // trailing one. Likers A and B give "A、B、", trimmed to "A、B".
        StringBuilder stringBuilder = new StringBuilder();
        //点赞后将用户名添加到UI上
        if (likeDetailBeen.size() > 0) {
            holder.relAgree.setVisibility(View.VISIBLE);

            for (int i = 0; i < likeDetailBeen.size(); i++) {
                stringBuilder.append(likeDetailBeen.get(i).getUSERNAME()+"、");
            }
            String name = stringBuilder.substring(0,stringBuilder.lastIndexOf("、"));
            // One liker gives "A", a tab and "1人觉得很赞". Two or more give "A、B等2人觉得很赞", which
            // inserts 等 before the count.
            if (likeDetailBeen.size() < 2) {
                holder.tvAgreeShow.setText(name.toString()+"\t"+likeDetailBeen.size() +"人觉得很赞");
            } else {
                holder.tvAgreeShow.setText(name.toString()+"等"+likeDetailBeen.size() +"人觉得很赞");
            }
        } else {
            holder.relAgree.setVisibility(View.GONE);
        }

        // The divider hides only when the post has no likes and no comments, with a null comment
        // list counted as none.
        if(likeDetailBeen.size() <= 0 && (detailBeen == null || detailBeen.size() <= 0) ){
            holder.line.setVisibility(View.GONE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // The like box shows the size of the like list, not LIKECOUNT. The comment label shows
        // COMMENTCOUNT from the post itself.
        holder.ckAgree.setText(likeDetailBeen.size() + "");
        holder.tvComment.setText(masterBean.getCOMMENTCOUNT() + "");

        // New listeners are made on each bind so they capture this row's position and holder, not
        // those of the row the recycled view held before.
        holder.ckAgree.setOnClickListener(new CheckBoxChecked(holder, position));
        holder.ivComment.setOnClickListener(new ListViewButtonOnClickListener(position, 1));
        holder.tvComment.setOnClickListener(new ListViewButtonOnClickListener(position, 1));

        return convertView;
    }

    //此方法是点赞
    class CheckBoxChecked implements View.OnClickListener {
        /**
         * Like toggle for one row. It changes the in-memory post, then sends the like request.
         */
        private ViewHolder holder;
        private int position;

        public CheckBoxChecked(ViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        /**
         * CheckBox flips its checked state before calling click listeners, so isChecked here is
         * the state after the tap.
         */
        @Override
        public void onClick(View v) {
            String usrID = PrefrenceUtils.getStringUser("userId", activity);
            String userName = PrefrenceUtils.getStringUser("USERNAME", activity);
            RsWelFareList.WelFareList welFareList = list.get(position);
            final RsWelFareList.WelFareList.MasterBean masterBean = welFareList.getMaster();

            List<RsWelFareList.WelFareList.LikeDetailBean> likeDetailBeen = welFareList.getLikeDetail();
            RsWelFareList.WelFareList.LikeDetailBean likeDetailBean = new RsWelFareList.WelFareList.LikeDetailBean();
            // Same lookup as in getView: the last entry with the current user's id, or a new bean
            // if none.
            for (RsWelFareList.WelFareList.LikeDetailBean item : likeDetailBeen) {
                if (item.getUSERID() == Integer.parseInt(usrID)) {
                    likeDetailBean = item;
                }
            }
            // Checking sets the user's id and name on that entry, adds it and raises LIKECOUNT by
            // one. Unchecking removes that entry and lowers LIKECOUNT by one.
            if (holder.ckAgree.isChecked()) {
                likeDetailBean.setUSERID(Integer.parseInt(usrID));
                likeDetailBean.setUSERNAME(userName);
                masterBean.setLIKECOUNT(masterBean.getLIKECOUNT() + 1);
                likeDetailBeen.add(likeDetailBean);

            } else {
                likeDetailBeen.remove(likeDetailBean);
                masterBean.setLIKECOUNT(masterBean.getLIKECOUNT() - 1);
            }
            // The like list and master bean are the same objects already held by the post, so
            // these setters and list.set write back references that were changed in place.
            welFareList.setLikeDetail(likeDetailBeen);
            welFareList.setMaster(masterBean);
            list.set(position, welFareList);
            // FKEY comes from the user id and this millisecond timestamp. Both values are sent so
            // the same pair travels with the key.
            String timeStamp = System.currentTimeMillis() + "";
            String fKey = c2BHttpRequest.getKey(usrID, timeStamp);
            RequestParams params = new RequestParams();
            params.addBodyParameter("USERID", usrID);
            params.addBodyParameter("RID", masterBean.getRID() + "");
            params.addBodyParameter("FKEY", fKey);
            params.addBodyParameter("TIMESTAMP", timeStamp);
            // Request code 1 routes the reply to the like branch of OnResponse. The list is
            // redrawn only if the server answers with code 101.
            c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appCommInformation/welfareLike?", params, 1);
        }
    }

    //此方法是发评论
    class ListViewButtonOnClickListener implements View.OnClickListener {
        /**
         * One listener type serves the comment icon and label, the send button and the dim
         * overlay, branching on the clicked view's id. type 1 starts a new comment and type 2
         * replies to replyComment.
         */
        private int position;
        private int type;
        /**
         * Set only by the three-argument constructor. It must be non-null when type is 2 and the
         * send branch runs.
         */
        private RsWelFareList.WelFareList.DetailBean replyComment;
        /**
         * These lookups run when the listener is built, so the hosting activity must already
         * contain the comment bar, send button and overlay views, or these fields stay null.
         */
        private EditText etComment = (EditText) activity.findViewById(R.id.etComment);
        private Button btnSend = (Button) activity.findViewById(R.id.btnSendComment);
        private RelativeLayout relComment = (RelativeLayout) activity.findViewById(R.id.rel_comment);
        private RelativeLayout relNeighbor = (RelativeLayout) activity.findViewById(R.id.rel_neighbor);
        public ListViewButtonOnClickListener(int position,int type) {
            this.position = position;
            this.type = type;
        }

        /**
         * Used for replies, with type 2. The two-argument form leaves replyComment null, and here
         * it is paired with type 2 only for the overlay, which never reaches the send branch.
         */
        public ListViewButtonOnClickListener(int position, int type, RsWelFareList.WelFareList.DetailBean replyComment) {
            this.position = position;
            this.type = type;
            this.replyComment = replyComment;
        }

        /**
         * Every click, on any of the three views, first swaps in this listener's watcher and reads
         * the post at position.
         */
        @Override
        public void onClick(View v) {
            // Registering itself on the overlay makes a later tap on it come back here and take
            // the close branch.
            relNeighbor.setOnClickListener(this);
            final String usrID = PrefrenceUtils.getStringUser("userId", activity);
            String userName = PrefrenceUtils.getStringUser("USERNAME", activity);
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Removing the previous watcher before adding this one keeps two listeners from both
            // restyling the same send button.
            if (commentWatcher != null) {
                etComment.removeTextChangedListener(commentWatcher);
            }
            commentWatcher = commentInputWatcher;
            etComment.addTextChangedListener(commentWatcher);
            RsWelFareList.WelFareList welFareList = list.get(position);
            final List<RsWelFareList.WelFareList.DetailBean> detailBeen = welFareList.getDetail();
            final RsWelFareList.WelFareList.MasterBean masterBean = welFareList.getMaster();
            switch (v.getId()) {

                // Opens the input bar for a new comment. toggleSoftInput flips the keyboard state,
                // so it shows the keyboard only if it was hidden.
                case R.id.ivComment:
                case R.id.tvComment:
                    //添加评论
                    etComment.setFocusable(true);
                    etComment.requestFocus();
                    etComment.setHint("说点什么吧...");
                    relComment.setVisibility(View.VISIBLE);
                    // 开启软键盘
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    relNeighbor.setVisibility(View.VISIBLE);
                    // Making this instance the send handler means Send posts to this row's
                    // position with this listener's type.
                    btnSend.setOnClickListener(this);
                    break;
                // Tapping the overlay hides the bar and overlay and toggles the keyboard again to
                // close it.
                case R.id.rel_neighbor:
                    relComment.setVisibility(View.GONE);
                    relNeighbor.setVisibility(View.GONE);
                    //关闭软键盘
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
                // Posts the typed comment. Text of only spaces is not empty, so it passes this
                // check and is sent.
                case R.id.btnSendComment:
                    if (etComment.getText().toString().equals("")) return;
                    RsWelFareList.WelFareList.DetailBean myComment = new RsWelFareList.WelFareList.DetailBean();
                    myComment.setCONTENT(etComment.getText().toString());
                    myComment.setUSERID(Integer.parseInt(usrID));
                    myComment.setUSERNAME(userName);

                    // For a reply, the new comment records whom it answers, and CommentAdapter
                    // then draws it as "name 回复 other：text".
                    if (type == 2) {
                        myComment.setTOREPLYUSERID(replyComment.getUSERID());
                        myComment.setTOREPLYUSERNAME(replyComment.getUSERNAME());
                        Log.e("1234", "被回复者用户ID=" + replyComment.getUSERID());
                        Log.e("1234", "被回复者用户NAME=" + replyComment.getUSERNAME());
                    }

                    // The comment is added and COMMENTCOUNT raised before the request is sent, so
                    // the local post already holds it when OnResponse triggers a redraw.
                    detailBeen.add(myComment);
                    masterBean.setCOMMENTCOUNT(masterBean.getCOMMENTCOUNT() + 1);
                    welFareList.setMaster(masterBean);
                    welFareList.setDetail(detailBeen);
                    list.set(position, welFareList);

                    // Same key scheme as the like request: FKEY from the user id and the current
                    // millisecond timestamp.
                    String timeStamp = System.currentTimeMillis() + "";
                    String fKey = c2BHttpRequest.getKey(usrID, timeStamp);

                    RequestParams params = new RequestParams();
                    params.addBodyParameter("RID", masterBean.getRID() + "");
                    params.addBodyParameter("USERID", usrID);
                    params.addBodyParameter("CONTENT", etComment.getText().toString());
                    // A new comment sends 0 as the reply target, and a reply sends the id of the
                    // comment's author.
                    if (type == 2) {
                        params.addBodyParameter("TOREPLYUSERID", replyComment.getUSERID() + "");
                    } else {
                        params.addBodyParameter("TOREPLYUSERID", "0");
                    }
                    params.addBodyParameter("FKEY", fKey);
                    params.addBodyParameter("TIMESTAMP", timeStamp);
                    c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appCommInformation/welfareComment?", params, 2);
                    // The field is cleared only after CONTENT has been read into both the bean and
                    // the request. Clearing earlier would send empty text.
                    etComment.setText("");
                    relComment.setVisibility(View.GONE);
                    relNeighbor.setVisibility(View.GONE);
                    //关闭软键盘
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
            }
        }
        /**
         * Restyles the send button from the comment field's length. It is attached and removed
         * through commentWatcher, not here.
         */
        TextWatcher commentInputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etComment.getText().length() < 1) {
                    btnSend.setTextColor(activity.getResources().getColor(R.color.lightgray));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The second test adds nothing once length is below 1, so the gray style shows
                // only for an empty field and any character, even a space, turns on the active
                // style.
                if (etComment.getText().length() < 1 && etComment.getText().toString().trim().equals("")) {
                    btnSend.setBackground(activity.getResources().getDrawable(R.drawable.btn_shape));
                    btnSend.setTextColor(activity.getResources().getColor(R.color.lightgray));
                } else {
                    btnSend.setBackground(activity.getResources().getDrawable(R.drawable.btn_shape_p));
                    btnSend.setTextColor(activity.getResources().getColor(R.color.white));
                }
            }
        };
    }

    //点击评论列表中的一条，回复该评论
    class ListViewItemClick implements AdapterView.OnItemClickListener {
        /**
         * Reply starter for one post's comment list. cimments is that post's comment list and
         * welFarePosition is the post's row in the outer list.
         */
        private List<RsWelFareList.WelFareList.DetailBean> cimments;
        private int welFarePosition;
        private EditText etComment = (EditText) activity.findViewById(R.id.etComment);
        private Button btnSend = (Button) activity.findViewById(R.id.btnSendComment);
        private RelativeLayout relComment = (RelativeLayout) activity.findViewById(R.id.rel_comment);
        private RelativeLayout relNeighbor = (RelativeLayout) activity.findViewById(R.id.rel_neighbor);
        /**
         * The current user's id and name are read once, when the row is bound, not at tap time.
         */
        String userId = PrefrenceUtils.getStringUser("userId",activity);
        String USERNAME = PrefrenceUtils.getStringUser("USERNAME",activity);

        public ListViewItemClick(List<RsWelFareList.WelFareList.DetailBean> detailBeen, int position) {
            this.cimments = detailBeen;
            this.welFarePosition = position;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // position here indexes the tapped comment inside this post, not the post in the feed.
            RsWelFareList.WelFareList.DetailBean detailBean = cimments.get(position);

            // Blocks replying to one's own comment by comparing the author's id with the stored
            // user id, which must parse as an int.
            if (detailBean.getUSERID() == Integer.parseInt(userId)){
                Toast.makeText(activity,"不能回复自己",Toast.LENGTH_SHORT).show();
                return;
            }

            etComment.setFocusable(true);
            etComment.requestFocus();
            if (commentWatcher != null) {
                etComment.removeTextChangedListener(commentWatcher);
            }
            commentWatcher = commentInputWatcher;
            etComment.addTextChangedListener(commentWatcher);
            etComment.setHint("回复 " + detailBean.getUSERNAME());
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            relComment.setVisibility(View.VISIBLE);
            // Send now goes to a type 2 listener holding the tapped comment, so the reply is added
            // to post welFarePosition with that author as its target.
            btnSend.setOnClickListener(new ListViewButtonOnClickListener(welFarePosition, 2, detailBean));
            relNeighbor.setVisibility(View.VISIBLE);
            // This listener has no reply comment. A tap on the overlay only reaches the close
            // branch, which does not read it.
            relNeighbor.setOnClickListener(new ListViewButtonOnClickListener(welFarePosition,2));

        }
        /**
         * Same restyling as the other watcher, except that the gray style depends only on the
         * field being empty.
         */
        TextWatcher commentInputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etComment.getText().length() < 1) {
                    btnSend.setTextColor(activity.getResources().getColor(R.color.lightgray));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etComment.getText().length() < 1) {
                    btnSend.setBackground(activity.getResources().getDrawable(R.drawable.btn_shape));
                    btnSend.setTextColor(activity.getResources().getColor(R.color.lightgray));
                } else {
                    btnSend.setBackground(activity.getResources().getDrawable(R.drawable.btn_shape_p));
                    btnSend.setTextColor(activity.getResources().getColor(R.color.white));
                }
            }
        };
    }


    //创建一个文字评论的适配器
    class CommentAdapter extends BaseAdapter {
        /**
         * Nested list of one post's comments. Each row shows a name and text, or a reply line with
         * both names, with the names colored.
         */
        private Context context;
        private List<RsWelFareList.WelFareList.DetailBean> comments;

        public CommentAdapter(Context context, List<RsWelFareList.WelFareList.DetailBean> comments) {
            this.context = context;
            this.comments = comments;
        }

        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reuses the cached holder for recycled comment rows, as the outer adapter does.
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.details_item, null);
                holder.tvContent = (TextView) convertView.findViewById(R.id.tv_comment_info);
                //将holder关联到视图
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            RsWelFareList.WelFareList.DetailBean detailBean = comments.get(position);

            SpannableStringBuilder ssb;
            //判断是不是回复别人的
            if (detailBean.getTOREPLYUSERNAME() != null) {
                // Example: USERNAME "Li", TOREPLYUSERNAME "Wang" and content "hi" build "Li 回复
                // Wang：hi". The first span covers 0 to 2 and the second covers 6 to 10.
                String content = detailBean.getUSERNAME() + " 回复 " + detailBean.getTOREPLYUSERNAME() + "：" + detailBean.getCONTENT();
                // indexOf finds the first occurrence, so each span starts where that name first
                // appears in the built string. String.valueOf matches how concatenation writes a
                // null name, so the indexes still line up.
                int userNameStart = content.indexOf(String.valueOf(detailBean.getUSERNAME()));
                int replyNameStart = content.indexOf(String.valueOf(detailBean.getTOREPLYUSERNAME()));

                ssb = new SpannableStringBuilder(content);
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#527ddb")), userNameStart, userNameStart + String.valueOf(detailBean.getUSERNAME()
                ).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#527ddb")), replyNameStart, replyNameStart + String.valueOf(detailBean.getTOREPLYUSERNAME()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.tvContent.setText(ssb);
            } else {
                // Without a reply target the line is "name：text", with only the name colored from
                // index 0.
                String content =  detailBean.getUSERNAME() + "：" + detailBean.getCONTENT();
                int userNameStart = content.indexOf(String.valueOf(detailBean.getUSERNAME()));
                ssb =  new SpannableStringBuilder(content);
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#527ddb")), userNameStart, userNameStart + String.valueOf(detailBean.getUSERNAME())
                        .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvContent.setText(ssb);
            }
            ssb.append(ssb);
            return convertView;
        }

        class ViewHolder {
            TextView tvContent;
        }
    }

    //创建九宫图的网格
    class PhotoAdapter extends BaseAdapter {
        /**
         * Grid of one post's images. It copies the split names into its own list, and getView
         * loads each one under a fixed server image path prefix.
         */
        private Context context;
        private List<String> imagesURL;

        public PhotoAdapter(Context context, String[] imagesURLs) {
            this.context = context;
            imagesURL = new ArrayList<>();
            for (int i = 0; i < imagesURLs.length; i++) {
                imagesURL.add(imagesURLs[i]);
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
            // Inflates a new cell on every call and ignores convertView, so cells are never
            // reused.
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
            holder.ivPhoto = (ImageView) convertView.findViewById(R.id.iv_img);
            String url = imagesURL.get(position);
            // centerCrop fills the square cell and trims the image's overflow. Glide runs the load
            // and sets the result on ivPhoto.
            Glide.with(context).load("http://203.0.113.1:8080/images/" + url).centerCrop().into(holder.ivPhoto);
            return convertView;
        }

        class ViewHolder {
            ImageView ivPhoto;
        }
    }

    class GridViewItemClick implements AdapterView.OnItemClickListener {
        /**
         * Opens the image pager for a post. It builds the full image addresses once, when the row
         * is bound.
         */
        private Context context;
        private List<String> imagesURL;

        public GridViewItemClick(Context context, String[] imagesURLs) {
            this.context = context;
            imagesURL = new ArrayList<>();
            for (int i = 0; i < imagesURLs.length; i++) {
                // Uses the same path prefix as PhotoAdapter, so the pager shows the same images as
                // the grid, in the same order.
                imagesURL.add("http://203.0.113.1:8080/images/" + imagesURLs[i]);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped grid index is passed as the starting page, so the pager opens on the
            // image the user tapped.
            ImagePagerActivity.startImagePagerActivity(context, imagesURL, position);
        }
    }

    /**
     * Cached child views of one post row, stored as the row's tag so recycled rows skip
     * findViewById.
     */
    class ViewHolder {
        TextView tvName;
        TextView tvDate;
        TextView tvContent;
        CheckBox ckAgree;
        TextView tvComment;
        ImageView ivComment;
        TextView tvAgreeShow;
        RelativeLayout relAgree;
        ListView lvComments;
        GridView gridViewNeighbor;
        View line;

    }

    /**
     * Handles replies to both requests: 1 for a like and 2 for a comment. The local list was
     * changed before sending, so a success code only redraws that change.
     */
    @Override
    public void OnResponse(String response, int where) {
        // A null response does nothing, and the already-changed local data stays without a redraw.
        if (response != null) {
            switch (where){
                case 1:
                    model = DataPaser.json2Bean(response, BaseModel.class);
                    // The code must be non-null here. Only "101" refreshes the list, and any other
                    // code leaves the screen as it is.
                    if(model.getCode().equals("101")){
                        notifyDataSetChanged();
                    }
                    break;
                case 2:
                    model = DataPaser.json2Bean(response, BaseModel.class);
                    if(model.getCode().equals("101")){
                        notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
