/*
 * Drives a visit details screen: it loads one visit and its technicians through injected use
 * cases, caches the mapped visit, the visit id and the technician list, and pushes results to a
 * view it calls only when that view is non-null. openAttachment must run first, because it stores
 * the view and the visit id that every later load, status update and read mark uses. destroy
 * clears only the view, so callbacks that arrive later skip their view calls. A loaded visit goes
 * to displayVisit, which renders the header, contacts, map pin and multi-day state and marks the
 * visit read. Status changes go through updateStatus, then refresh geofences, reschedule the
 * notification and update the cached status. Several steps are gated by feature toggles and
 * tooltip policies that hand off from one check to the next.
 */
package app.visit.presenter;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;
import com.telmera.fsdapp.domain.technicians.model.Technician;
import com.telmera.fsdapp.domain.visits.model.Visit;
import com.telmera.fsdapp.domain.techniciantracking.model.LocationMessage;
import com.telmera.fsdapp.domain.visits.model.ContactType;
import com.telmera.fsdapp.domain.visitstatus.model.StatusParam;
import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus;
import com.telmera.fsdapp.ui.model.ContactAction;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;
import com.telmera.fsdapp.ui.model.ContactUiModel;
import com.telmera.fsdapp.ui.model.ScheduledTimeWindowUiModel;
import com.telmera.fsdapp.ui.model.TechnicianUiModel;
import com.telmera.fsdapp.ui.model.VisitUiModel;

import app.attachments.usecases.AreAttachmentsSyncedUseCase;
import app.attachments.usecases.CountAttachmentsUseCase;
import app.common.DateFormatter;
import app.dispatch.VisitTechnicians;
import app.featuretoggle.usecase.IsFeatureEnabledUseCase;
import app.interaction.DismissJobDetailsUseCase;
import app.interaction.ResetJobDetailsUseCase;
import app.logging.Logger;
import app.map2.MapPinMapper;
import app.gateway.message.EventData;
import app.tooltips.JobDetailsFabTooltipMarker;
import app.tooltips.JobDetailsFabTooltipPolicy;
import app.tooltips.JobStatusTooltipMarker;
import app.tooltips.JobStatusTooltipPolicy;
import app.tracking.actions.LocationUpdateAction;
import app.usecase.MarkVisitReadUseCase;
import app.visits.notifications.VisitStartNotifier;
import app.visits.usecase.GetVisitUseCase;
import visitstatus.UpdateVisitStatusUseCase;

import contacts.ui.presenter.DetailsInfoPresenterContract;
import contacts.ui.presenter.DetailsInfoView;

import usecase.UseCase;

import geofence.usecase.UpdateGeofencesUseCase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mappers.TechnicianMapper;
import mappers.VisitMapper;

import app.common.api.FsdIotGatewayDataProvider;
import mb.NetworkUtil;
import mb.PermissionUtils;

/**
 * Asynchronous work goes through UseCase.execute with result lambdas. Each lambda reads the view
 * through getView when the result arrives, not when the call starts, so a view cleared by destroy
 * in between is simply skipped.
 */
public final class DetailsInfoPresenter implements DetailsInfoPresenterContract {
    /**
     * Shared companion instance with no members.
     */
    public static final Companion Companion = new Companion(null);

    public final AreAttachmentsSyncedUseCase checkForNewAttachmentsUseCase;
    public final JobDetailsFabTooltipPolicy checkShouldShouldShowJobDetailsFabTooltipUseCase;
    public final JobStatusTooltipPolicy checkShouldShowJobStatusTooltipUseCase;
    public final CountAttachmentsUseCase getAttachmentCountUseCase;
    public final IsFeatureEnabledUseCase getFeatureToggleUseCase;
    public final FsdIotGatewayDataProvider fsdIotGatewayDataProvider;
    public final GetVisitUseCase loadVisitUseCase;
    public final VisitTechnicians loadTechniciansUseCase;
    public final MapPinMapper mapPinUtils;
    public final MarkVisitReadUseCase acknowledgeVisitReadUseCase;
    public final NetworkUtil networkUtil;
    public final PermissionUtils permissionUtils;
    public final LocationUpdateAction sendTechnicianLocationUseCase;
    public final ResetJobDetailsUseCase saveInteractionWithFabUseCase;
    public final DismissJobDetailsUseCase saveInteractionWithJobStatusUseCase;
    /**
     * Last list mapped in loadTechnicians. It starts empty and each load replaces it whole rather
     * than adding to it.
     */
    public List<TechnicianUiModel> technicians;
    public final JobDetailsFabTooltipMarker updateFabPresentedCounterUseCase;
    public final JobStatusTooltipMarker updateJobStatusTooltipPresentedCounterUseCase;
    public final VisitStartNotifier updateScheduledNotificationUseCase;
    public final UpdateGeofencesUseCase updateTrackedGeofencesUseCase;
    public final UpdateVisitStatusUseCase updateStatusUseCase;
    /**
     * Mapped visit, null until a fetch succeeds. Most actions return without effect while it is
     * null.
     */
    public VisitUiModel visit;
    /**
     * Starts empty until openAttachment sets it. Status updates, technician loads and visit
     * fetches read it at the moment they are called.
     */
    public String visitId;
    /**
     * Set by openAttachment and cleared by destroy. Every call on it is guarded by a null check.
     */
    public DetailsInfoView view;

