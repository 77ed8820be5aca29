/*
 * Shows one education form as a questionnaire and submits the user's answers. initData requests
 * the form's questions by the table's RID. OnResponse with request code 1 first rewrites each
 * choice question's comma-separated VALUE so that every option ends in a 0/1 selection digit, then
 * inflates one row per question with either lettered options or a text box. Taps on options flip
 * those digits in VALUE and recolour the letters held in textlist, while typed answers stay in the
 * EditTexts of inputmap. The commit button checks required questions, turns the digits and texts
 * into a JSON array and posts it, and the reply arrives as request code 2.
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
import com.ch.changhai.vo.RsEducationBean;
import com.ch.changhai.vo.RsEducationVO;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EducationTableListActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private C2BHttpRequest c2BHttpRequest;
    private RsEducationVO.EducationTable educationTable;
    /**
     * These three hold only the most recently inflated row; each loop pass overwrites them after
     * the previous view has been added to its parent.
     */
    private View et_view; //填空的布局
    private View ans_view; //答案布局
    private View que_view; //题目布局
    /**
     * Option letter views of the question being built; a new list is created for each question and
     * appended to textlist.
     */
    private ArrayList<TextView> textlist2;
    /**
     * Indexed first by question position i, then by option position j, so the click listener can
     * recolour letters; fill-in questions add an empty list to keep the positions aligned.
     */
    private ArrayList<ArrayList<TextView>> textlist = new ArrayList<>();
    /**
     * Text boxes of fill-in questions, keyed by the question's position as a string (for example
     * "2" for the third question) and read back on commit.
     */
    private Map<String, EditText> inputmap = new HashMap<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The intent must carry a serializable "table" extra; its RID selects the form to fetch
        // and is later sent as FID.
        educationTable = (RsEducationVO.EducationTable) getIntent().getSerializableExtra("table");
        setTitle(educationTable.getFORMNAME());
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The activity is both the request context and the HttpListener, so replies arrive in
        // OnResponse with the request code given to each call.
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

        String uid = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        // The key is built from the user id and the same timestamp sent along with it, so both
        // must travel together.
        String key = c2BHttpRequest.getKey(uid + "", timestamp);
        String url = "http://203.0.113.1:8080/chcloud/appCommInformation/getFormByid?USERID=" + uid + "&RID=" + educationTable.getRID() + "&FKEY=" + key + "&TIMESTAMP=" + timestamp;
        // Request code 1 makes OnResponse build the question list.
        c2BHttpRequest.getHttpResponse(url, 1);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_education_table_list;
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        // A null response is ignored for both request codes.
        if (response != null) {
            switch (requestCode) {
                case 1:
                    rsEducationBean = DataPaser.json2Bean(response, RsEducationBean.class);
                    // Questions are built only when parsing succeeds and the code equals "101";
                    // otherwise nothing is shown and commit does nothing.
                    if (rsEducationBean != null && rsEducationBean.getCode().equals("101")) {
                        //设置答案状态
                        setanswerstatus(rsEducationBean.getData());
                        // Runs after setanswerstatus, because getAnsstate and the shown option
                        // text both assume that each option ends with the added state digit.
                        for (int i = 0; i < rsEducationBean.getData().size(); i++) {
                            final RsEducationBean.EducationTableList educationTableList = rsEducationBean.getData().get(i);
                            que_view = LayoutInflater.from(this).inflate(R.layout.minzheng_table, null);
                            //题目
                            final TextView tv_question = (TextView) que_view.findViewById(R.id.tv_question);
                            //必填
                            TextView tv_need = (TextView) que_view.findViewById(R.id.tv_need);
                            //答案布局
                            LinearLayout ll_answer = (LinearLayout) que_view.findViewById(R.id.ll_answer);
                            //单选题
                            if (educationTableList.getTYPE().equals("radio")) {
                                tv_question.setText(educationTableList.getNO() + ".\t" + educationTableList.getNAME()+"【单选题】");
                            } else if (educationTableList.getTYPE().equals("checkbox")) {//多选题
                                tv_question.setText(educationTableList.getNO() + ".\t" + educationTableList.getNAME()+"【多选题】");

                            } else {
                                // Other types get no suffix; whether options or a text box are
                                // shown depends on VALUE being empty, not on TYPE.
                                tv_question.setText(educationTableList.getNO() + ".\t" + educationTableList.getNAME());
                            }
                            //必填
                            if (educationTableList.getREQUIRED().equals("Y")) {
                                tv_need.setVisibility(View.VISIBLE);
                            } else {
                                tv_need.setVisibility(View.GONE);
                            }
                            // Created even for fill-in questions so that textlist stays indexed by
                            // question position.
                            textlist2 = new ArrayList<TextView>();
                            //选择题的选项
                            if (!TextUtils.isEmpty(educationTableList.getVALUE())) {
                                // After setanswerstatus, "Yes,No" has become "Yes0,No0,"; split
                                // drops the trailing empty piece, giving ["Yes0","No0"].
                                String[] anss = educationTableList.getVALUE().split(",");
                                for (int j = 0; j < anss.length; j++) {
                                    ans_view = LayoutInflater.from(this).inflate(R.layout.answer_layout_item, null);
                                    //选项字母
                                    TextView tv_menu = (TextView) ans_view.findViewById(R.id.tv_menu);
                                    //答案
                                    final TextView txt_answer = (TextView) ans_view.findViewById(R.id.txt_answer_item);
                                    // Positions 0 to 13 get A to N; later ones continue by adding
                                    // j to 'A', so position 14 gets O.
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

                                    // Freshly prepared options all carry 0, so this paints a
                                    // letter red only if its digit is already 1.
                                    if (getAnsstate(anss[j]) == 1) {
                                        educationTableList.setQue_state(1);
                                        tv_menu.setBackgroundResource(R.drawable.shap_red);
                                        tv_menu.setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        tv_menu.setBackgroundResource(R.drawable.shape_white);
                                        tv_menu.setTextColor(getResources().getColor(R.color.black));
                                    }
                                    textlist2.add(tv_menu);
                                    // Strips the state digit, so "Yes0" is shown as "Yes".
                                    txt_answer.setText(anss[j].substring(0, anss[j].length() - 1));
                                    LinearLayout lly_answer_size = (LinearLayout) ans_view.findViewById(R.id.lly_answer_size);
                                    // The listener captures question i, option j and the same bean
                                    // that the commit step reads, so taps change the data that is
                                    // sent.
                                    lly_answer_size.setOnClickListener(new answerItemOnClickListener(i, j, educationTableList, txt_answer));
                                    ll_answer.addView(ans_view);
                                }
                            } else {//填空题目
                                et_view = LayoutInflater.from(this).inflate(R.layout.answer_edit_item, null);
                                EditText et_name = (EditText) et_view.findViewById(R.id.et_name);
                                et_name.setVisibility(View.VISIBLE);
                                et_name.setHint("请输入" + educationTableList.getNAME());
                                // The key is the loop position, not the question's NO, matching
                                // how commit looks it up.
                                inputmap.put(String.valueOf(i), et_name);
                                ll_answer.addView(et_view);
                            }
                            // Appended in question order, so textlist.get(i) matches question i.
                            textlist.add(textlist2);
                            llTable.addView(que_view);
                        }


                    }
                    break;
                // Reply to the commit post.
                case 2: {
                    BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
                    if (baseModel != null) {
                        if (baseModel.getCode().equals("101")) {
                            Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                            // On success the screen closes and the static isRefresh flag of
                            // EdcationTableActivity is set; on any other code only the message is
                            // shown and the user stays on the form.
                            finish();
                            EdcationTableActivity.isRefresh = true;

                        } else {
                            Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                break;
            }

        }

    }

    /**
     * Parsed form whose VALUE strings carry the selection digits and are changed by taps, so it is
     * the source for both validation and submission.
     */
    RsEducationBean rsEducationBean;

    /**
     * Turns each non-empty VALUE into options with a trailing "0" and comma, e.g. "A,B" becomes
     * "A0,B0,"; an empty VALUE marks a fill-in question and is left as is. A second call would
     * append another digit, so it runs once per loaded response.
     */
    public void setanswerstatus(List<RsEducationBean.EducationTableList> list) {
        for (int i = 0; i < list.size(); i++) {
            RsEducationBean.EducationTableList educationTableList = list.get(i);  //获取到选择题的答案
            String anstotal = educationTableList.getVALUE(); //选择题的所有答案
            if (!TextUtils.isEmpty(anstotal)) {
                String[] anss = anstotal.split(",");
                String selectvalue = "";
                //每个选项末尾追加未选中标记0
                for (int j = 0; j < anss.length; j++) {
                    selectvalue += anss[j] + "0,";
                }
                educationTableList.setVALUE(selectvalue);
            }
        }
    }

    /**
     * 获取每个答案的选中状态（末位字符，1为选中，0为未选中）
     */
    public int getAnsstate(String ans) {
        // Reads only the final character; options prepared by setanswerstatus and changed by
        // setsinglevalue end in 0 or 1.
        return Integer.parseInt(ans.substring(ans.length() - 1, ans.length()));
    }

    //点击切换选项状态
    class answerItemOnClickListener implements View.OnClickListener {
        private int i;
        private int j;
        private RsEducationBean.EducationTableList educationTableList;
        private TextView txt_answer;

        public answerItemOnClickListener(int i, int j, RsEducationBean.EducationTableList educationTableList, TextView txt_answer) {
            this.i = i;
            this.j = j;
            this.educationTableList = educationTableList;
            this.txt_answer = txt_answer;
        }

        @Override
        public void onClick(View view) {
            // Fill-in questions have no options to toggle.
            if (TextUtils.isEmpty(educationTableList.getVALUE())) {
                return;
            }
            String[] anss = educationTableList.getVALUE().split(",");//所有答案
            if (educationTableList.getTYPE().equals("checkbox")) {

                // Sets Que_state from each option in turn, so it ends up holding the last option's
                // digit; the branches below set it again.
                for (int k = 0; k < anss.length; k++) {
                    if (getAnsstate(anss[k]) == 1) {
                        educationTableList.setQue_state(1);

                    } else {
                        educationTableList.setQue_state(0);
                    }
                }
                //选中选项修改选中状态
                if (getAnsstate(anss[j]) == 0) {

                    // An unselected option becomes selected: its letter turns red with white text
                    // and its digit becomes 1, e.g. "No0" becomes "No1".
                    textlist.get(i).get(j).setBackgroundResource(R.drawable.shap_red);
                    textlist.get(i).get(j).setTextColor(getResources().getColor(R.color.white));
                    //设置答案状态
                    setsinglevalue(educationTableList, j, true);
                    educationTableList.setQue_state(1);

                } else {
                    textlist.get(i).get(j).setBackgroundResource(R.drawable.shape_white);

                    textlist.get(i).get(j).setTextColor(getResources().getColor(R.color.black));
                    //设置答案状态
                    setsinglevalue(educationTableList, j, false);
                    // After clearing, Que_state is 0 unless some other option still has digit 1,
                    // so a checkbox question counts as answered while at least one option is
                    // selected.
                    educationTableList.setQue_state(0);
                    for (String s : educationTableList.getVALUE().split(",")) {
                        if (getAnsstate(s) == 1) {
                            educationTableList.setQue_state(1);
                        }
                    }

                }
            } else {
                // Single choice: the tapped option gets digit 1 and every other option 0, so
                // tapping a selected option keeps it selected, and Que_state is 1 afterwards.
                for (int k = 0; k < anss.length; k++) {
                    //选中选项修改选中状态
                    if (k == j) {
                        textlist.get(i).get(j).setBackgroundResource(R.drawable.shap_red);

                        textlist.get(i).get(j).setTextColor(getResources().getColor(R.color.white));
                        //设置答案状态
                        setsinglevalue(educationTableList, k, true);
                        educationTableList.setQue_state(1);

                    } else {
                        textlist.get(i).get(k).setBackgroundResource(R.drawable.shape_white);

                        textlist.get(i).get(k).setTextColor(getResources().getColor(R.color.black));
                        //设置答案状态
                        setsinglevalue(educationTableList, k, false);
                        educationTableList.setQue_state(1);

                    }
                }
            }


        }
    }

    //将选项数组拼接后写回答案
    public void setselectvalue(String[] anss, RsEducationBean.EducationTableList educationTableList) {
        // Rebuilds VALUE with a comma after every option, keeping the trailing-comma form that
        // setanswerstatus produces.
        String selectvalue = "";
        for (int i = 0; i < anss.length; i++) {
            selectvalue += anss[i] + ",";
        }
        educationTableList.setVALUE(selectvalue);
    }


    //设置选项的状态（选中与未选中）
    public void setsinglevalue(RsEducationBean.EducationTableList educationTableList, int i, boolean istrue) {
        // Replaces only the last character of option i, e.g. i=1 with istrue on "Yes0,No0," gives
        // "Yes0,No1,"; an i outside the option range leaves VALUE unchanged.
        if (TextUtils.isEmpty(educationTableList.getVALUE())) {
            return;
        }
        String[] anss = educationTableList.getVALUE().split(",");

        for (int k = 0; k < anss.length; k++) {
            if (k == i) {
                if (istrue) {
                    anss[k] = anss[k].substring(0, anss[k].length() - 1) + "1"; //选中
                } else {
                    anss[k] = anss[k].substring(0, anss[k].length() - 1) + "0";//未选中
                }
                setselectvalue(anss, educationTableList);

            }
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Does nothing until a form with code "101" has been loaded.
                if (rsEducationBean == null || !"101".equals(rsEducationBean.getCode())) {
                    break;
                }
                boolean isSubmit = true;
                // Stops at the first required question without an answer and reports its 1-based
                // position, not its NO field.
                for (int i = 0; i < rsEducationBean.getData().size(); i++) {
                    RsEducationBean.EducationTableList educationTableList = rsEducationBean.getData().get(i);

                    if (educationTableList.getREQUIRED().equals("Y")) {//必填
                        // A non-empty VALUE means a choice question, judged by Que_state; an empty
                        // one means a text box looked up in inputmap by position.
                        if (!TextUtils.isEmpty(educationTableList.getVALUE())) {//选择还是填空
                            //选择题判断
                            if (educationTableList.getQue_state() == 0) {
                                Toast.makeText(getApplicationContext(), "您第" + (i + 1) + "题没有选择", Toast.LENGTH_SHORT).show();
                                isSubmit = false;
                                break;
                            }
                        } else {
                            EditText editText = inputmap.get(String.valueOf(i));
                            String contect = editText.getText().toString();
                            if (TextUtils.isEmpty(contect)) {
                                Toast.makeText(getApplicationContext(), "您第" + (i + 1) + "题没有填写答案", Toast.LENGTH_SHORT).show();
                                isSubmit = false;
                                break;

                            }
                        }

                    }

                }
                if (isSubmit) {
                    JSONArray jsonArray = new JSONArray();
                    // Every question produces one entry, answered or not; unanswered ones send an
                    // empty VALUE.
                    for (int j = 0; j < rsEducationBean.getData().size(); j++) {
                        RsEducationBean.EducationTableList educationTableList = rsEducationBean.getData().get(j);
                        JSONObject jsonObject = new JSONObject();

                        String value = "";
                        String rid = "";
                        if (!TextUtils.isEmpty(educationTableList.getVALUE())) {//选择或者多选
                            String[] ans = educationTableList.getVALUE().split(",");
                            for (int z = 0; z < ans.length; z++) {
                                // Selected options are joined with commas and without their state
                                // digits, e.g. "Yes1,No0,Maybe1," gives "Yes,Maybe".
                                if (getAnsstate(ans[z]) == 1) {//表示选中的情况
                                    try {
                                        if (value.length() == 0) {
                                            value += ans[z].substring(0, ans[z].length() - 1);
                                        } else {
                                            value = value + "," + ans[z].substring(0, ans[z].length() - 1);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                rid = educationTableList.getRID() + "";

                            }
                        } else {//填空
                            EditText editText = inputmap.get(String.valueOf(j));
                            String content = editText.getText().toString();
                            if (!TextUtils.isEmpty(content)) {
                                value = content;

                            }
                            rid = educationTableList.getRID() + "";

                        }
                        try {
                            jsonObject.put("VALUE", value);
                            jsonObject.put("RID", rid);
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    // Uses the same key scheme as initData; FID is the form's RID and RESULT the
                    // JSON array of {VALUE, RID} objects. Request code 2 routes the reply to the
                    // success branch.
                    RequestParams params = new RequestParams();
                    String timestamp = System.currentTimeMillis() + "";
                    String uid = PrefrenceUtils.getStringUser("userId", this);
                    String FKEY = c2BHttpRequest.getKey(uid, timestamp);
                    params.addBodyParameter("FKEY", FKEY);
                    params.addBodyParameter("TIMESTAMP", timestamp);
                    params.addBodyParameter("USERID",uid);
                    params.addBodyParameter("FID", educationTable.getRID() + "");
                    params.addBodyParameter("RESULT", jsonArray.toString());
                    c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appHygiene/formSubmit.do?", params, 2);
                }
                break;
        }

    }

}
