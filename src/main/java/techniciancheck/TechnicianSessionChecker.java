package techniciancheck;

/**
 * Re-checks the technician's session when it is due (technicians/session/TechnicianSessionCheckerImpl):
 * FSDApp runs checkSession when the app comes to the foreground and saveLastCheckTime after a
 * login, which has just downloaded the user info itself.
 */
public interface TechnicianSessionChecker {

    void checkSession();

    void saveLastCheckTime();
}
