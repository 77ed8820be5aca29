/*
 * Lets a resident publish a rental listing and upload it as one multipart POST. The form takes
 * room and hall counts, a price or the negotiable box, a title, a description and up to nine
 * picked images. The `path` list is shared by the grid adapter, the picker config and the upload
 * loop. It is refilled in place when the picker returns. addHouseLease builds the request on a
 * worker thread. OkHttp callbacks hop back to the UI thread to dismiss the loading dialog and
 * toast. A "101" code closes the screen and raises the refresh flags on HouseLeaseFragment and
 * HouseLeaseActivity.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.fragment.HouseLeaseFragment;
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
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HouseLeaseAddActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.et_shi)
    EditText etShi;
    @BindView(R.id.et_ting)
    EditText etTing;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.ck_price)
    CheckBox ckPrice;
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;
    @BindView(R.id.et_miaoshu)
    EditText etMiaoshu;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.gd_add_img)
    GridViewForScrollView gdAddImg;
    /**
     * Selected image file paths; the same list instance goes to SimpleImageAdapter and to
     * ImageConfig.pathList, and is read by the upload loop.
     */
    private ArrayList<String> path = new ArrayList<>();
    private ImageConfig imageConfig;
    /**
     * Holds the last model parsed in OnResponse; the OkHttp path parses into its own local
     * instead.
     */
    BaseModel baseModel;
    private C2BHttpRequest c2BHttpRequest;


    @Override
    protected void init(Bundle savedInstanceState) {
        // Every @BindView field stays null until this bind runs, and initData and initEvent both
        // touch those views.
        ButterKnife.bind(this);
        setTitle("发布租售");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The activity is both the context and the HttpListener, so replies to this object's
        // requests arrive in OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);

    }

    @Override
    protected void initData() {
        // Shows the stored housing name read-only; the unit, block and community IDs sent on
        // submit also come from stored user prefs rather than from this form.
        tvHouse.setText(PrefrenceUtils.getStringUser("HOUSING", this));
        //CheckBox监听器，用来判断价格是否面议
        ckPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                // Checking "negotiable" clears the price. That fires afterTextChanged with length
                // 0, which leaves the box alone, so the two listeners do not loop.
                if (ckPrice.isChecked()) {
                    etPrice.setText("");
                }
            }

        });
        etPrice.addTextChangedListener(priceWatcher);
    }

    TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int re, int st, int ed) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int re, int st, int ed) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Typing any price unchecks "negotiable", so the box and a non-empty price never both
            // stand. For example, typing "1" into an empty field unchecks the box.
            if (etPrice.length() >= 1) {
                ckPrice.setChecked(false);
            }
        }
    };

    @Override
    protected void initEvent() {
        // The final argument true is passed through as given; the adapter gets the finished config
        // afterwards through setImageConfig.
        SimpleImageAdapter adapter = new SimpleImageAdapter(HouseLeaseAddActivity.this, path, true);
        //自定义配置
        imageConfig = new ImageConfig.Builder(new GlideLoader())
                // 状态栏颜色
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                // 标题背景颜色
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                // 提交按钮文字颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题文字颜色
                .titleTextColor(getResources().getColor(R.color.white))
                // 开启多选
                .mutiSelect()
                // 多选图片的最大数量
                .mutiSelectMaxSize(9)
                // 设置适配器
                .setAdapter(adapter)
                // 初始图片路径
                .pathList(path)
                .filePath("/temp")
                .showCamera()
                .requestCode(1)
                .build();
        // The adapter and the config refer to each other, so the config is built with the adapter
        // and then handed back to it.
        adapter.setImageConfig(imageConfig);
        gdAddImg.setAdapter(adapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_house_lease_add;
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                String shi = etShi.getText().toString();
                String ting = etTing.getText().toString();
                String biaoti = etBiaoti.getText().toString();
                String miaoshu = etMiaoshu.getText().toString();
                // The price may be empty only when "negotiable" is checked. For example, box
                // unchecked and price "" gives the toast and no request.
                if (!ckPrice.isChecked() && etPrice.getText().toString().equals("")) {
                    ToastUtil.showMessage(HouseLeaseAddActivity.this,"请输入完整信息");
                    return;
                }
                // Only exact empty strings are refused; a field holding a single space passes and
                // is sent as-is.
                if (shi.equals("") ||
                        ting.equals("") ||
                        biaoti.equals("") ||
                        miaoshu.equals("")) {
                    ToastUtil.showMessage(HouseLeaseAddActivity.this,"请输入完整信息");
                    return;
                }
                addHouseLease(shi, ting, biaoti, miaoshu);
                break;
        }
    }

    private void addHouseLease(final String shi, final String ting, final String biaoti, final String miaoshu) {
        // The dialog stays up until one of the OkHttp callbacks dismisses it on the UI thread.
        Util.showLoadDialog(this, "请求中,请稍候...");
        new Thread() {
            @Override
            public void run() {
                // Each submit builds a new client with a 15 s connect timeout and 20 s write and
                // read timeouts.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();//创建OkHttpClient
                MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Each path becomes its own part, all under the same form name "file". With no
                // images picked, only the text fields are sent.
                for (int i = 0; i < path.size(); i++) {
                    File file = new File(path.get(i));
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                    multipartBody.addFormDataPart("file", file.getName(), requestFile);
                }
                String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", HouseLeaseAddActivity.this);
                // The same millisecond string feeds the key and the TIMESTAMP field, so the two
                // sent values belong together.
                String mills = System.currentTimeMillis() + "";
                multipartBody.addFormDataPart("FKEY", c2BHttpRequest.getKey(COMMUNITYID + "", mills));
                multipartBody.addFormDataPart("TIMESTAMP", mills);
                // Joins the counts into one room label, e.g. shi "3" and ting "2" give "3室2厅".
                multipartBody.addFormDataPart("ROOM", shi+"室"+ting+"厅");
                multipartBody.addFormDataPart("CONTENT", miaoshu);
                // A negotiable price goes out as "0"; HouseLeaseDetails shows 面议 for a price of 0.
                if(ckPrice.isChecked()){
                    multipartBody.addFormDataPart("PRICE", "0");
                }else {
                    multipartBody.addFormDataPart("PRICE", etPrice.getText().toString());
                }
                multipartBody.addFormDataPart("TITLE", biaoti);
                multipartBody.addFormDataPart("UNITID", PrefrenceUtils.getStringUser("UNITID", HouseLeaseAddActivity.this));
                multipartBody.addFormDataPart("BLOCKID", PrefrenceUtils.getStringUser("BLOCKID", HouseLeaseAddActivity.this));
                multipartBody.addFormDataPart("USERID", PrefrenceUtils.getStringUser("userId", HouseLeaseAddActivity.this));
                multipartBody.addFormDataPart("COMMUNITYID", COMMUNITYID);
                RequestBody body = multipartBody.build();

                Request request = new Request.Builder()
                        .url("http://203.0.113.1:8080/chcloud/appcity/addLeaseHouse.do")
                        .post(body)
                        .build();//创建Request 对象
                // enqueue runs the request on OkHttp's own threads, and both callbacks arrive off
                // the UI thread, hence runOnUiThread inside them.
                final Call call = client.newCall(request);//得到Call对象
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                // A ConnectException gets a fixed "cannot reach server" message;
                                // any other IOException shows its toString.
                                if (e instanceof ConnectException) {
                                    Toast.makeText(HouseLeaseAddActivity.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(HouseLeaseAddActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here on the callback thread, before the UI hop, because
                        // string() does blocking IO and consumes the body once.
                        final String json = response.body().string();
                        final boolean isSuccess = response.isSuccessful();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                if (isSuccess) {
                                    BaseModel baseModel = DataPaser.json2Bean(json, BaseModel.class);
                                    // A body that does not parse leaves no toast; only the loading
                                    // dialog is dismissed.
                                    if (null != baseModel) {
                                        if (baseModel.getCode().equals("101")) {
                                            // The static refresh flags are set as this screen
                                            // finishes, so the listing screens can reload when
                                            // they resume.
                                            finish();
                                            HouseLeaseFragment.isRefresh=true;
                                            HouseLeaseActivity.isRefresh = true;
                                            Toast.makeText(HouseLeaseAddActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(HouseLeaseAddActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    // A non-2xx status shows the raw body text after "server error
                                    // : ".
                                    Toast.makeText(HouseLeaseAddActivity.this, "server error : " + json, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                });//回调方法Callback的实例方法
            }
        }.start();
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        // Handles replies from c2BHttpRequest. "101" closes the screen with the server message;
        // other codes only toast it. A null or unparseable result is ignored, and unlike the
        // upload path no refresh flags are set.
        if (result != null) {
            baseModel = DataPaser.json2Bean(result, BaseModel.class);
            if (baseModel != null) {
                if (baseModel.getCode().equals("101")) {
                    finish();
                    ToastUtil.showMessage(HouseLeaseAddActivity.this, baseModel.getMsg());
                } else {
                    ToastUtil.showMessage(HouseLeaseAddActivity.this, baseModel.getMsg());
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the requestCode(1) given to ImageConfig; any other result, or a
        // cancelled picker, leaves the selection unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            // Clear and addAll keep the same list object, so the adapter and config, which hold
            // this reference, see the new selection instead of a stale list.
            path.clear();
            path.addAll(pathList);
        }
    }
}
