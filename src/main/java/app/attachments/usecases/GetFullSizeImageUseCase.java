/*
 * Provides the full-size file of a photo or signature image, creating the file the first time it
 * is requested. execute checks storage by job id, image id and FULL_SIZE, and saves the image when
 * that file is absent. It then returns a File for the image's full-size path.
 */
package app.attachments.usecases;

import com.telmera.fsdapp.domain.attachments.model.Image;

import java.io.File;

import usecase.UseCase;
import app.common2.FileStorage;
import kotlin.jvm.internal.Intrinsics;

public final class GetFullSizeImageUseCase extends UseCase<File, GetFullSizeImageUseCase.Params> {
   public final FileStorage imageUtils;

   public GetFullSizeImageUseCase(FileStorage imageUtils) {
      super();
      Intrinsics.checkNotNullParameter(imageUtils, "imageUtils");
      this.imageUtils = imageUtils;
   }

   @Override
   public File execute(GetFullSizeImageUseCase.Params params) {
      Intrinsics.checkNotNullParameter(params, "params");
      FileStorage storage = this.imageUtils;
      String jobId = params.getJobId();
      String imageId = params.getImage().getId();
      FileStorage.ImageSize size = FileStorage.ImageSize.FULL_SIZE;
      // A missing full-size file is saved first; either way the image's file is returned.
      if (!storage.fileExists(jobId, imageId, size)) {
         this.imageUtils.saveImage(params.getJobId(), params.getImage(), size);
      }
      // The File is built from the path stored on the image object, not from anything saveImage
      // returns, and its existence is not checked again here.
      return new File(params.getImage().getFullsizePath());
   }

   /**
    * Request holder for the job id that keys the storage and the image to fetch. Equality compares
    * both fields, relying on the image's own equals.
    */
   public static final class Params {
      public final String jobId;
      public final Image image;

      public Params(String jobId, Image image) {
         super();
         Intrinsics.checkNotNullParameter(jobId, "jobId");
         Intrinsics.checkNotNullParameter(image, "image");
         this.jobId = jobId;
         this.image = image;
      }

      public final Image getImage() {
         return this.image;
      }

      public final String getJobId() {
         return this.jobId;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof GetFullSizeImageUseCase.Params)) {
            return false;
         } else {
            GetFullSizeImageUseCase.Params that = (GetFullSizeImageUseCase.Params)other;
            if (!Intrinsics.areEqual(this.jobId, that.jobId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.image, that.image)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         // Combines both fields with the usual factor 31, matching equals.
         return this.jobId.hashCode() * 31 + this.image.hashCode();
      }

      @Override
      public String toString() {
         return "Params(jobId=" + this.jobId + ", image=" + this.image + ")";
      }
   }
}
