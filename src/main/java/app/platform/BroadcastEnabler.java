/*
 * Receiver plumbing over Android's package manager and an in-process LocalBroadcastManager.
 * registerReceiver registers no receiver instance; instead it switches the receiver class's
 * manifest component to enabled. dispatchIntent sends an intent only to receivers registered with
 * that local manager.
 */
package app.platform;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import util.media.ReceiverRegistrar;

public final class BroadcastEnabler implements ReceiverRegistrar {
    public final Context context;
    public final androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager;

    public BroadcastEnabler(Context context, androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager) {
        this.context = context;
        this.localBroadcastManager = localBroadcastManager;
    }

    @Override
    public <T extends BroadcastReceiver> void registerReceiver(Class<T> targetBroadcastReceiver) {
        ComponentName componentName = new ComponentName(this.context, targetBroadcastReceiver);
        PackageManager packageManager =  this.context.getPackageManager();
        // Any state other than enabled, the default state included, is overwritten; an already
        // enabled component is left alone, sparing a settings write.
        if(packageManager.getComponentEnabledSetting(componentName)
                != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            // DONT_KILL_APP keeps the running app process alive while the setting changes.
            packageManager.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            );
        }
    }

    @Override
    public void dispatchIntent(Intent intent) {
        localBroadcastManager.sendBroadcast(intent);
    }
}
