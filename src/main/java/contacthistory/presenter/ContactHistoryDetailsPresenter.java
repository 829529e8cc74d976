/*
 * Shows one past appointment on an AppointmentView and answers the view's callbacks for contacts,
 * the map and attachments. attachView stores the view and id and starts refresh. refresh feeds
 * loadData two callbacks: one for the appointment and one for the technician list. The appointment
 * field caches the last mapped appointment. loadAttachmentCount, updateContacts and the lifecycle
 * handlers all read that field, so they do nothing until a load has stored it. The view field is
 * null before attachView and after destroy, and every view call checks it first.
 */
package contacthistory.presenter;

import app.attachments.usecases.CountAttachmentsUseCase;
import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointment;
import com.telmera.fsdapp.domain.technicians.model.Technician;
import com.telmera.fsdapp.domain.visits.model.ContactType;
import com.telmera.fsdapp.ui.model.ContactAction;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;
import com.telmera.fsdapp.ui.model.ContactUiModel;
import com.telmera.fsdapp.ui.model.HistoricalAppointmentUiModel;
import com.telmera.fsdapp.ui.model.TechnicianUiModel;
import app.ui.view.AppointmentPresenter;
import app.ui.view.AppointmentView;
import usecase.UseCase;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger;
import app.map2.MapPinMapper;
import mappers.HistoricalAppointmentMapper;
import mappers.TechnicianMapper;
import app.dispatch.AppointmentTechnicians;
import usecase.LoadContactHistoryUseCase;

public final class ContactHistoryDetailsPresenter implements AppointmentPresenter {

    public static final Companion Companion = new Companion(null);
    public final LoadContactHistoryUseCase loadContactHistoryUseCase;
    public final AppointmentTechnicians fetchTechniciansUseCase;
    public final CountAttachmentsUseCase getAttachmentCountUseCase;
    /**
     * Holds the last list that fetchTechnicians mapped; starts as an empty list, so getTechnicians
     * never returns null.
     */
    public List<TechnicianUiModel> technicians;
    /**
     * Starts as the empty string rather than null; use cases called before attachView get that
     * empty id.
     */
    public String appointmentId;
    public AppointmentView view;
    public final MapPinMapper mapPinUtils;
    /**
     * Null until the first successful fetch. loadData reuses it unless the cache flag is true.
     */
    public HistoricalAppointmentUiModel appointment;

    public ContactHistoryDetailsPresenter(LoadContactHistoryUseCase loadContactHistoryUseCase, AppointmentTechnicians fetchTechniciansForHistoricalAppointmentUseCase, CountAttachmentsUseCase getAttachmentCountUseCase, MapPinMapper mapPinUtils) {
        Intrinsics.checkNotNullParameter(loadContactHistoryUseCase, "loadContactHistoryUseCase");
        Intrinsics.checkNotNullParameter(fetchTechniciansForHistoricalAppointmentUseCase, "fetchTechniciansForHistoricalAppointmentUseCase");
        Intrinsics.checkNotNullParameter(getAttachmentCountUseCase, "getAttachmentCountUseCase");
        Intrinsics.checkNotNullParameter(mapPinUtils, "mapPinUtils");
        this.loadContactHistoryUseCase = loadContactHistoryUseCase;
        this.fetchTechniciansUseCase = fetchTechniciansForHistoricalAppointmentUseCase;
        this.getAttachmentCountUseCase = getAttachmentCountUseCase;
        this.mapPinUtils = mapPinUtils;
        this.appointmentId = "";
        this.technicians = CollectionsKt.emptyList();
    }

    public final HistoricalAppointmentUiModel getAppointment() {
        return this.appointment;
    }

    public final List<TechnicianUiModel> getTechnicians() {
        return this.technicians;
    }

    public final AppointmentView getView() {
        return this.view;
    }

    @Override
    public void attachView(AppointmentView view, String appointmentId) {
        Intrinsics.checkNotNullParameter(appointmentId, "appointmentId");
        this.view = view;
        this.appointmentId = appointmentId;
        // Mask 1 makes refreshDefault replace the passed false with the default false, so the
        // first load always fetches from the use case.
        ContactHistoryDetailsPresenter.refreshDefault(this, false, 1, null);
    }

