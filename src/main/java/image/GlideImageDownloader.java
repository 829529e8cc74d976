package image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.logging.Logger;

import java.io.File;
import java.io.IOException;

import l1.a_2;

import util.media.ImageProcessor;

import yo.Intrinsics;

/**
 * Saves each loaded bitmap to its file, then broadcasts "ImageDownloadedAction" after every
 * successful save.
 */
public final class GlideImageDownloader implements ImageDownloader {
  public final Context context;
  public final ImageProcessor bitmapUtils;
  private static final String TAG = "GlideImageDownloader";
  public static final Companion companion = new Companion();

  public GlideImageDownloader(
    Context context,
    ImageProcessor bitmapUtils
  ) {
    Intrinsics.f(context, "context");
    Intrinsics.f(bitmapUtils, "bitmapUtils");
    this.context = context;
    this.bitmapUtils = bitmapUtils;
  }

  @Override
  public void download(String url, File file) {
    Intrinsics.f(url, "url");
    Intrinsics.f(file, "file");
    // Uses the application context, which outlives any shorter-lived context the caller may have
    // passed in.
    Context applicationContext = context.getApplicationContext();
    e4.c_2.t(applicationContext)
      .f()
      .N0(url)
      .F0(new GlideImageDownloader.ImageTarget(file, Bitmap.CompressFormat.JPEG, 100));
  }

  public final class ImageTarget extends c5.c_2<Bitmap> {
    public final File outputFile;
    public final Bitmap.CompressFormat format;
    public final int quality;

    public ImageTarget(
      File outputFile,
      Bitmap.CompressFormat format,
      int quality
    ) {
      super();
      Intrinsics.f(outputFile, "outputFile");
      Intrinsics.f(format, "format");
      this.outputFile = outputFile;
      this.format = format;
      this.quality = quality;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void a(Bitmap bitmap, d5.b_2<? super Bitmap> transition) {
      Intrinsics.f(bitmap, "bitmap");
      try {
        // Lets the IOException handler below compile.
        if (false) {
          throw (IOException) null;
        }
        bitmapUtils.saveBitmap(this.outputFile, bitmap, this.format, this.quality);
        Logger.companion.debug(TAG, "Image downloaded: " + this.outputFile.getPath());
        notifyDownloadFinished();
      } catch (IOException exception) {
        // Removes a partly written file so that fileExists does not report a broken image as
        // present.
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
    a_2 localBroadcastManager = a_2.b(context);
    // The intent carries no extras, so receivers cannot tell which file finished and must check
    // the files themselves.
    Intent intent = new Intent("ImageDownloadedAction");
    localBroadcastManager.d(intent);
  }

  public static final class Companion {
    public Companion() {
    }
  }
}
