package com.ch.changhai.fragment;

import android.support.v4.app.Fragment;

/**
 * Smart home: all devices of the house. The smart-home devices that fill it are outside this build.
 */
public class SmartHomeGlobalFragment extends Fragment {

    /** Broadcast when a device of the house changes state. */
    public static String SMARTHOMEGLOBALFRAGMENT_STATE = "UPDATE_SMARTHOMEGLOBALFRAGMENT_STATE";
}
