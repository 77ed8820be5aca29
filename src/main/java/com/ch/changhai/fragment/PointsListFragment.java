/*
 * Shows the user's points history as a paged list below a seven-cell daily sign-in strip, and lets
 * the user sign in for the day. initData requests one page of 15 rows, sending the user id, a
 * timestamp and a key built from both. OnResponse with code 1 appends the rows and keeps the
 * summary map that drives the strip and the page count. It also passes the point total and the
 * rules to the host activity. Tapping the highlighted strip cell sends a sign request answered as
 * code 3, and a successful sign reloads the list from page 1. page, pageCount, data and mapBean
 * are shared by the refresh listeners, the response handler and the strip adapter.
 */
package com.ch.changhai.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.MyPointsActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsPointsList;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PointsListFragment extends Fragment implements HttpListener{
    /**
     * Number of cells in the sign strip, and the cycle length used to fold the cumulative day
     * count into a cell position.
     */
    private static final int SIGN_PERIOD = 7;
    /**
     * Visual states applied by setSignItemView; only SIGNING makes a cell clickable.
     */
    private static final int SIGNED = 1,SIGNING = 2,UNSIGN = 3;
    private  String mType;
    PointsListAdapter adapter;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.tv_cur_date)
    TextView tvCurDate;

    private View mView;
    Context mContext;
    List<RsPointsList.PointsBean> data;
    /**
     * 1-based page number sent with each list request; pull-to-refresh and a successful sign reset
     * it to 1.
     */
    private int page = 1;
    /**
     * Upper bound for load-more, set from the response map's TOTAL.
     */
    private int pageCount = 0;
    Unbinder unbinder;
    C2BHttpRequest c2BHttpRequest;
    /**
     * First visible row, saved before more rows are loaded and restored after they are appended so
     * the list does not jump.
     */
    private int currentPosition = 0;
    /**
     * Summary from the last list response that had rows; the strip adapter reads it to decide each
     * cell's state, so it is null until such a response arrives.
     */
    private RsPointsList.MapBean mapBean;
    /**
     * Stores the type under the "TYPE" argument key, which onCreate reads back into mType.
     */
    public static PointsListFragment newInstance(String type) {
        PointsListFragment fragment = new PointsListFragment();
        Bundle args = new Bundle();
        args.putString("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Simulated streak, last sign date and clock, changed only through the add-one-day button.
     */
    private TestBean testBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
                mType = getArguments().getString("TYPE");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // OnResponse uses adapter and signListAdapter, which initEvent creates, and every view
        // field must be bound before initData or initEvent touches it.
        mView = inflater.inflate(R.layout.fragment_pointslist_list, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest((Activity) mContext,this);
        testBean = new TestBean();
        testBean.setCONTINUEDAYS(0);
        testBean.setLASTSIGNTIME("2019-01-01");
        testBean.setCurTime(System.currentTimeMillis());
        data = new ArrayList<>();
        initData();
        initEvent();
        return mView;
    }

    private void initData() {
        // C2BHttpRequest derives the key from the user id and this same timestamp, and the query
        // sends both, so one time value must serve both.
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String time = "" + System.currentTimeMillis();
        String fKEY = c2BHttpRequest.getKey("" + userId, time);
        // Request code 1 sends the reply to the list branch of OnResponse; NUM=15 matches the
        // page-size check there.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appLife/dailySignList.do?USERID="
                + userId + "&PAGE=" + page + "&NUM=15" + "&FKEY=" + fKEY + "&TIMESTAMP=" + time, 1);

    }

    private void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0,20);
        // Keeping the inner list unfocusable stops it from taking focus and scrolling the
        // enclosing ScrollView to itself.
        lvMessage.setFocusable(false);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing data before the request keeps the new page 1 rows from being appended
                // to the old ones.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                initData();
                // The header closes after a 2000 ms delay, not when the reply arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPosition = lvMessage.getFirstVisiblePosition();
                // page is advanced before the check. For example, with pageCount 3 and page 3 the
                // increment gives 4, which fails the test, so only the end-of-data toast shows.
                page++;
                if (page <= pageCount) {

                    initData();
                    refreshlayout.finishLoadMore();

                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(getActivity(), "数据已全部加载完毕!");
                }
            }
        });
        adapter = new PointsListAdapter(data);
        lvMessage.setAdapter(adapter);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // The strip listener is only reached from a cell tagged clickable, and it sends the daily
        // sign request with code 3.
        signListAdapter = new SignListAdapter(mContext);
        signListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String userId = PrefrenceUtils.getStringUser("userId", mContext);
                String time = "" + System.currentTimeMillis();
                String fKEY = c2BHttpRequest.getKey(userId, time);
                c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appLife/dailySign.do?USERID="
                         + userId + "&FKEY=" + fKEY + "&TIMESTAMP=" + time,3);
            }
        });
        rvSign.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        rvSign.setAdapter(signListAdapter);
        //准备线性布局分割线
        DividerItemDecoration dividerDecoration =
                new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        //获取分割线资源
        Drawable dividerDrawable = ContextCompat
                .getDrawable(mContext, R.drawable.white_divider);
        //获取分割线原始边界
        Rect dividerBounds = dividerDrawable.getBounds();
        //重置边界
        dividerBounds.right = dividerBounds.left+(Util.getScreenWidth(mContext)/9*2- Util.dip2px(mContext,20))/6;
        dividerDrawable.setBounds(dividerBounds);
        //设置自定义的分割线
        dividerDecoration.setDrawable(dividerDrawable);
        rvSign.addItemDecoration(dividerDecoration);
    }
    /**
     * Moves testBean's clock forward one day and shows the new date, then decrements count. Once
     * count drops below zero the simulated streak is cleared, and the strip is rebound.
     */
    @OnClick({R.id.bt_add_one_day})
    public  void onViewClicked(View view){
        if (view.getId() == R.id.bt_add_one_day) {

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(testBean.getCurTime());
            cal.add(Calendar.DATE,1);
            testBean.setCurTime(cal.getTimeInMillis());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            tvCurDate.setText(sdf.format(cal.getTime()));
            count--;
            if (count<0){
                testBean.setCONTINUEDAYS(0);
            }
            signListAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Branches on the request code given to getHttpResponse: 1 for the list page, 3 for signing. A
     * null result is ignored.
     */
    @Override
    public void OnResponse(String result, int TYPE) {
        if (result != null) {
            switch (TYPE){
                case 1:
                    RsPointsList rsPointsList = DataPaser.json2Bean(result, RsPointsList.class);
                    if (rsPointsList != null) {
                        // "101" means rows may follow; "204" only updates points and rules and
                        // leaves the list alone. Both branches cast mContext to MyPointsActivity,
                        // so the fragment must be hosted by that activity or a ClassCastException
                        // follows.
                        if (rsPointsList.getCode().equals("101")) {
                            // Rows are always appended, so a reload from page 1 depends on data
                            // having been cleared first, as refresh and sign do.
                            if (rsPointsList.getData()!=null&&rsPointsList.getData().size()>0) {
                                data.addAll(rsPointsList.getData());
                                mapBean = rsPointsList.getMap();
                                if (mapBean != null) {
                                    try {
                                        // Both dates are reduced to yyyy-MM-dd and parsed back, so
                                        // the comparison counts calendar days rather than elapsed
                                        // hours.
                                        String lastDateStr = Util.getTime(mapBean.getLASTSIGNTIME(),"yyyy-MM-dd");
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                        String currentDateStr = Util.getTime(System.currentTimeMillis(),"yyyy-MM-dd");
                                        Date lastDay = simpleDateFormat.parse(lastDateStr);
                                        Date currentDay = simpleDateFormat.parse(currentDateStr);
                                        Calendar calendar= Calendar.getInstance();
                                        calendar.setTime(lastDay);
                                        // Integer division by the milliseconds in a day turns each
                                        // parsed date into a day number; the difference between
                                        // the two is the days since the last sign.
                                        int lastDayNumber = (int) (calendar.getTimeInMillis()/24/60/60/1000);
                                        calendar.setTime(currentDay);
                                        int currentDayNumber = (int) (calendar.getTimeInMillis()/24/60/60/1000);
                                        int daysSinceLastSign = currentDayNumber-lastDayNumber;
                                        // Signing yesterday gives 1 and keeps the streak; signing
                                        // two days ago gives 2 and sets CONTINUEDAYS to 0 on
                                        // mapBean.
                                        if (daysSinceLastSign>1) {
                                            mapBean.setCONTINUEDAYS(0);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // pageCount takes TOTAL and is raised by one when this page's row
                                // count is not a multiple of 15. For example, TOTAL 3 with 7 rows
                                // gives 4.
                                if (mapBean != null) pageCount = mapBean.getTOTAL();
                                if (rsPointsList.getData().size() % 15 != 0) {
                                    pageCount++;
                                    Log.e("1234", "有余数");
                                }
                                    // Rebinding the strip makes it read the newly stored mapBean.
                                    signListAdapter.notifyDataSetChanged();
                                adapter.notifyDataSetChanged();
                                // Restores the row saved by load-more; refresh does not reset
                                // currentPosition.
                                lvMessage.setSelection(currentPosition);
                            }
                            //积分 规则

                            if (rsPointsList.getMap() != null) {
                                ((MyPointsActivity) mContext).setPoint((int) rsPointsList.getMap().getPTNVAL());
                                ((MyPointsActivity) mContext).setPointsRule(rsPointsList.getMap().getPTNRULE());
                            }
                        } else if (rsPointsList.getCode().equals("204") ) {
                            // Even when no rows come back, the point total and rules still reach
                            // the host activity.
                            if (rsPointsList.getMap() != null) {
                                ((MyPointsActivity) mContext).setPoint((int) rsPointsList.getMap().getPTNVAL());
                                ((MyPointsActivity) mContext).setPointsRule(rsPointsList.getMap().getPTNRULE());
                            }
                        }
                    }
                    break;
                case 3:
                    BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                    if (baseModel!=null){
                        // "101" shows success and reloads from page 1, so the new map updates the
                        // strip once the code 1 reply arrives; "201" means already signed, and
                        // nothing is reloaded.
                        if (baseModel.getCode().equals("101")){
                              ToastUtil.show(mContext,"签到成功",Toast.LENGTH_SHORT);
                              page = 1;
                              data.clear();
                              adapter.notifyDataSetChanged();
                              initData();
                                   signListAdapter.notifyDataSetChanged();
                        }else if (baseModel.getCode().equals("201")){
                              ToastUtil.show(mContext,"请不要重复签到",Toast.LENGTH_SHORT);
                        }
                    }
                    break;
            }
           }
    }

    SignListAdapter signListAdapter;
    /**
     * Callback for taps on strip cells; gets the tapped cell view and its position, 0 to 6.
     */
    public interface OnItemClickListener{
         void onItemClick(View view, int position );
    }

    /**
     *
     * @param holder 要设置的ViewHolder
     * @param status 需要将ViewHolder的样式设置为哪一种状态
     */
    private void setSignItemView(SignListViewHolder holder,int status){
         // SIGNED hides the day label and shows the check mark; the other two states show the
         // label. The Boolean tag stored on itemView is read by the click handler in
         // onBindViewHolder, and only SIGNING stores true.
         switch (status){
             case SIGNED://已签到
                 holder.tv_points_reward.setTextColor(Color.WHITE);
                 holder.tv_sign_day.setVisibility(View.GONE);
                 holder.iv_sign_checked.setVisibility(View.VISIBLE);
                 holder.itemView.setBackgroundResource(R.drawable.shape_round_blue);
                 holder.itemView.setTag(false);
                 break;
             case SIGNING://签到中
                 holder.tv_points_reward.setTextColor(getResources().getColor(R.color.colorPrimary));
                 holder.tv_sign_day.setTextColor(getResources().getColor(R.color.colorPrimary));
                 holder.tv_sign_day.setText("签到");
                 holder.tv_sign_day.setVisibility(View.VISIBLE);
                 holder.iv_sign_checked.setVisibility(View.GONE);
                 holder.itemView.setBackgroundResource(R.drawable.border_round_colorprimary);
                 holder.itemView.setTag(true);
                 break;
             case UNSIGN://未签到
                 holder.tv_points_reward.setTextColor(Color.WHITE);
                 holder.tv_sign_day.setTextColor(Color.WHITE);
                 holder.tv_sign_day.setVisibility(View.VISIBLE);
                 holder.iv_sign_checked.setVisibility(View.GONE);
                 holder.itemView.setBackgroundResource(R.drawable.shape_round_gray);
                 holder.itemView.setTag(false);
                 break;
         }
    }

    /**
     * Decremented by the add-one-day button; once it is below zero, testBean's streak is cleared.
     */
    private int count = 0;

    /**
     * Fixed seven-cell adapter with no backing list; each cell's state comes from mapBean and
     * today's date.
     */
    class SignListAdapter extends RecyclerView.Adapter<SignListViewHolder> {

        private Context context;

        private OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * 创建
         *
         * @param context 上下文
         */
        public  SignListAdapter(Context context) {
            this.context = context;
        }
        @Override
        public SignListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.sign_list_item, parent, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // One ninth of the screen width, matching the gap calculation in initEvent.
            layoutParams.width = (Util.getScreenWidth(context)/9);
            view.setLayoutParams(layoutParams);
            return new SignListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SignListViewHolder holder, final int position) {

            // Rewards read +1 to +6 for the first six days and +10 for the seventh.
            holder.tv_points_reward.setText("+"+(position+1));
            if (position==6)
                holder.tv_points_reward.setText("+"+10);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String today = Util.getTime(System.currentTimeMillis(),"yyyy-MM-dd");
                 int  days = 0;
                 String  lastSignDay = "";
            if (mapBean != null) {
                // An empty or missing DAYSADDUP leaves days at 0, and a non-numeric value makes
                // parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(mapBean.getDAYSADDUP()))
                days = Integer.parseInt(mapBean.getDAYSADDUP());
                lastSignDay = Util.getTime(mapBean.getLASTSIGNTIME(),"yyyy-MM-dd");
            }
            holder.tv_sign_day.setText((position + 1) + "天");
            // True only when the last sign date string equals today's; without mapBean,
            // lastSignDay stays empty and this is false.
            boolean isSign = today.equals(lastSignDay);
               // A completed cycle (7, 14, ...): if signed today, all seven cells show signed;
               // otherwise the cycle restarts with only cell 0 signable. A count of 0 fails the
               // division test and goes to the else branch.
               if ((days / SIGN_PERIOD>0)&&(days % SIGN_PERIOD==0)){
                   if (isSign ){
                       setSignItemView(holder,SIGNED);
                   }else {
                       if (position==0)
                           setSignItemView(holder,SIGNING);
                       else setSignItemView(holder,UNSIGN);

                   }
               }else {
                   // Cells before daysInPeriod show signed, and the cell at daysInPeriod is
                   // signable unless today is already signed. For example, days 10 gives 3: cells
                   // 0–2 signed, cell 3 signing (or unsigned if signed today), cells 4–6 unsigned.
                   // Days 0 makes cell 0 signable.
                   int daysInPeriod = days % SIGN_PERIOD;
                   if (position+1<daysInPeriod){
                       setSignItemView(holder,SIGNED);
                   }else if (position+1 == daysInPeriod){
                       setSignItemView(holder,SIGNED);
                   }else if (position==daysInPeriod){
                       if (isSign){
                           setSignItemView(holder,UNSIGN);
                       }else {
                          setSignItemView(holder,SIGNING);
                       }

                   }else if (position>daysInPeriod){
                       setSignItemView(holder,UNSIGN);

                   }

               }

            // The listener is replaced on each bind and captures this position; the tag decides
            // whether a click is passed on.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every branch above applies a state, so each cell carries a Boolean tag by
                    // this point.
                    boolean isSign =(boolean) view.getTag();
                    if (onItemClickListener!=null&&isSign) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }

        /**
         * 获取最大数据尺寸
         */
        @Override
        public int getItemCount() {
            // Always seven cells, whatever the data.
            return SIGN_PERIOD;
        }

    }

    /**
     * Holds the reward text, day label and check mark of one strip cell.
     */
    class SignListViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        TextView tv_points_reward, tv_sign_day;
        ImageView iv_sign_checked;

        public SignListViewHolder(View view) {
            super(view);
            itemView = view;
            tv_points_reward = (TextView) view.findViewById(R.id.tv_points_reward);
            tv_sign_day = (TextView) view.findViewById(R.id.tv_sign_day);
            iv_sign_checked = (ImageView) view.findViewById(R.id.iv_sign_checked);
        }

    }
    /**
     * Plain holder for the simulated sign state driven by the add-one-day button.
     */
    public class TestBean{
        private int CONTINUEDAYS;
        private String LASTSIGNTIME;
          private long curTime;

        public int getCONTINUEDAYS() {
            return CONTINUEDAYS;
        }

        public void setCONTINUEDAYS(int CONTINUEDAYS) {
            this.CONTINUEDAYS = CONTINUEDAYS;
        }

        public String getLASTSIGNTIME() {
            return LASTSIGNTIME;
        }

        public void setLASTSIGNTIME(String LASTSIGNTIME) {
            this.LASTSIGNTIME = LASTSIGNTIME;
        }


        public long getCurTime() {
            return curTime;
        }

        public void setCurTime(long curTime) {
            this.curTime = curTime;
        }
    }
}
