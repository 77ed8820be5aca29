/*
 * Builds every row in code: a vertical LinearLayout with one TextView of the booking's details and
 * a horizontal strip of buttons. getView maps the EXAM and STATE pair to a status text and an
 * array of action codes. It then creates one button per code, and a click forwards the row
 * position to the OperateListener given through setListener. convertView is never used, so each
 * call makes new views.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsHouseHoldYY;

import java.util.List;

/**
 * My bookings: one row per booking (category, time, address, state) with the actions the screen
 * handles through OperateListener. The state reads as on the booking's detail screen
 * (HouseholdYYDetails, from EXAM and STATE), and a row offers only what its state leaves to do.
 */
public class HouseHoldMyYYAdapter extends BaseAdapter {
    private Context context;
    private List<RsHouseHoldYY.Bean> list;
    /**
     * Optional. It is read at click time, so it may be set after rows are shown, and clicks do
     * nothing while it is null.
     */
    private OperateListener listener;

    public interface OperateListener {
        void onCancel(int position);

        void onRefund(int position);

        void onSelectPeople(int position);

        void onConfirmServer(int position);

        void onGotoEvalution(int position);

        void onPay(int position);
    }

    public HouseHoldMyYYAdapter(Context context, List<RsHouseHoldYY.Bean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OperateListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // 12 dp converted to pixels; at density 2.0 this is 24 px on every side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        RsHouseHoldYY.Bean b = list.get(i);
        // actions: 0 cancel, 1 pay, 2 choose the workers, 3 confirm the service, 4 evaluate, 5 refund
        String state = "";
        // Empty by default, so a pair that no branch matches, such as EXAM "W" with STATE "2",
        // shows an empty status and no buttons.
        int[] actions = {};
        if ("W".equals(b.getEXAM()) && "0".equals(b.getSTATE())) {
            state = "待付款";
            actions = new int[]{0, 1};
        } else if ("W".equals(b.getEXAM()) && "1".equals(b.getSTATE())) {
            state = "待审核";
            actions = new int[]{5};
        } else if ("Y".equals(b.getEXAM()) && "2".equals(b.getSTATE())) {
            state = "审核通过，待指派";
            actions = new int[]{5};
        } else if ("Y".equals(b.getEXAM()) && "3".equals(b.getSTATE())) {
            state = "已指派，待选择服务人员";
            actions = new int[]{2, 5};
        } else if ("Y".equals(b.getEXAM()) && "4".equals(b.getSTATE())) {
            state = "待服务";
            actions = new int[]{3};
        } else if ("Y".equals(b.getEXAM()) && "5".equals(b.getSTATE())) {
            state = "服务完成";
            actions = new int[]{4};
        } else if ("Y".equals(b.getEXAM()) && "6".equals(b.getSTATE())) {
            // STATE "6" gets the same text as "5" but no buttons, since actions stays empty.
            state = "服务完成";
        } else if ("-1".equals(b.getSTATE())) {
            // The cancelled and rejected states are checked by STATE alone, whatever EXAM holds.
            state = "已取消";
        } else if ("-2".equals(b.getSTATE())) {
            state = "审核未通过";
        }
        TextView tv = new TextView(context);
        tv.setText(b.getCATEGORYNAME() + "  " + b.getNEEDTIME() + "\n" + b.getADDRESS() + "\n"
                + context.getString(R.string.homea_state) + state);
        row.addView(tv);
        LinearLayout buttons = new LinearLayout(context);
        // Indexed by action code, so the order must match codes 0 to 5. For example, EXAM "Y" with
        // STATE "3" gives actions {2, 5}, which shows the homea_select_worker and homea_refund
        // buttons.
        int[] labels = {R.string.homea_cancel, R.string.homea_pay, R.string.homea_select_worker,
                R.string.homea_confirm_server, R.string.homea_evaluate, R.string.homea_refund};
        // Each button captures its own action code and the row index i, which is why both are
        // final.
        for (final int action : actions) {
            Button btn = new Button(context);
            btn.setText(labels[action]);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) return;
                    switch (action) {
                        case 0: listener.onCancel(i); break;
                        case 1: listener.onPay(i); break;
                        case 2: listener.onSelectPeople(i); break;
                        case 3: listener.onConfirmServer(i); break;
                        case 4: listener.onGotoEvalution(i); break;
                        // Code 5 lands in default, so any code above 4 is also handled as a
                        // refund.
                        default: listener.onRefund(i); break;
                    }
                }
            });
            // Width 0 with weight 1 splits the strip equally among the row's buttons.
            buttons.addView(btn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        row.addView(buttons);
        return row;
    }
}
