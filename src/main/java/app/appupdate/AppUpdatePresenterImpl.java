/*
 * Drives an app-update screen from an integer status code. attach must come first because it
 * stores both the view and the status. checkAppVersion then chooses what the view shows from that
 * status, and onStateChanged finishes the view when a new status differs from the stored one.
 * destroy nulls the view; each view access is null-checked, so checkAppVersion and onStateChanged
 * do nothing after that.
 */
package app.appupdate;

import app.logging.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdatePresenterImpl implements AppUpdatePresenter {

  public AppUpdateView view;
  public int status;
  private static final String TAG = "AppUpdatePresenter";

  public static final Companion Companion = new Companion(null);
  @Override
  public void onStateChanged(int newState) {
    // Only a different status closes the screen. With stored 2, newState 4 finishes the view and
    // newState 2 does nothing; the stored status itself is never updated here.
    if (status != newState) {
      AppUpdateView appUpdateView = view;
      if (appUpdateView != null) {
        appUpdateView.finish();
      }
    }
  }

  @Override
  public void checkAppVersion() {
    // 2: a new version is available, 4: the installed version reached end of life
    switch (status) {
      case 2:
        Logger.Companion.log(TAG, "New app version available");
        AppUpdateView appUpdateView = view;
        if (appUpdateView != null) {
          appUpdateView.showUpdateAvailable();
        }
        break;
      case 4:
        Logger.Companion.log(TAG, "App version end of life");
        AppUpdateView appUpdateView2 = view;
        if (appUpdateView2 != null) {
          appUpdateView2.showEndOfLife();
        }
        break;
      // Any status other than 2 or 4, including 0 when attach was never called, closes the screen.
      default:
        Logger.Companion.log(TAG, "App version unknown status");
        AppUpdateView appUpdateView3 = view;
        if (appUpdateView3 != null) {
          appUpdateView3.finish();
        }
        break;
    }
  }

  @Override
  public void attach(AppUpdateView view, int status) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.view = view;
    this.status = status;
  }

  @Override
  public void destroy() {
    // Dropping the reference releases the view; attach can set a new one later.
    view = null;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
