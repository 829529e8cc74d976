package util.media;

import android.content.BroadcastReceiver;
import android.content.Intent;

/**
 * Turns on the app's manifest receivers and sends app-local broadcasts. Implemented by
 * app.platform.BroadcastEnabler.
 */
public interface ReceiverRegistrar {

    <T extends BroadcastReceiver> void registerReceiver(Class<T> targetBroadcastReceiver);

    void dispatchIntent(Intent intent);
}
