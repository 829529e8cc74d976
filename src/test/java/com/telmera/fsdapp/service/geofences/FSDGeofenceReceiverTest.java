package com.telmera.fsdapp.service.geofences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.location.GeofencingClient;
import com.telmera.fsdapp.ui.details.activity.DetailsActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import start.AppHost;

/**
 * Geofences around the day's jobs, the start notice their enter transition schedules, its Snooze
 * and Start job actions, and the restart after boot. The device stands at the job WO-1001.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FSDGeofenceReceiverTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void enteringAJobsAreaSchedulesItsStartNotice() throws Exception {
        Application app = atTheFirstJobWithFencesTracked();

        assertEquals(Arrays.asList("v-1001", "v-1002", "v-1003"), GeofencingClient.getRegisteredIds());
        List<ScheduledAlarm> alarms = alarms(app);
        assertEquals(1, alarms.size());
        assertEquals("v-1001", shadowOf(alarms.get(0).operation).getSavedIntent().getStringExtra("pendingIntentGeoJobId"));
    }

    @Test
    public void aJobDroppedOnTheServerLosesItsFence() throws Exception {
        atTheFirstJobWithFencesTracked();
        AppHost.stub("DELETE", "/_stub/visits/v-1002", null);

        AppHost.push(Collections.singletonMap("type", "visitupdated"));

        assertEquals(Arrays.asList("v-1001", "v-1003"), GeofencingClient.getRegisteredIds());
    }

    @Test
    public void theAlarmPostsTheStartNoticeAndSnoozeRemindsLater() throws Exception {
        Application app = atTheFirstJobWithFencesTracked();
        ScheduledAlarm alarm = alarms(app).get(0);
        alarm.operation.send();
        AppHost.settle();

        Notification notice = AppHost.notifications(app).get(0);
        assertEquals("Start your job?", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Maria Lopez"));
        notice.actions[1].actionIntent.send();
        AppHost.settle();

        assertTrue(AppHost.notifications(app).isEmpty());
        assertTrue(alarms(app).get(0).triggerAtTime > alarm.triggerAtTime);
    }

    @Test
    public void startJobOnTheNoticeStartsTheJobOnTheServer() throws Exception {
        Application app = atTheFirstJobWithFencesTracked();
        alarms(app).get(0).operation.send();
        AppHost.settle();

        AppHost.notifications(app).get(0).actions[0].actionIntent.send();
        AppHost.settle();

        assertTrue(AppHost.notifications(app).isEmpty());
        assertTrue(AppHost.stub("GET", "/_stub/state", null).contains("{\"visitId\":\"v-1001\",\"status\":\"started\""));
    }

    @Test
    public void afterABootTrackingStartsAgain() throws Exception {
        Application app = atTheFirstJobWithFencesTracked();
        // A job's details, with location allowed, turn the boot receiver on.
        AppHost.open(DetailsActivity.newIntent(app, "v-1001"));
        GeofencingClient.reset();

        // As on a device, only the receivers the package manager resolves (the enabled ones) get it.
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(boot, 0)) {
            app.sendBroadcast(new Intent(boot).setClassName(app, receiver.activityInfo.name));
        }
        AppHost.settle();

        assertEquals(Arrays.asList("v-1001", "v-1002", "v-1003"), GeofencingClient.getRegisteredIds());
    }

    /** Location allowed, the device at WO-1001 and Ben logged in: the fences follow the jobs of the login. */
    private static Application atTheFirstJobWithFencesTracked() throws Exception {
        Application app = AppHost.start();
        AppHost.standAt(app, 52.3702, 4.8952);
        AppHost.logIn(app, "ben", "ben-pass");
        return app;
    }

    private static List<ScheduledAlarm> alarms(Application app) {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }
}
