/*
 * Drives the attachment list screen. It holds the view and the job and visit ids given to setup,
 * and it turns user actions into use-case calls whose callbacks push results back to the view.
 * Lists arrive through loadAttachments, and refreshAttachmentList either shows the empty state or
 * shows the list and marks the attachments as seen. Adding photos, loading user info,
 * pull-to-refresh, resume and change notifications all end in that refresh. Adding files first
 * creates empty placeholder photos through addPhotos, then processes the real files against the
 * attachment id that comes back. setup must run before anything reads jobId or visitId, and
 * destroy drops the view, so late callbacks do nothing.
 */
package app.attachments.presenter;

import com.telmera.fsdapp.domain.attachments.model.DocumentDownloadData;
import com.telmera.fsdapp.domain.userInfo.model.UserInfo;
import com.telmera.fsdapp.ui.model.AttachmentClickUiModel;
import com.telmera.fsdapp.ui.model.AttachmentUiModel;

import app.attachments.AttachmentListListener;
import app.attachments.DocumentsView;
import contracts.AttachmentsView;

import usecase.UseCase;

import errors.ServiceUnavailableException;

import mb.FileNameResolver;

import interaction.SaveInteractionWithFabUseCase;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.logging.Logger;

import app.common.PermissionResult;

import userinfo.GetUserInfoUseCase;

import app.attachments.usecases.AddPhotosUseCase;
import app.attachments.usecases.DownloadDocumentUseCase;
import usecases.LoadAttachmentsUseCase;
import usecases.MarkAttachmentsAsSeenUseCase;
import usecases.ProcessPhotosUseCase;
import usecases.RefreshAttachmentsUseCase;

public final class AttachmentsPresenter implements DocumentsView {
   public static final Companion Companion = new Companion(null);
   /**
    * Null before setup and after destroy. Every use goes through a null check, so a callback that
    * arrives then has no visible effect.
    */
   public AttachmentsView view;
   /**
    * Set only through setup or setJobId. getJobId throws while it is still null.
    */
   public String jobId;
   /**
    * Set only through setup or setVisitId. getVisitId throws while it is still null, which affects
    * addPhotos and onRefresh.
    */
   public String visitId;
   public final RefreshAttachmentsUseCase refreshAttachmentsUseCase;
   public final GetUserInfoUseCase loadUserInfoUseCase;
   public final AddPhotosUseCase addPhotosUseCase;
   public final LoadAttachmentsUseCase loadAttachmentsUseCase;
   public final ProcessPhotosUseCase processPhotosUseCase;
   public final MarkAttachmentsAsSeenUseCase markAttachmentsAsSeenUseCase;
   public final DownloadDocumentUseCase downloadDocumentsUseCase;
   public final SaveInteractionWithFabUseCase saveInteractionWithFabUseCase;
   public final FileNameResolver fileUtils;
   /**
    * Stays -1 from the constructor until the loadUserInfo callback stores the real id. A list
    * shown before that is passed -1.
    */
   public int userId;

