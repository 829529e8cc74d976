/*
 * Failure handler that turns any error from loading attachments into an empty list for the wrapped
 * list callback, and discards the exception. Because it is paired with AttachmentListCallback in
 * AttachmentsPresenter.loadAttachments, a failed load is shown as the empty state.
 */
package app.attachments.presenter;

import com.telmera.fsdapp.ui.model.AttachmentUiModel;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorFallbackCallback extends Lambda implements Function1 {
   public final Function1<List<AttachmentUiModel>, Unit> callback;

   public ErrorFallbackCallback(Function1<? super List<AttachmentUiModel>, Unit> function1) {
      super(1);
      this.callback = (Function1<List<AttachmentUiModel>, Unit>) (Function1) function1;
   }

   public final void invoke(Exception exception) {
      // The exception must be non-null, even though its content is never used.
      Intrinsics.checkNotNullParameter(exception, "it");
      this.callback.invoke(CollectionsKt.emptyList());
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Exception) value);
      return Unit.INSTANCE;
   }
}
