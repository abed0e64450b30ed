package com.selvovel.admaster.data.jsonbean;

/**
 * Slot size in design pixels.
 */
public class banner {
    private int w;
    private int h;

    public banner(int w, int h) {
        this.w = w;
        this.h = h;
    }
}
