// Stand-in for chad's BaseRecyclerViewAdapterHelper 1.x BaseViewHolder (not served by Maven Central):
// the item view of a BaseQuickAdapter, with setters that look its child views up by id.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) itemView.findViewById(viewId)).setText(value);
        return this;
    }
}
