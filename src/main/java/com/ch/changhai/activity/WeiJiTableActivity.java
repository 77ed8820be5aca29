/*
 * Shows one form as a questionnaire and posts the answers back. init reads the form record from
 * the intent, initData requests its questions, and OnResponse with tag 1 builds one block per
 * question: lettered option rows for choice questions or an EditText for free-text ones. Choice
 * state lives inside each question's VALUE string, where every option carries a trailing 0/1 digit
 * that the click listener flips, while textlist and inputmap hold the created views by question
 * position. On submit the required questions are checked, answers are packed into a JSON array and
 * posted, and OnResponse with tag 2 closes the screen when the reply code is "101".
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
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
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

public class WeiJiTableActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lly_test)
    LinearLayout llyTest;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Form record from the launching intent; its RID identifies the form both when loading and
     * when submitting.
     */
    private RsTable.TableList tableList;
    /**
     * Letter views of the question currently being built; replaced for each question and then
     * added to textlist.
     */
    private ArrayList<TextView> textlist2;
    /**
     * Letter TextViews per question, indexed by question position; free-text questions get an
     * empty list so that textlist.get(i) always matches question i.
     */
    private ArrayList<ArrayList<TextView>> textlist = new ArrayList<>();
    /**
     * Free-text inputs keyed by question position as a string, e.g. "2" for the third question;
     * only questions with an empty VALUE have an entry.
     */
    private Map<String,EditText> inputmap=new HashMap<>();

    private View ans_view;

    private ArrayList<String> value;
    private  View que_view;
    private   View et_view;
    private String the_answer_list;
    private List<RsWeijiTable.OptionBean> the_quesition_list;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Parsed form from the load request; stays null until the response arrives, and submit does
     * nothing while it is null.
     */
    RsWeijiTable rsWeijiTable;

    @Override
    protected int getContentView() {
        return R.layout.activity_wei_ji_table;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The "table" extra must be present, since getFORMNAME is called on it right away and a
        // missing extra throws.
        tableList = (RsTable.TableList) getIntent().getSerializableExtra("table");
        setTitle(tableList.getFORMNAME());
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The activity is both context and listener, so both the load and the submit replies
        // arrive in OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this,this);
    }

    @Override
    protected void initData() {
        String userid = PrefrenceUtils.getStringUser("userId", WeiJiTableActivity.this);
        String timeStamp = System.currentTimeMillis() + "";
        // The key is derived from the user id and this timestamp, and the same timestamp is sent
        // next to it.
        String key = c2BHttpRequest.getKey(userid + "", timeStamp);
        String url = "http://203.0.113.10:8080/chcloud/appCommInformation/getFormByid?USERID=" + userid + "&RID=" + tableList.getRID()  + "&FKEY=" + key + "&TIMESTAMP=" + timeStamp;
        // Tag 1 marks the form-load request for OnResponse.
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Taps before the form has loaded, or after a load reply whose code was not "101",
                // do nothing.
                if (rsWeijiTable == null || !"101".equals(rsWeijiTable.getCode())) break;
                boolean isSubmit=true;
                // Validation stops at the first unanswered required question, so at most one toast
                // is shown per tap.
                for (int i=0;i<rsWeijiTable.getData().size();i++){
                    RsWeijiTable.OptionBean questionInfo = rsWeijiTable.getData().get(i);
                    if(questionInfo.getREQUIRED().equals("Y")){
                        // A non-empty VALUE marks a choice question; its que_state is 1 once at
                        // least one option is selected.
                        if(!questionInfo.getVALUE().equals("")){
                            if(questionInfo.getQue_state()==0){
                                isSubmit=false;
                                Toast.makeText(getApplicationContext(),"您第"+(i+1)+"题没有选择",Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }else{
                           // For a free-text question the EditText stored under this position in
                           // inputmap must hold some text.
                           if(TextUtils.isEmpty(inputmap.get(String.valueOf(i)).getText().toString())){
                               isSubmit=false;
                               Toast.makeText(getApplicationContext(),"您第"+(i+1)+"题没有填写答案",Toast.LENGTH_SHORT).show();
                               break;
                           }
                        }
                    }
                    }
                if(isSubmit){
                    JSONArray questionArray=new JSONArray();
                    for (int i = 0; i < rsWeijiTable.getData().size(); i++) {
                        RsWeijiTable.OptionBean questionInfo = rsWeijiTable.getData().get(i);
                        JSONObject question = new JSONObject();
                        String result="";
                        String rid="";//问题ID
                        // For a choice question the result is the text of each option whose state
                        // digit is 1, with the digit cut off, joined by commas; e.g. VALUE
                        // "Red1,Blue0,Green1," gives "Red,Green", and an unanswered optional
                        // question gives "".
                        if(!questionInfo.getVALUE().equals("")){
                            String[] split_1 = questionInfo.getVALUE().split(",");
                            for (int k = 0; k < split_1.length; k++) {
                                if((getAnsstate(split_1[k]))==1){
                                    try {
                                        if(result.length()==0){
                                            result+=split_1[k].substring(0,split_1[k].length()-1);
                                        }
                                        else{
                                            result+=","+split_1[k].substring(0,split_1[k].length()-1);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                rid=questionInfo.getRID()+"";
                            }
                        }
                        else{
                            // Free-text answers are sent as typed; an empty field yields "".
                            String input = inputmap.get(String.valueOf(i)).getText().toString();
                            if(!TextUtils.isEmpty(input)){
                                result+=input;
                            }
                            rid=questionInfo.getRID()+"";
                        }
                        // Each question adds one object holding VALUE and RID, in the order the
                        // questions were received.
                        try {
                            question.put("VALUE", result);
                            question.put("RID", rid);
                            questionArray.put(question);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    RequestParams requestParams = new RequestParams();
                    String timeStamp = System.currentTimeMillis() + "";
                    String userid = PrefrenceUtils.getStringUser("userId", WeiJiTableActivity.this);
                    String key = c2BHttpRequest.getKey(userid, timeStamp);
                    requestParams.addBodyParameter("FKEY", key);
                    requestParams.addBodyParameter("TIMESTAMP", timeStamp);
                    requestParams.addBodyParameter("USERID", userid);
                    requestParams.addBodyParameter("FID", tableList.getRID()+"");
                    requestParams.addBodyParameter("RESULT", questionArray.toString());
                    // Tag 2 routes the reply to the submit branch of OnResponse.
                    c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appHygiene/formSubmit.do?",requestParams,2);
                }
                break;
        }
    }

    @Override
    public void OnResponse(String response, int tag) {
        // Null responses are ignored for both tags.
        if (response != null) {
            switch (tag) {
                case 1:
                    rsWeijiTable = DataPaser.json2Bean(response, RsWeijiTable.class);
                    if(rsWeijiTable !=null){
                        if((rsWeijiTable.getCode()).equals("101")){
                            //设置答案的状态值，答案后加一个状态值，0代表没有选择
                            setanswerstatus(rsWeijiTable.getData());
                               // Blocks are appended to llyTest in list order, so on-screen order
                               // and index i match the positions used by textlist and inputmap.
                               for (int i = 0; i < rsWeijiTable .getData().size(); i++) {
                                   RsWeijiTable.OptionBean questionInfo = rsWeijiTable .getData().get(i);
                                que_view = LayoutInflater.from(this).inflate(R.layout.minzheng_table, null);
                                TextView que = que_view.findViewById(R.id.tv_question);
                                TextView je_need = que_view.findViewById(R.id.tv_need);
                                LinearLayout ans_lin = (LinearLayout) que_view.findViewById(R.id.ll_answer);
                                // "radio" and "checkbox" get a suffix marking single or multiple
                                // choice; any other type shows the bare name.
                                if(questionInfo.getTYPE().equals("radio")){
                                    que.setText(questionInfo.getNO() + ".\t" + questionInfo.getNAME() + "【单选题】");
                                } else if(questionInfo.getTYPE().equals("checkbox")){
                                    que.setText(questionInfo.getNO() + ".\t" + questionInfo.getNAME() + "【多选题】");
                                }else{
                                    que.setText(questionInfo.getNO() + ".\t" + questionInfo.getNAME());
                                }
                                if(questionInfo.getREQUIRED().equals("Y")){
                                    je_need.setVisibility(View.VISIBLE);
                                }else{
                                    je_need.setVisibility(View.GONE);
                                }
                                textlist2 = new ArrayList<>();
                                // After setanswerstatus the options look like "Yes0,No0,"; split
                                // drops the trailing empty entry, leaving one element per option.
                                String[] answer_split = questionInfo.getVALUE().split(",");//得到一共有几个答案
                                // An empty VALUE still splits into one empty element, so the
                                // emptiness test, not the length, sends a question to the
                                // free-text branch.
                                if (!questionInfo.getVALUE().equals("") && answer_split.length >0) {
                                    for (int j = 0; j < answer_split.length; j++) {
                                        ans_view = LayoutInflater.from(this).inflate(R.layout.answer_layout_item, null);//设置选择项
                                        TextView txt_ans = (TextView) ans_view.findViewById(R.id.tv_menu);
                                        TextView ans = (TextView) ans_view.findViewById(R.id.txt_answer_item);
                                        //区分ABCD
                                        if (j == 0) {
                                            txt_ans.setText("A");
                                        } else if (j == 1) {
                                            txt_ans.setText("B");
                                        } else if (j == 2) {
                                            txt_ans.setText("C");
                                        } else if (j == 3) {
                                            txt_ans.setText("D");
                                        } else if (j == 4) {
                                            txt_ans.setText("E");
                                        } else if (j == 5) {
                                            txt_ans.setText("F");
                                        } else if (j == 6) {
                                            txt_ans.setText("G");
                                        } else if (j == 7) {
                                            txt_ans.setText("H");
                                        } else if (j == 8) {
                                            txt_ans.setText("I");
                                        } else if (j == 9) {
                                            txt_ans.setText("J");
                                        } else if (j == 10) {
                                            txt_ans.setText("K");
                                        } else if (j == 11) {
                                            txt_ans.setText("L");
                                        } else if (j == 12) {
                                            txt_ans.setText("M");
                                        } else if (j == 13) {
                                            txt_ans.setText("N");
                                        } else {
                                            // Past N the letter is computed as 'A' plus the index,
                                            // continuing the same sequence (index 14 gives O).
                                            txt_ans.setText(String.valueOf((char) ('A' + j)));
                                        }
                                        //设置答案选中状态
                                        if(getAnsstate(answer_split[j])==1){
                                            // An option whose digit is 1 is highlighted and marks
                                            // the question as answered.
                                            questionInfo.setQue_state(1);//获取已经选中的答案
                                            txt_ans.setBackgroundResource(R.drawable.shap_red);
                                            txt_ans.setTextColor(getResources().getColor(R.color.white));
                                        }else{
                                            txt_ans.setBackgroundResource(R.drawable.shape_white);
                                            txt_ans.setTextColor(getResources().getColor(R.color.black));
                                        }
                                        textlist2.add(txt_ans);//这个问题的答案的控件添加到集合中
                                        // The shown label is the entry without its last character,
                                        // the state digit.
                                        ans.setText(answer_split[j].substring(0,answer_split[j].length()-1));
                                        LinearLayout lly_answer_size = ans_view.findViewById(R.id.lly_answer_size);
                                        // The listener gets both positions so it can find the
                                        // letter view in textlist and the digit in VALUE.
                                        lly_answer_size.setOnClickListener(new answerItemOnClickListener(i, j, questionInfo, ans));
                                        ans_lin.addView(ans_view);
                                    }
                               }else{
                                et_view = LayoutInflater.from(this).inflate(R.layout.answer_edit_item, null);
                                EditText et_name = et_view.findViewById(R.id.et_name);
                                et_name.setVisibility(View.VISIBLE);
                                    et_name.setHint("请输入"+questionInfo .getNAME());
                                // Stored under the position so that validation and submit can read
                                // this answer back by index.
                                inputmap.put(String.valueOf(i),et_name);
                                ans_lin.addView(et_view);
                               }
                                // Added for free-text questions too, as an empty list, which keeps
                                // textlist aligned with question positions.
                                textlist.add(textlist2);//这个问题的答案控件集合添加到总集合中
                                //问题答案的父控件添加到总体里
                                llyTest.addView(que_view);
                            }
                        }
                    }
                    break;
                case 2:
                    // Submit reply: with code "101" the message is shown, the screen closes and
                    // TableActivity.isRefresh is set; otherwise only the message is shown.
                    BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
                    if(baseModel!=null){
                        if(baseModel.getCode().equals("101")){
                            ToastUtil.showMessage(this,baseModel.getMsg());
                            finish();
                            TableActivity.isRefresh=true;
                        }
                        else{
                            ToastUtil.showMessage(this,baseModel.getMsg());
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 设置状态值，默认为0
     */
    public void setanswerstatus(List<RsWeijiTable.OptionBean> response) {
        // Appends a 0 digit to each option of every choice question and ends the string with a
        // comma, e.g. "Yes,No" becomes "Yes0,No0,"; empty VALUEs stay untouched, so free-text
        // questions keep "".
        for (int i = 0; i < response.size(); i++) {
            RsWeijiTable.OptionBean questionInfo = response.get(i);
            String value = questionInfo.getVALUE();
            String value_last = "";
            if(!TextUtils.isEmpty(value)){
                String[] split = value.split(",");
                for (int j = 0; j < split.length; j++) {
                    value_last += split[j] + "0,";
                }
                questionInfo.setVALUE(value_last);
            }
        }
    }
    /**
     * 拿到答案的状态值
     */
    public int getAnsstate(String answerindex) {
        // Parses the last character as a number, so "Red1" gives 1; a non-digit last character
        // throws NumberFormatException and an empty entry throws from substring.
        int  state=Integer.parseInt((answerindex).substring(answerindex.length()-1,answerindex.length()));
        return state;
    }
    /**
     * 把所有答案重新拼接并保存
     */
    public void setselectvalue(String[] split, RsWeijiTable.OptionBean questionInfo) {
        // Every entry is followed by a comma, including the last, matching the format
        // setanswerstatus produces.
        String value_all="";
            for (int j = 0; j < split.length; j++) {
                value_all+=split[j]+",";
            }
        questionInfo.setVALUE(value_all);
    }
    /**
     * 设置第index位答案的状态值为0/1
     */
    public void setsinglevalue(RsWeijiTable.OptionBean questionInfo, int index, boolean selected) {
        // VALUE is reread on each call, so successive calls, as in the single-choice loop, build
        // on each other's changes.
        String value_answerlist = questionInfo.getVALUE();
        String[] split = value_answerlist.split(",");
        for (int j = 0; j < split.length; j++) {
            if(j==index){

                if (selected) {
                    // Only the last character is replaced, e.g. "Blue0" becomes "Blue1" when
                    // selected, and the list is written back to VALUE; an index beyond the options
                    // leaves VALUE unchanged.
                    split[index] = split[index].substring(0, split[index].length() - 1) + 1;
                } else {
                    split[index] = split[index].substring(0, split[index].length() - 1) + 0;
                }
                setselectvalue(split,questionInfo);
                }

            }
        }

    /**
     * 点击答案代表做出选择
     */
    class answerItemOnClickListener implements View.OnClickListener {
        /**
         * Position of the question in textlist.
         */
        private int questionIndex;
        /**
         * Position of the option in the split VALUE list and in that question's letter list.
         */
        private int answerIndex;
        private RsWeijiTable.OptionBean option;
        private TextView answer;




        public answerItemOnClickListener(int questionIndex, int answerIndex, RsWeijiTable.OptionBean option, TextView answer) {
            this.questionIndex = questionIndex;
            this.answerIndex = answerIndex;
            this.option = option;
            this.answer = answer;
        }

        @Override
        public void onClick(View v) {
            String value = option.getVALUE();
            String[] split = value.split(",");
            // Multiple choice toggles only the tapped option; any other type makes the tapped
            // option the only selected one.
            if(option.getTYPE().equals("checkbox")){//多选
                // This pass leaves que_state set from the last option's digit; the branches below
                // then set it again.
                for (int j=0;j<split.length;j++){//有可能答案中有两个以上已经被选
                    if((getAnsstate(split[j]))==1){
                        option.setQue_state(1);
                    }
                    else{
                        option.setQue_state(0);
                    }
                }
                // split still holds the states from before the tap, so a 0 here means the option
                // is being turned on.
                if((getAnsstate(split[answerIndex]))==0){
                    textlist.get(questionIndex).get(answerIndex).setBackgroundResource(R.drawable.shap_red);
                    textlist.get(questionIndex).get(answerIndex).setTextColor(getResources().getColor(R.color.white));
                    setsinglevalue(option,answerIndex,true);
                    option.setQue_state(1);;
                }else{
                    textlist.get(questionIndex).get(answerIndex).setBackgroundResource(R.drawable.shape_white);
                    textlist.get(questionIndex).get(answerIndex).setTextColor(getResources().getColor(R.color.black));
                    setsinglevalue(option,answerIndex,false);
                    option.setQue_state(0);
                    // After a deselect the question stays answered if any other option is still 1;
                    // e.g. with "A1,B1," tapping A leaves B selected, so que_state ends as 1.
                    for (int j=0;j<split.length;j++){
                        if(j!=answerIndex&&(getAnsstate(split[j]))==1){
                            option.setQue_state(1);
                        }
                    }
                }
            }else{//单选
                // Every option is rewritten: the tapped one gets 1 and is highlighted, all others
                // get 0 and are cleared, so only one digit is 1 and que_state ends as 1.
                for (int j=0;j<split.length;j++){
                    if(j==answerIndex){
                        textlist.get(questionIndex).get(answerIndex).setBackgroundResource(R.drawable.shap_red);
                        textlist.get(questionIndex).get(answerIndex).setTextColor(getResources().getColor(R.color.white));
                        setsinglevalue(option,j,true);
                        option.setQue_state(1);;
                    }else{
                        textlist.get(questionIndex).get(j).setBackgroundResource(R.drawable.shape_white);
                        textlist.get(questionIndex).get(j).setTextColor(getResources().getColor(R.color.black));
                        setsinglevalue(option,j,false);
                        option.setQue_state(1);;
                    }
                }
            }
            }
    }
}
