package app.technicians.domain;

/**
 * app.technicians2.TechnicianRepository under the name its implementation, TechnicianSyncRepository,
 * gives it.
 */
public interface TechnicianRepository extends app.technicians2.TechnicianRepository {
}
