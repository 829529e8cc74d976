/*
 * Drives a tooltip view and decides, in two asynchronous steps, whether to display it. showTooltip
 * runs the feature-toggle use case for TOOLTIP_SIDE_MENU_VEHICLE_ASSIGNMENT; only a true result
 * runs the ObdaBexTooltipPolicy use case, and only its true result calls displayTooltip. The view
 * field is the one piece of mutable state: attach sets it, destroy clears it, and every view call
 * is skipped while it is null. onStart, onStop and applyFilter forward fixed sequences of calls to
 * the view, onTooltipPresented runs the ObdaBexTooltipMarker use case, and a second set of
 * overrides simply forwards to these methods.
 */
package ui;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;
import com.telmera.fsdapp.domain.visits.model.RangeFilter;

import usecase.UseCase;

import kotlin.Unit;

import tooltip.TooltipView;
import tooltip.VehicleAssignmentTooltipContract;

import app.tooltips.ObdaBexTooltipMarker;
import app.tooltips.ObdaBexTooltipPolicy;

import app.featuretoggle.usecase.IsFeatureEnabledUseCase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Presenter implementation for showing vehicle assignment tooltip.
 *
 * view: the TooltipView to display the filter on.
 *
 * getFeatureToggleUseCase: use case to check if the tooltip feature is allowed.
 */
public final class ObdaBexTooltipPresenter implements VehicleAssignmentTooltipContract {
    /**
     * Null until attach and again after destroy; each step below re-reads and null-checks it
     * rather than holding one reference.
     */
    public TooltipView view;
    public final IsFeatureEnabledUseCase getFeatureToggleUseCase;
    public final ObdaBexTooltipPolicy shouldShowTooltipUseCase;
    public final ObdaBexTooltipMarker updateCounterUseCase;

    /**
     * All three use cases must be non-null; the view is not supplied here and has to be set
     * through attach before anything is shown.
     */
    public ObdaBexTooltipPresenter(IsFeatureEnabledUseCase getFeatureToggleUseCase,
            ObdaBexTooltipPolicy shouldShowTooltipUseCase,
            ObdaBexTooltipMarker updateCounterUseCase) {
        Intrinsics.checkNotNullParameter(getFeatureToggleUseCase, "getFeatureToggleUseCase");
        Intrinsics.checkNotNullParameter(shouldShowTooltipUseCase, "shouldShowObdaBexTooltipUseCase");
        Intrinsics.checkNotNullParameter(updateCounterUseCase,
                "updateObdaBexTooltipPresentedCounterUseCase");
        this.getFeatureToggleUseCase = getFeatureToggleUseCase;
        this.shouldShowTooltipUseCase = shouldShowTooltipUseCase;
        this.updateCounterUseCase = updateCounterUseCase;
    }

    /**
     * Function that defines what will be done when this presenter is destroyed
     */
    @Override
    public void destroy() {
        // A feature check already in flight still runs the policy use case, but its final callback
        // then finds no view and displays nothing.
        view = null;
    }

    /**
     * Called to attache the Tooltip.
     * @param view
     * The Tooltip view.
     */
    @Override
    public void attach(TooltipView view) {
        this.view = view;
    }

    public final TooltipView getView() {
        return view;
    }

    // The names My Jobs calls (ObdaBexTooltipContract).

    @Override
    public void attachView(TooltipView view) {
        // attachView and the four overrides after it only forward: markTooltipSeen to
        // onTooltipPresented, refresh to showTooltip, setRangeFilter to applyFilter,
        // resumeMapUpdates to onStart.
        attach(view);
    }

    @Override
    public void markTooltipSeen() {
        onTooltipPresented();
    }

    @Override
    public void refresh() {
        showTooltip();
    }

    @Override
    public void setRangeFilter(RangeFilter filter) {
        applyFilter(filter);
    }

    @Override
    public void resumeMapUpdates() {
        onStart();
    }

