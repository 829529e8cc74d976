/*
 * Starts the onboarding guide screen and hooks caller callbacks to its local broadcasts. showGuide
 * launches GuideActivity for a guide and then registers a slide receiver. observeSlides registers
 * only that receiver. registerOnboardingListeners wraps five interaction callbacks in one
 * receiver. The $default methods swap in the shared no-op Default* instances for each parameter
 * whose mask bit is set. Each call registers a new receiver on the context's
 * LocalBroadcastManager, so two calls deliver each matching broadcast to both receivers.
 */
package onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telmera.vzconboarding.activity.GuideActivity;

import guide.Guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import listener.OnboardingInteractionListener;
import listener.SlideInteractionListener;

/**
 * Simply exposes the API for the onboarding library
 */
public final class Onboarding {
    /**
     * The single Companion instance through which all of these methods are called.
     */
    public static final Companion Companion = new Companion();

    /**
     * Companion object to show the onboarding guide
     */
    public static final class Companion {
        /**
         * Builds a filter holding one category and one action, used for both receiver kinds below.
         */
        public final IntentFilter buildIntentFilter(String category, String action) {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addCategory(category);
            intentFilter.addAction(action);
            return intentFilter;
        }
        public final void showGuide(Guide guide, Context context, Function1<? super Integer, Unit> slideUpdateListener) {
            // The activity is started before the slide receiver is registered; the null is the
            // options bundle.
            ContextCompat.startActivity(context, GuideActivity.Companion.createIntent(context, guide), null);
            registerSlideListener(context, slideUpdateListener);
        }
        /**
         * Calls {@link #showGuide} with the no-op slide listener when bit 4 of {@code mask} is set.
         */
        public static void showGuide$default(Companion companion, Guide guide, Context context,
                Function1 slideUpdateListener, int mask, Object marker) {
            // Only the third parameter, the listener, has a default, which is why bit 4 is the
            // only one tested. For example, mask 4 or 6 uses DefaultSlideListener, while mask 0 or
            // 2 uses the caller's listener; marker is ignored.
            companion.showGuide(guide, context, (mask & 4) != 0 ? DefaultSlideListener.INSTANCE : slideUpdateListener);
        }
        /**
         * Registers the slide receiver without starting any activity.
         */
        public final void observeSlides(Activity callingActivity, Function1<? super Integer, Unit> slideUpdateListener) {
            registerSlideListener(callingActivity, slideUpdateListener);
        }
        public final void registerOnboardingListeners(
                Context context,
                Function1<? super Integer, Unit> onGuideSkipped,
                Function0<Unit> isEmpty,
                Function0<Unit> onCompleted,
                Function1<? super Integer, Unit> onNextClicked,
                Function1<? super Integer, Unit> onSkipClicked
        ) {
            // The receiver constructor takes the callbacks in a different order from this method
            // (skipped, next, skip, completed, empty), so any reordering must follow the
            // constructor.
            LocalBroadcastManager.getInstance(context).registerReceiver(
                    new OnboardingInteractionListener(
                            onGuideSkipped,
                            onNextClicked,
                            onSkipClicked,
                            onCompleted,
                            isEmpty
                    ),
                    buildIntentFilter(
                            "onboarding_interaction",
                            "onboarding_result"
                    )
            );
        }
        /**
         * Calls {@link #registerOnboardingListeners} with a no-op callback for every
         * callback whose bit is set in {@code mask}.
         */
        public static void registerOnboardingListeners$default(Companion companion, Context context,
                Function1 onGuideSkipped, Function0 isEmpty, Function0 onCompleted,
                Function1 onNextClicked, Function1 onSkipClicked, int mask, Object marker) {
            // Each bit stands for one parameter after context: 2 skipped, 4 empty, 8 completed,
            // 0x10 next, 0x20 skip. For example, 0x0A replaces onGuideSkipped and onCompleted with
            // no-ops, and 0x3E replaces all five.
            companion.registerOnboardingListeners(
                    context,
                    (mask & 2) != 0 ? DefaultGuideSkipListener.INSTANCE : onGuideSkipped,
                    (mask & 4) != 0 ? DefaultEmptyAction.INSTANCE : isEmpty,
                    (mask & 8) != 0 ? DefaultCompletedAction.INSTANCE : onCompleted,
                    (mask & 0x10) != 0 ? DefaultNextClickListener.INSTANCE : onNextClicked,
                    (mask & 0x20) != 0 ? DefaultSkipClickListener.INSTANCE : onSkipClicked
            );
        }
        /**
         * Slide updates come through a separate receiver with the slide_interaction category and
         * the scroll action.
         */
        public final void registerSlideListener(Context context, Function1<? super Integer, Unit> slideListener) {
            LocalBroadcastManager.getInstance(context).registerReceiver(
                    new SlideInteractionListener(slideListener),
                    buildIntentFilter(
                            "slide_interaction",
                            "scroll"
                    )
            );
        }
    }

}
