package app.perf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import oa.a_2;

import okhttp3.HttpUrl;

/**
 Small helpers for performance monitoring (logcat gating, URL cleanup and truncation,
 argument checks and numeric narrowing).
 */
public class PerfUtils {

  /**
   * Null means not yet read. Only a successful lookup sets it, so after an exception every call
   * tries again.
   */
  public static Boolean logcatEnabled;

  /**
   Checks if logging traces to logcat is enabled. The result is cached once read.

   @param context
   The context from which to derive the PackageManager instance.

   @return true if logging is enabled; false otherwise
   */
  public static boolean isLogcatEnabled(Context context) {

    // Fast return for most calls
    if (logcatEnabled != null) {
      return logcatEnabled;
    }

    try {
      ApplicationInfo app =
          context
              .getPackageManager()
              .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

      logcatEnabled =
          app.metaData.getBoolean("firebase_performance_logcat_enabled", false);

      return logcatEnabled;
    } catch (PackageManager.NameNotFoundException | NullPointerException e) {
      a_2.c().a("No perf logcat meta data found " + e.getMessage());
    }

    return false;
  }

  /**
   Removes the user name, password, query and fragment from a URL.
   */
  public static String stripQueryAndFragment(String url) {
    HttpUrl httpUrl = HttpUrl.parse(url);
    if (httpUrl != null) {
      return httpUrl.newBuilder().username("").password("").query(null).fragment(null).toString();
    }
    // When HttpUrl.parse returns null, the input comes back unchanged.
    return url;
  }

  /**
   Truncates a URL to end on a path segment boundary (the last '/' before the limit length).
   If no such boundary is found then the URL is cut at the {@code limit} length.

   @param url
   The URL to truncate.
   @param limit
   The length at which to truncate the URL.

   @return truncated URL
   */
  public static String truncateToPathSegment(String url, int limit) {

    if (url.length() <= limit) {
      return url;
    }

    // A '/' right at limit means the first limit characters already end a segment. For example,
    // "a/bc/d" with limit 4 gives "a/bc".
    if (url.charAt(limit) == '/') {
      return url.substring(0, limit);
    }

    HttpUrl httpUrl = HttpUrl.parse(url);
    if (httpUrl == null) {
      return url.substring(0, limit);
    }

    // Only cut on a '/' when the parsed URL has path segments.
    if (httpUrl.encodedPath().lastIndexOf('/') >= 0) {
      int i = url.lastIndexOf('/', limit - 1);
      if (i >= 0) {
        return url.substring(0, i);
      }
    }

    return url.substring(0, limit);
  }

  /**
   Throws an {@link IllegalArgumentException} with the given message if the expression is false.

   @param expression the condition to check
   @param errorMessage the exception message to use if the check fails
   */
  public static void checkArgument(boolean expression, String errorMessage) {
    if (!expression) {
      throw new IllegalArgumentException(errorMessage);
    }
  }

  /**
   Returns the {@code int} nearest in value to {@code value}.

   @param value any {@code long} value
   @return the same value cast to {@code int} if it is in the range of the {@code int} type,
   {@link Integer#MAX_VALUE} if it is too large,
   or {@link Integer#MIN_VALUE} if it is too small
   */
  public static int saturatedToInt(long value) {
    // Out-of-range values clamp instead of wrapping, so 3,000,000,000 gives 2,147,483,647.
    if (value > Integer.MAX_VALUE) {
      return Integer.MAX_VALUE;
    }
    if (value < Integer.MIN_VALUE) {
      return Integer.MIN_VALUE;
    }
    return (int) value;
  }
}
