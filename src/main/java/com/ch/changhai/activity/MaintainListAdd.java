/*
 * Composes a repair report or a complaint, chosen by the TYPE intent extra, with a title, a
 * description capped at 200 characters and up to three picked images. init labels the screen from
 * TYPE, and initEvent wires the length watcher and the image grid, whose adapter and picker config
 * are given the same path list that onActivityResult refills. Tapping the submit view checks that
 * the title and description are not empty. sendProt then posts a multipart form with the images
 * and user fields read from preferences. Its response handler sets RESULT_OK and closes the screen
 * when the server code is "101".
 */
package com.ch.changhai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.container.GridViewForScrollView;
import com.ch.changhai.widget.cropimage.container.SimpleImageAdapter;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Implements HttpListener so that c2BHttpRequest can report back through OnResponse; the submit
 * path itself makes its own OkHttp call.
 */
public class MaintainListAdd extends BaseActivity implements HttpListener {
    @BindView(R.id.tv_title1)
    TextView tvTitl1;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.number_tx)
    TextView numberTx;
    @BindView(R.id.tx)
    TextView tx;
    @BindView(R.id.lv_sumbut)
    TextView lvSumbut;
    @BindView(R.id.gd_add_img)
    GridViewForScrollView gdAddImg;
    /**
     * Built in init; sendProt uses it only to compute the FKEY value from the user id and
     * timestamp.
     */
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Paths of the selected images, uploaded one file part each by sendProt; the adapter and
     * picker config are given this same instance.
     */
    private ArrayList<String> path = new ArrayList<>();
    private ImageConfig imageConfig;

    @Override
    protected int getContentView() {
        return R.layout.activity_maintain_list_add;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must come first because the label views are read right after it.
        ButterKnife.bind(this);
        // TYPE "1" labels the screen as a repair report and "2" as a complaint; any other or
        // missing value leaves the title and labels unchanged.
        if ("1".equals(getIntent().getStringExtra("TYPE"))) {
            setTitle("添加维修申报");
            tvTitl1.setText("故障标题");
            tvContent.setText("故障描述");
        } else if ("2".equals(getIntent().getStringExtra("TYPE"))) {
            setTitle("新增投诉");
            tvTitl1.setText("投诉标题");
            tvContent.setText("投诉内容");

        }


        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initEvent() {
        //字数限制
        etContent.addTextChangedListener(new MaxInputTextWatcher(MaintainListAdd.this, etContent, 200));

        // The adapter and the picker config below both point at the path list; the adapter
        // receives the config only after it is built.
        SimpleImageAdapter adapter = new SimpleImageAdapter(this, path, true);

        //自定义配置
        imageConfig = new ImageConfig.Builder(
                new GlideLoader())
                // 状态栏的颜色
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                // 标题的背景颜色
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题颜色
                .titleTextColor(getResources().getColor(R.color.white))
                // 开启多选
                .mutiSelect()
                // 多选时的最大数量
                .mutiSelectMaxSize(3)
                // 适配器与已选择的图片路径
                .setAdapter(adapter)
                .pathList(path)
                // 拍照后存放的图片路径
                .filePath("/temp")
                // 显示相机
                .showCamera()
                // 请求码
                .requestCode(1)
                .build();

        // Attached after build because the builder itself needs the adapter.
        adapter.setImageConfig(imageConfig);
        gdAddImg.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick(R.id.lv_sumbut)
    public void onViewClicked(View view) {
        // Only the submit view is routed here; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.lv_sumbut:

                // Checks run in order, so an empty title is reported before an empty description;
                // whitespace-only text counts as non-empty.
                if (etTitle.getText().toString().equals("")) {
                    Toast.makeText(MaintainListAdd.this, "标题不能为空", Toast.LENGTH_SHORT).show();
                } else if (etContent.getText().toString().equals("")) {
                    Toast.makeText(MaintainListAdd.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    sendProt();
                }
                break;
        }
    }

    /**
     * Shows the loading dialog, then builds the form on a new thread and enqueues it; OkHttp runs
     * callbacks off the UI thread, so both callbacks switch back with runOnUiThread before
     * touching the dialog or toasts.
     */
    @SuppressLint("NewApi")
    private void sendProt() {
        Util.showLoadDialog(this, "请求中,请稍候...");
        new Thread() {
            @Override
            public void run() {
                // A new client is built for each submission, with a 15 s connect limit and 20 s
                // write and read limits; an upload that exceeds them ends in onFailure.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS).build();
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Each picked image becomes a part named file, in selection order; with no images
                // the form carries only the text fields.
                for (int i = 0; i < path.size(); i++) {
                    File file = new File(path.get(i));
                    RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                    builder.addFormDataPart("file", file.getName(), imageBody);
                }
                String title = etTitle.getText().toString();
                String content = etContent.getText().toString();
                String userId = PrefrenceUtils.getStringUser("userId", MaintainListAdd.this);
                // One timestamp value feeds both the FKEY computation and the TIMESTAMP field, so
                // the two always match.
                String timestamp = System.currentTimeMillis() + "";
                builder.addFormDataPart("FKEY", c2BHttpRequest.getKey(userId + "", timestamp));
                builder.addFormDataPart("TIMESTAMP", timestamp);
                builder.addFormDataPart("TROUBLETITLE", title);
                builder.addFormDataPart("REMARK", content);
                builder.addFormDataPart("UNITID", PrefrenceUtils.getStringUser("UNITID", MaintainListAdd.this));
                builder.addFormDataPart("BLOCKID", PrefrenceUtils.getStringUser("BLOCKID", MaintainListAdd.this));
                builder.addFormDataPart("USERID", userId);
                // TYPE is sent only for "1" or "2"; any other extra omits the field.
                if ("1".equals(getIntent().getStringExtra("TYPE"))) {
                    builder.addFormDataPart("TYPE", "1");
                }else if ("2".equals(getIntent().getStringExtra("TYPE"))) {
                    builder.addFormDataPart("TYPE", "2");
                }
                builder.addFormDataPart("COMMUNITYID", PrefrenceUtils.getStringUser("COMMUNITYID", MaintainListAdd.this));
                MultipartBody requestBody = builder.build();
                Request request = new Request.Builder()
                        .url("http://203.0.113.10:8080/chcloud/appcity/addTrouble.do")
                        .post(requestBody)
                        .build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                // A ConnectException gets a fixed cannot-reach-server message;
                                // other IO failures, such as timeouts, show the exception text.
                                if (e instanceof ConnectException) {
                                    Toast.makeText(MaintainListAdd.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(MaintainListAdd.this, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here on the callback thread because reading it is
                        // blocking I/O and it can be consumed only once; only the string and the
                        // success flag cross to the UI thread.
                        final String resp = response.body().string();
                        final boolean responseSuccessful = response.isSuccessful();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                // A 2xx status with a non-null parse result is decided by its
                                // code: "101" closes the screen and anything else shows the server
                                // message. A non-2xx status or a null parse shows the raw body.
                                if (responseSuccessful) {
                                    BaseModel baseModel = DataPaser.json2Bean(resp, BaseModel.class);
                                    if (baseModel != null) {
                                        if ("101".equals(baseModel.getCode())) {
                                            // The result is set before finish so the launching
                                            // screen receives RESULT_OK.
                                            setResult(RESULT_OK);
                                            finish();
                                            Toast.makeText(MaintainListAdd.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(MaintainListAdd.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(MaintainListAdd.this, "server error : " + resp, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(MaintainListAdd.this, "server error : " + resp, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }
        }.start();
    }

    /**
     * Handles replies from c2BHttpRequest. Code "101" finishes like the multipart path but sets no
     * result, and a null response or null parse only dismisses the dialog.
     */
    @Override
    public void OnResponse(String response, int id) {
        Util.dismissLoadDialog();
        if (response != null) {
            BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
            if (baseModel != null) {
                if ("101".equals(baseModel.getCode())) {
                    finish();
                    Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code 1 with RESULT_OK is handled; a cancelled pick leaves the
        // earlier selection untouched.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            // Cleared and refilled in place because the adapter and config were given this same
            // instance.
            path.clear();
            path.addAll(pathList);
        }
    }

    /**
     * Inner class so it can update numberTx; it enforces the cap after an edit by rewriting the
     * text, not by blocking input.
     */
    public class MaxInputTextWatcher implements TextWatcher {
        private int maxLength = 0;
        private EditText editText = null;
        private Context context;

        public MaxInputTextWatcher(Context context, EditText v, int maxLength) {
            this.context = context;
            this.editText = v;
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // setText below fires this method again with the trimmed text, so the counter briefly
            // shows the raw length and then settles on the cap.
            numberTx.setText(String.valueOf(s.length()));
            //对输入框的内容进行修改
            Editable editable = editText.getText();
            int len = editable.length();
            // With a cap of 200, pasting 10 characters at the end of 195 gives 205 and keeps the
            // first 200. The cursor at 205 is past the new end, so it moves to 200 and a toast
            // states the 200 limit; a cursor inside the kept text stays put and no toast shows.
            if (len > maxLength) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //对剪切并且超出的部分进行处理
                String newStr = str.substring(0, maxLength);
                editText.setText(newStr);
                editable = editText.getText();
                int newLen = editable.length();
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                    Toast.makeText(context, "最多只能输入" + selEndIndex + "个字哦", Toast.LENGTH_SHORT).show();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
