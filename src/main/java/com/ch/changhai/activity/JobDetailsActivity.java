/*
 * Shows one job posting passed in from the list screen and lets the viewer apply or call the
 * poster, or lets the poster delete it. initData reads the posting from the "JOB" intent extra and
 * fills the text views. initEvent and the click handlers then compare its USERID with the stored
 * user id to decide what each button does. Applying first fetches the user's resumes (request 1),
 * shows them in a bottom dialog and posts the chosen one (request 2); deleting sends request 3.
 * OnResponse handles all three replies and sets JobActivity.isRefresh after a successful
 * application or delete so the list reloads.
 */
package com.ch.changhai.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.MyResumeAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsJob;
import com.ch.changhai.vo.RsResume;
import com.lidroid.xutils.http.RequestParams;

/**
 * 类描述：招聘信息详情
 */
public class JobDetailsActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.tv_jobName)
    TextView tvJobName;
    @BindView(R.id.tv_job_send)
    TextView tvJobSend;
    @BindView(R.id.tv_job_salary)
    TextView tvJobSalary;
    @BindView(R.id.tv_job_city)
    TextView tvJobCity;
    @BindView(R.id.tv_job_experience)
    TextView tvJobExperience;
    @BindView(R.id.tv_job_education)
    TextView tvJobEducation;
    @BindView(R.id.tv_job_character)
    TextView tvJobCharacter;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_desc_content)
    TextView tvDescContent;
    @BindView(R.id.tv_zwfl)
    TextView tvZwfl;
    @BindView(R.id.tv_company_introduce)
    TextView tvCompanyIntroduce;
    @BindView(R.id.tv_job_pnumber)
    TextView tvJobPnumber;
    @BindView(R.id.tv_job_realname)
    TextView tvJobRealname;
    @BindView(R.id.tv_job_mobile)
    TextView tvJobMobile;
    @BindView(R.id.iv_list)
    ImageView ivList;
    @BindView(R.id.tv_job_call)
    TextView tvJobCall;
    @BindView(R.id.tv_job_number)
    TextView tvJobNumber;
    /**
     * The posting shown on this screen. It is set in initData and read by every later handler, so
     * those handlers need initData to have run first.
     */
    private RsJob.Job job;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Last resume list returned by request 1. showResumeDialog and its item clicks index into its
     * data.
     */
    RsResume rsMyResume;
    /**
     * Resume picker, rebuilt on each showResumeDialog call. It is dismissed by its close icon or
     * once a resume is chosen.
     */
    private Dialog resumeDialog;
    private View dialogView;
    private ListView lvResume;


    @Override
    protected boolean isNeedToolBar() {
        // Declines the base toolbar. The regis_back icon in this layout closes the screen instead.
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(this, 0xFF18388C, 1);
        // Reads back the row object JobActivity put under the same key.
        job = (RsJob.Job) getIntent().getSerializableExtra("JOB");
        tvJobName.setText(job.getJOB());
        tvJobSalary.setText(job.getSALARY());
        tvJobCity.setText(job.getCITY());
        tvJobExperience.setText(job.getJOBEXPERIENCE());
        tvJobEducation.setText(job.getEDUCATION());
        tvJobCharacter.setText(job.getJOBCHARACTER());
        tvCompanyAddress.setText(job.getPLACE());
        tvDescContent.setText(job.getJOBDESCRIPTION());
        tvZwfl.setText(job.getWELFARE());
        tvCompanyIntroduce.setText(job.getCOMPANYBRIEF());
        // TextUtils.isEmpty covers both null and empty, so either shows "0人" rather than a bare
        // suffix.
        if (TextUtils.isEmpty(job.getNUMBER())) {
            tvJobPnumber.setText("0人");
        } else {
            tvJobPnumber.setText(job.getNUMBER() + "人");
        }

        tvJobRealname.setText(job.getREALNAME());
        tvJobMobile.setText(job.getMOBILE());
    }

    @Override
    protected void initEvent() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        // There are three cases. The poster sees both buttons greyed but still enabled, and
        // onViewClicked answers their clicks with a toast. A job whose STATE is "Y" gets a
        // disabled grey apply button. Any other job gets an enabled red apply button.
        if (String.valueOf(job.getUSERID()).equals(userId)) {
            tvJobSend.setBackground(getResources().getDrawable(R.drawable.huise_item_background));
            tvJobCall.setBackground(getResources().getDrawable(R.drawable.huise_item_background));
            tvJobCall.setTextColor(getResources().getColor(R.color.white));
        } else if ("Y".equals(job.getSTATE())) {
            tvJobSend.setEnabled(false);
            tvJobSend.setBackground(getResources().getDrawable(R.drawable.huise_item_background));
        } else {
            tvJobSend.setEnabled(true);
            tvJobSend.setBackground(getResources().getDrawable(R.drawable.red_click_bg));
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_job_details;
    }

    @OnClick({R.id.tv_job_send, R.id.regis_back, R.id.tv_job_call, R.id.iv_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_job_send:

                // Applying to one's own posting is refused. When TY_STATE is not "1", the user is
                // offered TyMeInfoActivity instead. Only when TY_STATE is "1" is the resume list
                // requested.
                String userId = PrefrenceUtils.getStringUser("userId", this);
                final String TY_STATE = PrefrenceUtils.getStringUser("TY_STATE", this);
                if (String.valueOf(job.getUSERID()).equals(userId)) {
                    ToastUtil.showMessage(JobDetailsActivity.this, "不能给自己投递简历哟");
                } else {
                    if ("1".equals(TY_STATE)) {
                        //查询简历
                        String USERID = PrefrenceUtils.getStringUser("userId", this);
                        String TIMESTAMP = System.currentTimeMillis() + "";
                        String FKEY = c2BHttpRequest.getKey(USERID + "", TIMESTAMP);

                        String url = "http://203.0.113.10:8080/chcloud/appGovernment/listResumesByUserId?" +
                                "USERID=" + USERID +
                                "&FKEY=" + FKEY +
                                "&TIMESTAMP=" + TIMESTAMP;
                        // Request id 1 sends the reply to OnResponse, which either opens the
                        // resume picker or offers to create a resume.
                        c2BHttpRequest.getHttpResponse(url, 1);
                    } else {
                        final CommonHintDialog dialog = new CommonHintDialog(this, R.style.dialog, -1);
                        dialog.setTitle("您尚未校验身份，是否前往身份校验？");
                        dialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                            @Override
                            public void getChoiceData(int flag) {
                                // The flag is not examined, so every callback from the dialog
                                // opens TyMeInfoActivity.
                                Intent intent = new Intent(JobDetailsActivity.this, TyMeInfoActivity.class);
                                startActivity(intent);
                            }
                        });
                        dialog.show();
                        dialog.getSure().setText("前往校验");
                        dialog.getSure().setTextColor(getResources().getColor(R.color.orange));
                    }
                }


                break;
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_job_call:
                String userId2 = PrefrenceUtils.getStringUser("userId", this);
                // The poster cannot contact themselves. Anyone else gets showDialog, which shows
                // the name and number before dialling.
                if (String.valueOf(job.getUSERID()).equals(userId2)) {
                    ToastUtil.showMessage(JobDetailsActivity.this, "不能联系自己哟");
                } else {
                    showDialog();
                }
                break;
            case R.id.iv_list:
                // The menu offers delete_job. Attaching its listener after show() still works,
                // because the listener is only consulted when an item is tapped. Returning false
                // leaves the click unconsumed.
                PopupMenu popupMenu = new PopupMenu(this, view);
                popupMenu.getMenuInflater().inflate(R.menu.popupmenu_send_job_item, popupMenu.getMenu());
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.delete_job:
                                showDeleteJob();
                                break;
                        }
                        return false;
                    }
                });
                break;

        }

    }

    /**
     * Builds a full-width dialog at the bottom of the screen that lists rsMyResume's resumes. It
     * must only be called after a request-1 reply with code 101 has set rsMyResume. Picking a
     * resume posts it and closes the dialog.
     */
    private void showResumeDialog() {
        //dialog布局
        resumeDialog = new Dialog(this, R.style.dialog);
        dialogView = LayoutInflater.from(this).inflate(R.layout.send_resume_dialog, null);
        resumeDialog.setContentView(dialogView);

        ImageView ivClose = (ImageView) dialogView.findViewById(R.id.iv_close);
        lvResume = (ListView) dialogView.findViewById(R.id.lv_resume);

        MyResumeAdapter myResumeAdapter = new MyResumeAdapter(this, rsMyResume.getData(), 2);
        lvResume.setAdapter(myResumeAdapter);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resumeDialog.dismiss();
            }
        });

        lvResume.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row index maps straight into rsMyResume's data, the same list the adapter
                // was given.
                final RsResume.myResume myResume = rsMyResume.getData().get(i);

                // Sent as a POST form with the signed key and timestamp, as in the other requests,
                // plus the chosen resume's RID and this job's JID. Request id 2 routes the reply
                // to the application branch of OnResponse.
                RequestParams params = new RequestParams();
                String userId = PrefrenceUtils.getStringUser("userId", JobDetailsActivity.this);
                String TIMESTAMP = System.currentTimeMillis() + "";
                String FKEY = c2BHttpRequest.getKey(userId + "", TIMESTAMP);

                params.addBodyParameter("FKEY", FKEY);
                params.addBodyParameter("TIMESTAMP", TIMESTAMP);
                params.addBodyParameter("USERID", userId);
                params.addBodyParameter("RID", myResume.getRID() + "");
                params.addBodyParameter("JID", job.getJID() + "");
                c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appGovernment/postResume?", params, 2);

                // Closed right after sending, without waiting for the reply. Success or failure is
                // reported only by a later toast.
                resumeDialog.dismiss();
            }
        });

        Window window = resumeDialog.getWindow();
        // MATCH_PARENT width with bottom gravity makes the dialog span the screen width at the
        // bottom. Touching outside does not close it, so the user leaves through the close icon or
        // by choosing a resume.
        window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle_animation);
        resumeDialog.setCanceledOnTouchOutside(false);
        resumeDialog.show();

    }

    //删除
    private void showDeleteJob() {
        // Sends the same delete request as the list screen's long press, with request id 3.
        // Nothing is sent until the user confirms, and a successful reply closes this screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(JobDetailsActivity.this);
        builder.setMessage("确定删除该职位吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //执行删除
                String USERID = PrefrenceUtils.getStringUser("userId", JobDetailsActivity.this);
                String TIMESTAMP = System.currentTimeMillis() + "";
                String FKEY = c2BHttpRequest.getKey(USERID + "", TIMESTAMP);

                String url = "http://203.0.113.10:8080/chcloud/appGovernment/deleteJob?" +
                        "USERID=" + USERID +
                        "&JID=" + job.getJID() +
                        "&FKEY=" + FKEY +
                        "&TIMESTAMP=" + TIMESTAMP;
                c2BHttpRequest.getHttpResponse(url, 3);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    //显示dialog
    public void showDialog() {
        // Shows the poster's name as the title and the mobile number as the message. Confirming
        // opens the dialer with the number filled in through ACTION_DIAL, which does not place the
        // call itself. The empty cancel listener only lets the button dismiss the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(JobDetailsActivity.this);
        builder.setTitle(job.getREALNAME() + "：");
        builder.setMessage(job.getMOBILE());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + job.getMOBILE()));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.create().show();
    }

    @Override
    public void OnResponse(String response, int requestId) {
        // Null replies are ignored for every request id.
        if (response != null) {
            switch (requestId) {
                case 1:
                    rsMyResume = DataPaser.json2Bean(response, RsResume.class);
                    if (rsMyResume != null) {
                        // Code "101" means the resume list came back and the picker opens. Any
                        // other code shows the server message and offers to open MyResume to
                        // create a resume.
                        if (rsMyResume.getCode().equals("101")) {
                            showResumeDialog();
                        } else {
                            Toast.makeText(this, rsMyResume.getMsg(), Toast.LENGTH_SHORT).show();
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("温馨提示");
                            builder.setMessage("您还没有创建简历，是否去创建简历？");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(JobDetailsActivity.this, MyResume.class));
                                }
                            });
                            builder.setNegativeButton("取消", null);
                            builder.show();
                        }
                    }
                    break;

                case 2://投递简历
                    BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);

                    if (baseModel != null) {
                        if (baseModel.getCode().equals("101")) {
                            ToastUtil.showMessage(this, baseModel.getMsg());
                            // Success marks the list screen stale, so it reloads from page 1 when
                            // it resumes. A failure only shows the message.
                            JobActivity.isRefresh = true;
                        } else {
                            ToastUtil.showMessage(this, baseModel.getMsg());
                        }
                    }
                    break;

                case 3://删除职位
                    BaseModel deleteModel = DataPaser.json2Bean(response, BaseModel.class);

                    if (deleteModel != null) {
                        ToastUtil.showMessage(this, deleteModel.getMsg());
                        // The message is shown for any parsed reply. Only code "101" marks the
                        // list for reload and closes this screen; otherwise the user stays on the
                        // details.
                        if ("101".equals(deleteModel.getCode())) {
                            JobActivity.isRefresh = true;
                            finish();
                        }
                    }
                    break;
            }
        }
    }
}
