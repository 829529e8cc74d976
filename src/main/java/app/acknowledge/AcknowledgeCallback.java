/*
 * Callback that receives a job id and the acknowledge state that job now has.
 */
package app.acknowledge;

import com.telmera.fsdapp.domain.acknowledge.model.AcknowledgeState;

public interface AcknowledgeCallback {
  void onAcknowledged(String jobId, AcknowledgeState acknowledgeState);
}
