package com.telmera.fsdapp.ui.details.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;
import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.details.fragment.DetailsInfoFragment;
import com.telmera.fsdapp.ui.notifications.receiver.GeofenceTrackingFromBootReceiver;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import start.AppHost;

/**
 * The visit details screen against the stand-in: its data, the READ acknowledgement, the status
 * chips, pull-to-refresh and the location permission branches.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DetailsActivityTest {
    private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";
    private static final String BACKGROUND = "android.permission.ACCESS_BACKGROUND_LOCATION";

    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void aJobTappedOnMyJobsShowsTheStandInsDataAndIsMarkedRead() throws Exception {
        Application app = AppHost.start();
        Activity main = AppHost.logIn(app, "ben", "ben-pass");
        clickParentOf(main, "Ref. WO-1001");
        Activity details = AppHost.follow(app);

        assertEquals(DetailsActivity.class, details.getClass());
        List<String> texts = AppHost.texts(details);
        for (String shown : new String[] {"Ref. WO-1001", "9:00 AM - 10:30 AM", "Maria Lopez",
                "12 Harbour Road, Springfield 40123", "Boiler service", "Annual boiler service and safety check",
                "2 attachments", "Contact history"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        assertTrue(state().contains("{\"ids\":[\"v-1001\"],\"state\":\"read\""));
    }

    @Test
    public void onMyWayStartAndAConfirmedFinishReachTheStandIn() throws Exception {
        Application app = AppHost.start();
        AppHost.logIn(app, "ben", "ben-pass");
        Activity details = AppHost.open(DetailsActivity.newIntent(app, "v-1001"));

        tap(details.findViewById(R.id.onMyWayStatusChip));
        tap(details.findViewById(R.id.startStatusChip));
        tap(details.findViewById(R.id.finishStatusChip));
        answerFinishDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("onMyWay", "started"), statusesOf("v-1001"));

        tap(details.findViewById(R.id.finishStatusChip));
        answerFinishDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("onMyWay", "started", "finished"), statusesOf("v-1001"));
    }

    @Test
    public void eachStatusChangeSendsTheDevicePositionToTheGateway() throws Exception {
        Application app = AppHost.start();
        shadowOf(app).grantPermissions(FINE, BACKGROUND);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location here = new Location(provider);
            here.setLatitude(52.37);
            here.setLongitude(4.89);
            here.setAccuracy(5);
            here.setTime(System.currentTimeMillis());
            shadowOf(locations).setProviderEnabled(provider, true);
            shadowOf(locations).simulateLocation(here);
        }
        AppHost.logIn(app, "ben", "ben-pass");
        Activity details = AppHost.open(DetailsActivity.newIntent(app, "v-1001"));
        assertFalse(state().contains("\"latitude\":52.37"));

        tap(details.findViewById(R.id.onMyWayStatusChip));
        tap(details.findViewById(R.id.startStatusChip));
        AppHost.settle();

        String positions = state().replaceAll("(?s).*\"positions\":", "");
        assertEquals(2, positions.split("\"named\":\\{\"updateTime\"").length - 1);
        assertTrue(positions.contains("\"latitude\":52.37,\"longitude\":4.89"));
    }

    @Test
    public void aJobOpenedWithAStatusShowsItsChipWithoutSendingItAgain() throws Exception {
        Application app = AppHost.start();
        AppHost.logIn(app, "ben", "ben-pass");
        Activity details = AppHost.open(DetailsActivity.newIntent(app, "v-1002"));

        assertEquals(R.id.onMyWayStatusChip, ((ChipGroup) details.findViewById(R.id.statusChipGroup)).getCheckedChipId());
        assertTrue(statusesOf("v-1002").isEmpty());
    }

    @Test
    public void theIdOfALinkWinsOverTheExtraAndIsTheScreensResult() throws Exception {
        Application app = AppHost.start();
        AppHost.logIn(app, "ben", "ben-pass");
        Intent link = DetailsActivity.newIntent(app, "v-1001").setData(Uri.parse("https://fsd.example/visit?id=v-1002"));

        Activity details = AppHost.open(link);

        assertTrue(AppHost.texts(details).contains("Ref. WO-1002"));
        assertEquals("v-1002", shadowOf(details).getResultIntent().getStringExtra("visitId"));
    }

    @Test
    public void aJobSharingItsReferenceWithAnotherDaysJobShowsTheMultiDayNote() throws Exception {
        Application app = AppHost.start();
        AppHost.stub("POST", "/_stub/visits", "{\"id\":\"v-1012\",\"jobId\":\"J-5001\",\"jobReference\":\"WO-1001\","
            + "\"jobType\":\"Boiler service\",\"technicianIds\":[102],"
            + "\"scheduledTimeWindow\":{\"scheduledStartTime\":\"0d 19:00\",\"scheduledEndTime\":\"0d 20:00\"},"
            + "\"contacts\":[{\"id\":\"c-2001\",\"name\":\"Maria Lopez\",\"primary\":true}]}");
        AppHost.logIn(app, "ben", "ben-pass");

        assertTrue(AppHost.texts(AppHost.open(DetailsActivity.newIntent(app, "v-1001"))).contains("This job runs over several days."));
        assertFalse(AppHost.texts(AppHost.open(DetailsActivity.newIntent(app, "v-1002"))).contains("This job runs over several days."));
    }

    @Test
    public void pullToRefreshShowsWhatChangedOnTheStandIn() throws Exception {
        Application app = AppHost.start();
        AppHost.logIn(app, "ben", "ben-pass");
        Activity details = AppHost.open(DetailsActivity.newIntent(app, "v-1001"));
        changeDescriptionOnTheStandIn("Bring the spare valve");

        SwipeRefreshLayout swipe = details.findViewById(R.id.swipe_refresh_layout);
        ((DetailsInfoFragment) ((DetailsActivity) details).getSupportFragmentManager()
            .findFragmentByTag("visit_details_fragment")).onRefresh();
        AppHost.settle();

        assertTrue(AppHost.texts(details).contains("Bring the spare valve"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void anUpdatePushedForTheOpenJobReloadsTheScreen() throws Exception {
        Application app = AppHost.start();
        AppHost.logIn(app, "ben", "ben-pass");
        Activity details = AppHost.open(DetailsActivity.newIntent(app, "v-1001"));
        changeDescriptionOnTheStandIn("Gate code 4711");

        AppHost.push(java.util.Collections.singletonMap("type", "visitupdated"));
        AppHost.settle();

        assertTrue(AppHost.texts(details).contains("Gate code 4711"));
    }

    @Test
    public void withoutLocationPermissionTheSheetAsksForFineThenBackgroundLocationAndEnablesTheBootReceiver() throws Exception {
        Application app = AppHost.start();
        AppHost.logIn(app, "ben", "ben-pass");
        DetailsActivity details = (DetailsActivity) AppHost.open(DetailsActivity.newIntent(app, "v-1001"));
        assertFalse(bootReceiverEnabled(app));

        assertTrue(dialogTexts().contains("Allow location access"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Allow");
        ShadowActivity.PermissionsRequest fine = shadowOf(details).getLastRequestedPermission();
        assertEquals(Arrays.asList(FINE), Arrays.asList(fine.requestedPermissions));

        shadowOf(app).grantPermissions(FINE);
        details.onRequestPermissionsResult(fine.requestCode, fine.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        AppHost.settle();

        assertEquals(Arrays.asList(BACKGROUND), Arrays.asList(shadowOf(details).getLastRequestedPermission().requestedPermissions));
        assertTrue(bootReceiverEnabled(app));
    }

    @Test
    public void withFineLocationOnlyTheSheetOffersTheAppSettings() throws Exception {
        Application app = AppHost.start();
        shadowOf(app).grantPermissions(FINE);
        AppHost.logIn(app, "ben", "ben-pass");
        drainStartedActivities(app);
        AppHost.open(DetailsActivity.newIntent(app, "v-1001"));

        assertTrue(dialogTexts().contains("Update location settings"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Update settings");

        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.telmera.fsdapp", settings.getDataString());
    }

    @Test
    public void withFullLocationPermissionNoSheetShowsAndTheBootReceiverIsEnabled() throws Exception {
        Application app = AppHost.start();
        shadowOf(app).grantPermissions(FINE, BACKGROUND);
        AppHost.logIn(app, "ben", "ben-pass");
        ShadowDialog.reset();
        AppHost.open(DetailsActivity.newIntent(app, "v-1001"));

        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(bootReceiverEnabled(app));
    }

    /** v-1001 as the data file has it, with another description. */
    private static void changeDescriptionOnTheStandIn(String description) throws Exception {
        AppHost.stub("POST", "/_stub/visits", "{\"id\":\"v-1001\",\"jobId\":\"J-5001\",\"jobReference\":\"WO-1001\","
            + "\"jobType\":\"Boiler service\",\"description\":\"" + description + "\",\"technicianIds\":[102],"
            + "\"scheduledTimeWindow\":{\"scheduledStartTime\":\"0d 09:00\",\"scheduledEndTime\":\"0d 10:30\"},"
            + "\"address\":{\"fullAddress\":\"12 Harbour Road, Springfield 40123\"},"
            + "\"contacts\":[{\"id\":\"c-2001\",\"name\":\"Maria Lopez\",\"primary\":true}]}");
    }

    @Test
    public void withTheTooltipFeaturesOnTheJobStatusTipShowsAtTheFirstOpeningAndTheFabTipAtTheFifth() throws Exception {
        Application app = AppHost.start();
        AppHost.stub("PUT", "/_stub/features", "[{\"id\":4,\"name\":\"contactHistory\",\"value\":true},"
            + "{\"id\":6,\"name\":\"tooltipJobStatus\",\"value\":true},{\"id\":7,\"name\":\"tooltipVisitDetailsFAB\",\"value\":true}]");
        AppHost.logIn(app, "ben", "ben-pass");

        List<List<String>> shown = new ArrayList<>();
        for (int opening = 1; opening <= 6; opening++) {
            AppHost.open(DetailsActivity.newIntent(app, "v-1001"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            shown.add(dismissTooltips());
        }

        List<String> none = Collections.emptyList();
        assertEquals(Arrays.asList(Arrays.asList("Let your team know where you are: set the job status here"), none, none, none,
            Arrays.asList("Add photos, notes and signatures here"), none), shown);
    }

    /** The texts of the tooltips (popup windows) on screen, which are then dismissed as a tap outside does. */
    @SuppressWarnings("unchecked")
    private static List<String> dismissTooltips() throws Exception {
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = windows.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<String> out = new ArrayList<>();
        for (View root : new ArrayList<>((List<View>) views.get(windows))) {
            if (root.getClass().getName().endsWith("PopupDecorView") && root.isAttachedToWindow()) {
                collect(root, out);
                Field popup = root.getClass().getDeclaredField("this$0");
                popup.setAccessible(true);
                ((PopupWindow) popup.get(root)).dismiss();
            }
        }
        AppHost.settle();
        return out;
    }

    private static String state() throws Exception {
        return AppHost.stub("GET", "/_stub/state", null);
    }

    /** The statuses the stand-in recorded for a visit, in order. */
    private static List<String> statusesOf(String visitId) throws Exception {
        List<String> out = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern
            .compile("\\{\"visitId\":\"" + visitId + "\",\"status\":\"(\\w+)\"").matcher(state());
        while (m.find()) {
            out.add(m.group(1));
        }
        return out;
    }

    /** Whether the boot receiver that restarts geofence tracking is on: set so, or so in the manifest. */
    private static boolean bootReceiverEnabled(Application app) throws Exception {
        ComponentName receiver = new ComponentName(app, GeofenceTrackingFromBootReceiver.class);
        PackageManager packageManager = app.getPackageManager();
        int setting = packageManager.getComponentEnabledSetting(receiver);
        return setting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            || setting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                && packageManager.getReceiverInfo(receiver, PackageManager.MATCH_DISABLED_COMPONENTS).enabled;
    }

    private static void drainStartedActivities(Application app) {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the notification permission request of the main screen
        }
    }

    /** A finger's tap: down and up on the view, so its touch listener runs as on a device. */
    private static void tap(View view) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.settle();
    }

    private static void answerFinishDialog(int button) throws InterruptedException {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        AppHost.settle();
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickText(View root, String text) throws InterruptedException {
        View view = withText(root, text);
        assertNotNull(text, view);
        view.performClick();
        AppHost.settle();
    }

    /** Clicks the nearest clickable view around the text, as a tap on a card does. */
    private static void clickParentOf(Activity activity, String text) throws InterruptedException {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.settle();
    }
}
