/*
 * Shows a questionnaire sent by the server for TYPE "2" or "3", lets the user answer it, and posts
 * the answers. initData requests the form (response type 1) and the company list (type 2).
 * Building the form in OnResponse then requests earlier filled records (type 3), and a submit
 * click posts the answers (type 4). Each question in data gets a row in llyTest; choice questions
 * keep their letter badges in textlist, and typed or picked questions keep their text view in
 * inputmap, both keyed by the question's index in data. The click listeners write answers back
 * into the shared OptionBean objects, and onViewClicked reads those objects to validate and build
 * the RESULT JSON.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ch.changhai.popuwindow.CommonBottomSheetPw;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsCompany;
import com.ch.changhai.vo.RsJKZCFillData;
import com.ch.changhai.vo.RsTable;
import com.ch.changhai.vo.RsWeijiTable;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives every HTTP response through OnResponse, told apart by the integer request code passed
 * with each request.
 */
public class YQJKZCSBActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.lly_test)
    LinearLayout llyTest;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private View ans_view;
    private View tv_view;
    private View que_view;
    private View et_view;
    private ArrayList<String> value;
    /**
     * Questions of the current form, parsed from response type 1; while it is null the submit
     * button does nothing.
     */
    private List<RsWeijiTable.OptionBean> data;
    private RsTable.TableList tableList;
    private List<RsWeijiTable.OptionBean> the_quesition_list;
    private ArrayList<TextView> textlist2;
    /**
     * One list of option-letter TextViews per question, appended in the same order as data, so
     * textlist.get(i).get(j) is option j of question i; non-choice questions get an empty list so
     * the indexes stay aligned.
     */
    private ArrayList<ArrayList<TextView>> textlist = new ArrayList<>();
    /**
     * Maps a question's index in data, as a decimal string such as "3", to the TextView or
     * EditText that holds its typed or picked answer; only questions with an empty VALUE get an
     * entry.
     */
    private Map<String, TextView> inputmap = new HashMap<>();
    private String the_answer_list;
    private C2BHttpRequest c2BHttpRequest;
    private String TYPE = "";
    /**
     * Company id sent with the submit; the company picker and a chosen filled record both set it,
     * the later choice wins, and it stays empty if neither is used.
     */
    private String COMPANYID = "";
    RsWeijiTable rsWeijiTable;
    /**
     * Companies shown by the picker of "select" questions, filled by response type 2.
     */
    private List<RsCompany.CompanyBean> companyBeanList = new ArrayList<>();
    /**
     * Earlier filled records shown by the arrow picker, filled by response type 3.
     */
    private List<RsJKZCFillData.JKZCFillData> jkzcFillDataList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_yqjkzcsb;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The top-left button only closes the activity.
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The activity is passed as the listener, so replies reach OnResponse with the code given
        // to each request.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // TYPE "2" and "3" are the only values that set a title here and the only ones for which
        // initData sends requests; any other value leaves an empty form.
        TYPE = getIntent().getStringExtra("TYPE");
        if ("2".equals(TYPE)) {
            setTitle("健康自查上报");
        } else if ("3".equals(TYPE)) {
            setTitle("疫情线索上报");
        }
    }

    @Override
    protected void initData() {
        String user_id = PrefrenceUtils.getStringUser("userId", this);
        // Both requests share this timestamp and the key that getKey derives from it and the user
        // id; the server receives them as TIMESTAMP and FKEY.
        String times = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey(user_id + "", times);
        if ("2".equals(TYPE) || "3".equals(TYPE)) {
            // Code 1 comes back as the type argument of OnResponse, where it builds the form; code
            // 2 loads the companies.
            c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appSick/getFormByid.do?USERID=" + user_id + "&TYPE=" + TYPE + "&FKEY=" + fkey + "&TIMESTAMP=" + times, 1);
            c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/getAllCompany.do?USERID=" + user_id + "&FKEY=" + fkey + "&TIMESTAMP=" + times, 2);
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Nothing can be validated or sent before the form has loaded.
                if (data == null) break;
                boolean isRight = true;
                // Validation stops at the first required question without an answer and names it
                // by its 1-based position; for example, data index 2 is shown as question 3.
                for (int i = 0; i < data.size(); i++) {
                    RsWeijiTable.OptionBean question = data.get(i);
                    if (question.getREQUIRED().equals("Y")) {
                        // A non-empty VALUE marks a choice question, whose answered state is kept
                        // in que_state; other questions are checked through the text view stored
                        // in inputmap.
                        if (!question.getVALUE().equals("")) {
                            if (question.getQue_state() == 0) {
                                Toast.makeText(getApplicationContext(), "您第" + (i + 1) + "题没有选择", Toast.LENGTH_SHORT).show();
                                isRight = false;
                                break;
                            }
                        } else {
                            TextView mEt = inputmap.get(String.valueOf(i));
                            if (TextUtils.isEmpty(mEt.getText().toString())) {
                                Toast.makeText(getApplicationContext(), "您第" + (i + 1) + "题没有填写答案", Toast.LENGTH_SHORT).show();
                                isRight = false;
                                break;
                            }
                        }
                    }
                }
                String fid = "";
                String rid = "";
                JSONArray jsonArray = new JSONArray();
                if (isRight) {
                    // Builds one {VALUE, RID} object per question in data order, including
                    // unanswered optional ones, which get an empty VALUE.
                    for (int i = 0; i < data.size(); i++) {
                        RsWeijiTable.OptionBean question = data.get(i);
                        // fid is overwritten on every pass, so the body carries the FID of the
                        // last question in data.
                        fid = question.getFID() + "";
                        JSONObject jsonObject = new JSONObject();
                        String value = "";
                        if (!question.getVALUE().equals("")) {
                            if (question.getANSWERVALUE() != null) {
                                // For choice questions the stored ANSWERVALUE is sent as it is,
                                // for example "a,c" when two checkbox options are ticked.
                                value = question.getANSWERVALUE();
                            }
                            rid = question.getRID() + "";
                        } else {
                            TextView mtv = inputmap.get(String.valueOf(i));
                            String content = mtv.getText().toString();
                            if (!TextUtils.isEmpty(content)) {
                                value = content;
                            }
                            rid = question.getRID() + "";
                        }
                        try {
                            jsonObject.put("VALUE", value);
                            jsonObject.put("RID", rid);
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The answers go as form body fields, with a fresh timestamp and key made at
                    // submit time.
                    RequestParams params = new RequestParams();
                    String times = System.currentTimeMillis() + "";
                    String user_id = PrefrenceUtils.getStringUser("userId", this);
                    String fkey = c2BHttpRequest.getKey(user_id, times);
                    params.addBodyParameter("FKEY", fkey);
                    params.addBodyParameter("TIMESTAMP", times);
                    params.addBodyParameter("USERID", user_id);
                    params.addBodyParameter("FID", fid);
                    params.addBodyParameter("COMPANYID", COMPANYID);
                    params.addBodyParameter("RESULT", jsonArray.toString());
                    // The reply arrives in OnResponse as type 4.
                    c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appHygiene/formSubmit.do?", params, 4);
                }
                break;
        }
    }

    @Override
    public void OnResponse(String result, int type) {
        // A null result is ignored for every request code.
        if (result == null) return;
        switch (type) {
            case 1:
                // The form is built only when the parsed code equals "101"; otherwise the page
                // stays empty, but the fill-data request below is still sent.
                rsWeijiTable = DataPaser.json2Bean(result, RsWeijiTable.class);
                if (rsWeijiTable != null && rsWeijiTable.getCode().equals("101")) {
                    data = rsWeijiTable.getData();
                    if (data == null) {
                        return;
                    }
                    // Each question gets one inflated row; i is both its position in data and its
                    // key for textlist and inputmap.
                    for (int i = 0; i < data.size(); i++) {
                        final RsWeijiTable.OptionBean question = data.get(i);
                        que_view = LayoutInflater.from(this).inflate(R.layout.minzheng_table, null);
                        TextView tv = que_view.findViewById(R.id.tv_question);
                        TextView tv_need = que_view.findViewById(R.id.tv_need);
                        LinearLayout ll = que_view.findViewById(R.id.ll_answer);
                        // The bracketed suffix labels radio and checkbox questions; every other
                        // TYPE shows only the number and the name.
                        if (question.getTYPE().equals("radio")) {
                            tv.setText(question.getNO() + ".\t" + question.getNAME() + "【"
                                    + "单选题" + "】");
                        } else if (question.getTYPE().equals("checkbox")) {
                            tv.setText(question.getNO() + ".\t" + question.getNAME() + "【"
                                    + "多选题" + "】");
                        } else {
                            tv.setText(question.getNO() + ".\t" + question.getNAME());
                        }
                        if (question.getREQUIRED().equals("Y")) {
                            tv_need.setVisibility(View.VISIBLE);
                        } else {
                            tv_need.setVisibility(View.GONE);
                        }
                        textlist2 = new ArrayList<>();
                        // VALUE holds the option texts separated by commas, and ANSWERVALUE holds
                        // the chosen ones in the same form; for example, VALUE "a,b,c" with
                        // ANSWERVALUE "b" gives three options with only B highlighted.
                        String[] mList = question.getVALUE().split(",");
                        String[] answerList = null;
                        if (question.getANSWERVALUE() != null) {
                            answerList = question.getANSWERVALUE().split(",");
                        }
                        if (!question.getVALUE().equals("") && mList.length > 0) {
                            for (int j = 0; j < mList.length; j++) {
                                ans_view = LayoutInflater.from(this).inflate(R.layout.answer_layout_item, null);
                                TextView textView = ans_view.findViewById(R.id.tv_menu);
                                TextView myanswer = ans_view.findViewById(R.id.txt_answer_item);
                                // Options 0 to 13 get the letters A to N; later ones are computed
                                // from 'A' plus the index, so index 14 gives O.
                                if (j == 0) {
                                    textView.setText("A");
                                } else if (j == 1) {
                                    textView.setText("B");
                                } else if (j == 2) {
                                    textView.setText("C");
                                } else if (j == 3) {
                                    textView.setText("D");
                                } else if (j == 4) {
                                    textView.setText("E");
                                } else if (j == 5) {
                                    textView.setText("F");
                                } else if (j == 6) {
                                    textView.setText("G");
                                } else if (j == 7) {
                                    textView.setText("H");
                                } else if (j == 8) {
                                    textView.setText("I");
                                } else if (j == 9) {
                                    textView.setText("J");
                                } else if (j == 10) {
                                    textView.setText("K");
                                } else if (j == 11) {
                                    textView.setText("L");
                                } else if (j == 12) {
                                    textView.setText("M");
                                } else if (j == 13) {
                                    textView.setText("N");
                                } else {
                                    textView.setText(String.valueOf((char) ('A' + j)));
                                }
                                int state = 1;
                                // A preselected option marks the question as answered, so
                                // required-field validation passes without a new click.
                                if (Util.arraysContainElement(answerList, mList[j])) {
                                    question.setQue_state(state);
                                    textView.setBackgroundResource(R.drawable.shap_red);
                                    textView.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    textView.setBackgroundResource(R.drawable.shape_white);
                                    textView.setTextColor(getResources().getColor(R.color.black));
                                }
                                // Letter badges are added in option order, so index j in textlist
                                // matches index j of the split VALUE.
                                textlist2.add(textView);
                                myanswer.setText(mList[j]);
                                LinearLayout layout = ans_view.findViewById(R.id.lly_answer_size);
                                // The listener keeps both indexes so it can find the question in
                                // data and recolor the badges of that row.
                                layout.setOnClickListener(new answerItemOnClickListener(i, j, question, myanswer));
                                ll.addView(ans_view);
                            }

                        } else {
                            // Questions without options: "select" ones open the company picker,
                            // and the others are typed into an EditText.
                            if ("select".equals(question.getTYPE())) {
                                et_view = LayoutInflater.from(this).inflate(R.layout.answer_text_item, null);
                                TextView jzName = et_view.findViewById(R.id.tv_name);
                                if (TextUtils.isEmpty(question.getANSWERVALUE())) {
                                    jzName.setHint("请输入" + question.getNAME());
                                } else {
                                    jzName.setText(question.getANSWERVALUE());
                                }
                                inputmap.put(String.valueOf(i), jzName);
                                LinearLayout layout = et_view.findViewById(R.id.ll_tv_answer);
                                layout.setOnClickListener(new TVanswerItemOnClickListener(i, question, jzName));
                            } else {
                                // For TYPE "2", the question with this name also gets an arrow
                                // that opens the filled-record picker; the arrow is stored as the
                                // EditText's tag so that case 3 can find it and show it.
                                if ("姓名".equals(question.getNAME()) && "2".equals(TYPE)) {
                                    et_view = LayoutInflater.from(this).inflate(R.layout.answer_edit_select_item, null);
                                    final ImageView mIV = et_view.findViewById(R.id.iv_arrow);
                                    mIV.setOnClickListener(new IVNameClickListener(i));
                                    final EditText editText = et_view.findViewById(R.id.et_name);
                                    if (TextUtils.isEmpty(question.getANSWERVALUE())) {
                                        editText.setHint("请输入" + question.getNAME());
                                    } else {
                                        editText.setText(question.getANSWERVALUE());
                                    }
                                    editText.setTag(mIV);
                                    inputmap.put(String.valueOf(i), editText);
                                } else {
                                    et_view = LayoutInflater.from(this).inflate(R.layout.answer_edit_item, null);
                                    final EditText editText = et_view.findViewById(R.id.et_name);
                                    editText.setVisibility(View.VISIBLE);
                                    if (TextUtils.isEmpty(question.getANSWERVALUE())) {
                                        editText.setHint("请输入" + question.getNAME());
                                    } else {
                                        editText.setText(question.getANSWERVALUE());
                                    }
                                    inputmap.put(String.valueOf(i), editText);
                                }
                            }
                            ll.addView(et_view);
                        }
                        // Appended for every question, empty for non-choice ones, to keep textlist
                        // aligned with data.
                        textlist.add(textlist2);
                        llyTest.addView(que_view);
                    }
                }

                String user_id = PrefrenceUtils.getStringUser("userId", this);
                String times = System.currentTimeMillis() + "";
                String fkey = c2BHttpRequest.getKey(user_id + "", times);
                // The fill-data request is sent only after the form rows and inputmap exist,
                // because case 3 looks through inputmap for the arrow views.
                if ("2".equals(TYPE) || "3".equals(TYPE)) {
                    c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appSick/AnswerByUserId.do?USERID=" + user_id + "&FKEY=" + fkey + "&TIMESTAMP=" + times, 3);
                }
                break;
            // On code "101" the message is shown, the activity closes and TableActivity's static
            // refresh flag is set; on any other code only the message is shown.
            case 4:
                BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                if (baseModel != null) {
                    if (baseModel.getCode().equals("101")) {
                        ToastUtil.showMessage(this, baseModel.getMsg());
                        finish();
                        TableActivity.isRefresh = true;
                    } else {
                        ToastUtil.showMessage(this, baseModel.getMsg());
                    }
                }
                break;
            // Replaces, rather than appends to, the company list the picker adapter reads; a reply
            // with another code keeps the previous list.
            case 2:
                RsCompany rsCompany = DataPaser.json2Bean(result, RsCompany.class);
                if (rsCompany != null && rsCompany.getCode().equals("101")) {
                    companyBeanList.clear();
                    if (rsCompany.getData() != null)
                        companyBeanList.addAll(rsCompany.getData());
                }
                break;
            // When at least one earlier record exists, each arrow stored as a text view's tag is
            // made visible, and the records are appended to the list the arrow's picker shows.
            case 3:
                RsJKZCFillData rsJKZCFillData = DataPaser.json2Bean(result, RsJKZCFillData.class);
                if (rsJKZCFillData != null && rsJKZCFillData.getCode().equals("101") && rsJKZCFillData.getData() != null && rsJKZCFillData.getData().size() > 0) {
                    for (TextView tv : inputmap.values()) {
                        if (tv != null && tv.getTag() instanceof ImageView) {
                            ImageView iv = (ImageView) tv.getTag();
                            if (iv != null) {
                                iv.setVisibility(View.VISIBLE);
                            }
                        }
                        System.out.println("value:" + value);
                    }
                    jkzcFillDataList.addAll(rsJKZCFillData.getData());
                }
                break;
        }
    }

    /**
     * Opens a single-choice sheet of earlier filled records; picking one copies that record's
     * answers into the current form and its company into COMPANYID.
     */
    class IVNameClickListener implements View.OnClickListener {
        private int questionIndex;
        private RsWeijiTable.OptionBean option;
        TextView tvAnswer;

        public IVNameClickListener(int questionIndex) {
            this.questionIndex = questionIndex;
        }


        @Override
        public void onClick(View v) {
            CommonBottomSheetPw commonBottomSheetPw = new CommonBottomSheetPw(YQJKZCSBActivity.this, v, new FillDataListAdapter(YQJKZCSBActivity.this, jkzcFillDataList));
            commonBottomSheetPw.setButtonText("取消");
            commonBottomSheetPw.setSelectMode(CommonBottomSheetPw.SINGLE_MODE);
            commonBottomSheetPw.setListener(new CommonBottomSheetPw.OnItemClickListener() {
                @Override
                public void onPWItemClick(int position, long id, Map<String, Boolean> stringBooleanMap) {
                    // A position of -1 means nothing was picked, so the form stays unchanged.
                    if (position == -1)
                        return;
                    COMPANYID = jkzcFillDataList.get(position).getCOMPANYID();
                    List<RsWeijiTable.OptionBean> list = jkzcFillDataList.get(position).getDETAILLIST();
                    if (list != null && data != null) {
                        // Answers are matched by question NO, not by position; each record answer
                        // goes to the first question with the same NO, and questions with no match
                        // keep their current answer.
                        for (int i = 0; i < list.size(); i++) {
                            for (int j = 0; j < data.size(); j++) {
                                if (data.get(j).getNO() == list.get(i).getNO()) {
                                    data.get(j).setANSWERVALUE(list.get(i).getANSWERVALUE());
                                    break;
                                }
                            }
                        }
                    }
                    // Repaints the badges and text fields from the updated ANSWERVALUE strings.
                    fillData(data);
                }
            });
        }
    }

    /**
     * Opens a single-choice sheet of the loaded companies for a "select" question; the picked name
     * is shown in the question's text view and later submitted as its VALUE, while the id travels
     * separately as COMPANYID.
     */
    class TVanswerItemOnClickListener implements View.OnClickListener {
        private int questionIndex;
        private RsWeijiTable.OptionBean option;
        TextView tvAnswer;

        public TVanswerItemOnClickListener(int questionIndex, RsWeijiTable.OptionBean option, TextView tv) {
            this.questionIndex = questionIndex;
            this.option = option;
            this.tvAnswer = tv;
        }


        @Override
        public void onClick(View v) {
            CommonBottomSheetPw commonBottomSheetPw = new CommonBottomSheetPw(YQJKZCSBActivity.this, v, new CompanyListAdapter(YQJKZCSBActivity.this, companyBeanList));
            commonBottomSheetPw.setButtonText("取消");
            commonBottomSheetPw.setSelectMode(CommonBottomSheetPw.SINGLE_MODE);
            commonBottomSheetPw.setListener(new CommonBottomSheetPw.OnItemClickListener() {
                @Override
                public void onPWItemClick(int position, long id, Map<String, Boolean> stringBooleanMap) {
                    // A position of -1 means nothing was picked, so the shown name and COMPANYID
                    // stay as they were.
                    if (position == -1)
                        return;
                    tvAnswer.setText(companyBeanList.get(position).getCOMPANYNAME());
                    COMPANYID = companyBeanList.get(position).getCOMPANYID() + "";
                }
            });
        }
    }

    /**
     * Handles a click on one option: a checkbox click toggles that option in ANSWERVALUE, and any
     * other type replaces the answer with the clicked option.
     */
    class answerItemOnClickListener implements View.OnClickListener {
        private int questionIndex;
        private int answerIndex;
        private TextView answer;
        private RsWeijiTable.OptionBean option;

        public answerItemOnClickListener(int questionIndex, int answerIndex, RsWeijiTable.OptionBean option, TextView tv) {
            this.questionIndex = questionIndex;
            this.answerIndex = answerIndex;
            this.option = option;
            this.answer = tv;
        }


        @Override
        public void onClick(View v) {
            // When data is set, the question is looked up by its index rather than taken from the
            // captured reference.
            if (data != null)
                option = data.get(questionIndex);
            String[] questList = option.getVALUE().split(",");
            String[] answerList = null;
            if (option.getANSWERVALUE() != null) {
                answerList = option.getANSWERVALUE().split(",");
            }
            if (option.getTYPE().equals("checkbox")) {
                // Toggle example: with ANSWERVALUE "a,c", a click on "b" gives "a,c,b", while a
                // click on "a" gives "c".
                if (!Util.arraysContainElement(answerList, questList[answerIndex])) {
                    if (answerList == null) {
                        option.setANSWERVALUE(questList[answerIndex]);
                    } else {
                        // An empty ANSWERVALUE gets the option on its own, so no leading comma is
                        // written.
                        option.setANSWERVALUE(option.getANSWERVALUE().equals("") ? questList[answerIndex] : option.getANSWERVALUE() + "," + questList[answerIndex]);
                    }
                    textlist.get(questionIndex).get(answerIndex).setBackgroundResource(R.drawable.shap_red);
                    textlist.get(questionIndex).get(answerIndex).setTextColor(getResources().getColor(R.color.white));
                } else {
                    String answers = "";
                    // Rebuilds the answer without the clicked option and keeps the remaining
                    // options in order.
                    for (String item : answerList) {
                        if (!item.equals(questList[answerIndex])) {
                            answers = answers.equals("") ? item : answers + "," + item;
                        }
                    }
                    option.setANSWERVALUE(answers);
                    textlist.get(questionIndex).get(answerIndex).setBackgroundResource(R.drawable.shape_white);
                    textlist.get(questionIndex).get(answerIndex).setTextColor(getResources().getColor(R.color.black));
                }
                // que_state follows whether any option remains ticked, so unticking the last one
                // makes a required checkbox question fail validation again.
                if (TextUtils.isEmpty(option.getANSWERVALUE())) {
                    option.setQue_state(0);
                } else {
                    option.setQue_state(1);
                }
            } else {
                // Single choice: the clicked option replaces any earlier answer, and the loop
                // below highlights only its badge.
                option.setANSWERVALUE(questList[answerIndex]);
                option.setQue_state(1);
                for (int i = 0; i < questList.length; i++) {
                    if (i == answerIndex) {
                        textlist.get(questionIndex).get(i).setBackgroundResource(R.drawable.shap_red);
                        textlist.get(questionIndex).get(i).setTextColor(getResources().getColor(R.color.white));
                    } else {
                        textlist.get(questionIndex).get(i).setBackgroundResource(R.drawable.shape_white);
                        textlist.get(questionIndex).get(i).setTextColor(getResources().getColor(R.color.black));
                    }
                }
            }
        }
    }

    /**
     * Adapter for the company picker; it shows each company's name in a one-line platform row and
     * reuses rows through a ViewHolder kept in the view's tag.
     */
    public class CompanyListAdapter extends BaseAdapter {
        private Context context;
        private List<RsCompany.CompanyBean> list;
        private boolean stateViewHidden = false;


        public CompanyListAdapter(Context context, List<RsCompany.CompanyBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position.
            return position;
        }

        @Override
        public View getView(int position, View ConvertView, ViewGroup viewGroup) {
            RsCompany.CompanyBean company = list.get(position);
            ViewHolder mViewHolder = null;
            // A recycled row already carries its holder in its tag, so the view lookup happens
            // only when a row is inflated.
            if (ConvertView == null) {
                ConvertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, null);
                mViewHolder = new ViewHolder(ConvertView);
                ConvertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) ConvertView.getTag();
            }
            mViewHolder.tvName.setText(company.getCOMPANYNAME());
            return ConvertView;
        }

        public class ViewHolder {
            private TextView tvName;

            public ViewHolder(View view) {
                tvName = view.findViewById(android.R.id.text1);
            }
        }
    }

    /**
     * Adapter for the filled-record picker; each two-line row shows the user name and a masked ID
     * card number.
     */
    public class FillDataListAdapter extends BaseAdapter {
        private Context context;
        private List<RsJKZCFillData.JKZCFillData> list;
        private boolean stateViewHidden = false;


        public FillDataListAdapter(Context context, List<RsJKZCFillData.JKZCFillData> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View ConvertView, ViewGroup viewGroup) {
            RsJKZCFillData.JKZCFillData record = list.get(position);
            ViewHolder mViewHolder = null;
            if (ConvertView == null) {
                ConvertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, null);
                mViewHolder = new ViewHolder(ConvertView);
                ConvertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) ConvertView.getTag();
            }
            mViewHolder.tvName.setText(record.getUSERNAME());
            if (record.getIDCARD() != null) {
                // Numbers shorter than 4 characters are shown in full; longer ones keep their
                // first and last 4 characters around six asterisks, so "ABCDEFGHIJ" becomes
                // "ABCD******GHIJ", and for 4 to 7 characters the two ends overlap, so "ABCDE"
                // becomes "ABCD******BCDE".
                if (record.getIDCARD().length() < 4) {
                    mViewHolder.tvIdcard.setText(record.getIDCARD());
                } else {
                    String cardNo = record.getIDCARD().substring(0, 4) + "******" + record.getIDCARD().substring(record.getIDCARD().length() - 4, record.getIDCARD().length());
                    mViewHolder.tvIdcard.setText(cardNo);
                }
            } else {
                // Cleared because a recycled row may still show the previous record's number.
                mViewHolder.tvIdcard.setText("");
            }
            return ConvertView;
        }

        public class ViewHolder {
            private TextView tvName;
            private TextView tvIdcard;


            public ViewHolder(View view) {
                tvName = view.findViewById(android.R.id.text1);
                tvIdcard = view.findViewById(android.R.id.text2);
            }
        }
    }

    /**
     * Redraws the form from each question's ANSWERVALUE: every option badge is reset to white and
     * the chosen ones turned red, and text fields get the stored text.
     */
    public void fillData(List<RsWeijiTable.OptionBean> lists) {
        for (int i = 0; i < lists.size(); i++) {
            RsWeijiTable.OptionBean question = lists.get(i);
            String[] mList = question.getVALUE().split(",");
            if (!question.getVALUE().equals("") && mList.length > 0) {
                for (int j = 0; j < mList.length; j++) {
                    // A missing row or badge ends the whole redraw, so later questions keep their
                    // current look.
                    if (textlist.get(i) == null) return;
                    if (textlist.get(i).get(j) == null) return;
                    textlist.get(i).get(j).setBackgroundResource(R.drawable.shape_white);
                    textlist.get(i).get(j).setTextColor(getResources().getColor(R.color.black));
                    // Each option is compared with every comma-separated answer, so an answer of
                    // "a,c" highlights the badges for "a" and "c" and marks the question as
                    // answered.
                    if (!TextUtils.isEmpty(question.getANSWERVALUE())) {
                        String[] strings = question.getANSWERVALUE().split(",");
                        for (String str : strings) {
                            if (mList[j].equals(str)) {
                                textlist.get(i).get(j).setBackgroundResource(R.drawable.shap_red);
                                textlist.get(i).get(j).setTextColor(getResources().getColor(R.color.white));
                                question.setQue_state(1);
                            }
                        }
                    }
                }
            } else {
                // A question with no text view in inputmap also ends the redraw here.
                TextView mEt = inputmap.get(String.valueOf(i));
                if (mEt == null) return;
                // A null answer clears the field instead of showing the text "null".
                mEt.setText(question.getANSWERVALUE() == null ? "" : question.getANSWERVALUE());
            }
        }
    }

}
