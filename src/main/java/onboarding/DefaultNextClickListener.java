/*
 * A shared one-argument callback that ignores its argument. registerOnboardingListeners$default
 * passes INSTANCE as onNextClicked when bit 0x10 of the mask is set.
 */
package onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Default callback for `next` clicks that does nothing
 */
public final class DefaultNextClickListener extends Lambda implements Function1 {
    public static final DefaultNextClickListener INSTANCE = new DefaultNextClickListener();

    public
    DefaultNextClickListener() {
        super(1);
    }


    public final void onNextClicked(Integer it) {
    }

    @Override
    public Object invoke(Object o) {
        // A non-Integer argument fails this cast with ClassCastException.
        onNextClicked((Integer) o);
        return Unit.INSTANCE;
    }

}