    /**
     * The cache flag forces a new fetch: with cache false and an appointment already stored,
     * onAppointment runs at once with the stored model. The technicians are fetched on every call,
     * whatever the flag.
     */
    public final void loadData(Function1<? super HistoricalAppointmentUiModel, Unit> onAppointment, Function1<? super List<TechnicianUiModel>, Unit> footer, boolean cache) {
        HistoricalAppointmentUiModel historicalAppointmentUiModel = this.appointment;
        // Example: the first attach has no stored appointment, so it fetches. onNavigateUp passes
        // true, so it fetches again even when a model is stored. The else-if test is true whenever
        // it is reached.
        if (historicalAppointmentUiModel == null || cache) {
            this.fetchAppointment(onAppointment);
        } else if (historicalAppointmentUiModel != null) {
            onAppointment.invoke(historicalAppointmentUiModel);
        }
        this.fetchTechnicians(footer);
    }

    /**
     * The mapped model is stored in the appointment field before onLoaded runs. This matters
     * because the callbacks from refresh read that field through updateContacts and
     * loadAttachmentCount.
     */
    public final void fetchAppointment(final Function1<? super HistoricalAppointmentUiModel, Unit> onLoaded) {
        UseCase.execute$default(this.loadContactHistoryUseCase, this.appointmentId, new Function1<HistoricalAppointment, Unit>(){

            public final void convert(HistoricalAppointment historicalAppointment) {
                // A null result is dropped: the stored appointment stays as it was and onLoaded is
                // not called.
                if (historicalAppointment != null) {
                    // The try also wraps onLoaded, so an exception thrown inside the view-updating
                    // callback is logged under the same message as a mapping failure. It is not
                    // passed on.
                    try {
                        ContactHistoryDetailsPresenter.this.setAppointment(HistoricalAppointmentMapper.toHistoricalAppointmentUiModel(historicalAppointment));
                        HistoricalAppointmentUiModel appointmentUiModel = ContactHistoryDetailsPresenter.this.getAppointment();
                        if (appointmentUiModel == null) return;
                        onLoaded.invoke(appointmentUiModel);
                    }
                    catch (Exception ex) {
                        Logger.Companion.error("ContactHistoryDetailsPresenter", "Error converting visit", ex);
                    }
                }
            }

            @Override
            public Unit invoke(HistoricalAppointment p1) {
                this.convert(p1);
                return Unit.INSTANCE;
            }
        }, null, 4, null);
    }

    public final void fetchTechnicians(final Function1<? super List<TechnicianUiModel>, Unit> onLoaded) {
        UseCase.execute$default(this.fetchTechniciansUseCase, this.appointmentId, new Function1<List<Technician>, Unit>(){

            public final void handleTechniciansFromDb(List<Technician> techniciansFromDb) {
                Intrinsics.checkNotNullParameter(techniciansFromDb, "techniciansFromDb");
                // The stored list is replaced before onLoaded runs, so getTechnicians already
                // returns the new list inside the callback.
                ContactHistoryDetailsPresenter.this.setTechnicians(TechnicianMapper.toTechnicianUiModels(techniciansFromDb));
                onLoaded.invoke(ContactHistoryDetailsPresenter.this.getTechnicians());
            }

            @Override
            public Unit invoke(List<Technician> p1) {
                this.handleTechniciansFromDb(p1);
                return Unit.INSTANCE;
            }
        }, null, 4, null);
    }

    public static final void refreshAppointment(ContactHistoryDetailsPresenter presenter, HistoricalAppointmentUiModel historicalAppointmentUiModel) {
        presenter.applyAppointment(historicalAppointmentUiModel);
    }

    /**
     * The details are shown before the map pin, so hideProgress and the contact updates run before
     * showMapPin.
     */
    public final void applyAppointment(HistoricalAppointmentUiModel video) {
        this.showAppointmentDetails(video);
        this.showMapPin(video);
    }

    public static final void applyTechnicians(ContactHistoryDetailsPresenter presenter, List list) {
        presenter.showTechnicians(list);
    }

    public final void showTechnicians(List<TechnicianUiModel> list) {
        // An empty technician list makes the view navigate back instead of showing an empty list.
        if (list.isEmpty()) {
            AppointmentView appointmentView = this.view;
            if (appointmentView == null) return;
            appointmentView.navigateBack();
        } else {
            AppointmentView appointmentView = this.view;
            if (appointmentView == null) return;
            appointmentView.showTechnicians(list);
        }
    }

