/*
 * Shows one past appointment (schedule, customer, job description, technicians, attachments and a
 * map) and lets the user call, message, email, ask for directions or open the contact, technician
 * and attachment screens. newInstance stores the appointment id in the arguments, onCreate reads
 * it back, and onViewCreated hands this fragment and the id to a presenter obtained from Koin. The
 * AppointmentView overrides below then fill, show, hide and enable the views. Views are found by
 * id through a cache tied to the current view hierarchy, which onDestroyView empties. A MapView in
 * the layout receives the fragment's lifecycle events, and a host that implements ContactListView
 * receives contact options and clear requests.
 */
package com.telmera.fsdapp.ui.contacthistory.fragment;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.Analytics;
import app.ui.view.AppointmentPresenter;
import app.ui.view.AppointmentView;
import app.ui.view.ContactListView;

import com.google.android.gms.maps.MapView;
import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.BaseFragment;
import com.telmera.fsdapp.ui.attachments.activity.AttachmentsActivity;
import com.telmera.fsdapp.ui.attachments.view.AttachmentWidgetView;
import com.telmera.fsdapp.ui.common.fragments.DetailsMapFragment;
import com.telmera.fsdapp.ui.contact.activity.ContactListForAppointmentActivity;
import com.telmera.fsdapp.ui.model.ContactAction;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;
import com.telmera.fsdapp.ui.model.HistoricalAppointmentUiModel;
import com.telmera.fsdapp.ui.model.MapPinUiModel;
import com.telmera.fsdapp.ui.model.TechnicianUiModel;
import com.telmera.fsdapp.ui.technician.activity.TechnicianListForAppointmentActivity;
import com.telmera.fsdapp.ui.technician.view.TechnicianView;

import app.common2.DateHelper;

import app.analytics3.EventType;

import app.common.ListExtensionsKt;

import app.constants.ViewIds;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.platform.NavigationHelper;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import util.media.TextHighlighter;

