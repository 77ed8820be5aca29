/*
 * Shows the signed-in user's houses in a list and lets them pick, delete or add one, saving the
 * chosen house into user preferences for other screens to read. Each onResume and each
 * pull-to-refresh fetches the list by phone number, and OnResponse parses it, fills the adapter
 * and, when started with index 1, stores the first house at once. A tap on an approved house
 * copies its fields into preferences on a worker thread, broadcasts the change and finishes
 * through handler. A long press opens a CommonHintDialog with this activity as its listener, and
 * getChoiceData sends the delete, after which the stored house follows the first remaining entry.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.MyHouseActivityAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.fragment.Home3Fragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsHousing;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Receives HTTP replies through HttpListener and the delete choice from CommonHintDialog through
 * getChoiceData.
 */
public class MyHouseActivity extends BaseActivity implements HttpListener,CommonHintDialog.onCheckedChanged{

    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.add_housing)
    TextView addHousing;
    @BindView(R.id.lv_husing)
    ListView lv_husing;
    @BindView(R.id.main_srl_view)
    SmartRefreshLayout mainSrlView;
    @BindView(R.id.message_textView01)
    TextView messageTextView01;
    /**
     * Built in init, before any request is sent; replies arrive in OnResponse, whose type matches
     * the number passed to getHttpResponse.
     */
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Replaced on every successful list load; the delete branch pushes the shortened list into it.
     */
    private MyHouseActivityAdapter myadapter;
    /**
     * Taken from the "index" intent extra, default 0; 1 means the first house is stored
     * automatically after the list loads.
     */
    private int index;
    /**
     * Row chosen for deletion, set in getChoiceData and read by the delete reply to remove the
     * same row from rsHousing.
     */
    private int position;


    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before any @BindView field is used, since initEvent and OnResponse work on
        // lv_husing and mainSrlView.
        ButterKnife.bind(this);
        index = getIntent().getIntExtra("index",0);
        // Needs to exist before onResume calls initData, which uses it to build the key and send
        // the request.
        c2BHttpRequest = new C2BHttpRequest(this,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so a house added in HouseAuthority2Activity
        // shows up when the user comes back.
        initData();
    }

    @Override
    protected void initData() {
        // The same time string goes into both getKey and TIMESTAMP, so the key and the timestamp
        // sent come from one reading of the clock.
        String phoneNo = PrefrenceUtils.getStringUser("MOBILE", this);
        String time = System.currentTimeMillis()+"";
        String key = c2BHttpRequest.getKey(phoneNo, time);
        String url = "http://203.0.113.10:8080/chcloud/appcity/getMyUnit.do?" + "MOBILE="+phoneNo + "&FKEY="+key+"&TIMESTAMP="+time;
        // Tag 1 selects the list branch in OnResponse.
        c2BHttpRequest.getHttpResponse(url,1);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_house;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void initEvent() {
        //设置“贝塞尔脉冲”效果的“下拉刷新”
        mainSrlView.setRefreshHeader(new BezierCircleHeader(this));
        //设置“球脉冲”效果的“上拉加载”
        mainSrlView.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mainSrlView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Waits 2000 ms, closes the spinner, then reloads; the spinner is closed before
                // the reload starts, not when its reply arrives.
                mainSrlView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                        initData();
                    }
                }, 2000);
            }
        });

        lv_husing.setOnItemClickListener(new myOnitemClick());
        lv_husing.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // The dialog is given the pressed row so its callback can hand that index back to
                // getChoiceData.
                CommonHintDialog dialog = new CommonHintDialog(MyHouseActivity.this,R.style.dialog, 3);
                dialog.setPosition(position);
                dialog.setOnCheckedChanged(MyHouseActivity.this);
                dialog.show();
                // Returning true consumes the long press, so the ordinary item click does not also
                // switch houses.
                return true;
            }
        });

    }
    /**
     * The tapped index is used directly in rsHousing's data, which is the same list the adapter
     * was built from.
     */
    public class myOnitemClick implements AdapterView.OnItemClickListener{
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int index,
                                long arg3) {



            final RsHousing.Housing infoVO = rsHousing.getData().get(index);

            // Rows with STATE "P" are rejected with a toast and nothing is stored.
            if(infoVO.getSTATE().equals("P")){//如果还未审核通过，不能切换
                ToastUtil.showMessage(MyHouseActivity.this,"该房屋未通过审核...");
                return;
            }

            // The loading dialog shown here is dismissed by handler message 1 once the worker
            // thread is done.
            Util.showLoadDialog(MyHouseActivity.this,"房屋切换中,请稍后...");
            // Preference writes and broadcasts run off the main thread; the toast, dismissal and
            // finish go back through handler.
            new Thread(){
                @Override
                public void run() {
                    // userId is used only in CALLINFO; HOUSING joins community name, block name,
                    // cell name (empty when null, so the text never reads "null") and unit number,
                    // then 室, and HOUSINGINFO is the same without the community name.
                    String userId = PrefrenceUtils.getStringUser("userId",getApplicationContext());
                    //实现房屋名称
                    PrefrenceUtils.saveUser("HOUSING",""+infoVO.getCOMMUNITYNAME()+infoVO.getBLOCKNAME()+(infoVO.getCEllNAME()==null?"":infoVO.getCEllNAME())+infoVO.getUNITNO()+"室",getApplicationContext());
                    //实现楼座名称
                    PrefrenceUtils.saveUser("HOUSINGINFO",""+infoVO.getBLOCKNAME()+(infoVO.getCEllNAME()==null?"":infoVO.getCEllNAME())+infoVO.getUNITNO()+"室",getApplicationContext());
                    PrefrenceUtils.saveUser("UNITID", infoVO.getUNITID()+"",getApplicationContext());//单元id
                    PrefrenceUtils.saveUser("BLOCKID", infoVO.getBLOCKID()+"",getApplicationContext());//楼栋id
                    PrefrenceUtils.saveUser("BLOCKNO", infoVO.getBLOCKNO()+"",getApplicationContext());//楼栋编号
                    PrefrenceUtils.saveUser("UNITAREA", infoVO.getUNITAREA()+"",getApplicationContext());//单元面积
                    PrefrenceUtils.saveUser("COMMUNITYID", infoVO.getCOMMUNITYID()+"",getApplicationContext());//楼盘id
                    PrefrenceUtils.saveUser("OPERID", infoVO.getOPERID()+"",getApplicationContext());//操作人id
                    // State "2" is written wherever a house is stored; the delete branch writes
                    // "1" when no houses remain and "3" when the new first house is still "P".
                    PrefrenceUtils.saveUser("state", "2",getApplicationContext());
                    PrefrenceUtils.saveUser("CELLID", infoVO.getCELLID()+"",getApplicationContext());
                    PrefrenceUtils.saveUser("CELLNO", infoVO.getCELLNO()+"",getApplicationContext());
                    PrefrenceUtils.saveUser("CELLNAME", infoVO.getCEllNAME()+"",getApplicationContext());
                    // CALLINFO here is community id, block number and unit number, then userId,
                    // joined with no separators; with 5, 2, 101 and user 9 it reads "521019".
                    PrefrenceUtils.saveUser("CALLINFO", infoVO.getCOMMUNITYID()+""+infoVO.getBLOCKNO()+""+infoVO.getUNITNO()+userId,getApplicationContext());
                    //楼盘+楼座+单元+房屋号
                    PrefrenceUtils.saveUser("HOUSINGBYNO", infoVO.getCOMMUNITYID()+""+infoVO.getBLOCKNO()+""+(infoVO.getCELLNO()==null?"":infoVO.getCELLNO())+infoVO.getUNITNO(),getApplicationContext());
                    // LOGINTOKEN is written only on a manual switch; the other two store paths
                    // leave it as it was.
                    PrefrenceUtils.saveUser("LOGINTOKEN", infoVO.getLOGINTOKEN(),getApplicationContext());
                    // MAC and INDOORUNITID are emptied on a manual switch; the other store paths
                    // do not touch them.
                    PrefrenceUtils.saveUser("MAC","",getApplicationContext());
                    PrefrenceUtils.saveUser("INDOORUNITID","",getApplicationContext());
                    // Company id and name are each written under two keys, plain and MY-prefixed.
                    PrefrenceUtils.saveUser("COMPANYID", infoVO.getCOMPANYID()+"",getApplicationContext());
                    PrefrenceUtils.saveUser("MYCOMPANYID", infoVO.getCOMPANYID()+"",getApplicationContext());
                    PrefrenceUtils.saveUser("COMPANYNAME", infoVO.getCOMPANYNAME()+"",getApplicationContext());
                    PrefrenceUtils.saveUser("MYCOMPANYNAME", infoVO.getCOMPANYNAME()+"",getApplicationContext());
                    //登陆
                    sendBroadcast(new Intent("YZXLOGIIN"));
                    // Sent after every preference write above, so a receiver reading the company
                    // keys sees the new values.
                    sendBroadcast(new Intent("com.ch.changhai.MYCOMPANYNAME_CHANGE"));

                    // Message 1 shows the success toast, dismisses the dialog and finishes the
                    // activity.
                    handler.sendEmptyMessage(1);
                };
            }.start();
        }
    }
    /**
     * Last parsed list reply; the tap handler, the delete reply and getChoiceData all index into
     * its data.
     */
    RsHousing rsHousing;
    /**
     * Created with the activity on the main thread and bound to its looper, so handleMessage runs
     * there and the worker threads use it for UI work.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ToastUtil.showMessage(getApplicationContext(),"切换成功");
                    Util.dismissLoadDialog();
                    finish();
                    // Sets Home3Fragment's static isRefresh flag after the activity is closed.
                    Home3Fragment.isRefresh = true;
                    break;
                // Message 2 comes from the automatic store in OnResponse; it does not finish, so
                // the list stays on screen.
                case 2:
                    ToastUtil.showMessage(getApplicationContext(),"认证成功");
                    Util.dismissLoadDialog();
                    break;
                default:
                    break;
            }
        };
    };

    @OnClick({R.id.regis_back, R.id.add_housing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.add_housing:
                // Opens HouseAuthority2Activity; onResume reloads the list on return.
                startActivity(new Intent(MyHouseActivity.this,HouseAuthority2Activity.class));
                break;
        }
    }

    @Override
    public void OnResponse(String json, int type) {
        // A null reply is ignored for both request types.
        if(json!=null)
        switch (type){
            case 1:
                // Code "101" counts as success; any other code or a failed parse leaves the list
                // untouched.
                rsHousing = DataPaser.json2Bean(json, RsHousing.class);
                if(rsHousing!=null)
                if("101".equals(rsHousing.getCode())){
                    // An empty list only shows a toast and returns before the adapter and the
                    // automatic store, so the list view keeps whatever adapter it had.
                    if(rsHousing.getData().size()==0){
                        ToastUtil.showMessage1(this,"当前没有消息数据",300);
                        return;
                    }
                    myadapter = new MyHouseActivityAdapter(this, rsHousing.getData());
                    lv_husing.setAdapter(myadapter);
                    //如果index=1表示，需要切换房屋
                    if(index==1){
                        // Reset before the thread starts, so a later reload from onResume or
                        // refresh does not store the first house again.
                        index = 0;
                        Util.showLoadDialog(this,"认证中，请稍后");
                        new Thread(){
                            @Override
                            public void run() {
                                // Takes the first row whatever its STATE, unlike the tap handler,
                                // which rejects "P".
                                RsHousing.Housing infoVO= rsHousing.getData().get(0);
                                //实现房屋名称
                                PrefrenceUtils.saveUser("HOUSING",""+infoVO.getCOMMUNITYNAME()+infoVO.getBLOCKNAME()+(infoVO.getCELLNAME()==null?"":infoVO.getCELLNAME())+infoVO.getUNITNO()+"室",getApplicationContext());
                                //实现楼座名称
                                PrefrenceUtils.saveUser("HOUSINGINFO",""+infoVO.getBLOCKNAME()+(infoVO.getCEllNAME()==null?"":infoVO.getCEllNAME())+infoVO.getUNITNO()+"室",getApplicationContext());
                                PrefrenceUtils.saveUser("UNITID", infoVO.getUNITID()+"",getApplicationContext());//单元id
                                PrefrenceUtils.saveUser("BLOCKID", infoVO.getBLOCKID()+"",getApplicationContext());//楼栋id
                                PrefrenceUtils.saveUser("BLOCKNO", infoVO.getBLOCKNO()+"",getApplicationContext());//楼栋编号
                                PrefrenceUtils.saveUser("UNITAREA", infoVO.getUNITAREA()+"",getApplicationContext());//单元面积
                                PrefrenceUtils.saveUser("COMMUNITYID", infoVO.getCOMMUNITYID()+"",getApplicationContext());//楼盘id
                                PrefrenceUtils.saveUser("CELLID", infoVO.getCELLID()+"",getApplicationContext());
                                PrefrenceUtils.saveUser("CELLNO", infoVO.getCELLNO()+"",getApplicationContext());
                                PrefrenceUtils.saveUser("CELLNAME", infoVO.getCELLNAME()+"",getApplicationContext());
                                // CALLINFO on this path includes the cell number and no userId;
                                // with 5, 2, cell 1 and 101 it reads "521101".
                                PrefrenceUtils.saveUser("CALLINFO", infoVO.getCOMMUNITYID()+""+infoVO.getBLOCKNO()+""+infoVO.getCELLNO()+""+infoVO.getUNITNO(),getApplicationContext());
                                PrefrenceUtils.saveUser("OPERID", infoVO.getOPERID()+"",getApplicationContext());//操作人id
                                PrefrenceUtils.saveUser("COMPANYID", infoVO.getCOMPANYID()+"",getApplicationContext());
                                PrefrenceUtils.saveUser("MYCOMPANYID", infoVO.getCOMPANYID()+"",getApplicationContext());
                                PrefrenceUtils.saveUser("COMPANYNAME", infoVO.getCOMPANYNAME()+"",getApplicationContext());
                                PrefrenceUtils.saveUser("MYCOMPANYNAME", infoVO.getCOMPANYNAME()+"",getApplicationContext());
                                PrefrenceUtils.saveUser("state", "2",getApplicationContext());
                                sendBroadcast(new Intent("YZXLOGIIN"));
                                  // Message 2 shows "认证成功" and dismisses the dialog on the main
                                  // thread.
                                  handler.sendEmptyMessage(2);
                            }
                        }.start();
                    }
                }
                break;
            case 2:
                // Reply to the delete sent by getChoiceData.
                BaseModel vo = DataPaser.json2Bean(json, BaseModel.class);
                if(vo!=null){
                    if("101".equals(vo.getCode())){
                        //先移除在刷新
                        ToastUtil.showMessage(this,vo.getMsg());
                        // Removes the row saved in position, then updates the adapter before
                        // preferences are rewritten from the new first row.
                        rsHousing.getData().remove(position);
                        myadapter.setData(rsHousing.getData());

                        // Deleting the only house leaves size 0, so state becomes "1" and
                        // COMMUNITYID is emptied.
                        if(rsHousing.getData().size()==0){
                            PrefrenceUtils.saveUser("state", "1",this);
                            PrefrenceUtils.saveUser("COMMUNITYID", "",this);
                        }else{
                            RsHousing.Housing firstHouse = rsHousing.getData().get(0);
                            if(firstHouse.getSTATE().equals("P")){//未通过审核
                                PrefrenceUtils.saveUser("state", "3",this);
                                PrefrenceUtils.saveUser("COMMUNITYID", "",this);
                            }else{
                                RsHousing.Housing infoVO = rsHousing.getData().get(0);
                                //实现房屋名称
                                PrefrenceUtils.saveUser("HOUSING",""+infoVO.getCOMMUNITYNAME()+infoVO.getBLOCKNAME()+(infoVO.getCEllNAME()==null?"":infoVO.getCEllNAME())+infoVO.getUNITNO()+"室",this);
                                // HOUSINGBYNO joins community id, block number, cell number (empty
                                // when null) and unit number; 5, 2, no cell and 101 give "52101".
                                PrefrenceUtils.saveUser("HOUSINGBYNO", ""+infoVO.getCOMMUNITYID()+infoVO.getBLOCKNO()+(infoVO.getCELLNO()==null?"":infoVO.getCELLNO())+infoVO.getUNITNO()+"",this);
                                PrefrenceUtils.saveUser("BLOCKNO", infoVO.getBLOCKNO()+"",this);//楼栋编号
                                PrefrenceUtils.saveUser("OPERID", infoVO.getOPERID()+"",this);//操作人
                                PrefrenceUtils.saveUser("UNITAREA", infoVO.getUNITAREA()+"",this);//单元面积
                                PrefrenceUtils.saveUser("UNITID", infoVO.getUNITID()+"",this);//单元id
                                PrefrenceUtils.saveUser("BLOCKID", infoVO.getBLOCKID()+"",this);//楼栋id
                                PrefrenceUtils.saveUser("COMMUNITYID", infoVO.getCOMMUNITYID()+"",this);//楼盘id
                                PrefrenceUtils.saveUser("CELLID", infoVO.getCELLID()+"",this);
                                PrefrenceUtils.saveUser("CELLNO", infoVO.getCELLNO()+"",this);
                                PrefrenceUtils.saveUser("CELLNAME", infoVO.getCEllNAME()+"",this);
                                PrefrenceUtils.saveUser("state", "2",this);
                                PrefrenceUtils.saveUser("CALLINFO", infoVO.getCOMMUNITYID()+""+infoVO.getBLOCKNO()+""+infoVO.getCELLNO()+""+infoVO.getUNITNO(),this);
                                PrefrenceUtils.saveUser("COMPANYID", infoVO.getCOMPANYID()+"",this);
                                PrefrenceUtils.saveUser("MYCOMPANYID", infoVO.getCOMPANYID()+"",this);
                                PrefrenceUtils.saveUser("COMPANYNAME", infoVO.getCOMPANYNAME()+"",this);
                                PrefrenceUtils.saveUser("MYCOMPANYNAME", infoVO.getCOMPANYNAME()+"",this);
                                sendBroadcast(new Intent("YZXLOGIIN"));
                                PrefrenceUtils.saveUser("state", "2",this);
                                sendBroadcast(new Intent("com.ch.changhai.MYCOMPANYNAME_CHANGE"));
                            }
                        }
                        // Every successful delete closes the screen, whichever of the three store
                        // outcomes ran.
                        finish();
                        Home3Fragment.isRefresh = true;
                    }
                }else{
                    // Runs only when the reply cannot be parsed into a BaseModel; a parsed reply
                    // with a code other than "101" does nothing.
                    ToastUtil.showMessage(this,"删除失败");
                    PrefrenceUtils.saveUser("state", "1",this);
                }
                break;
        }
    }

    @Override
    public void getChoiceData(int index) {
        // Saved so the delete reply removes the same row from rsHousing.
        this.position = index;
        RsHousing.Housing housing = rsHousing.getData().get(index);
        int RID = housing.getRID();
        String time = System.currentTimeMillis()+"";
        // The key is built from RID and the timestamp, the same pairing rule as the list request,
        // with RID in place of the phone number.
        String key = c2BHttpRequest.getKey(RID+"", time);
        String url = "http://203.0.113.10:8080/chcloud/appcity/deleteMyUnit.do?" +"RID="+RID+ "&FKEY="+key+"&TIMESTAMP="+time;
        // Tag 2 routes the reply to the delete branch of OnResponse.
        c2BHttpRequest.getHttpResponse(url,2);
    }
}
