/*
 * Presents the vehicle list and flags the vehicle that the current assignment points to. Attaching
 * a view starts a chain: load the assignment, then run the clear-assignments use case, then load
 * vehicles. Each step starts after the previous one whether it succeeded or failed, and the
 * loadUserPreferences use case is launched alongside. Vehicles are mapped using the shared
 * assignment field, so the flags reflect the most recently loaded assignment. Refreshing a vehicle
 * or syncing updates reloads the assignment and then the list. Use cases are resolved lazily from
 * Koin on first use.
 */
package app.vehicles;

import app.common.DateFormatter;
import usecase.UseCase;
import obdabex.VehiclePresenter;
import obdabex.VehicleListView;
import app.obdabex.ClearVehicleAssignmentsUseCase;
import app.obdabex.GetObdaBexUseCase;
import app.obdabex.GetVehicleAssignmentsUseCase;
import app.obdabex.ReplaceObdaBexUseCase;
import app.obdabex.UpdateObdaBexUseCase;
import app.interaction.ResetObdaBexUseCase;

import com.telmera.fsdapp.domain.obdaBex.model.ObdaBexInfo;
import com.telmera.fsdapp.domain.obdaBex.model.VehicleInfo;
import com.telmera.fsdapp.framework.obdaBex.model.ObdaBexModelMappersKt;
import com.telmera.fsdapp.ui.model.VehicleInfoUiModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

public final class ObdaBexPresenter implements VehiclePresenter, KoinComponent {
    public VehicleListView view;
    /**
     * The assignment is null until a load succeeds; a failed load keeps the previous value.
     */
    public ObdaBexInfo assignment;
    /**
     * Each Lazy field resolves a use case whose type differs from its name: assignmentStore holds
     * GetObdaBexUseCase, vehicleRepository ClearVehicleAssignmentsUseCase, vehicleListStore
     * GetVehicleAssignmentsUseCase, timeEntryRepository UpdateObdaBexUseCase, syncUseCase
     * ReplaceObdaBexUseCase and locationProvider ResetObdaBexUseCase. Read them through the
     * casting getters below.
     */
    public final Lazy assignmentStore;
    public final Lazy vehicleRepository;
    public final Lazy vehicleListStore;
    public final Lazy timeEntryRepository;
    public final Lazy syncUseCase;
    public final Lazy locationProvider;

    public ObdaBexPresenter() {
        // Koin's default lazy mode sets how first access is synchronized across threads.
        LazyThreadSafetyMode mode = KoinPlatformTools.INSTANCE.defaultLazyMode();
        assignmentStore = LazyKt.lazy(mode, new VisitRepositoryProvider(this, null, null));
        vehicleRepository = LazyKt.lazy(mode, new AssignmentRepositoryProvider(this, null, null));
        vehicleListStore = LazyKt.lazy(mode, new VehicleRepositoryProvider(this, null, null));
        timeEntryRepository = LazyKt.lazy(mode, new MapPinRepositoryProvider(this, null, null));
        syncUseCase = LazyKt.lazy(mode, new UserPreferenceRepositoryProvider(this, null, null));
        locationProvider = LazyKt.lazy(mode, new VehicleUpdatesProvider(this, null, null));
    }

    @Override
    public void attachView(VehicleListView view) {
        // The view is stored before any load starts, because callbacks reach it through getView
        // and skip their work when it is null.
        this.view = view;
        loadAssignment(new GetUpdatedVehiclesReference(this));
        loadUserPreferences();
    }

    @Override
    public void scheduleRefresh(long vehicleId) {
        // The date sent is the current time, formatted when the refresh is requested.
        UpdateObdaBexUseCase.Params params = new UpdateObdaBexUseCase.Params(
                vehicleId,
                DateFormatter.formatDate(new Date())
        );
        // A successful update reloads the assignment and then the list; errors go to the use
        // case's default handler.
        Function1<Unit, Unit> onSuccess = it -> {
            reloadAssignment();
            return Unit.INSTANCE;
        };
        // the mask 4 leaves the error callback to its default value
        UseCase.launch$default(getAssignmentLocalSource(), params, onSuccess, null, 4, null);
    }

