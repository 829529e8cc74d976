package dashboardui;

import app.dashboard2.ScheduledDashboardAdapter;
import app.listeners.DashboardActionListener;

/**
 * The list with a header above each day's visits (app/dashboard2/ScheduledDashboardAdapter), as
 * Koin builds it (app/di4/TokenFactory): the lists that span several days, overdue and upcoming.
 */
public final class DashboardHeaderAdapter extends ScheduledDashboardAdapter {
    public DashboardHeaderAdapter(DashboardActionListener listener) {
        super(listener);
    }
}
