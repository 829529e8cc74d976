/*
 * Callback taking a list of ids and one acknowledge state for them all.
 */
package acknowledge;

import com.telmera.fsdapp.domain.acknowledge.model.AcknowledgeState;

import java.util.List;

public interface AcknowledgeListener {
    void onAcknowledged(List<String> ids, AcknowledgeState state);
}
