/*
 * Builds session identifiers from the app's version name, a random UUID and the current time. The
 * version is read once, in the constructor, and reused for every id. Any failure in the package
 * lookup is rethrown unchecked, and a null version name becomes an empty string.
 */
package app.session;

import android.content.Context;

import java.util.UUID;

import api.ContactApi;

import kotlin.text.StringsKt;

public final class SessionIdGenerator implements ContactApi {
    public final String appVersion;
    public final Context context;

    public SessionIdGenerator(Context context) {
        this.context = context;
        // This runs after context is assigned because readAppVersion reads this.context.
        this.appVersion = readAppVersion();
    }

    public final String readAppVersion() {
        String str;
        try {
            str = this.context.getPackageManager().getPackageInfo(this.context.getApplicationContext().getPackageName(), 0).versionName;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
        return str == null ? "" : str;
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override // api.ContactApi
    public String generateSessionId() {
        // The result looks like android_1.2.3_ followed by 32 hex characters, an underscore and
        // the epoch milliseconds.
        String uuid = UUID.randomUUID().toString();
        // the UUID without its dashes
        return "android_" + this.appVersion + '_' + StringsKt.replace(uuid, "-", "", false) + '_' + System.currentTimeMillis();
    }
}
