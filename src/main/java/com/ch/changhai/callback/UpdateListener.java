package com.ch.changhai.callback;

/** Told when the phone's location, or the distance setting of a nearby search, has changed. */
public interface UpdateListener {
    void onLocationChange();

    void onDistanceChange();
}
