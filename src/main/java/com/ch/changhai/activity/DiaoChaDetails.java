/*
 * Shows one survey passed in as the "survey" intent extra, downloads its questions, builds a block
 * for each question with lettered option rows, records the user's choices and posts them back.
 * init reads the extra and creates the request helper, initData asks for the question list under
 * request code 1, and OnResponse inflates the question views into llyTest while filling textlist
 * with each option's letter label. Choices are stored in the parsed beans themselves: ans_state on
 * each answer and que_state on each question. onViewClicked reads those flags to check that every
 * question is answered, builds the JSON result and posts it under code 2. A successful reply
 * closes the screen.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.AnswerBean;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.QuestionBean;
import com.ch.changhai.vo.RsExamList;
import com.ch.changhai.vo.Rslistsurveys;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiaoChaDetails extends BaseActivity implements HttpListener {
    @BindView(R.id.lly_test)
    LinearLayout llyTest;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Set once in init and read by initData, initEvent and the submit code, so init must run
     * before them; it supplies the title, founder, creation date and the RID used as the survey
     * id.
     */
    private Rslistsurveys.ListSurveys Survey;

    @Override
    protected int getContentView() {
        return R.layout.activity_diao_cha_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // A missing extra leaves Survey null, and the getTITLE call on the next line then throws.
        Survey = (Rslistsurveys.ListSurveys) getIntent().getSerializableExtra("survey");
        setTitle(Survey.getTITLE());

        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Both initData and onViewClicked go through this helper, so it must exist before either
        // runs; passing this as the listener routes every reply to OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);

    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId",this);
        String curtime = System.currentTimeMillis()+"";
        // The key comes from the user id plus this millisecond timestamp, and the same timestamp
        // string goes into the query as TIMESTAMP beside it.
        String md5 = c2BHttpRequest.getKey(userId,curtime);

        String uri =  "http://203.0.113.13:8080/chcloud/appCommInformation/questionList.do?USERID=" + userId +
                "&RID=" +Survey.getRID() + "&FKEY=" + md5 + "&TIMESTAMP=" + curtime;
        // Request code 1 sends the reply to the question-building branch of OnResponse.
        c2BHttpRequest.getHttpResponse(uri, 1);
    }

    @Override
    protected void initEvent() {
        tvTitle.setText(Survey.getTITLE());
        tvName.setText(Survey.getFOUNDER());
        tvDate.setText(Survey.getCREATEDATE());

    }

    /**
     * Outer index is the question's position in rsExamList data and inner index the option's
     * position. OnResponse builds it in that exact order, and answerItemOnClickListener looks
     * labels up with its questionIndex and answerIndex.
     */
    private ArrayList<ArrayList<TextView>> textlist = new ArrayList<>();
    /**
     * Holds the labels for the question being built; a fresh list is made for every question, so
     * the lists in textlist are never shared.
     */
    private ArrayList<TextView> textlist2;
    private C2BHttpRequest c2BHttpRequest;

    /**
     * Stays null until the question list arrives, and the submit path returns early while it is
     * null. Its answer and question beans are changed in place by the click listeners and read
     * back when submitting.
     */
    RsExamList rsExamList;
    @Override
    public void OnResponse(String result, int request_code) {
        if (result != null) {
            switch (request_code) {
                case 1:
                    rsExamList = DataPaser.json2Bean(result, RsExamList.class);
                    if (rsExamList != null) {
                        if (rsExamList.getCode().equals("101")) {
                            for (int i = 0; i < rsExamList.getData().size(); i++) {
                                final RsExamList.ExamList currentExam = rsExamList.getData().get(i);

                                // Inflated with no parent and added to llyTest only after its
                                // options are in place.
                                que_view = LayoutInflater.from(DiaoChaDetails.this).inflate(R.layout.quesition_layout, null);
                                final ImageView iv = (ImageView) que_view.findViewById(R.id.iv_type);
                                final TextView txt = (TextView) que_view.findViewById(R.id.txt_question_item);
                                final LinearLayout lly_answer = (LinearLayout) que_view.findViewById(R.id.lly_answer);
                                View line = que_view.findViewById(R.id.v_line);
                                // The divider above the first question is hidden, so dividers
                                // appear only between questions.
                                if (i == 0) {
                                    line.setVisibility(View.GONE);
                                }
                                // Only "radio" gets the single-choice icon; any other TYPE,
                                // "checkbox" included, gets the multi-choice icon.
                                if (currentExam.getQuestion().getTYPE().equals("radio")) {
                                    iv.setImageResource(R.mipmap.single_menu);
                                } else {
                                    iv.setImageResource(R.mipmap.more_menu);
                                }
                                txt.setText(currentExam.getQuestion().getNO() + ".\t" + currentExam.getQuestion().getQUESTION());
                                textlist2 = new ArrayList<>();
                                for (int j = 0; j < currentExam.getAnswer().size(); j++) {
                                    final AnswerBean answer = currentExam.getAnswer().get(j);
                                    ans_view = LayoutInflater.from(DiaoChaDetails.this).inflate(R.layout.answer_layout, null);
                                    final TextView txt_answer = (TextView) ans_view.findViewById(R.id.txt_answer_item);
                                    final TextView tv_menu = (TextView)ans_view.findViewById(R.id.tv_menu);
                                    // Letters A to F follow the option position; a seventh or
                                    // later option keeps whatever text the layout gives tv_menu.
                                    if(j == 0){
                                        tv_menu.setText("A");
                                    } else if(j == 1){
                                        tv_menu.setText("B");
                                    } else if(j == 2){
                                        tv_menu.setText("C");
                                    } else if(j == 3){
                                        tv_menu.setText("D");
                                    }else if(j == 4){
                                        tv_menu.setText("E");
                                    }else if(j == 5){
                                        tv_menu.setText("F");
                                    }
                                    // An option that arrives with ans_state 1 counts as already
                                    // chosen. For example, if the third option comes back
                                    // selected, "C" is drawn red with white text and the
                                    // question's que_state becomes 1, so submitting passes the
                                    // check without any click.
                                    if (answer.getAns_state() == 1) {
                                        currentExam.getQuestion().setQue_state(1);
                                        tv_menu.setBackgroundResource(R.drawable.shap_red);
                                        tv_menu.setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        tv_menu.setBackgroundResource(R.drawable.shape_white);
                                        tv_menu.setTextColor(getResources().getColor(R.color.black));
                                    }
                                    // Added at index j, so textlist.get(i).get(j) is this option's
                                    // label.
                                    textlist2.add(tv_menu);
                                    txt_answer.setText(answer.getVALUE());
                                    LinearLayout lly_arder = (LinearLayout) ans_view.findViewById(R.id.lly_answer_size);
                                    // Odd positions (B, D, F) get a white row background,
                                    // alternating with the layout's default.
                                    if (j % 2!=0) {
                                        lly_arder.setBackgroundColor(getResources().getColor(R.color.white));
                                    }
                                    // The listener keeps the question bean and the answer list
                                    // from rsExamList itself, so a click changes the same objects
                                    // that submit reads.
                                    lly_arder.setOnClickListener(new answerItemOnClickListener(currentExam.getQuestion(), i, j, currentExam.getAnswer(), txt_answer));
                                    lly_answer.addView(ans_view);
                                }
                                textlist.add(textlist2);
                                llyTest.addView(que_view);
                            }
                        }
                    }
                    break;
                case 2:
                    // On success the server message is shown and the screen closes. On failure the
                    // message is shown and the screen stays open, so the user can submit again.
                    BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
                    if (model != null) {
                        if (model.getCode().equals("101")) {
                            ToastUtil.showMessage(DiaoChaDetails.this, model.getMsg());
                            finish();
                        } else {
                            ToastUtil.showMessage(DiaoChaDetails.this, model.getMsg());
                        }
                    }
                    break;
            }

        }
    }

    private View que_view;
    private View ans_view;
    /**
     * Scratch reference that the submit loops point at each question's answer list in turn.
     */
    private List<AnswerBean> the_answer_list;

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.tv_commit){
            String state = PrefrenceUtils.getStringUser("state",this);
            if(state.equals("0")){
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("温馨提示");
                alertDialog.setMessage("您尚未登录，是否前往登录？");
                alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(DiaoChaDetails.this,LoginActivity.class);
                        startActivity(intent);
                    }
                });
                // A null listener means the button only dismisses the dialog.
                alertDialog.setNegativeButton("取消",null);
                alertDialog.show();
            }else if(state.equals("1")){
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("温馨提示");
                alertDialog.setMessage("您尚未认证房屋，是否前往认证？");
                alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(DiaoChaDetails.this,MyHouseActivity.class);
                        startActivity(intent);
                    }
                });
                alertDialog.setNegativeButton("取消",null);
                alertDialog.show();

            }else if(state.equals("2")){
                // Nothing can be submitted before the question list has loaded.
                if(rsExamList == null || rsExamList.getData() == null){
                    return;
                }
                boolean allAnswered = true;
                // Stops at the first question whose que_state is still 0 and shows its 1-based
                // number. For example, if the third question is unanswered the message uses 3 and
                // no request is sent.
                for(int i = 0; i < rsExamList.getData().size(); i ++){
                    the_answer_list = rsExamList.getData().get(i).getAnswer();
                    if(rsExamList.getData().get(i).getQuestion().getQue_state() == 0){
                        Toast.makeText(getApplicationContext(),"您第"+(i+1)+"题没有答完",Toast.LENGTH_LONG).show();
                        allAnswered = false;
                        break;
                    }
                }
                if(allAnswered){
                    // One object per question, in question order: ANSWER holds the ANSWER values
                    // of its selected options joined by commas, and RID holds the question's RID.
                    // Choosing the first and third options with values "a" and "c" gives ANSWER
                    // "a,c".
                    JSONArray array_general = new JSONArray();
                    for(int j = 0; j < rsExamList.getData().size(); j++) {
                        the_answer_list = rsExamList.getData().get(j).getAnswer();
                        JSONObject object = new JSONObject();
                        String Answers = "";
                        // RID is set only inside the selected-option branch below.
                        String RID = "";
                        for (int k = 0; k < the_answer_list.size(); k++) {
                            if (the_answer_list.get(k).getAns_state() == 1) {
                                try{
                                    RID = rsExamList.getData().get(j).getQuestion().getRID()+"";
                                    // The first value is added without a separator, so the joined
                                    // text has no leading comma.
                                    if(Answers.length() == 0){
                                        Answers = Answers + rsExamList.getData().get(j).getAnswer().get(k).getANSWER();
                                    } else {
                                        Answers = Answers +","+ rsExamList.getData().get(j).getAnswer().get(k).getANSWER();
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        }
                        try {
                            object.put("ANSWER",Answers);
                            object.put("RID",RID);
                            array_general.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    // The body carries the key and its timestamp, the user id, the survey's RID as
                    // EXAMID and the JSON array text as RESULT. Request code 2 routes the reply to
                    // the submit branch.
                    RequestParams requestParams = new RequestParams();
                    String userId = PrefrenceUtils.getStringUser("userId",this);
                    String curtime = System.currentTimeMillis()+"";
                    // A fresh timestamp and key are made for this request rather than reusing the
                    // ones from the question download.
                    String md5 = c2BHttpRequest.getKey(userId+"",curtime);
                    requestParams.addBodyParameter("FKEY", md5);
                    requestParams.addBodyParameter("TIMESTAMP", curtime);
                    requestParams.addBodyParameter("USERID", userId);
                    requestParams.addBodyParameter("EXAMID", Survey.getRID()+"");
                    requestParams.addBodyParameter("RESULT",array_general.toString());
                    c2BHttpRequest.postHttpResponse("http://203.0.113.13:8080/chcloud/appCommInformation/examSubmit.do?",requestParams,2);
                }

            }
        }
    }

    /**
     * One instance per option row. It changes the option's ans_state, the question's que_state and
     * the matching letter label in textlist.
     */
    class answerItemOnClickListener implements View.OnClickListener {
        private int questionIndex;
        private int answerIndex;
        private QuestionBean questionBean;
        private TextView txt;
        private List<AnswerBean> answers;

        public answerItemOnClickListener(QuestionBean questionBean, int questionIndex, int answerIndex, List<AnswerBean> answers, TextView txt) {
            this.questionBean = questionBean;
            this.answerIndex = answerIndex;
            this.questionIndex = questionIndex;
            this.answers = answers;
            this.txt = txt;
        }

        @Override
        public void onClick(View v) {
            // Checkbox questions toggle only the tapped option; every other type acts as single
            // choice.
            if (questionBean.getTYPE().equals("checkbox")) {
                for (int i = 0; i < answers.size(); i++) {
                    if (answers.get(i).getAns_state() == 1) {
                        questionBean.setQue_state(1);
                    } else {
                        questionBean.setQue_state(0);
                    }
                }
                // Selecting paints the label red with white text and marks the question answered.
                if (answers.get(answerIndex).getAns_state() == 0) {//不选中
                    textlist.get(questionIndex).get(answerIndex).setBackgroundResource(R.drawable.shap_red);
                    textlist.get(questionIndex).get(answerIndex).setTextColor(getResources().getColor(R.color.white));
                    answers.get(answerIndex).setAns_state(1);
                    questionBean.setQue_state(1);
                } else {
                    // Deselecting paints the label white with black text and clears que_state
                    // before the recount below.
                    textlist.get(questionIndex).get(answerIndex).setBackgroundResource(R.drawable.shape_white);
                    textlist.get(questionIndex).get(answerIndex).setTextColor(getResources().getColor(R.color.black));
                    answers.get(answerIndex).setAns_state(0);
                    questionBean.setQue_state(0);
                    // the question stays answered while any other option is still selected
                    for (int i = 0; i < answers.size(); i++) {
                        if (answers.get(i).getAns_state() == 1) {
                            questionBean.setQue_state(1);
                        }
                    }
                }
            } else {
                // Single choice selects the tapped option and clears all others, and que_state
                // ends at 1. With three options, tapping the second gives states 0, 1, 0, with B
                // red and A and C white.
                for (int k = 0; k < answers.size(); k++) {
                    if (k == answerIndex) {
                        textlist.get(questionIndex).get(answerIndex).setBackgroundResource(R.drawable.shap_red);
                        textlist.get(questionIndex).get(answerIndex).setTextColor(getResources().getColor(R.color.white));
                        answers.get(k).setAns_state(1);
                        questionBean.setQue_state(1);
                    } else {
                        answers.get(k).setAns_state(0);
                        questionBean.setQue_state(1);
                        textlist.get(questionIndex).get(k).setBackgroundResource(R.drawable.shape_white);
                        textlist.get(questionIndex).get(k).setTextColor(getResources().getColor(R.color.black));
                    }
                }
            }
        }
    }

}
