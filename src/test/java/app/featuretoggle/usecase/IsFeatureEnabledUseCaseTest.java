package app.featuretoggle.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.domain.featuretoggle.model.Feature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import app.featuretoggle.data.FeatureOverrideStore;
import app.timestamp.FeatureToggleRefreshPreference;
import start.AppHost;

/** Feature toggles: refreshed from the server, answered by IsFeatureEnabledUseCase. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class IsFeatureEnabledUseCaseTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void aToggleTheServerTurnsOnIsSeenAfterTheNextRefreshAndTheMainScreenFollows() throws Exception {
        Application app = AppHost.start();
        Activity main = AppHost.logIn(app, "ben", "ben-pass");
        assertFalse(AppHost.featureEnabled(Feature.VERSION_DEBUG_TEXT));
        TextView version = main.findViewById(R.id.versionInfo);
        assertFalse(version.getText().toString().contains("debug"));

        AppHost.leave();
        AppHost.stub("PUT", "/_stub/features", "[{\"id\":2,\"name\":\"versionDebugText\",\"value\":true}]");
        // The next day: the refresh is due when the app comes back.
        new FeatureToggleRefreshPreference(app).setTimestamp(0L);
        AppHost.comeBack();

        assertTrue(AppHost.featureEnabled(Feature.VERSION_DEBUG_TEXT));
        assertEquals("Version 2.4.8.2 debug", version.getText().toString());
    }

    @Test
    public void anOverrideBeatsTheServersToggleWhichBeatsTheDefaultAndOnlyTheCatalogsFeaturesAreAsked() throws Exception {
        Application app = AppHost.start();
        AppHost.stub("PUT", "/_stub/features", "[{\"id\":3,\"name\":\"obdaBex\",\"value\":true},"
            + "{\"id\":4,\"name\":\"contactHistory\",\"value\":false}]");
        assertFalse(AppHost.featureEnabled(Feature.VEHICLE_ASSIGNMENT));
        AppHost.logIn(app, "ben", "ben-pass");

        // Asked for and stored: the server's value replaces the default (off).
        assertTrue(AppHost.featureEnabled(Feature.VEHICLE_ASSIGNMENT));
        // Not in the catalog, never asked: the default (on) stays.
        assertTrue(AppHost.featureEnabled(Feature.CONTACT_HISTORY));
        new FeatureOverrideStore(app).setOverride(Feature.VEHICLE_ASSIGNMENT, false);
        assertFalse(AppHost.featureEnabled(Feature.VEHICLE_ASSIGNMENT));
    }
}
