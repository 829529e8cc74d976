/*
 * Presenter contract for an appointment screen: attachView binds a view and an order number, and
 * the other methods relay loading, lifecycle and navigation events.
 */
package app.ui.view;

public interface AppointmentPresenter {

    void attachView(AppointmentView view, String fsdOrderNumber);

    void loadAppointment();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void destroy();

    void onNavigateUp();

    void onBackPressed();
}
