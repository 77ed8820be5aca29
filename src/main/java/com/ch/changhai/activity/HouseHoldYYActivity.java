/*
 * Collects a home-service booking, submits it with optional photos as a multipart POST, starts
 * payment through WxPay, and after a payment broadcast reports success asks the server to confirm
 * the payment before opening a result screen. Startup runs in this order: init registers the
 * payment receiver and fills the star list, initData requests the top-level categories (request id
 * 1), and OnResponse chains from that reply to a sub-category request (SERVER_LEVEL_TYPE) for the
 * parent passed in the launch Intent or else the first loaded one. Picker popups and dialogs write
 * their choices into the text views, and submit reads those views back to build the form. The
 * order number from the submit reply is kept in ORDERNO so the receiver can later query payment
 * status (request id 2).
 */
package com.ch.changhai.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.TimePicker;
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
import com.ch.changhai.popuwindow.CitySelectWindow;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.OrderMaster;
import com.ch.changhai.vo.OrderRequest;
import com.ch.changhai.vo.RsHouseHoldYY;
import com.ch.changhai.vo.RsJZFWMenu;
import com.ch.changhai.weixin.WxPay;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.container.SimpleImageAdapter;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;
import com.lidroid.xutils.http.RequestParams;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 家政服务预约
 */
public class HouseHoldYYActivity extends BaseActivity implements HttpListener, BottomSheetPW.OnItemClickListener, BottomSheetPW.OnSecondItemClickListener, CitySelectWindow.OnSelectedCallback {

