package okio;

import kotlin.jvm.internal.Intrinsics;

public final class _GzipSinkExtensions {
  /** Returns a new sink that uses GZIP to compress the data written to {@code sink}. */
  public static final GzipSink gzip(Sink sink) {
    Intrinsics.checkParameterIsNotNull(sink, "$this$gzip");
    // Each call returns a new GzipSink wrapping the given sink.
    return new GzipSink(sink);
  }
}
