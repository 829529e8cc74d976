/*
 * Runs the startup onboarding screen around a lazily injected ScreenHost presenter. onCreate
 * installs the splash screen and registers the activity with setCallback, so the ScreenCallback
 * overrides below are how the activity is driven from outside. onBack wires the onboarding guide
 * and logs that it was seen. Slide changes log the analytics string stored for that slide
 * position. Skip, get-started and onReady detach the presenter, which is how the guide is
 * dismissed. onRefresh re-attaches the presenter and onDestroy destroys it; showMessage and
 * onError open the terms and main screens.
 */
package com.telmera.fsdapp.ui.startup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.platform.IntentHelper;
import app.screen.ScreenCallback;
import app.screen.ScreenHost;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.BaseActivity;
import com.telmera.fsdapp.ui.main.activity.MainActivity;
import com.telmera.fsdapp.ui.termsconditions.TermsAndConditionsActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import onboarding.Onboarding;

public final class StartupActivity extends BaseActivity implements ScreenCallback {

    /**
     * Resolved once, on the first getPresenter call, through StartupPresenterProvider with no
     * qualifier and no parameters. SYNCHRONIZED mode makes concurrent first calls share one
     * instance.
     */
    public final Lazy presenter$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new StartupPresenterProvider(this, null, null));

    public final ScreenHost getPresenter() {
        return (ScreenHost) presenter$delegate.getValue();
    }

    /**
     * Static bridge that the inner SlideListener uses to reach showSlide.
     */
    public static final void showSlideFromCallback(StartupActivity startupActivity, int i) {
        startupActivity.showSlide(i);
    }

    /**
     * Forwards a string resource id to logClickEvent; the guide listeners use it to log their
     * events.
     */
    public static final void showGuideString(StartupActivity startupActivity, int i) {
        startupActivity.logClickEvent(i);
    }

    /**
     * Receives slide positions from Onboarding.observeSlides and logs the matching guide event
     * through showSlide.
     */
    public final class SlideListener extends Lambda implements Function1 {
        public SlideListener() {
            super(1);
        }

        public final void onSlide(int i) {
            StartupActivity.showSlideFromCallback(StartupActivity.this, i);
        }

        @Override
        public Object invoke(Object o) {
            // The argument is unboxed as a Number, so the slide position must be an integer; null
            // would fail here.
            onSlide(((Number) o).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Closes the guide and then logs the skip event; the Integer argument is ignored.
     */
    public final class SkipListener extends Lambda implements Function1 {
        public SkipListener() {
            super(1);
        }

        public final void onSkip(Integer num) {
            StartupActivity.this.dismissGuide();
            StartupActivity.showGuideString(StartupActivity.this, R.string.event_guide_skip);
        }

        @Override
        public Object invoke(Object o) {
            onSkip((Integer) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Takes no argument because it is a Function0; it dismisses the guide before logging
     * get-started.
     */
    public final class GetStartedListener extends Lambda implements Function0 {
        public GetStartedListener() {
            super(0);
        }

        public final void onGetStarted() {
            StartupActivity.this.dismissGuide();
            StartupActivity.showGuideString(StartupActivity.this, R.string.event_guide_get_started);
        }

        @Override
        public Object invoke() {
            onGetStarted();
            return Unit.INSTANCE;
        }
    }

    /**
     * Only logs the next event; the guide stays open and the argument is ignored.
     */
    public final class NextListener extends Lambda implements Function1 {
        public NextListener() {
            super(1);
        }

        public final void onNext(Integer num) {
            StartupActivity.showGuideString(StartupActivity.this, R.string.event_guide_next);
        }

        @Override
        public Object invoke(Object o) {
            onNext((Integer) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Logs the skip event without dismissing, unlike SkipListener, which does both.
     */
    public final class SkipEventListener extends Lambda implements Function1 {
        public SkipEventListener() {
            super(1);
        }

        public final void onSkip(Integer num) {
            StartupActivity.showGuideString(StartupActivity.this, R.string.event_guide_skip);
        }

        @Override
        public Object invoke(Object o) {
            onSkip((Integer) o);
            return Unit.INSTANCE;
        }
    }

    // Logs the event string of the slide at the given position.
    public final void showSlide(int i) {
        List list = guideSlides;
        // The position must be 0 to 3 because guideSlides holds four ids; position 2 logs
        // event_guide_slide_3_stay_connected, and 4 throws IndexOutOfBoundsException.
        logClickEvent(((Number) list.get(i)).intValue());
    }

    // Wires the onboarding guide's slide and button callbacks.
    public final void bindGuideCallbacks() {
        Onboarding.Companion companion = Onboarding.Companion;
        companion.observeSlides(this, new SlideListener());
        // With mask 4 (bit 2 set), the default stub uses the declared default for the third
        // listener parameter, which is why null fills that slot. The trailing null is the stub's
        // marker argument.
        Onboarding.Companion.registerOnboardingListeners$default(companion, this, new SkipListener(), null, new GetStartedListener(), new NextListener(), new SkipEventListener(), 4, null);
    }

    /**
     * Detaching the presenter is what dismisses the guide; skip, get-started and onReady all end
     * here.
     */
    public void dismissGuide() {
        getPresenter().detach();
    }

    /**
     * Re-attaches this activity as the presenter's view.
     */
    @Override
    public void onRefresh() {
        ScreenHost presenter = getPresenter();
        presenter.attach(this);
    }

    @Override
    public void onBack() {
        // Every call registers a new set of listeners with Onboarding.
        bindGuideCallbacks();
        logClickEvent(R.string.event_guide_seen);
    }

    @Override
    public void showMessage(String url) {
        // A null url is rejected before the terms screen is launched.
        Intrinsics.checkNotNullParameter(url, "url");
        TermsAndConditionsActivity.Companion.launch(this, url);
    }

    @Override
    public void onError() {
        MainActivity.Companion.start(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen(this);
        // Calling getPresenter here creates the injected presenter during onCreate, before any
        // callback can arrive.
        getPresenter().setCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed after the superclass has finished its own teardown.
        getPresenter().destroy();
    }

    @Override
    public void onReady() {
        // Logs the skip event first and then detaches the presenter, the reverse of SkipListener's
        // order.
        logClickEvent(R.string.event_guide_skip);
        dismissGuide();
    }

    /**
     * Maps a slide position to its analytics string id, in slide order; the static block fills it
     * with four entries.
     */
    public static final List<Integer> guideSlides;
    public static final Companion Companion = new Companion(null);
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    static {
        List arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(R.string.event_guide_slide_1_welcome));
        arrayList.add(Integer.valueOf(R.string.event_guide_slide_2_up_to_date));
        arrayList.add(Integer.valueOf(R.string.event_guide_slide_3_stay_connected));
        arrayList.add(Integer.valueOf(R.string.event_guide_slide_4_lets_go));
        guideSlides = arrayList;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Mask 4 leaves the third launchActivity parameter at its default, with null in its slot,
         * so only the context and the target class are supplied.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            IntentHelper.launchActivity$default(context, StartupActivity.class, null, 4, null);
        }
    }
}