    /**
     * Rejects any null dependency up front. It then starts with an empty id and an empty
     * technician list, so the getters return non-null values even before openAttachment runs.
     */
    public DetailsInfoPresenter(GetVisitUseCase loadVisitUseCase,
                                UpdateVisitStatusUseCase updateStatusUseCase,
                                MarkVisitReadUseCase acknowledgeVisitReadUseCase,
                                VisitTechnicians loadTechniciansUseCase,
                                CountAttachmentsUseCase getAttachmentCountUseCase,
                                AreAttachmentsSyncedUseCase checkForNewAttachmentsUseCase,
                                UpdateGeofencesUseCase updateTrackedGeofencesUseCase,
                                VisitStartNotifier updateScheduledNotificationUseCase,
                                IsFeatureEnabledUseCase getFeatureToggleUseCase,
                                LocationUpdateAction sendTechnicianLocationUseCase,
                                JobStatusTooltipPolicy checkShouldShowJobStatusTooltipUseCase,
                                DismissJobDetailsUseCase saveInteractionWithJobStatusUseCase,
                                JobStatusTooltipMarker updateJobStatusTooltipPresentedCounterUseCase,
                                JobDetailsFabTooltipPolicy checkShouldShouldShowJobDetailsFabTooltipUseCase,
                                ResetJobDetailsUseCase saveInteractionWithFabUseCase,
                                JobDetailsFabTooltipMarker updateFabPresentedCounterUseCase,
                                MapPinMapper mapPinUtils,
                                PermissionUtils permissionUtils,
                                NetworkUtil networkUtil,
                                FsdIotGatewayDataProvider fsdIotGatewayDataProvider) {
        Intrinsics.checkNotNullParameter(loadVisitUseCase, "loadVisitUseCase");
        Intrinsics.checkNotNullParameter(updateStatusUseCase, "updateStatusUseCase");
        Intrinsics.checkNotNullParameter(acknowledgeVisitReadUseCase, "acknowledgeVisitReadUseCase");
        Intrinsics.checkNotNullParameter(loadTechniciansUseCase, "loadTechniciansUseCase");
        Intrinsics.checkNotNullParameter(getAttachmentCountUseCase, "getAttachmentCountUseCase");
        Intrinsics.checkNotNullParameter(checkForNewAttachmentsUseCase, "checkForNewAttachmentsUseCase");
        Intrinsics.checkNotNullParameter(updateTrackedGeofencesUseCase, "updateTrackedGeofencesUseCase");
        Intrinsics.checkNotNullParameter(updateScheduledNotificationUseCase, "updateScheduledNotificationUseCase");
        Intrinsics.checkNotNullParameter(getFeatureToggleUseCase, "getFeatureToggleUseCase");
        Intrinsics.checkNotNullParameter(sendTechnicianLocationUseCase, "sendTechnicianLocationUseCase");
        Intrinsics.checkNotNullParameter(checkShouldShowJobStatusTooltipUseCase, "checkShouldShowJobStatusTooltipUseCase");
        Intrinsics.checkNotNullParameter(saveInteractionWithJobStatusUseCase, "saveInteractionWithJobStatusUseCase");
        Intrinsics.checkNotNullParameter(updateJobStatusTooltipPresentedCounterUseCase, "updateJobStatusTooltipPresentedCounterUseCase");
        Intrinsics.checkNotNullParameter(checkShouldShouldShowJobDetailsFabTooltipUseCase, "checkShouldShouldShowJobDetailsFabTooltipUseCase");
        Intrinsics.checkNotNullParameter(saveInteractionWithFabUseCase, "saveInteractionWithFabUseCase");
        Intrinsics.checkNotNullParameter(updateFabPresentedCounterUseCase, "updateFabPresentedCounterUseCase");
        Intrinsics.checkNotNullParameter(mapPinUtils, "mapPinUtils");
        Intrinsics.checkNotNullParameter(permissionUtils, "permissionUtils");
        Intrinsics.checkNotNullParameter(networkUtil, "networkUtil");
        Intrinsics.checkNotNullParameter(fsdIotGatewayDataProvider, "fsdIotGatewayDataProvider");
        this.loadVisitUseCase = loadVisitUseCase;
        this.updateStatusUseCase = updateStatusUseCase;
        this.acknowledgeVisitReadUseCase = acknowledgeVisitReadUseCase;
        this.loadTechniciansUseCase = loadTechniciansUseCase;
        this.getAttachmentCountUseCase = getAttachmentCountUseCase;
        this.checkForNewAttachmentsUseCase = checkForNewAttachmentsUseCase;
        this.updateTrackedGeofencesUseCase = updateTrackedGeofencesUseCase;
        this.updateScheduledNotificationUseCase = updateScheduledNotificationUseCase;
        this.getFeatureToggleUseCase = getFeatureToggleUseCase;
        this.sendTechnicianLocationUseCase = sendTechnicianLocationUseCase;
        this.checkShouldShowJobStatusTooltipUseCase = checkShouldShowJobStatusTooltipUseCase;
        this.saveInteractionWithJobStatusUseCase = saveInteractionWithJobStatusUseCase;
        this.updateJobStatusTooltipPresentedCounterUseCase = updateJobStatusTooltipPresentedCounterUseCase;
        this.checkShouldShouldShowJobDetailsFabTooltipUseCase = checkShouldShouldShowJobDetailsFabTooltipUseCase;
        this.saveInteractionWithFabUseCase = saveInteractionWithFabUseCase;
        this.updateFabPresentedCounterUseCase = updateFabPresentedCounterUseCase;
        this.mapPinUtils = mapPinUtils;
        this.permissionUtils = permissionUtils;
        this.networkUtil = networkUtil;
        this.fsdIotGatewayDataProvider = fsdIotGatewayDataProvider;
        this.visitId = "";
        this.technicians = CollectionsKt.emptyList();
    }

