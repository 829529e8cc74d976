/*
 * Presenter that posts a note for the visit it was bound to and reports progress to a dialog
 * listener. showContactDetails must run first, because it stores the view and visit id that the
 * other calls read.
 */
package app.attachments.presenter;

import app.attachments.ContactDialogListener;
import app.attachments.ContactOptionsView;
import app.attachments.usecases.AddNoteUseCase;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AddNotePresenter implements ContactOptionsView {

    public final AddNoteUseCase addNoteUseCase;

    public ContactDialogListener view;
    public String visitId;

    public AddNotePresenter(AddNoteUseCase addNoteUseCase) {
        this.addNoteUseCase = addNoteUseCase;
    }

    @Override
    public void showContactDetails(ContactDialogListener view, String visitId) {
        this.view = view;
        this.setVisitId(visitId);
    }

    @Override
    public void showLoading() {
        // The view stays null until showContactDetails sets it, so a call before binding does
        // nothing.
        if (view != null) {
            view.onConfirm();
        }
    }

    @Override
    public void showError(String text) {

        // The entered text becomes the note for the stored visit id; onCancel fires only when the
        // use case calls back.
        addNoteUseCase.execute(new AddNoteUseCase.Params(getVisitId(), text), new Function1<Unit, Unit>() {
            /**
             * Invoked once the note has been added; passes the callback up to the view.
             */
            @Override
            public Unit invoke(Unit it) {
                if (view != null) {
                    view.onCancel();
                }
                return Unit.INSTANCE;
            }
        });
    }

    public ContactDialogListener getView() {
        return view;
    }
    public String getVisitId() {
        return visitId;
    }
    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }
}
