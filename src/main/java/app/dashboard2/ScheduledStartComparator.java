/*
 * Orders visits by the start time of their scheduled time window. Both visits must have a window,
 * or checkNotNull throws; null start times sort first under compareValues.
 */
package app.dashboard2;

import com.telmera.fsdapp.ui.model.ScheduledTimeWindowUiModel;
import com.telmera.fsdapp.ui.model.VisitUiModel;

import java.util.Comparator;
import java.util.Date;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduledStartComparator implements Comparator<VisitUiModel> {
   @Override
   public int compare(VisitUiModel firstVisit, VisitUiModel secondVisit) {
      ScheduledTimeWindowUiModel timeWindow = firstVisit.getScheduledTimeWindow();
      // The check runs before the window is dereferenced, so an untimed visit fails at once with a
      // NullPointerException.
      Intrinsics.checkNotNull(timeWindow);
      Date firstVisitStartTime = timeWindow.getScheduledStartTime();
      timeWindow = secondVisit.getScheduledTimeWindow();
      Intrinsics.checkNotNull(timeWindow);
      return ComparisonsKt.compareValues(firstVisitStartTime, timeWindow.getScheduledStartTime());
   }
}
