/*
 * Supplies a function that turns a Visit into a GeofenceInfo built from the visit id and its
 * address latitude and longitude. A null visit fails the null check.
 */
package com.telmera.fsdapp.domain.geofence.model;

import com.telmera.fsdapp.domain.visits.model.Visit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceModelMapperKt {
    public static final Function1<Visit, GeofenceInfo> toGeofenceInfo() {
        return visit -> {
            Intrinsics.checkNotNullParameter(visit, "it");
            return new GeofenceInfo(visit.getId(), visit.getAddress().getLatitude(), visit.getAddress().getLongitude());
        };
    }
}
