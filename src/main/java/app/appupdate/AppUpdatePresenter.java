/*
 * Presenter contract for attaching a view and status, checking the version, reacting to state
 * changes, and detaching.
 */
package app.appupdate;

public interface AppUpdatePresenter {
  void onStateChanged(int newState);

  void checkAppVersion();

  void attach(AppUpdateView view, int status);

  void destroy();
}
