/*
 * Shows one visit's details screen. It works out which visit to show from the launching intent and
 * hosts a details fragment for that visit. Lifecycle and refresh events go to a presenter, which
 * calls back through the DetailsView methods. The visit id is read in onCreate and drives the
 * presenter, the fragment, the activity result and the filtering of local update broadcasts.
 * Location permission is asked for through a helper fragment; once it is held, geofence tracking
 * starts and the visit listener is refreshed.
 */
package com.telmera.fsdapp.ui.details.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.BaseActivity;
import com.telmera.fsdapp.ui.call.fragment.SingleTypeCallDialogFragment;
import com.telmera.fsdapp.ui.details.fragment.DetailsInfoFragment;
import com.telmera.fsdapp.ui.locationpermission.fragment.LocationPermissionHelperFragment;
import com.telmera.fsdapp.ui.main.activity.MainActivity;
import com.telmera.fsdapp.ui.model.ContactAction;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;
import com.telmera.fsdapp.ui.notifications.receiver.GeofenceTrackingFromBootReceiver;

import app.constants.ViewIds;
import app.logging.Logger;
import app.visits.listener.VisitListener;
import location.permission.LocationPermissionHelperFactory;
import contacts.ui.presenter.DetailsInfoView;
import contacts.ui.presenter.DetailsPresenter;
import contacts.ui.presenter.DetailsView;
import util.media.ReceiverRegistrar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import mb.PermissionUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DetailsActivity extends BaseActivity implements DetailsView {

    /**
     * Shared launcher instance; the null argument goes to the marker constructor, which just
     * delegates to the no-arg one.
     */
    public static final Navigator Companion = new Navigator(null);
    // Kotlin callers call the launcher on the class itself.
    public static Intent newIntent(Context context, String visitId) {
        return Companion.createIntent(context, visitId);
    }

    /**
     * Stays null when the factory returns no helper; refreshLocationPermission then does nothing.
     */
    public LocationPermissionHelperFragment locationPermissionFragment;
    /**
     * Each Lazy below resolves its dependency from the activity's Koin scope on the first getter
     * call, not in the constructor, and then returns that same instance.
     */
    public final Lazy presenter;
    public final Lazy permissionChecker;
    public final Lazy geofenceManager;
    public final Lazy jobTracker;
    /**
     * Never null: it starts as "", readVisitIdFromBundle maps a missing extra to "", and
     * readIdFromUri only replaces it with a non-null value.
     */
    public String visitId;
    public final BroadcastReceiver visitUpdateReceiver;
    /**
     * Backing map for findCachedView, keyed by view id.
     */
    public Map<Integer, View> viewCache17;

    public DetailsActivity() {
        super();
        this.viewCache17 = new LinkedHashMap();
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // SYNCHRONIZED mode lets only one thread run each initializer, so concurrent first calls
        // still get a single instance.
        this.presenter = LazyKt.lazy(mode, new Function0() {

            @Override
            public final Object invoke() {
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(DetailsActivity.this).get(Reflection.getOrCreateKotlinClass(DetailsPresenter.class), null, null);
            }
        });
        this.permissionChecker = LazyKt.lazy(mode, new Function0() {
            @Override
            public final Object invoke() {
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(DetailsActivity.this).get(Reflection.getOrCreateKotlinClass(PermissionUtils.class), null, null);
            }
        });
        this.geofenceManager = LazyKt.lazy(mode, new Function0() {
            @Override
            public final Object invoke() {
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(DetailsActivity.this).get(Reflection.getOrCreateKotlinClass(ReceiverRegistrar.class), null, null);
            }
        });
        this.jobTracker = LazyKt.lazy(mode, new Function0() {
            @Override
            public final Object invoke() {
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(DetailsActivity.this).get(Reflection.getOrCreateKotlinClass(VisitListener.class), null, null);
            }
        });
        this.visitId = "";
        this.visitUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String visitId;
                Logger.Companion.log("DetailsActivity", "Refreshing visit detail");
                // A null intent or missing extra gives null, which never equals visitId because
                // visitId is never null, so such broadcasts are ignored.
                String id = intent == null ? null : intent.getStringExtra("VISIT_ID");
                visitId = DetailsActivity.this.visitId;
                // Only refresh when the broadcast concerns the visit shown here
                if (Intrinsics.areEqual(id, visitId)) {
                    refreshVisitDetails();
                }
            }
        };
    }

    public final void readIdFromUri() {
        // A query "id" overrides the extra read just before it in onCreate; for example, extra "A"
        // with data "...?id=B" leaves visitId as "B".
        Uri data = getIntent().getData();
        if (data != null) {
            String idString = data.getQueryParameter("id");
            if (idString != null) {
                this.visitId = idString;
            }
        }
    }

    public final void handleLocationPermissionResult(int[] grantResults) {
        // The log event depends only on how PermissionUtils judges the grant array; tracking is
        // started separately by checkLocationPermission.
        if (getPermissionChecker().isPermissionGranted(grantResults)) {
            logClickEvent(R.string.event_location_permission_granted);
        } else {
            logClickEvent(R.string.event_location_permission_denied);
        }
    }

    public final void checkLocationPermission() {
        // Without location permission nothing starts here; onRequestPermissionsResult calls this
        // again after the user answers.
        if (getPermissionChecker().hasLocationPermission()) {
            startGeofenceTracking();
            stopVisitTracking();
        }
    }

    public final void showLocationPermissionFragment() {
        // The helper is added as a fragment with no container, only under a tag, and is kept in
        // the field so refreshLocationPermission can call it.
        LocationPermissionHelperFragment createPermissionHelper = LocationPermissionHelperFactory.createPermissionHelper();
        if (createPermissionHelper != null) {
            locationPermissionFragment = createPermissionHelper;
            getSupportFragmentManager().beginTransaction().add(createPermissionHelper, "LocationPermissionHelperFragment").commit();
        }
    }

    public final void returnVisitResult() {
        Intent intent = new Intent();
        intent.putExtra("visitId", visitId);
        // -1 is Activity.RESULT_OK, and the result carries the resolved id under the same
        // "visitId" key the launcher uses.
        setResult(-1, intent);
    }

    @Override
    public void showContactMethods(ArrayList<ContactMethodUiModel> contactMethods, ContactAction action) {
        Intrinsics.checkNotNullParameter(contactMethods, "contactMethods");
        Intrinsics.checkNotNullParameter(action, "action");
        // The action is passed on as its getValue() so the dialog shows the methods for that one
        // contact type.
        SingleTypeCallDialogFragment.Companion.newInstance(contactMethods, action.getValue())
                .show(getSupportFragmentManager(), "CallDialogFragment");
    }

    @Override
    public void showEmptyState() {
        showSnackbar(R.string.details_refresh_error);
        // The details fragment is looked up by the tag used in onCreate; if it is missing or is
        // not a DetailsInfoView, only the snackbar shows.
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("visit_details_fragment");
        DetailsInfoView detailsInfoView = fragmentByTag instanceof DetailsInfoView ? (DetailsInfoView) fragmentByTag : null;
        if (detailsInfoView != null) {
            detailsInfoView.showRoute();
        }
    }

    @Override
    public void onBackPressed() {
        ComponentName callingActivity = getCallingActivity();
        // With no calling activity, for example when started by launch() rather than for a result,
        // back starts MainActivity instead of the default back handling.
        if ((callingActivity == null ? null : callingActivity.getClassName()) == null) {
            MainActivity.Companion.start(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.details_activity);
        // Bundle first, then URI, so a deep-link id wins over the extra.
        readVisitIdFromBundle(getIntent().getExtras());
        readIdFromUri();
        // After readIdFromUri, so the result holds the id the screen shows.
        returnVisitResult();
        // Must run before refreshLocationPermission, which reads the field this sets.
        showLocationPermissionFragment();
        setupToolbar();
        attachPresenter();
        refreshLocationPermission();
        checkLocationPermission();
        // The fragment is built with the final visitId and tagged so that refreshVisitDetails and
        // showEmptyState can find it later.
        getSupportFragmentManager().beginTransaction().replace(R.id.info_fragment, DetailsInfoFragment.Companion.newInstance(visitId), "visit_details_fragment").commit();
    }

    public final void refreshLocationPermission() {
        LocationPermissionHelperFragment locationPermissionHelperFragment = locationPermissionFragment;
        if (locationPermissionHelperFragment != null) {
            locationPermissionHelperFragment.requestLocationPermission();
        }
    }

    public final void attachPresenter() {
        // The activity passes itself as the DetailsView, so later presenter callbacks land in the
        // show and hide methods below.
        getPresenter().onContactSelected(this, visitId);
    }

    public final void readVisitIdFromBundle(Bundle bundle) {
        String string = bundle != null ? bundle.getString("visitId") : null;
        visitId = string == null ? "" : string;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the registration in onResume, so update broadcasts only refresh the screen while
        // it is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(visitUpdateReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(i, permissions, grantResults);
        handleLocationPermissionResult(grantResults);
        // After the answer the presenter retries, then the permission is checked again so tracking
        // can start if it was just granted.
        getPresenter().onRetry();
        checkLocationPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, because updates sent while paused were not received.
        refreshVisitDetails();
        IntentFilter intentFilter = new IntentFilter();
        // Both actions go to the same receiver, which still filters on the VISIT_ID extra.
        intentFilter.addAction("VISIT_UPDATED_ACTION");
        intentFilter.addAction("TECHNICIAN_UPDATED_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(visitUpdateReceiver, intentFilter);
    }

    /**
     * Shared refresh path for onResume, the update receiver, showLoading and showError: the
     * fragment switches to its timeline, then the presenter's onStart runs.
     */
    public final void refreshVisitDetails() {
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("visit_details_fragment");
        DetailsInfoView detailsInfoView = fragmentByTag instanceof DetailsInfoView ? (DetailsInfoView) fragmentByTag : null;
        if (detailsInfoView != null) {
            detailsInfoView.showTimeline();
        }
        getPresenter().onStart();
    }

    /**
     * Static bridge for the toolbar listener, so a toolbar tap acts the same as back.
     */
    public static final void onToolbarClick(DetailsActivity this_detailsActivity, View view) {
        Intrinsics.checkNotNullParameter(this_detailsActivity, "this$0");
        this_detailsActivity.onBackPressed();
    }

    public final void setupToolbar() {
        final DetailsActivity activity = this;
        ((Toolbar) findCachedView(ViewIds.toolbar)).setOnClickListener(view -> onToolbarClick(activity, view));
    }

    @Override
    public void showLoading() {
        refreshVisitDetails();
    }

    @Override
    public void hideLoading() {
        getPresenter().onStop();
    }

    @Override
    public void showError() {
        refreshVisitDetails();
    }

    @Override
    public void showMessage(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ((Toolbar) findCachedView(ViewIds.toolbar)).setTitle(getString(R.string.job_reference, title));
    }

    /**
     * A hit returns the cached view; a miss calls findViewById and caches only a non-null result,
     * so ids not yet in the layout are looked up again on each call.
     */
    public View findCachedView(final int i) {
        Map<Integer, View> map = viewCache17;
        View view = map.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void stopVisitTracking() {
        // Refreshes the visit listener; checkLocationPermission calls this only once location
        // permission is held.
        getJobTracker().onRefresh();
    }

    public final void startGeofenceTracking() {
        // Registers the boot geofence receiver through ReceiverRegistrar.
        getGeofenceManager().registerReceiver(GeofenceTrackingFromBootReceiver.class);
    }

    public final ReceiverRegistrar getGeofenceManager() {
        return (ReceiverRegistrar) geofenceManager.getValue();
    }

    public final VisitListener getJobTracker() {
        return (VisitListener) jobTracker.getValue();
    }

    public final PermissionUtils getPermissionChecker() {
        return (PermissionUtils) permissionChecker.getValue();
    }

    public final DetailsPresenter getPresenter() {
        return (DetailsPresenter) presenter.getValue();
    }

    public static final class Navigator {

        public Navigator() {
        }

        /**
         * Starts the screen directly, so it has no calling activity and back leads to
         * MainActivity.
         */
        public final void launch(Context context, String visitId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(visitId, "visitId");
            Intent intent = new Intent(context, DetailsActivity.class);
            intent.putExtra("visitId", visitId);
            context.startActivity(intent);
        }

        /**
         * Builds the same intent as launch without starting it, for callers that start it
         * themselves, for example to receive the visitId result.
         */
        public final Intent createIntent(Context context, String visitId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(visitId, "visitId");
            Intent intent = new Intent(context, DetailsActivity.class);
            intent.putExtra("visitId", visitId);
            return intent;
        }

        /**
         * Marker-argument constructor used only for the Companion field; it does the same as the
         * no-arg one.
         */
        public Navigator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
