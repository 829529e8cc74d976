/*
 * Lists the technicians for one visit, using the same flow as the appointment screen. onCreate
 * requires the VISIT_ID extra and attaches this view, together with the id, to a
 * ContactActionPresenter. Koin resolves that presenter with a VisitTechniciansPresenter type
 * qualifier. Loaded lists go to the base adapter, contact clicks go to the presenter, and
 * onDestroy destroys it. Both the static start and Companion.start build the launching intent.
 */
package com.telmera.fsdapp.ui.technician.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.contact.ContactActionPresenter;
import app.contact.TechnicianListView;
import app.technicians.VisitTechniciansPresenter;

import com.telmera.fsdapp.ui.model.ContactAction;
import com.telmera.fsdapp.ui.model.TechnicianUiModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.TypeQualifier;

public final class TechnicianListForVisitActivity extends BaseTechnicianListActivity implements TechnicianListView {

    /**
     * Resolved lazily on the first getViewModel call; the type qualifier selects the
     * visit-specific binding of ContactActionPresenter.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new VisitViewModelProvider(this, new TypeQualifier(Reflection.getOrCreateKotlinClass(
                    VisitTechniciansPresenter.class)), null));

    public final ContactActionPresenter getViewModel() {
        return (ContactActionPresenter) viewModel$delegate.getValue();
    }

    @Override
    public void onContactClicked(Pair<? extends ContactAction, String> contactData) {
        Intrinsics.checkNotNullParameter(contactData, "contactData");
        getViewModel().onContactAction(contactData);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The base onCreate must set up the adapter before the presenter is attached, since
        // showTechnicians throws while the adapter is unset.
        super.onCreate(bundle);
        ContactActionPresenter viewModel = getViewModel();
        String stringExtra = getIntent().getStringExtra("VISIT_ID");
        // A missing VISIT_ID makes onCreate throw IllegalArgumentException; both start paths
        // always put the extra.
        if (stringExtra == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        Intrinsics.checkNotNullExpressionValue(stringExtra, "requireNotNull(intent.ge\u2026ingExtra(EXTRA_VISIT_ID))");
        viewModel.attach(this, stringExtra);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the presenter after the superclass teardown.
        getViewModel().destroy();
    }

    /**
     * TechnicianListView entry point, which passes the list to showTechnicians.
     */
    public void onTechniciansLoaded(List<TechnicianUiModel> technicians) {
        Intrinsics.checkNotNullParameter(technicians, "technicians");
        showTechnicians(technicians);
    }

    public Map<Integer, View> screenViewCache = new LinkedHashMap<>();

    /**
     * Overrides the base lookup with this class's own map; the base onCreate's toolbar and list
     * lookups land here.
     */
    @Override
    public View findCachedView(int i) {
        View view = this.screenViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                this.screenViewCache.put(i, view);
            }
        }
        return view;
    }

    public static final Companion Companion = new Companion(null);

    // Kotlin reads X.Companion as the nested class, not this field, so Kotlin callers come here.
    public static void start(Context context, String id) {
        Companion.start(context, id);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context, String id) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(id, "id");
            Intent intent = new Intent(context, TechnicianListForVisitActivity.class);
            // The key must match the one onCreate reads, or the screen fails at startup.
            intent.putExtra("VISIT_ID", id);
            context.startActivity(intent);
        }
    }
}
