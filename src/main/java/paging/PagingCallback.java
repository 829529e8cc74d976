package paging;

/**
 * The contact history list (ContactHistoryListFragment) as its adapter reaches it: a tap on a
 * past appointment.
 */
public interface PagingCallback {
    void onAppointmentClick(String appointmentId);
}