public final class ContactHistoryDetailsFragment extends BaseFragment implements AppointmentView, SwipeRefreshLayout.OnRefreshListener, DetailsMapFragment.MapFragmentCallback {
    /**
     * Shared factory holder, reached as ContactHistoryDetailsFragment.Companion.newInstance(id).
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in onCreate from the arguments, then passed to the presenter and to the contact and
     * technician list screens.
     */
    public String appointmentId;
    /**
     * Host activity when it implements ContactListView, otherwise null; also nulled in
     * onDestroyView, so every use checks for null first.
     */
    public ContactListView contactListener;
    /**
     * Maps a view id to the view found for it; findChildView fills it and clearViewCache empties
     * it.
     */
    public Map<Integer, View> viewCache14;
    /**
     * Looked up in Koin on the first getPresenter call and reused afterwards; SYNCHRONIZED mode
     * makes racing first calls share one instance.
     */
    public final Lazy presenter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
        @Override
        public final Object invoke() {
            ComponentCallbacks componentCallbacks = ContactHistoryDetailsFragment.this;
            return ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AppointmentPresenter.class), null, null);
        }
    });
    /**
     * Same one-time Koin lookup, for the helper bindSchedule uses to format dates.
     */
    public final Lazy dateFormatter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
        @Override
        public final Object invoke() {
            ComponentCallbacks componentCallbacks = ContactHistoryDetailsFragment.this;
            return ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(DateHelper.class), null, null);
        }
    });
    /**
     * Same one-time Koin lookup, for the helper bindJobDetails applies to the description view.
     */
    public final Lazy textLinker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
        @Override
        public final Object invoke() {
            ComponentCallbacks componentCallbacks = ContactHistoryDetailsFragment.this;
            return ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(TextHighlighter.class), null, null);
        }
    });

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * The id goes under "APPOINTMENT_ID", the key onCreate reads; passing null here makes
         * onCreate throw later.
         */
        public final ContactHistoryDetailsFragment newInstance(String str) {
            ContactHistoryDetailsFragment contactHistoryDetailsFragment = new ContactHistoryDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("APPOINTMENT_ID", str);
            contactHistoryDetailsFragment.setArguments(bundle);
            return contactHistoryDetailsFragment;
        }
    }

    public ContactHistoryDetailsFragment() {
        super();
        // Insertion-ordered map; it starts empty, so the first lookup of each id goes to
        // findViewById.
        this.viewCache14 = new LinkedHashMap<>();
    }

    public final AppointmentPresenter getPresenter() {
        return (AppointmentPresenter) this.presenter.getValue();
    }

    public final DateHelper getDateFormatter() {
        return (DateHelper) this.dateFormatter.getValue();
    }

    public final TextHighlighter getTextLinker() {
        return (TextHighlighter) this.textLinker.getValue();
    }

    @Override
    public void clearViewCache() {
        // Must run once the view hierarchy is gone, or findChildView would keep returning views
        // from the destroyed layout.
        this.viewCache14.clear();
    }

    // Caches looked-up views by id until the cache is cleared in onDestroyView.
    public View findChildView(int i) {
        Map<Integer, View> map = this.viewCache14;
        View view = map.get(Integer.valueOf(i));
        // Only a cache miss searches the hierarchy. A null result is not stored, so an id looked
        // up before the view exists, or absent from the layout, is searched again on the next
        // call.
        if (view == null) {
            View view2 = getView();
            view = view2 != null ? view2.findViewById(i) : null;
            if (view != null) {
                map.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.contact_history_details_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a ContactListView leaves the listener null, and the contact callbacks
        // then do nothing.
        if (context instanceof ContactListView) {
            this.contactListener = (ContactListView) context;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        String string;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        string = arguments != null ? arguments.getString("APPOINTMENT_ID") : null;
        // Throws NullPointerException when the argument is absent, for example when the fragment
        // was built without newInstance.
        this.appointmentId = Objects.requireNonNull(string);
    }

    @Override // androidx.fragment.app.Fragment
    public void onLowMemory() {
        // MapView needs the host's lifecycle events forwarded. This and the following overrides do
        // that, each casting the cached lookup of ViewIds.map.
        super.onLowMemory();
        ((MapView) findChildView(ViewIds.map)).onLowMemory();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        ((MapView) findChildView(ViewIds.map)).onPause();
        // The map pauses before the fragment does, the reverse of onResume, which resumes the map
        // after super.
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        ((MapView) findChildView(ViewIds.map)).onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ((MapView) findChildView(ViewIds.map)).onSaveInstanceState(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        ((MapView) findChildView(ViewIds.map)).onStart();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        ((MapView) findChildView(ViewIds.map)).onStop();
        // The map stops before super.onStop, the reverse of onStart.
        super.onStop();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Order here: the presenter is released first, then the map, then the host reference, then
        // the framework teardown, and the view cache is cleared last.
        getPresenter().destroy();
        // findChildView returns null when the view or the id is not found, so onDestroy is called
        // only when the map was found.
        if (((MapView) findChildView(ViewIds.map)) != null) {
            ((MapView) findChildView(ViewIds.map)).onDestroy();
        }
        // Dropping the host reference stops later presenter callbacks from reaching a detached
        // activity through showContactMethods or onBackRequested.
        this.contactListener = null;
        super.onDestroyView();
        clearViewCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreate, so appointmentId is already set when the presenter is
        // attached.
        setupRecyclerView();
        setupClickListeners();
    }

    public final void setupRecyclerView() {
        final ContactHistoryDetailsFragment contactHistoryDetailsFragment = this;
        getPresenter().attachView(contactHistoryDetailsFragment, this.appointmentId);
    }

    public final void setupClickListeners() {
        final ContactHistoryDetailsFragment contactHistoryDetailsFragment = this;
        // Each cast has to match the view type in the layout; a view that is missing gives a null
        // lookup, and setOnClickListener on it then throws.
        int i = ViewIds.details_call;
        ((LinearLayout) findChildView(i)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Each listener captures the fragment and calls a static handler, so the handlers
                // receive the fragment explicitly.
                ContactHistoryDetailsFragment.onCallClicked(contactHistoryDetailsFragment, view);
            }
        });
        int i2 = ViewIds.details_sms;
        ((LinearLayout) findChildView(i2)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ContactHistoryDetailsFragment.onSmsClicked(contactHistoryDetailsFragment, view);
            }
        });
        int i3 = ViewIds.details_email;
        ((LinearLayout) findChildView(i3)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ContactHistoryDetailsFragment.onEmailClicked(contactHistoryDetailsFragment, view);
            }
        });
        int i4 = ViewIds.details_navigate;
        ((TextView) findChildView(i4)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ContactHistoryDetailsFragment.onDirectionsClicked(contactHistoryDetailsFragment, view);
            }
        });
        int i5 = ViewIds.button_additional_contacts;
        ((TextView) findChildView(i5)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ContactHistoryDetailsFragment.onAdditionalContactsClicked(contactHistoryDetailsFragment, view);
            }
        });
        int i6 = ViewIds.team_members;
        ((TechnicianView) findChildView(i6)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ContactHistoryDetailsFragment.onTechnicianClicked(contactHistoryDetailsFragment, view);
            }
        });
        int i7 = ViewIds.attachments_holder;
        ((AttachmentWidgetView) findChildView(i7)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ContactHistoryDetailsFragment.onJobRecordsClicked(contactHistoryDetailsFragment, view);
            }
        });
    }

    public static final void onCallClicked(ContactHistoryDetailsFragment fragment, View it) {
        Analytics eventTracker = fragment.getEventTracker();
        EventType eventType = EventType.CLICK;
        String string = fragment.getString(R.string.event_contact_history_contact_call);
        // In the Kotlin default-argument helper, mask 4 sets the third parameter, passed here as
        // null, to its declared default.
        Analytics.AnalyticsDefaults.trackEvent$default(eventTracker, eventType, string, null, 4, null);
        fragment.getPresenter().onPause();
    }

    public static final void onSmsClicked(ContactHistoryDetailsFragment fragment, View it) {
        Analytics eventTracker = fragment.getEventTracker();
        EventType eventType = EventType.CLICK;
        String string = fragment.getString(R.string.event_contact_history_contact_sms);
        Analytics.AnalyticsDefaults.trackEvent$default(eventTracker, eventType, string, null, 4, null);
        fragment.getPresenter().onResume();
    }

    public static final void onEmailClicked(ContactHistoryDetailsFragment fragment, View it) {
        Analytics eventTracker = fragment.getEventTracker();
        EventType eventType = EventType.CLICK;
        String string = fragment.getString(R.string.event_contact_history_contact_email);
        Analytics.AnalyticsDefaults.trackEvent$default(eventTracker, eventType, string, null, 4, null);
        fragment.getPresenter().loadAppointment();
    }

    public static final void onDirectionsClicked(ContactHistoryDetailsFragment fragment, View it) {
        Analytics eventTracker = fragment.getEventTracker();
        EventType eventType = EventType.CLICK;
        String string = fragment.getString(R.string.event_contact_history_directions);
        Analytics.AnalyticsDefaults.trackEvent$default(eventTracker, eventType, string, null, 4, null);
        fragment.getPresenter().onStart();
    }

    public static final void onAdditionalContactsClicked(ContactHistoryDetailsFragment fragment, View it) {
        Analytics eventTracker = fragment.getEventTracker();
        EventType eventType = EventType.CLICK;
        String string = fragment.getString(R.string.event_contact_history_view_additional_contact);
        Analytics.AnalyticsDefaults.trackEvent$default(eventTracker, eventType, string, null, 4, null);
        Context context = fragment.getContext();
        if (context != null) {
            // The activity starts only while the fragment is attached; a detached fragment has no
            // context, so the click is recorded but does nothing else.
            ContactListForAppointmentActivity.Companion.launch(context, fragment.appointmentId);
        }
    }

    public static final void onTechnicianClicked(ContactHistoryDetailsFragment fragment, View it) {
        // Records the click through the base class's trackClick, not through trackEvent directly
        // as the handlers above do.
        fragment.trackClick(R.string.event_contact_history_open_tech_info);
        Context context = fragment.getContext();
        if (context != null) {
            TechnicianListForAppointmentActivity.Companion.start(context, fragment.appointmentId);
        }
    }

    public static final void onJobRecordsClicked(ContactHistoryDetailsFragment fragment, View it) {
        fragment.trackClick(R.string.event_contact_history_open_job_records);
        fragment.getPresenter().onStop();
    }

    @Override
    public void showHistoricalVisit(HistoricalAppointmentUiModel historicalAppointmentUiModel) {
        // Each binder writes its own set of views, so their order does not change the result.
        bindSchedule(historicalAppointmentUiModel);
        bindCustomer(historicalAppointmentUiModel);
        bindJobDetails(historicalAppointmentUiModel);
    }

    /**
     * The scheduled start time is used twice: once alone as the display date, and once with the
     * end time as the time-window range.
     */
    public final void bindSchedule(HistoricalAppointmentUiModel historicalAppointmentUiModel) {
        ((TextView) findChildView(ViewIds.date_value)).setText(getDateFormatter().formatDisplayDate(historicalAppointmentUiModel.getScheduledTimeWindow().getScheduledStartTime()));
        ((TextView) findChildView(ViewIds.time_window_value)).setText(getDateFormatter().formatDateRange(historicalAppointmentUiModel.getScheduledTimeWindow().getScheduledStartTime(), historicalAppointmentUiModel.getScheduledTimeWindow().getScheduledEndTime()));
    }

    /**
     * Client name and full address are always written; only the company name field can be hidden.
     */
    public final void bindCustomer(HistoricalAppointmentUiModel historicalAppointmentUiModel) {
        ((TextView) findChildView(ViewIds.client_name)).setText(historicalAppointmentUiModel.getCustomer().getName());
        // The company name is shown only when it is non-null and not blank. An empty or
        // whitespace-only name hides the field.
        if (historicalAppointmentUiModel.getCustomer().getCompanyName() != null) {
            Boolean valueOf = Boolean.valueOf(!StringsKt.isBlank(historicalAppointmentUiModel.getCustomer().getCompanyName()));
            if (valueOf.booleanValue()) {
                int i = ViewIds.company_name;
                ((TextView) findChildView(i)).setVisibility(View.VISIBLE);
                ((TextView) findChildView(i)).setText(historicalAppointmentUiModel.getCustomer().getCompanyName());
            } else if (!valueOf.booleanValue()) {
                ((TextView) findChildView(ViewIds.company_name)).setVisibility(View.GONE);
            }
        } else {
            ((TextView) findChildView(ViewIds.company_name)).setVisibility(View.GONE);
        }
        ((TextView) findChildView(ViewIds.details_info_address)).setText(historicalAppointmentUiModel.getAddress().getFullAddress());
    }

    @Override
    public void centerMap(float f, float f2) {
        NavigationHelper navigationHelper = NavigationHelper.instance;
        // The two floats become a LatLng, which is passed with the current context to start
        // navigation.
        navigationHelper.startNavigation(getContext(), navigationHelper.createLatLng(f, f2));
    }

    @Override
    public void showMapPin(MapPinUiModel mapPinUiModel) {
        // The map pin goes to a child fragment found by id; if that fragment is not present, the
        // pin is dropped.
        DetailsMapFragment detailsMapFragment = (DetailsMapFragment) getChildFragmentManager().findFragmentById(R.id.details_map_fragment);
        if (detailsMapFragment != null) {
            // The marker gets the pin's coordinates and status together.
            detailsMapFragment.showMarker(mapPinUiModel.getCoordinates(), mapPinUiModel.getStatus());
        }
    }

    /**
     * The int is passed straight to setMessage, and the attachments widget is made visible first
     * so the message is seen.
     */
    @Override
    public void selectTab(int i) {
        ((AttachmentWidgetView) findChildView(ViewIds.attachments_holder)).setVisibility(View.VISIBLE);
        ((AttachmentWidgetView) findChildView(ViewIds.attachments_holder)).setMessage(i);
    }

    public final void bindJobDetails(HistoricalAppointmentUiModel historicalAppointmentUiModel) {
        ((TextView) findChildView(ViewIds.job_to_do_value)).setText(historicalAppointmentUiModel.getJobType());
        // Worked cases: null hides the field, "   " is blank and hides it, and "Replace filter"
        // shows it with that text.
        if (historicalAppointmentUiModel.getDescription() != null) {
            Boolean valueOf = Boolean.valueOf(!StringsKt.isBlank(historicalAppointmentUiModel.getDescription()));
            if (valueOf.booleanValue()) {
                int i = ViewIds.job_description_value;
                ((TextView) findChildView(i)).setVisibility(View.VISIBLE);
                ((TextView) findChildView(i)).setText(historicalAppointmentUiModel.getDescription());
                // The highlighter works on the view after setText, so it sees the new description
                // text.
                TextHighlighter textLinker = getTextLinker();
                TextView textView = (TextView) findChildView(i);
                textLinker.resetTextView(textView);
            } else if (!valueOf.booleanValue()) {
                ((TextView) findChildView(ViewIds.job_description_value)).setVisibility(View.GONE);
            }
        } else {
            ((TextView) findChildView(ViewIds.job_description_value)).setVisibility(View.GONE);
        }
    }

    /**
     * The technician view gets its list before it is made visible, so it never shows an empty list
     * first.
     */
    @Override
    public void showTechnicians(List<TechnicianUiModel> list) {
        ((TechnicianView) findChildView(ViewIds.team_members)).setTechnicians(list);
        ((TechnicianView) findChildView(ViewIds.team_members)).setVisibility(View.VISIBLE);
    }

    @Override
    public void showContactMethods(List<ContactMethodUiModel> list, ContactAction contactAction) {
        ContactListView contactListView = this.contactListener;
        if (contactListView != null) {
            // The list is converted with toArrayList before it goes to the host; with no host
            // attached, nothing happens.
            contactListView.showContactOptions(ListExtensionsKt.toArrayList(list), contactAction);
        }
    }

    /**
     * Here this only hides the technician view.
     */
    @Override
    public void navigateBack() {
        ((TechnicianView) findChildView(ViewIds.team_members)).setVisibility(View.GONE);
    }

    /**
     * The row container, its icon and its label change together, so the email row is never half
     * enabled.
     */
    @Override
    public void setNavigationEnabled(boolean z) {
        ((LinearLayout) findChildView(ViewIds.details_email)).setEnabled(z);
        ((ImageView) findChildView(ViewIds.details_email_icon)).setEnabled(z);
        ((TextView) findChildView(ViewIds.details_email_label)).setEnabled(z);
    }

    /**
     * Intentionally empty: nothing is restored when progress ends.
     */
    @Override
    public void hideProgress() {
    }

    /**
     * Hides the attachments widget; selectTab is what makes it visible again.
     */
    @Override
    public void showProgress() {
        ((AttachmentWidgetView) findChildView(ViewIds.attachments_holder)).setVisibility(View.GONE);
    }

    /**
     * The attachments may have changed (the host refreshed them, or the user comes back): the
     * count is hidden and the appointment loaded afresh, which shows the new count.
     */
    @Override
    public void showNoAttachments() {
        showProgress();
        getPresenter().onNavigateUp();
    }

    /**
     * The flag enables or disables the SMS row's container, icon and label together.
     */
    @Override
    public void setRefreshing(boolean z) {
        ((LinearLayout) findChildView(ViewIds.details_sms)).setEnabled(z);
        ((ImageView) findChildView(ViewIds.details_sms_icon)).setEnabled(z);
        ((TextView) findChildView(ViewIds.details_sms_label)).setEnabled(z);
    }

    /**
     * Shows the additional contacts button; dismissDialog hides it again.
     */
    @Override
    public void refreshContent() {
        ((TextView) findChildView(ViewIds.button_additional_contacts)).setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissDialog() {
        ((TextView) findChildView(ViewIds.button_additional_contacts)).setVisibility(View.GONE);
    }

    /**
     * Asks the host to clear its contacts; does nothing when no ContactListView host is attached.
     */
    public void onBackRequested() {
        ContactListView contactListView = this.contactListener;
        if (contactListView != null) {
            contactListView.clearContacts();
        }
    }

    @Override
    public void openAttachments(String str, String str2, boolean z) {
        // Both strings are passed on unchanged, and the attachments screen opens in read-only
        // mode.
        AttachmentsActivity.Companion.startReadOnly(getContext(), str, str2);
    }

    @Override
    public void onMapReady() {
        getPresenter().onBackPressed();
    }

    @Override
    public void onRefresh() {
        // Makes the same presenter call as showNoAttachments, but leaves the attachments widget as
        // it is.
        getPresenter().onNavigateUp();
    }
}
