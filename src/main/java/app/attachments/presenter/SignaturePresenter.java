/*
 * Presenter for signature attachments: it adds a signature image to the bound visit, uploads the
 * attachment id that comes back, and loads the visit's primary contact for a title. showAttachment
 * binds the view and ids and must come before the other calls; destroy drops the view, and each
 * callback checks it for null so late results skip the view.
 */
package app.attachments.presenter;

import com.telmera.fsdapp.domain.visits.model.Contact;

import app.attachments.AttachmentActionListener;
import app.attachments.AttachmentsView;
import app.attachments.usecases.AddSignatureUseCase;
import app.attachments.usecases.UploadSignatureUseCase;
import app.contacts.PrimaryContactUseCase;

import kotlin.Unit;
import usecase.UseCase;

import kotlin.jvm.functions.Function1;

public final class SignaturePresenter implements AttachmentsView {
    public final PrimaryContactUseCase loadPrimaryContactUseCase;
    public final AddSignatureUseCase addSignatureUseCase;
    public final UploadSignatureUseCase uploadSignatureUseCase;


    /**
     * Set by showAttachment and cleared by destroy, so it may be null when a callback runs.
     */
    public AttachmentActionListener view;
    public String visitId;
    public String jobId;

    public SignaturePresenter(PrimaryContactUseCase loadPrimaryContactUseCase,
                              AddSignatureUseCase addSignatureUseCase,
                              UploadSignatureUseCase uploadSignatureUseCase) {
        this.loadPrimaryContactUseCase = loadPrimaryContactUseCase;
        this.addSignatureUseCase = addSignatureUseCase;
        this.uploadSignatureUseCase = uploadSignatureUseCase;
    }

    @Override
    public void showAttachment(AttachmentActionListener view, String visitId, String jobId) {
        this.view = view;
        this.setVisitId(visitId);
        this.setJobId(jobId);
    }

    @Override
    public void showError(String imagePath) {
        // An empty path skips the add entirely, so neither onDelete nor an upload happens.
        if (!imagePath.isEmpty()){
            AddSignatureUseCase.Params params = new AddSignatureUseCase.Params(getVisitId(), imagePath);

            addSignatureUseCase.execute(params, new Function1<String, Unit>() {
                /**
                 * Invoked once the signature has been added; passes the callback up to the view
                 * and uploads the newly added signature.
                 */
                @Override
                public Unit invoke(String it) {
                    if (view != null) {
                        view.onDelete();
                    }
                    // The string passed back by the add is used as the attachment id to upload,
                    // and the upload runs even when the view is already gone.
                    uploadAttachment(it);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public void showLoading() {
        if(view != null) {
            view.onShare();
        }
    }

    @Override
    public void hideLoading() {
        // The title passed to the view is the primary contact's name for the stored visit id.
        loadPrimaryContactUseCase.execute(this.getVisitId(), new Function1<Contact, Unit>() {
            /**
             * Invoked with the loaded primary contact; passes its name up to the view.
             */
            @Override
            public Unit invoke(Contact contact) {
                String title = contact.getName();
                if(view != null) {
                    view.onDownload(title);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void destroy() {
        // Releasing the view lets pending callbacks finish without calling into it.
        view = null;
    }

    public AttachmentActionListener getView() {
        return view;
    }
    public String getVisitId() {
        return visitId;
    }
    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }
    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void uploadAttachment(String attachmentId) {
        // Called from the add callback with the id that callback receives.
        UseCase.execute$default(uploadSignatureUseCase, attachmentId, null, null, 6, null);
    }
}
