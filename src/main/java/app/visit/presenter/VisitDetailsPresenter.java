/*
 * Drives a visit details screen for the visit chosen in onContactSelected, which stores the view
 * and visit id that later calls read. Loading fetches the job reference, shows its result as a
 * message, and starts attachment thumbnail generation. onStop refreshes the visit and attachments
 * when the network is up and otherwise shows the empty state. A successful visit refresh reloads
 * the job reference and, if the required permissions are granted, updates tracked geofences. Each
 * callback checks the view for null before using it.
 */
package app.visit.presenter;

import app.attachments.usecases.GenerateThumbnailsUseCase;

import contacts.ui.presenter.DetailsPresenter;
import contacts.ui.presenter.DetailsView;

import geofence.usecase.StartGeofenceTrackingUseCase;
import geofence.usecase.UpdateGeofencesUseCase;

import app.interaction.ClearJobDetailsUseCase;

import kotlin.Unit;

import usecase.UseCase;

import mb.NetworkUtil;
import mb.PermissionUtils;

import app.visits.usecase.GetJobReferenceUseCase;
import app.visits.usecase.UpdateVisitUseCase;

public final class VisitDetailsPresenter implements DetailsPresenter {
    public final GetJobReferenceUseCase getJobReferenceUseCase;
    public final UpdateVisitUseCase refreshVisitUseCase;
    public final GenerateThumbnailsUseCase refreshAttachmentsUseCase;
    public final NetworkUtil networkUtil;
    public final StartGeofenceTrackingUseCase startTrackingGeofencesUseCase;
    public final UpdateGeofencesUseCase updateTrackedGeofencesUseCase;
    public final ClearJobDetailsUseCase updateJobDetailsOpenedCounterUseCase;
    public final PermissionUtils permissionUtils;
    /**
     * Stays null until onContactSelected or setVisitId runs; until then, null is what gets passed
     * to each use case.
     */
    public String visitId;
    /**
     * Set in onContactSelected; callbacks check it for null because it is not set before then.
     */
    public DetailsView view;

    public VisitDetailsPresenter(GetJobReferenceUseCase getJobReferenceUseCase, UpdateVisitUseCase refreshVisitUseCase, GenerateThumbnailsUseCase refreshAttachmentsUseCase, NetworkUtil networkUtil, StartGeofenceTrackingUseCase startTrackingGeofencesUseCase, UpdateGeofencesUseCase updateTrackedGeofencesUseCase, ClearJobDetailsUseCase updateJobDetailsOpenedCounterUseCase, PermissionUtils permissionUtils) {
        this.getJobReferenceUseCase = getJobReferenceUseCase;
        this.refreshVisitUseCase = refreshVisitUseCase;
        this.refreshAttachmentsUseCase = refreshAttachmentsUseCase;
        this.networkUtil = networkUtil;
        this.startTrackingGeofencesUseCase = startTrackingGeofencesUseCase;
        this.updateTrackedGeofencesUseCase = updateTrackedGeofencesUseCase;
        this.updateJobDetailsOpenedCounterUseCase = updateJobDetailsOpenedCounterUseCase;
        this.permissionUtils = permissionUtils;
    }

    @Override
    public void onContactSelected(DetailsView view, String visitId) {
        // The view and id must be stored before loadVisitDetails runs, because its use case calls
        // and callbacks read them.
        this.view = view;
        setVisitId(visitId);
        updateJobDetailsOpenedCounter();

        loadVisitDetails();
    }

    public final void loadVisitDetails() {
        onStart();
        refreshAttachments();
    }

    @Override
    public void onStart() {
        // mask 4: the error callback keeps its default
        UseCase.execute(getJobReferenceUseCase, getVisitId(), it -> {
            DetailsView view = getView();
            if (view != null) {
                // The use case result is cast to String and shown as a message; a result that is
                // not a String would throw ClassCastException here.
                view.showMessage((String) it);
            }
            return Unit.INSTANCE;
        }, null, 4, null);
    }

    @Override
    public void onStop() {
        // When offline, nothing is refreshed and the view shows the empty state instead.
        if (networkUtil.isConnected()) {
            refreshVisit();
            refreshAttachments();
        } else {
            DetailsView view = this.view;
            if (view != null) {
                view.showEmptyState();
            }
        }
    }

    public final void refreshAttachments() {
        UseCase.execute(refreshAttachmentsUseCase, getVisitId(), it -> {
            DetailsView view = VisitDetailsPresenter.this.getView();
            if (view != null) {
                view.showError();
            }
            return Unit.INSTANCE;
        }, null, 4, null);
    }

    public final void refreshVisit() {
        // The visit id and a false flag go in through UpdateParams. On success the view shows
        // loading, the job reference is fetched again and geofences are updated; on failure the
        // empty state is shown.
        refreshVisitUseCase.execute(new UpdateVisitUseCase.UpdateParams(getVisitId(), false), it -> {
            DetailsView view = getView();
            if (view != null) {
                view.showLoading();
            }
            onStart();
            updateTrackedGeofences();
            return Unit.INSTANCE;
        }, it -> {
            DetailsView view = getView();
            if (view != null) {
                view.showEmptyState();
            }
            return Unit.INSTANCE;
        });
    }

    public final void updateTrackedGeofences() {
        // Geofence updates are skipped, with no message, when the required permissions are
        // missing.
        if (permissionUtils.hasRequiredPermissions()) {
            // mask 6: success and error callbacks keep their defaults
            UseCase.execute(updateTrackedGeofencesUseCase, Unit.INSTANCE, null, null, 6, null);
        }
    }

    public final void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    @Override
    public void onRetry() {
        // Retry starts geofence tracking, again only when the required permissions are granted.
        if (permissionUtils.hasRequiredPermissions()) {
            UseCase.execute(startTrackingGeofencesUseCase, Unit.INSTANCE, null, null, 6, null);
        }
    }

    public final void updateJobDetailsOpenedCounter() {
        UseCase.execute(updateJobDetailsOpenedCounterUseCase, Unit.INSTANCE, null, null, 6, null);
    }

    public final String getVisitId() {
        return visitId;
    }

    public final DetailsView getView() {
        return view;
    }
}
