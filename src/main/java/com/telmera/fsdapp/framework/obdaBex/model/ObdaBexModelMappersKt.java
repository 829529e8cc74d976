/*
 * Converts obdaBex records between the database, domain and UI model layers by copying the vehicle
 * id and name field for field into the target type. The Db-to-domain and domain-to-UI conversions
 * of ObdaBexInfo return null for a null input. The other four methods reject null through a Kotlin
 * parameter check that throws.
 */
package com.telmera.fsdapp.framework.obdaBex.model;

import kotlin.jvm.internal.Intrinsics;

public final class ObdaBexModelMappersKt {
    public static final com.telmera.fsdapp.domain.obdaBex.model.ObdaBexInfo convertDbObdaBexInfoToGeneric(com.telmera.fsdapp.framework.obdaBex.model.ObdaBexInfoDbModel obdaBexInfoDbModel) {
        // A missing database row maps to a null domain object rather than an exception, so callers
        // must handle null.
        if (obdaBexInfoDbModel == null) {
            return null;
        }
        return new com.telmera.fsdapp.domain.obdaBex.model.ObdaBexInfo(obdaBexInfoDbModel.getVehicleId(), obdaBexInfoDbModel.getVehicleName());
    }

    public static final com.telmera.fsdapp.domain.obdaBex.model.VehicleInfo convertDbVehicleInfoToGeneric(com.telmera.fsdapp.framework.obdaBex.model.VehicleInfoDbModel vehicleInfoDbModel) {
        // If this check fails, the reported name is "modelToConvert", not the Java parameter name.
        Intrinsics.checkNotNullParameter(vehicleInfoDbModel, "modelToConvert");
        return new com.telmera.fsdapp.domain.obdaBex.model.VehicleInfo(vehicleInfoDbModel.getId(), vehicleInfoDbModel.getName());
    }

    public static final com.telmera.fsdapp.framework.obdaBex.model.ObdaBexInfoDbModel convertGenericObdaBexInfoToDb(com.telmera.fsdapp.domain.obdaBex.model.ObdaBexInfo obdaBexInfo) {
        Intrinsics.checkNotNullParameter(obdaBexInfo, "modelToConvert");
        return new com.telmera.fsdapp.framework.obdaBex.model.ObdaBexInfoDbModel(obdaBexInfo.getVehicleId(), obdaBexInfo.getVehicleName());
    }

    public static final com.telmera.fsdapp.ui.model.ObdaBexInfoUiModel convertGenericObdaBexInfoToUi(com.telmera.fsdapp.domain.obdaBex.model.ObdaBexInfo obdaBexInfo) {
        // Passing null through lets the UI show "no assignment" without a separate check upstream.
        if (obdaBexInfo == null) {
            return null;
        }
        return new com.telmera.fsdapp.ui.model.ObdaBexInfoUiModel(obdaBexInfo.getVehicleId(), obdaBexInfo.getVehicleName());
    }

    public static final com.telmera.fsdapp.framework.obdaBex.model.VehicleInfoDbModel convertGenericVehicleInfoToDb(com.telmera.fsdapp.domain.obdaBex.model.VehicleInfo vehicleInfo) {
        Intrinsics.checkNotNullParameter(vehicleInfo, "modelToConvert");
        return new com.telmera.fsdapp.framework.obdaBex.model.VehicleInfoDbModel(vehicleInfo.getId(), vehicleInfo.getName());
    }

    public static final com.telmera.fsdapp.ui.model.VehicleInfoUiModel convertGenericVehicleInfoToUi(com.telmera.fsdapp.domain.obdaBex.model.VehicleInfo vehicleInfo) {
        Intrinsics.checkNotNullParameter(vehicleInfo, "modelToConvert");
        // Only id and name come from the domain object, and the third field is fixed here rather
        // than copied, so every converted vehicle starts with the same value for it.
        return new com.telmera.fsdapp.ui.model.VehicleInfoUiModel(vehicleInfo.getId(), vehicleInfo.getName(), false, 4, null);
    }
}
