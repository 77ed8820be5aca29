/*
 * Shows one form as a list of questions and submits the answers. init reads the form passed in the
 * intent under "table", initData loads its questions with request id 1, and OnResponse builds one
 * question view per item into llTable. Option answers are kept inside each question's VALUE
 * string: every comma-separated option carries a trailing 0 or 1 flag that setanswerstatus adds,
 * click listeners flip and onViewClicked reads back. Free-text answers live in EditTexts held in
 * inputmap. Submitting checks the required questions, posts the answers as JSON with request id 2,
 * and closes the screen on success.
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
import com.ch.changhai.vo.RsMinZhengTable.MinZhengTable;
import com.ch.changhai.vo.RsMinZhengTableList;
import com.ch.changhai.vo.RsMinZhengTableList.MinZhengTableList;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers to question i are tracked in parallel places keyed by the same index i: the i-th entry
 * of the response data, the i-th list in textlist and, for free-text questions, inputmap under the
 * key String.valueOf(i).
 */
public class MinZhengTableListActivity extends BaseActivity implements HttpListener {




    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private C2BHttpRequest c2BHttpRequest;
    /**
     * The form chosen by the caller; its RID selects the questions to load and is sent as FID on
     * submit.
     */
    private MinZhengTable minZhengTable;
    private View que_view;
    private View ans_view;
    private View et_view;
    /**
     * Last parsed question list; it is null until the first response, and onViewClicked does
     * nothing while it is null.
     */
    RsMinZhengTableList rsMinZhengTableList;
    /**
     * Option letter labels of the question currently being built; a fresh list is made per
     * question and then added to textlist.
     */
    private ArrayList<TextView> textlist2;
    /**
     * One list of option letter labels per question, in question order.
     */
    private ArrayList<ArrayList<TextView>> textlist = new ArrayList<>();
    /**
     * Free-text inputs keyed by question index as a string; only questions built with an EditText
     * have an entry.
     */
    private Map<String, EditText> inputmap = new HashMap<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_min_zheng_table_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The caller must pass the form under the key "table"; its FORMNAME sets the title and its
        // RID is read when loading and submitting.
        minZhengTable = (MinZhengTable) getIntent().getSerializableExtra("table");
        setTitle(minZhengTable.getFORMNAME());
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // The activity is both context and listener, so the replies to both requests come back
        // through OnResponse with their request ids.
        c2BHttpRequest = new C2BHttpRequest(this,this);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId",this);
        String timeStamp = System.currentTimeMillis()+"";
        // FKEY is computed from the user id and this timestamp, and the same timestamp is sent as
        // TIMESTAMP.
        String fKey = c2BHttpRequest.getKey(userId+"",timeStamp);
        String url  = "http://203.0.113.10:8080/chcloud/appCommInformation/getFormByid?USERID="+userId+"&RID="+minZhengTable.getRID()+"&FKEY="+fKey+"&TIMESTAMP="+timeStamp;

        // Request id 1 routes the reply to the form-building branch of OnResponse.
        c2BHttpRequest.getHttpResponse(url,1);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Click handler for one option row; questionIndex picks the label list in textlist, and
     * answerIndex picks the option both in that list and among the question's VALUE flags.
     */
    class answerItemOnClickListener implements View.OnClickListener {
        private int questionIndex,answerIndex;
        private MinZhengTableList minZhengTable;
        private TextView answer;

        /**
         * 构造器
         */
        public answerItemOnClickListener(int questionIndex, int answerIndex, MinZhengTableList minZhengTable,TextView answer) {
            this.questionIndex = questionIndex;
            this.answerIndex = answerIndex;
            this.minZhengTable = minZhengTable;
            this.answer =answer;
        }

