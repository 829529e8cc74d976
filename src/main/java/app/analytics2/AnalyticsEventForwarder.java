/*
 * Receives analytics messages whose bundle carries an event name and an optional params bundle,
 * and forwards each named event to one of two connectors. The connector is chosen from the params'
 * "_o" origin value. Connectors are set through the setters or the public fields. While the chosen
 * connector is unset, events bound for it are dropped without error.
 */
package app.analytics2;

import android.os.Bundle;

import app.connector.AnalyticsConnector;
import app.crash.CrashLog;
import app.messaging.AnalyticsMessenger.AnalyticsMessageListener;

public class AnalyticsEventForwarder implements AnalyticsMessageListener {
  public AnalyticsConnector crashlyticsConnector;
  public AnalyticsConnector appConnector;

  @Override
  public void onAnalyticsMessage(int id, Bundle bundle) {
    // Every message is logged, including ones with a null bundle, before any check runs.
    CrashLog.getInstance().debug("Received Analytics message: " + id + " " + bundle);

    if (bundle == null) return;

    String name = bundle.getString("name");
    // A bundle without "name" is ignored. Missing params become an empty Bundle so that
    // dispatchEvent never calls getString on null.
    if (name != null) {
      Bundle params = bundle.getBundle("params");
      dispatchEvent(name, params == null ? new Bundle() : params);
    }
  }

  public final void dispatchEvent(String name, Bundle params) {
    // Events with the "clx" origin go to the Crashlytics connector, all others to the app connector.
    AnalyticsConnector handler =
        "clx".equals(params.getString("_o")) ? crashlyticsConnector : appConnector;
    forwardEvent(handler, name, params);
  }

  /**
   * A null handler means that connector was never set, so the event is discarded.
   */
  public static void forwardEvent(AnalyticsConnector handler, String name, Bundle params) {
    if (handler == null) return;
    handler.onEvent(name, params);
  }

  public void setAppConnector(AnalyticsConnector appConnector) {
    this.appConnector = appConnector;
  }

  public void setCrashlyticsConnector(AnalyticsConnector crashlyticsConnector) {
    this.crashlyticsConnector = crashlyticsConnector;
  }

}
