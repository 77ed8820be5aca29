/*
 * Shows the user's door keys in a grid, each cell with the lock name and an online state taken
 * from the GAP field. An online lock ("T") shows the online icon and hides the password rows. Any
 * other non-null value shows the offline icon plus a six-digit password computed locally by
 * generateUnlockPassword from the lock's MAC and the current time, and a null GAP clears the
 * state, icon and password.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsUnlockVO;

import java.util.List;

public class UnLockAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private List<RsUnlockVO.UsersKeys> list;
    private Context mContext;

    public UnLockAdapter(Context context, List<RsUnlockVO.UsersKeys> list){
        this.list = list;
        this.mContext=context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHoler holer;
        View view ;
        if(convertView==null){
            holer = new ViewHoler();
            view = inflater.inflate(R.layout.unlockgrid_item,null);
            holer.iView=(ImageView)view.findViewById(R.id.unlock_image);
            holer.state=(TextView)view.findViewById(R.id.state);
            holer.textKey = (TextView)view.findViewById(R.id.unlock_key);
            holer.tv_key_password_title=(TextView)view.findViewById(R.id.tv_key_password_title);
            holer.tv_key_password=(TextView)view.findViewById(R.id.tv_key_password);
            view.setTag(holer);
        }else{
            view = convertView;
            holer = (ViewHoler)view.getTag();
        }
        RsUnlockVO.UsersKeys bean = list.get(position);
        holer.textKey.setText(bean.getLOCKNAME());

        if(bean.getGAP()!=null){
            if (bean.getGAP().equals("T")) {//在线
                holer.state.setText("在线");
                holer.state.setTextColor(mContext.getResources().getColor(R.color.door_online));
                holer.iView.setBackgroundResource(R.mipmap.key7);
                holer.tv_key_password_title.setVisibility(View.GONE);
                holer.tv_key_password.setVisibility(View.GONE);
            } else { // 不在线
                holer.state.setText("不在线");
                holer.state.setTextColor(mContext.getResources().getColor(R.color.door_offline));
                holer.iView.setBackgroundResource(R.mipmap.key4);//显示开门密码
                holer.tv_key_password_title.setVisibility(View.VISIBLE);
                holer.tv_key_password.setVisibility(View.VISIBLE);
                holer.tv_key_password.setText(generateUnlockPassword(bean.getLOCKMAC()));
            }
        }else{
            holer.state.setText("");
            holer.iView.setBackgroundResource(0);
            holer.tv_key_password_title.setVisibility(View.GONE);
            holer.tv_key_password.setVisibility(View.GONE);
            holer.tv_key_password.setText("");
        }
        return view;
    }

    /**
     * The same MAC within the same ten-minute window always gives the same code, and the code
     * changes when the window changes.
     */
    private String generateUnlockPassword(String lockMac) {
        // 使用MAC地址和时间戳生成动态密码（每10分钟更新一次）
        long currentTime = System.currentTimeMillis() / (1000 * 60 * 10);
        String input = lockMac + currentTime + "UNLOCK_PASSWORD_SALT";
        // The remainder of hashCode by 1000000 lies between -999999 and 999999, so abs gives 0 to
        // 999999; for example -4321 becomes 4321.
        int password = Math.abs(input.hashCode() % 1000000);
        // %06d pads with leading zeros, so 4321 is shown as 004321 and every code has exactly six
        // digits.
        return String.format("%06d", password);
    }

    class ViewHoler{
        ImageView iView;
        TextView textKey,state,tv_key_password_title,tv_key_password;
    }
}