    /**
     * Asks whether the cached visit's job attachments are synced. True shows the notes and false
     * shows the save button. Nothing is requested while no visit is cached.
     */
    public final void checkNewAttachments() {
        VisitUiModel visitUiModel = this.visit;
        if (visitUiModel != null) {
            // The result is cast to Boolean and unboxed, so the use case is expected to deliver a
            // non-null value.
            UseCase.execute$default(this.checkForNewAttachmentsUseCase, visitUiModel.getJobId(), z -> {
                if ((Boolean) z) {
                    DetailsInfoView detailsInfoView = getView();
                    if (detailsInfoView != null) {
                        detailsInfoView.showNotes();
                    }
                } else {
                    DetailsInfoView detailsInfoView2 = getView();
                    if (detailsInfoView2 != null) {
                        detailsInfoView2.showSaveButton();
                    }
                }
                return Unit.INSTANCE;
            }, null, 4, null);
        }
    }

    /**
     * Picks the view by team size. More than one technician shows the list, while zero or one
     * shows the cancel button. For example, a list of 2 calls showTechnicians and a list of 1
     * calls showCancelButton.
     */
    public final void onTechniciansLoaded(List<TechnicianUiModel> list) {
        if (list.size() > 1) {
            DetailsInfoView detailsInfoView = this.view;
            if (detailsInfoView != null) {
                detailsInfoView.showTechnicians(list);
                return;
            }
            return;
        }
        DetailsInfoView detailsInfoView2 = this.view;
        if (detailsInfoView2 != null) {
            detailsInfoView2.showCancelButton();
        }
    }

    /**
     * Renders the header and map pin from the argument, marks the visit read by its id, then sets
     * the multi-day state. updateVisitHeader refreshes contacts from the cached visit rather than
     * from the argument, so this relies on this.visit already holding the same visit, which both
     * paths of loadVisitAndTechnicians ensure.
     */
    public final void displayVisit(VisitUiModel visitUiModel) {
        updateVisitHeader(visitUiModel);
        showMapPin(visitUiModel);
        acknowledgeVisit(visitUiModel.getId());
        updateMultiDayState(visitUiModel);
    }

    /**
     * Returns early when no visit is cached or it has no job id. A count of 0 shows the dispatch
     * info, and any other count, for example 3, is passed to showProgress.
     */
    public final void loadAttachmentCount() {
        String jobId;
        VisitUiModel visitUiModel = this.visit;
        if (visitUiModel == null || (jobId = visitUiModel.getJobId()) == null) {
            return;
        }
        UseCase.execute$default(this.getAttachmentCountUseCase, jobId, i -> {
            if ((Integer) i == 0) {
                DetailsInfoView detailsInfoView = getView();
                if (detailsInfoView != null) {
                    detailsInfoView.showDispatchInfo();
                }
            } else {
                DetailsInfoView detailsInfoView2 = getView();
                if (detailsInfoView2 != null) {
                    detailsInfoView2.showProgress((Integer) i);
                }
            }
            return Unit.INSTANCE;
        }, null, 4, null);
    }

