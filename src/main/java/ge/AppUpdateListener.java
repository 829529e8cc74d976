package ge;

/**
 * Checks the installed app version against the version service on every app start
 * (appupdate/AppUpdateHelper).
 */
public interface AppUpdateListener {
    void checkForUpdate();
}