        @Override
        public void onClick(View v) {
            // Split before any change, so split holds the flags from before this click; the
            // checkbox branch reads it to decide whether the tap selects or deselects.
            String[] split = minZhengTable.getVALUE().split(",");
            // Multi-choice toggles only the tapped option; every other type is handled as single
            // choice.
            if(minZhengTable.getTYPE().equals("checkbox")){
                // Flag 0 means unselected, so the tap selects it; for example "No0" becomes "No1"
                // and its label turns red with white text.
                if(getAnsstate(split[answerIndex])==0){
                    textlist.get(questionIndex).get(answerIndex).setBackgroundResource(R.drawable.shap_red);
                    textlist.get(questionIndex).get(answerIndex).setTextColor(getResources().getColor(R.color.white));
                    setsinglevalue(minZhengTable,answerIndex,true);
                    minZhengTable.setQue_state(1);
                }else{
                    textlist.get(questionIndex).get(answerIndex).setBackgroundResource(R.drawable.shape_white);
                    textlist.get(questionIndex).get(answerIndex).setTextColor(getResources().getColor(R.color.black));

                    setsinglevalue(minZhengTable,answerIndex,false);
                    minZhengTable.setQue_state(0);
                }
                //有任一选项被选中即视为已作答
                String[] current = minZhengTable.getVALUE().split(",");
                minZhengTable.setQue_state(0);
                for (int i = 0; i < current.length; i++) {
                    if(getAnsstate(current[i])==1){
                        minZhengTable.setQue_state(1);
                        break;
                    }
                }
            }else{
                // Single choice walks every option, setting the tapped one to 1 and all others to
                // 0, so at most one flag is 1; que_state becomes 1 in either case.
                for (int i = 0; i < split.length; i++) {
                    if(i==answerIndex){
                        textlist.get(questionIndex).get(answerIndex).setBackgroundResource(R.drawable.shap_red);
                        textlist.get(questionIndex).get(answerIndex).setTextColor(getResources().getColor(R.color.white));
                        setsinglevalue(minZhengTable,answerIndex,true);
                        minZhengTable.setQue_state(1);
                    }else{
                        textlist.get(questionIndex).get(i).setBackgroundResource(R.drawable.shape_white);
                        textlist.get(questionIndex).get(i).setTextColor(getResources().getColor(R.color.black));
                        setsinglevalue(minZhengTable,i,false);
                        minZhengTable.setQue_state(1);
                    }
                }
            }

        }
    }