    /**
     * Fetches the visit when none is cached or when z forces a reload. Otherwise it hands the
     * cached visit straight to function1 before returning. Technicians are loaded in every case,
     * independently of the visit, and nothing here orders the two callbacks relative to each
     * other.
     */
    public final void loadVisitAndTechnicians(Function1<? super VisitUiModel, Unit> function1, Function1<? super List<TechnicianUiModel>, Unit> function12, boolean z) {
        VisitUiModel visitUiModel = this.visit;
        if (visitUiModel == null || z) {
            fetchVisit(function1);
        } else if (visitUiModel != null) {
            function1.invoke(visitUiModel);
        }
        // Runs even when the visit fetch returns nothing, so the technician callback can fire
        // without any visit callback.
        loadTechnicians(function12);
    }

    /**
     * Works from the cached visit, not from a passed one, and does nothing while that visit is
     * null.
     */
    public final void updateContacts() {
        VisitUiModel visitUiModel = this.visit;
        if (visitUiModel != null) {
            updateCustomerVisibility(visitUiModel.getContacts());
            updateContactMethods(visitUiModel.getCustomer());
        }
    }

    /**
     * Zero or one contact shows the summary, and two or more show the customer section. For
     * example, an empty contact list still shows the summary.
     */
    public final void updateCustomerVisibility(List<ContactUiModel> list) {
        if (list.size() <= 1) {
            DetailsInfoView detailsInfoView = this.view;
            if (detailsInfoView != null) {
                detailsInfoView.showSummary();
                return;
            }
            return;
        }
        DetailsInfoView detailsInfoView2 = this.view;
        if (detailsInfoView2 != null) {
            detailsInfoView2.showCustomer();
        }
    }

    /**
     * Scans the customer's contact methods twice, first for any EMAIL entry and then for any
     * MOBILE entry, and each scan stops at its first match. The email flag feeds setLoading and
     * the mobile flag feeds setEditable. An empty method list gives false for both.
     */
    public final void updateContactMethods(ContactUiModel contactUiModel) {
        List<ContactMethodUiModel> contactMethods = contactUiModel.getContactMethods();
        boolean z = false;
        // A List is always a Collection, so this only skips the scan when the list is empty.
        if (!(contactMethods instanceof Collection) || !contactMethods.isEmpty()) {
            Iterator<ContactMethodUiModel> it = contactMethods.iterator();
            while (it.hasNext()) {
                if (((ContactMethodUiModel) it.next()).getType() == ContactType.EMAIL) {
                    z = true;
                    break;
                }
            }
        }
        List<ContactMethodUiModel> contactMethods2 = contactUiModel.getContactMethods();
        boolean z2 = false;
        if (!(contactMethods2 instanceof Collection) || !contactMethods2.isEmpty()) {
            Iterator<ContactMethodUiModel> it2 = contactMethods2.iterator();
            while (it2.hasNext()) {
                if (((ContactMethodUiModel) it2.next()).getType() == ContactType.MOBILE) {
                    z2 = true;
                    break;
                }
            }
        }
        // Both flags are pushed even when false, so a customer without email or mobile resets the
        // view state.
        DetailsInfoView detailsInfoView = this.view;
        if (detailsInfoView != null) {
            detailsInfoView.setLoading(z);
        }
        DetailsInfoView detailsInfoView2 = this.view;
        if (detailsInfoView2 != null) {
            detailsInfoView2.setEditable(z2);
        }
    }

    /**
     * Sends only when the network reports itself available. Otherwise the location message is
     * dropped here and nothing is queued.
     */
    public final void sendLocation(String str, EventData eventData) {
        if (this.networkUtil.isNetworkAvailable()) {
            UseCase.execute$default(this.sendTechnicianLocationUseCase, new LocationMessage(str, eventData), null, null, 6, null);
        }
    }

    /**
     * Keys the update by the stored visitId, not by the cached visit. On success it records the
     * job status interaction and checks whether to show a tracking event. function0 runs after
     * every result, successful or not, so the caller's follow-up steps also run when the update
     * fails.
     */
    public final void updateStatus(VisitStatus visitStatus, Function0<Unit> function0) {
        UseCase.execute$default(this.updateStatusUseCase, new StatusParam(this.visitId, visitStatus), success -> {
            if ((Boolean) success) {
                saveJobStatusInteractionCall();
                trackTechnicianEvent(visitStatus);
            }
            function0.invoke();
            return Unit.INSTANCE;
        }, null, 4, null);
    }

    /**
     * Collects only the customer's EMAIL methods, in list order, and offers them with the EMAIL
     * action. An empty list is still passed to the view. Nothing is shown when no visit or
     * customer is cached.
     */
    @Override
    public void onViewAttached() {
        ContactUiModel customer;
        VisitUiModel visitUiModel = this.visit;
        if (visitUiModel == null || (customer = visitUiModel.getCustomer()) == null) {
            return;
        }
        DetailsInfoView detailsInfoView = this.view;
        if (detailsInfoView != null) {
            List<ContactMethodUiModel> emailMethods = new ArrayList<>();
            for (ContactMethodUiModel contactMethod : customer.getContactMethods()) {
                if (contactMethod.getType() == ContactType.EMAIL) {
                    emailMethods.add(contactMethod);
                }
            }
            detailsInfoView.showContactOptions(emailMethods, ContactAction.EMAIL);
        }
    }

