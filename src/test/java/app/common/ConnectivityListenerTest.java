package app.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.network.NetworkStateListener;
import java.util.ArrayList;
import java.util.List;
import mb.ConnectivityObserver;
import mb.NetworkUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectivityListenerTest {

    // As BaseActivity.onResume does it: a screen that starts offline shows the offline indicator.
    @Test
    public void startingOfflineShowsTheOfflineIndicator() {
        List<String> calls = new ArrayList<>();
        NetworkStateListener screen = new NetworkStateListener() {
            public void showOfflineIndicator() { calls.add("offline"); }
            public void applyDefaultStatusBar() { calls.add("default"); }
            public void onOfflineDialogDismissed() { }
        };
        ConnectivityObserver monitor = new ConnectivityListener(RuntimeEnvironment.getApplication(), new NetworkUtil() {
            public boolean isConnected() { return false; }
            public boolean isDisconnected() { return true; }
        });
        monitor.addListener(screen);
        monitor.start();
        monitor.stop();
        assertEquals(List.of("offline"), calls);
    }
}
