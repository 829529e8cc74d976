package com.telmera.fsdapp.ui.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import start.AppHost;
import storage.MaviStorage;

/**
 * The version check on every app start against the stand-in's version service, and the update
 * dialog it opens by the status of the app's version.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppUpdateDialogActivityTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void anEndOfLifeVersionOpensTheForcedDialogWhoseOnlyWayOutIsTheStore() throws Exception {
        Application app = AppHost.start();
        versionStatus(4);
        AppHost.launch(app);

        Activity update = AppHost.open(updateDialogStarted(app));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("[Update required, This version of the app is no longer supported. Please update to continue., Update]",
            texts(dialog.getWindow().getDecorView()).toString());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(android.R.id.button1).performClick();
        AppHost.settle();

        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.telmera.fsdapp", store.getDataString());
        assertFalse(update.isFinishing());
    }

    @Test
    public void anUpToDateOrNearEndOfLifeVersionAndAFailedCheckOpenNothing() throws Exception {
        Application app = AppHost.start();
        versionStatus(1);
        AppHost.launch(app);
        assertNull(updateDialogStarted(app));
        assertEquals(1, MaviStorage.getResponse(app).getStatus());

        versionStatus(3);
        AppHost.leave();
        AppHost.comeBack();
        assertNull(updateDialogStarted(app));
        assertEquals(3, MaviStorage.getResponse(app).getStatus());

        versionStatus(0);
        AppHost.leave();
        AppHost.comeBack();
        assertNull(updateDialogStarted(app));
        // The last answer is kept.
        assertEquals(3, MaviStorage.getResponse(app).getStatus());
    }

    @Test
    public void anAvailableUpdateIsOfferedOnceAndCancelClosesTheDialog() throws Exception {
        Application app = AppHost.start();
        versionStatus(2);
        AppHost.launch(app);

        Activity update = AppHost.open(updateDialogStarted(app));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("[Update available, A new version of the app is available., Cancel, Update]",
            texts(dialog.getWindow().getDecorView()).toString());
        dialog.findViewById(android.R.id.button2).performClick();
        AppHost.settle();
        assertTrue(update.isFinishing());

        // The same answer on the next start: the user was already told.
        AppHost.leave();
        AppHost.comeBack();
        assertNull(updateDialogStarted(app));
    }

    @Test
    public void anEndOfLifeSeenBeforeStillBlocksWhenTheCheckFailsAndLiftsOnceTheVersionIsCurrent() throws Exception {
        Application app = AppHost.start();
        versionStatus(4);
        AppHost.launch(app);
        assertEquals(4, updateDialogStarted(app).getIntExtra("APP_UPDATE_STATUS_EXTRA", 0));

        versionStatus(0);
        AppHost.leave();
        AppHost.comeBack();
        assertEquals(4, updateDialogStarted(app).getIntExtra("APP_UPDATE_STATUS_EXTRA", 0));

        versionStatus(1);
        AppHost.leave();
        AppHost.comeBack();
        Intent lifted = updateDialogStarted(app);
        assertEquals(1, lifted.getIntExtra("APP_UPDATE_STATUS_EXTRA", 0));
        assertTrue(AppHost.open(lifted).isFinishing());
    }

    /** The stand-in's answer for the app's own version (2.4.8.2); 0: the service does not know it. */
    private static void versionStatus(int status) throws Exception {
        AppHost.stub("PUT", "/_stub/versions", status == 0 ? "[]"
            : "[{\"appId\":\"com.telmera.fsdapp\",\"platform\":\"android\",\"version\":\"2.4.8.2\",\"status\":" + status
            + ",\"message\":\"Status " + status + "\",\"link\":\"market://details?id=com.telmera.fsdapp\"}]");
    }

    /** The update dialog the app started since the last look, if any (other started screens are passed over). */
    private static Intent updateDialogStarted(Application app) {
        Intent found = null;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(AppUpdateDialogActivity.class.getName())) {
                found = next;
            }
        }
        return found;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
