/*
 * A shared zero-argument callback that does nothing. registerOnboardingListeners$default passes
 * INSTANCE as the empty-guide callback when bit 4 of the mask is set.
 */
package onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default callback for an empty guide that does nothing
 */
public final class DefaultEmptyAction extends Lambda implements Function0 {
    public static final DefaultEmptyAction INSTANCE = new DefaultEmptyAction();

    public
    DefaultEmptyAction() {
        super(0);
    }

    public final void onEmpty() {
    }

    @Override
    public Object invoke() {
        onEmpty();
        return Unit.INSTANCE;
    }

}
