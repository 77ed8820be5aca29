package com.ch.changhai.callback;

/** Told when a drag of a grid item (position) starts and ends. */
public interface DragCallback {
    void startDrag(int position);

    void endDrag(int position);
}
