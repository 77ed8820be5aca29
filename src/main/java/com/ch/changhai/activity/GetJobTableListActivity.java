/*
 * Shows one form as a list of questions fetched from the server, records the user's choices, and
 * submits the answers. initData requests the questions with request id 1. OnResponse builds a view
 * for each question, either lettered option rows or a free-text box, and request id 2 handles the
 * submit reply. Each option's selection is stored inside the question's VALUE string as a trailing
 * 0 or 1 digit after its text, so setanswerstatus, getAnsstate, setsinglevalue and the click
 * listener all read and rewrite that same string. textlist and inputmap are both indexed by the
 * question's list position, and the click listener and the submit handler rely on that.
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
import com.ch.changhai.vo.RsGetJob;
import com.ch.changhai.vo.RsGetJobList;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetJobTableListActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Scratch references reassigned on every inflate in OnResponse; only the most recently
     * inflated view is held.
     */
    private View que_view, ans_view, et_view;
    RsGetJobList rsGetJobList;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * One list of option label views per question, in question order; text questions get an empty
     * list so index i still matches the question position.
     */
    private ArrayList<ArrayList<TextView>> textlist = new ArrayList<>();
    private ArrayList<TextView> textlist2;
    private RsGetJob.GetJobTable getJobTable;
    /**
     * Free-text inputs keyed by the question's position as a string, e.g. "3"; only questions
     * whose VALUE is empty get an entry.
     */
    private Map<String, EditText> inputmap = new HashMap<>();


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Requires a serialized "table" extra; its RID identifies the form for both the fetch and
        // the submit, where it is sent as FID.
        getJobTable = (RsGetJob.GetJobTable) getIntent().getSerializableExtra("table");
        setTitle(getJobTable.getFORMNAME());
        this.setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = "" + System.currentTimeMillis();
        // The FKEY signature is derived from the user id and this same timestamp, and both values
        // go into the query.
        String key = c2BHttpRequest.getKey("" + userId, timestamp);
        // Request id 1 routes the reply to the question-building branch of OnResponse.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appCommInformation/getFormByid?" + "USERID=" + userId + "&RID=" + getJobTable.getRID() + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 1);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_get_job_table_list;
    }


    @Override
    public void OnResponse(String response, int pid) {
        if (null != response) {
            switch (pid) {
                case 1:
                    rsGetJobList = DataPaser.json2Bean(response, RsGetJobList.class);
                    // Only code "101" builds the form; any other reply leaves the table empty.
                    if (rsGetJobList != null && rsGetJobList.getCode().equals("101")) {
                        // Must run before the loop: it appends a 0 flag to every option, and the
                        // loop's getAnsstate and substring calls assume that trailing digit
                        // exists. Without it, the last character of the raw option text would be
                        // parsed as a number.
                        this.setanswerstatus(rsGetJobList.getData());
                        for (int i = 0; i < rsGetJobList.getData().size(); i++) {
                            RsGetJobList.GetJobTableList res = rsGetJobList.getData().get(i);
                            que_view = LayoutInflater.from(this).inflate(R.layout.minzheng_table, null);
                            TextView question = (TextView) que_view.findViewById(R.id.tv_question);
                            TextView need = (TextView) que_view.findViewById(R.id.tv_need);
                            LinearLayout all_answer = (LinearLayout) que_view.findViewById(R.id.ll_answer);
                            // Type only changes the suffix on the question title; the answer
                            // layout is chosen by whether VALUE is empty.
                            if (res.getTYPE().equals("radio")) {
                                question.setText(res.getNO() + "." + "\t" + res.getNAME() + "【单选题】");
                            } else if (res.getTYPE().equals("checkbox")) {
                                question.setText(res.getNO() + "." + "\t" + res.getNAME() + "【多选题】");
                            } else {
                                question.setText(res.getNO() + "." + "\t" + res.getNAME());
                            }
                            if (res.getREQUIRED().equals("Y")) {
                                need.setVisibility(View.VISIBLE);
                            } else {
                                need.setVisibility(View.GONE);
                            }
                            // Fresh label list for this question, added to textlist even if it
                            // stays empty.
                            textlist2 = new ArrayList<>();
                            if (!TextUtils.isEmpty(res.getVALUE())) {
                                // After setanswerstatus, "Yes,No" has become "Yes0,No0,"; split
                                // drops the trailing empty piece, giving ["Yes0", "No0"].
                                String value[] = res.getVALUE().split(",");
                                for (int i1 = 0; i1 < value.length; i1++) {
                                    ans_view = LayoutInflater.from(this).inflate(R.layout.answer_layout_item, null);
                                    TextView tv_menu = (TextView) ans_view.findViewById(R.id.tv_menu);
                                    TextView txt_answer_item = (TextView) ans_view.findViewById(R.id.txt_answer_item);
                                    // Option labels run A, B, C and so on by index; after index 13
                                    // the same sequence continues by offsetting from 'A'.
                                    if (i1 == 0) {
                                        tv_menu.setText("A");
                                    } else if (i1 == 1) {
                                        tv_menu.setText("B");
                                    } else if (i1 == 2) {
                                        tv_menu.setText("C");
                                    } else if (i1 == 3) {
                                        tv_menu.setText("D");
                                    } else if (i1 == 4) {
                                        tv_menu.setText("E");
                                    } else if (i1 == 5) {
                                        tv_menu.setText("F");
                                    } else if (i1 == 6) {
                                        tv_menu.setText("G");
                                    } else if (i1 == 7) {
                                        tv_menu.setText("H");
                                    } else if (i1 == 8) {
                                        tv_menu.setText("I");
                                    } else if (i1 == 9) {
                                        tv_menu.setText("J");
                                    } else if (i1 == 10) {
                                        tv_menu.setText("K");
                                    } else if (i1 == 11) {
                                        tv_menu.setText("L");
                                    } else if (i1 == 12) {
                                        tv_menu.setText("M");
                                    } else if (i1 == 13) {
                                        tv_menu.setText("N");
                                    } else {
                                        tv_menu.setText(String.valueOf((char) ('A' + i1)));
                                    }
                                    // Colours the label from the stored flag: red with white text
                                    // when selected, white with black text otherwise.
                                    if (getAnsstate(value[i1]) == 1) {
                                        res.setQue_state(1);
                                        tv_menu.setBackgroundResource(R.drawable.shap_red);
                                        tv_menu.setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        tv_menu.setBackgroundResource(R.drawable.shape_white);
                                        tv_menu.setTextColor(getResources().getColor(R.color.black));
                                    }
                                    textlist2.add(tv_menu);
                                    // Drops the flag digit, so "Yes0" is shown as "Yes".
                                    txt_answer_item.setText(value[i1].substring(0, value[i1].length() - 1));
                                    LinearLayout lly_answer_size = (LinearLayout) ans_view.findViewById(R.id.lly_answer_size);
                                    // The listener captures the question position i and the option
                                    // index i1, and uses them to find this label in textlist.
                                    lly_answer_size.setOnClickListener(new answerItemOnClickListener(i, i1, res, txt_answer_item));
                                    all_answer.addView(ans_view);
                                }
                            } else {
                                // Questions with no options get a text box instead; its content is
                                // read directly at submit time.
                                et_view = LayoutInflater.from(this).inflate(R.layout.answer_edit_item, null);
                                EditText et_name = (EditText) et_view.findViewById(R.id.et_name);
                                et_name.setVisibility(View.VISIBLE);
                                et_name.setHint("请输入" + res.getNAME());
                                inputmap.put(String.valueOf(i), et_name);
                                all_answer.addView(et_view);
                            }
                            // Added for every question so that textlist.get(i) lines up with data
                            // index i.
                            textlist.add(textlist2);
                            llTable.addView(que_view);
                        }
                    }
                    break;
                case 2:
                    // Request id 2 is the reply to the submit.
                    BaseModel bm = DataPaser.json2Bean(response, BaseModel.class);
                    if (null != bm) {
                        if (bm.getCode().equals("101")) {
                            Toast.makeText(this, bm.getMsg(), Toast.LENGTH_SHORT).show();
                            // On success the screen closes and a static flag on
                            // GetJobTableActivity is set.
                            this.finish();
                            GetJobTableActivity.isRefresh = true;
                        } else {
                            Toast.makeText(this, bm.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Click handler for one option row: i is the question position, i1 the option index, and
     * getJobTable the question whose VALUE it rewrites.
     */
    class answerItemOnClickListener implements View.OnClickListener {
        private int i;
        private int i1;
        private RsGetJobList.GetJobTableList getJobTable;
        private TextView answer;

        public answerItemOnClickListener(int i, int i1, RsGetJobList.GetJobTableList getJobTable, TextView answer) {
            this.i = i;
            this.i1 = i1;
            this.getJobTable = getJobTable;
            this.answer = answer;
        }


        @Override
        public void onClick(View v) {
            // Text questions have no options to toggle.
            if (TextUtils.isEmpty(getJobTable.getVALUE())) {
                return;
            }
            String value[] = getJobTable.getVALUE().split(",");
            // Checkbox questions toggle the clicked option; every other type behaves as single
            // choice.
            if (getJobTable.getTYPE().equals("checkbox")) {
                for (int i3 = 0; i3 < value.length; i3++) {
                    if (getAnsstate(value[i3]) == 1) {
                        getJobTable.setQue_state(1);
                    } else {
                        getJobTable.setQue_state(0);
                    }
                }
                // Flag 0 means the option is not yet selected, so it is selected and que_state
                // becomes 1. Otherwise the option is cleared and que_state is recomputed as 1 only
                // if another option is still flagged, e.g. "A1,B1," becomes "A0,B1," after
                // clearing A and keeps que_state 1.
                if (getAnsstate(value[i1]) == 0) {
                    textlist.get(i).get(i1).setBackgroundResource(R.drawable.shap_red);
                    textlist.get(i).get(i1).setTextColor(getResources().getColor(R.color.white));
                    setsinglevalue(getJobTable, i1, true);
                    getJobTable.setQue_state(1);
                } else {
                    textlist.get(i).get(i1).setBackgroundResource(R.drawable.shape_white);
                    textlist.get(i).get(i1).setTextColor(getResources().getColor(R.color.black));
                    setsinglevalue(getJobTable, i1, false);
                    getJobTable.setQue_state(0);
                    // Re-splits VALUE because setsinglevalue has just rewritten it.
                    for (String answer : getJobTable.getVALUE().split(",")) {
                        if (getAnsstate(answer) == 1) {
                            getJobTable.setQue_state(1);
                        }
                    }
                }
            } else {
                // Single choice: marks the clicked option and clears every other option's label
                // and flag, so exactly one flag is 1 afterwards.
                for (int i2 = 0; i2 < value.length; i2++) {
                    if (i2 == i1) {
                        textlist.get(i).get(i1).setBackgroundResource(R.drawable.shap_red);
                        textlist.get(i).get(i1).setTextColor(getResources().getColor(R.color.white));
                        setsinglevalue(getJobTable, i2, true);
                        getJobTable.setQue_state(1);
                    } else {
                        textlist.get(i).get(i2).setBackgroundResource(R.drawable.shape_white);
                        textlist.get(i).get(i2).setTextColor(getResources().getColor(R.color.black));
                        setsinglevalue(getJobTable, i2, false);
                        getJobTable.setQue_state(1);
                    }
                }
            }
        }

    }

    /**
     * Appends a 0 flag and a trailing comma to each option of every question with a non-empty
     * VALUE, e.g. "Yes,No" becomes "Yes0,No0,". A second call would append another digit, giving
     * "Yes00,No00,", so it runs once per fetched list.
     */
    public void setanswerstatus(List<RsGetJobList.GetJobTableList> list) {
        String value[], newvalue;
        for (int i = 0; i < list.size(); i++) {
            RsGetJobList.GetJobTableList getJobTAbleList = list.get(i);
            String rawValue = getJobTAbleList.getVALUE();
            if (!TextUtils.isEmpty(rawValue)) {
                value = rawValue.split(",");
                newvalue = "";
                for (int i1 = 0; i1 < value.length; i1++) {
                    newvalue = newvalue + value[i1] + "0" + ",";
                }
                getJobTAbleList.setVALUE(newvalue);
            }
        }
    }

    /**
     * Parses the last character as an int, e.g. "No1" gives 1. A non-digit last character makes
     * Integer.parseInt throw NumberFormatException, and an empty string makes substring throw.
     */
    public int getAnsstate(String answer) {
        String state;
        state = answer.substring(answer.length() - 1, answer.length());
        return Integer.parseInt(state);
    }

    /**
     * Rejoins the pieces with a comma after each, e.g. ["Yes0", "No1"] gives "Yes0,No1,". The
     * trailing comma is harmless because split drops trailing empty strings.
     */
    public void setselectvalue(String[] value, RsGetJobList.GetJobTableList que) {
        String newvalue = "";
        for (int i = 0; i < value.length; i++) {
            newvalue = newvalue + value[i] + ",";
        }
        que.setVALUE(newvalue);
    }

    /**
     * Replaces the last character of option ianswer with 1 or 0 and writes VALUE back. An index
     * outside the options, or an empty VALUE, leaves it unchanged.
     */
    public void setsinglevalue(RsGetJobList.GetJobTableList que, int ianswer, boolean selected) {
        String value[];
        if (!TextUtils.isEmpty(que.getVALUE())) {
            value = que.getVALUE().split(",");
            for (int j = 0; j < value.length; j++) {
                if (j == ianswer) {
                    if (selected) {
                        value[ianswer] = value[ianswer].substring(0, value[ianswer].length() - 1) + "1";
                    } else {
                        value[ianswer] = value[ianswer].substring(0, value[ianswer].length() - 1) + "0";
                    }
                    setselectvalue(value, que);
                }
            }
        }
    }

    /**
     * Checks the required questions in order and stops at the first gap, then posts every answer
     * as a JSON array.
     */
    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Nothing can be submitted until the question list has arrived.
                if (rsGetJobList == null) {
                    break;
                }
                boolean isCommit = true;
                for (int i = 0; i < rsGetJobList.getData().size(); i++) {
                    RsGetJobList.GetJobTableList res = rsGetJobList.getData().get(i);
                    if (res.getREQUIRED().equals("Y")) {
                        // An empty VALUE means a text question, so its input box must hold text;
                        // the map entry exists because OnResponse created one for each such
                        // question.
                        if (TextUtils.isEmpty(res.getVALUE())) {
                            if (TextUtils.isEmpty(inputmap.get(String.valueOf(i)).getText().toString())) {
                                // The question number shown is 1-based.
                                Toast.makeText(this.getApplicationContext(), "您第" + (i + 1) + "题没有填写答案", Toast.LENGTH_SHORT).show();
                                isCommit = false;
                                break;
                            }
                        } else {

                            // que_state 0 means no option is currently selected.
                            if (res.getQue_state() == 0) {
                                Toast.makeText(this.getApplicationContext(), "您第" + (i + 1) + "题没有选择", Toast.LENGTH_SHORT).show();
                                isCommit = false;
                                break;
                            }
                        }
                    }
                }

                if (isCommit) {
                    String answer = "";
                    JSONArray jsonArray = new JSONArray();
                    // Builds one {VALUE, RID} object per question, in list order.
                    for (int i = 0; i < rsGetJobList.getData().size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        RsGetJobList.GetJobTableList res = rsGetJobList.getData().get(i);
                        String rid;
                        if (!TextUtils.isEmpty(res.getVALUE())) {
                            String value[] = res.getVALUE().split(",");
                            answer = "";
                            rid = "";
                            // Joins the texts of the flagged options with commas, with the flag
                            // digits removed: "Red1,Blue0,Green1," gives "Red,Green". With nothing
                            // selected, an empty string is sent.
                            for (int j = 0; j < value.length; j++) {
                                if (this.getAnsstate(value[j]) == 1) {

                                    try {
                                        if (answer.length() == 0) {
                                            answer += value[j].substring(0, value[j].length() - 1);
                                        } else {
                                            answer += "," + value[j].substring(0, value[j].length() - 1);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                rid = "" + res.getRID();
                            }

                        } else {
                            // Text questions send the typed text, or an empty string.
                            String input = inputmap.get(String.valueOf(i)).getText().toString();
                            answer = "";
                            if (!TextUtils.isEmpty(input)) {
                                answer = input;
                            }
                            rid = "" + res.getRID();
                        }
                        try {
                            jsonObject.put("VALUE", answer);
                            jsonObject.put("RID", rid);
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    RequestParams params = new RequestParams();
                    String timestamp = System.currentTimeMillis() + "";
                    String userId = PrefrenceUtils.getStringUser("userId", this);
                    params.addBodyParameter("FKEY", c2BHttpRequest.getKey(userId, timestamp));
                    params.addBodyParameter("TIMESTAMP", timestamp);
                    params.addBodyParameter("USERID", userId);
                    params.addBodyParameter("FID", getJobTable.getRID() + "");
                    // RESULT carries the whole array, e.g. [{"VALUE":"Red,Green","RID":"7"}]; FID
                    // is the form's RID taken from the intent.
                    params.addBodyParameter("RESULT", jsonArray.toString());
                    // Request id 2 routes the reply to the submit branch of OnResponse.
                    c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appHygiene/formSubmit.do?", params, 2);
                }
                break;
        }
    }

}
