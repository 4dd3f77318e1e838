package com.facebook.ads;

import unnamed.InternalAutoplayBehavior;

/**
 * Toggle setting with a default state; null maps to DEFAULT.
 */
public enum VideoAutoplayBehavior {
    DEFAULT,
    ON,
    OFF;

    public static VideoAutoplayBehavior fromInternalAutoplayBehavior(
            InternalAutoplayBehavior state) {
        if (state == null) {
            return DEFAULT;
        }

        // DEFAULT is also returned for null and for any InternalAutoplayBehavior value not listed,
        // so this method never returns null.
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
