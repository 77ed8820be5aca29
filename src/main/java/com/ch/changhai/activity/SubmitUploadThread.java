/*
 * Posts the volunteer application as a multipart form from a background thread. The photo at
 * headPath goes in the "file" part and each other value is read from the activity's views. The
 * request is then signed with FKEY and TIMESTAMP and handed to SubmitUploadCallback.
 */
package com.ch.changhai.activity;

import com.ch.changhai.util.PrefrenceUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

class SubmitUploadThread extends Thread {
    /**
     * Fields and views are read straight from this activity, so headPath and the form must be
     * filled before the thread starts.
     */
    final ApplyToBeZhiYZActivity activity;

    SubmitUploadThread(ApplyToBeZhiYZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Timeouts: 15 seconds to connect, 20 seconds each for writing the body and reading the
        // reply.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // headPath must name the picked photo; the file is read when OkHttp writes the body, not
        // here.
        File file = new File(activity.headPath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        String userId = PrefrenceUtils.getStringUser("userId", activity.getApplicationContext());
        String timestamp = System.currentTimeMillis() + "";
        // Same key scheme as the activity, with a fresh timestamp that is also sent as TIMESTAMP.
        String key = activity.c2BHttpRequest.getKey("" + userId, timestamp);
        builder.addFormDataPart("NAME", activity.etName.getText().toString());
        builder.addFormDataPart("SEX", activity.tvSex.getText().toString());
        builder.addFormDataPart("BIRTHDAY", activity.tvBirthday.getText().toString());
        builder.addFormDataPart("NATION", activity.etNation.getText().toString());
        builder.addFormDataPart("POLITICAL", activity.selectPolitical + "");
        builder.addFormDataPart("EDU", activity.tvEducation.getText().toString());
        builder.addFormDataPart("JOB", activity.tvJob.getText().toString());
        builder.addFormDataPart("ADDRESS", activity.etCurResidentialAddress.getText().toString());
        builder.addFormDataPart("ID_CARD", activity.etRelIdCard.getText().toString());
        builder.addFormDataPart("MOBILE", activity.etMobile.getText().toString());
        builder.addFormDataPart("EMERGENCY_CONTACT", activity.etEmergencyContact.getText().toString());
        builder.addFormDataPart("EMERGENCY_TEL", activity.etEmergencyTel.getText().toString());
        builder.addFormDataPart("DEPARTID", activity.tvOrganization.getText().toString());
        builder.addFormDataPart("INTRODUCTION", activity.etIntroduction.getText().toString());
        builder.addFormDataPart("FKEY", key);
        builder.addFormDataPart("TIMESTAMP", timestamp);
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url("http://203.0.113.10:8080/chcloud/appVolunteers/toBeVolunteer.do?")
                .post(requestBody)
                .build();
        // enqueue returns at once and OkHttp runs the call on its own threads, so this thread ends
        // after building the request; SubmitUploadCallback receives the outcome.
        mOkHttpClient.newCall(request).enqueue(new SubmitUploadCallback(this));
    }
}
