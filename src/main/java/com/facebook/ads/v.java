package com.facebook.ads;

import unnamed.aeq;

/**
 * Start state, each tied to one aeq value returned by a().
 */
public enum v {
    NOT_STARTED(aeq.NOT_STARTED),
    USER_STARTED(aeq.USER_STARTED),
    AUTO_STARTED(aeq.AUTO_STARTED);

    private final aeq d;

    v(aeq mode) {
        this.d = mode;
    }

    aeq a() {
        return d;
    }
}
