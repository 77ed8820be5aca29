/*
 * Lets a user post a second-hand item with seller, phone, address, a description, an asking price
 * or a negotiable check box, an optional original price and up to nine images. init binds the
 * views. initData links the price box and the check box so that filling one clears the other.
 * initEvent caps the description at 200 characters and configures the image picker, whose result
 * comes back through onActivityResult into the shared path list. Tapping publish validates the
 * fields and passes them to addPublish, which uploads a multipart form off the main thread and
 * then returns to the UI thread to report the server's reply.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.ch.changhai.fragment.TiaozaoFragment;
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

public class AddTiaoZaoActivity extends BaseActivity implements HttpListener {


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
    @BindView(R.id.et_business)
    EditText etBusiness;
    @BindView(R.id.et_business_phone)
    EditText etBusinessPhone;
    @BindView(R.id.et_new_price)
    EditText etNewPrice;
    @BindView(R.id.ck_price)
    CheckBox ckPrice;
    @BindView(R.id.et_old_price)
    EditText etOldPrice;
    @BindView(R.id.et_address)
    EditText etAddress;

    /**
     * Built in initEvent; its request code 1 is the value onActivityResult matches to recognise
     * the picker's result.
     */
    private ImageConfig imageConfig;
    /**
     * The same list object is handed to the image adapter and the picker config, and addPublish
     * reads it to attach one file part per entry. onActivityResult replaces its contents rather
     * than the reference, so all three keep seeing one list.
     */
    private ArrayList<String> path = new ArrayList<>();
    /**
     * Created with this activity as its listener; addPublish uses it only to compute the FKEY
     * value.
     */
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        // Ticking the negotiable box empties the asking price, so the form never shows a ticked
        // box and a typed price together.
        ckPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ckPrice.isChecked() == true) {
                    etNewPrice.setText("");
                }
            }
        });
        etNewPrice.addTextChangedListener(newPriceWatcher);
    }


    /**
     * Counterpart of the check box listener: once the asking price has any text, the negotiable
     * box is unticked. When the box listener clears the text the length is 0, so this does not
     * loop back and untick the box.
     */
    TextWatcher newPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (etNewPrice.length() >= 1) {
                ckPrice.setChecked(false);
            }
        }
    };

    @Override
    protected void initEvent() {
        // The watcher keeps the character counter current and truncates the description to 200
        // characters.
        etSpeak.addTextChangedListener(new MaxInputTextWatcher(this, etSpeak, 200));
        SimpleImageAdapter simpleImageAdapter = new SimpleImageAdapter(this, path, true);
        // Allows up to nine images plus a camera option; the picked paths come back through
        // request code 1.
        imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .mutiSelect()
                .mutiSelectMaxSize(9)
                .setAdapter(simpleImageAdapter)
                .pathList(path)
                .filePath("/temp")
                .showCamera()
                .requestCode(1)
                .build();
        simpleImageAdapter.setImageConfig(imageConfig);
        gdAddImg.setAdapter(simpleImageAdapter);
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_tiao_zao;
    }

    @OnClick({R.id.regis_back, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_publish:
                String business = etBusiness.getText().toString();
                String businessPhone = etBusinessPhone.getText().toString();
                String oldPrice = etOldPrice.getText().toString();
                String address = etAddress.getText().toString();
                String speak = etSpeak.getText().toString();
                // Seller, phone, address and description are mandatory, while the original price
                // may stay empty. A price is also needed unless the negotiable box is ticked: for
                // example, an empty price with the box ticked passes and is sent as the negotiable
                // text.
                if (business.equals("") || businessPhone.equals("") || address.equals("") || speak.equals("")) {
                    Toast.makeText(this, "请输入完整信息", Toast.LENGTH_SHORT).show();
                } else if (ckPrice.isChecked() != true && (etNewPrice.getText().toString().equals(""))) {
                    Toast.makeText(this, "请输入完整信息", Toast.LENGTH_SHORT).show();
                } else {
                    addPublish(business, businessPhone, oldPrice, address, speak);
                }

                break;
        }
    }

    /**
     * Shows the loading dialog, then builds and sends the form on a new thread. The dialog is
     * dismissed only inside the two OkHttp callbacks, so every path through them must reach
     * dismissLoadDialog.
     */
    private void addPublish(final String name, final String phone, final String oldPrice, final String address, final String content) {
        Util.showLoadDialog(this, "请求中,请稍候...");
        new Thread() {
            @Override
            public void run() {
                // A new client is built for each publish, with a 15 second connect timeout and 20
                // seconds each for write and read.
                OkHttpClient okhttp_utils = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS).build();
                MultipartBody.Builder requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);
                // Each selected path becomes one form part named file, typed image/jpg whatever
                // its real format; with no images there are no file parts.
                for (int j = 0; j < path.size(); j++) {
                    File file = new File(path.get(j));
                    RequestBody imgbody = RequestBody.create(
                            MediaType.parse("image/jpg"), file);
                    requestBody.addFormDataPart("file", file.getName(), imgbody);
                }
                String userId = PrefrenceUtils.getStringUser("userId", getApplicationContext());
                // The same millisecond timestamp feeds the key and is sent as TIMESTAMP, so both
                // must come from this one value.
                String time = System.currentTimeMillis() + "";
                requestBody.addFormDataPart("FKEY", c2BHttpRequest.getKey("" + userId, time));
                requestBody.addFormDataPart("USERID", userId);
                requestBody.addFormDataPart("TIMESTAMP", time);
                requestBody.addFormDataPart("NAME", name);
                requestBody.addFormDataPart("PHONE", phone);
                requestBody.addFormDataPart("ADDRESS", address);
                requestBody.addFormDataPart("CONTENT", content);
                // OLDPRICE is sent in either case: empty when no original price was typed,
                // otherwise prefixed with the original-price label, so 50 becomes 原价50.
                if (etOldPrice.getText().toString().equals("")) {
                    requestBody.addFormDataPart("OLDPRICE", "");
                } else {
                    requestBody.addFormDataPart("OLDPRICE", "原价" + oldPrice);
                }
                // PRICE is either the negotiable text or the typed price prefixed with ￥, so 30
                // becomes ￥30.
                if (ckPrice.isChecked() == true) {
                    requestBody.addFormDataPart("PRICE", "面议");
                } else {
                    requestBody.addFormDataPart("PRICE", "￥" + etNewPrice.getText().toString());
                }

                MultipartBody body = requestBody.build();
                // enqueue returns at once and the callbacks run on an OkHttp worker thread, which
                // is why each one hops to runOnUiThread for the dialog and toasts.
                okhttp_utils.newCall(new Request.Builder()
                        .url("http://203.0.113.10:8080/chcloud/appCommInformation/addSecondhand?")
                        .post(body).build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                // A refused or unreachable connection gets a fixed message; other
                                // IO failures, such as timeouts, show the exception text.
                                if (e instanceof ConnectException) {
                                    Toast.makeText(AddTiaoZaoActivity.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(AddTiaoZaoActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here on the worker thread, before the switch to the UI
                        // thread; string() consumes it, so it is read only once.
                        final String bodyStr = response.body().string();
                        final boolean ok = response.isSuccessful();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                // A non-2xx status shows the raw body and skips parsing.
                                if (!ok) {
                                    Toast.makeText(AddTiaoZaoActivity.this, "server error : " + bodyStr, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                BaseModel baseModel = DataPaser.json2Bean(bodyStr, BaseModel.class);
                                if (baseModel != null) {

                                    // Code 101 counts as success: it sets TiaozaoFragment's static
                                    // isRefresh flag, closes the screen and shows the server
                                    // message. Any other code keeps the screen open and shows the
                                    // message. An unparsable body shows nothing beyond dismissing
                                    // the dialog.
                                    if ("101".equals(baseModel.getCode())) {
                                        TiaozaoFragment.isRefresh= true;
                                        finish();
                                        Toast.makeText(AddTiaoZaoActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(AddTiaoZaoActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });

                    }
                });
            }
        }.start();
    }

    /**
     * Holds the last reply parsed by OnResponse.
     */
    BaseModel baseModel;

    /**
     * Handles replies delivered through the HttpListener interface, with the same rule that 101
     * means success but without setting the refresh flag; null or unparsable results are ignored.
     */
    @Override
    public void OnResponse(final String result, int what) {
        if (result == null) return;
        baseModel = DataPaser.json2Bean(result, BaseModel.class);
        if (baseModel == null) return;
        if (baseModel.getCode().equals("101")) {
            //成功
            ToastUtil.showMessage(this, baseModel.getMsg());
            finish();
        } else {
            ToastUtil.showMessage(this, baseModel.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code with RESULT_OK is handled. The new selection replaces the
        // previous list instead of being appended, so picking again does not duplicate images.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            path.clear();
            path.addAll(pathList);
        }
    }

    /**
     * An inner class so it can update the activity's tvNumber counter; maxLength bounds the text
     * of the single EditText it is attached to.
     */
    public class MaxInputTextWatcher implements TextWatcher {
        // 最大输入长度，这个值可以动态的传递过来
        private int maxLength = 0;
        private EditText editText = null;
        private Context context;

        public MaxInputTextWatcher(Context context, EditText editText, int maxLength) {
            super();
            this.context = context;
            this.editText = editText;
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter first shows the length before truncation. When setText below trims the
            // text, this method runs again and the counter then shows the trimmed length.
            tvNumber.setText(String.valueOf(s.length()));
            Editable editable = editText.getText();
            int len = editable.length();
            // Example with maxLength 200: a paste that brings the text to 205 characters with the
            // cursor at 205 keeps the first 200 characters, clamps the cursor to 200 and shows the
            // limit toast. If the cursor sat at 10, it stays there and no toast appears.
            if (len > maxLength) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                // 截取新字符串
                String newStr = str.substring(0, maxLength);
                // setText replaces the Editable, so it is fetched again before its length and
                // selection are used.
                editText.setText(newStr);
                editable = editText.getText();
                // 新字符串的长度
                int newLen = editable.length();
                // 旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                    Toast.makeText(context, "最多只能输入" + selEndIndex + "个字哦", Toast.LENGTH_SHORT)
                            .show();
                }
                // 设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