    /**
     * Reached through the generated binding, which wraps this handler in a debouncing click
     * listener.
     */
    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                boolean isSubmit=true;
                // Nothing happens until a question list with code "101" and non-null data has
                // loaded.
                if(rsMinZhengTableList == null || !"101".equals(rsMinZhengTableList.getCode()) || rsMinZhengTableList.getData() == null){
                    break;
                }
                //判断必答项有没有填写
                for(int i=0;i<rsMinZhengTableList.getData().size();i++){
                    MinZhengTableList minZhengTableList = rsMinZhengTableList.getData().get(i);
                    if(minZhengTableList.getREQUIRED().equals("Y")){
                        if(minZhengTableList.getVALUE().equals("")){
                            // Relies on an inputmap entry for this index, which OnResponse adds
                            // for every question whose VALUE is empty.
                            if(TextUtils.isEmpty(inputmap.get(String.valueOf(i)).getText().toString())){
                                Toast.makeText(getApplicationContext(),"您第"+(i+1)+"题没有填写答案",Toast.LENGTH_SHORT).show();
                                isSubmit = false;
                                break;
                            }
                        }else{
                            if(minZhengTableList.getQue_state()==0){
                                Toast.makeText(getApplicationContext(),"您第"+(i+1)+"题没有选择",Toast.LENGTH_SHORT).show();
                                isSubmit = false;
                                break;
                            }
                        }

                    }
                }
                // Builds one VALUE and RID object per question in order, including optional
                // unanswered ones, which send an empty VALUE.
                if(isSubmit){
                    JSONArray jsonArray = new JSONArray();
                    for(int i=0;i<rsMinZhengTableList.getData().size();i++){
                        MinZhengTableList minZhengTableList = rsMinZhengTableList.getData().get(i);
                        JSONObject jsonObject = new JSONObject();
                        String value ="";
                        String rid="";
                        if(!(minZhengTableList.getVALUE().equals(""))){
                            // Joins the text of each option whose flag is 1 with the flag
                            // character removed; for example "Yes1,No0,Maybe1," gives "Yes,Maybe".
                            String[] split = minZhengTableList.getVALUE().split(",");
                            for (int j=0;j<split.length;j++){
                                if(getAnsstate(split[j])==1){
                                    try{
                                        if(value.length()==0){
                                            value = value+split[j].substring(0,split[j].length()-1);
                                        }else{
                                            value = value+","+split[j].substring(0,split[j].length()-1);
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                                // rid is set once per option, so it holds the question's RID
                                // whenever VALUE has at least one option.
                                rid = minZhengTableList.getRID()+"";
                            }
                        }else{
                            // Free-text answer; an empty field leaves value as the empty string.
                            EditText editText  = inputmap.get(String.valueOf(i));
                            String content = editText.getText().toString();
                            if(!TextUtils.isEmpty(content)){
                                value = content;
                            }
                            rid = minZhengTableList.getRID()+"";
                        }

                        try {
                            jsonObject.put("VALUE",value);
                            jsonObject.put("RID",rid);
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    RequestParams requestParams = new RequestParams();
                    String timeStamp = System.currentTimeMillis()+"";
                    String userId = PrefrenceUtils.getStringUser("userId",this);
                    // A fresh timestamp and key are made for the post, separate from the ones used
                    // when loading.
                    String fKey = c2BHttpRequest.getKey(userId,timeStamp);
                    requestParams.addBodyParameter("FKEY",fKey);
                    requestParams.addBodyParameter("TIMESTAMP",timeStamp);
                    requestParams.addBodyParameter("USERID",userId);
                    // FID is the form's RID and RESULT is the JSON array as text, for example
                    // [{"VALUE":"Yes,Maybe","RID":"12"}].
                    requestParams.addBodyParameter("FID",minZhengTable.getRID()+"");
                    requestParams.addBodyParameter("RESULT",jsonArray.toString());

                    // Request id 2 routes the reply to the submit branch of OnResponse.
                    c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appHygiene/formSubmit.do?",requestParams,2);
                }
                break;
        }
    }

    @Override
    public void OnResponse(String result, int reqid) {
        switch (reqid){
            case 1:
                // A null result returns before parsing; a failed parse leaves rsMinZhengTableList
                // null, so a later submit tap does nothing.
                if (result == null) return;
                 rsMinZhengTableList = DataPaser.json2Bean(result, RsMinZhengTableList.class);
                if(rsMinZhengTableList == null) return;
                if(rsMinZhengTableList.getCode().equals("101")){

                    // Must run before the views are built: it appends the 0 flag to every option,
                    // and both the shown option text and getAnsstate depend on that last
                    // character.
                    setanswerstatus(rsMinZhengTableList.getData());
                    // llTable is only appended to here and is never cleared.
                    for (int i=0; i <rsMinZhengTableList.getData().size();i++){
                        MinZhengTableList minZhengTableList = rsMinZhengTableList.getData().get(i);
                        que_view = LayoutInflater.from(this).inflate(R.layout.minzheng_table,null);
                        TextView tv_question = (TextView) que_view.findViewById(R.id.tv_question);
                        TextView tv_need = (TextView) que_view.findViewById(R.id.tv_need);
                        LinearLayout ll_answer = (LinearLayout) que_view.findViewById(R.id.ll_answer);
                        // Types "radio" and "checkbox" get a label suffix; other types show only
                        // the number and name.
                        if(minZhengTableList.getTYPE().equals("radio")){
                            tv_question.setText(minZhengTableList.getNO()+".\t"+minZhengTableList.getNAME()+"【单选题】");
                        }else if(minZhengTableList.getTYPE().equals("checkbox")){
                            tv_question.setText(minZhengTableList.getNO()+".\t"+minZhengTableList.getNAME()+"【多选题】");
                        }else{
                            tv_question.setText(minZhengTableList.getNO()+".\t"+minZhengTableList.getNAME());
                        }

                        if(minZhengTableList.getREQUIRED().equals("Y")){
                            tv_need.setVisibility(View.VISIBLE);
                        }else{
                            tv_need.setVisibility(View.GONE);
                        }
                         textlist2 = new ArrayList<>();
                        String[] split = minZhengTableList.getVALUE().split(",");
                        // A non-empty VALUE gives an option question with one row per
                        // comma-separated option; otherwise the question gets a single EditText.
                        if(!(minZhengTableList.getVALUE()).equals("")&&split.length>0){
                            for (int j = 0; j <split.length;j++){
                                ans_view = LayoutInflater.from(this).inflate(R.layout.answer_layout_item,null);
                                TextView tv_menu = (TextView) ans_view.findViewById(R.id.tv_menu);
                                TextView txt_answer_item = (TextView) ans_view.findViewById(R.id.txt_answer_item);
                                // Letters A to N are set one by one and later indices use 'A'+j,
                                // which continues the same sequence, so j = 14 gives O.
                                if(j ==0){
                                    tv_menu.setText("A");
                                }else if(j ==1){
                                    tv_menu.setText("B");
                                }else if(j ==2){
                                    tv_menu.setText("C");
                                }else if(j ==3){
                                    tv_menu.setText("D");
                                }else if(j ==4){
                                    tv_menu.setText("E");
                                }else if(j ==5){
                                    tv_menu.setText("F");
                                }else if(j ==6){
                                    tv_menu.setText("G");
                                }else if(j ==7){
                                    tv_menu.setText("H");
                                }else if(j ==8){
                                    tv_menu.setText("I");
                                }else if(j ==9){
                                    tv_menu.setText("J");
                                }else if(j ==10){
                                    tv_menu.setText("K");
                                }else if(j ==11){
                                    tv_menu.setText("L");
                                }else if(j ==12){
                                    tv_menu.setText("M");
                                }else if(j ==13){
                                    tv_menu.setText("N");
                                }else {
                                    tv_menu.setText(String.valueOf((char)('A'+j)));
                                }
                                // Right after setanswerstatus every flag is 0, so in this pass
                                // each label starts white with black text.
                                if(getAnsstate(split[j])==1){
                                    minZhengTableList.setQue_state(1);
                                    tv_menu.setBackgroundResource(R.drawable.shap_red);
                                    tv_menu.setTextColor(getResources().getColor(R.color.white));
                                }else{
                                    tv_menu.setBackgroundResource(R.drawable.shape_white);
                                    tv_menu.setTextColor(getResources().getColor(R.color.black));
                                }
                                textlist2.add(tv_menu);
                                // Shows the option text without its trailing flag, so "Yes0" is
                                // shown as "Yes".
                                txt_answer_item.setText(split[j].substring(0, split[j].length() - 1));

                                LinearLayout lly_answer_size = (LinearLayout) ans_view.findViewById(R.id.lly_answer_size);
                                // The whole row is the click target and carries question index i
                                // and option index j.
                                lly_answer_size.setOnClickListener(new answerItemOnClickListener(i,j,minZhengTableList,txt_answer_item));

                                ll_answer.addView(ans_view);
                            }}else {
                            et_view = LayoutInflater.from(this).inflate(R.layout.answer_edit_item,null);
                            EditText et_name = (EditText) et_view.findViewById(R.id.et_name);
                            et_name.setVisibility(View.VISIBLE);
                            et_name.setHint("请输入"+minZhengTableList.getNAME());
                            // Keyed by question index so onViewClicked finds this field with the
                            // same i.
                            inputmap.put(String.valueOf(i),et_name);
                            ll_answer.addView(et_view);
                        }
                        // Added for every question, free-text ones included with an empty list, so
                        // textlist.get(i) matches data index i.
                        textlist.add(textlist2);
                        llTable.addView(que_view);
                    }
                }
                break;
            case 2:
                if (result == null) return;
                BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                if(baseModel !=null){
                    // On code "101" the message is shown, the screen closes and
                    // MinZhengTableActivity.isRefresh is set to true; any other code only shows
                    // the message.
                    if(baseModel.getCode().equals("101")){
                        Toast.makeText(this,baseModel.getMsg(),Toast.LENGTH_SHORT).show();
                        finish();
                        MinZhengTableActivity.isRefresh = true;
                    }else{
                        Toast.makeText(this,baseModel.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Appends the unselected flag 0 to every option of each non-empty VALUE and leaves a trailing
     * comma, so "Yes,No" becomes "Yes0,No0,"; empty values stay empty, which keeps free-text
     * questions recognizable.
     */
    public void setanswerstatus(List<MinZhengTableList> data){
        for(int i = 0;i < data.size();i++){
            MinZhengTableList minZhengTableList = data.get(i);
            String value = minZhengTableList.getVALUE();
            if(!(TextUtils.isEmpty(value))){
                String [] values = value.split(",");
                String str="";
                for(int j=0;j<values.length;j++){
                    str=str+values[j]+"0,";
                }
                minZhengTableList.setVALUE(str);
            }
        }
    }

    /**
    * @Description: 获取选项状态值
    */
    public int getAnsstate(String str){
        // Reads the last character as the flag digit, so "No1" gives 1; a last character that is
        // not a digit throws NumberFormatException.
        return Integer.parseInt(str.substring(str.length()-1,str.length()));

    }

    /**
     * Rejoins the options with a comma after each one, the same trailing-comma format
     * setanswerstatus produces.
     */
    public void setselectvalue(String[] str,MinZhengTableList minZhengTableList){
        String val = "";
        for(int i = 0; i < str.length; i++){
            val = val+str[i]+",";
            }
        minZhengTableList.setVALUE(val);
    }

    /**
     * Rewrites only the flag of the option at index, so "Yes0,No0," with index 1 and selected true
     * becomes "Yes0,No1,"; an index outside the options leaves VALUE unchanged.
     */
    public void setsinglevalue(MinZhengTableList minZhengTableList,int index,boolean selected){
        String[] values = minZhengTableList.getVALUE().split(",");
        for(int i = 0;i<values.length;i++){
            if(i==index){
                if(selected){
                    values[index] = values[index].substring(0,values[index].length()-1)+"1";
                }else{
                    values[index] = values[index].substring(0,values[index].length()-1)+"0";
                }
                setselectvalue(values,minZhengTableList);
            }
        }
    }



}
