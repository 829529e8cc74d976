/*
 * Bridges the assignment cache interface to ObdaBexDao. It converts between the generic
 * ObdaBexInfo model and its database model on every read and write, and forwards clears unchanged.
 */
package vehicle.persistence;

import app.fentanor.ObdaBexCache;

import com.telmera.fsdapp.domain.obdaBex.model.ObdaBexInfo;
import com.telmera.fsdapp.framework.obdaBex.model.ObdaBexModelMappersKt;

import kotlin.jvm.internal.Intrinsics;

public final class ObdaBexRepositoryImpl implements ObdaBexCache {

    public final ObdaBexDao assignmentDao;

    public ObdaBexRepositoryImpl(ObdaBexDao obdaBexInfoRoomDao) {
        Intrinsics.checkNotNullParameter(obdaBexInfoRoomDao, "obdaBexInfoRoomDao");
        this.assignmentDao = obdaBexInfoRoomDao;
    }

    @Override
    public ObdaBexInfo getAssignment() {
        // The DAO returns null when no row is stored, and that value goes straight to the mapper.
        return ObdaBexModelMappersKt
                .convertDbObdaBexInfoToGeneric(assignmentDao.getAssignment());
    }

    @Override
    public void saveAssignment(ObdaBexInfo obdaBexInfo) {
        // Null input is rejected before conversion; the DAO's INSERT OR REPLACE then overwrites
        // any conflicting row.
        Intrinsics.checkNotNullParameter(obdaBexInfo, "obdaBexInfo");
        assignmentDao.insertAssignment(
                ObdaBexModelMappersKt
                        .convertGenericObdaBexInfoToDb(obdaBexInfo)
        );
    }

    @Override
    public void clearAssignment() {
        assignmentDao.clearAssignments();
    }
}
