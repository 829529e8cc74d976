package com.telmera.fsdapp.ui.common.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.telmera.fsdapp.R;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import start.AppHost;

/** The mini map of the visit details. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DetailsMapFragmentTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void whenReadyTheMiniMapShowsTheJobsPin() throws Exception {
        Application app = AppHost.start();
        Activity main = AppHost.logIn(app, "ben", "ben-pass");
        Fragment myJobs = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("MainFragment");
        Fragment today = myJobs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.dashboardViewPager + ":1");
        ((RecyclerView) today.requireView().findViewById(R.id.dashboard_recycler_view)).getChildAt(1).performClick();
        AppHost.settle();
        Activity details = AppHost.follow(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHost.settle();

        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((MapView) details.findViewById(R.id.map)).getMapAsync(map::set);
        AppHost.settle();
        // The camera comes to the job (v-1001, 12 Harbour Road) only through the pin its parent
        // shows once told the map is ready.
        CameraPosition camera = map.get().getCameraPosition();
        assertEquals(52.3702, camera.target.latitude, 1e-4);
        assertEquals(4.8952, camera.target.longitude, 1e-4);
        assertEquals(13f, camera.zoom, 0f);
    }
}
