package app.attachments;

/**
 * Callbacks for the two outcomes of the contact details dialog.
 */
public interface ContactDialogListener {
    void onConfirm();
    void onCancel();

    /**
     * The name AddNoteActivity implements for a saved note, which AddNotePresenter reports
     * through onCancel.
     */
    void onNoteSaved();
}
