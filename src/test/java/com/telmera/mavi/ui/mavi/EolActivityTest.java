package com.telmera.mavi.ui.mavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telmera.mavi.network.MaviResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import start.AppHost;

/**
 * The version service's own status screens (com/telmera/mavi/ui/mavi) and their buttons, opened
 * with an answer of the service as their extra.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class EolActivityTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void theEndOfLifeScreenOpensTheStoreAndWhatsNewWhichShowsTheMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MaviResponse answer = new Gson().fromJson("{\"status\":4,\"message\":\"<b>Version 2.5</b> is out\","
            + "\"link\":\"market://details?id=com.telmera.fsdapp\"}", MaviResponse.class);
        Activity eol = AppHost.open(new Intent(app, EolActivity.class).putExtra("MAVI_RESPONSE_EXTRA", answer));
        assertEquals("This version is no longer supported", AppHost.texts(eol).get(0));

        button(eol, "Go to the Play Store").performClick();
        Intent store = shadowOf(eol).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.telmera.fsdapp", store.getDataString());

        button(eol, "What's new").performClick();
        Activity whatsNew = AppHost.follow(app);
        assertEquals(WhatsNewActivity.class, whatsNew.getClass());
        assertTrue(AppHost.texts(whatsNew).contains("Version 2.5 is out"));
        button(whatsNew, "Back").performClick();
        assertTrue(whatsNew.isFinishing());

        // The app goes to the background with the blocking screen still on top.
        button(eol, "Later").performClick();
        assertTrue(shadowOf(eol).isTaskMovedToBack());
        assertFalse(eol.isFinishing());
    }

    @Test
    public void theOfflineScreensLaterKeepsItOnTopOfTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MaviResponse answer = new Gson().fromJson("{\"status\":5,\"link\":\"market://details?id=com.telmera.fsdapp\"}", MaviResponse.class);
        Activity offline = AppHost.open(new Intent(app, OfflineActivity.class).putExtra("MAVI_RESPONSE_EXTRA", answer));

        button(offline, "Later").performClick();
        assertTrue(shadowOf(offline).isTaskMovedToBack());
        assertFalse(offline.isFinishing());
    }

    private static View button(Activity screen, String text) {
        View found = find(screen.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no button " + text + " in " + AppHost.texts(screen));
        }
        return found;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
