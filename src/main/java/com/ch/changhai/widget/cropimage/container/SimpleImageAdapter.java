/*
 * Shows a list of paths it does not copy, so its own removals and the selector's updates to the
 * same list appear after notifyDataSetChanged. The optional config decides the add cell, the
 * loader used for pictures and what the selector opens with. indicate overrides showDelete and
 * removes the add cell.
 */
package com.ch.changhai.widget.cropimage.container;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.ImageSelector;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;

import java.util.List;

/**
 * The chosen pictures (paths, shared with the caller and the selector's config) in a grid. While
 * editing (showDelete), each picture has a delete mark and, below the config's maximum, a last
 * "+" cell opens the image selector; setIndicate(true) shows the pictures only.
 */
public class SimpleImageAdapter extends BaseAdapter {

    public interface OnDeleteListener {
        void onDelete();
    }

    private final Context context;
    private final List<String> paths;
    private final boolean showDelete;
    private boolean indicate;
    private ImageConfig imageConfig;
    private OnDeleteListener onDeleteListener;
    private final GlideLoader defaultLoader = new GlideLoader();

    public SimpleImageAdapter(Context context, List<String> paths, boolean showDelete) {
        this.context = context;
        this.paths = paths;
        this.showDelete = showDelete;
    }

    public void setImageConfig(ImageConfig imageConfig) {
        this.imageConfig = imageConfig;
        notifyDataSetChanged();
    }

    /** true: the pictures are only shown (no adding, no deleting). */
    public void setIndicate(boolean indicate) {
        this.indicate = indicate;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    private boolean hasAddCell() {
        // The limit is the maximum in multi mode, 1 in single mode and 0 without a config. With
        // maximum 9 and 8 paths there is an add cell at position 8; with 9 paths there is none.
        int max = imageConfig == null ? 0 : (imageConfig.isMutiSelect() ? imageConfig.getMaxSize() : 1);
        return !indicate && imageConfig != null && paths.size() < max;
    }

    @Override
    public int getCount() {
        return paths.size() + (hasAddCell() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item, so it yields null.
        return position < paths.size() ? paths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.views_image_item, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.views_image);
        TextView addMark = (TextView) convertView.findViewById(R.id.views_image_add);
        TextView delete = (TextView) convertView.findViewById(R.id.views_image_delete);
        // Positions past the paths can only be the add cell, which exists only with a config, so
        // imageConfig is set here; the context must be an Activity for the cast below.
        if (position >= paths.size()) {
            // The view may be recycled from a picture cell, so its image and delete mark are
            // cleared.
            image.setImageDrawable(null);
            addMark.setVisibility(View.VISIBLE);
            delete.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageSelector.open((Activity) context, imageConfig);
                }
            });
            return convertView;
        }
        addMark.setVisibility(View.GONE);
        // A recycled add cell's listener is removed. setOnClickListener makes a view clickable
        // even when given null, so clickability is turned off as well and the cell stops taking
        // taps.
        convertView.setOnClickListener(null);
        convertView.setClickable(false);
        GlideLoader loader = imageConfig != null && imageConfig.getLoader() != null ? imageConfig.getLoader() : defaultLoader;
        loader.displayImage(context, paths.get(position), image);
        if (showDelete && !indicate) {
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one bound when this view was drawn; removing it shifts later
                    // paths down, and the redraw rebinds them.
                    paths.remove(position);
                    notifyDataSetChanged();
                    if (onDeleteListener != null) {
                        onDeleteListener.onDelete();
                    }
                }
            });
        } else {
            delete.setVisibility(View.GONE);
        }
        return convertView;
    }
}
