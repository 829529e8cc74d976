/*
 * Wraps a non-null Android Context so it can be passed wherever a ContextProvider is needed.
 */
package app.featureflags;

import android.content.Context;

import featuretoggle.ContextProvider;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureToggleContext implements ContextProvider {
    public final Context context;

    public FeatureToggleContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
