/*
 * Loads one form's questions from the server and builds a row for each question. It tracks the
 * user's choices and typed answers, checks required questions, and posts all answers back. init
 * reads the form from the intent extra "table". initData sends request 1, and OnResponse turns its
 * reply into views; the commit click sends request 2. Choice state lives inside each question's
 * VALUE string: setanswerstatus adds a trailing flag digit to every comma-separated option (1
 * selected, 0 not), the click listener and setsinglevalue flip these flags, and submission strips
 * them. Question rows, letter views and text boxes are all indexed by the question's position in
 * the loaded list.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsCanLian;
import com.ch.changhai.vo.RsCanLianList;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CanLianTableListActivity extends BaseActivity implements HttpListener {

    /**
     * Created in init with this activity as its listener; the request codes passed to it, 1 for
     * loading and 2 for submitting, are the cases OnResponse switches on.
     */
    private C2BHttpRequest c2BHttpRequest;

    /**
     * The form picked on the previous screen. Its RID is sent as RID when loading and as FID when
     * submitting, and its name becomes the title.
     */
    private RsCanLian.CanLianTable canLianTable;
    /**
     * One list of option-letter views per question, in question order; a text question adds an
     * empty list so textlist.get(i) still matches question i.
     */
    private ArrayList<ArrayList<TextView>> textlist = new ArrayList<>();
    /**
     * Scratch list for the question currently being built in OnResponse, appended to textlist at
     * the end of each loop pass.
     */
    private ArrayList<TextView> textlist2;
    /**
     * Answer boxes of text questions only, keyed by the question's index as a string, e.g. "2" for
     * the third question.
     */
    private Map<String, EditText> inputmap = new HashMap<>();
    /**
     * Last parsed load reply. The commit click does nothing while this is null or its code is not
     * "101".
     */
    RsCanLianList rsCanLianList;
    /**
     * These hold the most recently inflated views and are reassigned on every loop pass; only the
     * current one is used.
     */
    private View que_view;
    private View ans_view;
    private View et_view;

    @BindView(R.id.ll_canlian)
    LinearLayout llCanlian;
    @BindView(R.id.tv_commit)
    TextView tvCommit;


    @Override
    protected int getContentView() {
        return R.layout.activity_can_lian_table_list;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Must run before setTitle and initData, because both read canLianTable.
        canLianTable = (RsCanLian.CanLianTable) getIntent().getSerializableExtra("table");
        setTitle(canLianTable.getFORMNAME());
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        // One timestamp string goes into both getKey and the query, so the key and the TIMESTAMP
        // parameter match.
        String timestamp = "" + System.currentTimeMillis();
        String fkey = c2BHttpRequest.getKey(userId + "", timestamp);
        // The reply comes back to OnResponse with request code 1.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/getFormByid?USERID=" + userId + "&RID=" + canLianTable.getRID() + "&FKEY="
                + fkey + "&TIMESTAMP=" + timestamp, 1);
    }

    @Override
    protected void initEvent() {

    }


    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        boolean result = true;
        switch (view.getId()) {
            case R.id.tv_commit:
                // Nothing is validated or sent until a load reply with code "101" has been stored.
                if (rsCanLianList == null || !"101".equals(rsCanLianList.getCode())) {
                    break;
                }
                // First pass: stops at the first required question left unanswered, shows a toast
                // with its 1-based number, and blocks submission. A non-empty VALUE means a choice
                // question, checked through que_state; an empty one means a text box, checked
                // through inputmap.
                for (int i = 0; i < rsCanLianList.getData().size(); i++) {
                    RsCanLianList.CanLianTableList canLiantablelist = rsCanLianList.getData().get(i);
                    if (canLiantablelist.getREQUIRED().equals("Y")) {
                        if (!canLiantablelist.getVALUE().equals("")) {
                            // que_state is 1 once a click has left at least one option of this
                            // question selected.
                            if (canLiantablelist.getQue_state() == 0) {
                                Toast.makeText(getApplicationContext(), "您第" + (i + 1) + "题没有选择", Toast.LENGTH_SHORT).show();
                                result = false;
                                break;
                            }
                        } else {
                            // inputmap holds a box for each question whose VALUE was empty when
                            // OnResponse built the rows.
                            if (TextUtils.isEmpty(inputmap.get(String.valueOf(i)).getText().toString())) {
                                Toast.makeText(getApplicationContext(), "您第" + (i + 1) + "题没有填写答案", Toast.LENGTH_SHORT).show();
                                result = false;
                                break;
                            }
                        }
                    }
                }
                // Second pass: builds one JSON object holding RID and VALUE for each question, in
                // question order.
                if (result) {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < rsCanLianList.getData().size(); i++) {
                        RsCanLianList.CanLianTableList canLiantablelist = rsCanLianList.getData().get(i);
                        JSONObject jsonObject = new JSONObject();
                        String rid = "";
                        String value = "";
                        //单选或者多选
                        if (!canLiantablelist.getVALUE().equals("")) {
                            // Example: "Red1,Blue0,Green1," splits into three options; only the
                            // flagged ones are kept, minus their flag digit, giving VALUE
                            // "Red,Green".
                            String[] valuegroup = canLiantablelist.getVALUE().split(",");
                            for (int j = 0; j < valuegroup.length; j++) {
                                if (getAnsstate(valuegroup[j]) == 1) {
                                    try {
                                        // The first kept option gets no leading comma; each later
                                        // one is prefixed with one.
                                        if (value.length() == 0) {
                                            value += valuegroup[j].substring(0, valuegroup[j].length() - 1);
                                        } else {
                                            value += ("," + valuegroup[j].substring(0, valuegroup[j].length() - 1));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                rid = canLiantablelist.getRID() + "";
                            }
                        } else {
                            //编辑框
                            String etValue = inputmap.get(String.valueOf(i)).getText().toString();
                            // An empty box is still sent, with an empty VALUE, rather than
                            // skipped.
                            if (!TextUtils.isEmpty(etValue)) {
                                value = etValue;
                            }
                            rid = canLiantablelist.getRID() + "";
                        }
                        try {
                            jsonObject.put("VALUE", value);
                            jsonObject.put("RID", rid);
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The form body carries the user id, the timestamp, the key computed from
                    // both, the form's RID as FID, and the answers array as RESULT; the reply
                    // comes back as request code 2.
                    RequestParams params = new RequestParams();
                    String timestamp = "" + System.currentTimeMillis();
                    String userId = PrefrenceUtils.getStringUser("userId", this);
                    params.addBodyParameter("FKEY", c2BHttpRequest.getKey(userId, timestamp));
                    params.addBodyParameter("TIMESTAMP", timestamp);
                    params.addBodyParameter("USERID", userId);
                    params.addBodyParameter("FID", canLianTable.getRID() + "");
                    params.addBodyParameter("RESULT", jsonArray.toString());
                    c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appHygiene/formSubmit.do?", params, 2);
                }
                break;
        }
    }

    @Override
    public void OnResponse(String responseInfo, int requestCode) {
        // A null reply is ignored for both request codes.
        if (responseInfo != null) {
            switch (requestCode) {
                case 1:
                    // Request 1: views are built only when the parsed model is non-null and its
                    // code is "101".
                    rsCanLianList = DataPaser.json2Bean(responseInfo, RsCanLianList.class);
                    if (rsCanLianList != null && rsCanLianList.getCode().equals("101")) {
                        // Flags must be added before the loop, because getAnsstate and the option
                        // clicks read the last character of each option. Example: VALUE "Yes,No"
                        // becomes "Yes0,No0,".
                        setanswerstatus( rsCanLianList.getData());
                        for (int i = 0; i < rsCanLianList.getData().size(); i++) {
                            RsCanLianList.CanLianTableList canLiantablelist = rsCanLianList.getData().get(i);
                            // Each question gets its own inflated row holding the title, the
                            // required marker and the answer area.
                            que_view = LayoutInflater.from(this).inflate(R.layout.minzheng_table, null);
                            TextView tv_question = que_view.findViewById(R.id.tv_question);
                            TextView tv_need = que_view.findViewById(R.id.tv_need);
                            LinearLayout ll_answer = que_view.findViewById(R.id.ll_answer);
                            // The type only picks the label suffix here; whether options or a text
                            // box appear depends on whether VALUE is empty.
                            if (canLiantablelist.getTYPE().equals("radio")) {
                                tv_question.setText(canLiantablelist.getNO() + "." + "\t" + canLiantablelist.getNAME() + "【单选题】");
                            } else if (canLiantablelist.getTYPE().equals("checkbox")) {
                                tv_question.setText(canLiantablelist.getNO() + "." + "\t" + canLiantablelist.getNAME() + "【多选题】");
                            } else {
                                tv_question.setText(canLiantablelist.getNO() + "." + "\t" + canLiantablelist.getNAME());
                            }

                            if (canLiantablelist.getREQUIRED().equals("Y")) {
                                tv_need.setVisibility(View.VISIBLE);
                            } else {
                                tv_need.setVisibility(View.GONE);
                            }
                            textlist2 = new ArrayList<>();
                            // An empty VALUE still splits into one empty element, so the
                            // equals("") test is what sends text questions to the else branch.
                            String[] answer = canLiantablelist.getVALUE().split(",");
                            if (!canLiantablelist.getVALUE().equals("") && answer.length > 0) {
                                for (int j = 0; j < answer.length; j++) {
                                    ans_view = LayoutInflater.from(this).inflate(R.layout.answer_layout_item, null);
                                    TextView tv_menu = ans_view.findViewById(R.id.tv_menu);
                                    TextView txt_answer_item = ans_view.findViewById(R.id.txt_answer_item);
                                    // Option j is labelled with the letter 'A' + j, so the first
                                    // option reads A and the sixth reads F.
                                    if (j == 0) {
                                        tv_menu.setText("A");
                                    } else if (j == 1) {
                                        tv_menu.setText("B");
                                    } else if (j == 2) {
                                        tv_menu.setText("C");
                                    } else if (j == 3) {
                                        tv_menu.setText("D");
                                    } else if (j == 4) {
                                        tv_menu.setText("E");
                                    } else if (j == 5) {
                                        tv_menu.setText("F");
                                    } else if (j == 6) {
                                        tv_menu.setText("G");
                                    } else if (j == 7) {
                                        tv_menu.setText("H");
                                    } else if (j == 8) {
                                        tv_menu.setText("I");
                                    } else if (j == 9) {
                                        tv_menu.setText("J");
                                    } else if (j == 10) {
                                        tv_menu.setText("K");
                                    } else if (j == 11) {
                                        tv_menu.setText("L");
                                    } else if (j == 12) {
                                        tv_menu.setText("M");
                                    } else if (j == 13) {
                                        tv_menu.setText("N");
                                    } else {
                                        tv_menu.setText(String.valueOf((char) ('A' + j)));
                                    }
                                    // A flagged option is drawn red with white text and marks the
                                    // question answered; an unflagged one is white with black
                                    // text.
                                    if (getAnsstate(answer[j]) == 1) {
                                        canLiantablelist.setQue_state(1);
                                        tv_menu.setBackgroundResource(R.drawable.shap_red);
                                        tv_menu.setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        tv_menu.setBackgroundResource(R.drawable.shape_white);
                                        tv_menu.setTextColor(getResources().getColor(R.color.black));
                                    }
                                    textlist2.add(tv_menu);
                                    // The option text is shown without its flag digit.
                                    txt_answer_item.setText(answer[j].substring(0, answer[j].length() - 1));
                                    LinearLayout lly_answer_size = ans_view.findViewById(R.id.lly_answer_size);
                                    // The listener keeps the question and option indexes so that
                                    // it can find the matching letter views in textlist later.
                                    lly_answer_size.setOnClickListener(new answerItemOnClickListener(i, j, canLiantablelist, txt_answer_item));
                                    ll_answer.addView(ans_view);
                                }

                            } else {
                                // No options: shows a text box whose hint asks for the question
                                // name, registered in inputmap under this question's index.
                                et_view = LayoutInflater.from(this).inflate(R.layout.answer_edit_item, null);
                                EditText et_name = et_view.findViewById(R.id.et_name);
                                et_name.setVisibility(View.VISIBLE);
                                et_name.setHint("请输入" + canLiantablelist.getNAME());
                                inputmap.put(String.valueOf(i), et_name);
                                ll_answer.addView(et_view);
                            }
                            // Added for every question, even one without options, so textlist
                            // indexes stay aligned with question indexes.
                            this.textlist.add(textlist2);
                            llCanlian.addView(que_view);
                        }
                    }
                    break;
                case 2:
                    // Request 2: on code "101" it shows the server message, closes this screen and
                    // sets the static isRefresh flag on CanLianTableActivity. Any other code only
                    // shows the message and leaves the form open.
                    BaseModel baseModel = DataPaser.json2Bean(responseInfo, BaseModel.class);
                    if (baseModel != null) {
                        if (baseModel.getCode().equals("101")) {
                            Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                            CanLianTableActivity.isRefresh = true;
                        } else {
                            Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Handles a tap on one option row. It edits the same question object held in rsCanLianList, so
     * its changes reach the commit click.
     */
    class answerItemOnClickListener implements View.OnClickListener {

        private int questionIndex;
        private int answerIndex;
        private RsCanLianList.CanLianTableList canLianTable;
        private TextView answer;

        public answerItemOnClickListener(int questionIndex, int answerIndex, RsCanLianList.CanLianTableList canLianTable, TextView answer) {
            this.questionIndex = questionIndex;
            this.answerIndex = answerIndex;
            this.canLianTable = canLianTable;
            this.answer = answer;
        }

        @Override
        public void onClick(View v) {
            // The flags are read again on each tap, so each tap sees the changes made by earlier
            // ones.
            String[] answertwo = canLianTable.getVALUE().split(",");
            // Checkbox: a tap toggles only the tapped option. Radio, or any other type that has
            // options: the tapped option is selected and every other option is cleared.
            if (canLianTable.getTYPE().equals("checkbox")) {
                for (int m = 0; m < answertwo.length; m++) {
                    if (getAnsstate(answertwo[m]) == 1) {
                        canLianTable.setQue_state(1);
                    } else {
                        canLianTable.setQue_state(0);
                    }
                }
                //多选
                if (getAnsstate(answertwo[answerIndex]) == 0) {
                    //如果是多选假如选定了一个变为选中，假如再次点击则变为未选中
                    textlist.get(questionIndex).get(answerIndex).setBackgroundResource(R.drawable.shap_red);
                    textlist.get(questionIndex).get(answerIndex).setTextColor(getResources().getColor(R.color.white));
                    setsinglevalue(canLianTable, answerIndex, true);
                    canLianTable.setQue_state(1);
                } else {
                    // Deselect path: after the flag is cleared, que_state is recomputed as 1 if
                    // any option is still flagged and 0 otherwise, so the required check sees the
                    // real state.
                    textlist.get(questionIndex).get(answerIndex).setBackgroundResource(R.drawable.shape_white);
                    textlist.get(questionIndex).get(answerIndex).setTextColor(getResources().getColor(R.color.black));
                    setsinglevalue(canLianTable, answerIndex, false);
                    int state = 0;
                    for (String item : canLianTable.getVALUE().split(",")) {
                        if (getAnsstate(item) == 1) {
                            state = 1;
                        }
                    }
                    canLianTable.setQue_state(state);
                }
            } else {
                // Example: options "A0,B1,C0," and a tap on index 2 give "A0,B0,C1,"; each
                // setsinglevalue call rewrites VALUE before the next call reads it.
                for (int m = 0; m < answertwo.length; m++) {
                    if (m == answerIndex) {
                        textlist.get(questionIndex).get(answerIndex).setBackgroundResource(R.drawable.shap_red);
                        textlist.get(questionIndex).get(answerIndex).setTextColor(getResources().getColor(R.color.white));
                        setsinglevalue(canLianTable, m, true);
                        canLianTable.setQue_state(1);
                    } else {
                        textlist.get(questionIndex).get(m).setBackgroundResource(R.drawable.shape_white);
                        textlist.get(questionIndex).get(m).setTextColor(getResources().getColor(R.color.black));
                        setsinglevalue(canLianTable, m, false);
                        canLianTable.setQue_state(1);
                    }

                }
            }
        }
    }

    /**
     * Appends a 0 flag to each option of every question with a non-empty VALUE. The trailing comma
     * this leaves is dropped by later split calls, and an empty VALUE is left untouched.
     */
    public void setanswerstatus(List<RsCanLianList.CanLianTableList> list) {
        for (int n = 0; n < list.size(); n++) {
            RsCanLianList.CanLianTableList canLiantablelist = list.get(n);
            String[] answertwo;
            String rawValue = canLiantablelist.getVALUE();
            String newValue = "";
            if (!TextUtils.isEmpty(rawValue)) {
                answertwo = rawValue.split(",");
                for (int m = 0; m < answertwo.length; m++) {
                    newValue += answertwo[m] + "0" + ",";
                }
                canLiantablelist.setVALUE(newValue);
            }
        }
    }

    /**
     * Returns the last character of an option as a number, e.g. 1 for "Red1"; it relies on that
     * flag digit being present.
     */
    public int getAnsstate(String answer) {
        int state = Integer.parseInt(answer.substring(answer.length() - 1, answer.length()));
        return state;
    }

    /**
     * Joins the options back with a comma after each one, the same format that setanswerstatus
     * produces.
     */
    public void setselectvalue(String[] answertwo, RsCanLianList.CanLianTableList canLiantablelist) {
        String rtvalue = "";
        for (int t = 0; t < answertwo.length; t++) {
            rtvalue += answertwo[t] + ",";
        }
        canLiantablelist.setVALUE(rtvalue);
    }

    /**
     * Replaces the flag digit of the one option at answerIndex with 1 or 0 and writes the whole
     * list back to VALUE; all other options keep their flags.
     */
    public void setsinglevalue(RsCanLianList.CanLianTableList canLiantablelist, int answerIndex, boolean selected) {
        String[] answertwo;
        answertwo = canLiantablelist.getVALUE().split(",");
        for (int m = 0; m < answertwo.length; m++) {
            if (m == answerIndex) {
                if (selected == true) {
                    answertwo[answerIndex] = answertwo[answerIndex].substring(0, answertwo[answerIndex].length() - 1) + "1";
                } else {
                    answertwo[answerIndex] = answertwo[answerIndex].substring(0, answertwo[answerIndex].length() - 1) + "0";
                }
                setselectvalue(answertwo, canLiantablelist);
            }

        }
    }
}
