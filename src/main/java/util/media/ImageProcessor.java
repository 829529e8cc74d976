package util.media;

import android.graphics.Bitmap;

import com.telmera.fsdapp.domain.attachments.model.ImageDimensions;

import java.io.File;

/**
 * Bitmap decoding, rotation, scaling and saving for photos and signatures. Implemented by
 * app.platform.BitmapProcessor.
 */
public interface ImageProcessor {

    int getMaxWidth();

    int getCompressionQuality();

    boolean isSizeWithinLimit(int sourceWidth, int sourceHeight);

    void saveBitmap(File outputFile, Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality);

    Bitmap decodeFile(File inputFile);

    Bitmap rotateBitmap(Bitmap bitmap, int rotation);

    ImageDimensions readImageDimensions(String imagePath);

    int getOrientation(String imagePath);

    Bitmap decodeSampledBitmap(String imagePath, ImageDimensions originalImageDimens, ImageDimensions requiredDimens);
}
