/*
 * Reads this app's own package version once, at construction, and serves the name and code from
 * fields afterwards.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class AppVersionInfo implements VersionInfo {

    public final PackageInfo packageInfo;
    public final long versionCode;
    public final String versionName;

    public AppVersionInfo(Context context) throws PackageManager.NameNotFoundException {
        // Flags of 0 request only the basic PackageInfo; a failed lookup throws
        // NameNotFoundException, which the constructor passes on.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        this.packageInfo = packageInfo;
        // From API 28 the long code also carries the major-version bits; on older releases the int
        // versionCode is widened, e.g. 42 becomes 42L.
        this.versionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode()
                : packageInfo.versionCode;
        String name = packageInfo.versionName;
        this.versionName = name;
    }

    @Override
    public String getVersionName() {
        return this.versionName;
    }

    @Override
    public long getVersionCode() {
        return this.versionCode;
    }

}
