package com.ch.changhai.fragment;

import android.support.v4.app.Fragment;

/**
 * Smart home: the scenes. The smart-home devices that fill it are outside this build.
 */
public class SmartHomeSceneFragment extends Fragment {

    /** Broadcast when the indoor unit reports a scene change. */
    public static String UPDATE_STATE = "UPDATE_SMARTHOMESCENEFRAGMENT_STATE";
}
