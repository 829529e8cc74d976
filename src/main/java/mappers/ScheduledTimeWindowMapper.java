/*
 * Copies a visit's scheduled start and end times into a ScheduledTimeWindowUiModel; a null window
 * returns null, so callers that need a window must check it themselves.
 */
package mappers;

import com.telmera.fsdapp.domain.visits.model.ScheduledTimeWindow;
import com.telmera.fsdapp.ui.model.ScheduledTimeWindowUiModel;

public final class ScheduledTimeWindowMapper {

    public ScheduledTimeWindowMapper() {
        super();
    }

    public static final ScheduledTimeWindowUiModel toScheduledTimeWindowUiModel(ScheduledTimeWindow window) {
        return window != null
                ? new ScheduledTimeWindowUiModel(window.getScheduledStartTime(), window.getScheduledEndTime())
                : null;
    }
}
