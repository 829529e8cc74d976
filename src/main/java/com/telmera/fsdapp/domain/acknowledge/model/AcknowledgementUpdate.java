/*
 * Immutable, null-checked pairing of a list of ids with one state string, so the single state
 * applies to every id in the list. The list is kept by reference.
 */
package com.telmera.fsdapp.domain.acknowledge.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgementUpdate {
    private final List<String> ids;
    private final String state;

    public AcknowledgementUpdate(List<String> ids, String state) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        Intrinsics.checkNotNullParameter(state, "state");
        this.ids = ids;
        this.state = state;
    }

    public final List<String> getIds() {
        return this.ids;
    }

    public final String getState() {
        return this.state;
    }
}