    /**
     * This needs both a stored appointment and a non-null job id; without either, no count is
     * requested.
     */
    public final void loadAttachmentCount() {
        HistoricalAppointmentUiModel historicalAppointmentUiModel = this.appointment;
        if (historicalAppointmentUiModel == null) return;
        String jobId = historicalAppointmentUiModel.getJobId();
        if (jobId == null) return;
        Function1<Integer, Unit> function1 = new Function1<Integer, Unit>(){

            public final void selectTab(int tabPosition) {
                // The integer from the count use case decides the action: 0 shows progress, and
                // any other value is passed to view.selectTab. For example, 3 selects tab 3.
                if (tabPosition == 0) {
                    AppointmentView view = ContactHistoryDetailsPresenter.this.getView();
                    if (view == null) return;
                    view.showProgress();
                } else {
                    AppointmentView view = ContactHistoryDetailsPresenter.this.getView();
                    if (view == null) return;
                    view.selectTab(tabPosition);
                }
            }

            @Override
            public Unit invoke(Integer p1) {
                this.selectTab(p1);
                return Unit.INSTANCE;
            }
        };
        UseCase.execute$default(this.getAttachmentCountUseCase, jobId, function1, null, 4, null);
    }

    @Override
    public void loadAppointment() {
        HistoricalAppointmentUiModel historicalAppointmentUiModel = this.appointment;
        if (historicalAppointmentUiModel == null) return;
        ContactUiModel contactUiModel = historicalAppointmentUiModel.getCustomer();
        if (contactUiModel == null) return;
        AppointmentView appointmentView = this.view;
        if (appointmentView == null) return;
        List<ContactMethodUiModel> emailMethods = new ArrayList<>();
        // Only EMAIL methods are kept, and the list is passed even when it is empty. onResume and
        // onPause filter the same way for MOBILE and for everything except EMAIL.
        for (ContactMethodUiModel contactMethod : contactUiModel.getContactMethods()) {
            if (contactMethod.getType() == ContactType.EMAIL) {
                emailMethods.add(contactMethod);
            }
        }
        appointmentView.showContactMethods(emailMethods, ContactAction.EMAIL);
    }

    @Override
    public void onBackPressed() {
        HistoricalAppointmentUiModel historicalAppointmentUiModel = this.appointment;
        if (historicalAppointmentUiModel == null) return;
        // Only the map pin is redrawn, from the stored appointment; nothing is fetched again.
        this.showMapPin(historicalAppointmentUiModel);
    }

    @Override
    public void onNavigateUp() {
        // Passing true forces loadData to fetch the appointment again instead of reusing the
        // stored one.
        this.refresh(true);
    }

    @Override
    public void onResume() {
        HistoricalAppointmentUiModel historicalAppointmentUiModel = this.appointment;
        if (historicalAppointmentUiModel == null) return;
        ContactUiModel contactUiModel = historicalAppointmentUiModel.getCustomer();
        if (contactUiModel == null) return;
        AppointmentView appointmentView = this.view;
        if (appointmentView == null) return;
        List<ContactMethodUiModel> mobileMethods = new ArrayList<>();
        for (ContactMethodUiModel contactMethod : contactUiModel.getContactMethods()) {
            if (contactMethod.getType() == ContactType.MOBILE) {
                mobileMethods.add(contactMethod);
            }
        }
        appointmentView.showContactMethods(mobileMethods, ContactAction.SMS);
    }

    @Override
    public void onPause() {
        HistoricalAppointmentUiModel historicalAppointmentUiModel = this.appointment;
        if (historicalAppointmentUiModel == null) return;
        ContactUiModel contactUiModel = historicalAppointmentUiModel.getCustomer();
        if (contactUiModel == null) return;
        AppointmentView appointmentView = this.view;
        if (appointmentView == null) return;
        // Every contact method except e-mail can be called
        List<ContactMethodUiModel> callableMethods = new ArrayList<>();
        for (ContactMethodUiModel contactMethod : contactUiModel.getContactMethods()) {
            if (contactMethod.getType() != ContactType.EMAIL) {
                callableMethods.add(contactMethod);
            }
        }
        appointmentView.showContactMethods(callableMethods, ContactAction.CALL);
    }

    @Override
    public void onStop() {
        HistoricalAppointmentUiModel historicalAppointmentUiModel = this.appointment;
        if (historicalAppointmentUiModel == null) return;
        AppointmentView appointmentView = this.view;
        if (appointmentView == null) return;
        // Mask 4 sets bit 2, so the false passed as the third argument is replaced by
        // openAttachments' default.
        AppointmentView.DefaultImpls.openAttachments$default(appointmentView, historicalAppointmentUiModel.getJobId(), historicalAppointmentUiModel.getId(), false, 4, null);
    }

    /**
     * Shows the given model, but updateContacts reads the stored appointment field. On both
     * refresh paths these are the same object, because fetchAppointment stores the model before
     * calling back and loadData passes the stored one.
     */
    public final void showAppointmentDetails(HistoricalAppointmentUiModel historicalAppointmentUiModel) {
        AppointmentView appointmentView = this.view;
        if (appointmentView != null) {
            appointmentView.hideProgress();
        }
        appointmentView = this.view;
        if (appointmentView != null) {
            appointmentView.showHistoricalVisit(historicalAppointmentUiModel);
        }
        this.updateContacts();
    }

