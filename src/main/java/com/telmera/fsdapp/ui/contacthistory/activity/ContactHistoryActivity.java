/*
 * Shows contact history for one appointment: the Launcher passes APPOINTMENT_ID, onCreate reads
 * it, wires the toolbar, asks the presenter (a ContactOptionsCallback from Koin with no qualifier)
 * to open the contact screen, and adds a ContactHistoryDetailsFragment tagged
 * "contact_history_fragment". The presenter reports back through the ContactListView methods,
 * which show a call dialog, set the toolbar title, or reach the fragment by that tag as an
 * AppointmentView. Both onResume and hideLoading run refreshFragment, which resets the fragment's
 * attachment view and then calls the presenter's dismiss.
 */
package com.telmera.fsdapp.ui.contacthistory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.BaseActivity;
import com.telmera.fsdapp.ui.call.fragment.SingleTypeCallDialogFragment;
import com.telmera.fsdapp.ui.contacthistory.fragment.ContactHistoryDetailsFragment;
import com.telmera.fsdapp.ui.model.ContactAction;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.view.AppointmentView;
import app.ui.view.ContactListView;
import app.ui.view.ContactOptionsCallback;

import app.constants.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ContactHistoryActivity extends BaseActivity implements ContactListView {

    public static final Launcher Companion = new Launcher();

    public final Lazy presenter;

    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    /**
     * Empty until onCreate reads the extra, and never null afterwards because readAppointmentId
     * substitutes an empty string.
     */
    public String appointmentId = "";

    public ContactHistoryActivity() {
        // With no qualifier and no parameters Koin resolves the default ContactOptionsCallback
        // binding, and only when getPresenter is first called.
        presenter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new HistoryPresenterProvider(
                this, null, null)
        );
    }

    @Override
    public void showContactOptions(final ArrayList<ContactMethodUiModel> contactMethods, ContactAction action) {
        // The action's value selects which single contact type the dialog offers.
        SingleTypeCallDialogFragment.Companion.newInstance(contactMethods, action.getValue())
            .show(getSupportFragmentManager(), "CallDialogFragment");
    }

    @Override
    public void showEmptyState() {

        showSnackbar(R.string.details_refresh_error);

        // The tag lookup may return null or a fragment of another type; the instanceof check turns
        // both into null, so the snackbar still shows when no details fragment exists.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("contact_history_fragment");
        AppointmentView detailsFragment;
        if (fragment instanceof AppointmentView) {
            detailsFragment = (AppointmentView) fragment;
        } else {
            detailsFragment = null;
        }

        if (detailsFragment != null) {
            detailsFragment.hideProgress();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.details_activity);

        readAppointmentId(getIntent().getExtras());
        setupToolbarListener();
        // Needs appointmentId already set, so readAppointmentId must run before this line.
        loadHistory();

        // replace drops whatever fragment sits in info_fragment before adding the new one, under
        // the tag the other methods search for.
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.info_fragment, ContactHistoryDetailsFragment.Companion.newInstance(appointmentId), "contact_history_fragment")
            .commit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, not only the first start.
        refreshFragment();
    }

    public final void refreshFragment() {
        Fragment historyFragment = getSupportFragmentManager().findFragmentByTag("contact_history_fragment");
        AppointmentView anyFragment;

        if (historyFragment instanceof AppointmentView) {
            anyFragment = (AppointmentView) historyFragment;
        } else {
            anyFragment = null;
        }

        if (anyFragment != null) {
            anyFragment.showNoAttachments();
        }
        // Called whether or not the fragment was found.
        getPresenter().dismiss();
    }

    /**
     * Static so the anonymous listener can route clicks to onBackPressed; a tap anywhere on the
     * toolbar view goes back.
     */
    public static final void onToolbarBackClick(ContactHistoryActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void clearContacts() {
        // The presenter is told to show loading whenever the view is asked to clear its contacts.
        getPresenter().showLoading();
    }

    @Override
    public void hideLoading() {
        refreshFragment();
    }

    @Override
    public void showError(String title) {
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        // The title is built from the job_reference format string with the given value filling its
        // placeholder, e.g. "A1" is inserted into that string.
        toolbar.setTitle(getString(R.string.job_reference, title));
    }

    /**
     * Caches only views that were found; an id missing from the layout is looked up again each
     * time.
     */
    public View findCachedView(int id) {
        View result = cachedViews.get(id);
        if (result == null) {
            View view = findViewById(id);
            if (view != null) {
                cachedViews.put(id, view);
                result = view;
            }
        }
        return result;
    }

    public final ContactOptionsCallback getPresenter() {
        return (ContactOptionsCallback) presenter.getValue();

    }

    public final void loadHistory() {

        getPresenter().openContactScreen(this, appointmentId);
    }

    public final void setupToolbarListener() {
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);

        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onToolbarBackClick(ContactHistoryActivity.this, it);
            }
        });
    }

    public final void readAppointmentId(Bundle extras) {
        String str;
        if (extras != null) {
            str = extras.getString("APPOINTMENT_ID");
        } else {
            str = null;
        }

        // Null extras and a missing key both end here as an empty id.
        if (str == null) {
            str = "";
        }

        appointmentId = str;
    }

    public static final class Launcher {

        public final void launch(Context context, String appointmentId) {
            Intent intent = new Intent(context, ContactHistoryActivity.class);
            intent.putExtra("APPOINTMENT_ID", appointmentId);
            context.startActivity(intent);

        }
    }
}
