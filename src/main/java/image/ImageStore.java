/*
 * Keeps job images on disk: builds per-job file paths, starts downloads of thumbnail or full-size
 * URLs, copies picked content into the job folder and shrinks stored images. Paths come from
 * getFile, which joins the job directory from fileIO with the image id, the size mode's suffix and
 * .jpg. saveImage and fileExists both rely on getFile, so the same job, id and mode always map to
 * the same file.
 */
package image;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.common2.FileStorage;

import com.telmera.fsdapp.domain.attachments.model.Image;
import com.telmera.fsdapp.domain.attachments.model.ImageDimensions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import kotlin.NoWhenBranchMatchedException;

import kotlin.text.StringsKt;

import util.media.ImageProcessor;

import kotlin.jvm.internal.Intrinsics;

public final class ImageStore implements FileStorage {
  public final ImageDownloader imageDownloader;
  public final app.files.FileStorage fileIO;
  public final ImageProcessor bitmapUtils;
  public final Context context;

  public ImageStore(
    ImageDownloader imageDownloader,
    app.files.FileStorage fileIO,
    ImageProcessor bitmapUtils,
    Context context
  ) {
    Intrinsics.checkNotNullParameter(imageDownloader, "imageDownloader");
    Intrinsics.checkNotNullParameter(fileIO, "fileIO");
    Intrinsics.checkNotNullParameter(bitmapUtils, "bitmapUtils");
    Intrinsics.checkNotNullParameter(context, "context");
    this.imageDownloader = imageDownloader;
    this.fileIO = fileIO;
    this.bitmapUtils = bitmapUtils;
    this.context = context;
  }

  @Override
  public void deleteFile(String imagePath) {
    Intrinsics.checkNotNullParameter(imagePath, "imagePath");
    // Re-encodes the image in place: reads its dimensions, decodes a sampled bitmap toward the
    // size from calculateDimensions, rotates it by the stored orientation, then overwrites the
    // same path as JPEG.
    ImageDimensions dimensions = bitmapUtils.readImageDimensions(imagePath);
    bitmapUtils.saveBitmap(
      new File(imagePath),
      bitmapUtils.rotateBitmap(
        bitmapUtils.decodeSampledBitmap(imagePath, dimensions, calculateDimensions(dimensions.getWidth(), dimensions.getHeight())),
        bitmapUtils.getOrientation(imagePath)
      ),
      Bitmap.CompressFormat.JPEG,
      bitmapUtils.getMaxWidth()
    );
  }

  @Override
  public void saveImage(String jobId, Image image, FileStorage.ImageSize mode) {
    Intrinsics.checkNotNullParameter(jobId, "jobId");
    Intrinsics.checkNotNullParameter(image, "image");
    Intrinsics.checkNotNullParameter(mode, "mode");
    String url = getImageUrl(image, mode);
    File file = getFile(jobId, image.getId(), mode);
    // URL and target file follow the same mode, so a thumbnail request writes to the suffixed
    // thumbnail file.
    imageDownloader.download(url, file);
  }

  @Override
  public File getFile(String jobId, String imageId, FileStorage.ImageSize mode) {
    File directory;
    Intrinsics.checkNotNullParameter(jobId, "jobId");
    Intrinsics.checkNotNullParameter(imageId, "imageId");
    Intrinsics.checkNotNullParameter(mode, "mode");
    directory = fileIO.getDirectory(jobId);
    String fileName = imageId + mode.getSuffix() + ".jpg";
    return new File(directory, fileName);
  }

  @Override
  public String readFile(String jobId, String uriString, String fileName) throws FileNotFoundException {
    Intrinsics.checkNotNullParameter(jobId, "jobId");
    Intrinsics.checkNotNullParameter(uriString, "uriString");
    Intrinsics.checkNotNullParameter(fileName, "fileName");
    ContentResolver resolver = context.getContentResolver();
    // openInputStream may throw FileNotFoundException, which propagates to the caller; a null
    // stream skips copying.
    InputStream inputStream = resolver.openInputStream(Uri.parse(uriString));
    // Keeps the name up to its last dot and forces .jpg, so photo.png becomes photo.jpg and
    // scan.v2.heic becomes scan.v2.jpg; a name without a dot is used whole.
    File photoFile = new File(fileIO.getDirectory(jobId), StringsKt.substringBeforeLast(fileName, ".", fileName) + ".jpg");
    if (inputStream != null) {
      try {
        if (fileIO.writeStream(inputStream, photoFile)) {
          String absolutePath = photoFile.getAbsolutePath();
          Intrinsics.checkNotNullExpressionValue(absolutePath, "photoFile.absolutePath");
          return absolutePath;
        }
      } catch (Exception localException) {
        localException.printStackTrace();
      }
    }
    // An empty string signals failure: a null stream, writeStream returning false, or any
    // exception during the copy.
    return "";
  }

  public final String getImageUrl(Image image, FileStorage.ImageSize mode) {
    String thumbnailUrl;
    Intrinsics.checkNotNullParameter(image, "image");
    Intrinsics.checkNotNullParameter(mode, "mode");
    switch (mode) {
      case THUMBNAIL:
        thumbnailUrl = image.getThumbnailUrl();
        return thumbnailUrl;

      case FULL_SIZE:
        thumbnailUrl = image.getFullSizeUrl();
        return thumbnailUrl;
    }

    // Reached only if a new size mode is added without a case here.
    throw new NoWhenBranchMatchedException();
  }

  /**
   * Returns the decode target size. Sizes within the limit pass through; otherwise the longer side
   * becomes getCompressionQuality() and the shorter is scaled in proportion. With a value of 1000,
   * 4000x3000 gives 1000x750 and 3000x4000 gives 750x1000; equal sides take the second branch.
   */
  public final ImageDimensions calculateDimensions(int width, int height) {
    if (bitmapUtils.isSizeWithinLimit(width, height))
      return new ImageDimensions(width, height);

    if (width > height)
      return new ImageDimensions(bitmapUtils.getCompressionQuality(), scaleDimension(width, height));

    return new ImageDimensions(scaleDimension(height, width), bitmapUtils.getCompressionQuality());
  }

  @Override
  public boolean fileExists(String jobId, String imageId, FileStorage.ImageSize mode) {
    Intrinsics.checkNotNullParameter(jobId, "jobId");
    Intrinsics.checkNotNullParameter(imageId, "imageId");
    Intrinsics.checkNotNullParameter(mode, "mode");
    return getFile(jobId, imageId, mode).exists();
  }

  /**
   * Scales b by the factor that brings a down to getCompressionQuality(), computing b / (a / q) in
   * floats and truncating toward zero, e.g. a=4000, b=3000, q=1000 gives 750.
   */
  public final int scaleDimension(int a, int b) {
    return (int) ((float) b / ((float) a / (float) bitmapUtils.getCompressionQuality()));
  }
}
