/*
 * Builds the list rows for household-service workers. Each row shows a cropped, rounded head image
 * taken from the first HEADIMG entry, the name, sex and age, and the work years formatted through
 * the work_year string resource. It also shows the skill names from CATEGORYLIST joined by spaces.
 * Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ch.changhai.R;
import com.ch.changhai.util.GlideRoundTransform;
import com.ch.changhai.vo.JZFWSkill;
import com.ch.changhai.vo.RsHouseHoldMember;

import java.util.List;

public class HouseHoldMemberAdapter extends BaseAdapter {
    private List<RsHouseHoldMember.Bean> list;
    private Context context;

    public HouseHoldMemberAdapter(Context context, List<RsHouseHoldMember.Bean> list) {

        this.context = context;
        this.list = list;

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
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The bean is fetched before the row is set up, and getView uses it for every field.
        final RsHouseHoldMember.Bean bean = list.get(i);
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.house_hold_member_item, null);
            viewHolder.img = (ImageView) view.findViewById(R.id.iv_img);
            viewHolder.title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tv_sex = view.findViewById(R.id.tv_sex);
            viewHolder.tv_age = view.findViewById(R.id.tv_age);
            viewHolder.tv_work_year = view.findViewById(R.id.tv_work_year);
            viewHolder.tv_skill = view.findViewById(R.id.tv_skill);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // url stays empty when HEADIMG is null or empty, so Glide is given only the base path and
        // falls back to first_image if that load fails.
        String url = "";
        if (!TextUtils.isEmpty(bean.getHEADIMG())) {
            viewHolder.img.setVisibility(View.VISIBLE);
            url = bean.getHEADIMG().split(",")[0];
        }
        // CenterCrop and GlideRoundTransform(context, 5) are applied in the order given.
        // DiskCacheStrategy.SOURCE caches the downloaded source data rather than the transformed
        // result.
        Glide.with(context).load("http://203.0.113.10:8080/images/" + url)
                .dontAnimate()
                .error(R.mipmap.first_image)
                .transform(new CenterCrop(context), new GlideRoundTransform(context, 5))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade()
                .into(viewHolder.img);

        viewHolder.title.setText(bean.getNAME());
        viewHolder.tv_sex.setText(bean.getSEX());
        // Concatenating with "" turns AGE into text, so setText does not read it as a resource id.
        viewHolder.tv_age.setText("" + bean.getAGE());
        // An empty or null WORKYEAR is shown as "0" inside the work_year format.
        viewHolder.tv_work_year.setText(context.getResources().getString(R.string.work_year, TextUtils.isEmpty(bean.getWORKYEAR()) ? "0" : bean.getWORKYEAR()));
        // Each skill name is followed by a space, and trim drops the last one. For example, skills
        // A and B give "A B", and a null or empty CATEGORYLIST gives "".
        StringBuilder builder = new StringBuilder();
        if (null != bean.getCATEGORYLIST()) {
            for (int j = 0; j < bean.getCATEGORYLIST().size(); j++) {
                JZFWSkill skill = bean.getCATEGORYLIST().get(j);
                builder.append(skill.getCATEGORYNAME());
                builder.append(" ");
            }
        }
        viewHolder.tv_skill.setText(builder.toString().trim());

        return view;
    }

    class ViewHolder {
        TextView title;
        ImageView img;
        TextView tv_sex;
        TextView tv_age;
        TextView tv_skill;
        TextView tv_work_year;
    }
}
