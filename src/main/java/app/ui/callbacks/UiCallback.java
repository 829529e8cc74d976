package app.ui.callbacks;

/**
 * Receives map click, refresh, dismiss and retry events, plus text messages.
 */
public interface UiCallback {
   void onMapClicked();
   void refreshMapFragment();
   void onDismiss();
   void onRetry();
   void onMessage(String message);
}
