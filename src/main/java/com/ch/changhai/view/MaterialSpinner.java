/*
 * Builds a ListView inside a PopupWindow once, in the constructor. Tapping the text shows the
 * popup below the view when there are items and the view is enabled. setItems wraps a list in
 * MaterialSpinnerAdapter and goes through setAdapter, which selects index 0 when there is anything
 * to show. Tapping a row sets the index and text, closes the popup, and then passes the adapter's
 * item at that position to the listener.
 */
package com.ch.changhai.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.adapter.MaterialSpinnerAdapter;
import com.ch.changhai.adapter.MaterialSpinnerBaseAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * A text field that opens a list of choices when tapped; picking one shows it, remembers its
 * index and tells the OnItemSelectedListener.
 */
public class MaterialSpinner extends TextView {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    private MaterialSpinnerBaseAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Changed only by setSelectedIndex within range, or reset to 0 by setAdapter when the adapter
     * is empty.
     */
    private int selectedIndex;
    private PopupWindow popupWindow;
    private ListView listView;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        listView = new ListView(context);
        listView.setBackgroundColor(getResources().getColor(R.color.views_white));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting before the listener runs means getSelectedIndex and the text already
                // show the new choice inside the callback.
                setSelectedIndex(position);
                popupWindow.dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(MaterialSpinner.this, position, id, adapter.get(position));
                }
            }
        });
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(listView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Transparent (colour 0). On older Android a popup needs a background for outside touches
        // to close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.getCount() > 0 && isEnabled()) {
                    // Before the first layout getWidth is 0, so the popup then wraps its content
                    // instead of being zero wide.
                    popupWindow.setWidth(getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.showAsDropDown(MaterialSpinner.this);
                }
            }
        });
    }

    @SafeVarargs
    public final <T> void setItems(T... items) {
        setItems(Arrays.asList(items));
    }

    public <T> void setItems(List<T> items) {
        setAdapter(new MaterialSpinnerAdapter<>(getContext(), items));
    }

    public void setAdapter(MaterialSpinnerBaseAdapter adapter) {
        this.adapter = adapter;
        // Hint mode is switched on in the adapter only when this view has hint text.
        adapter.setHintEnabled(!TextUtils.isEmpty(getHint()));
        listView.setAdapter(adapter);
        // An empty adapter leaves the old text on screen; only the index is reset.
        if (adapter.getCount() > 0) {
            setSelectedIndex(0);
        } else {
            selectedIndex = 0;
        }
    }

    public <T> List<T> getItems() {
        // Unchecked cast to whatever T the caller asks for. Returns null before any adapter is
        // set.
        return adapter == null ? null : (List<T>) adapter.getItems();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int position) {
        // Out-of-range positions, and calls made before an adapter is set, are ignored, leaving
        // the index and text unchanged.
        if (adapter != null && position >= 0 && position < adapter.getCount()) {
            selectedIndex = position;
            setText(adapter.getItemText(position));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }
}
