/*
 * Declares lookup, clearing and fetching of technicians by integer id.
 */
package app.technicians2;

import com.telmera.fsdapp.domain.technicians.model.Technician;

import java.util.List;

public interface TechnicianRepository {
    List<Technician> getTechnicians(List<Integer> technicianIds);

    void clear();

    void fetchTechnicians(List<Integer> technicians);
}
