/*
 * Builds the "more" screen as an expandable list whose groups are the top-level menu entities and
 * whose single child per group is a grid of that group's sub-entries. Each getChildView binds a
 * fresh MenuChildAdapter with the current edit flag and add listener, and turns grid clicks into
 * (group, entry) calls. setEdit and endEdit redraw the list so the next bind rebuilds every grid
 * in the new mode.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.view.NoScrollGridView;
import com.ch.changhai.vo.RsMenuV0;

import java.util.List;

/**
 * All menus of the "more" screen, by group: a group's title, then its entries in a grid
 * ({@link MenuChildAdapter}). Taps and long presses on an entry go to the ChildClickListener with
 * the group and the entry's place in it.
 */
public class MenuParentAdapter extends BaseExpandableListAdapter {

    /** Taps on an entry of a group. */
    public interface ChildClickListener {
        void childItemClick(int groupPosition, int childPosition);

        /**
         * Returning true consumes the long press.
         */
        boolean childItemLongClic(int groupPosition, int childPosition);
    }

    private final Context context;
    private final List<RsMenuV0.MenuEntity> list;
    private MenuChildAdapter.OnAddMenuListener addMenuListener;
    private ChildClickListener childClickListener;
    /**
     * Read at bind time; it reaches the grids only through the child adapters built in
     * getChildView.
     */
    private boolean edit;

    public MenuParentAdapter(Context context, List<RsMenuV0.MenuEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setAddMenuListener(MenuChildAdapter.OnAddMenuListener addMenuListener) {
        this.addMenuListener = addMenuListener;
    }

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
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
    public int getGroupCount() {
        return list.size();
    }

    /** A group's entries show as one grid row. */
    @Override
    public int getChildrenCount(int groupPosition) {
        List<RsMenuV0.MenuEntity> childs = list.get(groupPosition).getChilds();
        // A group with five entries has one child, the grid; a group with none has no child, so
        // only its title shows.
        return childs == null || childs.isEmpty() ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole entry list; childPosition is ignored since the only child is
        // the grid.
        return list.get(groupPosition).getChilds();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With at most one child per group, this is 0 whenever it is asked.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which change when groups move.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.start_menu_group_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(list.get(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.start_menu_child_grid, parent, false);
        }
        NoScrollGridView grid = (NoScrollGridView) convertView.findViewById(R.id.start_menu_grid);
        // A new child adapter on each bind picks up the current edit flag, add listener and the
        // group's entries.
        grid.setAdapter(new MenuChildAdapter(context, list.get(groupPosition).getChilds(), edit, addMenuListener));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (childClickListener != null) {
                    // position is the entry's index within this group's child list.
                    childClickListener.childItemClick(groupPosition, position);
                }
            }
        });
        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener the long press is not consumed.
                return childClickListener != null && childClickListener.childItemLongClic(groupPosition, position);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
