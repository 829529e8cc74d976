/*
 * Drives a map screen. It keeps the current list of work items, converts them to pins through the
 * MapPinMapper, and sends pins, work cards, locations and contact methods to the attached MapView.
 * Each method reads the view into a local and checks it for null, so calls made before attachView
 * or after destroy only update the stored list or do nothing. selectVisit, zoomToPins and
 * showSingleWork all act on the list last stored by setWorkList or showSingleWork.
 */
package app.map.presenter;

import com.telmera.fsdapp.domain.visits.model.ContactType;
import com.telmera.fsdapp.ui.model.BaseWorkUiModel;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;
import com.telmera.fsdapp.ui.model.ContactUiModel;
import com.telmera.fsdapp.ui.model.MapPinUiModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.common.ListExtensionsKt;

import kotlin.collections.CollectionsKt;

import mapscreen.MapPresenter;
import mapscreen.MapView;

import kotlin.jvm.internal.Intrinsics;

import app.map2.MapPinMapper;

public final class MapPinPresenter implements MapPresenter {

    public final MapPinMapper mapPinUtils;

    /**
     * Null until attachView is called and again after destroy.
     */
    public MapView view;

    /**
     * Starts empty so selection and zoom work before any list is set: selectVisit then finds
     * nothing, and zoomToPins sends an empty pin list.
     */
    public List<? extends BaseWorkUiModel> workUiModels = CollectionsKt.emptyList();

    public MapPinPresenter(MapPinMapper mapPinUtils) {
        Intrinsics.checkNotNullParameter(mapPinUtils, "mapPinUtils");
        this.mapPinUtils = mapPinUtils;
    }

    @Override
    public void setWorkList(List<? extends BaseWorkUiModel> workUiModelList) {
        Intrinsics.checkNotNullParameter(workUiModelList, "workUiModelList");
        // The list is stored even when no view is attached, so later selection and zoom calls use
        // it.
        this.workUiModels = workUiModelList;
        MapView view = this.view;
        if (view != null) {
            view.showPins(this.mapPinUtils.toMapPins(workUiModelList));
            view.setWorkUiModels(workUiModelList);
        }
    }

    @Override
    public void selectVisit(String visitId) {
        Intrinsics.checkNotNullParameter(visitId, "visitId");
        BaseWorkUiModel workUiModel = null;
        // Linear search for the first item whose id equals visitId; if nothing matches, no card or
        // pin is shown and no error is raised.
        Iterator<? extends BaseWorkUiModel> iterator = this.workUiModels.iterator();
        while (iterator.hasNext()) {
            BaseWorkUiModel element = iterator.next();
            if (Intrinsics.areEqual(element.getId(), visitId)) {
                workUiModel = element;
                break;
            }
        }

        if (workUiModel != null) {
            // The pin is built once; the work card is shown first, and then the pin is marked as
            // selected.
            MapPinUiModel pin = this.mapPinUtils.toMapPin(workUiModel);
            MapView view = this.view;
            if (view != null) {
                view.showWorkCard(workUiModel);
            }

            view = this.view;
            if (view != null) {
                view.onPinSelected(pin);
            }

        }
    }

    @Override
    public void zoomToPins() {
        MapView view = this.view;
        if (view != null) {
            view.onPinsUpdated(this.mapPinUtils.toMapPins(this.workUiModels));
        }
    }

    @Override
    public void showSingleWork(BaseWorkUiModel workUiModelList) {
        Intrinsics.checkNotNullParameter(workUiModelList, "workUiModelList");
        // Replaces the stored list with a one-item list, so later selections and zooms see only
        // this item until another list is set.
        List workUiModel = CollectionsKt.listOf(workUiModelList);
        this.workUiModels = workUiModel;
        MapView view = this.view;
        if (view != null) {
            view.showPins(this.mapPinUtils.toMapPins(workUiModel));
            view.setWorkUiModels(this.workUiModels);
        }

        // Selection and zoom both use the list just stored. For an item with id "v1", the card and
        // pin for v1 are shown and the map zooms to that single pin.
        this.selectVisit(workUiModelList.getId());
        this.zoomToPins();
    }

    @Override
    public void clearSelection() {
        MapView view = this.view;
        if (view != null) {
            view.updateMapPadding();
            view.hideRecenterButton();
        }
    }

    @Override
    public boolean onBackPressed() {
        MapView view = this.view;
        if (view != null) {
            view.notifyListener();
            view.hideRecenterButton();
        }
        // Always reports the back press as handled, whether or not a view is attached.
        return true;
    }

    @Override
    public void showWorkLocation(BaseWorkUiModel workUiModel) {
        Intrinsics.checkNotNullParameter(workUiModel, "workUiModel");
        MapView view = this.view;
        if (view != null) {
            // Coordinates come from the item's address, so the address must be present.
            view.navigateToLocation(workUiModel.getAddress().getLatitude(), workUiModel.getAddress().getLongitude());
        }
    }

    @Override
    public void destroy() {
        this.view = null;
    }

    @Override
    public void attachView(MapView view) {
        this.view = view;
    }

    @Override
    public MapPinUiModel getMapPin(BaseWorkUiModel workUiModel) {
        Intrinsics.checkNotNullParameter(workUiModel, "workUiModel");
        return this.mapPinUtils.toMapPin(workUiModel);
    }

    @Override
    public void showPrimaryContactMethods(BaseWorkUiModel workUiModel) {
        Intrinsics.checkNotNullParameter(workUiModel, "workUiModel");
        // Only the first contact flagged primary is used. For example, a primary contact with
        // three methods, one of them EMAIL, yields the other two in their original order.
        for (ContactUiModel contactUiModel : workUiModel.getContacts()) {
            if (contactUiModel.getPrimary()) {
                // Only the primary contact's non-email methods are shown
                ArrayList<ContactMethodUiModel> nonEmailMethods = new ArrayList<>();
                for (ContactMethodUiModel contactMethod : contactUiModel.getContactMethods()) {
                    if (contactMethod.getType() != ContactType.EMAIL) {
                        nonEmailMethods.add(contactMethod);
                    }
                }
                ArrayList contactMethods = ListExtensionsKt.toArrayList(nonEmailMethods);
                MapView view = this.view;
                if (view != null) {
                    view.onContactMethodsSelected(contactMethods);
                }
                // Returning here means any later contact also flagged primary is ignored.
                return;
            }
        }
        // With no primary contact this throws NoSuchElementException, even when no view is
        // attached.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
