/*
 * A shared one-argument callback that ignores the slide index. showGuide$default passes INSTANCE
 * as the slide listener when bit 4 of the mask is set.
 */
package onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Default slide listener that does nothing
 */
public final class DefaultSlideListener extends Lambda implements Function1 {
    public static final DefaultSlideListener INSTANCE = new DefaultSlideListener();

    public
    DefaultSlideListener() {
        super(1);
    }

    public final void  onSlideChanged(int it) {
    }

    @Override
    public Object invoke(Object o) {
        // Any Number is accepted and narrowed with intValue; a null argument throws
        // NullPointerException.
        onSlideChanged(((Number) o).intValue());
        return Unit.INSTANCE;
    }

}
