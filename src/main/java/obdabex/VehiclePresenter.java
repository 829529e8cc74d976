package obdabex;

/**
 * The vehicle list's presenter (app/vehicles/ObdaBexPresenter): loads the driver's vehicles with
 * the assigned one marked, assigns one (scheduleRefresh) or unassigns (syncVehicleUpdates). The
 * screen calls these assignVehicle and unassignVehicle.
 */
public interface VehiclePresenter {
    void attachView(VehicleListView view);

    void loadVehicles();

    void scheduleRefresh(long vehicleId);

    void syncVehicleUpdates();

    void destroy();

    default void assignVehicle(long vehicleId) {
        scheduleRefresh(vehicleId);
    }

    default void unassignVehicle() {
        syncVehicleUpdates();
    }
}
