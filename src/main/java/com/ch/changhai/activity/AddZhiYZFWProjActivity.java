/*
 * Runs one screen in three modes for a volunteer project, chosen from the serialized "data" extra
 * and the stored DEPART_FLAG: creating a new project, viewing someone else's project and applying
 * to it, or editing and resubmitting a project the user organizes. init reads the extra and the
 * flag, and initEvent fills and locks the form from them, so init's values must be set first.
 * initData asks C2BHttpRequest for the organization list under request code 1; the reply fills
 * orgData, which feeds both the origin picker and the DEPARTID lookup on submit. Applying posts
 * through C2BHttpRequest under request code 2, answered in OnResponse, while publishing builds a
 * multipart form and posts it with OkHttp from a background thread. In both cases a server code of
 * "101" counts as success, sets RESULT_OK and finishes the screen.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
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
import com.ch.changhai.adapter.ZhiYZFWOrgAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.BottomSheetPW;
import com.ch.changhai.popuwindow.CommonBottomSheetPw;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsZhiYZFWOrganiztion;
import com.ch.changhai.vo.RsZhiYZFWProj;
import com.lidroid.xutils.http.RequestParams;

import java.io.IOException;
import java.net.ConnectException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements HttpListener so that C2BHttpRequest delivers replies to OnResponse. It also listens
 * to BottomSheetPW for the two fixed string-list pickers.
 */
public class AddZhiYZFWProjActivity extends BaseActivity implements HttpListener, BottomSheetPW.OnItemClickListener {

