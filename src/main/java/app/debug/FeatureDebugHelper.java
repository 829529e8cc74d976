package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tells the login screen whether the debug menu is on (the ENV_SELECTOR feature).
 */
public interface FeatureDebugHelper {

    void validate(Function1<? super Boolean, Unit> onResult);
}
