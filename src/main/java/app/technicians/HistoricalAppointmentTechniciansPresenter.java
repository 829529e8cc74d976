/*
 * Loads the technicians of a historical appointment and shows them in a technician list view.
 * attach stores the view and starts the load for the given id. The use case's result reaches
 * updateTechnicianList through forwardTechnicians, which maps it to UI models. destroy clears the
 * view, so later results are dropped. Contact actions go to the contact policy with the action and
 * its string.
 */
package app.technicians;

import com.telmera.fsdapp.domain.technicians.model.Technician;
import com.telmera.fsdapp.ui.model.ContactAction;

import java.util.List;

import app.contact.ContactActionPresenter;
import app.contact.TechnicianListView;
import app.contactaction.ContactActionPolicy;
import app.dispatch.AppointmentTechniciansUseCase;
import usecase.UseCase;
import kotlin.Unit;
import kotlin.Pair;
import mappers.TechnicianMapper;

public final class HistoricalAppointmentTechniciansPresenter implements ContactActionPresenter {

    public final AppointmentTechniciansUseCase historicalTechniciansUseCase;
    public final ContactActionPolicy contactUseCase;

    public TechnicianListView view;

    public HistoricalAppointmentTechniciansPresenter(
        AppointmentTechniciansUseCase techniciansForHistoricalAppointmentUseCase,
        ContactActionPolicy contactUseCase
    ) {
        this.historicalTechniciansUseCase = techniciansForHistoricalAppointmentUseCase;
        this.contactUseCase = contactUseCase;
    }

    @Override
    public void attach(TechnicianListView view, String id) {
        // The view is stored before loading so a result can reach it even if the callback fires at
        // once.
        this.view = view;

        loadTechnicians(id);
    }

    public void loadTechnicians(String id) {
        UseCase.executeWithDefaults(
            historicalTechniciansUseCase,
            id,
            technicians -> {
                // The callback's result is cast unchecked to a technician list.
                forwardTechnicians(this, (List<Technician>) technicians);
                return Unit.INSTANCE;
            },
            null,
            4,
            null
        );
    }

    public static void forwardTechnicians(HistoricalAppointmentTechniciansPresenter presenter,
                                          List<Technician> technicians) {
        presenter.updateTechnicianList(technicians);
    }

    @Override
    public void onContactAction(Pair<? extends ContactAction, String> contactData) {
        // The policy's canPerform result is not used here.
        contactUseCase.canPerform(contactData.getFirst(), contactData.getSecond());
    }

    @Override
    public void destroy() {
        this.view = null;
    }

    public void updateTechnicianList(List<Technician> technicianList) {
        // Read once into a local so the null check and the call use the same reference.
        TechnicianListView view = this.view;
        if (view != null) {
            view.showTechnicians(TechnicianMapper.toTechnicianUiModels(technicianList));
        }
    }

    public static final Companion companion = new Companion();

    public static final class Companion {
        public Companion() {}
    }
}
