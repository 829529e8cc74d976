package com.telmera.fsdapp.service.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;

import com.google.android.gms.location.GeofencingClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import start.AppHost;

/** Push: the token Firebase issues, and the messages the server pushes. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h1600dp")
public class FSDMessagingServiceTest {
    private static final String NEW_JOB = "{\"id\":\"v-2001\",\"jobId\":\"J-6001\",\"appointmentId\":\"AP-8001\","
        + "\"jobReference\":\"WO-2001\",\"jobSequenceNumber\":4,\"jobType\":\"Gas check\",\"description\":\"Gas safety check\","
        + "\"status\":\"dispatched\",\"acknowledgementState\":\"\",\"technicianIds\":[102],\"dispatchTime\":\"0d 07:00\","
        + "\"scheduledTimeWindow\":{\"id\":21,\"scheduledStartTime\":\"0d 19:00\",\"scheduledEndTime\":\"0d 20:00\"},"
        + "\"address\":{\"id\":21,\"fullAddress\":\"9 Mill Road, Springfield 40150\",\"latitude\":52.37,\"longitude\":4.89},"
        + "\"contacts\":[{\"id\":\"c-2101\",\"name\":\"Sam Carter\",\"primary\":true,\"methods\":[{\"type\":\"mobile\",\"value\":\"+1 555 0121\"}]}]}";

    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void theTokenFirebaseIssuesIsRegisteredWithTheServerAtLogin() throws Exception {
        Application app = AppHost.start();
        // The token issued at the app's start is stored (off the main thread) before this one.
        AppHost.settle();
        AppHost.pushToken("fcm-token-of-this-device");
        AppHost.logIn(app, "ben", "ben-pass");

        assertTrue(AppHost.stub("GET", "/_stub/state", null)
            .contains("{\"token\":\"fcm-token-of-this-device\",\"platformType\":\"Android\",\"technicianId\":102"));
    }

    @Test
    public void aNewJobPushPostsItsNoticeAndBringsTheJobIntoTheLists() throws Exception {
        Application app = AppHost.start();
        Activity main = AppHost.logIn(app, "ben", "ben-pass");
        AppHost.stub("POST", "/_stub/visits", NEW_JOB);

        AppHost.push(message("dispatched"));
        AppHost.settle();

        List<Notification> posted = AppHost.notifications(app);
        assertEquals(1, posted.size());
        assertEquals("New job", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Gas check"));
        assertTrue(AppHost.texts(main).contains("Ref. WO-2001"));
    }

    @Test
    public void anUpdatePushPostsNoNoticeWithoutLocationTracksNoAreaAndWhileLoggedOutShowsNothing() throws Exception {
        Application app = AppHost.start();
        AppHost.push(message("dispatched"));
        assertTrue(AppHost.notifications(app).isEmpty());

        Activity main = AppHost.logIn(app, "ben", "ben-pass");
        AppHost.stub("POST", "/_stub/visits", NEW_JOB);
        AppHost.push(message("visitupdated"));
        AppHost.settle();

        assertTrue(AppHost.notifications(app).isEmpty());
        assertTrue(AppHost.texts(main).contains("Ref. WO-2001"));
        assertTrue(GeofencingClient.getRegisteredIds().isEmpty());
    }

    private static Map<String, String> message(String type) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("visitid", "v-2001");
        data.put("jobToDo", "Gas check");
        data.put("startTime", "2026-12-15T19:00:00.000Z");
        return data;
    }
}
