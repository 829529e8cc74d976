/*
 * Android implementation of the image-processing contract. It reads an image's pixel size and EXIF
 * orientation, decodes it, scales it down when either side exceeds 1920, rotates it and writes it
 * back compressed. The methods hold no state. readImageDimensions supplies the original dimensions
 * that decodeSampledBitmap checks, and getOrientation returns degrees in the form rotateBitmap
 * takes. Failures other than a missing input file propagate as the original exception, unchecked,
 * through rethrow.
 */
package app.platform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import com.telmera.fsdapp.domain.attachments.model.ImageDimensions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.logging.Logger;
import util.media.ImageProcessor;

public final class BitmapProcessor implements ImageProcessor {
    @Override
    public int getMaxWidth() {
        return 80;
    }

    @Override
    public int getCompressionQuality() {
        return 1920;
    }

    /** @return true if size is within acceptable bounds */
    @Override
    public boolean isSizeWithinLimit(int sourceWidth, int sourceHeight) {
        // Both sides must be at most 1920: 1920x1080 passes, while 1921x800 or 800x2000 fail.
        return sourceWidth <= 1920 && sourceHeight <= 1920;
    }

    @Override
    public void saveBitmap(
            File outputFile,
            Bitmap bitmap,
            Bitmap.CompressFormat compressFormat,
            int quality
    ) {
        try {
            // Creates any missing parent folders. The mkdirs result is ignored, so a failure here
            // surfaces as an IOException from createNewFile or the stream.
            outputFile.getParentFile().mkdirs();
            outputFile.createNewFile();
            // append=false truncates an existing file, so the output holds only this bitmap.
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile, false);
            bitmap.compress(compressFormat, quality, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            // The IOException leaves unchecked, so callers are not forced to catch it but still
            // receive the original exception.
            throw rethrow(e);
        }
    }

    @Override
    public Bitmap decodeFile(File inputFile) {
        // Stays null when the file is missing, which is logged, not thrown. BitmapFactory also
        // yields null for data it cannot decode, so callers must handle null.
        Bitmap bitmap = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(inputFile);
            bitmap = BitmapFactory.decodeStream(fileInputStream);
            fileInputStream.close();
        } catch (FileNotFoundException e) {
            Logger.companion.logMessage("AndroidBitmapUtils", "Could not open bitmap: file does not exist");
        } catch (IOException e) {
            throw rethrow(e);
        }
        return bitmap;
    }

    @Override
    public Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        // Only positive angles rotate; 0 or a negative value returns the same bitmap instance,
        // uncopied.
        if (rotation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate((float) rotation);
            // Builds a new filtered bitmap from the whole source through the matrix; for 90 or 270
            // the sides swap, e.g. 4000x3000 becomes 3000x4000.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    @Override
    public ImageDimensions readImageDimensions(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads just the header, filling outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        return new ImageDimensions(options.outWidth, options.outHeight);
    }

    @Override
    public int getOrientation(String imagePath) {
        int orientation = 0;
        try {
            // Reads the standard EXIF orientation tag, with 0 when the tag is absent.
            int orientationKey = new ExifInterface(imagePath).getAttributeInt("Orientation", 0);
            // EXIF 3 maps to 180, 6 to 90 and 8 to 270 degrees; any other value, mirrored ones and
            // the 0 default included, leaves 0.
            if (orientationKey != 3) {
                if (orientationKey != 6) {
                    if (orientationKey == 8) {
                        orientation = Rotation.DEGREE_270.getDegrees();
                    }
                } else {
                    orientation = Rotation.DEGREE_90.getDegrees();
                }
            } else {
                orientation = Rotation.DEGREE_180.getDegrees();
            }
        } catch (IOException e) {
            // An unreadable file is logged and reported as 0, meaning no rotation.
            Logger.companion.logException("AndroidBitmapUtils", e);
        }
        return orientation;
    }

    @Override
    public Bitmap decodeSampledBitmap(
        String imagePath,
        ImageDimensions originalImageDimens,
        ImageDimensions requiredDimens
    ) {
        int originalWidth = originalImageDimens.getWidth();
        int originalHeight = originalImageDimens.getHeight();

        // The decision rests on the original size alone; requiredDimens is read only when this
        // check fails.
        boolean withinLimit = isSizeWithinLimit(originalWidth, originalHeight);

        if (withinLimit) {
            // original size is already within the limit, no downscaling needed
            Bitmap decodeFile = BitmapFactory.decodeFile(imagePath);
            return decodeFile;
        } else {
            // image size is too large, scale it down to the required dimensions
            Bitmap decodeFile = BitmapFactory.decodeFile(imagePath);
            // The full-resolution bitmap is decoded before scaling, so memory use peaks at the
            // original size.
            int width = requiredDimens.getWidth();
            int height = requiredDimens.getHeight();
            // Scales to exactly the required width and height, so aspect follows requiredDimens:
            // 4000x3000 to 1920x1440 keeps 4:3, but to 1920x1920 it stretches.
            Bitmap createScaledBitmap =
                Bitmap.createScaledBitmap(decodeFile, width, height, false);
            return createScaledBitmap;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // With T inferred as RuntimeException at the call site, the unchecked cast lets a checked
        // exception through undeclared. The RuntimeException return type lets callers write "throw
        // rethrow(e)" to end the branch.
        throw (T) thrown;
    }

    public static final Companion companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }
}
