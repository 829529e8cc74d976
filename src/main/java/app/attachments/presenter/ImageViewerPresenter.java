/*
 * Backs an image pager for one attachment. openImage stores the view, the attachment id and
 * whether that attachment's images are photos or a signature, and each later request reloads the
 * attachment by that id. observeImages turns the loaded attachment into the ordered image list.
 * loadImage uses its job id to fetch a full-size file, and setMaxSize checks whether it holds an
 * image with a given local id. NullableAttachmentCallback drops a null result, so none of these
 * callbacks runs then. openImage must come first, because reading the id or type before it throws.
 */
package app.attachments.presenter;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Image;
import com.telmera.fsdapp.domain.attachments.model.Photo;
import com.telmera.fsdapp.domain.attachments.model.Signature;

import app.attachments.ImagePageListener;
import app.attachments.ImagePickerView;

import usecase.UseCase;

import java.io.File;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common2.FileStorage;

import app.attachments.usecases.GetAttachmentUseCase;
import app.attachments.usecases.GetFullSizeImageUseCase;

public final class ImageViewerPresenter implements ImagePickerView {
   /**
    * Set by openImage. getAttachmentId throws while it is still null.
    */
   public String attachmentId;
   /**
    * Selects between photo and signature handling in imagesForAttachment and hasImageWithLocalId.
    * getImageType throws while it is still null.
    */
   public FileStorage.ImageType imageType;
   public ImagePageListener view;
   public final GetAttachmentUseCase loadAttachmentUseCase;
   public final GetFullSizeImageUseCase loadFullImageUseCase;

   public ImageViewerPresenter(GetAttachmentUseCase loadAttachmentUseCase, GetFullSizeImageUseCase loadFullImageUseCase) {
      Intrinsics.checkNotNullParameter(loadAttachmentUseCase, "loadAttachmentUseCase");
      Intrinsics.checkNotNullParameter(loadFullImageUseCase, "loadFullImageUseCase");
      this.loadAttachmentUseCase = loadAttachmentUseCase;
      this.loadFullImageUseCase = loadFullImageUseCase;
   }

   /**
    * Only the success path is wired. With no error callback, a failed load calls nothing at all.
    */
   public final void loadAttachment(Function1<? super Attachment, Unit> callback) {
      UseCase.execute$default(this.loadAttachmentUseCase, this.getAttachmentId(), new NullableAttachmentCallback(callback), null, 4, null);
   }

   /**
    * Example: a PHOTO attachment with photos ordered 3, 1, 2 yields them as 1, 2, 3, while a
    * SIGNATURE attachment yields zero or one image. A type other than these two throws
    * NoWhenBranchMatchedException.
    */
   public final List<Image> imagesForAttachment(Attachment attachment) {
      FileStorage.ImageType type = this.getImageType();
      List<Image> images;
      switch (type) {
         case PHOTO:
            images = this.photoImages(attachment);
            break;
         case SIGNATURE:
            images = this.signatureImages(attachment);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }
      return images;
   }

   public final void loadFullImage(String jobId, Image image, Function1<? super File, Unit> callback) {
      GetFullSizeImageUseCase.Params params = new GetFullSizeImageUseCase.Params(jobId, image);
      // The callback is reached only through FileExistsCallback, so it runs only for an existing
      // regular file and never otherwise.
      UseCase.execute$default(this.loadFullImageUseCase, params, new FileExistsCallback(callback), null, 4, null);
   }

   /**
    * A null photo list gives an empty list rather than null. The sort is stable, so photos with
    * equal order keep their incoming order.
    */
   public final List<Image> photoImages(Attachment attachment) {
      List<Photo> photos = attachment.getPhotos();
      List images;
      if (photos != null) {
         images = CollectionsKt.sortedWith(photos, new PhotoOrderComparator<>());
         if (images != null) {
            return images;
         }
      }

      images = CollectionsKt.emptyList();
      return images;
   }