    /**
     * Bound by ButterKnife.bind in init; these views are null until that call has run.
     */
    @BindView(R.id.tv_server_date) TextView tvServerDate;
    @BindView(R.id.tv_server_level) TextView tvServerLevel;
    @BindView(R.id.gd_add_img) GridView gdAddImg;
    @BindView(R.id.tv_protocal) TextView tvProtocal;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.tv_server_sex) TextView tvServerSex;
    @BindView(R.id.et_contact) EditText etContact;
    @BindView(R.id.et_detail_address) EditText etDetailAddress;
    @BindView(R.id.tv_server_type) TextView tvServerType;
    @BindView(R.id.et_contact_tel) EditText etContactTel;
    @BindView(R.id.tv_submit) TextView tvSubmit;
    @BindView(R.id.et_remark) EditText etRemark;
    @BindView(R.id.cb_protocal) CheckBox cbProtocal;
    /**
     * Request id for sub-category list requests; OnResponse routes replies with this id into
     * smallCategoryList, separately from ids 1 and 2.
     */
    private final int SERVER_LEVEL_TYPE = 999;
    /**
     * Top-level categories from the id-1 reply; bigCategoryNames is filled in the same loop, so a
     * popup position maps back to the same index in bigCategoryList.
     */
    private List<RsJZFWMenu.Bean> bigCategoryList;
    private List<String> bigCategoryNames;
    /**
     * Sub-categories of the most recently requested parent; both lists are cleared and refilled
     * together on each SERVER_LEVEL_TYPE reply, so indices stay aligned for onSecondClick.
     */
    private List<RsJZFWMenu.Bean2> smallCategoryList;
    private List<String> smallCategoryNames;
    /**
     * Entry order is the popup position used in onPWItemClick; index 0 means no preference, and
     * submit sends the star count as the text length, so "☆☆☆" becomes 3.
     */
    private List<String> serverLevelList;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Selected image paths; the same list object is handed to the adapter and ImageConfig, and
     * onActivityResult replaces its contents in place so that reference stays the one being
     * updated.
     */
    private ArrayList<String> path = new ArrayList<>();
    private ImageConfig imageConfig;
    /**
     * Any of these may be null when the extra is absent; BIG_CATEGORY_ID picks which parent's
     * sub-categories load first, and CATEGORY_PRICE only affects the button label.
     */
    private String CATEGORY_NAME, CATEGORY_PRICE,BIG_CATEGORY_ID;//跳转时通过Intent带过来的参数
    /**
     * Index order matches the popup positions read in onPWItemClick.
     */
    private String[] sexArray = new String[]{"男","女"};
    /**
     * Set only by onSelected; they start empty and are sent unchanged in submit.
     */
    private String PROVINCE="",CITY="",DISTRICT="";
    /**
     * Kept so a sub-category reply can refresh the open two-level popup; null until the service
     * type row is first clicked.
     */
    BottomSheetPW serverTypePW;

    @Override
    protected int getContentView() {
        return R.layout.activity_house_hold_yy;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("预约服务");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The lists must exist before initData fires its request, because OnResponse appends to
        // them.
        bigCategoryList = new ArrayList<>();
        bigCategoryNames = new ArrayList<>();
        smallCategoryList = new ArrayList<>();
        smallCategoryNames = new ArrayList<>();
        serverLevelList = new ArrayList<>();
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // Each extra is null when the launching Intent does not carry it.
        CATEGORY_NAME = getIntent().getStringExtra("CATEGORY_NAME");
        CATEGORY_PRICE = getIntent().getStringExtra("CATEGORY_PRICE");
        BIG_CATEGORY_ID = getIntent().getStringExtra("BIG_CATEGORY_ID");

        serverLevelList.add("不限");
        serverLevelList.add("☆");
        serverLevelList.add("☆☆");
        serverLevelList.add("☆☆☆");
        serverLevelList.add("☆☆☆☆");
        serverLevelList.add("☆☆☆☆☆");
        // Registered here and unregistered in onDestroy; the pair must stay matched because
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PAYWINXIN);
        registerReceiver(receiver,intentFilter);
    }

    @Override
    protected void initData() {
        // The request carries USERID, a fresh millisecond TIMESTAMP and the FKEY that getKey
        // derives from both; the reply arrives in OnResponse with id 1.
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String TIMESTAMP = System.currentTimeMillis() + "";
        String FKEY = c2BHttpRequest.getKey(userId, TIMESTAMP);
        String url = "http://203.0.113.10:8080/chcloud/appHomeMarking/categorylistAll.do?USERID=" + userId + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        // Up to nine images may be picked, with a camera option; request code 1 in the config is
        // the code onActivityResult checks.
        final SimpleImageAdapter adapter = new SimpleImageAdapter(this, path, true);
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
        // Lets the remark box scroll its own text inside a scrolling parent.
        etRemark.setOnTouchListener(touchListener);
        // The agreement dialog hosts a WebView; its page is loaded only when the span is tapped,
        // not when the dialog is built.
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
        final WebView mwebView = new WebView(this);
        initWebView(this,mwebView);
        mAlertDialog.setView(mwebView);
        final AlertDialog dialog = mAlertDialog.create();
        // An empty URL is given because onClick is overridden, so tapping loads the agreement page
        // into the dialog instead of opening the span's URL.
        URLSpan urlSpan = new URLSpan(""){
            @Override
            public void onClick(View widget) {
                mwebView.loadUrl("http://203.0.113.10:8080/user/homemarkingApply.html");
                dialog.show();
            }
        };
        // 实例化SpannableString
        SpannableString ss = new SpannableString(tvProtocal.getText().toString());
        // Only characters from index 4 to the end become the clickable, coloured link; if the
        // label were shorter than four characters, setSpan would throw because start would exceed
        // end.
        ss.setSpan(urlSpan, 4, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),4, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocal.setText(ss);
        tvProtocal.setMovementMethod(LinkMovementMethod.getInstance());//tvProtocal必须设置一个MovementMethod，
        // A null CATEGORY_NAME leaves the field blank, and submit then refuses until the user
        // picks a service type.
        tvServerType.setText(CATEGORY_NAME);
        // Without a passed price the button keeps its layout label until a sub-category is chosen
        // in onSecondClick.
        if(!TextUtils.isEmpty(CATEGORY_PRICE)){
            tvSubmit.setText("立即预约("+"￥"+CATEGORY_PRICE+")");
        }
        // Contact fields are prefilled from the stored profile and remain editable.
        String name = PrefrenceUtils.getStringUser("REALNAME", HouseHoldYYActivity.this);
        String tel = PrefrenceUtils.getStringUser("MOBILE", HouseHoldYYActivity.this);
        etContact.setText(name);
        etContactTel.setText(tel);
    }

    /**
     * Each picker branch hides the keyboard first so the popup or dialog is not covered by it.
     */
    @OnClick({R.id.rel_address, R.id.rl_server_date, R.id.rel_server_sex, R.id.rel_server_level, R.id.rel_server_type, R.id.tv_submit})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.rel_address:
                hideInput();
                // The chosen province, city and district come back through onSelected.
                CitySelectWindow citySelectWindow = new CitySelectWindow(this, view);
                citySelectWindow.setOnSelectedCallback(this);
                break;
            case R.id.rl_server_date:
                hideInput();
                showDateDialog(R.id.rl_server_date);
                break;
            case R.id.rel_server_sex:
                hideInput();
                // Popup choices return to onPWItemClick, which tells the sex, level and type
                // popups apart by the id of the view passed here.
                new BottomSheetPW(this, view, Arrays.asList(sexArray)).setListener(this);
                break;
            case R.id.rel_server_level:
                hideInput();
                new BottomSheetPW(this, view, serverLevelList).setListener(this);
                break;
            case R.id.rel_server_type:
                hideInput();
                List<String> bigTitle = new ArrayList<>();
                for (int i = 0; i < bigCategoryList.size(); i++) {
                    bigTitle.add(bigCategoryList.get(i).getNAME());
                }
                // Two-level popup: a tap in the first column reaches onPWItemClick and refetches
                // sub-categories, and a tap in the second column reaches onSecondClick.
                serverTypePW = new BottomSheetPW(this, view, bigCategoryNames, smallCategoryNames);
                serverTypePW.setListener(this);
                serverTypePW.setSecondListener(this);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * The id both picks the dialog title and decides which view receives the result; only
     * rl_server_date is handled.
     */
    private void showDateDialog(final int id) {
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_date_time, null);
        final DatePicker datePicker = view.findViewById(R.id.datePicker);
        final TimePicker timePicker = view.findViewById(R.id.timePicker);
        // Only the date is chosen; the time picker is hidden, and its hour and minute are dropped
        // by the date-only format below.
        timePicker.setVisibility(View.GONE);
        Util.resizePikcer(datePicker);
        Util.resizePikcer(timePicker);
        // The minimum is the current moment, so days before today cannot be picked.
        datePicker.setMinDate(new Date().getTime());//最早只能选今天
        builder.setView(view);
        builder.setView(view);
        if(id == R.id.rl_server_date){
            builder.setTitle("服务时间");
        }
        timePicker.setIs24HourView(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // DatePicker months and Calendar months are both zero-based, so getMonth passes
                // straight through with no offset; the formatted text is year-month-day with zero
                // padding, such as a fourth-month fifth-day pick giving "-04-05" after the year.
                Calendar calendar = Calendar.getInstance();
                calendar.set(datePicker.getYear(),
                        datePicker.getMonth(),
                        datePicker.getDayOfMonth());
                // getHour and getMinute exist from API 23; older releases use the getCurrentHour
                // and getCurrentMinute forms.
                if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M) {
                    calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                    calendar.set(Calendar.MINUTE, timePicker.getMinute());
                } else {
                    calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                    calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String date = format.format(calendar.getTime());
                if (id == R.id.rl_server_date)
                    tvServerDate.setText(date);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Agreement, contact name, phone, date, area, street address and service type are required;
     * sex, level, remark and photos are optional.
     */
    private void submit() {
        if (!cbProtocal.isChecked() || TextUtils.isEmpty(etContact.getText()) || TextUtils.isEmpty(etContactTel.getText()) || TextUtils.isEmpty(tvServerDate.getText()) || TextUtils.isEmpty(tvAddress.getText()) || TextUtils.isEmpty(etDetailAddress.getText()) || TextUtils.isEmpty(tvServerType.getText())) {
            Toast.makeText(HouseHoldYYActivity.this, "请完善数据再提交！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button stays disabled until one of the two callbacks runs, which blocks a second
        // submission while the first is pending.
        tvSubmit.setEnabled(false);
        Util.showLoadDialog(this, "请求中,请稍候...");
        new Thread() {
            @Override
            public void run() {
                // Each submission builds its own client with a 15-second connect timeout and
                // 20-second read and write timeouts.
                OkHttpClient okHttpClient = (new OkHttpClient.Builder())
                        .connectTimeout(15L, TimeUnit.SECONDS)
                        .writeTimeout(20L, TimeUnit.SECONDS)
                        .readTimeout(20L, TimeUnit.SECONDS)
                        .build();

                MultipartBody.Builder multipartBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);
                String userId = PrefrenceUtils.getStringUser("userId", HouseHoldYYActivity.this);
                String TIMESTAMP = System.currentTimeMillis() + "";
                // A new TIMESTAMP and FKEY are made per submission, as in the other requests here.
                String FKEY = c2BHttpRequest.getKey("" + userId, TIMESTAMP);

                multipartBody.addFormDataPart("FKEY", FKEY);
                multipartBody.addFormDataPart("TIMESTAMP", TIMESTAMP);
                multipartBody.addFormDataPart("USERID", userId);
                multipartBody.addFormDataPart("CUSTOMNAME", etContact.getText().toString());
                multipartBody.addFormDataPart("CUSTOMPHONE", etContactTel.getText().toString());
                multipartBody.addFormDataPart("NEEDTIME", tvServerDate.getText().toString());
                multipartBody.addFormDataPart("PROVINCE", PROVINCE);
                multipartBody.addFormDataPart("CITY", CITY);
                multipartBody.addFormDataPart("DISTRICT", DISTRICT);
                multipartBody.addFormDataPart("ADDRESS", etDetailAddress.getText().toString());

                // The category id and price are found by matching the displayed name against
                // smallCategoryList, taking the first match; with no match both are sent as empty
                // strings.
                String cateId = "", cateprice = "";
                for (RsJZFWMenu.Bean2 bean : smallCategoryList) {
                    if (tvServerType.getText().toString().equals(bean.getNAME())) {
                        cateId = bean.getRID();
                        cateprice = bean.getPRICE();
                        break;
                    }
                }
                multipartBody.addFormDataPart("CATEGORYID", cateId);
                multipartBody.addFormDataPart("REQUESTSEX", tvServerSex.getText().toString());
                // The "不限" entry and an empty level both omit WORKERSCORE entirely; otherwise the
                // number of stars is sent.
                if(!"不限".equals(tvServerLevel.getText())&&!TextUtils.isEmpty(tvServerLevel.getText())) {
                    multipartBody.addFormDataPart("WORKERSCORE", tvServerLevel.getText().length() + "");
                }
                multipartBody.addFormDataPart("REMARKS", etRemark.getText().toString());
                multipartBody.addFormDataPart("PRICE", cateprice);
                // Each picked image becomes a part named "file" with its own file name, so zero
                // images adds no file parts.
                for (int i = 0; i < path.size(); i++) {
                    File file = new File(path.get(i));
                    RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
                    multipartBody.addFormDataPart("file", file.getName(), body);
                }
                RequestBody requestBody = multipartBody.build();
                Request request = (new Request.Builder())
                        .url("http://203.0.113.10:8080/chcloud/appHomeMarking/addOrder.do?")
                        .post(requestBody)
                        .build();
                // OkHttp calls back on its own thread, so every view and toast change is posted
                // with runOnUiThread.
                okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        HouseHoldYYActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                Util.dismissLoadDialog();
                                tvSubmit.setEnabled(true);
                                if (e instanceof ConnectException) {
                                    Toast.makeText(HouseHoldYYActivity.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(HouseHoldYYActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here, off the UI thread, before switching; it can only
                        // be read once.
                        final String resStr = response.body().string();
                        final boolean goodresponse = response.isSuccessful();
                        HouseHoldYYActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                Util.dismissLoadDialog();
                                tvSubmit.setEnabled(true);
                                if (goodresponse) {
                                    BaseModel cr = DataPaser.json2Bean(resStr, BaseModel.class);
                                    if (cr != null) {
                                        // Code "101" marks success; the order number is stored in
                                        // ORDERNO for the later payment check and the total is
                                        // passed to chongzhi, while a reply without "map",
                                        // "ORDERNUM" or "TOTALVAL" lands in the JSONException
                                        // toast.
                                        if ("101".equals(cr.getCode())) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(resStr);
                                                JSONObject orderObject = jsonObject.getJSONObject("map");
                                                ORDERNO = orderObject.getString("ORDERNUM");
                                                double totalAmount = orderObject.getDouble("TOTALVAL");
                                                chongzhi(ORDERNO,totalAmount);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                Toast.makeText(HouseHoldYYActivity.this, "支付失败！", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(HouseHoldYYActivity.this, "预约失败", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(HouseHoldYYActivity.this, "预约失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(HouseHoldYYActivity.this, "server error : " + resStr, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }
        }.start();
    }

    /**
     * Wraps the order number and total in an OrderMaster with pay type "W", zero points and
     * operation and platform type 1, then passes the signed USERID, FKEY, TIMESTAMP and the JSON
     * in DATA to WxPay with the household type.
     */
    private void chongzhi(String ORDERNO, double TOTALVAL) {

        String FKEY;
        String TIMESTAMP;
        String userId = PrefrenceUtils.getStringUser("userId", HouseHoldYYActivity.this);//获取用户userId

        OrderMaster mod = new OrderMaster();
        mod.setTOTALVAL(TOTALVAL);
        mod.setTOTALPTN(0);
        mod.setPAYTYPE("W");
        mod.setOPERTYPE(1);
        mod.setPLATFORM(1);
        mod.setORDERNUM(ORDERNO);

        OrderRequest receive = new OrderRequest();
        receive.setMaster(mod);

        RequestParams params = new RequestParams();
        //生成校验用的FKEY后传递json
        TIMESTAMP = System.currentTimeMillis() + "";
        FKEY = c2BHttpRequest.getKey("" + userId, TIMESTAMP);
        params.addBodyParameter("USERID", PrefrenceUtils.getStringUser("userId", this));
        params.addBodyParameter("FKEY", FKEY);
        params.addBodyParameter("TIMESTAMP", TIMESTAMP);
        String orderJson = DataPaser.bean2Json(receive);
        params.addBodyParameter("DATA", orderJson);

        WxPay wxPay = new WxPay(this, params, WxPay.TYPE_HOUSEHOLD);

    }

    /**
     * Action the receiver is registered for in init; the sender of this broadcast must use the
     * same string.
     */
    public static final String PAYWINXIN = "BROADCASTVAR_PAYWINXIN";
    /**
     * Empty until a successful submit reply stores the server's order number; the payment check
     * URL embeds whatever value it holds.
     */
    private String ORDERNO = "";
    /**
     * A missing errCode defaults to -2 and counts as failure; only 0 leads to the payCheck
     * request, whose reply comes back as id 2.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(PAYWINXIN)) {
                int errCode = intent.getIntExtra("errCode",-2);
                 if (errCode == 0) {
                    String userId = PrefrenceUtils.getStringUser("userId", HouseHoldYYActivity.this);
                    String TIMESTAMP = System.currentTimeMillis() + "";
                    String FKEY = c2BHttpRequest.getKey("" + userId, TIMESTAMP);
                    //验证是否支付成功
                    String url = "http://203.0.113.10:8080/chcloud/appPayHomeMarking/payCheck?USERID=" + userId + "&ORDERNUM=" + ORDERNO + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
                    c2BHttpRequest.getHttpResponse(url, 2);
                } else {
                    ToastUtil.show(HouseHoldYYActivity.this, "支付失败！", Toast.LENGTH_LONG);
                }

            }
        }
    };


    @Override
    public void onBackPressed() {
        // Any choice reported by the dialog closes the screen; the choice value is not examined.
        CommonHintDialog dialog = new CommonHintDialog(this, R.style.dialog, -1);
        dialog.setTitle("预约还未完成，确定现在退出吗？");
        dialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
            @Override
            public void getChoiceData(int chioce) {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the one set in ImageConfig; the picker returns the full selection
        // under "select_result", so the old paths are replaced rather than appended to.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<String> photoList = intent.getStringArrayListExtra("select_result");
            this.path.clear();
            this.path.addAll(photoList);
        }
    }

    @Override
    public void OnResponse(String result, int which) {
        switch (which) {
            case 1:
                // Items are appended without clearing, which relies on id 1 being requested only
                // once, from initData.
                if (result != null) {
                    RsJZFWMenu jzfwMenu = DataPaser.json2Bean(result, RsJZFWMenu.class);
                    if (jzfwMenu != null && jzfwMenu.getCode().equals("101")) {
                        if (jzfwMenu.getData() != null) {
                            for (RsJZFWMenu.Bean bean : jzfwMenu.getData()) {
                                bigCategoryList.add(bean);
                                bigCategoryNames.add(bean.getNAME());
                            }
                        }
                    }
                }
                // The sub-category request follows even when the top-level reply failed; it uses
                // BIG_CATEGORY_ID when given, else the first top-level RID, and is skipped when
                // neither exists.
                String userId = PrefrenceUtils.getStringUser("userId", this);
                String TIMESTAMP = System.currentTimeMillis() + "";
                String FKEY = c2BHttpRequest.getKey(userId, TIMESTAMP);

                if (BIG_CATEGORY_ID != null) {
                    String url = "http://203.0.113.10:8080/chcloud/appHomeMarking/categorylistAll.do?USERID=" + userId + "&PARENTID=" + BIG_CATEGORY_ID + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
                    c2BHttpRequest.getHttpResponse(url, SERVER_LEVEL_TYPE);
                } else {
                    if (bigCategoryList.size() > 0) {
                        String url = "http://203.0.113.10:8080/chcloud/appHomeMarking/categorylistAll.do?USERID=" + userId + "&PARENTID=" + bigCategoryList.get(0).getRID() + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
                        c2BHttpRequest.getHttpResponse(url, SERVER_LEVEL_TYPE);
                    }
                }
                break;
            case SERVER_LEVEL_TYPE:
                // Lists are cleared before parsing, so a failed or empty reply leaves no stale
                // sub-categories from an earlier parent.
                smallCategoryList.clear();
                smallCategoryNames.clear();
                if (result != null) {
                    RsJZFWMenu jzfwMenu = DataPaser.json2Bean(result, RsJZFWMenu.class);
                    if (jzfwMenu != null && jzfwMenu.getCode().equals("101")) {
                        if (jzfwMenu.getData2() != null) {
                            for (RsJZFWMenu.Bean2 bean : jzfwMenu.getData2()) {
                                smallCategoryList.add(bean);
                                smallCategoryNames.add(bean.getNAME());
                            }
                        }
                    }
                }
                // Refreshes the popup's second column if it has been opened; before the first open
                // there is nothing to refresh.
                if(serverTypePW != null) {
                    serverTypePW.updateListview2();
                }
                break;
            case 2:
                if(result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only code "101" opens the result screen with the parsed "map" object and
                        // closes this one; any other code changes nothing on screen.
                        if("101".equals(jsonObject.getString("code"))){
                            jsonObject = jsonObject.getJSONObject("map");
                            RsHouseHoldYY.Bean bean = DataPaser.json2Bean(jsonObject.toString(),RsHouseHoldYY.Bean.class);

                            Intent intent = new Intent(HouseHoldYYActivity.this, HouseholdYYResultActivity.class);
                            intent.putExtra("data", bean);
                            startActivity(intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(HouseHoldYYActivity.this, "支付结果查询失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onPWItemClick(View view, List<String> strings, int position, long id) {
        // The id of the view that opened the popup selects which list the position refers to.
        switch (view.getId()) {
            case R.id.rel_server_type:
                String userId = PrefrenceUtils.getStringUser("userId", this);
                String TIMESTAMP = System.currentTimeMillis() + "";
                String FKEY = c2BHttpRequest.getKey(userId, TIMESTAMP);
                // position indexes bigCategoryList directly, which works because bigCategoryNames,
                // shown in the popup, was filled in the same order.
                String url = "http://203.0.113.10:8080/chcloud/appHomeMarking/categorylistAll.do?USERID=" + userId + "&PARENTID=" + bigCategoryList.get(position).getRID() + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
                c2BHttpRequest.getHttpResponse(url, SERVER_LEVEL_TYPE);
                break;
            case R.id.rel_server_level:
                tvServerLevel.setText(serverLevelList.get(position));
                Log.e("1234"," level length = "+tvServerLevel.getText().toString().length());
                break;
            case R.id.rel_server_sex:
                // position 0 gives "男" and 1 gives "女", matching the order shown in the popup.
                tvServerSex.setText(sexArray[position]);
                break;
        }
    }

    @Override
    public void onSecondClick(View view, List<String> strings, int position, int position2, long id) {
        // Only position2 is used; it indexes the current smallCategoryList, and the button label
        // changes to that entry's price.
        tvServerType.setText(smallCategoryList.get(position2).getNAME());
        tvSubmit.setText("立即预约("+"￥"+smallCategoryList.get(position2).getPRICE()+")");
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, so the guard avoids
        // calling getWindowToken on null.
        View v = getWindow().peekDecorView();
        if (null != v && imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onSelected(String pro, String city, String dis) {
        // The three parts are kept separately for the form fields in submit; the label joins them
        // with spaces, so "A", "B", "C" shows "A B C".
        PROVINCE = pro;
        CITY = city;
        DISTRICT = dis;
        tvAddress.setText(pro+" "+city+" "+dis);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in init.
        unregisterReceiver(receiver);
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // While a finger is down or moving, the parent is told not to intercept, so the remark
            // box scrolls instead of the page; lifting the finger gives control back.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
                v.getParent().requestDisallowInterceptTouchEvent(true);
            else if (event.getAction() == MotionEvent.ACTION_UP)
                v.getParent().requestDisallowInterceptTouchEvent(false);
            // Returning false leaves the event for the EditText's own handling, so focus and
            // cursor placement still work.
            return false;
        }
    };
}
