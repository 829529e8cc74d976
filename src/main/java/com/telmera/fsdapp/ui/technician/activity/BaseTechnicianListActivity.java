/*
 * Provides the shared base for screens that list team members. onCreate loads the list layout,
 * sets the toolbar as the action bar with up navigation, and builds a TechnicianListAdapter into
 * the recycler view. Contact actions from the adapter go through ContactActionListener, which logs
 * a click labelled with the action type and then calls the subclass's onContactClicked. Subclasses
 * push data through showTechnicians. findCachedView memoizes view lookups, and subclasses override
 * it.
 */
package com.telmera.fsdapp.ui.technician.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics3.EventType;
import app.constants.ViewIds;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.BaseActivity;
import com.telmera.fsdapp.ui.model.ContactAction;
import com.telmera.fsdapp.ui.model.TechnicianUiModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import technician.list.TechnicianListAdapter;

import analytics.Analytics;

public abstract class BaseTechnicianListActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_technician_list);
        // findCachedView is dispatched to the subclass override, so the subclass's own cache map
        // is used here.
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        setTitle(R.string.details_team_members);
        ActionBar supportActionBar2 = getSupportActionBar();
        // getSupportActionBar can return null, so it is checked before each setter.
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar4 = getSupportActionBar();
        if (supportActionBar4 != null) {
            supportActionBar4.setDisplayShowHomeEnabled(true);
        }
        setupAdapter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the up button does anything, but every item returns true, so no selection falls
        // through to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * CALL gets the call label and every other action gets the sms label; a null action throws
     * NullPointerException at the switch.
     */
    public final String getContactActionLabel(ContactAction contactAction) {
        String string;
        switch (contactAction) {
            case CALL:
                string = getString(R.string.event_team_info_call);
                break;
            default:
                string = getString(R.string.event_team_info_sms);
                break;
        }
        Intrinsics.checkNotNullExpressionValue(string, "when (contactAction) {\n \u2026_team_info_sms)\n        }");
        return string;
    }

    public TechnicianListAdapter adapter;

    /**
     * Must run before showTechnicians, which throws while adapter is still unset.
     */
    public final void setupAdapter() {
        adapter = new TechnicianListAdapter();
        adapter.setOnAction(new ContactActionListener());
        // The id must exist in activity_technician_list, or setLayoutManager fails on a null view.
        RecyclerView view = (RecyclerView) findCachedView(ViewIds.technician_list_container);
        view.setLayoutManager(new LinearLayoutManager(this));
        TechnicianListAdapter adapter;
        if ((adapter = this.adapter) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        view.setAdapter(adapter);
    }

    // Logs a click for the chosen contact action, then hands the action to the screen.
    public final class ContactActionListener extends Lambda implements Function1 {
        public ContactActionListener() {
            super(1);
        }

        /**
         * The first element of the pair selects the analytics label; the whole pair, string
         * included, goes to onContactClicked unchanged.
         */
        public final void onAction(Pair<? extends ContactAction, String> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            String label = BaseTechnicianListActivity.access$getContactActionLabel(BaseTechnicianListActivity.this, it.getFirst());
            // Mask 4 leaves logEvent's third parameter at its default, so only the event type and
            // label are sent.
            Analytics.DefaultImpls.logEvent$default(BaseTechnicianListActivity.access$getAnalytics(BaseTechnicianListActivity.this), EventType.CLICK, label, null, 4,
                    null);
            BaseTechnicianListActivity.this.onContactClicked(it);
        }

        @Override
        public Object invoke(Object o) {
            onAction((Pair) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Subclasses forward the chosen action and its string to their presenter.
     */
    public abstract void onContactClicked(Pair<? extends ContactAction, String> contactData);

    /**
     * Replaces the adapter's list and calls notifyDataSetChanged, which redraws every row rather
     * than animating individual changes.
     */
    public final void showTechnicians(List<TechnicianUiModel> technicians) {
        Intrinsics.checkNotNullParameter(technicians, "technicians");
        TechnicianListAdapter listAdapter;
        if ((listAdapter = adapter) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        adapter.setTechnicians(technicians);
        RecyclerView.Adapter refreshedAdapter;
        if ((refreshedAdapter = adapter) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        refreshedAdapter.notifyDataSetChanged();
    }

    /**
     * Static accessor that lets the inner ContactActionListener call getAnalytics.
     */
    public static final Analytics access$getAnalytics(BaseTechnicianListActivity activity) {
        return activity.getAnalytics();
    }

    /**
     * Static accessor that lets the inner ContactActionListener build the label.
     */
    public static final String access$getContactActionLabel(BaseTechnicianListActivity activity, ContactAction contactAction) {
        return activity.getContactActionLabel(contactAction);
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Only non-null results are cached, so an id that is missing is looked up again on every call;
     * cached entries are never removed.
     */
    public View findCachedView(int i) {
        View view = this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                this.viewCache.put(i, view);
            }
        }
        return view;
    }
}
