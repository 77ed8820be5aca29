/*
 * Wraps an AIR object from com.fbee.ir.etclass as an ETDevice and forwards each getter and the
 * state setter straight to it, so the values always reflect the wrapped object.
 */
package com.ch.changhai.vo;

import com.fbee.ir.etclass.AIR;

public class ETAirDevice extends ETDevice {
    private AIR mAir;

    /**
     * Stores the reference without a null check; with null, every later call throws
     * NullPointerException.
     */
    public ETAirDevice(AIR air) {
        mAir = air;
    }

    public AIR GetAir() {
        return mAir;
    }

    public byte GetTemp() {
        return mAir.getTemp();
    }

    public byte GetWindRate() {
        return mAir.getWindRate();
    }

    public byte GetWindDir() {
        return mAir.getWindDir();
    }

    public byte GetAutoWindDir() {
        return mAir.getAutoWindDir();
    }

    public byte GetMode() {
        return mAir.getMode();
    }

    public byte GetPower() {
        return mAir.getPower();
    }

    public void SetState(int state) {
        mAir.setState(state);
    }

    public byte GetState() {
        return mAir.getState();
    }
}
