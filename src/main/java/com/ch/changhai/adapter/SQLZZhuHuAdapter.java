package com.ch.changhai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.vo.ZhuHu;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SQLZZhuHuAdapter extends BaseAdapter {
    /**
     * This is the same list object the caller passed in; the local delete path removes from it
     * directly, so the caller sees the change.
     */
    private final List<ZhuHu> list;
    private Context context;

    /**
     * When false, no row shows the delete icon, whatever its CHANGE_FLAG.
     */
    private boolean editable = true;
    /**
     * Selects the delete path: true edits the list and the saved preferences here, while false
     * delegates to onDeleteListener.
     */
    private boolean isFirstAdd = true;

    private OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public SQLZZhuHuAdapter(Context context, List<ZhuHu> list) {
        this.context = context;
        this.list = list;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setFirstAdd(boolean firstAdd) {
        isFirstAdd = firstAdd;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ZhuHu bean = list.get(position);
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.sqlz_zhuhu_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_shenfen.setText(bean.getTYPENAME());
        holder.tv_name.setText(bean.getREALNAME());
        holder.tv_sex.setText(bean.getSEX());
        if ("0".equals(bean.getADDRESS_FLAG())) {
            holder.tv_huji.setText("未知户籍");
        } else if ("1".equals(bean.getADDRESS_FLAG())) {
            holder.tv_huji.setText("本社区户籍");
        } else if ("2".equals(bean.getADDRESS_FLAG())) {
            holder.tv_huji.setText("非本社区户籍");
        }
        holder.tv_contact_phone.setText(bean.getMOBILE());
        // mask the middle part of the ID card number
        String idcard = bean.getIDCARD();
        if (!TextUtils.isEmpty(idcard)) {
            try {
                // Keeps the first five and last two characters around six asterisks, so
                // "ABCDEFGHIJKLMNOPQR" becomes "ABCDE******QR"; a value shorter than five
                // characters throws, and the catch leaves idcard as it was.
                idcard = idcard.substring(0, 5) + "******" + idcard.substring(idcard.length() - 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
         holder.tv_idcard.setText(idcard);

        // The icon is shown only when CHANGE_FLAG is "1" and editing is on. Otherwise it is made
        // INVISIBLE, which keeps its space in the row and hides it on recycled views that showed
        // it.
        if ("1".equals(bean.getCHANGE_FLAG()) && editable) {

            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CommonHintDialog dialog = new CommonHintDialog(context, R.style.dialog, -1);
                    dialog.setTitle("确定删除这个住户吗");
                    dialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                        @Override
                        public void getChoiceData(int id) {
                            if (isFirstAdd) {
                                // also drop the entry from the locally saved list
                                Type listType = new TypeToken<ArrayList<ZhuHu>>() {
                                }.getType();
                                String json = (String) PrefrenceUtils.getSQLZ(context, "ZHUHULIST", "");
                                List<ZhuHu> savedZhuHus = (List<ZhuHu>) DataPaser.json2Bean(json, listType);
                                if (savedZhuHus != null) {
                                    // Entries are matched by their serialized JSON because the
                                    // saved copies are distinct objects. Only the first equal
                                    // entry is removed, and the break ends the loop right after
                                    // the removal so iteration does not continue over the modified
                                    // list.
                                    String removedJson = DataPaser.bean2Json(list.get(position));
                                    for (ZhuHu zhuHu : savedZhuHus) {
                                        String savedJson = DataPaser.bean2Json(zhuHu);
                                        if (removedJson != null && removedJson.equals(savedJson)) {
                                            savedZhuHus.remove(zhuHu);
                                            break;
                                        }
                                    }
                                }
                                // The saved list is written back before the row is removed. The
                                // position is the one captured at bind time, and
                                // notifyDataSetChanged then rebinds every row with fresh
                                // positions.
                                PrefrenceUtils.saveSQLZ(context, "ZHUHULIST", DataPaser.bean2Json(savedZhuHus));
                                list.remove(position);
                                notifyDataSetChanged();
                            } else {
                                if (onDeleteListener != null) {
                                    // With a listener set, the adapter changes nothing itself and
                                    // the listener decides how the row goes away; without one,
                                    // confirming does nothing.
                                    onDeleteListener.onDelete(position);
                                }
                            }
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            holder.iv_del.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    public class ViewHolder {
        private TextView tv_shenfen;
        private TextView tv_name;
        private TextView tv_sex;
        private TextView tv_huji;
        private TextView tv_contact_phone;
        private TextView tv_idcard;
        private ImageView iv_del;

        public ViewHolder(View view) {
            tv_shenfen = (TextView) view.findViewById(R.id.tv_shenfen);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_sex = (TextView) view.findViewById(R.id.tv_sex);
            tv_huji = (TextView) view.findViewById(R.id.tv_huji);
            tv_contact_phone = (TextView) view.findViewById(R.id.tv_contact_phone);
            tv_idcard = (TextView) view.findViewById(R.id.tv_idcard);
            iv_del = (ImageView) view.findViewById(R.id.iv_del);
        }
    }

    /**
     * Callback for deletes when isFirstAdd is false; it receives the adapter position of the
     * confirmed row.
     */
    public interface OnDeleteListener {
        public void onDelete(int position);
    }

}
