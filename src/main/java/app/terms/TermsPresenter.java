/*
 * Drives the terms screen: when a network connection is available, start sends the accept-terms
 * call and shows progress on the view. A successful call starts a feature-toggle refresh and a
 * push-token registration, then hides the loading state and shows the empty state. A failed call
 * only hides the loading state. A successful toggle refresh sends a local FEATURE_TOGGLES_UPDATED
 * broadcast. The view is held in a nullable field that setView fills and destroy clears, and every
 * view update checks it first, so results that arrive after destroy leave the screen alone.
 */
package app.terms;

import app.featuretoggle.usecase.RefreshFeatureTogglesUseCase;
import app.logging.Logger;
import app.platform.IntentHelper;
import app.terms2.AcceptEulaUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import mb.NetworkUtil;

import notifications.RegisterTokenUseCase;

import screen.contract.ScreenPresenter;
import screen.contract.ScreenView;

import usecase.UseCase;

import util.media.ReceiverRegistrar;

public final class TermsPresenter implements ScreenPresenter {
    public static final Companion Companion = new Companion(null);
    /**
     * Null before setView and after destroy, so it is checked on every use.
     */
    public ScreenView view;
    public final NetworkUtil networkUtil;
    public final AcceptEulaUseCase acceptTermsUseCase;
    public final RegisterTokenUseCase registerTokenUseCase;
    public final RefreshFeatureTogglesUseCase refreshTogglesUseCase;
    /**
     * Used only to send the toggles-updated broadcast.
     */
    public final ReceiverRegistrar localBroadcastUtil;

    public TermsPresenter(
            NetworkUtil networkUtil,
            AcceptEulaUseCase acceptTermsAndConditionsUseCase,
            RegisterTokenUseCase registerTokenUseCase,
            RefreshFeatureTogglesUseCase refreshFeatureTogglesUseCase,
            ReceiverRegistrar localBroadcastUtil
    ) {
        Intrinsics.checkNotNullParameter(networkUtil, "networkUtil");
        Intrinsics.checkNotNullParameter(acceptTermsAndConditionsUseCase, "acceptTermsAndConditionsUseCase");
        Intrinsics.checkNotNullParameter(registerTokenUseCase, "registerTokenUseCase");
        Intrinsics.checkNotNullParameter(refreshFeatureTogglesUseCase, "refreshFeatureTogglesUseCase");
        Intrinsics.checkNotNullParameter(localBroadcastUtil, "localBroadcastUtil");
        this.networkUtil = networkUtil;
        this.acceptTermsUseCase = acceptTermsAndConditionsUseCase;
        this.registerTokenUseCase = registerTokenUseCase;
        this.refreshTogglesUseCase = refreshFeatureTogglesUseCase;
        this.localBroadcastUtil = localBroadcastUtil;
    }

    @Override
    public void start() {
        // When offline, start only shows the loading state; the accept call is not made from here.
        if (networkUtil.isConnected()) {
            acceptTerms();
        } else {
            ScreenView currentView = view;
            if (currentView != null) {
                currentView.showLoading();
            }
        }
    }

    public final void acceptTerms() {
        // Shows the progress overlay while the call is out.
        ScreenView currentView = view;
        if (currentView != null) {
            currentView.showLoadingProgress();
        }
        Logger.Companion.log("TermsAndConditionsPresenter", "Attempting accept Ts & Cs call");
        // On success, refreshes toggles, registers the push token and updates the view
        final class AcceptTermsCallback extends Lambda<Unit> implements Function1<Unit, Unit> {
            public final void onTermsAccepted(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Logger.Companion.log("TermsAndConditionsPresenter", "Ts & Cs call successful");
                // The toggle refresh and the token registration are started without waiting for
                // either. Their outcomes are only logged or broadcast and do not change the view
                // updates below.
                TermsPresenter.this.refreshFeatureToggles();
                TermsPresenter.this.registerPushTokenNow();
                // The view is read again here because destroy may have cleared it while the call
                // was running.
                ScreenView view = TermsPresenter.this.getView();
                if (view != null) {
                    view.hideLoading();
                }
                ScreenView view2 = TermsPresenter.this.getView();
                if (view2 != null) {
                    view2.showEmpty();
                }
            }

            public AcceptTermsCallback() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Unit unit) {
                onTermsAccepted(unit);
                return Unit.INSTANCE;
            }
        }
        // A failed call hides the progress overlay again, so the user can press accept once more.
        UseCase.execute$default(acceptTermsUseCase, Unit.INSTANCE, new AcceptTermsCallback(), error -> {
            ScreenView view = getView();
            if (view != null) {
                view.hideLoading();
            }
            return Unit.INSTANCE;
        }, 0, null);
    }

    @Override
    public void setView(ScreenView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        // Dropping the reference makes any later callback skip its view updates.
        this.view = null;
    }

    public final ScreenView getView() {
        return this.view;
    }

    final class FeatureTogglesRefreshedCallback extends Lambda<Unit> implements Function1<Unit, Unit> {
        public FeatureTogglesRefreshedCallback() {
            super(1);
        }

        public final void onTogglesRefreshed(Unit it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Logger.Companion.log("TermsAndConditionsPresenter", "Successfully refreshed feature toggles");
            // Sent only after a successful refresh, so listeners reload toggles only when new
            // values exist.
            TermsPresenter.this.localBroadcastUtil.dispatchIntent(IntentHelper.createActionIntent("FEATURE_TOGGLES_UPDATED"));
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Unit unit) {
            onTogglesRefreshed(unit);
            return Unit.INSTANCE;
        }
    }

    public final void refreshFeatureToggles() {
        // A failure is only logged; nothing here retries the refresh.
        this.refreshTogglesUseCase.execute(Unit.INSTANCE, new FeatureTogglesRefreshedCallback(), RefreshFailureLogger.INSTANCE);
    }

    public final void registerPushTokenNow() {
        // Both outcomes are only logged, so a failed registration is not shown to the user.
        this.registerTokenUseCase.execute(Unit.INSTANCE, PushTokenSuccessLogger.INSTANCE, PushTokenFailureLogger.INSTANCE);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
