/*
 * Contact-picking screen for one appointment: the Launcher starts it with an APPOINTMENT_ID extra,
 * and onCreate hands that id to a ContactActionListener resolved from Koin under the
 * AppointmentContacts qualifier. The base class builds the list, and a tapped row's model is
 * forwarded to the same presenter. The presenter is created on first access and then reused for
 * the activity's lifetime.
 */
package com.telmera.fsdapp.ui.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telmera.fsdapp.ui.model.ContactUiModel;

import java.util.LinkedHashMap;
import java.util.Map;

import org.koin.core.qualifier.TypeQualifier;

import contact.listener.ContactActionListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import qualifiers.AppointmentContacts;

import kotlin.jvm.internal.Reflection;

public final class ContactListForAppointmentActivity extends BaseContactListActivity {

    public static final Launcher Companion = new Launcher();

    public final Lazy presenter;

    /**
     * Backs this class's findCachedView, which looks views up here instead of in the base class
     * map.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    public ContactListForAppointmentActivity() {
        // The provider is built here but runs only on the first getValue, which comes in onCreate
        // after super.onCreate has built the views; SYNCHRONIZED makes concurrent first calls
        // yield one instance.
        presenter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AppointmentPresenterProvider(this, new TypeQualifier(Reflection.getOrCreateKotlinClass(AppointmentContacts.class)), null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContactActionListener appointmentPresenter = getAppointmentPresenter();
        String stringExtra = getIntent().getStringExtra("APPOINTMENT_ID");
        // A missing extra becomes an empty id, so selectContactMethod never receives null.
        if (stringExtra == null) {
            stringExtra = "";
        }
        appointmentPresenter.selectContactMethod(this, stringExtra);
    }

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

    /**
     * Holds the extra key and target class together so callers only pass a context and the
     * appointment id.
     */
    public static final class Launcher {

        public final void launch(Context context, String appointmentId) {
            Intent intent = new Intent(context, ContactListForAppointmentActivity.class);
            intent.putExtra("APPOINTMENT_ID", appointmentId);
            context.startActivity(intent);
        }
    }
}
