/*
 * Shows one resume passed in the 'resume' extra: init reads it, initData copies its thirteen
 * fields into text views, and the edit button hands the same object to EditResumeActivity.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.vo.RsResume;

/** One of the user's resumes (from MyResume); "编辑" opens EditResumeActivity with it. */
public class ResumeDetails extends BaseActivity {

    /**
     * Set once in init from the intent and read by initData and the edit button; it is not
     * reloaded afterwards.
     */
    private RsResume.myResume resume;

    @Override
    protected int getContentView() {
        return R.layout.jobs_activity_resume_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("简历详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // initData dereferences this directly, so the extra must hold a RsResume.myResume.
        resume = (RsResume.myResume) getIntent().getSerializableExtra("resume");
    }

    /**
     * A getter that returns null leaves its TextView empty.
     */
    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(resume.getRESUMENAME());
        ((TextView) findViewById(R.id.tv_name)).setText(resume.getREALNAME());
        ((TextView) findViewById(R.id.tv_sex)).setText(resume.getSEX());
        ((TextView) findViewById(R.id.tv_age)).setText(resume.getAGE());
        ((TextView) findViewById(R.id.tv_education)).setText(resume.getEDUCATION());
        ((TextView) findViewById(R.id.tv_phone)).setText(resume.getMOBILE());
        ((TextView) findViewById(R.id.tv_email)).setText(resume.getEMAIL());
        ((TextView) findViewById(R.id.tv_job)).setText(resume.getJOBCHARACTER());
        ((TextView) findViewById(R.id.tv_jobExeperice)).setText(resume.getJOBEXPERIENCE());
        ((TextView) findViewById(R.id.tv_qiuzhi)).setText(resume.getJOB());
        ((TextView) findViewById(R.id.tv_saraly)).setText(resume.getSALARY());
        ((TextView) findViewById(R.id.tv_city)).setText(resume.getCITY());
        ((TextView) findViewById(R.id.tv_introduce)).setText(resume.getEVALUATION());
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResumeDetails.this, EditResumeActivity.class);
                // Sent under the key 'editResume', not 'resume'.
                intent.putExtra("editResume", resume);
                startActivity(intent);
                // Closes the details right after starting the editor, so Back from the editor
                // skips this screen.
                finish();
            }
        });
    }
}
