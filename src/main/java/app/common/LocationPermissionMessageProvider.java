/*
 * Base for location-permission message providers. It resolves a PermissionUtils and a
 * LocationTracker from Koin on first use and maps their state to string resources read through the
 * stored Context. Subclasses supply getMessage. getPermissionMessage is a shared mapping that
 * checks fine location first and falls back to the tracker's request status.
 */
package app.common;

import android.content.Context;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.data.location.model.LocationRequestStatus;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.mp.KoinPlatformTools;

import mb.PermissionUtils;
import app.location.tracking.LocationTracker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class LocationPermissionMessageProvider implements KoinComponent {
    public final Context context;
    /**
     * Both Lazy fields defer the Koin lookup until the first getter call, so a missing definition
     * fails there rather than in the constructor.
     */
    public final Lazy permissionChecker;
    public final Lazy locationStatusStore;

    public LocationPermissionMessageProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // defaultLazyMode supplies the thread-safety mode used by both lazies.
        KoinPlatformTools platformTools = KoinPlatformTools.INSTANCE;
        // Lazily resolved from the component's own scope, or from the root scope
        permissionChecker = LazyKt.lazy(platformTools.defaultLazyMode(), () ->
                (this instanceof KoinScopeComponent
                        ? ((KoinScopeComponent) this).getScope()
                        : getKoin().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(PermissionUtils.class), null, null));
        locationStatusStore = LazyKt.lazy(platformTools.defaultLazyMode(), () ->
                (this instanceof KoinScopeComponent
                        ? ((KoinScopeComponent) this).getScope()
                        : getKoin().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(LocationTracker.class), null, null));
    }

    public abstract String getMessage();

    public final LocationTracker getLocationStatus() {
        return (LocationTracker) this.locationStatusStore.getValue();
    }

    public final PermissionUtils getPermissionChecker() {
        return (PermissionUtils) this.permissionChecker.getValue();
    }

    /**
     * Example: with fine location not held and a DENIED status the result is the denied string;
     * NOT_ASKED gives the not-asked string, and any other status gives the not-yet-granted string.
     */
    public final String getPermissionMessage() {
        if (getPermissionChecker().hasFineLocationPermission()) {
            return getString(R.string.location_permission_granted);
        }
        LocationRequestStatus status = getLocationStatus().getRequestStatus();
        return status == LocationRequestStatus.NOT_ASKED
                ? getString(R.string.location_permission_not_asked)
                : status == LocationRequestStatus.DENIED
                ? getString(R.string.location_permission_denied)
                : getString(R.string.location_permission_not_yet_granted);
    }

    /**
     * Resources.getString throws Resources.NotFoundException for an id that does not exist.
     */
    public final String getString(int id) {
        String string = context.getResources().getString(id);
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(message)");
        return string;
    }

    /**
     * The default KoinComponent implementation returns the global Koin context.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
