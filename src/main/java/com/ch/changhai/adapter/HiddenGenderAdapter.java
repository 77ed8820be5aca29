/*
 * Builds the list rows for hidden-danger reports, each with a like button and a like count. A tap
 * flips the bean's LIKE flag and count at once through toggleLike, then posts the like with
 * request code 1. OnResponse keeps that change when the reply code is "101" and otherwise flips it
 * back on likeBean. likeBean is the state shared between the click handler and the response, and
 * it always points at the bean tapped last. The constructor casts the context to Activity, so the
 * adapter must be created with an Activity.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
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
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsHiddenDangerList;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

public class HiddenGenderAdapter extends BaseAdapter implements HttpListener {
	private C2BHttpRequest c2BHttpRequest;
	private Context context;
	private List<RsHiddenDangerList.DataBean> list;
	private LayoutInflater inflater;
	public HiddenGenderAdapter(Context context, List<RsHiddenDangerList.DataBean> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(this.context);
		// The cast fails for any context that is not an Activity. Passing this registers the
		// adapter as the receiver of every reply to requests made through c2BHttpRequest.
		c2BHttpRequest = new C2BHttpRequest((Activity) this.context,this);
	}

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
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.hidden_danger_item, null);

			holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
			holder.tvContent = (TextView) view.findViewById(R.id.tv_content);
			holder.tvDate = (TextView) view.findViewById(R.id.tv_date);
			holder.tvResult = (TextView) view.findViewById(R.id.tv_result);
			holder.Img = (ImageView) view.findViewById(R.id.iv_img);
			holder.iv_agree = (ImageView) view.findViewById(R.id.iv_agree);
			holder.tvCount = (TextView) view.findViewById(R.id.tv_count);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final RsHiddenDangerList.DataBean bean = list.get(position);
		holder.tvTitle.setText(bean.getTITLE());
		holder.tvContent.setText(bean.getCONTENT());
		holder.tvDate.setText(Util.getData(bean.getCREATEDATE()));
		// STATE is dereferenced directly, so it must be non-null, and RESULT must be non-null when
		// STATE is "F". For example, STATE "F" with RESULT "done" shows "done". STATE "F" with an
		// empty RESULT, or any STATE other than "Y" or "F", shows CODE_VALUE.
		if (bean.getSTATE().equals("Y")){
			holder.tvResult.setText("处理中");
		}else if (bean.getSTATE().equals("F")&&!bean.getRESULT().equals("")){
			holder.tvResult.setText(bean.getRESULT());
		}else {
			holder.tvResult.setText(bean.getCODE_VALUE());
		}
		// Only the first comma entry of PATH is loaded. A null PATH, an empty PATH or an empty
		// first entry all hide the image.
		if (bean.getPATH()!=null) {
			if (!TextUtils.isEmpty(bean.getPATH())) {
				String[] paths = bean.getPATH().split(",");
				if (paths.length > 0 && !paths[0].equals("")) {
					holder.Img.setVisibility(View.VISIBLE);
					Glide.with(context)
							.load("http://203.0.113.10:8080/images/" + paths[0])
							.asBitmap().
							diskCacheStrategy(DiskCacheStrategy.ALL).
							centerCrop().
							into(holder.Img);
				} else {
					holder.Img.setVisibility(View.GONE);
				}
			} else {
				holder.Img.setVisibility(View.GONE);
			}
		}else {
			holder.Img.setVisibility(View.GONE);
		}
		// The icon follows the bean's current LIKE flag. Because the click handler has already
		// toggled the bean, the rebind after the reply keeps the new state. A LIKE value other
		// than "Y" or "N" leaves whatever background the view already had.
		if (bean.getLIKE().equals("Y")){
			holder.iv_agree.setBackground(context.getResources().getDrawable(R.mipmap.qzone_picviewer_bottom_praise_icon));
		}else if (bean.getLIKE().equals("N")){
			holder.iv_agree.setBackground(context.getResources().getDrawable(R.mipmap.qzone_picviewer_bottom_unpraise_icon));
		}

		// The number is turned into a String first, because TextView.setText(int) would treat an
		// int as a resource id.
		holder.tvCount.setText(""+bean.getLIKECOUNT());
		// A fresh listener is attached on every bind. It captures this position, so a recycled
		// view acts on the row it currently shows.
		holder.iv_agree.setOnClickListener(new Onclick(holder.iv_agree,position));
		return view;
	}
	/**
	 * model holds the parsed body of the most recent like reply.
	 */
	BaseModel  model;
	/**
	 * likeBean is set in onClick and read in OnResponse to undo the optimistic toggle when the
	 * server does not answer "101".
	 */
	private RsHiddenDangerList.DataBean likeBean;
	@Override
	public void OnResponse(String response, int requestCode) {
		// Request code 1 is the like request. Code "101" only triggers a redraw, because the bean
		// was already changed in onClick. Any other answer undoes the local change.
		if (requestCode==1) {
			// A null response leaves model null, which sends control to the undo branch.
			model = response!=null ? DataPaser.json2Bean(response, BaseModel.class) : null;
			if (model!=null && "101".equals(model.getCode())) {
				notifyDataSetChanged();
			} else if (likeBean!=null) {
				toggleLike(likeBean);
				notifyDataSetChanged();
			}
		}
	}

	/** Turns the row's like over: Y to N takes one off the count, never below zero; N to Y adds one. */
	private void toggleLike(RsHiddenDangerList.DataBean bean) {
		if ("Y".equals(bean.getLIKE())) {
			// The guard keeps the count at zero or above. Count 3 with "Y" becomes 2 with "N".
			// Count 0 with "Y" stays 0 and becomes "N".
			if (bean.getLIKECOUNT()>=1)
			bean.setLIKECOUNT(bean.getLIKECOUNT()-1);
			bean.setLIKE("N");
		} else if ("N".equals(bean.getLIKE())) {
			bean.setLIKECOUNT(bean.getLIKECOUNT()+1);
			bean.setLIKE("Y");
		}
	}

	class Onclick implements View.OnClickListener {
		 private ImageView iv_agree;
		 private  int position;
			public Onclick(ImageView iv_agree,int position) {
				this.iv_agree =iv_agree;
				this.position = position;
			}
			@Override
			public void onClick(View view) {
				// The icon is swapped to the opposite of the current flag before toggleLike runs,
				// so the user sees the change before any reply arrives.
				RsHiddenDangerList.DataBean bean = list.get(position);
				likeBean = bean;
				if (bean.getLIKE().equals("Y")) {
					iv_agree.setBackground(context.getResources().getDrawable(R.mipmap.qzone_picviewer_bottom_unpraise_icon));
				} else if (bean.getLIKE().equals("N")){
					iv_agree.setBackground(context.getResources().getDrawable(R.mipmap.qzone_picviewer_bottom_praise_icon));
				}
				toggleLike(bean);
				// The same timestamp string goes into both the key from getKey and the TIMESTAMP
				// field. USERID comes from saved preferences, and RID identifies the report being
				// liked.
				String userId = PrefrenceUtils.getStringUser("userId", context);
				String timestamp = "" + System.currentTimeMillis();
				String key = c2BHttpRequest.getKey(userId, timestamp);
				RequestParams params = new RequestParams();
				params.addBodyParameter("USERID", userId);
				params.addBodyParameter("RID", bean.getRID()+"");
				params.addBodyParameter("FKEY", key);
				params.addBodyParameter("TIMESTAMP", timestamp);
				// Request code 1 is the only code OnResponse handles.
				c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/"
						+"appCommInformation/hiddendangerLike?",params,1);

			}

	}

	class  ViewHolder
	{
		ImageView Img,iv_agree;
		TextView tvTitle,tvDate,tvContent,tvResult,tvCount;

	}

}
