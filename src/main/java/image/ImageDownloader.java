/*
 * Contract for fetching an image from a URL into a local file.
 */
package image;

import java.io.File;

public interface ImageDownloader {
  void download(String url, File file);
}
