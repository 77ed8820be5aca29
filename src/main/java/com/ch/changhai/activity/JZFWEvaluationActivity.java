/*
 * Lets the user score the workers and the company of the order named by the ORDERNUM extra, attach
 * images, and submit the evaluation. initData fetches the order's details, and OnResponse copies
 * every company's WORKERLIST into workerData and the companies into companyData. Both lists are
 * shared by reference with the two adapters. onActivityResult stores picked image paths on the
 * worker whose index is the request code. On submit, every field is validated. A background thread
 * then builds a multipart form with a JSON DATA part and the image files and posts it with OkHttp.
 * The result is reported on the UI thread, and the activity finishes with RESULT_OK when the
 * server returns code "101".
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.JZFWEvaluationAdapter;
import com.ch.changhai.adapter.JZFWEvaluationCompanyAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsJZFWChooseWorker;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class JZFWEvaluationActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_worker)
    ListView lvWorker;
    @BindView(R.id.lv_company)
    ListView lvCompany;
    JZFWEvaluationAdapter workerAdapter;
    JZFWEvaluationCompanyAdapter companyAdapter;
    /**
     * Taken from the launching Intent and sent in both the detail request and the submit form.
     */
    private String ORDERNUM;
    private C2BHttpRequest c2BHttpRequest;
    private List<RsJZFWChooseWorker.ChooseWorker> companyData;
    private List<RsJZFWChooseWorker.WorkerBean> workerData;
    /**
     * Receives one empty list per worker after each load response.
     */
    private List<List<String>> pathData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private String PIC = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_jzfw_evaluation;
    }

    @Override
    protected boolean isNeedToolBar() {
        // The base toolbar is turned off, and the layout's own regis_back view handles going back.
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        ORDERNUM = getIntent().getStringExtra("ORDERNUM");
        c2BHttpRequest = new C2BHttpRequest(this, JZFWEvaluationActivity.this);
        companyData = new ArrayList<>();
        workerData = new ArrayList<>();
        pathData = new ArrayList<>();
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", JZFWEvaluationActivity.this);
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId + "", timestamp);
        // STATE=1 is sent with the order number, and request id 1 routes the reply to OnResponse.
        String url = "http://203.0.113.10:8080/chcloud/appHomeMarking/orderDetaillistAll?USERID=" + userId + "&ORDERNUM=" + ORDERNUM + "&STATE=1&FKEY=" + key + "&TIMESTAMP=" + timestamp;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        // The adapters get the same list objects that OnResponse fills, so notifyDataSetChanged is
        // enough to show the loaded rows.
        workerAdapter = new JZFWEvaluationAdapter(JZFWEvaluationActivity.this, workerData);
        companyAdapter = new JZFWEvaluationCompanyAdapter(JZFWEvaluationActivity.this, companyData);
        lvWorker.setAdapter(workerAdapter);
        lvCompany.setAdapter(companyAdapter);
    }

    @OnClick({R.id.regis_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_submit:
                // Validation runs in list order and stops at the first problem. For each worker,
                // the three scores are checked before the comment, and then each company's score
                // is checked. TextUtils.isEmpty treats both null and "" as missing.
                for (RsJZFWChooseWorker.WorkerBean workerBean : workerData) {
                    if (TextUtils.isEmpty(workerBean.getTAIDUSCORE()) || TextUtils.isEmpty(workerBean.getZHILIANGSCORE())
                            || TextUtils.isEmpty(workerBean.getMANYIDUSCORE())) {
                        ToastUtil.show(JZFWEvaluationActivity.this, workerBean.getWORKERNAME() + "还有评分未评哦!", Toast.LENGTH_SHORT);
                        return;
                    }
                    if (TextUtils.isEmpty(workerBean.getCONTENT())) {
                        ToastUtil.show(JZFWEvaluationActivity.this, "还有评价未填哦!", Toast.LENGTH_SHORT);
                        return;
                    }
                }
                for (RsJZFWChooseWorker.ChooseWorker chooseWorker : companyData) {
                    if (TextUtils.isEmpty(chooseWorker.getCOMPANYSCORE())) {
                        ToastUtil.show(JZFWEvaluationActivity.this, "还未对" + chooseWorker.getCOMPANYNAME() + "评分哦!", Toast.LENGTH_SHORT);
                        return;
                    }
                }

                // The dialog is opened on the UI thread. The catch, failure and response branches
                // below each dismiss it through runOnUiThread.
                Util.showLoadDialog(JZFWEvaluationActivity.this, "请求中,请稍候...");

                // Building the form touches files and JSON, so it runs off the main thread, and
                // the call itself is also asynchronous through enqueue.
                new Thread() {
                    @Override
                    public void run() {
                        // Connect timeout is 15 s, and write and read timeouts are 20 s each.
                        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                .connectTimeout(15, TimeUnit.SECONDS)
                                .writeTimeout(20, TimeUnit.SECONDS)
                                .readTimeout(20, TimeUnit.SECONDS)
                                .build();
                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM);
                        try {
                            JSONObject jsonObject = new JSONObject();
                            JSONArray jsonArray = new JSONArray();
                            // Worker JSON objects are added in workerData order. The index i also
                            // chooses the file part name for that worker's images.
                            for (int i = 0; i < workerData.size(); i++) {
                                RsJZFWChooseWorker.WorkerBean workerBean = workerData.get(i);
                                JSONObject workerJson = new JSONObject();
                                workerJson.put("TAIDUSCORE", workerBean.getTAIDUSCORE());
                                workerJson.put("ZHILIANGSCORE", workerBean.getZHILIANGSCORE());
                                workerJson.put("MANYIDUSCORE", workerBean.getMANYIDUSCORE());
                                workerJson.put("CONTENT", workerBean.getCONTENT());
                                workerJson.put("RID", workerBean.getRID());
                                jsonArray.put(workerJson);
                                if (workerBean.getIMAGE() != null) {
                                    // IMAGE holds comma-joined paths as built in onActivityResult.
                                    // For example, "/a.jpg,/b.jpg" on the worker at index 1 adds
                                    // two parts, both named "file2".
                                    String[] paths = workerBean.getIMAGE().split(",");
                                    for (String path : paths) {
                                        File f = new File(path);
                                        // Every file is sent with the media type image/jpg,
                                        // whatever its extension.
                                        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), f);
                                        // The first worker's images go under "file", later ones under "file2", "file3", ...
                                        if (i == 0) {
                                            builder.addFormDataPart("file", f.getName(), fileBody);
                                        } else {
                                            builder.addFormDataPart("file" + (i + 1), f.getName(), fileBody);
                                        }
                                    }

                                }
                            }
                            // Only the first company's score is sent under master. If companyData
                            // is empty, get(0) throws, and the catch below reports failure without
                            // sending.
                            RsJZFWChooseWorker.ChooseWorker chooseWorker = companyData.get(0);
                            JSONObject masterJson = new JSONObject();
                            if (chooseWorker != null) {
                                masterJson.put("COMPANYSCORE", chooseWorker.getCOMPANYSCORE());
                            }
                            // DATA has the shape
                            // {"detail":[{TAIDUSCORE,ZHILIANGSCORE,MANYIDUSCORE,CONTENT,RID},...],"master":{"COMPANYSCORE":...}}.
                            jsonObject.put("detail", jsonArray);
                            jsonObject.put("master", masterJson);
                            String userId = PrefrenceUtils.getStringUser("userId", getApplicationContext());
                            String timestamp = System.currentTimeMillis() + "";
                            // FKEY is computed from the user id and the same timestamp that is
                            // sent in the TIMESTAMP part.
                            builder.addFormDataPart("FKEY", c2BHttpRequest.getKey(userId + "", timestamp));
                            builder.addFormDataPart("TIMESTAMP", timestamp);
                            builder.addFormDataPart("USERID", userId);
                            builder.addFormDataPart("DATA", jsonObject.toString());
                            builder.addFormDataPart("ORDERNUM", ORDERNUM);
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Util.dismissLoadDialog();
                                    Toast.makeText(JZFWEvaluationActivity.this, "提交失败,请稍后重试", Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                        RequestBody requestBody = builder.build();
                        Request request = new Request.Builder()
                                .url("http://203.0.113.10:8080/chcloud/appHomeMarking/comment.do?")
                                .post(requestBody)
                                .build();
                        // OkHttp calls these callbacks on its own thread, so every UI change is
                        // posted with runOnUiThread.
                        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, final IOException e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Util.dismissLoadDialog();
                                        // A connection failure gets a fixed message, and any other
                                        // IOException shows its own text.
                                        if (e instanceof ConnectException)
                                            Toast.makeText(JZFWEvaluationActivity.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                        else Toast.makeText(JZFWEvaluationActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The body is read here on the callback thread, and only the
                                // resulting string and the success flag are passed to the UI
                                // thread.
                                final String result = response.body().string();
                                // isSuccessful is true only for HTTP 2xx status codes.
                                final boolean sucess = response.isSuccessful();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Util.dismissLoadDialog();
                                        if (sucess) {
                                            // On a 2xx reply, the body is parsed as BaseModel.
                                            // Code "101" sets RESULT_OK and finishes, and the
                                            // server's message is shown in both cases. A body that
                                            // fails to parse shows nothing.
                                            BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                                            if (baseModel != null) {
                                                if ("101".equals(baseModel.getCode())) {
                                                    setResult(RESULT_OK);
                                                    finish();
                                                    Toast.makeText(JZFWEvaluationActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                                } else
                                                    Toast.makeText(JZFWEvaluationActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                        } else
                                            Toast.makeText(JZFWEvaluationActivity.this, "server error : " + result, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    }
                }.start();
                break;
        }
    }

    @Override
    public void OnResponse(String result, int requestId) {
        switch (requestId) {
            case 1:
                if (result != null) {
                    // Workers from every company are appended in company order, so a worker's
                    // position in workerData is the index used by onActivityResult.
                    RsJZFWChooseWorker rsJZFWChooseWorker = DataPaser.json2Bean(result, RsJZFWChooseWorker.class);
                    if (rsJZFWChooseWorker != null && "101".equals(rsJZFWChooseWorker.getCode())) {
                        if (rsJZFWChooseWorker.getData() != null) {
                            for (RsJZFWChooseWorker.ChooseWorker chooseWorker : rsJZFWChooseWorker.getData()) {
                                if (chooseWorker.getWORKERLIST() != null) {
                                    workerData.addAll(chooseWorker.getWORKERLIST());
                                }
                            }
                            // Companies are added after their workers, all in one call, in the
                            // order the server returned them.
                            companyData.addAll(rsJZFWChooseWorker.getData());
                        }
                    }
                }
                for (int i = 0; i < workerData.size(); i++) {
                    pathData.add(new ArrayList<String>());
                }
                workerAdapter.notifyDataSetChanged();
                companyAdapter.notifyDataSetChanged();
                // The content area is hidden whenever no workers were loaded, even if companies
                // were returned.
                if (workerData.size() < 1) {
                    llContent.setVisibility(View.GONE);
                    ivNoData.setVisibility(View.VISIBLE);
                } else {
                    llContent.setVisibility(View.VISIBLE);
                    ivNoData.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results marked RESULT_OK change anything.
        if (resultCode == RESULT_OK) {
            // The request code is the index of the worker whose images were picked
            List<String> mSelectPath = data.getStringArrayListExtra("select_result");
            // requestCode must be a valid index into workerData, or get throws.
            RsJZFWChooseWorker.WorkerBean workerBean = workerData.get(requestCode);
            if (workerBean != null) {
                String result = "";
                if (mSelectPath != null) {
                    for (String path : mSelectPath) {
                        // For example, paths ["/a.jpg", "/b.jpg"] build ",/a.jpg,/b.jpg", and
                        // substring(1) drops the leading comma to give "/a.jpg,/b.jpg".
                        result += "," + path;
                    }
                }
                // An empty or null selection sets IMAGE to "". Any new result replaces the
                // worker's earlier images instead of adding to them.
                if (TextUtils.isEmpty(result)) {
                    workerBean.setIMAGE(result);
                } else {
                    workerBean.setIMAGE(result.substring(1));
                }
            }
        }
    }
}
