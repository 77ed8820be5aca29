/*
 * Shows one form passed in by the caller as a list of questions and submits the user's answers.
 * init reads the table from the Intent and creates the request helper, and initData fetches that
 * table's questions (request type 1). OnResponse builds one row per question: lettered options for
 * questions with a VALUE list, or an EditText for free-text ones. Choice state lives in each
 * option string as a trailing 0/1 digit and in the question's que_state, which the click listener
 * updates. The commit button checks required questions, collects answers into a JSON array and
 * posts it as request type 2.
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
import com.ch.changhai.vo.RsYiBaoList;
import com.ch.changhai.vo.RsYiBaoVO;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YiBaoTableListActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.ll_table)
    LinearLayout llTable;
    /**
     * One helper serves both requests; results come back to OnResponse with type 1 for the form
     * load and type 2 for the submit.
     */
    private C2BHttpRequest c2BHttpRequest;
    private View ans_view, que_view, et_view;
    /**
     * Outer index is the question index in rsYiBaoVO.getData() and inner index is the option
     * index, so textlist.get(m).get(j) is the letter badge of option j of question m.
     */
    private ArrayList<ArrayList<TextView>> textlist = new ArrayList<>();
    private ArrayList<TextView> textlist2;
    /**
     * Keyed by the question index as a string, and holds only free-text questions, the ones whose
     * VALUE is empty.
     */
    private Map<String, EditText> inputmap = new HashMap<>();
    /**
     * Its RID selects the form on load and is sent as FID on submit.
     */
    private RsYiBaoList.YiBaoTable healthyList;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Stays null until the load response parses, so the commit button does nothing before then.
     */
    RsYiBaoVO rsYiBaoVO;

    @Override
    protected int getContentView() {
        return R.layout.activity_yi_bao_table_list;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // The caller must supply a serializable "table" extra; if it is missing, healthyList is
        // null and getFORMNAME throws.
        healthyList = (RsYiBaoList.YiBaoTable) getIntent().getSerializableExtra("table");
        setTitle(healthyList.getFORMNAME());
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The activity itself is the listener, so both responses arrive in OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {

        String YB_USERID = PrefrenceUtils.getStringUser("userId", this);
        String TIMESTAMP = System.currentTimeMillis() + "";
        // The key is derived from the user id and this exact timestamp, and both values are sent
        // with it, so they must come from the same moment.
        String YB_KEY = c2BHttpRequest.getKey(YB_USERID + "", TIMESTAMP);
        String url = "http://203.0.113.10:8080/chcloud/appCommInformation/getFormByid" + "?USERID=" + YB_USERID + "&RID=" + healthyList.getRID() + "&FKEY=" + YB_KEY + "&TIMESTAMP=" + TIMESTAMP;
        // Type 1 routes the reply to the form-building branch of OnResponse.
        c2BHttpRequest.getHttpResponse(url, 1);
    }




    @OnClick({R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Submitting only works on a successfully loaded form; any other code leaves the
                // button inert.
                if (rsYiBaoVO == null || !"101".equals(rsYiBaoVO.getCode())) break;
                boolean isAllChoose = true;
                for (int i = 0; i < rsYiBaoVO.getData().size(); i++) {
                    RsYiBaoVO.YiBaoTableList yiBaoTable = rsYiBaoVO.getData().get(i);
                    if (yiBaoTable.getREQUIRED().equals("Y")) {
                        // An empty VALUE marks a free-text question, so the check reads its
                        // EditText instead of que_state.
                        if(TextUtils.isEmpty(yiBaoTable.getVALUE())){
                            if(TextUtils.isEmpty(inputmap.get(String.valueOf(i)).getText().toString())){
                                isAllChoose=false;
                                Toast.makeText(getApplicationContext(), "您第" + (i + 1) + "题没有填写答案", Toast.LENGTH_SHORT).show();
                                // Stops at the first unanswered required question, so only one
                                // toast appears.
                                break;
                            }
                        }else if (yiBaoTable.getQue_state() == 0) {
                            Toast.makeText(getApplicationContext(), "您第" + (i + 1) + "题没有选择", Toast.LENGTH_SHORT).show();
                            isAllChoose = false;
                            break;
                        }
                    }
                }

                if (isAllChoose) {
                    // One entry per question in list order; an optional question left blank still
                    // gets an entry with VALUE "".
                    JSONArray RESULT =new JSONArray();
                    for (int i = 0; i < rsYiBaoVO.getData().size(); i++) {
                        RsYiBaoVO.YiBaoTableList data = rsYiBaoVO.getData().get(i);
                        String VALUE = "";
                        String rid="";
                        if(!TextUtils.isEmpty(data.getVALUE())){
                            // String.split drops the trailing empty piece that setselectvalue's
                            // final comma would leave, so "Yes0,No1," yields two items.
                            String toggleButtonArrayString[]=data.getVALUE().split(",");
                            for (int j = 0; j < toggleButtonArrayString.length; j++) {
                                if (getAnsstate(toggleButtonArrayString[j]) == 1) {
                                    //选中
                                    try {
                                        if (VALUE.length() == 0) {
                                            // Removes the 0/1 flag digit; with items
                                            // "A1","B0","C1" the loop builds VALUE "A,C".
                                            VALUE = VALUE+toggleButtonArrayString[j].substring(0, toggleButtonArrayString[j].length() - 1);
                                        } else {
                                            VALUE =VALUE+ "," + toggleButtonArrayString[j].substring(0, toggleButtonArrayString[j].length() - 1);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Set inside the option loop, so it stays "" only if the split
                                // yields no items.
                                rid=data.getRID()+"";
                            }
                        }else{
                            // Free-text answers are sent as typed; an empty field leaves VALUE "".
                            String edittext = inputmap.get(String.valueOf(i)).getText().toString();
                            if(!TextUtils.isEmpty(edittext)){
                                VALUE = edittext;
                            }
                            rid=data.getRID()+"";
                        }

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("VALUE",VALUE);
                            jsonObject.put("RID", rid);
                            RESULT.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    RequestParams requestParams = new RequestParams();
                    String TIMESTAMP = System.currentTimeMillis() + "";
                    String USERID = PrefrenceUtils.getStringUser("userId", this);
                    String mKey = c2BHttpRequest.getKey(USERID, TIMESTAMP);
                    requestParams.addBodyParameter("FKEY", mKey);
                    requestParams.addBodyParameter("TIMESTAMP", TIMESTAMP);
                    requestParams.addBodyParameter("USERID", USERID);
                    // FID ties the answers to the table that was loaded in initData.
                    requestParams.addBodyParameter("FID", healthyList.getRID()+"");
                    // The whole answer array is sent as one JSON string in a single form field.
                    requestParams.addBodyParameter("RESULT",RESULT.toString()); //json格式


                    String url = "http://203.0.113.10:8080/chcloud/appHygiene/formSubmit.do?";
                    // Type 2 routes the reply to the submit branch of OnResponse.
                    c2BHttpRequest.postHttpResponse(url, requestParams, 2);
                }
                break;
        }

    }


    @Override
    public void OnResponse(String result, int type) {
        if (result != null) {
            switch (type) {
                case 1: {
                    rsYiBaoVO = DataPaser.json2Bean(result, RsYiBaoVO.class);
                    if (rsYiBaoVO != null && rsYiBaoVO.getCode().equals("101")) {
                        // Must run before the views are built, because getAnsstate and the
                        // flag-stripping substrings expect every option to end in a digit.
                        setanswerstatus(rsYiBaoVO.getData());
                        for (int i = 0; i < rsYiBaoVO.getData().size(); i++) {//循环题目
                            RsYiBaoVO.YiBaoTableList data = rsYiBaoVO.getData().get(i);

                            que_view = LayoutInflater.from(this).inflate(R.layout.minzheng_table, null);
                            TextView tv_question = (TextView) que_view.findViewById(R.id.tv_question);
                            TextView tv_need = (TextView) que_view.findViewById(R.id.tv_need);
                            LinearLayout ll_answer = (LinearLayout) que_view.findViewById(R.id.ll_answer);

                            // The type only changes the label suffix; the click handling is chosen
                            // again by type in answerItemOnClickListener.
                            if (data.getTYPE().equals("radio")) {
                                //单选
                                tv_question.setText(data.getNO() + ".\t" + data.getNAME() + "【单选题】");
                            } else if (data.getTYPE().equals("checkbox")) {
                                //多选
                                tv_question.setText(data.getNO() + ".\t" + data.getNAME() + "【多选题】");
                            } else {
                                tv_question.setText(data.getNO() + ".\t" + data.getNAME());
                            }
                            if (data.getREQUIRED().equals("Y")) {
                                tv_need.setVisibility(View.VISIBLE);
                            } else {
                                tv_need.setVisibility(View.GONE);
                            }
                            // Question index captured for the listener, which uses it to find this
                            // question's badges in textlist.
                            final int m = i;
                            // A fresh list per question; free-text questions add it empty so that
                            // textlist positions stay aligned with question indexes.
                            textlist2 = new ArrayList<>();
                            if (!TextUtils.isEmpty(data.getVALUE())) {
                                String answer[] = data.getVALUE().split(",");
                                for (int j = 0; j < answer.length; j++) {
                                    ans_view = LayoutInflater.from(this).inflate(R.layout.answer_layout_item, null);
                                    final TextView tv_menu = (TextView) ans_view.findViewById(R.id.tv_menu);
                                    final TextView txt_answer_item = (TextView) ans_view.findViewById(R.id.txt_answer_item);

                                    // Letters follow option order; from the fifteenth option on,
                                    // 'A' + j continues the same sequence, so j = 14 gives "O".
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

                                    // Right after setanswerstatus every flag is 0, so on first
                                    // load each badge starts white and que_state keeps whatever
                                    // value the parsed data gave it.
                                    if (getAnsstate(answer[j]) == 1) {
                                        data.setQue_state(1);
                                        tv_menu.setBackgroundResource(R.drawable.shap_red);
                                        tv_menu.setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        tv_menu.setBackgroundResource(R.drawable.shape_white);
                                        tv_menu.setTextColor(getResources().getColor(R.color.black));
                                    }

                                    textlist2.add(tv_menu);
                                    // Shows the option text without its flag digit, so "Yes0"
                                    // displays as "Yes".
                                    txt_answer_item.setText(answer[j].substring(0, answer[j].length() - 1));
                                    LinearLayout lly_answer_size = (LinearLayout) ans_view.findViewById(R.id.lly_answer_size);
                                    // The whole row is clickable, not just the letter badge.
                                    lly_answer_size.setOnClickListener(new answerItemOnClickListener(m, j, data, txt_answer_item));
                                    ll_answer.addView(ans_view);
                                }
                            } else {
                                et_view = LayoutInflater.from(this).inflate(R.layout.answer_edit_item, null);
                                final EditText et_name = (EditText) et_view.findViewById(R.id.et_name);
                                et_name.setVisibility(View.VISIBLE);
                                et_name.setHint("请输入" + data.getNAME());
                                // Stored by the same index the submit loop uses with
                                // inputmap.get(String.valueOf(i)).
                                inputmap.put(String.valueOf(m), et_name);

                                ll_answer.addView(et_view);
                            }
                            textlist.add(textlist2);
                            llTable.addView(que_view);
                        }
                    }

                    break;
                }
                case 2: {
                    // Reached only for the submit reply; case 2 then falls into default, which
                    // just breaks.
                    BaseModel base = DataPaser.json2Bean(result, BaseModel.class);
                    if (base != null) {
                        //101 提交成功
                        if (base.getCode().equals("101")) {
                            Toast.makeText(this, base.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                            // Set only after a successful submit.
                            YiBaoTableActivity.isRefresh=true;
                        } else {
                            Toast.makeText(this, base.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                default:
                    break;
            }
        }
    }



    /**
     * One instance per option row: m picks the question's badge list in textlist, and j picks the
     * option within it; yiBaoTable is the same object that the submit code later reads.
     */
    class answerItemOnClickListener implements View.OnClickListener {
        private int m;
        private int j;
        private TextView answer;
        private RsYiBaoVO.YiBaoTableList yiBaoTable;

        public answerItemOnClickListener(int m, int j, RsYiBaoVO.YiBaoTableList yiBaoTable, TextView answer) {
            this.m = m;
            this.j = j;
            this.yiBaoTable = yiBaoTable;
            this.answer = answer;
        }

        @Override
        public void onClick(View v) {
            // Free-text questions have no option flags to flip.
            if (TextUtils.isEmpty(yiBaoTable.getVALUE())) {
                return;
            }

            String answer[] = yiBaoTable.getVALUE().split(",");
            // Multi-choice toggles only the tapped option and leaves the others as they are.
            if (yiBaoTable.getTYPE().equals("checkbox")) {//多选
                for (int i = 0; i < answer.length; i++) {
                    if (getAnsstate(answer[i]) == 1) {
                        yiBaoTable.setQue_state(1);
                    } else {
                        yiBaoTable.setQue_state(0);
                    }
                }

                // Tapping an unmarked option marks it; tapping a marked one clears it.
                if (getAnsstate(answer[j]) == 0) {
                    textlist.get(m).get(j).setBackgroundResource(R.drawable.shap_red);
                    textlist.get(m).get(j).setTextColor(getResources().getColor(R.color.white));
                    setsinglevalue(yiBaoTable, j, true);
                    yiBaoTable.setQue_state(1);

                } else {
                    textlist.get(m).get(j).setBackgroundResource(R.drawable.shape_white);
                    textlist.get(m).get(j).setTextColor(getResources().getColor(R.color.black));
                    setsinglevalue(yiBaoTable, j, false);
                    yiBaoTable.setQue_state(0);
                    // After clearing, que_state returns to 1 if any other option is still marked,
                    // so the required check reflects the remaining choices.
                    for (int i = 0; i < answer.length; i++) {
                        if (i != j && getAnsstate(answer[i]) == 1) {
                            yiBaoTable.setQue_state(1);
                        }
                    }
                }

            } else {//单选,判断题
                // Single choice: the tapped option is set to 1 and every other to 0; for example,
                // with "Yes1,No0," a tap on No leads to "Yes0,No1,".
                for (int i = 0; i < answer.length; i++) {
                    if (i == j) {
                        textlist.get(m).get(j).setBackgroundResource(R.drawable.shap_red);
                        textlist.get(m).get(j).setTextColor(getResources().getColor(R.color.white));
                        setsinglevalue(yiBaoTable, i, true);
                        yiBaoTable.setQue_state(1);
                    } else {
                        textlist.get(m).get(i).setBackgroundResource(R.drawable.shape_white);
                        textlist.get(m).get(i).setTextColor(getResources().getColor(R.color.black));
                        setsinglevalue(yiBaoTable, i, false);
                        yiBaoTable.setQue_state(1);
                    }
                }
            }
        }
    }


    //数据类型：0未选择 1是选择
    public void setanswerstatus(List<RsYiBaoVO.YiBaoTableList> dataList) {
        // Appends a 0 flag to every option, turning "Yes,No" into "Yes0,No0,". Free-text questions
        // with an empty VALUE are left unchanged.
        for (int i = 0; i < dataList.size(); i++) {
            RsYiBaoVO.YiBaoTableList yiBaoTable = dataList.get(i);
            String answer_VALUE = yiBaoTable.getVALUE();
            if (!TextUtils.isEmpty(answer_VALUE)) {
                String answer[] = answer_VALUE.split(",");
                String VALUE = "";
                for (int j = 0; j < answer.length; j++) {
                    VALUE += answer[j] + "0,";
                }
                yiBaoTable.setVALUE(VALUE);
            }
        }
    }

    //返回状态,0未选择 1是选择
    public int getAnsstate(String answerItem) {
        // Reads the last character as the flag; it expects items written by setanswerstatus, since
        // a non-digit or empty item makes parseInt or substring throw.
        return Integer.parseInt(answerItem.substring(answerItem.length() - 1, answerItem.length()));
    }

    /**
     * Joins the items back with a comma after each one, which is why VALUE always ends in ",".
     */
    public void setselectvalue(String answer[], RsYiBaoVO.YiBaoTableList yiBaoTable) {
        String anse_ = "";
        for (int i = 0; i < answer.length; i++) {
            anse_ += answer[i] + ",";
        }
        yiBaoTable.setVALUE(anse_);
    }

    /**
     * Rewrites the flag of option j only and stores the result on yiBaoTable; if j is outside the
     * items, VALUE is left as it was.
     */
    public void setsinglevalue(RsYiBaoVO.YiBaoTableList yiBaoTable, int j, boolean selectedstate) {
        if (TextUtils.isEmpty(yiBaoTable.getVALUE())) {
            return;
        }
        String answer[] = yiBaoTable.getVALUE().split(",");
        for (int i = 0; i < answer.length; i++) {
            if (i == j) {
                //选中,1是选择
                if (selectedstate) {
                    // Replaces only the last character, so the option text is kept as it is.
                    answer[j] = answer[j].substring(0, answer[j].length() - 1) + "1";
                } else {
                    answer[j] = answer[j].substring(0, answer[j].length() - 1) + "0";
                }
                setselectvalue(answer, yiBaoTable);
            }
        }
    }
}
