/*
 * Wraps a non-null list of id strings, stored by reference exactly as given.
 */
package com.telmera.fsdapp.data.visits.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VisitDetailsBodyRequest {
    private final List<String> ids;

    public VisitDetailsBodyRequest(List<String> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        this.ids = ids;
    }

    public final List<String> getIds() {
        return this.ids;
    }
}
