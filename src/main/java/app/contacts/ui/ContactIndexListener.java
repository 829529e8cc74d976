/*
 * Callback through which a selection reports a single int index.
 */
package app.contacts.ui;

public interface ContactIndexListener {

    void onIndexSelected(int index);
}
