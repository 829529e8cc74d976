/*
 * A shared one-argument callback that ignores its argument. registerOnboardingListeners$default
 * passes INSTANCE as onSkipClicked when bit 0x20 of the mask is set.
 */
package onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Default callback for `skip` clicks that does nothing
 */
public final class DefaultSkipClickListener extends Lambda implements Function1 {
    public static final DefaultSkipClickListener INSTANCE = new DefaultSkipClickListener();

    public
    DefaultSkipClickListener() {
        super(1);
    }


    public final void onSkipClicked(Integer it) {
    }

    @Override
    public Object invoke(Object o) {
        // A non-Integer argument fails this cast with ClassCastException.
        onSkipClicked((Integer) o);
        return Unit.INSTANCE;
    }

}
