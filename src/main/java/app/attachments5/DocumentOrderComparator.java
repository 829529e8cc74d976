/*
 * Orders DocumentUiModel by getOrder ascending; compareValues places null before any value.
 */
package app.attachments5;

import com.telmera.fsdapp.ui.model.DocumentUiModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DocumentOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object other) {
        return ComparisonsKt.compareValues(((DocumentUiModel) obj).getOrder(), ((DocumentUiModel) other).getOrder());
    }
}
