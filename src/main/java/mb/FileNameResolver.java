package mb;

/**
 * File names for attachments: the last path segment of a URL or path, and new unique names for
 * photos and signatures. Implemented by app.common.UrlFileNameProvider.
 */
public interface FileNameResolver {

    String getFileNameFromUrl(String url);

    String generateUniqueId();

    // The names the callers use for the same two.

    default String getFileName(String path) {
        return getFileNameFromUrl(path);
    }

    default String createFileName() {
        return generateUniqueId();
    }

    default String resolveName() {
        return generateUniqueId();
    }

    default String resolve() {
        return generateUniqueId();
    }
}
