/*
 * Contract for a component that is started, stopped and sent location messages.
 */
package tracking;

import com.telmera.fsdapp.domain.techniciantracking.model.LocationMessage;

public interface LocationTrackingListener {
    void sendLocation(LocationMessage locationMessage);

    void start();

    void stop();
}
