/*
 * Stores and reads technicians through the DAO, converting between domain and database models.
 * getTechnicianIds gathers every id mentioned by visits and returns the stored technician ids
 * outside that set.
 */
package app.technician;

import com.telmera.fsdapp.domain.technicians.model.Technician;
import com.telmera.fsdapp.framework.technicians.model.TechnicianModelMappersKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import repository.TechnicianDataSource;

public final class TechnicianRepository implements TechnicianDataSource {
    private final TechnicianDao technicianRoomDao;

    public TechnicianRepository(TechnicianDao technicianRoomDao) {
        this.technicianRoomDao = technicianRoomDao;
    }

    @Override
    public void saveTechnician(Technician technician) {
        // Maps the domain object to its database form, then inserts or replaces the row.
        technicianRoomDao.insert(TechnicianModelMappersKt.convertGenericTechnicianToDb(technician));
    }

    @Override
    public List<Technician> getTechnician(List<Integer> technicianIds) {
        List<Technician> technicians = new ArrayList<>();
        // A null element in technicianIds throws NullPointerException when it is unboxed to int.
        for (int technicianId : technicianIds) {
            Technician technician =
                    TechnicianModelMappersKt.convertDbTechnicianToGeneric(technicianRoomDao.getById(technicianId));
            // Ids whose lookup maps to null are dropped, so the result may be shorter than the
            // input; order follows the input.
            if (technician != null) {
                technicians.add(technician);
            }
        }
        return technicians;
    }

    @Override
    public void delete(int technicianId) {
        technicianRoomDao.delete(technicianId);
    }

    @Override
    public List<Integer> getTechnicianIds() {
        // Ids from all visits, possibly repeated; the DAO returns the stored ids outside this
        // list.
        List<Integer> techIds = loadTechnicianIds();
        return technicianRoomDao.filterMissingIds(techIds);
    }

    // Visits store their technician ids as comma-separated text.
    public final List<Integer> loadTechnicianIds() {
        List<String> parts = new ArrayList<>();
        for (String ids : technicianRoomDao.getVisitTechnicianIds()) {
            // Rows "3,,5" and "7" split to "3", "", "5" and "7"; the empty part is removed below,
            // leaving 3, 5 and 7.
            parts.addAll(StringsKt.split(ids, new String[]{","}, false, 0));
        }
        List<String> nonBlank = new ArrayList<>();
        for (String part : parts) {
            if (!StringsKt.isBlank(part)) {
                nonBlank.add(part);
            }
        }
        List<Integer> techIds = new ArrayList<>(nonBlank.size());
        for (String part : nonBlank) {
            // Parts are not trimmed, so text such as " 5" or any non-numeric part makes parseInt
            // throw NumberFormatException.
            techIds.add(Integer.parseInt(part));
        }
        return techIds;
    }
}
