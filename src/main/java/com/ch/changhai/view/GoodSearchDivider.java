/*
 * Gives each card left and right offsets that add up to the same total in every column, so all
 * columns end up equally wide. The first row also gets a top gap, and every card gets a bottom
 * gap.
 */
package com.ch.changhai.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

/**
 * Even gaps (space dp) around the cards of a grid of spanCount columns.
 */
public class GoodSearchDivider extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public GoodSearchDivider(Context context, int space, int spanCount) {
        this.space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, space,
                context.getResources().getDisplayMetrics());
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            // In a staggered grid the layout says which column a card landed in, because position
            // modulo spanCount need not match it.
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else {
            column = parent.getChildAdapterPosition(view) % spanCount;
        }
        // each column gets the same width: the gaps are shared out between neighbours
        outRect.left = space - column * space / spanCount;
        // Example with space 12px and spanCount 3: the columns get left/right offsets of 12/4, 8/8
        // and 4/12. Each pair sums to 16, and neighbouring gaps add up to 12.
        outRect.right = (column + 1) * space / spanCount;
        // Only the first spanCount positions get a top gap; the cards below rely on the bottom gap
        // of the card above them.
        outRect.top = parent.getChildAdapterPosition(view) < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
