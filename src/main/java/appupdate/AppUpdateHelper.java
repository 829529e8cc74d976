/*
 * Checks through the Mavi client whether this app build should prompt for an update, and reacts to
 * the client's callbacks. The constructor builds the client with this helper as its listener.
 * checkForUpdate sends the request, and the answer comes back through onSuccess or onFailure.
 * Those callbacks compare the reported status with the Counter's stored value, minimum and
 * maximum. They update the Counter through its increment, decrement, clear, reset and setValue
 * calls, and decide whether to launch the update dialog activity with a status.
 */
package appupdate;

import android.content.Context;

import com.telmera.fsdapp.ui.appupdate.AppUpdateDialogActivity;
import com.telmera.mavi.network.MaviAPIClient;
import com.telmera.mavi.network.MaviResponse;

import app.auth.FsdAuthToken;
import app.counter.Counter;
import app.logging.Logger;

import environment.EnvironmentDefinition;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.config.EnvironmentProvider;

import mavi.MaviClientBuilder;
import mavi.MaviResponseListener;

import network.NetworkBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ge.AppUpdateListener;

public final class AppUpdateHelper implements AppUpdateListener, MaviResponseListener {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final Context context;

    @NotNull
    public final EnvironmentProvider maviEnvironmentUtils;

    @NotNull
    public MaviAPIClient maviClient;

    @NotNull
    public final Counter overrideDao;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public AppUpdateHelper(@NotNull Context context, @NotNull NetworkBase<FsdAuthToken> networkBase, @NotNull Counter appUpdateOverrideDao, @NotNull EnvironmentProvider maviEnvironmentUtils) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(networkBase, "networkBase");
        Intrinsics.checkNotNullParameter(appUpdateOverrideDao, "appUpdateOverrideDao");
        Intrinsics.checkNotNullParameter(maviEnvironmentUtils, "maviEnvironmentUtils");
        this.context = context;
        this.overrideDao = appUpdateOverrideDao;
        this.maviEnvironmentUtils = maviEnvironmentUtils;
        // Must stay after the field assignments, because createClient calls resolveEnvironment,
        // which uses maviEnvironmentUtils; this object becomes the listener before construction
        // ends.
        this.maviClient = createClient(context, networkBase.getEnvironment(), this);
    }

    @Override
    public void onFailure() {
        // A failed request shows the dialog only under showDialogIfNeeded's check and leaves the
        // stored value unchanged.
        Logger.Companion.log("MaviHelperTag", "Failed to check app version");
        showDialogIfNeeded(4);
    }

    @Override
    public void onSuccess(@Nullable MaviResponse maviResponse) {
        // A missing response, or one whose status equals the counter's minimum, falls back to
        // showDialogIfNeeded(4) and returns before any status is stored.
        if (maviResponse == null || maviResponse.getStatus() == this.overrideDao.getMin()) {
            showDialogIfNeeded(4);
            return;
        }
        // Statuses 1, 2 and 4 have their own handlers; any other value, such as 3, only gets the
        // showDialogIfNeeded(4) check.
        switch (maviResponse.getStatus()) {
            case 1:
                handleStatusOk(maviResponse.getStatus());
                break;
            case 2:
                handleStatusRequired(maviResponse.getStatus());
                break;
            case 4:
                handleStatusOptional(maviResponse.getStatus());
                break;
            default:
                showDialogIfNeeded(4);
                break;
        }
        // Every status that reached the switch is stored after its handler runs, so the handler
        // sees the previous value; for example, status 2 runs handleStatusRequired first, and then
        // the stored value becomes 2.
        this.overrideDao.setValue(maviResponse.getStatus());
    }

    public final String resolveEnvironment(EnvironmentDefinition environmentDefinition) {
        // The name is read only after configure has been given the environment definition.
        this.maviEnvironmentUtils.configure(environmentDefinition);
        return this.maviEnvironmentUtils.getEnvironmentName();
    }

    public final MaviAPIClient createClient(Context context, EnvironmentDefinition environmentDefinition, MaviResponseListener responseListener) {
        MaviAPIClient mAviAPIClient = new MaviAPIClient();
        // Version id and app version are fixed, the package name is the app's. The environment name comes
        // from resolveEnvironment, which also sets it on maviEnvironmentUtils.
        MaviAPIClient maviAPIClientInitialise = mAviAPIClient.initialise(new MaviClientBuilder.ConfigBuilder().context(context).versionId("1").packageName(context.getPackageName()).appVersion("2.4.8.2").listener(responseListener).environment(resolveEnvironment(environmentDefinition)).build());
        Intrinsics.checkNotNullExpressionValue(maviAPIClientInitialise, "MaviAPIClient().initiali…       .build()\n        )");
        return maviAPIClientInitialise;
    }

    public final void handleStatusOk(int status) {
        // The dialog check runs before decrement and clear, so it sees the counter as it stood
        // when the response arrived.
        showDialogIfNeeded(status);
        this.overrideDao.decrement();
        this.overrideDao.clear();
    }

    public final void handleStatusOptional(int status) {
        this.overrideDao.clear();
        // The counter is cleared and then incremented, and the dialog is always shown for this
        // status.
        this.overrideDao.increment();
        showDialog(status);
    }

    public final void handleStatusRequired(int status) {
        this.overrideDao.decrement();
        // After the decrement, a value of exactly 30 skips both the reset and the dialog; any
        // other value resets the counter and shows the dialog with the given status.
        if (this.overrideDao.getValue() != 30) {
            this.overrideDao.reset();
            showDialog(status);
        }
    }

    public final void showDialogIfNeeded(int status) {
        // Shown only while the stored status is the highest, end of life.
        if (this.overrideDao.getValue() == this.overrideDao.getMax()) {
            showDialog(status);
        }
    }

    @Override
    public void checkForUpdate() {
        // Nothing is returned here; the result arrives through onSuccess or onFailure on the
        // listener given at client creation.
        this.maviClient.makeRequest();
    }

    public final void showDialog(int status) {
        AppUpdateDialogActivity.Companion.launch(this.context, status);
    }
}
