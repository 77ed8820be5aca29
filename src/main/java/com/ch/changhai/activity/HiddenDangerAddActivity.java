/*
 * Screen for filing a hidden-danger report. It fills the reporter's name, mobile and address from
 * stored user values and requests the report-type list on load. The user picks a street office and
 * a type from bottom sheets, writes a title and content, and attaches up to nine images. On commit
 * the required text is checked, then a background thread builds a signed multipart form and posts
 * it with OkHttp. Two lists are shared: path, filled by the image picker and read by the upload,
 * and jdzTypes, filled by the type response and read by the type sheet and the upload.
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
import com.ch.changhai.popuwindow.BottomSheetPW;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsJDZTyps;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.container.GridViewForScrollView;
import com.ch.changhai.widget.cropimage.container.SimpleImageAdapter;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * 隐患发布
 */
public class HiddenDangerAddActivity extends BaseActivity implements HttpListener, BottomSheetPW.OnItemClickListener {


    /**
     * Street offices offered in the picker; the index of the chosen name plus one is sent as
     * STREETID, so the third entry sends 3 and reordering this array changes which ids are sent.
     */
    public static final String[] JDB = {"秀峰街道办", "丽君街道办", "甲山街道办"};

    @BindView(R.id.regis_back)
    ImageView regisBack;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.et_title)
    EditText etTitle;  //标题

    @BindView(R.id.et_name)
    EditText etName; //发布人

    @BindView(R.id.et_mobile)
    EditText etMobile; //手机号

    @BindView(R.id.et_content)
    EditText etContent;  //内容

    @BindView(R.id.tv_number)
    TextView tvNumber; //字数限制

    @BindView(R.id.tv_font)
    TextView tvFont;  //图片提示

    BaseModel baseModel;

    @BindView(R.id.gd_add_img)
    GridViewForScrollView gdAddImg; //报料图片

    private ImageConfig imageConfig;

    /**
     * Image file paths; the adapter and the image config are given this same list,
     * onActivityResult replaces its contents, and addRequest sends one file part per entry.
     */
    private ArrayList<String> path = new ArrayList<>();

    @BindView(R.id.et_address)
    EditText etAddress; //地址

    @BindView(R.id.tv_ssjdb)
    TextView tvSSJDB; //所属街道

    @BindView(R.id.tv_jdz_type)
    TextView tvJDZType; //类型
    private C2BHttpRequest c2BHttpRequest;

    /**
     * Report types from the type-list response; until that response arrives the type sheet has no
     * entries and the upload falls back to type "1".
     */
    private List<RsJDZTyps.Bean> jdzTypes = new ArrayList<>();

    @Override
    protected int getContentView() {

        return R.layout.activity_hidden_danger_add;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Passing this activity as context and listener routes response bodies to OnResponse;
        // initData uses this object, so it must exist before that call.
        c2BHttpRequest = new C2BHttpRequest(this, this);

    }

    @Override
    protected void initData() {

        etName.setText(PrefrenceUtils.getStringUser("USERNAME", this));

        etMobile.setText(PrefrenceUtils.getStringUser("MOBILE", this));

        etAddress.setText(PrefrenceUtils.getStringUser("HOUSING", this));


        // The query is signed with a key computed from the user id and the current millisecond
        // timestamp, both sent alongside it; method code 1 marks the reply for OnResponse.
        String userId = PrefrenceUtils.getStringUser("userId", this);

        String time = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId + "", time);
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/" + "appCommInformation/" + "hiddendangerTypeList?" + "USERID=" + userId +
                "&FKEY=" + key +
                "&TIMESTAMP=" + time, 1);
    }

    @Override
    protected void initEvent() {


        // Caps content at 200 characters and keeps the counter label in step with it.
        etContent.addTextChangedListener(new MaxInputTextWatcher(this, etContent, 200));
        // The adapter gets the same path list that the upload reads.
        SimpleImageAdapter adapter = new SimpleImageAdapter(this, path, true);
        // Multi-select up to 9 images with a camera option; requestCode 1 has to match the check
        // in onActivityResult.
        imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .mutiSelect()
                .mutiSelectMaxSize(9)
                .setAdapter(adapter)
                .pathList(path)
                .filePath("/temp")
                .showCamera()
                .requestCode(1)
                .build();

        adapter.setImageConfig(imageConfig);
        gdAddImg.setAdapter(adapter);
    }

    /**
     * Truncates the watched EditText to maxLength characters and keeps the caret within the
     * shortened text.
     */
    public class MaxInputTextWatcher implements TextWatcher {
        private Context context;
        private int maxLength = 0;
        private EditText editText = null;

        public MaxInputTextWatcher(Context context, EditText editText, int maxLength) {
            this.context = context;
            this.editText = editText;
            this.maxLength = maxLength;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The label shows the length before truncation, but setText below runs this method
            // again with the cut text, so a paste reaching 205 characters shows 205 and then 200.
            tvNumber.setText(String.valueOf(s.length()));
            Editable editable = editText.getText();
            int len = editable.length();

            // Only over-limit text is cut; the first maxLength characters are kept, wherever the
            // extra text was inserted.
            if (len > maxLength) {
                // The caret end is saved before setText replaces the text and its selection.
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
                    // A caret beyond the new end is moved to the end, for example from 205 to 200;
                    // the toast shows that length, which equals maxLength, and appears only in
                    // this case.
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

    @OnClick({R.id.regis_back, R.id.tv_ssjdb, R.id.tv_jdz_type, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                this.finish();
                break;
            case R.id.tv_commit:
                // Address is not among the checked fields; the street and type labels pass only
                // once they hold text, normally set through onPWItemClick.
                String title = etTitle.getText().toString();
                String name = etName.getText().toString();
                String mobile = etMobile.getText().toString();
                String content = etContent.getText().toString();
                String ssjdb = tvSSJDB.getText().toString();
                String jdztype = tvJDZType.getText().toString();
                // Any empty field gives a prompt to complete the form and nothing is sent.
                if (title.equals("") || name.equals("") || mobile.equals("") || content.equals("") || ssjdb.equals("") || jdztype.equals("")) {
                    ToastUtil.showMessage(this, "请输入完整信息");
                } else {
                    addRequest(title, name, mobile, content);
                }
                break;
            case R.id.tv_ssjdb:
                Util.hideInput(this);
                // The sheet reports back through onPWItemClick, which tells the street and type
                // sheets apart by the id of the view passed here.
                new BottomSheetPW(this, view, Arrays.asList(JDB)).setListener(this);
                break;
            case R.id.tv_jdz_type:
                Util.hideInput(this);
                // Names are listed in jdzTypes order; only the chosen name is stored, and
                // addRequest maps it back to an id by name.
                List<String> listType = new ArrayList<>();
                for (int i = 0; i < jdzTypes.size(); i++) {
                    listType.add(jdzTypes.get(i).getTYPENAME());
                }
                new BottomSheetPW(this, view, listType)
                        .setListener(this);
                break;
        }
    }

    /**
     * Shows the loading dialog here; both OkHttp callbacks close it on the UI thread.
     */
    private void addRequest(String title, String name, String mobile, String content) {

        Util.showLoadDialog(this, "请求中, 请稍后...");
        new Thread() {

            @Override
            public void run() {

                // 15 s to connect and 20 s each to write and read; a timeout ends in onFailure.
                OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                // Each path becomes one part named file with its file name and an image/jpg type;
                // with no paths the form goes out without images.
                for (int i = 0; i < path.size(); i++) {
                    File file = new File(path.get(i));
                    RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
                    builder.addFormDataPart("file", file.getName(), body);
                }

                String userId = PrefrenceUtils.getStringUser("userId", HiddenDangerAddActivity.this);
                String time = System.currentTimeMillis() + "";
                // A fresh timestamp and key are made for each submit, using the same scheme as the
                // type-list query.
                String key = c2BHttpRequest.getKey(userId + "", time);
                builder.addFormDataPart("FKEY", key);
                builder.addFormDataPart("TIMESTAMP", time);
                builder.addFormDataPart("USERID", userId);
                builder.addFormDataPart("TITLE", title);
                builder.addFormDataPart("CONTENT", content);
                builder.addFormDataPart("NAME", name);
                builder.addFormDataPart("MOBILE", mobile);
                builder.addFormDataPart("ADDRESS", etAddress.getText().toString());

                // STREETID stays 1 when the label matches no JDB entry; otherwise it is index plus
                // one, so the second entry gives 2.
                int streetId = 1;
                for (int i = 0; i < JDB.length; i++) {
                    if (tvSSJDB.getText().toString().equals(JDB[i])) {
                        streetId = i + 1;
                        break;
                    }
                }
                // TYPE is the RID of the first type whose name equals the label, or "1" when none
                // matches; with duplicate names the first one wins.
                String JDZType = "1";
                for (int i = 0; i < jdzTypes.size(); i++) {
                    if (tvJDZType.getText().toString().equals(jdzTypes.get(i).getTYPENAME())) {
                        JDZType = (jdzTypes.get(i).getRID());
                        break;
                    }
                }
                builder.addFormDataPart("STREETID", streetId + "");
                builder.addFormDataPart("TYPE", JDZType );

                Request request = new Request.Builder().url("http://203.0.113.10:8080/chcloud/" + "appCommInformation/" + "addHiddendanger?")
                        .post(builder.build())
                        .build();

                // enqueue delivers results on OkHttp's threads, so each callback posts to the UI
                // thread before touching the dialog, toasts or the activity result.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                // A ConnectException gets a fixed cannot-connect message; any
                                // other failure shows the exception text.
                                if (e instanceof ConnectException) {
                                    Toast.makeText(HiddenDangerAddActivity.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(HiddenDangerAddActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // The body is read here because reading it is blocking I/O; only the
                        // string and the status flag go to the UI runnable.
                        final String bodyStr = response.body().string();
                        final boolean ok = response.isSuccessful();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                if (ok) {
                                    BaseModel bean = DataPaser.json2Bean(bodyStr, BaseModel.class);
                                    if (bean != null) {
                                        // Code "101" means success: RESULT_OK goes back to the
                                        // caller and the screen closes. Another code shows a
                                        // failure toast, and an unparsable body only closes the
                                        // dialog.
                                        if ("101".equals(bean.getCode())) {
                                            Toast.makeText(HiddenDangerAddActivity.this, "发布一键金点子成功", Toast.LENGTH_SHORT).show();
                                            setResult(RESULT_OK);
                                            finish();
                                        } else {
                                            Toast.makeText(HiddenDangerAddActivity.this, "发布一键金点子失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    // A non-2xx status shows the raw body text.
                                    Toast.makeText(HiddenDangerAddActivity.this, "server error : " + bodyStr, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }
        }.start();
    }

    @Override
    public void OnResponse(String responsebody, int method) {
        // Only method 1, the type list, is handled; a null body or null data keeps the old list,
        // while a good response replaces it entirely.
        if (method == 1) {

            if (responsebody != null) {
                RsJDZTyps rsJDZTyps = DataPaser.json2Bean(responsebody, RsJDZTyps.class);
                if (rsJDZTyps != null && rsJDZTyps.getData() != null) {
                    jdzTypes.clear();
                    jdzTypes.addAll(rsJDZTyps.getData());
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one set in the image config; the returned list replaces the
        // selection rather than adding to it.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            ArrayList<String> resultPath = data.getStringArrayListExtra("select_result");
            path.clear();
            path.addAll(resultPath);
        }
    }

    @Override
    public void onPWItemClick(View v, List<String> data, int position, long id) {
        // The anchor view's id picks which label to fill; the stored text is the chosen string,
        // which commit later matches against JDB or jdzTypes.
        switch (v.getId()) {
            case R.id.tv_ssjdb:
                tvSSJDB.setText(data.get(position));

                break;
            case R.id.tv_jdz_type:
                tvJDZType.setText(data.get(position));

                break;
        }
    }
}
