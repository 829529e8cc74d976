/*
 * Presenter contract that attaches a technician list view with a selected contact id, handles a
 * contact action paired with a string, and detaches.
 */
package app.contact;

import com.telmera.fsdapp.ui.model.ContactAction;

import kotlin.Pair;

public interface ContactActionPresenter {
  void onContactAction(Pair<? extends ContactAction, String> actionWithNumber);

  void attach(TechnicianListView view, String selectedContactId);

  void destroy();
}
