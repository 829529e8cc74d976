/*
 * A drawer header that inflates main_nav_header into itself and then switches between three
 * vehicle displays. resetObdaBex hides the vehicle text and the button and shows the spacer.
 * showNoVehicleState and showVehicleAssigned show them with different texts. Each display also
 * records its ObdaBexState, and the button's click hands the state current at click time to the
 * optional listener, which therefore decides between assigning and unassigning. Every child lookup
 * goes through findCachedView, so the inflate in the constructor must come before any lookup.
 */
package com.telmera.fsdapp.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.domain.userInfo.model.UserInfo;
import com.telmera.fsdapp.ui.model.ObdaBexInfoUiModel;

import app.constants.ViewIds;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drawer header showing the user's name, initials and vehicle assignment. obdaBexState
 * records which vehicle view is shown so that a button click can report it.
 */
public final class NavigationHeaderView extends RelativeLayout {
    /**
     * Child views keyed by id. Only lookups that found a view are stored.
     */
    public Map<Integer, View> viewCache;
    /**
     * Optional. While null, button clicks do nothing.
     */
    public Function1<? super ObdaBexState, Unit> obdaBexButtonClickListener;
    /**
     * Starts as NONE, matching a header whose vehicle views are untouched after inflation.
     */
    public ObdaBexState obdaBexState;

    public enum ObdaBexState {
        NO_VEHICLE,
        VEHICLE_ASSIGNED,
        NONE,
    }

    /**
     * A header made in code, as MainActivity makes it.
     */
    public NavigationHeaderView(Context context) {
        // Unlike FsdViewPager, a null AttributeSet is accepted here because only the context is
        // null-checked.
        this(context, null);
    }

    public NavigationHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewCache = new LinkedHashMap();
        this.obdaBexState = ObdaBexState.NONE;
        // attachToRoot is true, so the layout's children become children of this view. Without
        // this step findCachedView returns null and the cast-and-call below throws
        // NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.main_nav_header, this, true);
        ((TextView) findCachedView(ViewIds.button_vehicle_assignment)).setOnClickListener(view -> onObdaBexClick(this, view));
    }

    /**
     * The state is read when the click happens, not when the listener was registered, so later
     * show calls change what a click reports.
     */
    public static final void onObdaBexClick(NavigationHeaderView navigationHeaderView, View view) {
        Intrinsics.checkNotNullParameter(navigationHeaderView, "this$0");
        Function1<? super ObdaBexState, Unit> function1 = navigationHeaderView.obdaBexButtonClickListener;
        if (function1 != null) {
            function1.invoke(navigationHeaderView.obdaBexState);
        }
    }

    /**
     * The state is set before the views are hidden. A click cannot arrive meanwhile because the
     * button ends up GONE.
     */
    public final void resetObdaBex() {
        setObdaBexState(ObdaBexState.NONE);
        hideVehicleViews();
    }

    private final void setObdaBexState(ObdaBexState obdaBexState2) {
        this.obdaBexState = obdaBexState2;
    }

    /**
     * The vehicle views and the spacer are mutually exclusive. showVehicleViews does the reverse.
     */
    public final void hideVehicleViews() {
        ((TextView) findCachedView(ViewIds.vehicleTextView)).setVisibility(View.GONE);
        ((TextView) findCachedView(ViewIds.button_vehicle_assignment)).setVisibility(View.GONE);
        findCachedView(ViewIds.space).setVisibility(View.VISIBLE);
    }

    /**
     * The views are made visible first, then the state and the texts change. The vehicle text is
     * drawn in the disabled colour; showVehicleAssigned switches it back.
     */
    public final void showNoVehicleState() {
        showVehicleViews();
        setObdaBexState(ObdaBexState.NO_VEHICLE);
        TextView textView = (TextView) findCachedView(ViewIds.button_vehicle_assignment);
        textView.setText(getResources().getString(R.string.action_assign_vehicle));
        TextView textView2 = (TextView) findCachedView(ViewIds.vehicleTextView);
        textView2.setText(textView2.getResources().getString(R.string.no_vehicle_assigned));
        textView2.setTextColor(ContextCompat.getColor(textView2.getContext(), R.color.disabled_text_color));
    }

    public final void showVehicleViews() {
        ((TextView) findCachedView(ViewIds.vehicleTextView)).setVisibility(View.VISIBLE);
        ((TextView) findCachedView(ViewIds.button_vehicle_assignment)).setVisibility(View.VISIBLE);
        findCachedView(ViewIds.space).setVisibility(View.GONE);
    }

    public final Function1<ObdaBexState, Unit> getObdaBexButtonClickListener() {
        return (Function1<ObdaBexState, Unit>) obdaBexButtonClickListener;
    }

    public final void setObdaBexButtonClickListener(Function1<? super ObdaBexState, Unit> function1) {
        this.obdaBexButtonClickListener = function1;
    }

    /**
     * Bit 2 of the mask marks attributeSet as omitted. For example, i = 2 passes null, and i = 0
     * passes attributeSet through.
     */
    public NavigationHeaderView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    /**
     * Moves to VEHICLE_ASSIGNED and relabels the button as unassign, so the next click reports
     * this state.
     */
    public final void showVehicleAssigned(ObdaBexInfoUiModel obdaBexInfoUiModel) {
        Intrinsics.checkNotNullParameter(obdaBexInfoUiModel, "obdaBexInfo");
        showVehicleViews();
        setObdaBexState(ObdaBexState.VEHICLE_ASSIGNED);
        ((TextView) findCachedView(ViewIds.vehicleTextView)).setText(obdaBexInfoUiModel.getVehicleName());
        // Back from the grey of the no-vehicle state.
        ((TextView) findCachedView(ViewIds.vehicleTextView)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_secondary_color));
        TextView textView = (TextView) findCachedView(ViewIds.button_vehicle_assignment);
        textView.setText(getResources().getString(R.string.action_unassign_vehicle));
    }

    public final void setUserInfo(UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        TextView textView = (TextView) findCachedView(ViewIds.nameTextView);
        // The resource string is formatted with the first name and last name as its two arguments,
        // in that order.
        textView.setText(getResources().getString(R.string.dashboard_user_info_global_nav, userInfo.getFirstName(), userInfo.getLastName()));
        ((TextView) findCachedView(ViewIds.avatarTextView)).setText(userInfo.getInitials());
    }

    /**
     * On a cache miss it falls back to findViewById. A missing id is not cached, so it is searched
     * again on every call and returns null. Every caller here casts and dereferences the result,
     * so an id absent from the layout throws.
     */
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }
}
