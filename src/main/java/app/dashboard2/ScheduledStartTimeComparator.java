/*
 * Compares visits by scheduled window start time, earliest first; the scheduled adapter passes it
 * only visits whose window is non-null, since checkNotNull rejects a missing window.
 */
package app.dashboard2;

import com.telmera.fsdapp.ui.model.ScheduledTimeWindowUiModel;
import com.telmera.fsdapp.ui.model.VisitUiModel;

import java.util.Comparator;
import java.util.Date;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduledStartTimeComparator implements Comparator<VisitUiModel> {
   @Override
   public int compare(VisitUiModel firstVisit, VisitUiModel secondVisit) {
      ScheduledTimeWindowUiModel timeWindow = firstVisit.getScheduledTimeWindow();
      Intrinsics.checkNotNull(timeWindow);
      Date firstVisitStartTime = timeWindow.getScheduledStartTime();
      timeWindow = secondVisit.getScheduledTimeWindow();
      // A null start time inside a present window is allowed; compareValues ranks it before any
      // non-null time.
      Intrinsics.checkNotNull(timeWindow);
      return ComparisonsKt.compareValues(firstVisitStartTime, timeWindow.getScheduledStartTime());
   }
}
