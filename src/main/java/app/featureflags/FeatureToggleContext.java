package app.featureflags;

import android.content.Context;

import featuretoggle.ContextProvider;

import yo.r_2;

/**
 * Only holds the context given at construction for the toggle code.
 */
public final class FeatureToggleContext implements ContextProvider {
    public final Context context;

    public FeatureToggleContext(Context context) {
        r_2.f(context, "context");
        this.context = context;
    }
}
