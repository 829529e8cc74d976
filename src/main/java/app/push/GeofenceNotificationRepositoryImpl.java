/*
 * Adapts the Room DAO to the storage layer's interface, converting between the domain
 * GeofenceNotification and its database model with the shared mapper functions. Reads and writes
 * go straight through to the DAO, with no caching in between.
 */
package app.push;

import com.telmera.fsdapp.domain.notifications.model.GeofenceNotification;
import com.telmera.fsdapp.framework.notifications.model.GeofenceNotificationDbModel;
import com.telmera.fsdapp.framework.notifications.model.GeofenceNotificationModelMapperKt;

import kotlin.jvm.internal.Intrinsics;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GeofenceNotificationRepositoryImpl implements storage.GeofenceNotificationDao {

    @NotNull
    public final GeofenceNotificationDao dao;

    public GeofenceNotificationRepositoryImpl(@NotNull GeofenceNotificationDao geofenceNotificationRoomDao) {
        Intrinsics.checkNotNullParameter(geofenceNotificationRoomDao, "geofenceNotificationRoomDao");
        this.dao = geofenceNotificationRoomDao;
    }

    @Override
    @Nullable
    public GeofenceNotification getNotificationById(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // The DAO result, which may be null when no row matches, goes to the mapper unchanged, so
        // the mapper decides what a missing row yields.
        return GeofenceNotificationModelMapperKt.convertDbNotificationToGeneric(this.dao.findById(id));
    }

    @Override
    public void saveNotification(@NotNull GeofenceNotification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        // Conversion happens before the write, so a mapping failure leaves the table untouched.
        GeofenceNotificationDbModel geofenceNotificationDbModel = GeofenceNotificationModelMapperKt.convertGenericNotificationToDb(notification);
        this.dao.insert(geofenceNotificationDbModel);
    }
}