    /**
     * Function used to show the tooltip.
     */
    @Override
    public void showTooltip() {
        // Extends Lambda with arity 1 so it can be passed where a Function1 is expected; invoke
        // unboxes the result, so a null Boolean would throw NullPointerException.
        final class OnFeatureToggleChecked extends Lambda implements Function1 {
            public OnFeatureToggleChecked() {
                super(1);
            }

            public final void onResult(boolean isAllowed) {
                // A false toggle ends the chain here, so the policy use case never runs.
                if (isAllowed) {
                    access$showTooltipIfAllowed(ObdaBexTooltipPresenter.this);
                }
            }

            @Override
            public Object invoke(Object o) {
                onResult((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        checkFeatureToggle(new OnFeatureToggleChecked());
    }

    /**
     * Static helper the local class calls to reach the presenter; it only forwards to
     * showTooltipIfAllowed.
     */
    public static final void access$showTooltipIfAllowed(ObdaBexTooltipPresenter presenter) {
        presenter.showTooltipIfAllowed();
    }

    /**
     *  Applies the given range filter to the Tooltip view and update the contents
     * @param filter
     * The filter to be applied.
     */
    @Override
    public void applyFilter(RangeFilter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        TooltipView filterView = view;
        if (filterView != null) {
            filterView.applyFilter(filter);
        }
        // The filter is applied before the refresh so the refreshed content reflects it.
        TooltipView refreshView = view;
        if (refreshView != null) {
            refreshView.refreshContent();
        }
    }

    @Override
    public void onTooltipPresented() {
        updateCounter();
    }

    public final void updateCounter() {
        // Unlike the two checks, no callback object is passed, so nothing in this presenter reacts
        // to the marker's result.
        UseCase.execute(updateCounterUseCase, Unit.INSTANCE, null, null, 6, null);
    }

    /**
     * Function called when this presenter is started, this used to start the loading and some
     * stuff in orther to make the Tooltip to work.
     */
    @Override
    public void onStart() {
        // Order is loading shown, content refreshed, content shown; nothing here hides the loading
        // state again.
        TooltipView loadingView = view;
        if (loadingView != null) {
            loadingView.showLoading();
        }
        TooltipView refreshView = view;
        if (refreshView != null) {
            refreshView.refreshContent();
        }
        TooltipView contentView = view;
        if (contentView != null) {
            contentView.showContent();
        }
    }

    /**
     * Function used to stop and release the resources used to make the tooltip work.
     */
    @Override
    public void onStop() {
        // Hides loading and content before releasing resources, so the view is not shown while
        // being torn down.
        TooltipView loadingView = view;
        if (loadingView != null) {
            loadingView.hideLoading();
        }
        TooltipView contentView = view;
        if (contentView != null) {
            contentView.hideContent();
        }
        TooltipView releaseView = view;
        if (releaseView != null) {
            releaseView.releaseResources();
        }
    }

    public final void checkFeatureToggle(Function1<? super Boolean, Unit> callback) {
        // The toggle's result reaches the given callback only through the ShowTooltipCallback
        // wrapper.
        UseCase.execute(getFeatureToggleUseCase, Feature.TOOLTIP_SIDE_MENU_VEHICLE_ASSIGNMENT,
                new ShowTooltipCallback(callback), null, 4, null);
    }

    /**
     * Adapts the raw Object result of the use case into the typed Boolean callback; the cast in
     * the constructor is unchecked.
     */
    public static final class ShowTooltipCallback extends Lambda implements Function1 {
        public final Function1<Boolean, Unit> callback;

        public ShowTooltipCallback(Function1<? super Boolean, Unit> callback) {
            super(1);
            this.callback = (Function1<Boolean, Unit>) callback;
        }

        public final void onResult(boolean result) {
            callback.invoke(result);
        }

        @Override
        public Object invoke(Object o) {
            onResult((Boolean) o);
            return Unit.INSTANCE;
        }
    }

    public final void showTooltipIfAllowed() {
        // The view is read through getView when the policy result arrives, not when the check
        // starts, so an attach or destroy during the check is taken into account.
        final class ShouldShowTooltipCallback extends Lambda implements Function1 {
            public ShouldShowTooltipCallback() {
                super(1);
            }

            public final void onResult(boolean result) {
                if (result) {
                    TooltipView tooltipView = ObdaBexTooltipPresenter.this.getView();
                    if (tooltipView != null) {
                        tooltipView.displayTooltip();
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                onResult((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        // Unit input means the policy decides from its own state, and this presenter only acts on
        // its true or false answer.
        UseCase.execute(shouldShowTooltipUseCase, Unit.INSTANCE, new ShouldShowTooltipCallback(), null, 4, null);
    }
}
