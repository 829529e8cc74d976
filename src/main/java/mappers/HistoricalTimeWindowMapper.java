/*
 * Copies the scheduled start and end times of a historical appointment into a
 * ScheduledTimeWindowUiModel; unlike ScheduledTimeWindowMapper, a null window throws at the
 * parameter check instead of giving null.
 */
package mappers;

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointmentScheduledTimeWindow;
import com.telmera.fsdapp.ui.model.ScheduledTimeWindowUiModel;

import kotlin.jvm.internal.Intrinsics;

public final class HistoricalTimeWindowMapper {

    public HistoricalTimeWindowMapper() {
        super();
    }

    public static final ScheduledTimeWindowUiModel toScheduledTimeWindowUiModel(
            HistoricalAppointmentScheduledTimeWindow toConvert) {
        Intrinsics.checkNotNullParameter(toConvert, "toConvert");
        return new ScheduledTimeWindowUiModel(toConvert.getScheduledStartTime(), toConvert.getScheduledEndTime());
    }
}
