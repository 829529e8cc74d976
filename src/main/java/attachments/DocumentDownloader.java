/*
 * Downloads a document through the API client, saves it to file storage and reports the outcome as
 * a local broadcast. queueDownload runs the request on the calling thread, writes the body through
 * FileStorage and broadcasts a success or failure action with the document id before rethrowing
 * any exception it caught. isDownloaded looks at the OkHttp dispatcher for a running or queued
 * call to the URL rather than at stored files.
 */
package attachments;

import android.content.Intent;

import app.network2.FsdApiProvider;
import app.platform.IntentHelper;

import attachments.handlers.AttachmentDownloader;

import com.telmera.fsdapp.domain.attachments.model.DocumentDownloadData;

import retrofit2.Response;

import java.io.InputStream;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import util.media.ReceiverRegistrar;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.files.FileStorage;

public final class DocumentDownloader implements AttachmentDownloader {
    /**
     * The companion has no members and holds no state.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final FsdApiProvider apiProvider;
    public final Dispatcher dispatcher;
    public final FileStorage fileIO;
    public final ReceiverRegistrar localBroadcastUtil;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public DocumentDownloader(FsdApiProvider apiProvider, Dispatcher dispatcher, ReceiverRegistrar localBroadcastUtil, FileStorage fileIO) {
        Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(localBroadcastUtil, "localBroadcastUtil");
        Intrinsics.checkNotNullParameter(fileIO, "fileIO");
        this.apiProvider = apiProvider;
        this.dispatcher = dispatcher;
        this.localBroadcastUtil = localBroadcastUtil;
        this.fileIO = fileIO;
    }

    @Override
    public void queueDownload(DocumentDownloadData document) {
        Intrinsics.checkNotNullParameter(document, "document");
        // Stays false unless the response is successful, has a body, and the stream write reports
        // success.
        boolean wasSuccessful = false;
        Exception localException = null;
        try {
            // execute() blocks the calling thread until the response or an I/O error arrives.
            Response<ResponseBody> response = this.apiProvider.getApi().getDynamicUrl(document.getDocumentUrl()).execute();
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                InputStream stream = responseBody == null ? null : responseBody.byteStream();
                if (stream != null) {
                    wasSuccessful = saveStream(stream, document);
                }
            }
        } catch (Exception exception) {
            localException = exception;
        }
        // The result is broadcast even when an exception was caught, so listeners always hear an
        // outcome; the failure action goes out first, then the exception is rethrown.
        broadcastDownloadResult(document.getDocumentId(), resultStatus(wasSuccessful));
        if (localException != null) {
            // The original exception is rethrown unchanged, checked or not; the throw keyword only
            // lets the compiler see the method ends here.
            throw sneakyThrow(localException);
        }
    }

    @Override
    public boolean isDownloaded(String documentUrl) {
        Intrinsics.checkNotNullParameter(documentUrl, "documentUrl");
        // Running and queued calls are joined; with one running call to URL a and one queued to b
        // the list is [a, b].
        Iterable<Call> runningAndQueuedCalls = CollectionsKt.plus(this.dispatcher.runningCalls(), this.dispatcher.queuedCalls());
        ArrayList<String> urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(runningAndQueuedCalls, 10));
        for (Call call : runningAndQueuedCalls) {
            urls.add(call.request().url().toString());
        }
        // An exact string match against each request URL as OkHttp renders it.
        return urls.contains(documentUrl);
    }

    public final String resultStatus(boolean wasSuccessful) {
        return wasSuccessful ? "document_download_success" : "document_download_failed";
    }

    public final void broadcastDownloadResult(String documentId, String action) {
        ReceiverRegistrar receiverRegistrar = this.localBroadcastUtil;
        Intent intent = IntentHelper.createActionIntent(action);
        intent.putExtra("DOCUMENT_ID", documentId);
        receiverRegistrar.dispatchIntent(intent);
    }

    public final boolean saveStream(InputStream stream, DocumentDownloadData document) {
        // The file is placed by job id, attachment id and file name; the result is whatever
        // writeStream returns.
        return this.fileIO.writeStream(stream, this.fileIO.createFile(document.getJobId(), document.getAttachmentId(), document.getFilename()));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
