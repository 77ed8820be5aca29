/*
 * Shows a form for adding one training record to the plan item passed in the launching Intent, or
 * shows an existing record read-only when a record is also passed. init reads both extras.
 * initEvent fills and locks the form in view mode and builds the image grid over the shared path
 * list, which onActivityResult replaces after picking. The date row opens a combined date/time
 * dialog. Submit checks the required fields, then on a background thread compresses each chosen
 * image and posts every field as a multipart form, returning RESULT_OK to the caller when the
 * server answers with code "101". Back press asks for confirmation only while adding.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BitmapUtil;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.view.MyGridView;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsJZFWMyTrainPlan;
import com.ch.changhai.vo.RsJZFWTrainRecord;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.container.SimpleImageAdapter;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AddJZFWTrainRecordActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.tv_train_sumary)
    TextView tvTrainSumary;
    @BindView(R.id.et_train_content)
    EditText etTrainContent;
    @BindView(R.id.rel_train_date)
    RelativeLayout relTrainDate;
    @BindView(R.id.tv_train_date)
    TextView tvTrainDate;
    @BindView(R.id.et_train_time_length)
    EditText etTrainTimeLength;
    @BindView(R.id.gd_add_img)
    MyGridView gdAddImg;
    @BindView(R.id.et_train_remark)
    EditText etTrainRemark;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_font)
    TextView tvFont;
    @BindView(R.id.rel_font)
    RelativeLayout relFont;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Picker settings built in initEvent; they hold the same adapter and path list that the grid
     * uses, so picking and display share one selection.
     */
    private ImageConfig imageConfig;

    /**
     * Images for the grid and the upload: local file paths after picking, or server image URLs in
     * view mode. It is changed in place and never reassigned, since the adapter and imageConfig
     * were both given this list.
     */
    private ArrayList<String> path = new ArrayList<>();

    /**
     * Plan item from the "bean" extra; initEvent and submit dereference it without a check, so the
     * screen needs it to be present.
     */
    private RsJZFWMyTrainPlan.Bean bean;
    /**
     * Existing record from the "data" extra; non-null switches the screen to read-only view mode,
     * while null means a new record is being added.
     */
    private RsJZFWTrainRecord.Bean data;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_jzfw_train_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("新增培训记录");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // Both extras are read here because initEvent and onBackPressed branch on these fields.
        bean = (RsJZFWMyTrainPlan.Bean) getIntent().getSerializableExtra("bean");
        data = (RsJZFWTrainRecord.Bean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        tvTrainSumary.setText("【" + bean.getTECHNICALNAME() + "】  " + bean.getTITLE());

        // The remark is capped at 800 characters; the watcher writes "/800" into tvFont and the
        // live length into tvNumber.
        etTrainRemark.addTextChangedListener(new MaxInputTextWatcher(AddJZFWTrainRecordActivity.this,etTrainRemark, 800));

        //由外而来
        if (data != null){
            // View mode disables the text inputs and the date row, hides the counter row and the
            // submit button, then fills the fields from the record.
            etTrainContent.setEnabled(false);
            relTrainDate.setEnabled(false);
            etTrainTimeLength.setEnabled(false);
            etTrainRemark.setEnabled(false);
            etTrainRemark.setHint("");
            relFont.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.GONE);

            etTrainContent.setText(data.getCODETITLE());
            tvTrainDate.setText(data.getSTARTTIME());
            etTrainTimeLength.setText(data.getHOUR_LONG());
            etTrainRemark.setText(data.getCONTENT());

            if (!TextUtils.isEmpty(data.getPIC())){
                // PIC holds comma-separated file names, each prefixed with the server image
                // directory; for example "a.jpg,b.jpg" adds two URL entries to path.
                String[] imgs = data.getPIC().split(",");
                for (int i = 0;i < imgs.length;i++){
                    path.add("http://203.0.113.13:8080/images/" + imgs[i]);
                }
            }
        }

        SimpleImageAdapter adapter = new SimpleImageAdapter(AddJZFWTrainRecordActivity.this, path,true);
        // Allows up to 9 images plus the camera; the result comes back with request code 1, which
        // onActivityResult checks.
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
                .requestCode(1).build();
        adapter.setImageConfig(imageConfig);

        if (data != null){
            adapter.setIndicate(true);
        }

        gdAddImg.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The list is cleared before addAll, so path ends up matching exactly what the picker
            // returned instead of growing with each pick.
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            path.clear();
            path.addAll(pathList);
        }
    }

    @Override
    public void OnResponse(String result, int type) {

    }

    @OnClick({R.id.tv_submit, R.id.rel_train_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_train_date:
                showDateDialog(R.id.rel_train_date);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    //设置日期时间
    private void showDateDialog(int viewId) {
        // viewId only picks the dialog title; confirming combines both pickers into one Calendar
        // and writes it to tvTrainDate as "yyyy-MM-dd HH:mm".
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dateAndTime = LayoutInflater.from(this).inflate(R.layout.dialog_date_time, null);
        final DatePicker datePicker = (DatePicker) dateAndTime.findViewById(R.id.datePicker);
        final TimePicker timePicker = (TimePicker) dateAndTime.findViewById(R.id.timePicker);
        Util.resizePikcer(datePicker);
        Util.resizePikcer(timePicker);
        builder.setView(dateAndTime);

        if (viewId == R.id.rel_train_date) {
            builder.setTitle("培训时间");
        }

        // The 24-hour view matches the HH hour pattern used in the output.
        timePicker.setIs24HourView(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Calendar calendar = Calendar.getInstance();
                // DatePicker months are zero-based, as Calendar's are, so the value passes
                // straight through.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                // getHour and getMinute exist only from API 23; older releases use getCurrentHour
                // and getCurrentMinute.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                    calendar.set(Calendar.MINUTE, timePicker.getMinute());
                } else {
                    calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                    calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                }
                SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String timestamp = timestampFormat.format(calendar.getTime());
                tvTrainDate.setText(timestamp);
            }
        });
        // Cancel has no listener, so the dialog just closes and the date text stays as it was.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    //提交
    private void submit() {
        // Content, date and duration are required, while remark and images are optional; if any
        // required field is empty this returns before the loading dialog appears.
        if (TextUtils.isEmpty(etTrainContent.getText())
                || TextUtils.isEmpty(tvTrainDate.getText())
                || TextUtils.isEmpty(etTrainTimeLength.getText())) {
            Toast.makeText(this, "信息还未完善哦！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both OkHttp callbacks dismiss this dialog on the UI thread.
        Util.showLoadDialog(this, "请求中,请稍候...");
        // A plain thread is used because image compression runs synchronously in the loop; enqueue
        // then runs the network call on OkHttp's own threads.
        new Thread() {
            @Override
            public void run() {
                super.run();
                final OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                //add the part header file
                for (int i = 0; i < path.size(); i++) {
                    // Each path is compressed into a new file whose path is returned, and every
                    // image uses the same "file" part name; for example, three picks give three
                    // "file" parts.
                    File compressedImage = new File(BitmapUtil.compressImage(AddJZFWTrainRecordActivity.this, path.get(i)));
                    RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), compressedImage);
                    builder.addFormDataPart("file", compressedImage.getName(), imageBody);
                }
                // FKEY comes from getKey over userId and timeStamp, and that same timeStamp string
                // is sent as TIMESTAMP so the key and field agree.
                String userId = PrefrenceUtils.getStringUser("userId", getApplicationContext());
                String timeStamp = System.currentTimeMillis() + "";
                C2BHttpRequest request = new C2BHttpRequest(AddJZFWTrainRecordActivity.this);
                String fKey = request.getKey(userId + "", timeStamp);
                builder.addFormDataPart("USERID", userId);
                builder.addFormDataPart("HOUR_LONG", etTrainTimeLength.getText().toString());
                // TITLE takes the content field, CONTENT the remark, and STARTTIME the formatted
                // date text.
                builder.addFormDataPart("TITLE", etTrainContent.getText().toString());
                builder.addFormDataPart("CONTENT", etTrainRemark.getText().toString());
                builder.addFormDataPart("TRAINID", bean.getTRAINID());
                builder.addFormDataPart("STARTTIME", tvTrainDate.getText().toString());
                builder.addFormDataPart("FKEY", fKey);
                builder.addFormDataPart("TIMESTAMP", timeStamp);

                MultipartBody mbody = builder.build();
                Request uploadRequest = new Request.Builder()
                        .url("http://203.0.113.13:8080/chcloud/appHomeMarking/addTrainCode.do?")
                        .post(mbody)
                        .build();


                Call call = client.newCall(uploadRequest);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Util.dismissLoadDialog();
                                // A ConnectException gets a fixed message; any other IOException
                                // shows its toString text.
                                if (e instanceof ConnectException) {
                                    Toast.makeText(AddJZFWTrainRecordActivity.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(AddJZFWTrainRecordActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on OkHttp's thread before switching threads, since
                        // string() does blocking reads and consumes the stream.
                        final String bodyStr = response.body().string();
                        final boolean ok = response.isSuccessful();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Util.dismissLoadDialog();
                                // Only an HTTP success is parsed. Code "101" means saved: the
                                // caller gets RESULT_OK and the screen closes. Any other code
                                // shows the server message and keeps the form. A null parse result
                                // only dismisses the dialog.
                                if (ok) {
                                    BaseModel bean = DataPaser.json2Bean(bodyStr, BaseModel.class);
                                    if (bean != null) {
                                        if ("101".equals(bean.getCode())) {
                                            AddJZFWTrainRecordActivity.this.setResult(RESULT_OK);
                                            finish();
                                            Toast.makeText(AddJZFWTrainRecordActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(AddJZFWTrainRecordActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    Toast.makeText(AddJZFWTrainRecordActivity.this, "server error : " + bodyStr, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                });
            }
        }.start();
    }

    //监听返回键弹出对话框
    @Override
    public void onBackPressed() {
        // View mode closes at once; add mode asks first and finishes on the dialog's callback
        // whatever resId it passes.
        if (data != null){
            finish();
        }else{
            CommonHintDialog dialog = new CommonHintDialog(this, R.style.dialog, -1);
            dialog.setTitle("新增记录还未保存，确定现在退出吗？");
            dialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                @Override
                public void getChoiceData(int resId) {
                    finish();
                }
            });
            dialog.show();
        }
    }


    //文本监听器
    public class MaxInputTextWatcher implements TextWatcher {
        private int maxLength = 0;
        private EditText editText = null;
        private Context context;

        /**
         * Writes "/" plus maxLength into tvFont at construction, so it must be built after the
         * views are bound.
         */
        public MaxInputTextWatcher(Context context, EditText editText, int maxLength) {
            this.context = context;
            this.editText = editText;
            this.maxLength = maxLength;
            tvFont.setText("/" + maxLength);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvNumber.setText(String.valueOf(s.length()));
            Editable editable = editText.getText();
            int len = editable.length();
            if (len > maxLength) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                String newStr = str.substring(0, maxLength);
                editText.setText(newStr);
                editable = editText.getText();
                int newLen = editable.length();
                if (selEndIndex > newLen) {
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
