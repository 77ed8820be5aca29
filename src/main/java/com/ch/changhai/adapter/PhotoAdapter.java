/*
 * Shows a grid of product photos given as image names. Each cell loads the image base path plus
 * the name with Glide and shows a default image if the load fails. GridViewItemClick builds full
 * URLs from a names array on its own and opens ImagePagerActivity at the tapped index. Both must
 * be built from the same array in the same order for a tapped cell to open its own photo.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.activity.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品照片的adapter
 *
 *
 */
public class PhotoAdapter extends BaseAdapter {

	private android.widget.LinearLayout.LayoutParams fl = null;

	/**
	 * 容器宽度px
	 */
	private int containerWidth = 1080;

	/**
	 * 每行图片列数
	 */
	private int rowCount = 4;
	private boolean isInit;
	private Context context;
	/**
	 * 图片URL集合
	 */
	private List<String> imagesURL;

	/**
	 * The names are copied into a new list in order; a null array throws NullPointerException
	 * here.
	 */
	public PhotoAdapter(Context context, String[] images) {
		isInit = false;
		this.context = context;
		imagesURL = new ArrayList<String>();
		for(int i=0;i<images.length;i++){
			imagesURL.add(images[i]);
		}
	}

	public int getCount() {
		return imagesURL.size();
	}

	public Object getItem(int position) {
		return imagesURL.get(position);
	}

	public long getItemId(int position) {
		// The item id is simply the position.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.photo_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String url = imagesURL.get(position);
			Glide.with(context).load("http://203.0.113.1:8080/images/"+url).error(R.mipmap.global_img_default).into(holder.ivPhoto);
		return convertView;
	}
	public static class GridViewItemClick implements AdapterView.OnItemClickListener{
		private List<String> imagesURL;
		private Context context;

		/**
		 * This class adds the base path when it is constructed, whereas the adapter adds it each
		 * time a cell is bound.
		 */
		public GridViewItemClick(Context context, String[] imagesURL) {
			this.context = context;
			this.imagesURL = new ArrayList<>();
			for(int i=0;i<imagesURL.length;i++){
				this.imagesURL.add("http://203.0.113.1:8080/images/"+imagesURL[i]);
			}
		}

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
			ImagePagerActivity.startImagePagerActivity(context,imagesURL,position);
		}
	}

	class ViewHolder {
		ImageView ivPhoto;

		public ViewHolder(View itemView) {
			ivPhoto = (ImageView) itemView.findViewById(R.id.iv_img);
		}
	}

}
