package com.telmera.fsdapp.ui.termsconditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.telmera.fsdapp.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import app.constants.ViewIds;
import app.terms3.TermsPreferences;
import start.AppHost;

/** The terms screen a user who has not accepted the terms sees after login. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TermsAndConditionsActivityTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void acceptingTheTermsRecordsTheAgreementAndOpensTheMainScreen() throws Exception {
        Application app = AppHost.start();
        Activity terms = AppHost.logIn(app, "anna", "anna-pass");
        assertEquals(TermsAndConditionsActivity.class, terms.getClass());
        assertTrue(shadowOf((WebView) terms.findViewById(ViewIds.webView)).getLastLoadedUrl()
            .startsWith(AppHost.serverUrl() + "/eula"));

        accept(terms);

        assertTrue(AppHost.stub("GET", "/_stub/state", null).contains("\"agreements\":[{\"technicianId\":101"));
        assertTrue(new TermsPreferences(app).readAccepted());
        assertEquals(MainActivity.class, AppHost.follow(app).getClass());
    }

    @Test
    public void offlineTheAcceptShowsTheNoConnectionMessageAndSendsNothing() throws Exception {
        Application app = AppHost.start();
        Activity terms = AppHost.logIn(app, "anna", "anna-pass");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        accept(terms);

        assertTrue(AppHost.texts(terms).contains("No internet connection. Please try again when you are online."));
        assertTrue(AppHost.stub("GET", "/_stub/state", null).contains("\"agreements\":[]"));
        assertNull(AppHost.follow(app));
    }

    @Test
    public void anAcceptTheServerNeverAnswersHidesTheProgressAgain() throws Exception {
        Application app = AppHost.start();
        Activity terms = AppHost.logIn(app, "anna", "anna-pass");
        // A new stand-in replaces the app's, which stops: the accept call fails.
        AppHost.server();

        accept(terms);

        assertEquals(View.GONE, terms.findViewById(ViewIds.progress).getVisibility());
        assertNull(AppHost.follow(app));
    }

    @Test
    public void theAcceptButtonWaitsForTheCheckboxAndAPageErrorOffersAReload() throws Exception {
        Application app = AppHost.start();
        Activity terms = AppHost.logIn(app, "anna", "anna-pass");
        assertFalse(terms.findViewById(ViewIds.accept_terms_button).isEnabled());
        ((CheckBox) terms.findViewById(ViewIds.accept_terms_checkbox)).setChecked(true);
        assertTrue(terms.findViewById(ViewIds.accept_terms_button).isEnabled());

        WebView page = terms.findViewById(ViewIds.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        page.loadUrl("about:blank");
        shadowOf(page).getWebViewClient().onReceivedHttpError(page, null,
            new WebResourceResponse("text/html", "utf-8", 503, "Service Unavailable", null, null));
        AppHost.settle();
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) terms).getSupportFragmentManager()
            .findFragmentByTag("FSDSingleActionDialog");
        assertTrue(dialog.getDialog().isShowing());
        Button retry = dialog.getDialog().findViewById(android.R.id.button1);
        assertEquals("Try again", retry.getText().toString());
        retry.performClick();
        AppHost.settle();

        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    private static void accept(Activity terms) throws InterruptedException {
        ((CheckBox) terms.findViewById(ViewIds.accept_terms_checkbox)).setChecked(true);
        terms.findViewById(ViewIds.accept_terms_button).performClick();
        AppHost.settle();
    }
}
