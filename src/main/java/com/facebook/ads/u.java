package com.facebook.ads;

import unnamed.zc;

/**
 * Toggle setting with a default state; null maps to DEFAULT.
 */
public enum u {
    DEFAULT,
    ON,
    OFF;

    public static u a(zc state) {
        if (state == null) {
            return DEFAULT;
        }

        // DEFAULT is also returned for null and for any zc value not listed, so this method never
        // returns null.
        switch(state) {
            case DEFAULT:
                return DEFAULT;
            case ON:
                return ON;
            case OFF:
                return OFF;
            default:
                return DEFAULT;
        }
    }
}
