/*
 * Decides where startup goes once a ScreenCallback is set, holding that callback in view and
 * reporting every outcome through it. setCallback stores the callback and runs routeToNextScreen:
 * a logged-in user triggers the terms lookup, pending onboarding gets onRefresh, and otherwise
 * detach hands control to loginHelper.handleLoginError. attach starts onboarding, and both
 * onboarding and the terms lookup reply through callbacks that read view when they run, so once
 * destroy has cleared it their results are dropped.
 */
package startup;

import android.app.Activity;

import app.screen.ScreenCallback;
import app.screen.ScreenHost;
import app.terms2.GetTermsUseCase;

import login.LoginFlow;

import kotlin.Unit;

import repository.LocalRepository;

import termsmodel.TermsAndConditionsInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class StartupPresenter implements ScreenHost {

    public final LoginFlow loginHelper;
    public final GetTermsUseCase termsAndConditionsInfoUseCase;
    /**
     * Null until setCallback and again after destroy; every use checks it for null first.
     */
    public ScreenCallback view;
    public final LocalRepository onboardingProvider;

    public StartupPresenter(LoginFlow loginHelper,
                            GetTermsUseCase getTermsAndConditionsInfoUseCase,
                            LocalRepository onboardingProvider) {
        super();
        this.loginHelper = loginHelper;
        this.termsAndConditionsInfoUseCase = getTermsAndConditionsInfoUseCase;
        this.onboardingProvider = onboardingProvider;
    }

    @Override
    public void setCallback(ScreenCallback callback) {
        this.view = callback;
        // Routing runs right after the callback is stored, so its results have a target.
        this.routeToNextScreen();
    }

    public final void routeToNextScreen() {
        if (this.loginHelper.isLoggedIn()) {
            this.fetchTermsAndConditions();
        } else if (this.onboardingProvider.shouldShowOnboarding()) {
            // The onboarding itself is started by attach, which needs an Activity; this branch
            // only signals the view.
            ScreenCallback currentView = this.view;
            if (currentView != null) {
                currentView.onRefresh();
            }
        } else {
            this.detach();
        }
    }

    @Override
    public void attach(Activity parentActivity) {
        this.onboardingProvider.startOnboarding(parentActivity, new Function1() {
            public final void handle(boolean onboardingSeen) {
                // A true result reports onBack and a false one onReady; invoke unboxes the generic
                // result to reach this.
                if (onboardingSeen) {
                    ScreenCallback it = StartupPresenter.this.getView();
                    if (it != null) {
                        it.onBack();
                    }
                } else {
                    ScreenCallback it = StartupPresenter.this.getView();
                    if (it != null) {
                        it.onReady();
                    }
                }
            }

            @Override
            public Object invoke(Object result) {
                this.handle((Boolean) result);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void detach() {
        // Every routing dead end and terms failure in this class ends here.
        this.loginHelper.handleLoginError();
    }

    public final ScreenCallback getView() {
        return this.view;
    }

    @Override
    public void destroy() {
        this.view = null;
    }

    public final void fetchTermsAndConditions() {
        Function1 onSuccess = new Function1() {
            public final void handle(TermsAndConditionsInfo termsInfo) {
                Intrinsics.checkNotNullParameter(termsInfo, "termsInfo");
                // Already accepted terms report onError; otherwise the terms URL is passed to
                // showMessage.
                if (termsInfo.getHasAccepted()) {
                    ScreenCallback it = StartupPresenter.this.getView();
                    if (it != null) {
                        it.onError();
                    }
                } else {
                    ScreenCallback it = StartupPresenter.this.getView();
                    if (it != null) {
                        it.showMessage(termsInfo.getUrl());
                    }
                }
            }

            @Override
            public Object invoke(Object info) {
                this.handle((TermsAndConditionsInfo) info);
                return Unit.INSTANCE;
            }
        };

        Function1 onError = new Function1() {
            public final void handle(Exception it) {
                Intrinsics.checkNotNullParameter(it, "it");
                StartupPresenter.this.detach();
            }

            @Override
            public Object invoke(Object error) {
                this.handle((Exception) error);
                return Unit.INSTANCE;
            }
        };
        // Unit stands for an empty request; onSuccess and onError are the only ways the result
        // reaches this presenter.
        this.termsAndConditionsInfoUseCase.execute(Unit.INSTANCE, onSuccess, onError);
    }
}
