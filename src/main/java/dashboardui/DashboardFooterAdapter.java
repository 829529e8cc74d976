package dashboardui;

import app.dashboard2.UnscheduledDashboardAdapter;
import app.listeners.DashboardActionListener;

/**
 * The list of one day: timed visits first, then the "Unscheduled" header and the visits without a
 * time window below it (app/dashboard2/UnscheduledDashboardAdapter), as Koin builds it
 * (app/di4/SessionFactory): today's list.
 */
public final class DashboardFooterAdapter extends UnscheduledDashboardAdapter {
    public DashboardFooterAdapter(DashboardActionListener listener) {
        super(listener);
    }
}