    /**
     * All view fields are bound by ButterKnife.bind in init and are null before that call.
     */
    @BindView(R.id.tv_proj_no)
    TextView tvProjNo;
    @BindView(R.id.et_proj_name)
    EditText etProjName;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.tv_publish_date)
    TextView tvPublishDate;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_contact_tel)
    EditText etContactTel;
    @BindView(R.id.tv_contact_tel)
    TextView tvContactTel;
    @BindView(R.id.et_number_limit)
    EditText etNumberLimit;
    @BindView(R.id.et_join_number)
    EditText etJoinNumber;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rel_proj_no)
    RelativeLayout rlProjNo;
    @BindView(R.id.rel_origin)
    RelativeLayout rlOrigin;
    @BindView(R.id.rl_publish_date)
    RelativeLayout rlPublishDate;
    @BindView(R.id.rel_start_date)
    RelativeLayout relStartDate;
    @BindView(R.id.rel_end_date)
    RelativeLayout relEndDate;
    @BindView(R.id.rel_deadline)
    RelativeLayout rlDeadline;
    @BindView(R.id.rel_number_limit)
    RelativeLayout rlNumberLimit;
    @BindView(R.id.rel_organization)
    RelativeLayout relOrganization;
    @BindView(R.id.rel_join_number)
    RelativeLayout relJoinNumber;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.rel_age)
    RelativeLayout relAge;


    /**
     * Built in init with this activity as both context and listener. getKey signs every request
     * from a user id and a timestamp.
     */
    private C2BHttpRequest c2BHttpRequest;
    /**
     * The project passed in by the caller. Null means new-project mode; otherwise its RID,
     * DEPARTID and flags steer both the display and the submit path.
     */
    private RsZhiYZFWProj.Bean data;

    /**
     * A label's position is the ORIGFLAG code: the server value is turned into a label by index,
     * and the label is turned back into an index on submit. Reordering the array changes what gets
     * sent.
     */
    private String[] organiztionArray = {"不限", "仅限本组成员"};
    /**
     * Same index-as-code scheme as organiztionArray, used for CONDITIONAGE; the index ranges from
     * 0 to 3.
     */
    private String[] ageArray = {"不限", "10-17岁", "18-35岁", "36-50岁"};

    /**
     * Filled only by the reply to request code 1 and appended to, never cleared. It stays empty
     * until that reply arrives, and in that case the origin picker lists nothing.
     */
    private List<RsZhiYZFWOrganiztion.Bean> orgData = new ArrayList<>();
    /**
     * "" or "0" forces the view-and-apply mode whatever PUBLISHFLAG says. Only another value
     * combined with PUBLISHFLAG "1" opens the organizer edit mode.
     */
    String DEPART_FLAG = "";


    @Override
    protected int getContentView() {
        return R.layout.activity_add_zhi_yzfwproj;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);

        // Without a "data" extra this cast yields null, which selects new-project mode.
        data = (RsZhiYZFWProj.Bean) getIntent().getSerializableExtra("data");
        DEPART_FLAG = PrefrenceUtils.getStringUser("DEPART_FLAG", this);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", AddZhiYZFWProjActivity.this);
        String timeStamp = System.currentTimeMillis() + "";
        // FKEY is derived from the same timestamp string that is sent as TIMESTAMP, so the two
        // must come from one value.
        String FKEY = c2BHttpRequest.getKey(userId + "", timeStamp);
        String listURL = "http://203.0.113.1:8080/chcloud/appVolunteers/departlistAll.do?" +
                "USERID=" + userId +
                "&USERFLAG=1" +
                "&FKEY=" + FKEY +
                "&TIMESTAMP=" + timeStamp;
        // Request code 1 routes the reply to the organization-list case in OnResponse.
        c2BHttpRequest.getHttpResponse(listURL, 1);
    }

    @Override
    protected void initEvent() {
        // Default title for new-project mode; the other modes replace it and may append a state
        // suffix.
        String title = "发布志愿项目";
        if (data != null) {     //详情
            // Example: DEPART_FLAG "2" with PUBLISHFLAG "1" takes the organizer branch below.
            // DEPART_FLAG "0" lands here even when PUBLISHFLAG is "1".
            if ("".equals(DEPART_FLAG) || "0".equals(DEPART_FLAG) || !"1".equals(data.getPUBLISHFLAG())) {   //志愿者活动
                title = "报名志愿者项目";
                tvProjNo.setText(data.getTAONO());
                etProjName.setEnabled(false);
                etProjName.setText(data.getTITLE());
                // Disabled rows do not dispatch clicks, so the origin, date, organization and age
                // pickers wired in onViewClicked cannot open in this mode.
                rlOrigin.setEnabled(false);
                tvOrigin.setText(data.getDEPARTNAME());
                rlPublishDate.setVisibility(View.VISIBLE);
                tvPublishDate.setText(data.getCREATEDATE());
                etAddress.setEnabled(false);
                etAddress.setText(data.getADDRESS());
                relStartDate.setEnabled(false);
                tvStartDate.setText(data.getSTARTDATE());
                relEndDate.setEnabled(false);
                tvEndDate.setText(data.getENDDATE());
                rlDeadline.setEnabled(false);
                tvDeadline.setText(data.getCANCLEDATE());
                etContact.setEnabled(false);
                etContact.setText(data.getCONTACT_MAN());

                // The phone number is shown as plain text instead of the edit box so that tapping
                // it (tv_contact_tel) offers to dial.
                etContactTel.setVisibility(View.GONE);
                tvContactTel.setText(data.getCONTACT_PHONE());
                tvContactTel.setVisibility(View.VISIBLE);
                rlNumberLimit.setVisibility(View.GONE);
                relOrganization.setEnabled(false);
                relAge.setEnabled(false);
                etJoinNumber.setEnabled(false);
                // Shown as applied count over capacity, e.g. APPLYNUM 3 and PERNUM 10 give "3/10".
                etJoinNumber.setText(data.getAPPLYNUM() + "/" + data.getPERNUM());

                int organizationIndex = data.getORIGFLAG();
                // Out-of-range flags fall back to index 0, e.g. ORIGFLAG 5 shows the first label
                // instead of throwing ArrayIndexOutOfBoundsException.
                organizationIndex = (organizationIndex >= 0 && organizationIndex <= 1) ? organizationIndex : 0;
                tvOrganization.setText(organiztionArray[organizationIndex]);

                int ageIndex = data.getCONDITIONAGE();
                // Bounded by ageArray.length, so codes 0 to 3 map to labels and anything else
                // shows index 0.
                ageIndex = (ageIndex >= 0 && ageIndex < ageArray.length) ? ageIndex : 0;
                tvAge.setText(ageArray[ageIndex]);

                etIntroduction.setEnabled(false);
                etIntroduction.setText(data.getCONTENT());

                tvSubmit.setText("立即报名");

                // H and N keep the button usable (apply, or apply again), while W and Y disable
                // it. Any other JOINFLAG leaves the label set just above and the current enabled
                // state unchanged.
                if ("H".equals(data.getJOINFLAG())) {
                    tvSubmit.setEnabled(true);
                    tvSubmit.setText("立即报名");
                } else if ("W".equals(data.getJOINFLAG())) {
                    tvSubmit.setEnabled(false);
                    tvSubmit.setText("审核中");
                } else if ("Y".equals(data.getJOINFLAG())) {
                    tvSubmit.setEnabled(false);
                    tvSubmit.setText("已加入");
                } else if ("N".equals(data.getJOINFLAG())) {
                    tvSubmit.setEnabled(true);
                    tvSubmit.setText("重新报名");
                }
                // Checked after JOINFLAG, so STATE W or O disables the button even when JOINFLAG
                // had enabled it. STATE Y only changes the title.
                if ("Y".equals(data.getSTATE())) {
                    title += "(进行中)";
                } else if ("W".equals(data.getSTATE())) {
                    title += "(已失效)";
                    tvSubmit.setEnabled(false);
                } else if ("O".equals(data.getSTATE())) {
                    title += "(已过报名时间)";
                    tvSubmit.setEnabled(false);
                }
            } else {  //我组织的
                // In organizer mode most fields stay editable. Only origin, number limit and join
                // count are locked, and the editable phone box is kept so it can be resubmitted.
                tvProjNo.setText(data.getTAONO());
                etProjName.setText(data.getTITLE());
                rlOrigin.setEnabled(false);
                tvOrigin.setText(data.getDEPARTNAME());
                tvPublishDate.setText(data.getCREATEDATE());
                etAddress.setText(data.getADDRESS());
                tvStartDate.setText(data.getSTARTDATE());
                tvEndDate.setText(data.getENDDATE());
                tvDeadline.setText(data.getCANCLEDATE());
                etContact.setText(data.getCONTACT_MAN());
                etContactTel.setText(data.getCONTACT_PHONE());
                tvContactTel.setVisibility(View.GONE);
                etNumberLimit.setEnabled(false);
                etNumberLimit.setText(data.getPERNUM() + "");
                etJoinNumber.setEnabled(false);
                etJoinNumber.setText(data.getAPPLYNUM() + "/" + data.getPERNUM());

                int organizationIndex = data.getORIGFLAG();
                organizationIndex = (organizationIndex >= 0 && organizationIndex <= 1) ? organizationIndex : 0;
                tvOrganization.setText(organiztionArray[organizationIndex]);

                int ageIndex = data.getCONDITIONAGE();
                ageIndex = (ageIndex >= 0 && ageIndex < ageArray.length) ? ageIndex : 0;
                tvAge.setText(ageArray[ageIndex]);

                etIntroduction.setText(data.getCONTENT());
                // Resubmission stays available whatever STATE is; in this branch STATE only alters
                // the title.
                tvSubmit.setEnabled(true);
                tvSubmit.setText("重新发布");

                if ("Y".equals(data.getSTATE())) {
                    title += "(进行中)";
                } else if ("W".equals(data.getSTATE())) {
                    title += "(已失效)";
                } else if ("O".equals(data.getSTATE())) {
                    title += "(已过报名时间)";
                }
            }
        } else {        //新建
            // In a new project there is no number, publish date or join count yet, so those rows
            // are hidden. Hiding the phone text leaves only the editable phone box.
            rlProjNo.setVisibility(View.GONE);
            rlPublishDate.setVisibility(View.GONE);
            relJoinNumber.setVisibility(View.GONE);
            tvContactTel.setVisibility(View.GONE);
            tvSubmit.setText("立即发布");
        }

        // The title is set once, after every branch has finished adjusting it.
        setTitle(title);
    }

    @OnClick({R.id.tv_submit, R.id.rel_origin, R.id.rel_start_date, R.id.rel_end_date, R.id.rel_organization,
            R.id.rel_age, R.id.rel_deadline, R.id.tv_contact_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_organization:
                // The clicked row is passed as the anchor; onPWItemClick reads its id to tell the
                // organization list from the age list.
                BottomSheetPW bsPw = new BottomSheetPW(this, view, Arrays.asList(organiztionArray));
                bsPw.setListener(this);
                break;
            case R.id.rel_age:
                BottomSheetPW bsPw2 = new BottomSheetPW(this, view, Arrays.asList(ageArray));
                bsPw2.setListener(this);
                break;
            case R.id.rel_origin:
                // The adapter wraps orgData directly, so the picker shows whatever request 1 has
                // loaded so far.
                ZhiYZFWOrgAdapter orgAdapter = new ZhiYZFWOrgAdapter(this, orgData);
                orgAdapter.setStateViewHidden(false);
                CommonBottomSheetPw orgPw = new CommonBottomSheetPw(this, view, orgAdapter);
                orgPw.setButtonText("取消");
                orgPw.setSelectMode(CommonBottomSheetPw.SINGLE_MODE);
                orgPw.setListener(new CommonBottomSheetPw.OnItemClickListener() {
                    @Override
                    public void onPWItemClick(int position, long id, Map<String, Boolean> selectedMap) {
                        // -1: nothing selected
                        if (position == -1) {
                            return;
                        }
                        // position indexes orgData in adapter order. Only the NAME is kept on
                        // screen; publishProject later maps the name back to an RID.
                        tvOrigin.setText(orgData.get(position).getNAME());
                    }
                });
                break;
            case R.id.rel_deadline:
                showDateDialog(R.id.rel_deadline);
                break;
            case R.id.rel_start_date:
                showDateDialog(R.id.rel_start_date);
                break;
            case R.id.rel_end_date:
                showDateDialog(R.id.rel_end_date);
                break;
            case R.id.tv_submit:
                // Disabled at once to block double submits. Every path re-enables it: a failed
                // check, the volunteer prompt, or the server reply.
                tvSubmit.setEnabled(false);
                if (data != null) {     //志愿者报名或重新发布
                    // Same mode test as in initEvent, so the action always matches what the screen
                    // shows.
                    if ("".equals(DEPART_FLAG) || "0".equals(DEPART_FLAG) || !"1".equals(data.getPUBLISHFLAG())) {   //志愿者活动
                        //判断是否为志愿者，否则跳转至申请成为志愿者页面
                        String VOLUNFLAG = PrefrenceUtils.getStringUser("VOLUNFLAG", AddZhiYZFWProjActivity.this);
                        // Any VOLUNFLAG other than "1", including an empty one, blocks applying.
                        // The button is re-enabled here because no request goes out.
                        if (!"1".equals(VOLUNFLAG)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(AddZhiYZFWProjActivity.this);
                            builder.setTitle("您还不是志愿者，是否申请成为志愿者！");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(AddZhiYZFWProjActivity.this, ApplyToBeZhiYZActivity.class));
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                            tvSubmit.setEnabled(true);
                            return;
                        }
                        joinProject();
                    } else { //组织者项目  重新发布
                        publishProject(true);
                    }
                } else {       // 新发布
                    publishProject(false);
                }
                break;
            case R.id.tv_contact_tel:
                // An empty number opens no dialog.
                if (TextUtils.isEmpty(tvContactTel.getText())) {
                    return;
                }
                showCallDialog();

                break;
        }
    }

    /**
     * id selects both the dialog title and the field that receives the result. setMinDate blocks
     * only days before today; the time picker has no bound.
     */
    private void showDateDialog(final int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_date_time, null);
        final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.datePicker);
        final TimePicker timePicker = (TimePicker) dialogView.findViewById(R.id.timePicker);
        Util.resizePikcer(datePicker);
        Util.resizePikcer(timePicker);
        datePicker.setMinDate(new Date().getTime());
        builder.setView(dialogView);
        builder.setView(dialogView);
        if (id == R.id.rel_start_date) {
            builder.setTitle("开始时间");
        } else if (id == R.id.rel_end_date) {
            builder.setTitle("结束时间");
        } else if (id == R.id.rel_deadline) {
            builder.setTitle("报名截止时间");
        }
        timePicker.setIs24HourView(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // getInstance starts from the current time, but the format below drops seconds and
                // milliseconds. DatePicker months are zero-based like Calendar's, so month index 2
                // is printed as "03".
                Calendar calendar = Calendar.getInstance();
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                // getHour and getMinute exist only from API 23; older devices use the deprecated
                // getCurrentHour and getCurrentMinute.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                    calendar.set(Calendar.MINUTE, timePicker.getMinute());
                } else {
                    calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                    calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                }
                // This text is exactly what publishProject later sends as STARTDATE, ENDDATE or
                // CANCLEDATE.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String formatedDate = dateFormat.format(calendar.getTime());
                if (id == R.id.rel_start_date) {
                    tvStartDate.setText(formatedDate);
                } else if (id == R.id.rel_end_date) {
                    tvEndDate.setText(formatedDate);
                } else if (id == R.id.rel_deadline) {
                    tvDeadline.setText(formatedDate);
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    private void showCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddZhiYZFWProjActivity.this);
        builder.setMessage("呼叫：" + tvContactTel.getText().toString());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + tvContactTel.getText().toString()));
                startActivity(intent);
            }
        });
        // The negative button has no action of its own; AlertDialog dismisses itself on any button
        // click.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }


    /**
     * The data parameter shadows the project field. position indexes the same array shown in
     * onViewClicked, so the label set here matches an array entry exactly, which the reverse
     * lookup in publishProject relies on.
     */
    @Override
    public void onPWItemClick(View anchor, List<String> data, int position, long id) {
        if (anchor.getId() == R.id.rel_organization) {
            tvOrganization.setText(organiztionArray[position]);
        } else if (anchor.getId() == R.id.rel_age) {
            tvAge.setText(ageArray[position]);
        }
    }

    /**
     * Requires data to be non-null, which holds because it is only called from the submit branch
     * for an existing project. It sends the user and the project RID, and request code 2 routes
     * the reply to OnResponse.
     */
    private void joinProject() {
        RequestParams params = new RequestParams();
        String userId = PrefrenceUtils.getStringUser("userId", AddZhiYZFWProjActivity.this);
        String timeStamp = System.currentTimeMillis() + "";
        String FKEY = c2BHttpRequest.getKey(userId, timeStamp);

        params.addBodyParameter("USERID", userId);
        params.addBodyParameter("PID", data.getRID() + "");
        params.addBodyParameter("FKEY", FKEY);
        params.addBodyParameter("TIMESTAMP", timeStamp);

        String apiURL = "http://203.0.113.1:8080/chcloud/appVolunteers/aplyToProgram.do?";
        c2BHttpRequest.postHttpResponse(apiURL, params, 2);
    }

    /**
     * republish selects the edit endpoint and adds RID; otherwise the add endpoint is used. Every
     * listed field must be non-empty before anything is sent, and the origin text is not among
     * them.
     */
    private void publishProject(final boolean republish) {
        if (TextUtils.isEmpty(etProjName.getText()) || TextUtils.isEmpty(etAddress.getText())
                || TextUtils.isEmpty(tvStartDate.getText()) || TextUtils.isEmpty(tvEndDate.getText())
                || TextUtils.isEmpty(tvDeadline.getText()) || TextUtils.isEmpty(etContact.getText())
                || TextUtils.isEmpty(etContactTel.getText()) || TextUtils.isEmpty(etNumberLimit.getText())
                || TextUtils.isEmpty(tvOrganization.getText())
                || TextUtils.isEmpty(tvAge.getText())
                || TextUtils.isEmpty(etIntroduction.getText())) {
            Toast.makeText(this, "请完善信息！", Toast.LENGTH_SHORT).show();
            tvSubmit.setEnabled(true);
            return;
        }

        //2.启动子线程,在子线程中执行耗时操作
        new Thread() {
            // The client, form and request are built off the UI thread. enqueue then runs the call
            // on OkHttp's own threads.
            public void run() {
                //(1)创建OKHttp的实例okHttpClient
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();


                // MultipartBody.Builder 以表单形式提交请求数据
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                //configureData
                String userId = PrefrenceUtils.getStringUser("userId", AddZhiYZFWProjActivity.this);
                String timeStamp = System.currentTimeMillis() + "";
                // Signed the same way as in initData, from one timestamp that is also sent as
                // TIMESTAMP.
                String FKEY = c2BHttpRequest.getKey(userId + "", timeStamp);

                builder.addFormDataPart("FKEY", FKEY);
                builder.addFormDataPart("TIMESTAMP", timeStamp);
                builder.addFormDataPart("USERID", userId);
                builder.addFormDataPart("TITLE", etProjName.getText().toString());

                // Starts from the project's DEPARTID, or empty for a new project. The first
                // orgData entry whose NAME equals the origin text replaces it with that entry's
                // RID; with no match, the starting value is sent.
                String departId = data != null ? data.getDEPARTID() + "" : "";
                if (orgData != null) {
                    for (int i = 0; i < orgData.size(); i++) {
                        if (tvOrigin.getText().toString().equals(orgData.get(i).getNAME())) {
                            departId = orgData.get(i).getRID() + "";
                            break;
                        }
                    }
                }


                builder.addFormDataPart("ADDRESS", etAddress.getText().toString());
                builder.addFormDataPart("STARTDATE", tvStartDate.getText().toString());
                builder.addFormDataPart("ENDDATE", tvEndDate.getText().toString());
                builder.addFormDataPart("CANCLEDATE", tvDeadline.getText().toString());
                builder.addFormDataPart("CONTACT_MAN", etContact.getText().toString());
                builder.addFormDataPart("CONTACT_PHONE", etContactTel.getText().toString());
                builder.addFormDataPart("PERNUM", etNumberLimit.getText().toString());

                // Turns the shown label back into its index. A label found nowhere in the array
                // sends 0.
                int organizationIndex = 0;
                for (int j = 0; j < organiztionArray.length; j++) {
                    if (organiztionArray[j].equals(tvOrganization.getText().toString())) {
                        organizationIndex = j;
                        break;
                    }
                }
                builder.addFormDataPart("ORIGFLAG", organizationIndex + "");    //组织类型(0:不限 1:本组组员)

                int ageIndex = 0;
                for (int g = 0; g < ageArray.length; g++) {
                    if (ageArray[g].equals(tvAge.getText().toString())) {
                        ageIndex = g;
                        break;
                    }
                }
                builder.addFormDataPart("CONDITIONAGE", ageIndex + "");    //年龄限制(0:不限 1:10-17岁 2:18-35岁 3:36-50岁)

                builder.addFormDataPart("CONTENT", etIntroduction.getText().toString());

                builder.addFormDataPart("DEPARTID", departId);
                // RID is sent only for an existing project, tying the edit to the project shown.
                if (data != null) {
                    builder.addFormDataPart("RID", data.getRID() + "");
                }

                MultipartBody requestBody = builder.build();


                String REQUEST_URL_PUBLISH = "http://203.0.113.1:8080/chcloud/appVolunteers/addProgram.do?";
                String REQUEST_URL_REPUBLISH = "http://203.0.113.1:8080/chcloud/appVolunteers/editProgram.do?";
                String requestURL;
                if (republish) {
                    requestURL = REQUEST_URL_REPUBLISH;
                } else {
                    requestURL = REQUEST_URL_PUBLISH;
                }

                final Request request = new Request.Builder()
                        .url(requestURL)
                        .post(requestBody)
                        .build();
                Call call = okHttpClient.newCall(request);
                // OkHttp callbacks do not run on the main thread, so every view change and toast
                // below is posted with runOnUiThread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        //此方法运行在子线程中
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvSubmit.setEnabled(true);
                                Util.dismissLoadDialog();
                                // ConnectException gets a fixed message; other IOExceptions, such
                                // as timeouts, show the exception text.
                                if (e instanceof ConnectException) {
                                    Toast.makeText(AddZhiYZFWProjActivity.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(AddZhiYZFWProjActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        //Response原生的服务器响应的数据
                        // response.body 把响应报文的body字符串表示形式
                        //此方法运行在子线程中
                        final String body = response.body().string();
                        // The body text and the status are both captured before switching threads,
                        // because ResponseBody.string() reads the stream and can be consumed only
                        // once.
                        final boolean isSuccessful = response.isSuccessful();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvSubmit.setEnabled(true);
                                Util.dismissLoadDialog();
                                if (isSuccessful) {
                                    // Success needs both an HTTP 2xx status and code "101". If
                                    // parsing returns null, no toast appears, though the button is
                                    // already re-enabled.
                                    BaseModel model = DataPaser.json2Bean(body, BaseModel.class);
                                    if (model != null) {
                                        if ("101".equals(model.getCode())) {
                                            Toast.makeText(AddZhiYZFWProjActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                            // RESULT_OK lets the calling screen know a project was
                                            // published or edited.
                                            setResult(RESULT_OK);
                                            finish();
                                        } else {
                                            Toast.makeText(AddZhiYZFWProjActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    Toast.makeText(AddZhiYZFWProjActivity.this, "server error : " + body, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }
        }.start();
    }

    /**
     * Request code 1 comes from initData and code 2 from joinProject.
     */
    @Override
    public void OnResponse(String response, int requestCode) {
        switch (requestCode) {
            case 1:
                // A null reply to the list request is ignored, so orgData stays as it was.
                if (response != null) {
                    RsZhiYZFWOrganiztion rsOrganization = DataPaser.json2Bean(response, RsZhiYZFWOrganiztion.class);
                    if (rsOrganization != null) {
                        if ("101".equals(rsOrganization.getCode())) {
                            if (rsOrganization.getData() != null) {
                                // addAll appends, so a second list reply would add its entries
                                // again after the first.
                                orgData.addAll(rsOrganization.getData());
                            }
                        }
                    }

                }
                break;
            case 2:
                // Re-enabled before any check, so any reply, even a null one, unlocks the button.
                tvSubmit.setEnabled(true);
                if (response != null) {
                    BaseModel model = DataPaser.json2Bean(response, BaseModel.class);
                    if (model != null) {
                        if ("101".equals(model.getCode())) {
                            Toast.makeText(this, "报名成功，待审核", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // On a non-101 code the server's own msg is shown as the reason.
                            Toast.makeText(this, model.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    Toast.makeText(this, "网络异常 ", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
