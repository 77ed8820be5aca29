/*
 * Shows a pageable list of household-service credit cards. Each row gives the card number, name,
 * sex, age, level, company and joined skill names. The list field is created in init and handed by
 * reference to the inner adapter in initEvent, so whatever that list holds after a clear or addAll
 * and a notifyDataSetChanged is what the ListView draws. Pull-to-refresh resets the page and
 * empties the list. Load-more is gated by the static moreData flag, which OnResponse sets from the
 * size of each code-1 page it receives.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
import com.ch.changhai.view.MaterialSpinner;
import com.ch.changhai.vo.JZFWCategory;
import com.ch.changhai.vo.RsJZFWCreditCard;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 家政服务信用卡
 */
public class HouseHoldCreditCardActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.spinner)
    MaterialSpinner spinner;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    /**
     * Static, so every instance of this activity shares one value and it outlives any single
     * screen. The refresh listener sets it back to true before asking for data again.
     */
    public static boolean moreData = true;
    HouseHoldCreditCardAdapter adapter;
    private List<RsJZFWCreditCard.Bean> data;
    /**
     * One-based page counter. It is reset to 1 on refresh and advanced only when OnResponse
     * receives a full page of 15 entries.
     */
    private int page = 1;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Passing this activity as the listener routes replies from this request object to
        // OnResponse.
        c2BHttpRequest = new C2BHttpRequest(HouseHoldCreditCardActivity.this, this);
        // Must exist before initEvent builds the adapter, which keeps this same list object rather
        // than a copy.
        data = new ArrayList<>();
        // Seeds the list with one locally built entry holding a single category, so the list has a
        // row until a refresh clears it.
        for (int i = 0; i < 1; i++) {
            RsJZFWCreditCard.Bean bean = new RsJZFWCreditCard().new Bean();
            bean.setAGE("36");
            List<JZFWCategory> categoryList = new ArrayList<>();
            JZFWCategory category = new JZFWCategory();
            category.setCATEGORYID("0");
            category.setCATEGORYNAME("高级母婴护理师");
            categoryList.add(category);
            bean.setCATEGORYLIST(categoryList);
            bean.setCOMPANYNAME("示例家政机构");
            bean.setCREDITCARDNO("G120190625005");
            bean.setLEVEL("五星");
            bean.setNAME("张三");
            bean.setSEX("女");
            data.add(bean);
        }
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", HouseHoldCreditCardActivity.this);
        String timestamp = System.currentTimeMillis() + "";
        c2BHttpRequest.getKey(userId, timestamp);
    }

    @Override
    protected void initEvent() {
        initSpinner();
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        adapter = new HouseHoldCreditCardAdapter(HouseHoldCreditCardActivity.this, data);
        lvMessage.setAdapter(adapter);
        //刷新监听
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page goes back to 1 and the list is emptied and redrawn before data is asked
                // for again. This keeps rows from earlier pages from sitting beside fresh ones.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // Closes the refresh header after 1000 ms rather than when a response arrives.
                refreshlayout.finishRefresh(1000);
            }
        });
        //加载监听
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // While moreData is true another request is issued. Once the last short page has
                // been seen, the footer closes at once and a toast says all data is loaded.
                if (moreData) {
                    initData();
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(HouseHoldCreditCardActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Both header views share one handler, told apart by view id. The back view finishes this
     * screen and the question-mark view starts HouseHoldCreditCardIntroduce.
     */
    @OnClick({R.id.regis_back, R.id.question_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.question_mark:
                startActivity(new Intent(HouseHoldCreditCardActivity.this, HouseHoldCreditCardIntroduce.class));
                break;
        }
    }

    @Override
    protected boolean isNeedToolBar() {
        // Returns false; this screen's layout carries its own back and question-mark views, wired
        // in onViewClicked.
        return false;
    }

    private void initSpinner() {
        // Holds a single item at index 0. Selecting it writes the item text back into the spinner.
        spinner.setItems("诚信卡");
        spinner.setSelectedIndex(0);
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                spinner.setText(item);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_house_hold_credit_card;
    }

    @Override
    public void OnResponse(String data, int requestCode) {
        switch (requestCode) {
            case 1:
                if (data != null) {
                    RsJZFWCreditCard rsJZFWCreditCard = DataPaser.json2Bean(data, RsJZFWCreditCard.class);
                    if (rsJZFWCreditCard != null) {
                        if ("101".equals(rsJZFWCreditCard.getCode())) {
                            if (rsJZFWCreditCard.getData() != null) {
                                if (rsJZFWCreditCard.getData().size() > 0) {
                                    this.data.addAll(rsJZFWCreditCard.getData());
                                }
                                if (rsJZFWCreditCard.getData().size() < 15) {
                                    moreData = false;
                                } else {
                                    page++;
                                    moreData = true;
                                }
                            }
                        }
                    }
                }
                // Runs for every code-1 reply, even a null or failed one, so the view always
                // matches the current list.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Reads straight from the list it is given, so its count and rows change as soon as the
     * activity edits that list.
     */
    public class HouseHoldCreditCardAdapter extends BaseAdapter {
        private Context context;
        private List<RsJZFWCreditCard.Bean> data;

        public HouseHoldCreditCardAdapter(Context context, List<RsJZFWCreditCard.Bean> data) {
            this.context = context;
            this.data = data;
        }

        public int getCount() {
            return data.size();
        }

        public Object getItem(int i) {
            return data.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            RsJZFWCreditCard.Bean item = data.get(position);
            ViewHolder viewHolder;
            // Inflates the row layout only when no view is offered for recycling. It stores the
            // holder as the view's tag so recycled rows skip the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.house_hold_credit_card_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvNo.setText(item.getCREDITCARDNO());
            viewHolder.tvName.setText(item.getNAME());
            viewHolder.tvSex.setText(item.getSEX());
            viewHolder.tvAge.setText(item.getAGE());
            viewHolder.tvLevel.setText(item.getLEVEL());
            viewHolder.tvCompanyName.setText(item.getCOMPANYNAME());
            // Joins category names with "、" and then drops the trailing separator. Categories A
            // and B give "A、B、", which becomes "A、B"; a null or empty list gives an empty string.
            StringBuilder skill = new StringBuilder();
            if (item.getCATEGORYLIST() != null) {
                for (int i = 0; i < item.getCATEGORYLIST().size(); i++) {
                    skill.append(item.getCATEGORYLIST().get(i).getCATEGORYNAME());
                    skill.append("、");
                }
            }
            viewHolder.tvSkill.setText(skill.length()>0?skill.substring(0,skill.length()-1):"");
            return convertView;
        }

        /**
         * Caches the seven text views of one row, looked up once when the row is inflated.
         */
        public class ViewHolder {
            TextView tvNo;
            TextView tvName;
            TextView tvSex;
            TextView tvAge;
            TextView tvLevel;
            TextView tvCompanyName;
            TextView tvSkill;

            public ViewHolder(View convertView) {
                tvNo = convertView.findViewById(R.id.tv_no);
                tvName = convertView.findViewById(R.id.tv_name);
                tvSex = convertView.findViewById(R.id.tv_sex);
                tvAge = convertView.findViewById(R.id.tv_age);
                tvLevel = convertView.findViewById(R.id.tv_level);
                tvCompanyName = convertView.findViewById(R.id.tv_company_name);
                tvSkill = convertView.findViewById(R.id.tv_skill);
            }
        }
    }
}
