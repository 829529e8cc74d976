/*
 * Turns a flat visit list into dashboard rows grouped by scheduled day. buildItems buckets visits
 * by parsed scheduled date and sorts the day keys chronologically. For each day it emits a header,
 * then that day's timed visits, then its untimed ones. Header labels come from the DateHelper,
 * which is resolved lazily through Koin when the first header is built.
 */
package app.dashboard2;

import app.listeners.DashboardActionListener;

import app.common.DateFormatter;
import app.common2.DateHelper;

import com.telmera.fsdapp.ui.model.DashboardItemUiModel;
import com.telmera.fsdapp.ui.model.HeaderUiModel;
import com.telmera.fsdapp.ui.model.HeaderUiModelModelFactory;
import com.telmera.fsdapp.ui.model.VisitUiModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

/**
 * Scheduled dashboard list adapter.
 *
 * It expands the [DashboardAdapter]
 * implementation to build items with [com.telmera.fsdapp.ui.model.HeaderUiModel]'s
 * that group visits by scheduled day. Within a day, visits with a time window are sorted
 * by start time, the others by dispatch time.
 */
public class ScheduledDashboardAdapter extends DashboardAdapter implements KoinComponent {
   public final DashboardActionListener repository;
   /**
    * Holds the Koin-backed DateHelper; getDateUtils resolves it once, on the first call, using the
    * platform's default lazy mode.
    */
   public final Lazy dateUtilsLazy$delegate;

   public ScheduledDashboardAdapter(DashboardActionListener repository) {
      super(repository);
      this.repository = repository;
      dateUtilsLazy$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new DateUtilsProvider(this, null, null));
   }

   @Override
   @NotNull
   public Koin getKoin() {
      return KoinComponent.DefaultImpls.getKoin(this);
   }

   public final DateHelper getDateUtils() {
      return (DateHelper)this.dateUtilsLazy$delegate.getValue();
   }

   @Override
   @NotNull
   public ArrayList<DashboardItemUiModel> buildItems(@NotNull List<VisitUiModel> workList) {
      Intrinsics.checkNotNullParameter(workList, "workList");
      ArrayList items = new ArrayList<DashboardItemUiModel>();
      Map visitsByDate = new LinkedHashMap();
      Iterator<VisitUiModel> visitIterator = workList.iterator();

      while(visitIterator.hasNext()) {
         VisitUiModel visit = visitIterator.next();
         // Visits are keyed by the parsed Date, so two visits share a group only when their parsed
         // dates have the same millisecond value, as Date.equals decides.
         Date scheduledDate = DateFormatter.parseDate(visit.getScheduledDate());
         Object dateVisits = visitsByDate.get(scheduledDate);
         if (dateVisits == null) {
            dateVisits = new ArrayList();
            visitsByDate.put(scheduledDate, dateVisits);
         }
         ((List)dateVisits).add(visit);
      }

      // Sorting by DateComparator gives chronological day order whatever the workList order; every
      // key must be non-null because the comparator calls getTime.
      final SortedMap dateGroup = MapsKt.toSortedMap(visitsByDate, new DateComparator());
      final HeaderUiModelModelFactory headerFactory = new HeaderUiModelModelFactory();
      // withIndex pairs each day with its position, which becomes the header's index: visits on
      // days B, A, B give header A index 0 and header B index 1.
      Iterator indexedDateIterator = CollectionsKt.withIndex(dateGroup.keySet()).iterator();


      while (indexedDateIterator.hasNext()) {
         IndexedValue indexedValue = (IndexedValue)indexedDateIterator.next();
         Date date = (Date)indexedValue.getValue();
         items.add(this.buildDateHeader(headerFactory, date, indexedValue));
         List visitsList = (List)dateGroup.get(date);
         if (visitsList != null) {
            Collection timedVisits = new ArrayList();
            for (Object visit : visitsList) {
               // Splitting on the time window keeps ScheduledStartTimeComparator, which requires a
               // non-null window, away from untimed visits.
               if (((VisitUiModel)visit).getScheduledTimeWindow() != null) {
                  timedVisits.add(visit);
               }
            }
            // sortedWith is stable, so visits with equal start times keep their workList order.
            List scheduledVisits = CollectionsKt.sortedWith(timedVisits, new ScheduledStartTimeComparator());
            Collection untimedVisits = new ArrayList();
            for (Object visit : visitsList) {
               if (((VisitUiModel)visit).getScheduledTimeWindow() == null) {
                  untimedVisits.add(visit);
               }
            }
            List nonScheduleVisits = CollectionsKt.sortedWith(untimedVisits, new DispatchTimeComparator());
            // Timed visits always come before untimed visits within a day, under that day's
            // header.
            CollectionsKt.addAll(items, scheduledVisits);
            CollectionsKt.addAll(items, nonScheduleVisits);
         }
      }

      return items;
   }

   /**
    * The label is the DateHelper's formatting of the day; the position from withIndex is passed to
    * the factory unchanged.
    */
   public final HeaderUiModel buildDateHeader(HeaderUiModelModelFactory headerFactory, Date date, IndexedValue<? extends Date> indexedValue) {
      String dateLabel = this.getDateUtils().formatDate(date);
      return headerFactory.buildDateHeaderViewModel(dateLabel, indexedValue.getIndex());
   }
}
