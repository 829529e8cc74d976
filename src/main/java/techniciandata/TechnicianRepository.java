package techniciandata;

import app.technicians.source.TechniciansService;

/**
 * TechniciansService under the name the Koin module binds it.
 */
public interface TechnicianRepository extends TechniciansService {
}