    /**
     * Filters the same way as onViewAttached but keeps MOBILE methods, and offers them with the
     * SMS action.
     */
    @Override
    public void refreshVisit() {
        ContactUiModel customer;
        VisitUiModel visitUiModel = this.visit;
        if (visitUiModel == null || (customer = visitUiModel.getCustomer()) == null) {
            return;
        }
        DetailsInfoView detailsInfoView = this.view;
        if (detailsInfoView != null) {
            List<ContactMethodUiModel> mobileMethods = new ArrayList<>();
            for (ContactMethodUiModel contactMethod : customer.getContactMethods()) {
                if (contactMethod.getType() == ContactType.MOBILE) {
                    mobileMethods.add(contactMethod);
                }
            }
            detailsInfoView.showContactOptions(mobileMethods, ContactAction.SMS);
        }
    }

    /**
     * Records the FAB interaction before the visit check, so it is saved even when no visit is
     * cached. It then opens attachments for the visit's job and id with the flag set to true.
     */
    @Override
    public void openNavigation() {
        saveFabInteraction();
        VisitUiModel visitUiModel = this.visit;
        if (visitUiModel != null) {
            DetailsInfoView detailsInfoView = this.view;
            if (detailsInfoView != null) {
                detailsInfoView.openAttachments(visitUiModel.getJobId(), visitUiModel.getId(), true);
            }
        }
    }

    /**
     * Multi-day visits show the loading dialog and all others show the no-photos state, so exactly
     * one of the two is called per visit.
     */
    public final void updateMultiDayState(VisitUiModel visitUiModel) {
        Intrinsics.checkNotNullParameter(visitUiModel, "visit");
        if (visitUiModel.isMultiDay()) {
            DetailsInfoView detailsInfoView = this.view;
            if (detailsInfoView != null) {
                detailsInfoView.showLoadingDialog();
            }
        } else {
            DetailsInfoView detailsInfoView2 = this.view;
            if (detailsInfoView2 != null) {
                detailsInfoView2.showNoPhotos();
            }
        }
    }

    /**
     * Unlike the email and SMS variants, this filter excludes one type rather than selecting one,
     * so MOBILE and any other non-email types are offered as CALL options.
     */
    @Override
    public void onResume() {
        ContactUiModel customer;
        VisitUiModel visitUiModel = this.visit;
        if (visitUiModel == null || (customer = visitUiModel.getCustomer()) == null) {
            return;
        }
        DetailsInfoView detailsInfoView = this.view;
        if (detailsInfoView != null) {
            // Every contact method except e-mail can be called
            List<ContactMethodUiModel> callableMethods = new ArrayList<>();
            for (ContactMethodUiModel contactMethod : customer.getContactMethods()) {
                if (contactMethod.getType() != ContactType.EMAIL) {
                    callableMethods.add(contactMethod);
                }
            }
            detailsInfoView.showContactOptions(callableMethods, ContactAction.CALL);
        }
    }

    /**
     * Route, visit details and status come from the argument, while the contacts step that follows
     * reads the cached visit.
     */
    public final void updateVisitHeader(VisitUiModel visitUiModel) {
        DetailsInfoView detailsInfoView = this.view;
        if (detailsInfoView != null) {
            detailsInfoView.showRoute();
        }
        DetailsInfoView detailsInfoView2 = this.view;
        if (detailsInfoView2 != null) {
            detailsInfoView2.showVisitDetails(visitUiModel);
        }
        DetailsInfoView detailsInfoView3 = this.view;
        if (detailsInfoView3 != null) {
            detailsInfoView3.showStatusChanged(visitUiModel.getStatus());
        }
        updateContacts();
    }

    /**
     * Opens attachments like openNavigation, but leaves the third argument to the view's default
     * and records no FAB interaction.
     */
    @Override
    public void onPause() {
        VisitUiModel visitUiModel = this.visit;
        if (visitUiModel != null) {
            DetailsInfoView detailsInfoView = this.view;
            if (detailsInfoView != null) {
                DetailsInfoView.DefaultImpls.openAttachments$default(detailsInfoView, visitUiModel.getJobId(), visitUiModel.getId(), false, 4, null);
            }
        }
    }

    /**
     * Bumps the job status tooltip counter and then runs the FAB tooltip check. The two are
     * started independently, and neither waits for the other's result.
     */
    @Override
    public void openMap() {
        updateJobStatusTooltipCount();
        checkVisitDetailsFabTooltip();
    }

