package com.telmera.fsdapp.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.telmera.fsdapp.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import start.AppHost;
import start.MyJobsSteps;

/** The main screen's shell: the drawer with the technician, its menu and version, back, logout and offline. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MainActivityTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void theDrawerShowsTheTechnicianItsMenuAndVersionAndItsLinksOpen() throws Exception {
        Application app = AppHost.start();
        Activity main = AppHost.logIn(app, "ben", "ben-pass");
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        AppHost.settle();

        List<String> texts = AppHost.texts(main);
        int header = texts.indexOf("BO");
        assertEquals(texts.toString(), List.of("BO", "Ben Okafor", "My Jobs", "Help", "Privacy policy", "Feedback", "Log out"),
            texts.subList(header, header + 7));
        assertEquals("Version 2.4.8.2", texts.get(header + 7).trim());
        // Ben is no driver: no RSA.
        assertFalse(texts.contains("RSA"));

        NavigationView menu = main.findViewById(R.id.navView);
        menu.getMenu().performIdentifierAction(R.id.menu_help, 0);
        AppHost.settle();
        closing(main);
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("https://help.example.com/field-service", help.getDataString());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        menu.getMenu().performIdentifierAction(R.id.menu_privacy_policy, 0);
        AppHost.settle();
        assertEquals("https://fsd.example/privacy", shadowOf(app).getNextStartedActivity().getDataString());

        int engaged = u2.a.getEngagedEvents().size();
        menu.getMenu().performIdentifierAction(R.id.menu_feedback, 0);
        AppHost.settle();
        assertEquals(List.of("feedback"), u2.a.getEngagedEvents().subList(engaged, u2.a.getEngagedEvents().size()));
    }

    @Test
    public void backClosesTheOpenDrawerAnErrorStartShowsItsMessageAndOfflineLogoutOnlyExplains() throws Exception {
        Application app = AppHost.start();
        Activity main = AppHost.logIn(app, "ben", "ben-pass");
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        AppHost.settle();
        main.onBackPressed();
        closing(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        MainActivity.Companion.startWithError(main, R.string.logout_error_message);
        Activity withError = AppHost.follow(app);
        assertTrue(messages().contains("Logout failed. Please try again."));

        MyJobsSteps.offline(app);
        ((NavigationView) withError.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.menu_logout, 0);
        AppHost.settle();
        assertTrue(messages().contains("Connect to the internet to log out."));
        assertNull(AppHost.follow(app));
        assertFalse(AppHost.stub("GET", "/_stub/state", null).contains("\"devices\":[]"));
    }

    @Test
    public void withTrackingEventsOnTheMainScreenOpensTheTechniciansGatewaySession() throws Exception {
        AppHost.logIn(AppHost.start(), "ben", "ben-pass");
        AppHost.settle();

        String state = AppHost.stub("GET", "/_stub/state", null);
        assertTrue(state, state.contains("\"sessions\":[{\"sessionId\""));
        assertTrue(state, state.contains("\"technicianId\":102,\"thingType\""));
    }

    @Test
    public void offlineTheStatusBarGreysAndTheHintShowsOnlyUntilItIsDismissed() throws Exception {
        Application app = AppHost.start();
        AppHost.logIn(app, "ben", "ben-pass");
        MyJobsSteps.offline(app);
        AppHost.leave();
        FragmentActivity main = (FragmentActivity) AppHost.comeBack();

        assertEquals(0xFF616161, main.getWindow().getStatusBarColor());
        DialogFragment hint = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("offline_dialog_fragment");
        assertNotNull(hint);
        hint.requireDialog().findViewById(R.id.offline_hint_ok).performClick();
        AppHost.settle();

        AppHost.leave();
        main = (FragmentActivity) AppHost.comeBack();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("offline_dialog_fragment"));
        assertEquals(0xFF616161, main.getWindow().getStatusBarColor());
    }

    /** The drawer slides shut: frames drawn as time goes by. */
    private static void closing(Activity activity) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 480, android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** The messages of the dialogs showing now. */
    private static List<String> messages() {
        List<String> out = new java.util.ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && message != null) {
                out.add(message.getText().toString());
            }
        }
        return out;
    }
}
