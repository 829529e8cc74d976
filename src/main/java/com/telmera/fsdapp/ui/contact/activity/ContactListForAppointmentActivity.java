package com.telmera.fsdapp.ui.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telmera.fsdapp.ui.model.ContactUiModel;

import java.util.LinkedHashMap;
import java.util.Map;

import at.d_2;

import contact.listener.ContactActionListener;

import lo.m_2;
import lo.n_2;
import lo.p_2;

import qualifiers.AppointmentContacts;

import yo.g0_2;

/**
 * Contact list for one appointment. Launcher sets the id as the APPOINTMENT_ID extra.
 */
public final class ContactListForAppointmentActivity extends BaseContactListActivity {

    public static final Launcher Companion = new Launcher();

    public final m_2 presenter;

    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    public ContactListForAppointmentActivity() {
        // The AppointmentContacts qualifier is passed through the provider to the
        // ContactActionListener lookup.
        presenter = n_2.a(p_2.SYNCHRONIZED, new AppointmentPresenterProvider(this, new d_2(g0_2.b(AppointmentContacts.class)), null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the adapter and list already exist when the presenter
        // calls back.
        ContactActionListener appointmentPresenter = getAppointmentPresenter();
        String stringExtra = getIntent().getStringExtra("APPOINTMENT_ID");
        // A missing extra becomes "", so the presenter never gets a null id.
        if (stringExtra == null) {
            stringExtra = "";
        }
        appointmentPresenter.selectContactMethod(this, stringExtra);
    }

    /**
     * Overrides the base lookup, so views found here go into cachedViews, not viewCache.
     */
    @Override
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

    @Override
    public void onContactSelected(ContactUiModel contactUiModel) {
        getAppointmentPresenter().onContactSelected(contactUiModel);
    }

    public final ContactActionListener getAppointmentPresenter() {

        return (ContactActionListener) presenter.getValue();
    }

    public static final class Launcher {

        /**
         * The key must match the one read in onCreate.
         */
        public final void launch(Context context, String appointmentId) {
            Intent intent = new Intent(context, ContactListForAppointmentActivity.class);
            intent.putExtra("APPOINTMENT_ID", appointmentId);
            context.startActivity(intent);
        }
    }
}
