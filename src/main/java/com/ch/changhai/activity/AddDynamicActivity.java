/*
 * Lets the user write a post of at most 200 characters, attach up to nine images and upload both
 * as one multipart form. The path list is passed to both the image grid adapter and the picker
 * config, and onActivityResult refills it in place when the picker returns with request code 1.
 * addPublish reads that list and the text on a new thread, then queues an OkHttp call whose
 * callbacks switch back to the UI thread to dismiss the loading dialog and show a toast. When the
 * parsed reply code equals "101", it sets CircleFragment.isRefresh and closes the screen. The
 * inner MaxInputTextWatcher keeps the character counter current and cuts text that goes past the
 * limit.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.fragment.CircleFragment;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AddDynamicActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.et_speak)
    EditText etSpeak;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_font)
    TextView tvFont;
    @BindView(R.id.gd_add_img)
    GridViewForScrollView gdAddImg;
    /**
     * Built in initEvent and handed to the grid adapter, which uses it to open the picker.
     */
    private ImageConfig imageConfig;
    /**
     * Used here only for getKey, which signs the upload; this activity is its listener, but
     * OnResponse does nothing.
     */
    private C2BHttpRequest c2BHttpRequest;
    /**
     * File paths of the chosen images; the same list object is passed to the adapter and to the
     * picker config, and onActivityResult refills it in place instead of assigning a new list.
     */
    private ArrayList<String> path = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fills the @BindView fields through AddDynamicActivity_ViewBinding; those views stay null
        // until this runs.
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_dynamic;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

        // Limits the text to 200 characters and updates tvNumber on every change.
        etSpeak.addTextChangedListener(new MaxInputTextWatcher(this, etSpeak, 200));


        SimpleImageAdapter simpleImageAdapter = new SimpleImageAdapter(this,
                path, true);
        // Picker setup: multi-select of at most 9 images, camera allowed, and request code 1,
        // which onActivityResult checks for.
        imageConfig = new ImageConfig.Builder(
                // GlideLoader 可用自己用的缓存库
                new GlideLoader())
                // 修改背景颜色
                .steepToolBarColor(this.getResources().getColor(R.color.colorPrimary))
                // 修改背景颜色
                .titleBgColor(this.getResources().getColor(R.color.colorPrimary))
                // 提交按钮字体改变
                .titleSubmitTextColor(this.getResources().getColor(R.color.white))
                // 标题
                .titleTextColor(this.getResources().getColor(R.color.white))
                // 开启多选
                .mutiSelect()
                // 多选数量
                .mutiSelectMaxSize(9)
                .setAdapter(simpleImageAdapter)
                .pathList(path)
                // 保存文件的路径
                .filePath("/temp")
                // 开启拍照功能
                .showCamera()
                .requestCode(1)
                .build();
        simpleImageAdapter.setImageConfig(imageConfig);
        gdAddImg.setAdapter(simpleImageAdapter);
    }

    @OnClick({R.id.regis_back, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_publish:
                // Only empty text blocks publishing; chosen images alone are not enough to send a
                // post.
                if (etSpeak.getText().toString().equals("")) {
                    Toast.makeText(AddDynamicActivity.this, "内容不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }

                addPublish();
                break;
        }
    }

    private void addPublish() {
        // Shown before the thread starts; both the failure callback and the response callback
        // dismiss it.
        Util.showLoadDialog(this, "请求中,请稍候...");
        new Thread() {
            @Override
            public void run() {
                // A new client is built for each publish, with a 15 second connect timeout and 20
                // second write and read timeouts.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
//上传图片
                for (int i = 0; i < path.size(); i++) {
                    File file = new File(path.get(i));
                    RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), file);
                    builder.addFormDataPart("file", file.getName(), image);
                }

//提交字段
                String content = etSpeak.getText().toString();
                String communityId = PrefrenceUtils.getStringUser("COMMUNITYID", AddDynamicActivity.this);
                String myCompanyId = PrefrenceUtils.getStringUser("MYCOMPANYID", AddDynamicActivity.this); // 我的单位ID
                // TextUtils.isEmpty treats both null and "" as empty, so for example MYCOMPANYID
                // "" with COMPANYID "7" sends "7".
                String companyId = TextUtils.isEmpty(myCompanyId)
                        ? PrefrenceUtils.getStringUser("COMPANYID", AddDynamicActivity.this) : myCompanyId;
                String userId = PrefrenceUtils.getStringUser("userId", getApplicationContext());
                // One millisecond timestamp goes into both FKEY and TIMESTAMP, so the key and the
                // sent time match.
                String timeStamp = System.currentTimeMillis() + "";
                builder.addFormDataPart("FKEY", c2BHttpRequest.getKey(userId + "", timeStamp));
                builder.addFormDataPart("USERID", userId);
                builder.addFormDataPart("COMMUNITYID", communityId);
                builder.addFormDataPart("COMPANYID", companyId);
                builder.addFormDataPart("TIMESTAMP", timeStamp);
                builder.addFormDataPart("TYPE", "1");
                builder.addFormDataPart("OPERAUTH", "0");
                builder.addFormDataPart("CONTENTINFO", content);
                MultipartBody requestBody = builder.build();
//创建Request
                final Request request = new Request.Builder().url("http://203.0.113.13:8080/chcloud/appcf/addUfrienddatas.do?").post(requestBody).build();
                final Call call = client.newCall(request);
                // enqueue returns at once and runs the callbacks on an OkHttp worker thread, which
                // is why each callback posts its UI work with runOnUiThread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                // A refused connection gets a fixed message; any other IOException
                                // shows its toString text.
                                if (e instanceof ConnectException) {
                                    Toast.makeText(AddDynamicActivity.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(AddDynamicActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here on the worker thread, because string() does I/O;
                        // isSuccessful is true for HTTP 2xx codes.
                        final String bodyStr = response.body().string();
                        final boolean successful = response.isSuccessful();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                if (successful) {
                                    // If parsing gives null, the dialog is dismissed and nothing
                                    // else is shown.
                                    BaseModel baseModel = DataPaser.json2Bean(bodyStr, BaseModel.class);
                                    if (baseModel != null) {
                                        if ("101".equals(baseModel.getCode())) {
                                            // Sets the static flag on CircleFragment before
                                            // closing; any other code only shows the server's
                                            // message and keeps the screen open.
                                            CircleFragment.isRefresh = true;
                                            finish();
                                            Toast.makeText(AddDynamicActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(AddDynamicActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                } else {
                                    // For a non-2xx status, the raw response body is shown.
                                    Toast.makeText(AddDynamicActivity.this, "server error : " + bodyStr, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }
        }.start();
    }

    /**
     * Required by HttpListener; the upload goes through OkHttp directly, so this callback is left
     * empty.
     */
    @Override
    public void OnResponse(String responseString, int requesetype) {
    }

    /**
     * EditTextView设置字数限制监听器
     */
    public class MaxInputTextWatcher implements TextWatcher {
        private Context context = null;
        private EditText editText = null;
        private int maxLength = 0;

        /**
         * 构造方法
         *
         * @param context   上下文
         * @param editText  输入框
         * @param maxLength 允许输入最大长度
         */
        public MaxInputTextWatcher(Context context, EditText editText, int maxLength) {
            super();
            this.context = context;
            this.editText = editText;
            this.maxLength = maxLength;
        }

        @Override
        public void afterTextChanged(Editable s) {


        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the length before any cut; cutting calls setText, which runs this method again
            // with the shorter text. For example, a paste that makes 205 characters first shows
            // 205, then 200 on the second pass, where len is no longer above maxLength.
            tvNumber.setText(String.valueOf(s.length()));
            Editable editable = editText.getText();
            int len = editable.length();
            if (len > maxLength) {
                // 获取光标的位置
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                // 截取新字符串
                String newStr = str.substring(0, maxLength);
                editText.setText(newStr);
                // 获取新字符串的长度，如果光标的位置长度
                editable = editText.getText();
                int newLen = editable.length();
                // The cursor is clamped only when it sat past the new end. For example, 10
                // characters pasted at the end of 195 give an end of 205, which becomes 200 and
                // shows "200". A paste in the middle keeps its index and shows no toast.
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                    Toast.makeText(context, "最多只能输入" + selEndIndex + "个字哦", Toast.LENGTH_SHORT).show();
                }
                // 设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and any result that is not RESULT_OK, such as a cancelled
        // picker.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            // Replaces the earlier selection rather than adding to it.
            path.clear();
            path.addAll(pathList);
        }

    }
}
