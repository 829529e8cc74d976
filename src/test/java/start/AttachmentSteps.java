package start;

import androidx.core.content.FileProvider;

import com.telmera.fsdapp.framework.attachments.model.AttachmentModelMappers;

import java.lang.reflect.Field;
import java.util.Map;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

/**
 * What a fresh app process lacks and the test JVM keeps from the last test, for the attachment
 * screens: FileProvider's roots (the last test's files dir) and the attachment mappers' lookups of
 * the image and document stores (the last test's Koin, whose stores point at that files dir).
 */
public final class AttachmentSteps {
    private AttachmentSteps() {
    }

    /** Call before the app starts, as AppHost.forgetLastProcess does for the libraries. */
    public static void forgetLastProcess() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
            rearm("imageUtilsDelegate", () -> KoinJavaComponent.get(app.common2.FileStorage.class));
            rearm("documentUtilsDelegate", () -> KoinJavaComponent.get(app.common2.InputValidator.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The mapper's lazy lookup, as it is before its first use in a process. */
    private static void rearm(String name, Function0<Object> lookup) throws ReflectiveOperationException {
        Field field = AttachmentModelMappers.class.getDeclaredField(name);
        field.setAccessible(true);
        Lazy<?> lazy = (Lazy<?>) field.get(null);
        Field initializer = lazy.getClass().getDeclaredField("initializer");
        initializer.setAccessible(true);
        initializer.set(lazy, lookup);
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, UNINITIALIZED_VALUE.INSTANCE);
    }
}
