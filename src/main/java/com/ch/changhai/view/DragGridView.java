package com.ch.changhai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.ch.changhai.callback.DragCallback;

/**
 * A full-height grid whose items can be dragged to another place: startDrag(position) (on a long
 * press) picks the item up, moving the finger over another cell moves it there, lifting the finger
 * puts it down. The adapter does the move in its data (DragAdapter); the DragCallback hears the
 * start and the end (the scroll view around stops scrolling meanwhile).
 */
public class DragGridView extends GridView {

    /** An adapter whose items can be moved: takes the item at from out and puts it in at to. */
    public interface DragAdapter {
        void exchange(int from, int to);
    }

    private DragCallback dragCallback;
    private int dragPosition = INVALID_POSITION;

    public DragGridView(Context context) {
        super(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    public void startDrag(int position) {
        if (position == INVALID_POSITION || position >= getCount()) {
            return;
        }
        dragPosition = position;
        View item = getChildAt(position - getFirstVisiblePosition());
        if (item != null) {
            item.setAlpha(0.5f);
        }
        if (dragCallback != null) {
            dragCallback.startDrag(position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragPosition != INVALID_POSITION || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int over = pointToPosition((int) ev.getX(), (int) ev.getY());
                ListAdapter adapter = getAdapter();
                if (over != INVALID_POSITION && over != dragPosition && adapter instanceof DragAdapter) {
                    ((DragAdapter) adapter).exchange(dragPosition, over);
                    dragPosition = over;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int dropped = dragPosition;
                dragPosition = INVALID_POSITION;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setAlpha(1f);
                }
                if (dragCallback != null) {
                    dragCallback.endDrag(dropped);
                }
                return true;
            default:
                return true;
        }
    }
}
