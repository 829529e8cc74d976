/*
 * Presents one past appointment and its technicians on an AppointmentView, and reacts to the
 * view's callbacks. attachView stores the view and the appointment id, then runs refresh. refresh
 * loads the appointment and the technicians through use cases and passes each result to a
 * callback. The appointment callback shows details, contacts and the map pin, then asks for the
 * attachment count. The loaded appointment is cached in the appointment field, and the lifecycle
 * and menu handlers all read that field. Every view call first checks the view field, so results
 * that arrive after destroy do nothing.
 */
package contacthistory.presenter;

import app.ui.view.ContactListView;
import app.ui.view.ContactOptionsCallback;
import usecase.UseCase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import mb.NetworkUtil;
import usecase.ContactHistoryJobReferenceUseCase;
import usecase.RefreshContactHistoryAttachmentsUseCase;

public final class ContactHistoryAttachmentsPresenter implements ContactOptionsCallback {

    public final ContactHistoryJobReferenceUseCase contactHistoryJobReferenceUseCase;
    public final RefreshContactHistoryAttachmentsUseCase refreshAttachmentsUseCase;
    public final NetworkUtil networkUtil;
    /**
     * Null until openContactScreen and possibly replaced on a later call; each callback reads it
     * when the result arrives, not when the request starts.
     */
    public ContactListView view;
    /**
     * Stays null until openContactScreen; getAppointmentId throws while it is unset, so each
     * use-case call needs openContactScreen to have run first.
     */
    public String appointmentId;

    public ContactHistoryAttachmentsPresenter(ContactHistoryJobReferenceUseCase contactHistoryJobReferenceUseCase, RefreshContactHistoryAttachmentsUseCase refreshContactHistoryAttachmentsUseCase, NetworkUtil networkUtil) {
        Intrinsics.checkNotNullParameter(contactHistoryJobReferenceUseCase, "contactHistoryJobReferenceUseCase");
        Intrinsics.checkNotNullParameter(refreshContactHistoryAttachmentsUseCase, "refreshContactHistoryAttachmentsUseCase");
        Intrinsics.checkNotNullParameter(networkUtil, "networkUtil");
        this.contactHistoryJobReferenceUseCase = contactHistoryJobReferenceUseCase;
        this.refreshAttachmentsUseCase = refreshContactHistoryAttachmentsUseCase;
        this.networkUtil = networkUtil;
    }

    public final ContactListView getView() {
        return this.view;
    }

    @Override
    public void showLoading() {
        // When online, the attachment refresh runs again and its completion hides loading; when
        // offline, no use case runs and the view shows its empty state instead.
        if (this.networkUtil.isConnected()) {
            this.refreshAttachments();
        } else {
            ContactListView contactListView = this.view;
            if (contactListView == null) return;
            contactListView.showEmptyState();
        }
    }

    @Override
    public void openContactScreen(ContactListView view, String appointmentId) {
        Intrinsics.checkNotNullParameter(appointmentId, "appointmentId");
        // The view and id must be stored before loadAll, because both use-case calls read the id
        // through getAppointmentId, which throws when it is unset.
        this.view = view;
        this.setAppointmentId(appointmentId);
        this.loadAll();
    }

    public final void loadAll() {
        // Despite its name, dismiss closes nothing here: it starts the job-reference lookup, and
        // the attachment refresh is started right after without waiting for it.
        this.dismiss();
        this.refreshAttachments();
    }

    @Override
    public void dismiss() {
        // Whatever string the job-reference use case delivers is passed on to view.showError; it
        // is dropped if the view is null at that moment.
        Function1<String, Unit> function1 = new Function1<String, Unit>(){

            @Override
            public Unit invoke(String p1) {
                this.handleJobReference(p1);
                return Unit.INSTANCE;
            }

            public final void handleJobReference(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ContactListView contactListView = ContactHistoryAttachmentsPresenter.this.getView();
                if (contactListView == null) return;
                contactListView.showError(it);
            }
        };
        // Mask 4 sets bit 2, so the third argument, passed as null, takes the use case's default
        // value.
        UseCase.execute$default(this.contactHistoryJobReferenceUseCase, this.getAppointmentId(), function1, null, 4, null);
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when no id has been
     * stored yet.
     */
    public final String getAppointmentId() {
        String string = this.appointmentId;
        if (string != null) return string;
        Intrinsics.throwUninitializedPropertyAccessException("appointmentId");
        return null;
    }

    public final void refreshAttachments() {
        // The Unit result carries no data; its arrival only means that the refresh finished, and
        // the view's loading indicator is hidden then.
        Function1<Unit, Unit> function1 = new Function1<Unit, Unit>(){

            @Override
            public Unit invoke(Unit p1) {
                this.onRefreshed(p1);
                return Unit.INSTANCE;
            }

            public final void onRefreshed(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ContactListView contactListView = ContactHistoryAttachmentsPresenter.this.getView();
                if (contactListView == null) return;
                contactListView.hideLoading();
            }
        };
        UseCase.execute$default(this.refreshAttachmentsUseCase, this.getAppointmentId(), function1, null, 4, null);
    }

    public final void setAppointmentId(String appointmentId) {
        Intrinsics.checkNotNullParameter(appointmentId, "<set-?>");
        this.appointmentId = appointmentId;
    }
}
