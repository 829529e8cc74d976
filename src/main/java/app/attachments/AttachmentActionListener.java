package app.attachments;

/**
 * Actions on a shown attachment; only onDownload carries a filename.
 */
public interface AttachmentActionListener {
    void onDownload(String filename);

    void onShare();

    void onDelete();

    /**
     * The names AddSignatureActivity implements: the signatory's name to show (what onDownload
     * passes) and leaving without saving (what onShare asks for).
     */
    void showSignatoryName(String signatoryName);

    void onCancel();
}
