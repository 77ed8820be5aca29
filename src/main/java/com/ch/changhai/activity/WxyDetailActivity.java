/*
 * Shows the detail screen for one wish item passed in through the launching intent. It fills the
 * header, images, sign-up state and counters from that item, then fetches the item's comment list
 * and liker list from the server. Likes, comments, replies, comment deletion, wish deletion and
 * sign-up each post a signed request built from the user id, a timestamp and a key derived from
 * both. On a response whose code is "101", each action updates the shared in-memory lists and the
 * master object's counters, then refreshes the adapters. Setting RESULT_OK tells the launching
 * screen that the item changed.
 */
package com.ch.changhai.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import butterknife.OnClick;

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
import com.ch.changhai.vo.RsWxyDetail;
import com.ch.changhai.vo.RsWxyList;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des 微心愿详情
 */

public class WxyDetailActivity extends BaseActivity implements HttpListener {
    /**
     * Request codes routed through the activity-level OnResponse. Only requests sent through
     * c2BHttpRequest arrive there; the per-action requests carry their own listeners and ignore
     * these codes.
     */
    private static final int REQ_LIKE = 101;
    private static final int REQ_COMMENT = 102;
    private static final int GET_COMMENT = 103;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivAgreeShow)
    ImageView ivAgreeShow;
    @BindView(R.id.tvAgreeShow)
    TextView tvAgreeShow;
    @BindView(R.id.relAgree)
    RelativeLayout relAgree;
    @BindView(R.id.ivComment)
    ImageView ivComment;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.imgHead)
    CircleImageView imgHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ckAgree)
    CheckBox ckAgree;

    @BindView(R.id.tv_signed_up_num)
    TextView tvSignedUpNum;

    @BindView(R.id.tv_signed_up_names)
    TextView tvSignedUpNames;

    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;

    @BindView(R.id.gridview_neighbor)
    MyGridView gridViewNeighbor;
    @BindView(R.id.gridview_like)
    MyGridView gridViewLike;
    @BindView(R.id.lvComments)
    MyListView lvComments;
    @BindView(R.id.line)
    View line;

    @BindView(R.id.rel_comment)
    RelativeLayout relComment;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.btnSendComment)
    Button btnSend;

    @BindView(R.id.rel_neighbor)
    RelativeLayout relNeighbor;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Item received from the previous screen. Its Master object drives every label here, and it is
     * changed locally after successful actions (join flag, like and comment counts), so later
     * reads in this screen see the updated values.
     */
    private RsWxyList.WxyBean dataBean;
    private CommentAdapter commentAdapter;
    private LikeHeadAdapter likeHeadAdapter;

    /**
     * Shared request object whose listener is this activity. The detail fetch and the like toggle
     * go through it, and their responses come back in OnResponse keyed by request code.
     */
    private C2BHttpRequest c2BHttpRequest;

    /**
     * Backing lists handed by reference to CommentAdapter and LikeHeadAdapter. Add to or remove
     * from these lists rather than replacing them, and call notifyDataSetChanged, so the views
     * keep following them.
     */
    private List<RsWxyDetail.CommentBean> commentData = new ArrayList<>();
    private List<RsWxyDetail.LikeDetailBean> likeDetailData = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_wxy_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("微心愿详情");

        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // The activity itself is the listener, so results of requests sent through this object
        // come back in OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);

        //获取上一页数据
        dataBean = (RsWxyList.WxyBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        //签名 时间戳
        String TIMESTAMP = System.currentTimeMillis() + "";
        // The key is derived from the user id and this same timestamp, so both are sent alongside
        // it.
        String FKEY = c2BHttpRequest.getKey(userId, TIMESTAMP);
        // The query carries the wish's RID. The response is handled under GET_COMMENT, which
        // appends comments and likers to the shared lists.
        String url = "http://203.0.113.10:8080/chcloud/appCommInformation/welfareListDetail.do?ID=" + dataBean.getMaster().getRID() +
                "&USERID=" + userId +
                "&FKEY=" + FKEY
                + "&TIMESTAMP=" + TIMESTAMP;
        c2BHttpRequest.getHttpResponse(url, GET_COMMENT);
    }

    @Override
    protected void initEvent() {
        //-----------填充数据-------------
        final RsWxyList.Master master = dataBean.getMaster();
        final String userId = PrefrenceUtils.getStringUser("userId", this);
        //头像
        Glide.with(this).load("http://203.0.113.10:8080/images/" + master.getHEADIMGURL()).centerCrop().error(R.mipmap
                .icon_myaccount_head_setting).into(imgHead);
        //时间
        tvDate.setText(Util.getData(master.getCREATEDATE()));
        //姓名
        tvName.setText(master.getUSERNAME());
        //标题
        tvTitle.setText(master.getTITLE());
        //内容
        tvContent.setText(master.getCONTENT());
        //邻图
        if (master.getIMAGES() != null && master.getIMAGES().trim().length() > 0) {
            // IMAGES is a comma-separated list of file names; for example "a.jpg,b.jpg" gives two
            // grid cells. The same array feeds the click handler, so a tapped position matches the
            // image shown.
            String[] urlList = master.getIMAGES().split(",");
            gridViewNeighbor.setVisibility(View.VISIBLE);
            gridViewNeighbor.setAdapter(new PhotoAdapter(this, urlList));
            gridViewNeighbor.setOnItemClickListener(new GridViewItemClick(this, urlList));
        } else {
            gridViewNeighbor.setVisibility(View.GONE);
        }

        //是否显示一键报名
        if (master.getTYPE() == 2) {
            // Only TYPE 2 shows the sign-up button together with the signed-up count and names;
            // every other type hides all three.
            tvSignUp.setVisibility(View.VISIBLE);
            tvSignedUpNum.setVisibility(View.VISIBLE);
            tvSignedUpNames.setVisibility(View.VISIBLE);
        } else {
            tvSignUp.setVisibility(View.GONE);
            tvSignedUpNum.setVisibility(View.GONE);
            tvSignedUpNames.setVisibility(View.GONE);
        }

        //根据结束参数设置报名状态
        if ("NO".equals(master.getENDFLAG())) {
            tvSignUp.setText("已结束");
            tvSignUp.setBackgroundResource(R.drawable.shape_round_gray);
        } else {
            if ("YES".equals(master.getJOINFLAG())) {
                tvSignUp.setText("已报名");
            } else {
                tvSignUp.setText("一键报名");
            }
            tvSignUp.setBackgroundResource(R.drawable.shape_round_blue);
        }

        // signNum stays 0 when POSTLIST is null, and in that case the names view keeps whatever
        // text the layout gave it.
        int signNum = 0;
        //报名人数
        if (master.getPOSTLIST() != null) {
            signNum = master.getPOSTLIST().size();
            //报名人员
            StringBuilder stringBuilder = new StringBuilder();
            // Each name, with a single space standing in for a null name, is followed by the
            // separator; names A and B build "A、B、".
            for (int i = 0; i < master.getPOSTLIST().size(); i++) {
                RsWxyList.SigningBean bean = master.getPOSTLIST().get(i);
                String userName = bean.getUSERNAME() == null ? " " : bean.getUSERNAME();
                stringBuilder.append(userName).append("、");
            }
            if (master.getPOSTLIST().size() > 0) {
                // Dropping the last character removes the trailing separator, turning "A、B、" into
                // "A、B". The size check keeps an empty builder from reaching substring(0, -1).
                tvSignedUpNames.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
            } else {
                tvSignedUpNames.setText("");
            }
        }
        // The string resource is formatted with signNum. The color span runs from index 3 up to
        // the first space found at or after index 4, so the formatted text must contain such a
        // space; otherwise indexOf returns -1 and setSpan throws.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getResources().getString(R.string
                .signed_up_num, signNum));
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 3,
                spannableStringBuilder.toString().indexOf(" ", 4), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSignedUpNum.setText(spannableStringBuilder);

        //评论数据
        commentAdapter = new CommentAdapter(this, commentData);
        // The adapter and the item-click listener both read commentData, so a row's position in
        // the list view is its index in the list.
        lvComments.setAdapter(commentAdapter);
        lvComments.setOnItemClickListener(new ListViewItemClick(commentData));
        //删除自己评论
        lvComments.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the author of a comment may delete it. A long press on anyone else's
                // comment returns false and is left unconsumed. userId must parse as an integer
                // here, or parseInt throws.
                final RsWxyDetail.CommentBean commentBean = commentData.get(position);
                if (commentBean.getUSERID() == Integer.parseInt(userId)) {
                    deleteComment(master, commentData, commentData.get(position));
                    return true;
                } else {
                    return false;
                }
            }
        });

        //点赞人头像数据
        likeHeadAdapter = new LikeHeadAdapter(this, likeDetailData);
        // This list starts empty; liker heads appear once the GET_COMMENT response fills
        // likeDetailData.
        gridViewLike.setAdapter(likeHeadAdapter);

        //点赞数
        if (master.getLIKEFLAG() == 0) {
            ckAgree.setChecked(false);
        } else {
            ckAgree.setChecked(true);
        }
        // The divider stays hidden until OnResponse finds at least one comment or liker.
        line.setVisibility(View.GONE);
        ckAgree.setText(master.getLIKECOUNT() + "");
        //评论数
        tvComment.setText(master.getCOMMENTCOUNT() + "");

        // 自己心愿显示删除按钮
        if (userId.equals(master.getUSERID())) {
            // The delete control appears only when the stored user id string equals the author's
            // USERID.
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }

        //点击删除删除自己心愿
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItem(dataBean);
            }
        });

        //设置监听
        ckAgree.setOnClickListener(new CheckBoxChecked());
        // Both comment controls use a type-1 listener, which opens the input for a top-level
        // comment rather than a reply.
        ivComment.setOnClickListener(new ListViewButtonOnClickListener(1));
        tvComment.setOnClickListener(new ListViewButtonOnClickListener(1));
    }

    /**
     * Sends a sign-up request for this wish through a private listener. The button is disabled as
     * soon as it is tapped, so repeat taps send nothing. It is enabled again only when the
     * response is null, cannot be parsed, or carries a code other than "101".
     */
    @OnClick(R.id.tv_sign_up)
    public void onViewClicked(View view) {
        final RsWxyList.Master master = dataBean.getMaster();
        switch (view.getId()) {
            case R.id.tv_sign_up:
                tvSignUp.setEnabled(false);
                if ("NO".equals(master.getENDFLAG())) {
                    return;
                }
                if ("YES".equals(master.getJOINFLAG())) {
                    return;
                }
                // A private listener keeps this response out of the activity-level OnResponse, so
                // the request code passed below is not matched there.
                C2BHttpRequest httpRequest = new C2BHttpRequest(this, new HttpListener() {
                    @Override
                    public void OnResponse(String response, int requestCode) {
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String code = jsonObject.getString("code");
                                // On code "101" the local master is marked joined and its RPERNUM
                                // goes up by one. The button stays disabled, and RESULT_OK lets
                                // the caller refresh its list.
                                if ("101".equals(code)) {
                                    master.setJOINFLAG("YES");
                                    master.setRPERNUM(master.getRPERNUM() + 1);
                                    tvSignUp.setText("已报名");
                                    ToastUtil.show(WxyDetailActivity.this, "已提交，请等待发布者审核", Toast.LENGTH_SHORT);
                                    tvSignUp.setEnabled(false);
                                    setResult(RESULT_OK);
                                } else {
                                    tvSignUp.setEnabled(true);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tvSignUp.setEnabled(true);
                            }
                        } else {
                            tvSignUp.setEnabled(true);
                        }
                    }
                });

                String userId = PrefrenceUtils.getStringUser("userId", this);
                RequestParams params = new RequestParams();
                //时间戳
                String time = System.currentTimeMillis() + "";
                // The key is computed from the same user id and timestamp that are sent in the
                // body.
                String key = httpRequest.getKey(userId, time);
                params.addBodyParameter("USERID", userId);
                params.addBodyParameter("WID", master.getRID() + "");
                params.addBodyParameter("FKEY", key);
                params.addBodyParameter("TIMESTAMP", time);

                String url = "http://203.0.113.10:8080/chcloud/appCommInformation/addWelfareUser.do?";
                httpRequest.postHttpResponse(url, params, 0x02);
                break;
        }
    }

    /**
     * 删除评论
     */
    private void deleteComment(final RsWxyList.Master masterBean, final List<RsWxyDetail.CommentBean> commentData, final
    RsWxyDetail.CommentBean item) {
        // Asks for confirmation, then posts the deletion with the comment's ID as RID and the
        // wish's RID as WID. Only a "101" response decrements COMMENTCOUNT, updates the counter
        // label and removes the row, so a failed request leaves the screen unchanged.
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("确定删除吗？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        C2BHttpRequest deleteHttpRequest = new C2BHttpRequest(WxyDetailActivity.this, new HttpListener() {
                            @Override
                            public void OnResponse(String response, int requestCode) {
                                if (response != null) {
                                    BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
                                    if (baseModel != null && baseModel.getCode().equals("101")) {
                                        masterBean.setCOMMENTCOUNT(masterBean.getCOMMENTCOUNT() - 1);
                                        tvComment.setText(masterBean.getCOMMENTCOUNT() + "");
                                        // Removes the element equal to item. The long-press
                                        // handler passes the element it took from commentData at
                                        // the pressed position, so the matching row disappears
                                        // after the refresh.
                                        commentData.remove(item);
                                        ToastUtil.show(WxyDetailActivity.this, "删除成功！", Toast.LENGTH_SHORT);
                                        commentAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });

                        String userId = PrefrenceUtils.getStringUser("userId", WxyDetailActivity.this);
                        //时间戳
                        String time = System.currentTimeMillis() + "";
                        String key = deleteHttpRequest.getKey(userId, time);

                        RequestParams params = new RequestParams();
                        params.addBodyParameter("RID", item.getID() + "");
                        params.addBodyParameter("USERID", userId);
                        params.addBodyParameter("WID", masterBean.getRID() + "");
                        params.addBodyParameter("FKEY", key);
                        params.addBodyParameter("TIMESTAMP", time);
                        String url = "http://203.0.113.10:8080/chcloud/appCommInformation/deleteComment.do?";
                        deleteHttpRequest.postHttpResponse(url, params, 0x04);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * ListView点击事件
     */
    class ListViewItemClick implements AdapterView.OnItemClickListener {
        /**
         * Same list instance as commentData, so position indexes exactly what the list view shows.
         */
        private List<RsWxyDetail.CommentBean> comments;
        /**
         * Read once, when initEvent creates this listener, and reused for every tap.
         */
        private String userId = PrefrenceUtils.getStringUser("userId", WxyDetailActivity.this);
        private String USERNAME = PrefrenceUtils.getStringUser("USERNAME", WxyDetailActivity.this);

        public ListViewItemClick(List<RsWxyDetail.CommentBean> data) {
            comments = data;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //获取需要回复评论人的id
            RsWxyDetail.CommentBean item = comments.get(position);
            //不能回复自己
            if (item.getUSERID() == Integer.parseInt(userId.trim())) {
                Toast.makeText(WxyDetailActivity.this, "不能回复自己", Toast.LENGTH_SHORT).show();
                return;
            }
            // Replying prepares the input box: focus, a watcher that recolors the send button, a
            // hint naming the replied user, and the soft keyboard.
            etComment.setFocusable(true);
            etComment.requestFocus();
            //设置输入框光标状态
            etComment.addTextChangedListener(commentWatcher);
            String hint = "回复 " + item.getUSERNAME();
            etComment.setHint(hint);
            //打开键盘
            InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            //显示评论输入框
            relComment.setVisibility(View.VISIBLE);
            // A type-2 listener carrying the tapped comment makes the send button post a reply
            // whose TOREPLYUSERID is that comment's author.
            btnSend.setOnClickListener(new ListViewButtonOnClickListener(2, item));

            //遮罩层
            relNeighbor.setVisibility(View.VISIBLE);
            // Tapping the overlay runs the rel_neighbor branch, which hides the input box, the
            // overlay and the keyboard.
            relNeighbor.setOnClickListener(new ListViewButtonOnClickListener(2));
        }

        //TextWatcher
        TextWatcher commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etComment.getText().length() < 1) {
                    btnSend.setTextColor(getResources().getColor(R.color.lightgray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text gives the plain background with gray text; any text switches to the
                // active background with white text.
                if (etComment.getText().length() < 1) {
                    btnSend.setBackground(getResources().getDrawable(R.drawable.btn_shape));
                    btnSend.setTextColor(getResources().getColor(R.color.lightgray));
                } else {
                    btnSend.setBackground(getResources().getDrawable(R.drawable.btn_shape_p));
                    btnSend.setTextColor(getResources().getColor(R.color.white));
                }
            }
        };
    }

    /**
     * 点赞
     */
    class CheckBoxChecked implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String userId = PrefrenceUtils.getStringUser("userId", WxyDetailActivity.this);
            //时间戳
            String time = System.currentTimeMillis() + "";
            final RsWxyList.Master master = dataBean.getMaster();
            //改变按钮状态
            ckAgree.setChecked(!ckAgree.isChecked());
            String key = c2BHttpRequest.getKey(userId, time);
            RequestParams params = new RequestParams();
            params.addBodyParameter("USERID", userId);
            params.addBodyParameter("RID", master.getRID() + "");
            params.addBodyParameter("FKEY", key);
            params.addBodyParameter("TIMESTAMP", time);

            String url = "http://203.0.113.10:8080/chcloud/appCommInformation/welfareLike?";
            // One request serves both like and unlike. OnResponse tells them apart by the message
            // text under REQ_LIKE.
            c2BHttpRequest.postHttpResponse(url, params, REQ_LIKE);
        }
    }

    /**
     * One listener class serves three views, chosen by the clicked view's id: the comment icons
     * open the input, the send button posts, and the overlay closes the input. Type 2 with
     * repliedComment turns the post into a reply, while type 1 posts a top-level comment.
     */
    class ListViewButtonOnClickListener implements View.OnClickListener {
        /**
         * Null for the one-argument constructor. It must be set for type 2, since its USERID and
         * USERNAME are read when sending.
         */
        RsWxyDetail.CommentBean repliedComment;
        private int type;

        public ListViewButtonOnClickListener(int type) {
            this.type = type;
        }

        public ListViewButtonOnClickListener(int type, RsWxyDetail.CommentBean comment) {
            this.type = type;
            this.repliedComment = comment;
        }

        @Override
        public void onClick(View v) {
            // Rebinding the overlay to this instance makes an overlay tap close the input through
            // the rel_neighbor branch, whichever type this instance has.
            relNeighbor.setOnClickListener(this);
            final String userId = PrefrenceUtils.getStringUser("userId", WxyDetailActivity.this);
            final String USERNAME = PrefrenceUtils.getStringUser("USERNAME", WxyDetailActivity.this);
            //打开键盘
            final InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            etComment.addTextChangedListener(commentWatcher);
            final RsWxyList.Master masterBean = dataBean.getMaster();
            switch (v.getId()) {
                case R.id.ivComment:
                case R.id.tvComment:
                    etComment.setFocusable(true);
                    etComment.requestFocus();
                    //设置输入框光标状态
                    etComment.setHint("说点什么吧...");
                    relComment.setVisibility(View.VISIBLE);
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    //遮罩层
                    relNeighbor.setVisibility(View.VISIBLE);

                    // The send button is bound to this same type-1 instance, so sending from here
                    // posts a top-level comment with TOREPLYUSERID 0.
                    btnSend.setOnClickListener(this);
                    break;
                case R.id.btnSendComment:
                    // Empty input returns without sending; text made only of spaces is still
                    // posted.
                    if (etComment.getText().toString().equals("")) {
                        return;
                    }

                    //评论
                    C2BHttpRequest commentHttpRequest = new C2BHttpRequest(WxyDetailActivity.this, new HttpListener() {
                        @Override
                        public void OnResponse(String response, int requestCode) {
                            //设置回复人
                            try {
                                // Any exception inside this block, including parse errors, shows
                                // the failure toast and returns, leaving the typed text and the
                                // input box open.
                                JSONObject jsonObject = new JSONObject(response);
                                String code = jsonObject.getString("code");
                                if (code.equals("101")) {
                                    // The new comment's ID comes from map.ID in the response. A
                                    // later long-press delete sends that ID as RID.
                                    int ID = jsonObject.getJSONObject("map").getInt("ID");
                                    RsWxyDetail.CommentBean item = new RsWxyDetail.CommentBean();
                                    // The local entry is built from the input text before the text
                                    // is cleared below, so the list shows the posted comment
                                    // without refetching.
                                    item.setCONTENTINFO(etComment.getText().toString());
                                    item.setUSERID(Integer.parseInt(userId.trim()));
                                    item.setUSERNAME(USERNAME);
                                    item.setWID(masterBean.getRID());
                                    if (type == 2) {
                                        item.setTOREPLYUSERID(repliedComment.getUSERID() + "");
                                        item.setTOREPLYUSERNAME(repliedComment.getUSERNAME());
                                    }
                                    item.setID(ID);
                                    item.setHEADIMGURL(PrefrenceUtils.getStringUser("photo", WxyDetailActivity.this));
                                    commentData.add(item);

                                    masterBean.setCOMMENTCOUNT(masterBean.getCOMMENTCOUNT() + 1);
                                    tvComment.setText(masterBean.getCOMMENTCOUNT() + "");
                                } else {
                                    ToastUtil.show(WxyDetailActivity.this, "评论失败", Toast.LENGTH_SHORT);
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.show(WxyDetailActivity.this, "评论失败", Toast.LENGTH_SHORT);
                                return;
                            }

                            // These steps run only on success, because both failure paths return
                            // earlier.
                            commentAdapter.notifyDataSetChanged();
                            etComment.setText("");
                            relComment.setVisibility(View.GONE);
                            relNeighbor.setVisibility(View.GONE);
                            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    });
                    //时间戳
                    String time = System.currentTimeMillis() + "";
                    String key = commentHttpRequest.getKey(userId, time);
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("RID", masterBean.getRID() + "");
                    params.addBodyParameter("USERID", userId);
                    params.addBodyParameter("CONTENT", etComment.getText().toString());
                    // Type 2 replies to repliedComment's author; any other type sends
                    // TOREPLYUSERID 0.
                    if (type == 2) {
                        params.addBodyParameter("TOREPLYUSERID", repliedComment.getUSERID() + "");
                    } else {
                        params.addBodyParameter("TOREPLYUSERID", "0");
                    }
                    params.addBodyParameter("FKEY", key);
                    params.addBodyParameter("TIMESTAMP", time);

                    String url = "http://203.0.113.10:8080/chcloud/appCommInformation/welfareComment?";
                    commentHttpRequest.postHttpResponse(url, params, 0x02);

                    break;
                case R.id.rel_neighbor:
                    relComment.setVisibility(View.GONE);
                    relNeighbor.setVisibility(View.GONE);
                    // Closing hides the keyboard through the window token, while the open path
                    // toggles it.
                    inputManager.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
                    break;
            }
        }

        TextWatcher commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etComment.getText().length() < 1) {
                    btnSend.setTextColor(getResources().getColor(R.color.lightgray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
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

    /**
     * 评论适配器
     */
    class CommentAdapter extends BaseAdapter {
        private Context context;
        private List<RsWxyDetail.CommentBean> comments;

        public CommentAdapter(Context context, List<RsWxyDetail.CommentBean> data) {
            this.context = context;
            this.comments = data;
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
            // Rows are recycled. A new row inflates the layout and stores a ViewHolder in its tag,
            // and a reused row takes the holder back from that tag.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.judge_disabuse_comment_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final RsWxyDetail.CommentBean item = comments.get(position);

            //头像
            Glide
                    .with(context)
                    .load("http://203.0.113.10:8080/images/" + item.getHEADIMGURL())
                    .into(viewHolder.rivHead);

            viewHolder.tvUserName.setText(item.getUSERNAME());
            viewHolder.tvContent.setText(item.getCONTENTINFO());
            // The reply parts are set visible or gone on every bind, so a recycled row never keeps
            // the previous comment's reply state. They show only when TOREPLYUSERNAME is non-null.
            if (item.getTOREPLYUSERNAME() != null) {
                viewHolder.tvReply.setVisibility(View.VISIBLE);
                viewHolder.tvFriendName.setVisibility(View.VISIBLE);
                viewHolder.tvFriendName.setText(item.getTOREPLYUSERNAME());
            } else {
                viewHolder.tvReply.setVisibility(View.GONE);
                viewHolder.tvFriendName.setVisibility(View.GONE);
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
                rivHead = (CircleImageView) view.findViewById(R.id.riv_head);
                tvUserName = (TextView) view.findViewById(R.id.tv_comment_username);
                tvReply = (TextView) view.findViewById(R.id.tv_reply);
                tvFriendName = (TextView) view.findViewById(R.id.tv_comment_friendname);
                tvContent = (TextView) view.findViewById(R.id.tv_comment_info);
            }
        }
    }

    /**
     * Grid adapter over the wish's image file names, each loaded under the images path. Copying
     * the array into a list keeps positions identical to GridViewItemClick's list, which is built
     * from the same array.
     */
    class PhotoAdapter extends BaseAdapter {
        private Context context;
        private List<String> imagesURL;

        public PhotoAdapter(Context context, String[] urlList) {
            this.context = context;
            imagesURL = new ArrayList<>();
            for (int i = 0; i < urlList.length; i++) {
                imagesURL.add(urlList[i]);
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
        public View getView(int i, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row and ignores convertView, so no grid cell is reused.
            View itemView = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
            ViewHolder holder = new ViewHolder(itemView);

            final String item = imagesURL.get(i);

            Glide.with(context).load("http://203.0.113.10:8080/images/" + item).centerCrop().into(holder
                    .ivPhoto);

            return itemView;
        }

        class ViewHolder {
            ImageView ivPhoto;

            public ViewHolder(View view) {
                ivPhoto = (ImageView) view.findViewById(R.id.iv_img);
            }
        }
    }

    /**
     * Builds full image URLs in array order and opens the pager at the tapped position, which
     * matches PhotoAdapter's index for the same array.
     */
    class GridViewItemClick implements AdapterView.OnItemClickListener {
        private List<String> imagesURL;
        private Context context;

        public GridViewItemClick(Context context, String[] urlList) {
            this.context = context;
            imagesURL = new ArrayList<>();
            for (int i = 0; i < urlList.length; i++) {
                imagesURL.add("http://203.0.113.10:8080/images/" + urlList[i]);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ImagePagerActivity.startImagePagerActivity(context, imagesURL, position);
        }
    }

    /**
     * Shows one head image per liker from the shared likeDetailData list, with the default head
     * icon when loading fails. Rows are recycled through a ViewHolder stored in the tag.
     */
    class LikeHeadAdapter extends BaseAdapter {
        private List<RsWxyDetail.LikeDetailBean> likeDetailList;
        private Context context;

        public LikeHeadAdapter(Context context, List<RsWxyDetail.LikeDetailBean> data) {
            this.context = context;
            this.likeDetailList = data;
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
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.like_head_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final RsWxyDetail.LikeDetailBean item = likeDetailList.get(position);

            //头像
            Glide.with(context).load("http://203.0.113.10:8080/images/" + item.getHEADIMGURL()).error(R.mipmap
                    .icon_myaccount_head_setting).centerCrop().into(holder.ivHead);

            return convertView;
        }

        class ViewHolder {
            ImageView ivHead;

            public ViewHolder(View view) {
                ivHead = (ImageView) view.findViewById(R.id.iv_img);
            }
        }
    }

    /**
     * Handles responses to requests sent through c2BHttpRequest; a null response is ignored for
     * every request code.
     */
    @Override
    public void OnResponse(String response, int requestCode) {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String USERNAME = PrefrenceUtils.getStringUser("USERNAME", this);
        if (response != null) {
            switch (requestCode) {
                case REQ_LIKE:
                    BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
                    if (baseModel != null && baseModel.getCode().equals("101")) {
                        RsWxyDetail.LikeDetailBean likeDetailBean = new RsWxyDetail.LikeDetailBean();
                        // The message text decides the direction. A like adds the current user's
                        // head and raises LIKECOUNT by one; an unlike removes that user's entry
                        // and lowers it by one. Any other message changes neither the list nor the
                        // count.
                        if ("点赞成功".equals(baseModel.getMsg())) {
                            likeDetailBean.setUSERID(Integer.parseInt(userId.trim()));
                            likeDetailBean.setUSERNAME(USERNAME);
                            likeDetailBean.setHEADIMGURL(PrefrenceUtils.getStringUser("photo", WxyDetailActivity.this));
                            likeDetailData.add(likeDetailBean);

                            dataBean.getMaster().setLIKECOUNT(dataBean.getMaster().getLIKECOUNT() + 1);
                            ckAgree.setChecked(true);
                        } else if ("取消点赞成功".equals(baseModel.getMsg())) {
                            // The break right after remove ends the loop before the iterator is
                            // used again, which would otherwise throw
                            // ConcurrentModificationException.
                            for (RsWxyDetail.LikeDetailBean item : likeDetailData) {
                                if (item.getUSERID() == Integer.parseInt(userId.trim())) {
                                    likeDetailData.remove(item);
                                    dataBean.getMaster().setLIKECOUNT(dataBean.getMaster().getLIKECOUNT() - 1);
                                    ckAgree.setChecked(false);
                                    break;
                                }
                            }
                        }
                        likeHeadAdapter.notifyDataSetChanged();
                        ckAgree.setText(dataBean.getMaster().getLIKECOUNT() + "");
                    }
                    // RESULT_OK is set for every non-null like response, whatever its code.
                    setResult(RESULT_OK);
                    break;
                case GET_COMMENT:
                    // Comments come from data and likers from data2. Each list is appended to, and
                    // its adapter refreshed, only when that part is present.
                    RsWxyDetail detail = DataPaser.json2Bean(response, RsWxyDetail.class);
                    if (detail != null && detail.getCode().equals("101")) {
                        if (detail.getData() != null) {
                            commentData.addAll(detail.getData());
                            commentAdapter.notifyDataSetChanged();
                        }

                        if (detail.getData2() != null) {
                            likeDetailData.addAll(detail.getData2());
                            likeHeadAdapter.notifyDataSetChanged();
                        }

                        // The divider becomes visible once either list has entries; this code
                        // never hides it again.
                        if (commentData.size() > 0 || likeDetailData.size() > 0) {
                            line.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 删除心愿
     */
    public void deleteItem(final RsWxyList.WxyBean item) {
        // Confirms, then posts the wish's RID with a signed key. On code "101" it sets RESULT_OK
        // and closes the screen; on any other outcome only the dialog closes and the screen stays.
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("确定删除吗？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        C2BHttpRequest deleteHttpRequest = new C2BHttpRequest(WxyDetailActivity.this, new HttpListener() {
                            @Override
                            public void OnResponse(String response, int requestCode) {
                                if (response != null) {
                                    BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
                                    if (baseModel != null && baseModel.getCode().equals("101")) {
                                        ToastUtil.show(WxyDetailActivity.this, "删除成功！", Toast.LENGTH_SHORT);
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }
                            }
                        });

                        String userId = PrefrenceUtils.getStringUser("userId", WxyDetailActivity.this);
                        //时间戳
                        String time = System.currentTimeMillis() + "";
                        String key = deleteHttpRequest.getKey("" + userId, time);

                        RequestParams params = new RequestParams();
                        params.addBodyParameter("RID", item.getMaster().getRID() + "");
                        params.addBodyParameter("USERID", userId);
                        params.addBodyParameter("FKEY", key);
                        params.addBodyParameter("TIMESTAMP", time);
                        String url = "http://203.0.113.10:8080/chcloud/appCommInformation/deleteWel.do?";
                        deleteHttpRequest.postHttpResponse(url, params, 0x03);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

}
