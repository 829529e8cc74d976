/*
 * Sorts attachments by creation time, with the later time first, by passing the second element
 * before the first to Kotlin's compareValues.
 */
package app.attachments.usecases;

import com.telmera.fsdapp.domain.attachments.model.Attachment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// orders attachments newest first
public final class CreatedWhenComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((Attachment)second).getCreatedWhen(), ((Attachment)first).getCreatedWhen());
   }
}
