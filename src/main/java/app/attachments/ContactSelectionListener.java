/*
 * Contact-picking callbacks: the whole selection as one string flagged for CC, single adds and
 * removals, and dismissal.
 */
package app.attachments;

public interface ContactSelectionListener {
    void onSelectionChanged(
        String stringedSelections,
        boolean isFromCc);

    void onContactSelected(String toId);

    void onContactRemoved(String toId);

    void onDismiss();
}
