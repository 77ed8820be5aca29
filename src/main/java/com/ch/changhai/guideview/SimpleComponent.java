package com.ch.changhai.guideview;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One hint of a guide: a layout shown under the target (or beside it, see
 * {@link #setFitPosition(int)}), whose texts, clicks and arrow angle can be set before or after
 * the guide shows.
 */
public class SimpleComponent {

    /** setAnchor values: the hint above the target, or under it. */
    static final int ANCHOR_TOP = 2;
    static final int ANCHOR_BOTTOM = 4;
    /** setFitPosition values: the hint lined up with the target's start, middle or end. */
    static final int FIT_CENTER = 16;
    static final int FIT_START = 32;
    static final int FIT_END = 48;

    private int layout;
    private int anchor = ANCHOR_BOTTOM;
    private int fitPosition = FIT_START;
    private View view;
    private final SparseArray<CharSequence> texts = new SparseArray<>();
    private final SparseArray<View.OnClickListener> clicks = new SparseArray<>();
    private final SparseArray<Float> rotations = new SparseArray<>();

    public void setLayout(int layout) {
        this.layout = layout;
    }

    /** Where the hint sits: under the target ({@link #ANCHOR_BOTTOM}) or above it ({@link #ANCHOR_TOP}). */
    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    int getAnchor() {
        return anchor;
    }

    /** Where the hint sits along the target: {@link #FIT_START}, {@link #FIT_CENTER}, {@link #FIT_END}. */
    public void setFitPosition(int fitPosition) {
        this.fitPosition = fitPosition;
    }

    int getFitPosition() {
        return fitPosition;
    }

    public void setTextViewText(int id, CharSequence text) {
        texts.put(id, text);
        apply();
    }

    public void setViewClickListener(int id, View.OnClickListener listener) {
        clicks.put(id, listener);
        apply();
    }

    public void setIVRotation(int id, float degrees) {
        rotations.put(id, degrees);
        apply();
    }

    View inflate(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(layout, parent, false);
        apply();
        return view;
    }

    private void apply() {
        if (view == null) {
            return;
        }
        for (int i = 0; i < texts.size(); i++) {
            View v = view.findViewById(texts.keyAt(i));
            if (v instanceof TextView) {
                ((TextView) v).setText(texts.valueAt(i));
            }
        }
        for (int i = 0; i < clicks.size(); i++) {
            View v = view.findViewById(clicks.keyAt(i));
            if (v != null) {
                v.setOnClickListener(clicks.valueAt(i));
            }
        }
        for (int i = 0; i < rotations.size(); i++) {
            View v = view.findViewById(rotations.keyAt(i));
            if (v != null) {
                v.setRotation(rotations.valueAt(i));
            }
        }
    }
}
