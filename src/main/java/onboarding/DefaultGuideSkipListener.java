/*
 * A shared one-argument callback that ignores its argument. registerOnboardingListeners$default
 * passes INSTANCE as onGuideSkipped when bit 2 of the mask is set.
 */
package onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Default callback for a skipped guide that does nothing
 */
public final class DefaultGuideSkipListener extends Lambda implements Function1 {
    public static final DefaultGuideSkipListener INSTANCE = new DefaultGuideSkipListener();

    public
    DefaultGuideSkipListener() {
        super(1);
    }

    public final void onGuideSkipped(Integer it) {
    }

    @Override
    public Object invoke(Object o) {
        // The cast accepts null, but any argument that is not an Integer throws
        // ClassCastException.
        onGuideSkipped((Integer) o);
        return Unit.INSTANCE;
    }

}
