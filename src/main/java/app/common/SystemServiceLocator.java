/*
 * Wraps a Context to fetch Android system services by name, with the result cast to the type the
 * caller expects.
 */
package app.common;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class SystemServiceLocator {
    public final Context context;

    public SystemServiceLocator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * The cast is unchecked, so a wrong type fails with ClassCastException where the caller uses
     * the result.
     */
    public <T> T getSystemService(String service) {
        Intrinsics.checkNotNullParameter(service, "service");
        return (T) context.getSystemService(service);
    }
}