   public AttachmentsPresenter(RefreshAttachmentsUseCase refreshAttachmentsUseCase, GetUserInfoUseCase loadUserInfoUseCase,
         AddPhotosUseCase addPhotosUseCase, LoadAttachmentsUseCase loadAttachmentsUseCase,
         ProcessPhotosUseCase processPhotosUseCase, MarkAttachmentsAsSeenUseCase markAttachmentsAsSeenUseCase,
         DownloadDocumentUseCase downloadDocumentsUseCase, SaveInteractionWithFabUseCase saveInteractionWithFabUseCase,
         FileNameResolver fileUtils) {
      Intrinsics.checkNotNullParameter(refreshAttachmentsUseCase, "refreshAttachmentsUseCase");
      Intrinsics.checkNotNullParameter(loadUserInfoUseCase, "loadUserInfoUseCase");
      Intrinsics.checkNotNullParameter(addPhotosUseCase, "addPhotosUseCase");
      Intrinsics.checkNotNullParameter(loadAttachmentsUseCase, "loadAttachmentsUseCase");
      Intrinsics.checkNotNullParameter(processPhotosUseCase, "processPhotosUseCase");
      Intrinsics.checkNotNullParameter(markAttachmentsAsSeenUseCase, "markAttachmentsAsSeenUseCase");
      Intrinsics.checkNotNullParameter(downloadDocumentsUseCase, "downloadDocumentsUseCase");
      Intrinsics.checkNotNullParameter(saveInteractionWithFabUseCase, "saveInteractionWithFabUseCase");
      Intrinsics.checkNotNullParameter(fileUtils, "fileUtils");
      this.refreshAttachmentsUseCase = refreshAttachmentsUseCase;
      this.loadUserInfoUseCase = loadUserInfoUseCase;
      this.addPhotosUseCase = addPhotosUseCase;
      this.loadAttachmentsUseCase = loadAttachmentsUseCase;
      this.processPhotosUseCase = processPhotosUseCase;
      this.markAttachmentsAsSeenUseCase = markAttachmentsAsSeenUseCase;
      this.downloadDocumentsUseCase = downloadDocumentsUseCase;
      this.saveInteractionWithFabUseCase = saveInteractionWithFabUseCase;
      this.fileUtils = fileUtils;
      this.userId = -1;
   }

   /**
    * Maps a failure to one view message. UnknownHostException is itself an IOException, so it must
    * be tested before the IOException branch, or it would show the generic network error. An
    * exception of none of the three kinds, or any exception while no view is attached, shows
    * nothing.
    */
   public final void handleError(Exception exception) {
      AttachmentsView currentView = this.view;
      if (currentView != null) {
         if (exception instanceof UnknownHostException) {
            currentView.showNoConnectionError();
         } else if (exception instanceof ServiceUnavailableException) {
            currentView.showServiceUnavailableError();
         } else if (exception instanceof IOException) {
            currentView.showNetworkError();
         }
      }
   }

