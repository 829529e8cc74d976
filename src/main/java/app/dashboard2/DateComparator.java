/*
 * Orders dates chronologically by millisecond timestamp; a null date throws, since getTime is
 * called on both.
 */
package app.dashboard2;

import java.util.Comparator;
import java.util.Date;

import kotlin.comparisons.ComparisonsKt;

public final class DateComparator implements Comparator<Date> {
   @Override
   public int compare(Date firstDate, Date secondDate) {
      return ComparisonsKt.compareValues(firstDate.getTime(), secondDate.getTime());
   }
}
