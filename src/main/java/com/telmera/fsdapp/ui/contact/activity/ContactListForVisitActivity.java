/*
 * Contact-picking screen for one visit: the Launcher starts it with a VISIT_ID extra, and onCreate
 * passes that id to a ContactActionListener resolved from Koin under the VisitContacts qualifier.
 * List building and row taps come from the base class, and each selected contact is forwarded to
 * the same presenter. The presenter is resolved lazily once and shared by onCreate and
 * onContactSelected.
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

import qualifiers.VisitContacts;

import kotlin.jvm.internal.Reflection;

public final class ContactListForVisitActivity extends BaseContactListActivity {

    public static final Launcher Companion = new Launcher();

    // Kotlin callers call the launcher on the class itself.
    public static void launch(Context context, String visitId) {
        Companion.launch(context, visitId);
    }

    public final Lazy presenter;

    /**
     * Used by the override of findCachedView below in place of the base class map.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    public ContactListForVisitActivity() {
        // The Koin lookup is deferred until getVisitPresenter is first called in onCreate;
        // SYNCHRONIZED guarantees a single instance even if two threads ask at once.
        presenter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new VisitPresenterProvider(this, new TypeQualifier(Reflection.getOrCreateKotlinClass(VisitContacts.class)), null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContactActionListener visitPresenter = getVisitPresenter();
        String stringExtra = getIntent().getStringExtra("VISIT_ID");
        // Falls back to an empty id when the extra is absent, so the presenter always gets a
        // non-null string.
        if (stringExtra == null) {
            stringExtra = "";
        }
        visitPresenter.selectContactMethod(this, stringExtra);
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
        getVisitPresenter().onContactSelected(contactUiModel);
    }

    public final ContactActionListener getVisitPresenter() {

        return (ContactActionListener) presenter.getValue();
    }

    public static final class Launcher {

        /**
         * The id travels as the VISIT_ID extra, the same key onCreate reads back.
         */
        public final void launch(Context context, String visitId) {
            Intent intent = new Intent(context, ContactListForVisitActivity.class);
            intent.putExtra("VISIT_ID", visitId);
            context.startActivity(intent);
        }
    }
}
