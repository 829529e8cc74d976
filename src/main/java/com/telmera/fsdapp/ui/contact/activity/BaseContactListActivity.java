/*
 * Shared contact-picking screen: onCreate inflates the list layout, makes the toolbar the action
 * bar with an up arrow, and wires a RecyclerView to a ContactAdapter. A subclass's presenter
 * pushes data back through the ContactsCallback methods: onContactsLoaded swaps the adapter's
 * list, and onContactMethodsLoaded opens a call dialog listing the methods. A tap on a row first
 * sends an analytics click event and then hands the row's model to the abstract onContactSelected.
 * Views are fetched through findCachedView, which subclasses may override with their own cache.
 */
package com.telmera.fsdapp.ui.contact.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.BaseActivity;
import com.telmera.fsdapp.ui.call.fragment.MultiTypeCallDialogFragment;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;
import com.telmera.fsdapp.ui.model.ContactUiModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import adapters.ContactAdapter;

import analytics.Analytics;

import contact.listener.ContactsCallback;

import app.analytics3.EventType;

import app.common.ListExtensionsKt;

import app.constants.ViewIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public abstract class BaseContactListActivity extends BaseActivity implements ContactsCallback {

    public ContactAdapter adapter;

    /**
     * Memoises findViewById results by id; only non-null views are stored, so an id absent from
     * the layout is looked up again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_list);

        // Runs after setContentView so the toolbar id resolves inside the just-inflated layout.
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolBar));

        setTitle(R.string.additional_contact_title);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setupRecyclerView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow finishes the activity, yet true is returned for every item, so no item
        // is passed on to other handlers.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onContactsLoaded(List<ContactUiModel> contacts) {
        adapter.setContacts(contacts);
        // notifyDataSetChanged redraws every row after the list is replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onContactMethodsLoaded(List<ContactMethodUiModel> contactMethods) {
        // The list is copied into an ArrayList because the dialog factory takes that type.
        MultiTypeCallDialogFragment.Companion.newInstance(ListExtensionsKt.toArrayList(contactMethods)).show(getSupportFragmentManager(), "CallDialogFragment");
    }

    public final void setupRecyclerView() {
        adapter = new ContactAdapter();
        adapter.setClickListener(new Function1() {
            @Override
            public Object invoke(Object o) {
                ContactUiModel contactUiModel = (ContactUiModel) o;
                // The event is sent before the subclass handles the selection, so it is recorded
                // even if that handling fails.
                Analytics.AnalyticsDefaults.trackEvent(resolvePresenter(BaseContactListActivity.this), EventType.CLICK, getString(R.string.event_contact_additional_contacts_page), null, 4, null);
                onContactSelected(contactUiModel);
                return Unit.INSTANCE;
            }
        });

        final RecyclerView list = (RecyclerView) findCachedView(ViewIds.contact_list_container);
        // Vertical dividers plus a linear layout manager give a single-column list; the adapter is
        // attached last, after its click listener is set.
        list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    // Gives the click listener access to the activity's analytics tracker.
    public static final Analytics resolvePresenter(BaseContactListActivity activity) {
        return activity.getAnalytics();
    }

    /**
     * Returns null when the id is not in the current layout; that miss is not cached.
     */
    public View findCachedView(int id) {
        View result = viewCache.get(id);
        if (result == null) {
            View view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
                result = view;
            }
        }
        return result;
    }

    public abstract void onContactSelected(ContactUiModel contactUiModel);
}
