/*
 * View that displays a list of technician UI models given by its caller.
 */
package app.contact;

import com.telmera.fsdapp.ui.model.TechnicianUiModel;

import java.util.List;

public interface TechnicianListView {
  void showTechnicians(List<TechnicianUiModel> techniciansList);
}
