/*
 * Binds RsWxyList.WxyBean entries to list rows: each row shows the poster's avatar, name, company,
 * date, title, content, sign-up counts and deadline. Each row also wires buttons that post
 * sign-up, like and delete requests through C2BHttpRequest. All three requests send the current
 * user id read from preferences, a millisecond timestamp and a key built from both. Each response
 * handler changes the shared Master object or the data list, then calls notifyDataSetChanged so
 * getView rebinds rows from the updated model. The context must be an Activity, because every
 * request helper is built with it cast to Activity.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.activity.ImagePagerActivity;
import com.ch.changhai.activity.WxyDetailActivity;
import com.ch.changhai.activity.WxySigningActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsWxyList;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.lidroid.xutils.http.RequestParams;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WXYAdapter extends BaseAdapter {
    private Context context;
    private List<RsWxyList.WxyBean> data;
    /**
     * When false, the signer-name row is always hidden; when true, it is shown only to the poster
     * of an item that has at least one signer.
     */
    private boolean showSigningInfo = false;

    public WXYAdapter(Context context, List<RsWxyList.WxyBean> data, boolean showSigningInfo) {
        this.context = context;
        this.data = data;
        this.showSigningInfo = showSigningInfo;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A holder is created only for a newly inflated row; a recycled row reuses the holder from
        // its tag, so every view touched below must be reset on each bind or it keeps the previous
        // item's state.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.wxy_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Read on every bind and captured by the click listeners; the equals calls further down
        // are made on this value, so they assume a stored user id is present.
        final String userId = PrefrenceUtils.getStringUser("userId", context);
        final RsWxyList.WxyBean item = data.get(i);
        final RsWxyList.Master master = item.getMaster();
        // The avatar URL is the image base path plus the stored file name; the same string is
        // handed to the image pager when the avatar is tapped.
        final String url = "http://203.0.113.10:8080/images/" + master.getHEADIMGURL();
        Glide.with(context).load(url).into(viewHolder.imgHead);
        viewHolder.tvName.setText(master.getUSERNAME());
        viewHolder.tvOrigin.setText(master.getCOMPANYNAME());
        viewHolder.tvDate.setText(Util.getData(master.getADDDATE()));
        final ViewHolder holder = viewHolder;
        viewHolder.tvTitle.setText(master.getTITLE());
        // TYPE 1 hides the title prefix, the sign-up button and the sign-up counts; any other type
        // shows all three again, which a recycled row needs.
        if (master.getTYPE() == 1) {
            viewHolder.tvTitlePerfix.setVisibility(View.GONE);
            viewHolder.tvSignUp.setVisibility(View.GONE);
            viewHolder.llSignUpInfo.setVisibility(View.GONE);
        } else {
            viewHolder.tvTitlePerfix.setVisibility(View.VISIBLE);
            viewHolder.tvSignUp.setVisibility(View.VISIBLE);
            viewHolder.llSignUpInfo.setVisibility(View.VISIBLE);
        }
        // ENDFLAG "NO" selects the ended text on a grey background; otherwise JOINFLAG "YES" shows
        // the joined text and anything else shows the sign-up text, both on blue. The sign-up
        // click handler tests the same two flags, so the label and the click behaviour stay in
        // step.
        if ("NO".equals(master.getENDFLAG())) { // 已结束
            viewHolder.tvSignUp.setText("已结束");
            viewHolder.tvSignUp.setBackgroundResource(R.drawable.shape_round_gray);
        } else {
            if ("YES".equals(master.getJOINFLAG())) {  // 已报名
                viewHolder.tvSignUp.setText("已报名");
            } else {
                viewHolder.tvSignUp.setText("一键报名");
            }
            viewHolder.tvSignUp.setBackgroundResource(R.drawable.shape_round_blue);
        }
        viewHolder.tvContent.setText(master.getCONTENTINFO());
        // PERNUM arrives as text: null or empty counts as 0, otherwise it is parsed, e.g. "20"
        // gives 20; text that is not a number makes parseInt throw NumberFormatException.
        int signNum = 0;
        if (!TextUtils.isEmpty(master.getPERNUM()))
            signNum = Integer.parseInt(master.getPERNUM());
        // Fills the sign_up_info string resource with RPERNUM as the first argument and the parsed
        // PERNUM as the second.
        viewHolder.tvSignUpInfo.setText(context.getResources().
                getString(R.string.sign_up_info, Integer.valueOf(master.getRPERNUM()), signNum));
        viewHolder.tvDeadLine.setText("报名截止：" + master.getENDDATE());
        /**
         * 签名人员信息
         */
        if (showSigningInfo) {
            List<RsWxyList.SigningBean> postlist = item.getMaster().getPOSTLIST();
            // Shown only for the poster's own item with a non-empty POSTLIST; every other branch
            // hides the row explicitly, because a recycled row may still have it visible.
            if (postlist != null && postlist.size() > 0) {
                if (userId.equals(master.getUSERID())) {
                    viewHolder.llSigningInfo.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder();
                    // Appends "、" after every name, then the substring drops the final separator:
                    // signers A and B build "A、B、", which becomes "A、B"; a null name contributes
                    // an empty entry between separators.
                    for (int j = 0; j < postlist.size(); j++) {
                        RsWxyList.SigningBean signingBean = postlist.get(j);
                        builder.append((signingBean.getUSERNAME() == null ? "" : signingBean.getUSERNAME()) + "、");
                    }
                    viewHolder.tvSigningInfo.setText(builder.substring(0, builder.length() - 1));
                } else {
                    viewHolder.llSigningInfo.setVisibility(View.GONE);
                }
            } else {
                viewHolder.llSigningInfo.setVisibility(View.GONE);
            }
        } else {
            viewHolder.llSigningInfo.setVisibility(View.GONE);
        }
        // Set on every row, but it opens the signer screen only when the current user is the
        // poster; POSTLIST goes into the bundle as a Serializable under "data", so the list
        // instance must be serializable or the cast throws.
        viewHolder.llSigningInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userId != null && item.getMaster().getUSERID() != null) {
                    if (userId.equals(item.getMaster().getUSERID())) {
                        Intent intent = new Intent(context, WxySigningActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", (Serializable) item.getMaster().getPOSTLIST());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            }
        });
        // 发布人是自己才可以删除
        if (userId.equals(master.getUSERID())) { // 是自己
            viewHolder.tvDelete.setVisibility(View.VISIBLE);
        } else { // 不是自己
            viewHolder.tvDelete.setVisibility(View.GONE);
        }
        viewHolder.ckAgree.setText(master.getLIKECOUNT() + "");
        if (master.getLIKEFLAG() == 0) { // 没有点赞
            viewHolder.ckAgree.setChecked(false);
        } else { // 已经点赞
            viewHolder.ckAgree.setChecked(true);
        }
        viewHolder.tvComment.setText(master.getCOMMENTCOUNT() + "");
        // 一键报名
        viewHolder.tvSignUp.setEnabled(true);
        viewHolder.tvSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("NO".equals(master.getENDFLAG()) || "YES".equals(master.getJOINFLAG())) { // 活动已结束或已报名
                    return;
                }
                // Only a JSON body whose "code" is "101" counts as success: JOINFLAG becomes "YES"
                // and the rows rebind, so the button shows the joined text and later taps return
                // early. A null body, another code or unparsable JSON leave the model unchanged
                // and re-enable the button.
                C2BHttpRequest http = new C2BHttpRequest((Activity) context, new HttpListener() {
                    @Override
                    public void OnResponse(String result, int requestCode) {
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (("101").equals(jsonObject.getString("code"))) { // 提交成功
                                    master.setJOINFLAG("YES");
                                    ToastUtil.show(context, "已提交，请等待发布者审核", Toast.LENGTH_SHORT);
                                    notifyDataSetChanged();
                                    holder.tvSignUp.setEnabled(false);
                                } else { // 提交失败
                                    holder.tvSignUp.setEnabled(true);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                holder.tvSignUp.setEnabled(true);
                            }
                        } else {
                            holder.tvSignUp.setEnabled(true);
                        }
                    }
                });
                // Posts USERID, the item's RID as WID, and FKEY, which the request helper builds
                // from the user id and this same timestamp, so both fields must come from one
                // value; request code 2 identifies this call to the listener.
                RequestParams params = new RequestParams();
                String timeStamp = System.currentTimeMillis() + "";
                String key = http.getKey(userId, timeStamp);
                params.addBodyParameter("USERID", userId);
                params.addBodyParameter("WID", master.getRID() + "");
                params.addBodyParameter("FKEY", key);
                params.addBodyParameter("TIMESTAMP", timeStamp);
                http.postHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/addWelfareUser.do?",
                        params, 2);
            }
        });
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation dialog and the delete request both live in deleteItem.
                deleteItem(item);
            }
        });
        // A new CheckBoxChecked is attached on each bind, replacing the one left by the row's
        // previous item, and captures this holder and position.
        viewHolder.ckAgree.setOnClickListener(new CheckBoxChecked(viewHolder, i));
        // The comment icon and the comment count both open the detail screen with the whole item
        // passed as the "data" extra.
        viewHolder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WxyDetailActivity.class);
                intent.putExtra("data", item);
                context.startActivity(intent);
            }
        });
        viewHolder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WxyDetailActivity.class);
                intent.putExtra("data", item);
                context.startActivity(intent);
            }
        });
        viewHolder.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the image pager with the avatar URL as a one-element array, starting at
                // index 0.
                ImagePagerActivity.startImagePagerActivity(context, new String[]{url}, 0);
            }
        });
        return view;
    }

    /**
     * Shows a confirmation dialog, and only the positive button sends the delete. When the
     * response parses and has code "101", the same object is removed from the adapter's list and
     * the rows rebind; any other outcome leaves the list unchanged and shows nothing. The negative
     * button's empty handler only lets the dialog close.
     */
    public void deleteItem(final RsWxyList.WxyBean item) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage("确定删除吗？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        C2BHttpRequest http = new C2BHttpRequest((Activity) context, new HttpListener() {
                            @Override
                            public void OnResponse(String result, int requestCode) {
                                if (result != null) {
                                    BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
                                    if (model != null) {
                                        if (model.getCode().equals("101")) {
                                            data.remove(item);
                                            notifyDataSetChanged();
                                            ToastUtil.show(context, "删除成功！", Toast.LENGTH_SHORT);
                                        }
                                    }
                                }
                            }
                        });
                        // The user id is read again at the moment of the tap; RID names the post,
                        // and request code 3 marks this call.
                        String userId = PrefrenceUtils.getStringUser("userId", context);
                        String timeStamp = System.currentTimeMillis() + "";
                        String key = http.getKey(userId + "", timeStamp);
                        RequestParams params = new RequestParams();
                        params.addBodyParameter("RID", item.getMaster().getRID() + "");
                        params.addBodyParameter("USERID", userId);
                        params.addBodyParameter("FKEY", key);
                        params.addBodyParameter("TIMESTAMP", timeStamp);
                        http.postHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/deleteWel.do?",
                                params, 3);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).show();
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated and then reused through
     * the view tag.
     */
    class ViewHolder {
        CircleImageView imgHead;
        TextView tvName;
        TextView tvDate;
        TextView tvContent;
        ImageView ivComment;
        TextView tvComment;
        CheckBox ckAgree;
        TextView tvDelete;
        TextView tvOrigin;
        TextView tvTitle;
        TextView tvTitlePerfix;
        TextView tvSignUp;
        LinearLayout llSignUpInfo;
        TextView tvSignUpInfo;
        TextView tvDeadLine;
        TextView tvSigningInfo;
        LinearLayout llSigningInfo;

        public ViewHolder(View view) {
            imgHead = (CircleImageView) view.findViewById(R.id.imgHead);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
            ivComment = (ImageView) view.findViewById(R.id.ivComment);
            tvComment = (TextView) view.findViewById(R.id.tvComment);
            ckAgree = (CheckBox) view.findViewById(R.id.ckAgree);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete);
            tvOrigin = (TextView) view.findViewById(R.id.tv_origin);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitlePerfix = (TextView) view.findViewById(R.id.tv_title_perfix);
            tvSignUp = (TextView) view.findViewById(R.id.tv_sign_up);
            llSignUpInfo = (LinearLayout) view.findViewById(R.id.ll_sign_up_info);
            tvSignUpInfo = (TextView) view.findViewById(R.id.tv_sign_up_info);
            tvDeadLine = (TextView) view.findViewById(R.id.tv_deadline);
            tvSigningInfo = (TextView) view.findViewById(R.id.tv_signing_names);
            llSigningInfo = (LinearLayout) view.findViewById(R.id.ll_signing_info);
        }
    }

    /**
     * Like-box click handler; it keeps the position rather than the item, so it reads
     * data.get(position) at the time of the tap.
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
            final String userId = PrefrenceUtils.getStringUser("userId", context);
            final RsWxyList.WxyBean dataBean = data.get(position);
            final RsWxyList.Master master = dataBean.getMaster();
            // A CheckBox has already toggled itself before its click listener runs, so this flips
            // it back; the box only changes once the server confirms and notifyDataSetChanged
            // rebinds it from LIKEFLAG.
            holder.ckAgree.setChecked(!holder.ckAgree.isChecked());
            String timeStamp = System.currentTimeMillis() + "";
            C2BHttpRequest http = new C2BHttpRequest((Activity) context, new HttpListener() {
                @Override
                public void OnResponse(String result, int requestCode) {
                    if (result != null) {
                        BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
                        if (model != null) {
                            // Code "101" alone does not say which way the like went, so the
                            // message text decides. The like message sets LIKEFLAG to 1 and adds
                            // one, e.g. 4 becomes 5; the cancel message sets 0 and subtracts one.
                            // Any other message changes nothing but still rebinds.
                            if (model.getCode().equals("101")) { // 成功
                                if ("点赞成功".equals(model.getMsg())) {
                                    dataBean.getMaster().setLIKEFLAG(1);
                                    dataBean.getMaster().setLIKECOUNT(dataBean.getMaster().getLIKECOUNT() + 1);
                                } else if ("取消点赞成功".equals(model.getMsg())) {
                                    dataBean.getMaster().setLIKEFLAG(0);
                                    dataBean.getMaster().setLIKECOUNT(dataBean.getMaster().getLIKECOUNT() - 1);
                                }
                                notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
            // Signed the same way as sign-up and delete: FKEY comes from the user id and this
            // timestamp, and request code 1 marks this call.
            String key = http.getKey(userId, timeStamp);
            RequestParams params = new RequestParams();
            params.addBodyParameter("USERID", userId);
            params.addBodyParameter("RID", master.getRID() + "");
            params.addBodyParameter("FKEY", key);
            params.addBodyParameter("TIMESTAMP", timeStamp);
            http.postHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/welfareLike?", params, 1);
        }
    }
}
