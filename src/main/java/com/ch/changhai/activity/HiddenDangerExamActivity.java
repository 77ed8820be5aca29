/*
 * Shows one hidden-danger record, passed in the Intent under "data", and lets a reviewer change
 * its street and type, approve or reject it, or phone the submitter. init reads the Intent extras
 * and creates the request helper, initData fetches the type list, and initEvent fills the views
 * from the record, so the record must be non-null by then. Street, type and review choices open
 * BottomSheetPW pop-ups whose picks come back through onPWItemClick, which writes them into the
 * text views. updateExam later maps that text back to ids and posts it. Server replies arrive in
 * OnResponse, keyed by request code, and an approval hands the updated record on to
 * HiddenDangerZhiPaiActivity.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.BottomSheetPW;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.view.MyGridView;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsHiddenDangerList;
import com.ch.changhai.vo.RsJDZTyps;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HiddenDangerExamActivity extends BaseActivity implements HttpListener, BottomSheetPW.OnItemClickListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ssjdb)
    TextView tvSSJDB;
    @BindView(R.id.tv_jdz_type)
    TextView tvJDZType;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_fabu_person)
    TextView tvFabuPerson;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.gd_add_img)
    MyGridView gridView;
    /**
     * Built in init with this activity as both context and listener, so replies to its GET and
     * POST calls come back through OnResponse.
     */
    private C2BHttpRequest c2BHttpRequest;

    /**
     * Request codes sent with each call and switched on in OnResponse to tell apart the type-list
     * load, the approve/reject post and the plain edit post.
     */
    private final int CONNECT_JDZTYPE = 1;
    private final int CONNECT_UPDATEEXAM = 2;
    private final int CONNECT_UPDATINFO =3;

    /**
     * Copied in init from the Intent extras of the same names; getStringExtra gives null when the
     * caller leaves an extra out.
     */
    private String EXAMFLAG = "";
    private String STATEFLAG = "";
    /**
     * The record under review, read from the "data" extra. initEvent, updateExam and the approval
     * branch of OnResponse all read it, and that branch also changes it before passing it on.
     */
    private RsHiddenDangerList.DataBean data;

    /**
     * Filled by the CONNECT_JDZTYPE reply. Until that reply arrives, the type picker is empty and
     * updateExam keeps the record's own TYPE.
     */
    private List<RsJDZTyps.Bean> jdzTypes = new ArrayList<>();
    private String[] shenheStates = new String[0];
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("待审核");
        setTopLeftButton(new BaseActivity.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        EXAMFLAG = getIntent().getStringExtra("EXAMFLAG");
        STATEFLAG = getIntent().getStringExtra("STATEFLAG");
        data = (RsHiddenDangerList.DataBean) getIntent().getSerializableExtra("data");

    }

    @Override
    protected void initData() {
        //获取金点子类型
        String USERID = PrefrenceUtils.getStringUser("userId",this);
        // FKEY is derived from the user id and this timestamp, and both are sent with it in the
        // query string.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String fkey = c2BHttpRequest.getKey(""+USERID,timestamp);
        String url = "http://203.0.113.1:8080/chcloud/appCommInformation/hiddendangerTypeList?USERID="+USERID+"&FKEY="+fkey+"&TIMESTAMP="+timestamp;
        c2BHttpRequest.getHttpResponse(url,CONNECT_JDZTYPE);
    }

    @Override
    protected void initEvent() {
        tvTitle.setText(data.getTITLE());
        try {
            // STREETID is 1-based, so "3" shows JDB[2]. A non-numeric or out-of-range id throws
            // here and is caught, leaving the street view with its layout text so the remaining
            // fields still get filled.
            tvSSJDB.setText(HiddenDangerAddActivity.JDB[Integer.parseInt(data.getSTREETID())-1]);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        tvJDZType.setText(data.getTYPENAME());
        tvCreateTime.setText(data.getCREATEDATE());
        tvFabuPerson.setText(data.getNAME());
        tvMobile.setText(data.getMOBILE());
        tvContent.setText(data.getCONTENT());


        // PATH holds comma-separated image file names, so "a.jpg,b.jpg" gives two grid cells. The
        // adapter and the click handler get the same array, which keeps a tapped position matched
        // to the image shown.
        if (!TextUtils.isEmpty(data.getPATH())){
            String[] imgs = data.getPATH().split(",");
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(new PhotoAdapter(this,imgs));
            gridView.setOnItemClickListener(new GridViewItemClick(this,imgs));
        }else{
            gridView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_hidden_danger_exam;
    }

    @OnClick({R.id.tv_modify, R.id.tv_shenhe, R.id.tv_jdz_type, R.id.tv_call, R.id.tv_ssjdb})
    public void OnViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tv_ssjdb:
                Util.hideInput(this);
                // Lists every JDB entry; the picked name comes back through onPWItemClick into
                // tvSSJDB.
                new BottomSheetPW(this,view,Arrays.asList(HiddenDangerAddActivity.JDB)).setListener(this);
                break;
            case R.id.tv_jdz_type:
                Util.hideInput(this);
                // Names are built in jdzTypes order; if the type list has not loaded yet, the
                // picker opens empty.
                List<String> typeNames = new ArrayList<>();
                for (int i = 0;i < jdzTypes.size();i++){
                    typeNames.add(jdzTypes.get(i).getTYPENAME());
                }
                new BottomSheetPW(this,view,typeNames).setListener(this);
                break;
            case R.id.tv_shenhe:
                Util.hideInput(this);
                // Order matters here: onPWItemClick maps position 0 to "Y" and position 1 to "N".
                List<String> states = new ArrayList<>();
                states.add("审核通过");
                states.add("审核拒绝");
                new BottomSheetPW(this,view,states).setListener(this);
                break;
            case R.id.tv_call:
                showCallDialog();
                break;
            case R.id.tv_modify:

                // On confirmation, posts the current street and type with EXAM "W" under
                // CONNECT_UPDATINFO, so only street and type change and the reply toasts the edit
                // result.
                final CommonHintDialog commonHintDialog = new CommonHintDialog(this, R.style.dialog,-1);
                commonHintDialog.setTitle("确定修改吗？");
                commonHintDialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                    @Override
                    public void getChoiceData(int choice) {
                        updateExam("W",CONNECT_UPDATINFO);
                    }
                });

                commonHintDialog.show();
                break;

        }
    }

    private void showCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Title and message come from the record's name and the phone text view. Confirming opens
        // the dialer with that number instead of placing the call, so no call permission is
        // needed.
        builder.setTitle(data.getNAME()+"：");    //设置对话框标题
        builder.setMessage(tvMobile.getText().toString());       //设置显示的内容

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {  //添加确定按钮

            @Override
            public void onClick(DialogInterface dialog,int which) {//响应事件
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel: "+tvMobile.getText().toString()));
                startActivity(intent);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() { //添加返回按钮

            @Override
            public void onClick(DialogInterface dialog,int which) {//响应事件
            }
        });
        builder.show();              //在按键响应事件中显示此对话框
    }

    /**
     * Stores full image URLs (host path plus file name) so ImagePagerActivity gets loadable
     * addresses and opens at the tapped index.
     */
    class GridViewItemClick implements AdapterView.OnItemClickListener {
        private Context context;
        private List<String> imagesURL;

        public GridViewItemClick(Context context,String[] imgs){
            this.context = context;
            imagesURL = new ArrayList<>();
            for (int i=0;i<imgs.length;i++){
                imagesURL.add("http://203.0.113.1:8080/images/"+imgs[i]);
            }
        }


        @Override
        public void onItemClick(AdapterView<?> adapterView,View view,int i,long l) {
            ImagePagerActivity.startImagePagerActivity(context, imagesURL, i);
        }
    }

    /**
     * Keeps bare file names and adds the host path only when loading each cell.
     */
    class PhotoAdapter extends BaseAdapter {
        private Context context;
        private List<String> imagesURL;

        public PhotoAdapter(Context context,String[] imgs){
            this.context = context;
            imagesURL = new ArrayList<>();
            for (int i=0;i<imgs.length;i++){
                imagesURL.add(imgs[i]);
            }
        }
        @Override
        public int getCount() {
            return imagesURL.size();
        }

        @Override
        public Object getItem(int i) {
            return imagesURL.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position,View view,ViewGroup viewGroup) {
            // A row is inflated on every call and the recycled view passed in is replaced, so each
            // cell gets its own ViewHolder.
            view = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
            ViewHolder holder = new ViewHolder(view);

            // Sizes each cell as a square: grid width minus the gaps between columns, split
            // evenly. For example, a 1000 px grid with 4 columns and 20 px spacing gives (1000 −
            // 3·20) / 4 = 235 px.
            ViewGroup.LayoutParams para = holder.ivPhoto.getLayoutParams();
            int pjWid = viewGroup.getMeasuredWidth();
            GridView gridView = (GridView) viewGroup;
            int num = gridView.getNumColumns();
            int totoalHeight = pjWid - ((num - 1) * gridView.getVerticalSpacing());
            int squareWid = (int) (totoalHeight * 1.0 / num);
            para.height = squareWid;
            para.width = squareWid;

            holder.ivPhoto.setLayoutParams(para);

            String path = imagesURL.get(position);
            Glide.with(context).load("http://203.0.113.1:8080/images/"+path).centerCrop().into(holder.ivPhoto);
            return view;
        }

        class ViewHolder {
            ImageView ivPhoto;

            public ViewHolder(View view) {
                ivPhoto = (ImageView) view.findViewById(R.id.iv_img);
            }
        }

    }

    @Override
    public void OnResponse(String response,int requestCode) {
        switch (requestCode){
            case CONNECT_JDZTYPE:
                // A null response is ignored. A parsed list replaces jdzTypes entirely, while a
                // failed parse keeps whatever list was there.
                if (response!=null) {
                    RsJDZTyps rsJDZTyps = DataPaser.json2Bean(response,RsJDZTyps.class);
                    if (rsJDZTyps!=null && rsJDZTyps.getData()!=null){
                        jdzTypes.clear();
                        jdzTypes.addAll(rsJDZTyps.getData());
                    }
                }
                break;
            case CONNECT_UPDATEEXAM:
                if (response!=null){
                    BaseModel baseModel = DataPaser.json2Bean(response,BaseModel.class);
                    if (baseModel!=null){
                        // Code "101" counts as success; any other code shows the server's own
                        // message.
                        if ("101".equals(baseModel.getCode())) {
                            Toast.makeText(this,"审核成功",Toast.LENGTH_SHORT).show();
                            // Only an approval continues past the toast. shenheState was set in
                            // onPWItemClick before the post, so it holds the choice that triggered
                            // this reply.
                            if ("Y".equals(shenheState)){
                                data.setEXAM("Y");
                                // Re-derives the street id from the displayed name, so the third
                                // JDB entry gives 3; an unmatched name falls back to 1.
                                int streetId = 1;
                                for (int i=0;i<HiddenDangerAddActivity.JDB.length;i++){
                                    if (tvSSJDB.getText().toString().equals(HiddenDangerAddActivity.JDB[i])){
                                        streetId = i+1;
                                        break;
                                    }
                                }
                                data.setSTREETID(""+streetId);

                                // Looks up the RID of the displayed type name and falls back to
                                // "1" if no loaded type matches. updateExam instead falls back to
                                // the record's own TYPE.
                                String typeid = "1";
                                for (int i=0;i<jdzTypes.size();i++){
                                    if (tvJDZType.getText().toString().equals(jdzTypes.get(i).getTYPENAME())){
                                        typeid = jdzTypes.get(i).getRID();
                                        break;
                                    }
                                }
                                data.setTYPE(typeid);
                                data.setTYPENAME(tvJDZType.getText().toString());

                                // Forwards the updated record with EXAMFLAG "Y" and STATEFLAG "W",
                                // the same flag pair the manager screen's second tab is created
                                // with.
                                Intent intent = new Intent(HiddenDangerExamActivity.this, HiddenDangerZhiPaiActivity.class);
                                intent.putExtra("EXAMFLAG","Y");
                                intent.putExtra("STATEFLAG","W");
                                intent.putExtra("data",data);
                                startActivity(intent);

                            }
                        }else {
                            Toast.makeText(this,baseModel.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(this,"审核失败",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case CONNECT_UPDATINFO:
                if (response!=null){
                    BaseModel baseModel = DataPaser.json2Bean(response,BaseModel.class);
                    if (baseModel!=null){
                        // Same "101" success rule as the review reply; here success only shows a
                        // toast and the record is not changed locally.
                        if ("101".equals(baseModel.getCode())) {
                            Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(this,baseModel.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(this,"修改失败",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

    }

    /**
     * Sends the record's RID and the given exam state, plus the street and type read back from the
     * text views, so picks made in the pop-ups are included.
     */
    private void updateExam(String state,int requestCode) {

        String USERID = PrefrenceUtils.getStringUser("userId",this);
        String timeStamp = ""+System.currentTimeMillis();
        String FKEY = c2BHttpRequest.getKey(""+USERID,timeStamp);

        RequestParams params = new RequestParams();
        params.addBodyParameter("FKEY",FKEY);
        params.addBodyParameter("TIMESTAMP",timeStamp);
        params.addBodyParameter("USERID",USERID);

        // Street names map back to 1-based ids by their position in JDB; text that matches no
        // entry sends 1.
        int streetid = 1;
        for (int i=0;i<HiddenDangerAddActivity.JDB.length;i++){
            if (tvSSJDB.getText().toString().equals(HiddenDangerAddActivity.JDB[i])){
                streetid = i+1;
                break;
            }
        }
        // Starts from the record's TYPE, so a type name not found in jdzTypes keeps the stored id.
        String typeid = data.getTYPE();
        for (int i=0;i<jdzTypes.size();i++){
            if (tvJDZType.getText().toString().equals(jdzTypes.get(i).getTYPENAME())){
                typeid = jdzTypes.get(i).getRID();
                break;
            }
        }
        params.addBodyParameter("STREETID",""+streetid);
        params.addBodyParameter("TYPE",typeid);

        params.addBodyParameter("EXAM",state);
        params.addBodyParameter("RID",""+data.getRID());

        //审核 EXAM = Y 审核通过 EXAM = N审核拒绝
        String url = "http://203.0.113.1:8080/chcloud/appCommInformation/updateShenhe?";

        // The reply is delivered to OnResponse under the requestCode passed in, which decides how
        // it is handled.
        c2BHttpRequest.postHttpResponse(url,params,requestCode);
    }

    /**
     * Last approve/reject choice. It is written in onPWItemClick just before updateExam and read
     * in OnResponse to decide whether to forward the record.
     */
    private String shenheState = "";
    @Override
    public void onPWItemClick(View windowView,List<String> data,int position,long clickId) {
        switch (windowView.getId()){

            case R.id.tv_ssjdb:
                tvSSJDB.setText(data.get(position));
                break;
            case R.id.tv_jdz_type:
                tvJDZType.setText(data.get(position));
                break;
            case R.id.tv_shenhe:
                // Any position other than 0 or 1 leaves "Y". The review choice posts straight
                // away, with no confirmation dialog.
                shenheState = "Y";
                if (position == 0){
                    shenheState = "Y";
                }else if (position == 1){
                    shenheState = "N";
                }
                updateExam(shenheState,CONNECT_UPDATEEXAM);
                break;
        }
    }
}
