/*
 * Loads one form by its RID, builds a question list from the reply, records the user's answers and
 * posts them back. init reads the table from the intent and creates the HTTP helper, initData
 * requests the form with act 1, and OnResponse then inflates one row per question into llTable.
 * Choice questions keep their options in the question's VALUE string, where each option ends with
 * a 0 or 1 state digit that the click listener flips and the submit handler reads. Text questions
 * are read from EditTexts kept in inputmap, and act 2 handles the reply to the submit post.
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
import com.ch.changhai.vo.RsSocialBean;
import com.ch.changhai.vo.RsSocialVO;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialTableListActivity extends BaseActivity implements HttpListener {
    /**
     * One inner list per question, in question order, holding that question's option letter views;
     * text questions get an empty list so that the outer index still matches the question position
     * used by the click listener.
     */
    private ArrayList<ArrayList<TextView>> textlist = new ArrayList<ArrayList<TextView>>();//存放题目的集合
    /**
     * Reused as the list being filled for the current question while rows are built; each new
     * question replaces it.
     */
    private ArrayList<TextView> textlist2;//存放每题的集合
    /**
     * Most recently inflated question row, option row and text-input row; each is replaced on
     * every loop pass and only used while building.
     */
    private View que_view;
    private View ans_view;
    private View et_view;
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Maps a question's index, as a string, to its EditText; only text questions (empty VALUE)
     * have an entry, and submit looks them up by the same index.
     */
    private Map<String, EditText> inputmap = new HashMap<String, EditText>();
    private RsSocialVO.SocialTable socialTable;
    /**
     * Parsed form reply; stays null until the act 1 response arrives, and submit does nothing
     * until then. Its question objects also carry the live answer state.
     */
    RsSocialBean rsSocialBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_social_table_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The form to show is passed as the serializable "table" extra; its RID selects the form
        // to load and is later sent as FID.
        socialTable = (RsSocialVO.SocialTable) getIntent().getSerializableExtra("table");
        setTitle(socialTable.getFORMNAME());
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // This activity is both the context and the listener, so replies come back to OnResponse
        // with the act number given on each request.
        c2BHttpRequest = new C2BHttpRequest(this,this);
    }

    @Override
    protected void initData() {
        String userid = PrefrenceUtils.getStringUser("userId", this);
        String tims = System.currentTimeMillis() + "";
        // The request key is derived from the user id and the same timestamp sent as TIMESTAMP, so
        // both values must be produced together.
        String fkey = c2BHttpRequest.getKey(userid + "", tims);
        // Act 1 marks this as the form load handled in OnResponse.
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appCommInformation/getFormByid?USERID=" + userid + "&RID=" + socialTable.getRID() + "&FKEY=" + fkey + "&TIMESTAMP=" + tims,1);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Ignores taps before a form with code "101" has loaded, since the questions and
                // their state only exist after that.
                if (rsSocialBean == null || !"101".equals(rsSocialBean.getCode())) break;
                boolean sumbitState=true;
                // Checks required questions in order and stops at the first unanswered one, so
                // only one toast shows; the number shown is the 1-based list position, e.g. index
                // 2 is reported as question 3.
                for (int i = 0; i < rsSocialBean.getData().size(); i++) {
                    RsSocialBean.SocialList social = rsSocialBean.getData().get(i);
                    if (social.getREQUIRED().equals("Y")) {
                        // A non-empty VALUE marks a choice question; que_state is 1 once any
                        // option has been chosen.
                        if(!social.getVALUE().equals("")){
                            if(social.getQue_state()==0){
                                Toast.makeText(getApplicationContext(),"您第"+(i+1)+"题没有选择",Toast.LENGTH_SHORT).show();
                                sumbitState=false;
                                break;
                            }
                        }else{
                            // Text questions are found in inputmap by their list index.
                            String answer = inputmap.get(String.valueOf(i)).getText().toString();
                            if (TextUtils.isEmpty(answer)) {
                                Toast.makeText(getApplicationContext(),"您第"+(i+1)+"题没有填写答案",Toast.LENGTH_SHORT).show();
                                sumbitState=false;
                                break;
                            }
                        }
                    }
                }
                if (sumbitState) {
                    JSONArray jsonArray = new JSONArray();
                    // Builds one object with VALUE and RID per question, required or not, in list
                    // order.
                    for (int i = 0; i < rsSocialBean.getData().size(); i++) {
                        RsSocialBean.SocialList social = rsSocialBean.getData().get(i);
                        JSONObject jsonObject = new JSONObject();
                        String rid = "";
                        String value = "";
                        if(!TextUtils.isEmpty(social.getVALUE())){
                            // Example: VALUE "Yes1,No0,Maybe1," splits to three options; the
                            // chosen ones lose their state digit and are joined, giving
                            // "Yes,Maybe". Nothing chosen gives an empty VALUE.
                            String []ansss=social.getVALUE().split(",");
                            for (int j = 0; j < ansss.length; j++) {
                                if(getAnsstate(ansss[j])==1){
                                    try {
                                        if (value.length() == 0)
                                            value = value + ansss[j].substring(0, ansss[j].length() - 1);
                                        else
                                            value = value + "," + ansss[j].substring(0, ansss[j].length() - 1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Reassigned on each pass, but always to the same question RID.
                                rid = "" + social.getRID();
                            }
                        }else{
                            String answer = inputmap.get(String.valueOf(i)).getText().toString();
                            // An empty text answer is sent as an empty VALUE.
                            if (!TextUtils.isEmpty(answer))
                                value = answer;
                            rid = rid + social.getRID();

                        }
                        try {
                            jsonObject.put("VALUE", value);
                            jsonObject.put("RID", rid);
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    //组装好Json串
                    RequestParams params=new RequestParams();
                    String time = System.currentTimeMillis()+"";
                    String userid = PrefrenceUtils.getStringUser("userId",SocialTableListActivity.this);
                    // The key is built from the same user id and timestamp sent alongside it.
                    params.addBodyParameter("FKEY",c2BHttpRequest.getKey(userid,time));
                    params.addBodyParameter("TIMESTAMP",time);
                    params.addBodyParameter("USERID",userid);
                    params.addBodyParameter("FID",socialTable.getRID()+"");
                    // RESULT carries the answer array as a JSON string, and act 2 routes the reply
                    // to the submit branch of OnResponse.
                    params.addBodyParameter("RESULT",jsonArray.toString());
                    c2BHttpRequest.postHttpResponse("http://203.0.113.13:8080/chcloud/appHygiene/formSubmit.do?", params,2);
                }
                break;
        }
    }

    @Override
    public void OnResponse(String result, int act) {
        // A null result is ignored for both acts.
        if (result != null) {
            switch (act) {
                case 1:
                    rsSocialBean = DataPaser.json2Bean(result,RsSocialBean.class);
                    if (rsSocialBean != null && rsSocialBean.getCode().equals("101")) {
                        // Appends a 0 state digit to every option before rows are built, because
                        // the drawing and click code read and rewrite that last character.
                        setanswerstatus(rsSocialBean.getData());

                        for (int i = 0; i < rsSocialBean.getData().size(); i++) {//题目
                            // Captured as finals so each option's listener keeps its own question
                            // and option index.
                            final int questionPosition = i;
                            final RsSocialBean.SocialList social = rsSocialBean.getData().get(i);
                            que_view = LayoutInflater.from(this).inflate(R.layout.minzheng_table, null);
                            final TextView item_question = (TextView) que_view.findViewById(R.id.tv_question);
                            TextView item_need = (TextView) que_view.findViewById(R.id.tv_need);
                            LinearLayout item_answer = (LinearLayout) que_view.findViewById(R.id.ll_answer);
                            //设置问题标题
                            if (social.getTYPE().equals("radio")) {
                                item_question.setText(social.getNO() + ".\t" + social.getNAME() + "【单选题】");
                            } else if (social.getTYPE().equals("checkbox")) {
                                item_question.setText(social.getNO() + ".\t" + social.getNAME() + "【多选题】");
                            } else {
                                item_question.setText(social.getNO() + ".\t" + social.getNAME());
                            }

                            //判断是否是必填
                            if (social.getREQUIRED().equals("Y")) {
                                item_need.setVisibility(View.VISIBLE);
                            } else {
                                item_need.setVisibility(View.GONE);
                            }
                            //设置答案
                            textlist2 = new ArrayList<TextView>();
                            // An empty VALUE means a free-text question; otherwise VALUE lists the
                            // options.
                            if (!TextUtils.isEmpty(social.getVALUE())) {
                                String[] ansArray = social.getVALUE().split(",");
                                for (int j = 0; j < ansArray.length; j++) {
                                    final int answerPosition = j;
                                    ans_view = LayoutInflater.from(SocialTableListActivity.this).inflate(R.layout.answer_layout_item, null);
                                    final TextView item_menu = (TextView) ans_view.findViewById(R.id.tv_menu);
                                    final TextView item_answer_item = (TextView) ans_view.findViewById(R.id.txt_answer_item);
                                    // Option letters follow the position: 0 is A, 1 is B, and the
                                    // fallback computes the same sequence, e.g. j = 15 gives 'A' +
                                    // 15, which is P.
                                    if (j == 0) {
                                        item_menu.setText("A");
                                    } else if (j == 1) {
                                        item_menu.setText("B");
                                    } else if (j == 2) {
                                        item_menu.setText("C");
                                    } else if (j == 3) {
                                        item_menu.setText("D");
                                    } else if (j == 4) {
                                        item_menu.setText("E");
                                    } else if (j == 5) {
                                        item_menu.setText("F");
                                    } else if (j == 6) {
                                        item_menu.setText("G");
                                    } else if (j == 7) {
                                        item_menu.setText("H");
                                    } else if (j == 8) {
                                        item_menu.setText("I");
                                    } else if (j == 9) {
                                        item_menu.setText("J");
                                    } else if (j == 10) {
                                        item_menu.setText("K");
                                    } else if (j == 11) {
                                        item_menu.setText("L");
                                    } else if (j == 12) {
                                        item_menu.setText("M");
                                    } else if (j == 13) {
                                        item_menu.setText("N");
                                    } else {
                                        item_menu.setText(String.valueOf((char) ('A' + j)));
                                    }

                                    // Freshly loaded options all end in 0 after setanswerstatus,
                                    // so this branch is for options already marked 1.
                                    if (getAnsstate(ansArray[j]) == 1) {//如果此答案已选
                                        social.setQue_state(1);
                                        item_menu.setBackgroundResource(R.drawable.shap_red);
                                        item_menu.setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        item_menu.setBackgroundResource(R.drawable.shape_white);
                                        item_menu.setTextColor(getResources().getColor(R.color.black));
                                    }
                                    // Added in option order so textlist's inner index equals the
                                    // answerPosition passed to the listener.
                                    textlist2.add(item_menu);
                                    //设置答案标题
                                    item_answer_item.setText(ansArray[j].substring(0, ansArray[j].length() - 1));
                                    //当答案区域点击时
                                    LinearLayout lly_answer_size = (LinearLayout) ans_view.findViewById(R.id.lly_answer_size);//答案区域
                                    lly_answer_size.setOnClickListener(new answerItemOnClickListener(questionPosition,answerPosition,social,item_answer_item));
                                    item_answer.addView(ans_view);
                                }
                            } else {
                                et_view = LayoutInflater.from(SocialTableListActivity.this).inflate(R.layout.answer_edit_item, null);
                                EditText et_item_answer = (EditText) et_view.findViewById(R.id.et_name);
                                et_item_answer.setVisibility(View.VISIBLE);
                                et_item_answer.setHint("请输入" + social.getNAME());
                                inputmap.put(String.valueOf(i), et_item_answer);
                                item_answer.addView(et_view);
                            }
                            // Added for every question, including text ones, to keep textlist
                            // aligned with question indices.
                            textlist.add(textlist2);
                            llTable.addView(que_view);
                        }
                    }
                    break;
                case 2:
                    BaseModel baseModel  = DataPaser.json2Bean(result,BaseModel.class);
                    if (baseModel != null) {
                        if (baseModel.getCode().equals("101")) {
                            Toast.makeText(SocialTableListActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                            // On success the screen closes and SocialTableActivity.isRefresh is
                            // set; any other code only shows the server message.
                            finish();
                            SocialTableActivity.isRefresh = true;
                        } else {
                            Toast.makeText(SocialTableListActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }

        }
    }

    /**
     * The trailing comma this leaves is dropped again by String.split, which discards trailing
     * empty strings, so option counts stay the same. Runs once per load; a second run would append
     * another digit to each option.
     */
    public void setanswerstatus(List<RsSocialBean.SocialList> SocialList) {
        for (int i = 0; i < SocialList.size(); i++) {
            RsSocialBean.SocialList social = SocialList.get(i);
            String temp_value = social.getVALUE();
            // 如果value里是选项，在每个选项末尾追加选项状态0 (如：选项0,选项0,)
            if (!TextUtils.isEmpty(temp_value)) {
                String[] tempS = temp_value.split(",");
                String _temp_value = "";//临时value
                for (int j = 0; j < tempS.length; j++) {
                    _temp_value = _temp_value + tempS[j] + "0,";
                }
                social.setVALUE(_temp_value);
            }
        }
    }

    //获取答案状态
    public int getAnsstate(String ansitem) {
        // Reads only the final character as the state, so it expects the option to end in a single
        // digit; e.g. "Yes1" returns 1.
        return Integer.parseInt(ansitem.substring(ansitem.length() - 1, ansitem.length()));
    }

    //设置value值
    public void setselectvalue(String[] tempansstr, RsSocialBean.SocialList social) {
        // Rejoins the options with a comma after each one, the same layout setanswerstatus
        // produces, e.g. ["Yes1","No0"] becomes "Yes1,No0,".
        String tempvalue = "";
        for (int i = 0; i < tempansstr.length; i++) {
            tempvalue = tempvalue + tempansstr[i] + ",";
        }
        social.setVALUE(tempvalue);
    }

    //按flag设置第position个选项的状态，true为1，false为0
    public void setsinglevalue(RsSocialBean.SocialList singlesocial, int position, boolean flag) {
        // Re-reads VALUE on each call, so successive calls in the single-choice loop each see the
        // previous call's change. Replaces the last character of the option at position with 1 or
        // 0 and writes the whole string back; a position outside the options changes nothing.
        if (TextUtils.isEmpty(singlesocial.getVALUE())) return;
        String tempansstr[] = singlesocial.getVALUE().split(",");
        for (int i = 0; i < tempansstr.length; i++) {
            if (i == position) {
                if (flag)
                tempansstr[position] = tempansstr[position].substring(0, tempansstr[position].length() - 1) + "1";
                else
                    tempansstr[position] = tempansstr[position].substring(0, tempansstr[position].length() - 1) + "0";
                setselectvalue(tempansstr, singlesocial);
            }
        }
    }

    /**
     * Handles a tap on one option row; it holds the question object, so its VALUE and que_state
     * change in place and are what submit later reads.
     */
    class answerItemOnClickListener implements View.OnClickListener {
        private int questionPosition;
        private int answerPosition;
        private RsSocialBean.SocialList social ;
        private  TextView item_answer_item ;

        public answerItemOnClickListener(int questionPosition, int answerPosition, RsSocialBean.SocialList social, TextView item_answer_item) {
            this.questionPosition = questionPosition;
            this.answerPosition = answerPosition;
            this.social = social;
            this.item_answer_item = item_answer_item;
        }

        @Override
        public void onClick(View v) {
            if(TextUtils.isEmpty(social.getVALUE())) return;
            // tempansstr is a snapshot taken before this click's change and is not updated by
            // setsinglevalue.
            String tempansstr[] = social.getVALUE().split(",");
            // Multiple choice toggles only the clicked option, and que_state ends up set from the
            // options still selected.
            if (social.getTYPE().equals("checkbox")) {//多选
                for (int i = 0; i < tempansstr.length; i++) {//遍历本题所有答案
                    if (getAnsstate(tempansstr[i]) == 1) {//如果状态为1 则本题为已选
                        social.setQue_state(1);
                    } else {
                        social.setQue_state(0);
                    }
                }
                // Toggles the tapped option: an unselected one turns red and is marked 1, a
                // selected one turns white and is marked 0.
                if (getAnsstate(tempansstr[answerPosition]) == 0) {
                    textlist.get(questionPosition).get(answerPosition).setBackgroundResource(R.drawable.shap_red);
                    textlist.get(questionPosition).get(answerPosition).setTextColor(getResources().getColor(R.color.white));
                    setsinglevalue(social, answerPosition, true);
                    social.setQue_state(1);
                } else {
                    textlist.get(questionPosition).get(answerPosition).setBackgroundResource(R.drawable.shape_white);
                    textlist.get(questionPosition).get(answerPosition).setTextColor(getResources().getColor(R.color.black));
                    setsinglevalue(social, answerPosition, false);
                    social.setQue_state(0);
                    // After clearing, the question stays answered if any other option was still
                    // selected in the snapshot; e.g. states 1,1,0 with the first tapped leaves
                    // que_state 1.
                    for (int i = 0; i < tempansstr.length; i++) {
                        if (i != answerPosition && getAnsstate(tempansstr[i]) == 1) {
                            social.setQue_state(1);
                        }
                    }
                }
            } else {//单选
                // Single choice marks the tapped option 1 and every other option 0, redrawing
                // each, so at most one option is selected and the question counts as answered.
                for (int i = 0; i < tempansstr.length; i++) {
                    if (i == answerPosition) {
                        textlist.get(questionPosition).get(answerPosition).setBackgroundResource(R.drawable.shap_red);
                        textlist.get(questionPosition).get(answerPosition).setTextColor(getResources().getColor(R.color.white));
                        setsinglevalue(social, i, true);
                        social.setQue_state(1);
                    } else {
                        textlist.get(questionPosition).get(i).setBackgroundResource(R.drawable.shape_white);
                        textlist.get(questionPosition).get(i).setTextColor(getResources().getColor(R.color.black));
                        setsinglevalue(social, i, false);
                        social.setQue_state(1);
                    }
                }
            }
        }
    }
}
