/*
 * Renders second-level rows as text labels and colors one row as selected. A selection is stored
 * as a pair: the first-level position it was made under, and the row within that group. Callers
 * set currFirstPos whenever they load a different first-level group's children, then call
 * setCheckItem when a row is tapped. A row is drawn selected only while the loaded group is the
 * one its selection belongs to.
 */
package com.ch.changhai.dropdownmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.TwoListItemEntity;

import java.util.List;

public class TwoListviewSecondAdapter extends BaseAdapter
{
	private Context context;
	private List<TwoListItemEntity> list;
	private int selectedFirstPos = 0;// 一级列表选中项位置
	private int currFirstPos = 0;// 选项加载到的一级列表位置
	private int selectSecondPos = 0;// 二级列表中选中项位置

	public TwoListviewSecondAdapter(Context context, List<TwoListItemEntity> list) {
		super();
		this.context = context;
		this.list = list;
	}

	/**
	 * Records the tap against whichever first-level group is currently loaded, so setCurrFirstPos
	 * must already reflect the shown group; then redraws.
	 */
	public void setCheckItem(int position) {
		this.selectedFirstPos = currFirstPos;
		this.selectSecondPos = position;
		notifyDataSetChanged();
	}

	/**
	 * Does not redraw; rows pick up the new group on the next getView pass, for example after the
	 * list data is replaced and notified.
	 */
	public void setCurrFirstPos(int currFirstPos) {
		this.currFirstPos = currFirstPos;
	}

	public void setSelectedFirstPos(int selectedFirstPos) {
		this.selectedFirstPos = selectedFirstPos;
	}

	public List<TwoListItemEntity> getList() {
		return list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public TwoListItemEntity getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder;
		if (convertView != null) {
			// A reused row already carries its holder in the tag, set when the row was first
			// inflated.
			vHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_default_drop_down2, null);
			vHolder = new ViewHolder(convertView);
			convertView.setTag(vHolder);
		}
		fillValue(position, vHolder);
		return convertView;
	}

	private void fillValue(int position, ViewHolder vHolder) {
		vHolder.mText.setText(list.get(position).getName());
		final int padding = context.getResources().getDimensionPixelSize(R.dimen.expand_tab_popview_padingtop);
		vHolder.mText.setPadding(padding, padding, 0, padding);
		// Example: a selection made at group 2, row 3 stays stored while group 1 is shown, and
		// every row of group 1 is drawn unselected; loading group 2 again colors row 3.
		if (currFirstPos == selectedFirstPos) {
			if (selectSecondPos == position) {
				vHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
			} else {
				vHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
			}
		}else {
			vHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
		}
	}

	static class ViewHolder {
		TextView mText;

		ViewHolder(View view) {
			mText = (TextView) view.findViewById(R.id.text);
		}
	}
}
