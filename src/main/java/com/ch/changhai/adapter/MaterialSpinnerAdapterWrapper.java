/*
 * Adapts any ListAdapter to MaterialSpinnerBaseAdapter by passing count and item lookups straight
 * to the wrapped adapter, which it never modifies.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a ListAdapter for use in the spinner.
 */
public final class MaterialSpinnerAdapterWrapper extends MaterialSpinnerBaseAdapter {

    private final ListAdapter listAdapter;

    public MaterialSpinnerAdapterWrapper(final Context context, final ListAdapter listAdapter) {
        super(context);
        this.listAdapter = listAdapter;
    }

    @Override
    public int getCount() {
        final int count = listAdapter.getCount();
        return count == 1 || isHintEnabled() ? count : count;
    }

    @Override
    public Object getItem(int position) {
        return listAdapter.getItem(position);
    }

    /**
     * Same lookup as getItem, for the base class's own item access.
     */
    @Override
    public Object get(final int position) {
        return listAdapter.getItem(position);
    }

    @Override
    public List<Object> getItems() {
        // Builds a new list on each call from every item of the wrapped adapter in order, so a
        // list already returned does not grow or shrink with the wrapped adapter.
        final List<Object> list = new ArrayList<>();
        for (int i = 0; i < listAdapter.getCount(); i++) {
            list.add(listAdapter.getItem(i));
        }
        return list;
    }
}
