/*
 * Builds the list rows for hidden-danger reports, one row per bean in the held list. Each row
 * shows the title and content, the creation date passed through Util.getData, a status label
 * worked out from EXAM and STATE, and the first picture named in the comma-separated PATH. setData
 * swaps in a new list and redraws. getView reuses recycled rows through a ViewHolder stored in the
 * view's tag.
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
import com.ch.changhai.R;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsHiddenDangerList;

import java.util.List;

public class HiddenDangerManagerAdapter extends BaseAdapter {
	private C2BHttpRequest c2BHttpRequest;
	private Context context;
	private List<RsHiddenDangerList.DataBean> list;
	private LayoutInflater inflater;
	public HiddenDangerManagerAdapter(Context context, List<RsHiddenDangerList.DataBean> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(this.context);

	}

	/**
	 * The caller's list object itself is kept, not a copy. notifyDataSetChanged makes the ListView
	 * call getCount and getView again against it.
	 */
	public void setData(List<RsHiddenDangerList.DataBean> list) {
		this.list = list;
		notifyDataSetChanged();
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
	public View getView(int position, View view, ViewGroup viewGroup) {
		final   ViewHolder holder;
		// A null view means there is no recycled row to reuse. The row is inflated, and its child
		// views are found once and kept in the tag, so recycled rows skip findViewById.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.hidden_danger_manager_item, null);

			holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
			holder.tvContent = (TextView) view.findViewById(R.id.tv_content);
			holder.tvDate = (TextView) view.findViewById(R.id.tv_date);
			holder.tvResult = (TextView) view.findViewById(R.id.tv_result);
			holder.Img = (ImageView) view.findViewById(R.id.iv_img);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final RsHiddenDangerList.DataBean bean = list.get(position);
		holder.tvTitle.setText(bean.getTITLE());
		holder.tvContent.setText(bean.getCONTENT());
		holder.tvDate.setText(Util.getData(bean.getCREATEDATE()));
		// Both checks start from the literal string, so a null EXAM or STATE is safe and falls to
		// the last label. EXAM "Y" with STATE "W" gives the first label. EXAM "Y" with STATE "Y"
		// gives the second. Any other mix, such as EXAM "N", gives the third.
		if ("Y".equals(bean.getEXAM())&&"W".equals(bean.getSTATE())){
			holder.tvResult.setText("待指派");
		}else  if ("Y".equals(bean.getEXAM())&&"Y".equals(bean.getSTATE())){
			holder.tvResult.setText("已指派");
		}else {
			holder.tvResult.setText("待审核");
		}
		// Only the first comma entry is loaded, so "a.jpg,b.jpg" loads a.jpg. A PATH like ",b.jpg"
		// has an empty first entry and hides the image. Every branch sets the visibility, so a
		// recycled row never keeps the previous row's visibility.
		if (!TextUtils.isEmpty(bean.getPATH())) {
			String[] paths = bean.getPATH().split(",");
			if (paths.length > 0&&!paths[0].equals("")) {
				holder.Img.setVisibility(View.VISIBLE);
				Glide.with(context)
						.load("http://203.0.113.10:8080/images/" + paths[0])
						.asBitmap().
						diskCacheStrategy(DiskCacheStrategy.ALL).
						centerCrop().
						error(R.mipmap.first_image).
						into(holder.Img);
			}else {
				holder.Img.setVisibility(View.GONE);
			}
		} else {
			holder.Img.setVisibility(View.GONE);
		}
		return view;
	}

	class  ViewHolder
	{
		ImageView Img;
		TextView tvTitle,tvDate,tvContent,tvResult;

	}

}
