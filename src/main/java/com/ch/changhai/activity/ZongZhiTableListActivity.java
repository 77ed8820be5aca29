/*
 * Shows one form as a question sheet, lets the user answer it and submits the answers. Request 1
 * loads the questions. Each question becomes an inflated block: a text box when its VALUE is
 * empty, otherwise one lettered row per comma-separated option. Selection state is kept inside
 * VALUE itself: setanswerstatus appends a 0/1 flag to every option, and the click listener flips
 * those flags through setsinglevalue while recolouring the option letters held in textlist. On
 * commit, required questions are checked, answers are packed into a JSON array and posted as
 * request 2; success closes the screen and flags the form list for reload.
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
import com.ch.changhai.vo.RsZongZhiList;
import com.ch.changhai.vo.RsZongZhiVO;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZongZhiTableListActivity extends BaseActivity implements HttpListener {
    /**
     * One inner list per question, indexed like rsZongZhiList's data. Even text questions add an
     * empty list, so textlist.get(i) always belongs to question i.
     */
    private ArrayList<ArrayList<TextView>> textlist = new ArrayList<>();
    /**
     * Scratch list for the question being built; it is replaced for each question and then
     * appended to textlist.
     */
    private ArrayList<TextView> textlist2;
    /**
     * Keyed by the question's index as a string; only text questions have an entry.
     */
    private Map<String, EditText> inputmap = new HashMap<>();
    RsZongZhiList rsZongZhiList;
    private RsZongZhiVO.ZongZhiTable zongZhiTable;
    private C2BHttpRequest c2BHttpRequest;
    private View que_view;//加载问题布局
    private View ans_view;//加载答案布局
    private View et_view;//加载填写内容

    @Override
    protected int getContentView() {
        return R.layout.activity_zong_zhi_table_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The ZongZhiTable chosen in the list screen; its FORMNAME becomes the title and its RID
        // selects which form to load and submit.
        zongZhiTable = (RsZongZhiVO.ZongZhiTable) getIntent().getSerializableExtra("table");
        setTitle(zongZhiTable.getFORMNAME());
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
        //时间戳
        String TIMESTAMP = "" + System.currentTimeMillis();
        //key值
        String FKEY = c2BHttpRequest.getKey("" + userId, TIMESTAMP);
        // Request code 1 makes OnResponse build the question views.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appCommInformation/getFormByid?USERID=" + userId +
                "&RID=" + zongZhiTable.getRID() + "&FKEY=" + FKEY +
                "&TIMESTAMP=" + TIMESTAMP, 1);

    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Before a successful load there is nothing to validate or send, so the tap is
                // ignored.
                if (rsZongZhiList == null || !"101".equals(rsZongZhiList.getCode())) break;
                boolean commit = true;//是否提交
                //检测必选项是否填写
                for (int i = 0; i < rsZongZhiList.getData().size(); i++) {
                    RsZongZhiList.ZongZhiTableList zongZhiTableList = rsZongZhiList.getData().get(i);
                    if (zongZhiTableList.getREQUIRED().equals("Y")) {//检查是否必须填写
                        // An empty VALUE marks a text question, matching how OnResponse chose
                        // between a text box and option rows.
                        if (zongZhiTableList.getVALUE().equals("")) {//填空题
                            if (TextUtils.isEmpty(inputmap.get(String.valueOf(i)).getText().toString())){//检查文本框是否填写
                                Toast.makeText(getApplicationContext(), "您第" + (i + 1) + "题没有填写答案", Toast.LENGTH_SHORT).show();
                                commit = false;
                                break;
                            }
                        } else {
                            // Que_state is 1 once at least one option of this question is
                            // selected, and 0 otherwise.
                            if (zongZhiTableList.getQue_state() == 0) {//检查是否选择选项
                                Toast.makeText(getApplicationContext(), "您第" + (i + 1) + "题没有选择", Toast.LENGTH_SHORT).show();
                                commit = false;
                                break;
                            }
                        }

                    }
                }
                if (commit){
                    // Builds one {"VALUE", "RID"} object per question, in question order,
                    // including unanswered optional ones, which get an empty VALUE.
                    JSONArray array = new JSONArray();
                    for (int i = 0;i<rsZongZhiList.getData().size();i++){
                        String value = "";
                        String rid = "";
                        RsZongZhiList.ZongZhiTableList zongZhiTableList = rsZongZhiList.getData().get(i);
                        JSONObject jsonObject = new JSONObject();
                        if (!zongZhiTableList.getVALUE().equals("")){
                            // Each item still carries its trailing 0/1 flag; for example "Yes1" is
                            // selected and contributes "Yes".
                            String[] ansstate = zongZhiTableList.getVALUE().split(",");
                            for (int j = 0;j<ansstate.length;j++){
                                if (getAnsstate(ansstate[j]) == 1){
                                   try {
                                       if (value.length() == 0){
                                           // Dropping the last character strips the flag; chosen
                                           // labels are joined with commas, for example "A,C".
                                           value += ansstate[j].substring(0,ansstate[j].length()-1);
                                       }else {
                                           value += ","+ansstate[j].substring(0,ansstate[j].length()-1);
                                       }

                                   } catch (Exception e){
                                       e.printStackTrace();
                                   }
                                }
                                // Set on every pass through the option loop, always to the same
                                // question RID.
                                rid = "" + zongZhiTableList.getRID();
                            }
                        }else {
                            // Text questions send the typed text, or an empty VALUE when the box
                            // is blank.
                            String content = inputmap.get(String.valueOf(i)).getText().toString();
                            if (!TextUtils.isEmpty(content)){
                               value = content;
                            }
                            rid += zongZhiTableList.getRID();
                        }
                        try {
                            jsonObject.put("VALUE",value);
                            jsonObject.put("RID",rid);
                            array.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    RequestParams requestParams = new RequestParams();
                    String TIMESTAMP = "" + System.currentTimeMillis();
                    String userID = PrefrenceUtils.getStringUser("userId",this);
                    // A fresh timestamp and key are made for the POST; the same timestamp is sent
                    // beside FKEY.
                    String FKEY = c2BHttpRequest.getKey(userID, TIMESTAMP);
                    requestParams.addBodyParameter("FKEY", FKEY);
                    requestParams.addBodyParameter("TIMESTAMP", TIMESTAMP);
                    requestParams.addBodyParameter("USERID",userID);
                    // FID is the form's RID, while each RESULT entry carries a question RID.
                    requestParams.addBodyParameter("FID","" + zongZhiTable.getRID());
                    requestParams.addBodyParameter("RESULT",array.toString());
                    // Request code 2 sends the reply to the submit branch of OnResponse.
                    c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appHygiene/formSubmit.do?", requestParams,2);
                }
                break;
        }
    }

    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    public void OnResponse(String json, int requestCode) {
        if (json != null) {
            switch (requestCode) {
                case 1:
                    // The parsed list is kept in rsZongZhiList because onViewClicked and the
                    // option listeners read it later.
                    rsZongZhiList = DataPaser.json2Bean(json, RsZongZhiList.class);
                    if (rsZongZhiList != null && rsZongZhiList.getCode().equals("101")) {
                        // Must run before the views are built, so every option already ends in a
                        // flag that getAnsstate can read.
                        setanswerstatus(rsZongZhiList.getData());
                        for (int i = 0; i < rsZongZhiList.getData().size(); i++) {
                            RsZongZhiList.ZongZhiTableList zongZhiTableList = rsZongZhiList.getData().get(i);
                            que_view = LayoutInflater.from(this).inflate(R.layout.minzheng_table, null);
                            TextView tv_question = (TextView) que_view.findViewById(R.id.tv_question);
                            TextView tv_need = (TextView) que_view.findViewById(R.id.tv_need);//必须填写
                            LinearLayout ll_answer = (LinearLayout) que_view.findViewById(R.id.ll_answer);

                            //添加标题
                            if (zongZhiTableList.getTYPE().equals("radio")) {
                                // The title reads "NO.<tab>NAME" plus a single- or multiple-choice
                                // tag chosen from TYPE; other types get no tag.
                                tv_question.setText(zongZhiTableList.getNO() + "." + "\t" + zongZhiTableList.getNAME() + "【单选题】");
                            } else if (zongZhiTableList.getTYPE().equals("checkbox")) {
                                tv_question.setText(zongZhiTableList.getNO() + "." + "\t" + zongZhiTableList.getNAME() + "【多选题】");
                            } else {
                                tv_question.setText(zongZhiTableList.getNO() + "." + "\t" + zongZhiTableList.getNAME());
                            }
                            if (zongZhiTableList.getREQUIRED().equals("Y")) {
                                tv_need.setVisibility(View.VISIBLE);
                            } else {
                                tv_need.setVisibility(View.GONE);
                            }
                            textlist2 = new ArrayList<>();
                            //添加内容
                            String[] anslist;
                            anslist = zongZhiTableList.getVALUE().split(",");
                            // After setanswerstatus a non-empty VALUE always splits into at least
                            // one item; the length check covers the rest.
                            if (zongZhiTableList.getVALUE().equals("") || anslist.length <= 0){//没有选项，显示输入框
                                et_view = LayoutInflater.from(this).inflate(R.layout.answer_edit_item, null);
                                EditText editText = (EditText) et_view.findViewById(R.id.et_name);
                                editText.setVisibility(View.VISIBLE);
                                editText.setHint("请输入" + zongZhiTableList.getNAME());
                                // Stored under the question index so the required check and the
                                // submit step can read the typed text again.
                                inputmap.put(String.valueOf(i),editText);
                                ll_answer.addView(et_view);
                            }else {
                                for (int j = 0; j < anslist.length; j++) {
                                    ans_view = LayoutInflater.from(this).inflate(R.layout.answer_layout_item, null);
                                    TextView tv_menu = (TextView) ans_view.findViewById(R.id.tv_menu);
                                    TextView tv_answer_item = (TextView) ans_view.findViewById(R.id.txt_answer_item);
                                    // Labels options A to N one by one; later options take the
                                    // letter at that offset from 'A'.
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
                                    // A flag already set to 1 is shown as selected, and the
                                    // question is marked answered so the required check passes.
                                    if (getAnsstate(anslist[j]) == 1) {
                                        zongZhiTableList.setQue_state(1);
                                        tv_menu.setBackgroundResource(R.drawable.shap_red);
                                        tv_menu.setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        tv_menu.setBackgroundResource(R.drawable.shape_white);
                                        tv_menu.setTextColor(getResources().getColor(R.color.black));
                                    }
                                    // The letter view is kept so the click listener can recolour
                                    // it by question and option index.
                                    textlist2.add(tv_menu);//用来给答案背景填充颜色
                                    // Shows the option text without its trailing flag character.
                                    tv_answer_item.setText(anslist[j].substring(0, anslist[j].length() - 1));
                                    LinearLayout ll_answer_size = (LinearLayout) ans_view.findViewById(R.id.lly_answer_size);
                                    // Each option row gets its own listener holding the question
                                    // index i and option index j.
                                    ll_answer_size.setOnClickListener(new answerItemOnClickListener(i, j, zongZhiTableList, tv_answer_item));
                                    ll_answer.addView(ans_view);
                                }
                            }
                            // Added even for text questions so textlist stays aligned with the
                            // question indexes.
                            textlist.add(textlist2);
                            llTable.addView(que_view);
                        }
                    }
                    break;
                case 2:
                    // A successful submit closes this screen and sets isRefresh, so the form list
                    // reloads on its next onResume; any other code only shows the server message.
                    BaseModel baseModel = DataPaser.json2Bean(json, BaseModel.class);
                    if (baseModel != null) {
                        if (baseModel.getCode().equals("101")){
                            Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                            ZongZhiTableActivity.isRefresh = true;//刷新在线填表页面
                        }else {
                            Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 初始化答案状态：每个选项末尾追加0（未选中），选中为1
     */
    public void setanswerstatus(List<RsZongZhiList.ZongZhiTableList> zongZhiTableLists){
        // Appends "0" to each option and rejoins with commas, leaving empty VALUEs untouched. For
        // example "Yes,No" becomes "Yes0,No0,"; split(",") drops the trailing empty item, so it
        // reads back as two options.
        for (int i = 0;i<zongZhiTableLists.size();i++){
            RsZongZhiList.ZongZhiTableList zongZhiTableList = zongZhiTableLists.get(i);
            String allans = zongZhiTableList.getVALUE();
            if (!TextUtils.isEmpty(allans)){
                String[] ansstate = allans.split(",");
                String setans = "";
                for (int j = 0;j<ansstate.length;j++){
                    setans+=ansstate[j]+"0"+",";
                }
                zongZhiTableList.setVALUE(setans);
            }

        }
    }

    /**
     * 获取对应题目答案的选中状态
     */
    public int getAnsstate(String answer){
        // Reads the last character as a number, so "No1" gives 1 and "Yes0" gives 0.
        return Integer.parseInt(answer.substring(answer.length()-1,answer.length()));
    }

    /**
     * 答案选择改变
     */
    public void setselectvalue(String[] ansstate,RsZongZhiList.ZongZhiTableList zongZhiTableList){
        String result = "";
        for (int i = 0;i<ansstate.length;i++){
            // Every item gets a trailing comma, which split(",") ignores on the next read.
            result += ansstate[i] + ",";
        }
        zongZhiTableList.setVALUE(result);
    }

    /**
     * 根据答案选项状态修改答案选择结果
     * @param ansposition 被修改的选项
     * @param isanswer 是否选择选项
     */
    public void setsinglevalue(RsZongZhiList.ZongZhiTableList zongZhiTableList, int ansposition, boolean isanswer){
        // Splits the stored VALUE each time, so calls made one after another build on each other's
        // changes.
        String[] ansstate = zongZhiTableList.getVALUE().split(",");
        for (int i = 0;i<ansstate.length;i++){
            if (i == ansposition){
                if (isanswer){
                    // Swaps only the flag character. For example, with "Yes0,No0," and ansposition
                    // 1, "No0" becomes "No1" and VALUE is saved as "Yes0,No1,".
                    ansstate[ansposition] =  ansstate[ansposition].substring(0,ansstate[ansposition].length()-1) + "1";
                }else {
                    ansstate[ansposition] =  ansstate[ansposition].substring(0,ansstate[ansposition].length()-1) + "0";
                }
                setselectvalue(ansstate,zongZhiTableList);
            }
        }
    }

    /**
     * Click handler for one option row. topic is the question's index, used for textlist and
     * matching the loop index in OnResponse, and answer is the option's index within that
     * question.
     */
    class answerItemOnClickListener implements View.OnClickListener {
        private int topic;//第几个问题
        private int answer;//选择的几个答案
        private RsZongZhiList.ZongZhiTableList zongZhiTable;
        private TextView textView;
        public answerItemOnClickListener(int topic, int answer, RsZongZhiList.ZongZhiTableList zongZhiTable,TextView textView) {
            this.topic = topic;
            this.answer = answer;
            this.zongZhiTable = zongZhiTable;
            this.textView = textView;
        }

        @Override
        public void onClick(View view) {

            // Splits once at the start of the click; the flag checks below use these values from
            // before the click.
            String[] ansstate = zongZhiTable.getVALUE().split(",");
            if (zongZhiTable.getTYPE().equals("checkbox")){//多选
                //多选题可反复点击，所以每次点击重新检查选中状态
                for (int i = 0;i<ansstate.length;i++){
                    // Resets Que_state from the options' stored flags before this click is
                    // applied.
                    if (getAnsstate(ansstate[i]) == 1){
                        zongZhiTable.setQue_state(1);
                    }else {
                        zongZhiTable.setQue_state(0);
                    }
                }
                // An unselected option turns red and its flag becomes 1; a selected one turns
                // white and its flag becomes 0.
                if (getAnsstate(ansstate[answer]) == 0) {
                    textlist.get(topic).get(answer).setBackgroundResource(R.drawable.shap_red);
                    textlist.get(topic).get(answer).setTextColor(getResources().getColor(R.color.white));
                    setsinglevalue(zongZhiTable,answer,true);
                    zongZhiTable.setQue_state(1);
                } else {
                    textlist.get(topic).get(answer).setBackgroundResource(R.drawable.shape_white);
                    textlist.get(topic).get(answer).setTextColor(getResources().getColor(R.color.black));
                    setsinglevalue(zongZhiTable,answer,false);
                    //其他选项仍有选中时保持已选择状态
                    int state = 0;
                    // After a deselect, the question counts as answered only if another option's
                    // flag is still 1.
                    for (int i = 0;i<ansstate.length;i++){
                        if (i != answer && getAnsstate(ansstate[i]) == 1){
                            state = 1;
                        }
                    }
                    zongZhiTable.setQue_state(state);
                }
            }else {//单选
                // Single choice: the tapped option is set to 1 and every other option to 0, with
                // each change written into VALUE in turn, so only one flag is left at 1.
                for (int i = 0;i<ansstate.length;i++){
                    if (i == answer){
                        textlist.get(topic).get(answer).setBackgroundResource(R.drawable.shap_red);
                        textlist.get(topic).get(answer).setTextColor(getResources().getColor(R.color.white));
                        setsinglevalue(zongZhiTable,i,true);
                        zongZhiTable.setQue_state(1);
                    } else {
                        textlist.get(topic).get(i).setBackgroundResource(R.drawable.shape_white);
                        textlist.get(topic).get(i).setTextColor(getResources().getColor(R.color.black));
                        setsinglevalue(zongZhiTable,i,false);
                        zongZhiTable.setQue_state(1);
                    }
                }
            }
        }
    }
}
