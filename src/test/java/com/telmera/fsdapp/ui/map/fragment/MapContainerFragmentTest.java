package com.telmera.fsdapp.ui.map.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.call.fragment.MultiTypeCallDialogFragment;
import com.telmera.fsdapp.ui.model.MapPinUiModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import start.AppHost;

/** The job map of My Jobs: pins for the selected tab's jobs, pins and cards kept in step, card actions. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapContainerFragmentTest {
    private static final int DISPATCHED = 0xFF546E7A;
    private static final int ON_MY_WAY = 0xFFEF6C00;
    private static final int STARTED = 0xFF2E7D32;

    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void theMapPinsTheSelectedTabsJobsNumberedAndColouredByStatus() throws Exception {
        Activity main = AppHost.logIn(AppHost.start(), "ben", "ben-pass");

        assertEquals(List.of("map_pin_1 v-1001 " + DISPATCHED, "map_pin_2 v-1002 " + ON_MY_WAY, "map_pin_3 v-1003 " + DISPATCHED),
            pins(map(main)));

        ((TabLayout) main.findViewById(R.id.filterTabs)).getTabAt(0).select();
        AppHost.settle();
        // Overdue: the earliest day first.
        assertEquals(List.of("map_pin_1 v-1005 " + DISPATCHED, "map_pin_2 v-1004 " + STARTED), pins(map(main)));
    }

    @Test
    public void pinsAndCardsSelectEachOtherAndTheMapClosesBackToTheList() throws Exception {
        Activity main = AppHost.logIn(AppHost.start(), "ben", "ben-pass");
        MapContainerFragment container = container(main);
        MapFragment map = map(main);
        ViewPager2 cards = container.requireView().findViewById(R.id.visitCardViewPager);

        openMap(main);
        assertEquals(View.GONE, main.findViewById(R.id.dashboardViewPager).getVisibility());
        assertEquals(View.VISIBLE, container.requireView().findViewById(R.id.mapCardHolder).getVisibility());
        assertEquals(0, cards.getCurrentItem());
        assertEquals(List.of("map_pin_1"), selected(map));

        tapPin(map, "map_pin_2");
        assertEquals(1, cards.getCurrentItem());
        assertEquals(List.of("map_pin_2"), selected(map));

        cards.setCurrentItem(2, false);
        idle();
        assertEquals(List.of("map_pin_3"), selected(map));
        assertEquals("v-1003", ((MapPinUiModel) markerAt(map, map.googleMap.getCameraPosition().target).getTag()).getId());

        // A tap beside every pin hides the card; no pin stays selected, all stay on the map.
        tap(map.requireView(), 2, map.requireView().getHeight() - 2);
        assertEquals(View.GONE, container.requireView().findViewById(R.id.mapCardHolder).getVisibility());
        assertEquals(List.of(), selected(map));
        for (Marker marker : map.getPinManager().getGroup("all_pins").getPins().keySet()) {
            assertEquals(0.5f, marker.getAlpha(), 0f);
        }

        main.findViewById(R.id.closesFullMapButton).performClick();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.dashboardViewPager).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.appBar).getVisibility());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aCardsContactOffersThePrimaryContactsPhonesDirectionsNavigatesAndATapOpensTheJob() throws Exception {
        Application app = AppHost.start();
        Activity main = AppHost.logIn(app, "ben", "ben-pass");
        openMap(main);
        View card = currentCard(container(main));

        card.findViewById(R.id.button_contact).performClick();
        AppHost.settle();
        MultiTypeCallDialogFragment dialog = (MultiTypeCallDialogFragment) ((FragmentActivity) main)
            .getSupportFragmentManager().findFragmentByTag("CallDialogFragment");
        List<String> dialogTexts = new ArrayList<>();
        collect(dialog.requireDialog().getWindow().getDecorView(), dialogTexts);
        assertTrue(dialogTexts.toString(), dialogTexts.contains("+1 5550101"));
        assertFalse(dialogTexts.toString(), dialogTexts.contains("maria.lopez@example.com"));
        dialog.dismiss();
        AppHost.settle();

        card.findViewById(R.id.button_directions).performClick();
        Intent navigation = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertTrue(navigation.getDataString(), navigation.getDataString().contains("52.3702"));

        card.performClick();
        AppHost.settle();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals("com.telmera.fsdapp.ui.details.activity.DetailsActivity", details.getComponent().getClassName());
        assertEquals("v-1001", details.getStringExtra("visitId"));
    }

    private static MapContainerFragment container(Activity main) {
        Fragment myJobs = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("MainFragment");
        return (MapContainerFragment) myJobs.getChildFragmentManager().findFragmentById(R.id.map);
    }

    private static MapFragment map(Activity main) {
        return (MapFragment) container(main).getChildFragmentManager().findFragmentById(R.id.mapFragment);
    }

    /** The map row on top of Today's list gives the screen to the map. */
    private static void openMap(Activity main) throws InterruptedException {
        Fragment myJobs = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("MainFragment");
        Fragment today = myJobs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.dashboardViewPager + ":1");
        ((RecyclerView) today.requireView().findViewById(R.id.dashboard_recycler_view)).getChildAt(0).performClick();
        idle();
    }

    private static View currentCard(MapContainerFragment container) {
        ViewPager2 cards = container.requireView().findViewById(R.id.visitCardViewPager);
        RecyclerView pages = (RecyclerView) cards.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(cards.getCurrentItem()).itemView;
    }

    /** Each marker: its title, its job and the colour of its pin, by pin number. */
    private static List<String> pins(MapFragment map) throws ReflectiveOperationException {
        List<String> out = new ArrayList<>();
        for (Map.Entry<Marker, MapPinUiModel> pin : map.getPinManager().getGroup("all_pins").getPins().entrySet()) {
            Bitmap icon = icon(pin.getKey());
            out.add(pin.getKey().getTitle() + " " + pin.getValue().getId() + " " + icon.getPixel(icon.getWidth() / 2, icon.getHeight() * 85 / 100));
        }
        out.sort(null);
        return out;
    }

    private static Bitmap icon(Marker marker) throws ReflectiveOperationException {
        java.lang.reflect.Field iconField = Marker.class.getDeclaredField("icon");
        iconField.setAccessible(true);
        Object descriptor = iconField.get(marker);
        java.lang.reflect.Field bitmap = descriptor.getClass().getDeclaredField("bitmap");
        bitmap.setAccessible(true);
        return (Bitmap) bitmap.get(descriptor);
    }

    private static List<String> selected(MapFragment map) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<Marker, MapPinUiModel> pin : map.getPinManager().getGroup("all_pins").getPins().entrySet()) {
            if (pin.getValue().getSelected()) {
                assertEquals(1f, pin.getKey().getAlpha(), 0f);
                out.add(pin.getKey().getTitle());
            } else {
                assertEquals(0.5f, pin.getKey().getAlpha(), 0f);
            }
        }
        return out;
    }

    private static Marker markerAt(MapFragment map, com.google.android.gms.maps.model.LatLng position) {
        for (Marker marker : map.getPinManager().getGroup("all_pins").getPins().keySet()) {
            if (Math.abs(marker.getPosition().latitude - position.latitude) < 1e-6
                && Math.abs(marker.getPosition().longitude - position.longitude) < 1e-6) {
                return marker;
            }
        }
        throw new AssertionError("no marker at the camera's target " + position);
    }

    /** A tap on the pin, just above the point it stands on. */
    private static void tapPin(MapFragment map, String title) throws InterruptedException {
        for (Marker marker : map.getPinManager().getGroup("all_pins").getPins().keySet()) {
            if (marker.getTitle().equals(title)) {
                Point point = map.googleMap.getProjection().toScreenLocation(marker.getPosition());
                tap(map.requireView(), point.x, point.y - 10);
                return;
            }
        }
        throw new AssertionError("no pin " + title);
    }

    private static void tap(View view, float x, float y) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The map's delayed steps (card slide, camera moves) run out as they would on a device. */
    private static void idle() throws InterruptedException {
        AppHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHost.settle();
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
