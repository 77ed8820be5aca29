/*
 * Lists attachments by the file name cut from each URL, one zhiyzfw_file_item row each; the list
 * must be non-null.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.FileData;

import java.util.List;

/** Attachments of a guide: the file name; the progress bar shows a running download. */
public class FileAdapter extends BaseAdapter {

    private Context context;
    private List<FileData> data;

    public FileAdapter(Context context, List<FileData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.zhiyzfw_file_item, viewGroup, false);
        }
        FileData item = data.get(position);
        // Takes the text after the last slash: ".../docs/form.pdf" gives "form.pdf", and for a URL
        // with no slash lastIndexOf returns -1, so the whole string is kept.
        text(view, R.id.tv_name, item.getFileUrl().substring(item.getFileUrl().lastIndexOf('/') + 1));
        return view;
    }

    /**
     * Sets a row's text by view id, turning any value into text and null into empty text.
     */
    private static void text(View row, int id, Object value) {
        ((TextView) row.findViewById(id)).setText(value == null ? "" : String.valueOf(value));
    }
}