    /**
     * Without location permission the geofence refresh is skipped entirely, and nothing retries it
     * here.
     */
    public final void updateGeofences() {
        if (this.permissionUtils.hasLocationPermission()) {
            UseCase.execute$default(this.updateTrackedGeofencesUseCase, Unit.INSTANCE, null, null, 6, null);
        }
    }

    /**
     * With a visit cached it shows the header at once. Otherwise it loads the visit without
     * forcing and shows the header from the callback. The technician result goes to a callback
     * that ignores it, although loadTechnicians still stores the list in the technicians field.
     */
    @Override
    public void completeVisit() {
        VisitUiModel visitUiModel = this.visit;
        if (visitUiModel != null) {
            DetailsInfoView detailsInfoView = this.view;
            if (detailsInfoView != null) {
                detailsInfoView.showVisitHeader(visitUiModel);
                return;
            }
            return;
        }
        loadVisitAndTechnicians(visitUiModel2 -> {
            Intrinsics.checkNotNullParameter(visitUiModel2, "it");
            DetailsInfoView detailsInfoView2 = getView();
            if (detailsInfoView2 != null) {
                detailsInfoView2.showVisitHeader(visitUiModel2);
            }
            return Unit.INSTANCE;
        }, NoOpTechniciansCallback.INSTANCE, false);
    }

    /**
     * Entry point that binds the view and the visit id, which later calls depend on. It then
     * checks the contact-history toggle, loads the visit and starts the tooltip checks. A visit
     * already cached is reused as is; only startVisit forces a new fetch.
     */
    @Override
    public void openAttachment(DetailsInfoView detailsInfoView, String visitId) {
        Intrinsics.checkNotNullParameter(visitId, "visitId");
        this.view = detailsInfoView;
        this.visitId = visitId;
        checkContactHistory();
        loadVisit(false);
        checkJobStatusTooltipFeature();
    }

