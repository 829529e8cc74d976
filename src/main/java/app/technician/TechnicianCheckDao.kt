package app.technician

/**
 * When the technician's session is next due for a re-check, in milliseconds since the epoch.
 */
interface TechnicianCheckDao {
    var technicianCheck: Long
}
