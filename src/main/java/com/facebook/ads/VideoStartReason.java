package com.facebook.ads;

import unnamed.InternalVideoStartReason;

/**
 * Start state, each tied to one InternalVideoStartReason value returned by
 * toInternalStartReason().
 */
public enum VideoStartReason {
    NOT_STARTED(InternalVideoStartReason.NOT_STARTED),
    USER_STARTED(InternalVideoStartReason.USER_STARTED),
    AUTO_STARTED(InternalVideoStartReason.AUTO_STARTED);

    private final InternalVideoStartReason internalReason;

    VideoStartReason(InternalVideoStartReason mode) {
        this.internalReason = mode;
    }

    InternalVideoStartReason toInternalStartReason() {
        return internalReason;
    }
}
