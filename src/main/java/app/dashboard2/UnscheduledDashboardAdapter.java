/*
 * Builds a single-section dashboard by splitting visits on whether they have a scheduled time
 * window. Timed visits come first in start-time order, then one header titled with the untimed
 * count, then the untimed visits in dispatch-time order. Header text comes from an Android string
 * resource when a context is available.
 */
package app.dashboard2;

import app.listeners.DashboardActionListener;

import android.content.Context;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.model.DashboardItemUiModel;
import com.telmera.fsdapp.ui.model.HeaderUiModelModelFactory;
import com.telmera.fsdapp.ui.model.VisitUiModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Unscheduled dashboard list adapter.
 *
 * It expands the [DashboardAdapter]
 * implementation to list visits with a time window first, sorted by start time,
 * followed by an 'Unscheduled' [com.telmera.fsdapp.ui.model.HeaderUiModel]
 * and the visits without a time window, sorted by dispatched time.
 */
public class UnscheduledDashboardAdapter extends DashboardAdapter {
   public final DashboardActionListener repository;

   public UnscheduledDashboardAdapter(DashboardActionListener repository) {
      super(repository);
      this.repository = repository;
   }

   @Override
   @NotNull
   public ArrayList<DashboardItemUiModel> buildItems(@NotNull List<VisitUiModel> workList) {
      Intrinsics.checkNotNullParameter(workList, "workList");
      ArrayList items = new ArrayList<DashboardItemUiModel>();
      HeaderUiModelModelFactory headerFactory = new HeaderUiModelModelFactory();
      Map visitsByScheduledType = new LinkedHashMap();
      Iterator<VisitUiModel> visitIterator = workList.iterator();
      while(visitIterator.hasNext()) {
         VisitUiModel visit = visitIterator.next();
         // The Boolean key is true for visits without a window, so the map holds at most two
         // groups.
         Boolean isUnscheduled = visit.getScheduledTimeWindow() == null ? true : false;
         Object groupVisits = visitsByScheduledType.get(isUnscheduled);
         if (groupVisits == null) {
             groupVisits = new ArrayList();
             visitsByScheduledType.put(isUnscheduled, groupVisits);
         }
         ((List)groupVisits).add(visit);
      }

      List scheduledVisits = (List)visitsByScheduledType.get(false);
      // Missing and empty groups are skipped alike; with no timed visits, nothing is added here.
      if (!(scheduledVisits == null || scheduledVisits.isEmpty())) {
         CollectionsKt.addAll(items, CollectionsKt.sortedWith(scheduledVisits, new ScheduledStartComparator()));
      }

      Collection unscheduledVisits = (List)visitsByScheduledType.get(true);
      if (!(unscheduledVisits == null || unscheduledVisits.isEmpty())) {
         Context context = this.getContext();
         String headerTitle;
         if (context != null) {
            // The untimed count fills the string resource's format argument, so three untimed
            // visits give a title formatted with 3.
            Object[] formatArgs = new Object[]{unscheduledVisits.size()};
            headerTitle = context.getString(R.string.dashboard_unscheduled_header, formatArgs);
            if (headerTitle != null) {
               // The header index is 1 when timed visits come before it and 0 when it is the first
               // row.
               items.add(headerFactory.buildDateHeaderViewModel(headerTitle, !items.isEmpty() ? 1 : 0));
               CollectionsKt.addAll(items, CollectionsKt.sortedWith(unscheduledVisits, new UnscheduledDispatchComparator()));
               // Returning here skips the fallback below, which would otherwise add a second
               // header and repeat the untimed visits.
               return items;
            }
         }

         // Without a context or a resolved string, the header is still shown, but with an empty
         // title.
         headerTitle = "";
         items.add(headerFactory.buildDateHeaderViewModel(headerTitle, !items.isEmpty() ? 1 : 0));
         CollectionsKt.addAll(items, CollectionsKt.sortedWith(unscheduledVisits, new UnscheduledDispatchComparator()));
      }

      return items;
   }
}
