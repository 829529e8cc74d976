package app.gateway2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import start.AppHost;

/** Technician tracking: the gateway session and the position messages the stand-in gateway receives. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TechnicianTrackingPublisherTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void answeringTheArrivalNoticeSendsTheDevicesPositionInAGatewaySession() throws Exception {
        Application app = AppHost.start();
        AppHost.standAt(app, 52.3702, 4.8952);
        AppHost.logIn(app, "ben", "ben-pass");
        AppHost.push(Collections.singletonMap("type", "visitupdated"));

        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().get(0).operation.send();
        AppHost.settle();
        Notification notice = AppHost.notifications(app).get(0);
        notice.actions[1].actionIntent.send();
        AppHost.settle();

        String state = AppHost.stub("GET", "/_stub/state", null);
        assertTrue(state.contains("\"Mobile.DeviceId\":\"5e1d0c0ffee0b0a7\""));
        assertTrue(state.contains("\"latitude\":52.3702,\"longitude\":4.8952"));
        assertTrue(state.contains("\"batteryPercentage\":80"));
    }

    @Test
    public void comingBackToTheAppOpensANewGatewaySession() throws Exception {
        Application app = AppHost.start();
        AppHost.logIn(app, "ben", "ben-pass");
        int before = sessions();
        AppHost.leave();
        AppHost.comeBack();

        assertEquals(before + 1, sessions());
    }

    @Test
    public void withTrackingEventsOffNoGatewaySessionIsOpened() throws Exception {
        Application app = AppHost.start();
        AppHost.stub("PUT", "/_stub/features", "[{\"id\":5,\"name\":\"technicianTrackingEvents\",\"value\":false}]");
        AppHost.logIn(app, "ben", "ben-pass");
        AppHost.leave();
        AppHost.comeBack();

        assertEquals(0, sessions());
    }

    private static int sessions() throws Exception {
        String state = AppHost.stub("GET", "/_stub/state", null);
        return state.split("\"socketId\"", -1).length - 1;
    }
}
