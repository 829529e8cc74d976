/*
 * Orders PhotoUiModel by getOrder ascending; compareValues places null before any value.
 */
package app.attachments5;

import com.telmera.fsdapp.ui.model.PhotoUiModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PhotoOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object other) {
        return ComparisonsKt.compareValues(((PhotoUiModel) obj).getOrder(), ((PhotoUiModel) other).getOrder());
    }
}
