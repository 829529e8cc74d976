/*
 * Orders AttachmentUiModel by createdWhen in descending order by passing the arguments in reverse;
 * null values sort last.
 */
package app.attachments5;

import com.telmera.fsdapp.ui.model.AttachmentUiModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CreatedWhenComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object other) {
        return ComparisonsKt.compareValues(((AttachmentUiModel) other).getCreatedWhen(), ((AttachmentUiModel) obj).getCreatedWhen());
    }
}
