/*
 * Lists SortModel entries in sort_list_item rows. A letter header is shown on the first row of
 * each run of equal sort letters, so the list must already be grouped by letter. Headers are
 * decided by comparing each row only with the row before it. getPositionForSection finds the first
 * row whose letter starts with a given character.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.SortModel;

import java.util.List;

/**
 * Rows sorted by first letter (communities, buildings, units...): each row shows its name, and the
 * first row of each letter shows the letter above it.
 */
public class SortAdapter extends BaseAdapter {
    private Context context;
    private List<SortModel> list;

    public SortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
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

    /** The first position whose letter is the given one, or -1 when none is. */
    public int getPositionForSection(int section) {
        // A linear scan that compares only the first character, ignoring case, so letter "b"
        // matches section 'B'. Entries with null or empty letters are skipped, and -1 means no row
        // matches.
        for (int i = 0; i < list.size(); i++) {
            String letter = list.get(i).getSortLetters();
            if (letter != null && letter.length() > 0 && Character.toUpperCase(letter.charAt(0)) == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sort_list_item, parent, false);
        }
        // Both views are looked up on every bind, since no holder is kept.
        TextView tvLetter = (TextView) convertView.findViewById(R.id.tv_sort_letter);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_sort_name);
        SortModel model = list.get(position);
        // A null letter becomes "", which hides the header and keeps the equals call below from
        // failing.
        String letter = model.getSortLetters() == null ? "" : model.getSortLetters();
        // For letters A, A, B, row 0 shows A, row 1 hides it and row 2 shows B. Whole strings are
        // compared exactly here, unlike the first-character, case-insensitive match in
        // getPositionForSection.
        boolean first = position == 0 || !letter.equals(list.get(position - 1).getSortLetters());
        // The header is hidden for an empty letter even on the first row of a run.
        tvLetter.setVisibility(first && letter.length() > 0 ? View.VISIBLE : View.GONE);
        tvLetter.setText(letter);
        tvName.setText(model.getName());
        return convertView;
    }
}
