package com.telmera.fsdapp.ui.call.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.details.activity.DetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import start.AppHost;

/** The contact-method bottom sheet, opened from the details screen and the contacts list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CallDialogFragmentTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void theDetailsEmailSmsAndCallRowsStartMailtoSmsAndDialIntents() throws Exception {
        Application app = AppHost.start();
        AppHost.logIn(app, "ben", "ben-pass");
        Activity details = openDetails(app, "v-1001");

        Intent email = chooseFirst(app, details, R.id.details_email);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:maria.lopez@example.com", email.getDataString());

        Intent sms = chooseFirst(app, details, R.id.details_sms);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms", sms.getData().getScheme());
        assertEquals("+1 555 0101", sms.getData().getSchemeSpecificPart());

        Intent call = chooseFirst(app, details, R.id.details_call);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        assertEquals("+1 555 0101", call.getData().getSchemeSpecificPart());
    }

    @Test
    public void withNoAppForTheIntentTheHostShowsItsMessageAndTheSheetCloses() throws Exception {
        Application app = AppHost.start();
        AppHost.logIn(app, "ben", "ben-pass");
        Activity details = openDetails(app, "v-1001");
        shadowOf(app).checkActivities(true);

        assertNull(chooseFirst(app, details, R.id.details_email));

        assertTrue(AppHost.texts(details).contains("No app on this device can send e-mail."));
        assertNull(callDialog(details));
    }

    @Test
    public void anAdditionalContactOpensTheSheetOfAllItsMethodsMobileThenPhoneThenEmail() throws Exception {
        Application app = AppHost.start();
        AppHost.stub("POST", "/_stub/visits", "{\"id\":\"v-1009\",\"jobType\":\"Survey\",\"technicianIds\":[102],"
            + "\"scheduledTimeWindow\":{\"scheduledStartTime\":\"0d 19:00\",\"scheduledEndTime\":\"0d 20:00\"},"
            + "\"contacts\":[{\"id\":\"c-9\",\"name\":\"Ola Berg\",\"primary\":true,\"methods\":["
            + "{\"type\":\"email\",\"value\":\"ola@example.com\"},{\"type\":\"landline\",\"value\":\"+1 555 0901\"},"
            + "{\"type\":\"mobile\",\"value\":\"+1 555 0902\"}]}]}");
        AppHost.logIn(app, "ben", "ben-pass");
        Activity details = openDetails(app, "v-1009");
        details.findViewById(R.id.button_additional_contacts).performClick();
        AppHost.settle();
        Activity contacts = AppHost.follow(app);
        assertTrue(AppHost.texts(contacts).contains("Ola Berg"));

        clickParentOf(contacts.getWindow().getDecorView(), "Ola Berg");
        DialogFragment sheet = callDialog(contacts);
        assertTrue(sheet instanceof MultiTypeCallDialogFragment);
        assertEquals(java.util.Arrays.asList("+1 5550902", "Call", "SMS", "+1 5550901", "Call", "ola@example.com", "E-mail"),
            texts(rows(sheet)));

        rows(sheet).getChildAt(2).findViewById(R.id.email_button).performClick();
        AppHost.settle();
        assertEquals("mailto:ola@example.com", shadowOf(app).getNextStartedActivity().getDataString());
        assertNull(callDialog(contacts));
    }

    private static Activity openDetails(Application app, String visitId) throws Exception {
        Activity details = AppHost.open(DetailsActivity.newIntent(app, visitId));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // permission requests of the screens opened so far
        }
        return details;
    }

    private static DialogFragment callDialog(Activity host) {
        return (DialogFragment) ((FragmentActivity) host).getSupportFragmentManager().findFragmentByTag("CallDialogFragment");
    }

    /** The sheet's list, laid out as on a screen. */
    private static RecyclerView rows(DialogFragment sheet) {
        RecyclerView list = sheet.getDialog().findViewById(R.id.call_container);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Taps a contact row of the details screen, then the sheet's first method; the intent started. */
    private static Intent chooseFirst(Application app, Activity details, int row) throws Exception {
        details.findViewById(row).performClick();
        AppHost.settle();
        DialogFragment sheet = callDialog(details);
        assertNotNull(sheet);
        rows(sheet).getChildAt(0).performClick();
        AppHost.settle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickParentOf(View root, String text) throws InterruptedException {
        View view = withText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.settle();
    }
}
