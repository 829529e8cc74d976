/*
 * A message provider that yields no message: getMessage returns null, while the inherited
 * getPermissionMessage still works.
 */
package app.common;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class NoLocationPermissionMessage extends LocationPermissionMessageProvider {
    public NoLocationPermissionMessage(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public String getMessage() {
        return null;
    }
}
