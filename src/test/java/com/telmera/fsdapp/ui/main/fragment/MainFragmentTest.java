package com.telmera.fsdapp.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.details.activity.DetailsActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import start.AppHost;

import static start.MyJobsSteps.day;
import static start.MyJobsSteps.page;
import static start.MyJobsSteps.pullToRefresh;
import static start.MyJobsSteps.rows;
import static start.MyJobsSteps.visit;

/** My Jobs: the Overdue, Today and Upcoming lists of the technician's jobs. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MainFragmentTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void theTabsListTheDataFilesJobsTodayFirst() throws Exception {
        Activity main = AppHost.logIn(AppHost.start(), "ben", "ben-pass");
        TabLayout tabs = main.findViewById(R.id.filterTabs);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(List.of("map", "1 v-1001", "2 v-1002", "3 v-1003"), rows(page(main, 1)));

        tabs.getTabAt(0).select();
        AppHost.settle();
        // v-1006 is finished, so not overdue.
        assertEquals(List.of("map", day(-3), "1 v-1005", day(-1), "2 v-1004"), rows(page(main, 0)));
        assertEquals("Overdue (2)", tabs.getTabAt(0).getText().toString());

        tabs.getTabAt(2).select();
        AppHost.settle();
        assertEquals(List.of("map", day(1), "1 v-1007", day(4), "2 v-1008"), rows(page(main, 2)));
    }

    @Test
    public void aCardOpensItsJobsDetails() throws Exception {
        Application app = AppHost.start();
        Activity main = AppHost.logIn(app, "ben", "ben-pass");
        RecyclerView today = page(main, 1).requireView().findViewById(R.id.dashboard_recycler_view);

        today.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.settle();

        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("v-1001", details.getStringExtra("visitId"));
        assertEquals(DetailsActivity.class, AppHost.open(details).getClass());
    }

    @Test
    public void jobsAreNumberedInTimeOrderAndEachDayHasOneHeader() throws Exception {
        Activity main = AppHost.logIn(AppHost.start(), "ben", "ben-pass");
        AppHost.stub("POST", "/_stub/visits", visit("v-2001", "0d 07:00", "0d 08:00"));
        AppHost.stub("POST", "/_stub/visits", visit("v-2002", "1d 15:00", "1d 16:00"));

        pullToRefresh(page(main, 1));
        assertEquals(List.of("map", "1 v-2001", "2 v-1001", "3 v-1002", "4 v-1003"), rows(page(main, 1)));

        // Two jobs on one day at different times share that day's header.
        ((TabLayout) main.findViewById(R.id.filterTabs)).getTabAt(2).select();
        AppHost.settle();
        assertEquals(List.of("map", day(1), "1 v-1007", "2 v-2002", day(4), "3 v-1008"), rows(page(main, 2)));
    }
}
