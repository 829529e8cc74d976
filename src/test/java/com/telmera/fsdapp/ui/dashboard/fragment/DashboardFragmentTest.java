package com.telmera.fsdapp.ui.dashboard.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.MyJobsSteps.day;
import static start.MyJobsSteps.page;
import static start.MyJobsSteps.pullToRefresh;
import static start.MyJobsSteps.rows;
import static start.MyJobsSteps.visit;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard2.DashboardAdapter;
import com.google.android.material.tabs.TabLayout;
import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.model.VisitUiModel;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import start.AppHost;
import start.MyJobsSteps;

/** A My Jobs list and the visit sync behind it: pull-to-refresh brings the stand-in's changes. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DashboardFragmentTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void pullToRefreshShowsAJobTheServerChangedAndDropsOneItNoLongerLists() throws Exception {
        Activity main = AppHost.logIn(AppHost.start(), "ben", "ben-pass");
        AppHost.stub("POST", "/_stub/visits", visit("v-1002", "0d 13:00", "0d 15:00").replace("Inspection", "Leak repair"));
        AppHost.stub("DELETE", "/_stub/visits/v-1003", null);

        pullToRefresh(page(main, 1));

        assertEquals(List.of("map", "1 v-1001", "2 v-1002"), rows(page(main, 1)));
        VisitUiModel changed = adapter(main, 1).getVisits().get(1);
        assertEquals("Leak repair", changed.getJobType());
        assertEquals("Lee Park", changed.getCustomer().getName());
        // The downloaded job is acknowledged as received.
        String state = AppHost.stub("GET", "/_stub/state", null);
        assertTrue(state, state.contains("{\"ids\":[\"v-1002\"],\"state\":\"received\""));
    }

    @Test
    public void aJobMovedToTomorrowLeavesTodayForUpcomingAndOfflineTheListStays() throws Exception {
        Activity main = AppHost.logIn(AppHost.start(), "ben", "ben-pass");
        AppHost.stub("POST", "/_stub/visits", visit("v-1003", "1d 16:00", "1d 18:00"));

        pullToRefresh(page(main, 1));
        assertEquals(List.of("map", "1 v-1001", "2 v-1002"), rows(page(main, 1)));
        ((TabLayout) main.findViewById(R.id.filterTabs)).getTabAt(2).select();
        AppHost.settle();
        assertEquals(List.of("map", day(1), "1 v-1007", "2 v-1003", day(4), "3 v-1008"), rows(page(main, 2)));

        // Offline a refresh asks nothing and keeps what is shown.
        AppHost.stub("DELETE", "/_stub/visits/v-1008", null);
        MyJobsSteps.offline(main);
        pullToRefresh(page(main, 2));
        assertEquals(List.of("map", day(1), "1 v-1007", "2 v-1003", day(4), "3 v-1008"), rows(page(main, 2)));
    }

    private static DashboardAdapter adapter(Activity main, int position) {
        return (DashboardAdapter) ((RecyclerView) page(main, position).requireView().findViewById(R.id.dashboard_recycler_view)).getAdapter();
    }
}
