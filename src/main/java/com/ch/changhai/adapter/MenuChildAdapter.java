/*
 * Fills the grid of one menu group with icon-and-name cells, and in edit mode adds a per-cell
 * button whose look depends on the entry's isSelect flag. A tap on the add button hands the entry
 * to the OnAddMenuListener; the caller decides what adding means.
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
import com.ch.changhai.vo.RsMenuV0;

import java.util.List;

/**
 * The entries of one menu group on the "more" screen. In edit mode an entry that is not on the
 * home grid shows an add button; one that is shows that it was added.
 */
public class MenuChildAdapter extends BaseAdapter {

    /** Told when an entry is to be put on the home grid. */
    public interface OnAddMenuListener {
        /**
         * Receives the same entity object the cell was bound to, taken straight from the list, not
         * an index.
         */
        void onAddMenu(RsMenuV0.MenuEntity menuEntity);
    }

    private final Context context;
    private final List<RsMenuV0.MenuEntity> list;
    private final OnAddMenuListener addMenuListener;
    /**
     * Fixed at construction; switching modes takes a new adapter.
     */
    private final boolean edit;

    public MenuChildAdapter(Context context, List<RsMenuV0.MenuEntity> list, boolean edit, OnAddMenuListener addMenuListener) {
        this.context = context;
        this.list = list;
        this.edit = edit;
        this.addMenuListener = addMenuListener;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.start_menu_child_item, parent, false);
        }
        // Final so the click listener below can capture this row's entity.
        final RsMenuV0.MenuEntity entity = list.get(position);
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvAdd = (TextView) convertView.findViewById(R.id.tv_add);
        // Looks up the icon by its name among the app's mipmap resources; an unknown name gives id
        // 0, which leaves the cell without a background.
        ivIcon.setBackgroundResource(context.getResources().getIdentifier(entity.getIco(), "mipmap", context.getPackageName()));
        tvName.setText(entity.getTitle());
        // Recycled cells keep the previous entry's button state, so every branch sets visibility,
        // text, enabled state and listener afresh.
        if (!edit) {
            tvAdd.setVisibility(View.GONE);
        } else if (entity.isSelect()) {
            tvAdd.setVisibility(View.VISIBLE);
            tvAdd.setText(R.string.start_menu_added);
            tvAdd.setEnabled(false);
            // Drops any add handler left from the entry this cell showed before.
            tvAdd.setOnClickListener(null);
        } else {
            tvAdd.setVisibility(View.VISIBLE);
            tvAdd.setText(R.string.start_menu_add);
            tvAdd.setEnabled(true);
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addMenuListener != null) {
                        addMenuListener.onAddMenu(entity);
                    }
                }
            });
        }
        return convertView;
    }
}
