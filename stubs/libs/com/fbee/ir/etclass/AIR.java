// Stand-in for the fbee IR blaster's air-conditioner model (com.fbee.ir, not served by Maven Central):
// holds the state last set; there is no IR device here to send it to.
package com.fbee.ir.etclass;

public class AIR {
    private byte temp;
    private byte windRate;
    private byte windDir;
    private byte autoWindDir;
    private byte mode;
    private byte power;
    private byte state;

    public byte getTemp() {
        return temp;
    }

    public byte getWindRate() {
        return windRate;
    }

    public byte getWindDir() {
        return windDir;
    }

    public byte getAutoWindDir() {
        return autoWindDir;
    }

    public byte getMode() {
        return mode;
    }

    public byte getPower() {
        return power;
    }

    public void setState(int state) {
        this.state = (byte) state;
    }

    public byte getState() {
        return state;
    }
}
