/*
 * Drives the editable home-menu grid: getView binds icon, name and a delete button shown only
 * while editing, and DragGridView calls exchange when an entry is dragged. Every reorder or delete
 * changes the shared list in place, stages it through stage(), refreshes the grid and, for
 * deletes, tells the OnMenuDelListener.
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
import com.ch.changhai.util.AppConfig;
import com.ch.changhai.view.DragGridView;
import com.ch.changhai.vo.RsMenuV0;

import java.io.Serializable;
import java.util.List;

/**
 * The home menus being edited (the "more" screen's grid). In edit mode each entry shows a delete
 * button and can be dragged to another place; each change is staged as "main_menu_temp", which
 * the screen saves as the home menu when editing is done.
 */
public class MenuEditAdapter extends BaseAdapter implements DragGridView.DragAdapter {

    /** Told when an entry was taken off the grid. */
    public interface OnMenuDelListener {
        void deleteMenu(RsMenuV0.MenuEntity menuEntity);
    }

    private final Context context;
    private final List<RsMenuV0.MenuEntity> list;
    private OnMenuDelListener onMenuDelListener;
    /**
     * False until setEdit; changed only by setEdit and endEdit, each of which redraws the grid.
     */
    private boolean edit;

    public MenuEditAdapter(Context context, List<RsMenuV0.MenuEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnMenuDelListener(OnMenuDelListener onMenuDelListener) {
        this.onMenuDelListener = onMenuDelListener;
    }

    public void setEdit() {
        edit = true;
        notifyDataSetChanged();
    }

    public void endEdit() {
        edit = false;
        notifyDataSetChanged();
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

    /**
     * Moves one entry rather than swapping two. With [A,B,C,D], exchange(0,2) removes A to get
     * [B,C,D], then inserts at 2 for [B,C,A,D]; the target index is read against the list after
     * removal.
     */
    @Override
    public void exchange(int from, int to) {
        RsMenuV0.MenuEntity moved = list.remove(from);
        list.add(to, moved);
        // Staged before the redraw so the stored copy matches what the grid is about to show.
        stage();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.start_menu_edit_item, parent, false);
        }
        final RsMenuV0.MenuEntity entity = list.get(position);
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
        ivIcon.setBackgroundResource(context.getResources().getIdentifier(entity.getIco(), "mipmap", context.getPackageName()));
        tvName.setText(entity.getTitle());
        tvDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
        // Rebound on every bind so the handler deletes the entity this cell shows now, not one it
        // showed before recycling.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by object, the first element equal to this entity, so it still works if
                // positions shifted since the bind.
                list.remove(entity);
                stage();
                notifyDataSetChanged();
                if (onMenuDelListener != null) {
                    onMenuDelListener.deleteMenu(entity);
                }
            }
        });
        return convertView;
    }

    private void stage() {
        // The list must be Serializable at runtime, such as an ArrayList, or the cast throws
        // ClassCastException.
        AppConfig.getAppConfig(context).saveObject((Serializable) list, "main_menu_temp");
    }
}
