package com.telmera.fsdapp.ui.map.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.dashboard2.DashboardAdapter;
import com.google.android.gms.maps.model.Marker;
import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.map.fragment.MapContainerFragment;
import com.telmera.fsdapp.ui.map.fragment.MapFragment;
import com.telmera.fsdapp.ui.model.MapPinUiModel;
import com.telmera.fsdapp.ui.model.VisitUiModel;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import start.AppHost;

/** The full-screen map of one job. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FullScreenMapActivityTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void theFullMapFocusesItsJobOffersItsContactAndClosesWithTheCloseButton() throws Exception {
        Application app = AppHost.start();
        Activity main = AppHost.logIn(app, "ben", "ben-pass");
        VisitUiModel second = todaysVisits(main).getVisits().get(1);

        FullScreenMapActivity.Launcher.start(main, second);
        Activity full = AppHost.follow(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHost.settle();

        MapContainerFragment container = (MapContainerFragment) ((FragmentActivity) full).getSupportFragmentManager().findFragmentById(R.id.map);
        MapFragment map = (MapFragment) container.getChildFragmentManager().findFragmentById(R.id.mapFragment);
        Map<Marker, MapPinUiModel> pins = map.getPinManager().getGroup("all_pins").getPins();
        assertEquals(1, pins.size());
        MapPinUiModel pin = pins.values().iterator().next();
        assertEquals("v-1002", pin.getId());
        assertTrue(pin.getSelected());
        assertEquals(pin.getCoordinates(), map.googleMap.getCameraPosition().target);
        assertEquals(View.VISIBLE, container.requireView().findViewById(R.id.mapCardHolder).getVisibility());
        assertTrue(AppHost.texts(full).contains("Ref. WO-1002"));

        ViewPager2 cards = container.requireView().findViewById(R.id.visitCardViewPager);
        ((RecyclerView) cards.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView
            .findViewById(R.id.button_contact).performClick();
        AppHost.settle();
        assertNotNull(((FragmentActivity) full).getSupportFragmentManager().findFragmentByTag("CallDialogFragment"));

        full.findViewById(R.id.closesFullMapButton).performClick();
        AppHost.settle();
        assertTrue(full.isFinishing());
    }

    private static DashboardAdapter todaysVisits(Activity main) {
        Fragment myJobs = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("MainFragment");
        Fragment today = myJobs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.dashboardViewPager + ":1");
        return (DashboardAdapter) ((RecyclerView) today.requireView().findViewById(R.id.dashboard_recycler_view)).getAdapter();
    }
}
