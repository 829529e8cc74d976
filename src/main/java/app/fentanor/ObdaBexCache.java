/*
 * Contract for saving, reading and clearing a single ObdaBexInfo assignment.
 */
package app.fentanor;

import com.telmera.fsdapp.domain.obdaBex.model.ObdaBexInfo;

public interface ObdaBexCache {
    void clearAssignment();

    ObdaBexInfo getAssignment();

    void saveAssignment(ObdaBexInfo obdaBexInfo);
}
