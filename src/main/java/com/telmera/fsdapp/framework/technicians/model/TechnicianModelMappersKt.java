/*
 * Converts technicians between database and domain models, copying the id, first and last name,
 * initials and mobile number. The conversion is not symmetric, because the domain model has one
 * extra flag that the database model lacks.
 */
package com.telmera.fsdapp.framework.technicians.model;

import kotlin.jvm.internal.Intrinsics;

public final class TechnicianModelMappersKt {
    public static final com.telmera.fsdapp.domain.technicians.model.Technician convertDbTechnicianToGeneric(com.telmera.fsdapp.framework.technicians.model.TechnicianDbModel technicianDbModel) {
        if (technicianDbModel == null) {
            return null;
        }
        // The extra domain flag is always false after loading, since it is not stored, and any
        // value set on the domain side is dropped by convertGenericTechnicianToDb.
        return new com.telmera.fsdapp.domain.technicians.model.Technician(technicianDbModel.getId(), technicianDbModel.getFirstName(), technicianDbModel.getLastName(), technicianDbModel.getInitials(), technicianDbModel.getMobileNumber(), false);
    }

    public static final com.telmera.fsdapp.framework.technicians.model.TechnicianDbModel convertGenericTechnicianToDb(com.telmera.fsdapp.domain.technicians.model.Technician technician) {
        Intrinsics.checkNotNullParameter(technician, "technicianToConvert");
        return new com.telmera.fsdapp.framework.technicians.model.TechnicianDbModel(technician.getId(), technician.getFirstName(), technician.getLastName(), technician.getInitials(), technician.getMobileNumber());
    }
}
