/*
 * Displays one posted job, received as the serializable extra "sendJob", in read-only text views.
 * A popup menu on the list icon either opens the edit screen with the same job or asks to confirm
 * deletion. Deletion sends a signed deleteJob request. Any non-null reply shows the server
 * message, closes this screen and sets SendJobActivity.isRefresh, so the job list reloads when it
 * resumes.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsSendJobList;

public class SendJobDetails extends BaseActivity implements HttpListener {

    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.iv_list)
    ImageView ivList;
    @BindView(R.id.tv_jobName)
    TextView tvJobName;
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
    @BindView(R.id.tv_company_introduce)
    TextView tvCompanyIntroduce;
    @BindView(R.id.tv_job_contact)
    TextView tvJobContact;
    @BindView(R.id.tv_job_number)
    TextView tvJobNumber;
    @BindView(R.id.iv_job_city)
    ImageView ivJobCity;
    @BindView(R.id.iv_job_experience)
    ImageView ivJobExperience;
    @BindView(R.id.iv_job_education)
    ImageView ivJobEducation;
    @BindView(R.id.iv_job_character)
    ImageView ivJobCharacter;
    @BindView(R.id.tv_job_pnumber)
    TextView tvJobPnumber;
    @BindView(R.id.tv_job_realname)
    TextView tvJobRealname;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_job_mobile)
    TextView tvJobMobile;

    private RsSendJobList.SendJobList job;

    private C2BHttpRequest c2BHttpRequest;

    /**
     * Filled in initData from the intent extra. The edit intent and the delete request both read
     * it later.
     */
    private RsSendJobList.SendJobList sendJobList;

    @Override
    protected int getContentView() {
        return R.layout.activity_send_job_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    /**
     * No toolbar is used here. The layout's own regis_back image closes the screen instead.
     */
    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void initData() {
        // Relies on the caller putting a SendJobList under "sendJob". SendJobActivity does this on
        // item click, and every field below is read from this object.
        sendJobList = (RsSendJobList.SendJobList) getIntent().getSerializableExtra("sendJob");

        tvJobName.setText(sendJobList.getJOB());
        tvJobSalary.setText(sendJobList.getSALARY());
        tvJobCity.setText(sendJobList.getCITY());
        tvJobExperience.setText(sendJobList.getJOBEXPERIENCE());
        tvJobEducation.setText(sendJobList.getEDUCATION());
        tvJobCharacter.setText(sendJobList.getJOBCHARACTER());
        tvCompanyAddress.setText(sendJobList.getPLACE());
        tvDescContent.setText(sendJobList.getJOBDESCRIPTION());
        // The company name and its brief are joined with no separator between them.
        tvCompanyIntroduce.setText(sendJobList.getCOMPANYNAME() + sendJobList.getCOMPANYBRIEF());

        // Both a null and an empty count show "0人", so the label never reads just "人".
        if (TextUtils.isEmpty(sendJobList.getNUMBER())) {
            tvJobPnumber.setText("0人");
        } else {
            tvJobPnumber.setText(sendJobList.getNUMBER() + "人");
        }
        tvJobRealname.setText(sendJobList.getREALNAME());
        tvJobMobile.setText(sendJobList.getMOBILE());
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_list, R.id.regis_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_list:
                // The popup is anchored to the tapped icon. Attaching its item listener after show
                // still works, because a choice can only happen later.
                PopupMenu popupMenu = new PopupMenu(this, view);
                MenuInflater menuInflater = popupMenu.getMenuInflater();
                menuInflater.inflate(R.menu.popupmenu_send_job, popupMenu.getMenu());
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.edit_job: //编辑该职位
                                Intent intent = new Intent(SendJobDetails.this, EditSendJobNextActivity.class);
                                intent.putExtra("editSendJob", sendJobList);
                                startActivity(intent);
                                break;
                            case R.id.delete_job://删除该职位
                                showDeleteJob();
                                break;
                        }

                        return false;
                    }
                });
                break;
            case R.id.regis_back:
                finish();
                break;
        }
    }

    /**
     * The job is deleted only after the user confirms. Cancel just dismisses the dialog.
     */
    private void showDeleteJob() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定删除该职位吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String userId = PrefrenceUtils.getStringUser("userId", SendJobDetails.this);
                String time = System.currentTimeMillis() + "";
                String token = c2BHttpRequest.getKey(userId + "", time);
                String url = "http://203.0.113.10:8080/chcloud/appGovernment/deleteJob" + "?USERID=" + userId + "&JID=" + sendJobList.getJID() + "&FKEY=" + token + "&TIMESTAMP=" + time;
                // The request code is not checked in OnResponse, since this screen sends only this
                // one request.
                c2BHttpRequest.getHttpResponse(url, 1);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    public void OnResponse(String msg, int requestCode) {
        // Every non-null reply, success or failure, shows the message and closes the screen.
        if (msg != null) {
            BaseModel baseModel = DataPaser.json2Bean(msg, BaseModel.class);
            Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
            finish();
            // The flag is set after calling finish, which does not stop this method.
            // SendJobActivity then sees the flag in onResume and fetches the list again.
            SendJobActivity.isRefresh = true;
        }
    }
}
