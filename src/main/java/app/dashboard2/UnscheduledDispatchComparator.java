/*
 * Orders untimed visits by dispatch time ascending for the unscheduled section; a null dispatch
 * time ranks before any set time.
 */
package app.dashboard2;

import com.telmera.fsdapp.ui.model.VisitUiModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class UnscheduledDispatchComparator implements Comparator<VisitUiModel> {
   @Override
   public int compare(VisitUiModel firstVisit, VisitUiModel secondVisit) {
      return ComparisonsKt.compareValues(firstVisit.getDispatchTime(), secondVisit.getDispatchTime());
   }
}
