/*
 * Read-only access to an app's version name and numeric version code.
 */
package app.core;

public interface VersionInfo {

    String getVersionName();

    long getVersionCode();

}
