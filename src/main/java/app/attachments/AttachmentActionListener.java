package app.attachments;

/**
 * Actions on a shown attachment; only onDownload carries a filename.
 */
public interface AttachmentActionListener {
    void onDownload(String filename);

    void onShare();

    void onDelete();
}
