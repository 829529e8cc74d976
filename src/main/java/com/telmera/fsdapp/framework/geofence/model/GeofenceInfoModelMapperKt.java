/*
 * Converts geofence records between the domain GeofenceInfo and the stored GeofenceInfoDbModel,
 * either one at a time or as whole lists. A single conversion copies id, latitude and longitude
 * unchanged. Each list version calls the matching single converter once per element, so the output
 * keeps the input's size and order.
 */
package com.telmera.fsdapp.framework.geofence.model;

import com.telmera.fsdapp.domain.geofence.model.GeofenceInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GeofenceInfoModelMapperKt {

    public static final GeofenceInfo convertDbGeofenceToGeneric(
            GeofenceInfoDbModel geofenceInfoDbModel
    ) {
        return new GeofenceInfo(
                geofenceInfoDbModel.getId(),
                geofenceInfoDbModel.getLatitude(),
                geofenceInfoDbModel.getLongitude()
        );
    }

    public static final List<GeofenceInfoDbModel> convertListOfGenericGeofenceToDb(
            List<GeofenceInfo> list
    ) {
        // The initial capacity comes from CollectionsKt.collectionSizeOrDefault(list, 10). It only
        // sizes the buffer and does not change the result.
        ArrayList<GeofenceInfoDbModel> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        // An empty input gives an empty list, and a null element fails inside the single converter
        // as soon as it calls getId.
        for (GeofenceInfo geofenceInfo : list) {
            result.add(convertGenericGeofenceToDb(geofenceInfo));
        }
        return result;
    }

    public static final List<GeofenceInfo> convertListOfDbGeofenceToGeneric(
            List<GeofenceInfoDbModel> list
    ) {
        // Mirrors the loop above in the other direction, so [a, b] becomes
        // [convertDbGeofenceToGeneric(a), convertDbGeofenceToGeneric(b)].
        ArrayList<GeofenceInfo> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (GeofenceInfoDbModel geofenceInfoDbModel : list) {
            result.add(convertDbGeofenceToGeneric(geofenceInfoDbModel));
        }
        return result;
    }

    public static final GeofenceInfoDbModel convertGenericGeofenceToDb(
            GeofenceInfo geofenceInfo
    ) {
        return new GeofenceInfoDbModel(
                geofenceInfo.getId(),
                geofenceInfo.getLatitude(),
                geofenceInfo.getLongitude()
        );
    }
}
