/*
 * Declares lookup by a string key and insertion of geofence notification database rows.
 */
package app.push;

import com.telmera.fsdapp.framework.notifications.model.GeofenceNotificationDbModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GeofenceNotificationDao {

    @Nullable
    GeofenceNotificationDbModel findById(@NotNull String str);

    void insert(@NotNull GeofenceNotificationDbModel geofenceNotificationDbModel);
}
