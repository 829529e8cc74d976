/*
 * Attaches a view, named by a tag string, to the listener receiving its contact-selection
 * callbacks.
 */
package app.attachments;

public interface ContactSelectionView {
    void bindTo(ContactSelectionListener listener, String viewTag);
}