    /**
     * Passes the ids of all contacts, in contact order, together with the scheduled start time
     * formatted by DateFormatter. A missing time window or start time becomes an empty string
     * rather than null.
     */
    @Override
    public void showDetails() {
        String startTimeText;
        VisitUiModel visitUiModel = this.visit;
        if (visitUiModel != null) {
            DetailsInfoView detailsInfoView = this.view;
            if (detailsInfoView != null) {
                List<ContactUiModel> contacts = visitUiModel.getContacts();
                // Sizes the list to the contact count. The fallback of 10 applies only to
                // iterables that are not collections.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(contacts, 10));
                Iterator it = contacts.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((ContactUiModel) it.next()).getId());
                }
                ScheduledTimeWindowUiModel scheduledTimeWindow = visitUiModel.getScheduledTimeWindow();
                Date scheduledStartTime = scheduledTimeWindow != null ? scheduledTimeWindow.getScheduledStartTime() : null;
                String dateText = scheduledStartTime != null ? DateFormatter.format(scheduledStartTime) : null;
                if (dateText != null) {
                    startTimeText = dateText;
                } else {
                    startTimeText = "";
                }
                detailsInfoView.showPhotos(arrayList2, startTimeText);
            }
        }
    }

    /**
     * Starts the tooltip chain. With the status tooltip feature on, the status policy decides;
     * when the feature is off or the policy declines, control falls through to the FAB tooltip
     * checks. A single run therefore shows at most one of showSignature and showActions.
     */
    public final void checkJobStatusTooltipFeature() {
        isFeatureEnabled(Feature.TOOLTIP_JOB_STATUS, enabled -> {
            if (enabled) {
                showJobStatusTooltip();
            } else {
                checkVisitDetailsFabTooltip();
            }
            return Unit.INSTANCE;
        });
    }

    public final List<TechnicianUiModel> getTechnicians() {
        return this.technicians;
    }

    /**
     * The lambdas use this getter, so they see the view as it is when their result arrives.
     */
    public final DetailsInfoView getView() {
        return this.view;
    }

    public final VisitUiModel getVisit() {
        return this.visit;
    }

    public final String getVisitId() {
        return this.visitId;
    }

    /**
     * Within this class it is reached only from setVisitStatus, when the new status is FINISHED.
     */
    public final void onVisitCompleted() {
        DetailsInfoView detailsInfoView = this.view;
        if (detailsInfoView != null) {
            detailsInfoView.hideLoadingDialog();
        }
    }

    /**
     * Forwards the toggle's boolean result unchanged to function1.
     */
    public final void isFeatureEnabled(Feature feature, Function1<? super Boolean, Unit> function1) {
        UseCase.execute$default(this.getFeatureToggleUseCase, feature, isEnabled -> {
            function1.invoke((Boolean) isEnabled);
            return Unit.INSTANCE;
        }, null, 4, null);
    }

    /**
     * On a visit, it renders the visit and then requests the attachment count and sync state. Both
     * requests read the cached visit, which is already set on both the cached and the fetched
     * path. A technician list goes to onTechniciansLoaded.
     */
    public final void loadVisit(boolean forceReload) {
        loadVisitAndTechnicians(visitUiModel -> {
            Intrinsics.checkNotNullParameter(visitUiModel, "it");
            displayVisit(visitUiModel);
            loadAttachmentCount();
            checkNewAttachments();
            return Unit.INSTANCE;
        }, list -> {
            Intrinsics.checkNotNullParameter(list, "it");
            onTechniciansLoaded(list);
            return Unit.INSTANCE;
        }, forceReload);
    }

    /**
     * Maps the stored technicians to UI models, replaces the cached list, then passes that same
     * list to function1.
     */
    public final void loadTechnicians(Function1<? super List<TechnicianUiModel>, Unit> function1) {
        UseCase.execute$default(this.loadTechniciansUseCase, this.visitId, list -> {
            Intrinsics.checkNotNullParameter(list, "techniciansFromDb");
            setTechniciansList(TechnicianMapper.toTechnicianUiModels((List<Technician>) list));
            function1.invoke(getTechnicians());
            return Unit.INSTANCE;
        }, null, 4, null);
    }

    /**
     * A null result leaves the cached visit unchanged and never calls function1. setVisit runs
     * only after mapping succeeds, so a conversion error keeps the previous cached visit. Any
     * exception, including one thrown by function1 itself, is caught and logged with the same
     * message.
     */
    public final void fetchVisit(Function1<? super VisitUiModel, Unit> function1) {
        UseCase.execute$default(this.loadVisitUseCase, this.visitId, visit -> {
            if (visit != null) {
                try {
                    setVisit(VisitMapper.toVisitUiModel((Visit) visit));
                    VisitUiModel visit2 = getVisit();
                    Intrinsics.checkNotNull(visit2);
                    function1.invoke(visit2);
                } catch (Exception e) {
                    Logger.Companion.error("DetailsInfoPresenter", "Error converting visit", e);
                }
            }
            return Unit.INSTANCE;
        }, null, 4, null);
    }

    /**
     * Fire-and-forget: no result callback is supplied.
     */
    public final void saveFabInteraction() {
        UseCase.execute$default(this.saveInteractionWithFabUseCase, Unit.INSTANCE, null, null, 6, null);
    }

    /**
     * Fire-and-forget, reached only after a successful status update.
     */
    public final void saveJobStatusInteractionCall() {
        UseCase.execute$default(this.saveInteractionWithJobStatusUseCase, Unit.INSTANCE, null, null, 6, null);
    }

    /**
     * Rejects null and replaces the list whole.
     */
    public final void setTechniciansList(List<TechnicianUiModel> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.technicians = list;
    }

    public final void setVisit(VisitUiModel visitUiModel) {
        this.visit = visitUiModel;
    }

    /**
     * Shows the status update for the given status only when the tracking-events feature is on;
     * when it is off, nothing happens.
     */
    public final void trackTechnicianEvent(VisitStatus visitStatus) {
        isFeatureEnabled(Feature.TECHNICIAN_TRACKING_EVENTS, enabled -> {
            if (enabled) {
                DetailsInfoView detailsInfoView = getView();
                if (detailsInfoView != null) {
                    detailsInfoView.showStatusUpdate(visitStatus);
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Feature on shows the history, feature off shows the confirm dialog, so exactly one of the
     * two runs per result.
     */
    public final void checkContactHistory() {
        isFeatureEnabled(Feature.CONTACT_HISTORY, enabled -> {
            if (enabled) {
                DetailsInfoView detailsInfoView = getView();
                if (detailsInfoView != null) {
                    detailsInfoView.showHistory();
                }
            } else {
                DetailsInfoView detailsInfoView2 = getView();
                if (detailsInfoView2 != null) {
                    detailsInfoView2.showConfirmDialog();
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Shows the visit address coordinates. The address is dereferenced without a check, so a
     * cached visit must carry one.
     */
    @Override
    public void onViewDetached() {
        VisitUiModel visitUiModel = this.visit;
        if (visitUiModel != null) {
            DetailsInfoView detailsInfoView = this.view;
            if (detailsInfoView != null) {
                detailsInfoView.showLocation(visitUiModel.getAddress().getLatitude(), visitUiModel.getAddress().getLongitude());
            }
        }
    }

    /**
     * Shows the actions only when the FAB tooltip policy reports they are required. There is no
     * fallback when it declines.
     */
    public final void checkJobDetailsFabTooltip() {
        UseCase.execute$default(this.checkShouldShouldShowJobDetailsFabTooltipUseCase, Unit.INSTANCE, isTooltipRequired -> {
            if ((Boolean) isTooltipRequired) {
                DetailsInfoView detailsInfoView = getView();
                if (detailsInfoView != null) {
                    detailsInfoView.showActions();
                }
            }
            return Unit.INSTANCE;
        }, null, 4, null);
    }

    /**
     * When the policy declines, control passes on to the FAB tooltip check, so one of the two
     * tooltips can still appear.
     */
    public final void showJobStatusTooltip() {
        UseCase.execute$default(this.checkShouldShowJobStatusTooltipUseCase, Unit.INSTANCE, isTooltipRequired -> {
            if ((Boolean) isTooltipRequired) {
                DetailsInfoView detailsInfoView = getView();
                if (detailsInfoView != null) {
                    detailsInfoView.showSignature();
                }
            } else {
                checkVisitDetailsFabTooltip();
            }
            return Unit.INSTANCE;
        }, null, 4, null);
    }

    /**
     * Drops only the view. The cached visit, id and technicians stay, and callbacks still pending
     * then skip their view calls.
     */
    @Override
    public void destroy() {
        this.view = null;
    }

    /**
     * The visit is converted to a pin only when a view exists, so no mapping work is done while
     * detached.
     */
    public final void showMapPin(VisitUiModel visitUiModel) {
        DetailsInfoView detailsInfoView = this.view;
        if (detailsInfoView != null) {
            detailsInfoView.showMapPin(this.mapPinUtils.toMapPin(visitUiModel));
        }
    }

    /**
     * Redraws the map pin from the cached visit. setVisitStatus calls this after updating the
     * cached status, so the pin is rebuilt from the new value.
     */
    @Override
    public void callContact() {
        VisitUiModel visitUiModel = this.visit;
        if (visitUiModel != null) {
            showMapPin(visitUiModel);
        }
    }

    /**
     * Fire-and-forget counter update.
     */
    public final void updateFabPresentedCount() {
        UseCase.execute$default(this.updateFabPresentedCounterUseCase, Unit.INSTANCE, null, null, 6, null);
    }

    /**
     * After the status use case answers, whether it succeeded or not, geofences are refreshed, the
     * notification is rescheduled, the cached status is set and the pin is redrawn. Example:
     * FINISHED with a successful update records the interaction, checks the tracking toggle, runs
     * those steps and finally hides the loading dialog.
     */
    @Override
    public void setVisitStatus(VisitStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        updateStatus(status, () -> {
            updateGeofences();
            scheduleNotification(getVisitId());
            VisitUiModel visit = getVisit();
            if (visit != null) {
                visit.setStatus(status);
            }
            callContact();
            if (status == VisitStatus.FINISHED) {
                onVisitCompleted();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Fire-and-forget counter update.
     */
    public final void updateJobStatusTooltipCount() {
        UseCase.execute$default(this.updateJobStatusTooltipPresentedCounterUseCase, Unit.INSTANCE, null, null, 6, null);
    }

    /**
     * Forces a new fetch even when a visit is already cached.
     */
    @Override
    public void startVisit() {
        loadVisit(true);
    }

    /**
     * A true result shows the editor, and false does nothing.
     */
    public final void scheduleNotification(String visitId) {
        Intrinsics.checkNotNullParameter(visitId, "visitId");
        UseCase.execute$default(this.updateScheduledNotificationUseCase, visitId, enabled -> {
            if ((Boolean) enabled) {
                DetailsInfoView detailsInfoView = getView();
                if (detailsInfoView != null) {
                    detailsInfoView.showEditor();
                }
            }
            return Unit.INSTANCE;
        }, null, 4, null);
    }

    /**
     * Requests the current location data and sends it with the given event string only when the
     * provider returns data and the string is non-empty. For example, an empty string means the
     * returned data is discarded.
     */
    @Override
    public void setVisitTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "locationEventString");
        this.fsdIotGatewayDataProvider.requestLocation(eventData -> {
            if (eventData != null && str.length() > 0) {
                sendLocation(str, eventData);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Only increments the FAB presented counter.
     */
    @Override
    public void closeDetails() {
        updateFabPresentedCount();
    }

    /**
     * Fire-and-forget read mark for the given id.
     */
    public final void acknowledgeVisit(String str) {
        Intrinsics.checkNotNullParameter(str, "visitId");
        UseCase.execute$default(this.acknowledgeVisitReadUseCase, str, null, null, 6, null);
    }

    /**
     * Consults the FAB tooltip policy only when the FAB tooltip feature is enabled.
     */
    public final void checkVisitDetailsFabTooltip() {
        isFeatureEnabled(Feature.TOOLTIP_VISIT_DETAILS_FAB, enabled -> {
            if (enabled) {
                checkJobDetailsFabTooltip();
            }
            return Unit.INSTANCE;
        });
    }


    /**
     * Holds no state, and both constructors build the same empty instance.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is unused and only selects this overload.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
