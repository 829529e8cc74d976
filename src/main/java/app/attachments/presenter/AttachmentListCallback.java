/*
 * Adapts a success callback for loading attachments. It converts the domain Attachment list into
 * UI models through AttachmentMapper and hands them to the wrapped function.
 * AttachmentsPresenter.loadAttachments pairs it with ErrorFallbackCallback, so the wrapped
 * function receives a list whether the load succeeds or fails.
 */
package app.attachments.presenter;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.ui.model.AttachmentUiModel;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import mappers.AttachmentMapper;

public final class AttachmentListCallback extends Lambda implements Function1 {
   public final Function1<List<AttachmentUiModel>, Unit> callback;

   public AttachmentListCallback(Function1<? super List<AttachmentUiModel>, Unit> function1) {
      super(1);
      this.callback = (Function1<List<AttachmentUiModel>, Unit>) (Function1) function1;
   }

   public final void invoke(List<Attachment> attachments) {
      // A null list is rejected here with an exception, so the mapper and the wrapped callback
      // never see null.
      Intrinsics.checkNotNullParameter(attachments, "it");
      this.callback.invoke(AttachmentMapper.toAttachmentUiModels(attachments));
   }

   @Override
   public Object invoke(Object value) {
      // This is the untyped entry point used when the object is called as a plain Function1. An
      // argument that is not a List fails at the cast.
      this.invoke((List) value);
      return Unit.INSTANCE;
   }
}
