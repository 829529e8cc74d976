/*
 * Maps the integer codes 0 to 4 to location permission request states and back. getStatus()
 * returns a constant's code, and getStatus(int) scans for the constant that holds a given code.
 */
package com.telmera.fsdapp.data.location.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum LocationRequestStatus {
    NOT_ASKED(0),
    ASKED_ONCE(1),
    ASKED_TWICE(2),
    DENIED(3),
    GRANTED(4);

    public static final Companion Companion = new Companion(null);
    // Kotlin reads X.Companion as the nested class, not this field, so Kotlin callers come here.
    public static LocationRequestStatus getStatus(int value) {
        return Companion.getStatus(value);
    }

    /**
     * Integer code for each constant; the codes are distinct, so the reverse lookup finds at most
     * one match.
     */
    private final int status;

    LocationRequestStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return this.status;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Linear scan over values(). For example, 2 returns ASKED_TWICE, while 5 or -1 matches
         * nothing and throws UnsupportedOperationException rather than returning null.
         */
        public final LocationRequestStatus getStatus(int value) {
            for (LocationRequestStatus status : LocationRequestStatus.values()) {
                if (status.getStatus() == value) {
                    return status;
                }
            }

            throw new UnsupportedOperationException("Value does not exist");
        }
    }
}
