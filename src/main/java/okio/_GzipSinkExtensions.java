package okio;

import yo.r_2;

public final class _GzipSinkExtensions {
  /** Returns a new sink that uses GZIP to compress the data written to {@code sink}. */
  public static final GzipSink gzip(Sink sink) {
    r_2.g(sink, "$this$gzip");
    // Each call returns a new GzipSink wrapping the given sink.
    return new GzipSink(sink);
  }
}
