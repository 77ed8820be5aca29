/*
 * Backs a MaterialSpinner with a plain list: getCount, get and getItems all read the same list
 * given at construction, while the base class turns each item into row text with String.valueOf.
 */
package com.ch.changhai.adapter;

import android.content.Context;

import java.util.List;

/**
 * A MaterialSpinner's rows from a list of items.
 */
public class MaterialSpinnerAdapter<T> extends MaterialSpinnerBaseAdapter<T> {

    private final List<T> items;

    public MaterialSpinnerAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T get(int position) {
        return items.get(position);
    }

    @Override
    public List<T> getItems() {
        return items;
    }
}
