package app.contact;

import com.telmera.fsdapp.ui.model.ContactAction;

import lo.t_2;

public interface ContactActionPresenter {
  /**
   * Receives the chosen action paired with the number string it acts on.
   */
  void onContactAction(t_2<? extends ContactAction, String> actionWithNumber);

  void attach(TechnicianListView view, String selectedContactId);

  void destroy();
}
