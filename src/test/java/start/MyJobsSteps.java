package start;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dashboard2.DashboardAdapter;
import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.model.VisitUiModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Steps on the main screen and My Jobs (its lists) for the tests of the shell, the lists and the visit sync. */
public final class MyJobsSteps {
    private MyJobsSteps() {
    }

    /** A job of Ben's in the stand-in's form, with its time window. */
    public static String visit(String id, String start, String end) {
        return "{\"id\":\"" + id + "\",\"jobType\":\"Inspection\",\"jobReference\":\"WO-" + id + "\",\"technicianIds\":[102],"
            + "\"scheduledTimeWindow\":{\"scheduledStartTime\":\"" + start + "\",\"scheduledEndTime\":\"" + end + "\"},\"address\":{\"fullAddress\":\"3 Mill Lane\",\"latitude\":52.36,\"longitude\":4.9},"
            + "\"contacts\":[{\"id\":\"c-" + id + "\",\"name\":\"Lee Park\",\"primary\":true,\"methods\":[{\"type\":\"mobile\",\"value\":\"+1 555 0177\"}]}]}";
    }

    /** The page of My Jobs at this tab position. */
    public static Fragment page(Activity main, int position) {
        Fragment myJobs = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("MainFragment");
        return myJobs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.dashboardViewPager + ":" + position);
    }

    /** What the user pulls down on the list: the list's refresh. */
    public static void pullToRefresh(Fragment page) throws Exception {
        // The spinner's own animation (drawn frames) ends in this call on a device.
        SwipeRefreshLayout layout = page.requireView().findViewById(R.id.swipe_refresh_layout);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        AppHost.settle();
    }

    /** The list's rows: "map" for the map row, a header's text, or a job's number and id. */
    public static List<String> rows(Fragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.dashboard_recycler_view);
        DashboardAdapter adapter = (DashboardAdapter) list.getAdapter();
        List<VisitUiModel> visits = adapter.getVisits();
        List<String> out = new ArrayList<>();
        int visit = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            if (type == 1) {
                out.add("map");
            } else if (type == 3) {
                RecyclerView.ViewHolder header = adapter.onCreateViewHolder(list, type);
                adapter.onBindViewHolder(header, i);
                out.add(((TextView) header.itemView.findViewById(R.id.date)).getText().toString());
            } else {
                VisitUiModel job = visits.get(visit++);
                out.add(job.getVisitOrderNumber() + " " + job.getId());
            }
        }
        return out;
    }

    /** The day header of the day this many days from today. */
    public static String day(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("EEEE, MMM d, yyyy", Locale.US).format(calendar.getTime());
    }

    /** The device loses its network: no active network is connected. */
    public static void offline(android.content.Context context) {
        android.net.ConnectivityManager connectivity =
            (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
            android.net.NetworkInfo.DetailedState.DISCONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
            android.net.NetworkInfo.State.DISCONNECTED));
    }
}
