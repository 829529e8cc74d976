/*
 * Immutable, null-checked pair of a visit status string and its modification time string. Neither
 * value is parsed or validated beyond the null check.
 */
package com.telmera.fsdapp.data.visitStatus.model;

import kotlin.jvm.internal.Intrinsics;

public final class VisitStatusRequest {
    private final String modifiedWhen;
    private final String status;

    public VisitStatusRequest(String status, String modifiedWhen) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(modifiedWhen, "modifiedWhen");
        this.status = status;
        this.modifiedWhen = modifiedWhen;
    }

    public final String getModifiedWhen() {
        return this.modifiedWhen;
    }

    public final String getStatus() {
        return this.status;
    }
}
