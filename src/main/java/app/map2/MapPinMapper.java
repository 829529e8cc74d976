/*
 * Turns work items into map pin models. toMapPins maps each item in list order through toMapPin,
 * which copies the address coordinates, id and status, turns the visit order number into an int
 * and creates every pin unselected.
 */
package app.map2;

import com.google.android.gms.maps.model.LatLng;
import com.telmera.fsdapp.ui.model.BaseWorkUiModel;
import com.telmera.fsdapp.ui.model.MapPinUiModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MapPinMapper {
    public final MapPinUiModel toMapPin(BaseWorkUiModel workUiModel) {
        // A null order number becomes 0. A numeric one such as "3" becomes 3, and a non-numeric
        // one makes Integer.parseInt throw NumberFormatException.
        String visitOrderNumber = workUiModel.getVisitOrderNumber();
        // A new pin is not selected.
        return new MapPinUiModel(
                new LatLng(workUiModel.getAddress().getLatitude(), workUiModel.getAddress().getLongitude()),
                visitOrderNumber != null ? Integer.parseInt(visitOrderNumber) : 0,
                workUiModel.getId(),
                workUiModel.getStatus(),
                false
        );
    }

    public final List<MapPinUiModel> toMapPins(List<? extends BaseWorkUiModel> workUiModelList) {
        // The list is presized to the input's size; collectionSizeOrDefault uses 10 only for a
        // non-collection iterable.
        ArrayList<MapPinUiModel> mapPins = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workUiModelList, 10));
        for (BaseWorkUiModel workUiModel : workUiModelList) {
            mapPins.add(toMapPin(workUiModel));
        }
        return mapPins;
    }
}
