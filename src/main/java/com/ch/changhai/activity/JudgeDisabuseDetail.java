/*
 * Shows one post, passed in through the intent extra "data", and lets the current user like or
 * unlike it, comment on it, reply to other comments and delete their own comments. init binds the
 * views and reads that post. initData requests the detail, and OnResponse appends its comment and
 * like lists to commentData and likeDetailData. initEvent renders the post and wires the
 * listeners. Both lists are shared by reference with CommentAdapter and LikeHeadAdapter, so every
 * change is made in place and followed by notifyDataSetChanged. The comment bar (relComment) and
 * the overlay behind it (relNeighbor) are always shown and hidden together.
 */
package com.ch.changhai.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.MyGridView;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsJudgeDisabuse;
import com.ch.changhai.vo.RsJudgeDisabuseDetail;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Activity that is also the HttpListener for c2BHttpRequest, so the detail load and the like
 * toggle both come back to OnResponse, keyed by request ID.
 */
public class JudgeDisabuseDetail extends BaseActivity implements HttpListener {

    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.imgHead)
    CircleImageView imgHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.gridview_neighbor)
    MyGridView gridViewNeighbor;
    @BindView(R.id.gridview_like)
    MyGridView gridViewLike;
    @BindView(R.id.tvAgreeShow)
    TextView tvAgreeShow;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.ckAgree)
    CheckBox ckAgree;
    @BindView(R.id.ivAgreeShow)
    ImageView ivAgreeShow;
    @BindView(R.id.relAgree)
    RelativeLayout relAgree;
    @BindView(R.id.ivComment)
    ImageView ivComment;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.lvComments)
    MyListView lvComments;
    /**
     * Both adapters are built in initEvent over commentData and likeDetailData and stay null until
     * then.
     */
    private CommentAdapter commentAdapter;
    private LikeHeadAdapter likeHeadAdapter;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.btnSendComment)
    Button btnSend;
    @BindView(R.id.rel_comment)
    RelativeLayout relComment;
    @BindView(R.id.rel_neighbor)
    RelativeLayout relNeighbor;

    /**
     * Post passed in under the "data" extra. initData and initEvent both call getMaster() on it,
     * so the extra must be present and non-null.
     */
    private RsJudgeDisabuse.DataBean dataBean;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Request IDs passed to c2BHttpRequest and matched in OnResponse. REQ_COMMENT has no case
     * there, because the comment post is sent through a request built with its own listener.
     */
    private static final int REQ_LIKE = 101;
    private static final int REQ_COMMENT = 102;
    private static final int GET_COMMENT = 103;

    /**
     * Backing lists owned by the activity and shared by reference with the adapters. They are only
     * mutated in place and never reassigned, so the adapters always see the current rows.
     */
    private List<RsJudgeDisabuseDetail.CommentBean> commentData = new ArrayList<>();
    private List<RsJudgeDisabuseDetail.LikeDetailBean> likeDetailData = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {

        // Binding must come first so the @BindView fields are set before any later setup uses
        // them.
        ButterKnife.bind(this);
        setTitle("法官解惑详情");
        setTopLeftButton(new OnClickListener() {

            @Override
            public void onClick() {
                finish();
            }
        });

        c2BHttpRequest = new C2BHttpRequest(this, this);

        dataBean = (RsJudgeDisabuse.DataBean) getIntent().getSerializableExtra("data");


    }

    @Override
    protected void initData() {
        // The signature key is derived from the post ID and from the same timestamp that is sent
        // as TIMESTAMP, so both must come from this one nowTime value.
        Long nowTime = System.currentTimeMillis();
        String timeStumpNow = nowTime + "";
        String fKey = c2BHttpRequest.getKey(dataBean.getMaster().getID() + "", timeStumpNow);
        String url = "http://203.0.113.1:8080/chcloud/appGovernment/getUfrienddatasDetail.do?ID=" + dataBean.getMaster().getID() + "&FKEY=" + fKey + "&TIMESTAMP=" + nowTime;

        // The reply is handled in OnResponse under GET_COMMENT.
        c2BHttpRequest.getHttpResponse(url, GET_COMMENT);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_judge_disabuse_detail;
    }

    @Override
    protected void initEvent() {
        // Read once here for the long-press check below; it must parse as an int or
        // Integer.parseInt throws.
        final String userId = PrefrenceUtils.getStringUser("userId", this);
        RsJudgeDisabuse.MasterBean master = dataBean.getMaster();
        // Glide shows the default head icon if the avatar fails to load.
        Glide.with(this).load("http://203.0.113.1:8080/images/" + master.getHEADIMGURL()).centerCrop().error(R.mipmap.icon_myaccount_head_setting).into(imgHead);
        tvDate.setText(Util.getData(master.getCREATEDATE()));
        tvName.setText(master.getUSERNAME());
        tvContent.setText(master.getCONTENT());

        // Images arrive as one comma-separated string. For example, "a.jpg,b.jpg" gives two
        // thumbnails, while ",," is non-empty but splits to a zero-length array because trailing
        // empty strings are dropped, so the grid is hidden.
        if (!TextUtils.isEmpty(master.getIMAGE()) && master.getIMAGE().split(",").length > 0) {
            String[] imageData = master.getIMAGE().split(",");
            gridViewNeighbor.setVisibility(View.VISIBLE);
            PhotoAdapter photoAdapter = new PhotoAdapter(this, imageData);
            gridViewNeighbor.setAdapter(photoAdapter);
            // Tapping a thumbnail opens the image pager at that index over the same images.
            gridViewNeighbor.setOnItemClickListener(new GridViewItemClick(this, imageData));
        } else {
            gridViewNeighbor.setVisibility(View.GONE);
        }

        commentAdapter = new CommentAdapter(this, commentData);
        lvComments.setAdapter(commentAdapter);

        // Tapping a comment starts a reply to its author.
        lvComments.setOnItemClickListener(new ListViewItemClick(commentData));

        // A long press offers deletion only on the user's own comments. Returning false for anyone
        // else's comment leaves the press unconsumed.
        lvComments.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (commentData.get(position).getUSERID() == Integer.parseInt(userId)) {
                    deleteComment(dataBean.getMaster(), commentData, commentData.get(position));
                    return true;
                }
                return false;
            }
        });

        likeHeadAdapter = new LikeHeadAdapter(this, likeDetailData);
        gridViewLike.setAdapter(likeHeadAdapter);

        //点赞
        if (master.getLIKEFLAG() == 0) {
            // A LIKEFLAG of 0 leaves the box unchecked; any other value shows it checked.
            ckAgree.setChecked(false);
        } else {
            ckAgree.setChecked(true);
        }
        // The divider stays hidden until the detail load returns at least one comment or like.
        line.setVisibility(View.GONE);
        // Both counts start from the post passed in, and later likes, comments and deletions
        // adjust them locally on the same master bean.
        ckAgree.setText(master.getLIKECOUNT() + "");
        tvComment.setText(master.getCOMMENTCOUNT() + "");

        tvDelete.setVisibility(View.GONE);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ckAgree.setOnClickListener(new CheckBoxChecked());

        // The icon and the count both open the input bar for a top-level comment (type 1).
        ivComment.setOnClickListener(new ListViewButtonOnClickListener(1));
        tvComment.setOnClickListener(new ListViewButtonOnClickListener(1));
    }

    //删除评论
    private void deleteComment(final RsJudgeDisabuse.MasterBean masterBean, final List<RsJudgeDisabuseDetail.CommentBean> commentData, final RsJudgeDisabuseDetail.CommentBean commentBean) {
        // Asks for confirmation first; only the positive button sends the delete request. The
        // local list and count change only after the server answers with code "101".
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定删除吗？").setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HttpListener httpListener = new HttpListener() {
                    @Override
                    public void OnResponse(String result, int ID) {
                        if (result != null) {
                            BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                            if (baseModel != null && baseModel.getCode().equals("101")) {
                                // The count is decremented on the shared master bean, so the
                                // header and later comment increments stay in step.
                                masterBean.setCOMMENTCOUNT(masterBean.getCOMMENTCOUNT() - 1);
                                tvComment.setText(masterBean.getCOMMENTCOUNT() + "");
                                commentData.remove(commentBean);
                                ToastUtil.show(JudgeDisabuseDetail.this, "删除成功！", Toast.LENGTH_SHORT);
                                commentAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                };

                // A separate request with its own listener keeps this reply out of the activity's
                // OnResponse switch; ID 4 matches none of that switch's cases.
                C2BHttpRequest request = new C2BHttpRequest(JudgeDisabuseDetail.this, httpListener);
                String userId = PrefrenceUtils.getStringUser("userId", JudgeDisabuseDetail.this);
                Long nowTime = System.currentTimeMillis();
                String timeStumpNow = nowTime + "";
                // Here the key is derived from the comment's FRIENDDATASID, with the same
                // timestamp that is sent below.
                String fKey = request.getKey(commentBean.getFRIENDDATASID() + "", timeStumpNow);
                RequestParams params = new RequestParams();
                params.addBodyParameter("UFRIENDDATASID", masterBean.getID() + "");
                params.addBodyParameter("USERID", userId);
                params.addBodyParameter("COMMENTID", commentBean.getID() + "");
                params.addBodyParameter("FKEY", fKey);
                params.addBodyParameter("TIMESTAMP", timeStumpNow);
                request.postHttpResponse("http://203.0.113.1:8080/chcloud/appGovernment/delMyComment?", params, 4);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();

    }

    @Override
    public void OnResponse(String result, int requestID) {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String username = PrefrenceUtils.getStringUser("USERNAME", this);
        // A null result has no body to parse, so every request type is skipped.
        if (result == null) {
            return;
        }
        switch (requestID) {
            case REQ_LIKE:
                // Stored in the shared model field rather than in a local variable.
                model = DataPaser.json2Bean(result, BaseModel.class);
                if (model != null && model.getCode().equals("101")) {
                    RsJudgeDisabuseDetail.LikeDetailBean likeDetailBean = new RsJudgeDisabuseDetail.LikeDetailBean();
                    // The server message chooses the branch. On the first text, the user's own
                    // entry is appended and the count goes up; on the second, the user's entry is
                    // removed and the count goes down.
                    if ("点赞成功".equals(model.getMsg())) {
                        // userId must parse as an int after trimming, or parseInt throws.
                        likeDetailBean.setUSERID(Integer.parseInt(userId.trim()));
                        likeDetailBean.setUSERNAME(username);
                        likeDetailBean.setHEADIMGURL(PrefrenceUtils.getStringUser("photo", this));
                        likeDetailData.add(likeDetailBean);
                        dataBean.getMaster().setLIKECOUNT(dataBean.getMaster().getLIKECOUNT() + 1);
                        ckAgree.setChecked(true);
                    } else if ("取消点赞成功".equals(model.getMsg())) {
                        // Only the first entry with the user's ID is removed. The break ends the
                        // for-each straight after the removal, so the iterator never advances over
                        // the modified list, which would throw ConcurrentModificationException.
                        for (RsJudgeDisabuseDetail.LikeDetailBean like : likeDetailData) {
                            if (like.getUSERID() == Integer.parseInt(userId.trim())) {
                                likeDetailData.remove(like);
                                dataBean.getMaster().setLIKECOUNT(dataBean.getMaster().getLIKECOUNT() - 1);
                                ckAgree.setChecked(false);
                                break;
                            }
                        }
                    }
                    // The refresh and the count text run for any "101" answer, including a message
                    // that matches neither branch.
                    likeHeadAdapter.notifyDataSetChanged();
                    ckAgree.setText(dataBean.getMaster().getLIKECOUNT() + "");
                }
                break;
            case GET_COMMENT:
                // Results are appended to whatever the lists already hold.
                RsJudgeDisabuseDetail detail = DataPaser.json2Bean(result, RsJudgeDisabuseDetail.class);
                if (detail != null && detail.getCode().equals("101")) {
                    if (detail.getData() != null) {
                        commentData.addAll(detail.getData());
                        commentAdapter.notifyDataSetChanged();
                    }
                    if (detail.getData2() != null) {
                        likeDetailData.addAll(detail.getData2());
                        likeHeadAdapter.notifyDataSetChanged();
                    }
                    // For example, zero comments but one like still shows the divider.
                    if (commentData.size() > 0 || likeDetailData.size() > 0) {
                        line.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    BaseModel model;

    /**
     * Sends a like toggle to the server without changing the box's state itself.
     */
    class CheckBoxChecked implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String userId = PrefrenceUtils.getStringUser("userId", JudgeDisabuseDetail.this);
            final RsJudgeDisabuse.MasterBean masterBean = dataBean.getMaster();
            // A CheckBox flips its own state before its click listener runs. Flipping it back here
            // keeps the box unchanged until OnResponse sets it from the server's answer.
            ckAgree.setChecked(!ckAgree.isChecked());
            //点赞
            Long nowTime = System.currentTimeMillis();
            String timeStumpNow = nowTime + "";
            // Unlike the detail load, this key is derived from the user ID.
            String fKey = c2BHttpRequest.getKey(userId, timeStumpNow);
            RequestParams params = new RequestParams();
            params.addBodyParameter("USERID", userId);
            params.addBodyParameter("FRIENDDATASID", masterBean.getID() + "");
            params.addBodyParameter("FKEY", fKey);
            params.addBodyParameter("TIMESTAMP", timeStumpNow);
            // One endpoint handles both adding and removing a like; OnResponse tells the two apart
            // by the returned message.
            c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appGovernment/doLike.do?", params, REQ_LIKE);
        }
    }

    /**
     * Renders commentData rows, keeping one ViewHolder in each row view's tag so recycled views
     * are not looked up again.
     */
    class CommentAdapter extends BaseAdapter {

        private List<RsJudgeDisabuseDetail.CommentBean> comments;
        private Context context;

        public CommentAdapter(Context context, List<RsJudgeDisabuseDetail.CommentBean> comments) {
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
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.judge_disabuse_comment_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            RsJudgeDisabuseDetail.CommentBean commentBean = comments.get(position);
            Glide.with(context).load("http://203.0.113.1:8080/images/" + commentBean.getHEADIMGURL()).into(holder.rivHead);
            holder.tvUserName.setText(commentBean.getUSERNAME());
            holder.tvContent.setText(commentBean.getCONTENTINFO());
            // The reply label and the target name appear only when the comment names a reply
            // target. Both are set on every call because a recycled row may still carry the other
            // state.
            if (commentBean.getTOREPLYUSERNAME() != null) {
                holder.tvReply.setVisibility(View.VISIBLE);
                holder.tvFriendName.setVisibility(View.VISIBLE);
                holder.tvFriendName.setText(commentBean.getTOREPLYUSERNAME());
            } else {
                holder.tvReply.setVisibility(View.GONE);
                holder.tvFriendName.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {

            CircleImageView rivHead;
            TextView tvUserName;
            TextView tvReply;
            TextView tvFriendName;
            TextView tvContent;

            public ViewHolder(View view) {
                rivHead = view.findViewById(R.id.riv_head);
                tvUserName = view.findViewById(R.id.tv_comment_username);
                tvReply = view.findViewById(R.id.tv_reply);
                tvFriendName = view.findViewById(R.id.tv_comment_friendname);
                tvContent = view.findViewById(R.id.tv_comment_info);
            }
        }
    }


    /**
     * Copies the split image names into its own list, so it does not follow later changes to the
     * post's IMAGE string.
     */
    class PhotoAdapter extends BaseAdapter {
        private Context context;
        private List<String> imagesURL;

        public PhotoAdapter(Context context, String[] imageData) {
            this.context = context;
            imagesURL = new ArrayList<>();
            for (int i = 0; i < imageData.length; i++) {
                imagesURL.add(imageData[i]);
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
            // Inflates a new row on every call and ignores convertView, so no holder is reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
            ViewHolder holder = new ViewHolder(convertView);
            Glide.with(context).load("http://203.0.113.1:8080/images/" + imagesURL.get(position)).centerCrop().into(holder.ivPhoto);
            return convertView;
        }

        class ViewHolder {
            ImageView ivPhoto;

            public ViewHolder(View view) {
                ivPhoto = view.findViewById(R.id.iv_img);
            }
        }
    }

    /**
     * Shows only the head image of each user who liked the post, over the shared likeDetailData
     * list.
     */
    class LikeHeadAdapter extends BaseAdapter {

        private List<RsJudgeDisabuseDetail.LikeDetailBean> likeDetailList;
        private Context context;

        public LikeHeadAdapter(Context context, List<RsJudgeDisabuseDetail.LikeDetailBean> likeDetailList) {
            this.context = context;
            this.likeDetailList = likeDetailList;
        }

        @Override
        public int getCount() {
            return likeDetailList.size();
        }

        @Override
        public Object getItem(int position) {
            return likeDetailList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.like_head_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            RsJudgeDisabuseDetail.LikeDetailBean likeDetailBean = likeDetailList.get(position);
            Glide.with(context).load("http://203.0.113.1:8080/images/" + likeDetailBean.getHEADIMGURL()).centerCrop().into(holder.ivHead);
            return convertView;
        }

        class ViewHolder {
            ImageView ivHead;

            public ViewHolder(View view) {
                ivHead = view.findViewById(R.id.iv_img);
            }
        }
    }


    /**
     * Prefixes each image name with the image base path once, at construction, so the pager
     * receives full URLs in the same order as the grid.
     */
    class GridViewItemClick implements AdapterView.OnItemClickListener {

        private List<String> imagesURL;
        private Context context;

        public GridViewItemClick(Context context, String[] imageDate) {
            this.context = context;
            imagesURL = new ArrayList<>();
            for (int i = 0; i < imageDate.length; i++) {
                imagesURL.add("http://203.0.113.1:8080/images/" + imageDate[i]);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes both the grid and this list, since both are built from the same
            // array.
            ImagePagerActivity.startImagePagerActivity(context, imagesURL, position);
        }
    }

    class ListViewItemClick implements AdapterView.OnItemClickListener {

        private List<RsJudgeDisabuseDetail.CommentBean> comments;
        /**
         * These field initializers read the stored user once, when the listener is created in
         * initEvent.
         */
        String userId = PrefrenceUtils.getStringUser("userId", JudgeDisabuseDetail.this);
        String USERNAME = PrefrenceUtils.getStringUser("USERNAME", JudgeDisabuseDetail.this);

        public ListViewItemClick(List<RsJudgeDisabuseDetail.CommentBean> comments) {
            this.comments = comments;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            RsJudgeDisabuseDetail.CommentBean commentBean = comments.get(position);
            // A reply to one's own comment is refused with a toast before the input bar opens.
            if (commentBean.getUSERID() == Integer.parseInt(userId.trim())) {
                Toast.makeText(JudgeDisabuseDetail.this, "不能回复自己", Toast.LENGTH_SHORT).show();
                return;
            }

            etComment.setFocusable(true);
            etComment.requestFocus();

            // Removing the watcher before adding it keeps it from being registered twice when the
            // user taps repeatedly.
            etComment.removeTextChangedListener(mTextWatcher);
            etComment.addTextChangedListener(mTextWatcher);
            etComment.setHint("回复 " + commentBean.getUSERNAME());

            final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's state rather than forcing it open.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            relComment.setVisibility(View.VISIBLE);
            // Send is rebound to a type 2 listener that holds this comment, so the next send is
            // posted as a reply to its author.
            btnSend.setOnClickListener(new ListViewButtonOnClickListener(2, commentBean));
            relNeighbor.setVisibility(View.VISIBLE);
            // The overlay gets a type 2 listener with no comment; clicks on the overlay only reach
            // its rel_neighbor case, which hides the bar.
            relNeighbor.setOnClickListener(new ListViewButtonOnClickListener(2));
        }

        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text greys the send label; the full styling is applied in
                // afterTextChanged.
                if (etComment.getText().length() >= 1) {
                } else {
                    btnSend.setTextColor(getResources().getColor(R.color.lightgray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etComment.getText().length() >= 1) {
                    btnSend.setBackground(getResources().getDrawable(R.drawable.btn_shape_p));
                    btnSend.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btnSend.setBackground(getResources().getDrawable(R.drawable.btn_shape));
                    btnSend.setTextColor(getResources().getColor(R.color.lightgray));
                }
            }
        };
    }

    /**
     * Serves the comment icon and count, the send button and the overlay. Type 1 posts a top-level
     * comment and type 2 a reply to replyComment, which is set only by the two-argument
     * constructor and read only when type is 2.
     */
    class ListViewButtonOnClickListener implements View.OnClickListener {
        private int type;
        private RsJudgeDisabuseDetail.CommentBean replyComment;

        public ListViewButtonOnClickListener(int type) {
            this.type = type;
        }

        public ListViewButtonOnClickListener(int type, RsJudgeDisabuseDetail.CommentBean commentBean) {
            this.type = type;
            this.replyComment = commentBean;
        }

        @Override
        public void onClick(View v) {
            // Every click makes this listener handle the overlay as well, so tapping outside
            // closes the bar that this listener opened.
            relNeighbor.setOnClickListener(this);
            final String userId = PrefrenceUtils.getStringUser("userId", JudgeDisabuseDetail.this);
            final String USERNAME = PrefrenceUtils.getStringUser("USERNAME", JudgeDisabuseDetail.this);
            final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            etComment.removeTextChangedListener(mTextWatcher);
            etComment.addTextChangedListener(mTextWatcher);
            final RsJudgeDisabuse.MasterBean masterBean = dataBean.getMaster();
            // The branch is chosen by the clicked view's ID, not by type; type only shapes the
            // request that is posted.
            switch (v.getId()) {
                case R.id.ivComment:
                case R.id.tvComment:
                    etComment.setFocusable(true);
                    etComment.requestFocus();

                    etComment.setHint("说点什么吧...");
                    relComment.setVisibility(View.VISIBLE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    relNeighbor.setVisibility(View.VISIBLE);
                    // Send is bound to this type 1 listener, replacing any reply listener set
                    // earlier, so the next send is a top-level comment.
                    btnSend.setOnClickListener(this);
                    break;
                case R.id.btnSendComment:
                    // Empty text sends nothing, but text made only of whitespace is still sent.
                    if (etComment.getText().toString().equals("")) {
                        return;
                    }

                    //发送评论
                    HttpListener httpListener = new HttpListener() {
                        @Override
                        public void OnResponse(String response, int ID) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("code").equals("101")) {
                                    int id = jsonObject.getJSONObject("map").getInt("ID");
                                    RsJudgeDisabuseDetail.CommentBean commentBean = new RsJudgeDisabuseDetail.CommentBean();
                                    commentBean.setCONTENTINFO(etComment.getText().toString());
                                    commentBean.setUSERID(Integer.parseInt(userId.trim()));
                                    commentBean.setUSERNAME(USERNAME);
                                    commentBean.setFRIENDDATASID(masterBean.getID() + "");
                                    if (type == 2) {
                                        commentBean.setTOREPLYUSERID(replyComment.getUSERID() + "");
                                        commentBean.setTOREPLYUSERNAME(replyComment.getUSERNAME());
                                    }
                                    commentBean.setID(id);
                                    commentBean.setHEADIMGURL(PrefrenceUtils.getStringUser("photo", JudgeDisabuseDetail.this));
                                    commentData.add(commentBean);

                                    masterBean.setCOMMENTCOUNT(masterBean.getCOMMENTCOUNT() + 1);
                                    tvComment.setText(masterBean.getCOMMENTCOUNT() + "");
                                } else {
                                    ToastUtil.show(JudgeDisabuseDetail.this, "评论失败", Toast.LENGTH_SHORT);
                                    // A failure returns before the clean-up, so the typed text and
                                    // the open bar stay in place for another try.
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.show(JudgeDisabuseDetail.this, "评论失败", Toast.LENGTH_SHORT);
                                return;
                            }
                            commentAdapter.notifyDataSetChanged();
                            etComment.setText("");
                            relComment.setVisibility(View.GONE);
                            relNeighbor.setVisibility(View.GONE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    };
                    C2BHttpRequest request = new C2BHttpRequest(JudgeDisabuseDetail.this, httpListener);
                    Long nowTime = System.currentTimeMillis();
                    String timeStumpNow = nowTime + "";
                    // This key comes from the user ID and the timestamp that is sent below.
                    String key = request.getKey(userId, timeStumpNow);
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("UFRIENDDATASID", masterBean.getID() + "");
                    params.addBodyParameter("USERID", userId);
                    params.addBodyParameter("CONTENTINFO", etComment.getText().toString());
                    // "0" marks a top-level comment; a reply sends the user ID of the replied
                    // comment's author.
                    if (type == 2) {
                        params.addBodyParameter("TOREPLYUSERID", replyComment.getUSERID() + "");
                    } else {
                        params.addBodyParameter("TOREPLYUSERID", "0");
                    }
                    params.addBodyParameter("FKEY", key);
                    params.addBodyParameter("TIMESTAMP", timeStumpNow);
                    request.postHttpResponse("http://203.0.113.1:8080/chcloud/appGovernment/doComment.do?", params, REQ_COMMENT);
                    break;
                case R.id.rel_neighbor:
                    relComment.setVisibility(View.GONE);
                    relNeighbor.setVisibility(View.GONE);
                    // Here the keyboard is hidden explicitly instead of toggled.
                    imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
                    break;
                default:
                    break;
            }
        }

        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etComment.getText().length() >= 1) {
                } else {
                    btnSend.setTextColor(getResources().getColor(R.color.lightgray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, a single space has length 1, so the send button takes the active
                // style; only truly empty text resets it.
                if (etComment.getText().length() < 1 && etComment.getText().toString().trim().equals("")) {
                    btnSend.setBackground(getResources().getDrawable(R.drawable.btn_shape));
                    btnSend.setTextColor(getResources().getColor(R.color.lightgray));
                } else {
                    btnSend.setBackground(getResources().getDrawable(R.drawable.btn_shape_p));
                    btnSend.setTextColor(getResources().getColor(R.color.white));
                }
            }
        };
    }
}
