/*
 * Shows the signed-in user's profile, lets the user edit it, and sends each edit to the server.
 * Field values are read from the stored user preferences into a UserInfo snapshot on every resume.
 * Choices made in bottom sheets or the date dialog change that snapshot, and then the whole record
 * is posted. A successful reply writes the fields back to preferences before the screen reloads.
 * The avatar follows a separate path: image picker, file upload on a worker thread, and then the
 * stored photo id is replaced. A one-time highlight points at the ID card row until it is
 * dismissed.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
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
import com.ch.changhai.guideview.Guide;
import com.ch.changhai.guideview.GuideBuilder;
import com.ch.changhai.guideview.SimpleComponent;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.BottomSheetPW;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.MemberInfoModel;
import com.ch.changhai.vo.UserInfo;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.ImageSelector;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Receives network replies through OnResponse and bottom-sheet selections through onPWItemClick.
 * The integer request code (1 for the avatar upload, 2 for a profile update) tells the two kinds
 * of reply apart.
 */
public class MemberInfoActivity extends BaseActivity implements HttpListener   , BottomSheetPW.OnItemClickListener {
    @BindView(R.id.iv_head_image)
    ImageView ivHeadImage;
    @BindView(R.id.rel_head_image)
    RelativeLayout relHeadImage;
    @BindView(R.id.iv_nickName)
    ImageView ivNickName;
    @BindView(R.id.rel_nickName)
    RelativeLayout relNickName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.rel_sex)
    RelativeLayout relSex;
    @BindView(R.id.iv_birthday)
    ImageView ivBirthday;
    @BindView(R.id.rel_birthday)
    RelativeLayout relBirthday;
    @BindView(R.id.iv_education)
    ImageView ivEducation;
    @BindView(R.id.rel_education)
    RelativeLayout relEducation;
    @BindView(R.id.iv_number)
    ImageView ivNumber;
    @BindView(R.id.rel_number)
    RelativeLayout relNumber;
    @BindView(R.id.iv_evaluation)
    ImageView ivEvaluation;
    @BindView(R.id.rel_evaluation)
    RelativeLayout relEvaluation;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.civ_head_image)
    CircleImageView civHeadImage;
    @BindView(R.id.iv_job)
    ImageView ivJob;
    @BindView(R.id.rel_job)
    RelativeLayout relJob;
    @BindView(R.id.tv_job)
    TextView tvJob;


    /**
     * Copies of the stored preference values, refreshed by each initData call and used to build
     * userInfo.
     */
    private String userId;
    private String realName;
    private String idCard;
    private String sex;
    private String headImgUrl;
    private String signature;
    private String userName;
    private String birthday;
    private String education;
    private String job;
    private String userPhone;
    /**
     * Snapshot that the edit actions change and that updateUserInfo sends. initData replaces it
     * with a new object, so edits that were never saved are lost on the next reload.
     */
    private UserInfo userInfo;

    /**
     * Built in init with this activity as the listener, so its replies arrive in OnResponse.
     */
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Views must be bound before initData or initEvent touch them.
        ButterKnife.bind(this);
        setTitle("我的信息");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this,this);
    }

    /**
     * Rebuilds the snapshot and every label from preferences. It runs on each onResume and after
     * both kinds of server reply, so the screen always shows what is stored, not what was last
     * picked.
     */
    @Override
    protected void initData() {
        headImgUrl = PrefrenceUtils.getStringUser("photo", MemberInfoActivity.this);
        userId  = PrefrenceUtils.getStringUser("userId",this);
        realName = PrefrenceUtils.getStringUser("REALNAME",MemberInfoActivity.this);
        idCard = PrefrenceUtils.getStringUser("IDCARD",this);
        userPhone = PrefrenceUtils.getStringUser("MOBILE",this);
        sex = PrefrenceUtils.getStringUser("SEX",this);
        birthday = PrefrenceUtils.getStringUser("BIRTHDATE",this);
        education = PrefrenceUtils.getStringUser("EDUCATION",this);
        job = PrefrenceUtils.getStringUser("JOB",this);
        signature = PrefrenceUtils.getStringUser("SIGNATURE",this);
        userName = PrefrenceUtils.getStringUser("USERNAME",this);
        userInfo = new UserInfo(userId,realName,userName,idCard,headImgUrl,sex,birthday,education,job,signature,userPhone);
        // A stored photo value of "0" skips loading, so the circle image keeps whatever it already
        // shows.
        if (!headImgUrl.equals("0")) {
            // The stored value is a file name that is appended to the image base path.
            Glide.with(this).load("http://203.0.113.1:8080/images/" +  headImgUrl).into(civHeadImage);
        }
        tvNickName.setText(userName);
        tvEducation.setText(education);
        tvSex.setText(sex);
        tvBirthday.setText(birthday);
        tvEvaluation.setText(signature);
        tvMobile.setText(userPhone);
        tvJob.setText(job);
        tvRealname.setText(realName);
        tvRelIdCard.setText(idCard);
    }

    @Override
    protected void initEvent() {

        // The flag stays false until the guide's onDismiss stores true, so the highlight reappears
        // on every visit until it is dismissed once.
        boolean iDCardGuided = (boolean) PrefrenceUtils.get(this, "IDCARD_GUIDED", false);
        if (!iDCardGuided) {
            // Posting to the row defers showGuide until the row's queued work runs, after the
            // current layout pass has given the anchor its position.
            relRelIdCard.post(new Runnable() {
                @Override
                public void run() {
                    showIDCardGuideView(R.layout.layout_guide_home_down, relRelIdCard);
                }
            });
        }
    }

    /**
     * Other screens opened from here (name, real name, ID card, signature) change the stored
     * values, so reloading on resume picks up their edits.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private ImageConfig imageConfig;
    /**
     * Each row and its text view share one case, so a tap on either does the same thing.
     */
    @OnClick({R.id.civ_head_image, R.id.rel_head_image, R.id.tv_nickName, R.id.rel_nickName, R.id.tv_sex, R.id.rel_sex, R.id.tv_birthday, R.id.rel_birthday, R.id.tv_education, R.id.rel_education, R.id.tv_mobile, R.id.rel_number, R.id.tv_evaluation, R.id.rel_evaluation,R.id.tv_job,R.id.rel_job,R.id.rel_relName,R.id.tv_realname,R.id.rel_relIdCard,R.id.tv_relIdCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_relIdCard:
            case R.id.tv_relIdCard:
                Intent intent = new Intent(this,UpdateIdCardActivity.class);
                // The snapshot is handed over as an extra, and the other screen edits the value
                // there.
                intent.putExtra("userInfo",userInfo);
                this.startActivity(intent);
                break;
            case R.id.rel_relName:
            case R.id.tv_realname:
                //真实姓名
                Intent realNameIntent = new Intent(this,UpdateRealNameActivity.class);
                realNameIntent.putExtra("userInfo",userInfo);
                this.startActivity(realNameIntent);
                break;
            case R.id.rel_job:
            case R.id.tv_job:
                // Chosen entries arrive in onPWItemClick, which looks at the id of the view passed
                // here to decide which field the entry belongs to.
                List<String> jobs = new ArrayList<>();
                jobs.add("计算机/互联网/通信");
                jobs.add("生产/工艺/制造");
                jobs.add("医疗/护理/制药");
                jobs.add("金融/银行/投资/保险");
                jobs.add("商业/服务业/个体经营");
                jobs.add("文化/广告/传媒");
                jobs.add("律师/法务");
                jobs.add("教育/培训");
                jobs.add("公务员/行政/事业单位");
                jobs.add("模特");
                jobs.add("空姐");
                jobs.add("学生");
                jobs.add("其他职业");
                new BottomSheetPW(this, view, jobs).setListener(this);
                break;
            case R.id.civ_head_image:
            case R.id.rel_head_image:
                // The picker is limited to one image, cropped square to 200 by 200, and camera
                // capture is enabled. Request code 1 is the value onActivityResult checks.
                imageConfig = new ImageConfig.Builder(new GlideLoader())
                        // 如果在4.4以上，则修改状态栏颜色 （默认黑色）
                        .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                        // 标题的背景颜色 （默认黑色）
                        .titleBgColor(getResources().getColor(R.color.colorPrimary))
                        // 提交按钮字体的颜色  （默认白色）
                        .titleSubmitTextColor(getResources().getColor(R.color.white))
                        // 标题颜色 （默认白色）
                        .titleTextColor(getResources().getColor(R.color.white))
                        // 开启单选   （默认为多选）
                        .singleSelect()
                        // 裁剪（singleSelect 为单选模式下才可用）
                        .crop(1, 1, 200, 200)
                        // 开启拍照功能 （默认关闭）
                        .showCamera()
                        // 请求码，在 onActivityResult 中对应
                        .requestCode(1)
                        .build();
        ImageSelector.open(MemberInfoActivity.this, imageConfig);   //开启图片选择器
                break;
            case R.id.tv_nickName:
            case R.id.rel_nickName:
                //用户名
                Intent nickNameIntent = new Intent(this,NickNameActivity.class);
                // NickNameActivity serves both text fields: index 1 with this title edits the user
                // name, and index 2 (below) edits the signature.
                nickNameIntent.putExtra("title","用户名");
                nickNameIntent.putExtra("index",1);
                nickNameIntent.putExtra("userInfo",userInfo);
                startActivity(nickNameIntent);
                break;
            case R.id.tv_sex:
            case R.id.rel_sex:
                List<String> sexes = new ArrayList<>();
                sexes.add("男");
                sexes.add("女");
                sexes.add("保密");
                new BottomSheetPW(this, view, sexes).setListener(this);
                break;
            case R.id.rel_birthday:
            case R.id.tv_birthday:
                showDateDialog();
                break;
            case R.id.rel_education:
            case R.id.tv_education:
                List<String> educations = new ArrayList<>();
                educations.add("博士后");
                educations.add("博士");
                educations.add("研究生");
                educations.add("本科");
                educations.add("大专");
                educations.add("高中");
                educations.add("中学");
                educations.add("小学及以下");
                new BottomSheetPW(this, view, educations).setListener(this);
                break;
            case R.id.tv_mobile:
            case R.id.rel_number:
                // The mobile number is only shown; taps just show a toast and nothing is changed.
                Toast.makeText(this,"暂不支持修改手机号码",Toast.LENGTH_SHORT).show();
                break;
            case R.id.rel_evaluation:
            case R.id.tv_evaluation:
                //个性签名
                Intent signatureIntent = new Intent(this,NickNameActivity.class);
                signatureIntent.putExtra("title","个性签名");
                signatureIntent.putExtra("index",2);
                signatureIntent.putExtra("userInfo",userInfo);
                startActivity(signatureIntent);
                break;
        }
    }

    private void showDateDialog() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        // With no stored birthday the picker starts at 1 January 1999. DatePicker months are
        // zero-based, so 0 means January.
        if (userInfo.getBirthday() == null || userInfo.getBirthday().equals("")){
            datePicker.updateDate(1999, 0, 1);
        }
        // Capping the picker at the current time prevents a future birthday.
        datePicker.setMaxDate(new Date().getTime());
        dialog.setView(view);
        dialog.setTitle("生日选择");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // getMonth is zero-based, hence the +1. For example, year 1999, month 0, day 1
                // gives "1999年1月1日", and that same string goes to the label and to the snapshot.
                tvBirthday.setText(datePicker.getYear() + "年" + (datePicker.getMonth() + 1) + "月" + datePicker.getDayOfMonth() + "日");
                userInfo.setBirthday(datePicker.getYear() + "年" + (datePicker.getMonth() + 1) + "月" + datePicker.getDayOfMonth() + "日");
                // The label changes right away, but the reload after the reply puts back the
                // stored value if the server rejects it.
                updateUserInfo(userInfo);
            }
        });
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }


    @BindView(R.id.iv_relName)
    ImageView ivRelName;
    @BindView(R.id.rel_relName)
    RelativeLayout relRelName;
    @BindView(R.id.iv_relIdCard)
    ImageView ivRelIdCard;
    @BindView(R.id.rel_relIdCard)
    RelativeLayout relRelIdCard;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.tv_relIdCard)
    TextView tvRelIdCard;

    /**
     * Posts every field of the snapshot, not only the one that changed, so the server receives the
     * full record each time. Request code 2 routes the reply to the update branch of OnResponse.
     */
    public void updateUserInfo(UserInfo userInfo) {

        RequestParams params = new RequestParams();
        String timestamp = "" + System.currentTimeMillis();
        // The key is derived from the user id and this timestamp. The same timestamp string is
        // then sent as TIMESTAMP, so the two stay paired.
        String key = c2BHttpRequest.getKey(userInfo.getUserId() + "", timestamp);
        params.addBodyParameter("USERID", userInfo.getUserId());
        params.addBodyParameter("USERNAME", userInfo.getUserName());
        params.addBodyParameter("HEADIMGURL", userInfo.getHeadImgUrl());
        params.addBodyParameter("SEX", userInfo.getSex());
        params.addBodyParameter("BIRTHDATE", userInfo.getBirthday());
        // Education is kept in the snapshot's school field, and onPWItemClick writes the chosen
        // education there.
        params.addBodyParameter("EDUCATION", userInfo.getSchool());
        params.addBodyParameter("JOB", userInfo.getJob());
        params.addBodyParameter("SIGNATURE", userInfo.getSignature());
        params.addBodyParameter("REALNAME", userInfo.getRealName());
        params.addBodyParameter("IDCARD", userInfo.getIdCard());
        params.addBodyParameter("FKEY", key);
        params.addBodyParameter("TIMESTAMP", timestamp);
        c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appcity/perfectAppUser", params, 2);
    }

    /**
     * The loading dialog is dismissed first for every reply, including the upload that sendProt
     * started. A null response does nothing further.
     */
    @Override
    public void OnResponse(String response, int requsetCode) {
        Util.dismissLoadDialog();
        if (response != null) {
            switch (requsetCode) {
                // Upload reply: on code "101" the returned rid becomes the stored photo, and
                // initData reloads the avatar from it. Any other code only shows the server
                // message.
                case 1: {
                    MemberInfoModel memberInfoModel = DataPaser.json2Bean(response, MemberInfoModel.class);
                    if (memberInfoModel != null) {
                        if ("101".equals(memberInfoModel.getCode())) {
                            PrefrenceUtils.saveUser("photo", memberInfoModel.getRid(), MemberInfoActivity.this);
                            ToastUtil.showMessage(this, memberInfoModel.getMsg());
                            initData();
                        } else {
                            ToastUtil.showMessage(this, memberInfoModel.getMsg());
                        }
                    }
                }
                break;
                case 2: {
                    MemberInfoModel updateModel = DataPaser.json2Bean(response, MemberInfoModel.class);
                    // Only on code "101" are the edited fields copied from the snapshot into
                    // preferences. Photo and mobile are not written in this branch.
                    if (updateModel != null && "101".equals(updateModel.getCode())) {
                    PrefrenceUtils.saveUser("REALNAME",userInfo.getRealName(),MemberInfoActivity.this);
                    PrefrenceUtils.saveUser("USERNAME",userInfo.getUserName(),MemberInfoActivity.this);
                    PrefrenceUtils.saveUser("IDCARD",userInfo.getIdCard(),MemberInfoActivity.this);
                    PrefrenceUtils.saveUser("SEX",userInfo.getSex(),MemberInfoActivity.this);
                    PrefrenceUtils.saveUser("BIRTHDATE",userInfo.getBirthday(),MemberInfoActivity.this);
                    PrefrenceUtils.saveUser("EDUCATION",userInfo.getSchool(),MemberInfoActivity.this);
                    PrefrenceUtils.saveUser("JOB",userInfo.getJob(),MemberInfoActivity.this);
                    PrefrenceUtils.saveUser("SIGNATURE",userInfo.getSignature(),MemberInfoActivity.this);
                    } else if (updateModel != null) {
                        ToastUtil.showMessage(this, updateModel.getMsg());
                    }
                    // The reload runs whether the update succeeded or failed. After a failure, the
                    // labels and snapshot revert to the stored values.
                    initData();
                }
                break;


            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择结果回调
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            // Single-select mode means the first path is the chosen image.
            File file = new File(pathList.get(0));
            // A path whose file does not exist is ignored, and no upload is started.
            if (file.exists()) {
                sendProt(file);
            }
        }
    }


    /**
     * 发送请求
     *
     * @param file
     */
    private void sendProt(final File file) {
        // The dialog opened here is dismissed in OnResponse when the upload reply arrives.
        Util.showLoadDialog(this, "请求中，请稍后...");
        // The multipart request is built and posted on a new thread, not on the UI thread.
        new Thread() {
            @Override
            public void run() {
                RequestParams requestParams = new RequestParams();
                // The user id is read again from preferences here instead of using the field.
                String userId = PrefrenceUtils.getStringUser("userId", MemberInfoActivity.this);
                String timestamp = "" + System.currentTimeMillis();
                // Same scheme as updateUserInfo: the key comes from the user id and the timestamp
                // sent alongside it.
                requestParams.addBodyParameter("FKEY", c2BHttpRequest.getKey(userId + "", timestamp));
                requestParams.addBodyParameter("TIMESTAMP", timestamp);
                requestParams.addBodyParameter("file", file, "image/jpg");
                requestParams.addBodyParameter("USERID", userId);
                c2BHttpRequest.setShow(false);
                c2BHttpRequest.postHttpResponse( "http://203.0.113.1:8080/chcloud/appcity/addUserHeader.do",
                        requestParams, 1);
            }
        }.start();
    }

    /**
     * The view is the one given to BottomSheetPW, so its id names the field, and the position
     * indexes the list that was shown. For example, position 1 of the sex list stores "女". The
     * update is posted after any selection.
     */
    @Override
    public void onPWItemClick(View view, List<String> data, int position, long id) {
        String item = data.get(position);
        switch (view.getId()) {
            case R.id.rel_education:
            case R.id.tv_education:
                userInfo.setSchool(item);
                break;
            case R.id.rel_sex:
            case R.id.tv_sex:
                userInfo.setSex(item);
                break;
            case R.id.rel_job:
            case R.id.tv_job:
                userInfo.setJob(item);
                break;
        }
        updateUserInfo(userInfo);
    }
    /**
     * Builds a translucent overlay (alpha 150) that highlights the anchor with rounded corners.
     * Touches outside it are disabled.
     */
    private void showIDCardGuideView(int layoutId, View anchor) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(anchor)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(5)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }
            @Override
            public void onDismiss() {
                // Dismissal is the only place the guided flag is stored, which ends the repeat
                // display.
                PrefrenceUtils.put(MemberInfoActivity.this, "IDCARD_GUIDED", true);
            }
        });
        final SimpleComponent component = new SimpleComponent();
        component.setFitPosition(32);
        component.setAnchor(2);
        component.setLayout(layoutId);
        builder.addComponent(component);
        final Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(this);
        // The texts and the button handler are applied to the component after show has been
        // called.
        component.setTextViewText(R.id.tv_description, "填写身份证，可获得50积分哦");
        component.setTextViewText(R.id.tv_getit, "立即前往");
        component.setViewClickListener(R.id.tv_getit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guide.dismiss();
                // The guide's button opens the same ID card screen as tapping the row, passing the
                // current snapshot.
                Intent intent = new Intent(MemberInfoActivity.this,UpdateIdCardActivity.class);
                intent.putExtra("userInfo",userInfo);
                startActivity(intent);
            }
        });
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_member_info;
    }
}
