package app.technicians.source;

import com.telmera.fsdapp.domain.technicians.model.Technician;

import java.util.List;

/**
 * Downloads technicians by id (GET technicians?id=). Implemented through staff.TechnicianRepository.
 */
public interface TechniciansService {

    List<Technician> fetchTechnicians(List<Integer> technicianIds);
}
