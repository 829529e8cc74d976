/*
 * Maps each dashboard list state to the message and icon resource IDs a view shows when that list
 * is empty; the three date-based lists share one drawable, while OFFLINE has its own message and
 * icon.
 */
package app.dashboard;

import com.telmera.fsdapp.R;

public enum DashboardListType {
    TODAY(
            R.string.dashboard_list_today_empty,
            R.drawable.work_list_empty_state),
    OVERDUE(
            R.string.dashboard_list_overdue_empty,
            R.drawable.work_list_empty_state),
    UPCOMING(
            R.string.dashboard_list_upcoming_empty,
            R.drawable.work_list_empty_state),
    OFFLINE(
            R.string.dashboard_list_offline,
            R.drawable.icon_offline);

    public final int messageResId;
    public final int iconResId;

    DashboardListType(int messageResId, int iconResId) {
        this.messageResId = messageResId;
        this.iconResId = iconResId;
    }

    /**
     * Builds a new array on each call in declaration order, so callers may change it without
     * affecting other callers.
     */
    public static final DashboardListType[] listAll() {
        return new DashboardListType[]{
                TODAY,
                OVERDUE,
                UPCOMING,
                OFFLINE
        };
    }

    public final int getMessageResId() {
        return messageResId;
    }

    public final int getIconResId() {
        return iconResId;
    }
}
