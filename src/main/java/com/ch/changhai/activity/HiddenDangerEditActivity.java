/*
 * Lets the user edit an existing hidden-danger record passed in through the intent, then uploads
 * the edited fields and the chosen images as a multipart form. initData requests the list of
 * danger types, whose answer arrives in OnResponse under request code 1. It then fills the form
 * from the passed record, or from stored user preferences when there is none. The image grid
 * adapter, the image picker config and a background cache lookup all share the single path list.
 * Street and type fields open a bottom sheet whose choice returns through onPWItemClick. On
 * commit, addRequest maps the shown street and type names back to ids and posts on a worker
 * thread, finishing with RESULT_OK when the server answers code 101.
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
import com.ch.changhai.base.RsUntreated;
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
import com.ch.changhai.widget.cropimage.utils.FileUtils;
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
 * @desc 编辑隐患信息
 */

public class HiddenDangerEditActivity extends BaseActivity implements HttpListener, BottomSheetPW.OnItemClickListener {

    /**
     * addRequest sends the position of the chosen name plus one as STREETID, and the street bottom
     * sheet lists these same names, so reordering this array changes which id each name sends.
     */
    public static final String[] JDB = {"秀峰街道办", "丽君街道办", "甲山街道办"};//用来表示所属街道办类型,传值1-3
    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_font)
    TextView tvFont;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.gd_add_img)
    GridViewForScrollView gdAddImg;
    @BindView(R.id.tv_ssjdb)
    TextView tvSSJDB;
    @BindView(R.id.tv_jdz_type)
    TextView tvJDZType;//隐患类型

    /**
     * The adapter and the ImageConfig are built with this same list object, so every change
     * replaces its contents in place instead of assigning a new list.
     */
    private ArrayList<String> path = new ArrayList<>();//存放选择的图片的路径，
    private SimpleImageAdapter simpleImageAdapter;// 图片适配器
    private ImageConfig imageConfig; //图片配置器
    private C2BHttpRequest c2BHttpRequest;
    private RsUntreated.UntreatedList untreatedList;

    /**
     * Empty until the type-list response arrives, so the type bottom sheet shows no choices before
     * then and addRequest falls back to the default type id.
     */
    private List<RsJDZTyps.Bean> jdzTypes = new ArrayList<>();// 所有的隐患类型,通过网络请求得到

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must happen before any view field is used; the request helper gets this activity
        // as its listener, so replies come back to OnResponse.
        ButterKnife.bind(this);
        // 网络请求框架
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        // 发送网络请求获取所有隐患类型
        String userId = PrefrenceUtils.getStringUser("userId", this);
        // A fresh timestamp and the key derived from it and the user id are sent together, so the
        // server receives the same pair the key was built from.
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey("" + userId, timestamp);
        String url = "http://203.0.113.1:8080/chcloud/appCommInformation/hiddendangerTypeList?USERID=" + userId +
                "&FKEY=" + key + "&TIMESTAMP=" + timestamp;
        // Request code 1 is the only case OnResponse handles, where the type list is stored.
        c2BHttpRequest.getHttpResponse(url, 1);

        // A null record means the screen was opened without data to edit, and only the contact
        // fields are prefilled from preferences.
        untreatedList = (RsUntreated.UntreatedList) getIntent().getSerializableExtra("untreatedList");
        if (untreatedList != null) {
            etName.setText(untreatedList.getNAME());
            etMobile.setText(untreatedList.getMOBILE());
            etAddress.setText(untreatedList.getADDRESS());
            etContent.setText(untreatedList.getCONTENT());
            etTitle.setText(untreatedList.getTITLE());

            String path = untreatedList.getPATH();// 图片路径地址
            if (path != null && !path.equals("")) {
                this.path.clear(); // 添加过程中,先清空上次的数据, 避免重复

                // PATH holds comma-separated image names; two names such as "a.jpg,b.jpg" give two
                // cache lookups, each with the image base URL put in front.
                String[] imageNames = path.split(",");
                // Cache lookups run off the main thread; results are gathered in a local list and
                // added to the shared path list only on the UI thread, in one step.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final ArrayList<String> cached = new ArrayList<>();
                        for (int i = 0; i < imageNames.length; i++) {
                            // 先从本地缓存中获取图片
                            String imgPathFromCache = FileUtils.getImgPathFromCache(HiddenDangerEditActivity.this, "http://203.0.113.1:8080/images/" + imageNames[i]);
                            cached.add(imgPathFromCache);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                HiddenDangerEditActivity.this.path.addAll(cached);
                                // The adapter is created in initEvent, so it may still be null
                                // here; notifying it redraws the grid with the added paths.
                                if (simpleImageAdapter != null) {
                                    simpleImageAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }).start();
            }

            try {
                // STREETID is a 1-based number string, so "2" selects index 1; a non-numeric or
                // out-of-range value is caught and printed, leaving the street field unchanged.
                tvSSJDB.setText(HiddenDangerAddActivity.JDB[Integer.parseInt(untreatedList.getSTREETID()) - 1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvJDZType.setText(untreatedList.getTYPENAME());
        } else { // 其他界面query的用户信息尝试设置进去
            etName.setText(PrefrenceUtils.getStringUser("USERNAME", this));
            etMobile.setText(PrefrenceUtils.getStringUser("MOBILE", this));
            etAddress.setText(PrefrenceUtils.getStringUser("HOUSING", this));
        }
    }

    @Override
    protected void initEvent() {
        // 先对用到的edittext 添加约束
        etContent.addTextChangedListener(new MaxInputTextWatcher(HiddenDangerEditActivity.this, etContent, 200));
        // 以下是图片选择初始化工作
        simpleImageAdapter = new SimpleImageAdapter(this, path, true);
        // 初始化图片选择器
        imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white)).mutiSelect()
                .mutiSelectMaxSize(9)
                .setAdapter(simpleImageAdapter).pathList(path).filePath("/temp").showCamera()
                .requestCode(1).build();
        simpleImageAdapter.setImageConfig(imageConfig);
        gdAddImg.setAdapter(simpleImageAdapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_hidden_danger_edit;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @OnClick({R.id.regis_back, R.id.tv_commit, R.id.tv_ssjdb, R.id.tv_jdz_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_commit: {
                String title = etTitle.getText().toString();
                String name = etName.getText().toString();
                String mobile = etMobile.getText().toString();
                String content = etContent.getText().toString();
                String type = tvJDZType.getText().toString();
                String ssjdb = tvSSJDB.getText().toString();
                // Every field except the address must be non-empty before submitting; the street
                // and type fields count as filled once a bottom-sheet choice has set their text.
                if (title.equals("") || name.equals("") || mobile.equals("") || content.equals("") || ssjdb.equals("") || type.equals("")) {
                    ToastUtil.showMessage(this, "请输入完整信息");
                    return;
                }

                // 执行编辑操作
                addRequest(title, name, mobile, content);
            }
            break;
            case R.id.tv_ssjdb: { // 所属街道办
                Util.hideInput(this);
                // The picked name is written back in onPWItemClick, which uses the clicked view's
                // id to know which field to set.
                new BottomSheetPW(this, view, Arrays.asList(JDB)).setListener(this);
            }
            break;
            case R.id.tv_jdz_type: { // 隐患类型
                Util.hideInput(this);

                // Names are rebuilt from jdzTypes on each click, so types that arrived after an
                // earlier click still show up.
                List<String> typeNames = new ArrayList<>();
                for (int i = 0; i < jdzTypes.size(); i++) {
                    typeNames.add(jdzTypes.get(i).getTYPENAME());
                }
                new BottomSheetPW(this, view, typeNames).setListener(this);
            }
            break;
        }
    }

    BaseModel baseModel;

    /**
     * 提交编辑后的隐患信息和图片
     */
    private void addRequest(final String title, final String name, final String mobile, final String content) {
        // The loading dialog is dismissed in both the failure and the response callback.
        Util.showLoadDialog(this, "请求中, 请稍后...");
        // The type list and the shown type name are copied on the UI thread before the worker
        // starts, so the worker matches against a fixed snapshot.
        final List<RsJDZTyps.Bean> types = new ArrayList<>(jdzTypes);
        final String typeName = tvJDZType.getText().toString();
        new Thread() {
            @Override
            public void run() {
                OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)//设置写入超时时间
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();

                //构建requestBody
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                MultipartBody requestBody = null;
                // Each selected path becomes one "file" part sent as image/jpg; with no images
                // selected, no file part is added.
                for (int i = 0; i < path.size(); i++) {
                    File file = new File(path.get(i));//filePath 图片地址
                    RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                    builder.addFormDataPart("file", file.getName(), imageBody);//file 后台接收图片流的参数名

                }
                String userId = PrefrenceUtils.getStringUser("userId", HiddenDangerEditActivity.this);
                String timestamp = System.currentTimeMillis() + "";
                String fkey = c2BHttpRequest.getKey("" + userId, timestamp);
                builder.addFormDataPart("FKEY", fkey);
                builder.addFormDataPart("TIMESTAMP", timestamp);
                builder.addFormDataPart("USERID", userId);

                // RID identifies which existing record the server updates.
                builder.addFormDataPart("RID", untreatedList.getRID() + "");
                builder.addFormDataPart("TITLE", title);
                builder.addFormDataPart("CONTENT", content);
                builder.addFormDataPart("NAME", name);
                builder.addFormDataPart("MOBILE", mobile);
                builder.addFormDataPart("ADDRESS", etAddress.getText().toString());

                // Maps the shown street name back to its id; the second name in JDB gives "2", and
                // a name not found in JDB sends "1".
                int streetId = 1;// 从1 开始
                for (int i = 0; i < JDB.length; i++) {
                    if (tvSSJDB.getText().toString().equals(JDB[i])) {
                        streetId = i + 1;
                        break;
                    }
                }
                // Maps the shown type name to the matching type's RID; if no type matches, for
                // example because the list never loaded, "1" is sent.
                String typeId = "1";// 先给个默认值防止找不到
                for (int i = 0; i < types.size(); i++) {
                    if (typeName.equals(types.get(i).getTYPENAME())) {
                        typeId = types.get(i).getRID();
                        break;
                    }
                }
                builder.addFormDataPart("STREETID", streetId+"");
                builder.addFormDataPart("TYPE", typeId);// 隐患类型

                requestBody = builder.build();

                //构建请求
                Request request = new Request.Builder()
                        .url("http://203.0.113.1:8080/chcloud/appCommInformation/editHiddendanger?")// 编辑一键金点子
                        .post(requestBody)
                        .build();

                //发送请求获取响应
                mOkHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // 保存失败
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                // A connection failure gets a fixed message; any other IO error
                                // shows the exception text.
                                if (e instanceof ConnectException) {
                                    Toast.makeText(HiddenDangerEditActivity.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(HiddenDangerEditActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    //回调的方法执行在子线程。
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here on the background thread, because string()
                        // consumes it and it cannot be read again on the UI thread.
                        final String bodyStr = response.body().string();
                        final boolean ok = response.isSuccessful();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                // HTTP success alone is not enough: the JSON code must be "101";
                                // if parsing yields null, the dialog closes with no message.
                                if (ok) {
                                    BaseModel model = DataPaser.json2Bean(bodyStr, BaseModel.class);
                                    if (model != null) {
                                        String code = model.getCode();
                                        if ("101".equals(code)) { // 说明成功了, 在做其它处理,如页面跳出,附带返回数据


                                            Toast.makeText(HiddenDangerEditActivity.this, "编辑一键金点子成功", Toast.LENGTH_SHORT).show();
                                            // RESULT_OK tells the calling screen to reload its
                                            // data.
                                            setResult(RESULT_OK);// 回调,用于提示 activity做数据更新
                                            finish();
                                        } else {
                                            Toast.makeText(HiddenDangerEditActivity.this, "编辑一键金点子失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    // 错误
                                    Toast.makeText(HiddenDangerEditActivity.this, "server error : " + bodyStr, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }
        }.start();
    }


    @Override
    public void OnResponse(String response, int requestCode) {
        switch (requestCode) {
            case 1: {
                if (response == null) {
                    return;
                }
                RsJDZTyps rsJDZTyps = DataPaser.json2Bean(response, RsJDZTyps.class);
                if (rsJDZTyps != null) {
                    if (rsJDZTyps.getData() != null) {
                        // Clearing first keeps a repeated response from duplicating the type
                        // entries.
                        jdzTypes.clear();
                        jdzTypes.addAll(rsJDZTyps.getData());
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onPWItemClick(View view, List<String> names, int position, long id) {
        // Both bottom sheets share this listener; the clicked view's id decides which field gets
        // the chosen name.
        switch (view.getId()) {
            case R.id.tv_jdz_type: { // 隐患类型
                tvJDZType.setText(names.get(position));
            }
            break;
            case R.id.tv_ssjdb: {
                tvSSJDB.setText(names.get(position));
            }
            break;
        }
    }

    /**
     * 处理图片选择返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the code set in imageConfig, so only the picker's successful
        // result replaces the selection.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            //返回路径集合
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            // The list is refilled in place so the adapter and the ImageConfig, which hold this
            // same object, see the new selection.
            path.clear();
            path.addAll(list);
        }
    }

    /**
     * edittext 中输入字数控制
     */
    public class MaxInputTextWatcher implements TextWatcher {
        private int maxLength = 0;
        private EditText editText = null;
        private Context context;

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
            // Shows the length before trimming; pasting to 205 characters first shows 205, then
            // the setText below fires this method again and shows 200.
            tvNumber.setText(String.valueOf(s.length()));
            Editable editable = editText.getText();
            int len = editable.length();

            if (len > maxLength) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                String newStr = str.substring(0, maxLength);
                // setText re-enters this watcher, but the second pass sees exactly maxLength
                // characters and skips trimming, so the recursion stops after one level.
                editText.setText(newStr);     //截取maxLength个字符
                editable = editText.getText();

                int newLen = editable.length();
                // A cursor past the new end is moved to the end, for example from 205 to 200, and
                // only then is the limit toast shown.
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                    Toast.makeText(context, "最多只能输入" + selEndIndex + "个字哦", Toast.LENGTH_SHORT).show();
                }
                Selection.setSelection(editable, selEndIndex);  //设置光标位置
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
