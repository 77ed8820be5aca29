package com.ch.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAdapterView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host (not part of the app): a spinner as on a phone. Its setSelection runs the framework's own
 * code, which lays out the selected row before the selection is reported (Robolectric's shadow
 * reports it at once, with no row). Set for every run in robolectric.properties.
 */
@Implements(AbsSpinner.class)
public class DeviceSpinner extends ShadowAdapterView {
    @RealObject
    private AbsSpinner spinner;

    @Implementation
    protected void setSelection(int position) {
        reflector(SpinnerReflector.class, spinner).setSelection(position);
    }

    @ForType(AbsSpinner.class)
    interface SpinnerReflector {
        @Direct
        void setSelection(int position);
    }
}