   /**
    * Reserves one placeholder photo per file. Once addPhotos reports the attachment id, it runs
    * processPhotos for the whole list against that id. Example: 3 files give 3 empty placeholder
    * entries, then one processPhotos call carrying all 3 files and the returned id.
    */
   public final void processFiles(List<ProcessPhotosUseCase.PhotoFile> filesList) {
      Intrinsics.checkNotNullParameter(filesList, "filesList");
      final class ProcessFilesCallback extends Lambda implements Function1 {
         @Override
         public Object invoke(Object value) {
            invoke((String) value);
            return Unit.INSTANCE;
         }

         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            AttachmentsPresenter.this.processPhotos(filesList, it);
         }

         public ProcessFilesCallback() {
            super(1);
         }
      }
      this.addPlaceholderPhotos(new ProcessFilesCallback(), filesList.size());
   }

   /**
    * Reads visitId, so setup must already have run. The uris go to the use case together with the
    * visit id.
    */
   public final void addPhotos(List<String> uris, Function1<? super String, Unit> callback) {
      Intrinsics.checkNotNullParameter(uris, "uris");
      Intrinsics.checkNotNullParameter(callback, "callback");
      AddPhotosUseCase.Params params = new AddPhotosUseCase.Params(this.getVisitId(), uris);
      final class PhotosAddedCallback extends Lambda implements Function1 {
         @Override
         public Object invoke(Object value) {
            invoke((String) value);
            return Unit.INSTANCE;
         }

         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The list reload is started before the caller's callback runs, so the placeholders
            // can appear before processing of the real files begins.
            AttachmentsPresenter.this.refreshAttachmentList();
            callback.invoke(it);
         }

         public PhotosAddedCallback() {
            super(1);
         }
      }
      // No error callback is given, so a failed add never reaches PhotosAddedCallback. Neither the
      // refresh nor the caller's callback runs in that case.
      UseCase.execute$default(this.addPhotosUseCase, params, new PhotosAddedCallback(), null, 4, null);
   }

   @Override
   public void onAddClicked() {
      // The FAB interaction is recorded before the options are shown. It is recorded even when no
      // view is attached.
      this.saveInteractionWithFab();
      AttachmentsView currentView = this.view;
      if (currentView != null) {
         currentView.showAddAttachmentOptions();
      }
   }

   @Override
   public void onFilesSelected(List<String> uriList) {
      Intrinsics.checkNotNullParameter(uriList, "uriList");
      ArrayList<ProcessPhotosUseCase.PhotoFile> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uriList, 10));
      for (String uri : uriList) {
         // Each uri becomes a PhotoFile with an empty first field, the uri itself and a fresh name
         // from FileNameResolver.
         list.add(new ProcessPhotosUseCase.PhotoFile("", uri, this.fileUtils.createFileName()));
      }
      this.processFiles(list);
   }

   @Override
   public void setup(AttachmentsView view, String jobId, String visitId) {
      Intrinsics.checkNotNullParameter(jobId, "jobId");
      Intrinsics.checkNotNullParameter(visitId, "visitId");
      this.view = view;
      this.setJobId(jobId);
      this.setVisitId(visitId);
   }

   @Override
   public void onDownloadDocumentClicked(AttachmentClickUiModel.DownloadDocumentUiModel doc) {
      Intrinsics.checkNotNullParameter(doc, "doc");
      final class DownloadErrorCallback extends Lambda implements Function1 {
         public DownloadErrorCallback() {
            super(1);
         }

         public final void accept(Exception exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            AttachmentsPresenter.access$handleError(AttachmentsPresenter.this, exception);
         }

         @Override
         public Object invoke(Object value) {
            accept((Exception) value);
            return Unit.INSTANCE;
         }
      }
      this.downloadDocumentsUseCase.execute(new DocumentDownloadData(doc.getJobId(), doc.getAttachmentId(), doc.getDocId(),
            doc.getDocUrl(), doc.getFileName()), new DownloadDocumentCallback(doc), new DownloadErrorCallback());
   }

   @Override
   public void onCameraPermissionResult(PermissionResult cameraPermissionState) {
      Intrinsics.checkNotNullParameter(cameraPermissionState, "cameraPermissionState");
      // Normalising first means any state other than GRANTED or DENIED_NEVER_ASK_AGAIN arrives as
      // DENIED, so the default branch handles only the never-ask-again case.
      PermissionResult state = this.resolveCameraPermission(cameraPermissionState);
      switch (state) {
         case GRANTED: {
            AttachmentsView currentView = this.view;
            if (currentView != null) {
               currentView.openCamera();
            }
            break;
         }
         case DENIED: {
            AttachmentsView currentView = this.view;
            if (currentView != null) {
               currentView.showCameraPermissionDenied();
            }
            break;
         }
         default: {
            AttachmentsView currentView = this.view;
            if (currentView != null) {
               currentView.showCameraPermissionPermanentlyDenied();
            }
            break;
         }
      }
   }

   // 4322 continues with the gallery, 4323 with the camera
   @Override
   public void onPermissionRequestResult(int requestCode) {
      if (requestCode != 4322) {
         if (requestCode != 4323) {
            // Any other code is only logged, and the view is left untouched.
            Logger.Companion.log("AttachmentsPresenter", "Unknown permission request code");
         } else {
            AttachmentsView currentView = this.view;
            if (currentView != null) {
               currentView.openCamera();
            }
         }
      } else {
         AttachmentsView currentView = this.view;
         if (currentView != null) {
            currentView.openGallery();
         }
      }
   }

   @Override
   public void onStoragePermissionResult(PermissionResult permissionState) {
      Intrinsics.checkNotNullParameter(permissionState, "permissionState");
      // Unlike the camera path, this state is not normalised. Any value other than GRANTED or
      // DENIED leads to the permanently-denied message.
      switch (permissionState) {
         case GRANTED: {
            AttachmentsView currentView = this.view;
            if (currentView != null) {
               currentView.openGallery();
            }
            break;
         }
         case DENIED: {
            AttachmentsView currentView = this.view;
            if (currentView != null) {
               currentView.showStoragePermissionDenied();
            }
            break;
         }
         default: {
            AttachmentsView currentView = this.view;
            if (currentView != null) {
               currentView.showStoragePermissionPermanentlyDenied();
            }
            break;
         }
      }
   }

   // Adds `count` empty photo entries and passes the resulting attachment id on
   public final void addPlaceholderPhotos(Function1<? super String, Unit> callback, int count) {
      // A count of 0 still calls addPhotos, with an empty list.
      ArrayList<String> list = new ArrayList<>(count);
      for (int index = 0; index < count; index++) {
         list.add("");
      }
      // StringCallback rejects a null id before the caller's callback sees it.
      this.addPhotos(list, new StringCallback(callback));
   }

   // Anything other than granted or never-ask-again counts as denied
   public final PermissionResult resolveCameraPermission(PermissionResult cameraPermissionState) {
      Intrinsics.checkNotNullParameter(cameraPermissionState, "cameraPermissionState");
      PermissionResult granted = PermissionResult.GRANTED;
      if (cameraPermissionState == granted) {
         return granted;
      }
      PermissionResult neverAskAgain = PermissionResult.DENIED_NEVER_ASK_AGAIN;
      if (cameraPermissionState == neverAskAgain) {
         return neverAskAgain;
      }
      return PermissionResult.DENIED;
   }

   /**
    * Static entry points through which the local callback classes reach handleError and
    * markAttachmentsAsSeen.
    */
   public static final void access$handleError(AttachmentsPresenter presenter, Exception exception) {
      presenter.handleError(exception);
   }

   public static final void access$markAttachmentsAsSeen(AttachmentsPresenter presenter) {
      presenter.markAttachmentsAsSeen();
   }

   public static void addPlaceholderPhotos$default(AttachmentsPresenter presenter, Function1 callback, int count, int mask, Object marker) {
      // Bit 2 of mask means no count was supplied, so 1 is used instead. onPhotoCaptured passes
      // mask 2 with count 0, which becomes a single placeholder.
      presenter.addPlaceholderPhotos(callback, (mask & 2) != 0 ? 1 : count);
   }

   public final AttachmentsView getView() {
      return this.view;
   }

   public final String getVisitId() {
      // When setup has not run, this throws an uninitialized-property exception, so the return
      // null after it is never reached.
      String currentVisitId = this.visitId;
      if (currentVisitId != null) {
         return currentVisitId;
      }
      Intrinsics.throwUninitializedPropertyAccessException("visitId");
      return null;
   }

   public final void markAttachmentsAsSeen() {
      // Passes only the job id, with neither a success nor an error callback, so the view learns
      // nothing about the outcome.
      UseCase.execute$default(this.markAttachmentsAsSeenUseCase, this.getJobId(), null, null, 6, null);
   }

   public final void processPhotos(List<ProcessPhotosUseCase.PhotoFile> filesList, String attachmentId) {
      Intrinsics.checkNotNullParameter(filesList, "filesList");
      Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
      // The files and the attachment id travel together as one Pair parameter. No callbacks are
      // given, so the list is not refreshed from here when processing ends.
      UseCase.execute$default(this.processPhotosUseCase, new Pair<>(filesList, attachmentId), null, null, 6, null);
   }

   public final void saveInteractionWithFab() {
      UseCase.execute$default(this.saveInteractionWithFabUseCase, Unit.INSTANCE, null, null, 6, null);
   }

   public final void setUserId(int userId) {
      this.userId = userId;
   }

   public final void setJobId(String jobId) {
      Intrinsics.checkNotNullParameter(jobId, "<set-?>");
      this.jobId = jobId;
   }

   public final void setVisitId(String visitId) {
      Intrinsics.checkNotNullParameter(visitId, "<set-?>");
      this.visitId = visitId;
   }

   @Override
   public void destroy() {
      this.view = null;
   }

   @Override
   public void onStart() {
      // User info is loaded first, so the refresh it triggers carries the real user id.
      this.loadUserInfo();
   }

   @Override
   public void onCloseClicked() {
      AttachmentsView currentView = this.view;
      if (currentView != null) {
         currentView.close();
      }
   }

   @Override
   public void onResume() {
      // Unlike onStart, this reloads without fetching user info. It uses whatever userId is
      // stored, which is -1 until the first user-info load completes.
      this.refreshAttachmentList();
   }

   @Override
   public void onAttachmentsChanged() {
      this.refreshAttachmentList();
   }

   @Override
   public void onPhotoCaptured(String filePath) {
      Intrinsics.checkNotNullParameter(filePath, "filePath");
      final class CapturedPhotoCallback extends Lambda implements Function1 {
         @Override
         public Object invoke(Object value) {
            invoke((String) value);
            return Unit.INSTANCE;
         }

         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // A captured photo becomes a PhotoFile built from the file path alone, with its other
            // two fields left to their defaults. It is processed against the id of a single
            // placeholder.
            AttachmentsPresenter.this.processPhotos(CollectionsKt.listOf(new ProcessPhotosUseCase.PhotoFile(filePath, null, null, 6, null)), it);
         }

         public CapturedPhotoCallback() {
            super(1);
         }
      }
      addPlaceholderPhotos$default(this, new CapturedPhotoCallback(), 0, 2, null);
   }

   @Override
   public void onRefresh() {
      // Both callbacks hide the refresh indicator, but only success reloads the list. A failed
      // refresh is not passed to handleError, so no error message appears.
      final class RefreshSuccessCallback extends Lambda implements Function1 {
         public final void accept(Unit it) {
            Intrinsics.checkNotNullParameter(it, "it");
            AttachmentsView currentView = AttachmentsPresenter.this.getView();
            if (currentView != null) {
               currentView.hideRefreshing();
            }
            AttachmentsPresenter.this.refreshAttachmentList();
         }

         public RefreshSuccessCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            accept((Unit) value);
            return Unit.INSTANCE;
         }
      }
      final class RefreshErrorCallback extends Lambda implements Function1 {
         public RefreshErrorCallback() {
            super(1);
         }

         public final void accept(Exception it) {
            Intrinsics.checkNotNullParameter(it, "it");
            AttachmentsView currentView = AttachmentsPresenter.this.getView();
            if (currentView != null) {
               currentView.hideRefreshing();
            }
         }

         @Override
         public Object invoke(Object value) {
            accept((Exception) value);
            return Unit.INSTANCE;
         }
      }
      // The refresh is keyed by visitId, while the list load that follows uses jobId, so both must
      // have been set by setup.
      this.refreshAttachmentsUseCase.execute(this.getVisitId(), new RefreshSuccessCallback(), new RefreshErrorCallback());
   }

   @Override
   public void onInfoClicked() {
      AttachmentsView currentView = this.view;
      if (currentView != null) {
         currentView.showInfo();
      }
   }

   @Override
   public void onReturnFromViewer() {
      this.refreshAttachmentList();
   }

   /**
    * The callback always receives a list: mapped UI models on success, and an empty list on
    * failure through ErrorFallbackCallback.
    */
   public final void loadAttachments(Function1<? super List<AttachmentUiModel>, Unit> callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.loadAttachmentsUseCase.execute(this.getJobId(), new AttachmentListCallback(callback), new ErrorFallbackCallback(callback));
   }

   public final void refreshAttachmentList() {
      final class AttachmentsLoadedCallback extends Lambda implements Function1 {
         public final void accept(List<AttachmentUiModel> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Load failures arrive as an empty list, so an error shows the empty state rather than
            // an error message.
            if (it.isEmpty()) {
               AttachmentsView currentView = AttachmentsPresenter.this.getView();
               if (currentView != null) {
                  currentView.showEmptyState();
               }
            } else {
               AttachmentsView currentView = AttachmentsPresenter.this.getView();
               if (currentView != null) {
                  currentView.hideEmptyState();
               }
               AttachmentsView listView = AttachmentsPresenter.this.getView();
               if (listView != null) {
                  // The stored userId is passed along with the list.
                  listView.showAttachments(it, AttachmentsPresenter.this.getUserId());
               }
               // Attachments are marked as seen only when at least one was loaded, and this
               // happens even when no view is attached.
               AttachmentsPresenter.access$markAttachmentsAsSeen(AttachmentsPresenter.this);
            }
         }

         public AttachmentsLoadedCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            accept((List) value);
            return Unit.INSTANCE;
         }
      }
      this.loadAttachments(new AttachmentsLoadedCallback());
   }

   public final int getUserId() {
      return this.userId;
   }

   public final String getJobId() {
      String currentJobId = this.jobId;
      if (currentJobId != null) {
         return currentJobId;
      }
      Intrinsics.throwUninitializedPropertyAccessException("jobId");
      return null;
   }

   public final void loadUserInfo() {
      final class UserInfoCallback extends Lambda implements Function1 {
         public final void accept(UserInfo info) {
            AttachmentsPresenter presenter = AttachmentsPresenter.this;
            // A null UserInfo makes checkNotNull throw, so userId keeps its old value and no
            // refresh follows.
            Intrinsics.checkNotNull(info);
            presenter.setUserId(info.getId());
            // The reload comes after the id is stored, so showAttachments gets the user's id.
            AttachmentsPresenter.this.refreshAttachmentList();
         }

         public UserInfoCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            accept((UserInfo) value);
            return Unit.INSTANCE;
         }
      }
      UseCase.execute$default(this.loadUserInfoUseCase, Unit.INSTANCE, new UserInfoCallback(), null, 4, null);
   }

   @Override
   public void onAddNoteClicked() {
      AttachmentsView currentView = this.view;
      if (currentView != null) {
         currentView.openAddNote();
      }
   }

   @Override
   public void onAddSignatureClicked() {
      AttachmentsView currentView = this.view;
      if (currentView != null) {
         currentView.openAddSignature();
      }
   }

   // The names the attachment list screen calls, as DocumentsView declares them.

   @Override
   public void showDocument(AttachmentListListener listener, String jobId, String visitId) {
      // The listener is stored as the view, and both ids must be non-null, as setup requires.
      this.setup(listener, jobId, visitId);
   }

   @Override
   public void hideLoading() {
      this.onStart();
   }

   @Override
   public void showLoading() {
      this.onAddClicked();
   }

   @Override
   public void onAttachmentClick(PermissionResult cameraPermissionState) {
      this.onCameraPermissionResult(cameraPermissionState);
   }

   @Override
   public void onAttachmentSelected(PermissionResult permissionState) {
      this.onStoragePermissionResult(permissionState);
   }

   @Override
   public void onPageChanged(int requestCode) {
      this.onPermissionRequestResult(requestCode);
   }

   @Override
   public void showDocuments(List<String> uriList) {
      this.onFilesSelected(uriList);
   }

   @Override
   public void showError(String filePath) {
      this.onPhotoCaptured(filePath);
   }

   @Override
   public void onDownloadDocument(AttachmentClickUiModel.DownloadDocumentUiModel doc) {
      this.onDownloadDocumentClicked(doc);
   }

   @Override
   public void onRetry() {
      this.onAddNoteClicked();
   }

   @Override
   public void onBack() {
      this.onAddSignatureClicked();
   }

   @Override
   public void onNoteAdded() {
      this.onAttachmentsChanged();
   }

   @Override
   public void onOpen() {
      this.onAttachmentsChanged();
   }

   @Override
   public void onClose() {
      this.onAttachmentsChanged();
   }

   @Override
   public void onShare() {
      this.onInfoClicked();
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
