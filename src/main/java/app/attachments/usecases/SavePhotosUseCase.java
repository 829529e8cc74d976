/*
 * Forwards a batch of photo entries for a job to the document batch callback. The argument is a
 * Kotlin Pair whose first part is the list of Params and whose second is the job id; both go to
 * addDocuments in a single call.
 */
package app.attachments.usecases;

import usecases.ProcessPhotosUseCase;
import java.util.List;

import usecase.UseCase;
import attachments.handlers.DocumentBatchCallback;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SavePhotosUseCase extends ProcessPhotosUseCase {
   public final DocumentBatchCallback photoProcessingService;

   public SavePhotosUseCase(DocumentBatchCallback photoProcessingService) {
      super();
      Intrinsics.checkNotNullParameter(photoProcessingService, "photoProcessingService");
      this.photoProcessingService = photoProcessingService;
   }

   @Override
   public Object execute(Object params) {
      this.execute((Pair)params);
      return Unit.INSTANCE;
   }

   public void execute(Pair<? extends List<SavePhotosUseCase.Params>, String> params) {
      Intrinsics.checkNotNullParameter(params, "params");
      List<SavePhotosUseCase.Params> photos = params.component1();
      String jobId = params.component2();
      this.photoProcessingService.addDocuments(photos, jobId);
   }

   /**
    * A plain holder that keeps Object's identity equality, so two entries with the same fields are
    * still unequal.
    */
   public static class Params {
      public final String filePath;
      public final String label;
      public final String extra;

      /**
       * Only filePath must be non-null; label and extra may be null.
       */
      public Params(String filePath, String label, String extra) {
         super();
         Intrinsics.checkNotNullParameter(filePath, "filePath");
         this.filePath = filePath;
         this.label = label;
         this.extra = extra;
      }

      // bits 2 and 4 of the mask replace label and extra with null
      public Params(String filePath, String label, String extra, int defaults, DefaultConstructorMarker marker) {
         // For example, mask 6 sets both bits and gives (filePath, null, null), while mask 2
         // clears only the label and keeps extra. Other bits are ignored, and the marker argument
         // is unused.
         this(filePath, (defaults & 2) != 0 ? null : label, (defaults & 4) != 0 ? null : extra);
      }

      public final String getExtra() {
         return this.extra;
      }

      public final String getFilePath() {
         return this.filePath;
      }

      public final String getLabel() {
         return this.label;
      }
   }
}
