/*
 * Shows a read-only view of one submitted form. It reads a serialized form record from the
 * launching Intent, requests that record's questions and answers over HTTP, and builds one
 * inflated question view per item into llyTest. initData depends on init, because it reads the
 * record and the request helper that init sets up. The reply comes back through OnResponse, since
 * this activity is the HttpListener given to the helper. Choice questions get one lettered row per
 * option, with chosen options highlighted; other questions show the stored answer as the hint of a
 * disabled text field.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsZWTable;
import com.ch.changhai.vo.RsZWTableDetail;

import java.util.Arrays;
import java.util.List;

public class MyZWTableDetailActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lly_test)
    LinearLayout llyTest;

    /**
     * Set in init from the "data" extra; its RID, DATE and FID identify which record the detail
     * request asks for.
     */
    RsZWTable.ZWTableBean zwTableBean;
    /**
     * Each holds only the most recently inflated view and is reassigned for every question or
     * option, so none of them keeps state between rows.
     */
    private View que_view,et_view,ans_view;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_zwtable_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        //获取数据
    zwTableBean = (RsZWTable.ZWTableBean)getIntent().getSerializableExtra("data");
        //title名称
        setTitle(zwTableBean.getFORMNAME());
        //返回按钮事件
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The activity serves as both context and listener, so the reply to request code 1 arrives
        // in OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timeStamp = System.currentTimeMillis() + "";
        // The key is computed from the user id and this timestamp, and the same timestamp is sent
        // as TIMESTAMP, so both values must come from this one call.
        String fKey = c2BHttpRequest.getKey(userId + "", timeStamp);
        String url = "http://203.0.113.10:8080/chcloud/appHygiene/myFormListDetail"+"?USERID="+userId+"&RID="+zwTableBean.getRID()+"&DATE="+zwTableBean.getDATE()+"&FID="+zwTableBean.getFID()+"&FKEY="+fKey+"&TIMESTAMP="+timeStamp;
        // OnResponse does not look at the request code, so any reply is treated as this detail
        // list.
        c2BHttpRequest.getHttpResponse(url,1);
    }

    @Override
    protected void initEvent() {

    }

    //解析数据

    @Override
    public void OnResponse(String response, int requestCode) {
        // A null reply builds nothing, and the screen stays empty apart from the title.
        if (response != null) {
                RsZWTableDetail rsZWTableDetail = DataPaser.json2Bean(response, RsZWTableDetail.class);
                // Only code "101" counts as success; unparsable JSON gives a null bean, and any
                // other code leaves the screen unchanged. Rows are appended without clearing
                // llyTest, so each successful reply adds to what is already shown.
                if (rsZWTableDetail!=null&&rsZWTableDetail.getCode().equals("101")){
                for (int i =0;i<rsZWTableDetail.getData().size();i++){
                    final RsZWTableDetail.ZWTableDetail data= rsZWTableDetail.getData().get(i);
                    //问题view
                    que_view = LayoutInflater.from(this).inflate(R.layout.minzheng_table, null);
                    /*问题*/
                    TextView tv_question= que_view.findViewById(R.id.tv_question);
                    /*必答标签*/
                    TextView tv_need= que_view.findViewById(R.id.tv_need);
                    // Collects the answer rows for this question only; it is attached to the
                    // question view, which goes into llyTest at the end of the loop.
                    LinearLayout ll_answer=que_view.findViewById(R.id.ll_answer);
                    /*问题类型：单选/多选/问答*/
                    if (data.getTYPE().equals("radio")){
                        //单选
                        tv_question.setText(data.getNO()+".\t"+data.getNAME()+"【单选题】");
                    }else if(data.getTYPE().equals("checkbox")){
                        //多选
                        tv_question.setText(data.getNO()+".\t"+data.getNAME()+"【多选题】");
                    }else {
                        //问答题
                        tv_question.setText(data.getNO()+".\t"+data.getNAME());
                    }
                    //是否必填
                    if (data.getREQUIRED().equals("Y")){
                        tv_need.setVisibility(View.VISIBLE);
                    }else {
                        tv_need.setVisibility(View.GONE);
                    }
                    //答案内容
                    String[] an=data.getVALUE().split(",");
                    // VALUE holds the comma-separated options and ANSWERVALUE the comma-separated
                    // chosen ones. For example, VALUE "Red,Blue,Green" with ANSWERVALUE "Blue"
                    // gives rows A, B and C, with only B highlighted. Matching uses exact string
                    // equality per item, so "Red, Blue" yields " Blue" with a leading space.
                    String  sanswervalue= data.getANSWERVALUE();
                    List<String> list = Arrays.asList(sanswervalue.split(","));
                    //选择题答案
                    if (!data.getVALUE().equals("")&&an.length>0){
                        // Reached only when VALUE is non-empty. Splitting an empty string still
                        // gives one empty element, so it is the emptiness test, not the length,
                        // that sends free-text questions to the edit field below.
                        for (int j = 0; j < an.length; j++) {
                            ans_view=LayoutInflater.from(this).inflate(R.layout.answer_layout_item, null);
                            /*字母A/B/C/D*/
                            TextView tv_menu= ans_view.findViewById(R.id.tv_menu);
                            /*答案*/
                            TextView txt_answer_item= ans_view.findViewById(R.id.txt_answer_item);
                            // Letters follow the option's position, A for index 0, B for index
                            // 1, and so on.
                            if (j==0){
                                tv_menu.setText("A");
                            }else if (j==1){
                                tv_menu.setText("B");
                            }else if (j==2){
                                tv_menu.setText("C");
                            }else if (j==3){
                                tv_menu.setText("D");
                            }else if (j==4){
                                tv_menu.setText("E");
                            }else if (j==5){
                                tv_menu.setText("F");
                            }else if (j==6){
                                tv_menu.setText("G");
                            }else if (j==7){
                                tv_menu.setText("H");
                            }else if (j==8){
                                tv_menu.setText("I");
                            }else if (j==9){
                                tv_menu.setText("J");
                            }else if (j==10){
                                tv_menu.setText("K");
                            }else if (j==11){
                                tv_menu.setText("L");
                            }else if (j==12){
                                tv_menu.setText("M");
                            }else if (j==13){
                                tv_menu.setText("N");
                            }else {
                                // Past index 13 the letter is computed by character arithmetic:
                                // index 14 gives 'O' and 25 gives 'Z', while 26 and above give the
                                // characters that follow 'Z' in the character table.
                                tv_menu.setText(String.valueOf((char)('A'+j)));
                            }
                            // An option is marked chosen when its text appears among the
                            // ANSWERVALUE items, compared with String.equals.
                            if (list.contains(an[j])){
                                tv_menu.setBackgroundResource(R.drawable.shap_red);
                                tv_menu.setTextColor(getResources().getColor(R.color.white));
                            }else {
                                tv_menu.setBackgroundResource(R.drawable.shape_white);
                                tv_menu.setTextColor(getResources().getColor(R.color.black));
                            }

                            txt_answer_item.setText(an[j]);
                            // Rows are added in option order, so each letter lines up with the row
                            // order.
                            ll_answer.addView(ans_view);
                        }
                    }else {
                        // Used for questions with an empty VALUE: the answer is shown in a text
                        // field instead of option rows.
                        et_view=LayoutInflater.from(this).inflate(R.layout.answer_edit_item, null);
                        /*用户输入答案*/
                        EditText et_name = et_view.findViewById(R.id.et_name);
                        et_name.setVisibility(View.VISIBLE);
                        // Disabling the field keeps the stored answer from being edited. Because
                        // the answer is set as a hint, it shows as hint text, and an empty
                        // ANSWERVALUE leaves the field blank.
                        et_name.setEnabled(false);
                        et_name.setHint(data.getANSWERVALUE());

                        ll_answer.addView(et_view);
                    }

                    // Questions appear in the order the server's list gives them, each with its
                    // answers already attached.
                    llyTest.addView(que_view);

                }
            }
        }
    }
}
