/*
 * Edits one duty record passed in through the "data" extra and then saves it either back into the
 * user's offline JSON file or to the server. A record whose RID is empty is treated as offline: it
 * sits at index "position" in a per-user JSON list under the external "sqlz" directory. A record
 * with an RID came from the server. The form fields, the household list and the image path list
 * all read from and write back into the shared "data" bean and "path" list. Work on files and the
 * network runs on background threads, which report back through runOnUiThread or through MyHandler
 * message codes 1001 to 1004.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.SQLZZhuHuAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.fragment.Home3Fragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BitmapUtil;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.view.MaterialSpinner;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsSQLZ;
import com.ch.changhai.vo.ZhuHu;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.container.SimpleImageAdapter;
import com.ch.changhai.widget.cropimage.utils.FileUtils;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;
import com.ch.videomanage.Utils;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * Receives HttpListener callbacks through the activity-level c2BHttpRequest, which this class uses
 * only to compute request signatures with getKey.
 */
public class EditSQLZActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.spinner_yh)
    MaterialSpinner spinnerYH;
    @BindView(R.id.tv_zhuhu)
    TextView tvZhuHu;
    @BindView(R.id.spinner_energy)
    MaterialSpinner spinnerEnergy;
    @BindView(R.id.et_gas_cylinder)
    EditText etGasCylinder;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_submit_offline)
    TextView tvSubmitOffline;
    @BindView(R.id.tv_submit_uncomplete)
    TextView tvSubmitUnComplete;
    @BindView(R.id.tv_submit_complete)
    TextView tvSubmitComplete;
    @BindView(R.id.ll_edit_remark)
    LinearLayout llEditRemark;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollView_showMessages;
    @BindView(R.id.tv_energy_tip)
    TextView tvEnergyTip;
    @BindView(R.id.lv_zhuhu)
    ListView lvZhuHu;
    @BindView(R.id.gd_add_img)
    GridView gdAddImg;
    /**
     * Set to true after a household is added, modified or deleted; onBackPressed then returns
     * RESULT_OK so the caller can refresh.
     */
    private boolean isModify = false;//数据是否有修改
    /**
     * The record being edited. An empty RID marks it as an offline entry, and each save path
     * writes the edited values into this same object.
     */
    RsSQLZ.Bean data;
    /**
     * Index of this record inside the offline JSON list; it stays -1 when the caller sends no
     * "position" extra.
     */
    private int position;
    /**
     * Spinner index i is stored as TYPE i+1; for example, "中度" at index 2 is saved as TYPE "3".
     */
    private String[] yhArray = new String[]{"正常", "轻度", "中度", "严重"};
    /**
     * Stored as ETYPE index+1. Entries 0 ("罐装煤气") and 3 ("其他") also need the gas cylinder /
     * company text field.
     */
    private String[] energyArray = new String[]{"罐装煤气", "天燃气", "电热水器", "其他"};
    private SQLZZhuHuAdapter adapter;
    private C2BHttpRequest c2BHttpRequest;

    /**
     * Image list shared by the grid adapter, the picker config (pathList) and
     * submit/saveOfflineData. It is cleared and refilled in place so that every holder keeps
     * seeing the same list object.
     */
    private ArrayList<String> path = new ArrayList<>();
    /**
     * Request codes that tell onActivityResult which screen returned: add household, modify
     * household, or image picker.
     */
    private final int REQUEST_ADD_ZHUHU = 1001;
    private final int REQUEST_MODIFY_ZHUHU = 1002;
    private final int REQUEST_PICTURE = 1003;
    private ImageConfig imageConfig;


    @Override
    protected int getContentView() {
        return R.layout.activity_edit_sqlz;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Views must be bound before initEvent touches any of them.
        ButterKnife.bind(this);
        setTitle("编辑履职");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                onBackPressed();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);

        // The record and its offline list index come from the launching intent. A missing "data"
        // extra would leave data null for every later step.
        data = (RsSQLZ.Bean) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", -1);
        // The handler is created here so the worker threads in saveOfflineData and deleteOffline
        // can post their results back.
        myHandler = new MyHandler(this);
    }

    @Override
    protected void initEvent() {
        scrollView_showMessages.smoothScrollTo(0, 20);
        // mutate() gives this drawable its own state, so changing its radius and colours does not
        // restyle other views that load the same shape resource.
        GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.shape_round_blue).mutate();
        drawable.setCornerRadius(Utils.dp2px(this,5));
        drawable.setStroke(1,0xfffe852a);
        drawable.setColor(0xfffe852a);
        tvSubmitUnComplete.setBackground(drawable);

        tvCompanyName.setText(data.getCOMPANYNAME());
        tvAddress.setText(data.getHOUSENAME());
        tvAddress.setEnabled(false);

        spinnerYH.setItems(yhArray);
        // TYPE is stored 1-based, so "2" selects index 1. A non-numeric value is swallowed and
        // leaves the spinner at its default selection.
        if (!TextUtils.isEmpty(data.getTYPE())) {
            try {
                int index = Integer.parseInt(data.getTYPE());
                spinnerYH.setSelectedIndex(index - 1);
            } catch (Exception e) {
            }
        }
        spinnerEnergy.setItems(energyArray);
        if (!TextUtils.isEmpty(data.getETYPE())) {
            try {
                int index = Integer.parseInt(data.getETYPE());
                spinnerEnergy.setSelectedIndex(index - 1);
            } catch (Exception e) {
            }
        }
        // Decides the initial visibility of the gas cylinder field from the spinner text after
        // ETYPE has been applied. The saved ECOMPANY is shown only for the two energy types that
        // use it.
        if ("罐装煤气".equals(spinnerEnergy.getText()) || "其他".equals(spinnerEnergy.getText())) {
            etGasCylinder.setText(data.getECOMPANY());
            etGasCylinder.setVisibility(View.VISIBLE);
        } else {
            etGasCylinder.setVisibility(View.GONE);
        }
        spinnerEnergy.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Writes the chosen label into the spinner text, because submit and
                // saveOfflineData compare that text, not the index, to decide whether ECOMPANY
                // applies.
                spinnerEnergy.setText(energyArray[position]);
                if ("罐装煤气".equals(energyArray[position]) || "其他".equals(energyArray[position])) {
                    etGasCylinder.setVisibility(View.VISIBLE);
                } else {
                    etGasCylinder.setVisibility(View.GONE);
                }
            }
        });
        // The watcher is attached before the saved DETAIL is set, so the counter in tvNumber
        // already reflects the loaded text. It also truncates anything over 2000 characters.
        etContent.addTextChangedListener(new MaxInputTextWatcher(this, etContent, 2000));
        etContent.setText(data.getDETAIL());
        // Guarantees a non-null household list, so the add, remove and get calls in the listeners
        // and result handlers need no null checks.
        if (data.getUSERLIST() == null)
            data.setUSERLIST(new ArrayList<ZhuHu>());
        adapter = new SQLZZhuHuAdapter(this, data.getUSERLIST());
        adapter.setFirstAdd(false);
        // Offline records delete the household from the JSON file. Server records delete it
        // through the delDutyUser request, using the household's own RID.
        adapter.setOnDeleteListener(new SQLZZhuHuAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                if (TextUtils.isEmpty(data.getRID())) {
                    // Passes both indexes: the record's index in the offline file (the activity
                    // field) and the household's index inside that record.
                    deleteOffline(EditSQLZActivity.this.position, position);
                } else {
                    deleteOnline(position);
                }
            }
        });
        lvZhuHu.setAdapter(adapter);
        lvZhuHu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZhuHu bean = data.getUSERLIST().get(position);
                // Only households with CHANGE_FLAG "1" open the editor; clicks on any other row do
                // nothing.
                if("1".equals(bean.getCHANGE_FLAG())){
                Intent intent = new Intent(EditSQLZActivity.this, EditSQLZZhuHuActivity.class);
                intent.putExtra("data", bean);
                intent.putExtra("zhuhu_position", position);
                intent.putExtra("position", EditSQLZActivity.this.position);
                // online_edit tells the editor whether the parent record already exists on the
                // server.
                intent.putExtra("online_edit", !TextUtils.isEmpty(data.getRID()));
                intent.putExtra("UNITID",data.getUNITID());
                startActivityForResult(intent, REQUEST_MODIFY_ZHUHU);}
            }
        });
        // IMAGES is a comma-separated list. Offline records hold local file paths as they are,
        // while server records hold bare names that are prefixed with the server image URL. For
        // example, "a.jpg,b.jpg" becomes two full URLs.
        if(!TextUtils.isEmpty(data.getIMAGES())){
            String images[] = data.getIMAGES().split(",");
            path.clear();
            if(TextUtils.isEmpty(data.getRID())){
                path.addAll(Arrays.asList(images));
            }else {
                for (int i = 0; i < images.length; i++) {
                    path.add("http://203.0.113.10:8080/images/"+images[i]);
                }
            }
        }
        SimpleImageAdapter simpleImageAdapter = new SimpleImageAdapter(this,path,true);
        ImageConfig.Builder builder = new ImageConfig.Builder(new GlideLoader());
        // Picker configuration: multi-select of up to 9 photos with a camera option, pre-filled
        // from and writing into "path". Results come back to onActivityResult under
        // REQUEST_PICTURE.
        imageConfig = builder.steepToolBarColor(this.getResources().getColor(R.color.colorPrimary))
                .titleBgColor(this.getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(this.getResources().getColor(R.color.white))
                .titleTextColor(this.getResources().getColor(R.color.white))
                .mutiSelect()
                // 最多选择照片数量
                .mutiSelectMaxSize(9)
                // 已选择的照片路径
                .setAdapter(simpleImageAdapter)
                .pathList(path)
                .filePath("/temp")
                .showCamera()
                .requestCode(REQUEST_PICTURE)
                .build();
        simpleImageAdapter.setImageConfig(imageConfig);
        gdAddImg.setNumColumns(4);
        gdAddImg.setAdapter(simpleImageAdapter);
        // For a record that already exists on the server, offline saving is disabled. The
        // "unfinished" submit button stays enabled only when FINISHFLAG is "2".
        if(!TextUtils.isEmpty(data.getRID())){//已经上传过来的手动提交的数据
            tvSubmitOffline.setEnabled(false);
            tvSubmitOffline.setBackgroundResource(R.drawable.shape_round_gray);
            if(!"2".equals(data.getFINISHFLAG())){
                tvSubmitUnComplete.setEnabled(false);
                tvSubmitUnComplete.setBackgroundResource(R.drawable.shape_round_gray);
            }
        }
    }

    /**
     * Left empty; the network calls in this class report through their own callbacks instead.
     */
    @Override
    public void OnResponse(String response, int flag) {

    }

    @OnClick({R.id.tv_zhuhu, R.id.tv_submit_offline, R.id.tv_submit_uncomplete, R.id.tv_submit_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zhuhu:
                // No zhuhu_position is sent, so the returned household is appended as a new entry
                // under REQUEST_ADD_ZHUHU.
                Intent intent = new Intent(EditSQLZActivity.this, EditSQLZZhuHuActivity.class);
                if (!TextUtils.isEmpty(data.getRID())) {  //从网络中获取的数据，而不是从离线数据中获取的数据
                    intent.putExtra("online_edit", true);
                }
                intent.putExtra("UNITID", data.getUNITID());
                intent.putExtra("position", position);
                startActivityForResult(intent, REQUEST_ADD_ZHUHU);
                break;
            // Each button maps to one save path: offline file, server submit marked unfinished, or
            // server submit marked finished.
            case R.id.tv_submit_offline://保存离线
                saveOfflineData();
                break;
            case R.id.tv_submit_uncomplete://未完成
                submit(false);
                break;
            case R.id.tv_submit_complete://完成
                submit(true);
                break;
        }
    }

    /**
     * Validates the form on the UI thread, then builds and posts a multipart form on a new thread.
     * isOver picks the FINISHFLAG value.
     */
    private void submit(final boolean isOver) {//在线提交离线数据
        if (TextUtils.isEmpty(tvAddress.getText())) {
            Toast.makeText(this, "房屋不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // When the energy type needs a cylinder company, a blank or whitespace-only entry blocks
        // submission.
        if (("罐装煤气".equals(spinnerEnergy.getText().toString())
                || "其他".equals(spinnerEnergy.getText().toString()))
                && TextUtils.isEmpty(etGasCylinder.getText().toString().trim())) {
            Toast.makeText(this, "能源信息还未完善哦！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog is dismissed only inside the OkHttp callbacks, once the request
        // succeeds or fails.
        Util.showLoadDialog(this, "请求中,请稍候...");
        new Thread() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);
                // Every image becomes one "file" part. Remote URLs are first resolved to a cached
                // local file, and each image is compressed before upload, so a submit with 3
                // images sends 3 compressed files.
                for (int i = 0; i < path.size(); i++) {
                    File file ;
                    if(path.get(i).startsWith("http://")||path.get(i).startsWith("https://")){
                        String imgPath = FileUtils.getImgPathFromCache(EditSQLZActivity.this,path.get(i));
                        file = new File(BitmapUtil.compressImage(EditSQLZActivity.this,imgPath));
                    }else {
                         file = new File(BitmapUtil.compressImage(EditSQLZActivity.this,path.get(i)));
                    }
                    Log.e("1234", "i = " + i + " file.name = " + file.getName());
                    RequestBody requestBody =
                            RequestBody.create(MediaType.parse("image/jpg"), file);
                    builder.addFormDataPart(
                            "file",
                            file.getName(),
                            requestBody);
                }
                String userID = PrefrenceUtils.getStringUser("userId", getApplicationContext());

                // FKEY is derived from the user id and this exact timestamp, and both values are
                // sent so the server can check the pair.
                String timestamp = System.currentTimeMillis() + "";
                String fKey = c2BHttpRequest.getKey(userID + "", timestamp);
                builder.addFormDataPart("USERID",userID);
                builder.addFormDataPart("COMPANYID", Home3Fragment.COMPANY_FLAG);
                builder.addFormDataPart("UNITID",data.getUNITID());
                // Sends the 1-based spinner positions, the same encoding that initEvent reads
                // back.
                builder.addFormDataPart("TYPE",(spinnerYH.getSelectedIndex()+1)+"");
                builder.addFormDataPart("ETYPE", (spinnerEnergy.getSelectedIndex()+1)+"");
                // ECOMPANY is sent empty for energy types that do not use it, even when the record
                // still holds an older value.
                if ("罐装煤气".equals(spinnerEnergy.getText().toString())
                        || "其他".equals(spinnerEnergy.getText().toString())) {
                    builder.addFormDataPart("ECOMPANY", etGasCylinder.getText().toString());
                } else {
                    builder.addFormDataPart("ECOMPANY", "");
                }
                builder.addFormDataPart("DETAIL",etContent.getText().toString());
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                try {
                    //排除在线提交返回的数据
                    if (TextUtils.isEmpty(data.getRID())) {//在线提交返回的数据不需要再次上传
                        for (int i = 0; i < data.getUSERLIST().size(); i++) {  //只获取离线住户数组
                            ZhuHu zhuHu = data.getUSERLIST().get(i);
                            if("1".equals(zhuHu.getCHANGE_FLAG())){
                                JSONObject jsonObjectDetail = new JSONObject();
                                jsonObjectDetail.put("REALNAME", zhuHu.getREALNAME());
                                jsonObjectDetail.put("CARDTYPE", zhuHu.getCARDTYPE());
                                jsonObjectDetail.put("IDCARD", zhuHu.getIDCARD());
                                jsonObjectDetail.put("SEX", zhuHu.getSEX());
                                jsonObjectDetail.put("MOBILE", zhuHu.getMOBILE());
                                jsonObjectDetail.put("USERTYPE", zhuHu.getUSERTYPE());
                                jsonObjectDetail.put("ADDRESS_FLAG", zhuHu.getADDRESS_FLAG());
                                jsonObjectDetail.put("ADDRESS", zhuHu.getADDRESS());
                                jsonArray.put(jsonObjectDetail);
                            }
                        }
                    }
                    jsonObject.put("detail", jsonArray);
                }catch (Exception e){
                    e.printStackTrace();
                }
                builder.addFormDataPart("DATA",jsonObject.toString());
                // A finished submit sends FINISHFLAG "1" and an unfinished one sends "2";
                // initEvent treats "2" as still editable online.
                builder.addFormDataPart("FINISHFLAG",isOver?"1":"2");
                builder.addFormDataPart("FKEY",fKey);
                builder.addFormDataPart("TIMESTAMP",timestamp);
                MultipartBody requestBody = builder.build();
                // enqueue runs the call asynchronously and invokes the callbacks off the main
                // thread, so every UI change below goes through runOnUiThread.
                client.newCall(new Request.Builder()
                        .url("http://203.0.113.10:8080/chcloud/appPerformDuty/addDuty.do?")
                        .post(requestBody)
                        .build())
                        .enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, final IOException e) {
                                EditSQLZActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Util.dismissLoadDialog();
                                        // A refused or unreachable connection gets a fixed
                                        // message; any other IO failure shows the exception text.
                                        if (e instanceof ConnectException)
                                            Toast.makeText(EditSQLZActivity.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                        else
                                            Toast.makeText(EditSQLZActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, final Response response) throws IOException {
                                // The body can be read only once, so it is read here on the
                                // callback thread and captured for the UI runnable.
                                final String body = response.body().string();
                                final boolean ok = response.isSuccessful();
                                // After a successful offline submit (server code "101"), the
                                // record is removed from the local JSON list at "position" before
                                // the UI reacts, so it is not submitted twice.
                                if(ok&&TextUtils.isEmpty(data.getRID())){
                                    BaseModel baseModel = DataPaser.json2Bean(body,BaseModel.class);
                                    if(baseModel!=null&&"101".equals(baseModel.getCode())){
                                        // The offline file is named after the login account:
                                        // MOBILE, or USERNAME when no mobile is stored, plus
                                        // ".json".
                                        String mobile = PrefrenceUtils.getStringUser("MOBILE", EditSQLZActivity.this);
                                        if (TextUtils.isEmpty(mobile)) {
                                            mobile = PrefrenceUtils.getStringUser("USERNAME", EditSQLZActivity.this);
                                        }
                                        // 提交成功后从离线数据中移除
                                            if (EditSQLZActivity.this.getExternalFilesDir("sqlz") != null) {
                                                //json文件是以此用户登录账号名加.json命名
                                                String json = FileUtils.readFromFile(EditSQLZActivity.this,
                                                        EditSQLZActivity.this.getExternalFilesDir("sqlz").getAbsolutePath(),
                                                        mobile + ".json");
                                                ArrayList<RsSQLZ.Bean> beans = DataPaser.json2Bean(json,
                                                        new TypeToken<ArrayList<RsSQLZ.Bean>>() {
                                                        }.getType());
                                                if (beans == null)
                                                    beans = new ArrayList<RsSQLZ.Bean>();
                                                // Skips the removal when "position" is past the end
                                                // of the stored list, which leaves the file
                                                // unchanged.
                                                if (position < beans.size()) {
                                                    beans.remove(position);
                                                    FileUtils.saveStr2File(EditSQLZActivity.this,
                                                            EditSQLZActivity.this.getExternalFilesDir("sqlz").getAbsolutePath(),
                                                            mobile + ".json", DataPaser.bean2Json(beans));
                                                }
                                            }
                                    }
                                }
                                EditSQLZActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Util.dismissLoadDialog();
                                        // Only HTTP success with code "101" sets RESULT_OK and
                                        // closes the screen. Other codes show the server message,
                                        // and a non-2xx response shows the raw body.
                                        if (ok) {
                                            BaseModel baseModel = DataPaser.json2Bean(body,BaseModel.class);
                                            if (baseModel != null) {
                                                if ("101".equals(baseModel.getCode())) {
                                                    EditSQLZActivity.this.setResult(RESULT_OK);
                                                    EditSQLZActivity.this.finish();
                                                    Toast.makeText(EditSQLZActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(EditSQLZActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        } else {
                                            Toast.makeText(EditSQLZActivity.this, "server error : " + body, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        });
            }
        }.start();
    }

    /**
     * Copies the form into "data" and writes it over the entry at "position" in the user's offline
     * JSON file. The result is reported through MyHandler codes 1001 to 1003.
     */
    private void saveOfflineData() {//保存离线数据
        if (TextUtils.isEmpty(tvAddress.getText())) {
            Toast.makeText(this, "房屋不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (("罐装煤气".equals(spinnerEnergy.getText().toString())
                || "其他".equals(spinnerEnergy.getText().toString()))
                && TextUtils.isEmpty(etGasCylinder.getText().toString().trim())) {
            Toast.makeText(this, "能源信息还未完善哦！", Toast.LENGTH_SHORT).show();
            return;
        }
        Util.showLoadDialog(this, "请求中,请稍候...");
        new Thread() {
            @Override
            public void run() {
                // Form values are read from the views on the worker thread and written into the
                // same bean that is later returned to the caller.
                data.setCOMPANYNAME(tvCompanyName.getText().toString());
                data.setHOUSENAME(tvAddress.getText().toString());
                data.setTYPE((spinnerYH.getSelectedIndex() + 1) + "");
                data.setETYPE((spinnerEnergy.getSelectedIndex() + 1) + "");
                // ECOMPANY is only overwritten for gas or "other" energy types; otherwise the
                // previous value is kept.
                if ("罐装煤气".equals(spinnerEnergy.getText().toString())
                        || "其他".equals(spinnerEnergy.getText().toString())) {
                    data.setECOMPANY(etGasCylinder.getText().toString());
                }
                data.setDETAIL(etContent.getText().toString());
                // Joins the paths with commas, for example ["a.jpg","b.jpg"] gives "a.jpg,b.jpg",
                // and an empty list gives "". This is the format initEvent splits again.
                String joinedPaths = "";
                for (int i = 0; i < path.size(); i++) {
                    if (i == 0) {
                        joinedPaths = joinedPaths + path.get(i);
                    } else {
                        joinedPaths = joinedPaths + "," + path.get(i);
                    }
                }
                data.setIMAGES(joinedPaths);
                String mobile = PrefrenceUtils.getStringUser("MOBILE", EditSQLZActivity.this);
                if (TextUtils.isEmpty(mobile)) {
                    mobile = PrefrenceUtils.getStringUser("USERNAME", EditSQLZActivity.this);
                }
                // Returns 1001 when external storage is not available (getExternalFilesDir
                // returned null).
                if (EditSQLZActivity.this.getExternalFilesDir("sqlz") == null) {
                    Message message = new Message();
                    message.what = 1001;
                    message.obj = "存储器不可用";
                    myHandler.sendMessageDelayed(message, 200);
                    return;
                }
                //json文件是以此用户登录账号名加.json命名
                String json = FileUtils.readFromFile(EditSQLZActivity.this,
                        EditSQLZActivity.this.getExternalFilesDir("sqlz").getAbsolutePath(),
                        mobile + ".json");
                ArrayList<RsSQLZ.Bean> beans = DataPaser.json2Bean(json,
                        new TypeToken<ArrayList<RsSQLZ.Bean>>() {
                        }.getType());
                if (beans == null)
                    beans = new ArrayList<RsSQLZ.Bean>();
                // An index past the end of the stored list cannot be replaced, so the save fails
                // with code 1002.
                if (position >= beans.size()) {
                    Message message = new Message();
                    message.what = 1002;
                    message.obj = "离线保存失败！";
                    myHandler.sendMessageDelayed(message, 200);
                    return;
                }
                // Remove-then-insert at the same index replaces the entry while keeping the order
                // of the other records.
                beans.remove(position);
                beans.add(position, data);
                FileUtils.saveStr2File(EditSQLZActivity.this,
                        EditSQLZActivity.this.getExternalFilesDir("sqlz").getAbsolutePath(),
                        mobile + ".json", DataPaser.bean2Json(beans));
                // Code 1003 makes the handler return the updated bean as the activity result and
                // finish.
                Message message = new Message();
                message.what = 1003;
                message.obj = "离线保存成功";
                myHandler.sendMessageDelayed(message, 200);
            }
        }.start();
    }

    /**
     * Deletes one household of a server record by its RID. The household is removed from the local
     * list only after the server answers with code "101".
     */
    private void deleteOnline(final int position) {//删除在线提交的数据
        String userID = PrefrenceUtils.getStringUser("userId", getApplicationContext());
        String timestamp = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(userID + "", timestamp);

        RequestParams params = new RequestParams();
        params.addBodyParameter("FKEY", fKey);
        params.addBodyParameter("TIMESTAMP", timestamp);
        params.addBodyParameter("USERID", userID);
        params.addBodyParameter("RID", data.getUSERLIST().get(position).getRID());
        // Uses a separate request with its own listener. Flag 101 identifies this call, and a null
        // response counts as failure.
        C2BHttpRequest request = new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String response, int flag) {
                if (flag == 101 && response != null) {
                    BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
                    if (baseModel != null && "101".equals(baseModel.getCode())) {
                        isModify = true;
                        data.getUSERLIST().remove(position);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(EditSQLZActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(EditSQLZActivity.this, baseModel != null ? baseModel.getMsg() : "删除失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(EditSQLZActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        request.postHttpResponse("http://203.0.113.10:8080/chcloud/appPerformDuty/delDutyUser.do?", params, 101);
    }


    /**
     * Removes the household at zhuHuPosition from the record at "position" in the offline JSON
     * file. Code 1004 then removes the same index from the in-memory list.
     */
    private void deleteOffline(final int position, final int zhuHuPosition) {//删除离线数据
        Util.showLoadDialog(this, "请求中,请稍候...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                String mobile = PrefrenceUtils.getStringUser("MOBILE", EditSQLZActivity.this);
                if (TextUtils.isEmpty(mobile)) {
                    mobile = PrefrenceUtils.getStringUser("USERNAME", EditSQLZActivity.this);
                }
                if (EditSQLZActivity.this.getExternalFilesDir("sqlz") == null) {
                    Message message = new Message();
                    message.what = 1001;
                    message.obj = "存储器不可用";
                    myHandler.sendMessageDelayed(message, 200);
                    return;
                }
                //json文件是以此用户登录账号名加.json命名
                String json = FileUtils.readFromFile(EditSQLZActivity.this,
                        EditSQLZActivity.this.getExternalFilesDir("sqlz").getAbsolutePath(),
                        mobile + ".json");
                ArrayList<RsSQLZ.Bean> beans = DataPaser.json2Bean(json,
                        new TypeToken<ArrayList<RsSQLZ.Bean>>() {
                        }.getType());
                // A missing or unparsable file is treated as an empty list, which then fails the
                // bounds check below with "离线删除失败！".
                if (beans == null) {
                    beans = new ArrayList<RsSQLZ.Bean>();
                }
                if (position >= beans.size()) {
                    Message message = new Message();
                    message.what = 1001;
                    message.obj = "离线删除失败！";
                    myHandler.sendMessageDelayed(message, 200);
                    return;
                }
                // The household list is taken from the stored copy of the record, not from the
                // in-memory "data", so the file is edited independently.
                RsSQLZ.Bean bean = beans.get(position);//获取当前主住户
                List<ZhuHu> zhuHuList = bean.getUSERLIST();
                if (zhuHuList == null)
                    zhuHuList = new ArrayList<>();
                // Both indexes are range-checked; either one out of range ends with code 1001 and
                // leaves the file untouched.
                if (zhuHuPosition >= zhuHuList.size()) {//住户下标越界
                    Message message = new Message();
                    message.what = 1001;
                    message.obj = "离线删除失败！";
                    myHandler.sendMessageDelayed(message, 200);
                    return;
                }
                zhuHuList.remove(zhuHuPosition);//删除的住户
                bean.setUSERLIST(zhuHuList);
                FileUtils.saveStr2File(EditSQLZActivity.this,
                        EditSQLZActivity.this.getExternalFilesDir("sqlz").getAbsolutePath(),
                        mobile + ".json", DataPaser.bean2Json(beans));


                // arg1 carries the household index, so the handler can remove the same row from
                // the on-screen list.
                Message message = new Message();
                message.what = 1004;
                message.arg1 = zhuHuPosition;
                message.obj = "离线删除成功！";
                isModify = true;
                myHandler.sendMessageDelayed(message, 200);
            }
        }).start();
    }

    /**
     * Delivers worker-thread results on the looper of the thread that created it in init. Messages
     * are ignored once the weakly held activity has been collected.
     */
    private class MyHandler extends Handler {
        private final WeakReference<Activity> mActivty;

        private MyHandler(Activity activty) {
            mActivty = new WeakReference<Activity>(activty);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity activty = mActivty.get();
            if (activty != null) {
                switch (msg.what) {
                    // 1001 and 1002 are both failure paths: close the dialog and show the message
                    // text.
                    case 1001://失败提示
                    case 1002://离线保存失败
                        Util.dismissLoadDialog();
                        Toast.makeText(EditSQLZActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        break;
                    case 1003://离线保存成功
                        Util.dismissLoadDialog();
                        Toast.makeText(EditSQLZActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        // After a successful offline save, the edited bean goes back to the caller
                        // under "data" and the screen closes.
                        Intent intent = new Intent().putExtra("data", EditSQLZActivity.this.data);
                        EditSQLZActivity.this.setResult(RESULT_OK, intent);
                        EditSQLZActivity.this.finish();
                        break;
                    case 1004://住户已删除，刷新列表
                        Util.dismissLoadDialog();
                        Toast.makeText(EditSQLZActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        // Applies the deletion already written to the file to the in-memory list
                        // shown by the adapter.
                        EditSQLZActivity.this.data.getUSERLIST().remove(msg.arg1);
                        EditSQLZActivity.this.adapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    MyHandler myHandler;

    /**
     * Caps an EditText at maxLength characters and mirrors the current length into tvNumber. With
     * a limit of 2000, pasting text that makes it 2010 long cuts it back to 2000 and moves the
     * cursor to the end.
     */
    public class MaxInputTextWatcher implements TextWatcher {
        private int maxLength = 0;
        private EditText editText = null;
        private Context context;

        /**
         * 构造方法
         *
         * @param m 最大输入字数
         * @param e 输入框
         */
        public MaxInputTextWatcher(Context context, EditText e, int m) {
            this.context = context;
            editText = e;
            maxLength = m;
        }

        @Override
        public void afterTextChanged(Editable arg0) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Shows the raw length first. When truncation happens, setText fires this method again
            // with the shortened text, which then updates the counter to maxLength.
            tvNumber.setText(String.valueOf(s.length()));
            Editable editable = editText.getText();
            int len = editable.length();
            if (len > maxLength) {
                // Remembers the cursor end so it can be put back after setText resets the content.
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //truncate the exceeding part
                String newStr = str.substring(0, maxLength);
                editText.setText(newStr);
                editable = editText.getText();
                int newLen = editable.length();

                // The cursor is clamped only when it fell beyond the new end, and only then is the
                // limit toast shown.
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                    Toast.makeText(context, "最多只能输入" + selEndIndex + "个字哦", Toast.LENGTH_SHORT).show();
                }
                //refresh the selection
                Selection.setSelection(editable, selEndIndex);
            }
        }
    }

    /**
     * The "data" parameter is the returned Intent and shadows the record field, so the record is
     * reached through this.data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_ZHUHU && resultCode == RESULT_OK) {//添加住户
            ZhuHu zhuHu = (ZhuHu) data.getSerializableExtra("zhuhu");
            // Appends the new household and marks the record as modified for onBackPressed.
            this.data.getUSERLIST().add(zhuHu);
            adapter.notifyDataSetChanged();
            isModify = true;
         } else if (requestCode == REQUEST_MODIFY_ZHUHU && resultCode == RESULT_OK) {//编辑（修改）住户
            ZhuHu zhuHu = (ZhuHu) data.getSerializableExtra("zhuhu");
            // Replaces the household at its original index. A missing index (-1) leaves the list
            // as it is but still refreshes and marks the record as modified.
            int zhuhuPosition = data.getIntExtra("zhuhu_position",-1);
            if(zhuhuPosition!=-1){
                this.data.getUSERLIST().remove(zhuhuPosition);
                this.data.getUSERLIST().add(zhuhuPosition,zhuHu);
            }
            adapter.notifyDataSetChanged();
            isModify = true;
        } else if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK) {//添加了图片
            // Refills the shared "path" list in place, so the grid adapter, the picker config and
            // later saves all see the new selection.
            ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
            path.clear();
            path.addAll(resultList);
            String joinedPaths = "";
            for (int i = 0; i < path.size(); i++) {
                if (i == 0) {
                    joinedPaths = path.get(i);
                } else {
                    joinedPaths = joinedPaths + "," + path.get(i);
                }
            }
        }

    }

    /**
     * Every back press asks for confirmation first. Whichever choice the dialog reports closes the
     * screen, and RESULT_OK is set only if households were changed.
     */
    @Override
    public void onBackPressed() {
        CommonHintDialog mCommonHintDialog = new CommonHintDialog(this, R.style.dialog, -1);
        mCommonHintDialog.setTitle("确定退出吗？");
        mCommonHintDialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
            @Override
            public void getChoiceData(int which) {
                if (isModify)
                    setResult(RESULT_OK);
                finish();
            }
        });
        mCommonHintDialog.show();
    }
}
