/*
 * Operations the update presenter calls to show an end-of-life notice, show an update notice, or
 * close.
 */
package app.appupdate;

public interface AppUpdateView {
  void showEndOfLife();
  void finish();
  void showUpdateAvailable();
}
