/*
 * Derives a file name from the last path segment of a URL and produces random UUID strings as
 * unique ids.
 */
package app.common;

import android.net.Uri;

import java.util.List;
import java.util.UUID;

import mb.FileNameResolver;
import kotlin.jvm.internal.Intrinsics;

public final class UrlFileNameProvider implements FileNameResolver {

    @Override
    public String getFileNameFromUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // For a path of /docs/report.pdf?v=2 the segments are [docs, report.pdf], giving
        // report.pdf; a URL with no path segments makes last throw NoSuchElementException.
        List<String> pathSegments = Uri.parse(url).getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments, "parse(url).pathSegments");
        return kotlin.collections.CollectionsKt.last(pathSegments).toString();
    }

    @Override
    public String generateUniqueId() {
        String id = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
        return id;
    }
}
