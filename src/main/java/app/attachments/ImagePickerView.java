/*
 * Contract for a surface that picks and views images. loadImage hands the resulting File to a
 * Kotlin callback, observeImages registers a callback that receives image lists, and openImage
 * shows one path with a page listener and image type.
 */
package app.attachments;

import com.telmera.fsdapp.domain.attachments.model.Image;

import java.io.File;
import java.util.List;

import app.common2.FileStorage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ImagePickerView {
    void setMaxSize(long maxSize);
    void destroy();

    void loadImage(Image image, Function1<? super File, Unit> onComplete);
    void onPageSelected(int position);
    void clear();

    void observeImages(Function1<? super List<? extends Image>, Unit> onChange);

    void openImage(ImagePageListener listener, String imagePath, FileStorage.ImageType type);
}
