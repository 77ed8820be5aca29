/*
 * Loads a form's questions from the server, builds an answer screen for them, checks the required
 * answers and posts the results. initData requests the form for the RID of the "tableItemTwo"
 * extra as request 1. OnResponse then suffixes every choice option with 0 and inflates one block
 * per question into llTable: lettered options where the item has a VALUE list, and an EditText
 * otherwise. Each option's selected state lives in that trailing digit, which option clicks
 * rewrite through setsinglevalue. The commit tap checks required questions and posts the selected
 * options, without their digit, as a JSON array in request 2.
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
import com.ch.changhai.vo.RsTableOnlineThree;
import com.ch.changhai.vo.RsTableOnlineTwo;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableOnlineThreeActivity extends BaseActivity implements HttpListener {

   @BindView(R.id.ll_table)
   LinearLayout llTable;
   @BindView(R.id.tv_commit)
   TextView tvCommit;
   /**
    * Scratch references to the most recently inflated question, input and option views. Each is
    * reassigned for every item in OnResponse.
    */
   private View que_view;//动态添加的试图
   private View et_view;
   private View ans_view;
   private C2BHttpRequest c2BHttpRequest;//http请求
   /**
    * Parsed form from request 1. It stays null until that response arrives, and its items are then
    * changed in place to hold the selection state.
    */
   RsTableOnlineThree rsTableOnlineThree;
   /**
    * One list of option letter views per question, appended in question order, with an empty list
    * for text questions. This keeps textlist.get(i) lined up with item i of the data.
    */
   private ArrayList<ArrayList<TextView>> textlist = new ArrayList<>();//每一题中选项的布局集合
   private ArrayList<TextView> textlist2;//每个选项的布局集合
   /**
    * The EditText of each text question, keyed by the question's position as a string, e.g. "2"
    * for the third item.
    */
   private Map<String, EditText>  inputmap = new HashMap<>();
   private RsTableOnlineTwo.TableItemTwo tableItemTwo;

   @Override
   protected int getContentView() {
      return R.layout.activity_table_online_three;
   }

   @Override
   protected void init(Bundle savedInstanceState) {
      ButterKnife.bind(this);
      // Unchecked cast of the extra. Its FORMNAME becomes the title, and its RID identifies the
      // form in both requests.
      tableItemTwo = (RsTableOnlineTwo.TableItemTwo) getIntent().getSerializableExtra("tableItemTwo");
      setTitle(tableItemTwo.getFORMNAME());
      setTopLeftButton(new OnClickListener() {
         @Override
         public void onClick() {
            finish();
         }
      });
      // Created here because initData and the commit handler both use it. Responses come back to
      // this activity through OnResponse.
      c2BHttpRequest = new C2BHttpRequest(TableOnlineThreeActivity.this, this);
   }

   @Override
   protected void initData() {
      String userid = PrefrenceUtils.getStringUser("userId", this);
      // The same millisecond string goes into the key and into TIMESTAMP, so both must come from
      // this one read of the clock.
      String time = ""+System.currentTimeMillis();
      String key = c2BHttpRequest.getKey(userid + "",time);
      String url = "http://203.0.113.1:8080/chcloud/appCommInformation/getFormByid?USERID=" + userid + "&RID=" + tableItemTwo.getRID() + "&FKEY=" + key+"&TIMESTAMP="+time;
      c2BHttpRequest.getHttpResponse(url, 1);
   }

   @Override
   protected void initEvent() {

   }

   @OnClick(R.id.tv_commit)
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.tv_commit:
            boolean isok = true;//判断结果是否录满
            // A tap before the form has loaded does nothing.
            if (rsTableOnlineThree == null || rsTableOnlineThree.getData() == null) {
               break;
            }
            for (int i = 0; i < rsTableOnlineThree.getData().size(); i++) {
               RsTableOnlineThree.TableItemThree tableItemThree = rsTableOnlineThree.getData().get(i);
               // Only items with REQUIRED "Y" are checked. The first gap ends the loop with a
               // toast that names the 1-based question number.
               if (tableItemThree.getREQUIRED().equals("Y")){

                  // A non-empty VALUE marks a choice question, which counts as answered when
                  // que_state is 1. Any other question is answered by the text in the EditText
                  // stored for this index.
                  if (!TextUtils.isEmpty(tableItemThree.getVALUE())){
                     if (tableItemThree.getQue_state() == 0) {
                        isok = false;
                        Toast.makeText(getApplicationContext(), "您第" + (i + 1) + "题没有选择", Toast.LENGTH_SHORT).show();
                        break;
                     }
                  }else {
                     String s = inputmap.get(String.valueOf(i)).getText().toString();
                     if (TextUtils.isEmpty(s)) {
                        isok = false;
                        Toast.makeText(getApplicationContext(), "您第" + (i + 1) + "题没有填写答案", Toast.LENGTH_SHORT).show();
                        break;
                     }
                  }
               }
            }

            if (isok) {
               JSONArray jsonArray = new JSONArray();
               for (int j = 0; j < rsTableOnlineThree.getData().size(); j++) {
                  RsTableOnlineThree.TableItemThree tableItemThree = rsTableOnlineThree.getData().get(j);
                  String values = "";
                  String rid = "";
                  JSONObject jsonObject = new JSONObject();
                  // Choice items keep only the options whose trailing digit is 1, with that digit
                  // cut off. For example, VALUE "Yes0,No1," yields "No", and "A1,B1," yields
                  // "A,B".
                  if (!TextUtils.isEmpty(tableItemThree.getVALUE())){
                     String[] s1 = tableItemThree.getVALUE().split(",");
                     for (int i = 0; i < s1.length; i++) {
                        //拼接已选中的选项
                        if (getAnsstate(s1[i]) == 1) {
                           try {
                              values = (values.length()==0)?values + s1[i].substring(0, s1[i].length()-1):values +","+s1[i].substring(0, s1[i].length()-1);
                           }catch (Exception e){
                              e.printStackTrace();
                           }

                        }
                        // rid is set from the item whatever was selected, so an unanswered choice
                        // question still posts its RID with an empty VALUE.
                        rid = "" + tableItemThree.getRID();
                     }
                  }else {
                     // Text items post the typed text, or an empty VALUE when nothing was entered.
                     String s = inputmap.get(String.valueOf(j)).getText().toString();
                     if (!TextUtils.isEmpty(s)){
                        values =s;
                     }
                        rid += tableItemThree.getRID();
                  }
                  try {
                     jsonObject.put("VALUE", values);
                     jsonObject.put("RID",rid);
                     jsonArray.put(jsonObject);
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }

               }
               // The form goes as body fields: the key and timestamp, the user id, the form RID as
               // FID and the JSON array as RESULT.
               RequestParams params = new RequestParams();
               String time = ""+System.currentTimeMillis();
               String userId = PrefrenceUtils.getStringUser("userId", TableOnlineThreeActivity.this);
               params.addBodyParameter("FKEY",c2BHttpRequest.getKey(userId,time));
               params.addBodyParameter("TIMESTAMP",time);
               params.addBodyParameter("USERID",userId);
               params.addBodyParameter("FID",tableItemTwo.getRID()+"");
               params.addBodyParameter("RESULT",jsonArray.toString());
               c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appHygiene/formSubmit.do?", params, 2);
            }
            break;
      }
   }

   @Override
   public void OnResponse(String result, int requestCode) {
      // A null result is ignored for both request codes.
      if (result != null) {
         BaseModel baseModel = null;
         switch (requestCode) {
            case 1:
               rsTableOnlineThree = DataPaser.json2Bean(result, RsTableOnlineThree.class);
               // The answer screen is built only when the parsed code is "101".
               if (rsTableOnlineThree != null && rsTableOnlineThree.getCode().equals("101")) {
                  // Runs before the views are built, so every option string ends in a digit that
                  // getAnsstate can read.
                  setanswerstatus(rsTableOnlineThree.getData());
                  for (int i = 0; i < rsTableOnlineThree.getData().size(); i++) {
                     final RsTableOnlineThree.TableItemThree tableItemThree = rsTableOnlineThree.getData().get(i);
                     // Held in a final so the option listeners can capture the question's
                     // position.
                     final int index = i;
                     que_view = LayoutInflater.from(this).inflate(R.layout.table_online_need_item, null);
                     TextView tv_question = (TextView) que_view.findViewById(R.id.tv_question);
                     TextView tv_need = (TextView) que_view.findViewById(R.id.tv_need);
                     LinearLayout ll_answer = (LinearLayout) que_view.findViewById(R.id.ll_answer);
                     if (tableItemThree.getTYPE().equals("radio")){
                        tv_question.setText(tableItemThree.getNO()+"."+"\t"+tableItemThree.getNAME()+"【单选题】");
                     }else if (tableItemThree.getTYPE().equals("checkbox")){
                        tv_question.setText(tableItemThree.getNO()+"."+"\t"+tableItemThree.getNAME()+"【多选题】");
                     }else {
                        tv_question.setText(tableItemThree.getNO()+"."+"\t"+tableItemThree.getNAME());
                     }
                     if (tableItemThree.getREQUIRED().equals("Y")){
                        tv_need.setVisibility(View.VISIBLE);
                     }else {
                        tv_need.setVisibility(View.GONE);
                     }
                     // A fresh list for each question. It is added to textlist even when no
                     // options are created, which keeps the indexes aligned.
                     textlist2 = new ArrayList<TextView>();
                     if (!TextUtils.isEmpty(tableItemThree.getVALUE())) {
                        // Options come from the comma-separated VALUE, each already suffixed with
                        // 0 by setanswerstatus.
                        String[] values = tableItemThree.getVALUE().split(",");
                        for (int j = 0; j < values.length; j++) {
                           ans_view = LayoutInflater.from(this).inflate(R.layout.answer_layout_item, null);
                           TextView tv_menu = (TextView) ans_view.findViewById(R.id.tv_menu);
                           TextView tv_answer = (TextView) ans_view.findViewById(R.id.txt_answer_item);
                           // Options are lettered by position starting from A. Past N the letter
                           // is computed, e.g. j = 14 gives 'O'.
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
                           // Just after setanswerstatus every option ends in 0, so on first build
                           // each option starts with the white style.
                           if (getAnsstate(values[j]) == 1) {
                              tableItemThree.setQue_state(1);
                              tv_menu.setBackgroundResource(R.drawable.shap_red);
                              tv_menu.setTextColor(getResources().getColor(R.color.white));
                           } else {
                              tv_menu.setBackgroundResource(R.drawable.shape_white);
                              tv_menu.setTextColor(getResources().getColor(R.color.black));
                           }
                           textlist2.add(tv_menu);
                           // The label drops the trailing state digit, e.g. "Yes0" shows as "Yes".
                           tv_answer.setText(values[j].substring(0, values[j].length()-1));
                           final int index2 = j;
                           // The listener gets the question and option positions, which it uses to
                           // index textlist when restyling letters, plus the item whose VALUE it
                           // rewrites.
                           ans_view.findViewById(R.id.lly_answer_size).setOnClickListener(new answerItemOnClickListener(index, index2,tableItemThree,tv_answer));

                           ll_answer.addView(ans_view);
                        }

                     } else {
                        et_view = LayoutInflater.from(this).inflate(R.layout.answer_edit_item, null);
                        EditText editText = (EditText) et_view.findViewById(R.id.et_name);
                        editText.setVisibility(View.VISIBLE);
                        editText.setHint("请输入"+tableItemThree.getNAME());
                        // Keyed by question position, so the commit handler finds this field with
                        // the same index.
                        inputmap.put(String.valueOf(index), editText);
                        ll_answer.addView(et_view);
                     }
                     textlist.add(textlist2);
                     llTable.addView(que_view);
                  }
               }
               break;

            case 2:
               // Request 2 is the submit reply. Its message is shown as a toast whatever the code.
               baseModel = DataPaser.json2Bean(result, BaseModel.class);
               if (baseModel != null) {
                  if (baseModel.getCode().equals("101")) {
                     Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                     finish();
                     // Sets the static isRefresh flag on MinZhengTableActivity after a code "101"
                     // reply.
                     MinZhengTableActivity.isRefresh = true;
                  } else {
                     Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                  }
               }
               break;
            default:
               break;

         }
      }
   }

   /**
    * Appends a 0 to every option of each choice item, e.g. "Yes,No" becomes "Yes0,No0,". The
    * trailing comma disappears again on later splits, because String.split drops trailing empty
    * strings. Items with an empty VALUE are left unchanged.
    */
   public void setanswerstatus(List<RsTableOnlineThree.TableItemThree> value){
      for (int i = 0;i<value.size();i++){
         RsTableOnlineThree.TableItemThree tableItemThree = value.get(i);
         String val = tableItemThree.getVALUE();
         if (!TextUtils.isEmpty(val)){
            String  values = "";
            String[] s1 = val.split(",");
            for (int j = 0;j<s1.length;j++){
               values += s1[j]+"0,";
            }
            tableItemThree.setVALUE(values);
         }
      }

   }


   /**
    * Reads the selection digit from the option's last character, e.g. "No1" gives 1. A last
    * character that is not a digit throws NumberFormatException, and an empty string throws
    * StringIndexOutOfBoundsException.
    */
   public int getAnsstate(String s){
      char state = s.charAt(s.length() - 1);
      return Integer.parseInt(state+"");
   }

   /**
    * Joins the options back with a comma after each one, the same format that setanswerstatus
    * produces.
    */
   public void setselectvalue(String[] values,RsTableOnlineThree.TableItemThree tableItemThree){
      String valuenew = "";
      for (int i = 0;i<values.length;i++){
         valuenew += values[i]+",";
      }
      tableItemThree.setVALUE(valuenew);
   }

   /**
    * Sets the digit of the option at index to 1 or 0 and stores the rebuilt VALUE. For example,
    * index 1 with status true turns "Yes0,No0," into "Yes0,No1,". An index outside the options
    * changes nothing.
    */
   public void setsinglevalue(RsTableOnlineThree.TableItemThree tableItemThree,int index,boolean status){
      String values = tableItemThree.getVALUE();
      if (TextUtils.isEmpty(values)){
         return;
      }
      String[]  values2 = tableItemThree.getVALUE().split(",");
      for (int i = 0;i<values2.length;i++){
         if (i == index){
            if (status){
                values2[index] = values2[index].substring(0,values2[index].length()-1) + "1";
            }else {
                values2[index] = values2[index].substring(0,values2[index].length()-1) + "0";
            }
             setselectvalue(values2,tableItemThree);
         }
      }

   }

   /**
    * Click handler for one option. It holds the question position index, the option position
    * index2, and the item whose VALUE carries the selection digits.
    */
   class answerItemOnClickListener implements View.OnClickListener{
      private int index;
      private int index2;
      private RsTableOnlineThree.TableItemThree tableItemThree;
      private TextView answer;

      public answerItemOnClickListener(int index, int index2,RsTableOnlineThree.TableItemThree tableItemThree,TextView answer){
         this.index = index;
         this.index2 = index2;
         this.tableItemThree = tableItemThree;
         this.answer = answer;
      }
      @Override
      public void onClick(View v) {
         if (TextUtils.isEmpty(tableItemThree.getVALUE())){
            return;
         }
         String[]  values = tableItemThree.getVALUE().split(",");
         // A checkbox tap toggles only the tapped option, then sets que_state from whether any
         // option is still selected. Every other type acts as a single choice.
         if (tableItemThree.getTYPE().equals("checkbox")){
            for (int i = 0; i < values.length; i++) {
               if (getAnsstate(values[i]) == 1){
                  tableItemThree.setQue_state(1);
               }else {
                  tableItemThree.setQue_state(0);
               }
            }
            // values was split before the toggle, so it still holds the old digit of the tapped
            // option. The loop below reads the digits of the other options, which the toggle
            // leaves unchanged.
            if (getAnsstate(values[index2]) == 0) {
               textlist.get(index).get(index2).setBackgroundResource(R.drawable.shap_red);
               textlist.get(index).get(index2).setTextColor(getResources().getColor(R.color.white));
               setsinglevalue(tableItemThree, index2, true);
               tableItemThree.setQue_state(1);
            } else {
               textlist.get(index).get(index2).setBackgroundResource(R.drawable.shape_white);
               textlist.get(index).get(index2).setTextColor(getResources().getColor(R.color.black));
               setsinglevalue(tableItemThree, index2, false);
               tableItemThree.setQue_state(0);
               for (int i = 0; i < values.length; i++) {
                  if (i != index2 && getAnsstate(values[i]) == 1) {
                     tableItemThree.setQue_state(1);
                  }
               }
            }


         }else {
            // Single choice: the tapped option becomes the only one marked, every other option is
            // styled white with its digit set to 0, and the question counts as answered.
            for (int i = 0; i < values.length; i++) {
               if (i == index2){
                  textlist.get(index).get(index2).setBackgroundResource(R.drawable.shap_red);
                  textlist.get(index).get(index2).setTextColor(getResources().getColor(R.color.white));
                  setsinglevalue(tableItemThree, i, true);
                  tableItemThree.setQue_state(1);
               }else {
                  textlist.get(index).get(i).setBackgroundResource(R.drawable.shape_white);
                  textlist.get(index).get(i).setTextColor(getResources().getColor(R.color.black));
                  setsinglevalue(tableItemThree, i, false);
                  tableItemThree.setQue_state(1);
               }

            }

         }
      }
   }
}
