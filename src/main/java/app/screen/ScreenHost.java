/*
 * Lifecycle contract binding a screen host to an Activity and a callback.
 */
package app.screen;

import android.app.Activity;

public interface ScreenHost {
    void attach(Activity activity);

    void destroy();

    void detach();

    void setCallback(ScreenCallback screenCallback);
}