    public final void updateContacts() {
        HistoricalAppointmentUiModel historicalAppointmentUiModel = this.appointment;
        if (historicalAppointmentUiModel == null) return;
        this.updateContactsVisibility(historicalAppointmentUiModel.getContacts());
        this.updateContactActions(historicalAppointmentUiModel.getCustomer());
    }

    public final void updateContactsVisibility(List<ContactUiModel> list) {
        // Example: zero or one contact dismisses the dialog, and two or more refresh the content.
        if (list.size() <= 1) {
            AppointmentView appointmentView = this.view;
            if (appointmentView == null) return;
            appointmentView.dismissDialog();
        } else {
            AppointmentView appointmentView = this.view;
            if (appointmentView == null) return;
            appointmentView.refreshContent();
        }
    }

    /**
     * Example: a customer with one MOBILE method and no EMAIL gives setNavigationEnabled(false)
     * and setRefreshing(true). Each loop stops at the first match.
     */
    public final void updateContactActions(ContactUiModel contactUiModel) {
        boolean showEmail = false;
        for (ContactMethodUiModel contactMethod : contactUiModel.getContactMethods()) {
            if (contactMethod.getType() == ContactType.EMAIL) {
                showEmail = true;
                break;
            }
        }
        boolean showMobile = false;
        for (ContactMethodUiModel contactMethod : contactUiModel.getContactMethods()) {
            if (contactMethod.getType() == ContactType.MOBILE) {
                showMobile = true;
                break;
            }
        }
        AppointmentView appointmentView = this.view;
        if (appointmentView != null) {
            appointmentView.setNavigationEnabled(showEmail);
        }
        appointmentView = this.view;
        if (appointmentView == null) return;
        appointmentView.setRefreshing(showMobile);
    }

    public final void showMapPin(HistoricalAppointmentUiModel video) {
        AppointmentView appointmentView = this.view;
        if (appointmentView == null) return;
        appointmentView.showMapPin(this.mapPinUtils.toMapPin(video));
    }

    public final void setAppointment(HistoricalAppointmentUiModel historicalAppointmentUiModel) {
        this.appointment = historicalAppointmentUiModel;
    }

    public final void setTechnicians(List<TechnicianUiModel> technicians) {
        Intrinsics.checkNotNullParameter(technicians, "<set-?>");
        this.technicians = technicians;
    }

    public final void refresh(boolean cache) {
        // The appointment callback applies the model and only then requests the attachment count,
        // because loadAttachmentCount reads the job id from the stored appointment.
        this.loadData(new Function1<HistoricalAppointmentUiModel, Unit>(){

            public final void handleAppointment(HistoricalAppointmentUiModel it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ContactHistoryDetailsPresenter.refreshAppointment(ContactHistoryDetailsPresenter.this, it);
                ContactHistoryDetailsPresenter.this.loadAttachmentCount();
            }

            @Override
            public Unit invoke(HistoricalAppointmentUiModel p1) {
                this.handleAppointment(p1);
                return Unit.INSTANCE;
            }
        }, new Function1<List<TechnicianUiModel>, Unit>(){

            public final void handleTechnicians(List<TechnicianUiModel> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ContactHistoryDetailsPresenter.applyTechnicians(ContactHistoryDetailsPresenter.this, it);
            }

            @Override
            public Unit invoke(List<TechnicianUiModel> p1) {
                this.handleTechnicians(p1);
                return Unit.INSTANCE;
            }
        }, cache);
    }

    // Bit 0 of mask selects the default value (false) for cache
    public static void refreshDefault(ContactHistoryDetailsPresenter presenter, boolean cache, int mask, Object marker) {
        if ((mask & 1) != 0) {
            cache = false;
        }
        presenter.refresh(cache);
    }

    @Override
    public void onStart() {
        HistoricalAppointmentUiModel historicalAppointmentUiModel = this.appointment;
        if (historicalAppointmentUiModel == null) return;
        AppointmentView appointmentView = this.view;
        if (appointmentView == null) return;
        // The map is centered on the stored appointment's address, using its latitude and
        // longitude.
        appointmentView.centerMap(historicalAppointmentUiModel.getAddress().getLatitude(), historicalAppointmentUiModel.getAddress().getLongitude());
    }

    @Override
    public void destroy() {
        // Pending use-case callbacks still run after this, but every view access checks for null,
        // so they change only the presenter's fields.
        this.view = null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
