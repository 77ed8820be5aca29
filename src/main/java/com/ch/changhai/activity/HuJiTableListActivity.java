/*
 * Loads one form by id, shows it as a list of questions and posts the answers back. init reads the
 * form summary from the intent and creates the request helper, and initData sends a GET whose
 * reply, with flag 1, builds one view per question: choice questions get lettered option rows and
 * text questions get an edit box. Whether each option is selected is kept inside the question's
 * VALUE string as a trailing 0/1 digit, and clicks rewrite that digit and restyle the letter.
 * Commit checks the required questions, turns the digits back into answer text and posts the
 * result, whose reply comes back with flag 2.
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
import com.ch.changhai.vo.RsHuJiBean;
import com.ch.changhai.vo.RsHuJiVO;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HuJiTableListActivity extends BaseActivity implements HttpListener{

    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private RsHuJiVO.HuJiTable huJiTable;
    private C2BHttpRequest c2BHttpRequest;
    private View que_view,ans_view,et_view;//对应题目布局及答案布局
    /**
     * One inner list per question, in data order, holding the letter TextViews of its options;
     * text questions add an empty list, so index i here matches index i in the data and the click
     * listener can look views up by question and option index.
     */
    private ArrayList<ArrayList<TextView>> textlist=new ArrayList<ArrayList<TextView>>();//答案集
    private ArrayList<TextView> textlist2;//存储每题TextView答案
    /**
     * Edit boxes of text questions, keyed by the question's index as a string, and read back on
     * commit.
     */
    private Map<String,EditText> inputmap=new HashMap<>();//输入框内容集合
    /**
     * Parsed form from the flag-1 reply; null until that reply arrives, and commit does nothing
     * while it is null or its code is not "101".
     */
    RsHuJiBean rsHuJiBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_hu_ji_table_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The caller must pass the serialized form summary under "table"; its name becomes the
        // title and its RID identifies the form for both the fetch and the submit.
        huJiTable = (RsHuJiVO.HuJiTable) getIntent().getSerializableExtra("table");
        setTitle(huJiTable.getFORMNAME());
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // This activity is the listener, so both replies arrive in OnResponse, told apart by the
        // flag passed with each request.
        c2BHttpRequest= new C2BHttpRequest(this,this);
    }



    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        String userId= PrefrenceUtils.getStringUser("userId",this);
        String time=System.currentTimeMillis()+"";
        // The key is built from the user id and the same timestamp sent with the request; the
        // submit builds a fresh key the same way.
        String key=c2BHttpRequest.getKey(userId+"",time);
        String url="http://203.0.113.13:8080/chcloud/appCommInformation/getFormByid?USERID="+userId+"&RID="+huJiTable.getRID()+"&FKEY="+
                key+"&TIMESTAMP="+ time;
       c2BHttpRequest.getHttpResponse(url,1);
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_commit:
                // Ignores the click until a form with code "101" and a data list has been loaded.
                if(rsHuJiBean==null||rsHuJiBean.getData()==null||!"101".equals(rsHuJiBean.getCode())){
                    break;
                }
                boolean isSubmit=true;//默认判断题目都已选择，如果未选择就修改为false
                for(int i=0;i<rsHuJiBean.getData().size();i++){
                    RsHuJiBean.HuJiTableList huJiTableList=rsHuJiBean.getData().get(i);
                    // Only required questions are checked, and the loop stops at the first
                    // unanswered one, so only one toast is shown.
                    if(huJiTableList.getREQUIRED().equals("Y")){//如果为true是必填项，需判断此题是否选择了答案
                        //Y表名必填
                        if(!TextUtils.isEmpty(huJiTableList.getVALUE())){
                            // Que_state is set to 1 by the build step or the click listener once
                            // an option is marked selected, and set back to 0 when the last
                            // checkbox is cleared.
                            if(huJiTableList.getQue_state()==0){//如果未选择答案
                                Toast.makeText(getApplicationContext(),"您第"+(i+1)+"题没有选择",Toast.LENGTH_SHORT).show();
                                isSubmit=false;
                                break;
                            }
                        }else {//如果是输入框
                            // Every text question has an entry under its index, put there when its
                            // view was built.
                            String answer=inputmap.get(String.valueOf(i)).getText().toString();
                            if(TextUtils.isEmpty(answer)){
                                Toast.makeText(getApplicationContext(),"您第"+(i+1)+"题没有填写答案",Toast.LENGTH_SHORT).show();
                                isSubmit=false;
                                break;
                            }
                        }

                    }
                }
                if(isSubmit){//如果都选择
                    JSONArray jsonArray=new JSONArray();
                    for(int i=0;i<rsHuJiBean.getData().size();i++){
                        RsHuJiBean.HuJiTableList huJiTableList=rsHuJiBean.getData().get(i);
                        JSONObject object=new JSONObject();
                        String value="";String rid="";
                        if(!TextUtils.isEmpty(huJiTableList.getVALUE())){//如果不是输入框的
                            // Each part is option text followed by its 0/1 digit; selected parts
                            // lose the digit and are joined with commas, so "Yes1,No0,Maybe1,"
                            // yields "Yes,Maybe".
                            String[] str_answer=huJiTableList.getVALUE().split(",");
                            for(int k=0;k<str_answer.length;k++){
                                int choice=getAnsstate(str_answer[k]);
                                if(choice==1){//如果选择了此答案
                                    try {
                                        if(value.length()==0){
                                            value=value+str_answer[k].substring(0, str_answer[k].length() - 1);
                                        }else {
                                            value=value+","+str_answer[k].substring(0, str_answer[k].length() - 1);
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                                rid=huJiTableList.getRID()+"";
                            }
                        }else {
                            String inputanswer=inputmap.get(String.valueOf(i)).getText().toString();
                            if(!TextUtils.isEmpty(inputanswer)){
                                value=inputanswer;
                            }
                            rid=huJiTableList.getRID()+"";
                        }
                        // Each question yields one {VALUE, RID} entry in data order, with VALUE
                        // empty when nothing was chosen or typed.
                        try {
                            object.put("VALUE",value);
                            object.put("RID",rid);
                            jsonArray.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    RequestParams params = new RequestParams();
                    String time=System.currentTimeMillis()+"";
                    String userId= PrefrenceUtils.getStringUser("userId",this);
                    String key=c2BHttpRequest.getKey(userId, time);
                    params.addBodyParameter("FKEY",key);
                    params.addBodyParameter("TIMESTAMP",time);
                    params.addBodyParameter("USERID",userId);
                    // FID names the form, while RESULT carries the per-question array built above.
                    params.addBodyParameter("FID",huJiTable.getRID()+"");//表的rid
                    params.addBodyParameter("RESULT",jsonArray.toString());
                    c2BHttpRequest.postHttpResponse("http://203.0.113.13:8080/chcloud/appHygiene/formSubmit.do?",params,2);

                }
                break;
        }
    }

    @Override
    public void OnResponse(String result, int flag) {
        // A null reply is dropped for both flags.
        if(result==null){
            return;
        }
        switch (flag){
            case 1:
                rsHuJiBean= DataPaser.json2Bean(result, RsHuJiBean.class);
                if(rsHuJiBean!=null&&rsHuJiBean.getCode().equals("101")){
                    // Must run before the views are built: it appends the 0 state digit that
                    // getAnsstate, the option labels and all later rewrites expect.
                    setanswerstatus(rsHuJiBean.getData());
                    for(int i=0;i<rsHuJiBean.getData().size();i++){
                        final RsHuJiBean.HuJiTableList huJiTableList=rsHuJiBean.getData().get(i);
                        que_view= LayoutInflater.from(this).inflate(R.layout.minzheng_table,null);//填充进View对象
                        TextView txt_question=(TextView)que_view.findViewById(R.id.tv_question);
                        TextView txt_need=(TextView)que_view.findViewById(R.id.tv_need);
                        LinearLayout lly_answer=(LinearLayout)que_view.findViewById(R.id.ll_answer);
                        // The type only changes the question label here; the click listener treats
                        // any type other than "checkbox" as single choice.
                        if(huJiTableList.getTYPE().equals("radio")){
                            txt_question.setText(huJiTableList.getNO()+".\t"+huJiTableList.getNAME()+"【单选题】");
                        }else if(huJiTableList.getTYPE().equals("checkbox")){
                            txt_question.setText(huJiTableList.getNO()+".\t"+huJiTableList.getNAME()+"【多选题】");
                        }else {
                            txt_question.setText(huJiTableList.getNO()+".\t"+huJiTableList.getNAME());
                        }
                        if(huJiTableList.getREQUIRED().equals("Y")){//Y表示必填
                            txt_need.setVisibility(View.VISIBLE);
                        }else {
                            txt_need.setVisibility(View.GONE);
                        }
                        textlist2=new ArrayList<TextView>();
                        // A non-empty VALUE means a choice question with one row per
                        // comma-separated option; an empty one means a free-text answer.
                        if(!TextUtils.isEmpty(huJiTableList.getVALUE())){//如果答案不为空，生成答案布局
                            String[] answer=huJiTableList.getVALUE().split(",");
                            for(int j=0;j<answer.length;j++){
                                ans_view= LayoutInflater.from(this).inflate(R.layout.answer_layout_item,null);//答案填充进View对象
                                final TextView txt_menu=(TextView)ans_view.findViewById(R.id.tv_menu);
                                final TextView txt_answer=(TextView)ans_view.findViewById(R.id.txt_answer_item);
                                // Options are lettered by position; past index 13 the letter is
                                // computed as 'A'+j, so index 14 gets "O".
                                if(j==0){
                                    txt_menu.setText("A");
                                }else if(j==1){
                                    txt_menu.setText("B");
                                }else if(j==2){
                                    txt_menu.setText("C");
                                }else if(j==3){
                                    txt_menu.setText("D");
                                }else if(j==4){
                                    txt_menu.setText("E");
                                }else if(j==5){
                                    txt_menu.setText("F");
                                }else if(j==6){
                                    txt_menu.setText("G");
                                }else if(j==7){
                                    txt_menu.setText("H");
                                }else if(j==8){
                                    txt_menu.setText("I");
                                }else if(j==9){
                                    txt_menu.setText("J");
                                }else if(j==10){
                                    txt_menu.setText("K");
                                }else if(j==11){
                                    txt_menu.setText("L");
                                }else if(j==12){
                                    txt_menu.setText("M");
                                }else if(j==13){
                                    txt_menu.setText("N");
                                }else {
                                    txt_menu.setText(String.valueOf((char)('A'+j)));
                                }
                                //根据答案的选中状态设置样式
                                int select=getAnsstate(answer[j]);
                                if(select==1){
                                    huJiTableList.setQue_state(1);
                                    txt_menu.setBackgroundResource(R.drawable.shap_red);
                                    txt_menu.setTextColor(getResources().getColor(R.color.white));
                                }else {
                                    txt_menu.setBackgroundResource(R.drawable.shape_white);
                                    txt_menu.setTextColor(getResources().getColor(R.color.black));
                                }
                                textlist2.add(txt_menu);
                                // The shown text drops the trailing state digit, e.g. "Yes0" is
                                // shown as "Yes".
                                txt_answer.setText(answer[j].substring(0, answer[j].length() - 1));
                                LinearLayout lly_answer_size=(LinearLayout) ans_view.findViewById(R.id.lly_answer_size);
                                // The listener gets the question index and option index so it can
                                // find this letter in textlist and rewrite this option's digit.
                                lly_answer_size.setOnClickListener(new answerItemOnClickListener(i,j,huJiTableList, txt_answer));
                                lly_answer.addView(ans_view);
                            }
                        }else {//如果为空，提供输入框
                            et_view= LayoutInflater.from(this).inflate(R.layout.answer_edit_item,null);//答案填充进View对象
                            EditText ed_answer=(EditText)et_view.findViewById(R.id.et_name);
                            ed_answer.setVisibility(View.VISIBLE);
                            ed_answer.setHint("请输入"+huJiTableList.getNAME());
                            // The key is the question's position, matching the lookup done on
                            // commit.
                            inputmap.put(String.valueOf(i),ed_answer);
                            lly_answer.addView(et_view);
                        }
                        // Added for every question, including text ones, to keep textlist aligned
                        // with the data list.
                        textlist.add(textlist2);
                        llTable.addView(que_view);//添加问题及答案视图
                    }
                }
                break;
            case 2:
                BaseModel baseModel=DataPaser.json2Bean(result,BaseModel.class);
                if(baseModel!=null){
                    // On "101" the server message is shown, the screen closes and
                    // HuJiTableActivity.isRefresh is set; any other code only shows the message.
                    if(baseModel.getCode().equals("101")){
                        Toast.makeText(this,baseModel.getMsg(),Toast.LENGTH_SHORT).show();
                        finish();
                        HuJiTableActivity.isRefresh=true;
                    }else {
                        Toast.makeText(this,baseModel.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


    /**
     * Appends a 0 digit to every comma-separated option and ends with a comma, so "Yes,No" becomes
     * "Yes0,No0,"; split(",") drops that trailing empty part later. Questions with an empty VALUE
     * are left alone.
     */
    public void setanswerstatus(List<RsHuJiBean.HuJiTableList> list){//所有结果都为0
        for(int i=0;i<list.size();i++){
            RsHuJiBean.HuJiTableList huJiTableList=list.get(i);
            String str_value=huJiTableList.getVALUE();
            if(!TextUtils.isEmpty(str_value)){
                String answer[]=str_value.split(",");
                String str="";
                for(int n=0;n<answer.length;n++){
                    str+=answer[n]+0+",";
                }
                huJiTableList.setVALUE(str);
            }
        }
    }

    /**
     * Reads the last character as the state, e.g. "No1" gives 1; the string must end in a digit,
     * or parseInt throws.
     */
    public int getAnsstate(String str){//判断是否选中
        int select=Integer.parseInt(str.substring(str.length() - 1, str.length()));//0表示未选中，1表示选中
        return select;
    }

    /**
     * Click handler for one option row, bound to question index i, option index j and the
     * question's data row.
     */
    class answerItemOnClickListener implements View.OnClickListener {
        private RsHuJiBean.HuJiTableList huJiTable;
        private int i,j;
        private TextView answer;
        public answerItemOnClickListener(int i,int j,RsHuJiBean.HuJiTableList huJiTable,TextView answer){
            this.i=i;
            this.j=j;
            this.huJiTable=huJiTable;
            this.answer=answer;

        }

        @Override
        public void onClick(View v) {
            if(TextUtils.isEmpty(huJiTable.getVALUE())){
                return;
            }
            // Split once before any change, so the state checks below see the digits as they were
            // at the moment of the click.
            String[] str=huJiTable.getVALUE().split(",");
            if(huJiTable.getTYPE().equals("checkbox")){//多选题
                for(int k=0;k<str.length;k++){
                    int choicestatus=getAnsstate(str[k]);
                    if(choicestatus==1){//最后一个数字为1表示选中，0表示未选中
                        huJiTable.setQue_state(1);
                    }else {
                        huJiTable.setQue_state(0);
                    }
                }
                // Checkbox clicks toggle only option j, leaving the other options as they are.
                int select=getAnsstate(str[j]);
                if(select==0){//点击未选中状态，切换为选中
                    textlist.get(i).get(j).setBackgroundResource(R.drawable.shap_red);
                    textlist.get(i).get(j).setTextColor(getResources().getColor(R.color.white));
                    setsinglevalue(huJiTable,j,true);
                    huJiTable.setQue_state(1);

                }else {//点击选中状态，切换为未选中
                    textlist.get(i).get(j).setBackgroundResource(R.drawable.shape_white);
                    textlist.get(i).get(j).setTextColor(getResources().getColor(R.color.black));
                    setsinglevalue(huJiTable,j,false);
                    // The question stays answered if any other option is still selected, using the
                    // pre-click digits with j excluded; e.g. with "A1,B1," clearing A leaves state
                    // 1 because B is still 1.
                    int state=0;
                    for(int k=0;k<str.length;k++){
                        if(k!=j&&getAnsstate(str[k])==1){
                            state=1;
                        }
                    }
                    huJiTable.setQue_state(state);
                }
            }else {//单选题
                // Single choice: option j is marked selected and every other option of the
                // question is cleared, so exactly one digit is 1 afterwards.
                for(int k=0;k<str.length;k++){
                    if(k==j){
                        textlist.get(i).get(j).setBackgroundResource(R.drawable.shap_red);
                        textlist.get(i).get(j).setTextColor(getResources().getColor(R.color.white));
                        setsinglevalue(huJiTable,k,true);
                        huJiTable.setQue_state(1);
                    }else {
                        textlist.get(i).get(k).setBackgroundResource(R.drawable.shape_white);
                        textlist.get(i).get(k).setTextColor(getResources().getColor(R.color.black));
                        setsinglevalue(huJiTable,k,false);
                        huJiTable.setQue_state(1);
                    }
                }
            }

        }
    }

    /**
     * Joins the parts back with a trailing comma, the same format setanswerstatus produces.
     */
    public void setselectvalue(String[] answer,RsHuJiBean.HuJiTableList huJiTableList){//修改结果值，保存
        String str="";
        for(int m=0;m<answer.length;m++){
            str+=answer[m]+",";
        }
        huJiTableList.setVALUE(str);
    }
    //将第j个答案的末位状态改为1（选中）或0（未选中）并保存
    public void setsinglevalue(RsHuJiBean.HuJiTableList huJiTableList,int j,boolean selected){
        if(TextUtils.isEmpty(huJiTableList.getVALUE())){
            return;
        }
        // Only part j is rewritten before the whole string is stored back; a j past the last part
        // changes nothing.
        String[] answer=huJiTableList.getVALUE().split(",");
        for(int m=0;m<answer.length;m++){
            if(m==j){
                if(selected){
                    answer[j]=answer[j].substring(0, answer[j].length() - 1)+1;
                }else {
                    answer[j]=answer[j].substring(0, answer[j].length() - 1)+0;
                }
                setselectvalue(answer,huJiTableList);
            }
        }

    }
}
