/*
 * Loads one form's questions from the server, builds a row per question inside ll_table, records
 * the user's choices in each question's VALUE string, and posts the answers back when tv_commit is
 * tapped. init reads the form passed in the intent and creates the HTTP helper, initData sends the
 * fetch as request type 1, and OnResponse renders that reply and also handles the submit reply,
 * type 2. Choice options live in VALUE as comma-separated entries whose last character is a 0/1
 * selected flag, while textlist and inputmap map each question index to its letter views or its
 * text box. onViewClicked checks required questions, then turns every question into one object of
 * a JSON array and posts it.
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
import com.ch.changhai.vo.RsWuZhuangTableList;
import com.ch.changhai.vo.RsWuZhuangVO;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WuZhuangTableListActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Form passed in the "table" intent extra; its FORMNAME becomes the title, and its RID is sent
     * as RID when fetching and as FID when submitting.
     */
    private RsWuZhuangVO.WuZhuangTable wuZhuangTable;
    /**
     * Last parsed fetch reply; onViewClicked refuses to submit while it is null or its code is not
     * "101".
     */
    RsWuZhuangTableList rsWuZhuangTableList;
    /**
     * Letter views of the question being built; replaced for each question and then appended to
     * textlist.
     */
    private ArrayList<TextView> textlist2;
    /**
     * One list of letter views per question, in data order, so textlist.get(i).get(j) is the
     * letter of option j of question i; free-text questions add an empty list to keep the indices
     * aligned.
     */
    private ArrayList<ArrayList<TextView>> textlist = new ArrayList<ArrayList<TextView>>();
    /**
     * EditText of each free-text question, keyed by the question index as a string, e.g. "3"; read
     * back during validation and submission.
     */
    private Map<String, EditText> inputmap = new HashMap<>();
    /**
     * Hold the last inflated question, option and text-box views; each is overwritten for every
     * row.
     */
    private View que_view;
    private View ans_view;
    private View et_view;

    @Override
    protected int getContentView() {
        return R.layout.activity_wu_zhuang_table_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The "table" extra is required: getSerializableExtra returns null when it is absent, and
        // the next line would then throw.
        wuZhuangTable = (RsWuZhuangVO.WuZhuangTable) getIntent().getSerializableExtra("table");
        setTitle(wuZhuangTable.getFORMNAME());
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // The activity is passed as both context and HttpListener, so every reply comes back to
        // OnResponse with the request type given at the call.
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        // The key is computed from the user id and this timestamp, and the same timestamp is sent
        // alongside it as TIMESTAMP.
        String fkey = c2BHttpRequest.getKey(userId + "", timestamp);
        String address = "http://203.0.113.10:8080/chcloud/appCommInformation/getFormByid?USERID=" + userId + "&RID=" + wuZhuangTable.getRID() + "&FKEY=" + fkey + "&TIMESTAMP=" + timestamp;
        // Type 1 routes the reply to the rendering branch of OnResponse.
        c2BHttpRequest.getHttpResponse(address, 1);
    }


    @Override
    protected void initEvent() {
    }

    @Override
    public void OnResponse(String result, int requestType) {
        // A null reply is dropped for both request types, leaving the screen as it is.
        if (result != null)
            switch (requestType) {
                case 1:
                    rsWuZhuangTableList = DataPaser.json2Bean(result, RsWuZhuangTableList.class);
                    // Only a reply with code "101" builds the rows; any other code or a null parse
                    // result leaves ll_table empty.
                    if (rsWuZhuangTableList != null && rsWuZhuangTableList.getCode().equals("101")) {
                        // Must run before the loop, because the loop strips the last character of
                        // each entry for display and parses it as the state. Example: "Yes,No"
                        // becomes "Yes0,No0,".
                        setanswerstatus(rsWuZhuangTableList.getData());
                        for (int i = 0; i < rsWuZhuangTableList.getData().size(); i++) {
                            final RsWuZhuangTableList.WuZhuangTableList wuZhuangTable = rsWuZhuangTableList.getData().get(i);
                            que_view = LayoutInflater.from(this).inflate(R.layout.minzheng_table, null);
                            TextView txtque = (TextView) que_view.findViewById(R.id.tv_question);
                            TextView txtNeed = (TextView) que_view.findViewById(R.id.tv_need);
                            LinearLayout lvans = (LinearLayout) que_view.findViewById(R.id.ll_answer);
                            // The type only changes the suffix on the title; a question of any
                            // other type shows number and name only, yet still gets clickable
                            // options when its VALUE is non-empty.
                            if (wuZhuangTable.getTYPE().equals("radio")) {
                                txtque.setText(wuZhuangTable.getNO() + ".\t" + wuZhuangTable.getNAME() + "【单选题】");
                            } else if (wuZhuangTable.getTYPE().equals("checkbox")) {
                                txtque.setText(wuZhuangTable.getNO() + ".\t" + wuZhuangTable.getNAME() + "【多选题】");
                            } else {
                                txtque.setText(wuZhuangTable.getNO() + ".\t" + wuZhuangTable.getNAME());
                            }
                            // Only REQUIRED equal to "Y" shows the required marker; any other
                            // value hides it.
                            if (wuZhuangTable.getREQUIRED().equals("Y")) {
                                txtNeed.setVisibility(View.VISIBLE);
                            } else {
                                txtNeed.setVisibility(View.GONE);
                            }
                            textlist2 = new ArrayList<TextView>();
                            // A non-empty VALUE means a choice question with one row per entry; an
                            // empty one means a free-text question, handled in the else branch.
                            // Since "".split(",") yields one empty entry, the equals check, not
                            // the length, decides.
                            String ans[] = wuZhuangTable.getVALUE().split(",");
                            EditText et;
                            if (!wuZhuangTable.getVALUE().equals("") && ans.length > 0) {
                                for (int j = 0; j < ans.length; j++) {
                                    ans_view = LayoutInflater.from(this).inflate(R.layout.answer_layout_item, null);
                                    TextView tv_menu = (TextView) ans_view.findViewById(R.id.tv_menu);
                                    TextView anstxt = (TextView) ans_view.findViewById(R.id.txt_answer_item);
                                    // Each option gets its letter by position, A for the first,
                                    // B for the second, and so on.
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
                                        // From the fifteenth option on, the letter is computed
                                        // from the index, e.g. j 14 gives "O".
                                        tv_menu.setText(String.valueOf((char) ('A' + j)));
                                    }
                                    // Fresh from setanswerstatus every flag is 0, so letters start
                                    // white; the red branch and que_state 1 apply only to an entry
                                    // already flagged 1.
                                    if (getAnsstate(ans[j]) == 1) {
                                        wuZhuangTable.setQue_state(1);
                                        tv_menu.setBackgroundResource(R.drawable.shap_red);
                                        tv_menu.setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        tv_menu.setBackgroundResource(R.drawable.shape_white);
                                        tv_menu.setTextColor(getResources().getColor(R.color.black));
                                    }
                                    textlist2.add(tv_menu);
                                    //设置选项
                                    anstxt.setText(ans[j].substring(0, ans[j].length() - 1));
                                    //选项点击
                                    LinearLayout ll_answer_item = (LinearLayout) ans_view.findViewById(R.id.lly_answer_size);
                                    // The listener keeps the question index i, option index j and
                                    // the item, so a tap updates both textlist.get(i) and that
                                    // item's VALUE.
                                    ll_answer_item.setOnClickListener(new answerItemOnClickListener(i, j, wuZhuangTable, anstxt));
                                    lvans.addView(ans_view);
                                }
                            } else {
                                et_view = LayoutInflater.from(this).inflate(R.layout.answer_edit_item, null);
                                et = (EditText) et_view.findViewById(R.id.et_name);
                                et.setVisibility(View.VISIBLE);
                                et.setHint("请输入" + wuZhuangTable.getNAME());
                                // Keyed by the question index so onViewClicked finds this box with
                                // the same i.
                                inputmap.put(String.valueOf(i), et);
                                lvans.addView(et_view);
                            }
                            textlist.add(textlist2);
                            llTable.addView(que_view);
                        }
                    }
                    break;
                case 2:
                    // Reply to the submit posted by onViewClicked.
                    BaseModel bm = DataPaser.json2Bean(result, BaseModel.class);
                    if (bm != null) {
                        if (bm.getCode().equals("101")) {
                            Toast.makeText(this, bm.getMsg(), Toast.LENGTH_SHORT).show();
                            // On success the screen closes and the static isRefresh flag of
                            // WuZhuangTableActivity is raised; on failure only the server message
                            // is shown and the screen stays open.
                            finish();
                            WuZhuangTableActivity.isRefresh = true;
                        } else
                            Toast.makeText(this, bm.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

    }

    // appends an unselected flag ("0") to every option
    public void setanswerstatus(List<RsWuZhuangTableList.WuZhuangTableList> list) {
        // Entries with null or empty VALUE are left untouched, so free-text questions keep their
        // empty VALUE; each rewritten value also ends in a comma, which a later split drops.
        for (int i = 0; i < list.size(); i++) {
            RsWuZhuangTableList.WuZhuangTableList item = list.get(i);
            String tempvalue = item.getVALUE();
            if (!TextUtils.isEmpty(tempvalue)) {
                String temp[] = tempvalue.split(",");
                String ans="";
                for (int j = 0; j < temp.length; j++) {
                    ans += temp[j] + "0,";
                }
                item.setVALUE(ans);
            }
        }
    }


    // the last character of an option is its selected flag (1 selected, 0 not)
    public int getAnsstate(String item) {
        // Example: "Yes1" gives 1 and "No0" gives 0; callers expect every entry to carry that
        // flag.
        return Integer.parseInt(item.substring(item.length() - 1, item.length()));
    }

    /**
     * Joins the entries back with a comma after each, e.g. {"A0","B1"} becomes "A0,B1,", the same
     * layout setanswerstatus produces, and stores it as the item's VALUE.
     */
    public void setselectvalue(String tv[], RsWuZhuangTableList.WuZhuangTableList wuZhuangTable) {
        String finalvalue = "";
        for (int i = 0; i < tv.length; i++) {
            finalvalue = finalvalue + tv[i] + ",";
        }
        wuZhuangTable.setVALUE(finalvalue);
    }

    /**
     * Rewrites the flag of entry pos to 1 when selected is true, otherwise to 0, and keeps the
     * option text. Example: pos 1 with true turns "A0,B0," into "A0,B1,". A pos past the last
     * entry changes nothing.
     */
    public void setsinglevalue(RsWuZhuangTableList.WuZhuangTableList wuZhuangTable, int pos, boolean selected) {
        String ans[] = wuZhuangTable.getVALUE().split(",");
        for (int j = 0; j < ans.length; j++) {
            if (j == pos) {
                if (selected) {
                    ans[j] = ans[j].substring(0, ans[j].length() - 1) + "1";
                } else {
                    ans[j] = ans[j].substring(0, ans[j].length() - 1) + "0";
                }
                // Reached only for the matching index, so VALUE is written once per call.
                setselectvalue(ans, wuZhuangTable);
            }
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Nothing happens until the fetch has succeeded, since validation walks the
                // fetched data.
                if (rsWuZhuangTableList == null || !"101".equals(rsWuZhuangTableList.getCode())) break;
                boolean comflag = true;
                for (int i = 0; i < rsWuZhuangTableList.getData().size(); i++) {
                    RsWuZhuangTableList.WuZhuangTableList wuZhuangTableList = rsWuZhuangTableList.getData().get(i);
                    // Only required questions are checked, in order; the first unanswered one
                    // stops the loop and the toast shows a 1-based number, e.g. index 2 reports
                    // question 3.
                    if(wuZhuangTableList.getREQUIRED().equals("Y")){
                        if(!wuZhuangTableList.getVALUE().equals("") ){
                            // Choice questions are judged by que_state, which the option listener
                            // maintains, rather than by re-reading the flags.
                            if(wuZhuangTableList.getQue_state()==0){
                                Toast.makeText(getApplicationContext(), "您第" + (i+1) + "题没有选择", Toast.LENGTH_SHORT).show();
                                comflag = false;
                                break;
                            }
                        }else {
                            // Text questions are judged by the box stored under the same index in
                            // OnResponse.
                            if(TextUtils.isEmpty(inputmap.get(String.valueOf(i)).getText().toString())){
                                Toast.makeText(getApplicationContext(), "您第" + (i+1) + "题没有填写答案", Toast.LENGTH_SHORT).show();
                                comflag = false;
                                break;
                            }
                        }
                    }
                }
                //提交问卷调查
                if(comflag){
                    JSONArray array=new JSONArray();
                    // Every question, required or not, yields one object; an unanswered one sends
                    // an empty VALUE.
                    for(int i=0;i<rsWuZhuangTableList.getData().size();i++){
                        RsWuZhuangTableList.WuZhuangTableList wuZhuangTableList = rsWuZhuangTableList.getData().get(i);
                        JSONObject jsonObject=new JSONObject();
                        String value ="";
                        String rid="";
                        if(!wuZhuangTableList.getVALUE().equals("")){
                            String[] values = wuZhuangTableList.getVALUE().split(",");
                            for(int j=0;j<values.length;j++){
                                // Selected texts are joined with commas without their flag, e.g.
                                // "A1,B0,C1," sends "A,C".
                                if(getAnsstate(values[j])==1){
                                    try {
                                        if(value.length()==0){
                                            value+=values[j].substring(0,values[j].length()-1);
                                        }else{
                                            value = value+","+values[j].substring(0,values[j].length()-1);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Set on each pass of the loop, always to the same RID.
                                rid = "" + wuZhuangTableList.getRID();
                            }
                        }else {
                            String input = inputmap.get(String.valueOf(i)).getText().toString();
                            if(!TextUtils.isEmpty(input)){
                                value=input;
                            }
                            // rid starts empty, so this is just the question's RID as a string.
                            rid+=wuZhuangTableList.getRID();
                        }
                        try {
                            jsonObject.put("VALUE",value);
                            jsonObject.put("RID",rid);
                            array.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    RequestParams params = new RequestParams();
                    String timestamp = System.currentTimeMillis()+"";
                    String userId= PrefrenceUtils.getStringUser("userId", this);
                    // A fresh timestamp and key are made for the submit, the same way as in
                    // initData.
                    String fKey = c2BHttpRequest.getKey(userId,timestamp);

                    params.addBodyParameter("FKEY",fKey);
                    params.addBodyParameter("TIMESTAMP",timestamp);
                    params.addBodyParameter("USERID", userId);
                    // FID is the form's RID and RESULT the JSON array, e.g.
                    // [{"VALUE":"A,C","RID":"12"}].
                    params.addBodyParameter("FID", wuZhuangTable.getRID()+"");
                    params.addBodyParameter("RESULT", array.toString());
                    // Type 2 routes the reply to the submit branch of OnResponse.
                    c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appHygiene/formSubmit.do?",params,2);
                }
                break;
        }
    }

    /**
     * Click handler for one option row; i is the question index and j the option index within it.
     */
    class answerItemOnClickListener implements View.OnClickListener {
        private int i;
        private int j;
        private RsWuZhuangTableList.WuZhuangTableList wuZhuangTable;
        private TextView answer;

        public answerItemOnClickListener(int i, int j, RsWuZhuangTableList.WuZhuangTableList wuZhuangTable, TextView answer) {
            this.i = i;
            this.j = j;
            this.wuZhuangTable = wuZhuangTable;
            this.answer = answer;
        }

        @Override
        public void onClick(View v) {
            // tv is VALUE as it was before this tap; setsinglevalue rewrites VALUE itself, so the
            // checks below read this snapshot, not the updated string.
            String tv[] = wuZhuangTable.getVALUE().split(",");
            // A checkbox tap toggles only option j; the other options keep their flags. que_state
            // ends as 1 while any option stays selected, whatever the loop just below it set.
            if (wuZhuangTable.getTYPE().equals("checkbox")) {
                for (int i2 = 0; i2 < tv.length; i2++) {
                    if (getAnsstate(tv[i2]) == 1) {
                        wuZhuangTable.setQue_state(1);
                    } else {
                        wuZhuangTable.setQue_state(0);
                    }
                }
                // Example: with VALUE "A0,B1," a tap on A turns A red and VALUE into "A1,B1,"; a
                // second tap on A makes it "A0,B1," again.
                if (getAnsstate(tv[j]) == 0) {
                    textlist.get(this.i).get(j).setBackgroundResource(R.drawable.shap_red);
                    textlist.get(this.i).get(j).setTextColor(getResources().getColor(R.color.white));
                    setsinglevalue(wuZhuangTable, j, true);
                    wuZhuangTable.setQue_state(1);
                } else {
                    textlist.get(this.i).get(j).setBackgroundResource(R.drawable.shape_white);
                    textlist.get(this.i).get(j).setTextColor(getResources().getColor(R.color.black));
                    setsinglevalue(wuZhuangTable, j, false);
                    wuZhuangTable.setQue_state(0);
                    for (int i2 = 0; i2 < tv.length; i2++) {
                        if (i2 != j && getAnsstate(tv[i2]) == 1) {
                            wuZhuangTable.setQue_state(1);
                        }
                    }
                }
            } else {
                // Any type other than checkbox acts as single choice: option j is flagged 1 and
                // turned red, every other option is flagged 0 and turned white, with one
                // setsinglevalue call per entry, and que_state ends as 1.
                for (int i2 = 0; i2 < tv.length; i2++) {
                    if (i2 == j) {
                        textlist.get(this.i).get(j).setBackgroundResource(R.drawable.shap_red);
                        textlist.get(this.i).get(j).setTextColor(getResources().getColor(R.color.white));
                        setsinglevalue(wuZhuangTable, i2, true);
                        wuZhuangTable.setQue_state(1);
                    } else {
                        textlist.get(this.i).get(i2).setBackgroundResource(R.drawable.shape_white);
                        textlist.get(this.i).get(i2).setTextColor(getResources().getColor(R.color.black));
                        setsinglevalue(wuZhuangTable, i2, false);
                        wuZhuangTable.setQue_state(1);
                    }
                }
            }
        }
    }
}
