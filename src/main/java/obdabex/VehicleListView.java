package obdabex;

import com.telmera.fsdapp.ui.model.VehicleInfoUiModel;

import java.util.List;

/**
 * The vehicle list screen (ui/obdaBex/activity/VehicleListActivity). The presenter also calls
 * showEmpty and hideLoading.
 */
public interface VehicleListView {
    void showVehicleList();

    void showEmptyState();

    void showVehicles(List<VehicleInfoUiModel> vehicles);

    default void showEmpty() {
        showEmptyState();
    }

    default void hideLoading() {
        showVehicleList();
    }
}
