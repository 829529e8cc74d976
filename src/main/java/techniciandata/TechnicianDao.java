package techniciandata;

/**
 * app.technicians.source.TechnicianDao under the name the Koin module binds it.
 */
public interface TechnicianDao extends app.technicians.source.TechnicianDao {
}
