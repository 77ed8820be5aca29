/*
 * Lets the user write a letter with a title, content capped at 2000 characters and up to nine
 * images, addressed to the id passed in as the "RID" extra. Images are picked through an
 * ImageConfig with request code 1, and onActivityResult replaces the path list with the picker's
 * result. On publish, the input is validated, a multipart form is built on a worker thread and
 * OkHttp sends it asynchronously. Its callbacks switch back to the UI thread to dismiss the
 * loading dialog and show a toast. A "101" reply sets RESULT_OK and closes the screen.
 */
package com.ch.changhai.activity;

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
import com.ch.changhai.dialog.ToastUtil;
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

public class WriteMailActivity extends BaseActivity {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.gd_add_img)
    GridViewForScrollView gdAddImg;
    private ImageConfig imageConfig;
    /**
     * Filled in onActivityResult and read by the upload thread, where each entry becomes one
     * "file" form part.
     */
    private ArrayList<String> path = new ArrayList<>();
    /**
     * Set to -1 when the intent has no "RID" extra, and sent as TOJUDGEID.
     */
    private int RID;
    @Override
    protected int getContentView() {
        return R.layout.activity_write_mail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("给他写信");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        Intent intent = getIntent();
        RID = intent.getIntExtra("RID",-1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // The watcher truncates the content to 2000 characters and keeps tvNumber showing the
        // current length.
        etContent.addTextChangedListener(new MaxInputTextWatcher(this,etContent,2000));
        SimpleImageAdapter simpleImageAdapter = new SimpleImageAdapter(WriteMailActivity.this, path, true);
        // The request code set in this chain must match the value 1 checked in onActivityResult.
        imageConfig = new ImageConfig
                .Builder(new GlideLoader())
                // 沉浸式状态栏颜色
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                // 标题栏背景色
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                // 提交按钮文字颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题文字颜色
                .titleTextColor(getResources().getColor(R.color.white))
                // 开启多选 
                .mutiSelect()
                // 设置多选数量
                .mutiSelectMaxSize(9)
                // 设置显示已选图片的适配器
                .setAdapter(simpleImageAdapter)
                // 设置已选中的照片路径(可选, 多选有效) 
                .pathList(path)
                // 保存文件的路径(可选) 
                .filePath("/temp")
                // 开启拍照功能(可选) 
                .showCamera()
                // 请求码
                .requestCode(1)
                .build();
        // The adapter receives the config before it is attached to the grid.
        simpleImageAdapter.setImageConfig(imageConfig);
        gdAddImg.setAdapter(simpleImageAdapter);
    }

    @OnClick({R.id.tv_publish})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_publish) {
            String title = etTitle.getText().toString();
            String content = etContent.getText().toString();
            //判读输入是否为空
            if (title.equals("") || content.equals("")) {
                ToastUtil.showMessage(this, "请输入完整信息");
                return;
            }else {
                addRequest(title,content);
            }
        }
    }

    private void addRequest(final String title, final String content) {
        // This dialog is dismissed only inside the OkHttp callbacks, on the UI thread.
        Util.showLoadDialog(this, "请求中, 请稍后...");
        new Thread(){
            @Override
            public void run() {
                // A new client is built for each submission: 15 s connect timeout, 20 s read and
                // write timeouts.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)//设置连接超时时间
                        .writeTimeout(20, TimeUnit.SECONDS)//设置写入超时时间
                        .readTimeout(20, TimeUnit.SECONDS)//设置读取数据超时时间
                        .build();
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Every path is sent as image/jpg whatever its real format; with no images
                // selected, only the text fields are posted.
                for (int i = 0; i < path.size() ; i++) { // 处理多文件上传
                    File file = new File(path.get(i));
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                    builder.addFormDataPart(
                            "file",
                            file.getName(),
                            fileBody);
                }
                String USERID = PrefrenceUtils.getStringUser("userId", WriteMailActivity.this);
                String TIMESTAMP = System.currentTimeMillis() + "";
                // The null listener is enough here because this instance is only used for getKey.
                C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(WriteMailActivity.this,null);
                String FKEY = c2BHttpRequest.getKey(USERID + "", TIMESTAMP);
                builder.addFormDataPart("FKEY",FKEY);
                builder.addFormDataPart("TIMESTAMP",TIMESTAMP);
                builder.addFormDataPart("USERID",USERID);
                builder.addFormDataPart("TITLE",title);
                builder.addFormDataPart("CONTENT",content);
                // When the extra was missing this sends "-1".
                builder.addFormDataPart("TOJUDGEID",RID + "");
                RequestBody requestBody = builder.build();
                Request request = new Request.Builder().url("http://203.0.113.1:8080/" + "chcloud/appGovernment/addEmail.do?").post(requestBody).build();
                Call call = client.newCall(request);
                // enqueue returns at once and the callbacks run on OkHttp's own threads, so this
                // worker thread only builds the request.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                // A connection failure gets a fixed message; other IOExceptions,
                                // such as timeouts, show their toString text.
                                if (e instanceof ConnectException) {
                                    Toast.makeText(WriteMailActivity.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(WriteMailActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here, off the UI thread, because string() reads the
                        // network stream; the result and status are captured as finals for the
                        // Runnable.
                        final String result = response.body().string();
                        final boolean isSuccessful = response.isSuccessful();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                // An HTTP success status is needed first; after that, the app code
                                // inside the JSON decides between success and failure.
                                if (isSuccessful) {
                                    BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                                    if (baseModel != null) {
                                        if ("101".equals(baseModel.getCode())) {
                                            Toast.makeText(WriteMailActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                            //成功后关闭界面
                                            setResult(RESULT_OK);
                                            WriteMailActivity.this.finish();
                                        } else {
                                            Toast.makeText(WriteMailActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(WriteMailActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // A non-success HTTP status shows the raw response body.
                                    Toast.makeText(WriteMailActivity.this, "server error : " + result, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's "select_result" list replaces the whole previous selection, so images the
        // user deselected are dropped.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<String> listExtra = data.getStringArrayListExtra("select_result");
            path.clear();
            path.addAll(listExtra);
        }
    }
    
    /**
     * Limits an EditText to maxLength characters by cutting off the excess and then placing the
     * cursor back within range.
     */
    public class MaxInputTextWatcher implements TextWatcher {
        private Context context;
        private EditText editText = null;
        private int maxLength = 0;

        public MaxInputTextWatcher(Context context , EditText editText , int maxLength) {
            this.context = context;
            this.editText = editText;
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // setText below fires this method again with the shortened text, so the counter ends
            // up showing at most maxLength.
            tvNumber.setText(String.valueOf(s.length()));
            Editable editable = editText.getText();
            int len = editable.length();

            if(len > maxLength)
            {
                // Example: pasting so the text reaches 2100 characters with the cursor at 2100
                // cuts it to 2000, moves the cursor to 2000 and shows the limit toast. If the
                // cursor was at 500, it stays there with no toast, and the tail is dropped
                // silently.
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                String newStr = str.substring(0, maxLength);
                editText.setText(newStr);
                // setText replaces the Editable, so it is fetched again before the cursor is set.
                editable = editText.getText();

                int newLen = editable.length();
                if(selEndIndex > newLen)
                {
                    selEndIndex = editable.length();
                    Toast.makeText(context, "最多只能输入" + selEndIndex + "个字哦", Toast.LENGTH_SHORT).show();
                }

                Selection.setSelection(editable, selEndIndex);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
