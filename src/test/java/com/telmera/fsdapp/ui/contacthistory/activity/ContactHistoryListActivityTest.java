package com.telmera.fsdapp.ui.contacthistory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.attachments.activity.AttachmentsActivity;
import com.telmera.fsdapp.ui.details.activity.DetailsActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import start.AppHost;

/** Past appointments of a job's contacts, from the details screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ContactHistoryListActivityTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void theListShowsTheContactsPastAppointmentsUnderDayHeaders() throws Exception {
        Application app = AppHost.start();
        addPastAppointment("WO-H1", -40, "14:00");
        AppHost.logIn(app, "ben", "ben-pass");
        Activity history = openHistory(app, "v-1001");

        assertEquals(Arrays.asList(day(-40), "Ref. WO-H1", "Ref. WO-0901", day(-365), "Ref. WO-0702"), rows(history));
    }

    @Test
    public void theSecondPageIsAppendedWhenScrolledToTheEnd() throws Exception {
        Application app = AppHost.start();
        for (int n = 1; n <= 12; n++) {
            addPastAppointment("WO-H" + n, -100 - n, "09:00");
        }
        AppHost.logIn(app, "ben", "ben-pass");
        Activity history = openHistory(app, "v-1001");
        RecyclerView list = history.findViewById(R.id.contact_history_list);
        assertEquals(10, list.getAdapter().getItemCount());
        List<String> firstPage = rows(history);

        scrollToEnd(list);

        assertEquals(14, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        AppHost.settle();
        assertEquals(firstPage, rows(history));
        list.scrollToPosition(13);
        AppHost.settle();
        assertTrue(rows(history).contains("Ref. WO-0702"));
    }

    @Test
    public void pagingStopsAfterThreePagesOfTen() throws Exception {
        Application app = AppHost.start();
        for (int n = 1; n <= 33; n++) {
            addPastAppointment("WO-H" + n, -100 - n, "09:00");
        }
        AppHost.logIn(app, "ben", "ben-pass");
        Activity history = openHistory(app, "v-1001");
        RecyclerView list = history.findViewById(R.id.contact_history_list);

        for (int scroll = 0; scroll < 5; scroll++) {
            scrollToEnd(list);
        }

        assertEquals(30, list.getAdapter().getItemCount());
    }

    @Test
    public void contactsWithoutHistoryShowTheEmptyHolderAndAFailedPageKeepsTheRowsShown() throws Exception {
        Application app = AppHost.start();
        for (int n = 1; n <= 12; n++) {
            addPastAppointment("WO-H" + n, -100 - n, "09:00");
        }
        AppHost.logIn(app, "ben", "ben-pass");
        // Priya Shah, the contact of v-1003, has no past appointments.
        assertEquals(Arrays.asList("Contact history", "No past appointments for these contacts."),
            AppHost.texts(openHistory(app, "v-1003")));

        Activity history = openHistory(app, "v-1001");
        RecyclerView list = history.findViewById(R.id.contact_history_list);
        // The next page is asked of a path where the stand-in has no endpoint.
        AppHost.useServer(app, AppHost.serverUrl() + "/gone");
        scrollToEnd(list);

        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(AppHost.texts(history).contains("Unable to load. Please try again."));
    }

    @Test
    public void aRowOpensItsAppointment() throws Exception {
        Application app = AppHost.start();
        AppHost.logIn(app, "ben", "ben-pass");
        Activity history = openHistory(app, "v-1001");
        RecyclerView list = history.findViewById(R.id.contact_history_list);

        list.getChildAt(0).findViewById(R.id.appointment_section).performClick();
        AppHost.settle();
        Activity appointment = AppHost.follow(app);

        assertEquals(ContactHistoryActivity.class, appointment.getClass());
        List<String> texts = AppHost.texts(appointment);
        for (String shown : new String[] {"Ref. WO-0901", "9:00 AM - 10:00 AM", "Maria Lopez", "Boiler repair", "Boiler pressure low"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        appointment.findViewById(R.id.details_call).performClick();
        AppHost.settle();
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) appointment).getSupportFragmentManager().findFragmentByTag("CallDialogFragment");
        RecyclerView methods = sheet.getDialog().findViewById(R.id.call_container);
        methods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        methods.layout(0, 0, 1080, methods.getMeasuredHeight());
        methods.getChildAt(0).performClick();
        AppHost.settle();
        assertEquals("tel:+1 555 0101", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPastAppointmentsAttachmentsOpenReadOnly() throws Exception {
        Application app = AppHost.start();
        AppHost.logIn(app, "ben", "ben-pass");
        Activity history = openHistory(app, "v-1001");
        ((RecyclerView) history.findViewById(R.id.contact_history_list)).getChildAt(0)
            .findViewById(R.id.appointment_section).performClick();
        AppHost.settle();
        Activity appointment = AppHost.follow(app);
        assertTrue(AppHost.texts(appointment).contains("1 attachment"));

        appointment.findViewById(R.id.attachments_holder).performClick();
        AppHost.settle();
        Activity attachments = AppHost.follow(app);

        assertEquals(AttachmentsActivity.class, attachments.getClass());
        assertTrue(AppHost.texts(attachments).contains("Pressure relief valve replaced; recheck in a month."));
        assertTrue(((FloatingActionButton) attachments.findViewById(R.id.fab)).isOrWillBeHidden());
        assertFalse(attachments.findViewById(R.id.swipe_refresh_layout).isEnabled());
    }

    /** A past appointment of Maria Lopez (contact c-2001 of v-1001) on the stand-in, days from today. */
    private static void addPastAppointment(String reference, int days, String time) throws Exception {
        AppHost.stub("POST", "/_stub/history", "{\"appointmentId\":\"AP-" + reference + "\",\"jobId\":\"J-" + reference + "\","
            + "\"jobType\":\"Check\",\"jobReference\":\"" + reference + "\",\"jobSequenceNumber\":1,\"technicianIds\":[104],"
            + "\"scheduledTimeWindow\":{\"scheduledStartTime\":\"" + days + "d " + time + "\",\"scheduledEndTime\":\"" + days + "d 23:00\"},"
            + "\"address\":{\"siteId\":\"S-301\",\"fullAddress\":\"12 Harbour Road, Springfield 40123\",\"latitude\":52.37,\"longitude\":4.89},"
            + "\"contacts\":[{\"id\":\"c-2001\",\"name\":\"Maria Lopez\",\"primary\":true}]}");
    }

    private static String day(int days) {
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("EEEE, MMM d, yyyy", Locale.US));
    }

    private static Activity openHistory(Application app, String visitId) throws Exception {
        Activity details = AppHost.open(DetailsActivity.newIntent(app, visitId));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // permission requests of the screens opened so far
        }
        details.findViewById(R.id.contact_history_section).performClick();
        AppHost.settle();
        return AppHost.follow(app);
    }

    /** The user scrolls the list to its last row; the list loads more when it wants to. */
    private static void scrollToEnd(RecyclerView list) throws InterruptedException {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.settle();
    }

    /** The shown rows: each visible day header, then each card's job reference. */
    private static List<String> rows(Activity history) {
        List<String> out = new ArrayList<>();
        for (String text : AppHost.texts(history)) {
            if (text.startsWith("Ref. ") || text.matches("\\w+day, .*")) {
                out.add(text);
            }
        }
        return out;
    }
}
