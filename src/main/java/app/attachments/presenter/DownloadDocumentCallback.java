/*
 * Success handler for a document download. It keeps the clicked document, and when the use case
 * reports completion with Unit, it logs that document's doc id under the AttachmentsPresenter tag.
 * Nothing is shown on the view, and failures go through a separate callback.
 */
package app.attachments.presenter;

import com.telmera.fsdapp.ui.model.AttachmentClickUiModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.logging.Logger;

public final class DownloadDocumentCallback extends Lambda implements Function1 {
   public final AttachmentClickUiModel.DownloadDocumentUiModel document;

   public DownloadDocumentCallback(AttachmentClickUiModel.DownloadDocumentUiModel document) {
      super(1);
      this.document = document;
   }

   public final void accept(Unit it) {
      // A null result is rejected with an exception before anything is logged.
      Intrinsics.checkNotNullParameter(it, "it");
      Logger.Companion.log("AttachmentsPresenter", "Download " + this.document.getDocId() + " downloaded");
   }

   @Override
   public Object invoke(Object value) {
      this.accept((Unit) value);
      return Unit.INSTANCE;
   }
}
