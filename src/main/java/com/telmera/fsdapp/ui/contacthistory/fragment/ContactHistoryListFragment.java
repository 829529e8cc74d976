/*
 * Shows a contact's past appointments in a paged list and serves as the view for a
 * HistoryPresenter. onViewCreated reads the contact IDs and the visit start time from the fragment
 * arguments. loadHistory then hands them to the presenter, builds the adapter and the list, and
 * asks for a refresh. The presenter answers through the HistoryView callbacks, which post adapter
 * updates onto the RecyclerView or reveal holder views, and scrolling near the end asks for more
 * pages. Views are looked up by id and cached in viewCache, which is emptied when the view is
 * destroyed, while the presenter is destroyed only with the fragment.
 */
package com.telmera.fsdapp.ui.contacthistory.fragment;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.contacthistory.ContactHistoryAdapter;

import app.analytics3.EventType;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.BaseFragment;
import com.telmera.fsdapp.ui.contacthistory.activity.ContactHistoryActivity;
import com.telmera.fsdapp.ui.model.HistoricalAppointmentUiModel;

import app.ui.view.HistoryPresenter;
import app.ui.view.HistoryView;

import app.constants.ViewIds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.paging.EndlessScrollListener;
import paging.PagingCallback;

import analytics.Analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContactHistoryListFragment extends BaseFragment implements HistoryView, PagingCallback {
    public static final Companion Companion = new Companion(null);
    /**
     * Created in setupRecyclerView. The posted show* runnables read it, so it must be set before
     * the presenter reports results.
     */
    public ContactHistoryAdapter listAdapter;
    /**
     * Built under a lock on the first getPresenter call by PresenterProvider, which looks it up in
     * this fragment's Koin scope with no qualifier or parameters.
     */
    public final Lazy presenterLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PresenterProvider(this, null, null));

    // Views looked up by id, cached until the view is destroyed
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Both showNoHistory and showNoConnection reach this, so both outcomes show the same
     * empty-list holder.
     */
    public final void showEmptyHolder() {
        findCachedView(ViewIds.empty_history_list_holder).setVisibility(View.VISIBLE);
    }

    public final HistoryPresenter getPresenter() {
        return (HistoryPresenter) this.presenterLazy.getValue();
    }

    /**
     * Each call creates a new adapter and registers one more scroll listener on the same
     * RecyclerView.
     */
    public final void setupRecyclerView() {
        this.listAdapter = new ContactHistoryAdapter(this);
        final int listId = ViewIds.contact_history_list;
        ((RecyclerView) findCachedView(listId)).addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page) {
                ContactHistoryListFragment.this.getPresenter().selectHistoryItem(page * 10);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findCachedView(listId);
        ContactHistoryAdapter contactHistoryAdapter = this.listAdapter;
        recyclerView.setAdapter(contactHistoryAdapter);
        ((RecyclerView) findCachedView(listId)).setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns null when the fragment has no view or the id is not in it. Misses are not cached, so
     * a later call searches again.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(id)) == null) {
                return null;
            }
            map.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Returns without loading if either input is missing. The presenter gets the view and inputs
     * first and the adapter is built next. refresh runs last because the show callbacks it
     * triggers use listAdapter.
     */
    public final void loadHistory(List<String> contactIds, String visitStartTime) {
        if (contactIds == null || visitStartTime == null) {
            return;
        }
        getPresenter().loadHistory(this, contactIds, visitStartTime);
        setupRecyclerView();
        getPresenter().refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter lives as long as the fragment rather than its view, so it is torn down
        // here and not in onDestroyView.
        getPresenter().destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the hierarchy being destroyed. Clearing them keeps a recreated
        // view from being served stale references.
        clearViewCache();
    }

    @Override
    public void onAppointmentClick(String appointmentId) {
        // The detail screen opens only while the fragment is attached to an activity, but the
        // click is tracked either way.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ContactHistoryActivity.Companion.launch(activity, appointmentId);
        }
        Analytics tracker = getEventTracker();
        EventType eventType = EventType.CLICK;
        String string = getString(R.string.event_contact_history_appointment_click);
        Analytics.DefaultImpls.trackEvent$default(tracker, eventType, string, null, 4, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Both arguments may be absent here, and loadHistory ignores the call when either one is
        // null.
        ArrayList<String> stringArrayList = arguments == null ? null : arguments.getStringArrayList("Contact IDs");
        BaseBundle arguments2 = getArguments();
        String string = null;
        if (arguments2 != null) {
            string = arguments2.getString("Visit Start Time");
        }
        loadHistory(stringArrayList, string);
    }

    @Override
    public void showEmptyHistory() {
        findCachedView(ViewIds.offline_history_list_holder).setVisibility(View.VISIBLE);
    }

    @Override
    public void showHistoricalVisits(final List<HistoricalAppointmentUiModel> appointments) {
        ((RecyclerView) findCachedView(ViewIds.contact_history_list)).post(new Runnable() {
            @Override
            public final void run() {
                ContactHistoryListFragment.showHistoricalVisits$lambda1(ContactHistoryListFragment.this, appointments);
            }
        });
    }

    public static final void showHistoricalVisits$lambda1(ContactHistoryListFragment fragment, List appointments) {
        ContactHistoryAdapter contactHistoryAdapter = fragment.listAdapter;
        contactHistoryAdapter.setItems(appointments);
    }

    @Override
    public void showPageSpinner() {
        ((RecyclerView) findCachedView(ViewIds.contact_history_list)).post(new Runnable() {
            @Override
            public final void run() {
                ContactHistoryListFragment.showPageSpinner$lambda7(ContactHistoryListFragment.this);
            }
        });
    }

    public static final void showPageSpinner$lambda7(ContactHistoryListFragment fragment) {
        ContactHistoryAdapter contactHistoryAdapter = fragment.listAdapter;
        contactHistoryAdapter.addSpinner();
    }

    @Override
    public void showLoadError() {
        ((RecyclerView) findCachedView(ViewIds.contact_history_list)).post(new Runnable() {
            @Override
            public final void run() {
                ContactHistoryListFragment.showLoadError$lambda4(ContactHistoryListFragment.this);
            }
        });
        // The adapter change is queued but the snackbar is shown at once, so the message can
        // appear before the list updates.
        showSnackbar(R.string.unable_to_load, R.color.blue);
    }

    public static final void showLoadError$lambda4(ContactHistoryListFragment fragment) {
        ContactHistoryAdapter contactHistoryAdapter = fragment.listAdapter;
        contactHistoryAdapter.onLoadError();
    }

    @Override
    public void showNoHistory() {
        // Unlike showNoConnection, this path records an analytics event before it shows the
        // holder.
        Analytics tracker = getEventTracker();
        EventType eventType = EventType.CLICK;
        String string = getString(R.string.event_contact_history_empty);
        Analytics.DefaultImpls.trackEvent$default(tracker, eventType, string, null, 4, null);
        showEmptyHolder();
    }

    @Override
    public void showNoConnection() {
        showEmptyHolder();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.contact_history_list, viewGroup, false);
    }

    /**
     * Holds no members. It only gives the class a static Companion instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
