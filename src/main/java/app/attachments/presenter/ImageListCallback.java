/*
 * Turns a loaded attachment into the list of images to page through by asking its
 * ImageViewerPresenter owner, then hands that list to the wrapped callback. The owner's image type
 * at the moment the attachment arrives decides whether photos or the signature are returned.
 */
package app.attachments.presenter;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Image;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageListCallback extends Lambda implements Function1 {
   public final Function1<List<? extends Image>, Unit> callback;
   /**
    * Needed because the choice between photos and signature is made in the presenter, from state
    * it holds.
    */
   public final ImageViewerPresenter owner;

   public final void accept(Attachment attachment) {
      // A null attachment is rejected with an exception before the owner is asked.
      Intrinsics.checkNotNullParameter(attachment, "it");
      this.callback.invoke(ImageViewerPresenter.access$imagesForAttachment(this.owner, attachment));
   }

   public ImageListCallback(Function1<? super List<? extends Image>, Unit> function1, ImageViewerPresenter owner) {
      super(1);
      this.callback = (Function1<List<? extends Image>, Unit>) (Function1) function1;
      this.owner = owner;
   }

   @Override
   public Object invoke(Object value) {
      this.accept((Attachment) value);
      return Unit.INSTANCE;
   }
}
