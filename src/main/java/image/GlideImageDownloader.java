/*
 * Downloads an image URL with Glide as a bitmap and writes it to a given file, then announces
 * success with a local broadcast. download starts the asynchronous load into an ImageTarget. When
 * Glide delivers the bitmap, the target saves it through the shared ImageProcessor and calls back
 * into the outer instance to send the broadcast. A failed save deletes the file and logs instead
 * of broadcasting.
 */
package image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.logging.Logger;

import java.io.File;
import java.io.IOException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import util.media.ImageProcessor;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class GlideImageDownloader implements ImageDownloader {
  public final Context context;
  public final ImageProcessor bitmapUtils;
  private static final String TAG = "GlideImageDownloader";
  public static final Companion companion = new Companion();

  public GlideImageDownloader(
    Context context,
    ImageProcessor bitmapUtils
  ) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(bitmapUtils, "bitmapUtils");
    this.context = context;
    this.bitmapUtils = bitmapUtils;
  }

  @Override
  public void download(String url, File file) {
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(file, "file");
    Context applicationContext = context.getApplicationContext();
    // The application context ties the request to the application's lifetime rather than a
    // screen's, so closing a screen does not cancel the load; the result arrives later on the
    // target, not from this call.
    Glide.with(applicationContext)
      .asBitmap()
      .load(url)
      .into(new GlideImageDownloader.ImageTarget(file, Bitmap.CompressFormat.JPEG, 100));
  }

  /**
   * Non-static inner class so it can reach the outer bitmapUtils and broadcast method; format and
   * quality are fixed per target, JPEG at 100 from download.
   */
  public final class ImageTarget extends CustomTarget<Bitmap> {
    public final File outputFile;
    public final Bitmap.CompressFormat format;
    public final int quality;

    public ImageTarget(
      File outputFile,
      Bitmap.CompressFormat format,
      int quality
    ) {
      super();
      Intrinsics.checkNotNullParameter(outputFile, "outputFile");
      Intrinsics.checkNotNullParameter(format, "format");
      this.outputFile = outputFile;
      this.format = format;
      this.quality = quality;
    }

    /**
     * Nothing to release here, since the target keeps no reference to the bitmap after handing it
     * to the processor.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
      Intrinsics.checkNotNullParameter(bitmap, "bitmap");
      try {
        // Lets the IOException handler below compile.
        if (false) {
          throw (IOException) null;
        }
        bitmapUtils.saveBitmap(this.outputFile, bitmap, this.format, this.quality);
        Logger.companion.debug(TAG, "Image downloaded: " + this.outputFile.getPath());
        notifyDownloadFinished();
      } catch (IOException exception) {
        // Removes a partly written file so that fileExists-style checks do not later find a broken
        // image.
        outputFile.delete();
        Logger.companion.error(TAG, "Could not download image", exception);
        exception.printStackTrace();
      }
    }
  }

  private final void notifyDownloadFinished() {
    broadcastImageDownloaded();
  }

  public final void broadcastImageDownloaded() {
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
    // Receivers must register for this exact action string; the intent carries no file or URL, so
    // they learn only that some download finished.
    Intent intent = new Intent("ImageDownloadedAction");
    localBroadcastManager.sendBroadcast(intent);
  }

  public static final class Companion {
    public Companion() {
    }
  }
}