   /**
    * For photos, this is true as soon as one photo has the local id. For a signature, it is true
    * only when the signature exists and its local id matches. A null photo list or a null
    * signature counts as no match.
    */
   public final boolean hasImageWithLocalId(Attachment attachment, long localId) {
      FileStorage.ImageType type = this.getImageType();
      switch (type) {
         case PHOTO: {
            List<Photo> photos = attachment.getPhotos();
            if (photos == null) {
               return false;
            }
            for (Photo photo : photos) {
               if (photo.getLocalId() == localId) {
                  return true;
               }
            }
            return false;
         }
         case SIGNATURE: {
            Signature signature = attachment.getSignature();
            if (signature == null) {
               return false;
            }
            return signature.getLocalId() == localId;
         }
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Returns at most one element, so a signature is paged as a single image.
    */
   public final List<Image> signatureImages(Attachment attachment) {
      List images;
      if (attachment.getSignature() == null) {
         images = CollectionsKt.emptyList();
      } else {
         Signature signature = attachment.getSignature();
         Intrinsics.checkNotNull(signature);
         images = CollectionsKt.listOf(signature);
      }

      return images;
   }

   /**
    * Static entry points through which the callback classes reach the private logic of this
    * presenter.
    */
   public static final List access$imagesForAttachment(ImageViewerPresenter presenter, Attachment attachment) {
      return presenter.imagesForAttachment(attachment);
   }

   public static final void access$loadFullImage(ImageViewerPresenter presenter, String jobId, Image image, Function1 callback) {
      presenter.loadFullImage(jobId, image, callback);
   }

   public static final boolean access$hasImageWithLocalId(ImageViewerPresenter presenter, Attachment attachment, long localId) {
      return presenter.hasImageWithLocalId(attachment, localId);
   }

   @Override
   public void clear() {
      ImagePageListener currentView = this.view;
      if (currentView != null) {
         // Only forwards to the view's onNext. No attachment is loaded.
         currentView.onNext();
      }
   }

   @Override
   public void destroy() {
      // After this, callbacks that arrive late find no view and do nothing.
      this.view = null;
   }

   public final ImagePageListener getView() {
      return this.view;
   }

   @Override
   public void observeImages(Function1<? super List<? extends Image>, Unit> callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      // The image type is read when the attachment arrives, not now, so an openImage call in
      // between changes which images this callback returns.
      this.loadAttachment(new ImageListCallback(callback, this));
   }

   @Override
   public void onPageSelected(int index) {
      ImagePageListener currentView = this.view;
      if (currentView != null) {
         currentView.onPageChanged(index);
      }

   }

   /**
    * The view may be null, but the id and type are required.
    */
   @Override
   public void openImage(ImagePageListener view, String attachmentId, FileStorage.ImageType imageType) {
      Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
      Intrinsics.checkNotNullParameter(imageType, "imageType");
      this.view = view;
      this.setAttachmentId(attachmentId);
      this.setImageType(imageType);
   }

   @Override
   public void setMaxSize(long localId) {

      // Calls the view's onNext only when the freshly loaded attachment contains an image of the
      // current type with this local id. Otherwise nothing happens.
      final class CheckLocalIdCallback extends Lambda implements Function1 {
         /**
          * Copied into the callback because the load result arrives later.
          */
         final long localId;

         public final void accept(Attachment attachment) {
            Intrinsics.checkNotNullParameter(attachment, "it");
            if (ImageViewerPresenter.access$hasImageWithLocalId(ImageViewerPresenter.this, attachment, this.localId)) {
               ImagePageListener currentView = ImageViewerPresenter.this.getView();
               if (currentView != null) {
                  currentView.onNext();
               }
            }

         }

         @Override
         public Object invoke(Object value) {
            this.accept((Attachment) value);
            return Unit.INSTANCE;
         }

         CheckLocalIdCallback(long localId) {
            super(1);
            this.localId = localId;
         }
      }

      this.loadAttachment(new CheckLocalIdCallback(localId));
   }

   @Override
   public void loadImage(Image image, Function1<? super File, Unit> callback) {
      Intrinsics.checkNotNullParameter(image, "image");
      Intrinsics.checkNotNullParameter(callback, "callback");

      final class LoadFullImageCallback extends Lambda implements Function1 {
         final Function1<? super File, Unit> callback;
         final Image image;

         public final void accept(Attachment attachment) {
            Intrinsics.checkNotNullParameter(attachment, "it");
            // The job id comes from the loaded attachment, so the full-size request starts only
            // after that load succeeds.
            ImageViewerPresenter.access$loadFullImage(ImageViewerPresenter.this, attachment.getJobId(), this.image, this.callback);
         }

         @Override
         public Object invoke(Object value) {
            this.accept((Attachment) value);
            return Unit.INSTANCE;
         }

         LoadFullImageCallback(Image image, Function1<? super File, Unit> callback) {
            super(1);
            this.image = image;
            this.callback = callback;
         }
      }

      this.loadAttachment(new LoadFullImageCallback(image, callback));
   }

   public final String getAttachmentId() {
      String currentAttachmentId = this.attachmentId;
      if (currentAttachmentId != null) {
         return currentAttachmentId;
      }
      // Before openImage this throws an uninitialized-property exception, and the return null is
      // never reached.
      Intrinsics.throwUninitializedPropertyAccessException("attachmentId");
      return null;
   }

   public final FileStorage.ImageType getImageType() {
      FileStorage.ImageType currentImageType = this.imageType;
      if (currentImageType != null) {
         return currentImageType;
      }
      // Before openImage this throws an uninitialized-property exception, and the return null is
      // never reached.
      Intrinsics.throwUninitializedPropertyAccessException("imageType");
      return null;
   }

   public final void setAttachmentId(String attachmentId) {
      Intrinsics.checkNotNullParameter(attachmentId, "<set-?>");
      this.attachmentId = attachmentId;
   }

   public final void setImageType(FileStorage.ImageType imageType) {
      Intrinsics.checkNotNullParameter(imageType, "<set-?>");
      this.imageType = imageType;
   }
}
