package com.ch.chad4;

/** The door-phone call screen for a video call (see AudioConverseActivity). */
public class VideoConverseActivity extends AudioConverseActivity {

    @Override
    protected boolean isVideo() {
        return true;
    }
}
