/*
 * A form for writing a new request, with title, name, mobile, address, text of up to 200
 * characters and up to 9 images, posted as a multipart form. The name, mobile and address fields
 * are prefilled from stored user values. The image picker and the grid adapter share the path
 * list, and onActivityResult with code 1 replaces its contents in place. Submitting checks that no
 * field is empty, shows a loading dialog, then builds and enqueues an OkHttp request off the UI
 * thread. Its callbacks return to the UI thread, dismiss the dialog and, on code "101", set
 * RequestActivity.isRefresh and finish.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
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

public class RequestAddActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_evaluation)
    EditText etEvaluation;
    @BindView(R.id.tv_font)
    TextView tvFont;
    @BindView(R.id.gd_add_img)
    GridViewForScrollView gdAddImg;
    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * The grid adapter, the image config and the upload loop all hold this same list, so it is
     * changed in place with clear and addAll, never reassigned.
     */
    private ArrayList<String> path = new ArrayList<>();

    /**
     * Written only by OnResponse.
     */
    BaseModel baseModel;

    private C2BHttpRequest c2BHttpRequest;

    private ImageConfig imageConfig;

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_request_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        ButterKnife.bind(this);
        // In this screen the request helper is used for getKey in addRequest; its replies would
        // reach OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        String name = PrefrenceUtils.getStringUser("USERNAME", this);
        String mobile = PrefrenceUtils.getStringUser("MOBILE", this);
        String houseName = PrefrenceUtils.getStringUser("HOUSING", this);
        etName.setText(name);
        etMobile.setText(mobile);
        etAddress.setText(houseName);
    }

    @Override
    protected void initEvent() {
        // Caps the description at 200 characters and keeps tvNumber showing the count.
        etEvaluation.addTextChangedListener(new MaxInputTextWatcher(this, etEvaluation, 200));
        SimpleImageAdapter topicAdapter = new SimpleImageAdapter(this, path, true);

        // The picker gets the shared path list and requestCode 1; onActivityResult checks for that
        // same code.
        imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary)) // 状态栏的颜色
                .titleBgColor(getResources().getColor(R.color.colorPrimary)) // 标题栏背景色
                .titleSubmitTextColor(getResources().getColor(R.color.white)) // 标题栏提交按钮的字体颜色
                .titleTextColor(getResources().getColor(R.color.white)) // 标题栏的字体颜色
                .mutiSelect() // 多选
                .mutiSelectMaxSize(9) // 多选时的最大数量
                .setAdapter(topicAdapter) // 传自己的图片适配器
                .pathList(path) // 路径List
                .filePath("/temp") // 存放路径
                .showCamera()//显示拍照
                .requestCode(1)
                .build();
        topicAdapter.setImageConfig(imageConfig);
        gdAddImg.setAdapter(topicAdapter);
    }

    /**
     * An inner class, so it can update the activity's tvNumber.
     */
    public class MaxInputTextWatcher implements TextWatcher {
        private Context context;
        private EditText editText = null;
        private int maxLength = 0;

        public MaxInputTextWatcher(Context context, EditText v, int maxLength) {
            this.context = context;
            editText = v;
            this.maxLength = maxLength;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The count is written before truncation. Pasting 250 characters into an empty field
            // first shows 250; setText below then fires this method again with length 200, which
            // is within the limit, so the count ends at 200.
            tvNumber.setText(String.valueOf(s.length()));
            Editable editable = editText.getText();
            int len = editable.length();
            if (len > maxLength) {
                // The cursor end is read before setText, because setText resets the selection.
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, maxLength);
                editText.setText(newStr);
                editable = editText.getText();
                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                    Toast.makeText(context, "最多只能输入" + selEndIndex + "个字哦", Toast.LENGTH_SHORT).show();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
    }

    @OnClick({R.id.regis_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_commit:
                String title = etTitle.getText().toString();
                String name = etName.getText().toString();
                String mobile = etMobile.getText().toString();
                String address = etAddress.getText().toString();
                String content = etEvaluation.getText().toString();

                // Only exactly empty fields are rejected; whitespace-only input passes this check.
                if (title.equals("") || name.equals("") || mobile.equals("") || address.equals("") || content.equals("")) {
                    ToastUtil.showMessage(this, "请输入完整信息");
                } else {
                    addRequest(title, name, mobile, address, content);
                }
                break;
        }
    }

    //添加请求
    private void addRequest(final String title, final String name, final String mobile, final String address, final String content) {
        // Both the failure and the response callback dismiss this dialog.
        Util.showLoadDialog(this, "请求中, 请稍后...");


        // enqueue is itself asynchronous, so its callbacks run on OkHttp's thread rather than this
        // one; that is why each one switches back with runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                // Each selected path becomes a part named "file", declared as image/jpg whatever
                // its real format, with the file's own name; if nothing is selected, no file part
                // is sent.
                for (int i = 0; i < path.size(); i++) {
                    File file = new File(path.get(i));
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                    builder.addFormDataPart("file", file.getName(), fileBody);
                }

                String userId = PrefrenceUtils.getStringUser("userId", RequestAddActivity.this);
                String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", RequestAddActivity.this);
                String timeStamp = System.currentTimeMillis() + "";
                // The key and the TIMESTAMP field come from the same timestamp value, so they
                // match.
                String FKEY = c2BHttpRequest.getKey(userId + "", timeStamp);
                builder.addFormDataPart("FKEY", FKEY);
                builder.addFormDataPart("TIMESTAMP", timeStamp);
                builder.addFormDataPart("USERID", userId);
                builder.addFormDataPart("COMMUNITYID", COMMUNITYID);
                builder.addFormDataPart("TITLE", title);
                builder.addFormDataPart("CONTENT", content);
                builder.addFormDataPart("NAME", name);
                builder.addFormDataPart("MOBILE", mobile);
                builder.addFormDataPart("ADDRESS", address);

                MultipartBody requestBody = builder.build();
                //构建请求
                Request request = new Request.Builder()
                        .url("http://203.0.113.1:8080/chcloud/appGovernment/addProblem?")//地址
                        .post(requestBody)//添加请求体
                        .build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        RequestAddActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                // A ConnectException gets a fixed message; any other IOException
                                // shows its own text.
                                if (e instanceof ConnectException) {

                                    Toast.makeText(RequestAddActivity.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(RequestAddActivity.this, e.toString(), Toast.LENGTH_SHORT).show();

                                }
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here, on the callback thread, because string() can
                        // block on the network and the body can be read only once.
                        final String bodyStr = response.body().string();

                        final boolean isSuccessful = response.isSuccessful();
                        RequestAddActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                // A non-2xx status shows the raw body; a 2xx body that fails to
                                // parse dismisses the dialog and shows nothing.
                                if (isSuccessful) {
                                    BaseModel base = DataPaser.json2Bean(bodyStr, BaseModel.class);
                                    if (base != null) {
                                        if ("101".equals(base.getCode())) {
                                            // The flag is set before finish so the list screen
                                            // reloads when it resumes.
                                            RequestActivity.isRefresh = true;
                                            finish();
                                            Toast.makeText(RequestAddActivity.this, base.getMsg(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(RequestAddActivity.this, base.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    Toast.makeText(RequestAddActivity.this, "server error : " + bodyStr, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                });
            }
        }.start();
    }


    @Override
    public void OnResponse(String data, int requestCode) {
        if (data == null)
            return;
        // Handles replies from the request helper; code "101" shows the message and closes, and
        // any other code only shows the message.
        baseModel = DataPaser.json2Bean(data, BaseModel.class);
        if (baseModel != null) {
            if (baseModel.getCode().equals("101")) {
                ToastUtil.showMessage(this, baseModel.getMsg());
                finish();
            } else {
                ToastUtil.showMessage(this, baseModel.getMsg());
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a different request code leaves the current selection untouched.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            // The picker returns the whole selection, so the list is replaced rather than appended
            // to; clearing in place keeps the adapter and the config pointing at the same list.
            path.clear();
            path.addAll(pathList);
        }
    }
}