    public final List<VehicleInfoUiModel> mapToUiModels(List<VehicleInfo> vehicles) {
        ArrayList<VehicleInfoUiModel> uiModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vehicles, 10));
        for (VehicleInfo vehicle : vehicles) {
            VehicleInfoUiModel ui = ObdaBexModelMappersKt.convertGenericVehicleInfoToUi(vehicle);
            // If there is no assignment, no vehicle is flagged.
            ui.setAssigned(isAssigned(ui, assignment));
            uiModels.add(ui);
        }
        return uiModels;
    }

    // region action
    @Override
    public void loadVehicles() {
        Function1<List<VehicleInfo>, Unit> onSuccess = vehiclesFromDb -> {
            // An empty result shows the empty state without calling hideLoading. A non-empty
            // result hides loading first and then shows the mapped list.
            if (vehiclesFromDb.isEmpty()) {
                VehicleListView listView = getView();
                if (listView != null) {
                    listView.showEmpty();
                }
            } else {
                VehicleListView listView = getView();
                if (listView != null) {
                    listView.hideLoading();
                }
                VehicleListView vehiclesView = getView();
                if (vehiclesView != null) {
                    vehiclesView.showVehicles(mapToUiModels(vehiclesFromDb));
                }
            }
            return Unit.INSTANCE;
        };
        UseCase.launch$default(getVehicleRepository(), Unit.INSTANCE, onSuccess, null, 4, null);
    }

    @Override
    public void syncVehicleUpdates() {
        Function1<Unit, Unit> onSuccess = it -> {
            reloadAssignment();
            return Unit.INSTANCE;
        };
        // The current date is the only input; success triggers the same reload path as
        // scheduleRefresh.
        UseCase.launch$default(getVehicleUpdates(), DateFormatter.formatDate(new Date()), onSuccess, null, 4, null);
    }

    @Override
    public void destroy() {
        // Clearing the view turns later callbacks into no-ops instead of updating a detached
        // screen.
        view = null;
    }

    @Override
    public Koin getKoin() {
        // The default Koin instance is used, so the providers resolve from the globally started
        // container.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public final GetObdaBexUseCase getVisitRepository() {
        return (GetObdaBexUseCase) assignmentStore.getValue();
    }

    public final GetVehicleAssignmentsUseCase getVehicleRepository() {
        return (GetVehicleAssignmentsUseCase) vehicleListStore.getValue();
    }

    public final ClearVehicleAssignmentsUseCase getAssignmentRepository() {
        return (ClearVehicleAssignmentsUseCase) vehicleRepository.getValue();
    }

    public final UpdateObdaBexUseCase getAssignmentLocalSource() {
        return (UpdateObdaBexUseCase) timeEntryRepository.getValue();
    }

    public final ResetObdaBexUseCase getUserPreferences() {
        return (ResetObdaBexUseCase) locationProvider.getValue();
    }

    public final ReplaceObdaBexUseCase getVehicleUpdates() {
        return (ReplaceObdaBexUseCase) syncUseCase.getValue();
    }

    public final void getUpdatedVehicles() {
        syncVehicles(new LoadVehiclesReference(this));
    }

    public final VehicleListView getView() {
        return view;
    }

    // region action helper
    public final boolean isAssigned(VehicleInfoUiModel ui, ObdaBexInfo assignment) {
        return assignment != null && ui.getId() == assignment.getVehicleId();
    }

    public final void loadAssignment(Function0<Unit> onComplete) {
        Function1<ObdaBexInfo, Unit> onSuccess = info -> {
            // The assignment is stored before onComplete runs, so a vehicle load started by the
            // next step flags against the new value.
            setAssignment(info);
            onComplete.invoke();
            return Unit.INSTANCE;
        };
        // On failure the same onComplete runs with the assignment left as it was.
        getVisitRepository().launch(Unit.INSTANCE, onSuccess, new LoadErrorCallback(onComplete));
    }

    public final void loadUserPreferences() {
        // the mask 6 leaves both callbacks to their default values
        UseCase.launch$default(getUserPreferences(), Unit.INSTANCE, null, null, 6, null);
    }

    public final void reloadAssignment() {
        // Unlike attachView, a reload goes straight to loadVehicles without running the
        // clear-assignments use case.
        loadAssignment(new ReloadVehiclesReference(this));
    }

    public final void syncVehicles(Function0<Unit> callback) {
        // Both outcomes invoke the callback, so the next step always runs.
        getAssignmentRepository().launch(
                Unit.INSTANCE,
                new AssignmentSuccessCallback(callback),
                new AssignmentErrorCallback(callback)
        );
    }

    public final void setAssignment(ObdaBexInfo vehicle) {
        this.assignment = vehicle;
    }
    // endregion
}
