/*
 * Flattens a two-level list of sections and items into the single row index a ListView uses. Each
 * section's header comes first, followed by its items, so section s occupies 1 +
 * getCountForSection(s) rows. Every row-based call goes through locate, which walks the sections
 * from the start, and then dispatches to the subclass's section-based methods. The final overrides
 * keep subclasses from bypassing that mapping.
 */
package com.ch.changhai.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list in sections: each section's header row, then its items. Subclasses give the sections and
 * their items; this maps a row of the list to its section and item.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {

    /**
     * These view type values are returned by getItemViewType. Because getViewTypeCount reports
     * two, the ListView keeps header rows and item rows in separate recycle pools.
     */
    private static final int HEADER = 0;
    private static final int ITEM = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public final int getCount() {
        // Sections of sizes 2 and 0 give (1+2)+(1+0) = 4 rows, since an empty section still
        // contributes its header row.
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            count += 1 + getCountForSection(s);
        }
        return count;
    }

    /** {section, item in it}, item -1 for the section's header. */
    private int[] locate(int row) {
        // The walk is linear in the number of sections on each call. For sizes 2 and 3, row 4
        // skips section 0's three rows (row becomes 1), then falls in section 1 and returns {1,
        // 0}. Row 3 returns {1, -1}, the header of section 1.
        for (int s = 0; s < getSectionCount(); s++) {
            int size = 1 + getCountForSection(s);
            if (row < size) {
                return new int[]{s, row - 1};
            }
            row -= size;
        }
        // This is reached only when the row is at or past getCount.
        throw new IndexOutOfBoundsException("row " + row);
    }

    @Override
    public final Object getItem(int row) {
        int[] at = locate(row);
        // A header row has no item, so it yields null here and -1 as its id below.
        return at[1] < 0 ? null : getItem(at[0], at[1]);
    }

    @Override
    public final long getItemId(int row) {
        int[] at = locate(row);
        return at[1] < 0 ? -1 : getItemId(at[0], at[1]);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int row) {
        return locate(row)[1] < 0 ? HEADER : ITEM;
    }

    @Override
    public final View getView(int row, View convertView, ViewGroup parent) {
        int[] at = locate(row);
        return at[1] < 0 ? getSectionHeaderView(at[0], convertView, parent) : getItemView(at[0], at[1], convertView, parent);
    }
}
