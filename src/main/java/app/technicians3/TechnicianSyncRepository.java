/*
 * Technician repository that copies technicians from a remote service into a local DAO and answers
 * reads from the DAO alone. Fetched technicians appear in getTechnicians only after
 * fetchTechnicians has inserted them, and clear deletes stored rows one ID at a time.
 */
package app.technicians3;

import com.telmera.fsdapp.domain.technicians.model.Technician;

import java.util.List;

import app.technicians.domain.TechnicianRepository;
import app.technicians.source.TechnicianDao;
import app.technicians.source.TechniciansService;

public final class TechnicianSyncRepository implements TechnicianRepository {

    public final TechnicianDao technicianDao;

    public final TechniciansService techniciansService;

    public TechnicianSyncRepository(TechnicianDao technicianDao,
            TechniciansService techniciansService) {

        super();
        this.technicianDao = technicianDao;
        this.techniciansService = techniciansService;
    }

    @Override
    public void clear() {
        // One delete call per stored ID; an empty table makes no calls.
        for (int intValue : technicianDao.getAllIds()) {
            technicianDao.delete(intValue);
        }
    }

    @Override
    public void fetchTechnicians(List<Integer> technicianIds) {
        // Each technician the service returns is inserted on its own; what happens to an ID that
        // is already stored depends on the DAO's insert.
        for (Technician technician : techniciansService.fetchTechnicians(technicianIds)) {
            technicianDao.insert(technician);
        }
    }

    @Override
    public List<Technician> getTechnicians(List<Integer> technicianIds) {
        return technicianDao.findByIds(technicianIds);
    }
}
