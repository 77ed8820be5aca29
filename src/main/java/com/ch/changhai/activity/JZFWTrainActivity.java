/*
 * A form screen that collects a worker application (photo, name, sex, height, address, phone, ID
 * number, job level, introduction) and posts it as a multipart request. initData sends two GETs.
 * The category reply triggers a fetch of the first category's levels, and the existence check,
 * when it finds a record, prefills the form, locks the ID field and sets CAIFLAG to "1". Every
 * server reply arrives in OnResponse, keyed by the request code passed with it. The job picker is
 * a two-column bottom sheet: choosing a category refetches its levels into the shared lists, and
 * choosing a level sets the text that submit maps back to a TID.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.BottomSheetPW;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsJZFWLevel;
import com.ch.changhai.vo.RsJZFWMenu;
import com.ch.changhai.vo.RsJZFWTrain;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.ImageSelector;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.lidroid.xutils.http.RequestParams;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class JZFWTrainActivity extends BaseActivity implements HttpListener, BottomSheetPW.OnItemClickListener, BottomSheetPW.OnSecondItemClickListener {

    @BindView(R.id.cb_protocal)
    CheckBox cbProtocal;
    @BindView(R.id.tv_protocal)
    TextView tvProtocal;
    @BindView(R.id.et_relIdCard)
    EditText etRelIdCard;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rel_sex)
    RelativeLayout relSex;
    @BindView(R.id.et_stature)
    EditText etStature;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.civ_head_image)
    CircleImageView imgHead;
    @BindView(R.id.rel_head_image)
    RelativeLayout relHeadImage;
    @BindView(R.id.tv_gongzhong)
    TextView tvGongZhong;
    @BindView(R.id.rel_gongzhong)
    RelativeLayout relGongZhong;
    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    BottomSheetPW gongzhongPW;
    /**
     * Index-aligned with serverTypeNames: row i of the picker's first column is
     * serverTypes.get(i), which onPWItemClick uses to find the category RID.
     */
    private List<RsJZFWMenu.Bean> serverTypes; //工种大门类
    /**
     * Index-aligned with serverLevelNames; both are cleared and refilled in place on each level
     * reply and are never reassigned after init.
     */
    private List<RsJZFWLevel.Bean> serverLevel; //工种等级
    private List<String> serverTypeNames;
    private List<String> serverLevelNames;
    private C2BHttpRequest c2BHttpRequest;
    private List<RsJZFWTrain.Bean> data;
    /**
     * Request codes passed to C2BHttpRequest and echoed back as OnResponse's type; they must stay
     * distinct from each other and from 1, which is used for the category list.
     */
    private final int SERVER_LEVEL_TYPE = 999;
    private final int APPLY_TRAIN = 1000;
    private final int TRAINNED = 1001;
    private String[] sexArray = {"男", "女"};
    private ImageConfig imageConfig;
    /**
     * Empty until a photo is picked or an existing application is loaded. A local path is uploaded
     * on submit, while a value starting with "http" is sent without a file.
     */
    private String headPath = "";
    /**
     * Sent with every submission: empty for a new application and "1" once the existence check has
     * found one.
     */
    private String CAIFLAG = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_jzfw_train;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must happen before anything reads the @BindView fields.
        ButterKnife.bind(this);
        setTitle("家政培训");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                JZFWTrainActivity.this.finish();
            }
        });
        // The activity is both the context and the listener, so every reply comes back to
        // OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // The lists are created here because the response handlers and the picker add to them;
        // none is reassigned later.
        data = new ArrayList<>();
        serverTypes = new ArrayList<>();
        serverLevel = new ArrayList<>();
        serverTypeNames = new ArrayList<>();
        serverLevelNames = new ArrayList<>();

    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String IDCARD = PrefrenceUtils.getStringUser("IDCARD", this);
        String timestamp = System.currentTimeMillis() + "";
        // One key/timestamp pair, derived from userId by getKey, signs both requests below.
        String key = c2BHttpRequest.getKey(userId, timestamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appHomeMarking/categorylistAll.do?" + "USERID=" + userId + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 1);
        // Uses the ID number stored in preferences, including the one APPLY_TRAIN saves after a
        // successful submission.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appHomeMarking/checkApyWorkerExit.do?" + "USERID=" + userId + "&IDCARD=" + IDCARD + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, TRAINNED);
    }

    @Override
    protected void initEvent() {
        // The agreement link opens a dialog that holds a WebView; the dialog is built once and
        // shown again on each tap.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final WebView mwebView = new WebView(this);
        initWebView(this, mwebView);
        builder.setView(mwebView);
        final AlertDialog dialog = builder.create();
        // The span's own URL is empty; the overridden onClick loads the agreement page into the
        // dialog's web view and shows the dialog.
        URLSpan protocal = new URLSpan("") {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                mwebView.loadUrl("http://203.0.113.1:8080/user/homemarkingService.html");
                dialog.show();
            }
        };
        SpannableString spannableString = new SpannableString(tvProtocal.getText());
        // The span covers the whole text, so a tap anywhere on it opens the dialog;
        // LinkMovementMethod is what lets the TextView dispatch the click to the span.
        spannableString.setSpan(protocal, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocal.setText(spannableString);
        tvProtocal.setMovementMethod(LinkMovementMethod.getInstance());
        // Prefills from the stored profile first; if the existence check later finds an
        // application, initView(bean) overwrites these fields.
        initView(null);
    }

    /**
     * With null, fills name, ID, sex and phone from saved user preferences; otherwise fills every
     * field from an existing application, including the head image.
     */
    private void initView(RsJZFWTrain.Bean bean) {
        if (bean == null) {
            String name = PrefrenceUtils.getStringUser("REALNAME", this);
            String IDCARD = PrefrenceUtils.getStringUser("IDCARD", this);
            String SEX = PrefrenceUtils.getStringUser("SEX", this);
            String mobile = PrefrenceUtils.getStringUser("MOBILE", this);
            etName.setText(name);
            etRelIdCard.setText(IDCARD);
            tvSex.setText(SEX);
            etMobile.setText(mobile);
        } else {
            // Setting headPath to the remote URL lets submit's photo check pass without a new
            // pick, and because the value starts with "http" no file is attached.
            headPath = "http://203.0.113.1:8080/images/" + bean.getHEADIMG();
            Glide.with(this).load("http://203.0.113.1:8080/images/" + bean.getHEADIMG()).error(R.mipmap.icon_myaccount_head_setting).into(imgHead);
            etName.setText(bean.getNAME());
            tvSex.setText(bean.getSEX());
            etStature.setText(bean.getHEIGHT());
            etAddress.setText(bean.getADDRESS());
            etMobile.setText(bean.getCONTACT_PHONE());
            etRelIdCard.setText(bean.getIDCARD());
            etIntroduction.setText(bean.getDETAIL());
        }
    }

    @OnClick({R.id.rel_head_image, R.id.rel_name, R.id.rel_sex, R.id.rel_gongzhong, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_head_image:
                imageConfig = new ImageConfig.Builder(
                        // GlideLoader 可用自己用的缓存库
                        new GlideLoader())
                        // 状态栏颜色
                        .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                        // 标题栏背景色
                        .titleBgColor(getResources().getColor(R.color.colorPrimary))
                        // 提交按钮文字颜色
                        .titleSubmitTextColor(getResources().getColor(R.color.white))
                        // 标题文字颜色
                        .titleTextColor(getResources().getColor(R.color.white))
                        // 单选并裁剪
                        .singleSelect().crop(1, 1, 200, 200)
                        // 显示相机
                        .showCamera()
                        // 请求码
                        .requestCode(1)
                        // 创建配置
                        .build();
                ImageSelector.open(this, imageConfig);
                break;
            case R.id.rel_sex:
                hideInput();
                BottomSheetPW bottomSheetPW = new BottomSheetPW(this, view, Arrays.asList(sexArray));
                bottomSheetPW.setListener(this);
                break;
            case R.id.rel_gongzhong:
                hideInput();
                // Kept in a field so a later level reply can refresh its second column; it
                // receives both the category and the level name lists.
                gongzhongPW = new BottomSheetPW(this, view, serverTypeNames, serverLevelNames);
                gongzhongPW.setListener(this);
                gongzhongPW.setSecondListener(this);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView can return null before the window has a decor, hence the guard.
        View v = getWindow().peekDecorView();
        if (null != v && null != imm) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast; the request is built only
     * after every check passes.
     */
    private void submit() {
        if (TextUtils.isEmpty(headPath)) {
            Toast.makeText(this, "请选择照片！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etName.getText())) {
            Toast.makeText(this, "姓名不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvSex.getText())) {
            Toast.makeText(this, "性别不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etStature.getText())) {
            Toast.makeText(this, "身高不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText())) {
            Toast.makeText(this, "住址不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etMobile.getText())) {
            Toast.makeText(this, "联系电话不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etRelIdCard.getText())) {
            Toast.makeText(this, "身份证号不能为空！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            try {
                // IDCardValidate returns the string "true" on success and otherwise a message that
                // is shown as the toast; an exception aborts the submit without a toast.
                String validateResult = Util.IDCardValidate(etRelIdCard.getText().toString().trim());
                if (!validateResult.equals("true")) {
                    Toast.makeText(this, validateResult, Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if (TextUtils.isEmpty(tvGongZhong.getText())) {
            Toast.makeText(this, "工种不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!cbProtocal.isChecked()) {
            Toast.makeText(this, "必须同意阅读协议才能申请成为志愿者！", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams params = new RequestParams();
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        // A fresh timestamp and key are made for each submission.
        String key = c2BHttpRequest.getKey(userId, timestamp);

        params.addBodyParameter("USERID", userId);
        // Only a local path is attached as the "file" part; a server URL from a loaded application
        // is not re-uploaded.
        if (!TextUtils.isEmpty(headPath)) {
            if (!headPath.startsWith("http")) {
                params.addBodyParameter("file", new File(headPath), "image/jpg");
            }
        }
        params.addBodyParameter("NAME", etName.getText().toString());
        params.addBodyParameter("SEX", tvSex.getText().toString());
        params.addBodyParameter("HEIGHT", etStature.getText().toString());
        params.addBodyParameter("ADDRESS", etAddress.getText().toString());
        params.addBodyParameter("CONTACT_PHONE", etMobile.getText().toString());
        params.addBodyParameter("IDCARD", etRelIdCard.getText().toString());
        // Finds the level whose NAME equals the chosen text and sends its TID; the first match
        // wins, and if none matches no TID parameter is added.
        for (RsJZFWLevel.Bean bean : serverLevel) {
            if (tvGongZhong.getText().toString().equals(bean.getNAME())) {
                params.addBodyParameter("TID", bean.getTID());
                break;
            }
        }
        params.addBodyParameter("DETAIL", etIntroduction.getText().toString());
        params.addBodyParameter("CAIFLAG", CAIFLAG);
        params.addBodyParameter("FKEY", key);
        params.addBodyParameter("TIMESTAMP", timestamp);
        c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appHomeMarking/addCV.do?", params, APPLY_TRAIN);
    }

    @Override
    public void OnResponse(String s, int type) {
        // Dispatches on the request code given when the request was sent; in every case a "101"
        // code marks success.
        switch (type) {
            case 1:
                if (s != null) {
                    RsJZFWMenu menu = DataPaser.json2Bean(s, RsJZFWMenu.class);
                    if (menu != null && menu.getCode().equals("101")) {
                        if (menu.getData() != null) {
                            for (int i = 0; i < menu.getData().size(); i++) {
                                RsJZFWMenu.Bean bean = menu.getData().get(i);
                                // Categories are appended without clearing, keeping serverTypes
                                // and serverTypeNames at equal length.
                                serverTypes.add(bean);
                                serverTypeNames.add(bean.getNAME());
                            }
                        }
                    }
                }
                // After categories arrive, the levels of the first category are fetched so the
                // picker's second column has content before any category is chosen.
                if (serverTypes.size() > 0) {
                    String userId = PrefrenceUtils.getStringUser("userId", this);
                    String timestamp = System.currentTimeMillis() + "";
                    String key = c2BHttpRequest.getKey(userId, timestamp);
                    c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appHomeMarking/getLevelByCategory.do?" + "USERID=" + userId + "&CID=" + serverTypes.get(0).getRID() + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, SERVER_LEVEL_TYPE);
                }
                break;

            case SERVER_LEVEL_TYPE:
                // Cleared before parsing, so a null or failed reply leaves the level lists empty
                // rather than stale.
                serverLevel.clear();
                serverLevelNames.clear();
                if (s != null) {
                    RsJZFWLevel level = DataPaser.json2Bean(s, RsJZFWLevel.class);
                    if (level != null && level.getCode().equals("101")) {
                        if (level.getData() != null) {
                            for (int i = 0; i < level.getData().size(); i++) {
                                RsJZFWLevel.Bean bean = level.getData().get(i);
                                serverLevel.add(bean);
                                serverLevelNames.add(bean.getNAME());
                            }
                        }
                    }
                }
                // gongzhongPW stays null until the job picker is first opened; after that, each
                // level reply refreshes its second column.
                if (gongzhongPW != null) {
                    gongzhongPW.updateListview2();
                }
                break;
            case APPLY_TRAIN:
                if (s != null) {
                    BaseModel model = DataPaser.json2Bean(s, BaseModel.class);
                    if (model != null) {
                        if ("101".equals(model.getCode())) {
                            Toast.makeText(this, "申请已提交！", Toast.LENGTH_SHORT).show();
                            // Saving the ID number makes the next existence check on this screen
                            // use it; RESULT_OK tells the caller that an application was sent.
                            PrefrenceUtils.saveUser("IDCARD", etRelIdCard.getText().toString(), this);
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            // Any other code shows the server's message and keeps the form open
                            // for correction.
                            Toast.makeText(this, model.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case TRAINNED:
                if (s != null) {
                    try {
                        // Parsed as a raw JSONObject; getString and getJSONObject throw on missing
                        // keys, which is caught and logged, leaving the profile prefill in place.
                        JSONObject object = new JSONObject(s);
                        if ("101".equals(object.getString("code"))) {
                            // The ID field is locked because the existing application is tied to
                            // that ID number.
                            etRelIdCard.setEnabled(false);
                            CAIFLAG = "1";
                            RsJZFWTrain.Bean bean = DataPaser.json2Bean(object.getJSONObject("map").toString(), RsJZFWTrain.Bean.class);
                            initView(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one set in ImageConfig. Only the first returned path is used,
        // and only if that file exists, so headPath never points at a missing file.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (requestCode == 1) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                File imageFile = new File(pathList.get(0));
                if (imageFile.exists()) {
                    headPath = pathList.get(0);
                    Glide.with(this).load(pathList.get(0)).into(imgHead);
                }
            }
        }
    }

    @Override
    public void onPWItemClick(View v, List<String> datas, int position, long id) {
        // v is the anchor view the sheet was created with, so its id tells which picker fired.
        switch (v.getId()) {
            case R.id.rel_sex:
                tvSex.setText(datas.get(position));
                break;
            case R.id.rel_gongzhong:
                // The level text is cleared because any earlier level belongs to the previous
                // category; the new category's RID comes from serverTypes at the same index as its
                // name in the first column.
                tvGongZhong.setText("");
                String userId = PrefrenceUtils.getStringUser("userId", JZFWTrainActivity.this);
                String timestamp = System.currentTimeMillis() + "";
                String key = c2BHttpRequest.getKey(userId, timestamp);
                c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appHomeMarking/getLevelByCategory.do?" + "USERID=" + userId + "&CID=" + serverTypes.get(position).getRID() + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, SERVER_LEVEL_TYPE);
                break;
        }
    }

    @Override
    public void onSecondClick(View v, List<String> datas, int firstPosition, int secondPosition, long id) {
        // datas here is the level name list; submit later matches this text against serverLevel to
        // find the TID.
        tvGongZhong.setText(datas.get(secondPosition));
    }
}
