/*
 * A shared zero-argument callback that does nothing. Onboarding's
 * registerOnboardingListeners$default passes INSTANCE as the completion callback when bit 8 of the
 * mask is set.
 */
package onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default callback for a completed guide that does nothing
 */
public final class DefaultCompletedAction extends Lambda implements Function0 {
    public static final DefaultCompletedAction INSTANCE = new DefaultCompletedAction();

    public
    DefaultCompletedAction() {
        super(0);
    }


    public final void onCompleted() {
    }

    @Override
    public Object invoke() {
        onCompleted();
        return Unit.INSTANCE;
    }

}
