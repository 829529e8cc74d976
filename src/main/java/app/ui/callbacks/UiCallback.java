package app.ui.callbacks;

/**
 * Receives start, stop, dismiss and retry events, plus text messages.
 */
public interface UiCallback {
   void onStart();
   void onStop();
   void onDismiss();
   void onRetry();
   void onMessage(String message);
}
