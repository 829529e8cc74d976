package com.telmera.fsdapp.ui.technician.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.details.activity.DetailsActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import start.AppHost;

/** The job's team, opened from the details screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TechnicianListForVisitActivityTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void theTeamListShowsTheSignedInUserFirstAndCallsATeammate() throws Exception {
        Application app = AppHost.start();
        // Carla (103) comes before Ben (102) in the job's own list.
        AppHost.stub("POST", "/_stub/visits", "{\"id\":\"v-1010\",\"jobType\":\"Roof survey\",\"technicianIds\":[103,102],"
            + "\"scheduledTimeWindow\":{\"scheduledStartTime\":\"0d 19:00\",\"scheduledEndTime\":\"0d 20:00\"},"
            + "\"contacts\":[{\"id\":\"c-9\",\"name\":\"Ola Berg\",\"primary\":true}]}");
        AppHost.logIn(app, "ben", "ben-pass");
        Activity details = AppHost.open(DetailsActivity.newIntent(app, "v-1010"));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // permission requests of the screens opened so far
        }

        details.findViewById(R.id.team_members).performClick();
        AppHost.settle();
        Activity team = AppHost.follow(app);

        assertEquals(TechnicianListForVisitActivity.class, team.getClass());
        assertEquals(Arrays.asList("Team members", "BO", "Ben Okafor (you)", "CN", "Carla Nunes"), AppHost.texts(team));
        RecyclerView list = team.findViewById(R.id.technician_list_container);
        View carla = list.getChildAt(1);
        carla.findViewById(R.id.call_button).performClick();
        AppHost.settle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("+1 555 0113", call.getData().getSchemeSpecificPart());
    }
}
