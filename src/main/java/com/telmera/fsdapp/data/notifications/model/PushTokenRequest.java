/*
 * Immutable, null-checked pair of a push token and a platform type string. A second constructor
 * fills in the platform type with "Android" by default.
 */
package com.telmera.fsdapp.data.notifications.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PushTokenRequest {
    public static final Companion Companion = new Companion(null);
    private static final String PLATFORM_TYPE = "Android";

    private final String token;

    private final String platformType;

    public PushTokenRequest(String token, String platformType) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(platformType, "platformType");
        this.token = token;
        this.platformType = platformType;
    }

    /**
     * Default-filling constructor: when bit 2 of the mask i is set, str2 is ignored and
     * PLATFORM_TYPE is used. For example, i = 2 gives platformType "Android", while i = 0 keeps
     * str2, which must then be non-null.
     */
    public PushTokenRequest(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, (i & 2) != 0 ? PLATFORM_TYPE : str2);
    }

    public final String getPlatformType() {
        return this.platformType;
    }

    public final String getToken() {
        return this.token;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
