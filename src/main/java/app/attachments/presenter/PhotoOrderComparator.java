/*
 * Orders photos by their order value using Kotlin's compareValues, which places a null order
 * before any non-null one. ImageViewerPresenter uses it to sort a photo attachment's pages.
 */
package app.attachments.presenter;

import com.telmera.fsdapp.domain.attachments.model.Photo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PhotoOrderComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      // Any element that is not a Photo fails at the cast.
      return ComparisonsKt.compareValues(((Photo) first).getOrder(), ((Photo) second).getOrder());
   }
}
