/*
 * Guards attachment loads in ImageViewerPresenter. A null result is dropped silently, and only a
 * real attachment reaches the wrapped callback. This lets the wrapped callbacks require a non-null
 * argument, with no error path for a missing attachment.
 */
package app.attachments.presenter;

import com.telmera.fsdapp.domain.attachments.model.Attachment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullableAttachmentCallback extends Lambda implements Function1 {
   public final Function1<Attachment, Unit> callback;

   public NullableAttachmentCallback(Function1<? super Attachment, Unit> function1) {
      super(1);
      this.callback = (Function1<Attachment, Unit>) function1;
   }

   public final void accept(Attachment attachment) {
      if (attachment == null) {
         return;
      }
      this.callback.invoke(attachment);
   }

   @Override
   public Object invoke(Object value) {
      this.accept((Attachment) value);
      return Unit.INSTANCE;
   }
}
