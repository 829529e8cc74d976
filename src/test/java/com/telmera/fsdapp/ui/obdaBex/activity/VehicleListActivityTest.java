package com.telmera.fsdapp.ui.obdaBex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.telmera.fsdapp.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import start.AppHost;

/** Vehicle assignment from the drawer, and roadside assistance, for the driver carla (vehicle 501). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VehicleListActivityTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void aDriverAssignsAnotherVehicleAndTheDrawerFollows() throws Exception {
        Application app = AppHost.start();
        Activity main = AppHost.logIn(app, "carla", "carla-pass");
        main.findViewById(R.id.button_vehicle_assignment).performClick();
        AppHost.settle();
        Activity vehicles = AppHost.follow(app);
        assertEquals(VehicleListActivity.class, vehicles.getClass());

        rowButtons(vehicles, "Assign").get(0).performClick();
        AppHost.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();

        assertTrue(AppHost.stub("GET", "/_stub/state", null).contains("{\"action\":\"assign\",\"technicianId\":103,\"vehicleId\":502"));
        List<String> rows = AppHost.texts(vehicles);
        assertEquals("Assigned to you", rows.get(rows.indexOf("Van 17 (VW Crafter)") + 1));
        main = AppHost.back();
        assertTrue(drawer(main).contains("Van 17 (VW Crafter)"));
    }

    @Test
    public void aDriverUnassignsTheirVehicle() throws Exception {
        Application app = AppHost.start();
        Activity main = AppHost.logIn(app, "carla", "carla-pass");
        main.findViewById(R.id.button_vehicle_assignment).performClick();
        AppHost.settle();
        Activity vehicles = AppHost.follow(app);

        rowButtons(vehicles, "Unassign").get(0).performClick();
        AppHost.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();

        assertTrue(AppHost.stub("GET", "/_stub/state", null).contains("{\"action\":\"unassign\",\"technicianId\":103"));
        assertFalse(AppHost.texts(vehicles).contains("Assigned to you"));
    }

    @Test
    public void roadsideAssistanceShowsTheDriversVehicleAndProvider() throws Exception {
        Application app = AppHost.start();
        Activity main = AppHost.logIn(app, "carla", "carla-pass");
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.menu_rsa, 0);
        AppHost.settle();

        List<String> texts = AppHost.texts(main);
        assertTrue(texts.contains("WF0XXXTTGXKA10012"));
        assertTrue(texts.contains("+1 555 0199"));
    }

    @Test
    public void roadsideAssistanceIsNotOfferedToATechnicianWhoIsNotADriver() throws Exception {
        Application app = AppHost.start();
        Activity main = AppHost.logIn(app, "ben", "ben-pass");

        assertFalse(((NavigationView) main.findViewById(R.id.navView)).getMenu().findItem(R.id.menu_rsa).isVisible());
    }

    private static List<String> drawer(Activity main) throws InterruptedException {
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        AppHost.settle();
        return AppHost.texts(main);
    }

    /** The row buttons whose text is exactly this, top to bottom. */
    private static List<View> rowButtons(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        List<View> exact = new ArrayList<>();
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                exact.add(view);
            }
        }
        return exact;
    }
}
