/*
 * Runs a screen that either creates a new inspection-style record or shows an existing one
 * read-only, depending on whether a "data" extra was passed. In create mode, every field is
 * restored from and written back to the SQLZ preference store as a draft, so leaving and reopening
 * resumes the entry: hazard level, energy type, cylinder text, remark, images, house address and
 * added residents. Choosing a house fetches that unit's resident list through C2BHttpRequest,
 * whose reply arrives in OnResponse. Submitting either posts a multipart form with OkHttp from a
 * background thread, or prepends the record to a per-user JSON file for offline use; both clear
 * the draft on success. MyHandler debounces text edits into the draft and carries offline-save
 * results back to the screen.
 */
package com.ch.changhai.activity;

import android.annotation.SuppressLint;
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
import com.ch.changhai.view.MaterialSpinner;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsSQLZ;
import com.ch.changhai.vo.RsZhuHu;
import com.ch.changhai.vo.ZhuHu;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.container.SimpleImageAdapter;
import com.ch.changhai.widget.cropimage.utils.FileUtils;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;
import com.ch.videomanage.Utils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class AddSQLZActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.spinner_yh)
    MaterialSpinner spinnerYH;
    @BindView(R.id.spinner_energy)
    MaterialSpinner spinnerEnergy;
    @BindView(R.id.et_gas_cylinder)
    EditText etGasCylinder;
    @BindView(R.id.tv_energy_tip)
    TextView tvEnergyTip;
    @BindView(R.id.lv_zhuhu)
    ListView lvZhuHu;
    @BindView(R.id.tv_zhuhu)
    TextView tvZhuHu;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.gd_add_img)
    GridView gdAddImg;

    /**
     * Picker and grid configuration; requestCode(1) set on it is what the requestCode == 1 branch
     * of onActivityResult matches.
     */
    private ImageConfig imageConfig;
    /**
     * Image list shared by the grid adapter, the picker config, submit and offline save; holds
     * local file paths in create mode and server image URLs in view mode.
     */
    private ArrayList<String> path = new ArrayList<>();

    /**
     * Hazard labels; the selected index plus one is sent as TYPE, and view mode maps TYPE back
     * with minus one, e.g. TYPE "3" gives index 2.
     */
    private String[] yhArray = {"正常", "轻度", "中度", "严重"};
    /**
     * Energy labels; the first and the last entry require the cylinder text field (sent as
     * ECOMPANY), and index plus one is sent as ETYPE.
     */
    private String[] energyArray = {"罐装煤气", "天燃气", "电热水器", "其他"};
    /**
     * Residents shown in the list: those fetched for the chosen unit first, then locally added
     * ones marked CHANGE_FLAG "1".
     */
    private List<ZhuHu> zhuHuList;
    private SQLZZhuHuAdapter adapter;
    /**
     * Request codes for startActivityForResult, dispatched in onActivityResult.
     */
    private final int REQUEST_HOUSE_CHOOSE = 1001;
    private final int REQUEST_ADD_ZHUHU = 1002;
    private final int REQUEST_EDIT = 1003;
    private final int REQUEST_MODIFY_ZHUHU = 1004;
    /**
     * Tags passed to C2BHttpRequest and returned in OnResponse, also reused as Message.what in
     * MyHandler; they share numbers with the REQUEST_ codes but travel on separate channels, so
     * they never meet.
     */
    private final int CONNECT_TYPE_GETUSER = 1001;
    private final int CONNECT_TYPE_COMMIT = 1002;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Unit id of the chosen house, taken from the draft or the house picker; it stays empty until
     * a house is chosen and is sent with the resident fetch, submit and offline save.
     */
    private String UNITID = "";
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.ll_edit_remark)
    LinearLayout llEditRemark;
    @BindView(R.id.tv_submit_uncomplete)
    TextView tvSubmitUnComplete;
    @BindView(R.id.tv_submit_complete)
    TextView tvSubmitComplete;
    @BindView(R.id.tv_submit_offline)
    TextView tvSubmitOffline;
    /**
     * Record passed in by the caller; null means create mode, and many branches below switch on
     * this.
     */
    RsSQLZ.Bean data;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollView_showMessages;
    MyHandler myHandler;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void init(Bundle savedInstanceState) {
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        // This activity is the listener, so replies to getHttpResponse come back through
        // OnResponse with the tag given.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        zhuHuList = new ArrayList<>();
        data = (RsSQLZ.Bean) getIntent().getSerializableExtra("data");
        myHandler = new MyHandler(this);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initEvent() {
        scrollView_showMessages.smoothScrollTo(0, 20);
        GradientDrawable gd = (GradientDrawable) getResources().getDrawable(R.drawable.shape_round_blue).mutate(); //mutate必须加上，否则设置stroke会影响其它使用该资源的界面。
        gd.setCornerRadius(Utils.dp2px(this, 5.0));
        // The orange fill and stroke are applied only to the "uncomplete" submit button.
        gd.setStroke(1, 0xFFFE852A);
        gd.setColor(0xFFFE852A);
        tvSubmitUnComplete.setBackground(gd);
        // Create mode: hide the view-only rows and rebuild the form from the saved draft.
        if (data == null) {
            tvTitle.setText("新增履职");
            tvEdit.setVisibility(View.GONE);
            llDate.setVisibility(View.GONE);
            tvYh.setVisibility(View.GONE);
            tvEnergy.setVisibility(View.GONE);
            llRemark.setVisibility(View.GONE);
            tvPhoto.setVisibility(View.GONE);
            tvCompanyName.setText(Home3Fragment.COMPANY_FLAGNAME);
            spinnerYH.setItems(yhArray);
            // Index previously saved by the listener below; defaults to 0, the first label, when
            // no draft exists.
            int yhPosition = (int) PrefrenceUtils.getSQLZ(this, "AQYH", 0);
            spinnerYH.setSelectedIndex(yhPosition);
            spinnerYH.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                    spinnerYH.setText(yhArray[position]);
                    // Saving on every pick is what lets a reopened screen resume with the same
                    // choice.
                    PrefrenceUtils.saveSQLZ(AddSQLZActivity.this, "AQYH", position);
                }
            });
            spinnerEnergy.setItems(energyArray);
            int energyPosition = (int) PrefrenceUtils.getSQLZ(this, "ENERGY", 0);
            spinnerEnergy.setSelectedIndex(energyPosition);
            // Reads the spinner's text after setSelectedIndex so the cylinder field's visibility
            // matches the restored choice, not only later picks.
            if ("罐装煤气".equals(spinnerEnergy.getText()) || "其他".equals(spinnerEnergy.getText())) {
                etGasCylinder.setVisibility(View.VISIBLE);
            } else {
                etGasCylinder.setVisibility(View.GONE);
            }
            spinnerEnergy.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                    spinnerEnergy.setText(energyArray[position]);
                    PrefrenceUtils.saveSQLZ(AddSQLZActivity.this, "ENERGY", position);
                    if ("罐装煤气".equals(energyArray[position]) || "其他".equals(energyArray[position])) {
                        etGasCylinder.setVisibility(View.VISIBLE);
                    } else {
                        etGasCylinder.setVisibility(View.GONE);
                    }
                }
            });
            etGasCylinder.setText((CharSequence) PrefrenceUtils.getSQLZ(this, "GAS_CYLINDER", ""));
            etGasCylinder.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Debounce: each keystroke drops the pending message keyed by this view's id
                    // and posts a new one 500 ms later, so MyHandler saves only after a pause;
                    // typing "abc" quickly produces one save.
                    myHandler.removeMessages(etGasCylinder.getId());
                    Message msg = new Message();
                    msg.what = etGasCylinder.getId();
                    msg.obj = s;
                    myHandler.sendMessageDelayed(msg, 500);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The watcher is added before setText, so restoring the remark also updates the
            // character counter and schedules a save.
            etContent.addTextChangedListener(new MaxInputTextWatcher(this, etContent, 2000));
            etContent.setText((CharSequence) PrefrenceUtils.getSQLZ(this, "REMARK", ""));
            // The adapter wraps zhuHuList itself, so later adds and clears only need
            // notifyDataSetChanged.
            adapter = new SQLZZhuHuAdapter(this, zhuHuList);
            lvZhuHu.setAdapter(adapter);
            // A saved address means a house was chosen earlier; the unit's residents are fetched
            // again, and OnResponse then appends the locally added ones kept in ZHUHULIST.
            String address = (String) PrefrenceUtils.getSQLZ(this, "ADDRESS", "");
            if (!TextUtils.isEmpty(address)) {
                zhuHuList.clear();
                tvAddress.setText(address);
                String userId = PrefrenceUtils.getStringUser("userId", this);
                UNITID = (String) PrefrenceUtils.getSQLZ(this, "UNITID", "");
                String currTime = "" + System.currentTimeMillis();
                // FKEY is computed from the user id and this timestamp, and the same timestamp is
                // sent as TIMESTAMP.
                String fKey = c2BHttpRequest.getKey("" + userId, currTime);
                String url = "http://203.0.113.13:8080/chcloud/appPerformDuty/getUserlistByUnit.do?"
                        + "USERID=" + userId + "&UNITID=" + UNITID + "&FKEY=" + fKey + "&TIMESTAMP=" + currTime;
                c2BHttpRequest.getHttpResponse(url, CONNECT_TYPE_GETUSER);
            }
            lvZhuHu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ZhuHu zhuHu = zhuHuList.get(position);
                    // Only residents added or edited on this screen (CHANGE_FLAG "1") open for
                    // editing; taps on fetched residents do nothing.
                    if ("1".equals(zhuHu.getCHANGE_FLAG())) {
                        Intent intent = new Intent(AddSQLZActivity.this, AddSQLZZhuHuActivity.class);
                        intent.putExtra("data", zhuHu);
                        intent.putExtra("position", position);
                        startActivityForResult(intent, REQUEST_MODIFY_ZHUHU);
                    }
                }
            });
            // IMG_PATH holds comma-joined paths; empty pieces are skipped, so an empty draft
            // splits to [""] and adds nothing.
            String[] savedPaths = ((String) PrefrenceUtils.getSQLZ(this, "IMG_PATH", "")).split(",");
            for (int i = 0; i < savedPaths.length; i++) {
                if (!TextUtils.isEmpty(savedPaths[i])) {
                    path.add(savedPaths[i]);
                }
            }
            SimpleImageAdapter simpleImageAdapter = new SimpleImageAdapter(this, path,true);
            // Allows up to 9 images with a camera option; the result returns with request code 1.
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
        } else {
            tvTitle.setText("查看履职");
            tvEdit.setVisibility(View.VISIBLE);
            tvDate.setText(data.getCREATETIME());
            tvCompanyName.setText(data.getCOMPANYNAME());
            tvAddress.setText(data.getHOUSENAME());
            spinnerYH.setVisibility(View.GONE);
            try {
                // TYPE is 1-based; a non-numeric or out-of-range value is caught and leaves tvYh's
                // text unchanged.
                tvYh.setText(TextUtils.isEmpty(data.getTYPE()) ? "" : yhArray[Integer.parseInt(data.getTYPE()) - 1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            spinnerEnergy.setVisibility(View.GONE);
            tvEnergyTip.setVisibility(View.GONE);
            // ETYPE is 1-based as well, e.g. "1" selects the first label.
            String energy = TextUtils.isEmpty(data.getETYPE()) ? "" : energyArray[Integer.parseInt(data.getETYPE()) - 1];
            if ("罐装煤气".equals(energy) || "其他".equals(energy)) {
                // For the first and last energy types the company is shown in parentheses after
                // the label, or the label alone when it is empty.
                tvEnergy.setText(energy + (TextUtils.isEmpty(data.getECOMPANY()) ? "" : ("(" + data.getECOMPANY() + ")")));
            } else {
                tvEnergy.setText(energy);
            }
            etGasCylinder.setVisibility(View.GONE);
            tvZhuHu.setVisibility(View.GONE);
            llEditRemark.setVisibility(View.GONE);
            tvRemark.setText(data.getDETAIL());
            tvSubmitComplete.setVisibility(View.GONE);
            tvSubmitUnComplete.setVisibility(View.GONE);
            tvSubmitOffline.setVisibility(View.GONE);
            // Read-only adapter over the record's own resident list rather than zhuHuList.
            adapter = new SQLZZhuHuAdapter(this, data.getUSERLIST());
            adapter.setEditable(false);
            lvZhuHu.setAdapter(adapter);

            // Without images the method returns here and the grid is given no adapter.
            if (TextUtils.isEmpty(data.getIMAGES())) {
                return;
            }
            // Stored image names are turned into full URLs by prefixing the server image path.
            String[] imageNames = data.getIMAGES().split(",");
            path.clear();
            for (int i = 0; i < imageNames.length; i++) {
                path.add("http://203.0.113.13:8080/images/" + imageNames[i]);
            }
            SimpleImageAdapter simpleImageAdapter = new SimpleImageAdapter(this, path,true);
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
            simpleImageAdapter.setIndicate(true);
            // View mode lays images out in four columns.
            gdAddImg.setNumColumns(4);
            gdAddImg.setAdapter(simpleImageAdapter);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_sqlz;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @OnClick({R.id.ll_house_choose, R.id.regis_back, R.id.tv_zhuhu, R.id.tv_edit, R.id.tv_submit_uncomplete, R.id.tv_submit_complete, R.id.tv_submit_offline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_house_choose:
                // The house cannot be changed while viewing an existing record.
                if (data != null){
                    return;
                }
                Intent intent = new Intent(AddSQLZActivity.this, SQLZHouseSelectActivity.class);
                startActivityForResult(intent, REQUEST_HOUSE_CHOOSE);
                break;
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_edit:
                // When the edit screen returns RESULT_OK, onActivityResult closes this screen with
                // RESULT_OK too.
                Intent intentEdit = new Intent(this, EditSQLZActivity.class);
                intentEdit.putExtra("data", data);
                startActivityForResult(intentEdit, REQUEST_EDIT);
                break;
            case R.id.tv_zhuhu:
                // Adding residents needs a house first; the address text is the marker that one
                // was chosen.
                if (TextUtils.isEmpty(tvAddress.getText())) {
                    Toast.makeText(this, "请先选择房屋！", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intentZhuHu = new Intent(AddSQLZActivity.this, AddSQLZZhuHuActivity.class);
                startActivityForResult(intentZhuHu, REQUEST_ADD_ZHUHU);
                break;
            case R.id.tv_submit_uncomplete:
                // false is sent as FINISHFLAG "2", true as "1".
                submit(false);
                break;
            case R.id.tv_submit_complete:
                submit(true);
                break;
            case R.id.tv_submit_offline:
                saveOfflineData();
                break;
        }
    }

    private void submit(final boolean isComplete) {
        // Same checks as saveOfflineData: a house is required, and cylinder text is required for
        // the first and last energy types, with whitespace-only text counted as empty.
        if (TextUtils.isEmpty(tvAddress.getText())) {
            Toast.makeText(this, "房屋不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (("罐装煤气".equals(spinnerEnergy.getText().toString()) || "其他".equals(spinnerEnergy.getText().toString())) && TextUtils.isEmpty(etGasCylinder.getText().toString().trim())) {
            Toast.makeText(this, "能源信息还未完善哦！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is dismissed in both OkHttp callbacks below.
        Util.showLoadDialog(this, "请求中,请稍候...");
        // Image compression happens before the request, so the whole build runs off the main
        // thread; enqueue then runs the call asynchronously.
        new Thread() {
            @Override
            public void run() {
                OkHttpClient okHttpClient = new okhttp3.OkHttpClient.Builder()
                        // 设置超时
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();
                RequestBody formBody;
                MultipartBody.Builder multipartbuilder;
                File file;
                RequestBody img;
                multipartbuilder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);
                for (int i = 0; i < path.size(); i++) {
                    // Each image is compressed by BitmapUtil and the returned file is added under
                    // the same part name "file", so several images produce repeated "file" parts.
                    file = new File(BitmapUtil.compressImage(AddSQLZActivity.this, path.get(i)));
                    img = RequestBody.create(MediaType.parse("image/jpg"), file);
                    multipartbuilder.addFormDataPart("file", file.getName(), img);
                }
                String userId = PrefrenceUtils.getStringUser("userId", getApplicationContext());
                String currTime = "" + System.currentTimeMillis();
                String sign = c2BHttpRequest.getKey("" + userId, currTime);
                multipartbuilder.addFormDataPart("USERID", userId);
                multipartbuilder.addFormDataPart("COMPANYID", Home3Fragment.COMPANY_FLAG);
                multipartbuilder.addFormDataPart("UNITID", UNITID);
                // The 0-based index becomes a 1-based code, e.g. the last hazard label at index 3
                // is sent as "4".
                multipartbuilder.addFormDataPart("TYPE", (spinnerYH.getSelectedIndex() + 1) + "");
                multipartbuilder.addFormDataPart("ETYPE", (spinnerEnergy.getSelectedIndex() + 1) + "");
                if ("罐装煤气".equals(spinnerEnergy.getText().toString()) || "其他".equals(spinnerEnergy.getText().toString())) {
                    multipartbuilder.addFormDataPart("ECOMPANY", etGasCylinder.getText().toString());
                }
                multipartbuilder.addFormDataPart("DETAIL", etContent.getText().toString());
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                try {
                    // Only residents added or edited here (CHANGE_FLAG "1") are sent, wrapped as
                    // {"detail":[...]}; on a JSON error the exception is printed and whatever was
                    // built is still sent.
                    for (int i = 0; i < zhuHuList.size(); i++) {
                        ZhuHu customerObj = zhuHuList.get(i);
                        if ("1".equals(customerObj.getCHANGE_FLAG())) {
                            JSONObject jo = new JSONObject();
                            jo.put("REALNAME", customerObj.getREALNAME());
                            jo.put("CARDTYPE", customerObj.getCARDTYPE());
                            jo.put("IDCARD", customerObj.getIDCARD());
                            jo.put("SEX", customerObj.getSEX());
                            jo.put("MOBILE", customerObj.getMOBILE());
                            jo.put("USERTYPE", customerObj.getUSERTYPE());
                            jo.put("ADDRESS_FLAG", customerObj.getADDRESS_FLAG());
                            jo.put("ADDRESS", customerObj.getADDRESS());
                            jsonArray.put(jo);
                        }
                    }
                    jsonObject.put("detail", jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                multipartbuilder.addFormDataPart("DATA", jsonObject.toString());
                multipartbuilder.addFormDataPart("FINISHFLAG", isComplete ? "1" : "2");
                multipartbuilder.addFormDataPart("FKEY", sign);
                multipartbuilder.addFormDataPart("TIMESTAMP", currTime);
                formBody = multipartbuilder.build();
                final Request request = new Request.Builder()
                        .url("http://203.0.113.13:8080/chcloud/appPerformDuty/addDuty.do?")
                        .post(formBody)
                        .build();
                Call call = okHttpClient.newCall(request);
                // OkHttp callbacks run on a background thread, so all UI work is posted with
                // runOnUiThread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                // A ConnectException gets a fixed message; any other failure shows
                                // the exception text.
                                if (e instanceof ConnectException) {
                                    Toast.makeText(AddSQLZActivity.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(AddSQLZActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here on the callback thread, before posting, and only
                        // the string is handed to the UI runnable.
                        final String body = response.body().string();
                        final boolean isSuccess = response.isSuccessful();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                if (isSuccess) {
                                    BaseModel baseModel = DataPaser.json2Bean(body, BaseModel.class);
                                    if (baseModel != null) {
                                        // Code "101" counts as success: the draft is cleared,
                                        // RESULT_OK is set and the screen closes; other codes show
                                        // the server message, and an unparseable body shows
                                        // nothing beyond closing the dialog.
                                        if ("101".equals(baseModel.getCode())) {
                                            PrefrenceUtils.clearSQLZ(AddSQLZActivity.this);
                                            setResult(RESULT_OK);
                                            finish();
                                            Toast.makeText(AddSQLZActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(AddSQLZActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    // A non-2xx HTTP status shows the raw body.
                                    Toast.makeText(AddSQLZActivity.this, "server error : " + body, Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                });
            }
        }.start();
    }

    private void saveOfflineData() {
        if (TextUtils.isEmpty(tvAddress.getText())) {
            Toast.makeText(this, "房屋不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (("罐装煤气".equals(spinnerEnergy.getText().toString()) || "其他".equals(spinnerEnergy.getText().toString())) && TextUtils.isEmpty(etGasCylinder.getText().toString().trim())) {
            Toast.makeText(this, "能源信息还未完善哦！", Toast.LENGTH_SHORT).show();
            return;
        }
        Util.showLoadDialog(this, "请求中,请稍候...");
        // File reading and writing happen on a background thread; results return through
        // myHandler.
        new Thread() {
            @Override
            public void run() {
                RsSQLZ sqlz = new RsSQLZ();
                // Bean is an inner class, so it needs an RsSQLZ instance to be created.
                RsSQLZ.Bean bean = sqlz.new Bean();
                bean.setCOMPANYNAME(tvCompanyName.getText().toString());
                bean.setHOUSENAME(tvAddress.getText().toString());
                bean.setUNITID(UNITID);
                bean.setTYPE((spinnerYH.getSelectedIndex() + 1) + "");
                bean.setETYPE((spinnerEnergy.getSelectedIndex() + 1) + "");
                if ("罐装煤气".equals(spinnerEnergy.getText().toString()) || "其他".equals(spinnerEnergy.getText().toString())) {
                    bean.setECOMPANY(etGasCylinder.getText().toString());
                }
                bean.setDETAIL(etContent.getText().toString());
                // Joined in the same format as IMG_PATH, e.g. ["/a.jpg","/b.jpg"] becomes
                // "/a.jpg,/b.jpg"; these are local paths, not server names.
                String joinedPaths = "";
                for (int i = 0; i < path.size(); i++) {
                    if (i == 0) {
                        joinedPaths += path.get(i);
                    } else {
                        joinedPaths += "," + path.get(i);
                    }
                }
                bean.setIMAGES(joinedPaths);
                // Unlike submit, the offline record keeps the whole list, including fetched
                // residents.
                bean.setUSERLIST(zhuHuList);
                // The file is named after MOBILE, falling back to USERNAME when that is empty.
                String userId = PrefrenceUtils.getStringUser("MOBILE", AddSQLZActivity.this);
                if (TextUtils.isEmpty(userId)) {
                    userId = PrefrenceUtils.getStringUser("USERNAME", AddSQLZActivity.this);
                }
                // getExternalFilesDir returns null when external storage is unavailable; the
                // failure is reported with the CONNECT_TYPE_GETUSER tag, which only closes the
                // dialog and shows the text.
                if (getExternalFilesDir("sqlz") == null) {
                    Message message = new Message();
                    message.what = CONNECT_TYPE_GETUSER;
                    message.obj = "存储器不可用";
                    myHandler.sendMessageDelayed(message, 200);
                    return;
                }
                String savedJson = FileUtils.readFromFile(AddSQLZActivity.this, getExternalFilesDir("sqlz").getAbsolutePath(), userId + ".json");
                Type listType = new TypeToken<ArrayList<RsSQLZ.Bean>>() {
                }.getType();
                // A missing or unparseable file yields null, handled below by starting a new list.
                ArrayList<RsSQLZ.Bean> list = (ArrayList<RsSQLZ.Bean>) DataPaser.json2Bean(savedJson, listType);
                if (list == null){
                    list = new ArrayList<>();
                }
                // The new record goes to index 0 so the newest comes first, and the whole list is
                // rewritten to the file.
                list.add(0, bean);
                FileUtils.saveStr2File(AddSQLZActivity.this, getExternalFilesDir("sqlz").getAbsolutePath(), userId + ".json", DataPaser.bean2Json(list));
                Message msg = new Message();
                msg.what = CONNECT_TYPE_COMMIT;
                msg.obj = "离线保存成功";
                // The draft is cleared before the handler message, whose CONNECT_TYPE_COMMIT case
                // closes the screen with RESULT_OK.
                PrefrenceUtils.clearSQLZ(AddSQLZActivity.this);
                myHandler.sendMessageDelayed(msg, 200);
            }
        }.start();

    }

    @Override
    public void OnResponse(String json, int reqCode) {
        // Replies to C2BHttpRequest calls arrive here tagged with the code passed to
        // getHttpResponse; submit does not come here, since it uses its own OkHttp callbacks.
        switch (reqCode) {
            case CONNECT_TYPE_GETUSER:
                // A null reply, or one whose code is not "101", adds no fetched residents, but the
                // local residents below are still merged.
                if (json != null) {
                    RsZhuHu zhuHu = DataPaser.json2Bean(json, RsZhuHu.class);
                    if (zhuHu != null && "101".equals(zhuHu.getCode())) {
                        if (zhuHu.getData() != null) {
                            zhuHuList.addAll(zhuHu.getData());
                        }
                    }
                }
                // In create mode, locally added residents from the draft are appended after the
                // fetched ones, which keeps fetched residents first in the list.
                if (data == null) {
                    String zhuhuString = (String) PrefrenceUtils.getSQLZ(this, "ZHUHULIST", "");
                    Type listType = new TypeToken<ArrayList<ZhuHu>>() {
                    }.getType();
                    List<ZhuHu> zhuHus = (List<ZhuHu>) DataPaser.json2Bean(zhuhuString, listType);
                    if (zhuHus != null && zhuHus.size() > 0) {
                        zhuHuList.addAll(zhuHus);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case CONNECT_TYPE_COMMIT:
                // A "101" code shows success and closes the screen with RESULT_OK; null JSON is
                // treated as a network failure.
                if (json != null) {
                    BaseModel baseModel = DataPaser.json2Bean(json, BaseModel.class);
                    if (baseModel != null) {
                        if ("101".equals(baseModel.getCode())) {
                            Toast.makeText(this, "新增成功！", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(this, "新增失败，请确保网络正常！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result replaces the whole image list, which is then saved to the draft in
        // comma-joined form.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> selectedImages = data.getStringArrayListExtra("select_result");
            // Refilled in place rather than reassigned, keeping the same list object that was
            // handed to the grid adapter and the image config.
            path.clear();
            path.addAll(selectedImages);
            String pathTemp = "";
            for (int i = 0; i < path.size(); i++) {
                if (i == 0) {
                    pathTemp = path.get(i);
                } else {
                    pathTemp += "," + path.get(i);
                }
            }
            PrefrenceUtils.saveSQLZ(this, "IMG_PATH", pathTemp);
        } else if (requestCode == REQUEST_HOUSE_CHOOSE && resultCode == RESULT_OK) {
            if (data != null) {
                String citys = data.getStringExtra("citys");
                String communitys = data.getStringExtra("communitys");
                String blocks = data.getStringExtra("blocks");
                String units = data.getStringExtra("units");
                UNITID = data.getStringExtra("UNITID");
                String BLOCKID = data.getStringExtra("BLOCKID");
                String COMMUNITYID = data.getStringExtra("COMMUNITYID");
                String UNITNO = data.getStringExtra("UNITNO");
                String BLOCKNO = data.getStringExtra("BLOCKNO");
                String STRCELL = data.getStringExtra("STRCELL");
                // A non-empty STRCELL goes between block and unit; otherwise the unit ends the
                // address with a trailing space.
                if (!STRCELL.equals("")) {
                    tvAddress.setText(citys + " " + communitys + " " + blocks + " " + STRCELL + " " + units);
                } else {
                    tvAddress.setText(citys + " " + communitys + " " + blocks + " " + units + " ");
                }
                String address = (String) PrefrenceUtils.getSQLZ(this, "ADDRESS", "");
                // Only a different house resets the draft: the new address and UNITID are saved,
                // stored local residents are dropped, the list is cleared and the residents are
                // fetched again. Picking the same house keeps the current list.
                if (!tvAddress.getText().toString().equals(address)) {
                    PrefrenceUtils.saveSQLZ(this, "ADDRESS", tvAddress.getText().toString());
                    PrefrenceUtils.saveSQLZ(this, "UNITID", UNITID);
                    PrefrenceUtils.saveSQLZ(this, "ZHUHULIST", "");
                    zhuHuList.clear();
                    String userId = PrefrenceUtils.getStringUser("userId", this);
                    String currTime = "" + System.currentTimeMillis();
                    String fKey = c2BHttpRequest.getKey("" + userId, currTime);
                    String url = "http://203.0.113.13:8080/chcloud/appPerformDuty/getUserlistByUnit.do?"
                            + "USERID=" + userId + "&UNITID=" + UNITID + "&FKEY=" + fKey + "&TIMESTAMP=" + currTime;
                    c2BHttpRequest.getHttpResponse(url, CONNECT_TYPE_GETUSER);
                }
            }
        } else if (requestCode == REQUEST_ADD_ZHUHU && resultCode == RESULT_OK) {
            ZhuHu zhuHu = (ZhuHu) data.getSerializableExtra("zhuhu");
            // Marking the new resident "1" makes it editable in the list and included in submit's
            // DATA; it is also added to the ZHUHULIST draft.
            zhuHu.setCHANGE_FLAG("1");
            zhuHuList.add(zhuHu);
            adapter.notifyDataSetChanged();
            String zhuhuString = (String) PrefrenceUtils.getSQLZ(this, "ZHUHULIST", "");
            Type listType = new TypeToken<ArrayList<ZhuHu>>() {
            }.getType();
            List<ZhuHu> zhuHus = (List<ZhuHu>) DataPaser.json2Bean(zhuhuString, listType);
            if (zhuHus == null) {
                zhuHus = new ArrayList<>();
            }
            zhuHus.add(zhuHu);
            PrefrenceUtils.saveSQLZ(this, "ZHUHULIST", DataPaser.bean2Json(zhuHus));
        } else if (requestCode == REQUEST_MODIFY_ZHUHU && resultCode == RESULT_OK) {
            ZhuHu zhuHu = (ZhuHu) data.getSerializableExtra("zhuhu");
            // A missing position gives -1, in which case only the list is redrawn.
            int position = data.getIntExtra("position", -1);
            zhuHu.setCHANGE_FLAG("1");
            if (position != -1) {
                // The stored draft is updated by swapping the old resident's serialized JSON for
                // the new one inside the saved string; the list entry is then replaced at the same
                // position.
                String oldJson = DataPaser.bean2Json(zhuHuList.get(position));
                String zhuhuString = (String) PrefrenceUtils.getSQLZ(this, "ZHUHULIST", "");
                zhuhuString = zhuhuString.replace(oldJson, DataPaser.bean2Json(zhuHu));
                zhuHuList.remove(position);
                zhuHuList.add(position, zhuHu);
                PrefrenceUtils.saveSQLZ(this, "ZHUHULIST", zhuhuString);
            }
            adapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            // Editing finished elsewhere, so this viewer closes and passes RESULT_OK on to its
            // caller.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Caps an EditText at maxLength characters, shows the live count in tvNumber and schedules a
     * debounced draft save keyed by the field's id.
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
            // Shows the length before any cut; when the text is cut, setText runs this method
            // again and the counter then shows the capped length.
            tvNumber.setText(String.valueOf(s.length()));
            Editable editable = editText.getText();
            int len = editable.length();
            // Pasting to 2050 characters, for example, keeps the first 2000, clamps the cursor to
            // 2000 and shows a toast with 2000; the nested call made by setText sees 2000 and does
            // not cut again.
            if (len > maxLength) {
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
            // Same 500 ms debounce as the cylinder field; msg.obj is the Editable itself, read
            // when the handler saves it.
            myHandler.removeMessages(editText.getId());
            Message msg = new Message();
            msg.what = editText.getId();
            msg.obj = editText.getText();
            myHandler.sendMessageDelayed(msg, 500);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Handles delayed draft saves from both text fields and results of offline saving, on the
     * looper of the thread that created it.
     */
    private class MyHandler extends Handler {
        /**
         * The activity is held weakly, and messages are dropped once it is gone.
         */
        private final WeakReference<Activity> mActivty;

        private MyHandler(Activity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = mActivty.get();
            if (activity != null) {
                // View mode never saves or reacts: every message is ignored once a record is
                // loaded.
                if (data != null) {
                    return;
                }
                switch (msg.what) {
                    // Used only by offline save to report that storage is unavailable.
                    case CONNECT_TYPE_GETUSER:
                        Util.dismissLoadDialog();
                        Toast.makeText(AddSQLZActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        break;
                    // Offline save finished: close the dialog, show the text and close with
                    // RESULT_OK.
                    case CONNECT_TYPE_COMMIT:
                        Util.dismissLoadDialog();
                        Toast.makeText(AddSQLZActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                        break;
                    // Debounced draft writes; the keys match those read back in initEvent.
                    case R.id.et_gas_cylinder:
                        PrefrenceUtils.saveSQLZ(AddSQLZActivity.this, "GAS_CYLINDER", msg.obj);
                        break;
                    case R.id.et_content:
                        PrefrenceUtils.saveSQLZ(AddSQLZActivity.this, "REMARK", msg.obj);
                        break;
                }
            }
        }
    }
}
