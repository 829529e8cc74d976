/*
 * Shows the vehicles reported by a presenter as a vertical list, and lets the user assign or
 * unassign a vehicle after confirming in a dialog. onCreate inflates the layout, sets up the
 * toolbar and list, and attaches this activity as the presenter's view. onStart asks the presenter
 * to load vehicles, and the presenter calls back through showVehicles, showVehicleList and
 * showEmptyState. Tapping a row picks the assign or the unassign flow from the row's assigned
 * flag. Both flows log click events at each step and call the presenter only when the user
 * confirms.
 */
package com.telmera.fsdapp.ui.obdaBex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.BaseActivity;
import com.telmera.fsdapp.ui.model.VehicleInfoUiModel;

import app.constants.ViewIds;
import app.dialog.DialogParams;
import app.dialog.DialogsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import vehicles.VehicleListAdapter;
import obdabex.VehicleListView;
import obdabex.VehiclePresenter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VehicleListActivity extends BaseActivity implements VehicleListView {

    /**
     * Single shared instance of the nested Companion, which holds the launch helper that the
     * static start method forwards to.
     */
    public static final Companion Companion = new Companion(null);
    // Kotlin reads X.Companion as the nested class, not this field, so Kotlin callers come here.
    public static void start(Context context) {
        Companion.launch(context);
    }

    /**
     * The presenter is resolved from the Koin scope on the first getValue call and reused
     * afterwards, and the SYNCHRONIZED mode means concurrent first calls still get one instance.
     */
    public final Lazy<Object> vehiclePresenter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(VehiclePresenter.class), null, null));

    /**
     * Null until setupRecyclerView runs, and showVehicles throws if it is called before then.
     */
    public VehicleListAdapter vehicleAdapter;
    /**
     * Views found by findCachedView, keyed by view id; entries are never removed, so they stay
     * tied to the layout set in onCreate.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Passed to the adapter as its row click callback; it returns Unit because Kotlin function
     * types expect a value.
     */
    public final Function1<VehicleInfoUiModel, Unit> itemClickListener = new Function1<VehicleInfoUiModel, Unit>() {
        @Override
        public Unit invoke(VehicleInfoUiModel vehicleInfoUiModel) {
            onItemClicked(vehicleInfoUiModel);
            return Unit.INSTANCE;
        }

        public final void onItemClicked(VehicleInfoUiModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            // An unassigned vehicle opens the assign confirmation and an assigned one opens the
            // unassign confirmation, so one row tap never starts both.
            boolean assigned = model.isAssigned();
            if (!assigned) {
                onAssignRequested(model);
            } else if (assigned) {
                onUnassignRequested(model);
            }
        }
    };


    /**
     * The list and the empty-state holder are toggled together so that exactly one of them is
     * visible; showEmptyState does the reverse.
     */
    @Override
    public void showVehicleList() {
        ((RecyclerView) findCachedView(ViewIds.vehicle_list_recycler_view)).setVisibility(View.VISIBLE);
        findCachedView(ViewIds.empty_vehicle_list_holder).setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        ((RecyclerView) findCachedView(ViewIds.vehicle_list_recycler_view)).setVisibility(View.GONE);
        findCachedView(ViewIds.empty_vehicle_list_holder).setVisibility(View.VISIBLE);
    }

    /**
     * setContentView must come first, because the setup steps look up views in this layout and a
     * missing view would come back null and fail on its first use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_list);
        setupToolbar();
        setupRecyclerView();
        attachPresenter();
    }

    /**
     * The presenter is released before the framework tears the activity down, while it still holds
     * this activity as its view.
     */
    @Override
    public void onDestroy() {
        getPresenter().destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar's up arrow logs a close event and goes back; super still runs, so its
        // default handling also applies.
        if (item.getItemId() == android.R.id.home) {
            logClickEvent(R.string.event_close_vehicle_list);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refreshes the list each time the activity
        // becomes visible again, for example after returning from another screen.
        getPresenter().loadVehicles();
    }

    /**
     * The confirm callback logs the event and passes the vehicle's id to the presenter; the cancel
     * callback only logs.
     */
    public final void onAssignRequested(VehicleInfoUiModel vehicle) {
        logClickEvent(R.string.event_assign_vehicle_from_list_view);
        showAssignDialog(vehicle, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                VehicleListActivity.this.logClickEvent(R.string.event_assign_vehicle_from_alert);
                VehicleListActivity.this.getPresenter().assignVehicle(vehicle.getId());
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                VehicleListActivity.this.logClickEvent(R.string.event_cancel_assign_vehicle_alert);
            }
        });
    }

    /**
     * Unlike assignment, unassign passes no vehicle id to the presenter, so the presenter decides
     * which assignment to remove.
     */
    public final void onUnassignRequested(VehicleInfoUiModel vehicle) {
        logClickEvent(R.string.event_unassign_vehicle_from_list_view);
        showUnassignDialog(vehicle, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                VehicleListActivity.this.logClickEvent(R.string.event_unassign_vehicle_from_alert);
                VehicleListActivity.this.getPresenter().unassignVehicle();
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                VehicleListActivity.this.logClickEvent(R.string.event_cancel_unassign_vehicle_alert);
            }
        });
    }

    public final void setupToolbar() {
        // The toolbar from the layout becomes the action bar, which enables the up arrow and the
        // home-item handling in onOptionsItemSelected.
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        setTitle(R.string.title_activity_vehicle_list);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
    }

    public final void setupRecyclerView() {
        // The adapter is stored in the field before it is attached, so showVehicles can reach the
        // same instance later.
        VehicleListAdapter adapter = new VehicleListAdapter();
        adapter.setOnItemClickListener(this.itemClickListener);
        this.vehicleAdapter = adapter;
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.vehicle_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Orientation 1 is DividerItemDecoration's vertical mode, so a divider is drawn between
        // stacked rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), 1);
        Drawable divider = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.vehicles_item_divider);
        // Throws if the divider drawable cannot be loaded rather than passing null to setDrawable.
        Intrinsics.checkNotNull(divider);
        itemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(itemDecoration);
        VehicleListAdapter vehicleListAdapter = this.vehicleAdapter;
        // This intrinsic always throws when the field is unset, so the null assignment after it is
        // never reached.
        if (vehicleListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            vehicleListAdapter = null;
        }
        recyclerView.setAdapter(vehicleListAdapter);
    }

    public final void showAssignDialog(VehicleInfoUiModel vehicle, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        // The dialog title is the assign action, the message embeds the vehicle name, and the two
        // callbacks run on the confirm and cancel buttons.
        DialogParams dialogParams = new DialogParams(Integer.valueOf(R.string.action_assign_vehicle), getString(R.string.assign_vehicle_alert, vehicle.getName()), R.string.action_assign, onConfirm, R.string.cancel, onCancel, null, 64, null);
        DialogsKt.buildDialog(this, dialogParams).show();
    }

    public final void showUnassignDialog(VehicleInfoUiModel vehicle, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        DialogParams dialogParams = new DialogParams(Integer.valueOf(R.string.action_unassign_vehicle), getString(R.string.unassign_vehicle_alert, vehicle.getName()), R.string.action_unassign, onConfirm, R.string.cancel, onCancel, null, 64, null);
        DialogsKt.buildDialog(this, dialogParams).show();
    }

    /**
     * Each call returns the same lazily resolved instance held by vehiclePresenter.
     */
    public final VehiclePresenter getPresenter() {
        return (VehiclePresenter) this.vehiclePresenter.getValue();
    }

    public final void attachPresenter() {
        getPresenter().attachView(this);
    }

    /**
     * Hands the whole list to the adapter; choosing between the list and the empty state is left
     * to the separate show methods.
     */
    @Override
    public void showVehicles(List<VehicleInfoUiModel> vehicles) {
        Intrinsics.checkNotNullParameter(vehicles, "vehicles");
        VehicleListAdapter vehicleListAdapter = this.vehicleAdapter;
        if (vehicleListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            vehicleListAdapter = null;
        }
        vehicleListAdapter.setVehicles(vehicles);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Only the target class is set, so no extras are passed to the new activity.
            Intent intent = new Intent(context, VehicleListActivity.class);
            context.startActivity(intent);
        }
    }



    // Looks a view up once and caches it by id.
    public View findCachedView(int viewId) {
        Map<Integer, View> map = this.viewCache;
        View inflate = map.get(Integer.valueOf(viewId));
        // A cache miss falls back to findViewById; a null result is not stored, so a later call
        // retries the lookup.
        if (inflate == null) {
            View findViewById = findViewById(viewId);
            if (findViewById != null) {
                map.put(Integer.valueOf(viewId), findViewById);
                inflate = findViewById;
            } else {
                inflate = null;
            }
        }
        return inflate;
    }
}
