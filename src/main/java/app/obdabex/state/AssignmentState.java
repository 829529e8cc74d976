/*
 * Possible states of a vehicle assignment, ranging from no vehicle assigned to an RSA that is
 * offline.
 */
package app.obdabex.state;

public enum AssignmentState {
    NO_VEHICLE_ASSIGNED,
    RSA_NOT_REGISTERED,
    RSA_FULL_INFORMATION,
    RSA_OFFLINE
}
