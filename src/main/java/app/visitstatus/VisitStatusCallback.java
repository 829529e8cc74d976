/*
 * Callback that receives a job id and the visit status it changed to.
 */
package app.visitstatus;

import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus;

public interface VisitStatusCallback {
  void onVisitStatusChanged(String jobId, VisitStatus updatedStatus);
}
